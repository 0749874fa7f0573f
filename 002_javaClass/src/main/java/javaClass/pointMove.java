/*
 * Steps a point wpX, wpY toward an end point, one unit per call along the longer axis, scaling the
 * other axis in proportion. pntMoveReset records start, end and distances, and each pntMove then
 * advances the point. mvpFlag turns true on the first call after the end is reached.
 */
package javaClass;

public class pointMove {
	protected int sX, sY, eX, eY;
	protected int wpX, wpY;
	private int lenX, lenY, movXY;
	private double calcF;
	protected boolean mvpFlag=false;
	pointMove(){;}
	pointMove(int startX, int startY, int endX, int endY) {
		wpX=startX; wpY=startY;
		pntMoveReset(endX, endY);
	}
	
	/**
	 * Start is taken from the current point, so a reset continues from wherever the point stopped.
	 */
	public void pntMoveReset(int endX, int endY) {
		sX=wpX; sY=wpY;
		eX=endX; eY=endY;
		mvpFlag=false;
		movXY=0;
		if(sX<=eX) {
			lenX=eX-sX;
		}else {
			lenX=sX-eX;
		}
		if(sY<=eY) {
			lenY=eY-sY;
		}else {
			lenY=sY-eY;
		}
	}
	public void pntMove() {
		if(wpX==eX && wpY==eY) {
			mvpFlag=true;
		}else {
			movXY++;
			if(lenX>=lenY) {
				if(sX==eX) {
					wpX=eX;
					if(sY<eY) {
						wpY=wpY+movXY;
					}else if(sY>eY) {
						wpY=wpY-movXY;
					}else {
						wpY=eY;
					}	
				}else {
					if(sX<eX) {
						wpX=sX+movXY;
					}else if(sX>eX) {
						wpX=sX-movXY;
					}else {
						wpX=eX;
					}
					// movXY*lenY/lenX is integer division before widening to double. From (0,0) to
					// (10,4), step 3 gives 3*4/10=1, so the point is at (3,1).
					calcF=movXY*lenY/lenX;
					if(sY<eY) {
						wpY=sY+(int)calcF;
					}else if(sY>eY) {
						wpY=sY-(int)calcF;
					}else {
						wpY=eY;
					}
				}
			}else {
				if(sY==eY) {
					wpY=eY;
					if(sX<eX) {
						wpX=wpX+movXY;
					}else if(sX>eX) {
						wpX=wpX-movXY;
					}else {
						wpX=eX;
					}		
				}else {
					if(sY<eY) {
						wpY=sY+movXY;
					}else if(sY>eY) {
						wpY=sY-movXY;
					}else {
						wpY=eY;
					}
					calcF=movXY*lenX/lenY;
					if(sX<eX) {
						wpX=sX+(int)calcF;
					}else if(sX>eX) {
						wpX=sX-(int)calcF;
					}else {
						wpX=eX;
					}
				}
			}
			// clamp to the end point once it has been reached or passed
			if((sX<=eX && wpX>=eX) || (sX>eX && wpX<=eX)) {
				wpX=eX;
			}
			if((sY<=eY && wpY>=eY) || (sY>eY && wpY<=eY)) {
				wpY=eY;
			}
		}
	}
	public boolean getXcheck() {
		if(this.wpX==this.eX) return true;
		else return false;
	}
	
}
