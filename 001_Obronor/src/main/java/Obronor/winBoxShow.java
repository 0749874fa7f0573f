/*
 * Keeps a window rectangle and six 6x6 handle squares around it, draws them and reports which one
 * a point falls in. setWinRect must run before the hit tests, because the handles are placed only
 * there. Handles 0-3 sit on the corners and move the box; 4 and 5 sit at the middle of the left
 * and right edges and resize it.
 */
package Obronor;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A display window box: the four corner handles move it, the handles in the middle of the left and
 * right edges resize it.
 */
public class winBoxShow {
	private Rectangle winRect = new Rectangle();
	private Rectangle[] winFill = new Rectangle[6];//0-3 四隅(移動), 4 左辺, 5 右辺
	/**
	 * Each handle starts FILL00 before its point and is FILL01 wide, so it is centred on that
	 * point: for a box at (10,20) of 100x50, handle 5 is (107,42,6,6).
	 */
	private final int FILL00 = 3;
	private final int FILL01 = 6;

	public winBoxShow() {
		for (int i=0; i<6; i++) {
			winFill[i] = new Rectangle();
		}
	}

	public void setWinRect(Rectangle r) {
		// The passed rectangle itself is kept. If the caller changes it later, getRect and the
		// drawn frame follow, but the handles stay where this call put them.
		winRect = r;
		int px = r.x, py = r.y, wid = r.width, hi = r.height;
		winFill[0] = new Rectangle(px-FILL00,      py-FILL00,       FILL01, FILL01);
		winFill[1] = new Rectangle(px-FILL00+wid,  py-FILL00,       FILL01, FILL01);
		winFill[2] = new Rectangle(px-FILL00,      py-FILL00+hi,    FILL01, FILL01);
		winFill[3] = new Rectangle(px-FILL00+wid,  py-FILL00+hi,    FILL01, FILL01);
		winFill[4] = new Rectangle(px-FILL00,      py-FILL00+hi/2,  FILL01, FILL01);
		winFill[5] = new Rectangle(px-FILL00+wid,  py-FILL00+hi/2,  FILL01, FILL01);
	}

	public Rectangle getRect() {
		return winRect;
	}

	public void winDisp(Graphics g) {
		rectDisp(g);
		for (int i=0; i<6; i++) {
			g.fillRect(winFill[i].x, winFill[i].y, winFill[i].width, winFill[i].height);
		}
	}

	public void rectDisp(Graphics g) {
		g.drawRect(winRect.x, winRect.y, winRect.width, winRect.height);
	}

	public boolean msWinFill(int px, int py) {			//四隅：移動
		boolean sgn = false;
		for (int i=0; i<4; i++) {
			if (winFill[i].contains(px, py)) sgn = true;
		}
		return sgn;
	}

	public boolean msWinSizeL(int px, int py) {
		return winFill[4].contains(px, py);
	}

	public boolean msWinSizeR(int px, int py) {
		return winFill[5].contains(px, py);
	}

	public boolean msWinRect(int px, int py) {
		return winRect.contains(px, py);
	}
}
