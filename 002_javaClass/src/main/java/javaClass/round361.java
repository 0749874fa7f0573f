/*
 * Scrolls the image horizontally one column at a time with wraparound: setMove stores the
 * direction, and move applies it and then updates imgPx.
 */
package javaClass;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class round361 extends boxImage {
    protected Point spot;
    protected int spotX,spotY;

    private int movFlag=1;

  public round361(BufferedImage img1,
                   Rectangle rect0,
                   int winStartY,
                   int sheltS,
                   Rectangle rect1
  ){
    super(img1,rect0,winStartY,sheltS,rect1);
    super.imgBoxInit(winStartY);

  }

//================================================
public void setMove(int movFlagC){
  movFlag=movFlagC;
}
//----------------------
public void move(){
  // A negative step moves back and wraps to picSx-1, a positive one moves forward and wraps to 0,
  // and zero only refreshes imgPx. The forward path passes the new right-edge column, wrapped by
  // picSx.
  if(movFlag<0){
    winImgPx--;
    if(winImgPx<0)winImgPx=picSx-1;
    moveToRight(winImgPx);
  }else if(movFlag>0){
    winImgPx++;
    if(winImgPx>=picSx)winImgPx=0;
    if(winImgPx+winSizeX<picSx){
      moveToLeft(winImgPx+winSizeX
      );
    }else{
      moveToLeft(winImgPx+winSizeX-picSx
      );
    }
  }
  imgPx=winStartX-winImgPx;
}
//================================
}
