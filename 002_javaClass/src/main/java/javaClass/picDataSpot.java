/*
 * Adds hit-test spots to the scrolling image. Each spotDat row, with columns named by the SP_
 * constants, gives a spot's code, size, outline kind and colour mark in image coordinates. The
 * constructor and spotMove turn these into screen rectangles by adding imgPx and winStartY.
 * spotMove must run after each scroll so that sptOk marks the spots overlapping the window.
 * spotNumCheck then finds the spot under a point and arms its chip, chipDisp draws that chip, and
 * spotDisp draws the visible spots in blinking colours.
 */
package javaClass;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class picDataSpot extends picData02{
	//スポット位置numbers
	public int[] sptNum;
	private static final int sptSz = 20;
	public Rectangle[] spRect;
	private int spotX,spotY,spotPy,spotH,spotLen,sptSzY;
	private int[][] spotDat;
	//カウンター用変数
	private boolean sptBtn;
	private int spotNum,retInt,colSgn=1;
	private boolean[] sptOk;
	//スポット乗り上げチェック
	public boolean spotSgn;
	//スポットの実際の数
	private int spotMax;
	//スポット色カラーフラグ
	private boolean colFlag = true;
	private Color skyBlue = new Color(0x87ceeb);
	//スポットに乗り上げたチップを取ってくる
	private spotChip[] myChip;
	private int chipNum=0;
	//スポットファイルの構成
	private final int SPLEN = 12;
	private final int SP_NUM  = 0;//スポットコード番号
	private final int SP_PAT  = 1;//0:full,1:half,-1:invalid
	private final int SP_SUB  = 2;//スポットのサブナンバー(予備)
	private final int SP_PX   = 3;//ワールド座標スポット座標X
	private final int SP_PY   = 4;//ワールド座標スポット座標Y
	private final int SP_SX   = 5;//スポット矩形サイズX
	private final int SP_SY   = 6;//スポット矩形サイズY
	private final int SP_NX   = 7;//0:rect,1:fix,9:invalid
	private final int SP_NY   = 8;//data  taken
	private final int SP_DISP = 9;//スポット表示フラグ(0:false,1:true)
	private final int SP_SGN  = 10;//スポットの外形定義コード(FIXFREE,FREE)
	private final int SP_MARK  = 11;//ローター(ピンク：ブルー)
	//スポットの外形定義コード
	private final int FIXFREE = 1,FREE = 2;
	spotShot1 spotLine;
	public int testFlag,testFlag1,testFlag2,testFlag3,testFlag4;

	//具象クラス定義
	public picDataSpot(BufferedImage i, Rectangle r, int pbm, int sx,int sy,int[][] spotDat,int spotMax,Rectangle rc,String[] nam){
		//スーパークラスのコンストラクタ呼び出し
		super(i,r,pbm,sx,sy,rc);
		this.spotDat = spotDat;
		this.spotMax = spotMax;
		sptBtn = false;
		// With no spots the arrays stay null, but sptBtn stays false and loops bounded by spotMax
		// do not run, so the other methods leave them alone.
		if (this.spotMax > 0){
			//SPOTIMAGE
			myChip = new spotChip[this.spotMax];
 			//spot表示用配列
			sptNum = new int[this.spotMax];
			sptOk  = new boolean[this.spotMax];
			spRect = new Rectangle[this.spotMax];
			//スポット取得配列の数だけチップクラスを準備
			for(int j=0;j<this.spotMax;j++){
				myChip[j] = new spotChip(rc,nam[j]);
				spRect[j] = new Rectangle();
			}
			// -5 marks a row without a spot. Only rows whose SP_NUM is zero or more get a number,
			// turn sptBtn on and get a rectangle.
			for(int k=0;k<this.spotMax;k++){
 				//データセット
				sptNum[k] = -5;
				sptOk[k]  = false;
				//スポット有り検出
				if(this.spotDat[k][SP_NUM]>=0){
 					//値を入れる
					sptNum[k] = this.spotDat[k][SP_NUM];
					sptBtn = true;
 					//スポットデータの補正(X:半分左端、Y:消えた状態からの進行)
					if(sptNum[k]>=0){
						// FIXFREE rows give the spot centre. With SP_PX=100, SP_SX=20 and
						// imgPx=-50, x=-50+91=41, and SP_SY=10 gives a height of
						// (PY+5)-(PY-4)+1=10. FREE rows give the top-left corner, and their height
						// comes out as SP_SY+1.
						if(this.spotDat[k][SP_SGN]==FIXFREE){
							spRect[k].x = getSpotX(this.spotDat[k][SP_PX]-
									this.spotDat[k][SP_SX]/2+1);
 							//"左座標 "
							spRect[k].y = getSpotY(spRect[k].x,this.spotDat[k][SP_PY]-
									this.spotDat[k][SP_SY]/2+1);
							spRect[k].width = this.spotDat[k][SP_SX];
							spRect[k].height = getSpotY(spRect[k].x,this.spotDat[k][SP_PY]+
									this.spotDat[k][SP_SY]/2)-spRect[k].y+1;
						}else if(this.spotDat[k][SP_SGN]==FREE){
							spRect[k].x = getSpotX(this.spotDat[k][SP_PX]);
 							//"左座標 "
							spRect[k].y = getSpotY(spRect[k].x,this.spotDat[k][SP_PY]);
							spRect[k].width = this.spotDat[k][SP_SX];
							spRect[k].height = getSpotY(spRect[k].x,this.spotDat[k][SP_PY]+
									this.spotDat[k][SP_SY])-spRect[k].y+1;
						}
					}
				}
			}
			spotLine = new spotShot1(spRect);
		}
	}
	//スポット存在指示メソッド
	public boolean getSptBtn(){
		return sptBtn;
	}
	//スポット存在リセットメソッド
	public void resetSpotBtn(){
		sptBtn = false;
	}
	//スポットX座標計算メソッド
	public int getSpotX(int sx){
 		//メモリ座標(spotファイル座標系)winStartX=0=imgPx座標へ補正
		return (imgPx+sx);
	}
 	//スポットY座標計算メソッド
	public int getSpotY(int sx,int sy){
 		//var sx is dummy
		return winStartY+sy;
	}
 	//スポット座標更新処理
	public void spotMove(){
 		//位置計算 SpotDataに従って全点のRectangleを設定
		if(sptBtn == true){
			spotSgn = false;
			for(int i=0;i<spotMax;i++){
				sptOk[i] = false;
				if(sptNum[i]>=0){
					//"左座標 for FIXFREE"
					if(spotDat[i][SP_SGN]==FIXFREE){
						spRect[i].x = getSpotX(spotDat[i][SP_PX]-spotDat[i][SP_SX]/2+1);
						spRect[i].y = getSpotY(spRect[i].x,spotDat[i][SP_PY]-
								spotDat[i][SP_SY]/2+1);
						spRect[i].width = spotDat[i][SP_SX];
						spRect[i].height = getSpotY(spRect[i].x,spotDat[i][SP_PY]+
								spotDat[i][SP_SY]/2)-spRect[i].y+1;
						//"左座標 for FREE"
					}else if(spotDat[i][SP_SGN]==FREE){
						spRect[i].x = getSpotX(spotDat[i][SP_PX]);
						spRect[i].y = getSpotY(spRect[i].x,spotDat[i][SP_PY]);
						spRect[i].width = spotDat[i][SP_SX];
						spRect[i].height = getSpotY(spRect[i].x,spotDat[i][SP_PY]
								+spotDat[i][SP_SY])-spRect[i].y+1;
					}
					//乗り上げcheck
					if(spRect[i].x<=winEndX&&(spRect[i].x+spRect[i].width-1>=winStartX)){
						// A spot counts as visible when its horizontal span overlaps
						// winStartX..winEndX; its vertical position is not compared. spotSgn is
						// true if any spot passes.
						spotSgn = true;
						sptOk[i] = true;
					}
				}
			}
		}
	}
	//スポットと物体の乗り上げチェック
	public int spotNumCheck(int px,int py){
		spotNum = -1;
		if(sptBtn == true){
			for(int j=0;j<spotMax;j++){
				// The point must lie inside the window. The loop does not stop on a hit, so where
				// rectangles overlap the highest matching index wins.
				if((sptNum[j]>=0)&&(px>=winStartX&&px<=winEndX)
						&&(py>=winStartY&&py<=winEndY)){
	      			//横切りスポットのあり
					if(spRect[j].contains(px,py)){
						spotNum = j;
					}
				}
 				//全点チップの最大croθリセット
				myChip[j].resetSgn();
			}
			//チップの引っかかりをチェック
			if(spotNum >=0){
 				//チップの実体Big_Bufferが重なっているか最終チェック
				myChip[spotNum].maxRectCheck(px,py);
				// Every chip was reset in the loop, so only the chip that was hit carries setSgn
				// after this call.
				myChip[spotNum].setSgn();
			}
		}
		return spotNum;
	}
	//スポットナンバー取得メソッド
	public int getSpotAddress(int num){
		// Depends on spotNum from the latest spotNumCheck and returns -1 when that check found
		// nothing.
		if(spotNum >= 0){
			retInt = sptNum[num];
		}else{
			retInt = -1;
		}
		return retInt;
	}
	//スポット表示メソッド
	public void spotDisp(Graphics g){
		if(sptBtn == true){
			// colSgn counts calls. Values below 20 draw in red or blue, and 20..39 draw in pink or
			// sky blue. At 40 it drops to 0 while colFlag keeps its pale value, so the next call
			// restarts the bright phase at 1.
			colSgn = colSgn +1;
			if(colSgn<20){
				colFlag = true;
			}else if(colSgn<40){
				colFlag = false;
			}else{
				colSgn = 0;
			}
			g.setClip(winStartX,winStartY,winSizeX,winSizeY);
			for(int i=0;i<spotMax;i++){
				//スポットチェック
				if(sptOk[i]){
					if(colFlag){
						// Mark 0 draws through spotLine. Other marks draw FREE spots as a plain
						// rectangle outline and the rest through spotLine.
						if(spotDat[i][SP_MARK]==0){
							g.setColor(Color.red);
							spotLine.display(g,i);
						}else{
							g.setColor(Color.blue);
							if(spotDat[i][SP_SGN]==FREE){
								g.drawRect(spRect[i].x,spRect[i].y,spRect[i].width,spRect[i].height);
							}else{
								spotLine.display(g,i);
							}
						}
					}else{
						if(spotDat[i][SP_MARK]==0){
							g.setColor(Color.pink);
							spotLine.display(g,i);
						}else{
							g.setColor(skyBlue);
							if(spotDat[i][SP_SGN]==FREE){
								g.drawRect(spRect[i].x,spRect[i].y,spRect[i].width,spRect[i].height);
							}else{
								spotLine.display(g,i);
							}
						}
					}
				}
			}
		}
	}
	//チップ表示メソッド
	public void chipDisp(Graphics g){
		if(sptBtn == true){
			//スポットで引っかかった場合
			if(spotNum >= 0){
				myChip[spotNum].display(g);
			}
		}
	}
	//チップのリセット
	public void resetChipSgn(){
		for(int i=0;i<spotMax;i++){
			myChip[i].resetSgn();
		}
	}
}
