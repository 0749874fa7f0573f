/*
 * Drives scene changes in a picture viewer: now holds the screen on display, and nextSet or
 * backSet build the incoming screen from the page data in dd plus a toNext04 or toBack04
 * transition between the two pictures. Most other methods pass input, drawing and flag calls
 * straight to now, so they act on whichever screen was last assigned there. On a page's first
 * entry, nextSet writes the scene and spot it came from into that page's spotBase and a start X
 * into backX0. backSet later reads these to place the returning screen. Because every screen is
 * built from the same dd pages, these writes persist across scenes until setStartReadyApplet
 * clears them.
 */
package javaClass;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;

public class stage09{
	stopCheck myCheck = new stopCheck();
	/**
	 * Each spotDat row has SPLEN columns, and the SP_ constants name them: SP_PAT is 1, SP_PX 3,
	 * SP_PY 4, SP_NX 7 and SP_NY 8. These match the literal indexes that nextSet and backSet read.
	 */
	private final int SPLEN = 12;
	private final int SP_NUM = 0;
	private final int SP_PAT = 1;
	private final int SP_SUB = 2;
	private final int SP_PX = 3;				//spotDat[i][SP_PX]
	private final int SP_PY = 4;
	private final int SP_SX = 5;
	private final int SP_SY = 6;
	private final int SP_NX = 7;
	private final int SP_NY = 8;
	private final int SP_DISP = 9;
	private final int SP_SGN = 10;
	private final int SP_MARK = 11;
	constInt CONST = new constInt();
	
	/**
	 * nextFlag is set by nextFlagSet and cleared by nextReset. nextReady and mainLinkFlag are
	 * copies of now's flags, refreshed only by subMoving and cleared by nextReset or
	 * setStartReady.
	 */
	public  boolean nextFlag= false;
	public  boolean nextReady = false;
	public int scNum;
	public int scMax = 0;
	public screenBox091 now;
	public screenBox091 next;
	public screenBox091 back;
	public picGroup dumyPic;

	toNext04 NextMove;
	toBack04 BackMove;
	public  dataPages02 dd;
	
	BufferedImage[] imgBtn;
	public  int testFlag;
	public  int testFlag1;
	public  int testFlag2;
	public  int testFlag3;
	public  int testFlag4;
	/**
	 * Only nowSet passes autoSgn to a screen; the next and back screens are always built with -1.
	 */
	protected int autoSgn =-1;
	protected final int MOV_SGN = 2;
	private subBox101 dumySub;
	private URL folderURL;
	public boolean mainLinkFlag = false;
	private Rectangle gRect;
	private comapp cm;
	protected picGroup subToMainPic;
	myMediaLoader imageLoad;
    	Component panel;
	private boolean[] loadSgn;
	private picGroup dumyMain;	//Dumy Main
	private boolean retBoolean;

	/**
	 * Builds empty placeholders only: imgBtn, gRect, loadSgn and dumyMain stay null, so
	 * dumyMainDisplay cannot be used on an instance made this way.
	 */
	public stage09(){
		now = new screenBox091();
		dumyPic = new picGroup();
		NextMove = new toNext04();
		BackMove = new toBack04();
		dd = new dataPages02();
	}
	/**
	 * makeDumyMain runs after gRect is assigned because it hands this.gRect to the dummy picture.
	 * NextMove and BackMove stay null until nextSet or backSet builds them, and now is an empty
	 * screen until nowSet builds the scene at scNum.
	 */
	public stage09(dataPages02 dd, BufferedImage[] imgBtn, Rectangle gRect,URL folderURL, boolean loadSgn[]){
		this.dd = dd;
		this.imgBtn = imgBtn;
		this.gRect = gRect;
		this.folderURL = folderURL;
		scNum = 0;
		this.loadSgn = loadSgn;
		makeDumyMain();

		now = new screenBox091();
	}

	/**
	 * Prepares the move to page NextNum from spot Mspot. It picks the source picture from the
	 * clicked area: the main picture, a sub's main link, a sub click, or a main spot while a sub
	 * is active. It seeds the target page's start point, builds next, and builds NextMove from the
	 * source picture to next's main picture.
	 */
	public void nextSet(int NextNum,int Mspot){
		int nsx=0;
		int Msx=0,Msy=0;
		int imgSx=0;
		int upStatus = -1;
		int setPat = 0;

	// -1 ==> Main
	// 0,1 .. ==> sub
		int subSgn = checkSubMainChange();
		// A subSgn of -1 means the change starts from the main picture; 0 or more indexes the
		// active sub.
		if(subSgn == -1){
			//normal MainPicChange
			nsx = this.now.main.spotDat[Mspot][3]- this.now.main.pic.winSizeX/2;	//setting next to NewStartX
			// Mode 2 wraps around, so a negative start is taken from the right end: -100 with
			// picSx 1000 becomes 900.
			if(this.now.main.pic.mode == 2){
				if(nsx < 0){
					nsx = this.now.main.pic.picSx + nsx;
				}
			}else{
				// Other modes clamp to 0..picSx-winSizeX. For example, spot X 900, winSizeX 400
				// and picSx 1000 give nsx 700, which leaves 300 pixels, fewer than 400, so nsx
				// becomes 600.
				if(nsx <0) nsx = 0;
				else{
					if(this.now.main.pic.picSx - nsx < this.now.main.pic.winSizeX){
						nsx = this.now.main.pic.picSx - this.now.main.pic.winSizeX;
					}
				}
			}
			//movingStartNow
			Msx = this.now.main.spotDat[Mspot][3];
			Msy = this.now.main.spotDat[Mspot][4];
			//nowPointMain
			this.now.main.spotBase[5] = this.now.main.spotDat[Mspot][3];
			this.now.main.spotBase[6] = this.now.main.spotDat[Mspot][4];
			//nextStartPoint
			this.dd.dp[NextNum].dm.spotBase[3] = this.now.main.spotDat[Mspot][7];		//spotX0
			this.dd.dp[NextNum].dm.spotBase[4] = this.now.main.spotDat[Mspot][8];		//spotY0
			this.next = new screenBox091(this.dd.dp[NextNum],this.imgBtn,-1,this.gRect,this.folderURL,this.loadSgn);

			Rectangle nowMainRect = this.now.getNowMainRect();
			Rectangle nextMainRect = this.next.getNowMainRect();
			Point setP = this.now.getSetPoint(nowMainRect,nextMainRect);
			// spotBase[1] below 0 marks a page not yet entered. Only then are the return data
			// recorded: backX0, the scene number in spotBase[1] and the spot index in spotBase[2].
			// Later entries keep the first return point.
			if(this.next.main.spotBase[1] < 0){
				dd.dp[NextNum].dm.backX = this.now.main.spotDat[Mspot][7];
				this.next.main.dm.backX0 = nsx;
				this.next.main.spotBase[1] = this.scNum;
				this.next.main.spotBase[2] = Mspot;
			}
			upStatus = 1;
			setPat = this.now.main.spotDat[Mspot][SP_PAT];
			// Multiplying before dividing keeps the 1.5 factor in integer math: picSx 800 gives
			// 1200, whereas picSx*(15/10) would give 800.
			imgSx = this.now.main.pic.picSx * 15/10	;
			this.NextMove = new toNext04(this.now.main.pic,this.next.main.pic,
			imgSx,Msx,Msy,false,upStatus,setPat,setP);
			// Only this branch marks the transition as starting from the main picture; each
			// sub-based branch passes false.
			this.NextMove.setMainSelf(true);
		}else{
			//MainPicChange by subLink
			if(this.getMainLinkFlag()){
				dumySub = this.now.sub[subSgn];
				nsx = dumySub.mainLink[3] - dumySub.pic.winSizeX/2;	//setting next to NewStartX
				if(dumySub.pic.mode == 2){
					if(nsx < 0){
						nsx = dumySub.pic.picSx + nsx;
					}
				}else{
					if(nsx <0) nsx = 0;
					else{
						if(dumySub.pic.picSx - nsx < dumySub.pic.winSizeX){
							nsx = dumySub.pic.picSx - dumySub.pic.winSizeX;
						}
					}
				}
				//movingStartNow
				Msx = dumySub.mainLink[3];	//mainLnkNow
				Msy = dumySub.mainLink[4];
				//nowPointMain
				this.now.main.spotBase[4] = dumySub.mainLink[4];
				//nextStartPoint
				this.dd.dp[NextNum].dm.spotBase[3] = dumySub.mainLink[5];		//spotLinkX
				this.dd.dp[NextNum].dm.spotBase[4] = dumySub.mainLink[6];		//spotLinkY
				upStatus = 1;
				this.next = new screenBox091(this.dd.dp[NextNum],this.imgBtn,-1,this.gRect,this.folderURL,this.loadSgn);
				if(this.next.main.spotBase[1] < 0){
					dd.dp[NextNum].dm.backX = dumySub.mainLink[5];
					this.next.main.dm.backX0 = nsx;
					this.next.main.spotBase[1] = this.scNum;
					// -100 records that the page was entered through a sub's main link instead of
					// a spot. backSet's backNum >= 0 checks then skip restoring a spot position.
					this.next.main.spotBase[2] = -100;
				}
				//for Moving
				Point subPoint = this.now.getSubMovingPoint(subSgn);
				// Moves the sub's window to its on-screen moving point so the transition starts
				// where the sub is actually drawn.
				dumySub.pic.resetWin(subPoint.x,subPoint.y,dumySub.pic.winSizeX,dumySub.pic.winSizeY);
				imgSx = dumySub.pic.picSx * 15/10;
				this.NextMove = new toNext04(dumySub.pic,this.next.main.pic,
				imgSx,dumySub.mainLink[3],dumySub.mainLink[4],false,upStatus,dumySub.mainLink[1],subPoint);
				this.NextMove.setMainSelf(false);
			}else if(this.getSubClickChange()){
				dumySub = this.now.sub[subSgn];
				nsx = dumySub.spotDat[Mspot][3] - dumySub.pic.winSizeX/2;	//setting next to NewStartX
				if(dumySub.pic.mode == 2){
					if(nsx < 0){
						nsx = dumySub.pic.picSx + nsx;
					}
				}else{
					if(nsx <0) nsx = 0;
					else{
						if(dumySub.pic.picSx - nsx < dumySub.pic.winSizeX){
							nsx = dumySub.pic.picSx - dumySub.pic.winSizeX;
						}
					}
				}
				//movingStartNow
				Msx = dumySub.spotDat[Mspot][3];
				Msy = dumySub.spotDat[Mspot][4];
				//nextStartPoint
				this.dd.dp[NextNum].dm.spotBase[3] = dumySub.spotDat[Mspot][7];		//spotX0
				this.dd.dp[NextNum].dm.spotBase[4] = dumySub.spotDat[Mspot][8];		//spotY0
				upStatus = 1;
				this.next = new screenBox091(this.dd.dp[NextNum],this.imgBtn,-1,this.gRect,this.folderURL,this.loadSgn);

				if(this.next.main.spotBase[1] < 0){
					dd.dp[NextNum].dm.backX = dumySub.spotDat[Mspot][7];
					// Unlike the other branches, the return X here is the spot's column 7 rather
					// than the centred nsx.
					this.next.main.dm.backX0 = dumySub.spotDat[Mspot][7];
					this.next.main.spotBase[1] = this.scNum;
					this.next.main.spotBase[2] = Mspot;
				}

				//for Moving
				Point subPoint = this.now.getSubMovingPoint(subSgn);
				dumySub.pic.resetWin(subPoint.x,subPoint.y,dumySub.pic.winSizeX,dumySub.pic.winSizeY);
				imgSx = dumySub.pic.picSx * 15/10;
				this.NextMove = new toNext04(dumySub.pic,this.next.main.pic,
				imgSx,dumySub.spotDat[Mspot][3],dumySub.spotDat[Mspot][4],false,upStatus,dumySub.spotDat[Mspot][1],subPoint);

				this.NextMove.setMainSelf(false);
			}else{
				dumySub = this.now.sub[subSgn];
				nsx = this.now.main.spotDat[Mspot][3]- this.now.main.pic.winSizeX/2;	//setting next to NewStartX
				if(this.now.main.pic.mode == 2){
					if(nsx < 0){
						nsx = this.now.main.pic.picSx + nsx;
					}
				}else{
					if(nsx <0) nsx = 0;
					else{
						if(this.now.main.pic.picSx - nsx < this.now.main.pic.winSizeX){
							nsx = this.now.main.pic.picSx - this.now.main.pic.winSizeX;
						}
					}
				}
				//movingStartNow
				Msx = this.now.main.spotDat[Mspot][3];
				Msy = this.now.main.spotDat[Mspot][4];
	
				//nowPointMain
				this.now.main.spotBase[3] = nsx;
				this.now.main.spotBase[4] = this.now.main.spotDat[Mspot][4];
				this.now.main.spotBase[3] = nsx;
				this.now.main.spotBase[4] = this.now.main.spotDat[Mspot][4];
	
				//nextStartPoint
				this.dd.dp[NextNum].dm.spotBase[3] = this.now.main.spotDat[Mspot][7];		//spotX0
				this.dd.dp[NextNum].dm.spotBase[4] = this.now.main.spotDat[Mspot][8];		//spotY0
				upStatus = 1;
				this.next = new screenBox091(this.dd.dp[NextNum],this.imgBtn,-1,this.gRect,this.folderURL,this.loadSgn);
				if(this.next.main.spotBase[1] < 0){
					dd.dp[NextNum].dm.backX = this.now.main.spotDat[Mspot][7];
					this.next.main.dm.backX0 = nsx;
					this.next.main.spotBase[1] = this.scNum;
					this.next.main.spotBase[2] = Mspot;
				}else if((this.next.main.spotBase[1] ==this.scNum) && (this.next.main.spotBase[2] != Mspot)){
					this.next.main.dm.backX0 = nsx;
					this.next.main.spotBase[1] = this.scNum;
					this.next.main.spotBase[2] = Mspot;
				}
				//for Moving
				Point subPoint = this.now.getSubMovingPoint(subSgn);
				dumySub.pic.resetWin(subPoint.x,subPoint.y,dumySub.pic.winSizeX,dumySub.pic.winSizeY);
				imgSx = this.now.sub[subSgn].pic.picSx * 15/10;
				this.NextMove = new toNext04(this.now.sub[subSgn].pic,this.next.main.pic,
				imgSx,this.now.sub[subSgn].getMspotX(Mspot),
				this.now.sub[subSgn].getMspotY(Mspot),false,
				upStatus,this.now.sub[subSgn].getMpat(Mspot),
				subPoint);
				this.NextMove.setMainSelf(false);
			}
		}

	}	//end nextSet();
	/**
	 * Rebuilds now for scene scNum, so callers must update scNum before calling this.
	 */
	public void nowSet(){
		this.now = new screenBox091(this.dd.dp[this.scNum],this.imgBtn,this.autoSgn,this.gRect,this.folderURL,this.loadSgn); 
	}
	/**
	 * Builds back from page num and a BackMove from now's main picture to it. Nothing happens for
	 * a negative num.
	 */
	public void backSet(int num){
		if(num >= 0){
			int sx=0,sy=0;
			int backNum = 0;
			int convPat;
			int mspotX;
			
			convPat = 0;
			mspotX = 0;
			// backNum is the spot index that nextSet stored when this page was first entered, or
			// -100 after a main-link entry.
			backNum = this.now.main.spotBase[2];	//backNum(2) where from
			if(backNum >= 0){
				// Restores the return X saved in backX0 and takes Y from the origin spot's column
				// 4 on the target page, before the back screen is built from that page.
				this.dd.dp[num].dm.spotBase[3] = this.now.main.dm.backX0;		//spotX0
				this.dd.dp[num].dm.spotBase[4] = this.dd.dp[num].dm.spotDat[backNum][4];//spotY0
			}
			this.back = new screenBox091(this.dd.dp[num],this.imgBtn,-1,this.gRect,this.folderURL,this.loadSgn);
			int subSgn = -1;
			subSgn = this.back.checkSubMainChange();
			if(subSgn < 0){
				if(backNum >= 0){
					//normal MainPicChange
					//nextStartPoint
					Rectangle backStartRect = new Rectangle(this.back.main.pic.winStartX,this.back.main.pic.winStartY,
									this.back.main.pic.winSizeX,this.back.main.pic.winSizeY);
					Rectangle backEndRect = this.now.getNowMainRect();

					Point backStartPoint = this.now.getSetPoint(backStartRect,backEndRect);
					// Patterns 0, 1, 2, 4 and 5 start the returning picture at the point
					// getSetPoint derives from both windows. Any other pattern keeps the window
					// where it was built.
					switch(this.back.main.spotDat[backNum][1]){
						case 0:	// MPAT_FLASH
						case 4:	// MPAT_FADE
						case 5:
						case 2:
						case 1:
							this.back.main.pic.resetWin(backStartPoint.x,backStartPoint.y,this.back.main.pic.winSizeX,this.back.main.pic.winSizeY);
							break;
					}
					int backSx,backSy;
					backSx = backStartRect.x;
					backSy = backStartRect.y;
					Point backSt = new Point(backSx,backSy);

					// For any mode other than 0, picSx is replaced by the window width, so imgSx
					// below scales the window width instead.
					if(this.back.main.pic.mode != 0){
						this.back.main.pic.picSx =this.back.main.pic.winSizeX;
					}
					// Back transitions use a 1.6 factor, multiplied before dividing: picSx 500
					// gives 800.
					int imgSx = this.back.main.pic.picSx * 16/10;
					this.BackMove = new toBack04(this.now.main.pic,this.back.main.pic,
					imgSx,this.back.main.spotDat[backNum][3],
					this.back.main.spotDat[backNum][4],false,1,this.back.main.spotDat[backNum][1],
					backSt);
					this.BackMove.setMainSelf();
				}
			}else{
				//MainPicChange by subLink
				if(this.back.getMainLinkFlag()){
					sx = this.back.sub[subSgn].mainLink[3];
					sy = this.back.sub[subSgn].mainLink[4];
					convPat = this.back.sub[subSgn].mainLink[1];
					mspotX = this.back.sub[subSgn].mainLink[3];
				}else if(this.back.getSubClickChange()){
					if(backNum >= 0){
					this.back.sub[subSgn].setToMainPic(this.subToMainPic);
					sx = this.back.sub[subSgn].spotDat[backNum][3];
					sy = this.back.sub[subSgn].spotDat[backNum][4];
					convPat = this.back.sub[subSgn].spotDat[backNum][1];
					mspotX = this.back.sub[subSgn].spotDat[backNum][3];
					}
				}else{
					if(backNum >= 0){
						sx = this.back.sub[subSgn].getMspotX(backNum);
						sy = this.back.sub[subSgn].getMspotY(backNum);
						convPat = this.back.sub[subSgn].getMpat(backNum);
						mspotX = this.back.sub[subSgn].getMspotX(backNum);
					}
				}
				// new BackMove(subToMain)
				int tmpX = sx - this.back.main.pic.winSizeX/2;		//setting next to NewStartX
				if(this.back.sub[subSgn].pic.mode == 2){
					if(tmpX <0) tmpX += this.back.main.pic.picSx;
				}else{
					if(tmpX < 0)tmpX = 0;
					else if(this.back.main.pic.picSx - tmpX < this.back.main.pic.winSizeX){
						tmpX = this.back.main.pic.picSx - this.back.main.pic.winSizeX;
					}
				}
				Rectangle backStartRect = new Rectangle(this.back.sub[subSgn].pic.winStartX,this.back.sub[subSgn].pic.winStartY,
								this.back.sub[subSgn].pic.winSizeX,this.back.sub[subSgn].pic.winSizeY);
				Point backSt;
				// As in the main case, patterns 0, 1, 2, 4 and 5 derive the start from both
				// windows. Other patterns start at the sub window's own origin.
				switch(convPat){
					case 0:	// MPAT_FLASH
					case 4:	// MPAT_FADE
					case 5:
					case 2:
					case 1:
					Rectangle backEndRect = this.now.getNowMainRect();
					backSt = this.now.getSetPoint(backStartRect,backEndRect);
					break;

					default:
					backSt = new Point(backStartRect.x,backStartRect.y);
				}

				// A temporary picture of the sub's image, placed at backSt and scrolled to tmpX,
				// sy, becomes the transition's target instead of back's main picture.
				picGroup dum = new picGroup(new Rectangle(backSt.x,backSt.y,backStartRect.width,backStartRect.height),
							this.back.sub[subSgn].pic.name,this.back.sub[subSgn].pic.getImage(),
							tmpX,sy,this.back.sub[subSgn].pic.mode,
							this.back.sub[subSgn].pic.base,
							this.back.sub[subSgn].spotDumy,0,this.gRect);
				int imgSx = dum.picSx * 16/10;
				this.BackMove = new toBack04(
					this.now.main.pic,dum,imgSx,mspotX,sy,false,1,convPat,
					backSt);
			}
		}
	}		//  end  backSet();
	/**
	 * Calls now.subMove, then copies now's nextReady and mainLinkFlag so callers that read this
	 * object's fields see current values.
	 */
	public void subMoving(){
			this.now.subMove();
			//now's values update
			this.nextReady = this.now.nextReady;
			this.mainLinkFlag = this.now.mainLinkFlag;
	}
	public void subSmallMoveSet(int num){
		this.now.subSmallMoveSet(num);
	}
	public void subBigMoveSet(int num){
		this.now.subBigMoveSet(num);
	}
	public String getSubUrl(int p_n){
		return this.now.getSubUrl(p_n);
	}
	public void move(){
		this.now.move();
	}
	public void setOpenFlag(){
		this.now.setOpenFlag();
	}
	public void resetOpenFlag(){
		this.now.resetOpenFlag();
	}
	public void endCloseSet(){
		this.now.endCloseSet();
	}
	public boolean endCloseMove(){
		return this.now.endCloseMove();
	}
	public int checkSubMainChange(){
		return this.now.checkSubMainChange();	//main:-1  sub:0-subMax-1
	}
	public boolean getCloseFlag(){
		return this.now.closeFlag;
	}
	public void openMove(){
		this.now.openMove();
	}
	public void display(Graphics g){
		this.now.display(g);
	}
	public void msgOff(){
		this.now.main.msgOff();
	}
	/**
	 * The flag is kept here as well as passed to now, so nextReset must clear both.
	 */
	public void nextFlagSet(){
		this.nextFlag = true;
		this.now.nextSet();
	}
	public void nextReset(){
		this.nextFlag =false;
		this.nextReady = false;
		this.now.nextReset();
	}
	public int getNextNum(){
		return this.now.getNextNum();
	}
	public void mainOpen(int mx,int my){
		this.now.mainOpen(mx,my);
	}
	public void loadMsg(Graphics g){
		this.now.main.loadMsgDisp(g);
	}
	public boolean getBtnReady(){
		return this.now.main.btn.ready;
	}
	public void setBtnReady(boolean wd){
		this.now.setBtnReady(wd);
	}
	public void spotShowFinish(){
		this.now.spotShowFinish();
	}
	public int stScsrMove(int mx,int my){
		return this.now.stScsrMove(mx,my);
	}
	public int mainCsrMove(int mx,int my){
		return this.now.mainCsrMove(mx,my);
	}
	public int stSdrag(int x,int y){
		return this.now.stSdrag(x,y);
	}
public int stSmainDrag(int x,int y){
	return this.now.mainDrag(x,y);
}
	public int mainDrag(int x,int y){
		return this.now.mainDrag(x,y);
	}
	public int stSpress(int x,int y){
		return this.now.stSpress(x,y);
	}
	public int mainPress(int x,int y){
		return this.now.mainPress(x,y);
	}
	public int stSrepleased(int x,int y){
		return this.now.stSrepleased(x,y);
	}
	public int mainRepleased(int x,int y){
		return this.now.mainRepleased(x,y);
	}
	public int spotNumCheck(int mx,int my){
		return this.now.spotNumCheck(mx,my);
	}
	public int mainClick(int mx,int my){
		return this.now.mainClick(mx,my);	//main=-1  sub=0-subMax-1
	}

	public int stSclick(int mx,int my){
		return this.now.stSclick(mx,my);	//main=-1  sub=0-subMax-1
	}

	public int stSclickS(int mx,int my){
		return this.now.stSclickS(mx,my);	//main=-1  sub=0-subMax-1
	}
	public void mainOff(){
		this.now.setMainShow(false);
		this.now.setDragFlag(false);		//resetDragFlag
	}

	/**
	 * Any status of 7 or more counts as a hit; lower values give false.
	 */
	public boolean mainWinClick(int mx,int my){
		boolean rtn = false;
		if(this.now.getStatus(mx,my) >= 7){	//redBtn
			rtn = true;
		}
		return rtn;
	}
	public int getSubWinImgPx(){
		return this.now.getSubWinImgPx();
	}
	public int getSubMove(){
		return this.now.getSubMove();
	}
	public int getSubSpeed(){
		return this.now.getSubSpeed();
	}
	/**
	 * Writes the SP_SUB column of spots 0 to 2, so the main picture must have at least three spot
	 * rows.
	 */
	public void setSubChange(int pd,int move,int speed,int sch0,int sch1,int sch2){
		this.now.main.pic.imgBoxChange(pd);
		this.now.main.pic.setMv(move);
		this.now.main.pic.setSpeed(speed);
		this.now.main.spotDat[0][SP_SUB] = sch0;
		this.now.main.spotDat[1][SP_SUB] = sch1;
		this.now.main.spotDat[2][SP_SUB] = sch2;
	}
	public int getMainMove(){
		return this.now.main.pic.getMove();
	}
	public int getWinImgPx(){
		return this.now.main.pic.getWinImgPx();
	}
	public int getMainSpeed(){
		return this.now.main.pic.getSpeed();
	}
	public void setMainChange(int pd,int imgSx,int movSx){
		this.now.setMainChange(pd,imgSx,movSx);
	}
	public void retSubMake(){
		this.now.retSubMake();
	}
	public void bkNonBtn(){
		this.now.main.bkNonBtn();
	}
	public boolean getSubClickChange(){
		return this.now.getSubClickChange();
	}
	public boolean getMainLinkFlag(){
		return this.now.getMainLinkFlag();
	}
	public void setStartReady(){
		this.mainLinkFlag = false;
		this.nextReady = false;
	}
	/**
	 * Sets spotBase[0] and [1] of every page to -1. nextSet then treats each page as not yet
	 * entered and records fresh return data. Sub link and click flags on every page's subs are
	 * cleared too.
	 */
	public void setStartReadyApplet(){	// for Applet
		this.mainLinkFlag = false;
		this.nextReady = false;
		for(int i = 0;i < this.dd.dp.length;i++){
			this.dd.dp[i].dm.spotBase[0] = -1;
			this.dd.dp[i].dm.spotBase[1] = -1;

			for(int k = 0;k < this.dd.dp[i].dm.subToMain.length;k++){
				this.dd.dp[i].dm.subToMain[k] = -1;
			}
			for(int j = 0;j < this.dd.dp[i].subMax;j++){
				this.dd.dp[i].ds[j].subClickChange = false;
				this.dd.dp[i].ds[j].mainLinkFlag = false;
				this.dd.dp[i].ds[j].mainClickChange = false;
				this.dd.dp[i].ds[j].subToSubFlag = false;
			}
		}
	}
	public BufferedImage getSubImage(){
		return this.now.getSubImage();
	}
	public void dumyMainDisplay(Graphics g){
		this.dumyMain.display(g);
	}
	/**
	 * Builds a 300 by 300 ARGB placeholder picture with three spot rows. The new image is blank,
	 * so the dummy draws nothing visible.
	 */
	public void makeDumyMain(){
		BufferedImage img = new BufferedImage(300,300,BufferedImage.TYPE_INT_ARGB);
		int sizeX = 300;
		int sizeY = 300;
		int[][] spots = new int[][]{
								{-1,-1,0,0,0,0,0},
								{-1,0,0,0,0,0,0},
								{-1,0,0,0,0,0,0}
							  };
		this.dumyMain = new picGroup(new Rectangle(0,0,sizeX,sizeY),"dumy",img,50,50,0,0,spots,0,this.gRect);
	}

}
