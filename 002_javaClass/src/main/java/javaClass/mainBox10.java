/*
 * Runs one panorama panel built from a dataMain02 record: a picGroup background with spots, a
 * btnClick360 button group, optional message screens, an optional AudioClip and optional frame
 * animation stepped by a Swing Timer. The data constructor takes dm's arrays by reference and
 * wires these parts, so later writes such as resetSubToMain reach dm itself. openSet seeds the
 * opening motion that repeated openMove calls step, and closeSet and closeMove do the same for
 * closing. move() then advances sound, animation, scrolling and messages, and display(g) paints
 * them. The timer only changes aniNumber; move() turns that index into the shown image.
 */
package javaClass;

import java.applet.AudioClip;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.Timer;

public class mainBox10 {
	stopCheck myCheck = new stopCheck();
	public picGroup pic;
	// アニメーション
	public int aniSgn,aniMax,aniWait,aniPat;
	public BufferedImage [] aniImg;
	private aniMove aniNext;
	private int [] aniNum;
	// 自動送り
	public int auto = -1;
    // マウスドラッグフラグ
    public boolean mvFlag = true;
    
    // メッセージ
    private loadMsg ldMsg;
    public int msgSgn = -1;
    private int msgMax;
    private msgScn [] msg;
    
    // 音楽
	AudioClip ac;
	public int auSgn,auPat;
	// 音楽再生制御
    private boolean auPlayFlag = false;

	private int aniNumMax;
	public int testFlag,testFlag1,testFlag2,testFlag3,testFlag4;
	public String testStr;
	// spotBase[]
    public int [] spotBase;
    // spotDat[][]
    public int [][] spotDat;

    public btnClick360 btn;
    private int loadX,loadY;
	public int linePat;
    private int btnX,btnY;
    private boolean bkBtn,sptBtn;
    // ボタンの位置
    private Rectangle fwd,back,end;
    // スポットのオンオフ制御
    private boolean spotShow = false;
    // pic.picMove()を行う範囲の制御
    public Rectangle winRect;
    // csrCheck()の返値
    private boolean retBoolean;
    // ＳＰＯＴの最大数
    private int spotMax;
    // 呼び出しマップ
    public int [][] mainClick;
    // マップ
    private boolean mapSgn = true;
    // ボタンの読み込みデータ
    private BufferedImage [] imgBtn;
    // ボタンのオンオフ
	int autoSgn;
	// バックの動き
    public int backX = 0;
    // ＳＰＯＴ時のサイズ
    final int SPTMAX = 3;
    // ボタン表示・非表示の制御
    private boolean btnNon = true;
	// スポットデータ
    private final int SPLEN = 12;
    /**
     * Column positions 0 to 11 inside one spot record, matching SPLEN of 12 entries per record.
     */
    private final int SP_NUM  = 0;
    private final int SP_PAT  = 1;
    private final int SP_SUB  = 2;
    private final int SP_PX   = 3;
    private final int SP_PY   = 4;
    private final int SP_SX   = 5;
    private final int SP_SY   = 6;
    private final int SP_NX   = 7;
    private final int SP_NY   = 8;
    private final int SP_DISP = 9;
    private final int SP_SGN  = 10;
    private final int SP_MARK = 11;
    /**
     * Holds the same array as dm.subToMain, so resetSubToMain writes -1 into the data record too.
     */
    public int [] subToMain;		// メインＳＰＯＴ、サブＳＰＯＴクリック済チェック
    public boolean msgFlag = false;
    // アニメーションスタートフラグ
    private boolean aniStartFlag = true;
    /**
     * -1 means the timer has not ticked yet, and move() then shows the image at aniNum[0]; from
     * the first tick on it is a frame index below aniNumMax.
     */
    private int aniNumber = -1;
    private Timer aniTime;
    /**
     * Milliseconds per wait unit: aniWait 4 gives a 200 ms delay between frames.
     */
    private final int ANI_TIME = 50;
    // アニメーション終了チェック
    private boolean aniFinish = false;
    
    public dataMain02 dm;
    /**
     * コンストラクタ
     */
    public mainBox10() {
    	// Builds default parts only; spotBase, spotDat, winRect and the animation timer stay
    	// unset, so methods that read them need the data constructor.
    	pic = new picGroup();
    	aniNext = new aniMove();
    	msg = new msgScn[1];
    	msg[0] = new msgScn();
    	btn = new btnClick360();
    }

    /**
     * コンストラクタ
     * @param dm
     * @param imgBtn
     * @param autoSgn
     * @param rectangle
     */
    public mainBox10(dataMain02 dm,BufferedImage [] imgBtn,int autoSgn,Rectangle rectangle){
    	// The spot, click and result arrays are shared with dm, not copied.
    	this.spotBase = dm.spotBase;
        this.spotDat = dm.spotDat;
        this.spotMax = dm.spotDat.length;
        this.backX = dm.backX;
        this.dm = dm;
        this.mainClick = dm.mainClick;
        this.imgBtn = imgBtn;
        this.autoSgn = autoSgn;
        this.subToMain = dm.subToMain;
        // pic(picGroup)に渡す領域
        winRect = new Rectangle(dm.picReg[0],dm.picReg[1],dm.picReg[2],dm.picReg[3]);
        
        // バックイメージ
        pic = new picGroup(
        	winRect,
        	dm.name,
        	dm.mainImg,				// メインのバックイメージのデータ
        	spotBase[3],			// 開始座標のＸの絶対値
        	spotBase[4],			// 開始座標のＹの絶対値
        	dm.picReg[4],			// リピート処理
        	dm.picReg[5],			// Ｘの移動速度の設定
        	spotDat,
        	spotMax,
        	rectangle,
        	dm.chipMsg
        );
        // アニメーション設定
        aniSgn = dm.mMemo[0];
        // 音楽
        this.auSgn = dm.mMemo[1];
        // メッセージ
        this.msgSgn = dm.mMemo[2];
        // ＬＩＮＥのサイン
        this.linePat = dm.mMemo[6];
        // フロントレスのスポットの自動制御を受け取る
        this.auto = dm.mMemo[7];
        // ボタンの設定
        if(spotBase[1] >=0){
            // A negative spotBase[1] means no back button; bkNonBtn applies the same rule later.
            bkBtn = true;
        }else{
            bkBtn = false;
        }
        // Read only after pic exists, because this setting comes from the picGroup built above.
        sptBtn = pic.getSptBtn();
    	// ＬＩＮＥのサインによってボタンの位置の変更
    	if((linePat == 0)||(linePat == 1)){	// リニアのとき
            // Line patterns 0 to 3 put the button group on the window's top edge, 62 px left of
            // its right edge: winStartX 0 and winSizeX 640 give x 578.
            btn = new btnClick360(imgBtn,
            		pic.winStartX + pic.winSizeX -62,		// Ｘ
            		pic.winStartY,							// Ｙ
            		bkBtn,				// 戻るボタン
            		sptBtn,				// ＳＰＯＴ
            		backX,				// フロントレス
           			pic.picSx,			// バックイメージのＸのサイズ
           			pic.winSizeX,		// ウィンドウのＸのサイズ
           			pic.mode,			// ボタンのモード
           			autoSgn				// ボタンの非表示
            	);
    	}else if((linePat == 2)||(linePat == 3)){	// ツイストのとき
            btn = new btnClick360(imgBtn,
            		pic.winStartX + pic.winSizeX -62,		// Ｘ
            		pic.winStartY,							// Ｙ
            		bkBtn,				// 戻るボタン
            		sptBtn,				// ＳＰＯＴ
            		backX,				// フロントレス
           			pic.picSx,			// バックイメージのＸのサイズ
           			pic.winSizeX,		// ウィンドウのＸのサイズ
           			pic.mode,			// ボタンのモード
           			autoSgn				// ボタンの非表示
            	);
    	}else{
    		// Any other pattern centres the group near the bottom: winSizeX 640 at winStartX 0
    		// gives x 290, and y sits 15 px above the window's bottom edge.
    		btn = new btnClick360(imgBtn,
                	pic.winStartX + pic.winSizeX / 2 -30,	// ボタン群の位置の設定
                	pic.winStartY + pic.winSizeY - 15,
                	bkBtn,				// 戻るボタン
                	sptBtn,				// ＳＰＯＴ
                	backX,				// フロントレス
                	pic.picSx,			// バックイメージのＸのサイズ
                	pic.winSizeX,		// ウィンドウのＸのサイズ
                	pic.mode,			// ボタンのモード
                	autoSgn				// ボタンの非表示
        	);
    	}
        
        loadX = pic.winStartX;
        loadY = pic.winStartY;
        // The loading message is anchored at the window's top-left corner.
        ldMsg = new loadMsg(loadX,loadY);

        // Taken from the button group built just above.
        back = btn.back;
        end = btn.end;

        // Needs spotBase and spotDat already assigned, since autoCount reads the first three
        // spotDat rows.
        btnNonCheck();
        
        // Sound is set up only for a positive mMemo[1]; auPat then chooses loop (0) or single play
        // (1) in move().
        if(auSgn > 0){
        	auPat = dm.snd[0];
			ac = dm.ac;
        }
        // メッセージ表示設定
        if(msgSgn > 0){
        	// One msgScn per entry, so dm.msg and dm.msgStr need at least mMemo[2] entries each.
        	msgMax = dm.mMemo[2];
        	msg = new msgScn[msgMax];
        	for(int i = 0;i < msgMax;i++){
           		msg[i] = new msgScn(dm.msg[i],dm.msgStr[i]);
        	}
        }
        // アニメーションパターンを設定
        if(aniSgn > 0){
        	// dm.ani holds, in order, the pattern (0 loops, other values stop on the last frame),
        	// aniMax, the frame count and the wait units.
        	aniPat = dm.ani[0];
        	aniMax = dm.ani[1];
        	// 最大アニメーション数
        	aniNumMax = dm.ani[2];
        	// アニメーションウェイトの設定
        	aniWait = dm.ani[3];
        	// アニメーションイメージの取得
        	aniImg = dm.aniImg;
        	// アニメーション取出しデータの取得
        	aniNum = dm.aniNum;
        	
        	aniMoveTimer amt = new aniMoveTimer();
            // Not started here: the first move() call starts it.
            aniTime = new Timer(1, amt);
            aniTime.setDelay(aniWait * ANI_TIME);
            aniStartFlag = true;
        }
    }

    /**
     * マップを非表示にする
     * @param mapSgn
     */
    public void setMapSgn(boolean mapSgn){
    	this.mapSgn = mapSgn;
    	// false rebuilds the buttons 23 px left of the window centre instead of 30, and display
    	// then draws them with displayNoMap; true keeps the current group.
    	if(mapSgn == false){
        	btn = new btnClick360(imgBtn,
              	pic.winStartX + pic.winSizeX / 2 - 23,	// ボタン群の位置の設定
              	pic.winStartY + pic.winSizeY - 15,
              	bkBtn,				// 戻るボタン
              	sptBtn,				// ＳＰＯＴ
              	backX,				// フロントレス
              	pic.picSx,			// バックイメージのＸのサイズ
              	pic.winSizeX,		// ウィンドウのＸのサイズ
              	pic.mode,			// ボタンのモード
              	autoSgn				// ボタンの非表示
      	);
    	}
    }

    /**
     * 画像の移動
     */
    public void move(){
    	// 音楽再生
        if(auSgn >0){
            // auPlayFlag limits playback to the first move() call; an auPat other than 0 or 1
            // marks it played without sound.
            if(!auPlayFlag){
    			if(auPat == 0){
    				ac.loop();
    			}else if(auPat == 1){
    				ac.play();
    			}
            	auPlayFlag = true;
            }
		}
        // アニメーションスタートタイマー
        if((aniSgn > 0)&&(aniStartFlag == true)){
            // アニメーション
            aniNumber = -1;
            // Clearing aniStartFlag keeps later calls from restarting the timer; aniTimeOff and
            // aniTimerestart control it afterwards.
            aniTime.start();
            aniStartFlag = false;
        }
        
        // Without animation the background scrolls through picMove; with animation only the spots
        // move, and the background image is swapped per frame.
        if(aniSgn <= 0){
            pic.picMove();
            setBtnDisp();
        }else{
            // スポットのアニメーション
        	pic.spotMove();
            // アニメーション
            if(aniNumber < 0){
            	// aniNum maps frame positions to aniImg indexes; before the first tick, frame 0 is
            	// shown.
            	pic.setImage(aniImg[aniNum[0]]);
            }else if(aniNumber < aniNumMax){
            	pic.setImage(aniImg[aniNum[aniNumber]]);
            }
            setBtnDisp();
        }

    	// メッセージ
    	if(msgSgn > 0){
    		// Each message screen advances once per move() call.
    		for(int i = 0;i<msgMax;i++){
    			msg[i].move();
    		}
    	}
    }

    private void setBtnDisp(){
        // ボタンの非表示じゃない時
        if(btnNon == false){
            // When btnNon is true, setNonBtn hides every button; otherwise btn gets pic's current
            // getWinImgPx value and spot state.
            btn.setBtnDisp(pic.getWinImgPx(),pic.getSpotSgn());
        }else{
            btn.setNonBtn();
        }
    }

    private void btnNonCheck(){
        // ＳＰＯＴが一つの時のボタン非表示
        if((spotBase[1] < 0)&&(autoCount() == 0)){
            btnNon = true;
        }else{
            btnNon = false;
        }
    }
    /**
     * マウスの座標からスポットのチェック
     * @param mx
     * @param my
     * @return
     */
    public int spotNumCheck(int mx,int my){
        return pic.spotNumCheck(mx,my);
    }

    /**
     * パネルの読み込み確認
     * @param snum
     * @return
     */
    public int getSpotAddress(int snum){
        return pic.getSpotAddress(snum);
    }
    /**
     * メッセージフラグのセット
     */
    public void setMsgFlag(){
    	msgFlag = true;
    }
    /**
     * メッセージフラグのリセット
     */
    public void resetMsgFlag(){
    	msgFlag = false;
    }

    /**
     * 表示
     * @param g
     */
    public void display(Graphics g){
    	// The background is painted first, then buttons, then spots and chips. Messages come last,
    	// so they sit on top, and they also need setMsgFlag.
    	pic.display(g);
        if(mapSgn == true){
        	btn.display(g);
        }else{
        	btn.displayNoMap(g);
        }
        if(spotShow == true){
            pic.spotDisp(g);
        	pic.chipDisp(g);
        }
        // メッセージ表示
        if((msgSgn > 0)&&(msgFlag == true)){
    		for(int i = 0;i<msgMax;i++){
    			msg[i].display(g);
    		}
    	}
    }
    /**
     * 
     * @param g
     */
    public void loadMsgDisp(Graphics g){
        ldMsg.display(g);
    }
    /**
     * 
     * @param wStartX
     * @param wStartY
     */
    public void openSet(int wStartX,int wStartY){
    	// Spots stay hidden while the panel opens from the given start point toward its own window
    	// position and size.
    	spotShow = false;
        pic.openSet(
            wStartX,wStartY,
            pic.winStartX,pic.winStartY,
            pic.winSizeX,pic.winSizeY);
    }
    /**
     * 
     * @return
     */
    public int openMove(){
        // Speeds up as the panel opens: one step always, two more once winSx passes a quarter of
        // winSizeX, and three more past half. Each test uses winSx after the earlier steps. With
        // winSizeX 640, winSx 200 gives 3 steps and 400 gives 6. The returned moveFlag is pic's,
        // for the caller to poll.
        pic.openCloseMove0();
        if(pic.winSx > pic.winSizeX / 4){
        	pic.openCloseMove0();
        	pic.openCloseMove0();
        }	// パネルを開ける
        if(pic.winSx > pic.winSizeX / 2){
            pic.openCloseMove0();pic.openCloseMove0();pic.openCloseMove0();
        }	// パネルを開ける
        return pic.moveFlag;
    }
    /**
     * 
     * @param wStartX
     * @param wStartY
     */
    public void closeSet(int wStartX,int wStartY){
    	spotShow = false;
        pic.closeSet(wStartX,wStartY);
    }
    /**
     * 
     * @return
     */
    public int closeMove(){
        // One position step and one size step per call, unlike the accelerating openMove.
        pic.openCloseMove();
        pic.sizeOpenCloseMove();
        return pic.moveFlag;
    }
    /**
     * 
     * @param g
     */
    public void movDisplay(Graphics g){
    	// Draws only the background, with spots turned off, for use during motion.
    	spotShow = false;
        pic.display(g);
    }
    
    public void auClose(){
		if(auSgn > 0){
			if(ac != null){
				// Stopping and clearing ac makes a repeat call do nothing.
				ac.stop();
				ac = null;
			}
		}
    }
    
    public void auDispose(){
		if(auSgn > 0){
			if(ac != null){
				ac.stop();
				ac = null;
			}
		}
        // The timer exists only when aniSgn is positive, hence the guard.
        if(aniSgn > 0){
    		aniTime.stop();
        }
    }

    public void msgOff(){
    	// A negative msgSgn turns off both message movement and message painting.
    	msgSgn = -1;
    }
    
    public void setMainShow(boolean flag){
    	spotShow = flag;
    	// Spot display and the button group's show flag are switched together.
    	btn.btnShow = flag;
    }
    
    public int getBtnNum(int mx,int my){
    	return btn.btnCheck(mx,my);
    }
    /**
     * パネルからスポットへ移行するための戒告
     * @return
     */
    public boolean csrCheck(){
        // True when pic.mode is 2 or the background is wider than the window, such as picSx 1280
        // in a 640-wide window.
        if((pic.mode == 2)||(pic.winSizeX < pic.picSx)){
            retBoolean = true; 
        }else{
            retBoolean = false;
        }
        return retBoolean;
    }
    
    /**
     * ドラッグセット
     * @param startX
     */
    public void setDrag(int startX) {
        pic.setDrag(startX);
    }

    /**
     * ドラッグリセット
     * @param startX
     */
    public void resetDrag(int startX) {
        pic.resetDrag(startX);
    }
    
    /**
     * フラグをセットする
     * @param sgn
     */
    public void setDragFlag(boolean sgn){
    	pic.setDragFlag(sgn);
    }
    /**
     * ドラッグ移動
     * @param endX
     * @param endY
     */
    public void dragMove(int endX,int endY){
    	// The drag flag is raised before each drag step, so callers need not call setDragFlag
    	// first.
    	pic.setDragFlag(true);
    	pic.dragMove(endX,endY);
    }
    /**
     * ボタンの表示セット
     * @param bmSgn
     */
    public void setAutoSgn(int bmSgn){
    	btn.autoSgn = bmSgn;
    }
    /**
     * ＳＰＯＴの状態の検察
     * @return
     */
    public boolean autoCheck(){
    	boolean flag = false;
    	// True only when auto or btn.autoSgn is 0, exactly one of the first three spots is set,
    	// and there is no animation.
    	if(((auto == 0)||(btn.autoSgn == 0))&&(autoCount() == 1)&&(aniSgn <= 0)){
    		flag = true;
    	}
    	return flag;
    }

    /**
     * ＳＰＯＴのカウント
     * @return
     */
    public int autoCount(){
    	int count = 0;
    	// Only rows 0 to 2 are checked, so spotDat needs at least three rows. A row counts when
    	// its column 0 is not negative: first-column values 4, -1, -1 give 1.
    	for(int i=0;i<3;i++){
    		if(spotDat[i][0] >= 0){
    			count++;
    		}
    	}
    	return count;
    }

    public void bkNonBtn(){
        // Recomputes bkBtn from spotBase with the constructor's rule and pushes it to btn.
        if(spotBase[1] < 0){
            bkBtn = false;
        }else{
            bkBtn = true;
        }
		btn.setBkNonBtn(bkBtn);
    }

    /**
     * 
     * @param lp
     */
    public void nextMoveSet(Point lp){
    	// The target window size is the current one; only the position comes from lp.
    	pic.moveSet(pic.winSizeX, pic.winSizeY, lp.x, lp.y);
    }

    /**
     * 
     * @param tr
     */
    public void setBtnReady(boolean tr){
    	btn.ready = tr;
    }
    
    /**
     * スポットリセット
     */
    public void spotShowFinish(){
    	pic.resetSpotBtn();
    }
    /**
     * リセットリザルトカウント
     */
    public void resetSubToMain(){
    	for(int i=0;i<subToMain.length;i++){
    		subToMain[i] = -1;
    	}
    }
    /**
     * アニメーションタイマー停止
     */
    public void aniTimeOff(){
        if(aniSgn > 0){
        	aniTime.stop();
        }
    }
    /**
     * アニメーションタイマー再スタート
     */
    public void aniTimerestart(){
        // A one-shot animation that has reached its last frame is not restarted.
        if((aniSgn > 0)&&(aniFinish == false)){
        	aniTime.restart();
        }
    }
	/**
     * アニメーション移動用タイマー
     *
     */
    class aniMoveTimer implements ActionListener {
        /**
         * Resets the shared frame index, so the first tick after creation lands on frame 0.
         */
        public aniMoveTimer(){
            aniNumber = -1;
        }

        /**
         * Steps the frame: -1 goes to 0, then each tick adds 1. At aniNumMax, pattern 0 wraps to
         * 0, while other patterns hold the last frame and set aniFinish. With aniNumMax 4 and
         * pattern 1, the sequence is 0, 1, 2, 3, 3, 3.
         */
        public void actionPerformed(ActionEvent e) {
            if(aniNumber >= 0){
                aniNumber++;
                if(aniNumber >= aniNumMax){
                	if(aniPat == 0){
                        aniNumber = 0;
                	}else{
                        aniNumber = aniNumMax - 1;
                        aniFinish = true;
                	}
                }
            }else{
                aniNumber = 0;
            }
        }
    }
}
