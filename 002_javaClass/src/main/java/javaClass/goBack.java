/*
 * Runs a two-phase transition back to the Back picGroup. move() first steps the imgCTclose02 built
 * on Base until its mvFlag turns nonzero, then calls Back.moveToSmall() on each call until
 * Back.getMovStop() is true; at that point it returns true and stays finished. While the
 * transition runs, display() draws Back with display02 and the close effect on top of it; once it
 * is finished it uses Back.display.
 */
package javaClass;

import java.awt.Graphics;

/*********************************************/
/* 前画面から，メイン画面遷移クラス */
/********************************************/
public class goBack {
    stopCheck myCheck = new stopCheck();
    public int topFlag,closeFlag,sizeMax,bigXsize,bigYsize,BackPx,BackPy,calc,inFlag,backSx;
    public picGroup Base,Back;
    public imgCTclose02 Close;
    private int bstopX,bstopY;
    public boolean moveFinish=false;
    private int pat=0;

    public goBack(){
      Base=new picGroup();
      Back=new picGroup();
      Close=new imgCTclose02();
    }

    public goBack(picGroup paramBase,picGroup paramBack,int mode,int SmX,int SmY){

      Base=paramBase;
      Back=paramBack;
      Back.setSmallInit(SmX,SmY);
      closeFlag=0;
      topFlag=0;
      moveFinish=false;
      Close=new imgCTclose02(Base);
    }

    public boolean move(){
        if(topFlag==0){
          if(Close.mvFlag==0){
            Close.move();
          }else{
            if(Back.getMovStop()==false){
              Back.moveToSmall();
            }else{
		moveFinish=true;
		topFlag=1;
	    }
          }
    	}
    	return moveFinish;
      }

    public void display(Graphics g){
        if(topFlag==0){
          Back.display02(g);
          if(Close.mvFlag==0){
            Close.display(g);
          }
        }else
          Back.display(g);
      }
  }
