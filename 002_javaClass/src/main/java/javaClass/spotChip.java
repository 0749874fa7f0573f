package javaClass;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/*
*****************************************************************
*  「spotChip.java」
*
*    スポットに対するChip文を表示するクラス.
*
*/

class spotChip {

  public  FontMetrics fm;   // Font情報
  Font	  font;             // Fontの型

  String msg;               // 表示メッセージ
  int    chipX  = 0;        // 表示X座標
  int    chipY  = 0;        // 表示Y座標
  int    size   = 0;        // 表示サイズ
  int    chipDrawY = 0;     // 文字縦位置
  int chipWidth  = 0;       // Chipの幅
  int chipHeight = 0;       // Chipの高さ

  public boolean chipSgn = false;   // Chipの表示/非表示フラグ

  Rectangle chipRect;       // Chipを表示させるClick表示領域
  Rectangle maxRect;        // Chip表示枠領域

  /**
   * Text is inset by SPACE, and the width adds 3*2 for both sides, so that literal must change
   * along with SPACE.
   */
  final int SPACE = 3;      // 枠と文字のスペース


    /**
     * 空のコンストラクタ
     */
  public spotChip(){

    msg  = null;
    font = new Font( "Serif", Font.PLAIN, 10 ); // Fontサイズ
    size  = 10;
    chipDrawY = 15;
    chipRect = new Rectangle();
  }

     /**
     * コンストラクタ
	 * 
	 * @param	msg メッセージ
     */
  public spotChip( String msg ){

    this.msg  = msg;
    font = new Font( "Serif", Font.PLAIN, 10 ); // Fontサイズ
    size  = 10;
    chipDrawY = 15;
    chipRect = new Rectangle();

    // With a null message, chipHeight stays 0.
    if( msg != null ) chipHeight = 20;  // Chip表示用矩形領域の設定
  }

	/**
	 * コンストラクタ
	 * 
	 * @param maxr 表示枠の指定
	 * @param msg   メッセージの指定
	 */
  public spotChip( Rectangle maxr, String msg ){

    // chipRect stays null here, so setRect must run before mouseChipsCheck.
    this.maxRect= maxr;
    this.msg    = msg;
    font        = new Font( "Serif", Font.PLAIN, 10 ); // Fontサイズ
    size        = 10;
    chipDrawY   = 15;

    if( msg != null ) chipHeight = 20;  // Chip表示用矩形領域の設定
 }	

	/**
	 * 「makeChipMsg」<br>
	 * しゃべらせる内容を決める
	 * 
	 * @param msg2	メッセージ
	 */
  public void makeChipMsg( String msg2 ){
    
    if( msg2 != null ){
      msg = msg2;
      chipHeight = 20;  /* Chip表示用矩形領域の設定 */
    }
  }

	/**
	 * 「mouseChipsCheck」<br>
	 * クリックした場所がきまっているエリア内かどうかを判別する
	 * 
	 * @param x x座標
	 * @param y y座標
	 * @return true or false
	 */
  public boolean mouseChipsCheck( int x, int y ){

    if( chipRect.contains( x, y ) ) {
      chipX = x;
      // The chip sits 20 px below the pointer; for example, a click at (100, 50) places it at
      // (100, 70).
      chipY = y+20;
      chipSgn = true;
    } else {
      chipSgn = false;
    }
    return chipSgn;
  }

	/**
	 * 「setRect」<br>
	 * 
	 * @param rect 矩形情報
	 */
  public void setRect( Rectangle rect ){

    chipRect = rect;
  }

	/**
	 * 「resetSgn」<br>
	 * マウス、クリック座標があっているかをfalseに
	 */
  public void resetSgn(){

    chipSgn = false;
  }
  
	/**
	 * 「setSgn」<br>
	 * マウス、クリック座標があっているかをtrueに
	 */
  public void setSgn(){

    chipSgn = true;
  }	

	/**
	 * 「setMaxRect」<br>
	 * チップの表示範囲の設定
	 * 
	 * @param max 矩形情報
	 */
  public void setMaxRect( Rectangle max ){

      maxRect= max;
  }


	/**
	 * 「maxRectCheck」<br>
	 * チップの表示範囲に表示するために、マウスのクリック位置を調整する
	 * @param x x座標
	 * @param y y座標
	 */
  public void maxRectCheck( int x, int y ){
  
    chipX = x;
    chipY = y + 20;
    // maxRect.y plus height is compared. For example, with maxRect y 0, y 200 gives 220;
    // 220+20 > 230, so it becomes 170.
    if( (chipY+chipHeight) > (maxRect.y + maxRect.height) ) chipY = chipY - 50;
  }
  
	/**
	 * 「display」<br>
	 * スポットのしゃべらせたい内容の表示
	 * 
	 * @param g 表示するグラフィックス環境
	 */
  public void display( Graphics g ){  
    
    // Nothing is drawn unless chipSgn is set and the message is non-empty; otherwise maxRect must
    // be set.
    if( (chipSgn != true) || (msg == null) || (msg.length() <= 0) ){
      return;
    }  // Chip表示でないとき

    fm = g.getFontMetrics(font); // String表示サイズの取得
    
    chipWidth = fm.stringWidth(msg) + 3*2;   
    
    // This pulls the chip left to fit. For example, with maxRect x 0 and width 300, chipX 280 and
    // width 56 become 244. A chip wider than maxRect is pinned to maxRect.x.
    if( (chipX + chipWidth) > (maxRect.x + maxRect.width) ){  // 表示幅チェック
      chipX = (maxRect.x + maxRect.width) - chipWidth;        //      表示幅の修正
      if( chipX < maxRect.x ) chipX = maxRect.x;
      if( chipX < maxRect.x ) chipX = maxRect.x;
    }

    g.setFont( font );

    // The clip is one pixel larger because drawRect covers width+1 by height+1 pixels. It stays
    // set on g after return.
    g.setClip( chipX, chipY, chipWidth+1, chipHeight+1 );  // Clip領域の設定

    g.setColor(Color.black);
    g.fillRect( chipX, chipY, chipWidth, chipHeight );            // Chip領域の塗りつぶし
    g.setColor(Color.yellow);
    g.drawRect( chipX, chipY, chipWidth, chipHeight );            // Chip外枠線
    g.setColor(Color.white);
    g.drawString( msg, chipX+SPACE, chipY + chipDrawY );          // Chip表示
  }
}
