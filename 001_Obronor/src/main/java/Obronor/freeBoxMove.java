/*
 * Keeps a selection spot's position px,py and size sx,sy in image coordinates, and updates them as
 * the spot is moved or its edges are dragged. Whenever the spot leaves the clip window, it scrolls
 * the view box of a boxImage01. A disp of 0 treats the picture as flat and clamps the spot to its
 * width; any other disp treats it as a wrapping strip whose x values pass through get360X. After a
 * change, setSpotRect turns the stored values into the display rectangles held by freeBoxShow.
 */
package Obronor;

import java.awt.Rectangle;

class freeBoxMove extends freeBoxShow{
	private final int SPOT_MIN=8;
	public int px=-1,py=-1,sx=20,sy=20;
	public freeBoxMove(){
		super();
	}
	public void spotInit(){
		px=-1;
		py=-1;
		sx=20;
		sy=20;
	}
	/**
	 * Centres a 20 by 20 spot on the given point; for example, a click at (100,50) gives px=90 and
	 * py=40.
	 */
	public void newSpot(int x,int y,int winImgPx,int picSx,Rectangle clipRect,double magWH,int disp){
		sx=20;
		sy=20;
		px=x-sx/2;
		py=y-sy/2;
		setSpotRect(winImgPx,picSx,clipRect,magWH,disp);
	}
	public void setSx(int sx){
		this.sx=sx;
	}
	public void setSy(int sy){
		this.sy=sy;
	}
	public void setPx(int px){
		this.px=px;
	}
	public void setPy(int py){
		this.py=py;
	}
	public void setSpotRect(int winImgPx,int picSx,Rectangle clipRect,double magWH,int disp){
		if(disp==0)
			setSpotRect00(px,py,sx,sy,winImgPx,picSx,clipRect,magWH);
		else
			setSpotRect360(px,py,sx,sy,winImgPx,picSx,clipRect,magWH);
	}
	public void winWithSpot(int offX,int offY,boxImage01 dp,int clipPx,int clipSx,int clipSy,int disp){
		int winImgPx,px1,py1,px2;
		int winImgSx=dp.picSx;
		winImgPx=dp.getWinImgPx();
		px1=px+offX;
		py1=py+offY;
		// Clamps the spot vertically inside clipSy: with clipSy=100, sy=20, py=75 and offY=10,
		// py1=85 reaches 105, so py becomes 80.
		if(py1<0)
			py=0;
		else if((py1+sy)>=clipSy)
			py=clipSy-sy;
		else
			py=py1;
		if(disp==0){
			if(px1+sx>=winImgSx)
				px1=winImgSx-sx;
			else if(px1<0)
				px1=0;
			// px2 is the position getSpotX reports for the new left column; it is used below to
			// see whether the spot has passed the clip's right end.
			px2=spotPxy.getSpotX(px1,winImgPx,winImgSx,clipPx,clipSx);	//img pos
			winImgPx=dp.getWinImgPx();
			px=px1;
			// When moving left, a spot stuck at column 0 scrolls the view by offX, floored at 0.
			// Otherwise the view jumps once the spot's right column falls left of the window
			// start.
			if(offX<0){
				if(px==0){
					if((winImgPx+offX)>=0)
						dp.setImgBox(winImgPx+offX);
					else
						dp.setImgBox(0);
				}
				else if((px+sx-1)<winImgPx)	//右画面	//ヒット->左画面
					dp.setImgBox(px+sx-1);
			}
			else{
				if((px+sx-1)<(winImgSx-1)){	//右画面
					if(px2>(clipPx+clipSx-1))	//ヒット->左
						dp.setImgBox(px-clipSx+1);
				}
				else{
					if((px+sx-1)<(winImgSx-1)){	//右画面
						if(px2>(clipPx+clipSx-1))	//ヒット->左
							dp.setImgBox(px-clipSx+1);
					}
					else{	//left page
						// The spot touches the picture's last column: the view scrolls by offX
						// while the window still ends before that column, and is otherwise pinned
						// to the picture's end.
						if((winImgPx+clipSx-1)<winImgSx-1)	//右画面
							dp.setImgBox(winImgPx+offX);		//右画面
						else
							dp.setImgBox(winImgSx-clipSx+1);	//画像が短い
					}
				}
			}
		}
		else{
			px1=px+offX;
			if(offX<0){	//clip<-spot
				px2=dp.getWinImgPx();
				// When moving left in wrapped mode, the view scrolls once the spot's right column
				// crosses the clip's left edge.
				px2=spotPxy.getSpotX(get360X(px+sx-1,winImgSx),px2,winImgSx,clipPx,clipSx);
				if(px2>=clipPx){
					if((px2+offX)<clipPx)
						dp.setImgBox(get360X(px1+sx-1,winImgSx));
				}
			}
			else{	//clip->spot  px Start
				px2=dp.getWinImgPx();
				px2=spotPxy.getSpotX(px,px2,winImgSx,clipPx,clipSx);
				if(px2<=(clipPx+clipSx-1)){
					if((px2+offX)>=(clipPx+clipSx-1))
						dp.setImgBox(get360X(px1-clipSx+1,winImgSx));
				}
			}
			// get360X wraps a single lap; for example, picSx=1000, px=995 and offX=10 give px=5.
			px=get360X(px+offX,winImgSx);
		}
	}
	public boolean spotPxCheck(int px1,int disp,int edge){
		if(disp==0){
			if(px1>=0&&(px1+sx)<=edge)
				return(true);
			else
				return(false);
		}
		else
			return(true);
	}
	public boolean spotPyCheck(int py1,int edge){
		if(py1>=0&&(py1+sy)<=edge)
			return(true);
		else
			return(false);
	}
	public boolean spotSxCheck(int sx1,int edge,int disp){
		if(disp==0){
			// The literal 8 equals SPOT_MIN, the smallest width or height the spot may have.
			if(sx1>=8&&(px+sx1)<=edge)
				return(true);
			else
				return(false);
		}
		else{
			if(sx1>=8&&sx1<=edge)
				return(true);
			else
				return(false);
		}
	}
	public boolean spotSyCheck(int sy1,int edge){
		if(sy1>=8&&(sy1+py)<=edge)
			return(true);
		else
			return(false);
	}
	/**
	 * Drags the top edge: a positive offset lowers it and a negative one raises it, and in every
	 * branch the bottom edge py+sy stays fixed. For example, py=50, sy=20 and offset 15 would
	 * leave sy=5, so sy becomes 8 and py becomes 62.
	 */
	public void upCheck(int offsetSy,int edgeSy){
		int sy2;
		if(offsetSy>0){
			if((sy-offsetSy)<SPOT_MIN){
				sy2=py+sy;
				setSy(SPOT_MIN);
				py=sy2-sy;
			}
			else{
				sy-=offsetSy;
				py+=offsetSy;
				setSy(sy);
			}
		}
		else{
			if((py+offsetSy)<0){
				sy2=py+sy;
				py=0;
				setSy(sy2);
			}
			else{
				py+=offsetSy;
				setSy(sy-offsetSy);
			}
		}
	}
	/**
	 * Drags the bottom edge: the height grows up to edgeSy-py or shrinks down to 8. For example,
	 * py=80, sy=15, edgeSy=100 and offset 10 give sy=20.
	 */
	public void dnCheck(int offsetDx,int edgeSy){
		if(offsetDx>0){
			if((py+sy+offsetDx)>edgeSy){
				sy=edgeSy-py;
				setSy(sy);
			}
			else{
				sy+=offsetDx;
				setSy(sy);
			}
		}
		else{
			if((sy+offsetDx)<8){
				sy=8;
				setSy(sy);
			}
			else{
				sy+=offsetDx;
				setSy(sy);
			}
		}
	}
	public void spotRightCheck(int sx2,boxImage01 dp,int clipPx,int clipSx,int disp){
		int sx1,px1,px2,px3;
		sx1=dp.picSx;
		int winImgPx,winImgSx=dp.picSx;
		if(disp==0){
			// The new width is clamped so the spot ends at the picture width sx1 and is never
			// narrower than SPOT_MIN.
			px1=sx+sx2;
			if((px+px1)>=sx1)
				px1=sx1-px;
 			else if(px1<8)
				px1=SPOT_MIN;
			setSx(px1);
			winImgPx=dp.getWinImgPx();
			px2=spotPxy.getSpotX(px+px1,winImgPx,winImgSx,clipPx,clipSx);
			// When shrinking a spot that starts left of the window, the view moves to the new
			// right column or steps back one column.
			if(sx2<0){
				if(px<winImgPx){
					if(px+px1<winImgPx){
						if((px+SPOT_MIN)<=winImgPx)
							dp.setImgBox(px+px1);
					}
					else{
						if((px+SPOT_MIN)>=winImgPx){
							winImgPx--;
							dp.setImgBox(winImgPx);
						}
					}
				}
			}
			else{
				// When growing, the view scrolls so the new right column lands at the clip's right
				// end.
				if(px2>(clipPx+clipSx))
					dp.setImgBox(px+px1-clipSx);
			}
		}
		else{	//take disp
			px3=sx;
			px1=sx+sx2;
			// The width is clamped to SPOT_MIN up to the picture width, and sx2 is recomputed as
			// the step used for scrolling. For example, sx1=1000, sx=990 and sx2=20 give width
			// 1000 and sx2=10.
			if(px1<SPOT_MIN){
				sx2=(px3-SPOT_MIN);
				px1=SPOT_MIN;
			}
			else if(px1>sx1){
				sx2=(sx1-px3);
				px1=sx1;
			}
			sx=px1;
			px2=get360X(px+sx-1,sx1);
			px2=spotPxy.getSpotX(px2,dp.getWinImgPx(),sx1,clipPx,clipSx);
			winImgPx=dp.getWinImgPx();
			if(px2<clipPx)
				dp.setImgBox(winImgPx+sx2);
			else if(px2>(clipPx+clipSx-1))
				dp.setImgBox(winImgPx+sx2);
		}
	}
	public void spotLeftCheck(int sx2,int sx1,boxImage01 dp,int clipPx,int clipSx,int disp){
		int px1,px2,px3,winImgSx,winImgPx;
		// px1 is the new left column, while the right column px+sx stays fixed.
		px1=px+sx2;
		if(disp==0){
			px2=px+sx;
			if((px1+SPOT_MIN)>=px2)
				px1=px2-SPOT_MIN;
			else if(px1<0)
				px1=0;
			setSx(px2-px1);
			px=px1;
			winImgPx=dp.getWinImgPx();
			px3=spotPxy.getSpotX(px1,winImgPx,sx1,clipPx,clipSx);
			if(px3<=clipPx)
				dp.setImgBox(px1);
			else{
				if((px1+SPOT_MIN)<px2){
					if(px3>=(clipPx+clipSx))
						dp.setImgBox(px1-clipSx);
				}
				else{
					// With the width pinned at SPOT_MIN, the window steps one column right while
					// it still ends before the spot's right column.
					winImgPx=dp.getWinImgPx();
					if((winImgPx+clipSx)<px2)
						dp.setImgBox(winImgPx+1);
				}
			}
		}
		else{	//take
			winImgPx=sx;	//old size
			winImgSx=sx;
			// Here sx2 is subtracted, so a negative sx2 widens the spot to the left.
			px1=sx-sx2;
			if(px1<SPOT_MIN){
				sx2=(winImgSx-SPOT_MIN);
				px1=SPOT_MIN;
			}
			else if(px1>sx1){
				sx2=(sx1-winImgSx);
				px1=sx1;
			}
			// The right column stays fixed and the new left column is wrapped back from it: with
			// sx1=1000, px=2, sx=10 and sx2=-5, the width becomes 15, the right column 11 and px
			// 997.
			px2=px+sx-1;
			if(px2>=sx1)
				px2-=sx1;
			px2=px2-px1+1;	//new px
			if(px2<0)
				px2+=sx1;
			px=px2;
			setSx(px1);
			winImgPx=dp.getWinImgPx();
			px2=spotPxy.getSpotX(px,winImgPx,sx1,clipPx,clipSx);
			if((px2+sx2)<clipPx)
				dp.setImgBox(winImgPx+sx2);
			else if((px2+sx2)>=(clipPx+clipSx))
				dp.setImgBox(winImgPx+sx2);
		}
	}
}
