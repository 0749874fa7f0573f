/*
 * Wraps one picture view of three kinds, plain, wide or 360, chosen by mode in the constructor,
 * and forwards nearly every call to that one handler. Callers treat it as a single object: drag
 * and speed setters feed the handler's picMove, spot queries read its hit state, and the display
 * methods clip and draw through it. Its inherited window fields hold a fixed window and a moving
 * rectangle that display and the open and close steps use. mode must be one of pPLAIN, pWIDE or
 * p360, because only the matching handler is built.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class picGroup extends imgMove02 {
	stopCheck myCheck = new stopCheck();
	public int picSx, picSy;
	private Point retPoint;
	public String name;
	public BufferedImage picImg;
	public int stopX, stopY;
	/**
	 * Holds the same spot array given to the constructor, which the handler also receives.
	 */
	public int[][] spotDat;
	public int mode;
	public int base;
	private int moveSgn=-1;
	private final int MOVE_MAX=2;
	/**
	 * Mode codes that every forwarding method compares against mode to pick the handler.
	 */
	public static int pPLAIN=0;
	public static int pWIDE=1;
	public static int p360=2;
	public picDataBig picDt;
	private widePicBig pano;
	public round360big pano360;
	/**
	 * retInt, retRect, retBoolean and retPoint are scratch fields shared by the getters; each
	 * getter overwrites one and returns it.
	 */
	public int retInt;
	private Rectangle retRect;
	private boolean retBoolean;
	public picGroup() {;}
	public picGroup(Rectangle winR, String pname, BufferedImage img, 
			int sx, int sy, int mode, int base, int[][] ipoint, int scount, Rectangle spotR) {
		// Passes a new three-element array whose entries start as null for the modes argument.
		this(winR, pname, img, sx, sy, mode, base, ipoint,scount, spotR, new String[3]);
	}		
	
	public picGroup(Rectangle winR, String pname, BufferedImage img, 
			int sx, int sy, int mode, int base, int[][] ipoint, int scount, 
	    Rectangle spotR, String[] modes) {
		super(winR);
		this.picImg=img;
		this.name=pname;
		this.mode=mode;
		this.base =base;
		
		this.stopX=sx;
		this.stopY=sy;
		this.spotDat=ipoint;
		// Only the handler for this mode is created and the other two stay null, which is why
		// every method below branches on mode before using one; picSx and picSy copy that
		// handler's picture size.
		if(this.mode==pPLAIN) {
			picDt=new picDataBig(img, winR, base, sx, sy, ipoint,scount, spotR, modes);
			picSx=picDt.picSx;
			picSy=picDt.picSy;
		}else if(this.mode==pWIDE) {
			pano = new widePicBig(img, winR, base, sx, sy, ipoint,scount, spotR,modes);
			picSx=pano.picSx;
			picSy=pano.picSy;
		}else if(this.mode==p360) {
			// round360big takes base after sx and sy, in a different argument order from the other
			// two constructors.
			pano360=new round360big(img, winR,sx, sy, base, ipoint,scount, spotR,modes);
			picSx=pano360.picSx;
			picSy=pano360.picSy;
		}
	}
	/**
	 * Reads the handler's overFlag field directly rather than through a method.
	 */
	public boolean getMovStop() {
		if(mode==pPLAIN) {
			retBoolean = picDt.overFlag;			
		}else if(mode==pWIDE) {
			retBoolean = pano.overFlag;						
		}
		else if(mode==p360) {
			retBoolean = pano360.overFlag;			
		}
		return retBoolean;
	}
	public int getSpotX(int spotNum) {
		if(mode==pPLAIN) {
			retInt=picDt.getSpotX(spotNum);
		}else if(mode==pWIDE) {
			retInt=pano.getSpotX(spotNum);
		}else if(mode==p360) {
			retInt=pano360.getSpotX(spotNum);
		}
		return retInt;
	}
	public int getSpotY(int spotIndex, int spotNum) {
		if(mode==pPLAIN) {
			retInt=picDt.getSpotY(spotIndex,spotNum);
		}else if(mode==pWIDE) {
			retInt=pano.getSpotY(spotIndex,spotNum);
		}else if(mode==p360) {
			retInt=pano360.getSpotY(spotIndex,spotNum);
		}
		return retInt;
	}
	public void spotMove() {
		if(mode==pPLAIN) {
			picDt.spotMove();
		}else if(mode==pWIDE) {
			pano.spotMove();
		}else if(mode==p360) {
			pano360.spotMove();
		}
	}

	/**
	 * Asks the handler which spot lies under the point px, py and returns its answer.
	 */
	public int spotNumCheck(int px, int py) {
		if(mode==pPLAIN) {
			retInt = picDt.spotNumCheck(px, py);
		}else if(mode==pWIDE) {
			retInt = pano.spotNumCheck(px, py);			
		}else if(mode==p360) {
			retInt = pano360.spotNumCheck(px, py);
		}
		return retInt;
	}

	public int getSpotAddress(int spotNum) {
		if(mode==pPLAIN) {
			retInt=picDt.getSpotAddress(spotNum);
		}else if(mode==pWIDE) {
			retInt=pano.getSpotAddress(spotNum);
		}else if(mode==p360) {
			retInt=pano360.getSpotAddress(spotNum);
		}
		return retInt;
	}
	/**
	 * getSptBtn, resetSpotBtn and getSpotSgn give callers the handler's spot button state, read
	 * and cleared through the handler.
	 */
	public boolean getSptBtn() {
		if(mode==pPLAIN) {
			retBoolean=picDt.getSptBtn();
		}else if(mode==pWIDE) {
			retBoolean=pano.getSptBtn();
		}else if(mode==p360) {
			retBoolean=pano360.getSptBtn();
		}
		return retBoolean;
	}
	public void resetSpotBtn() {
		if(mode==pPLAIN) {
			picDt.resetSpotBtn();
		}else if(mode==pWIDE) {
			pano.resetSpotBtn();
		}else if(mode==p360) {
			pano360.resetSpotBtn();
		}
	}
	public boolean getSpotSgn() {
		if(mode==pPLAIN) {
			retBoolean=picDt.spotSgn;
		}else if(mode==pWIDE) {
			retBoolean=pano.spotSgn;
		}else if(mode==p360) {
			retBoolean=pano360.spotSgn;
		}
		return retBoolean;
	}
	public void setBigInit(int px, int py) {
		if(mode==pPLAIN) {
			picDt.setBigInit(px, py);
		}else if(mode==pWIDE) {
			pano.setBigInit(px, py);
		}else if(mode==p360) {
			pano360.setBigInit(px, py);
		}
	}
	public void setSmallInit(int px, int py) {
		if(mode==pPLAIN) {
			picDt.setSmallInit(px, py);
		}else if(mode==pWIDE) {
			pano.setSmallInit(px, py);
		}else if(mode==p360) {
			pano360.setSmallInit(px, py);
		}
	}

	public void moveToBig() {
		if(mode==pPLAIN) {
			picDt.moveToBig();
		}else if(mode==pWIDE) {
			pano.moveToBig();
		}else if(mode==p360) {
			pano360.moveToBig();
		}
	}

	public void moveToSmall() {
		if(mode==pPLAIN) {
			picDt.moveToSmall();
			
		}else if(mode==pWIDE) {
			pano.moveToSmall();
		}else if(mode==p360) {
			pano360.moveToSmall();
		}
	}
	
	public void centerBig() {
		if(mode==pPLAIN) {
			picDt.centerBig();
			
		}else if(mode==pWIDE) {
			pano.centerBig();
		}else if(mode==p360) {
			pano360.centerBig();
		}
	}
	public void setImgBox(int n) {
		if(mode==pPLAIN) {
			picDt.imgBoxInit(n);
		}else if(mode==pWIDE) {
			pano.imgBoxInit(n);
		}else if(mode==p360) {
			pano360.imgBoxInit(n);
		}
	}
	/**
	 * Changes the image box first and then moves the spots, so spot positions follow the new box
	 * in the same call.
	 */
	public void imgBoxChange(int n) {
		setImgBox(n);
		spotMove();
	}

	public void setMv(int mv) {
		if(mode==pPLAIN) {
			picDt.setMv(mv);
		}else if(mode==pWIDE) {
			pano.setMv(mv);
		}else if(mode==p360) {
			pano360.setMv(mv);
		}
	}
	public int getMove(){
		if(mode==pPLAIN) {
			retInt=picDt.getMove();
		}else if(mode==pWIDE) {
			retInt=pano.getMove();
		}else if(mode==p360) {
			retInt=pano360.getMove();
		}
		return retInt;
	}
	public int getSpeed() {
		if(mode==pPLAIN) {
			retInt=picDt.getSpeed();
		}else if(mode==pWIDE) {
			retInt=pano.getSpeed();		
		}else if(mode==p360) {
			retInt=pano360.getSpeed();
		}
		return retInt;
	}
	public void setSpeed(int sps) {
		if(mode==pPLAIN) {
			picDt.setSpeed(sps);
		}else if(mode==pWIDE) {
			pano.setSpeed(sps);
		}else if(mode==p360) {
			pano360.setSpeed(sps);
		}
	}
	
	public void setImage(BufferedImage img) {
		if(mode==pPLAIN) {
			picDt.setImage(img);
		}else if(mode==pWIDE) {
			pano.setImage(img);
		}else if(mode==p360) {
			pano360.setImage(img);
		}
	}
	/**
	 * Any mode that is neither pPLAIN nor pWIDE falls to the 360 handler here, unlike the other
	 * getters, which test each constant.
	 */
	public BufferedImage getImage() {
		if(mode==pPLAIN) {
			return picDt.picImg;
		}else if(mode==pWIDE) {
			return pano.picImg;
		}else{
			return pano360.picImg;
		}
	}
	public int getWinImgPx() {
		if(mode==pPLAIN) {
			retInt =picDt.winImgPx;
		}else if(mode==pWIDE) {
			retInt =pano.winImgPx;
		}else if(mode==p360) {
			retInt =pano360.winImgPx;
		}
		return retInt;
	}
	/**
	 * Builds a new Point from the handler's imgPx and imgPy on each call.
	 */
	public Point getImgPoint() {
		if(mode==pPLAIN) {
			retPoint =new Point(picDt.imgPx, picDt.imgPy);
		}else if(mode==pWIDE) {
			retPoint =new Point(pano.imgPx, pano.imgPy);
		}else if(mode==p360) {
			retPoint=new Point(pano360.imgPx, pano360.imgPy);
		}
		return retPoint;
	}
	/**
	 * For a plain picture x comes from the handler's mvPx, while wide and 360 pictures use this
	 * object's own wpX; y is wpY in every mode.
	 */
	public Point getMovImgPoint() {
		if(mode==pPLAIN) {
			retPoint =new Point(picDt.mvPx, wpY);
		}else if(mode==pWIDE) {
			retPoint =new Point(wpX, wpY);
		}else if(mode==p360) {
			retPoint =new Point(wpX, wpY);
		}
		return retPoint;
	}
	/**
	 * setImgPx and setImgPy write straight into the handler's fields without moving spots.
	 */
	public void setImgPx(int px) {
		if(mode==pPLAIN) {
			picDt.imgPx =px;
		}else if(mode==pWIDE) {
			pano.imgPx =px;
		}else if(mode==p360) {
			pano360.imgPx =px;
		}
	}
	
	public void setImgPy(int py) {
		if(mode==pPLAIN) {
			picDt.imgPy =py;
		}else if(mode==pWIDE) {
			pano.imgPy =py;
		}else if(mode==p360) {
			pano360.imgPy =py;
		}
	}
	/**
	 * Sets the moving rectangle to the full fixed window: start point and size are copied from
	 * winStart and winSize.
	 */
	public void setBigChange() {
		
			wpX=winStartX;
			wpY=winStartY;
			winSx=winSizeX;
			winSy=winSizeY;
			
	}
	/**
	 * Sets the fixed window and the moving rectangle to the same values, then passes the new
	 * window to the handler so both agree on it.
	 */
	public void resetWin(int wsx, int wsy, int wsizeX, int wsizeY) {
		winStartX=wsx;
		winStartY=wsy;
		winSizeX=wsizeX;
		winSizeY=wsizeY;
		wpX=wsx;
		wpY=wsy;
		winSx=winSizeX;
		winSy=winSizeY;
		if(mode==pPLAIN) {
			picDt.resetWin(winStartX, winStartY, winSizeX, winSizeY);
		}else if(mode==pWIDE) {
			pano.resetWin(winStartX, winStartY, winSizeX, winSizeY);
		}else if(mode==p360) {
			pano360.resetWin(winStartX, winStartY, winSizeX, winSizeY);
		}
	}
	/**
	 * Returns a new Rectangle for the current moving area, so callers cannot change these fields
	 * through it.
	 */
	public Rectangle getMovingRect() {
		return new Rectangle(wpX, wpY, winSx, winSy);
	}
	
	/**
	 * One movement step of the handler, using whatever speed, direction and drag flag were last
	 * set through this object.
	 */
	public void picMove() {		
		if(mode==pPLAIN) {
			picDt.picMove();
		}else if(mode==pWIDE) {
			pano.picMove();
		}else if(mode==p360) {
			pano360.picMove();
		}
	}
	/**
	 * Passes both arguments to the handler unchanged; drag direction and speed are worked out
	 * there.
	 */
	public void dragMove(int endP, int deltaX) {
			if(mode==pPLAIN) {
				picDt.dragMove(endP, deltaX);
			}else if(mode==pWIDE) {
				pano.dragMove(endP, deltaX);
			}else if(mode==p360) {
				pano360.dragMove(endP, deltaX);
			}
	}

	public void setDragFlag(boolean df) {
		if(mode==pPLAIN) {
			picDt.setDragFlag(df);
		}else if(mode==pWIDE) {
			pano.setDragFlag(df);
		}else if(mode==p360) {
			pano360.setDragFlag(df);
		}
	}
	
	public void picStop() {
		if(mode==pPLAIN) {
			picDt.picStop();
		}else if(mode==pWIDE) {
			pano.picStop();
		}else if(mode==p360) {
			pano360.picStop();
		}
	}
	/**
	 * Clips g straight to the given area before the handler draws there, unlike display, which
	 * uses the handler's clipSet with the moving rectangle.
	 */
	public void display0(Graphics g, int cx, int cy, int csx, int csy) {
		if(mode==pPLAIN) {
			g.setClip(cx, cy, csx, csy);
			picDt.display(g, cx, cy, csx, csy);
		}else if(mode==pWIDE) {
			g.setClip(cx, cy, csx, csy);
			pano.display(g, cx, cy, csx, csy);
		}else if(mode==p360) {
			g.setClip(cx, cy, csx, csy);
			pano360.display(g, cx, cy, csx, csy);
		}
	}
	/**
	 * Clips to the fixed window from winStart and winSize while the handler draws at the given
	 * area, so drawing outside that window is cut off.
	 */
	public void display01(Graphics g, int cx, int cy, int csx, int csy) {
		if(mode==pPLAIN) {
			picDt.clipSet(g, winStartX,winStartY, winSizeX, winSizeY);
			picDt.display01(g, cx, cy, csx, csy);
		}else if(mode==pWIDE) {
			pano.clipSet(g, winStartX,winStartY, winSizeX, winSizeY);
			pano.display01(g, cx, cy, csx, csy);
		}else if(mode==p360) {
			pano360.clipSet(g, winStartX,winStartY, winSizeX, winSizeY);
			pano360.display01(g, cx, cy, csx, csy);
		}
	}
	public void display02(Graphics g) {
		if(mode==pPLAIN) {
			picDt.display02(g);
		}else if(mode==pWIDE) {
			pano.display02(g);
		}else if(mode==p360) {
			pano360.display02(g);
		}
	}
	/**
	 * getBuffImage and getBuffImage1 pass the graphics context and area to the handler unchanged.
	 */
	public void getBuffImage(Graphics g, int cx, int cy, int csx, int csy) {
		if(mode==pPLAIN) {
			picDt.getBuffImage(g, cx, cy, csx, csy);
		}else if(mode==pWIDE) {
			pano.getBuffImage(g, cx, cy, csx, csy);
		}else if(mode==p360) {
			pano360.getBuffImage(g, cx, cy, csx, csy);
		}
	}
	public void getBuffImage1(Graphics g, Rectangle winR) {
		if(mode==pPLAIN) {
			picDt.getBuffImage1(g, winR);
		}else if(mode==pWIDE) {
			pano.getBuffImage1(g, winR);
		}else if(mode==p360) {
			pano360.getBuffImage1(g, winR);
		}
	}
	/**
	 * setDrag and resetDrag both hand the drag start position to the handler.
	 */
	public void setDrag(int startP) {
		if(mode==pPLAIN) {
			picDt.setDrag(startP);
		}else if(mode==pWIDE) {
			pano.setDrag(startP);
		}else if(mode==p360) {
			pano360.setDrag(startP);
		}
	}
	public void resetDrag(int startP) {
		if(mode==pPLAIN) {
			picDt.resetDrag(startP);
		}else if(mode==pWIDE) {
			pano.resetDrag(startP);
		}else if(mode==p360) {
			pano360.resetDrag(startP);
		}
	}
	/**
	 * Clips and draws into the current moving rectangle, so the drawn area follows whatever
	 * openCloseMove, setBigChange or resetWin last set in wpX, wpY, winSx and winSy.
	 */
	public void display(Graphics g) {
		if(mode==pPLAIN) {
			picDt.clipSet(g, wpX, wpY, winSx, winSy);
			picDt.display(g, wpX, wpY, winSx, winSy);
		}else if(mode==pWIDE) {
			pano.clipSet(g, wpX, wpY, winSx, winSy);
			pano.display(g, wpX, wpY, winSx, winSy);	
		}else if(mode==p360) {
			pano360.clipSet(g, wpX, wpY, winSx, winSy);
			pano360.display(g, wpX, wpY, winSx, winSy);
		}
	}
	/**
	 * spotDisp and chipDisp draw the handler's spots and chips on g; resetChipSgn clears the chip
	 * state in the handler.
	 */
	public void spotDisp(Graphics g) {
		if(mode==pPLAIN) {
			picDt.spotDisp(g);
		}else if(mode==pWIDE) {
			pano.spotDisp(g);	
		}else if(mode==p360) {
			pano360.spotDisp(g);
		}		
	}
	public void chipDisp(Graphics g) {
		if(mode==pPLAIN) {
			picDt.chipDisp(g);
		}else if(mode==pWIDE) {
			pano.chipDisp(g);	
		}else if(mode==p360) {
			pano360.chipDisp(g);
		}		
	}
	public void resetChipSgn() {
		if(mode==pPLAIN) {
			picDt.resetChipSgn();
		}else if(mode==pWIDE) {
			pano.resetChipSgn();	
		}else if(mode==p360) {
			pano360.resetChipSgn();
		}			
	}
	
	/**
	 * A single inherited open or close step, one third of what openCloseMove does per call.
	 */
	public void openCloseMove0() {
		super.openCloseMove();
	}
	/**
	 * Runs the inherited openCloseMove three times per call, tripling the step size.
	 */
	public void openCloseMove() {
		super.openCloseMove();
		super.openCloseMove();
		super.openCloseMove();
	}
	
	/**
	 * Acts only while the moving width winSx is more than half the window width, then runs
	 * openCloseMove twice, six inherited steps. With winSizeX 400, a winSx of 201 moves and 200
	 * does nothing.
	 */
	public void sizeOpenCloseMove() {
		if(this.winSx>this.winSizeX/2) {
			openCloseMove();
			openCloseMove();
		}
	}
	
	/**
	 * getWideRect and getWinRect return the handler's rectangle, as the handler builds it.
	 */
	public Rectangle getWideRect() {
		if(mode==pPLAIN) {
			 retRect=picDt.getWideRect();
		}else if(mode==pWIDE) {
			 retRect=pano.getWideRect();
		}else if(mode==p360) {
			retRect=pano360.getWideRect();
		}
		return retRect;
	}
	public Rectangle getWinRect() {
		if(mode==pPLAIN) {
			 retRect=picDt.getWinRect();
		}else if(mode==pWIDE) {
			 retRect=pano.getWinRect();
		}else if(mode==p360) {
			retRect=pano360.getWinRect();
		}
		return retRect;
	}
	
	/**
	 * Only wide and 360 handlers are flushed; for a plain picture this does nothing.
	 */
	public void picFlush() {
		if(mode==pWIDE) {
			 pano.picFlush();
		}else if(mode==p360) {
			pano360.picFlush();
		}
		
	}
}
