/*
 * Holds a picture and paints a window-sized slice of it onto a Graphics, scrolling the slice one
 * pixel per move call. When crv is positive or mode is non-zero, imgBoxInit cuts the picture into
 * one-pixel-wide column images and releases the full copy. display then draws columns outward from
 * the window centre, each stretched taller by base*i*i and wrapped around the picture width.
 * Otherwise the whole picture is scaled and shifted so that offset winImgPx lands at the window's
 * left edge. move and setImgBox clamp that offset in mode 0 and wrap it in any other mode.
 */
package Obronor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class boxImage01{
	
	stopCheck myCheck = new stopCheck();

	BufferedImage picImg00;
	protected int winStartX,winStartY,winSizeX,winSizeY,stopX,
		winEndX,winEndY,half,halfPx;

	WritableRaster raster0;
	WritableRaster raster1;
	public int winImgPx;

	private BufferedImage crp[];
	public int mode=0;
	public int stopY=0;
	private int movFlag=0;
	protected double base;

	private int szY0,szY;
	public int picSx,picSy;
	private int wideY,wideH,wideX0,wideX1,nextCnt;
	private JPanel pane;
	Dimension paneSize;
	int index=0;
	boolean curvFlag=false;
	int curv=0;
	double calcF;
	int mvPx;

	public int testFlag,testFlag1,testFlag2,testFlag3,testFlag4;

	/**
	 * crv arrives in ten-thousandths, and the picture is redrawn into a fresh psx by psy ARGB
	 * buffer, so any part of img beyond that size is cut off.
	 */
	public boxImage01(JPanel pane,Image img,
		int x,int y,int wx,int h,int px,
		int mv,int crv,int psx,int psy){
		this.pane=pane;
		winStartX=x;
		winStartY=y;
		winSizeX=wx;
		mode=mv;
		winSizeY=h;
		picSx=psx;
		picSy=psy;

		winEndX = winStartX+winSizeX-1;
		winEndY = winStartY+winSizeY-1;
		paneSize = this.pane.getSize();

		half=winSizeX/2;
		// For x=10 and wx=100, half is 50 and halfPx is 59, the absolute x of the last column of
		// the left half.
		halfPx=winStartX+half-1;
		stopX=px;
		stopY = 0;
		// For example, crv 50 gives base 0.005.
		base = crv/10000.0;
		winImgPx = stopX;

		if(crv>0||mode!=0){
			curvFlag = true;
		}

		picImg00 = new BufferedImage(picSx,
							  picSy,BufferedImage.TYPE_INT_ARGB);
		Graphics g = picImg00.createGraphics();
		g.drawImage(img,0,0,null);
		g.dispose();
		img.flush();

		imgBoxInit();

	}
	public boxImage01(){
	}

	/**
	 * Recomputes only the fields that depend on width, so a width change does not need a new
	 * object.
	 */
	public void winChangeInit(int wx,int wi){
		winSizeX=wx;
		winImgPx = wi;
		winEndX = winStartX+wx-1;
		half=winSizeX/2;
		halfPx=winStartX+half-1;
		winImgPx = wi;
	}

	public void move(int mv){
		movFlag = mv;
		if(mode==0){
			if(movFlag<0){
				// Mode 0 stops at the left edge and resets movFlag, so a caller can read movFlag
				// to see that the scroll was refused.
				if(winImgPx<=0){
					movFlag = 0;
				}else{
					winImgPx--;
				}
			}else if(movFlag>0){
				// With picSx 800 and winSizeX 300, the offset stops at 500.
				if((winImgPx+winSizeX)>=picSx){
					winImgPx=picSx-winSizeX;
					movFlag = 0;
				}else{
					winImgPx++;
				}
			}
		}else{
			if(movFlag<0){
				winImgPx--;
				// Moving left from 0 wraps to picSx-1, so a panorama scrolls endlessly.
				if(winImgPx < 0){
					winImgPx=picSx-1;
				}
			}else if(movFlag>0){
				winImgPx++;
				if(winImgPx >= picSx){
					winImgPx=0;
				}
			}
		}
	}

	public void setWinStartX(int x){
		winStartX = x;
		winEndX = winStartX+winSizeX-1;
 		halfPx=winStartX+half-1;
	}

	public void setWinStartY(int y){
		winStartY = y;
		winEndY = winStartY+winSizeY-1;
	}
	/**
	 * Only a positive value can switch column mode on, and no value switches it off; zero or less
	 * just changes base.
	 */
	public void setCrv(int crv){
		base = crv/10000.0;
		if(crv>0){
			if(!curvFlag){
				curvFlag = true;
				imgBoxInit();
			}
		}
		
	}

	public double getCrv(){
		return base;
	}

	/**
	 * Copies pixel by pixel into TYPE_INT_RGB columns, which drops alpha, and then nulls picImg00,
	 * so the flat drawing path has no image afterwards.
	 */
	public void imgBoxInit(){
		if(curvFlag){
			crp=new BufferedImage[picSx];
			for(int j=0;j<picSx;j++){
				crp[j]=new BufferedImage(1,picSy,BufferedImage.TYPE_INT_RGB);
			}
			raster0 = picImg00.getRaster();
			int rgba[][] = new int[picSy][4];
			for(int i=0;i<picSx;i++){
				raster1 = crp[i].getRaster();
				for(int j=0;j<picSy;j++){
					raster0.getPixel(i,j,rgba[j]);
					raster1.setPixel(0,j,rgba[j]);
				}
			}
			picImg00.flush();
			picImg00=null;
		}
	}

	public void setMode(int mv){
		if(mv>0){
			if(!curvFlag){
				curvFlag = true;
				imgBoxInit();
			}
		}
		mode=mv;
	}

	/**
	 * All arguments except g are ignored; the clip is reset to the pane size captured in the
	 * constructor.
	 */
	public void clipSet(int oldX,int oldY,
				int oldW,int oldH,Graphics g,Graphics g1){
		g.setClip(0,0,paneSize.width,paneSize.height);
	}

	/*****　フリーカーブ用 ********/


	public void display(int x,int y,
				int w,int h,Graphics g){

		if(g!=null){

			if(curvFlag){
				try{
					g.setClip(x,y,w,h);
					// Each pass draws the column i pixels left of centre and the one i pixels
					// right, so the i=0 column is drawn twice.
					for(int i=0;i<half+1;i++){
						if(winSizeY>0&&winSizeX>0){
							// With base 0.005 and i=20, szY0 is 2, so that column is winSizeY+4
							// tall, scaled to h, and starts 2 scaled pixels above y.
							szY0 = (int)(base*i*i);
							szY=winSizeY+szY0+szY0;
							wideY=szY*h/winSizeY;
 							wideH=y-szY0*h/winSizeY;
							index=winImgPx+half-i;
							// Wraps only once, so the offset plus half must stay within one
							// picture width either way.
							if(index<0){ 
								index = index+picSx;
							}else if(index >= picSx){
								index = index-picSx;
							}
							g.drawImage(crp[index],
								x+(half-i)*h/winSizeY,
								wideH,1,wideY,null);
							index=winImgPx+i+half;
							if(index >= picSx){
								index = index-picSx;
							}
							g.drawImage(crp[index],
								x+(i+half)*h/winSizeY,
								wideH,1,wideY,null);
						}
					}
				}catch(Exception e){e.printStackTrace();}

			}else{
				g.setClip(x,y,w,h);
				if(picSx == w){
					g.drawImage(picImg00,x,y,null);
					mvPx=x;
					calcF=w;
				}else{
					if(winSizeY>1&&winSizeX>1){
						// Integer division happens before the conversion to double: winImgPx 100,
						// w 600 and winSizeX 300 give a shift of 200, and picSx 800 is drawn 1600
						// wide.
						calcF=winImgPx*w/winSizeX;
						mvPx=(int)(x-calcF);
						calcF=picSx*w/winSizeX;
						g.drawImage(picImg00,
								mvPx,y,(int)calcF,h,null);
					}
				}
				
			}
		}
	}

	/**
	 * Safe to call twice, because each image is nulled after it is flushed.
	 */
	public void imageFlush(){
		if(curvFlag){
			for(int i=0;i<picSx;i++){
				if(crp[i]!=null){
					crp[i].flush();
					crp[i]=null;
				}
			}
		}
		if(picImg00!=null){
			picImg00.flush();
			picImg00=null;
		}

	}

	public int getWinImgPx(){
		return winImgPx;
	}

	/**
	 * In a wrapping mode a single width is added or subtracted, so -10 with picSx 800 becomes 790.
	 */
	public void setImgBox(int mv){
		winImgPx = mv;
		if(mode==0){
			if(mv<0){
				winImgPx=0;
			}else if((mv+winSizeX)>picSx){
			 	winImgPx=picSx-winSizeX;
			}
		}else{
			if(mv<0){
				winImgPx = mv+picSx;
			}else if(mv>=picSx){
				winImgPx = mv-picSx;
			}
		}
	}


	/**
	 * Shows the two values in a warning dialog that blocks until it is closed.
	 */
	public void check(int x,int y){
		JOptionPane.showMessageDialog(null,
					"check  "+ Integer.toString(x) +" "+Integer.toString(y), "check",
					JOptionPane.WARNING_MESSAGE);
					
	}

}
