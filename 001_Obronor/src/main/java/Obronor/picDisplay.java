/*
 * Draws a page's main picture (dp.dm) and its subs onto the Graphics from setGraphics, within the
 * area from setGraphRect; both setters must run before any drawing call. mainCenter and subCenter
 * choose what to draw from the btnSgn flags of the main picture or of one sub. selMainDisp and
 * selSubDisp layer every sub's small or full view with the main picture, then hand off to those
 * two methods. Each drawing call stores its page in dp, which subCenter's START branch reads.
 */
package Obronor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

class picDisplay {
	stopCheck myCheck = new stopCheck();				//停止ボタンデバック用
	Graphics og;																			//グラフィックを受け取る

	pageData dp;
	private subLineShow lineShow = new subLineShow();
	/**
	 * Indexes into a sub's btnSgn flags, checked by subCenter in the order SMALL, BIG, SPOT,
	 * MMOVE, START.
	 */
	private final int START = 0;
	private final int SMALL = 1;
	private final int BIG		= 2;
	private final int SPOT	= 3;
	private final int MMOVE = 4;
	/**
	 * Indexes into the main picture's btnSgn flags used by mainCenter.
	 */
	private final int winBTN = 0;
	private final int spotBTN = 1;
	private final int memoBTN = 2;
	private final int areaBTN = 3;
	private final int SPTMAX = 3;
	private final int SPTLN = 3;

	public int testFlag = 0;
	Color navajoWhite = new Color(255, 222, 173);
	Color LEMONCH = new Color(255, 250, 205);
	Color KHAKI = new Color(240, 230, 140);
	Color LIGHTGREEN = new Color(144, 238, 144);
	Color choco = new Color(233, 150, 122);

	Rectangle graphRect;
	subConst subCONT = new subConst();

	public picDisplay() {
	}

	public void setGraphics(Graphics og) 			{
		this.og = og;
	}

	public void setGraphRect(Rectangle graphRect) 			{
		this.graphRect = graphRect;
	}

	public void mainCenter(pageData dps) {

		dp = dps;

		// Nothing is drawn without a main picture name. winBTN takes priority over spotBTN, and
		// messages are drawn in white whether or not either flag is set.
		if (dp.dm.name != null)  		 {
			dp.dm.chipsMaxRect(graphRect);

			if (dp.dm.btnSgn[winBTN])   	 {
				dp.dm.setAllSpotRect();
				dp.dm.setWinRect();
				dp.dm.picDisplay(og);
				og.setColor(Color.yellow);
				dp.dm.winDisplay(og);
			}

			else if (dp.dm.btnSgn[spotBTN]) {
				dp.dm.setAllSpotRect();
				dp.dm.setWinRect();
				dp.dm.picDisplay(og);
				og.setColor(choco);
				dp.dm.rectDisp(og);
				og.setColor(Color.pink);
				dp.dm.mainClip(og);
				dp.dm.spotDisp(og);
				dp.dm.setAllChipRect();
				dp.dm.chipDisp(og);
			}

			og.setColor(Color.white);
			dp.dm.msgAllDisp(og);

			// With areaBTN set, the picture and messages are drawn again after the window or spot
			// drawing; text rectangles appear only when memoBTN is also set.
			if (dp.dm.btnSgn[areaBTN]) {
				dp.dm.picDisplay(og);
				og.setColor(Color.white);
				dp.dm.msgAllDisp(og);
				if (dp.dm.btnSgn[memoBTN]) {
					og.setColor(Color.lightGray);
					dp.dm.textRectDisp(og);
				}
			}

		}
	}

	public void subCenter(pageData dps, subData ds) {

		dp = dps;

		if (ds.name != null)	{

			// Chip maximum rectangles are set before any branch, so they are updated even when no
			// flag is on; only the first set flag is drawn.
			ds.titleChipMaxRect(graphRect);  //チップの表示領域最大値をセット

			ds.chipsMaxRect(graphRect);
			if (ds.btnSgn[SMALL])     {
				ds.setSmallRect();
				smallSubDisp(ds);
				lineShow.display(og, ds.movWpx, ds.movWpy, ds.movWsx, ds.movWsy, ds.sbCom.linePat);
				og.setColor(Color.green);
				ds.smallDisp(og);
			}

			else if (ds.btnSgn[BIG])      {
				ds.setWinRect();
				ds.picDisplay(og);
				if(ds.mainLinkSgn){
					og.setColor(Color.red);
				} else {
					og.setColor(Color.yellow);
				}
				ds.winDisplay(og);
				og.setColor(Color.pink);
			}

			else if (ds.btnSgn[SPOT])     {
				ds.setAllSpotRect();
				ds.setWinRect();
				ds.picDisplay(og);
				og.setColor(choco);
				ds.rectDisp(og);
				ds.subClip(og);
				ds.spotDisp(og);
				ds.setAllChipRect();
				ds.chipDisp(og);
			}

			//親画面のスポットをクリックしたとき
			else if (ds.btnSgn[MMOVE])    {
				ds.mSpotRect();
				ds.setWinRect();
				ds.picDisplay(og);
				og.setColor(Color.cyan);
				ds.rectDisp(og);
				ds.mainClickSpotDisp(og);
			}

			else if (ds.btnSgn[START])    {
				// The START branch draws on the main picture at ds.startSpot, which is why dp is
				// stored first; the title chip is added only for subSelf 1 or 2.
				dp.dm.setStartRect(ds.startSpot);
				og.setColor(navajoWhite);
				dp.dm.rectDisp(og);
				dp.dm.mainClip(og);
				dp.dm.startDisp(og);
				if (ds.subSelf == 1 || ds.subSelf == 2){
					ds.setTitleChipRect();
					ds.titleChipDisp(og);}
			}
		}
	}

	public void selMainDisp(pageData dps) {		//主画面の各楽譜縮小ピクチャーを表示
		// Subs are drawn first so that mainCenter draws the main picture's overlays above them.
		dp = dps;
		for (int i=0; i<dp.subPicList.size(); i++) {
			subData ds = (subData) dp.subPicList.get(i);
			smallSubDisp(ds);
		}

		mainCenter(dp);
	}

	/**
	 * sgn false draws the main picture under the other subs; sgn true draws the other subs under
	 * it. The main picture's messages are drawn right after it. Sub tp is skipped in both loops and
	 * drawn last, so num must be a valid index.
	 */
	public void selSubDisp(pageData dps, int num, boolean sgn) {
		dp = dps;
		int tp = num;
		subData ds;
		if (dp.dm.name != null) {
			if (sgn == false) {//主画面を描く
				dp.dm.picDisplay(og);
				dp.dm.msgAllDisp(og);
				for (int i=0; i<dp.subPicList.size(); i++) {
					if (i != tp) {
						ds = (subData) dp.subPicList.get(i);
						if (ds.name != null) smallSubDisp(ds);
					}
				}
			}
			else {//楽譜を描く
				for (int i=0; i<dp.subPicList.size(); i++) {
					if (i != tp) {
						ds = (subData) dp.subPicList.get(i);
						if (ds.name != null) smallSubDisp(ds);
					}
				}
				dp.dm.picDisplay(og);
				dp.dm.msgAllDisp(og);
				// msgAllDisp leaves the clip on the last message; the sub below expects the main
				// window's clip, as picDisplay leaves it.
				dp.dm.mainClip(og);
			}

			ds = (subData) dp.subPicList.get(tp);
			subCenter(dp, ds);
		}
	}

	private void smallSubDisp(subData ds) {
		// A pageStart sub is drawn in its small form unless subSelf is 1, in which case it is
		// skipped; any other sub is drawn full size.
		if (ds.name != null) {
			if (ds.pageStart) {
				if (ds.subSelf != 1) {
					ds.picSmallDisp(og);
				}
			}
			else {
				ds.picDisplay(og);
			}
		}
	}

}
