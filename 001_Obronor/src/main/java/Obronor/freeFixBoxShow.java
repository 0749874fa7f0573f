/*
 * Turns a spot centre and size into the drawn spot rectangle, stores the screen position of the
 * centre, and adds a small cross at that centre when drawing.
 */
package Obronor;

import java.awt.Graphics;
import java.awt.Rectangle;

public class freeFixBoxShow extends freeBoxShow {
	private final int SPTLN = 3;
	
	public freeFixBoxShow(){


	}
	/**
	 * ボックスの中心点とサイズからスポット矩形を決定する
	 */
	public void setSpotRect100(
		int px,
		int py,
		int sx,
		int sy,
		int imgPx,
		int picSx,
		Rectangle rct,
		double zoomRatio,
		int picWin) {
		if (picWin == 0) {
			// Converts the centre to the top-left corner, e.g. px 50 and sx 20 give x 41.
			setSpotRect00(px - sx / 2 + 1, py - sy / 2 + 1, sx, sy, imgPx, picSx, rct, zoomRatio);
		} else {
			int spotPx = get360X(px - sx / 2 + 1, picSx);
			setSpotRect360(spotPx, py - sy / 2 + 1, sx, sy, imgPx, picSx, rct, zoomRatio);
		}
		int spotStart = spotPxy.getSpotX(px, imgPx, picSx, rct.x, rct.width);
		// Screen position of the centre, read later by spotDisp for the cross.
		dispPx = spotStart;
		dispPy = spotPxy.getSpotY(dispPx, py, rct, zoomRatio);
	}

	public void spotDisp(Graphics gs, int line0, int line1) {
		int irect1 = line0 + line1;
		super.spotDisp(gs, line0, line1);
		// Cross arms reach 3 pixels each way and are drawn only when the spot overlaps line0 to
		// line0 + line1.
		if (spotFill[0].x < irect1 && spotFill[1].x + spotFill[1].width > line0) { //中心マークの表示
			gs.drawLine(dispPx - SPTLN, dispPy, dispPx + SPTLN, dispPy);
			gs.drawLine(dispPx, dispPy - SPTLN, dispPx, dispPy + SPTLN);
		}
	}
}
