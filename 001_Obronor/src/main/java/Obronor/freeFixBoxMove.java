/*
 * Moves and resizes a rectangular spot on a picture of picSx by picSy pixels, and scrolls the
 * image box when the spot would leave the visible view. The spot is held as a centre (px, py) and
 * a size (sx, sy), and it covers px - sx/2 + 1 to px + sx/2. When picWin is 0, x is clamped inside
 * the picture; any other picWin skips x clamping and passes x values through get360X. The move and
 * resize methods change the fields and call setImgBox on the passed boxImage01, but they do not
 * rebuild the drawn rectangle; setSpotRect does that from the current fields.
 */
package Obronor;

import java.awt.Rectangle;

class freeFixBoxMove extends freeFixBoxShow {
	stopCheck myCheck = new stopCheck();

	/**
	 * Smallest width or height the resize methods allow; every shrink floors sx or sy at 8.
	 */
	private final int SPOT_MIN = 8;
	/**
	 * Centre of the spot in picture pixels, e.g. px 50 with sx 20 covers columns 41 to 60.
	 */
	public int px = -1, py = -1;
	public int sx = 20, sy = 20;

	public freeFixBoxMove() {
	}

	public void spotInit() {
		// Same values as the field initialisers, so a reset spot matches a freshly built one.
		px = -1;
		py = -1;
		sx = 20;
		sy = 20;
	}

	public void newSpot(int px, int py, int winImgPx, int picSx, Rectangle rct, double zoomRatio, int picWin) {
		// Size goes back to 20 by 20 before the rectangle is built, so a new spot never keeps the
		// previous size.
		sx = 20;
		sy = 20;
		this.px = px;
		this.py = py;
		setSpotRect(winImgPx, picSx, rct, zoomRatio, picWin);
	}

	public void setSx(int data) {
		sx = data;
	}

	public void setSy(int data) {
		sy = data;
	}

	public void setPx(int data) {
		px = data;
	}

	public void setPy(int data) {
		py = data;
	}

	public void setSpotRect(int winImgPx, int picSx, Rectangle rct, double zoomRatio, int picWin) {
		// Uses the fields as they are now, so call it after px, py, sx or sy change.
		setSpotRect100(px, py, sx, sy, winImgPx, picSx, rct, zoomRatio, picWin);
	}

	public void winWithSpot(
		int dx,
		int dy,
		boxImage01 boxImgData,
		int rctx,
		int rcty,
		int picSy,
		int picWin) {
		// rctx and rcty are the view's start x and its width, as the test spotStart > rctx + rcty
		// - 1 below shows.
		int imgPx = boxImgData.getWinImgPx();
		int picSx = boxImgData.picSx;

		int newPx = px + dx;
		int newPy = py + dy;

		int oldSpotX = spotPxy.getSpotX(px, imgPx, picSx, rctx, rcty);
		/**
		 * Yの移動範囲チェック
		 */
		if (newPy - sy / 2 + 1 < 0) {
			// Example with sy 20 and picSy 100: a newPy below 9 pins py at 9, so the top row is 0;
			// a newPy of 90 or more pins py at 89, so the bottom row is 99.
			py = sy / 2 - 1;
		} else if (newPy + sy / 2 >= picSy) {
			py = picSy - sy / 2 - 1;
		} else {
			py = newPy;
		}

		if (picWin == 0) {
			/**
			 * Xの移動範囲チェック
			 */

			if (newPx + sx / 2 >= picSx) {
				// Example with picSx 200 and sx 20: newPx 190 or more becomes 190, and newPx below
				// 9 becomes 10.
				newPx = picSx - sx / 2;
			} else if (newPx - sx / 2 + 1 < 0) {
				newPx = sx / 2;
			}

			/**
			 * 注目点が見えなくなる場合には、Imageboxをシフト
			 */
			imgPx = boxImgData.getWinImgPx();
			// Screen x of the spot's new left column, used when moving right to tell whether it
			// has passed the view's last column.
			int spotStart = spotPxy.getSpotX(newPx - sx / 2 + 1, imgPx, picSx, rctx, rcty);
			px = newPx;
			// Moving left: at the picture's left edge the box scrolls by dx and stops at 0;
			// otherwise, when the right edge falls left of imgPx, the box starts at that right
			// edge.
			if (dx < 0) {
				if (px - sx / 2 <= 0) {
					if (imgPx + dx >= 0) {
						boxImgData.setImgBox(imgPx + dx);
					} else {
						boxImgData.setImgBox(0);
					}
				} else if (px + sx / 2 < imgPx) {
					boxImgData.setImgBox(px+sx/2);
				}
			} else {
				// Moving right: once the left column is past the view's end, the box is placed so
				// the spot's right edge becomes the view's last column.
				if (px + sx / 2 - 1 < picSx - 1) {
					if (spotStart > (rctx + rcty - 1)) {
						boxImgData.setImgBox(px + sx / 2 - rcty + 1);
					}
				} else if (px + sx / 2 - 1 < picSx - 1) {
					if (spotStart > (rctx + rcty - 1)) {
						boxImgData.setImgBox(px - rcty + 1);
					}
				} else {
					// Spot at the picture's right edge: scroll by dx until the view reaches the
					// end, then pin the box at picSx - rcty + 1.
					if (imgPx + rcty - 1 < picSx - 1) {
						boxImgData.setImgBox(imgPx + dx);
					} else {
						boxImgData.setImgBox(picSx - rcty + 1);
					}
				}
			}
		} else {
			// Raw new centre; it goes through get360X only when stored at the end, so the checks
			// below use it as is.
			int startPx = px + dx;
			if (dx < 0) {
				imgPx = boxImgData.getWinImgPx();
				int spotStart =
						spotPxy.getSpotX(get360X(px + sx / 2, picSx), imgPx, picSx, rctx, rcty);
				// The box moves only on the step where the right edge crosses the view's start: at
				// or past rctx before the move and left of it after adding dx.
				if (spotStart >= rctx && spotStart + dx < rctx) {
					boxImgData.setImgBox(get360X(startPx + sx / 2, picSx));
				}
			} else {
				imgPx = boxImgData.getWinImgPx();
				int spotStart =
						spotPxy.getSpotX(get360X(px - sx / 2 + 1, picSx), imgPx, picSx, rctx, rcty);
				// Mirror for moving right: when the left edge crosses the view's last column, the
				// box is set so that left edge lands on the last column.
				if (spotStart <= rctx + rcty - 1 && spotStart + dx >= rctx + rcty - 1) {
					boxImgData.setImgBox(
						get360X((startPx - sx / 2 + 1) - rcty + 1, picSx));
				}
			}
			int newx = get360X(startPx, picSx);
			px = newx;
		}
	}

	public boolean spotPxCheck(int px, int picWin, int picSx) {
		// Only picWin 0 limits x; other modes accept any px.
		if (picWin == 0) {
			if (px >= 0 && px + sx / 2 < picSx) {
				return true;
			}
			return false;
		} else {
			return true;
		}
	}
	public boolean spotPyCheck(int py, int picSy) {
		if (py >= 0 && py + sy / 2 < picSy) {
			return true;
		}
		return false;
	}

	public boolean spotSxCheck(int sx, int rctx, int picWin) {
		// picWin 0 limits the right edge px + sx/2 to rctx; other modes limit the whole width to
		// rctx.
		if (picWin == 0) {
			if ((sx < SPOT_MIN || px + sx / 2 > rctx)) {
				return false; //スポットの表示範囲をこえる場合にはエラー;
			}
			return true;
		}else{
			if(sx < SPOT_MIN || sx>rctx){
				return false;
			}
			return true;
		}
	}
	
	public boolean spotSyCheck(int sy, int rctY) {
			if ((sy < SPOT_MIN || sy / 2 + py > rctY)) {
				return false; //スポットの表示範囲をこえる場合にはエラー;
			}
			return true;
	}

	/**
	 * Positive dy shrinks by 2*dy, floored at 8, e.g. sy 20 with dy 3 gives 14 and with dy 7 gives
	 * 8. Other dy grows by 2*|dy| inside the top and bottom limits.
	 */
	public void upCheck(int dy, int picSy) {
		if (dy > 0) {
			if (sy - dy * 2 < SPOT_MIN) {
				sy = SPOT_MIN;
			} else {
				sy = sy - dy * 2;
			}
		} else {
			if (py - sy / 2 + dy < 0) {
				// Keeps the top row at 0, e.g. py 9 gives sy 20.
				sy = (py + 1) * 2;
			} else {
				sy = sy - dy * 2;
			}
			if (py + sy / 2 >= picSy) {
				// Keeps the bottom row below picSy, e.g. picSy 100 and py 89 give 20.
				sy = (picSy - py - 1) * 2;
			}
		}
	}
	public void dnCheck(int dy, int picSy) {
		int startY = py - sy / 2;
		// Grows by 2*dy within the picture's rows; a non-positive dy subtracts |dy| once, floored
		// at 8.
		if (dy > 0) {
			if (py + sy / 2 + dy + 1 >= picSy) {
				sy = (picSy - py - 1) * 2;
			} else {
				sy = sy + dy * 2;
			}
			if (py - sy / 2 + 1 < 0) {
				sy = (py + 1) * 2;
			}
		} else {
			if (sy + dy < SPOT_MIN) {
				sy = SPOT_MIN;
			} else {
				sy = sy + dy;
			}
		}
	}

	public void spotRightCheck(
		int dx,
		boxImage01 boxImg,
		int rctstx,
		int rctx,
		int picWin) {
		int picSx = boxImg.picSx;

		if (picWin == 0) {
			// Order of limits: cap at picSx, then the left limit (px+1)*2, then the right limit
			// (picSx - px)*2, and last the floor of 8. Example: px 50, picSx 200, sx 20, dx 5
			// gives 30.
			sx = sx + dx * 2;
			if (sx > picSx) {
				sx = picSx;
			}
			if (px - sx / 2 + 1 <= 0) {
				sx = (px + 1) * 2;
			}
			if (px + sx / 2 >= picSx) {
				sx = (picSx - px) * 2;
			}
			if (sx < SPOT_MIN) {
				sx = SPOT_MIN;
			}
			int imgPx = boxImg.getWinImgPx();

			/**
			 * サイズがかわると、中心点がスポット範囲外となる場合、画像ボックスの座標をかえて、
			 * 中心点をスポット範囲に含むようにする。
			 */
			int stpx = spotPxy.getSpotX(px + sx / 2 - 1, imgPx, picSx, rctstx, rctx);
			// stpx is the screen x of the new right column. When shrinking, a right edge left of
			// the view moves the box to it, and at minimum width the box steps back one pixel.
			// When growing, a right edge past the view's end moves the box so it is the last
			// visible column.
			if (dx < 0) {
				if (stpx < rctstx) {
					boxImg.setImgBox(px + sx / 2 - 1);
				} else if (sx == SPOT_MIN) {
					if (px - SPOT_MIN/2 + 1 < imgPx) {
						imgPx = imgPx - 1;
						boxImg.setImgBox(imgPx);
					}
				}
			} else {
				if (stpx >= rctstx + rctx) {
					boxImg.setImgBox(px + sx / 2 - rctx);
				}
			}
		} else {
			// stpx is taken from the old right edge before sx changes; dSx is half the size
			// change, so stpx + dSx estimates the new right edge on screen.
			int oldSx = sx;
			boxImg.getWinImgPx();
			int cntPx = get360X(px + sx / 2, picSx);
			int stpx = spotPxy.getSpotX(cntPx, boxImg.getWinImgPx(), picSx, rctstx, rctx);
			sx = sx + dx * 2;
			if (sx > picSx) {
				sx = picSx;
			}
			if (sx < SPOT_MIN) {
				sx = SPOT_MIN;
			}
			int newSx = sx;
			int dSx = (newSx - oldSx) / 2;
			/**
			 * サイズがかわると、中心点がスポット範囲外となる場合、画像ボックスの座標をかえて、
			 * 中心点をスポット範囲に含むようにする。
			 */
			if (dx > 0) {
				if (stpx + dSx >= (rctstx + rctx) ) {
					boxImg.setImgBox(get360X(px + sx / 2 - rctx + 1, picSx));
				}
			} else if (dx < 0) {
				if (stpx+ dSx < rctstx) {
					cntPx = px + sx / 2;
					boxImg.setImgBox(get360X(cntPx, picSx));
					boxImg.setImgBox(get360X(cntPx, picSx));
				}

			}

		}
	}
	
	public void spotLeftCheck(
		int dx,
		int picSx,
		boxImage01 boxImg,
		int rctstx,
		int rctx,
		int picWin) {

		int imgPx = boxImg.getWinImgPx();
		// New left edge, e.g. px 50, sx 20 and dx -5 give 36 and sx 30; any dx that puts it past
		// px - 3 sets SPOT_MIN.
		int leftPx = px - sx / 2 + 1 + dx;

		if (picWin == 0) {
			if (leftPx > px - SPOT_MIN / 2 + 1) {
				sx = SPOT_MIN;
			} else if (leftPx < 0) {
				sx = (px + 1) * 2;
			} else {
				sx = sx - dx * 2;
			}
			if (px + sx / 2 >= picSx) {
				sx = (picSx - px) * 2;
			}

			// Moving the left edge right past the view's end shifts the box so it is the last
			// column; at minimum width the box steps one pixel right. Moving left past imgPx
			// starts the box at the left edge.
			if (dx > 0) {
				if (px - sx / 2 + 1 > imgPx + rctx - 1) {
					boxImg.setImgBox(px - sx / 2 + 1 - rctx + 1);
				} else if (sx == SPOT_MIN) {
					if (px + sx / 2 >= imgPx + rctx) {
						imgPx = imgPx + 1;
						boxImg.setImgBox(imgPx);
					}
				}
			} else {
				if (px - sx / 2 + 1 < imgPx) {
					boxImg.setImgBox(px-sx/2+1);
				}
			}
		}else{
			// Same as the right-edge case but keyed on the left column, so stpx - dSx estimates
			// the new left edge on screen.
			int oldSx = sx;
			imgPx = boxImg.getWinImgPx();
			int cntPx = get360X(px - sx / 2 + 1, picSx);
			int stpx = spotPxy.getSpotX(cntPx, boxImg.getWinImgPx(), picSx, rctstx, rctx);
			sx = sx - dx * 2;
			if (sx > picSx) {
				sx = picSx;
			}
			if (sx < SPOT_MIN) {
				sx = SPOT_MIN;
			}
			int newSx = sx;
			int dSx = (newSx - oldSx) / 2;
			/**
			 * サイズがかわると、中心点がスポット範囲外となる場合、画像ボックスの座標をかえて、
			 * 中心点をスポット範囲に含むようにする。
			 */

			if (dx > 0) {
				if (stpx - dSx >= rctstx + rctx) {
					boxImg.setImgBox(get360X(imgPx - dSx , picSx));
				}
			} else if (dx < 0) {
				if (stpx - dSx < rctstx) {
					cntPx = get360X(px - sx / 2 + 1, picSx);
					boxImg.setImgBox(get360X(cntPx, picSx));
					boxImg.setImgBox(get360X(cntPx, picSx));
				}
			}
		}
	}

}
