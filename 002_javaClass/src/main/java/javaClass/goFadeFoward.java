/*
 * Runs a forward transition: Base is stepped with moveToBig() until getMovStop() reports true.
 * Then a fadeWideOut on Base and an imgCTopen02 growing Next run together until the fade sets
 * fadeCheck and the opening reaches mvFlag -1. topFlag, openFlag and moveTo keep the phase; move()
 * advances it and display() draws to match.
 */
package javaClass;

import java.awt.Graphics;

class goFadeFoward {
  public int               topFlag=0;
  stopCheck        myCheck =new stopCheck();
  public  picGroup      Base,Next;
  
  public  boolean       moveFinish = false;
  private imgCTopen02   Open;
  private boolean       openFlag=false;
  private fadeWideOut   goOut;
  private double        decCount;
  
 
  
  int bstopX,bstopY;
  
  private boolean       moveTo =false;
  
  
  public goFadeFoward(){
    Base= new picGroup();
    Next= new picGroup();
    Open  = new imgCTopen02();
  }
  public goFadeFoward(picGroup base,picGroup next,int Index ,int stopX,int stopY){
    Base    = base;
    Next    = next;
    bstopX  = stopX;
    bstopY  = stopY;
    Base.setBigInit(bstopX, bstopY);
    Open    = new imgCTopen02( Next);
    // The fade step is 256 over half of Next's larger side, computed as in goFadeBack; an 800x600
    // window gives 256.0/400 = 0.64.
    if (Next.winSizeX >= Next.winSizeY) {
        decCount = (256.0 / (Next.winSizeX / 2));
    } else {
        decCount = (256.0 / (Next.winSizeY / 2));
    }
  }
   public boolean move(){
        if( topFlag==0){ 
            if (Base.getMovStop() || openFlag) {
                if (!openFlag) {
                    goOut = new fadeWideOut(Base, Base.getWideRect(), Base.getWinRect(), decCount);
                    moveTo = true;
                    openFlag = true;
                } else {
                    Open.move();
                    goOut.move();
               
                    if (Open.mvFlag == -1 && goOut.fadeCheck) {
                        goOut.goGCls();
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
              // Open is drawn after goOut so the growing Next rectangle sits on top of the fading
              // Base.
              if(openFlag){ Open.display(g);}
           }
       }else{
           Open.display(g);
       }
       
    }

}
