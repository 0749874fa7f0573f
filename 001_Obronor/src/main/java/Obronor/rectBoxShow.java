/*
 * Represents a rectangle with 4x4 handle squares centred on its four corners. boxDisp draws it,
 * checkMouse hit-tests the handles and checkRect hit-tests the interior.
 */
package Obronor;

import java.awt.Graphics;
import java.awt.Rectangle;

public class rectBoxShow {
	public Rectangle boxRect;
	public Rectangle[] boxFill = new Rectangle[4];
	private final int FILL00 = 2;
	private final int FILL01 = 4;
	private final int SPTLN = 3;


	public rectBoxShow() {
		boxRect = new Rectangle();

		for (int i=0; i<4; i++) {
			boxFill[i] = new Rectangle();
		}
	}

	/**
	 * The boxFill array comes from the field initializer, so setBoxRect only has to fill its
	 * slots.
	 */
	public rectBoxShow(int px, int py, int wid, int hi) {
		setBoxRect(px, py, wid, hi);
	}

	public void setBoxRect(int px, int py, int wid, int hi) {
		boxRect = new Rectangle(px, py, wid, hi);
		// For setBoxRect(10, 20, 100, 50), the handles sit at (8,18), (108,18), (8,68) and
		// (108,68).
		boxFill[0] = new Rectangle(px-FILL00,      py-FILL00,     FILL01, FILL01);
		boxFill[1] = new Rectangle(px-FILL00+wid,  py-FILL00,     FILL01, FILL01);
		boxFill[2] = new Rectangle(px-FILL00,      py-FILL00+hi,  FILL01, FILL01);
		boxFill[3] = new Rectangle(px-FILL00+wid,  py-FILL00+hi,  FILL01, FILL01);
	}

	public void boxDisp(Graphics og) {
		// In that example the clip is (8, 16, 104, 58), reaching x 112 and y 74, so it covers the
		// handles, which extend to x 112 and y 72.
		og.setClip(boxRect.x - FILL00, boxRect.y-2*FILL00, boxRect.width+2*FILL00, boxRect.height+4*FILL00);
		og.drawRect(boxRect.x, boxRect.y, boxRect.width, boxRect.height);
		for (int i=0; i<4; i++) {
			og.fillRect(boxFill[i].x, boxFill[i].y, boxFill[i].width, boxFill[i].height);
		}
	}

	public boolean checkMouse(int px, int py) {			//マウスがFILLされたボックス（四隅）にあるかチェック
		boolean sgn = false;
		for (int i=0; i<4; i++) {
			if (boxFill[i].contains(px, py)) sgn = true;
		}
		return sgn;
	}

	public boolean checkRect(int px, int py) {			//マウスが四角の範囲内にあるかをチェック
		return boxRect.contains(px, py);
	}
}
