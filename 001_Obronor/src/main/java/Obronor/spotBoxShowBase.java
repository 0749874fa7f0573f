/*
 * Holds a 20x20 spot marker centred directly on a given point, which is stored in spotX and spotY.
 * It has four 4x4 corner squares, a cross drawn by spotDisp and a hit test on the corners.
 */
package Obronor;

import java.awt.Graphics;
import java.awt.Rectangle;

public class spotBoxShowBase {
	public final int SPTMAX = 3;
	public Rectangle spotRect;
	public Rectangle[] spotFill = new Rectangle[4];//スポット四隅の塗りつぶしボックス
	private final int SPOT_SZ = 10;
	private final int FILL00 = 2;
	private final int FILL01 = 4;
	private final int SPTLN = 3;
	public int spotX;
	public int spotY;


	public spotBoxShowBase() {
		spotRect = new Rectangle();

		for (int i=0; i<4; i++) {
			spotFill[i] = new Rectangle();
		}
	}

	/**
	 * spotFill is allocated by its field initializer, so this constructor only fills its slots.
	 */
	public spotBoxShowBase(int px, int py) {
		setSpotRect(px, py);
	}

	/*
	 *スポットの表示位置計算
	 */
	public void setSpotRect(int px, int py) 												{
		spotX = px;
		spotY = py;
		// For (30, 40), spotRect is (20, 30, 20, 20) and the corners start at (18,28), (38,28),
		// (18,48) and (38,48).
		spotRect = new Rectangle(px-SPOT_SZ, py-SPOT_SZ, SPOT_SZ*2, SPOT_SZ*2);
		spotFill[0] = new Rectangle(px-SPOT_SZ-FILL00+0,  py-SPOT_SZ-FILL00+0, FILL01, FILL01);
		spotFill[1] = new Rectangle(px+SPOT_SZ-FILL00+0,  py-SPOT_SZ-FILL00+0, FILL01, FILL01);
		spotFill[2] = new Rectangle(px-SPOT_SZ-FILL00+0,  py+SPOT_SZ-FILL00+0, FILL01, FILL01);
		spotFill[3] = new Rectangle(px+SPOT_SZ-FILL00+0,  py+SPOT_SZ-FILL00+0, FILL01, FILL01);
	}

	/**
	 * スポットの表示
	 *
	*/
	public void spotDisp(Graphics og, int clipX, int clipW) {
		int gRX = clipX;
		// The spot is drawn only if its corner squares overlap the span from clipX to clipX +
		// clipW; the vertical position is not tested.
		if (spotFill[0].x < gRX + clipW && spotFill[1].x + spotFill[1].width> gRX) {
			for (int i=0; i<4; i++) {
				og.fillRect(spotFill[i].x, spotFill[i].y, spotFill[i].width, spotFill[i].height);
			}

			og.drawLine(spotX - SPTLN, spotY, spotX + SPTLN, spotY);
			og.drawLine(spotX, spotY - SPTLN, spotX, spotY + SPTLN);

		}
	}

	/*
	 *マウスが操作可能なスポットボタン（または、fillされたボックス）の上にあるかチェック
	 */
	public boolean msSpotFill(int px, int py) {
		boolean sgn = false;
		for (int i=0; i<4; i++) {
			if (spotFill[i].contains(px, py)) sgn = true;
		}
		return sgn;
	}


	public Rectangle getSpotRect() {
		return spotRect;
	}

}
