/*
 * Holds one 20x20 spot marker plus four 4x4 corner squares. Its centre dispPx, dispPy is computed
 * by spotRectangle from ratios, a shift and a parent rectangle. spotDisp draws the corners and a
 * small cross when the spot overlaps the clip span. msSpotFill hits the corners and mouseSpot the
 * whole square, while the four directional checks here return false.
 */
package Obronor;

import java.awt.Graphics;
import java.awt.Rectangle;

public class spotBoxShow {
	public final int SPTMAX = 3;
	public Rectangle spotRect;
	public Rectangle[] spotFill = new Rectangle[4];//スポット四隅の塗りつぶしボックス
	protected final int SPOT_SZ = 10;
	private final int FILL00 = 2;
	private final int FILL01 = 4;
	private final int SPTLN = 3;
	public int dispPx;
	public int dispPy;

	protected spotRectangle spotPxy = new spotRectangle();

	public spotBoxShow() {
		spotRect = new Rectangle();

		for (int i=0; i<4; i++) {
			spotFill[i] = new Rectangle();
		}
	}

	/*
	 *subData用　スポットの表示位置計算その1（１つの楽譜画面のみ）
	 */
	public void setSpotRect(int xRatio, int yRatio, int xShift, Rectangle pRect) 												{
		// Same as the full form with no click offset and a ratio of 0.
		setSpotRect(xRatio, yRatio, 0, xShift, pRect, 0);
	}

	/*
	 *subData用　スポットの表示位置計算その2（親画面においてクリックした画像の位置も作成）
	 */
	public void setSpotRect(int xRatio, int yRatio, int cXpx, int xShift, Rectangle pRect, double ratio) {
		dispPx = spotPxy.getSpotX(xRatio, cXpx, xShift, pRect.x, pRect.width);
		// The Y position depends on dispPx, so X has to be computed first.
		dispPy = spotPxy.getSpotY(dispPx, yRatio, pRect, ratio);
		spotRect = new Rectangle(dispPx-SPOT_SZ, dispPy-SPOT_SZ, SPOT_SZ*2, SPOT_SZ*2);
		// For a centre of (100, 50), spotRect is (90, 40, 20, 20) and the corner squares start at
		// (88,38), (108,38), (88,58) and (108,58).
		spotFill[0] = new Rectangle(dispPx-SPOT_SZ-FILL00+0,  dispPy-SPOT_SZ-FILL00+0, FILL01, FILL01);
		spotFill[1] = new Rectangle(dispPx+SPOT_SZ-FILL00+0,  dispPy-SPOT_SZ-FILL00+0, FILL01, FILL01);
		spotFill[2] = new Rectangle(dispPx-SPOT_SZ-FILL00+0,  dispPy+SPOT_SZ-FILL00+0, FILL01, FILL01);
		spotFill[3] = new Rectangle(dispPx+SPOT_SZ-FILL00+0,  dispPy+SPOT_SZ-FILL00+0, FILL01, FILL01);
	}
	/**
	 * スポットの表示
	 *
	*/
	public void spotDisp(Graphics og, int clipX, int clipW) {
		int gRX = clipX;
		// Only the horizontal span is tested. With that spot, clipX 0 and clipW 90 draw it, since
		// 88 < 90 and 112 > 0.
		if (spotFill[0].x < gRX + clipW && spotFill[1].x + spotFill[1].width> gRX) {
			for (int i=0; i<4; i++) {
				og.fillRect(spotFill[i].x, spotFill[i].y, spotFill[i].width, spotFill[i].height);
			}

			og.drawLine(dispPx - SPTLN, dispPy, dispPx + SPTLN, dispPy);
			og.drawLine(dispPx, dispPy - SPTLN, dispPx, dispPy + SPTLN);

		}
	}

	/*
	 *subData用　マウスが操作可能なスポットボタン（または、fillされたボックス）の上にあるかチェック
	 */
	public boolean msSpotFill(int px, int py) {
		boolean sgn = false;
		for (int i=0; i<4; i++) {
			if (spotFill[i].contains(px, py)) sgn = true;
		}
		return sgn;
	}

	/*
	 *subData用　
	 */
	public boolean mouseSpot(int px, int py) {
		return spotRect.contains(px, py);
	}

	public boolean msSpotUP(int px, int py) {
		return false;
	}

	public boolean msSpotDN(int px, int py) {
		return false;
	}

	public boolean msSpotL(int px, int py) {
		return false;
	}

	public boolean msSpotR(int px, int py) {
		return false;
	}

	public Rectangle getSpotRect() {
		return spotRect;
	}

}
