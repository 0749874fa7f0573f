/*
 * Runs a forward transition without a fade: Base is stepped with moveToBig() until getMovStop()
 * reports true. After that, each move() also calls centerBig() and grows Next through imgCTopen02
 * until its mvFlag is -1.
 */
package javaClass;

import java.awt.Graphics;

class goFoward {
  public int               topFlag=0;
  stopCheck        myCheck =new stopCheck();
  public  picGroup      Base,Next;
  public  boolean       moveFinish = false;
  private imgCTopen02   Open;
  private boolean       openFlag=false;
  
  
  
  int bstopX,bstopY;

  public goFoward(){
    Base= new picGroup();
    Next= new picGroup();
    Open  = new imgCTopen02();
  }
  public goFoward(picGroup base,picGroup next,int Index ,int stopX,int stopY){
    Base    = base;
    Next    = next;
    bstopX  = stopX;
    bstopY  = stopY;
    Base.setBigInit(bstopX, bstopY);
    Open    = new imgCTopen02( Next);
  }
   public boolean move(){
        if( topFlag==0){
            // openFlag is latched on the first stopped tick, so later ticks stay in this branch
            // whatever getMovStop() returns.
            if(Base.getMovStop() || openFlag)  {
                openFlag=true;
                Base.centerBig();
                Base.moveToBig();
                Open.move();
                if(Open.mvFlag==-1){
                    moveFinish=true;
                      topFlag=1;
                }
            }else{
               Base.moveToBig();
            }
        }else{
            moveFinish=true;
        }
        return moveFinish;
    }
    public void display(Graphics g){
       if (topFlag == 0){
            Base.display02(g);
            if(openFlag) Open.display(g); 
       }else{
           Open.display(g);
       }
       
    }

}
