/*
 * Draws 5-pixel corner brackets around one spot, reading the box from a Rectangle array rather
 * than from raw edge coordinates.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;

public class spotShot1{
	
		Rectangle spotRect[]=null;
		int right;
		int down; 

	public spotShot1( Rectangle[] spotRect ){
		this.spotRect = spotRect;	
	}
	
	public void display( Graphics g, int num){
		// The right and bottom edges are x plus width and y plus height, so for x 10 and width 30
		// the right strokes end at 40.
		right = spotRect[num].x+spotRect[num].width;
		down  = spotRect[num].y+spotRect[num].height; 
		
			g.drawLine(spotRect[num].x, spotRect[num].y, spotRect[num].x+5, spotRect[num].y);
			g.drawLine(spotRect[num].x, spotRect[num].y, spotRect[num].x  , spotRect[num].y+5);
			
			g.drawLine(right-5, spotRect[num].y, right, spotRect[num].y);
			g.drawLine(right, spotRect[num].y, right, spotRect[num].y+5);
			
			g.drawLine(spotRect[num].x, down-5, spotRect[num].x, down);
			g.drawLine(spotRect[num].x, down  , spotRect[num].x+5, down);
			
			g.drawLine(right, down-5, right, down);
			g.drawLine(right-5, down  , right, down);
	}
}
