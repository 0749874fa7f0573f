package javaClass;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Tooltip chips: each point has a square hit area, and a hovered point shows its text in a black
 * box.
 */
class myChips extends Applet {
	private FontMetrics fm;
	// ポイントを設置場所の配列
	Point [] pxy;
	// フォント
	Font font;
	// 乗り込に領域の長方形の配列
	Rectangle [] rect;
	// チップの幅、高さの配列が
	int [] tipWidth,tipHeight,tipDrawY;
	// チップのカウント用
	int tipCount = 0;
	// チップの選択値
	public int chipNum = -1;
	// チップの文字列の配列
	String [] tipMsg;
	// スペース幅
	final int SPACE = 3;
	// チップの表示の位置の初期化
	int tipX=0,tipY=0;
	// チップの領域の設定用
	int size = 0;
	// グラフィックのサイズ
	Dimension grDim;

	/**
	 * コンストラクター
	 * @param pxy
	 * @param tipMsg
	 * @param size
	 * @param font
	 * @param grDim
	 */
	public myChips(Point [] pxy,String [] tipMsg,int size,Font font,Dimension grDim){
		// チップの設置場所を設定
		this.pxy = pxy;
		// チップで使用するフォントの設定
		this.font = font;
		// チップ設置数をポイントの配列から設定
		tipCount = this.pxy.length;
		// チップの文字列の設定
		this.tipMsg = tipMsg;
		// チップの領域の指定
		this.size = size;
		// 設定したフォントからフォントメトリックス取得
		fm = getFontMetrics(this.font);
		// 描画のクリップ用のDimension
		this.grDim = grDim;
		
		// 長方形設定
		rect = new Rectangle[tipCount];
		// 文字列幅の配列設定
		tipWidth = new int[tipCount];
		// 文字列の高さの設定
		tipHeight = new int[tipCount];
		// Y座標の文字列の下端表示の設定
		tipDrawY = new int[tipCount];
		
		// for文で配列の長方形設定
		for(int i = 0;i < tipCount;i++){
			// The hit area is a square of side 2 * size centered on the point. For example, size
			// 10 at (100, 50) gives (90, 40, 20, 20).
			rect[i] = new Rectangle(
				this.pxy[i].x - this.size,
				this.pxy[i].y - this.size,
				this.size * 2,
				this.size * 2
			);
			// チップの文字列幅に余白の設定
			tipWidth[i] = fm.stringWidth(this.tipMsg[i]) + SPACE * 2;
			// チップの高さのの設定
			tipHeight[i] = 20;
			// Y座標の文字列の下端表示の設定
			tipDrawY[i] = 15;
		}
	}
	/**
	 * チェック・値返し
	 * @param mx
	 * @param my
	 * @return
	 */
	public int mouseChips(int mx,int my){
		// チップの選択値の初期化
		chipNum = -1;
		// チップ数繰り返す
		for(int i = 0;i < tipCount;i++){
			// マウスの座標が領域にある時
			if(rect[i].contains(mx,my)){
				// チップの選択値から初期化
				chipNum = i;
				// チップの表示座標の設定(少しずらす)
				tipX = mx;
				// The tip is placed 20 px below the cursor.
				tipY = my + 20;
				// チップの表示が描画幅からはみ出るとき
				if(tipX + tipWidth[chipNum] > grDim.width){
					// The right-edge clamp runs before the left one, so a tip wider than the area
					// ends up pinned at x 0.
					tipX = grDim.width - tipWidth[chipNum];
				}
				// チップの表示が画面幅からはみ出るとき
				if(tipX < 0){tipX = 0;}
				// チップの表示が描画の高さからはみ出るとき
				if(tipY + tipDrawY[chipNum] > grDim.height){
					// The bottom test uses the text baseline offset (15), not the box height (20).
					// The fix moves the tip 50 px up, to 30 px above the cursor.
					tipY -= 50;
				}
			}
		}
		// チップの値返し
		return chipNum;
	}
	/**
	 * 値の初期化
	 */
	public void resetNum(){
		chipNum = -1;
	}
	/**
	 * 表示
	 * @param g
	 */
	public void display(Graphics g){
		if(chipNum >= 0){
			g.setFont(font);
			// 隙間の追加
			g.setClip(tipX,tipY,tipWidth[chipNum] + 1,tipHeight[chipNum] + 1);
			g.setColor(Color.black);
			g.fillRect(tipX,tipY,tipWidth[chipNum],tipHeight[chipNum]);
			g.setColor(Color.yellow);
			g.drawRect(tipX,tipY,tipWidth[chipNum],tipHeight[chipNum]);
			g.setColor(Color.white);
			g.drawString(tipMsg[chipNum],tipX + SPACE,tipY + tipDrawY[chipNum]);
		}
	}
}
