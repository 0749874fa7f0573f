/*
 * Grows a rectangle from a thin centred line out to the full window, one step per move() call, and
 * draws pic scaled into it. When an edge is reached, the rectangle snaps to the exact window and
 * mvFlag becomes -1.
 */
package javaClass;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;



public class imgCTopen02 {

  private int     winX,winY,pX,pY,winSx,psizeX,winSy,xSize,ySize;
  public  int     mvFlag;
  private picGroup    pic;
  private double          calcF,calcF1;
  private int     xyFlag=0;
  private int     testFlag=0;
  private boolean  lineFlag;
 
 private int      picPx, picPy;
 

  
  public imgCTopen02(){
  
  }
  public imgCTopen02(picGroup pic){
    this(pic,false,new Rectangle(pic.winStartX,pic.winStartY,pic.winSizeX,pic.winSizeY));
  }
   public imgCTopen02( picGroup pic,boolean lineFlag,Rectangle win){ 
    this.pic      = pic;
    winX             = win.x;
    winY             = win.y;
    winSx              = win.width;
    winSy              = win.height;
    psizeX          = pic.picSx ;
    this.lineFlag   = lineFlag;
    
    
    
    
    
    calcF     = 0.0;
    calcF1    = 0.0;
    xSize    = 1;
    ySize    =1;
    mvFlag  = 0;
    
    
    picPx = pic.getImgPoint().x;
    picPy = pic.getImgPoint().y;
    
    // The short side starts at 1 and the long side at its share of the ratio; both sides must be
    // positive or the int division throws. For 640x480 at the origin, xSize = 640/480 = 1, pX =
    // 320 and pY = 241.
    if (winSx> winSy){
      xyFlag = 1;
      ySize  = 1;
     calcF   = (ySize * winSx / winSy);
      xSize   = (int)calcF;
      pX      = winX + winSx/2- xSize/2;
      pY       = winY + winSy/2+1;
    }else if(winSx< winSy ){
      xyFlag = -1;
      xSize  = 1;
      calcF  = (xSize * winSy  / winSx);
      ySize  = (int)calcF;
      pX      = winX + winSx/2+1;
      pY      = winY + winSy/2-ySize /2;
    }else{ 
      xyFlag  = 0;
      pX      = winX + winSx/2+1;
      pY      = winY + winSy/2+1;
      xSize  = 1;
      ySize  = 1;
    }
 }
  public void move(){
  
    // Growth stops when pX or pY reaches the window's left or top edge. In the 640x480 case pX
    // falls by one from 320, so 320 calls grow the rectangle and the next one snaps it.
    if(!(pX<=winX) && !(pY<=winY)){
        if(xyFlag == 1){ 
          xSize+=2;
          pX--;
          calcF= (winSy * xSize/ winSx);
          ySize = (int)calcF;

          pY   = winY+(winSy-ySize)/ 2+1;
     
        }else if(xyFlag==-1){
          ySize+=2;
          pY--;

          calcF = (winSx * ySize/ winSy);
          xSize = (int)calcF;
        
          pX   = winX+(winSx-xSize)/ 2+1;
       
        }else{
          pX--;
          pY--;
          xSize+=2;
          ySize+=2;
        }
    }else{
        // Snapping replaces the truncated sizes with the window's own, so the last frame covers it
        // exactly.
        mvFlag =-1;
        pX       =winX;
        pY       =winY;
        xSize   =winSx;
        ySize   =winSy;
        
    }
  
  }
  
 
 
  public void  display(Graphics g){
      pic.display0(g, pX, pY, xSize, ySize);
      if(lineFlag){
        g.setColor(Color.white);
        g.drawRect(pX,pY,xSize-1,ySize-1);
      }
  }


}
