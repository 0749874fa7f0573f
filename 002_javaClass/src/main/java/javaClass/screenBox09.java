/*
 * Coordinates one main picture box and an array of sub boxes as a single screen. It forwards
 * per-frame calls (move, subMove, openMove), open and close sequences, and mouse events to those
 * boxes. getStatus and getSmainStatus turn a cursor position into a numbered status. The hover,
 * press, drag and release handlers turn that status into a cursor constant and show or drag flags,
 * and the click handlers turn it into a next-state code. Shared indexes link the steps: subMove
 * sets bigNum and baseNum, getStatus sets smallNum, and checkSubMainChange sets chgSubNum, so
 * later calls read whatever the last of these left behind.
 */
package javaClass;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;

public class screenBox09 {
	stopCheck		myCheck = new stopCheck();
	/**
	 * The main box: the fallback target for every cursor test once no sub box claims the position.
	 */
	public mainBox10	main;
	/**
	 * One entry per sub box. Entries are read only up to subMax, so an array longer than subMax
	 * has entries that no loop visits.
	 */
	public subBox101[]	sub;
	/**
	 * True while any sub box is still opening (see openMove); the small-frame click and hover
	 * cases ignore the cursor while it is set.
	 */
	public boolean		openFlag = false;
	/**
	 * Set by the close-preparation methods and recomputed by endCloseMove; like openFlag, it
	 * blocks the small-frame click cases.
	 */
	public boolean		closeFlag = false;
	/**
	 * Raised by subMove when a sub reports it is ready to be replaced, and lowered only by
	 * nextReset.
	 */
	public boolean		nextReady = false;
	public int		chgSubNum = -1;	//subの切り替わりのベースナンバー	
	public int		baseNum = 0;	//nextReadyが出た時のベースナンバー
	public int		bigNum = -1;	//大きくなっているsubの番号	
	private	int		dispNum = 0;	//補助のソースナンバー	
	public int		testFlag;
	public int		testFlag1;
	public int		testFlag2;
	public int		testFlag3;
	public int		testFlag4;
	public int		subMax = 0;	//subの数
	public int		btnX;
	public int		btnY;
	public int		ldMsgX;
	public int		ldMsgY;

	//全画面の時　次のソースが見つからない時のローディングイメージを告げる
	private dataPage02	dp;	//データ情報　ローディングイメージを取得するのに使う

	private boolean		chgMovFlag = false;

	protected boolean retBoolean;	//返り値

	//差し替えフラグ
	protected boolean chgSubFlag = false;

	//補助用のナンバー
	private int		smallNum;
	private int		toSmallNum;
	private int		toBig;

	/**
	 * Cursor kinds returned by the hover, press, drag and release handlers: plain, hand, or
	 * left-right drag cursor.
	 */
	final int CSR_BASE	= 0;	//普通の状態
	final int CSR_HAND	= 1;	//ハンド状態
	final int CSR_LR	= 2;	//左右のカーソル状態

	public boolean		mainLinkFlag = false;
	public int		mainLinkNum = -1;

	/**
	 * Whole-screen rectangle, handed unchanged to the main box and to every sub box.
	 */
	Rectangle gRect;	//画面全体

	URL folderURL;
	Component panel;

	/**
	 * Builds one placeholder sub, but subMax stays 0, so every loop bounded by subMax skips it and
	 * only index-based calls can reach it.
	 */
	public screenBox09(){
		subMax = 0;
		main = new mainBox10();
		sub = new subBox101[1];
		sub[0] = new subBox101();
	}


	//コンストラクタ
	public screenBox09(dataPage02 dataPage,
		BufferedImage[] img, int subNum, Rectangle gRect,
		URL folderURL, boolean[] allocFlag){
		//サブの数を取得
		subMax = dataPage.subMax;
		//ボックス全体枠を保持
		this.gRect = gRect;
		this.folderURL = folderURL;

		//メインのボックスの作成
		main = new mainBox10(dataPage.dm ,img, subNum, this.gRect);

		//サブが初期で表示されている場合
		if(subMax > 0){
			// The sub array is built only when subMax > 0; otherwise sub is left unassigned. Each
			// sub is given main.pic, its own index i, the shared screen rectangle, the folder URL
			// and allocFlag.
			sub = new subBox101[subMax];
			//サブボックスの作成
			for (int i = 0; i < subMax; i++) {
				sub[i] = new subBox101(dataPage.ds[i], main.pic , img, i, this.gRect, this.folderURL, allocFlag);
			}
		}

	}

	//ボタンの状態をセット
	public void setBtnReady(boolean ready){
		main.setBtnReady(ready);
	}

	//表示が終わってから変化
	public void spotShowFinish(){
		main.spotShowFinish();
	}

	//小さくする動き
	public void subSmallMoveSet(int num){
		sub[num].smallMoveSet();
	}

	//大きくする動き
	public void subBigMoveSet(int num){
		sub[num].bigMoveSet();
	}

	//小さくする動きをセット
	//ヘッドループで動きたい
	public void subMove(){

		// Recomputed from scratch on every pass so that a sub which has stopped being big no
		// longer counts.
		bigNum = -1;			//大きくなっているsubの番号を確認する
		
		for (int i = 0; i < subMax; i++) {
			sub[i].openClose();	//置き換わる場合はセットされる

			//どのサブで置き換えが出ているのか
			if(sub[i].nextReady){
				// When several subs are ready in the same pass, the highest index wins. Later
				// calls that read sub[baseNum] (nextSet, getNextNum, getSub* and the like) act on
				// this sub.
				baseNum = i;
				nextReady = true;
			}
			//大きくなっているsub枠の番号を検索
			else if(sub[i].bigFlag){
				// else-if: a sub that is ready for replacement is not taken as the big sub even if
				// its bigFlag is set. Among big subs, the last one wins.
				bigNum = i;
			}

			//メインのリンクに飛びたいフラグが出た場合
			if(sub[i].getMainLinkFlag()){
				//フラグと起こす番号をセット
				mainLinkFlag = true;
				// Only the first entry of the sub's mainLink is taken. The sub's flag is then
				// lowered right away, so each request is picked up once.
				mainLinkNum = sub[i].mainLink[0];

				//メインリンクに飛びたいフラグを萎えさせる
				sub[i].setMainLinkMode();
			}
		}
	}

	//描画処理前にコントロールを実行する
	public void move(){
		//main制御
		main.move();	

		//sub制御
		for (int i = 0; i < subMax; i++) {
			// The main box moves before the subs on each frame, and the subs move in index order.
			sub[i].move();
		}
	}

	//画像変更の際に枠を広げる
	public void openMove(){

		//大きくなっているsub枠の番号を確認する
		if(subMax > 0){
			// Starts false and is raised by any sub whose open has not finished, so it stays true
			// until every sub is done. With no subs it is left unchanged.
			openFlag = false;
			for (int i = 0; i < subMax; i++) {
				//大きくなっている枠は描画を変える
				if(i == main.subToMain[1]){
					sub[i].openMoveBig();
				}else{
					sub[i].openMove();
				}

				if(sub[i].openFinish == false)	openFlag = true;
			}
		}
	}


	//枠削除準備
	public void closeSet(){
		// closeSet, backCloseSet and endCloseSet differ only in which close variant each sub
		// receives. All three first call auDispose on the main box and raise closeFlag;
		// endCloseMove then advances the close.
		main.auDispose();

		closeFlag = true;
		for (int i = 0; i < subMax; i++) {
			sub[i].closeSet();
		}

	}

	//戻る操作用枠終了準備
	public void backCloseSet(){
		main.auDispose();

		closeFlag = true;

		for (int i = 0; i < subMax; i++) {
			sub[i].backCloseSet();
		}
	}

	//プログラム終了準備
	public void endCloseSet(){
		main.auDispose();

		closeFlag = true;
		for (int i = 0; i < subMax; i++) {
			sub[i].endCloseSet();
		}

	}

	//枠を消す処理
	public boolean endCloseMove(){
		// Returns true while at least one sub still reports that it is closing. With no subs it
		// returns false at once.
		closeFlag = false;
		for (int i = 0; i < subMax; i++) {
			if(sub[i].endCloseMove())	closeFlag = true;
		}

		return closeFlag;
	}

	//話がしかけらなければ次の画像写真の枠を作る
	public void nextSet(){
		//設定枠のサイズを変更する
		sub[baseNum].nextSet();
	}

	//ベースナンバーを戻す処理
	public void nextReset(){
		// Acts on the sub chosen by the last subMove; that is the only place in this class that
		// changes baseNum.
		nextReady = false;
		sub[baseNum].nextReset();
	}

	//ボタンなどの位置を修正する
	public void setBtnAdd(){
		// With no subs, the button and loading-message positions keep their previous values.
		if(subMax > 0){
			btnX = sub[baseNum].btnX;
			btnY = sub[baseNum].btnY;
			ldMsgX = sub[baseNum].ldMsgX;
			ldMsgY = sub[baseNum].ldMsgY;
		}
	}

	/**
	 * Returns the next number held by the sub at baseNum.
	 */
	public int getNextNum(){
		return sub[baseNum].nextNum;
	}


	//全画面の時　次もローディングだと面倒なので
	//ソースがないローディングの場合行わない
	public int checkSubMainChange(){
		// Asks every sub whether it wants to swap with the main box. The last one that answers yes
		// is stored; -1 means none did.
		chgSubFlag = false;
		chgSubNum = -1;
		
		for (int i = 0; i < subMax; i++) {
			if(sub[i].checkSubMainChange()){
				chgSubNum = i;
				chgSubFlag = true;
			}
		}

		return chgSubNum;
	}


	public void setBackChange(int to, int move, int sp, Rectangle rect){
		// Refreshes chgSubFlag and chgSubNum before reading them. The image box, move and speed
		// are copied into the sub's picture first, and then the sub receives the full back-change.
		checkSubMainChange();

		if(chgSubFlag){
			//メインに表示されている画像を救う
			sub[chgSubNum].pic.imgBoxChange(move);
			//メインに表示されている画像の動きをセット
			sub[chgSubNum].pic.setMv(sp);
			sub[chgSubNum].setBackChange(to, move, sp, rect);
		}

	}

	/**
	 * Returns chgSubNum as left by the last checkSubMainChange call, or -1 if no sub asked for a
	 * change.
	 */
	public int getChgNum(){
		return chgSubNum;
	}


	//指定の画像を表示する
	public void mainOpen(int backNum, int mode) {
		//mainの枠を広げる
		main.openSet(backNum, mode);
	}

	//次の枠に飛ぶURLを取得する
	public String getSubUrl(int baseNum){
		return sub[baseNum].subURL;
	}

	//オープンフラグたて処理
	public void setOpenFlag(){
		//全体としてのフラグ
		openFlag = true;

		//子のフラグを立てる
		for (int i = 0; i < subMax; i++) {
			sub[i].openFlag = true;
		}
	}

	//オープンフラグ戻し
	public void resetOpenFlag(){
		openFlag = false;
		for(int i = 0; i < subMax; i++){
			sub[i].openFlag = false;
		}
	}

//##############	以下　状況取得のテストコーナー

	//全画面の大きさにあるかどうかとカーソルの位置がボタンに合っているか
	public boolean bigCsrCheck(){

		if(bigNum >= 0){
		}
		// Reads sub[bigNum] directly. The handlers call it only for status 3, and getStatus
		// returns 3 only when bigNum >= 0 and the cursor is inside that sub's bigRect.
		return sub[bigNum].bigSubCsrCheck();
	}


	//main-moveの時にボタンを表示するかどうか
	public void setMainShow(boolean ret){
		main.setMainShow(ret);
	}

	//カーソルのチェックを行う
	public void setBigShow(boolean ret){
		// This helper and the ones after it do nothing while no sub is enlarged (bigNum is -1).
		if(bigNum >= 0)	sub[bigNum].btnShow(ret);
	}

	//カーソルのチェックを行う
	//大枠のドラッグフラグをセット
	public void setBigDragFlag(boolean ret){
		if(bigNum >= 0)	sub[bigNum].setDragFlag(ret);
	}

	//カーソルのチェックを行う
	//大枠のドラッグムーブ
	public void bigDragMove(int x, int y){
		if(bigNum >= 0)	sub[bigNum].dragMove(x, y);
	}

	//大枠のドラッグ始まる位置の指定
	public void setBigDrag(int x){
		if(bigNum >= 0)	sub[bigNum].setDrag(x);
	}
	//大枠のドラッグ終わる位置の指定
	public void resetBigDrag(int x){
		if(bigNum >= 0)	sub[bigNum].resetDrag(x);
	}

	//main状態の時のドラッグフラグをセット
	public void setDragFlag(boolean ret){
		main.setDragFlag(ret);
	}

//#############################	以下、カーソルの動きチェック

	public int spotNumCheck(int x, int y){
		return main.spotNumCheck(x, y);
	}


	//メイン状態
	public int getSmainStatus(int x, int y){
		// Main-box-only status: 0 zoom, 1 grab, 2 close, 4 spot under the cursor, 3 anywhere else
		// in winRect, and -1 outside it. The stS* handlers read these codes.
		int ret = -1;
		int maxNum = -1;

		//全体画面にあるかどうかをチェックする
		if(main.winRect.contains(x, y)){

			//ボタンの上にあるかどうかをチェックする
			maxNum = main.btn.btnCheck(x, y);

			//ズームボタン
			if(maxNum == 2){
				ret = 0;

			//掴むボタン
			}else if(maxNum == 1){
				ret = 1;

			//閉じるボタン
			}else if(maxNum == 0){
				ret = 2;
			}else{

				//カーソル位置にスポットがあるか
				if(spotNumCheck(x, y) >= 0){
					ret = 4;
				}else{
					//画像がドラッグただしボタンの上ではないか
					ret = 3;
				}
			}
		}

		return ret;
	}

	//サブも含めたステータスを全部取得する
	//以下すべて大枠の状態

	public int getStatus(int x, int y){
		// Full status across all boxes: 0–3 for the big sub's zoom, grab, close and image area; 4
		// and 5 for a sub picture that is growing or shrinking; 6 for a clickable small frame;
		// 7–11 for the main box, matching getSmainStatus with 7 added; -1 for nothing.
		int ret = -1;
		int maxNum = -1;

//////////////////////////////////////////////////////////////////

		//subが一つでもある場合はすべてのsubをチェックする
		if(subMax > 0){

			// Scratch results of this call. Only smallNum is read afterwards, by the click
			// handlers in case 6.
			toSmallNum = -1;
			toBig = -1;
			smallNum = -1;

			///////////////////////////////////////////////////////
			//大きくなっている枠であるかどうかをチェック
			if(bigNum >= 0 && sub[bigNum].bigRect.contains(x, y)){

				//ボタンの上にあるかどうかをチェックする
				maxNum = sub[bigNum].btn.btnCheck(x, y);
				// The big sub's buttons are tested first. A btnCheck result outside 2..-1 leaves
				// ret at -1, so the loop below still runs.
				if(maxNum == 2){
					ret = 0;

				//掴むボタン
				}else if(maxNum == 1){
					ret = 1;

				//閉じるボタン
				}else if(maxNum == 0){
					ret = 2;

				//画像のドラッグ
				}else if(maxNum == -1){
					ret = 3;
				}
			}

			///////////////////////////////////////////////////////
			for(int i = 0; i < subMax && ret < 0; i++){
				//局所的に大きくなるためのフラグが
				//のり、自分の画像の上にあるかどうか
				if(sub[i].moving == 1 &&
					x >= sub[i].pic.wpX &&
					x <= sub[i].pic.wpX + sub[i].pic.winSx &&
					y > sub[i].pic.wpY &&
					y <= sub[i].pic.wpY + sub[i].pic.winSy){

					//大きくなる枠を保持する
					toBig = i;
					// The loop condition stops at the first sub that sets ret, so lower indexes
					// win. For example, if subs 1 and 3 both cover the cursor, sub 1 decides the
					// status.
					ret = 4;

				//小さくなるためのフラグが出て、自分の画像の上にあるかどうか
				}else if(sub[i].moving == -1 &&
					x >= sub[i].pic.wpX &&
					x <= sub[i].pic.wpX + sub[i].pic.winSx &&
					y > sub[i].pic.wpY &&
					y <= sub[i].pic.wpY + sub[i].pic.winSy){

					//小さくなる枠を保存する
					toSmallNum = i;
					ret = 5;

				//自分の小さい枠の上にあるかどうかのみチェック
				//飛び先があるかも調べる
				}else if(sub[i].smallFlag && sub[i].smallRect.contains(x, y)){

					//搬送中でないかを調べる
					if(!sub[i].midSelf()){
						//一番上にある枠であるかどうかのみ調べる
						//この枠をさわった場合小さくなる枠はこのナンバーである
						smallNum = i;
						// A frame for which midSelf() is true sets nothing, so the loop moves on
						// and a later sub or the main box can claim the point.
						ret = 6;
					}
				}
			}
		}
//////////////////////////////////////////////////////////////////////////

		//base
		if(ret < 0 && main.winRect.contains(x, y)){
			//ボタンの上にあるかどうかをチェックする
			maxNum = main.btn.btnCheck(x, y);

			//ズームボタン
			if(maxNum == 2){
				// The main box is consulted only when no sub matched, so any sub overlapping the
				// main window takes priority over it.
				ret = 7;

			//掴むボタン
			}else if(maxNum == 1){
				ret = 8;

			//閉じるボタン
			}else if(maxNum == 0){
				ret = 9;
			}else{
				//カーソル位置にスポットがあるか
				if(spotNumCheck(x, y) >= 0){
					ret = 11;
				}else{
					//画像がドラッグただしボタンの上ではないか
					ret = 10;
				}
			}
		}

		return ret;
	}


	////////////////////////////////////////////////////////////////////////////////////////

	//カーソルの真ん中
	public int stScsrMove(int x, int y){
		// Hover handler for main-only mode. It maps getSmainStatus to a cursor and shows the main
		// buttons for every status inside the window; outside the window it returns -1.
		int	ret = -1;
		int	maxNum = -1;

		int	sta = getSmainStatus(x, y);
		// Cleared first so that the buttons stay hidden when the status is -1 (cursor outside the
		// window).
		setMainShow(false);

		if(sta == 0){
			//ボタン表示
			//csrが変化とする
			setMainShow(true);
			ret = CSR_BASE;
	
		}else if(sta == 1){
			//ボタン表示
			//csrが変化とする
			setMainShow(true);
			ret = CSR_HAND;

		}else if(sta == 2){
			//ボタン表示
			//csrが変化とする
			setMainShow(true);
			ret = CSR_HAND;
			

		}else if(sta == 3){
			//ボタン表示
			if(main.csrCheck()){
				setMainShow(true);
				ret = CSR_HAND;
			}else{
				setMainShow(true);
				ret = CSR_BASE;
			}
		}else if(sta == 4){
			//ボタン表示
			//csrが変化とする
			setMainShow(true);
			ret = CSR_HAND;
		}

		return ret;
	}


	//main-move
	//csrの変化のみを保持する
	public int mainCsrMove(int x, int y){
		int	ret = -1;
		int	maxNum = -1;

		//リンクオーバーフラグを全部消す
		for(int k = 0; k < subMax; k++){
			// Cleared on every sub each move so that at most the sub linked to the spot now under
			// the cursor is marked, in case 11.
			sub[k].resetOverFlag();
		}

		int sta = getStatus(x, y);
		// Both button sets are hidden first; each case re-shows only the box the cursor is over,
		// so moving from one box to another hides the first.
		setBigShow(false);
		setMainShow(false);

		switch(sta){
////////////////////////////////////////////////////
			//大画面状態でドラッグを始めようとした場合
			case(0):
				//大枠での操作になる
				setBigShow(true);
				ret = CSR_BASE;
				break;

			//ドラッグを始めようとした場合
			case(1):
				//大枠で行なうので変更する
				setBigShow(true);
				ret = CSR_HAND;
				break;

			//閉じるボタンの上にカーソルがある場合
			//画像の上にカーソルがある場合
			case(2):
				setBigShow(true);
				ret = CSR_HAND;
				break;

			//画像の上にあるかどうかを調べる
			case(3):
				//大枠に対してチェックを行う
				if(bigCsrCheck()){
					//ボタン表示
					//csrが変化とする
					setBigShow(true);
					ret = CSR_HAND;
					break;

				//画像のドラッグ用のチェックが入ったらこっち
				}else{
					//ボタン表示
					//csrは通常にする
					setBigShow(true);
					ret = CSR_BASE;
					break;
				}

/////////////////////////////////////////////////////////
			//ドラッグをこれからする場合はハンドカーソル決定
			case(4):
				//大枠状態を返す
				ret = CSR_BASE;
				break;

			//小枠になる場合
			case(5):
				ret = CSR_BASE;
				break;

			//大枠になる場合
			case(6):
				// Outside an open or close sequence, a small frame gets the hand cursor. During
				// one, ret stays -1, and that value is returned as the cursor.
				if(!openFlag && !closeFlag)	ret = CSR_HAND;
				break;

////////////////////////////////////////////////////////
			//ズームボタンの上にカーソルがある場合
			case(7):
				//ボタン表示
				//csrが変化とする
				setMainShow(true);
				ret = CSR_BASE;
				break;

			//掴むボタンの上にカーソルがある場合
			case(8):
				//ボタン表示
				//csrが変化とする
				setMainShow(true);
				ret = CSR_HAND;
				break;

			//閉じるボタンの上にカーソルがある場合
			//画像の上にカーソルがある場合
			case(9):
				//ボタン表示
				//csrが変化とする
				setMainShow(true);
				ret = CSR_HAND;
				break;

			//画像の上にあるかどうかを調べる
			case(10):
				//大枠に対してチェックを行う
				if(main.csrCheck()){
					//ボタン表示
					//csrが変化とする
					setMainShow(true);
					ret = CSR_HAND;
					break;

				//画像のドラッグ用のチェックが入ったらこっち
				}else{
					//補助画像ドラッグ時
					if(bigNum >= 0){
						//ボタン表示
						//csrが変化とする
						setMainShow(true);
						ret = CSR_HAND;
						break;
	
					//i画像のドラッグ
					}else{
						//ボタン表示
						//csrは通常にする
						setMainShow(true);
						ret = CSR_BASE;
						break;
					}
				}

			case(11):
				//ボタン表示
				//csrが変化とする
				setMainShow(true);
				int spotNum = spotNumCheck(x, y);
				// Only spot numbers from 3 up are mapped to a sub index through getSpotAddress;
				// lower spots mark nothing.
				if(spotNum >= 3){	//ダミーでアドレスが無いことになっています
					int subAdd = main.getSpotAddress(spotNum);
					sub[subAdd].setOverFlag();
				}
				ret = CSR_HAND;
				break;


		default:
			ret = CSR_BASE;
			break;
		}

		return ret;
	}

	////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////

	//カーソルの真ん中
	public int stSdrag(int x, int y){
		// Drag handler for main-only mode. Both the show flag and the drag flag are cleared, and
		// dragging resumes only over the image area when csrCheck() agrees, or over a spot.
		int	ret = -1;
		int	maxNum = -1;

		int	sta = getSmainStatus(x, y);
		setMainShow(false);
		// Clearing the drag flag first means that moving off the image ends the drag even though
		// no release has arrived.
		setDragFlag(false);

		if(sta == 0){
			setMainShow(true);
			ret = CSR_BASE;
	
		}else if(sta == 1){
			setMainShow(true);
			ret = CSR_HAND;
			
		}else if(sta == 2){
			setMainShow(true);
			ret = CSR_HAND;

		}else if(sta == 3){
			if(main.csrCheck()){
				setMainShow(true);
				//csrが変化
				ret = CSR_LR;
				//ドラッグフラグにする
				setDragFlag(true);
				//ドラッグムーブを行う
				main.dragMove(x, y);
			}else{
				setMainShow(true);
				ret = CSR_BASE;
			}
		}else if(sta == 4){
			//上のカーソル表示
			setMainShow(true);
			ret = CSR_HAND;
			//ドラッグムーブを行う
			setDragFlag(true);
			main.dragMove(x, y);
		}

		return ret;
	}


	////////////////////////////////////////////////////////////////////////////////////////

	//main-Drag
	//csrの変化のみを保存する
	public int mainDrag(int x, int y){
		// Drag handler for the full screen. It mirrors mainCsrMove, but statuses 3, 10 and 11 call
		// dragMove with the current point and return the left-right or hand cursor.
		int	ret = -1;
		int	maxNum = -1;

		int sta = getStatus(x, y);


		// Show and drag flags for both the big sub and the main box are reset, so only the case
		// below can turn one back on.
		setBigShow(false);
		setBigDragFlag(false);
		setMainShow(false);
		setDragFlag(false);

		switch(sta){
////////////////////////////////////////////////////
			//大画面状態でドラッグを始めようとした場合
			case(0):
				//ボタン表示
				//csrが変化とする
				setBigShow(true);
				ret = CSR_BASE;
				break;

			//ドラッグを始めようとした場合
			case(1):
				//上のカーソル表示
				setBigShow(true);
				ret = CSR_HAND;
				break;

			//閉じるボタンの上にカーソルがある場合
			//画像の上にカーソルがある場合
			case(2):
				setBigShow(true);
				ret = CSR_HAND;
				break;

			//画像の上にあるかどうかを調べる
			case(3):
				//大枠に対してチェックを行う
				if(bigCsrCheck()){
					//ボタン表示
					//csrが変化とする
					setBigShow(true);
					//csrが変化
					ret = CSR_LR;
					//ドラッグフラグにする
					setBigDragFlag(true);
					//ドラッグムーブを行う
					bigDragMove(x, y);
					break;

				//画像のドラッグ用のチェックが入ったらこっち
				}else{
					//ボタン表示
					//csrは通常にする
					setBigShow(true);
					ret = CSR_BASE;
					break;
				}

/////////////////////////////////////////////////////////
			//ドラッグをこれからする場合はハンドカーソル決定
			case(4):
				//上のカーソル表示
				ret = CSR_BASE;
				break;

			//アニメのmode_supplementを飛ばす
			case(5):
				ret = CSR_BASE;
				break;

			//大枠状態でドラッグを始めようとした場合
			//基本的にこれは動かない
			case(6):
				if(!openFlag && !closeFlag)	ret = CSR_HAND;
				break;

////////////////////////////////////////////////////////
			//ズームボタンの上にカーソルがある場合
			case(7):
				setMainShow(true);
				ret = CSR_BASE;
				break;

			//掴むボタンの上にカーソルがある場合
			case(8):
				setMainShow(true);
				ret = CSR_HAND;
				break;

			//閉じるボタンの上にカーソルがある場合
			//画像の上にカーソルがある場合
			case(9):
				setMainShow(true);
				ret = CSR_HAND;
				break;

			//画像の上にあるかどうかを調べる
			case(10):
				//大枠に対してチェックを行う
				if(main.csrCheck()){
					//ボタン表示
					//csrが変化とする
					setMainShow(true);
					//csrが変化
					ret = CSR_LR;
					//ドラッグフラグにする
					setDragFlag(true);
					//ドラッグムーブを行う
					main.dragMove(x, y);
					break;

				//画像のドラッグ用のチェックが入ったらこっち
				}else{
					//補助画像ドラッグ時
					if(bigNum >= 0){
						//ボタン表示
						//csrが変化とする
						setMainShow(true);
						ret = CSR_HAND;
						break;
	
					//i画像のドラッグ
					}else{
						//ボタン表示
						//csrは通常にする
						setMainShow(true);
						ret = CSR_BASE;
						break;
					}
				}

			// Dragging over a spot still drags the main image, as in case 10, but with the hand
			// cursor.
			case(11):
				setMainShow(true);
				ret = CSR_HAND;
				setDragFlag(true);
				main.dragMove(x, y);
				break;

		default:
			ret = CSR_BASE;
			break;
		}

		return ret;
	}

////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////

	//カーソルの真ん中
	public int stSpress(int x, int y){
		// Press handler for main-only mode. The main drag is reset at the press point, and a new
		// drag start is recorded only over the image area when csrCheck() is true.
		int	ret = -1;
		int	maxNum = -1;

		int	sta = getSmainStatus(x, y);
		setMainShow(false);
		// Resetting before the status test keeps a press anywhere else from leaving an old drag
		// start in place.
		main.resetDrag(x);


		if(sta == 0){
			setMainShow(true);
			ret = CSR_BASE;
	
		}else if(sta == 1){
			setMainShow(true);
			ret = CSR_HAND;

		}else if(sta == 2){
			setMainShow(true);
			ret = CSR_HAND;
			

		}else if(sta == 3){
			if(main.csrCheck()){
				setMainShow(true);
				ret = CSR_LR;
				//ドラッグ開始位置を指定
				main.setDrag(x);
			}else{
				setMainShow(true);
				ret = CSR_BASE;
			}
		}else if(sta == 4){
			//上のカーソル表示
			setMainShow(true);
			ret = CSR_HAND;
		}

		return ret;
	}


////////////////////////////////////////////////////////////////////////////////////////

	//main
	//csrの変化のみを保存する
	public int mainPress(int x, int y){
		// Press handler for the full screen. Both drag starts are reset at x; then case 3 sets the
		// big sub's start, and cases 10 and 11 set the main box's start.
		int	ret = -1;
		int	maxNum = -1;

		int sta = getStatus(x, y);
		setBigShow(false);
		resetBigDrag(x);
		setMainShow(false);
		main.resetDrag(x);

		switch(sta){
////////////////////////////////////////////////////
			//大画面状態でドラッグを始めようとした場合
			case(0):
				//ボタン表示
				//csrが変化とする
				setBigShow(true);
				ret = CSR_BASE;
				break;

			//ドラッグを始めようとした場合
			case(1):
				//上のカーソル表示
				setBigShow(true);
				ret = CSR_HAND;
				break;

			//閉じるボタンの上にカーソルがある場合
			//画像の上にカーソルがある場合
			case(2):
				setBigShow(true);
				ret = CSR_HAND;
				break;

			//画像の上にあるかどうかを調べる
			case(3):
				//大枠に対してチェックを行う
				if(bigCsrCheck()){
					//ボタン表示
					//csrが変化とする
					setBigShow(true);
					//csrが変化
					ret = CSR_LR;
					//ドラッグ開始位置を指定
					setBigDrag(x);
					break;

				//画像のドラッグ用のチェックが入ったらこっち
				}else{
					//ボタン表示
					//csrは通常にする
					setBigShow(true);
					ret = CSR_BASE;
					break;
				}

/////////////////////////////////////////////////////////
			//ドラッグをこれからする場合はハンドカーソル決定
			case(4):
				// A press on a sub picture that is growing or shrinking keeps all buttons hidden
				// and the plain cursor.
				setMainShow(false);
				//csrが変化とする
				ret = CSR_BASE;
				break;

			case(5):
				setMainShow(false);
				//csrが変化とする
				ret = CSR_BASE;
				break;


			//大枠状態でドラッグを始めようとした場合
			//基本的にこれは動かない
			case(6):
				if(!openFlag && !closeFlag)	ret = CSR_HAND;
				break;

////////////////////////////////////////////////////////
			//ズームボタンの上にカーソルがある場合
			case(7):
				setMainShow(true);
				ret = CSR_BASE;
				break;

			//掴むボタンの上にカーソルがある場合
			case(8):
				setMainShow(true);
				ret = CSR_HAND;
				break;

			//閉じるボタンの上にカーソルがある場合
			//画像の上にカーソルがある場合
			case(9):
				setMainShow(true);
				ret = CSR_HAND;
				break;

			//画像の上にあるかどうかを調べる
			case(10):
				//大枠に対してチェックを行う
				if(main.csrCheck()){
					//ボタン表示
					//csrが変化とする
					setMainShow(true);
					//csrが変化
					ret = CSR_LR;
					//ドラッグ開始位置を指定
					main.setDrag(x);
					break;

				//画像のドラッグ用のチェックが入ったらこっち
				}else{
					//補助画像ドラッグ時
					if(bigNum >= 0){
						//ボタン表示
						//csrが変化とする
						setMainShow(true);
						ret = CSR_HAND;
						break;
	
					//i画像のドラッグ
					}else{
						//ボタン表示
						//csrは通常にする
						setMainShow(true);
						ret = CSR_BASE;
						break;
					}
				}

			case(11):
				//ボタン表示
				//csrが変化
				setMainShow(true);
				ret = CSR_HAND;
				main.setDrag(x);
				break;

		default:
			ret = CSR_BASE;
			break;
		}

		return ret;
	}

	////////////////////////////////////////////////////////////////////////////////////////

	//カーソルの真ん中
	public int stSrepleased(int x, int y){
		// Release handler for main-only mode: ends the main drag at x, then returns the hover
		// cursor. A release over a spot (4) gives the hand cursor without showing the buttons.
		int	ret = -1;
		int	maxNum = -1;

		int	sta = getSmainStatus(x, y);
		setDragFlag(false);
		setMainShow(false);
		main.resetDrag(x);

		if(sta == 0){
			//ボタン表示
			//csrが変化とする
			setMainShow(true);
			ret = CSR_BASE;
	
		}else if(sta == 1){
			//ボタン表示
			//csrが変化とする
			setMainShow(true);
			ret = CSR_HAND;
		}else if(sta == 2){
			//ボタン表示
			//csrが変化とする
			setMainShow(true);
			ret = CSR_HAND;

		}else if(sta == 3){
			//ボタン表示
			if(main.csrCheck()){
				setMainShow(true);
				ret = CSR_HAND;
			}else{
				setMainShow(true);
				ret = CSR_BASE;
			}
		}else if(sta == 4){
			ret = CSR_HAND;
		}

		return ret;
	}


	////////////////////////////////////////////////////////////////////////////////////////

	//main
	//csrの変化のみを保存する
	public int mainRepleased(int x, int y){
		// Release handler for the full screen: all drag state for both the main box and the big
		// sub is cleared at x before the hover cursor is chosen.
		int	ret = -1;
		int	maxNum = -1;

		int sta = getStatus(x, y);
		setDragFlag(false);
		setMainShow(false);
		setBigShow(false);
		resetBigDrag(x);
		setBigDragFlag(false);


		switch(sta){
////////////////////////////////////////////////////
		//大画面状態でドラッグを始めようとした場合
		case(0):
			//ボタン表示
			//csrが変化とする
			setBigShow(true);
			ret = CSR_BASE;
			break;

		//ドラッグを始めようとした場合
		case(1):
			//上のカーソル表示
			setBigShow(true);
			ret = CSR_HAND;
			break;

		//閉じるボタンの上にカーソルがある場合
		//画像の上にカーソルがある場合
		case(2):
			setBigShow(true);
			ret = CSR_HAND;
			break;

		//画像の上にあるかどうかを調べる
		case(3):
			//大枠に対してチェックを行う
			if(bigCsrCheck()){
				//ボタン表示
				//csrが変化とする
				setBigShow(true);
				ret = CSR_HAND;
				break;

			//画像のドラッグ用のチェックが入ったらこっち
			}else{
				//ボタン表示
				//csrは通常にする
				setBigShow(true);
				ret = CSR_BASE;
				break;
			}

/////////////////////////////////////////////////////////
		//ドラッグをこれからする場合はハンドカーソル決定
		case(4):
			//上のカーソル表示
			ret = CSR_BASE;
			break;

		//小枠になる場合
		case(5):
			ret = CSR_BASE;
			break;

		//大枠になる場合
		case(6):
			// Unlike hover and press, a release over a small frame returns the hand cursor without
			// checking openFlag or closeFlag.
			ret = CSR_HAND;
			break;

////////////////////////////////////////////////////////
		//ズームボタンの上にカーソルがある場合
		case(7):
			setMainShow(true);
			ret = CSR_BASE;
			break;

		//掴むボタンの上にカーソルがある場合
		case(8):
			setMainShow(true);
			ret = CSR_HAND;
			break;

		//閉じるボタンの上にカーソルがある場合
		//画像の上にカーソルがある場合
		case(9):
			setMainShow(true);
			ret = CSR_HAND;
			break;

		//画像の上にあるかどうかを調べる
		case(10):
			//大枠に対してチェックを行う
			if(main.csrCheck()){
				//ボタン表示
				//csrが変化とする
				setMainShow(true);
				ret = CSR_HAND;
				break;

			//画像のドラッグ用のチェックが入ったらこっち
			}else{
				//ボタン表示
				//csrは通常にする
				setMainShow(true);
				ret = CSR_BASE;
				break;
			}

		case(11):
			setMainShow(true);
			ret = CSR_HAND;
			break;

		default:
			ret = CSR_BASE;
			break;
		}

		return ret;
	}

	/**
	 * Returns the main-only status, except that a click on the image area (3) stops the main
	 * picture and is reported as 10.
	 */
	public int stSclickS(int x, int y){
		int sta = getSmainStatus(x, y);

		//画像の上の場合は画像を止めて10を返す
		if(sta == 3){
			main.pic.picStop();
			sta = 10;
		}

		return sta;
	}


	//クリックを調べる
	public int stSclick(int x, int y){
		// Returns a next-state code: 0 after a sub transition has started, 100 for zoom, 2 for
		// grab, 3 for close, 4 for a spot with no sub, and -1 otherwise.
		int	status	= -1;	//今のステータス

		//次ので行くときの起動プログラム
		int	nextSta	= -1;

		//そのほかのプログラム起動用
		//for文用中の数字
		int	i	= -1;


		int sta = getStatus(x, y);

		switch(sta){
		case(6):
			// Every sub that is big or growing is told to shrink before the clicked small frame
			// (smallNum, set by getStatus in this same call) is told to grow.
			if(!openFlag && !closeFlag){
				for(i = 0; i < subMax; i++){
					if(sub[i].bigFlag || sub[i].moving == 1){
						sub[i].smallMoveSet();
					}
				}
				sub[smallNum].bigMoveSet();
				nextSta = 0;
			}
			break;

		case(7):
			nextSta = 100;
			break;

		//掴むボタンの上にカーソルがある場合
		case(8):
			nextSta = 2;
			break;

		//閉じるボタンの上にカーソルがある場合
		case(9):
			nextSta = 3;
			break;

		//画像の上にあるかどうかを調べる
		case(10):
			main.pic.picStop();
			break;

		//スポットの上にあるかどうかをチェックする
		case(11):
			//カーソル位置にスポットがあるか
			int spot = spotNumCheck(x, y);
			int subAdd = -1;
			int subToSmall = -1;
			if(spot >= 3){	//ダミーでアドレスが無いことになっています
				//アドレスをチェック
				subAdd = main.getSpotAddress(spot);

				//すべてのsubを小さくするフラグを立てる
				for(i = 0; i < subMax; i++){
					//補助画像チェック用の者もあわせて元にもどす
					if(sub[i].bigFlag || sub[i].moving == 1){
						// Remembers the last sub that was shrunk. For example, if sub 2 is big and
						// the spot maps to sub 2, it only shrinks; if the spot maps to sub 1, sub
						// 2 shrinks and sub 1 grows.
						subToSmall = i;
						sub[i].smallMoveSet();
					}
				}

				//sub->mainに変化する場合のそれ以外を作る
				//該当subが一番最初の場合は何もせずに作る
				if(subAdd != subToSmall){
					sub[subAdd].bigMoveSet();
				}
				nextSta = 0;
			
			//画像がドラッグただしボタンの上ではないか
			}else{
				nextSta = 4;
			}
			break;

		default:
			break;
		}

		return nextSta;
	}


	//クリックを調べる
	public int mainClick(int x, int y){
		// Click handler for the full screen. Unlike stSclick, it handles the big sub's grab, close
		// and image cases, returns 0 for zoom, and returns -1 after a spot starts a transition.
		int	status	= -1;	//今のステータス

		//次ので行くときの起動プログラム
		int	nextSta	= -1;

		//そのほかのプログラム起動用
		//for文用中の数字
		int	i	= -1;


		int sta = getStatus(x, y);

		switch(sta){

		//大枠の掴むボタンの上にカーソルがある場合
		case(1):
			nextSta = 2;
			break;

		//大枠の閉じるボタンの上にカーソルがある場合
		case(2):
			// The big sub's close button shrinks that sub in place and returns -1.
			sub[bigNum].smallMoveSet();
			break;

		//大枠の画像の上にカーソルがある場合
		case(3):
			sub[bigNum].pic.picStop();
			break;

		//小枠の上をクリックした場合
		case(6):
			if(!openFlag && !closeFlag){
				for(i = 0; i < subMax; i++){
					if(sub[i].bigFlag || sub[i].moving == 1){
						sub[i].smallMoveSet();
					}
				}
				sub[smallNum].bigMoveSet();
				// Cleared after use so that a stale index cannot drive a later click.
				smallNum = -1;
			}
			break;

		//ズームボタンの上にカーソルがある場合
		case(7):
			//次のプログラムにかっとぶ
			nextSta = 0;
			break;

		//掴むボタンの上にカーソルがある場合
		case(8):
			nextSta = 2;
			break;

		//閉じるボタンの上にカーソルがある場合
		case(9):
			nextSta = 3;
			break;

		//画像の上にあるかどうかを調べる
		case(10):
			main.pic.picStop();
			break;

		//スポットの上にあるかどうかをチェックする
		case(11):
			//カーソル位置にスポットがあるか
			int spot = spotNumCheck(x, y);
			int subAdd = -1;
			int subToSmall = -1;
			// When the spot maps to a sub, nextSta is left at -1; only a spot without a sub gives
			// 4.
			if(spot >= 3){	//ダミーでアドレスが無いことになっています
				//アドレスをチェック
				subAdd = main.getSpotAddress(spot);

				//すべてのsubを小さくするフラグを立てる
				for(i = 0; i < subMax; i++){
					//補助画像チェック用の者もあわせて元にもどす
					if(sub[i].bigFlag || sub[i].moving == 1){
						subToSmall = i;
						sub[i].smallMoveSet();
					}
				}

				//sub->mainに変化する場合のそれ以外を作る
				//該当subが一番最初の場合は何もせずに作る
				if(subAdd != subToSmall){
					sub[subAdd].bigMoveSet();
				}

			//画像がドラッグただしボタンの上ではないか
			}else{
				nextSta = 4;
			}
			break;

		default:
			break;
		}

		return nextSta;
	}

//##############	以下　状況取得のテストコーナー

	//サブの移動幅
	public int getSubWinImgPx(){
		// These three getters read the picture of the sub at baseNum, so they describe the sub
		// that last reported nextReady in subMove.
		return sub[baseNum].pic.getWinImgPx();
	}
	//サブの移動量
	public int getSubMove(){
		return sub[baseNum].pic.getMove();
	}
	//サブの移動速度
	public int getSubSpeed(){
		return sub[baseNum].pic.getSpeed();
	}


	//メイン変化
	public void setMainChange(int boxNum, int nowMv, int nowSpeed){

		//メインに表示されている画像を救う
		sub[baseNum].pic.imgBoxChange(boxNum);
		//メインに表示されている画像の動きをセット
		sub[baseNum].pic.setMv(nowMv);
		//メインに表示されている画像のSPをセット
		sub[baseNum].pic.setSpeed(nowSpeed);
	}

	//戻る絵を作る
	public void retSubMake(){
		// Builds the return picture on the sub at baseNum.
		sub[baseNum].retSubPic();
	}

	//サブから設定中のサブへの移動があった場合
	public void setSubToSubSgn(int x){
		// The signal x goes to every sub; only subs that then report a sub-to-sub move are also
		// given the move mode.
		for(int i = 0; i < subMax; i++){
			sub[i].setSubToSubSgn(x);

			//sub->subがあった場合
			if(sub[i].getSubToSubFlag()){

				//移動モードを見る
				sub[i].setSubToSubMode(x);
			}
		}
	}

	//指定の幅の中央に配置する時の座標を取得する
	public Point getSetPoint(Rectangle chgRect, Rectangle nowRect){
		// Centres chgRect on nowRect on each axis. For example, nowRect x=100, width=200 and
		// chgRect width=100 give px = 100+100-50 = 150. With equal widths, px is simply nowRect.x.
		int px;
		int py;

		//大きさが一緒の場合は足さない
		if(chgRect.width == nowRect.width)
			px = nowRect.x;
		else
			px = (nowRect.x + nowRect.width/2) - chgRect.width/2;

		//大きさが一緒の場合は足さない
		if(chgRect.height == nowRect.height)
			py = nowRect.y;
		else
			py = (nowRect.y + nowRect.height/2) - chgRect.height/2;

		return new Point(px, py);
	}

	//本体の動きの座標などを取得する
	public Rectangle getNowMainRect(){
		// Builds a new Rectangle from the main picture's window start and size on each call.
		return new Rectangle(main.pic.winStartX, main.pic.winStartY,
			main.pic.winSizeX, main.pic.winSizeY);
	}

	//次のを表記する動きのために絵を取得する
	public BufferedImage getSubImage(){
		// Returns the image of the sub at baseNum, used for the animation that shows the next
		// picture.
		return sub[baseNum].pic.getImage();
	}

}
