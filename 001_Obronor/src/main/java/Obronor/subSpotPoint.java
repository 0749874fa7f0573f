package Obronor;

import java.awt.Graphics;

/**
 * Spot management of a sub picture: the spots and window it shares with mainSpotPoint, plus its
 * start spot on the main picture, the small window, the link to another page's main picture and
 * the reaction to the main picture's spots (mainClick, one row of 8 per main spot).
 */
public class subSpotPoint extends mainSpotPoint{
	public common cm;
	public subCom sbCom;
	public spotClass startSpot;		//主画像上の出現スポット
	public int mainBtnNum = 0;			//選択中の主画像スポットボタン
	/**
	 * Per main spot: [0] link on (0) / off (-1), [1] target sub (-1 = main picture), [2] source
	 * sub, [3] move pattern index, [4],[5] click point on this picture, [6] stop x at the target,
	 * [7] unused.
	 */
	public int[][] mainClick = new int[SPTMAX][8];
	public String[] mainSpotName = new String[SPTMAX];
	public int[] subBack = new int[SPTMAX];
	/**
	 * [0] linked page (-1 = none), [1] move pattern (4 = none), [2] own slot, [3],[4] start point,
	 * [5],[6] stop point on the next page.
	 */
	public int[] mainLink = {-1,4,-1,0,0,0,0};
	public boolean mainLinkSgn = false;
	public String mainLinkName;
	public int movWpx = -1, movWpy = -1, movWsx = -1, movWsy = -1;	//小窓
	public int backX = 0, backY = 0;
	private spotClass mSpot = new spotClass();		//主画像ｽﾎﾟｯﾄ反応のクリック位置(固定20x20)

	public subSpotPoint(common cm, pageCom ppm, subCom sub){
		super(ppm);
		this.cm = cm;
		sbCom = sub;
		startSpot = new spotClass();
		for(int i=0;i<SPTMAX;i++){
			resetMdat(i);
			subBack[i] = -1;
		}
	}

	/**
	 * Recomputes every shown spot; a sub has no spot button flag of this class to wait for.
	 */
	public void setAllSpotRect(){
		for(int i=0;i<SPTMAX;i++){
			if(spot[i].sgn) setSpotRect(i);
		}
	}

	public void rectDisp(Graphics g){	showWin.rectDisp(g);	}

/*-出現スポット(主画像上)*/
	public int getMovPx(){	return startSpot.getPx();	}
	public int getMovPy(){	return startSpot.getPy();	}
	public int getMovSx(){	return startSpot.getSx();	}
	public int getMovSy(){	return startSpot.getSy();	}
	public void setMovPx(int x){	startSpot.setPx(x);	}
	public void setMovPy(int y){	startSpot.setPy(y);	}
	public void setMovSx(int x){	startSpot.setSx(x);	}
	public void setMovSy(int y){	startSpot.setSy(y);	}
	public int getStartMark(){	return startSpot.mark;	}
	public void setStartMark(int m){	startSpot.mark = m;	}
	public int getMovPat(){	return startSpot.spotPat;	}
	public void setMovPat(int p){	startSpot.setSpotMark(p);	}

/*-主画像ｽﾎﾟｯﾄ反応 (mainClick[mainBtnNum])*/
	public int getMsgn(){	return mainClick[mainBtnNum][0];	}
	public void setMsgn(int n){	mainClick[mainBtnNum][0] = n;	}
	public int getMnext(){	return mainClick[mainBtnNum][1];	}
	public void setMnext(int n){	mainClick[mainBtnNum][1] = n;	}
	public int getMpat(){	return mainClick[mainBtnNum][3];	}
	public void setMpat(int n){	mainClick[mainBtnNum][3] = n;	}
	public int getMpx(){	return mainClick[mainBtnNum][4];	}
	public void setMpx(int n){	mainClick[mainBtnNum][4] = n;	}
	public int getMpy(){	return mainClick[mainBtnNum][5];	}
	public void setMpy(int n){	mainClick[mainBtnNum][5] = n;	}
	public String getMname(){	return mainSpotName[mainBtnNum];	}
	public void setMname(String s){	mainSpotName[mainBtnNum] = s;	}
	public void MnameReset(){	mainSpotName[mainBtnNum] = null;	}

	/**
	 * Resets the selected row; the name is left to MnameReset.
	 */
	public void setMreset(){	resetRow(mainBtnNum);	}

	public void resetMdat(int n){
		resetRow(n);
		mainSpotName[n] = null;
	}

	private void resetRow(int n){
		for(int i=0;i<mainClick[n].length;i++)	mainClick[n][i] = -1;
		mainClick[n][3] = 0;
	}

/*-クリック位置マーカー*/
	private boolean mSpotOn(){
		return getMsgn()>=0 && getMpx()>=0 && getMpy()>=0;
	}

	public void newMSpot(){
		mSpot.newSpot(centerX(),win.height/2,pic.getWinImgPx(),picSx,win,pic.getCrv(),mode);
		setMpx(mSpot.getPx());
		setMpy(mSpot.getPy());
	}

	public void mSpotRect(){
		if(pic == null || !mSpotOn()) return;
		mSpot.setPx(getMpx());
		mSpot.setPy(getMpy());
		mSpot.setSpotRect(pic.getWinImgPx(),picSx,win,pic.getCrv(),mode);
	}

	public void winWithMspot(int dx,int dy){
		mSpot.setPx(getMpx());
		mSpot.setPy(getMpy());
		mSpot.winWithSpot(dx,dy,win.x,win.width,win.height,pic,mode);
		setMpx(mSpot.getPx());
		setMpy(mSpot.getPy());
		mSpotRect();
	}

	public boolean mSpotFill(int px,int py){
		return win.contains(px,py) && mSpotOn() && mSpot.msSpotFill(px,py);
	}

	public boolean mMouseSpot(int px,int py){
		return win.contains(px,py) && mSpotOn() && mSpot.mouseSpot(px,py);
	}

	public void mShowSpotDisp(Graphics g){
		if(mSpotOn()) mSpot.spotDisp(g,win.x,win.width);
	}
}
