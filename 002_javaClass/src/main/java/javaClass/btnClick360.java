/*
 * Chooses and draws a button strip image over a panorama and maps clicks to actions. setBtnDisp
 * picks the image index from the auto, spot and back flags and whether backX is in view; btnCheck
 * returns 0 for end, 1 for back, 2 for auto or -1, only while ready and btnShow are true.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public class btnClick360{
	public int autoSgn=-1;

	private int imgX, imgY;
	public final int szX=15;
	public final int szY=15;
	private final int imgSx=62;
	private boolean bkFlag;
	private boolean spotFlag;
	private int btnNum=0;

	private int sel=-1;
	public boolean btnShow=false;
	public boolean ready=false;

	public int backX;
	private int picSx,winSizeX;

	private boolean retBoolean;

	Rectangle end,back,autoBtn,btnRect;
	private Image[] btnImg;
	public boolean backDisp,spotDisp;
	public static int pPLAIN=0,pWIDE=1,p360=2;
	int mode=0;

	public int testFlag=0;
	public int testFlag1=0;
	public int testFlag2=0;
	public int testFlag3=0;
	public int testFlag4=0;

	private final int BTNMAX=4;

	public btnClick360(){
	}

	public btnClick360(Image[] btnImg,int imgX, int imgY,
					   boolean bkFlag,boolean spotFlag,int backX,
					   int picSx,int winSizeX,
					   int mode,int autoSgn
					   ){
		 this.autoSgn=autoSgn;
		 this.imgX=imgX;
		 this.imgY=imgY;
		 this.bkFlag=bkFlag;
		 this.spotFlag=spotFlag;
		 this.btnImg=btnImg;
		 this.backX=backX;
		 this.picSx=picSx;
		 this.winSizeX=winSizeX;
		 this.picSx=picSx;
		 this.winSizeX=winSizeX;
		 this.mode=mode;

		// Four 15-pixel slots from imgX: auto in slot 1, back in 2, end in 3; slot 0 has no hit
		// area.
		end=new Rectangle(this.imgX+3*szX,this.imgY,szX,szY);
		back=new Rectangle(this.imgX+2*szX,this.imgY,szX,szY);
		autoBtn=new Rectangle(this.imgX+szX,this.imgY,szX,szY);
		btnRect=new Rectangle(this.imgX,this.imgY,BTNMAX*szX,szY);

		// Centres backX; past picSx, mode 2 wraps it (picSx=1000, winSizeX=300, backX=900 gives
		// 1050, then 50), and other modes set it to picSx-winSizeX/2.
		this.backX+=this.winSizeX/2;
		if(this.backX>this.picSx){
			// 360度表示では先頭側へ折り返す
			if(this.mode==2){
				this.backX-=this.picSx;
			}else{
				this.backX=this.picSx-this.winSizeX/2;
			}
		}
	}

	public void setBtnDisp(int srcX,boolean spotDisp){
		this.spotDisp=spotDisp;
		//画面幅内にbackがいるかどうか判定
		if((srcX+winSizeX)<picSx){
			if((backX>=srcX)&&(backX<srcX+winSizeX)){
				backDisp=true;
			}else{
				backDisp=false;
			}
		}else{
			// With picSx=1000, winSizeX=300 and srcX=800, the visible columns are 800–999 and
			// 0–99.
			if(((srcX<=backX)&&(backX<picSx))||(backX<(winSizeX-(picSx-srcX)))){
				backDisp=true;
			}else{
				backDisp=false;
			}
		}
		backExist=false;
		// autoSgn -1 selects images 9–17, any other value 0–8; offsets 0–2 mean no spot, 3–5 spot
		// shown and 6–8 spot hidden, each triple being no back, back off screen, back visible.
		if(autoSgn==-1){
			if(spotFlag){
				if(this.spotDisp){
					if(bkFlag){
						if(backDisp){
							backExist=true;
							btnNum=14;
						}else{
							btnNum=13;
						}
					}else{
						btnNum=12;
					}
				}else{
					if(bkFlag){
						if(backDisp){
							backExist=true;
							btnNum=17;
						}else{
							btnNum=16;
						}
					}else{
						btnNum=15;
					}
				}
			}else{
				if(bkFlag){
					if(backDisp){
						backExist=true;
						btnNum=11;
					}else{
						btnNum=10;
					}
				}else{
					btnNum=9;
				}
			}
		}else{
			if(spotFlag){
				if(this.spotDisp){
					if(bkFlag){
						if(backDisp){
							backExist=true;
							btnNum=5;
						}else{
							btnNum=4;
						}
					}else{
						btnNum=3;
					}
				}else{
					if(bkFlag){
						if(backDisp){
							backExist=true;
							btnNum=8;
						}else{
							btnNum=7;
						}
					}else{
						btnNum=6;
					}
				}
			}else{
				if(bkFlag){
					if(backDisp){
						backExist=true;
						btnNum=2;
					}else{
						btnNum=1;
					}
				}else{
					btnNum=0;
				}
			}
		}
	}

	public void setNonBtn(){
		btnNum=18;
	}

	/**
	 * True only in the visible-back states, gating back clicks.
	 */
	private boolean backExist=false;

	public int btnCheck(int mx,int my){
		sel=-1;
		if(btnRect.contains(mx,my)&&ready&&btnShow){
			if(end.contains(mx,my)){
				sel=0;
			}else if(back.contains(mx,my)){
				if(backExist){
					sel=1;
				}
			}else if(autoBtn.contains(mx,my)){
				sel=2;
			}
		}
		return sel;
	}

	public void setBkNonBtn(boolean flag){
		bkFlag=flag;
	}

	public void display(Graphics g){
		if(ready&&btnShow){
			int cnt=btnNum;
			g.setClip(imgX, imgY,imgSx+1, szY+1);
			g.drawImage(btnImg[cnt],imgX,imgY,null);
		}
	}
	/**
	 * Clips to 44 pixels wide instead of 63.
	 */
	public void displayNoMap(Graphics g){
		if(ready&&btnShow){
			int cnt=btnNum;
			g.setClip(imgX, imgY,44, szY+1);
			g.drawImage(btnImg[cnt],imgX,imgY,null);
		}
	}
}
