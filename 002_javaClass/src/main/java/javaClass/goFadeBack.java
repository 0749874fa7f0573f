/*
 * Runs a backward transition: imgCTclose02 shrinks Base while a fadeWideIn brings in Back. Once
 * both are done, Back is stepped with moveToSmall() until getMovStop() reports true. Callers
 * repeat move() until it returns true and call display() each frame.
 */
package javaClass;

import java.awt.Graphics;



public class goFadeBack {
    
  stopCheck        myCheck = new stopCheck();
  public int              topFlag,closeFlag,sizeMax, 
                          bigXsize, bigYsize, BackPx, BackPy, calc, inFlag,backSx;
  public picGroup       Base,Back;
  public imgCTclose02   Close;
  private int     bstopX, bstopY;
  public  boolean         moveFinish = false;
  private int             pat        = 0;
 private fadeWideIn    goFade;
 private double         addCount;
 
 private boolean       moveTo =false;
  
   
  
    public goFadeBack() {
        Base = new picGroup();
        Back = new picGroup();
        Close = new imgCTclose02();
    }
    public goFadeBack(picGroup base, picGroup back, int inEvent, int stopX, int stopY) {
        Base = base;
        Back = back;
        Back.setSmallInit(stopX, stopY);
       
        closeFlag = 0;
        topFlag = 0;
        moveFinish = false;
        Close = new imgCTclose02(Base);
        // addCount is 256 divided by half the larger window side; a 640x480 window gives 640/2 =
        // 320 and 256.0/320 = 0.8. The halving is integer division, so a side below 2 makes the
        // divisor 0, and the double division then gives Infinity rather than an exception.
        if (Base.winSizeX >= Base.winSizeY) {
              addCount = (256.0 / (Base.winSizeX / 2));
         } else {
              addCount = (256.0 / (Base.winSizeY / 2));
         }
        goFade = new fadeWideIn(Back, Back.getWideRect(), Back.getWinRect(), addCount);
    }
                            
   public boolean move() {
        if (topFlag == 0) {
            // Close.mvFlag leaves 0 only when the shrink ends, so the first phase lasts until both
            // the shrink and the fade are done; after that goGCls() is called on every tick of the
            // moveToSmall phase.
            if (!(Close.mvFlag == 0) && goFade.fadeCheck) {
                if (!(Back.getMovStop())) {
                    moveTo=true;
                    goFade.goGCls();
                    Back.moveToSmall();
                } else {
                    moveFinish = true;
                    topFlag = 1;
                }
            } else {
                Close.move();
                goFade.move();
            }
        }
        return moveFinish;
    }
                    

    public void display(Graphics g) {
        if (topFlag == 0) {
            if (!(moveTo)) {
                goFade.display(g);
            } else {
                Back.display02(g);
            }
            if (Close.mvFlag == 0) {
                Close.display(g);
            }
        } else {
            Back.display(g);
        }
    }
}
