/*
 * Forwards each button-free mouse move position to the applet's jalvamThread through movedSet.
 */
package javaClass;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class jalvamMouseMove extends MouseMotionAdapter {
   private final jalvam.appletPanel panel;
   jalvamMouseMove(jalvam.appletPanel panel){
     this.panel=panel;
   }
   
   public void mouseMoved(MouseEvent me) {
     panel.applet.jvmThread.movedSet(me.getX(), me.getY());
     
   }
 }
