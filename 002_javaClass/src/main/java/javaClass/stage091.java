/*
 * Drives the page-change animations of a screen made of one main box and several sub boxes. The
 * work runs in four stages: set up a move, step it each frame, draw it, then copy the end state
 * into the current screen. For a forward change, nextSet builds the main move in the superclass
 * and then one toNext04 per linked sub box. toNextMove steps them, NextMoveDisp draws them,
 * checkNext reports whether any is still running, and nextPntSet applies the final images and
 * windows. The backward path mirrors this with backSet, toBackMove, BackMoveDisp, checkBack and
 * setBackChange, all sharing the superclass's now, next, back and dd state.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;

public class stage091 extends stage09 {
	
	public stage091() {
		
	}
	

	public stage091(dataPages02 d, BufferedImage gp[], Rectangle ginbox,URL newurl,boolean mf[]){
		
		super(d,gp,ginbox,newurl,mf);
	}
	
	
	
	/*
	いったんスクリーンをコピーして
	サブナビゲーションの移動処理
	永続BOX//////////////////////////////////////////////////////////
	*/
	private toNext04[] subNext;
	/**
	 * One animation per linked sub box, filled by setSubNextMove and setSubBackMove; the step,
	 * draw and apply loops use only the first subNextCnt or subBackCnt entries.
	 */
	private toBack04[]	subBack;
	/**
	 * startInit sets both counts to -1, which, like 0, makes every loop over the animation arrays
	 * skip.
	 */
	private int 		subNextCnt = (0);
	private int 		subBackCnt = (0);

	/**
	 * True once every sub animation reports finished; checkNext and checkBack combine these with
	 * the main move's finish flag.
	 */
	private boolean		subNextFlag=true;
	private boolean		subBackFlag=true;
	/**
	 * Number of spot rows scanned by getAutoPnt; setMainClickChange clears the same three rows.
	 */
	private final int	SPTMAX = (3);
	private boolean 	moveFinish = (false);
	
	/**
	 * Scratch results shared by checkNext, getAutoPnt and getAutoNum, overwritten on every call.
	 */
	private boolean 	retBoolean;
	private int			retInt;
	
	/**********************
	now set BACK
	**********************/
	public void setBackAction(int s) {
		// Order matters: the target page's sub box is marked first, then setBackFlag sets
		// backLinkFlag or backMainFlag on each current sub box, so both are in place before
		// now.setSubBack() and backCloseSet() run.
		setSubToMainChange(s);

		setBackFlag();
		now.setSubBack();
		now.backCloseSet();
	}

	/**********************
	*next set
	*   set == next navi number
	**********************/
	public void setNextAction(int s,int spot){
		// When the current screen reports a sub click, -1 is passed as the spot to both calls, so
		// no spot row gets marked; otherwise the clicked spot is used.
		if (checkSubClickSgn()) {
			setMainClickChange(s, -1);
			setSubToSubSgn(-1);
		}else{
		    setMainClickChange(s,spot);
		    setSubToSubSgn(spot);
		}
	    // The main box is aimed at the region given by page s's picReg.
	    now.setSubMainChange(getNextMainRect(s));
	    now.subLinkMoveSet(dd.dp[s],spot);
	    now.closeSet();

	}
	
	public boolean checkSubClickSgn() {
		boolean newBuf;
		
		newBuf = now.checkSubClickSgn();
		
		return newBuf;
	}
	
	public Rectangle getNextMainRect(int s) {
		Rectangle newRect;
		// picReg holds x, y, width and height in that order; picReg {10, 20, 300, 200} gives a 300
		// by 200 rectangle at (10, 20).
		newRect = new Rectangle(
				dd.dp[s].dm.picReg[0],
				dd.dp[s].dm.picReg[1],
				dd.dp[s].dm.picReg[2],
				dd.dp[s].dm.picReg[3]);
		
		return newRect;
	}
	
	public void setSubToSubSgn(int spot) {
		now.setSubToSubSgn(spot);
	}
	public boolean nextChangeMove() {
		return now.nextChangeMove();
	}
	public boolean backChangeMove() {
		return now.backChangeMove();
	}
	

	/**********************
	*サブボックスにある次ステージへの画像移動アニメ実行
	**********************/
	public 	void	setSubNextMove(int spot){
		int num,cnt;
		Point work[];
		subBox101 p;
		
		cnt=0;
	    // The count must equal the number of sub boxes for which nextLinkCheck(n, spot) is true,
	    // since cnt indexes arrays of exactly that size; when it is zero or less the old arrays
	    // stay but every loop skips them.
	    subNextCnt = now.getSubNextCnt(spot);
	    
	    if(subNextCnt > 0){
	    	work = new Point[subNextCnt];
	    	subNext = new toNext04[subNextCnt];
	    	for(int n=0;n < now.subMax;n++){
	    		if(now.nextLinkCheck(n,spot)){
	    			//サブからサブ
	    			num = now.sub[n].getMnext(spot);
	    			// p is the box on the next screen that this sub box links to; its image is
	    			// switched to the linked one before the move starts.
	    			p = next.sub[num];
	    			work[cnt] = now.getSubMovingPoint(n);
	    			p.imgBoxChange(now.sub[n].getMnextX(spot));
	    			// The source window is moved to the start point from getSubMovingPoint,
	    			// keeping its size.
	    			now.sub[n].pic.resetWin(
	    					work[cnt].x,
	    					work[cnt].y,
	    					now.sub[n].pic.winSizeX,
	    					now.sub[n].pic.winSizeY);
	    			// The third argument is 1.5 times the source picture width in integer math:
	    			// picSx 200 gives 300, picSx 7 gives 105/10 = 10.
	    			subNext[cnt] = new toNext04(
	    					now.sub[n].pic,
	    					next.sub[num].pic,
	    					now.sub[n].pic.picSx*15/10,
	    					now.sub[n].getMspotX(spot),
	    					now.sub[n].getMspotY(spot),
	    					false,
	    					1,
	    					now.sub[n].getMpat(spot),
	    					work[cnt]);
	    			// linkSubNum records the destination index so nextPntSet knows which sub box
	    			// of now receives the final image.
	    			subNext[cnt].linkSubNum=now.sub[n].getMnext(spot);
	    			// The destination's data then gets the source sub index n in
	    			// mainClick[spot][2], a column that setMainClickChange resets to -1 beforehand
	    			// and setBackFlag also reads.
	    			subNext[cnt].setMainSelf(false);
	    			//end navi にフラグを登録しておく
	    			p.ds.mainClick[spot][2] = n;
	    			cnt++;
	    		}
	    	}
	    }
	}
	
	
	public void	nextSet(int s,int spot){
		// The superclass sets up the main move first; the sub moves are then built for the same
		// spot.
		super.nextSet(s, spot);
		setSubNextMove(spot);
	}
	

	/**********************
	*サブボックスにある次ステージへの画像移動アニメ実行
	**********************/
	public 	void	subNextMove(){
		// The finish test runs before move(), so the flag reflects each animation's state before
		// this frame's step and turns true one call after the last one ends.
		subNextFlag = true;

    	for(int c=0;c < subNextCnt;c++){
    		if(subNext[c].nextMoveFinish==false){
    			subNextFlag=false;
    		}
    		subNext[c].move();
    	}
	}
	/**********************
	*ネクスト画像のアニメ実行
	**********************/
	public	void	toNextMove(){
	    NextMove.move();		//次の画面の移動
	    subNextMove();			//次の移動
	}
	/***********************************
	*ネクスト画像移動完了後の画像と座標設定
	************************************/
    public	void	nextPntSet(){
    	int a,b,xx,yy;
    	a=-1;
    	b=-1;

        //メインステージ変更
        //起動毎だけ呼べば良い
        a = NextMove.Next.getWinImgPx();
		b = NextMove.Next.getMove();
		// The main animation's final image index and move value become the current main picture's
		// own before setOpenFlag is applied.
		now.main.pic.imgBoxChange(a);
		now.main.pic.setMv(b);
	    now.setOpenFlag();
	    if(subNextCnt>0){
	    	//サブからサブ
	    	for(int n=0;n < subNextCnt;n++){
	    		a = subNext[n].Next.getWinImgPx();
		    	b = subNext[n].Next.getMove();
	    		// Each linked sub box takes the final image, move value and window of its
	    		// animation, is returned to its small form and has openFlag cleared.
	    		now.sub[subNext[n].linkSubNum].pic.imgBoxChange(a);
           		now.sub[subNext[n].linkSubNum].pic.setMv(b);
	    		xx = subNext[n].Next.winStartX;
	    		yy = subNext[n].Next.winStartY;
		        now.sub[subNext[n].linkSubNum].pic.dispSet(xx,yy,
	    					subNext[n].Next.winSizeX,
	    					subNext[n].Next.winSizeY);

		        now.sub[subNext[n].linkSubNum].bigToSmallSet();
		    	now.sub[subNext[n].linkSubNum].openFlag = false;
	    	}
	    }
    }
	/**********************
	*次画像移動表示
	**********************/
	public void  NextMoveDisp(Graphics g){
	    // The main move is drawn first, so the sub moves paint over it.
	    NextMove.display(g);

	    //サブから表示
	    for(int n=0;n < subNextCnt;n++){
	    	subNext[n].display(g);
	    }
	}
	/**********************
	* next move?
	**********************/
	public	boolean checkNext(){
	    // Non-short-circuit & reads both flags; true means keep animating, false means the main
	    // move and all sub moves are done.
	    if(NextMove.nextMoveFinish & subNextFlag)  retBoolean=false;
	    else                    retBoolean=true;
	    return retBoolean;
	}
	//バックワーク

	/*********************************************
	 *前のノードへの矢印のリンクを調べる
	 *main to sub
		mainClick[8][3];
		[0]	画像
		[1]	移動x
		[2]	移動y
		[3]	
	 *sub to main
	 0	画像
	 1	next移動x
	 2	next移動y
	 3	タイマー
	 4	自動遷移
	 5	next
	 6	next(main) mainNow
	 7	back
	 8	back move x
	 9	back move y
	 10	mapX
	 11	mapY	
	 *********************************************/
	public void setBackFlag(){
		// Uses spotBase[1] as the page to go to and spotBase[2] as the back navi row. Both flags
		// of every sub box are cleared first, so with a negative back row all stay false.
		int n,nextNum,backNum,subNum;
		nextNum = now.main.spotBase[1];
		backNum = now.main.spotBase[2];
		subNum=0;
		subNum=-1;
		
		for(n=0;n<now.subMax;n++){
			now.sub[n].backMainFlag=false;
			now.sub[n].backLinkFlag=false;
		}
		
		//backNumのnavi番号からサブ側のリンク先へ向ってナビゲーションで戻るbackNavi
		if (backNum>=0){
			//backNum からサブボックスを選択
			for(n=0;n<now.subMax;n++){
				// Sub box n takes part when its mainClick[backNum][2] names a sub box of the
				// target page whose row backNum has a nonnegative column 0. A negative column 1
				// there sets backMainFlag, a column 1 equal to n sets backLinkFlag, and any other
				// value is reported through myCheck. Example: backNum 1, mainClick[1][2] is 2,
				// target ds[2].mainClick[1] starts {5, 0}, n is 0, giving backLinkFlag.
				subNum = now.sub[n].mainClick[backNum][2];
				if (
					(subNum>=0) &&
					(dd.dp[nextNum].ds[subNum].mainClick[backNum][0] >= 0)
					){
					if (dd.dp[nextNum].ds[subNum].mainClick[backNum][1] >= 0) {
						//backnaviからのリンク
						
						if (dd.dp[nextNum].ds[subNum].mainClick[backNum][1] == n) {
							now.sub[n].backLinkFlag = true;
						}else
							myCheck.check("\u30d0\u30c3\u30af\u30ea\u30f3\u30af\uff74\u30a8\u30e9\u30fc");
					}else {
						now.sub[n].backMainFlag = true;
					}
					
				}
			}
		}
		
	}
	
	public void setSubBackMove() {
		Point work[];
		int num,backNum,cnt, mpat, backFlag;
		Rectangle aaa;
		subBox101 p;
		
		cnt = 0;
		backNum = now.main.spotBase[2];
		backFlag = -1;
		// subBackCnt sizes the arrays, so it must match the number of sub boxes passing
		// backLinkCheck().
		subBackCnt = now.getSubBackCnt();
		
		now.setSubBack();
		if(subBackCnt>0){
			work = new Point[subBackCnt];
			subBack = new toBack04[subBackCnt];
			
			for(int n=0;n < now.subMax;n++){				
				if(now.sub[n].backLinkCheck()){
					//次の p がmove post
					num = now.main.spotBase[2];
					if (num >=0 ){
						num = now.sub[n].getMback(backNum);
						//移動スタートを算出
						p = back.sub[num];
						aaa = new Rectangle(
								p.pic.winStartX,
								p.pic.winStartY,
								p.pic.winSizeX,
								p.pic.winSizeY);
						work[cnt] = now.getSetPoint(aaa, now.sub[n].bigRect);
						//移動パターン算出
		    			mpat = p.getMpat(backNum);  //移動パターン
		    			p.setBackPic(backNum);  //画像書き換え
		    			// Patterns 0, 1, 2 and 4 move p's window to the start point at aaa's size;
		    			// any other pattern, such as 3, leaves the window where it is.
		    			switch(mpat){
			    			case 0:
			    			case 1:
			    			case 2:
			    			case 4:
						    			p.pic.resetWin(
			    						work[cnt].x,
				    					work[cnt].y,
				    					aaa.width,
				    					aaa.height);
			    				break;
	
	    	        		default:
		    					break;
		    			}  //end move pat
		    					
	 	    			// The third argument is twice the destination picture width, e.g. picSx
	 	    			// 150 gives 300, where the forward path uses 1.5 times the source width.
	 	    			subBack[cnt] = new toBack04(
	    					now.sub[n].pic,
	    					p.pic,
	    					p.pic.picSx*2,
	    					p.getMspotX(backNum),
	    					p.getMspotY(backNum),
	    					false,
	    					1,
	    					mpat,
	    					work[cnt]);
	    			// setBackChange reads linkSubNum to pick the sub box that receives the back
	    			// screen's image.
	    			subBack[cnt].linkSubNum=now.sub[n].getMback(backNum);
	    			cnt++;
					}
				}
			}
		}		
	}

	/*****************************************
	バックのmoveにデータを登録。サブボタンの移動set
	*****************************************/
	public void	backSet(int s){
		// Sub moves are built only after super.backSet(s) has run.
		super.backSet(s);
		setSubBackMove();
	}

	/*添付画像セット*/
	public void setBackChange(int s){
		int a,b,nn;
		a=b=nn=-1;
		// The main box's final image, move value and end window come from BackMove's Back side and
		// are handed to now in one call.
		a = BackMove.Back.getWinImgPx();
	    b = BackMove.Back.getMove();
	    Rectangle aaa = new Rectangle(	BackMove.Back.winStartX,
	    								BackMove.Back.winStartY,
	    								BackMove.Back.winSizeX,
	    								BackMove.Back.winSizeY);
		now.setBackChange(s,a,b,aaa);

		if (subBackCnt>0) {
			for(int n=0;n < subBackCnt;n++){
				nn = subBack[n].linkSubNum;

				// Image and move value come from the back screen's sub box, but position and size
				// come from the animation's end window; the box then returns to small form with
				// openFlag cleared.
				a = back.sub[nn].pic.getWinImgPx();
				b = back.sub[nn].pic.getMove();
				now.sub[nn].pic.imgBoxChange(a);
				now.sub[nn].pic.setMv(b);
				now.sub[nn].pic.dispSet(
					subBack[n].Back.winStartX,
					subBack[n].Back.winStartY,
					subBack[n].Back.winSizeX,
					subBack[n].Back.winSizeY);
				now.sub[nn].bigToSmallSet();
				now.sub[nn].openFlag = false;
			}
		}
	}


	public void toBackMove(){
	   BackMove.move();
	   subBackMove();
	}
	public void subBackMove() {
		subBackFlag = true;
		// Unlike subNextMove, each animation is stepped before its finish test, so the flag can
		// turn true on the same call in which the last one ends.
		for(int n=0;n < subBackCnt;n++){
			subBack[n].move();
			if(subBack[n].moveFinish==false){
				subBackFlag=false;
			}
		}
	}
	public boolean checkBack(){
	    // Same rule as checkNext: true while the main move or any sub back move still runs.
	    if(BackMove.moveFinish & subBackFlag)   return false;   //end set
	    else                    return true;
	}
	public void resetBackWin(){
		now.resetBackWin();
	}
	
	/**********************
	*画像表示
	**********************/
	public void  BackMoveDisp(Graphics g){
	    BackMove.display(g);
	    
	  //サブから表示
	    for(int n=0;n < subBackCnt;n++){
	    	subBack[n].display(g);
	    }
	    
	}
	
	//自動遷移関係
	private final int SPLEN = 12;
	/**
	 * Column indexes into a spotDat row; getAutoPnt reads SP_NUM, while getAutoNum and
	 * subToMoveCheck read columns 0 and 2 by number.
	 */
	private final int SP_NUM = 0;	//NUM
	private final int SP_PAT = 1;	//パターン
	private final int SP_SUB = 2;	//サブバーから移動
	
	private final int SP_PX = 3;	//シーン移動
	private final int SP_PY = 4;
	private final int SP_SX = 5;	//初期座標x
	private final int SP_SY = 6;	//初期座標y
	
	private final int SP_NX = 7;	//移動終了座標
	private final int SP_NY = 8;
	private final int SP_DISP = 9;	//画像移動後の表示方法	
	private final int SP_SGN = 10;	//UPDOWN 自動移動
	private final int SP_MARK = 11;
	
	//自動処理のフラグセット
	//自動ボタン処理
	private int autoFB = 0;			//自動処理のタイプ
	/**
	 * autoFB selects the auto mode read by getAutoPnt, getAutoNum and autoStopCheck: 1 works on
	 * spot rows, 2 on spotBase[1], and any other value on neither.
	 */
	public boolean autoFlag = false;	//リセット用フラグ			
	private boolean autoMoving = false;	//自動移動
	
	/**********************
	*自動遷移  NEXT Disp 1
	*				  BACK 2
	**********************/
	public int getAutoPnt() {
		retInt = -1;
		// Mode 1 returns the last of the three spot rows with a nonnegative number, since later
		// matches overwrite earlier ones: numbers {4, -1, 7} give 2, all negative give -1. Mode 2
		// returns spotBase[1]; other modes return -1.
		if(autoFB == 1) {
			for(int n=0;n<SPTMAX;n++) {
				if(now.main.spotDat[n][SP_NUM]>=0){
					retInt = n;
				}
			}
		}else if(autoFB == 2){
			retInt = now.main.spotBase[1];
		}
		
		return retInt;
	}
	/**********************
	*自動遷移  NEXT Disp 1
	*				  BACK 2
	**********************/
	public int getAutoNum(int p) {
		retInt = -1;
		if(autoFB == 1) {
			// Mode 1 returns column 0 of spot row p, so p must be a valid row index.
			retInt = now.main.spotDat[p][0];
		}else if(autoFB == 2){
			retInt = now.main.spotBase[1];
		}
		return retInt;
	}
	
	public void setAutoSgn(int sgn) {
		this.autoSgn = sgn;
		now.main.setAutoSgn(sgn);
	}
	
	public void changeAuto() {
		// -1 becomes 0 and any other value becomes -1, then the main box gets the new value.
		if(autoSgn==-1)autoSgn = 0;
		else autoSgn = -1;
		now.main.setAutoSgn(autoSgn);
	}
	
	public boolean autoStopCheck() {
		boolean ret = (false);
		// True only when an auto mode is set, the main box's autoCheck passes and getAutoPnt finds
		// a target.
		if((autoFB!=0)&&(now.main.autoCheck())){
			//autostop and pointChek
			if(getAutoPnt()>=0) {
				ret = true;
			}
		}
		return ret;
	}
	public void autoStart() {
		// Auto movement turns on only when autoSgn is exactly 0.
		if (autoSgn == 0) {
			autoMoving = true;
		}else autoMoving = false;
	}
	public boolean getAutoMove() {
		return autoMoving;
	}
	public void setAutoMove(boolean f) {
		autoMoving = f;
	}
	
	public void setAutoFB(int fb) {
		autoFB = fb;
	}
	public int getAutoFB() {
		return this.autoFB;
	}

	public boolean mainAreaCheck(int x,int y){
		boolean newBuf = (false);		
		// Any status above 7 counts as inside: 8 gives true, 7 gives false.
		if(now.getStatus(x,y)>7) {
			newBuf = true;
		}
		
		return newBuf;
	}
	
	public boolean bigSubArea(int x,int y) {
		boolean newBuf;		
		newBuf = now.main.winRect.contains(x,y);		
		return newBuf;
	}
	
	public int subToMoveCheck(int point) {
		int newBuf ;		
		// Column 2 is the one named SP_SUB above.
		newBuf = now.main.spotDat[point][2];	//スポット座標		
		return newBuf;
	}
	
	public int getSubSgn(int point) {
		return now.getSubSgn(point);
	}
	
	public void setSubClickChange(){
		now.setSubClickChange();
	}
	public void setSubClickChangeMode(int p) {
		now.setSubClickChangeMode(p);
	}
	public void resetSubClickChange(){
		//==========================================
		//リセット
		//リンク移動前・・・・・・・・・・・・・・・・・・・・・・・/
		now.resetSubClickChange();
		//リンク移動前リセット・・・・・・・・・・・・・・・・・・・/
		mainLinkFlag = false;
	}
	
	//リンク追加時、 更新時のFLASHチェック
	
	public void imageFlushMain(int mainNum,int n){
		//リンク（BIG)のメイン情報のフラッシュ
		if(dd.dp[mainNum].dm.mainImg!=null){
	    	// Each image is flushed and its reference set to null, so a repeat call skips it
	    	// through the null checks; animation frames are visited only when aniFlag is set, up
	    	// to aniImgCnt.
	    	dd.dp[mainNum].dm.mainImg.flush();
	    	dd.dp[mainNum].dm.mainImg=null;
	    }
	    
		if(dd.dp[mainNum].dm.aniFlag){
	    	for(int p=0;p < dd.dp[mainNum].dm.aniImgCnt;p++){
	    		if(dd.dp[mainNum].dm.aniImg[p]!=null){
	    	    	dd.dp[mainNum].dm.aniImg[p].flush();
	    	    	dd.dp[mainNum].dm.aniImg[p]=null;
	    		}
	    	}
		}
		//サブ
		for(int q=0;q < dd.dp[mainNum].subMax;q++){
			// Every sub box of the page, up to its subMax, is handled the same way as the main
			// box.
			if(dd.dp[mainNum].ds[q].subImg!=null){
		    	dd.dp[mainNum].ds[q].subImg.flush();
		    	dd.dp[mainNum].ds[q].subImg=null;
		    }
		    
			if(dd.dp[mainNum].ds[q].aniFlag){
		    	for(int r=0;r < dd.dp[mainNum].ds[q].aniImgCnt;r++){
		    		if(dd.dp[mainNum].ds[q].aniImg[r]!=null){
		    	    	dd.dp[mainNum].ds[q].aniImg[r].flush();
		    	    	dd.dp[mainNum].ds[q].aniImg[r]=null;
		    		}
		    	}
			}
		}
	}
	
	
	public void startInit(){
		//初期化時の処理
		subNextCnt= -1;
		// Counts of -1 make every sub animation loop skip; with subNextFlag true, checkNext
		// depends on NextMove alone, and nextFlag and nextReady start cleared.
		subBackCnt = -1;
		subNextFlag =true;
		subBackFlag = false;
		nextFlag = false;
		nextReady = false;
	}
	
	public int getMainLink(){
		return now.getMainLink();
	}
	
	public void audioStop() {
		// Each box's audio is closed before it is disposed.
		now.main.auClose();
		now.main.auDispose();
		for(int q=0;q < now.subMax;q++){
			now.sub[q].auClose();
			now.sub[q].auDispose();
		}		
	}
	
	public void setMainClickChange(int mainNum,int spot)
	{
		// Column 2 of the first three mainClick rows of every sub box of page mainNum is reset to
		// -1 before the current screen records the new spot; setSubNextMove later writes source
		// indexes there.
		for (int n=0;n<dd.dp[mainNum].subMax;n++)
		{
			for(int p=0;p<3;p++)
				dd.dp[mainNum].ds[n].mainClick[p][2] = -1;
		}
		
		now.setMainClickChange(spot);
	}
	
	public void lineFlagReset(){
		now.lineFlagReset();
	}
	
	public void setMainMove(int mainNum)
	{
		// Passes the main window's current size and the x and y of page mainNum's picReg.
		now.main.pic.moveSet(
				now.main.pic.winSizeX,
				now.main.pic.winSizeY,
				dd.dp[mainNum].dm.picReg[0],
				dd.dp[mainNum].dm.picReg[1]);
	}
	
	public void resetChipSgn()
	{
		now.resetChipSgn();
	}
	
	public void openCloseFlush()
	{
		now.openCloseFlush();
	}
	
	public void setOpening()
	{
		now.setOpening();
	}
	
	public void setSubAutoBig()
	{
		now.setSubAutoBig();
	}
	
    public void nextNonInit()
    {
    	// Replaces the move object with one built by its no-argument constructor; the two methods
    	// below do the same for the back move and the screen.
    	NextMove = new toNext04();
    }
	public void backNonInit()
	{
		BackMove = new toBack04();
	}
	
	public void nowNonInit()
	{
		now = new screenBox091();
	}
	
	public void setNoMap(boolean f)
	{
		now.setNoMap(f);
	}
	
	public void mainMovDisp(Graphics g)
	{
		now.main.movDisplay(g);
	}
	
	public void resetClickSub(){
		now.resetClickSub();
	}
	
	public void setSubToMain(int backNavi , picGroup aaa ,int nextNavi ){
		now.setSubToMain(backNavi,aaa,nextNavi );
	}
	
	public picGroup getSubPic(){
		return now.main.pic;
	}
	public void setSubPic(picGroup p){
		// The stored picture is later passed to now by resetClickSubPic and released by
		// subToMainPicFlush, which flushes it once and clears the field.
		this.subToMainPic = p;
	}
	public void subToMainPicFlush(){
		if(subToMainPic!= null){
			subToMainPic.picFlush();
			subToMainPic = null;
		}
	}
	
	public int getBaseNum(){
		return now.getBaseNum();
	}
	
	public void subToMainNextSet(){
	    //リンクフラグ書き換え
		if(now.main.subToMain[0]>=0){
			// Only when the main box has a sub-to-main link, shown by a nonnegative subToMain[0],
			// is nextReady set and the link change applied.
			nextReady = true;
			now.subToMainNextSet();
		}
	}

	public int getSubNextNum(){
		return 	now.getSubNextNum();
	}
	
	public void resetSubToMain(){
		now.resetSubToMain();
	}
	
	public void setSubToMainChange(int mainNum){
	    int s;
		if(dd.dp[mainNum].dm.subToMain[0]>=0){
		    //リンク:移動する
	    	s = dd.dp[mainNum].dm.subToMain[1];
		    // subToMain[1] gives the index of the sub box on page mainNum that is flagged for a
		    // click change.
		    dd.dp[mainNum].ds[s].subClickChange = true;
		}
	}
	
	public void resetClickSubPic() {
		now.resetClickSubPic(subToMainPic);
	}
	
	public void nowPicFlush() {
		now.nowPicFlush();
	}
	

	public void setMsgFlag(){
		now.setMsgFlag();
	}
	public void resetMsgFlag() {
		now.resetMsgFlag();
	}
	
	public boolean testCheck() {
		return now.testCheck();
	}
	
}
