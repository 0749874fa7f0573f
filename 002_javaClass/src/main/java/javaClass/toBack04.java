/*
 * Plays the return-to-previous-page transition between Base, the covered picture, and Back, the
 * picture laid on top. The pattern id picks the helper: goBack, goBigFadeBack, goFadeBack,
 * fadeChange or goFoward, while pattern 4 uses only Back's open-close motion. The caller runs move
 * and then display each frame, and both branch on pat and on topFlag, a stage counter that move
 * advances. When the stages end, moveFinish turns true and Back is stepped by picMove on every
 * second call.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Point;

/***
回到上一頁的動畫
 */
public class toBack04{

	private int pat=0; //定義各種動畫類別

	//global const var
	stopCheck myCheck=new stopCheck(); //用來判斷動畫是否結束
	constInt CONST=new constInt(); //const var

	public int topFlag,closeFlag;

	public int sizeMax,bigXsize,bigYsize,BackPx,BackPy,calc,inFlag,backSx;

	public picGroup Base,Back;	//Base代表目前這個,將被蓋住的圖
	//,back代表疊在目前這個圖上的圖
	public double calcF;
	public boolean lineFlag;

	private int bstopX,bstopY;
	/**
	 * Toggles between -1 and 1 so that backPicMove moves Back only on every other call.
	 */
	private int moveStop=-1;

	public boolean moveFinish=false;
	public boolean mainSelf=false;
	
	//各種動畫class
	goBack backMove;
	goFoward forMove;
	fadeChange fadeChg;
	goFadeBack goFade;
	goBigFadeBack goFadeIn;

	public int linkSubNum=-1;
	int winImgPx=0;

	//test flag
	public int testFlag,testFlag1,testFlag2,testFlag3,testFlag4;
	
	Point basePoint;

	/**空的constructor
	 */
	public toBack04(){
		Base=new picGroup();
		Back=new picGroup();
		backMove=new goBack();
		forMove=new goFoward();
	}

	/**
	建立物件
	@param base	本身為什麼圖形物件
	@param back back的圖形物件
	@param bstopX 本身X軸最底('x' of base end)
	@param bstopY 本身Y軸最底('y' of base end)
	@param patId 回到上一頁的動畫種類
	 */
	public toBack04(picGroup base,picGroup back,int sizeMax,int bstopX,int bstopY,
	boolean ofsetOn,int ofsetY,int patId,Point point){
		Base=base;
		Back=back;
		pat=patId;
		basePoint=point;

		this.sizeMax=sizeMax;
		this.bstopX=bstopX;
		this.bstopY=bstopY;

		closeFlag=0;
		topFlag=0;

		//依照動畫種類動作
		if(pat==0){
			moveFinish=false;
			backMove=new goBack(Base,Back,this.sizeMax,this.bstopX,this.bstopY);
		}else if(pat==1){
			moveFinish=false;
			goFadeIn=new goBigFadeBack(Base,Back,this.sizeMax,this.bstopX,this.bstopY);
		}else if(pat==2){
			moveFinish=false;
			goFade=new goFadeBack(Base,Back,this.sizeMax,this.bstopX,this.bstopY);
		}else if(pat==3){
			fadeChg=new fadeChange(Base,Back);
		}else if(pat==4){
			//如果back 跟 base 為同一檔, 則利用BaseWin改變Back的小畫佈大小
			if(Base.name.equals(Back.name)){
				winImgPx=Base.getWinImgPx();
				Back.imgBoxChange(winImgPx);
			}

			// Pattern 4 has no helper; this sets up the motion that openCloseMove later runs at
			// basePoint with Back's own window size.
			Back.moveSet(Back.winSizeX,Back.winSizeY,basePoint.x,basePoint.y);
		}else if(pat==5){
			moveFinish=false;
			forMove=new goFoward(Base,Back,this.sizeMax,this.bstopX,this.bstopY);
		}
	}
	
	/**設定mainSelf, 
	 * move()的前段動畫完後, Back會再作開關動畫
	 */
	public void setMainSelf(){
		// The flag is read only when the first stage ends in move, so it must be set before then
		// for the open-close stage to run.
		mainSelf=true;
	}

	/**這個method是用來移動picture
	 */
	public void move(){
		if(pat==0){
			// Stages for patterns 0, 1, 2 and 5: stage 0 runs the helper until its move returns
			// true, stage 1 (only with mainSelf) runs Back.openCloseMove until Back.moveFlag is
			// -1, and stage 2 marks the end and keeps stepping Back.
			if(topFlag==0){
				if(backMove.move()){
					if(mainSelf){
						Back.moveSet(Back.winSizeX,Back.winSizeY,basePoint.x,basePoint.y);
						topFlag=1;
					}else{
						topFlag=2;
					}
				}
			}else if(topFlag==1){
				Back.openCloseMove();
				if(Back.moveFlag==-1){
					topFlag=2;
				}
			}else if(topFlag==2){
				moveFinish=true;
				backPicMove();
			}
		}else if(pat==1){
			if(topFlag==0){
				if(goFadeIn.move()){
					if(mainSelf){
						Back.moveSet(Back.winSizeX,Back.winSizeY,basePoint.x,basePoint.y);
						topFlag=1;
					}else{
						topFlag=2;
					}
				}
			}else if(topFlag==1){
				Back.openCloseMove();
				if(Back.moveFlag==-1){
					topFlag=2;
				}
			}else if(topFlag==2){
				moveFinish=true;
				backPicMove();
			}
		}else if(pat==2){
			if(topFlag==0){
				if(goFade.move()){
					if(mainSelf){
						Back.moveSet(Back.winSizeX,Back.winSizeY,basePoint.x,basePoint.y);
						topFlag=1;
					}else{
						topFlag=2;
					}
				}
			}else if(topFlag==1){
				Back.openCloseMove();
				if(Back.moveFlag==-1){
					topFlag=2;
				}
			}else if(topFlag==2){
				moveFinish=true;
				backPicMove();
			}
		}else if(pat==3){

			// Pattern 3 runs the fade until fadeCheck is true, then on one call flushes its images
			// and finishes, and afterwards only steps Back.
			if(!fadeChg.fadeCheck){
				fadeChg.move();
			}else{
				if(topFlag==0){
					fadeChg.goGCls();
					topFlag=1;
					moveFinish=true;
				}else{
					backPicMove();
				}
			}

	}else if(pat==4){
		// Pattern 4 finishes as soon as Back's open-close motion reports moveFlag -1.
		if(topFlag==0){
			Back.openCloseMove();
			if(Back.moveFlag==-1){
				topFlag=1;
				moveFinish=true;
			}
		}else {
			backPicMove();
		}
	}else if(pat==5){
		if(topFlag==0){
			if(forMove.move()){
				if(mainSelf){
					Back.moveSet(Back.winSizeX,Back.winSizeY,basePoint.x,basePoint.y);
					topFlag=1;
				}else{
					topFlag=2;
				}
			}
		}else if(topFlag==1){
			Back.openCloseMove();
			if(Back.moveFlag==-1){
				topFlag=2;
			}
		}else if(topFlag==2){
			moveFinish=true;
			backPicMove();
		}
	}
	}

	/**Back移動至定點, 每兩次呼叫移動一次
	 */
	private void backPicMove(){
		// Starting from -1, calls 1, 3, 5 move Back and calls 2, 4, 6 only flip the sign.
		if(moveStop<0){
			Back.picMove();
			moveStop=moveStop*(-1);
		}else{
			moveStop=moveStop*(-1);
		}
	}

	/**這個method是用來display動畫
	@param g 圖形界面
	 */
	public void display(Graphics g){

		// In patterns 0, 1, 2 and 5 the helper draws during stage 0; in stages 1 and 2 only Back
		// is drawn.
		if(pat==0){
			if(topFlag==0){
				backMove.display(g);
			}else if(topFlag==1){
				Back.display(g);
			}else if(topFlag==2){
				Back.display(g);
			}
		}else if(pat==1){
			if(topFlag==0){
				goFadeIn.display(g);
			}else if(topFlag==1){
				Back.display(g);
			}else if(topFlag==2){
				Back.display(g);
			}
		}else if(pat==2){
			if(topFlag==0){
				goFade.display(g);
			}else if(topFlag==1){
				Back.display(g);
			}else if(topFlag==2){
				Back.display(g);
			}
		}else if(pat==3){
			// fadeChg is still drawn after the fade ends, and Back is drawn over it through
			// display0 with its window rectangle.
			if(topFlag==0){
				fadeChg.display(g);
			}else{
				fadeChg.display(g);

				Back.display0(g,Back.winStartX,Back.winStartY,Back.winSizeX,Back.winSizeY);
			}
	}else if(pat==4){
		if(topFlag==0){
			Back.display(g);
		}else {
			Back.display(g);
		}
	}else if(pat==5){
		if(topFlag==0){
			forMove.display(g);
		}else if(topFlag==1){
			Back.display(g);
		}else if(topFlag==2){
			Back.display(g);
		}
	}
	}
}
