/*
 * Drives one sub picture box that opens out of a spot on a main picture, grows to a large view and
 * shrinks back, with an optional connector line, animation, sound and URL. The constructor copies
 * layout and behaviour values from a dataSub02 record into a picGroup, two rectangles and a
 * button. A caller then invokes openMove, openClose or move once per frame; these step the
 * picGroup and read its moveFlag to update state, moving, smallFlag and bigFlag. Reaching the big
 * state starts a background thread that loads sound and frames and reports back through loadFinish
 * and the shared loadSgn[0]. move then plays the clip and starts a Swing Timer whose listener
 * advances aniNumber, which move uses to pick the frame shown.
 */
package javaClass;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.JOptionPane;
import javax.swing.Timer;


public class subBox10 {

	public stopCheck myCheck=new stopCheck();
	/**
	 * Length of the movReg record; the index constants below name its slots, though the code reads
	 * them as literals (1 and 2 for the spot, 5 to 8 for the small window).
	 */
	protected final int MOVLEN=9;


	protected final int MOV_PAT=0;
	protected final int MOV_PX=1;
	protected final int MOV_PY=2;
	protected final int MOV_SX=3;
	protected final int MOV_SY=4;

	protected final int MOVW_PX=5;
	protected final int MOVW_PY=6;
	protected final int MOVW_SX=7;
	protected final int MOVW_SY=8;



	constInt CONST=new constInt();

	/**
	 * Number of spot rows rewritten in the constructor, so spotDat must hold at least three rows.
	 */
	private final int SPTMAX=3;
	public picGroup pic;


	/**
	 * Layout record: slots 0 to 3 are the big rectangle, 6 and 7 the stop point, and 4, 5, 8 and 9
	 * go to picGroup; slot 4 is also the image box restored by retSubPic.
	 */
	protected int[] sPicReg;
	public BufferedImage subImg;
	protected int[] movReg;

	public Rectangle bigRect;
	public Rectangle smallRect;
	private URL url;
	private int[] aniNum;

	/**
	 * -1 before and during the first opening, 0 when small or shrinking, 1 once fully open in the
	 * big state.
	 */
	public int state=-1;
	/**
	 * Direction of the running transition: 1 growing to big, -1 shrinking to small, 0 at rest.
	 */
	public int moving=0;
	public int nextNum;
	public int linePat;
	public int urlSgn;
	public int urlPat;
	public int aniSgn;
	public int aniPat;
	public int aniMax;
	public int aniNumMax;		
	public int aniWait;
	public int aniRepeat;
	public BufferedImage[] aniImg;
	public boolean nextFlag=false;
	public boolean nextReady=false;
	public boolean closeFlag=false;
	public boolean bigFlag=false;
	public boolean smallFlag=false;
	public String subURL;
	public boolean aniFlag=false;

	public int testFlag=-1;

	protected boolean lineFlag=false;

	private AudioClip ac;

	
	/**
	 * When 1, the small state collapses to a 1x1 point at the spot on the main picture instead of
	 * the movReg window.
	 */
	protected int subSelf;

	protected int auSgn;
	private int auPat;

	public boolean openFlag=true;

	public boolean openFinish=false;

	protected boolean auPlayFlag=false;

	private picGroup mPic;

	public int bstopX;
	public int bstopY;




	private subLineShow subLine;

	/**
	 * -1 until the first timer tick, then a position in aniNum from 0 to aniNumMax-1.
	 */
	private int aniNumber=-1;
	protected int dumyX=0;
	protected int dumyY=0;
	
	public int[][] spotDumy={
			{-1,-1,0,0,0,0,0},
			{-1,0,0,0,0,0,0},
			{-1,0,0,0,0,0,0},
			
	};

	public btnClick360 btn;
	private boolean sptBtn=false;
	protected boolean retBoolean;

	public String name;

	public int btnX;
	public int btnY;

	public int ldMsgX;
	public int ldMsgY;

	public int[] spotBase;
	public int[][] spotDat;

	public int selfNum;

	public int[] mainLink;

	public dataSub02 ds;


	public Rectangle gRect;

	public boolean backMainFlag=false;
	public boolean backLinkFlag=false;
	
	public int[][] mainClick;
	

	protected subOpen openPack;
	protected subClose closePack;


	/**
	 * Column indices into each spotDat row; the constructor reads and rewrites only SP_SUB.
	 */
	protected final int SPLEN=12;

	protected final int SP_NUM=0;

	protected final int SP_PAT=1;
	protected final int SP_SUB=2;

	protected final int SP_PX=3;
	protected final int SP_PY=4;
	protected final int SP_SX=5;
	protected final int SP_SY=6;
	protected final int SP_NX=7;
	protected final int SP_NY=8;
	protected final int SP_DISP=9;

	private final int SP_SGN=10;

	private final int SP_MARK=11;


	private URL folderURL;

	private Timer aniTime;
	/**
	 * Multiplier for the frame delay: aniWait of 4 gives 4*50 = 200 ms between ticks.
	 */
	private final int ANI_TIME=50;




	private myMediaLoader imageLoad;

	private boolean loadFinish=false;


	Thread subThread;
	/**
	 * Shared with the caller; element 0 is true while this box is loading media.
	 */
	boolean[] loadSgn;

	public boolean subAuto=false;

	public subBox10() {
		pic=new picGroup();
	}
	public subBox10(dataSub02 ds,picGroup mPic,BufferedImage[] images,int selfNum,Rectangle gRect,URL folderURL,boolean[] loadSgn) {


		this.ds=ds;

		sPicReg=ds.picReg;


		movReg=ds.movReg;
		this.subSelf=ds.sMemo[0];
		nextNum=ds.sMemo[1];
		linePat=ds.sMemo[2];
		urlSgn=ds.sMemo[3];
		aniSgn=ds.sMemo[4];
		auSgn=ds.sMemo[5];

		this.loadSgn=loadSgn;
		// Cleared on construction so no load is reported before this box first opens.
		this.loadSgn[0]=false;

		this.gRect=gRect;
		this.folderURL=folderURL;

		this.selfNum=selfNum;

		spotBase=ds.spotBase;

		spotDat=ds.spotDat;
		mainLink=ds.mainLink;
		mainClick=ds.mainClick;


		imageLoad=new myMediaLoader();




		subAuto=ds.subAuto;


		// spots that point to a sub box are bound to this box
		for(int i=0;i<SPTMAX;i++){
			if(spotDat[i][SP_SUB]>=0)spotDat[i][SP_SUB]=this.selfNum;
											else spotDat[i][SP_SUB]=-1;

		}



        name=ds.subName;

		subImg=ds.subImg;

		this.mPic=mPic;


		pic=new picGroup(
				new Rectangle(sPicReg[0],sPicReg[1],sPicReg[2],sPicReg[3]),
				this.ds.subName,
				subImg,
				sPicReg[4],
				sPicReg[5],
				sPicReg[8],
				sPicReg[9],
				spotDumy,
				0,
				gRect,this.ds.chipMsg
				);

		bstopX=sPicReg[6];
		bstopY=sPicReg[7];

		// The connector line runs to the small window held in movReg slots 5 to 8.
		subLine=new subLineShow( nextNum,movReg[5],movReg[6],movReg[7],movReg[8],linePat);

		bigRect=new Rectangle(sPicReg[0],sPicReg[1],sPicReg[2],sPicReg[3]);
		smallRect=new Rectangle(movReg[5],movReg[6],movReg[7],movReg[8]);

		// Needs mPic and movReg already set; for subSelf 1 the result becomes the 1x1 small
		// rectangle.
		subSpotXY();
		if(subSelf==1){
			smallRect=new Rectangle(dumyX,dumyY,1,1);
		}

		openPack=new subOpen(CONST);
		closePack=new subClose(CONST);

		// A box that links to a next box never animates or plays sound, because both flags are
		// forced negative before the checks below.
		if(nextNum>=0){
			aniSgn=-1;
			auSgn=-1;
		}







		if(aniSgn>0){
			aniPat=ds.ani[0];
			aniMax=ds.ani[1];
			aniNumMax=ds.ani[2];
			aniWait=ds.ani[3];
			aniNum=ds.aniNum;
			aniImg=ds.aniImg;
			aniMoveTimer toFrontTime=new aniMoveTimer();
			// Built but not started, so auClose and auDispose can stop it before move has run;
			// move replaces it with a new, started Timer.
			aniTime=new Timer(1,toFrontTime);
			aniTime.setDelay(aniWait*ANI_TIME);
		}


		if(urlSgn>0){
				urlPat=ds.subUrl[0];
				subURL=ds.subUrlStr;
		}

		if(auSgn>0){
			auPat=ds.snd[0];
		}
	    // The button sits on the top edge of the window, 62 pixels in from its right edge.
	    btn=new btnClick360(
				images,
				pic.winStartX+pic.winSizeX-62,
				pic.winStartY,
				false,
				false,
				0,
				pic.picSx,
				pic.winSizeX,
				pic.mode,
				-1);
		btn.setNonBtn();





		// The connector line is drawn only when linePat is set, and linedisplay also requires the
		// small state.
		if(this.linePat>=0){
			this.lineFlag=true;
		}
	}


	// position of the spot on the main picture, clamped just outside the main window
	public void subSpotXY(){
		dumyX=mPic.getSpotX(movReg[1]);
		dumyY=mPic.getSpotY(dumyX,movReg[2]);
		// Spots outside the main window are pinned 10 pixels beyond its edge, e.g. winStartX 100
		// and spot x 80 give dumyX 90 and dumyY winStartY plus movReg[2].
		if(dumyX<mPic.winStartX){
			dumyX=mPic.winStartX-10;
			dumyY=mPic.winStartY+movReg[2];
		}else if(dumyX>mPic.winStartX+mPic.winSizeX){
			dumyX=mPic.winStartX+mPic.winSizeX+10;
			dumyY=mPic.winStartY+movReg[2];
		}
	}


	/**
	 * Called each frame while a transition runs; pic.moveFlag of 0 means the picGroup is still
	 * moving, and anything else means it has arrived.
	 */
	public void openClose(){

		if(this.moving==1){


			if(pic.moveFlag==0){


				pic.openCloseMove();
				pic.openCloseMove();
				pic.sizeOpenCloseMove();

				bigFlag=false;
				smallFlag=false;

				btn.btnShow=false;
				aniFlag=false;
				auPlayFlag=false;

			}else{

				// On arrival in the big state, boxes with a next link become ready for nextSet and
				// boxes with a main link publish their mode to ds.
				state=1;
				moving=0;
				bigFlag=true;
				smallFlag=false;



				if(nextNum>=0){
					nextReady=true;
					nextFlag=false;
				}


				if(mainLink[0]>=0){
					ds.mainLinkFlag=true;
					setMainLinkMode();
				}
				if(nextFlag==false){
					if(aniSgn>0||auSgn>0){
						loadSgn[0]=true;
					}
				}

				// Only boxes without a next link load media; loadFinish is cleared first so move
				// waits for the new thread rather than an earlier result.
				if(nextNum<0){
					if(aniSgn>0||auSgn>0){
						loadFinish=false;
						loadSgn[0]=true;
						subLoad();
					}
				}

				if(urlSgn>0){
					// URL pattern 1 acts on arrival at the big state.
					if(urlPat==1)newWindow();
				}

			}


		}else if(this.moving==-1){


			if(pic.moveFlag==0){


				bigFlag=false;
				smallFlag=false;

				btn.btnShow=false;

				aniFlag=false;

				pic.openCloseMove();
				pic.sizeOpenCloseMove();

			}else{

				// Shrinking ends in the small state; media is left to auClose or auDispose.
				state=0;
				moving=0;
				smallFlag=true;
				bigFlag=false;

			}


		}
	}

	public void newWindow(){

	}

	public void move(){


		// Runs only while nextFlag is false.
		if(nextFlag==false && !(state==-1 && nextFlag==true)){
		  if(loadFinish){


			// Clearing the thread handle lets subLoad start a new load on the next opening.
			subThread=null;

			if(auSgn>0 && !auPlayFlag){
				ac.play();
				auPlayFlag=true;
			}
			if(aniSgn>0 && !aniFlag){
				aniMoveTimer toFrontTime=new aniMoveTimer();
				aniTime=new Timer(1,toFrontTime);
				aniTime.setDelay(aniWait*ANI_TIME);
				aniTime.start();
				aniFlag=true;

			}
			loadFinish=false;
			loadSgn[0]=false;

		   }else{
			if(aniSgn>0){
				if(aniFlag){
					// Chooses the frame through aniNum: with aniNum {3,5,7} and aniNumber 1,
					// aniImg[5] is shown; before the first tick aniNum[0] is used.
					if(aniNumber<0){
						pic.setImage(aniImg[aniNum[0]]);
					}else if(aniNumber<aniNumMax){
						pic.setImage(aniImg[aniNum[aniNumber]]);
					}
				}
			}else{
				pic.picMove();

			}


		   }	
		}

	}

	/**
	 * Stops the timer and clip, restores the still image and drops every frame, so the load thread
	 * reads them again on the next opening.
	 */
	public void auClose(){
		if(aniSgn>0){
			aniFlag=false;
			aniTime.stop();
			pic.setImage(subImg);
			for (int i = 0; i < aniMax; i++) {
				if(ds.aniImg[i]!=null){
					ds.aniImg[i].flush();
					ds.aniImg[i]=null;
				}
			}
		}
		if(auSgn>0){       
			if(ac!=null){
				ac.stop();
				ac=null;
			}
		}

	}
	public void auDispose(){
		if(aniSgn>0){
			aniFlag=false;
			aniTime.stop();
			pic.setImage(subImg);
			for (int i = 0; i < aniMax; i++){
				if(ds.aniImg[i]!=null){
					ds.aniImg[i].flush();
					ds.aniImg[i]=null;
				}
			}

		}
		if(auSgn>0){			
			if(ac!=null){
				ac.stop();
				ac=null;
			}
		}
		// Unlike auClose, also turns sound off for good, so later loads and move skip the clip.
		auSgn=-1;
	}

	/**
	 * While openFlag is set, the first opening runs on openPack until its move returns false;
	 * afterwards, with openFlag cleared by setBackChange, each call steps the shrink toward the
	 * small state.
	 */
	public void openMove(){


		if(openFlag){
		if(!smallFlag){

			if(openPack.move()){
				openPack.move();
				openFinish=false;
				moving=1;
				state=-1;
			}else{
				smallFlag=true;
				btn.ready=true;
				state=0;
				moving=0;
				openFinish=true;
			}
		}else{
			openFinish=true;
			pic.picMove();
		}

		}else{

			 if(subSelf==1 && moving==-1){
				// The spot target is recomputed on each step while still moving, so the box
				// follows the spot's current position on the main picture.
				subSpotXY();
				 if(pic.moveFlag==0){
					 pic.moveSet(1,1,dumyX,dumyY);
				 }
			 }
			pic.openCloseMove();
			pic.picMove();
			state=0;
			if(pic.moveFlag==0){
				openFinish=false;
				moving=-1;
				state=0;

			}else{

				openFinish=true;
				btn.ready=true;
				state=0;
				smallFlag=true;
				moving=0;


			}
		}

	}
	
	/**
	 * Same stepping as the shrink branch of openMove, but it also steps the size and rests in the
	 * big state.
	 */
	public void openMoveBig(){

			pic.openCloseMove();
			pic.sizeOpenCloseMove();
			
			pic.picMove();
			state=0;
			if(pic.moveFlag==0){
				openFinish=false;
				moving=-1;
				state=0;

			}else{

				openFinish=true;
				btn.ready=true;
				state=0;
				smallFlag=false;
				bigFlag=true;
				moving=0;

			}

	}



	public boolean checkSubMainChange(){
		if(getSubClickChange() || getMainClickChange()|getMainLinkFlag())return true;
		else return false;
	}

	/**
	 * Only when ds reports a sub, main click or main link change: it retargets pic toward
	 * smallRect and clears openFlag, so openMove takes its shrink branch; a main link change also
	 * stops auto mode.
	 */
	public void setBackChange(int chgNum,int imgBoxNum,int mvNum,Rectangle dispRect){
		if(checkSubMainChange()){
		pic.imgBoxChange(imgBoxNum);
		pic.setMv(mvNum);
		pic.dispSet(dispRect.x,dispRect.y,dispRect.width,dispRect.height);
		pic.moveSet(smallRect.width,smallRect.height,smallRect.x,smallRect.y);

		moving=1;
		state=0;

		bigFlag=false;
		smallFlag=false;

		openFlag=false;
		if(getMainLinkFlag())subAuto=false;


		}

	}

	public void linedisplay(Graphics g){
		if(lineFlag && smallFlag)subLine.display(g);
	}

	public void nextReset(){
		nextFlag=false;
		nextReady=false;
	}
	/**
	 * nextReady is set only when an opening finishes for a box with a next link, so earlier calls
	 * have no effect.
	 */
	public void nextSet(){
		if(nextReady){
				nextFlag=true;
		}
	}

	public void retSubPic(){
		pic.setImgBox(sPicReg[4]);
		pic.setMv(1);
	}

	public void  fowardChange(){
		pic.openCloseMove();
	}

	public int fwMovCheck(){
		return pic.moveFlag;
	}


	public boolean bigSubCsrCheck(){
		// True in mode 2 or when the picture is wider than its window, e.g. winSizeX 400 and picSx
		// 600.
		if(pic.mode==2||pic.winSizeX<pic.picSx){
			retBoolean=true;
		}else{
			retBoolean=false;
		}
		return retBoolean;
	}

	public void setDrag(int dragNo){
		pic.setDrag(dragNo);
	}
	public void resetDrag(int dragNo){
		pic.resetDrag(dragNo);
	}
	public void setDragFlag(boolean b){
		pic.setDragFlag(b);
	}
	public void dragMove(int x,int y){
		pic.dragMove(x,y);
	}

	public void btnShow(boolean b){
		btn.btnShow=b;
	}

        public boolean getSubClickChange(){
		return ds.subClickChange;
	}
        public boolean getMainLinkFlag(){
		return ds.mainLinkFlag;
	}
        public boolean getMainClickChange(){
		return ds.mainClickChange;
	}
        public boolean getSubToSubFlag(){
		return ds.subToSubFlag;
	}


	public void lineFlagReset(){
		lineFlag=false;
	}

	public void setMainLinkMode(){
		ds.subMainChangeMode=this.mainLink[1];
	}

	/**
	 * Starts at most one loader at a time; a second call before move clears subThread is reported
	 * through myCheck.
	 */
	public void subLoad(){

		if (subThread==null){
			subThread=new Thread(new subPicThread());
			subThread.start();
		}else{
			myCheck.check("thread error");
		}

	}

	// loads the sound and animation frames in the background
	class subPicThread implements Runnable{

	    public subPicThread() {

		}

	    public void run(){

			if(!(nextFlag==true || (state==-1&&nextFlag==true))){
			// The clip is created only once; a missing file shows a warning and disables sound for
			// this box.
			if(auSgn>0 && ac==null){
				URL path;
				path=imageLoad.getPathURL(folderURL,ds.sndName);
				if(path==null) {
					JOptionPane.showMessageDialog(null,ds.sndName+" がロードできません","ロードエラー",JOptionPane.WARNING_MESSAGE);
					auSgn=-1;
					ac=null;
				}else{
					ac=Applet.newAudioClip(path);
				}
			}
			if(aniSgn>0){
				for (int i = 0; i < aniMax; i++){
					// Only missing frames are loaded; a failed one is replaced by a blank
					// window-sized image and animation is disabled.
					if(ds.aniImg[i]==null){
						ds.aniImg[i]=imageLoad.load(folderURL,ds.aniName[i]);
						if(ds.aniImg[i] == null){
							JOptionPane.showMessageDialog( null,new String[] { ds.aniName[i]+" がロードできません" },"ロードエラー",JOptionPane.WARNING_MESSAGE);
							ds.aniImg[i]=new BufferedImage(pic.winSizeX,pic.winSizeY,BufferedImage.TYPE_INT_ARGB);
							aniSgn=-1;
						}
					}
				}
			}
			// Read by move on the frame thread to start playback.
			loadFinish=true;

			}

	    }


	}

	// advances the animation frame; pattern 0 loops, others stop on the last frame
	class aniMoveTimer implements ActionListener{
	    public aniMoveTimer() {
			// Each new timer restarts the sequence from -1, so a fresh start shows aniNum[0]
			// first.
			aniNumber=-1;
		}
	    public void actionPerformed(ActionEvent e) {

		// With aniNumMax 3, pattern 0 runs 0,1,2,0,1…; any other pattern runs 0,1,2,2,2….
		if(aniNumber>=0){
			aniNumber=aniNumber+1;
			if(aniNumber>=aniNumMax){
				if(aniPat==0){
					aniNumber=0;

				}else{
					aniNumber=aniNumMax-1;
				}
			}
		}else{
			aniNumber=0;

		}

	    }
	} 



}
