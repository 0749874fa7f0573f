/*
 * Turns horizontal drag positions into a direction and a repeat count for a picture scrolling in a
 * window. dragMove sets mv and speedCnt, then picMove runs the inherited move and spotMove that
 * many times per call. While dragging, setMove at either image edge replaces the step. picStop
 * zeroes all motion state.
 */
package javaClass;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class picDrag extends picDataSpot{
	private int mv=-1;
	private int speed=1, speedCnt=1;
	private int startP, addX=0;
	private final int maxSp=7, maxMov=5;
	private boolean dragFlag = false;
	protected int testFlag, testFlag1, testFlag2, testFlag3, testFlag4; 
	public picDrag(BufferedImage img, Rectangle winR, int base, 
			int imgx, int imgy, int[][] ipoint, 
			int scount, Rectangle spotR, String[] modes){
		
		super(img, winR,base, imgx, imgy, ipoint, scount, spotR,modes);
	}
	public void picMove() {
		if(dragFlag) setMove(mv);
		for(int i=0; i<speedCnt; i++) {
			if(dragFlag) {
				if(mv<0 && this.winImgPx<=0 ) {
					setMove(-1);
				}else if(mv>0 && (this.winImgPx+winSizeX)>=super.picSx) {
					setMove(1);
				}else {
					move();
					this.spotMove();
				}
			}else {
				move();
				this.spotMove();
			}
		}
	
		
	}
	public int getMove() {
		return this.mv;
	}
	public void setMv(int mv) {
		this.mv = mv;
	}
	public int getSpeed() {
		return this.speedCnt;
	}
	public void setSpeed(int sps) {
		this.speedCnt=sps;
	}
	public void picStop() {
		mv=0;
		super.setMove(mv);
		addX=0;
		speedCnt=0;
		speed=0;
	}
	public void setDrag(int startPos) {
		startP=startPos;
		addX=0;
	}
	public void resetDrag(int startPos) {
		addX=0;
		startP=startPos;
	}
	public void setDragFlag(boolean dragFlag) {
		this.dragFlag = dragFlag;
	}
	/**
	 * Counts same-direction calls in addX, and integer division adds one to speed only when addX
	 * hits 5. A sixth call resets it to 0, so ten rightward calls from speed 0 give speed 1, mv -1
	 * and speedCnt 1, capped at 7.
	 */
	public void dragMove(int endP, int deltaX) {
		if(startP<endP) {
			addX++; 
		} else if(startP>endP) {
			addX--; 
		}
		startP=endP;
		if(addX>maxMov || addX<-maxMov) {
			addX=0;
		}
		speed += (addX/maxMov);
		if(speed>0) {
			if(speed>maxSp) speed=maxSp;
			mv=-1;
			speedCnt=speed;
		}
		if(speed<0) {
			if(speed<-maxSp) speed=-maxSp;
			speedCnt=-speed;
			mv=1;
		}else if(speed==0) {
			mv=0;
			speedCnt=0;
		}
	}
	
	
}
