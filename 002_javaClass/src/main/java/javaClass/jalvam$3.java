package javaClass;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class jalvam$3 extends MouseMotionAdapter {
   private final jalvam.appletPanel panel;
   jalvam$3(jalvam.appletPanel panel){
     this.panel=panel;
   }
   
   /**
    * Forwards pointer moves made with no button held to the thread.
    */
   public void mouseMoved(MouseEvent me) {
     panel.applet.jvmThread.movedSet(me.getX(), me.getY());
     
   }
 }
