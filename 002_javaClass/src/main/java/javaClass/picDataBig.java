/*
 * Animates a zoom of the scrolling image inside its window. setBigInit or setSmallInit must run
 * first to fix the zoom centre (xCenter, yCenter) and the point to keep there. After that,
 * moveToBig or moveToSmall is called once per frame. Each call grows or shrinks bigSizeX, places
 * the enlarged window rectangle at bigPx/bigPy so the point stays at the centre, and widens the
 * scale until no gap shows at a window edge. overFlag reports that a zoom has ended.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class picDataBig extends picDrag{
	private int sizeMax, sizeMix;private int stockCy = 0;
	//拡大縮小イメージ表示座標
	private int bigSizeX,bigSizeY,bigDnPy;
	private int bigPx,bigPy;
	//表示位置計算座標データ
	private int half;
	private double calc = 0.0;
	//拡大縮小元座標データ
	private int xCenter,yCenter;
	//選択位置(px,py)の画像座標データ
	private int winImgPx00,stopCx,stopCy;
	//拡大縮小移動点
	private pointMove pnt;
	//画像送り数
	private int imgMovCnt;
	//xCenter補正
	private int bigPx00,bigSizeX00;
	//移動種別フラグ(falseでbig,trueでstop)
	public boolean overFlag = false;
	//拡大率、斜度チェックフラグ
	private boolean sizeFlag = false,bigXflag = false;
	private boolean centerFlag = false,baiSpeedFlag = false;

	public picDataBig(BufferedImage i, Rectangle r, int pbm, int sx,int sy,int[][] spotDat,int spotMax,Rectangle rc,String[] nam){
		//スーパークラスのコンストラクタ呼び出し
		super(i,r,pbm,sx,sy,spotDat,spotMax,rc,nam);
		stockCy = 0;
 		//画像ウィンドウ座標、画像座標、スポット座標の退避
		winImgPx00 = winImgPx;
 		//点移動クラスの生成
 		pnt = new pointMove();
	}
 	//Big化座標設定(拡大元座標(px,py)(winSize座標))
	public void setBigInit(int px,int py){
		//Big化BigSize設定
		bigSizeX  = winSizeX;
		bigSizeY  = winSizeY;
		//Big化元座標設定
		half = winSizeX/2;
		xCenter = winStartX+half-1;
		yCenter = winStartY+winSizeY/2;
		//最大サイズ設定
		sizeMax = winSizeX*20/10;
		//拡大縮小初期値(winStart座標)
		bigPx = winStartX;
		bigPy = winStartY;
 		//画像ウィンドウ座標、画像座標、スポット座標の退避
		winImgPx00 = winImgPx;
  		//オーバーフラグ初期化
		overFlag = false;
 		//拡大縮小元点設定
		if(py<=1){
			py=1;
		}else if(py>=winSizeY-1){
			py=winSizeY-2;
		}
		if(px<1){
			px=1;
		}else if(px>=picSx-1){
			px=picSx-2;
		}
		// The target was clamped above to 1..winSizeY-2 and 1..picSx-2, so a py of 150 in a
		// 100-high window becomes 98. The point starts at the image pixel under the window centre.
		pnt = new pointMove(winImgPx+half-1,(winSizeY/2-1),px,py);
	}
	//Small化座標、拡大率設定(拡大先座標(px,py)(winSize座標))
	public void setSmallInit(int px,int py){
		//Small化,BIG化BigSize設定
		bigSizeX = winSizeX;
		bigSizeY = winSizeY;
		//Small化,BIG化元座標設定
		half = winSizeX/2;
		xCenter = winStartX+half-1;
		yCenter = winStartY+winSizeY/2;
 		//拡大先座標py,pxの退避(winSize座標)
		if(py<=1){
			py=1;
		}else if(py>=winSizeY){
			py=winSizeY-1;
		}
		if(px<1){
			px=1;
		}else if(px>=picSx){
			px=picSx-1;
		}
 		//変数の退避
		stopCx = px;stopCy = py;
    	//スタート拡大率のセット
		sizeMax = winSizeX*2;bigSizeX = sizeMax;
		//拡大元座標設定
		bigPx = winStartX;
		bigPy = winStartY;
 		//画像ウィンドウ座標、画像座標、スポット座標の退避
		winImgPx00 = winImgPx;
		overFlag = false;
 		//拡大率設定
 		//上移動チェック
		calc=(yCenter-(stopCy+1)*bigSizeX/winSizeX);
		// Each of the four checks asks whether, at the start size, an edge of the enlarged image
		// would fall inside the window while the point sits at the centre. If so, it takes the
		// scale that reaches that window edge, but only when that scale exceeds sizeMax. The
		// clamps above keep stopCx at least 1 and stopCy at most winSizeY-1, so every divisor
		// stays positive.
		if((int)calc>winStartY){
			calc=(yCenter-winStartY)*winSizeX/(stopCy+1);
			if((int)calc>sizeMax) {
				bigSizeX=(int)calc;
			}
		}
  		//下移動チェック
		calc=((winSizeY-stopCy+1)*bigSizeX/winSizeX);
		if((yCenter+(int)calc-1)<winEndY){
			calc=((winEndY-yCenter+1)*winSizeX/(winSizeY-stopCy+1));
			if((int)calc>sizeMax) {
				bigSizeX=(int)calc;
			}
		}
  		//左移動チェック
		calc=(winStartX+stopCx*bigSizeX/winSizeX+1);
		if((int)calc<xCenter){
			calc=((xCenter-winStartX+1)*winSizeX/stopCx)-winImgPx;
			if((int)calc>sizeMax) {
				bigSizeX=(int)calc;
			}
		}
  		//右移動チェック
		if(((picSx-stopCx)*bigSizeX/winSizeX)<=(winEndX-xCenter+1)){
			calc=((winEndX-xCenter+1)*winSizeX)/(picSx-stopCx+1);
			if((int)calc>sizeMax) {
				bigSizeX=(int)calc;
			}
		}
		//拡大率設定
		bigSizeY=(winSizeY*bigSizeX/winSizeX);
		//拡大元座標設定
		bigPy=yCenter-((stopCy+1)*bigSizeX/winSizeX)+1;
		bigPx=xCenter-((stopCx-winImgPx+1)*bigSizeX/winSizeX);
		moveToSmall();
		//画像B取込開始X座標拡大後の座標へ補正
		bigPx00=bigPx-(winImgPx00*bigSizeX/winSizeX);
		//画像B取込サイズ補正
		bigSizeX00=(picSx*bigSizeX/winSizeX);
 		//最終補正
		moveToSmall();
	}
	//リミッタを外すメソッド
	public void centerBig(){
		sizeMax += 4;
		bigSizeX += 2;
		centerFlag = true;
	}
	//Small化処理メソッド
	public void moveToSmall(){
 		//Small化(縮小)
		if(bigSizeX<(winSizeX*10)){
			// Shrinks by 2 per call below ten times the window width and by 40 from there up. With
			// winSizeX=200, 2000 becomes 1960 and 1998 becomes 1996.
			bigSizeX -= 2;
		}else{
			bigSizeX -= 40;
		}
		bigSizeY=picSy*bigSizeX/winSizeX;
		bigPy=(yCenter-((stopCy+1)*bigSizeX/winSizeX)+1);
		bigPx=(xCenter-((stopCx-winImgPx+1)*bigSizeX/winSizeX));
 		//値の最終調整
		if(bigSizeX<=winSizeX){
 			//winサイズ座標・サイズに設定
			bigSizeX=winSizeX;bigSizeY=winSizeY;
			// At or below the window width the zoom has ended: the view snaps back to the plain
			// window and overFlag is set.
			bigPx=winStartX;bigPy=winStartY;overFlag = true;
		}else{
			// Otherwise the rectangle is pushed back so it still covers every window edge.
			if(bigSizeX<winSizeX)bigSizeX=winSizeX;
			if(bigSizeY<winSizeY)bigSizeY=winSizeY;
			if(bigPx>winStartX)bigPx=winStartX;
			if((bigPx+bigSizeX-1)<winEndX)bigPx=winEndX-bigSizeX+1;
			if(bigPy>winStartY)bigPy=winStartY;
			if((bigPy+bigSizeY-1)<winEndY)bigPy=winEndY-bigSizeY+1;
		}
		//画像B取込開始X座標winサイズ座標
		bigPx00=bigPx-(winImgPx00*bigSizeX/winSizeX);
		//画像B取込サイズ
		bigSizeX00=(picSx*bigSizeX/winSizeX);
	}
	//Big化処理メソッド
	public void moveToBig(){
		//移動モーダルチェック
		if(pnt.mvpFlag&&sizeFlag){
			overFlag = true;
		}
 		//拡大率を増加する
		if(bigSizeX<sizeMax){
			//斜度チェック
			if(pnt.getXcheck()){
				baiSpeedFlag = true;
			}
			//サイズを倍にする
			if(bigXflag){
				bigSizeX += 2;
			}else{
				bigSizeX += 1;
			}
			sizeFlag = false;
			if(baiSpeedFlag){
				bigSizeX += 2;
			}
		}else{
			//倍率リミッタをきる
			sizeFlag = true;
		}
		//点移動処理
		pnt.pntMove();
		//移動点座標をゲット（winサイズ座標）
		stopCx = pnt.wpX;
		stopCy = pnt.wpY;
 		//X方向を優先する
		bigXflag = true;
		//Big化処理(上下隙間補正を含む)
		bigYset();
 		//画像ウィンドウ座標、画像座標の最終調整
		//winサイズ座標での各要素の計算をおこなう
		winImgPx00 = stopCx-(xCenter-winStartX+1)+1;
		// winImgPx00 is the image offset that puts stopCx under xCenter. It is capped here at
		// picSx-winSizeX and raised to 0 further down. The loop after it enlarges the scale until
		// the image to the right of the point reaches winEndX.
		if(winImgPx00>(picSx-winSizeX)){
			winImgPx00 = picSx-winSizeX;
		}
		//(左右)を確定する
		while(((xCenter+(((picSx-stopCx)*bigSizeX)/winSizeX)-1)<winEndX)){
			//拡大率を増加する
			sizeBigSet();
			//拡大元座標X
			bigPx=winEndX-bigSizeX+1;
		}
		if(winImgPx00<0){
			winImgPx00 = 0;
		}
		// This loop enlarges the scale until the part to the left of the point reaches winStartX.
		// sizeBigSet also lifts sizeMax, so the limiter cannot stop either loop.
		while((((stopCx+1)*bigSizeX)/winSizeX)<(xCenter-winStartX+1)){
			//拡大率を増加する
			sizeBigSet();
		}
		//拡大元座標X
		bigPx=xCenter-(((stopCx-winImgPx00+1)*bigSizeX)/winSizeX);
 		//Big化処理(上下隙間補正を含む)
		bigYset();
 		//winImgPy補正(実座標にて実施)
 		//左不足
		if(winImgPx00>winImgPx){
			// Each move() call shifts imgPx by one pixel and recomputes winImgPx, so stepping the
			// difference in this direction brings the scroll position to winImgPx00.
			imgMovCnt = winImgPx00-winImgPx;setMove(1); //left->right
			//移動画像数移動処理
			for(int i=0;i<imgMovCnt;i++)move();
 			//右不足
		}else if(winImgPx00<winImgPx){
			imgMovCnt = winImgPx-winImgPx00;setMove(-1);//left<-right
			//移動画像数移動処理
			for(int i=0;i<imgMovCnt;i++)move();
		}
 		//画像B取込開始X座標winサイズ座標
		bigPx00=bigPx-(winImgPx00*bigSizeX/winSizeX);
 		//画像B取込サイズ
		bigSizeX00=(picSx*bigSizeX/winSizeX);
 		//拡大後座標の最終補正
		if(bigPx00<winEndX-bigSizeX00+1){
			bigPx00=winEndX-bigSizeX00+1;
		}
		if(bigPy<winEndY-bigSizeY+1){
			bigPy=winEndY-bigSizeY+1;
		}
	}
	//Bigモード上下隙間処理
	private void bigYset(){
		// The loop below runs while the top edge is at or below winStartY or the bottom is at or
		// above winEndY. It grows the scale by 1 per pass below five times the window width, and
		// by 6 above that unless centerBig has set centerFlag.
		bigYset0();
		//R:ステータスチェック(Event Flag)
		while((bigPy>=winStartY||bigDnPy<=winEndY)){
 			//ステータスに応じた拡大率を増加する
			if(bigSizeX<(winSizeX*5)){
				bigSizeX += 1;
			}else{
				if(!centerFlag){
					bigSizeX += 6;
				}else{
					bigSizeX += 1;
				}
			}
			//上不足・下不足に対して拡大率Up
			bigYset0();
			bigXflag = false;
		}
		bigSizeY=(picSy*bigSizeX/winSizeX);
 		//拡大元座標Y
		bigPy=yCenter-(stopCy*bigSizeX/winSizeX)+1;
	}
	private void bigYset0(){
		bigSizeY=(picSy*bigSizeX/winSizeX);
 		//拡大元座標Y
		bigPy=yCenter-(stopCy*bigSizeX/winSizeX)+1;
		bigDnPy=yCenter+(((winSizeY-stopCy+1)*bigSizeX)/winSizeX)-1;
	}
	//拡大率増加メソッド
	private void sizeBigSet(){
		bigSizeX += 1;
		bigXflag = false;
		if(bigSizeX>sizeMax){
			sizeMax += 1;
		}
	}
	//winSize座標再設定メソッド
	public void resetWin(int px, int py, int cx, int cy){
		// 画像表示座標
		winStartX=px;
		winStartY=py;
		winSizeX=cx;
		winSizeY=cy;
		// imgPx is rebuilt from the kept winImgPx, so the same part of the image stays at the
		// window's left edge after the window moves or resizes.
		imgPx=winStartX-winImgPx;
		//画像ウィンドウエンド位置
		winEndX=winStartX+winSizeX-1;
		winEndY=winStartY+winSizeY-1;
		half = winSizeX/2;
	}
	//拡大画像矩形座標取出しメソッド
	public Rectangle getWideRect(){
		return new Rectangle(bigPx,bigPy,bigSizeX,bigSizeY);
	}
	//WinRect座標取出しメソッド
	public Rectangle getWinRect(){
		return new Rectangle(winStartX,winStartY,winSizeX,winSizeY);
	}
	// 選択画像拡大表示メソッド
	public void display02(Graphics g){
		clipSet(g,winStartX,winStartY,winSizeX,winSizeY);
		// Draws the whole image from bigPx00 at width bigSizeX00. For example, winImgPx00=50,
		// bigSizeX=400, winSizeX=200 and picSx=500 put its left edge 100 pixels left of bigPx and
		// make it 1000 wide.
		display01(g,bigPx00,bigPy,bigSizeX00,bigSizeY);
	}

}
