/*
 * Forwards each mouse click's panel coordinates to the applet's jalvamThread through clickSet.
 */
package javaClass;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class jalvamMouseClick extends MouseAdapter {
   private final jalvam.appletPanel panel;
   jalvamMouseClick(jalvam.appletPanel panel){
     this.panel=panel;
   }
   
   public void  mouseClicked(MouseEvent me){
     panel.applet.jvmThread.clickSet(me.getX(), me.getY());
   }
 }
