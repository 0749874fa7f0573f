/*
 * Plays the go-to-next-page transition from Base to Next with the helper chosen by the pattern id.
 * For patterns 0, 1, 2 and 5, setMainSelf must be called before move. With true, Base first runs
 * its open-close motion and is reset to basePoint, and only then is the helper built; with false,
 * the object goes straight to the helper. The caller runs move and then display each frame, and
 * both branch on pat and on the stage counter topFlag. After the helper ends, nextMoveFinish is
 * set and Next is stepped on every second call.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Point;

/**前往下一頁的動畫
動畫種類
0:goFoward
1:goBigFadeOut
2:goFadeFoward
3:fadeChange
4:Base關閉後直接顯示Next
5:goBack
 */
class toNext04{

	//global const var
	private int pat; //定義各種動畫類別
	constInt CONST=new constInt(); //const var

	stopCheck myCheck=new stopCheck(); //用來判斷動畫是否結束

	public	picGroup Base,Next;
	public int topFlag=0;

	public boolean nextMoveFinish=false;
	private boolean openFlag=false;
	private int moveStop=-1;
	public int linkSubNum=-1;

	//動畫物件
	goFoward foward;
	goFadeFoward goFadeOut;

	goBack back;
	goBigFadeOut goBigFade;

	fadeChange fadeChg;

	Point basePoint;
	int winImgPx=0;

	//test flag
	int testFlag=0;
	public boolean mainSelf=false;
	int bstopX,bstopY,sizeMax;

	/**空的constructor
	 */
	public toNext04(){
		Base=new picGroup();
		Next=new picGroup();

		//動畫物件
		foward=new goFoward();
		back=new goBack();

		goFadeOut=new goFadeFoward();
		goBigFade=new goBigFadeOut();

	}

	/**基準點為(0,0)的建構元
	@param baseB 本身為什麼圖形物件
	@param Next next的圖形物件
	@param patId 前往下一頁的動畫種類
	 */
	public toNext04(picGroup baseB,picGroup Next,int sizeMax,int btStopW,int btStopH,boolean mainSelf,int patId){
		// Uses (0,0) as basePoint and 0 for bsiMaW.
		this(baseB,Next,sizeMax,btStopW,btStopH,mainSelf,0,patId,new Point(0,0));
	}

  /**最初建構元
	@param baseB 本身為什麼圖形物件
	@param Next next的圖形物件
	@param btStopW 本身X軸最底('x' of base end)
	@param btStopH 本身Y軸最底('y' of base end)
	@param patId 前往下一頁的動畫種類
	 */
	public toNext04(picGroup baseB,picGroup Next,int sizeMax,int btStopW,int btStopH,boolean mainSelf,int bsiMaW,int patId,Point loc){
		this.pat=patId;
		Base=baseB;
		this.Next=Next;
		basePoint=loc;

		this.sizeMax=sizeMax;
		bstopX=btStopW;
		bstopY=btStopH;

		//動畫物件在setMainSelf()或move()時建立
		if(pat==1){
		}else if(pat==2){
		}else if(pat==0){
		}else if(pat==3){
			// Pattern 3 builds its fade here and pattern 5 its goBack; pattern 5 builds goBack
			// again in move after Base closes.
			topFlag=0;
	    fadeChg=new fadeChange(Base,Next);
	  }else if(pat==4){
			// if base and next are the same image, then next's image box
			// is set from base's winImgPx
			if(Base.name.equals(Next.name)){
				winImgPx=Base.getWinImgPx();
				Next.imgBoxChange(winImgPx);
			}
		}else if(pat==5){
	    back=new goBack(Base,Next,this.sizeMax,bstopX,bstopY);
		}
	}

	/**設定是否為main self
	@param s
	 */
	public void setMainSelf(boolean s){
		// For patterns 0, 1 and 2, false builds the helper from Base as it is now and jumps
		// topFlag to 1; mainSelf is only ever set to true, so a later false call does not clear
		// it.
		if(pat==1){
			if(s){
				mainSelf=s;
				Base.moveSet(Base.winSizeX,Base.winSizeY,basePoint.x,basePoint.y);
				topFlag=0;
			}else{
				goBigFade=new goBigFadeOut(Base,Next,sizeMax,bstopX,bstopY);
				topFlag=1;
			}
		}else if(pat==2){
	    if(s){
				mainSelf=s;
				Base.moveSet(Base.winSizeX,Base.winSizeY,basePoint.x,basePoint.y);
				topFlag=0;
			}else{
				goFadeOut=new goFadeFoward(Base,Next,sizeMax,bstopX,bstopY);
				topFlag=1;
			}
		}else if(pat==0){
	    if(s){
				mainSelf=s;
				Base.moveSet(Base.winSizeX,Base.winSizeY,basePoint.x,basePoint.y);
				topFlag=0;
			}else{
				foward=new goFoward(Base,Next,sizeMax,bstopX,bstopY);
				topFlag=1;
			}
		}else if(pat==3){
		}else if(pat==4){
			// Pattern 4 ignores false; move runs Base's open-close motion whether or not mainSelf
			// is set.
			if(s){
				mainSelf=s;
				Base.moveSet(Base.winSizeX,Base.winSizeY,basePoint.x,basePoint.y);
				topFlag=0;
			}
		}else if(pat==5){
	    if(s){
				mainSelf=s;
				Base.moveSet(Base.winSizeX,Base.winSizeY,basePoint.x,basePoint.y);
				topFlag=0;
			}else{
				topFlag=1;
			}
		}
	}


	/**這個method是用來移動picture
	 */
	public void move(){
		// Stage 0 waits on mainSelf. Without it nothing happens; with it, Base runs openCloseMove
		// until moveFlag is -1, then is reset to basePoint before the helper is built from the
		// reset Base.
		if(pat==1){
			if(topFlag==0){
				if(mainSelf){
					Base.openCloseMove();
					if(Base.moveFlag==-1){
						Base.resetWin(this.basePoint.x,this.basePoint.y,Base.winSizeX,Base.winSizeY);
						goBigFade=new goBigFadeOut(Base,Next,sizeMax,bstopX,bstopY);
						topFlag=1;
					}
				}
			}else{
				// Next is stepped only on calls where the helper's move returns true.
				if(goBigFade.move()){
					nextMoveFinish=true;
					nextPicMove();
				}
			}
		}else if(pat==2){
			if(topFlag==0){
				if(mainSelf){
					Base.openCloseMove();
					if(Base.moveFlag==-1){
						Base.resetWin(this.basePoint.x,this.basePoint.y,Base.winSizeX,Base.winSizeY);
						goFadeOut=new goFadeFoward(Base,Next,sizeMax,bstopX,bstopY);
						topFlag=1;
					}
				}
			}else{
				if(goFadeOut.move()){
					nextMoveFinish=true;
					nextPicMove();
				}
			}
		}else if(pat==0){
			if(topFlag==0){
				if(mainSelf){
					Base.openCloseMove();
					if(Base.moveFlag==-1){
						Base.resetWin(this.basePoint.x,this.basePoint.y,Base.winSizeX,Base.winSizeY);
						foward=new goFoward(Base,Next,sizeMax,bstopX,bstopY);
						topFlag=1;
					}
				}
			}else{
				if(foward.move()){
					nextMoveFinish=true;
					nextPicMove();
				}
			}
		}else if(pat==3){
			// topFlag is held at 0 while the fade runs; once fadeCheck is true, one call flushes
			// the fade and finishes, and later calls step Next.
			if(!fadeChg.fadeCheck){
				fadeChg.move();
				topFlag=0;
			}else{
				if(topFlag==0){
					fadeChg.goGCls();
					topFlag=1;
					nextMoveFinish=true;
				}else{
					nextPicMove();
				}
			}
		}else if(pat==4){
			if(topFlag==0){
				Base.openCloseMove();
				// Base is reset after the open-close ends; from then on every call keeps
				// nextMoveFinish true and steps Next.
				if(Base.moveFlag==-1){
					topFlag=1;
					Base.resetWin(this.basePoint.x,this.basePoint.y,Base.winSizeX,Base.winSizeY);
				}
			}else {
				nextMoveFinish=true;
				nextPicMove();
			}
		}else if(pat==5){
	    if(topFlag==0){
		if(mainSelf){
		    Base.openCloseMove();
		    if(Base.moveFlag==-1){
			Base.resetWin(this.basePoint.x,this.basePoint.y,Base.winSizeX,Base.winSizeY);
			back=new goBack(Base,Next,sizeMax,bstopX,bstopY);
			topFlag=1;
		    }
		}
	    }else{
		if(back.move()){
		    nextMoveFinish=true;
		    nextPicMove();
		}
	    }
	}
	}



	/**這個method是用來移動next picture, 每兩次呼叫移動一次
	 */
	private void nextPicMove(){
		// moveStop starts at -1, so the first call moves Next and the second only flips the sign
		// back.
		if(moveStop<0){
			Next.picMove();
			moveStop=moveStop*(-1);
		}else{
			moveStop=moveStop*(-1);
		}
	}



	/**這個method是用來display動畫
	@param g 圖形界面
	 */
	public void display(Graphics g){

		// Patterns 0, 1, 2 and 5 draw Base during stage 0 and the helper in stage 1.
		if(pat==1){
			if(topFlag==0){
				this.Base.display(g);			//系列小圖
			}else if(topFlag==1){
				this.goBigFade.display(g);
			}
	    }else if(pat==2){
			if(topFlag==0){
				this.Base.display(g);			//系列小圖
			}else if(topFlag==1){
				this.goFadeOut.display(g);
			}
	    }else if(pat==0){
			if(topFlag==0){
				this.Base.display(g);			//系列小圖
	    	}else if(topFlag==1){
	    		this.foward.display(g);
	    	}
	    }else if(pat==3){
			// Once the fade ends, only Next is drawn, through display0 with its window rectangle.
			if(topFlag==0){
				fadeChg.display(g);
			}else{
				Next.display0(g,Next.winStartX,Next.winStartY,Next.winSizeX,Next.winSizeY);
			}
		}else if(pat==4){
	    if(topFlag==0){
				Base.display(g);
			}else {
		Next.display0(g,Next.winStartX,Next.winStartY,Next.winSizeX,Next.winSizeY);
		}
		}else if(pat==5){
			if(topFlag==0){
		Base.display(g);			//系列小圖
	    }else if(topFlag==1){
		back.display(g);
	    }
	}
	}
}
