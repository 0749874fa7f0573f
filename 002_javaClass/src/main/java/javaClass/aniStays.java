/*
 * Builds and drives a group of aniStay sprites from a table where row i holds x, y, width, height,
 * frame count and frame delay, with offX and offY added to the position. move() and disp() forward
 * to each sprite in index order.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class aniStays{
	public int aniCount;
	public aniStay[] aniBox;
	public int[][] aniReg;
	public BufferedImage[][] aniImgs;
	public int testFlag=0;
	/**
	 * aniReg needs at least aniCount rows of six entries; the other constructor also needs
	 * aniCount image arrays in aniImgs.
	 */
	public aniStays(int aniCount,int[][] aniReg,int offX,int offY){
		this.aniCount=aniCount;
		this.aniReg=aniReg;
		aniBox=new aniStay[aniCount];
		for(int i=0;i<aniCount;i++){
			aniBox[i]=new aniStay(offX+aniReg[i][0],offY+aniReg[i][1],
									aniReg[i][2],aniReg[i][3],aniReg[i][4],aniReg[i][5]);
		}
	}
	public aniStays(BufferedImage[][] aniImgs,int aniCount,int[][] aniReg,int offX,int offY){
		this.aniCount=aniCount;
		this.aniReg=aniReg;
		this.aniImgs=aniImgs;
		aniBox=new aniStay[aniCount];
		for(int i=0;i<aniCount;i++){
			aniBox[i]=new aniStay(aniImgs[i],offX+aniReg[i][0],offY+aniReg[i][1],
									aniReg[i][2],aniReg[i][3],aniReg[i][4],aniReg[i][5]);
		}
	}
	public void move(){
		for(int i=0;i<aniCount;i++){
			aniBox[i].move();
		}
	}
	/**
	 * Sprites are drawn in index order, so later entries cover earlier ones where they overlap.
	 */
	public void disp(Graphics g){
		for(int i=0;i<aniCount;i++){
			aniBox[i].display(g);
		}
	}
}
