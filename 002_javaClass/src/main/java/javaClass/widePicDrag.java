/*
 * Scrolls the spotted picture from pointer drags: dragMove turns pointer positions into a
 * direction mv and a step count speedCnt. Each picMove call runs that many move() and spotMove()
 * steps, and picStop zeroes the motion.
 */
package javaClass;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

	public	class	widePicDrag	extends	widePicSpot
	{
		private	int	mv=1;
		private	int	startP;
		private	int	speed=1;
		private	int	speedCnt=1;
		private	int	addX=0;
		final	int	maxSp=7;
		final	int	maxMov=5;
		private	boolean	dragFlag=false;

		public	widePicDrag(BufferedImage pic,
				Rectangle win,int pic_xSize,int pic_ySize,
				int shaSize,int[][] sptDat,int nSpot,
				Rectangle wideArea,String []chipDir){
			super(pic,win,pic_xSize,pic_ySize,
				shaSize,sptDat,nSpot,wideArea,chipDir);
		}

		public	void	picMove(){
			if(	dragFlag	)	this.setMove(mv);
			// While dragging, reaching either end halts scrolling instead of letting move() bounce
			// back.
			for(	int	ix=0;	ix<speedCnt;	ix++	){
				if(	dragFlag	){
					if(	mv<0	&&	winImgPx<=0	)	this.setMove(-1);
					else	if(	mv>0	&&	(winImgPx+winSizeX)>=picSx	)	this.setMove(1);
					else	{
						this.move();
						this.spotMove();
					}
				}
				else	{
					this.move();
					this.spotMove();
				}
			}
		}

		public	void	picStop(){
			mv=0;
			this.setMove(mv);
			addX=0;
			speedCnt=0;
			speed=0;
			this.dragFlag=false;
		}

		public	void	setDrag(int startP){
			this.startP=startP;
			this.addX=0;
		}

		public	void	resetDrag(int startP){
			this.addX=0;
			this.startP=startP;
		}

		public	void	setDragFlag(boolean flag){
			this.dragFlag=flag;
		}

		public	int	getMove(){
			return	mv;
		}

		public	void	setMv(int mv){
			this.mv=mv;
		}

		public	int	getSpeed(){
			return	speedCnt;
		}

		public	void	setSpeed(int Speed){
			this.speedCnt=Speed;
		}

		public	void	dragMove(int	point,int	ptn){
			if(	startP<point	)	{
				addX++;
			}
			else	if(	startP>point	)	{
				addX--;
			}
			startP=point;
			// Speed changes only on calls where addX is exactly plus or minus 5, and a sixth step
			// the same way resets it; e.g. five rightward moves add 1 to speed.
			if(	addX>maxMov||addX<-maxMov	)	addX=0;
			speed+=addX/maxMov;
			// Positive speed scrolls with move direction -1 and negative speed with +1, at most 7
			// steps per picMove.
			if(	speed>0	)	{
				if(	speed>maxSp	)	speed=maxSp;
				{
					this.mv=-1;
					this.speedCnt=this.speed;
				}
			}
			if(	speed<0	)	{
				if(	speed<-maxSp	)	speed=-maxSp;
				{
					this.speedCnt=-(this.speed);
					this.mv=1;
				}
			}
			else	if(	speed==0	)	{
				mv=0;
				speedCnt=0;
			}
		}
	}
