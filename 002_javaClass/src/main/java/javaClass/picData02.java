/*
 * Keeps one image behind a horizontal window and scrolls it sideways, then draws it scaled. The
 * constructor clamps the starting offset. Each move() call shifts imgPx by one pixel and reverses
 * at either end. The display methods scale the image so that the window width maps onto a width
 * the caller gives. imgPx (screen x of the image's left edge) and winImgPx (how far into the image
 * the window starts) stay tied by winImgPx = winStartX - imgPx. The draw methods leave their
 * computed left edge and scaled width in mvPx and calcF.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class picData02 {
	public stopCheck myCheck = new stopCheck();
	// 画像ウインドウのサイズ
	public int winStartX, winStartY, imgPx, imgPy, picSx, picSy, winSizeX, winSizeY;
	// 画像ウィンドウ・画像を停止するするX,Y座標
	public int stopX, stopY;
	//画像ウィンドウエンド位置
	protected int winEndX, winEndY;
	//選択行番号
	public String name;
	//保持するイメージファイル
	public BufferedImage picImg;
	//イメージ表示の計算位置・サイズ
	public double calcF;
	public int mvPx, winImgPx;
	protected Point spot;
	protected int spotX, spotY;
    //イメージ動き方向フラグ  1:left->right,  -1:right->left,  0:stop
    private int movFlag = 1;
    //"給紙"基準座標
    public Rectangle gRect;

	//具象クラス定義
	public picData02() {}
	//コンストラクタ
	public picData02(BufferedImage i, Rectangle r, int pbm, int sx, int sy, Rectangle rc){
		//WinStart 座標設定
		winStartX = r.x;
		winStartY = r.y;
		//WinSize set
		winSizeX  = r.width;
		//イメージ表示初期座標のセット
		stopX     = sx;
		stopY     = sy;
		//イメージのセット
		picImg    = i;
		//イメージウインドウ移動フラグ初期化
		movFlag = 1;
		//"給紙"座標セット
		gRect = rc;
		//パラメータ初期化
		picSx     = picImg.getWidth(null);
		picSy     = picImg.getHeight(null);
		winSizeY  = picImg.getHeight(null);
		winEndX   = winStartX+winSizeX-1;
		winEndY   = winStartY+winSizeY-1;
		
		//イメージ座標初期化
		imgPx=winStartX-stopX;
		// Keeps imgPx between winStartX (image left edge at window left) and
		// winStartX+winSizeX-picSx (image right edge at window right). For example, winStartX=100,
		// winSizeX=200, picSx=500 and stopX=400 give -300, which is clamped to -200, so
		// winImgPx=300.
		if(imgPx>winStartX){
			imgPx=winStartX;
		}else if(imgPx<winStartX+winSizeX-picSx){
			imgPx=winStartX+winSizeX-picSx;
		}
		imgPy=winStartY-stopY;
		if(imgPy>winStartY||imgPy<winStartY){
			imgPy=winStartY;
		}
		if(winSizeX==picSx){
			movFlag=0;
		}
		winImgPx=(winStartX-imgPx);
		movFlag   = -1;
	}
	//イメージ動き方向セット
	public void setMove(int mv){
		movFlag = mv;
	}
	//イメージ移動メソッド
	public void move(){
		// x is the lowest allowed imgPx. A positive flag walks the image left one pixel per call
		// until it reaches x, then flips to -1 and walks back to winStartX, so repeated calls
		// bounce between the two ends.
		int x=winStartX+winSizeX-picSx;
		if(movFlag>0){
			if(imgPx>x){
				imgPx--;
			}else{
				movFlag=-1;
				imgPx=x;
			}
		}else if(movFlag<0){
			if(imgPx<winStartX){
				imgPx++;
			}else{
				movFlag=1;
				imgPx=winStartX;
			}
		}
		//判定用イメージボックス座標補正
		winImgPx=(winStartX-imgPx);
	}
	//セットBufferedImage
	public void setImage(BufferedImage img){
		picImg    = img;
	}
	//イメージ表示初期化メソッド
	public void imgBoxInit(int imgPy02){
		//イメージ表示初期座標Set
		winImgPx=imgPy02;
		//画像ウインドウ座標セット
		imgPx=winStartX-winImgPx;
	}
	//クリッピング
	public void clipSet(Graphics g, int sx, int sy, int cx, int cy){
		g.setClip(sx,sy,cx,cy);
	}
	//Graphicsへのイメージ表示
	public void display(Graphics g,int px,int py,int sx,int sy){
		//Big化チェック
		if(picSx==winSizeX){
			//Big化ノーマル化表示
			g.drawImage(picImg,px,py,sx,sy,null);
			mvPx=px;
			calcF=sx;
		}else{
			// The guard keeps winSizeX from being a zero divisor. The products are computed in int
			// before they reach the double, so fractions are dropped. For example, an offset of 50
			// with sx=400 and winSizeX=200 gives calcF=100 and mvPx=px-100, and picSx=500 is drawn
			// 1000 wide.
			if(winSizeY>1&&winSizeX>1){
				//サイズセット（BIG）
				calcF=(winStartX-imgPx)*sx/winSizeX;
				mvPx=(int)(px-calcF);
				calcF=picSx*sx/winSizeX;
				g.drawImage(picImg,mvPx,py,(int)calcF,sy,null);
			}
		}
	}
	//Graphicsへのイメージ表示(imgPx補正あり)
	public void display01(Graphics g,int sx,int sy,int px,int py){
		g.drawImage(picImg,sx,sy,px,py,null);
	}
	//Graphicsへのイメージ表示(バッファ用)
	public void getBuffImage(Graphics g,int px,int py,int sx,int sy){
		//Big化,Normal化チェック(バッファの原点=0に対する表示座標計算)
		if(picSx==winSizeX){
			//Big化ノーマル化表示
			g.drawImage(picImg,px,py,sx,sy,null);
			mvPx=px;
			calcF=sx;
		}else{
			if(winSizeX>0){
				//サイズセット（BIG）
				calcF=(winStartX-imgPx)*sx/winSizeX;
				mvPx=(int)(px-calcF);
				calcF=picSx*sx/winSizeX;
				g.drawImage(picImg,mvPx,py,(int)calcF,sy,null);
			}
		}
	}
	//Graphicsオブジェクトにイメージ表示(サイズはバッファ原点サイズ)
	public void getBuffImage1(Graphics g,Rectangle br){
		//Big化,Normal化チェック(バッファの原点=0に対する表示座標計算)
		int buffPx=br.x-winStartX;
		// Positions are taken relative to the buffer rectangle's offset from the window start, so
		// the drawing lands at the buffer's own origin.
		int buffPy=br.y-winStartY;
		int buffSx=br.width;
		int buffSy=br.height;
		if(picSx==winSizeX){
			//Big化ノーマル化表示
			g.drawImage(picImg,buffPx,buffPy,buffSx,buffSy,null);
			mvPx=buffPx;
			calcF=buffSx;
		}else{
			if(winSizeX>0){
				//サイズセット（BIG）
				calcF=(winStartX-imgPx)*buffSx/winSizeX;
				mvPx=(int)(buffPx-calcF);
				calcF=picSx*buffSx/winSizeX;
				g.drawImage(picImg,mvPx,buffPy,(int)calcF,buffSy,null);
			}
		}
	}

}
