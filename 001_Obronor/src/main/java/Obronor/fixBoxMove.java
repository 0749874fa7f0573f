/*
 * Keeps a fixed-size spot's position in image coordinates (px, py) and moves it by offsets inside
 * a scrolling image view. winWithSpot applies the offsets. The vertical move is clamped. The
 * horizontal move either scrolls the target boxImage01 and pins the spot to the visible edge or,
 * in ring mode, wraps around the image width. setSpotRect passes px and py to spotBoxShow, and
 * getRect returns the spotRect it computes there.
 */
package Obronor;

import java.awt.Rectangle;

class fixBoxMove extends spotBoxShow{


    // SPOT BOXの最小値、固定
    private final int SPOT_MIN = 8;

/*----------- ウィンドウ内画像座標変数-----------*/

    public int px;
    public int py;
    public int sx;
    public int sy;

    public fixBoxMove(){
	px = -1;
	py = -1;
	sx = 20;
	sy = 20;
    }

    public void spotInit(){
	px = -1;
	py = -1;
	sx = 20;
	sy = 20;
    }

    public void newSpot(int ix, int iy, int imgW, int imgH, Rectangle winRect, double scaleP, int programStage){
	// A new spot always restarts at size 20x20 at the given image point, and its drawing rectangle
	// is recomputed at once.
	sx = 20;
	sy = 20;
	px = ix;
	py = iy;
	setSpotRect(imgW, imgH, winRect, scaleP, programStage);
    }

    public void setSpotRect(int imgW, int imgH, Rectangle winRect, double scaleP, int programStage){
	// spot描画位置(boxImage01の:showSpotBox内での描画)
	super.setSpotRect(px, py, imgW, imgH, winRect, scaleP);
    }

    // setPx
    public void setPx(int x){
	px=x;
    }

    // setPy
    public void setPy(int y){
	py=y;
    }

    // setSx
    public void setSx(int x){
    }

    // setSy
    public void setSy(int y){
    }

    // スポットの画像座標情報チェック
    public void winWithSpot(int sft, int cF,  boxImage01 wIm, int winImgX, int picSX, int winSizeX, int mode){
	// ターゲット画像のpicX座標
        int picImgX = wIm.getWinImgPx();
	// 画像の幅
	int imgSizeX = wIm.picSx;

	int mvPx = px+sft;
	int mvPy = py+cF;

        // スポットの座標
	int spt_img_x = spotPxy.getSpotX(px, picImgX, imgSizeX, winImgX, picSX);

	if(mvPy<0){
	    py= 0;
	}else if(mvPy>=winSizeX){
	    py= winSizeX-1;
	}else{
	    py=mvPy;
	}

        // 普通モード
        if(mode == 0){

	    // The spot's x from getSpotX plus sft is compared against the visible range
	    // winImgX..winImgX+picSX-1. Past the right end, the image scrolls by sft and the spot goes
	    // to the last visible column. Past the left end, it goes to the first visible column.
	    if(spt_img_x+sft >= winImgX+picSX){
		// wIm画像移動、スポットは画像終点に
		wIm.setImgBox(picImgX+sft);
		mvPx = wIm.getWinImgPx()+picSX-1;
		px=mvPx;
	    }else if(spt_img_x+sft < winImgX ){
		// wIm画像移動、スポットは画像始点に
		wIm.setImgBox(picImgX+sft);
		mvPx = wIm.getWinImgPx();
		px=mvPx;
	    }
	    else {
		// スポットのみ移動
		px=mvPx;
	    }

        // リングモード
        }else{
            // Wraps once around the image width: with imgSizeX 1000, px 995 and sft 10, mvPx 1005
            // becomes 5, and px 2 with sft -5 becomes 997.
            if(mvPx >= imgSizeX){
                // 終点を超えた場合、繰り返し
                mvPx = mvPx-imgSizeX;
            }else if(mvPx < 0){
                // 始点を超えた場合
                mvPx = mvPx+imgSizeX;
            }
	    px=mvPx;
	    // In ring mode the view still scrolls by sft when the spot leaves the visible range, but
	    // px keeps the wrapped value instead of being pinned to an edge.
	    if(spt_img_x+sft < winImgX ){
		// wIm画像移動
		wIm.setImgBox(picImgX+sft);
	    }else if(spt_img_x+sft >= winImgX+picSX){
		// wIm画像移動
		wIm.setImgBox(picImgX+sft);
            }
        }

    }

    // スポットの画像座標情報チェック
    public boolean spotPxCheck(int spt_x, int imgX, int picX){
	boolean pxCheck = false;

	// True only for 0 <= spt_x < picX; imgX does not affect the result.
	if((spt_x < 0) || (spt_x >= picX)){
	}else{
	    pxCheck = true;
	}

	return pxCheck;
    }

    // スポットの画像座標情報チェック
    public boolean spotPyCheck(int spt_y, int sizeY){
	boolean pyCheck = false;

	// True only for 0 <= spt_y < sizeY, e.g. false for -1 and for sizeY itself.
	if((spt_y < 0) || (spt_y >= sizeY) ){
	}else{
	    pyCheck = true;
	}

	return pyCheck;
    }

    public boolean spotSxCheck(int spt_sx, int spt_x, int picX){
	boolean sxCheck = true;
	return sxCheck;
    }

    public boolean spotSyCheck(int spt_sy, int spt_y){
	boolean syCheck = true;
	return syCheck;
    }

    // スポットの画像座標情報チェック
    public void upCheck(int sx, int sy){
    }

    public void dnCheck(int sx, int sy){
    }

    // スポットの画像座標情報チェック
    public void spotRightCheck(int sx, boxImage01 wIm, int winImgX, int picSX, int picY){

    }

    //// スポットの座標情報チェック
    public void spotLeftCheck(int bf_ix, int bf_iy, boxImage01 wIm, int winImgX, int picSX, int picY){
    }

    public Rectangle getRect(){
	return spotRect;
    }
}
