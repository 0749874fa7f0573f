/*
 * Animates zooming into a window of the scrolling picture. The rectangle bigPx, bigPy, bigSizeX,
 * bigSizeY is where display02 draws the whole picture scaled, clipped to the window. setSmallInit
 * enlarges it around a focus point and repeated moveToSmall calls shrink it back. setBigInit plans
 * a pointMove path and repeated moveToBig calls enlarge the rectangle while scrolling the picture
 * so the focus stays centered. Both animations report their end through overFlag, and all scaling
 * is integer arithmetic, with calc only holding the last result.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

	public	class	widePicBig	extends	widePicDrag
	{
		private	int	sizeMax;
		private	int	sizeMix;
		private	int	stockCy=0;
		private	int	bigSizeX;
		private	int	bigSizeY;
		private	int	bigDnPy;
		private	int	baseSx	;
		private	int	bigPx	;
		private	int	bigPy	;
		private	double	calc=0;
		private	double	calcF=0;
		private	int	xCenter;
		private	int	yCenter;
		private	int	winImgPx00;
		private	int	stopCx;
		private	int	stopCy;
		private	int	stopY;
		private	pointMove	pnt;
		private	int	imgMovCnt;
		public	boolean	overFlag=false;
		private	boolean	sizeFlag=false;
		private	boolean	centerFlag=false;
		private	boolean	bigXflag=false;
		private	boolean	baiSpeedFlag=false;
		public	int	testFlag=0;
		public	int	testFlag1=0;
		public	int	testFlag2=0;
		public	int	testFlag3=0;
		public	int	testFlag4=0;

		public	widePicBig(BufferedImage pic,
						Rectangle win,
						int pic_xSize,
						int pic_ySize,
						int shaSize,
						int [][]spotDat,
						int	nSpot,
						Rectangle wideArea,
						String []chipDir)
		{
			super(pic,win,pic_xSize,pic_ySize,shaSize,spotDat,nSpot,wideArea,chipDir);
			this.stopY=shaSize;
			this.stockCy=0;
			calc=0;
			calcF=0;
			this.winImgPx00=winImgPx;
		}

		/**
		 * Clamps the focus point and maps its row through getSpotY onto the bowed display. It then
		 * raises bigSizeX above twice the window width wherever the scaled picture would leave a
		 * gap at a window edge, and takes the first shrink step.
		 */
		public	void	setSmallInit(int stopCx,	int	stopCy)
		{
			this.bigSizeX=winSizeX;
			this.bigSizeY=winSizeY;
			this.xCenter=winStartX+(winSizeX-1)/2;
			this.yCenter=winStartY+(winSizeY-1)/2;

			if(	stopCy<=1	)	stopCy=1;
			else if(	stopCy>=winSizeY	)	stopCy=winSizeY-1;
			if(	stopCx<1	)	stopCx=1;
			else if(	stopCx>=picSx	)	stopCx=picSx-1;
			this.stopCx=stopCx;
			this.stopCy=stopCy;

			this.sizeMax=winSizeX*2;
			this.bigSizeX=this.sizeMax;
			this.bigPx=winStartX;
			this.bigPy=winStartY;
			winImgPx00=winImgPx;
			overFlag=false;
			this.stopCy=getSpotY(winStartX-winImgPx+stopCx,stopCy)-winStartY;

			// A window-relative row r lands r*bigSizeX/winSizeX below bigPy, so subtracting that
			// from yCenter centers it; e.g. winSizeX 200, bigSizeX 400, row 30 gives yCenter-60.
			calc=yCenter-(this.stopCy*bigSizeX)/winSizeX;
			if(	(int)calc>winStartY	)	{
				calc=((yCenter-winStartY+1)*winSizeX)/(this.stopCy+1);
				if(	(int)calc>sizeMax	)	this.bigSizeX=(int)calc;
			}
			calc=((winSizeY-this.stopCy+1)*bigSizeX)/winSizeX;
			if(	yCenter+(int)calc-1<winEndY	)	{
				calc=((winEndY-yCenter+1)*winSizeX)/(winSizeY-this.stopCy+1);
				if(	(int)calc>sizeMax	)	this.bigSizeX=(int)calc;
			}
			if(	(calc=winStartX+((stopCx*bigSizeX)/winSizeX)+1)<xCenter	)	{
				calc=((xCenter-winStartX+1)*winSizeX)/(stopCx+1)-winImgPx;
				if(	(int)calc>sizeMax	)	this.bigSizeX=(int)calc;
			}
			if(	(int)(calc=((picSx-stopCx)*bigSizeX)/winSizeX)<(winEndX-xCenter+1)	)	{
				calc=((winEndX-xCenter+1)*winSizeX)/(picSx-stopCx+1);
				if(	(int)calc>sizeMax	)	this.bigSizeX=(int)calc;
			}
			bigSizeY=(int)(calc=(winSizeY*bigSizeX)/winSizeX);
			this.bigPy=yCenter-(int)(calc=(this.stopCy*bigSizeX)/winSizeX);
			this.bigPx=xCenter-(int)(calc=((stopCx-winImgPx+1)*bigSizeX)/winSizeX);
			this.moveToSmall();
		}

		/**
		 * Shrinks by 2 pixels per call, or by 40 while wider than ten windows, and recomputes
		 * bigPx and bigPy so the focus point stays on the window center; at window width it snaps
		 * onto the window.
		 */
		public	void	moveToSmall()
		{
			if(	bigSizeX<((winSizeX)*10)	)	bigSizeX-=2;
			else	bigSizeX-=40;
			bigSizeY=(int)(calc=(picSy*bigSizeX)/winSizeX);
			bigPy=yCenter-(int)(calc=((stopCy+1)*bigSizeX)/winSizeX)+1;
			bigPx=xCenter-((stopCx-winImgPx+1)*bigSizeX)/winSizeX;
			if(	bigSizeX<=winSizeX	)	{
				bigSizeX=winSizeX;
				bigSizeY=winSizeY;
				bigPx=winStartX;
				bigPy=winStartY;
				overFlag=true;
			}
			else	{
				if(	bigSizeX<winSizeX	)	bigSizeX=winSizeX;
				if(	bigSizeY<winSizeY	)	bigSizeY=winSizeY;
				if(	bigPx>winStartX	)	bigPx=winStartX;
				if(	(bigPx+bigSizeX-1)<winEndX	)	bigPx=winEndX-bigSizeX+1;
				if(	bigPy>winStartY	)	bigPy=winStartY;
				if(	(bigPy+bigSizeY-1)<winEndY	)	bigPy=winEndY-bigSizeY+1;
			}
		}

		/**
		 * Grows sizeMax and the width together; centerFlag makes bigYset grow by 1 instead of 6
		 * once past five window widths.
		 */
		public	void	centerBig()
		{
			sizeMax+=4;
			bigSizeX+=2;
			centerFlag=true;
		}

		/**
		 * pnt, which moveToBig dereferences, is created only here. The path starts at the picture
		 * column under the window center and targets the clamped stop point; that point's row is
		 * first mapped through getSpotY when it lies within half a window of either picture end.
		 */
		public	void	setBigInit(		int	stopCx,	int	stopCy)
		{
			if(	stopCy<=1	)	stopCy=1;
			else if(	stopCy>=winSizeY	)	stopCy=winSizeY-1;
			if(	stopCx<1	)	stopCx=1;
			else if(	stopCx>=picSx	)	stopCx=picSx-1;
			this.bigSizeX=winSizeX;
			this.bigSizeY=winSizeY;
			this.xCenter=winStartX+(winSizeX-1)/2;
			this.yCenter=winStartY+(winSizeY-1)/2;
			this.sizeMax=winSizeX*20/10;
			this.bigPx=winStartX;
			this.bigPy=winStartY;
			this.stopCx=stopCx;
			this.stopCy=stopCy;
			winImgPx00=winImgPx;
			overFlag=false;
			if(	this.stopCx>picSx-half+1	)	pnt=
					new	pointMove(winImgPx+half-1,winSizeY/2-1,this.stopCx,
							getSpotY((winEndX-(picSx-this.stopCx)+1),this.stopCy)-	winStartY);
			else
				if(	this.stopCx<half	)	pnt=
					new	pointMove(winImgPx+half-1,winSizeY/2-1,this.stopCx,
						getSpotY(winStartX+this.stopCx,this.stopCy)-winStartY);
			else	pnt=new	pointMove(winImgPx+half-1,winSizeY/2-1,this.stopCx,this.stopCy);
		}

		public	void	moveToBig()
		{
			// Ends only after the path has finished and the width had already reached sizeMax on
			// the previous call.
			if(	pnt.mvpFlag	)	{
				if(	sizeFlag	)	overFlag=true;
			}
			pnt.pntMove();
			stopCx=pnt.wpX;
			stopCy=pnt.wpY;
			// Grows by 1 per call, or 2 if bigYset or sizeBigSet widened it during the previous
			// call, plus 2 more for good once getXcheck has returned true.
			if(	bigSizeX<sizeMax	)	{
				if(	pnt.getXcheck()	)	baiSpeedFlag=true;
				if(	this.bigXflag	)	bigSizeX+=2;
				else	bigSizeX++;
				this.sizeFlag=false;
				if(	this.baiSpeedFlag	)	bigSizeX+=2;
			}
			else	this.sizeFlag=true;

			bigXflag=false;
			bigYset();

			// Target scroll offset that puts column stopCx under xCenter, limited to the largest
			// offset.
			winImgPx00=stopCx-(xCenter-winStartX+1)+1;
			if(	winImgPx00>(picSx-winSizeX)	)	winImgPx00=picSx-winSizeX;
			// Widens until the picture right of stopCx reaches winEndX, pinning the right edge
			// there.
			while(	(xCenter+((((picSx-stopCx)*bigSizeX)/winSizeX))-1)<winEndX	)	{
				sizeBigSet();
				bigPx=winEndX-bigSizeX+1;
			}
			if(	this.winImgPx00<0	)	this.winImgPx00=0;

			while(	(stopCx+1)*bigSizeX/winSizeX<xCenter-winStartX+1	)	sizeBigSet();
			bigPx=xCenter-((stopCx-winImgPx00+1)*bigSizeX)/winSizeX;
			bigYset();

			// Steps move() until winImgPx reaches the target; forward steps stop two pixels short
			// of the last offset.
			if(	winImgPx00>winImgPx	)	{
				this.imgMovCnt=winImgPx00-winImgPx;
				this.setMove(1);
				for(	int	ix=0;	ix<imgMovCnt;	ix++	)
						if(	winImgPx<(picSx-winSizeX-2)	)	this.move();
			}
			else
				if(	winImgPx00<winImgPx	)	{
				this.imgMovCnt=winImgPx-winImgPx00;
				this.setMove(-1);
				for(	int	ix=0;	ix<imgMovCnt;	ix++	)	this.move();
			}
			if(	bigPx<(winEndX-bigSizeX+1)	)
					bigPx=	winEndX-bigSizeX+1;
			if(	bigPy<(winEndY-bigSizeY+1)	)		bigPy=	winEndY-bigSizeY+1;
		}

		/**
		 * Widens until the scaled picture overlaps both the window top and bottom, by 1 per pass,
		 * or by 6 past five window widths unless centerBig was called. It sets bigXflag so the
		 * next moveToBig grows faster.
		 */
		private	void	bigYset()
		{
			bigYset0();
			while(	(bigPy>=winStartY)||(bigDnPy<=winEndY)	)	{
				if(	bigSizeX<winSizeX*5	)	bigSizeX++;
				else
					if(	centerFlag==false	)	bigSizeX+=6;
				else	bigSizeX++;
				bigYset0();
				bigXflag=true;
			}
			bigSizeY=(int)(calc=(picSy*bigSizeX)/winSizeX);
			bigPy=yCenter-(int)(calc=(stopCy*bigSizeX)/winSizeX)+1;
		}

		private	void	bigYset0()
		{
			bigSizeY=(int)(calc=(picSy*bigSizeX)/winSizeX);
			bigPy=yCenter-(int)(calc=(stopCy*bigSizeX)/winSizeX)+1;
			bigDnPy=yCenter+(int)(calc=((winSizeY-stopCy+1)*bigSizeX)/winSizeX)-1;
		}

		/**
		 * Widens by one and raises sizeMax with it, so sizeMax never falls below bigSizeX.
		 */
		private	void	sizeBigSet()
		{
			bigXflag=true;
			bigSizeX++;
			if(	bigSizeX>sizeMax	)	sizeMax++;
		}

		/**
		 * Recomputes imgPx and the derived edges so the scroll offset winImgPx survives a window
		 * change.
		 */
		public	void	resetWin(int	stx,int	sty,int	szx,int	szy)
		{
			winStartX=stx;
			winStartY=sty;
			winSizeX=szx;
			winSizeY=szy;
			imgPx=winStartX-winImgPx;
			winEndX=winStartX+winSizeX-1;
			winEndY=winStartY+winSizeY-1;
			half=winSizeX/2;
			halfPx=winStartX+half-1;
		}

		public	Rectangle	getWideRect()
		{
			return	new	Rectangle(bigPx,bigPy,bigSizeX,bigSizeY);
		}

		public	Rectangle	getWinRect()
		{
			return	new	Rectangle(winStartX,winStartY,winSizeX,winSizeY);
		}

		public	void	display02(Graphics gp)
		{
			this.clipSet(gp,winStartX,winStartY,winSizeX,winSizeY);
			super.display01(gp,bigPx,bigPy,bigSizeX,bigSizeY);
		}
	}
