/*
 * Draws a doubled, offset outline around a rectangle starting at px, py with size sx by sy. Each
 * pattern draws eight lines, with one set 4 pixels and one 8 pixels out toward a different corner.
 * The colour is white when nextNum is zero or more and gray otherwise.
 */
package javaClass;

import java.awt.Color;
import java.awt.Graphics;

public class	subLineShow	{
	int	nextNum;
	int	px,py,sx,sy;
	int	linePat;
	/**
	 * Offsets of the inner and outer line sets. For example, with pattern 0, px 100, py 50 and sx
	 * 200, the top lines run from (96,46) to (296,46) and from (92,42) to (292,42).
	 */
	final	private int	ssA = 4;
	final	private int	ssB = 8;
	public subLineShow(int next,int x,int y,int sx,int sy,int pat)	{
		nextNum = next;
		px = x;
		py = y;
		this.sx = sx;
		this.sy = sy;
		linePat = pat;
	}
//#######################################################################
	public	void display(Graphics g )	{

		if(	nextNum >= 0 )	g.setColor( Color.white );
		else g.setColor( Color.gray );
		// The clip starts 40 pixels up and left of the origin, so the lines drawn 8 pixels outside
		// it stay visible.
		g.setClip(	px-40 , py-40 , px+sx+40+40, py+sy+40+40);
		// Patterns 0 to 3 shift toward up-left, up-right, down-left and down-right respectively,
		// and any other value draws nothing. The short segments close the gap between the shifted
		// frame and the box corners.
		switch( linePat )	{
			case	0:
				g.drawLine( px-ssA,py-ssA,px+sx-ssA,py-ssA );
				g.drawLine( px-ssB,py-ssB,px+sx-ssB,py-ssB );
				g.drawLine( px-ssA,py-ssA,px-ssA,py+sy-ssA );
				g.drawLine( px-ssB,py-ssB,px-ssB,py+sy-ssB );
				g.drawLine( px+sx-ssA,py-ssA,px+sx-ssA,py );
				g.drawLine( px+sx-ssB,py-ssB,px+sx-ssB,py-ssA );
				g.drawLine( px-ssA,py+sy-ssA,px,py+sy-ssA );
				g.drawLine( px-ssB,py+sy-ssB,px-ssA,py+sy-ssB );
				break;
			case	1:
				g.drawLine( px+ssA,py-ssA,px+sx+ssA,py-ssA );
				g.drawLine( px+ssB,py-ssB,px+sx+ssB,py-ssB );
				g.drawLine( px+ssA+sx,py-ssA,px+sx+ssA,py-ssA+sy );
				g.drawLine( px+ssB+sx,py-ssB,px+sx+ssB,py-ssB+sy );
				g.drawLine( px+ssA,py-ssA,px+ssA,py );
				g.drawLine( px+ssB,py-ssB,px+ssB,py-ssA );
				g.drawLine( px+sx,py-ssA+sy,px+ssA+sx,py-ssA+sy );
				g.drawLine( px+sx+ssA,py-ssB+sy,px+ssB+sx,py-ssB+sy );
				break;
			case	2:
				g.drawLine( px-ssA,py+ssA+sy,px+sx-ssA,py+ssA+sy );
				g.drawLine( px-ssB,py+ssB+sy,px+sx-ssB,py+ssB+sy );
				g.drawLine( px-ssA,py+ssA,px-ssA,py+sy+ssA );
				g.drawLine( px-ssB,py+ssB,px-ssB,py+sy+ssB );
				g.drawLine( px-ssA,py+ssA,px,py+ssA );
				g.drawLine( px-ssB,py+ssB,px-ssA,py+ssB );
				g.drawLine( px-ssA+sx,py+sy,px-ssA+sx,py+ssA+sy );
				g.drawLine( px-ssB+sx,py+ssA+sy,px-ssB+sx,py+ssB+sy );
				break;
			case	3:
				g.drawLine( px+ssA,py+sy+ssA,px+sx+ssA,py+sy+ssA );
				g.drawLine( px+ssB,py+sy+ssB,px+sx+ssB,py+sy+ssB );
				g.drawLine( px+ssA+sx,py+ssA,px+sx+ssA,py+sy+ssA );
				g.drawLine( px+ssB+sx,py+ssB,px+sx+ssB,py+ssB+sy );
				g.drawLine( px+sx,py+ssA,px+sx+ssA,py+ssA );
				g.drawLine( px+sx+ssA,py+ssB,px+sx+ssB,py+ssB );
				g.drawLine( px+ssA,py+sy,px+ssA,py+sy+ssA );
				g.drawLine( px+ssB,py+sy+ssA,px+ssB,py+sy+ssB );
				break;
		}
	}
}
