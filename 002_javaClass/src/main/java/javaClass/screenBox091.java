package javaClass;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;

/** 
 * 「screenBox091.java」<br>
 * 
 */
public class screenBox091 extends screenBox09{
	private int subNextCnt;
	private int	subReg[];
	private int subBackCnt; 
	
	private final int SPLEN = 12;
	private final int SP_NUM = 0;
	private final int SP_PAT = 1;
	private final int SP_SUB = 2;
	private final int SP_PX = 3;
	private final int SP_PY = 4;
	private final int SP_SX = 5;
	private final int SP_SY = 6;
	private final int SP_NX = 7;
	private final int SP_NY = 8;
	private final int SP_DISP = 9;
	private final int SP_SGN = 10;
	private final int SP_MARK = 11;
	
	/**
	 * 空のコンストラクタ
	 */
	public screenBox091(){
	}
	
	/**
	 * コンストラクタ
	 * 
	 * @param dpg 画面構成情報
	 * @param img 画像バッファ
	 * @param num 画面番号
	 * @param rect 画面の矩形
	 * @param base URL
	 * @param aud 音声の使用フラグ
	 */
	public screenBox091( dataPage02 dpg,
						 BufferedImage img[],
						 int num,
						 Rectangle rect,
						 URL base,
						 boolean aud[] ){
		super( dpg, img, num, rect, base, aud );
	}	
	
	/**
	 * 「nextChangeMove()」次ページのスポット領域を設定
	 * サブウィンドウの内容も設定 
	 *  
	 * @return 有効なセットがあれば、true
	 * 
	 */
	public boolean nextChangeMove(){
		// Every sub is called even after one returns true; stopping at the first true would skip
		// the remaining subs.
		boolean changeFlag = false;      // サブ画面の変更フラグ
		
		for( int j=0; j<subMax; j++ ){
			if( sub[j].nextChangeMove() ) changeFlag = true;
		}
		return changeFlag;
	}
	
	/**
	 * 「backChangeMove()」前ページのスポット領域を設定
	 * 
	 * @return	前ページ情報があれば true
	 */	
	public boolean backChangeMove(){
		boolean changeFlag = false;      // サブ画面の変更フラグ
		
		for( int j=0; j<subMax; j++ ){
			if( sub[j].backChangeMove() ) changeFlag = true;
		}
		return changeFlag;
	}

	/**
	 * 「getSubNextCnt()」<br>
	 * 該当するリンクを持つサブの数を返す
	 * 
	 * @param mouseNum リンクの番号
	 * @return subNextCnt サブのカウント
	 */
	public int getSubNextCnt( int mouseNum ){
		// Recounted from zero on each call; the field keeps only the last result.
		subNextCnt = 0;
		
		for( int i=0; i<subMax; i++ ){
			if( sub[i].nextLinkCheck(mouseNum) ) subNextCnt++;
		}
		
		return subNextCnt;
	}
	
	/**
	 * 「nextLinkCheck()」該当するリンクがあるかを返す
	 * 
	 * @param i サブページの番号
	 * @param mouseNum 次ページの番号
	 * @return true:該当するリンクあり / false:なし
	 */
	public boolean nextLinkCheck( int i, int mouseNum ){
		return sub[i].nextLinkCheck( mouseNum );
	}
	
	/**
	 * 「subLinkMoveSet() 次サブウィンドウの同期と設定」<br>
	 * 次サブウィンドウの同期と設定を行う。
	 * 
	 * @param dpg 画面構成情報 dataPage02
	 * @param mouseNum 次ページ番号
	 */
	public void subLinkMoveSet( dataPage02 dpg, int mouseNum ){
		Rectangle nowSubWin;       // 今回のサブウィンドウ
		Rectangle nextSubWin;      // 次回のサブウィンドウ
		Point changePoint;         // サブウィンドウを変更する際の点
		
		int next;		
		
		// A negative number means no link, and no sub is touched.
		if( mouseNum < 0 ) return;
		
		for( int i=0; i<subMax; i++ ){			// サブメッセージから
			if( sub[i].getSubToSubFlag() ){     // サブ->サブフラグがON
				nowSubWin = sub[i].bigRect;    // 現在のサブ表示のサイズ
				// The next page number comes from the sub itself and indexes dpg.ds, so it must be
				// within that array.
				next = sub[i].getMnext( mouseNum );		  // 次の値取得
				nextSubWin = nextSubWinRect( dpg, next ); // 次サブウィンドウ
				// The offset runs from the sub's current large rectangle to the next page's
				// rectangle.
				changePoint = getSetPoint( nowSubWin, nextSubWin );  // 基準点の移動量
				sub[i].subLinkMoveSet( changePoint );  // サブウィンドウ変更設定
			}
		}
	}
	
	/**
	 * 「nextSubWinRect()」<br>
	 * 次ページのサブウィンドウの矩形を渡す
	 * 
	 * @param dpg 画面構成情報
	 * @param nextno 次ページの番号
	 * @return Rectangle サブウィンドウのRectangle
	 */	
	private Rectangle nextSubWinRect( dataPage02 dpg, int nextno ){
		// picReg holds x, y, width and height in that order.
		return new Rectangle( dpg.ds[nextno].picReg[0],
							  dpg.ds[nextno].picReg[1],
							  dpg.ds[nextno].picReg[2],
							  dpg.ds[nextno].picReg[3] );
	}	
	
	/**
	 * 「setSubMainChange()」選択されたサブからメインへの変更設定
	 * 
	 * @param rect 移動先の矩形
	 */
	public void setSubMainChange( Rectangle rect ){

		// A negative result means no sub is selected, so this must return before getSubMainRect
		// indexes sub with that value.
		if( checkSubMainChange() < 0 ) return;
		// checkSubMainChange()：MainChangeチェックでtrueのサブを返す

		Rectangle nowSubWin = getSubMainRect();
		Point changePoint =	getSetPoint( nowSubWin, rect );
		//getSetPoint(): 基準点の移動量を返す
		sub[chgSubNum].setSubMainChange( changePoint );
	}	
	
	/**
	 * 「getSubBackCnt」<br>
	 * 戻るリンクを持つサブの数を返す
	 * 
	 * @return subBackCnt サブの数
	 */
	public int getSubBackCnt(){
		subBackCnt = 0;
		
		for( int i=0; i<subMax; i++ ){
			if( sub[i].backLinkCheck() ) subBackCnt++;
		}
		
		return subBackCnt;
	}	
	
	/**
	 * 「setSubBack()」サブの戻り設定 <br>
	 */	
	public void setSubBack(){
		for( int i=0; i<subMax; i++ ){
			sub[i].setSubBack();
		}
	}
	
	/**
	 * 「resetBackWin」全て戻るボタンに変更されているフラグのリセット
	 */
	public void resetBackWin(){
		for( int i=0; i<subMax; i++ ){
			sub[i].resetBackWin();
		}		
	}

	/**
	 * 「resetClickSub()」サブ画面のメッセージクリックフラグのリセット
	 */
	public void resetClickSub(){
		// Only when subToMain[0] is not negative does subToMain[1] hold a valid sub index.
		if( main.subToMain[0] >= 0 ){
		//subToMain <= 1:ON  -1:OFF		
			sub[main.subToMain[1]].resetClickSub();
		}
	}
	
	/**
	 * 「resetClickSubPic() サブ画面のメッセージクリックフラグのリセット」
	 */
	public void  resetClickSubPic( picGroup picpics ){
		if( main.subToMain[0] >= 0 ){
		//subToMain <= 1:ON  -1:OFF
			sub[main.subToMain[1]].setToMainPic( picpics );
		}
	}	
	
	/**
	 * 「getBaseNum()」参照サブ画面番号を返す
	 * 
	 * @return baseNum サブ画面番号
	 */
	public int getBaseNum(){
		return baseNum;
	}	
	
	/**
	 * 「getSubSgn()」
	 * サブ画面のクリックタイプを返す
	 * 
	 * @param	i スポットの番号
	 * @return spotDat[i][2] 結果の値
	 */
	public int getSubSgn( int i ){
		return sub[baseNum].spotDat[i][2];
	}

	/**
	 * 「setSubClickChange()」<br>
	 * 参照サブ画面のサブ画面の回転ボタンが押されたというフラグをON
	 * 
	 */
	public void setSubClickChange(){
		sub[baseNum].setSubClickChange();
	}
	
	/**
	 * 「setSubClickChangeMode()」
	 * サブ画面の回転ボタンが押されたというフラグをON
	 */
	public void setSubClickChangeMode( int mode ){
		for( int i=0; i<subMax; i++ ){
			sub[i].setSubClickChangeMode( mode );
		}		
	}
	
	/**
	 * 「resetSubClickChange」<br>
	 * サブ画面の回転ボタンが押されたというフラグをOFF <br>
	 */
	public void resetSubClickChange(){
		// Clears the screen's own flag and, for every sub, the flags held in its ds as well as on
		// the sub.
		mainLinkFlag = false;
		for( int i=0; i<subMax;i++){
			sub[i].resetSubClickChange();
			sub[i].ds.mainLinkFlag = false;      // メインへの移動フラグ
			sub[i].ds.mainClickChange = false;   // メイン移動サインの保持
			sub[i].ds.subToSubFlag = false;      // サブ->サブ移動フラグ
			sub[i].backLinkFlag = false;	 // スポットでクリックしたとき実際にマップ上のリンクが存在するかどうか判断するflag
			sub[i].backMainFlag = false;  // クリック後のサブ表示終了のフラグ
		}
	}
	
	/**
	 * 「getSubClickChange()」<br>
	 * いずれかのサブのクリックチェンジフラグが立っているかを返す
	 * 
	 * @return subClickFlag  サブのクリックチェンジスポットフラグ
	 */
	public boolean getSubClickChange(){
		boolean subClickFlag = false;
		for( int i=0; i<subMax; i++ ){
			if( sub[i].getSubClickChange() ) subClickFlag = true;
		}
		return subClickFlag;
	}	
	
	/**
	 * 「getMainLink()」mainからのリンク番号を返す
	 * 
	 * @return mainLinkNum メインからのリンク指示の番号
	 */
	public int getMainLink(){
		return mainLinkNum;
	}
	
	/**
	 * 「getMainLinkFlag」
	 * mainに移動するかのフラグを返す
	 * 
	 * @return 移動するならtrue フラグ
	 */
	public boolean getMainLinkFlag(){
		boolean flag = false;
		for( int i=0; i<subMax; i++ ){
			if( sub[i].getMainLinkFlag() ){
				flag = true;
			}
		}
		return flag;
	}	
	
	/**
	 * 「setMainClickChange()」<br>
	 * サブからメインへの回転フラグをON
	 * 
	 */
	public void setMainClickChange( int flag ){
		boolean subBigCheck;
		
		  for( int i=0; i<subMax; i++ ){
			sub[i].setMainClickChange( flag );
			subBigCheck = sub[i].getMainClickChange();
			if( subBigCheck )sub[i].setSubMainChangeMode( flag );
		}
	}
	
	/**
	 * 「lineFlagReset()」サブ画面のライン表示のリセット
	 */
	public void lineFlagReset(){
		for( int i=0; i<subMax; i++ ){
			sub[i].lineFlagReset();
		}
	}
	
	/**
	 * 「getSubMainRect()」<br>
	 * 選択されたサブの矩形を返す
	 * 
	 * @return rect選択されたサブの矩形
	 */
	public Rectangle getSubMainRect(){
		Rectangle rect;
		// With no selected sub, the index is negative and this throws
		// ArrayIndexOutOfBoundsException, so callers check first.
		rect = sub[checkSubMainChange()].bigRect;
		return rect;
	}
	
	/**
	 * 「getSubMovingPoint()」他のwindowへのポインタ変化用MovingPointの値を渡す
	 * MovingPoint  : (この点を中心として) Windowの縮小・拡大を行う点
	 * 
	 * @param i 開こうとしているサブ画面のインデックス
	 * @return movingPoint 　MovingPoint
	 */
	public Point getSubMovingPoint( int i ){
		return sub[i].movingPoint;
	}	
	
	/**
	 * ChipSgn()のリセット
	 */	
	public void resetChipSgn(){
		main.pic.resetChipSgn();
		for( int i=0; i<subMax; i++ ){
			sub[i].pic.resetChipSgn();
		}
	}
	
	/**
	 * 「openCloseFlush」 開閉実行処理のリセット
	 */
	public void openCloseFlush(){
		for( int i=0; i<subMax; i++ ){
			sub[i].openCloseFlush();
		}		
	}
	
	/**
	 * 「setOpening()」開いているサブがあるというフラグをON
	 */
	public void setOpening(){
		for( int i=0; i<subMax; i++ ){
			sub[i].setOpening();
		}
	}
	
	/**
	 * 「setSubAutoBig()」 移動完了後、フラグを立てる
	 * (サイズ「小」->「大」に自動的に変換する設定)
	 */
	public void setSubAutoBig(){
		for( int i=0; i<subMax; i++ ){
			sub[i].setSubAutoBig();
		}
	}
	
	/**
	 * 「display()」画面表示
	 * windowの重なりを優先度にしたがったものにする
	 */
	public void display( Graphics g ){
		
	    // Drawing order is stacking order: main at the bottom, then small subs, moving subs, large
	    // subs bound elsewhere, and large subs bound to themselves on top. A sub that matches more
	    // than one test is drawn more than once.
	    main.display( g ); 
		
		for( int i=0; i<subMax; i++ ){    // 小表示のもの
			if(sub[i].state == -1 || sub[i].smallFlag == true)
			sub[i].display( g );
		}
		
		for( int i=0; i<subMax; i++ ){    // 移動中のもの
			if(sub[i].moving == -1)
			sub[i].display( g );
		}
		
		for( int i=0; i<subMax; i++ ){    // 移動先が自分のものではないもの
			if( ((sub[i].moving==1 || sub[i].bigFlag) && sub[i].checkSubMainChange()))
			sub[i].display( g );
		}
		
		for( int i=0; i<subMax; i++ ){    // 移動先が自分のもの
			if( ((sub[i].moving==1 || sub[i].bigFlag) && (sub[i].checkSubMainChange()==false)))
			
			sub[i].display( g );
		}
	}
	
	/**
	 * 「setNoMap()」このページの移動先リンク先が存在しているかのフラグ設定 
	 * @param flag マップ指定なしフラグ
	 */
	public void setNoMap( boolean flag ){
		main.setMapSgn( flag );
	}
	
	/**
	 * 「setSubToMain()」<br>
	 * メインpicへのサブのセットと
	 * サブのpicもmainにコピー
	 * <br>
	 * @param nextNum 次の番号
	 * @param picpic 参照するサブpicGroup
	 * @param sgn primary(0) or secondary(1) の判断基準
	 */
	public void setSubToMain( int nextNum,
							  picGroup picpic,
							  int sgn ){
		// subToMain holds the next number (not negative while a sub-to-main move is active), the
		// source sub index and the primary or secondary sign.
		main.subToMain[0] = nextNum;
		main.subToMain[1] = this.getBaseNum();
		main.subToMain[2] = sgn;
		  
		// baseNum must already name the source sub, since the same index is stored in
		// subToMain[1].
		sub[this.getBaseNum()].setToMainPic( picpic );         
	}	
	
	/**
	 * 「subToMainNextSet()」サブのnextReadyがtrueの時スクリーンのnextReadyをtrue
	 */
	public void subToMainNextSet(){
		if( main.subToMain[0] >= 0 ){  // サブにいる状態からメインに戻る
			// baseNum is taken from subToMain[1] so that later calls using baseNum refer to the
			// same sub.
			baseNum = main.subToMain[1];  
			sub[baseNum].nextReady = true;
			nextReady = true;
		} 
	}
	
	/**
	 * 「getSubNextNum()」<br>
	 * nextNumを入れ替える(次の番号を渡す)
	 * 
	 * @return nextNum 次の番号
	 */
	public int getSubNextNum(){
		// While a sub-to-main move is active, its stored number takes priority over the sub's own
		// nextNum.
		if( main.subToMain[0] >= 0 ){
			return main.subToMain[0];
		} else {
			return sub[baseNum].nextNum;
		}
	}
	
	/**
	 * 「resetSubToMain」<br>
	 * subToMain配列の初期化
	 */
	public void  resetSubToMain(){
		
		if( main.subToMain[0] >= 0 ){    // サブにいる状態からメインに戻るとき
			// The source sub's picture is rebuilt using subToMain[1], which is read before
			// main.resetSubToMain is called.
			sub[main.subToMain[1]].makeNewPic();
		}
		main.resetSubToMain();             // サブからメインにいくさいのリセット					  
	}
	
	/**
	 *  「nowPicFlush()」 メインと全サブの画像のフラッシュ
	 */
	public void nowPicFlush(){
		main.pic.picFlush();
		for( int i=0; i<subMax; i++ ){
			sub[i].pic.picFlush();
		}
	}
	
	public boolean checkSubClickSgn(){
		boolean subCheck = false;
		for( int i=0; i<subMax; i++){
			if( sub[i].getSubClickChange() == true ){
				subCheck = true;
			}
		}
		return subCheck;
	}
	
	/**
	 * 「setMsgFlag()」サブからの移動をとるため、allreadyのセットを行う
	 */
	public void setMsgFlag(){
		main.setMsgFlag();
	}
	
	/**
	 * 「resetMsgFlag()」サブからの移動をとるためのallreadyのリセット
	 */	
	public void resetMsgFlag(){
		main.resetMsgFlag();
	}	

	// 参照サブ画面のライン表示フラグを返す
	public boolean testCheck()
	{return sub[baseNum].lineFlag;
	}

	/**
	 * 「audioStop()」音声の停止
	 */	
	public void audioStop(){
		main.auDispose();
		for( int i=0; i<subMax; i++ ){
			sub[i].auDispose();
		}
	}

}
