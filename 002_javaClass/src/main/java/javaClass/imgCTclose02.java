/*
 * Shrinks a rectangle from the full window toward its centre, one step per move() call, keeping
 * the window's aspect ratio. It draws pic scaled into that rectangle until mvFlag turns -1.
 */
package javaClass;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;


public class imgCTclose02  {
  public  int     winX,winY,winSx,winSy,pX,pY,psizeX,xSize,ySize,mvFlag;
  BufferedImage   closeImg;
  picGroup  pic;
  double          calcF,calcF1;
  private int     xyFlag=0;
  public boolean    lineFlag;
  public imgCTclose02(){
    
  }
  public imgCTclose02(picGroup pic){
    this(pic,false,new Rectangle(pic.winStartX,pic.winStartY,pic.winSizeX,pic.winSizeY));
  }
   public imgCTclose02(picGroup pic,boolean lineFlag){ 
    this(pic,lineFlag,new Rectangle(pic.winStartX,pic.winStartY,pic.winSizeX,pic.winSizeY));
  }
  public imgCTclose02( picGroup pic,boolean lineFlag,Rectangle win){
    
    this.pic        = pic;
    winX            = win.x;
    winY            = win.y;
    winSx            = win.width;
    winSy            = win.height;
    xSize            = win.width;
    ySize            = win.height;
    pX               = win.x;
    pY               = win.y;
    psizeX          = pic.picSx ;
    this.lineFlag   = lineFlag;
    
    calcF   = 0.0;
    calcF1  = 0.0;
    mvFlag=0;
    
    closeImg        = this.pic.picImg ;
    // xyFlag picks the side that steps by 2: the longer one, or both for a square window.
    if (xSize>ySize){
      xyFlag = 1;
    }else if(xSize<ySize ){
      xyFlag = -1;
    }else{ 
      xyFlag = 0;
    }
 }
  public void move(){
  
    // Stops once either side is 2 or less; a 640x480 window needs 319 shrinking calls, and the
    // 320th sets mvFlag to -1.
    if(!(xSize<=2) && !(ySize<=2)){
        if(xyFlag == 1){ 
          xSize-=2;
          pX++;
          // The ratio is computed in int arithmetic, so it truncates before reaching calcF. The
          // first step on 640x480 gives 480*638/640 = 478 and pY = (480-478)/2 = 1.
          calcF= (winSy * xSize/ winSx);
          ySize = (int)calcF;

          pY   = winY+(winSy-ySize)/ 2;
     
        }else if(xyFlag==-1){
          ySize-=2;
          pY++;

          calcF = (winSx * ySize/ winSy);
          xSize = (int)calcF;
        
          pX   = winX+(winSx-xSize)/ 2;
       
        }else{
          pY++;
          pX++;
          xSize-=2;
          ySize-=2;
        }
    }else{
        mvFlag=-1;
    }
  
  }
  
 
 
  public void  display(Graphics g){
    if(mvFlag==0){
      pic.display0(g,pX,pY,xSize,ySize);
      if(lineFlag){
        g.setColor(Color.white);
        g.drawRect(pX,pY,xSize-1,ySize-1);
      }
    }
  }


  
}
