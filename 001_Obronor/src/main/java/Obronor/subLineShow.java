/*
 * Draws a white double outline offset 4 and 8 pixels from a rectangle at (sx, sy) sized dx by dy,
 * and dashKind chooses the direction of the offset; a negative dashKind draws nothing. Drawing is
 * clipped to a margin around the rectangle, and the caller's clip is put back afterwards.
 */
package Obronor;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;

// 画像のスポットを表示するクラス
public class subLineShow extends Applet{

	// スポットの間隔
	private final int ssA = 4;
	/**
	 * ssA and ssB are the offsets of the inner and outer outline; both are smaller than the
	 * 40-pixel clip margin, so no line is cut off.
	 */
	private final int ssB = 8;

	public subLineShow(){
	}

	// 画像のスポットを表示する
	// 表示する画像のスポット・デターが格納されている変数群
	// 表示する場所を指定する変数群
	public void display( Graphics gr
												,int sx ,int sy ,int dx ,int dy, int dashKind ){

		// Only values 0 to 3 draw lines; any other non-negative value still sets the colour and
		// clip but draws nothing.
		if ( dashKind >= 0 ){
			gr.setColor( Color.white );
			// The clip origin is 40 pixels above and to the left of the spot. Color stays set on
			// gr after this returns; the previous clip is restored.
			Shape oldClip = gr.getClip();
			gr.setClip( sx - 40, sy - 40, dx + 80, dy + 80 );
			switch ( dashKind ){
			// Kind 0 shifts both outlines up and left. For example, sx 100, sy 50 and dx 20 put
			// the top lines at y 46 from x 96 to 116 and at y 42 from x 92 to 112, and short right
			// and bottom segments join each outline back toward the rectangle.
			case 0:
				// 上線
				gr.drawLine( sx - ssA, sy - ssA, sx + dx - ssA, sy - ssA );
				gr.drawLine( sx - ssB, sy - ssB, sx + dx - ssB, sy - ssB );

				// 左線
				gr.drawLine( sx - ssA, sy - ssA, sx - ssA, sy + dy - ssA );
				gr.drawLine( sx - ssB, sy - ssB, sx - ssB, sy + dy - ssB );

				// 右線
				gr.drawLine( sx + dx -ssA, sy - ssA, sx + dx - ssA, sy     );
				gr.drawLine( sx + dx -ssB, sy - ssB, sx + dx - ssB, sy - ssA );

				// 底線
				// 左線
				gr.drawLine( sx - ssA, sy + dy - ssA, sx, sy + dy - ssA );
				gr.drawLine( sx - ssB, sy + dy - ssB, sx - ssA, sy +dy - ssB );
				break;
			// Kind 1 mirrors kind 0 toward the right, shifting up and right.
			case 1:
				// 上線
				gr.drawLine( sx + ssA, sy - ssA, sx + dx + ssA, sy - ssA );
				gr.drawLine( sx + ssB, sy - ssB, sx + dx + ssB, sy - ssB );

				// 右線
				gr.drawLine( sx + ssA + dx, sy - ssA, sx + dx + ssA, sy - ssA + dy );
				gr.drawLine( sx + ssB + dx, sy - ssB, sx + dx + ssB, sy - ssB + dy );

				// 左線
				gr.drawLine( sx + ssA, sy - ssA, sx + ssA, sy );
				gr.drawLine( sx + ssB, sy - ssB, sx + ssB, sy - ssA );

				// 底線
				gr.drawLine( sx + dx, sy - ssA + dy, sx + ssA + dx, sy - ssA + dy );

				// 底線
				gr.drawLine( sx + ssA + dx, sy - ssB + dy, sx + ssB + dx, sy - ssB + dy );
				break;
			// Kind 2 shifts down and left, and kind 3 below shifts down and right.
			case 2:
				// 底線
				gr.drawLine( sx - ssA, sy + ssA + dy, sx + dx - ssA , sy + ssA + dy );
				gr.drawLine( sx - ssB, sy + ssB + dy, sx + dx - ssB , sy + ssB + dy );

				// 左線
				gr.drawLine( sx - ssA, sy + ssA, sx - ssA, sy + dy + ssA );
				gr.drawLine( sx - ssB, sy + ssB, sx - ssB, sy + dy + ssB );

				// 上線
				gr.drawLine( sx - ssA, sy + ssA, sx, sy + ssA );
				gr.drawLine( sx - ssB, sy + ssB, sx - ssA, sy + ssB );

				// 右線
				gr.drawLine( sx - ssA + dx, sy + dy, sx - ssA + dx, sy + ssA + dy );
				gr.drawLine( sx - ssB + dx, sy + ssA + dy, sx - ssB + dx, sy + ssB + dy );
				break;
			case 3:
				// 底線
				gr.drawLine( sx + ssA, sy + dy + ssA, sx + dx + ssA, sy + dy + ssA );
				gr.drawLine( sx + ssB, sy + dy + ssB, sx + dx + ssB, sy + dy + ssB );

				// 右線
				gr.drawLine( sx + ssA + dx, sy + ssA, sx + dx + ssA, sy + dy + ssA );
				gr.drawLine( sx + ssB + dx, sy + ssB, sx + dx + ssB, sy + dy + ssB );

				// 上線
				gr.drawLine( sx + dx, sy + ssA, sx + dx + ssA, sy + ssA );
				gr.drawLine( sx + dx + ssA, sy + ssB, sx + dx + ssB, sy + ssB );

				// 左線
				gr.drawLine( sx + ssA, sy + dy, sx + ssA, sy + ssA + dy );
				gr.drawLine( sx + ssB, sy + ssA + dy, sx + ssB, sy + ssB + dy );

				break;
			default:
				break;
			}
			gr.setClip( oldClip );
		}

	}

}
