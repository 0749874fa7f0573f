/*
 * Keeps clickable spots attached to the scrolling picture, which is drawn bowed, with a vertical
 * stretch that depends on the distance from the window's center column. Each spotDat row gives a
 * spot's number, layout, and picture-space position and size. The constructor and spotMove turn
 * these rows into screen rectangles in spRect through getSpotX and getSpotY, and spotMove also
 * marks which rectangles overlap the window. spotNumCheck hit-tests a point and records the hit in
 * spotNum, which chipDisp and getSpotAddress read, while spotDisp draws blinking outlines of the
 * visible spots.
 */
package javaClass;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

	public	class	widePicSpot	extends	widePic01	{
		public	int	[] sptNum;
		private	static	final	int	sptSz=20;
		public	Rectangle	[]	spRect;
		private	int	spotX;
		private	int	spotY;
		private	int	spotPy;
		private	int	spotH;
		private	int	spotLen;
		private	int	sptYsz;
		private	int	spotDat[][];
		private	boolean	sptBtn;
		private	int	spotNum;
		private	int	retInt;
		public	int	testFlag;
		public	int	testFlag1;
		public	int	testFlag2;
		public	int	testFlag3;
		public	int	testFlag4;
		private	int	colSgn=1;
		private	boolean	[]	sptOk;
		public	boolean	spotSgn;
		private	int	spotMax;
		private	boolean	colFlag=true;
		private	Color	skyBlue=new	Color(0x87ceeb);
		private	spotShot	shotBox;
		private	spotChip []	myChip;
		private	final	int	SPLEN=12;
		private	final	int	SP_NUM=	0	;
		private	final	int	SP_PAT=	1	;
		private	final	int	SP_SUB=	2	;
		private	final	int	SP_PX=	3	;
		private	final	int	SP_PY=	4	;
		private	final	int	SP_SX=	5	;
		private	final	int	SP_SY=	6	;
		private	final	int	SP_NX=	7	;
		private	final	int	SP_NY=	8	;
		private	final	int	SP_DISP=	9	;
		private	final	int	SP_SGN=	10	;
		private	final	int	SP_MARK=	11	;
		private	final	int	FIXFREE=	1	;
		private	final	int	FREE=	2	;
		spotShot1	spotLine;

		public	widePicSpot(BufferedImage	pic,Rectangle	win,int	pic_xSize,int	pic_ySize,
				int	shaSize,int	[][]spotDat,int nSpot,Rectangle wideArea,String []chipDir)	{
			super(pic,win,pic_xSize,pic_ySize,pic_xSize,wideArea);

			this.spotDat=spotDat;
			this.spotMax=nSpot;
			this.sptBtn=false;
			if(	spotMax>0	)	{
				myChip=new	spotChip	[this.spotMax];
				spRect=new	Rectangle	[this.spotMax];
				this.sptNum=new	int	[this.spotMax];
				this.sptOk=new	boolean	[this.spotMax];
				for(	int	ix=0;	ix<this.spotMax;	ix++	)	{
					this.myChip[ix]=new	spotChip(wideArea,chipDir[ix]);
					spRect[ix]=new	Rectangle();
				}
				for(	int	ix=0;	ix<this.spotMax;	ix++	)	{
					this.sptNum[ix]=-5;
					this.sptOk[ix]=false;
					// A negative number leaves the spot disabled with sptNum -5. Any enabled spot
					// sets sptBtn, and without sptBtn the checks, moves and drawing do nothing.
					if(	this.spotDat[ix][0]>=0	)	{
						this.sptNum[ix]=this.spotDat[ix][0];
						this.sptBtn=true;
						if(	sptNum[ix]>=0	)	{
							// FIXFREE treats SP_PX, SP_PY as the center and FREE treats them as
							// the top-left corner; e.g. center x 100 with width 20 starts at
							// picture x 91. Heights come from mapping both edge rows, so a spot
							// stretches with the bow.
							if(	this.spotDat[ix][SP_SGN]==FIXFREE	)	{
								spRect[ix].x=getSpotX(spotDat[ix][SP_PX]-spotDat[ix][SP_SX]/2+1);
								spRect[ix].y=getSpotY(spRect[ix].x,
										spotDat[ix][SP_PY]-spotDat[ix][SP_SY]/2+1);
								spRect[ix].width=spotDat[ix][SP_SX];
								spRect[ix].height=getSpotY(spRect[ix].x,
										spotDat[ix][SP_PY]+spotDat[ix][SP_SY]/2)-spRect[ix].y+1;
							}
							else	if(	this.spotDat[ix][SP_SGN]==FREE	)	{
								spRect[ix].x=getSpotX(spotDat[ix][SP_PX]);
								spRect[ix].y=getSpotY(spRect[ix].x,spotDat[ix][SP_PY]);
								spRect[ix].width=spotDat[ix][SP_SX];
								spRect[ix].height=getSpotY(spRect[ix].x,spotDat[ix][SP_PY]+spotDat[ix][SP_SY])-spRect[ix].y+1;
							}
						}
					}
				}
				spotLine=new	spotShot1(spRect);
			}
		}

		public	boolean	getSptBtn()	{
			return	this.sptBtn;
		}

		public	void	resetSpotBtn()	{
			sptBtn=false;
		}

		public	int	spotNumCheck(int	px,int py)	{
			spotNum=-1;
			// Of several enabled spots containing the point, the highest index wins; every chip's
			// sign is reset first, so only the hit chip stays marked.
			if(	sptBtn	)	{		for(	int	ix=0;	ix<this.spotMax;	ix++	)	{
					this.myChip[ix].resetSgn();
					if(	this.sptNum[ix]>=0	)	{
						if(	px>=this.winStartX	)	{
							if(	px<=this.winEndX	)	{
								if(	py>=this.winStartY	)	{
									if(	py<=this.winEndY	)	{
										if(	spRect[ix].contains(px,py)	)	{
											spotNum=ix;
										}
									}
								}
							}
						}
					}
				}
				if(	spotNum>=0	)	{
					this.myChip[spotNum].maxRectCheck(px,py);
					this.myChip[spotNum].setSgn();
				}
			}
			return	spotNum;
		}

		public	int	getSpotAddress(int	ix)	{
			// Answers only after a successful spotNumCheck; ix is a spot index.
			if(	spotNum>=0	)	{
				retInt=sptNum[ix];
			}
			else	{
				retInt=-1;
			}
			return	retInt;
		}

		/**
		 * imgPx is the screen x of the picture's left edge, so this maps picture x to screen x.
		 */
		public	int	getSpotX(int px){
			return	this.imgPx+px	;
		}

		public	int	getSpotY(int	px,int	py){
			int	half;
			// The stretch uses the distance from halfPx, or the full half width at or beyond
			// either window edge.
			if(	px<=this.winStartX	||	px>=this.winEndX	)	half=this.half;
			else	if(	this.halfPx<px	)		half	=	px-this.halfPx;
			else		half	=	this.halfPx-px;
			sptYsz=(int)((this.base*half)*half)	;
			spotPy=this.winStartY	-	sptYsz;
			spotH=this.winSizeY+sptYsz+sptYsz;
			// Rows are scaled into the window grown by sptYsz above and below; e.g. winStartY 0,
			// height 100 and sptYsz 10 leave row 50 at 50 and move row 0 to -10.
			spotLen=py*this.spotH/this.winSizeY;
			spotY=spotPy+spotLen;
			return	spotY;
		}

		public	void	spotMove()	{
			if(	sptBtn	)	{
				this.spotSgn=false;
				for(	int	ix=0;	ix<this.spotMax;	ix++	)	{
					this.sptOk[ix]=false;
					if(	this.sptNum[ix]>=0	)	{
						if(	this.spotDat[ix][SP_SGN]==FIXFREE	)	{
							spRect[ix].x=getSpotX(spotDat[ix][SP_PX]-spotDat[ix][SP_SX]/2+1);
							spRect[ix].y=getSpotY(spRect[ix].x,
									spotDat[ix][SP_PY]-spotDat[ix][SP_SY]/2+1);
							spRect[ix].width=spotDat[ix][SP_SX];
							spRect[ix].height=getSpotY(spRect[ix].x,
									spotDat[ix][SP_PY]+spotDat[ix][SP_SY]/2)-spRect[ix].y+1;
						}
						else	if(	this.spotDat[ix][SP_SGN]==FREE	)	{
							spRect[ix].x=getSpotX(spotDat[ix][SP_PX]);
							spRect[ix].y=getSpotY(spRect[ix].x,spotDat[ix][SP_PY]);
							spRect[ix].width=spotDat[ix][SP_SX];
							spRect[ix].height=getSpotY(spRect[ix].x,spotDat[ix][SP_PY]+spotDat[ix][SP_SY])-spRect[ix].y+1;
						}
						// A spot counts as visible when it overlaps the window horizontally, and
						// spotSgn reports whether any spot is visible.
						if(	spRect[ix].x<=this.winEndX	)	{
							if(	spRect[ix].x+spRect[ix].width-1>=this.winStartX	)	{
								this.spotSgn=true;
								this.sptOk[ix]=true;
							}
						}
					}
				}
			}
		}

		public	void	spotDisp(Graphics gp)	{
			if(	sptBtn	)	{
				// Blinks over a 40-call cycle: counts 1 to 19 draw in red or blue, counts 20 to 39
				// in pink or sky blue.
				colSgn++;
				if(	colSgn<20	)	colFlag=true;
				else	if(	colSgn<40	)	colFlag=false;
				else	colSgn=0;
				gp.setClip(this.winStartX,this.winStartY,this.winSizeX,this.winSizeY);
				for(	int	ix=0;	ix<spotMax;	ix++	)	{
					if(	sptOk[ix]	)	{
						if(	colFlag	)	{
							// Mark 0 always draws through spotLine; other marks draw FREE spots as
							// plain rectangles.
							if(	spotDat[ix][SP_MARK]==0	)	{
								gp.setColor(Color.red);
								spotLine.display(gp,ix);
							}
							else	{
								gp.setColor(Color.blue);
								if(	spotDat[ix][SP_SGN]==FREE	)	{
									gp.drawRect(spRect[ix].x,spRect[ix].y,
										spRect[ix].width,spRect[ix].height);
								}
								else	spotLine.display(gp,ix);
							}
						}
						else	{
							if(	spotDat[ix][SP_MARK]==0	)	{
								gp.setColor(Color.pink);
								spotLine.display(gp,ix);
							}
							else	{
								gp.setColor(skyBlue);
								if(	spotDat[ix][SP_SGN]==FREE	)	{
									gp.drawRect(spRect[ix].x,spRect[ix].y,
									spRect[ix].width,spRect[ix].height);
								}
								else	spotLine.display(gp,ix);
							}
						}
					}
				}
			}
		}

		public	void	chipDisp(Graphics gp)	{
			if(	sptBtn	)	{
				if(	spotNum>=0	)	myChip[spotNum].display(gp);
			}
		}

		public	void	resetChipSgn()	{
			for(	int	ix=0;	ix<this.spotMax;	ix++	)	{
				myChip[ix].resetSgn();
			}
		}
	}
