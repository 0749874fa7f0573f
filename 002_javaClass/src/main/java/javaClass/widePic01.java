/*
 * Scrolls a picture wider than its window back and forth: each move() call shifts the window
 * offset winImgPx by one pixel, bouncing at both ends, and keeps imgPx as the screen x of the
 * picture's left edge.
 */
package javaClass;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

	public	class	widePic01	extends	boxImage
	{
		private	int	movFlag=1;
		private	int	AimgPx;

		public	widePic01(BufferedImage pic,Rectangle win,int pic_xSize,
						int pic_ySize,int ptn,Rectangle wideArea){
			super(pic,win,pic_ySize,pic_xSize,wideArea);
			AimgPx=win.x-pic_ySize;
			// Keeps the picture's left edge between the window's left side and the point where the
			// picture's right edge meets the window's right side.
			if(	AimgPx>win.x	)	AimgPx=win.x;
			else if(	AimgPx<(win.x+win.width-picSx)	)
					AimgPx=win.x+win.width-picSx;
			if(	win.width==picSx	)	movFlag=0;

			super.imgBoxInit(win.x-AimgPx);
			this.movFlag=1;
		}

		public	void	setMove(int flag){
			this.movFlag=flag;
		}

		public	void	move(){
			if(	movFlag<0	)	{
				if(	winImgPx<=0	)	{
					movFlag=1;
				}
				else	{
					winImgPx--;
					moveToRight(winImgPx);
				}
			}
			else if(	movFlag>0	)	{
				winImgPx++;
				if(	(winImgPx+winSizeX)>=picSx	)	{
					winImgPx=picSx-winSizeX;
					movFlag=-1;
				}
				else	moveToLeft(winImgPx+winSizeX);
			}
			imgPx=winStartX-winImgPx;
		}
	}
