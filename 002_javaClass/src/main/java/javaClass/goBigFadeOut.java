/*
 * Runs a two-phase transition through repeated move() and display() calls. Base is stepped with
 * moveToBig() until getMovStop() reports true. Then a fadeBigOut on Base and a fadeIn on Next
 * advance together until both set fadeCheck. topFlag, openFlag and moveTo hold the phase, and
 * display() chooses what to draw from them.
 */
package javaClass;

import java.awt.Graphics;

class goBigFadeOut {
  public int               topFlag=0;
  stopCheck        myCheck =new stopCheck();
  public  picGroup      Base,Next;
  
  public  boolean       moveFinish = false;
  private fadeIn         Open;
  private boolean       openFlag=false;
  private fadeBigOut    goOut;
  private int           decCount;    

  
 
  
  int bstopX,bstopY;
  
  private boolean       moveTo =false;
  
  /**
   * Passed to fadeBigOut as its step count; the constructor copies it into decCount.
   */
  final int FADE_ADD_DEC = 4;
  
  public goBigFadeOut(){
    Base= new picGroup();
    Next= new picGroup();
    Open  = new fadeIn();
  }
  public goBigFadeOut(picGroup base,picGroup next,int Index ,int stopX,int stopY){
    Base    = base;
    Next    = next;
    bstopX  = stopX;
    bstopY  = stopY;
    Base.setBigInit(bstopX, bstopY);
    Open    = new fadeIn(Next, Next.getWinRect());
    decCount = FADE_ADD_DEC;
  }
   public boolean move(){
        if( topFlag==0){ 
            if (Base.getMovStop() || openFlag) {
                if (!openFlag) {
                    // Created on the first tick after Base stops, so goOut is null until moveTo
                    // turns true; display() reads it only after that.
                    goOut = new fadeBigOut(Base, Base.getWideRect(), Base.getWinRect(), decCount);
                    moveTo = true;
                    openFlag = true;
                } else {
                    Open.move();
                    goOut.move();
                    // Both fades must report done; goGCls() is then called on each before the
                    // finished state is latched in moveFinish and topFlag.
                    if (Open.fadeCheck && goOut.fadeCheck) {
                        goOut.goGCls();
                        Open.goGCls();
                        moveFinish = true;
                        topFlag = 1;
                    }
              
                }
            } else {
               Base.moveToBig();
            }
        }else{
            moveFinish=true;
        }
        return moveFinish;
    }
    public void display(Graphics g){
       if (topFlag == 0){
           if(!moveTo){
               Base.display02(g);
           }else{
               goOut.display(g);
               Open.display(g);
           }
       }else{
           Open.display(g);
       }
       
    }

}
