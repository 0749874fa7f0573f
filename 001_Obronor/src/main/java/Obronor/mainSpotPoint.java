package Obronor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Keeps up to SPTMAX spots over the picture and the display window `win` they sit in. A spot is
 * drawn and hit-tested only while its sgn is true.
 */
public class mainSpotPoint{
	
/**
スポット管理クラス
------------------------------------------------
◆メンバ変数
	mode ---------表示方式
	winInMove ----true:ウィンドウ移動可
	btnSgn[]------マウスがボタンを押したときの判定
	pageStart ----起動時の画像表示用
	pic ----------boxImage01クラス
	spot[] -------spotClassクラス
	sndName-------スポット同調再生用スポット音
	win ----------画像中の表示範囲情報を保持
	showWin-------winBoxShowクラス
	stopX---------setImgBoxに渡すX座標
	pgCom---------pageComのインスタンス
	cntData-------cntDataCheckのインスタンス
	myCheck ------stopCheck.javaインスタンス
	SPOT_MIN -----画像端とスポットとの調整
	SPTMAX -------スポット数
	//固定
	winBTN ---------btnSgn要素0:window
	spotBTN --------btnSgn要素1:spot
	memoBTN --------btnSgn要素2:memo
	areaBTN --------btnSgn要素3:area

◆メソッド
	mainSpotPoint       コンストラクタ
	changeModeX         mode 0の場合のみ、stopXを変更する
	setSpotSgn          第1引数のspotのsgnに第2引数をセット
	setAllSpotRect      表示中の全spotのspotRect計算
	setSpotRect         第1引数番号のspotClassのspotRect計算
	setSpotMark         spotのマーク表示を判断する
	newSpot             新規にspotを作成する
	newSpotRect
	winWithSpot
	spotDisp            スポットイメージを表示させる
	mouseSpot,msSpotFill,msSpotR,msSpotL,msSpotUP,msSpotDN
	spotUpCheck,spotDnCheck,spotRightCheck,spotLeftCheck--スポットとウィンドウとの関係調整
	setWinRect,winDisplay,msWinFill,msWinSizeR,msWinSizeL,msWinRect
*/
	stopCheck myCheck=new stopCheck();
	protected final int SPTMAX=3;
		//マウスのクリックボタン処理チェック
	public boolean pageStart = false;
	/**
	 * Six flags, of which only indices 0 to 3 are named below.
	 */
	public boolean btnSgn[]={false,false,false,false,false,false};
	protected final int winBTN=0;
	protected final int spotBTN=1;
	protected final int memoBTN=2;
	protected final int areaBTN=3;
			
	protected spotClass[]spot=new spotClass[SPTMAX];
	protected boxImage01 pic;
	
	public boolean winInMove = true;
	public String sndName;//同調再生用スポット音
	protected int mode = 0;
	protected int picSx;
	protected int picSy;
	public winBoxShow showWin = new winBoxShow();
	public int stopX = 0 ;
	public pageCom pgCom;
	/**
	 * Starts at -1 as "not set yet". Rectangle.contains is false for a negative width or height,
	 * so the mouse lookups return -1 until the window size is set.
	 */
	public Rectangle win = new Rectangle(-1,-1,-1,-1);
	
	private final int SPOT_MIN = 8;
	
	public cntDataCheck cntData = new cntDataCheck();
	
 
	protected int testFlag=0;
	protected int testFlag1=0;
	protected int testFlag2=0;
	protected int testFlag3=0;

/**============================================================================================*/	
/**
 * mainSpotPointクラスの初期化を行う
 * 画像上のspot管理用クラス(spotClass)を作成する
 * @param pgCom  pageComのインスタンス
 */
public mainSpotPoint(pageCom pgCom){
	
		this.pgCom = pgCom;
		for(int i=0;i<SPTMAX;i++){
			spot[i] = new spotClass();
			spot[i].nextNum = -1;
			spot[i].pat = 0;
			spot[i].mark = 0;
		}//end for
		// nextNum was just set to -1 above, so this loop always leaves every sgn false. All spots
		// start hidden until newSpot or setSpotSgn turns them on.
		for(int j=0;j<SPTMAX;j++){
			if(spot[j].nextNum >= 0)
				spot[j].sgn = true;
			else
				spot[j].sgn = false;
		}//end for
}//end mainSpotPoint
/**============================================================================================*/	
	/**
	 * spotClassのsgnをセットする
	 * @param spNum
	 */
	public void setSpotSgn(int spNum,boolean sgn){
		// spNum must be 0 to SPTMAX-1; there is no range check.
		spot[spNum].sgn=sgn;
	}//end setSpotSgn
/**============================================================================================*/	
/**
	* 画像のリサイズ、スクロールが行われた場合
	* 各スポットデータをリセットする
*/
	public void setAllSpotRect(){
		// Only acts while the spot button flag is on, and only recomputes spots whose sgn is true.
		if(btnSgn[spotBTN]){
			for(int i = 0;i<SPTMAX;i++){
				if(spot[i].sgn){
					setSpotRect(i);
				}//end if
			}//end for
		}//end if
	}//end setall
/**
	 *スポットボタンをウィンドウにセットする
	 */
	public void winWithSpot(int btnCnt,int imgPx,int imgPy){
		// The other shown spots are recomputed too, after the one spot has been moved.
		spot[btnCnt].winWithSpot(imgPx,imgPy,win.x,win.width,win.height,pic,mode);
		setAllSpotRect();
	}//end winWithSpot
/**============================================================================================*/
/**
 * 局所的に書き換えるために以前あった該当するスポットのみ呼び出すように変更
 * @param spNum
 */
	public void setSpotRect(int spNum){
		spot[spNum].setSpotRect(pic.getWinImgPx(),picSx,win,pic.getCrv(),mode);
	}//end setSpotRect
/**============================================================================================*/
	/**
	 * スポットのマーク表示を判断する
	 * @param spNum
	 */
	public void setSpotMark(int spNum){
		int spPat = spot[spNum].pat;
		// Pattern 0, 1, 2 or 5 gets mark 1, and 3 or 4 gets mark 2. Any other pat leaves the
		// spot's current mark unchanged.
		if( spPat == 0 || spPat == 1 ||
				spPat == 2 || spPat == 5 ){
		spot[spNum].setSpotMark(1);
	}else if( spPat == 3 || spPat == 4 ){
		spot[spNum].setSpotMark(2);
	}
} //end setSpotMark
/**============================================================================================*/
/**
 * 作成されているスポットイメージを表示する
 * @param g
 */
	public void spotDisp(Graphics g){//spot部分のみ
		for(int i=0;i<SPTMAX;i++){
			if( spot[i].sgn ){
				// Colour follows the slot index. With SPTMAX 3 every slot gets one; a fourth slot
				// would reuse the previous colour.
				if( i == 0 )
					g.setColor(Color.cyan);
				else if( i == 1 )
					g.setColor(Color.green);
				else if( i == 2 )
					g.setColor(Color.pink);
				spot[i].spotDisp(g,win.x,win.width);
			}//end if
		}//end for
	}//end spotDisp
/**============================================================================================*/	
	public void scnToPicSpot(int spNum){
	}//end scnToPicSpot
/**============================================================================================*/

	public void setWinRect(){
		showWin.setWinRect(win);
	}//end setWin
/**============================================================================================*/
	public void winDisplay(Graphics gw){	showWin.winDisp(gw);	}//end winDisplay
/**============================================================================================*/
/**
	 * ウィンドウ中央に新規スポットを作成する
	 * @param spNum
	 */
	public void newSpot(int spNum){
		// The mark is chosen from pat before the spot is rebuilt at the window centre. sgn is set
		// last, so the spot becomes visible only once placed.
		setSpotMark(spNum);
		spot[spNum].newSpot(centerX(),win.height/2,pic.getWinImgPx(),picSx,win,pic.getCrv(),mode);//座標補正
		setSpotSgn(spNum,true);
	}//end newSpot
/**============================================================================================*/
/**
 * ウィンドウ幅・位置から計算して
 * スポットボタンの画面での位置決定を行う
 * @param spNum
 */
	public void newSpotRect(int spNum){
		// Only rebuilds spots already shown; hidden spots stay hidden.
		if(spot[spNum].sgn)	newSpot(spNum);
	}//end newSpotRect
/**============================================================================================*/
	public int centerX(){
		int xx=pic.getWinImgPx()+win.width/2;
		// Outside mode 0, an x at or past picSx is pulled back by one picSx. Example: getWinImgPx
		// 900, win.width 200, picSx 1000 gives xx 1000, which returns 0.
		if( mode!=0&& xx >= picSx ) return xx-picSx;
			else return xx;
	}//end centerX
/**============================================================================================*/
	/**
	 * マウス位置にあるスポットの番号を返す
	 * @param px
	 * @param py
	 * @return 該当するspot番号、なければ-1
	 */
	public int mouseSpot(int px,int py){
		int spNum = -1;//該当なしで始め
		if(win.contains(px,py)){
			for(int i=0;i<SPTMAX;i++){
				if( spot[i].sgn ){
					// The loop does not break, so when spots overlap the highest matching index
					// wins. A point outside win returns -1 even if a spot would match.
					if( spot[i].mouseSpot(px,py) )	spNum = i;
				}//end if
			}//end for
		}//end if
		return spNum;
	}//end mouseSpot
/**========================================================================================*/	
	public int msSpotFill(int px,int py){
		int spNum = -1;//該当なしで始め
		if(win.contains(px,py)){
			for(int i=0;i<SPTMAX;i++){
				if( spot[i].sgn ){
					if( spot[i].msSpotFill(px,py) ){		spNum = i;	}//end if
				}//end if
			}//end for
		}//end if
		return spNum;
	
	}//end msSpotFill
/**============================================================================================*/
	
	public int msSpotL(int px,int py){
		int spNum = -1;//該当なしで始め
		if(win.contains(px,py)){
			for(int i=0;i<SPTMAX;i++){//表示ウィンドウ内であればだけど
				if( spot[i].sgn ){
					if( spot[i].msSpotL(px,py) ){spNum = i;}
				}//end if
			}//end for
		}//end if
		return spNum;
	}//end msSpotL
	public int msSpotR(int px,int py){
		int spNum = -1;//該当なしで始め
		if(win.contains(px,py)){
			for(int i=0;i<SPTMAX;i++){//表示ウィンドウ内であればだけど
				if( spot[i].sgn ){
					if( spot[i].msSpotR(px,py) ){spNum = i;}
				}//end if
			}//end for
		}//end if
		return spNum;
	}//end msSpotR
	
	public int msSpotUP(int px,int py){
		int spNum = -1;//該当なしで始め
		if(win.contains(px,py)){
			for(int i=0;i<SPTMAX;i++){//表示ウィンドウ内であればだけど
				if( spot[i].sgn ){
					if( spot[i].msSpotUP(px,py) ){spNum = i;}
				}//end if
			}//end for
		}//end if
		return spNum;
	}//end msSpostUP
	
	public int msSpotDN(int px,int py){
		int spNum = -1;//該当なしで始め
		if(win.contains(px,py)){
			for(int i=0;i<SPTMAX;i++){//表示ウィンドウ内であればだけど
				if( spot[i].sgn ){
					if( spot[i].msSpotDN(px,py) ){spNum = i;}
				}//end if
			}//end for
		}//end if
		return spNum;
	}//end msSpotDN
	
	public boolean spotPxCheck(int px,int spNum){
		return spot[spNum].spotPxCheck(px,mode,picSx);
	}//end spotPxCheck
	
	public boolean spotPyCheck(int px,int spNum){
		return spot[spNum].spotPyCheck(px,picSy);
	}//end spotPyCheck
	
	public  boolean spotSxCheck(int px,int spNum){
		return spot[spNum].spotSxCheck(px,picSx,mode);	
	}//end spotSxCheck
	
	public int getSpotSx(int spNum){
		return spot[spNum].getSx();
	}//end getSpotSx
	
	 public boolean spotSyCheck(int py,int spNum){
		return spot[spNum].spotSyCheck(py,picSy);
	}//emd spotSyCheck
	
	 public void spotUpCheck(int spNum,int py){
		spot[spNum].upCheck(py,win.height);
	}//end spotUpCheck
	 
	 public void spotDnCheck(int spNum,int py){
		spot[spNum].dnCheck(py,win.height);	
	}//end spotDnCheck
	
	public void spotRightCheck(int spNum,int px){
		spot[spNum].spotRightCheck(px,pic,win.x,win.width,mode);	
	}//end spotRightCheck
	
	public void spotLeftCheck(int spNum,int px){
		spot[spNum].spotLeftCheck(px,picSx,pic,win.x,win.width,mode);
	}//end spotLeftCheck
	
/**============================================================================================*/
		public boolean msWinFill(int px,int py){
		return showWin.msWinFill(px,py);
	}//end msWinFill
	public boolean msWinSizeR(int px,int py){	return showWin.msWinSizeR(px,py);		}//end msWinSizeR
	public boolean msWinSizeL(int px,int py){	return  showWin.msWinSizeL(px,py);}//end msWinSizeL
	public boolean msWinRect(int px,int py){	return showWin.msWinRect(px,py);}//end msWinRect
/**========================================================================================*/

	public void setWinInMove(){
				// In mode 0, a window exactly as wide as the picture has no room to move.
				if( mode == 0 && picSx == win.width ){
			winInMove = false;
		}else{
			winInMove = true;
		}//end if else
	}//end setWinInMove
/**========================================================================================*/

	public void changeModeX(){
		// Nothing to adjust before a picture is attached.
		if( pic != null ){
			int px = pic.getWinImgPx();
			// In mode 0, when the window's right edge runs past the picture width, stopX is reset
			// to 0 and handed to pic. Example: px 800, width 300, picSx 1000 gives 1100 > 1000.
			if( mode == 0 && px + win.width > picSx ){
				stopX = 0 ;
				pic.setImgBox( stopX );
			}//end if
		}//end if
	}//end changeModeX
/**============================================================================================*/
	public void setWinX(int px){	win.x=px;	}//end setWinX
	public void setWinY(int py){	win.y=py;	}//end setWinY	
	public void setWinSx(int sx){
		win.width=sx;
	}//end setWinSx
	public void setWinSy(int sy){
		win.height=sy;
	}// end setWinSy
	public int getWinX(){
		return win.x ;
	}//end getWinX
	public int getWinY(){
		return win.y ;
	}//end getWinY 
	public int getWinSx(){
		return win.width ;
	}//end getWinSx
	public int getWinSy(){
		return win.height;
	}//end getWinSy
}//mainSpotPoint
