/*
 * Renders a scrolling, wraparound panorama window with a curved look. The source image is cut into
 * one-pixel-wide column images kept in a ring; imgBoxInit fills the ring for a start offset, and
 * moveToRight or moveToLeft scroll it by recopying a single column. The display and getBuffImage
 * methods draw each column taller the farther it lies from the centre, scaled to a target height.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

public class boxImage{
	public stopCheck myCheck=new stopCheck();
	public BufferedImage picImg;
	protected int winStartX, winStartY;
	protected int winSizeX, winSizeY;
	protected int stopX;
	protected int winEndX,winEndY;
	protected int half;
	protected int halfPx;
	public int winImgPx;
	private int[][] pix;
	/**
	 * crp holds winSizeX column images, 1 by picSy each; imgIdx[k] names the one shown at window
	 * column k, so scrolling rotates indices instead of pixels.
	 */
	private BufferedImage[] crp;
	private int[] imgIdx;
	/**
	 * The constructor divides its int by 10000: 25 gives 0.0025, so a column 100 steps from the
	 * centre gains (int)(0.0025*100*100)=25 pixels above and below.
	 */
	protected double base;
	private int szY0;
	private int szY;
	public int imgPx,imgPy;
	public int picSx,picSy;
	private int wideY,wideH;
	private int wideX0,wideX1;
	private int nextCnt;
	public Rectangle gRect;

	int[][] pix0;

	WritableRaster raster0;
	WritableRaster raster1;

	public int testFlag=0;
	public int testFlag1=0;
	public int testFlag2=0;
	public int testFlag3=0;
	public int testFlag4=0;

	public boxImage(BufferedImage picImg,Rectangle winRect,int winImgPx,int base,Rectangle gRect){
		this.picSx=picImg.getWidth(null);
		this.picSy=picImg.getHeight(null);
		this.winSizeY=picImg.getHeight(null);
		this.pix0=new int[picSy][4];
		this.picImg=picImg;

		this.raster0=this.picImg.getRaster();

		this.winStartX=winRect.x;
		this.winStartY=winRect.y;
		this.winSizeX=winRect.width;
		this.imgPy=winStartY;
		this.base=(double)base/10000.0;
		this.winEndX=winStartX+winSizeX-1;
		this.winEndY=winStartY+winSizeY-1;
		this.gRect=gRect;
		half=winSizeX/2;
		halfPx=winStartX+half-1;
		this.stopX=winImgPx;
		pix=new int[winSizeX][winSizeY];
		crp=new BufferedImage[winSizeX];
		for(int i=0;i<winSizeX;i++){
			crp[i]=new BufferedImage(1,picSy,BufferedImage.TYPE_INT_RGB);
		}
		imgIdx=new int[winSizeX];
		this.winImgPx=stopX;
		imgPx=winStartX-this.winImgPx;
	}

	/**
	 * Copies the columns from winImgPx on into the ring and resets imgIdx to identity, wrapping to
	 * column 0 past the image end: with picSx=1000, winSizeX=300 and winImgPx=800, slots 0–199 get
	 * columns 800–999 and 200–299 get 0–99.
	 */
	public void imgBoxInit(int winImgPx){
		this.winImgPx=winImgPx;
		if(this.winImgPx+winSizeX<=picSx){
			for(int i=0;i<winSizeX;i++){
				raster1=crp[i].getRaster();
				for(int j=0;j<winSizeY;j++){
					raster0.getPixel(i+this.winImgPx,j,pix0[j]);
					raster1.setPixel(0,j,pix0[j]);
				}
				imgIdx[i]=i;
			}
		}else{
			for(int i=0;i<picSx-this.winImgPx;i++){
				raster1=crp[i].getRaster();
				for(int j=0;j<picSy;j++){
					raster0.getPixel(i+this.winImgPx,j,pix0[j]);
					raster1.setPixel(0,j,pix0[j]);
				}
				imgIdx[i]=i;
			}
			for(int i=0;i<winSizeX-(picSx-this.winImgPx);i++){
				raster1=crp[i+(picSx-this.winImgPx)].getRaster();
				for(int j=0;j<picSy;j++){
					raster0.getPixel(i,j,pix0[j]);
					raster1.setPixel(0,j,pix0[j]);
				}
				imgIdx[i+(picSx-this.winImgPx)]=i+(picSx-this.winImgPx);
			}
		}
		imgPx=winStartX-this.winImgPx;
	}

	/**
	 * Rotates imgIdx one step right, so the slot at the right edge moves to column 0, and refills
	 * it with image column rightPx.
	 */
	public void moveToRight(int rightPx){
		int tmp=imgIdx[winSizeX-1];
		for(int i=winSizeX-1;i>0;i--){
			imgIdx[i]=imgIdx[i-1];
		}
		imgIdx[0]=tmp;
		raster1=crp[tmp].getRaster();
		for(int i=0;i<picSy;i++){
			raster0.getPixel(rightPx,i,pix0[i]);
			raster1.setPixel(0,i,pix0[i]);
		}
	}

	/**
	 * Mirror of moveToRight: rotates left and refills the slot now at the right edge with column
	 * leftPx.
	 */
	public void moveToLeft(int leftPx){
		int tmp=imgIdx[0];
		for(int i=0;i<winSizeX-1;i++){
			imgIdx[i]=imgIdx[i+1];
		}
		imgIdx[winSizeX-1]=tmp;
		raster1=crp[imgIdx[winSizeX-1]].getRaster();
		for(int i=0;i<picSy;i++){
			raster0.getPixel(leftPx,i,pix0[i]);
			raster1.setPixel(0,i,pix0[i]);
		}
	}

	public void setImage(BufferedImage img){
		this.picImg=img;
	}

	public void clipSet(Graphics g,int winStartX,int winStartY, int winSizeX, int winSizeY){
		g.setClip(winStartX, winStartY, winSizeX, winSizeY);
	}

	/**
	 * Draws column pairs outward from the centre, each stretched by 2*grow and raised by grow, all
	 * scaled by sY/winSizeY; dX is not read. With winSizeY=sY=200 and base 0.001, i=100 gives a
	 * 220-pixel column starting 10 above srcY.
	 */
	public void display(Graphics g,int srcX, int srcY, int dX,int sY){

		int loopCnt=0;
		for(int i=0;i<half+1;i++){
			int grow=(int)(base*i*i);

			wideY=(winSizeY+grow+grow)*sY/winSizeY;
			wideH=srcY-grow*sY/winSizeY;

			int numL=half-i-1;
			int numR=i+half;

			if((numL>=0)&&(crp[imgIdx[numL]]!=null)){
				g.drawImage(crp[imgIdx[numL]],srcX+numL*sY/winSizeY,wideH,1,wideY,null);
			}
			if((numR<winSizeX)&&(crp[imgIdx[numR]]!=null)){
				g.drawImage(crp[imgIdx[numR]],srcX+numR*sY/winSizeY,wideH,1,wideY,null);
			}
		}
	}

	/**
	 * Repeats each column over nextCnt+1 pixels up to the next outer position, skipping pixels
	 * outside winStartX..winEndX; with sY twice winSizeY, nextCnt is 2. Here wideH is the height
	 * and wideY the top.
	 */
	public void display01(Graphics g,int srcX, int srcY, int dX,int sY){

		int loopCnt=0;
		int preX=0;
		for(int i=0;i<half;i++){
			int grow=(int)(base*i*i);

			wideH=(winSizeY+grow+grow)*sY/winSizeY;
			wideY=srcY-grow*sY/winSizeY;

			wideX0=srcX+(half-i)*sY/winSizeY;
			wideX1=srcX+(half+i)*sY/winSizeY;

			int preWideX0=srcX+(half-(i+1))*sY/winSizeY;

			nextCnt=wideX0-preWideX0;

			int numL=half-i;
			int numR=i+half;

			for(int j=0;j<=nextCnt;j++){
				if((wideX0-j>=winStartX)&&(crp[imgIdx[numL]]!=null)){
					g.drawImage(crp[imgIdx[numL]],wideX0-j,wideY,1,wideH,null);
				}
				if((wideX1+j<=winEndX)&&(crp[imgIdx[numR]]!=null)){
					g.drawImage(crp[imgIdx[numR]],wideX1+j,wideY,1,wideH,null);
				}
			}
		}
	}

	/**
	 * Same layout as display without null checks; the loop ends at i=half-2.
	 */
	public void getBuffImage(Graphics g,int srcX, int srcY, int dX,int sY){
		int numL;
		int numR;

		for(int i=0;i<half-1;i++){
			szY0=(int)(base*i*i);
			szY=winSizeY+szY0+szY0;

			wideY=szY*sY/winSizeY;
			wideH=srcY-szY0*sY/winSizeY;

			numL=half-i-1;
			numR=i+half;

			g.drawImage(crp[imgIdx[numL]],srcX+numL*sY/winSizeY,wideH,1,wideY,null);
			g.drawImage(crp[imgIdx[numR]],srcX+numR*sY/winSizeY,wideH,1,wideY,null);
		}
	}

	/**
	 * Like display01 but relative to the window's top-left and limited to 0..winSizeX-1, for
	 * drawing into a window-sized buffer.
	 */
	public void getBuffImage1(Graphics g,Rectangle wR){
		int srcX=wR.x-winStartX;
		int srcY=wR.y-winStartY;
		int dX=wR.width;
		int sY=wR.height;
		int numL;
		int numR;

		for(int i=0;i<half;i++){
			szY0=(int)(base*i*i);
			szY=winSizeY+szY0+szY0;

			wideH=szY*sY/winSizeY;
			wideY=srcY-szY0*sY/winSizeY;
			wideX0=srcX+(half-i)*sY/winSizeY;
			wideX1=srcX+(half+i)*sY/winSizeY;
			int preWideX0=srcX+(half-(i+1))*sY/winSizeY;
			nextCnt=wideX0-preWideX0;
			numL=half-i;
			numR=i+half;

			for(int j=0;j<=nextCnt;j++){
				if((wideX0-j>=0)){
					g.drawImage(crp[imgIdx[numL]],wideX0-j,wideY,1,wideH,null);
				}
				if((wideX1+j<winSizeX)){
					g.drawImage(crp[imgIdx[numR]],wideX1+j,wideY,1,wideH,null);
				}
			}
		}
	}

	/**
	 * After this, display and display01 skip the null columns.
	 */
	public void picFlush(){
		if(picImg!=null){
			picImg.flush();
			picImg=null;
		}
		for(int i=0;i<crp.length;i++){
			if(crp[i]!=null){
				crp[i].flush();
				crp[i]=null;
			}
		}
	}
}
