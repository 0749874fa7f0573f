/*
 * Holds a spot's on-screen geometry: the outline rectangle, a second outline used when the spot
 * wraps past the picture edge, and eight small handles at its corners and edge midpoints.
 * setSpotRect00 and setSpotRect360 convert image coordinates into these rectangles through
 * spotRectangle. spotDisp draws them, and the ms* and mouseSpot methods hit-test mouse points
 * against them.
 */
package Obronor;

import java.awt.Graphics;
import java.awt.Rectangle;

public class freeBoxShow{
	stopCheck myCheck=new stopCheck();
	public Rectangle spotRect;
	/**
	 * Handle order: 0 to 3 are the top-left, top-right, bottom-left and bottom-right corners; 4
	 * and 5 are the left and right midpoints; 6 and 7 are the top and bottom midpoints.
	 */
	public Rectangle [] spotFill=new Rectangle[8];
	public Rectangle spotRect1;
	protected final int SPOT_SZ=10;
	protected final int FILL00=2;
	/**
	 * Each handle is FILL01=4 pixels square and is offset by FILL00=2, so it sits centred on its
	 * point.
	 */
	protected final int FILL01=(FILL00*2);
	protected int dispSx=(SPOT_SZ*2),dispSy=(SPOT_SZ*2),dispPx,dispPy;
	private int endPx,endPy,endSx,endSy;
	private boolean endFlag=false;
	protected spotRectangle spotPxy=new spotRectangle();
	public freeBoxShow(){
		spotRect=new Rectangle();
		for(int i=0;i<8;i++)
			spotFill[i]=new Rectangle();
		spotRect1=new Rectangle();
	}
	public void setSpotRect00(int px,int py,int sx,int sy,int winImgPx,int picSx,Rectangle clipRect,double magWH){
		// The width is copied unscaled from sx, while the height is the difference between the
		// mapped top and bottom y values, so only y passes through magWH.
		dispPx=spotPxy.getSpotX(px,winImgPx,picSx,clipRect.x,clipRect.width);
		dispPy=spotPxy.getSpotY(dispPx,py,clipRect,magWH);
		dispSx=sx;
		dispSy=spotPxy.getSpotY(dispPx,py+sy,clipRect,magWH)-dispPy;
		// Cleared here so that a flat layout never draws a second outline left over from an
		// earlier wrapped one.
		endFlag=false;
		spotRect=new Rectangle(dispPx,dispPy,dispSx,dispSy);
		spotFill[0]=new Rectangle(spotRect.x-FILL00,spotRect.y-FILL00,FILL01,FILL01);
		spotFill[1]=new Rectangle(spotRect.x+spotRect.width-FILL00,spotRect.y-FILL00,FILL01,FILL01);
		spotFill[2]=new Rectangle(spotRect.x-FILL00,spotRect.y+spotRect.height-FILL00,FILL01,FILL01);
		spotFill[3]=new Rectangle(spotRect.x+spotRect.width-FILL00,spotRect.y+spotRect.height-FILL00,FILL01,FILL01);
		spotFill[4]=new Rectangle(spotRect.x-FILL00,spotRect.y+spotRect.height/2-FILL00,FILL01,FILL01);
		spotFill[5]=new Rectangle(spotRect.x+spotRect.width-FILL00,spotRect.y+spotRect.height/2-FILL00,FILL01,FILL01);
		spotFill[6]=new Rectangle(spotRect.x+spotRect.width/2-FILL00,spotRect.y-FILL00,FILL01,FILL01);
		spotFill[7]=new Rectangle(spotRect.x+spotRect.width/2-FILL00,spotRect.y+spotRect.height-FILL00,FILL01,FILL01);
	}
	public void setSpotRect360(int px,int py,int sx,int sy,int winImgPx,int picSx,Rectangle clipRect,double magWH){
		setSpotRect00(get360X(px,picSx),py,sx,sy,winImgPx,picSx,clipRect,magWH);
		// endPx is the display x of the spot's last column after wrapping it into the picture.
		endPx=spotPxy.getSpotX(get360X(px+sx-1,picSx),winImgPx,picSx,clipRect.x,clipRect.width);
		endPy=spotPxy.getSpotY(endPx,py,clipRect,magWH);
		endSx=sx;
		endSy=spotPxy.getSpotY(endPx,py+sy,clipRect,magWH)-endPy;
		// the spot wraps around the picture edge: draw the second part separately
		if(endPx<dispPx){
			// The second outline ends at endPx and is sx wide. The right-hand handles 1, 3 and 5
			// move to its end, while handles 6 and 7 stay on the first rectangle.
			spotRect1=new Rectangle(endPx-sx+1,endPy,endSx,endSy);
			spotFill[1]=new Rectangle(endPx-FILL00,endPy-FILL00,FILL01,FILL01);
			spotFill[3]=new Rectangle(endPx-FILL00,endPy+endSy-FILL00,FILL01,FILL01);
			spotFill[5]=new Rectangle(endPx-FILL00,endPy+endSy/2-FILL00,FILL01,FILL01);
			endFlag=true;
		}
	}
	public void spotDisp(Graphics g,int offX,int offY){
		int offXY=offX+offY;
		g.drawRect(spotRect.x,spotRect.y,spotRect.width,spotRect.height);
		for(int i=0;i<8;i++)
			g.fillRect(spotFill[i].x,spotFill[i].y,spotFill[i].width,spotFill[i].height);
		if(endFlag)
			g.drawRect(spotRect1.x,spotRect1.y,spotRect1.width,spotRect1.height);
	}
	/**
	 * Only the four corner handles count here.
	 */
	public boolean msSpotFill(int x,int y){
		boolean estr=false;
		for(int i=0;i<4;i++)
			if(spotFill[i].contains(x,y))
				estr=true;
		return(estr);
	}
	public boolean msSpotL(int x,int y){
		if(spotFill[4].contains(x,y))
			return(true);
		else
			return(false);
	}
	public boolean msSpotR(int x,int y){
		if(spotFill[5].contains(x,y))
			return(true);
		else
			return(false);
	}
	public boolean msSpotUP(int x,int y){
		if(spotFill[6].contains(x,y))
			return(true);
		else
			return(false);
	}
	public boolean msSpotDN(int x,int y){
		if(spotFill[7].contains(x,y))
			return(true);
		else
			return(false);
	}
	public boolean mouseSpot(int x,int y){
		if(endFlag){
			if(spotRect.contains(x,y))
				return(true);
			else if(spotRect1.contains(x,y))
				return(true);
			else
				return(false);
		}
		else
			return(spotRect.contains(x,y));
	}
	public Rectangle getRect(){
		return(spotRect);
	}
	/**
	 * Wraps one lap only: with picSx=1000, 1005 gives 5 and -3 gives 997, while values beyond a
	 * further full width stay out of range.
	 */
	public int get360X(int targetX,int picSx){
		int targetX1;
		targetX1=targetX;
		if(targetX>=picSx)
			targetX1-=picSx;
		else if(targetX<0)
			targetX1=picSx+targetX;
		return(targetX1);
	}
}
