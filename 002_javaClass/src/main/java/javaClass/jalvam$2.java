package javaClass;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class jalvam$2 extends MouseMotionAdapter {
   private final jalvam.appletPanel panel;
   jalvam$2(jalvam.appletPanel panel){
     this.panel=panel;
   }
   
   /**
    * Forwards drag positions, in panel coordinates, to the thread.
    */
   public void mouseDragged(MouseEvent me) {
     panel.applet.jvmThread.dragSet(me.getX(), me.getY());
     
   }
 }
