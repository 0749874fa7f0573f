/*
 * Places clickable spot rectangles over a horizontally wrapping image window and draws them. The
 * constructor and spotMove convert each spotDat row from image coordinates to screen coordinates.
 * getSpotX handles the horizontal wrap, and getSpotY applies a vertical stretch that grows away
 * from the window's middle column. The results are stored in spRect. spotMove must run after each
 * scroll so that spRect and sptOk match the current view. spotNumCheck hit-tests the mouse against
 * spRect and keeps the hit in spotNum, which getSpotAddress and chipDisp then read, and spotDisp
 * makes the visible spots blink using a frame counter.
 */
package javaClass;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class round360Spot extends round361{
  /**
   * Holds the spot number per row, copied from SP_NUM. A row whose SP_NUM is negative keeps -5,
   * and every loop skips rows with a negative value.
   */
  public int[] sptNum;
  private static final int sptSz=20;

  public Rectangle[] spRect;

  private int spotX,spotY,spotPy,spotH,spotLen;
  private int sptYsz;
  /**
   * Rows are indexed by spot and columns by the SP_* constants. Each row needs at least SP_MARK+1
   * entries, because SP_MARK is read during drawing.
   */
  private int[][] spotDat;
  /**
   * Becomes true once any row has a non-negative SP_NUM; it gates hit-testing, moving and drawing.
   */
  private boolean sptBtn;

  private int spotMax,spotNum,retInt;
  /**
   * Blink counter: colFlag is true for counts 1 to 19 and false for 20 to 40; at 40 the counter
   * resets to 0 and colFlag stays false for that frame.
   */
  private int colSgn=1;
  private boolean sptOk[];
  public boolean spotSgn;
  private boolean colFlag=true;
  private Color skyBlue = new Color(0x87ceeb);
  private spotShot shotBox;
  private spotChip[] myChip;

  private final int SPLEN  =12;
  private final int SP_NUM =0;
  private final int SP_PAT =1;
  private final int SP_SUB =2;
  private final int SP_PX  =3;
  private final int SP_PY  =4;
  private final int SP_SX  =5;
  private final int SP_SY  =6;
  private final int SP_NX  =7;
  private final int SP_NY  =8;
  private final int SP_DISP=9;
  private final int SP_SGN =10;
  private final int SP_MARK=11;
  /**
   * SP_SGN values: FIXFREE treats SP_PX and SP_PY as the centre of an SP_SX by SP_SY box, while
   * FREE treats them as its top-left corner.
   */
  private final int FIXFREE=1;
  private final int FREE   =2;

  spotShot1 spotLine;

  public round360Spot(BufferedImage img1,Rectangle rect0,
                      int winStartY,
                      int sheltS,
                      int[][] spotDat,
                      int spotMax,
                      Rectangle rect1,
                      String[] txt){
    super(img1,rect0,winStartY,sheltS,rect1);
    this.spotDat=spotDat;
    this.spotMax=spotMax;
//
    sptBtn=false;
    // If spotMax is zero or less, the arrays stay null and sptBtn stays false, so hit-testing
    // returns -1 and the loops in moving and drawing do nothing; txt and spotDat must have at
    // least spotMax entries.
    if(this.spotMax>0){
      myChip = new spotChip[this.spotMax];//クラス変数
      spRect =  new  Rectangle[this.spotMax];
      sptNum = new int[this.spotMax];
      sptOk=new boolean[this.spotMax];
      for(int i=0;i<this.spotMax;i++){
        myChip[i] = new spotChip(rect1,txt[i]);
        spRect[i] = new Rectangle();
      }
      for(int i=0;i<this.spotMax;i++){
          sptNum[i]=-5;//初期化
          sptOk[i] =false;
          if( (this.spotDat)[i][SP_NUM]>=0 ){
            sptNum[i]= (this.spotDat)[i][SP_NUM];
            sptBtn=true;
            if( sptNum[i]>=0 ){
              if( (this.spotDat)[i][SP_SGN]==FIXFREE  ){
                // Example: SP_PX=100 and SP_SX=20 put the left edge at image column 91 (100-10+1),
                // and the bottom edge is taken at SP_PY+10.
                spRect[i].x=getSpotX( (this.spotDat)[i][SP_PX]-(this.spotDat)[i][SP_SX]/2 +1 );
                spRect[i].y=getSpotY( spRect[i].x,
                              (this.spotDat)[i][SP_PY]-(this.spotDat)[i][SP_SY]/2 +1 );
                spRect[i].width=(this.spotDat)[i][SP_SX];
                // The height comes from the stretched y of the bottom edge at the same screen x,
                // so the box follows the local vertical scale.
                spRect[i].height=getSpotY(spRect[i].x,
                              (this.spotDat)[i][SP_PY]+(this.spotDat)[i][SP_SY]/2  )
                              -spRect[i].y+1;
              }else if( (this.spotDat)[i][SP_SGN]==FREE ){

                spRect[i].x=getSpotX((this.spotDat)[i][SP_PX]);
                spRect[i].y=getSpotY(spRect[i].x,(this.spotDat)[i][SP_PY]);
                spRect[i].width=(this.spotDat)[i][SP_SX];
                spRect[i].height=getSpotY(spRect[i].x,(this.spotDat)[i][SP_PY]+(this.spotDat)[i][SP_SY])
                              -spRect[i].y+1;
              }
            }
          }
      }
      spotLine=new spotShot1(spRect);
    }
  }
//================================================
  public boolean getSptBtn(){
    return sptBtn;
  }
//================================================
  public void resetSpotBtn(){
    sptBtn=false;
  }
//================================================
  public int spotNumCheck(int mousePx,int mousePy){

      // Every chip's sign is cleared first. If several rectangles contain the point, the highest
      // index wins, because the loop keeps overwriting spotNum.
      spotNum=-1;
      if(sptBtn){
         for(int i=0;i<spotMax;i++){
            myChip[i].resetSgn();
            if(sptNum[i]>=0 &&
               mousePx>=winStartX &&
               mousePx<=winEndX &&
               mousePy>=winStartY &&
               mousePy<=winEndY &&
               spRect[i].contains(mousePx,mousePy)
            ){
               spotNum=i;
             }
         }
      // Only the chip that was hit is positioned against the mouse and flagged for chipDisp.
      if(spotNum>=0){
          myChip[spotNum].maxRectCheck(mousePx,mousePy);
          myChip[spotNum].setSgn();

          }
      }

      return spotNum;
  }
//================================================
  public int getSpotAddress(int aKazu){
    // Returns row aKazu's number only while the last spotNumCheck found a hit; aKazu is not
    // compared with spotNum or checked against the bounds.
    if(spotNum>=0){
      retInt=sptNum[aKazu];
    }else{
      retInt=-1;
    }
    return retInt;
  }
//================================================
  public int getSpotX(int pixCx) {

    // When the window does not reach the right end of the image, the result is a plain offset.
    // Otherwise the window straddles the wrap seam, and low columns appear after it. Example:
    // winStartX=0, winImgPx=900, picSx=1000 and winSizeX=200 put the seam at screen x 100, so
    // column 10 maps to 110 and column 950 maps to 50.
    if(winImgPx+winSizeX<picSx) {
      spotX=pixCx+winStartX-winImgPx;
    }else{
      if(pixCx<winEndX-(winStartX-winImgPx+picSx)){
        spotX=winStartX-winImgPx+picSx+pixCx;
      }else{
        spotX=pixCx+winStartX-winImgPx;
      }
    }
    return spotX;
  }
//================================================
  public int getSpotY(int pixCx,int pixCy) {
//目の玉の凸凹相当のオフセットの上下限値計算
    int calcX;
    // calcX is the distance from halfPx, or half at or beyond the window edges.
    // sptYsz=base*calcX*calcX is added above and below, so image rows are scaled from winSizeY
    // into winSizeY+2*sptYsz. Example: sptYsz=10, winSizeY=200 and pixCy=100 give spotH=220,
    // spotLen=110 and spotY=winStartY+100.
    if(pixCx<=winStartX || pixCx>=winEndX){
      calcX=half;
    }else{
      if(halfPx<pixCx){
        calcX=pixCx-halfPx;
      }else{
        calcX=halfPx-pixCx;
      }
    }
    sptYsz=(int)(base*calcX*calcX);
    spotPy=winStartY-sptYsz;
    spotH=winSizeY+sptYsz+sptYsz;
//
    spotLen=pixCy*spotH/winSizeY;
    spotY=spotPy+spotLen;

    return spotY;
  }
//================================================
  public void spotMove(){

    // Repeats the constructor's mapping with the current scroll position; it must be called after
    // the view moves.
    if(sptBtn){
         spotSgn=false;
         for(int i=0;i<spotMax;i++){
           sptOk[i]=false;
           if(sptNum[i]>=0){
             if((spotDat)[i][SP_SGN]==FIXFREE ){
////////////
                spRect[i].x=getSpotX((spotDat)[i][ SP_PX]-(spotDat)[i][ SP_SX]/2 +1);
                spRect[i].y=getSpotY(spRect[i].x,(spotDat)[i][ SP_PY]-(spotDat)[i][ SP_SY]/2 +1);
                spRect[i].width=(spotDat)[i][SP_SX];
                spRect[i].height= getSpotY(spRect[i].x,(spotDat)[i][ SP_PY]+(spotDat)[i][ SP_SY]/2)
                              -spRect[i].y+1;
                }else if((spotDat)[i][ SP_SGN]==FREE){
////////////
                spRect[i].x=getSpotX((spotDat)[i][ SP_PX]);
                spRect[i].y=getSpotY(spRect[i].x,(spotDat)[i][ SP_PY]);
    
                spRect[i].width=(spotDat)[i][ SP_SX];
                spRect[i].height=getSpotY(spRect[i].x,(spotDat)[i][ SP_PY]+(spotDat)[i][ SP_SY])
                       -spRect[i].y+1;
              }
//////////////////////////////////////
//表示枠内に掛かるスポットを表示対象にする
              if(spRect[i].x<=winEndX &&
              spRect[i].x+spRect[i].width-1>=winStartX){
                spotSgn=true;
                sptOk[i]=true;
              }
//////////////////////////////////////
          }
       }
    }
  }
//================================================
//================================================
  public void spotDisp(Graphics g0){
    if(sptBtn){
//
      colSgn++;
      if(colSgn<20){
        colFlag=true;
      }else if(colSgn<40){
        colFlag=false;
      }else{
        colSgn=0;
      }
//////////////////////////////////////////
//clip range有効(画面上の表示枠設定)
      g0.setClip(winStartX,winStartY,winSizeX,winSizeY);
//////////////////////////////////////////
      for(int i=0;i<spotMax;i++){
////////////
         if(sptOk[i]){
//////////
          if(colFlag){
//////////
            if( (spotDat)[ i][SP_MARK]==0 ){
              g0.setColor(Color.red);
              spotLine.display(g0,i);
            }else{
              g0.setColor(Color.blue);
              if( (spotDat)[ i][SP_SGN]==FREE ){
                 g0.drawRect(spRect[i].x,spRect[i].y,spRect[i].width,spRect[i].height);
              }else{
                 spotLine.display(g0,i);
             }
           }
//////////
          }else{
//////////
            if( (spotDat)[ i][SP_MARK]==0 ){
              g0.setColor(Color.pink);
              spotLine.display(g0,i);
            }else{
              g0.setColor(skyBlue);
              if( (spotDat)[ i][SP_SGN]==FREE ){
                 g0.drawRect(spRect[i].x,spRect[i].y,spRect[i].width,spRect[i].height);
              }else{
                 spotLine.display(g0,i);
              }
           }
          }
//////////
       }
////////////
      }
    } //状態判別
  }
//================================================
  public void chipDisp(Graphics g0){
    // Draws only the chip chosen by the last spotNumCheck.
    if(sptBtn && spotNum>=0){
      myChip[spotNum].display(g0);
    }
  }
//================================================
  public void resetChipSgn(){
    // Needs myChip to exist, which holds whenever spotMax is greater than 0.
    for(int i=0;i<spotMax;i++){
      myChip[i].resetSgn();
    }
  }
}
