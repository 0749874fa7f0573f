/*
 * Runs a sub-window box's open, close, grow, shrink and hand-off animations on top of subBox10.
 * Setup methods either aim pic at a target rectangle with moveSet or build a subOpen or subClose,
 * and step methods such as nextChangeMove, backChangeMove and endCloseMove then advance that
 * animation once per call. display paints openPack, closePack or pic, depending on the inherited
 * flags openFlag, closeFlag, smallFlag and nextFlag plus spotOverFlag. closePack is built by
 * closeSet, backCloseSet or endCloseSet, and the close branches of the step methods only advance
 * it. Link decisions are written into ds fields such as subToSubFlag and subMainChangeMode, and
 * the getters read them back from there.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;

public class	subBox101 extends	subBox10 {
	/**
	 * Passed to every subOpen and subClose this class builds.
	 */
	constInt	CONST = new constInt();
	public int		btnX,btnY;
	public int		ldMsgX;
	public int		ldMsgY;
	/**
	 * Target top-left recorded by subLinkMoveSet and setSubMainChange: either the caller's point
	 * or the bigRect origin when the mode falls back to bigMoveSet.
	 */
	public Point	movingPoint;
	/**
	 * Set only by setOverFlag for a small box with subSelf 2; display paints such a box in its
	 * idle state only while this is true.
	 */
	public boolean spotOverFlag = false;
	public boolean overCloseFlag = false;

	public subBox101()	{
		super();
		spotOverFlag = false;
		overCloseFlag = false;
	}

	public subBox101(dataSub02 ds,picGroup pic,BufferedImage[] img,int state,Rectangle bigRect,
															URL url,boolean[] subAu) {
		super(ds,pic,img,state,bigRect,url,subAu);
		spotOverFlag = false;
		overCloseFlag = false;
	}
//##############################################################
//次のｻﾌﾞｳｨﾝﾄﾞｳへ移動、今のﾎﾞｯｸｽから出ていく場合。
	public boolean	nextChangeMove()	{
		// Returns true once pic.moveFlag reaches 0 while a sub-to-main or sub-to-sub change is
		// pending. Otherwise, while closing, closePack.move() runs twice per call, and when it
		// reports false the close state is cleared and state reset to 0.
		if(	checkSubMainChange()	|| getSubToSubFlag())	{
			pic.openCloseMove();
			pic.sizeOpenCloseMove();
			if(	pic.moveFlag == 0)	{
				return true;
			}
			moving = 0;
			bigFlag = true;
			return false;
		}
		else if(	closeFlag	)	{
			if(	closePack.move()	)	{
				closePack.move();
				closeFlag = true;
				moving = -1;
			}
			else	{
				closeFlag = false;
				moving = 0;
				state = 0;
			}
		}
		return	closeFlag;
	}
//次の移動で今のｽｸﾘｰﾝから消えるかのﾁｪｯｸ
	public boolean	getBackFlag()	{
		// Either inherited back flag counts.
		if(	backLinkFlag ||	backMainFlag	)	{
			return	true;
		}
		return	false;
	}
//##############################################################
//ﾒｲﾝﾎﾞｯｸｽが戻ってくる場合の移動。
	public	boolean	backChangeMove()	{
		// Same stepping as nextChangeMove, but it is triggered by the back flags, its close branch
		// writes state instead of moving, and bigFlag is left alone.
		if(	getBackFlag()	)	{
			pic.openCloseMove();
			pic.sizeOpenCloseMove();
			if(	pic.moveFlag == 0)	{
				return	true;
			}
			return false;
		}
		else	{
			if(	closeFlag	)	{
				if(	closePack.move()	)	{
					closeFlag = true;
					state = -1;
				}
				else	{
					closeFlag = false;
					state = 0;
				}
			}
			return	closeFlag;
		}
	}
//##############################################################
	public boolean endCloseMove()	{
		return	closePack.move();
	}
//##############################################################
//次のﾘﾝｸﾁｪｯｸ
	public boolean	nextLinkCheck(int psn)	{
		// psn is not read; the result is getSubToSubFlag alone.
		if(	getSubToSubFlag()	)	{
			return	true;
		}
		return	false;
	}
//##############################################################
	public void	subLinkMoveSet(Point inP)	{
		if(	getSubToSubFlag()	)	{
			// Modes 0, 1, 2, 4 and 5 slide pic at its current window size to inP. Any other mode,
			// for example 3, records the bigRect origin and grows through bigMoveSet.
			if(	getSubToSubMode() == 0	||
					getSubToSubMode() == 4	||
					getSubToSubMode() == 5	||
					getSubToSubMode() == 2	||
					getSubToSubMode() == 1	)	{
				pic.moveSet(pic.winSizeX,pic.winSizeY,inP.x,inP.y);
				movingPoint = inP;
				bigFlag = true;
				smallFlag = false;
				this.moving = 1;
			}
			else	{
				movingPoint = new Point(bigRect.x,bigRect.y);
				bigMoveSet();
			}
		}
	}

	public void setSubToSubSgn( int psn )	{
		// The flag becomes true only for psn >= 0 whose mainClick next column is >= 0. A negative
		// psn never indexes the table.
		if(	psn>=0)	{
			if(	getMnext( psn ) >= 0)	{
				ds.subToSubFlag = true;
			}
			else	{
				ds.subToSubFlag = false;
			}
		}
		else	{
			ds.subToSubFlag = false;
		}
	}
	public void setSubToSubMode( int psn )	{
		ds.subToSubMode = getMpat( psn );
	}
	public int getSubToSubMode()	{
		return	ds.subToSubMode;
	}
///##############################################################
	public void resetBackWin()	{
		if(	getBackFlag()	)	{
			smallMoveSet();
			moving = -1;
			state = 0;
			bigFlag = false;
			smallFlag = false;
			openFlag = false;
		}
	}
	/**
	 * bigMoveSet sets moving to 1, but it is overwritten with -1 here, so the grow target is set
	 * while the box is marked idle.
	 */
	public void resetClickSub()	{
		bigMoveSet();
		this.moving = -1;
		state = 0;
		bigFlag = false;
		smallFlag = false;
		openFlag = false;
	}
///##############################################################
	public	void	bigToSmallSet()	{
		smallMoveSet();
		smallFlag = false;
		state = 0;
		moving = -1;
	}
//##############################################################
	public void setSubBack()	{
		// Without a back link, this uses the same small-box rule as midOverCheck, closes audio and
		// sets state to -1.
		if( backLinkCheck()	)	{
			bigMoveSet();
		}
		else	{
			if(	subSelf == 2 	&& smallFlag	)	{
				spotOverFlag = false;
			}
			else	{
				smallFlag = false;
			}
			bigFlag = false;
			moving = -1;
			this.auClose();
			this.auDispose();
			state = -1;
		}
	}
//##############################################################
	public	boolean	backLinkCheck()	{
		return	backLinkFlag;
	}
//##############################################################
	public void display( Graphics g )	{
// Nothing is drawn while nextFlag is set. A subSelf 2 box that is small stays hidden during open
// and close, and in the idle state it shows only while spotOverFlag is set. A subSelf 1 box that
// is small is never painted idle.
if(	!nextFlag )	{
		if(	openFlag )	{
			if(	subSelf != 2 || !smallFlag	)	{
				if(	openFinish	)	pic.display( g );
				else	openPack.display( g );
			}
		}
		else	if(	closeFlag )	{
			if(	subSelf != 2 || !smallFlag	)
				closePack.display( g );
		}
		else	{
			if(	subSelf != 1	|| !smallFlag	)	{
				if((	subSelf != 2 || !smallFlag	)	|| (	spotOverFlag )	)	{
					pic.display( g );
					btn.display( g );
					this.linedisplay( g );
					pic.chipDisp( g );
				}
			}
		}
}
	}
//##############################################################
	public void resetOverFlag()	{
		spotOverFlag = false;
	}
//##############################################################
	public void setOverFlag()	{
		if(	smallFlag	&&	subSelf == 2 )	{
			spotOverFlag = true;
		}
	}
//##############################################################
	public void smallMoveSet()	{
		// For subSelf 1, subSpotXY is called first, so smallRect becomes a fresh 1x1 rectangle at
		// dumyX, dumyY. Other boxes shrink to their existing smallRect.
		if(	subSelf == 1 )	{
			subSpotXY();
			smallRect = new Rectangle( dumyX,dumyY,1,1 );
		}
		pic.moveSet(smallRect.width,smallRect.height,smallRect.x,smallRect.y );
		moving = -1;
		bigFlag = false;
		if( urlSgn > 0 && urlPat == 0)	newWindow();
		this.auClose();
	}
//##############################################################
	public void bigMoveSet()	{
		// A small subSelf 1 box is first placed as a 1x1 at its spot, so the grow toward bigRect
		// starts from there.
		if(	subSelf == 1	)	{
			subSpotXY();
			if(	smallFlag )	{
				pic.dispSet(dumyX,dumyY,1,1);
			}
		}
		moving =	1;
		smallFlag = false;
		pic.moveSet( bigRect.width,bigRect.height,bigRect.x,bigRect.y);
		if( urlSgn > 0 && urlPat == 0)	newWindow();
	}
//##############################################################
	public void openClose()	{
	// Only while idle and with pic not moving does the target get reset to a 1x1 at the spot
	// before the superclass runs.
	if(	subSelf == 1 && moving == -1 )	{//ｼｰﾄ寄りﾎﾞｯｸｽ
		subSpotXY();
		if(	pic.moveFlag == 0 )	pic.moveSet( 1, 1, dumyX, dumyY );
	}
		super.openClose();
	}
//##############################################################
	public void setSubClickChange()	{
		ds.subClickChange = true;
	}
	public void resetSubClickChange()	{
		ds.subClickChange = false;
	}
	public void setSubClickChangeMode(int posn)	{
		ds.subMainChangeMode = spotDat[posn][1];
	}
	public void setSubMainChangeMode(int posn)	{
		ds.subMainChangeMode = getMpat( posn );
	}
/////////////////////////////////////////////////
	public int getSubMainChangeMode()	{
		return	ds.subMainChangeMode;
	}
	public boolean getMainLinkFlag()	{
		return	ds.mainLinkFlag;
	}
/////////////////////////////////////////////////////
	public void setMainClickChange( int psn )	{
		// True only when psn >= 0, column 0 >= 0 and column 1 < 0. For example, row {2, -1, ...}
		// gives true and row {2, 3, ...} gives false.
		if(	psn>=0)	{
			if(	getMsgn( psn ) >= 0)	{
				if(	getMnext( psn ) < 0)	{
					ds.mainClickChange = true;
				}
				else	{
					ds.mainClickChange = false;
				}
			}
			else	{
				ds.mainClickChange = false;
			}
		}
		else	{
			ds.mainClickChange = false;
		}
	}
//##############################################################
//サブからサブへの移動と、サブからメインへの移動時に必要。
	public void setSubMainChange(Point inP)	{
		// The three moving branches are identical; other modes grow to bigRect. Audio is closed
		// and disposed even when no change is pending.
		if(	checkSubMainChange() )	{
			closeFlag = false;
			bigFlag = false;
			smallFlag = false;
			if(	getSubMainChangeMode() == 0	||
					getSubMainChangeMode() == 4	||
					getSubMainChangeMode() == 5	)	{
				pic.moveSet(pic.winSizeX,pic.winSizeY,inP.x,inP.y);
				movingPoint = inP;
			}
			else if(	getSubMainChangeMode() == 2	)	{
				pic.moveSet( pic.winSizeX,pic.winSizeY,	inP.x,inP.y);
				movingPoint = inP;
			}
			else if(	getSubMainChangeMode() == 1	)	{
				pic.moveSet( pic.winSizeX,pic.winSizeY,	inP.x,inP.y);
				movingPoint = inP;
			}
			else	{
				movingPoint = new Point(bigRect.x,bigRect.y);
				bigMoveSet();
			}
			state = 0;
			moving = -1;
		}
		this.auClose();
		this.auDispose();
	}
///###################################################
	public int getMsgn(int psn )	{
		// Row psn of mainClick is read by column 0 to 6 through these getters without a bounds
		// check. A negative or too-large psn throws ArrayIndexOutOfBoundsException.
		return mainClick[psn][0];
	}
	public int getMnext(int psn )	{
		return mainClick[psn][1];
	}
	public int getMback(int psn )	{
		return mainClick[psn][2];
	}
	public int getMpat(int psn )	{
		return mainClick[psn][3];
	}
	public int getMspotX(int psn )	{
		return mainClick[psn][4];
	}
	public int getMspotY(int psn )	{
		return mainClick[psn][5];
	}
	public int getMnextX(int psn )	{
		return mainClick[psn][6];
	}
///###################################################
	public void setBackPic( int psn )	{
		// Centres the window on the spot. For example, spot X 100 with winSizeX 640 gives -220: in
		// mode 2 with picSx 2000 this wraps to 1780, and otherwise it clamps to 0. Spot X 1900
		// gives 1580, and because 2000 - 1580 < 640 it is pulled back to 1360.
		int	backX = getMspotX( psn ) - pic.winSizeX/2;
		if( pic.mode == 2 )	{
			if( backX < 0 )	{
				backX = pic.picSx + backX;
			}
		}
		else	{
			if( backX < 0 )	{
				backX = 0;
			}
			else	if( pic.picSx - backX < pic.winSizeX)	{
				backX = pic.picSx - pic.winSizeX;
			}
		}
		pic.imgBoxChange(backX);
	}
///###################################################
	public void imgBoxChange( int inX )	{
		pic.imgBoxChange( inX );
	}
//################################################
	public int openFadeCheck()	{
		// -1 for any subSelf other than 4; subClose turns an out-of-range count into 255.
		int	fadeCount = -1;
		if(	subSelf == 4 )	{
			fadeCount = openPack.getFadeNum();
		}
		return	fadeCount;
	}

//#############################################################
	public void closeSet()	{
		int	fadeCount = openFadeCheck();

		// subSpotXY runs before subClose is built, so the close starts from the current dumyX,
		// dumyY.
		if( !checkSubMainChange()	&& !getSubToSubFlag() ) {
			midOverCheck();
			bigFlag = false;
			state = -1;
			moving = -1;
			this.subSpotXY();
			this.auClose();
			this.auDispose();
			closePack = new subClose( pic,subSelf,smallRect,
								new Point( dumyX,dumyY ),CONST,fadeCount );
			closeFlag = true;
		}
		else	{
			closeFlag = false;
		}
	}
//#############################################################
	public void backCloseSet()	{
		int	fadeCount = openFadeCheck();

		if( !getBackFlag() )	{
			midOverCheck();
			bigFlag = false;
			this.subSpotXY();
			closePack = new subClose( pic,subSelf,smallRect,
										new Point( dumyX,dumyY ),CONST,fadeCount );
			this.auClose();
			this.auDispose();
			state = -1;
			moving = -1;
			closeFlag = true;
		}
		else	{
			closeFlag = false;
		}
	}
//#############################################################
	public void endCloseSet()	{
		// Unlike closeSet and backCloseSet, this one has no guard and always starts a close.
		int	fadeCount = openFadeCheck();

		midOverCheck();
		bigFlag = false;
		this.subSpotXY();
		closePack = new subClose( pic,subSelf,smallRect,
									new Point( dumyX,dumyY ),CONST,fadeCount );
		this.auClose();
		this.auDispose();
		state = -1;
		moving = -1;
		closeFlag = true;
	}
//###############################################################
	public void openCloseFlush()	{
		if(	subSelf == 4 )	{
			openPack.fadeFlush();
			closePack.fadeFlush();
		}
	}
//###############################################################
	public void setOpening() {
	if(	openFlag	)	{//ﾗﾝﾌﾞﾎﾞｯｸｽから開く為のｵﾌﾟﾆﾝｸﾞﾊﾟﾀｰﾝ
		this.subSpotXY();
		openPack = new subOpen( pic,subSelf,smallRect,
										new Point(dumyX,dumyY),CONST );	state = -1;
		smallFlag = false;
		bigFlag = false;
		this.moving = 1;
	}
	}
//##############################################################
	public void setSubAutoBig()	{
		if(	subAuto )	bigMoveSet();
	}
//##############################################################
	public	boolean	midSelf()	{
		if(	subSelf == 2 )	return	true;
		return false;
	}
	/**
	 * A small subSelf 2 box keeps smallFlag and only loses hover; every other box loses smallFlag.
	 */
	private void midOverCheck()	{
		if(	subSelf == 2 && smallFlag	)	{
			spotOverFlag = false;
		}
		else	{
			smallFlag = false;
		}
	}
//##############################################################
	public void setToMainPic( picGroup pic )	{	//ＯＨ用
		// The old pic is flushed before being replaced. spotDat rows are copied from the new pic
		// for the full length of this spotDat, so the new pic's spotDat needs at least that many
		// entries.
		this.pic.picFlush();
		this.pic = pic;
		bigRect = this.pic.getWinRect();
		smallRect = new Rectangle(movReg[5],movReg[6],movReg[7],movReg[8]);
		for( int	i=0;i<spotDat.length;i++ )	{//ホーンへｵｰﾊﾞｰﾁｪｯｸ出来るように。
			spotDat[i] = this.pic.spotDat[i];
		}
	}
//##############################################################
	public void makeNewPic()	{
		pic = new picGroup(
						new Rectangle(sPicReg[0],sPicReg[1],sPicReg[2],sPicReg[3] ),
					ds.subName,
					ds.subImg,
					sPicReg[4],
					sPicReg[5],
					sPicReg[8],
					sPicReg[9],
					spotDumy,
					0,
					gRect,
					ds.chipMsg);
		bigRect = new Rectangle( sPicReg[0],sPicReg[1],sPicReg[2],sPicReg[3] );
		// Assigns the array reference, so later changes to ds.spotDat show up here too.
		spotDat = ds.spotDat;
	}
//##############################################################
}
