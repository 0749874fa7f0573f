/*
 * Holds the per-sub-window state of a page and drives its small preview window, the chips on its
 * three spots and its title chip. Animation tables are filled by makeAniName and makeAniNum, and
 * each records its length in the aniReg register table. Small-window drawing and mouse handling
 * are passed to a winBoxShow object. Spot and chip calls go to the inherited spot array and
 * startSpot, and every loop over spots covers exactly indices 0 to 2.
 */
package Obronor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

class subData extends subSpotPoint
{
	public int pageExistSgn=0;
	public boolean emptySgn=true;
	public Image image;
	public
	String name=null;
	public int subPageNum=-1 , stopY=0 , crv=0 , subSelf=0 , nextNum=-1;
	public int urlSgn=-1 , auSgn=-1;
	public int mainChg=-1 , nextChg=-1 , backChg=-1;
	public int nextMv=0 , backMv=0;
	public int spotX=-1 , spotY=-1 , startStopX=0;
	public int auto=-1;
	public String aniName[];
	public int aniRepeat=-1;
	public int aniReg[]=new int [6];
	public int aniNum[];
	public int urlPat=-1;
	public String subURL;
	public int auPat=-1 , auRepeat=-1;
	public int subIndex=-1 , subPaneIndex=-1;
	public String paneSgn=null;
	/**
	 * Index names for the aniReg slots. Only START through MLINK (0 to 5) are named, although
	 * aniReg holds six entries.
	 */
	private final int START=0 , SMALL=1 , BIG=2 , SPOT=3 , MMOVE=4 ,MLINK=5;
	/**
	 * One flag per button, eight in all. setBtnSgn keeps exactly one of them true.
	 */
	public boolean btnSgn[]={true, false, false, false, false , false, false, false};
	/**
	 * Last main-window width seen. winSxCheck compares against it.
	 */
	public int winSizeStock=win.width;
	public int spotBase[]=new int [7];
	public winBoxShow showSmall = new winBoxShow();
	public boolean subAuto = false;
/*-サブ用独自のデータ宣言*/
	public subData(common cm, pageCom ppm, subCom sub)
	{
		super(cm, ppm, sub);
		// START begins at 0. Every other register is -1 until a table is built.
		aniReg[START]=0;
		aniReg[SMALL]=-1;
		aniReg[BIG]=-1;
		aniReg[SPOT]=-1;
		aniReg[MMOVE]=-1;
		aniReg[MLINK]=-1;
/*-サブの表示やリンクサイン関連の初期化*/
		for(int a=0;a<7;a++)
			spotBase[a]=-1;
		// The preview rectangle is built from the inherited movW values at construction time.
		setSmallRect();
		setWinRect();
/*-spotBaseの初期化*/
	}
/*-コンストラクタ*/
	public void makeAniName(String[] sound)
	{
		// The SPOT register doubles as the length of the name table. For example, three sound
		// names give aniReg[SPOT]=3.
		aniReg[SPOT]=sound.length;
		aniName=new String [aniReg[SPOT]];
		for(int b=0;b<aniReg[SPOT];b++)
			aniName[b]=sound[b].substring(0);
	}
/*-アニメーションファイル名表をmakeする*/
	public void makeAniNum(int[] sound)
	{
		// The MMOVE register holds the length of the frame-count table.
		aniReg[MMOVE]=sound.length;
		aniNum=new int [aniReg[MMOVE]];
		for(int c=0;c<aniReg[MMOVE];c++)
			aniNum[c]=sound[c];
	}
/*-アニメーション（タイマー）コマ数表をmakeする*/
	public void setBtnSgn( int btnNum )
	{
		// All flags are cleared before one is set. A btnNum outside 0 to 7 throws only after the
		// clearing, which leaves every flag false.
		for(int a=0;a<btnSgn.length;a++)
			btnSgn[a]=false;
		btnSgn[btnNum]=true;
	}
/*-ボタン番号サイン設定*/
	public void setSubPaneIndex(int num)
	{
		subPaneIndex=num;
	}
/*-サブペインインデックス設定*/
	public int getSubPaneIndex()
	{
		return subPaneIndex;
	}
/*-サブペインインデックス取得*/
	public void setSubIndex( int num )
	{
		subIndex=num;
	}
/*-サブインデックス設定*/
	public int getSubIndex()
	{
		return subIndex;
	}
/*-サブインデックス取得*/
	public void setPaneSgn(String str)
	{
		paneSgn=str;
	}
/*-ペインサイン設定*/
	public String getPaneSgn()
	{
		return paneSgn;
	}
/*-ペインサイン取得*/
	public void setSubPic(boxImage01 pict)
	{
		pic = pict;
	}
/*-boxImage01セット*/
	public boolean winSxCheck()
	{
		boolean flag=true;
		if(win.width!=winSizeStock)
		{
			flag=false;
			winSizeStock=win.width;
		}
		return flag;
	}
/*-メインウインドウの大きさ変更を見るメソッド*/
	public void setSmallRect()
	{
		showSmall.setWinRect(new Rectangle( movWpx , movWpy , movWsx , movWsy ));
	}
/*-小さい矩形設定メソッド*/
	public Rectangle getSmallRect()
	{
		return showSmall.getRect();
	}
/*-小さい矩形取得メソッド*/
	public void smallDisp(Graphics g)
	{
		if(pageStart)showSmall.winDisp( g );
	}
/*-小窓表示メソッド*/
	public boolean msSmallFill(int x , int y)
	{
		return showSmall.msWinFill(x, y);
	}
/*-小窓移動メソッド*/
	public boolean msSmallSizeR(int x , int y)
	{
		return showSmall.msWinSizeR(x, y);
	}
/*-小窓右下リサイズメソッド*/
	public boolean msSmallSizeL(int x , int y)
	{
		return showSmall.msWinSizeL(x, y);
	}
/*-小窓左上リサイズメソッド*/
	public boolean msSmallRect(int x , int y)
	{
		return showSmall.msWinRect(x, y);
	}
/*-小窓のマウス判断（全体）*/
	public boolean spotFlagCheck()
	{
		boolean flag=false;
		// True only while the page is started and at least one of the three spots has both nextNum
		// >= 0 and a name.
		if ( pageStart )
			for(int a=0;a<3;a++)
				if ( spot[a].nextNum>=0 )
					if ( spot[a].name !=null )
						flag=true;
		return flag;
	}
/*-スポットが生成されているかチェックする*/
	public void setStartSpotMark()
	{
		// Sub kinds 0, 1 and 2 each pass their own number as the mark, and any other value passes
		// -1.
		if     ( subSelf==0 ) startSpot.setSpotMark( 0 );
		else if( subSelf==1 ) startSpot.setSpotMark( 1 );
		else if( subSelf==2 ) startSpot.setSpotMark( 2 );
		else                  startSpot.setSpotMark( -1 );
	}
/*-サブの種類に応じてスタートスポットのマークを設定*/
	public void setStartSpotInit( int mx , int my )
	{
		// A fresh spotClass replaces any earlier start spot. The mark is set first and the mark
		// field is then forced to 1.
		startSpot = new spotClass();
		setStartSpotMark();
		startSpot.mark = 1;
		setMovPx( mx );
		setMovPy( my );
	}
	public void setChipRect( int number ) { spot[ number ].setChipRect(); }
	public void setAllChipRect()
	{
		for( int i = 0 ; i < 3 ; i++ ) setChipRect( i );
	}
	public boolean mouseChipsCheck( int mx , int my )
	{
		boolean draw = false;
		// There is no early exit, so every chip is checked even after one has already matched.
		for( int i = 0 ; i < 3 ; i++ )
		{
			if( spot[ i ].chip.mouseChipsCheck( mx , my ) )
			{
				draw = true;
			}
		}
		return draw;
	}
	public void resetAllChipSgn()
	{
		for( int i = 0 ; i < 3 ; i++ )
			spot[ i ].chip.resetSgn();
	}
	public void setChipMsg( int number , String str ) { spot[ number ].chip.makeChipMsg( str ); }
	public String getChipMsg( int number )
	{
		return spot[ number ].chip.msg;
	}
	public void chipDisp( Graphics g )
	{
		for( int i = 0 ; i < 3 ; i++ ) spot[ i ].chip.display( g );
	}
	public void chipsMaxRect( Rectangle r )
	{
		for( int i = 0 ; i < 3 ; i++ ) spot[ i ].chip.setMaxRect( r );
	}
	public void setTitleChipRect() { startSpot.setChipRect(); }
	public void setTitleChipMsg( String str ) { startSpot.chip.makeChipMsg( str ); }
	public String getTitleChipMsg()
	{
		return startSpot.chip.msg;
	}
	public boolean mouseTitleCheck( int mx , int my )
	{
		return startSpot.chip.mouseChipsCheck( mx , my );
	}
	public void resetTitleSgn() { startSpot.chip.resetSgn(); }
	public void titleChipDisp( Graphics g )
	{
		startSpot.chip.display( g );
	}
	public void titleChipMaxRect( Rectangle r ) { startSpot.chip.setMaxRect( r ); }
/*-タイトル等スポットデータ*/
	public boolean pageSgn()
	{
		boolean flag=false;
		// With spotBase still at its initial -1, this returns true.
		if(spotBase[SMALL]<0)flag=true;
		return flag;
	}
/*-ページサイン判定*/
	public boolean spotClearCheck()
	{
		int a=0;
		boolean flag=false;
		while(a<3)
		{
			if(spot[a].nextNum>=0)flag=true;
			a++;
		}
		// As a side effect, this sub's own nextNum is reset to -1 when no spot links anywhere.
		if(!flag)nextNum=-1;
		return flag;
	}
/*-スポットが洗浄されているかチェックする*/
	public void picDisplay(Graphics g){pic.display(getWinX() , getWinY() , getWinSx() , getWinSy() , g);}
/*-画像を表示するメソッド*/
	public void picSmallDisp(Graphics g){pic.display(movWpx , movWpy , movWsx , movWsy , g);}
/*-画像を表示するメソッド（小サイズ）*/
	public void subClip(Graphics g){g.setClip(getWinX(),getWinY(),getWinSx(),getWinSy());}
	public void mainClickSpotDisp( Graphics g )
	{
		// A mainBtnNum other than 0, 1 or 2 leaves the current color of g unchanged.
		if     ( mainBtnNum == 0 ) g.setColor( Color.cyan );
		else if( mainBtnNum == 1 ) g.setColor( Color.green );
		else if( mainBtnNum == 2 ) g.setColor( Color.pink );
		// Clipping to the window comes before drawing, so the spot marks cannot spill outside it.
		subClip( g );
		mShowSpotDisp( g );
	}
	public void image_flush(){ if( image != null )image.flush();}
	/**
	 * The flush is guarded by name rather than by pic.
	 */
	public void pic_imageFlush(){ if( name != null )pic.imageFlush();}
/*-画像フラッシュ*/
}
