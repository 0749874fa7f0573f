/*
 * Transitions back to the Back picGroup by first cross-fading and then calling Back.moveToSmall().
 * Base fades out through a fadeOut over its window, while Back fades in through a fadeWideIn from
 * its wide area into its window at FADE_ADD_DEC per step.
 */
package javaClass;

import java.awt.Graphics;

/*********************************************/
/* 前画面から，メイン画面遷移クラス */
/********************************************/
public class goBigFadeBack {
    stopCheck myCheck = new stopCheck();
    public int topFlag,closeFlag,sizeMax,bigXsize,bigYsize,BackPx,BackPy,calc,inFlag,backSx;
    public picGroup Base,Back;
    public fadeOut Close;
    private int bstopX,bstopY;
    public boolean moveFinish=false;
    private int pat=0;
    private fadeWideIn goFade;
    private int addCount;
    private boolean moveTo=false;
    final int FADE_ADD_DEC = 4; // フェードイン・アウト加減数

    public goBigFadeBack(){
      Base=new picGroup();
      Back=new picGroup();
      Close=new fadeOut();
    }

    public goBigFadeBack(picGroup paramBase,picGroup paramBack,int mode,int SmX,int SmY){

      Base=paramBase;
      Back=paramBack;
      Back.setSmallInit(SmX,SmY);
      closeFlag=0;
      topFlag=0;
      moveFinish=false;
      Close=new fadeOut(Base,Base.getWinRect());
      addCount=FADE_ADD_DEC;
      goFade=new fadeWideIn(Back,Back.getWideRect(),Back.getWinRect(),addCount);
    }

    public boolean move(){
        if(topFlag==0){
          // Both fades must report done before the move phase starts; with the default starts of
          // 255 and 0, each needs 65 steps, so moveToSmall first runs on the 66th call. Flushing
          // here is possible because once moveTo is true display() no longer draws either fade
          // image.
          if(Close.fadeCheck==true && goFade.fadeCheck==true){
            if(Back.getMovStop()==false){
		moveTo=true;
		goFade.goGCls();
		Close.goGCls();
              Back.moveToSmall();
            }else{
		moveFinish=true;
		topFlag=1;
	    }
          }else{
	     Close.move();
	     goFade.move();
          }
        }
        return moveFinish;
      }

    public void display(Graphics g){
        if(topFlag==0){
          // Close is drawn after goFade, so the fading-out Base lies over the fading-in Back.
          if(moveTo==false){
		goFade.display(g);
            	Close.display(g);
	    }else{
          	Back.display02(g);
	    }
        }else
          Back.display(g);
      }
  }
