/*
 * Marks one spot box by drawing short 5-pixel brackets at its four corners, with two strokes per
 * corner running along the box edges.
 */
package javaClass;

import java.awt.Graphics;

/**
 * 「spotShot.java」
 *
 *	   スポットの四隅にShot表示を行うクラス.
 */
public class spotShot{

		int[][] sptBox = null;

	public spotShot( int[][]  sptBox){
		this.sptBox = sptBox;	
	}
	
	/**
	 * Each row of sptBox is read as left x, top y, right x, bottom y, and num must index an
	 * existing row.
	 */
	public void display( Graphics g, int num){	
			g.drawLine(sptBox[num][0], sptBox[num][1], sptBox[num][0]+5, sptBox[num][1]);
			g.drawLine(sptBox[num][0], sptBox[num][1], sptBox[num][0]  , sptBox[num][1]+5);
			g.drawLine(sptBox[num][2]-5, sptBox[num][1], sptBox[num][2], sptBox[num][1]);
			g.drawLine(sptBox[num][2], sptBox[num][1], sptBox[num][2], sptBox[num][1]+5);
			g.drawLine(sptBox[num][0], sptBox[num][3]-5, sptBox[num][0], sptBox[num][3]);
			g.drawLine(sptBox[num][0], sptBox[num][3]  , sptBox[num][0]+5, sptBox[num][3]);
			g.drawLine(sptBox[num][2], sptBox[num][3]-5, sptBox[num][2], sptBox[num][3]);
			g.drawLine(sptBox[num][2]-5, sptBox[num][3]  , sptBox[num][2], sptBox[num][3]);
	}
}
