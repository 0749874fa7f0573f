/*
 * Forwards mouse presses and releases, with their panel coordinates, to the applet's jalvamThread
 * through pressSet and releasedSet.
 */
package javaClass;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class jalvamMouseButtons extends MouseAdapter {
   private final jalvam.appletPanel panel;
  
   jalvamMouseButtons(jalvam.appletPanel panel){
     this.panel=panel;
   }
   
   public void mousePressed(MouseEvent me){
     panel.applet.jvmThread.pressSet(me.getX(), me.getY());
   }
   public void mouseReleased(MouseEvent me){
     panel.applet.jvmThread.releasedSet(me.getX(), me.getY());
   } 
 }
