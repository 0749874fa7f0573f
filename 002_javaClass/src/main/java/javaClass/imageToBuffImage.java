/*
 * Copies an AWT Image into a new ARGB BufferedImage of the same size, or returns a blank wSize by
 * hSize ARGB image when no usable image is given.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

 class imageToBuffImage {
    
  stopCheck        myCheck =new stopCheck();
  public imageToBuffImage(){
     
  
  }
  public BufferedImage changeImage(Image baseImges,int wSize,int hSize){
    BufferedImage zBaseMap;
     // getWidth(null) returns -1 while the width is not yet known, which also sends the call to
     // the blank-image branch.
     if (baseImges !=null && baseImges.getWidth(null)>=0){
    
      zBaseMap = new BufferedImage(baseImges.getWidth(null),baseImges.getHeight(null),BufferedImage.TYPE_INT_ARGB);
      Graphics g2 = zBaseMap.getGraphics();
      g2.drawImage(baseImges, 0,0, null);
      baseImges.flush();
      baseImges = null;
    
      g2.dispose();
     }else{
      zBaseMap = new BufferedImage(wSize,hSize,BufferedImage.TYPE_INT_ARGB);
     }  
     return zBaseMap;
    
  }
  

    
}
