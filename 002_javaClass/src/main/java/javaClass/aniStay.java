/*
 * Draws one animated sprite at a fixed rectangle: move() takes the current frame index from an
 * internal aniMove, and display() clips the Graphics to the rectangle and draws that frame scaled
 * to sizeX by sizeY.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class aniStay{
	public int cnt=0;
	public int aniNum=0;
	public int aniMax;
	public int cntMax;
	public int pX,pY;
	public int sizeX,sizeY;
	public BufferedImage[] aniImg ;
	private aniMove aniNext;

	public aniStay(int pX,int pY, int sizeX, int sizeY,int aniMax,int cntMax){
		this.cntMax=cntMax;
		this.aniMax=aniMax;
		this.pX=pX;
		this.pY=pY;
		this.sizeX=sizeX;
		this.sizeY=sizeY;
		// This constructor leaves aniMax null slots, so the caller must fill aniImg before
		// display.
		aniImg=new BufferedImage[aniMax];
		aniNext=new aniMove(this.aniMax,this.cntMax);
	}
	public aniStay(BufferedImage[] aniImg,int pX,int pY, int sizeX, int sizeY,int aniMax,int cntMax){
		this.cntMax=cntMax;
		this.aniMax=aniMax;
		this.pX=pX;
		this.pY=pY;
		this.sizeX=sizeX;
		this.sizeY=sizeY;
		this.aniImg=aniImg;
		aniNext=new aniMove(this.aniMax,this.cntMax);
	}
	public void move(){
		aniNum=aniNext.move();
	}
	public void display(Graphics g){
		// The clip is left set on g after drawing.
		g.setClip(pX,pY,sizeX,sizeY);
		g.drawImage(aniImg[aniNum],pX,pY,sizeX,sizeY,null);
	}
}
