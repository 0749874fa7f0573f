/*
 * Animates zooming into and out of the window. bigPx, bigPy, bigSizeX and bigSizeY describe the
 * enlarged rectangle that display02 draws the image into. setBigInit chooses the horizontal and
 * vertical direction toward a target point. Each moveToBig call then grows the width by 2, scrolls
 * one column toward stopX and shifts vertically, until stopXflag, stopYflag and sizeFlag are all
 * set and overFlag follows. setSmallInit starts from an enlarged rectangle that keeps the target
 * row inside the window, and repeated moveToSmall calls shrink it until it equals the window and
 * overFlag is set.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

//window内部を拡大
//（画像を左右にスクロールさせて目標点を画面中央に移動させる）
// →欠点＝角(上下左右）=端点に目標点が有ると引き伸ばされる
//拡大本体加工見直せば、startX,H,Wは一定で見かけスクロールになる


public class round360big extends pano360Drag{


  /**
   * Set by getMoveSgn: 1 steps winImgPx00 down, -1 steps it up, and 0 means the target is already
   * at the centre column.
   */
  private int xyFlag=0 ;
  private int stopY,sizeMax;
  /**
   * updnFlag is 1 when the target row lies below yCenter on screen, -1 when it lies above, and 0
   * when it is at yCenter.
   */
  private int updnFlag=0,stockCy=0;
  private int bigSizeX,bigSizeY,baseSx;
  private int basePx,basePy;
  private int bigPx,bigPy;
  private int spaceX0=0,spaceX1=0;
  private double calc=0,calcF=0;
  /**
   * winImgPx00 tracks the image column at the window's left edge during the zoom and wraps within
   * 0..picSx-1.
   */
  private int xCenter,yCenter,winImgPx00,stopCx,stopCy;
  private boolean stopXflag=false,stopYflag=false,sizeFlag=false;
  public boolean overFlag=false;
  private boolean centerFlag=false;
  stopCheck myCheck;


  public round360big(BufferedImage img1,
                    Rectangle rect0,
                    int winStartY,
                    int stopY,
                    int sheltS,

                    int[][] spotDat,
                    int spotMax,
                    Rectangle rect1,
                    String[] txt){
    super(img1,rect0,winStartY,sheltS,

        spotDat,
        spotMax,
        rect1,
        txt);


    myCheck = new stopCheck();
    xyFlag =0 ;
    this.stopY=stopY;
    updnFlag=0;
    stockCy=0;
    spaceX0 = -100;
    spaceX1= 0;

    calc = 0;
    calcF= 0;
    winImgPx00=winImgPx;

  }
//======================================
  public void setBigInit(int stopXtmp,int stopYtmp) {
      // stopYtmp is clamped to 1..winSizeY-1. stopXtmp is an image column that getMoveSgn compares
      // with the wrapped centre column.
      bigSizeX=winSizeX;
      bigSizeY=winSizeY;
      baseSx=winSizeX;
      bigPx=winStartX;
      xCenter=winStartX+winSizeX/2-1;
      yCenter=winStartY+winSizeY/2;
      imgPx=winStartX-winImgPx;
      imgPy=winStartY;
//中央を中点にする場合の見やすい大きさ
      if(stopYtmp<=1)stopYtmp=1;
      else if(stopYtmp>=winSizeY)stopYtmp=winSizeY-1;

       stopX=stopXtmp;
       stopY=stopYtmp;
       basePx=imgPx;
       basePy=imgPy;

//二次元拡大暫定処理
       bigPy=basePy;
       // The width target is twice the window width; moveToBig raises it further when the image is
       // pinned at the top or bottom.
       sizeMax=(winSizeX*20)/10;//小さい画像用の縦の拡大率を大きく

//大きくなるときの左右補正のための原点補正（+0=左補正原点、+winsizeX-1=右補正原点）
       spaceX0 = -100;//stopXError
       winImgPx00 = winImgPx;//静止時の画像中原点


       stopXflag=false;
       sizeFlag=false;
       stopYflag=false;
       overFlag=false;
//三次元拡大（今の所の方向設定）
       getMoveSgn();
//上下方向(1:上へ移動、-1下へ移動）
         if((basePy+stopY)>yCenter){
           updnFlag=1;
         }else if((basePy+stopY)<yCenter){
           updnFlag=-1;
         }else{
           updnFlag=0;
           stopYflag=true;
         }//　上中下の場合

 }
//======================================
 public void setSmallInit(int stopXtmp,int stopYtmp){
       // This clamp acts on the field stopY, while stopCy takes stopYtmp unclamped and is the row
       // used below.
       bigSizeX=winSizeX;
       bigSizeY=winSizeY;
       baseSx=winSizeX;
       xCenter=winStartX+winSizeX/2-1;
       yCenter=winStartY+winSizeY/2;
       imgPx=winStartX-winImgPx;
       imgPy=winStartY;
//中央を中点にする場合の見やすい大きさ
      if(stopY<=1)stopY=1;
      else if(stopY>=winSizeY)stopY=winSizeY-1;

       stopCx=stopXtmp;
       stopCy=stopYtmp;

      sizeMax=winSizeX*2;

      bigSizeX = sizeMax;
      bigPx=winStartX;
      bigPy=winStartY;

      winImgPx00 = winImgPx;//静止時の画像原点
      overFlag=false;

//スターマーク視認性確保
      calc=yCenter -(stopCy+1)*bigSizeX/winSizeX;
      if((int)calc>winStartY) {
        calc=(yCenter-winStartY)*winSizeX/(stopCy+1);
          if((int)calc>sizeMax) bigSizeX = (int)calc;
      }
      // Does the same for the bottom edge against winEndY.
      calc=(winSizeY-stopCy+1)*bigSizeX/winSizeX;
      if((yCenter+(int)calc-1)<winEndY) {
        calc=(winEndY-yCenter+1)*winSizeX/(winSizeY-stopCy+1);
          if((int)calc>sizeMax) bigSizeX = (int)calc;
      }
      // The right sides use int arithmetic, so they truncate before being stored in calc.
      calc=winSizeY*bigSizeX/winSizeX;
      bigSizeY=(int)calc;

      calc=(stopCy+1)*bigSizeX/winSizeX;
      bigPy=yCenter-(int)calc+1;
      bigPx=xCenter-bigSizeX /2;

    moveToSmall();

 }//=====================================
 public void moveToSmall(){
   // Shrinks by 2 while the width is under ten window widths and by 50 above that, so very wide
   // starts collapse quickly.
   if(bigSizeX<winSizeX*10)bigSizeX -= 2;
   else
       bigSizeX -= 50;
   calc=picSy*bigSizeX/winSizeX;
   bigSizeY=(int)calc;

   calc=(stopCy+1)*bigSizeX/winSizeX;
   bigPy=yCenter-(int)calc+1;
   bigPx=xCenter-bigSizeX /2;
   // Once the width reaches the window, the rectangle snaps to the window exactly and overFlag
   // reports completion.
   if(bigSizeX<=winSizeX){
     bigSizeX=winSizeX;
     bigSizeY=winSizeY;
     bigPx=winStartX;
     bigPy=winStartY;
     overFlag=true;
   }else{
//微補正の利用限界以下
    if(bigSizeX<winSizeX)bigSizeX=winSizeX;
    if(bigSizeY<winSizeY)bigSizeY=winSizeY;
    // Clamps the rectangle so the enlarged image still covers the whole window on all four sides.
    if(bigPx>winStartX)bigPx=winStartX;
    if((bigPx+bigSizeX-1)<winEndX)bigPx=winEndX-bigSizeX+1;
    if(bigPy>winStartY)bigPy=winStartY;
    if((bigPy+bigSizeY-1)<winEndY)bigPy=winEndY-bigSizeY+1;
   }
 }
//======================================
  public void moveToBig(){
//微補正の利用判定の利用限界以下
      if(stopXflag && stopYflag && sizeFlag)overFlag=true;
      else overFlag=false;

      // overFlag above uses the flags left by the previous call, so it becomes true one call after
      // all three are set.
      if(bigSizeX<sizeMax){
        bigSizeX += 2;
        bigSizeY=picSy*bigSizeX/baseSx;
        sizeFlag=false;
      }else sizeFlag=true;

      bigPx=xCenter - bigSizeX/2;

//左右スクロール位置決定
      getMoveSgn();
      // Scrolls one column per call toward the target until getMoveSgn sets stopXflag.
      if(!stopXflag && xyFlag==1){//左右スクロール補正
        winImgPx00--;
        if(winImgPx00<0)winImgPx00=picSx-1;
        setMove(-1);
        move();//左移動
      }else
      if(!stopXflag && xyFlag==-1){//左右スクロールで補正
        winImgPx00++;
        if(winImgPx00>=picSx)winImgPx00=0;
        setMove(1);
        move();//右移動
      }
//上下vector(1:上へ移動、-1下へ移動）
        calc = bigSizeX*stopY/winSizeX+1;
        stockCy=(bigPy+(int)calc-1);


      // Target below the centre: bigPy moves up by 2 (stockCy-1-calc equals bigPy-2). When the
      // bottom edge reaches winEndY it is pinned there, and once the width target is reached
      // sizeMax keeps growing so the zoom continues.
      if(  updnFlag==1 ){
          if(stockCy>yCenter){
            bigPy= stockCy -1 -(int)calc;
            if((bigPy+bigSizeY-1)<=winEndY){//全体が拡大する上下方向安定化
              bigPy = winEndY - bigSizeY + 1;
              if(bigSizeX>=sizeMax) sizeMax +=2;
            }
          }else if(stockCy<=yCenter){
            stopYflag=true;
            bigPy= yCenter -(int)calc;
          }
      }

      // Target above the centre: bigPy works out unchanged (stockCy+1-calc equals bigPy). Once the
      // top reaches winStartY it is pinned there, and sizeMax keeps growing as above.
      if(  updnFlag==-1 ){
          if(stockCy<yCenter){
            bigPy= stockCy +1  -(int)calc;
            if(bigPy>=winStartY){//全体が拡大する上下方向安定化
              bigPy = winStartY;
              if(bigSizeX>=sizeMax) sizeMax +=2;
            }
          }else if(stockCy>=yCenter){
            stopYflag=true;
            bigPy= yCenter -(int)calc;

          }

      }//　上下

      if(updnFlag==0){
           stopYflag=true;
           bigPy= yCenter -(int)calc;
     }//　上中下の場合

  }
//================================================
   public void getMoveSgn(){
    // stopCx is the image column under the window's middle, wrapped by picSx. spaceX0 and spaceX1
    // are the distances each way around the ring; the shorter one picks the direction, and ties
    // give -1. Example: picSx=1000, stopCx=100 and stopX=900 give 799 against 201, so xyFlag=1.
    stopCx=winImgPx00+half-1;
    if(stopCx>=picSx)stopCx-=picSx;

    if(stopX>stopCx){
       spaceX0=stopX-stopCx-1;
       spaceX1=(stopCx+1)+(picSx-stopX);
       if(spaceX0<=spaceX1)  xyFlag=-1;//右へ回す
       else if(spaceX0>spaceX1) xyFlag=1; //左へまわす
    }else if(stopX<stopCx){
       spaceX0=picSx -(stopCx-1) +stopX+1;
       spaceX1=stopCx-stopX;
       if(spaceX0<=spaceX1){ xyFlag=-1;}//右へ回す
       else if(spaceX0>spaceX1){ xyFlag=1;} //左へまわす
    }else {
    xyFlag=0;
    stopXflag=true;
    }//　左右
  }

  /**
   * Takes one extra zoom step, growing sizeMax and the width together and setting overFlag at
   * once. It clears the X and Y stop flags and leaves bigPx and bigPy unchanged.
   */
  public void centerBig(){
//微補正の利用判定の利用限界以下
       sizeMax +=2;
       bigSizeX += 2;
       bigSizeY=picSy*bigSizeX/baseSx;
       sizeFlag=true;
       stopXflag=false;
       stopYflag=false;
       overFlag=true;
//
      centerFlag=true;
  }
//================================================
//================================================
  public void resetWin(int winStartXa,int winStartYa,int winSizeXa,int winSizeYa){
    // Recomputes winEndX, winEndY, half, halfPx and imgPx from the new window, so later
    // calculations see values consistent with its size.
    winStartX=winStartXa;
    winStartY=winStartYa;
    winSizeX=winSizeXa;
    winSizeY=winSizeYa;
    imgPx=winStartX-winImgPx;
    winEndX=winStartX+winSizeX-1;
    winEndY=winStartY+winSizeY-1;
    half=winSizeX/2;
    halfPx=winStartX+half-1;
  }
//================================================
  public Rectangle getWideRect(){
    // Returns a new Rectangle on each call.
    return new Rectangle(bigPx,bigPy,bigSizeX,bigSizeY);
  }
//================================================
  public Rectangle getWinRect(){
    return new Rectangle(winStartX,winStartY,winSizeX,winSizeY);
  }
//================================================
  public void display02(Graphics g0){
//////////////////////////////////////////
//clip range有効(画面上の表示枠設定)
    clipSet(g0,winStartX,winStartY,winSizeX,winSizeY);
//////////////////////////////////////////
    display01(g0,bigPx,bigPy,bigSizeX,bigSizeY);
  }
//================================================
}
