/*
 * Plays one closing animation for a box, chosen by pat, which subBox101 sets from subSelf. The
 * constructor prepares pic, or an imgCTclose02 or fadeOut helper, and move() advances one step per
 * call and returns closeFlag. display paints whichever of these the pattern uses. What the boolean
 * means depends on pat: for patterns 0 to 3 it is true when the motion has stopped, pattern 4
 * returns false on the step where its fade reports true, and pattern 5 always returns false.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

class subClose	{
	stopCheck myCheck = new stopCheck();
	picGroup pic;
	constInt CONST;

	int	pat;
	Rectangle smallRect;
	Point startPoint;
	fadeOut closeFadeOut;
	imgCTclose02	centerClose;
	private	boolean	closeFlag = false;
	/**
	 * Fade start level; the pattern-4 constructor path clamps it into 0..255.
	 */
	int	fadeCount = 255;
	/**
	 * True only after a pattern-4 constructor built closeFadeOut, so fadeFlush never touches a
	 * null fade.
	 */
	public	boolean	makeFlag = false;
	int	testFlag0 = -10;
	int	testFlag1 = -1;
	int	testFlag2 = -1;

	public subClose(constInt CONST)	{
		makeFlag = false;
		this.CONST = CONST;
		fadeCount = 255;
	}

	public subClose(picGroup pic,int pat,Rectangle small,Point start,
														constInt CONST,int fadeCount)	{
		this.pic = pic;
		this.CONST = CONST;
		this.pat = pat;
		smallRect = small;
		startPoint = start;
		this.fadeCount = fadeCount;
		// Patterns 0 and 1 both close toward the start point, and 2 moves to the small rectangle.
		// Pattern 5 collapses at once to a 1x1 at smallRect.
		if(	this.pat == 0)	{
			this.pic.closeSet(startPoint.x,startPoint.y);
		}
		else	if(	this.pat == 1	)	{
			this.pic.closeSet(startPoint.x,startPoint.y);
		}
		else	if(	this.pat == 2	)	{
			this.pic.moveSet(small.width,small.height,small.x,small.y);
		}
		else if(	this.pat == 3	)	{
			centerClose = new imgCTclose02(this.pic,false,this.pic.getMovingRect());
		}
		else	if(	this.pat == 4	)	{
			// For example, the -1 that openFadeCheck returns for boxes other than subSelf 4
			// becomes a full 255.
			if(	this.fadeCount < 0 ||	this.fadeCount > 255 )	this.fadeCount = 255;
			closeFadeOut = new fadeOut(this.pic,this.pic.getMovingRect(),this.fadeCount);
		makeFlag = true;
		}
		else	if(	this.pat == 5	)	{
			this.pic.resetWin(smallRect.x,smallRect.y,1,1);
		}
	}
//###############################################################
	public boolean	move()	{
		if(	pat == 0)	{
			pic.openCloseMove();
			pic.sizeOpenCloseMove();
			if(	pic.moveFlag == 0)	{
				closeFlag = true;
			}
			else	{
				closeFlag = false;
			}
		}
		else	if(	pat == 1)	{
			pic.openCloseMove();
			pic.sizeOpenCloseMove();
			if(	pic.moveFlag == 0)	{
				closeFlag = true;
			}
			else	{
				closeFlag = false;
			}
		}
		else	if(	pat == 2)	{
			pic.openCloseMove();
			pic.sizeOpenCloseMove();
			if(	pic.moveFlag == 0)	{
				closeFlag = true;
			}
			else	{
				closeFlag = false;
			}
		}
		else if(	pat == 3	)	{
			centerClose.move();
			if(	centerClose.mvFlag == 0 )	{
				closeFlag = true;
			}
			else	{
				// While the centre close is still running, pic is held as a 1x1 at smallRect.
				pic.resetWin(smallRect.x,smallRect.y,1,1);
				closeFlag = false;
			}
		}
		else if(	pat == 4	)	{
			if(	closeFadeOut.move()	)	{
				closeFlag	 = false;
				pic.resetWin(smallRect.x,smallRect.y,1,1);
				closeFadeOut.goGCls();
			}
			else	{
				closeFlag = true;
			}
		}
		else	if(	pat == 5	)	{
			closeFlag = false;
		}
		return	closeFlag;
	}
//###############################################################
	public void fadeFlush()	{
		if(	pat == 4 && makeFlag	)	{
			closeFadeOut.goGCls();
		}
	}
//###############################################################
	public void display(Graphics g)	{
		if(	pat == 0)	pic.display(g);
		else	if(	pat == 1)	pic.display(g);
		else	if(	pat == 2)	pic.display(g);
		else	if(	pat == 3)	centerClose.display(g);
		else	if(	pat == 4)	closeFadeOut.display(g);
		else	if(	pat == 5);
	}
//###############################################################
	}
