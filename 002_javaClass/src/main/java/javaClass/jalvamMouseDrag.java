/*
 * Forwards each mouse drag position to the applet's jalvamThread through dragSet.
 */
package javaClass;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class jalvamMouseDrag extends MouseMotionAdapter {
   private final jalvam.appletPanel panel;
   jalvamMouseDrag(jalvam.appletPanel panel){
     this.panel=panel;
   }
   
   public void mouseDragged(MouseEvent me) {
     panel.applet.jvmThread.dragSet(me.getX(), me.getY());
     
   }
 }
