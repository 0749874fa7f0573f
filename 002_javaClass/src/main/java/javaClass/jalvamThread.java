/*
 * Runs a picture-page viewer on its own thread. In map mode, run() shows a map with clickable
 * chips. When a chip is chosen, it loads that page's images and sound and hands control to
 * mainPro, a state loop that shows a page, animates to a next or previous page, or closes back to
 * the map. A second stage, stS, can be stacked over the main stage, stM, and subPro runs a
 * matching loop for it while the main stage keeps moving underneath. The input methods (pressSet,
 * clickSet and the rest) never switch pages themselves: they only write request fields such as
 * DoCaseDumy, DoCaseDumyS and the next-move targets, and the loops act when a request differs from
 * the current DoCase or DoCaseS. setData must run before start(), because only setData creates
 * imageLoad, the button images, the map chips and the real stages that the loops use.
 */
package javaClass;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Extends Thread so that run() can own the whole page cycle; every frame delay in the loops is a
 * sleep on this thread.
 */
public class jalvamThread extends Thread {
// メインルーチン＆データクラス
	myMediaLoader imageLoad;
	URL folderURL; // イメージフォルダ
	URL loadURL;			// 音声ファイル
// 停止クラス
	stopCheck myCheck = new stopCheck();
// 大分類内設定
// マップデータ
	String mapStr;	// マップデータ
	int [][] aniMap;
	int mapX, mapY;
// パスコントロール関係
	int AniCnt = 0;		// 動画像作成
	int mainNum = 0;	// メインデータ番号
	String readName;
	/**
	 * Compared with APPLET in mainPro to choose which start-ready routine the main stage gets.
	 */
	int threadSgn; // アプレットフレームとの区別フラグ
	final int APPLET = -1; // アプレット
// データクラスのセット
	baseDat bsDat;		// ベースデータ
	/**
	 * Page tables indexed by page number through dp[n]. dd feeds stM and ddS feeds stS. The
	 * constructor makes empty ones, and setData replaces them.
	 */
	dataPages02 dd, ddS;	// データ
	/**
	 * mapSgn selects map mode in run and enables the map button and map drawing.
	 */
	comapp cmAp = new comapp();	//　マップ
// ロード用データ
	BufferedImage mapImage;		// マップ
//	ステージクラス
	stage091 stM, stS;
//	アニメーションクラス
	boolean flag360 = false;
	aniStays camBox;
// パス制御関係
	int startFlag;
	/**
	 * True when pages were entered from the map; the close case of mainPro animates back to the
	 * map only when this is set.
	 */
	boolean mapFlag = false;
	/**
	 * While true, mapDisp draws nothing, so the map stays hidden behind the pages.
	 */
	boolean mapMask = true;
	boolean mainChange = false;
	int cntX, cntY;	// 進む量
	/**
	 * Both speeds are sleep times in milliseconds per frame; moveSpeed drops to 30 while a load is
	 * running.
	 */
	int openSpeed;		// 開く速さ
	int moveSpeed;		// 移動速度
// ステージコントロール
	int DoCase = 0, DoCaseDumy = 0;
	/**
	 * Sub-stage counterparts of DoCase and DoCaseDumy. DoCaseS is set to 10 once the sub stage has
	 * closed.
	 */
	int stageNum = 0, DoCaseS = 0, DoCaseDumyS = 0;
	int sCase = 0, mCase = 0;
	/**
	 * scNumS00 keeps the first sub page opened, so the close case can tell whether the user moved
	 * inside the sub stage.
	 */
	int stgSnum = 0, scNum = 0, scNumS = 0, scNumS00 = 0;
	int num360;
	int testFlag = 0;
	int testFlag1 = 0;
	int testFlag2 = 0;
	int testFlag3 = 0;
	int testFlag4 = 0;
	String testStr = "aaa";
	/**
	 * nextReady is true while a sub stage is stacked; threadPaint draws stS only then.
	 */
	boolean nextFlag = false;
	boolean nextReady = false;
// ローディング
	int loadX = 320, loadY = 75;
	int loadX0 = 277, loadY0 = 298;
	int waitFlag = 1;
	int baseWait = 16;
	/**
	 * Target page number and spot index of the next transition. A nextMovePnt of -100 marks a move
	 * caused by a main link rather than a spot.
	 */
	int nextMoveNum = -1, nextMovePnt = -1;
	int nextMoveNumS = -1, nextMovePntS = -1;
	int btnSel = -1;
// マップロード
	int[] stageDat;
	int[][] mapP;
// ボタン画像の設定
	BufferedImage[] imgBtn;
// マウスカーソル
	final int CSR_BASE = 0;
	final int CSR_HAND = 1;
	final int CSR_LR = 2;
	final int CSR_MOVE = 3;
	final int CSR_WAIT = 4;
	Cursor myCsr00;	// 基本カーソル
	Cursor myCsr01;	// 指カーソル
	Cursor myCsr02;	// 左右カーソル
	Cursor myCsr03;	// 移動カーソル
	Cursor myCsr04;	// 待ちカーソル
	/**
	 * Set to 3 by clicks that must close the sub stage. subPro's move loops stop as soon as it is
	 * nonzero and take it as their next state.
	 */
	private int autoFinish = 0;
// マップチップ
	Point[] chipPoint;
	myChips chips;
	/**
	 * chipCount is the size from the first counting pass in setData; mapWork is the fill index of
	 * the second pass.
	 */
	int chipCount = 0;
	String[] chipMsg;
	int mapWork = 0;
// 親クラスのセット
	Dimension applSize;	// アプリケーション
	JPanel thisPanel;
// スレッド
	boolean threadFinishFlag = false;
	/**
	 * Loop0 keeps run's outer loop going and Loop1 keeps mainPro going. Finish becomes false after
	 * a failed load, and then the sub loaders skip all work.
	 */
	boolean Loop0 = false, Loop1 = false, Finish = true;
	private final int VIDEO_WAIT = 30;
// ロードステータス
	boolean loading = false;
	boolean LoadFinish = false;
	/**
	 * Element 0 is the loading signal: true shows the wait cursor and the loading message. The
	 * array is also passed to both stages in setData.
	 */
	boolean[] loadSgn = new boolean[2];

//*******************************************************
// コンストラクタ
//*******************************************************
	public jalvamThread(JPanel thisPanel, Dimension applSize) {
		this.thisPanel = thisPanel;
		this.applSize = applSize;
		loadSgn[0] = false;
// カーソルデフォールトの呼び出し
		myCsr00 = Cursor.getDefaultCursor();
		myCsr01 = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
		myCsr02 = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
		myCsr03 = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
		myCsr04 = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		dd = new dataPages02();
		ddS = new dataPages02();
		bsDat = new baseDat();
// スタートデータ
		openSpeed = bsDat.open;
		moveSpeed = bsDat.wide;
		moveSpeed = bsDat.next;
		waitFlag = bsDat.waitFlag;
		{
			stageNum = 0;
			stgSnum = 0;
			DoCase = 0;		DoCaseDumy = DoCase;
			// Placeholders only; setData builds the stages that hold data and button images.
			stM = new stage091();
			stS = new stage091();
			stM.scNum = 0;
			scNum = 0;
			stM.scNum = 0;
			stS.scMax = 0;
		}
	}

	/**
	 * Turns a mouse press into a cursor choice; a stacked sub stage is asked first, and the main
	 * stage only gets the press when the sub stage does not claim it.
	 */
	public void pressSet(int mxEx, int myEx)	{		
		int csr = 0;
		int mx = mxEx;
		int my = myEx;
		// While a load runs, presses are only answered with the wait cursor.
		if(loadSgn[0])	{
			csr = CSR_WAIT;
		}
// スタック画像のボタンのチェック		
		else if(stM.nextFlag)	{
			// A result of 0 or more means stS handled the press. If stS buttons are ready, the
			// main stage's controls are switched off so both stages do not react.
			csr = stS.stSpress(mx,my);
			if(csr >= 0)	{
				if(stS.getBtnReady())	stM.mainOff();
			}
			else	{
				// Only -1 means outside the sub stage; other negative results are kept, and setCsr
				// ignores them because its switch has no default branch.
				if(csr == (-1))	csr = stM.mainPress(mx,my);
			}
		}
		else	{
			if(!stM.nextFlag && stM.getBtnReady())	csr = stM.mainPress(mx,my);
		}
		setCsr(csr);
	}

	/**
	 * Same routing as pressSet, for a button release.
	 */
	public void releasedSet(int mxEx, int myEx)	{		
		int csr = 0;
		int mx = mxEx;
		int my = myEx;
		int dataFrom = -1;
		// Ignored until pages are shown (startFlag 3).
		if(startFlag < 3)	return;
		if(loadSgn[0])	{
			csr = CSR_WAIT;
		}
// スタック画像のボタンのチェック		
		else if(stM.nextFlag)	{
			csr = stS.stSrepleased(mx,my);
			// A release over the sub stage counts only when its buttons are ready; otherwise it
			// falls through to the main stage.
			if(!stS.getBtnReady())	csr = -1;
			if(csr == -1)	csr = stM.mainRepleased(mx,my);
		}
		else	{
			if(stM.getBtnReady())
				csr = stM.mainRepleased(mx,my);
			else
				csr = 0;
		}
		setCsr(csr);
	}

	/**
	 * Same routing as pressSet, for a drag, and likewise ignored before startFlag 3.
	 */
	public void dragSet(int mxEx, int myEx)	{		
		int csr = 0;
		int mx = mxEx;
		int my = myEx;
		if(startFlag < 3)	return;
		if(loadSgn[0])	{
			csr = CSR_WAIT;
		}
// スタック画像のボタンのチェック		
		else if(stM.nextFlag)	{
			csr = stS.stSdrag(mx,my);
			if(csr >= 0)	{
				if(stS.getBtnReady())	stM.mainOff();
			}
			else	{
				if(csr == (-1))	csr = stM.mainDrag(mx,my);
			}
		}
		else	{
			if(!stM.nextFlag && stM.getBtnReady())	csr = stM.mainDrag(mx,my);
		}
		setCsr(csr);
	}

	/**
	 * Chooses the hover cursor: a hand over a map chip, a move cursor over a stage that is
	 * auto-moving, or whatever the stage reports over its buttons.
	 */
	public void movedSet(int mxEx, int myEx)	{
		int csr = 0;
		int mx = mxEx;
		int my = myEx;
		int dataFrom = -1, subWork = -1;
		if(loadSgn[0])	{
			csr = CSR_WAIT;
		}
		else	{
			if(startFlag == 0)	{
			}
// OBJECT体験系		
			if(startFlag == 1)	{
				// Map phase: the hand cursor appears only while no chip has yet been chosen
				// (stageNum -1).
				if(cmAp.mapSgn)	{
					if(stageNum == -1)	{
					}
					if(stageNum == -1)	{
						csr = CSR_BASE;
						// resetNum is called before each hit test; a hit returns a chip index of 0
						// or more.
						chips.resetNum();
						if(chips.mouseChips(mx, my) >= 0 )	csr = CSR_HAND;
					}
				}
				else	{
				}
			}
			else	{		
// マインステージ系が上に乗っかっているか？
// メイン進行バックウィンドウが重なっているか？
				if(stM.nextFlag)	{
					// While the sub stage moves on its own and its buttons are off, hovering over
					// its area shows the move cursor, which signals that a click stops the motion.
					if(!stS.getBtnReady() && stS.getAutoMove() && stS.bigSubArea(mx,my))
						csr = CSR_MOVE;
					else	{
						csr = stS.stScsrMove(mx, my);
						if(csr >= 0)	{
							// The cursor is over a sub-stage control, so main-stage highlights are
							// switched off.
							stM.mainOff();
						}
						else    {
							if(csr == (-1))	{
								if(stM.getBtnReady())	csr = stM.mainCsrMove(mx, my);
							}
						}
					}
				}
// マインステージ系だけか？
// 何か動いている時のマウスカーソルの場所をチェックする
// ボタンが動いていなくて、マウスカーソルが範囲内なら 
				else	{
					// Main stage alone: the move cursor is shown only during an auto move, and
					// button hover is checked only when buttons are ready.
					if(!stM.getBtnReady())	{
						if(stM.getAutoMove() && stM.mainAreaCheck(mx,my))
							{
								csr = CSR_MOVE;
							}
					}	
					else	{
						csr = stM.mainCsrMove(mx, my);
					}
				}
			}
		}
    	setCsr(csr);
	}  // end of movedSet

//*******************************************************
// クリックボタン
//*******************************************************
	public void clickSet(int mxEx, int myEx)	{
		if(loadSgn[0])	{
			setCsr(CSR_WAIT);
			return;
		}
		int mx = mxEx;
		int my = myEx;
		int snb = -1, nmb = -1, dataFrom = -1, subWork = -1;
		if(startFlag == 0)	{
		}
// OBJECT体験系		
		if(startFlag == 1)	{
			if(cmAp.mapSgn)	{
				if(stageNum == -1)	{
				}
				// Picking a chip ends run's map wait loop. For example, a click on the third chip
				// gives mouseChips 2, so stageNum is 2 and the page opened is stageDat[2].
				if(stageNum == -1&&(chips.mouseChips(mx, my) >= 0))	{
					stageNum = chips.mouseChips(mx, my);
				}
			}
			else	{
			}
		}
		else	{
// スタック画像のボタンのチェック		
			if(stM.nextFlag)	{
				btnSel = -1;	dataFrom = -1;
				// Sub-stage button codes: 0 toggles auto mode, 1 goes to the goal page, 2 closes
				// the sub stage, and 4 means a spot was hit.
				btnSel = stS.stSclickS(mx,my);
				if(btnSel >= 0)	{
					if(stS.getBtnReady())	{
						if(btnSel == 0)	{
							stS.changeAuto();
						}
						else if(btnSel == 1)	{	
							// spotBase[1] holds the goal page; a negative value means there is
							// none, and the click is ignored. The goal is reached through a back
							// move (state 2).
							if(stS.now.main.spotBase[1] >= 0)	{
								DoCaseDumyS = 2;
								btnSel = 1;
								nextMoveNumS = stS.now.main.spotBase[1];
								setCsr(CSR_BASE);
							}
   					    }
// スタック画像進行バックウィンドウクリック
						else if(btnSel == 2)	{
							DoCaseDumyS = 3;
							btnSel = 10;
							setCsr(CSR_BASE);
   						}
// サブ２メイン進行のクリック
						else if(btnSel == 4)	{
							snb = stS.spotNumCheck(mx,my);
							if(snb >= 0)	{
								// A negative result keeps the move inside the sub stage (state 1).
								// Otherwise the spot leads to a main page: the sub stage is
								// closed, autoFinish stops any running sub move, and a main next
								// move is requested.
								subWork = stS.subToMoveCheck(snb);
								if(subWork < 0)	{
										btnSel = 0;
										DoCaseDumyS = 1;		
										nextMoveNumS = stS.now.main.getSpotAddress(snb);
										nextMovePntS = snb;
										setCsr(CSR_BASE);
								}
								else	{
										DoCaseDumyS = 3;
										autoFinish = 3;
										btnSel = 0;
										DoCaseDumy = 1;		
										nextMoveNum = stS.now.main.getSpotAddress(snb);
										nextMovePnt = snb;
										stM.setSubClickChange();
										stM.setSubClickChangeMode(nextMovePnt);
										// Records the sub page, picture and spot so that a later
										// back move can restore the sub stage over that main page.
										stM.setSubToMain(stS.scNum, stS.getSubPic(), snb);
										setCsr(CSR_BASE);
								}		
							}											
   						}
						else	{
						}
					}
					else	{
						// While the sub stage auto-moves, a click inside its area stops the motion
						// instead of acting as a button.
						if(stS.getAutoMove() && stS.bigSubArea(mx,my))
							{
								stS.setAutoFB(0);
								stS.setAutoMove(false);
							}
					}
				}
				else	{
					if(stM.getBtnReady())	{
				   		// Main-stage clicks while a sub stage is stacked. Codes are 100 auto
				   		// toggle, 0 back, 2 goal, 3 map and 4 spot. Each code except 100 also
				   		// requests the sub stage to close with autoFinish 3.
				   		btnSel = stM.stSclick(mx,my);
// ボタンクリック処理
// 自動チェンジ
						if(btnSel == 100)	{
							stM.changeAuto();
						}
				   		else	{
// 戻る(一つ前のページに戻る)
		   					if(btnSel == 0)	{
		   						DoCaseDumyS = 3;
								autoFinish = 3;
								btnSel = 10;
		   						setCsr(CSR_BASE);
   							}
// ゴール
							else if(btnSel == 2)	{
		   						if(stM.now.main.spotBase[1] >= 0)	{
		   							DoCaseDumyS = 3;
									autoFinish = 3;
									btnSel = 10;
		   							DoCaseDumy = 2;
									btnSel = 1;
									nextMoveNum = stM.now.main.spotBase[1];
									setCsr(CSR_BASE);
								}
	   						}
							else if(btnSel == 3)	{
		   						// The map button works only in map mode.
		   						if(cmAp.mapSgn)	{
		   							DoCaseDumyS = 3;
									autoFinish = 3;
									btnSel = 10;
		   							DoCaseDumy = 3;
									btnSel = 10;
									setCsr(CSR_BASE);
	   							}
							}
	// スポットがクリックされた時の処理
							else if(btnSel == 4)	{
								// The sub-stage close is requested before the spot test, so it
								// happens even when the click hits no spot.
								DoCaseDumyS = 3;
								autoFinish = 3;
		   						snb = stM.spotNumCheck(mx,my);
								if(snb >= 0)	{
									// A negative spot address means the spot links nowhere, and no
									// move is requested.
									if(stM.now.main.getSpotAddress(snb) >= 0)	{
										btnSel = 0;
										DoCaseDumy = 1;		
										nextMoveNum = stM.now.main.getSpotAddress(snb);
										nextMovePnt = snb;
										setCsr(CSR_BASE);
									}
								}
	    					}
	    				}
	    			}
					else	{		
// スタック画像　エンドクローズ中のクリック
						if(stM.getAutoMove() && stM.mainAreaCheck(mx,my))
						{
							stM.setAutoFB(0);
							stM.setAutoMove(false);
						}
					}
			    }
		    }
// メインページ表示時
			else	{
				// Main page alone: here 0 toggles auto mode, unlike code 100 in the stacked case.
				if(!stM.nextFlag)	{
					btnSel = -1;	dataFrom = -1;
			   		btnSel = stM.mainClick(mx,my);
					if(stM.getBtnReady())	{
// クリックされたボタンの処理
// 自動チェンジ中なら、停止
// ボタン類の反応
			   			if(btnSel == 0)
    				 		stM.changeAuto();
// ゴール
					    if(btnSel == 2)	{
			   					if(stM.now.main.spotBase[1] >= 0)	{
			   						DoCaseDumy = 2;
									btnSel = 1;
									nextMoveNum = stM.now.main.spotBase[1];
									setCsr(CSR_BASE);
								}
	   					}
// マップ＜
						else if(btnSel == 3)	{
			   					if(cmAp.mapSgn)	{
			   						DoCaseDumy = 3;
									btnSel = 10;
									setCsr(CSR_BASE);
	   							}
						}
// スポットに移動
						else if(btnSel == 4)	{
			   					snb = stM.spotNumCheck(mx,my);
								if(snb >= 0)	{
									if(stM.now.main.getSpotAddress(snb) >= 0)	{
										btnSel = 0;
										DoCaseDumy = 1;		
										nextMoveNum = stM.now.main.getSpotAddress(snb);
										nextMovePnt = snb;
									}
								}
	    				}
			   		}
			   		else	{
						// Same rule as for the sub stage: a click inside the area stops an auto
						// move.
						if(stM.getAutoMove() && stM.mainAreaCheck(mx,my))	{
							stM.setAutoFB(0);
							stM.setAutoMove(false);
						}
					}
		    	}
		    }
		}
		// Every path past the loading check ends with the base cursor, replacing any cursor set
		// above.
		setCsr(CSR_BASE);
	}	// end of clickSet

	/**
	 * Returns true on failure. Every button image is attempted, so each missing file gets its own
	 * dialog, but any failure skips the map and stage setup.
	 */
	public boolean setData(dataPages02 dd, dataPages02 ddS, int scNum, URL folderURL, Rectangle baseRect, comapp cmAp, int threadSgn)	{
		boolean errorFlag = false;
		this.threadSgn = threadSgn;
		this.dd = dd;
		this.ddS = ddS;
		this.scNum = scNum;
		this.folderURL = folderURL;
		this.cmAp = cmAp;
		imageLoad = new myMediaLoader();
		imgBtn = new BufferedImage [this.cmAp.btnStr.length];
		for(int i = 0; i < this.cmAp.btnStr.length; i ++)	{
			imgBtn[i] = imageLoad.buffLoadJar(this.cmAp.btnFolder, this.cmAp.btnStr[i]);
			if(imgBtn[i] == null)	{
				picLoadError(this.cmAp.btnStr[i]);
				errorFlag = true;
			}
		}
		if(!errorFlag)	{
			mapStr = this.cmAp.mapName;	// マップデータ
			mapX = this.cmAp.mapX;	
			mapY = this.cmAp.mapY;
			mapP = this.cmAp.mapXY;
			DoCase = 0;	DoCaseDumy = DoCase;
			// Two passes over the stage list: the first counts stages with mapOk -1 to size the
			// arrays, the second fills them in list order.
			if(this.cmAp.mapSgn)	{
				for(int i = 0; i < this.cmAp.stageNum.length; i ++)	{
					if(this.cmAp.mapOk[i] == -1)	{
						chipCount ++;
					}
				}
				chipPoint = new Point[chipCount];
				chipMsg = new String[chipCount];
				stageDat = new int[chipCount];
				for(int i = 0; i < this.cmAp.stageNum.length; i ++)	{
					if(this.cmAp.mapOk[i] == -1)	{
						// Chip position is the map origin plus the stage's map offset plus 5. For
						// example, mapX 10 and mapXY[i][2] 100 give x = 115.
						chipPoint[mapWork] = new Point(mapX+mapP[i][2]+5,mapY+mapP[i][3]+5);
						chipMsg[mapWork] = this.cmAp.stageName[i];
						stageDat[mapWork] = this.cmAp.stageNum[i];
						mapWork ++;
					}
				}
				Font chipFont = new Font("Serif", Font.PLAIN, 12);
				chips = new myChips(chipPoint, chipMsg, 5, chipFont, applSize);
			}
			// Both stages share the button images, the base rectangle and the loadSgn array; stM
			// reads dd and stS reads ddS.
			stM = new stage091(this.dd, imgBtn, baseRect, this.folderURL, loadSgn);
			stS = new stage091(this.ddS, imgBtn, baseRect, this.folderURL, loadSgn);
		}
		if(errorFlag)
			picLoadEnd();	// Error
		return errorFlag;
	}

	/**
	 * Path variant: converts the file path to a file URL and delegates. A bad path returns true
	 * without touching any state.
	 */
	public boolean setData(dataPages02 dd, dataPages02 ddS, int scNum, String absolute_pathname, Rectangle baseRect, comapp cmAp, int threadSgn)	{
		URL result = null;
		boolean errorFlag = false;
		File testFile;
		testFile = new File(absolute_pathname);
		try	{
			result = testFile.toURL();
			testFile = null;
		}	catch(MalformedURLException e)	{
			e.printStackTrace();
			errorFlag = true;
		}
		if(!errorFlag)	{
			errorFlag = setData(dd, ddS, scNum, result, baseRect, cmAp, threadSgn);
		}
		return errorFlag;
	}

	/**
	 * Requests shutdown. Clearing Loop0 stops run's outer loop after mainPro returns; state 3 ends
	 * the show loops and closes the sub stage. The result is true once run has finished, so it can
	 * be polled.
	 */
	public boolean setThreadFinish()	{
		Loop0 = false;
		DoCaseDumy = 3;
		DoCaseDumyS = 3;
		return threadFinishFlag;
	}

	/**
	 * Page number currently held by the main stage.
	 */
	public int getPageNum()	{
		return stM.scNum;
	}

	public void reSetGbuff()	{
	}

	public void run()	{
	    Loop0 = true;
		// In map mode, run() shows the map and waits for a chip. It opens the chosen page from
		// that chip's position, runs mainPro, and returns to the map until a load fails or a
		// close is requested.
		if(cmAp.mapSgn)	{
			int work, xx, yy;
			mapMask = true;
			startFlag = 0;
			stageNum = 0;
			mainChange = false;
			mainNum = 0;
			// getMapImage returns true on failure, and then the thread finishes without showing
			// anything.
			if(getMapImage())	{
			    Loop0 = false;
    			threadFinishFlag = true;
    		}
    		loadSgn[0] = false;
			mapMask = false;
    		while(Loop0)	{
		    	startFlag = 1;
		    	stageNum = -1;
				mapFlag = true;
				stM.setBtnReady(false);
				flag360 = false;
				num360 = -1;
				mainChange = false;
				// Polls every 50 ms until clickSet sets stageNum to a chip index or a shutdown
				// clears Loop0.
				while(stageNum == -1 && Loop0)	{
					waitSet(50);
					display();
					if(AniCnt > 0)	{
					}
				}// end of while(stageNum == -1)
				if(!Loop0)	break;
				chips.resetNum();
				{
					// stageDat maps the chip index to a page number.
					scNum = stageDat[stageNum];
					stM.scNum = scNum;
					// FileLoadCheck returns true on failure, which ends the thread.
					if(!FileLoadCheck(scNum))	{
						stM.nowSet();
						stM.setNoMap(cmAp.mapSgn);
						stM.setOpenFlag();			
						stM.setOpening();
						DoCase = 0;	DoCaseDumy = DoCase;		// 画面表示開始
						// The opening animation starts from the chosen chip's position on the map.
						stM.now.main.openSet(chipPoint[stageNum].x,chipPoint[stageNum].y);
						int rtn = 0;
						startFlag = 2;
						// openMove returns 0 while the animation is still running.
						while(rtn == 0)	{
							waitSet(5);
							rtn = stM.now.main.openMove();
							display();
						}// end of while(rtn == 0)
						// The map is masked and its image released while pages are shown; the
						// close case reloads it through getMapImage.
						mapMask = true;
						mapImage.flush();
						startFlag = 3;
						mapFlag = true;
						{
							// Returns after a close; the loop then shows the map again unless
							// Loop0 was cleared.
							mainPro();
						}
					}
					else	{
					    Loop1 = false;
					    Loop0 = false;
    					threadFinishFlag = true;
					}
				}
			}
			threadFinishFlag = true;
		}
		else	{
			// Without a map, only the page given to setData is shown for one mainPro pass, and the
			// thread then ends.
			flag360 = false;
			num360 = -1;
			stageNum = 0;
			stM.scNum = scNum;
			if(!FileLoadCheck(scNum))	{
				stM.nowSet();
				stM.setNoMap(cmAp.mapSgn);
				stM.setOpenFlag();			
				stM.setOpening();
				DoCase = 0;	DoCaseDumy = DoCase;		// 画面表示開始
				mapMask = true;
				mapFlag = false;
				startFlag = 3;
				mainPro();
				reSetGbuff();
				threadFinishFlag = true;
			}
			else	{
				threadFinishFlag = true;
			}
		}
		display();
	}

//********************************************************************
// メインループ
//********************************************************************
	public void mainPro()	{
		int nextBase = 0;	nextBase = -1;
		int waitFrame = -1;	waitFrame = -1;
		int mainOpenFlag = -1;
		int mainCloseFlag = -1;
// メインページ初期化
		{
			stM.setAutoFB(0);
			stM.setAutoSgn(-1);
			stM.setAutoMove(false);		
			stM.bkNonBtn();
			DoCase = 0;	DoCaseDumy = DoCase;		// 画面表示開始
			mainOpenFlag = -1;	mainCloseFlag = -1;
			stM.setBtnReady(false);
    		// Applet runs get their own start-ready routine.
    		if(threadSgn == APPLET)	{
    			stM.setStartReadyApplet();
    		}
			else	{
	    		stM.setStartReady();
	    	}
	    }
		mCase = 0;
		boolean nextChs = false;
		Loop1 = true;
		while(Loop1)	{
			mCase = DoCaseDumy;
			switch(mCase)	{
// 通常画面表示
				case 0:
					scNum = stM.scNum;
					DoCase = 0;		DoCaseDumy = DoCase;
// ボタンなどが動いていなければ、ボタンの表示
					if(stM.getAutoMove())
						stM.setBtnReady(false);
					else
						stM.setBtnReady(true);
// ボタン類の表示更新
					stM.setMsgFlag();
					ScreenSet();
					stM.resetOpenFlag();
// スタックの自動進行チェック
					stM.setSubAutoBig();	
// スタックが終っていなければ、スタックの停止フラグを探す
					if(stM.autoStopCheck())	{
						nextMovePnt = stM.getAutoPnt();
						nextMoveNum = stM.getAutoNum(nextMovePnt);
						stM.setBtnReady(false);
						DoCaseDumy = stM.getAutoFB();
					}	// スタック終了状態
					else	{											
						stM.setBtnReady(true);
						stM.setAutoMove(false);		// View
						stM.setAutoFB(0);
					}
					stM.subToMainNextSet();
					// Frame loop. Each pass repaints, sleeps, and advances the main stage; it ends
					// when an input method or the auto check changes DoCaseDumy.
					while(DoCase == DoCaseDumy)	{
						display();
						if(loadSgn[0])	{
							moveSpeed = 30;
						}
						else	{
							moveSpeed = bsDat.next;
						}
						waitSet(moveSpeed);
						stM.move();
						stM.subMoving();
						// With no stacked page pending, a main link request becomes a next move.
						// Otherwise subPro runs the whole sub stage inside this frame.
						if(!stM.nextReady)	{
							if(stM.mainLinkFlag)	{
								DoCaseDumy = 1;
								nextMovePnt = -100;
								nextMoveNum = stM.getMainLink();
							}
						}	
						else	{	 // サブメインループ
		 					subPro();
		 					if(!Loop0)	break;
						}	// end of サブメインループ
					}	// end of while(DoCase == DoCaseDumy)	
					stM.resetMsgFlag();							
					stM.audioStop();
					stM.setBtnReady(false);							
					stM.spotShowFinish();
					stM.lineFlagReset();
					// For a next move the stage is primed and its change animation played before
					// the target page loads. A failed load clears both loops and Finish; the break
					// leaves only the switch, and the cleared Loop1 ends the loop.
					if(DoCaseDumy == 1)	{
						stM.setNextAction(nextMoveNum, nextMovePnt);
						stM.setAutoFB(1);
						stM.autoStart();
						stM.setBtnReady(false);							
						stM.resetChipSgn();
// ページチェンジ準備
						nextChangeMove();
						stM.openCloseFlush();
						if(FileLoadCheck(nextMoveNum)){
	    					Loop1 = false;
		    				Loop0 = false;
		    				Finish = false;
 							break;
						}
						stM.nextSet(nextMoveNum, nextMovePnt);
					}
					else if(DoCaseDumy == 2)	{
						stM.setBackAction(nextMoveNum);
						stM.setAutoFB(2);
						stM.autoStart();
						stM.setBtnReady(false);							
						stM.resetChipSgn();
						stM.openCloseFlush();
// ページチェンジ準備
						backChangeMove();	
						if(FileLoadCheck(nextMoveNum)){
		    				Loop0 = false;
	    					Loop1 = false;
	    					Finish = false;
 							break;
						}
						// If the back target was entered from a sub page, that sub page is
						// reloaded into stS and its picture handed to stM before backSet.
						if(getSubToMainFlag(nextMoveNum))	{
							if(FileLoadCheckS(getSubToMainSubPage(nextMoveNum)))	{
						    	Loop1 = false;
						    	Loop0 = false;
		    					Finish = false;
 								break;
							}
							stS.scNum = getSubToMainSubPage(nextMoveNum);
							stS.nowSet();
							stM.setSubPic(stS.getSubPic());
						}
						stM.backSet(nextMoveNum);
					}	
					break;
				case 1:
					int scNumWork1 = scNum;
					DoCase = 1;						
					// Three toNextMove steps per frame set how fast the page slides forward; the
					// old page's images are then released and the new page set up.
					while(stM.checkNext())	{
	 					stM.toNextMove();
	 					stM.toNextMove();
	 					stM.toNextMove();
    	    			display();
	 					waitSet(moveSpeed);
					}	// end of while(stM.checkNext());
					stM.scNum = nextMoveNum;
					stM.imageFlushMain(scNumWork1, stM.scNum);
					stM.nowPicFlush();
					stM.nowSet();
					stM.setNoMap(cmAp.mapSgn);
					stM.setOpenFlag();				
					stM.nextPntSet();
					stM.setOpening();
					DoCaseDumy = 0;
					break;
				case 2:
// BackMove		
					int scNumWork2 = scNum;
					DoCase = 2;						
					// Two toBackMove steps per frame, so backward moves run slower than forward
					// ones.
					while(stM.checkBack())	{
	 					stM.toBackMove();
 						stM.toBackMove();
	    	   			display();
	 					waitSet(moveSpeed);
					}	// end of while(stM.checkBack());
					// Read from the page being left, before nowSet replaces the current page.
					int nxtWk = stM.now.main.spotBase[2];
					{
						stM.scNum = nextMoveNum;
						stM.imageFlushMain(scNumWork2, stM.scNum);
						stM.nowPicFlush();
						stM.nowSet();
						stM.resetClickSubPic();
						stM.setNoMap(cmAp.mapSgn);
						stM.setOpenFlag();
						stM.setBackChange(nxtWk);
						stM.resetBackWin();
						stM.resetClickSub();
						stM.setOpening();
				    	DoCaseDumy = 0;
	   	    			stM.resetSubClickChange();
					}
					break;
		       	case 3:
// クローズ用
		            if(mapFlag)	{
						stM.setAutoFB(0);
						stM.setBtnReady(false);							
						stM.resetChipSgn();
						if(getMapImage())	{
	    					Loop0 = false;
	    					Loop1 = false;
 				    		continue;
						}
						mapMask = false;
						stM.resetSubClickChange();
						stM.endCloseSet();
// クローズモード
						endCloseMove();
						stM.openCloseFlush();
						// The closing animation shrinks toward the chip that opened the pages.
						stM.now.main.closeSet(chipPoint[stageNum].x,chipPoint[stageNum].y);
						int rtn = 0;
						DoCase = 3;
						stM.setAutoFB(0);
				    	while(rtn == 0)	{
	    	   				rtn = stM.now.main.closeMove();
	    	    			display();
	 						waitSet(openSpeed);
				    	}
	    			}   	// end of if(mapFlag)
			    	// Releases the current page's images and ends mainPro, so run can show the map
			    	// again or finish.
			    	stM.imageFlushMain(scNum, -1);
					stM.nextNonInit();
					stM.backNonInit();
			    	Loop1 = false;
			    	break;
		    }
	    }
	}// end of mainPro()

	/**
	 * Repeats the stage's change step with a repaint and an openSpeed sleep per frame until the
	 * stage returns false; backChangeMove and endCloseMove follow the same pattern.
	 */
	public void nextChangeMove()	{	
		while(stM.nextChangeMove()) {
// 動きのコントロール
			display();
			waitSet(openSpeed);
		}
	}

	public void backChangeMove()	{	
		while(stM.backChangeMove()) {
// 動きのコントロール
			display();
			waitSet(openSpeed);
		}
	}

	public void endCloseMove()	{
		while(stM.endCloseMove()) {
			waitSet(openSpeed);
// 移動コントロール
    		display();
		}
	}

	/**
	 * Thread.sleep pauses the calling thread, which is this thread when called from the loops. An
	 * interrupt only cuts one wait short.
	 */
	public void waitSet(int xxxEx)	{
		try	{
			this.sleep(xxxEx);
		}	catch (InterruptedException e)	{
		}
	}	

//*******************************************************
// サブコントローラー
//*******************************************************
	public void subPro()	{
		int subBase = -1;
		{
			stM.setBtnReady(false);
			stS.setBtnReady(false);
			int dataFrom = -1;
			int xyz = -1, xyz1 = -1, xyz2 = -1, i = 0;
			DoCaseS = -1;
			DoCaseDumyS = DoCaseS;
			nextFlag = false;
			scNumS = stM.getSubNextNum();
			scNumS00 = scNumS;
			stS.scNum = scNumS;
			// The copy lets the sub stage start with exactly the picture the main stage was
			// showing.
			ddS.dp[scNumS].dm.mainImg = new BufferedImage(stM.getSubImage().getWidth(null), stM.getSubImage().getHeight(null), BufferedImage.TYPE_INT_ARGB); 
			Graphics dumyG = ddS.dp[scNumS].dm.mainImg.getGraphics();
			dumyG.drawImage(stM.getSubImage(), 0, 0, null);
			dumyG.dispose();
			FileLoadStartS(scNumS);
			stS.nowSet();	
			// Hands over the window image, motion, speed and three flags from the main stage, then
			// marks the sub stage ready so threadPaint draws it.
			stS.setSubChange(stM.getSubWinImgPx(), stM.getSubMove(), stM.getSubSpeed(), stM.getSubSgn(0), stM.getSubSgn(1), stM.getSubSgn(2));							nextReady = true;	DoCaseS = 0;	DoCaseDumyS = DoCaseS;
			nextFlag = true;
			stM.nextFlagSet();
			stM.resetSubToMain();
			stS.setAutoFB(0);
			stS.setAutoSgn(-1);
			stS.setAutoMove(false);		
			stM.subToMainPicFlush();
		}
		{	// 初期化終了
			boolean subLoop = true;
			while(subLoop)	{
				sCase = DoCaseDumyS;	
				switch(sCase)	{
					case 0:		// Next初期化
						stM.setBtnReady(true);
						DoCaseS = 0;	DoCaseDumyS = DoCaseS;
						this.scNumS = stS.scNum;
						autoFinish = 0;
// スタック処理上コントロール部分
						if(stS.getAutoMove())
							stS.setBtnReady(false);
						else
							stS.setBtnReady(true);
// スタックの自動進行チェック
						if(stS.autoStopCheck())	{
							nextMovePntS = stS.getAutoPnt();
							nextMoveNumS = stS.getAutoNum(nextMovePntS);
							stS.setBtnReady(false);
							DoCaseDumyS = stS.getAutoFB();
						}
						else	{
							stS.setBtnReady(true);
							stS.setAutoMove(false);		// View
							stS.setAutoFB(0);
						}										
						// Both stages are advanced in every frame, so the main page keeps moving
						// under the sub stage.
						while(DoCaseS == DoCaseDumyS)	{
							stM.move();
							stM.subMoving();
							stS.move();
			    			display();
		 					waitSet(moveSpeed);
						}	// end of while(DoCaseS == DoCaseDumyS)	
						stS.audioStop();
						stS.setBtnReady(false);							
						stS.spotShowFinish();
						if(DoCaseDumyS == 1)	{
							stS.setAutoFB(1);
							stS.autoStart();
							stS.resetChipSgn();
						}
						else if(DoCaseDumyS == 2)	{
							stS.setAutoFB(2);
							stS.autoStart();
							stS.resetChipSgn();
						}
						break;
					case 1:
						DoCaseS = 0;
						int scNumWorkS1 = this.scNumS;
						stS.setBtnReady(false);
						stM.setBtnReady(false);
						if(FileLoadCheckS(nextMoveNumS))	{
	    					subLoop = false;
		    				Loop0 = false;
	    					Loop1 = false;
	    					Finish = false;
 							break;
						}
						stS.nextSet(nextMoveNumS, nextMovePntS);
						DoCaseS = 1;		
						stM.setBtnReady(true);
						// A nonzero autoFinish, set by a main-stage click, aborts the move; its
						// value, usually 3, becomes the next sub state.
						while(stS.checkNext() && autoFinish == 0)	{
		 					stS.NextMove.move();
		 					stS.NextMove.move();
		 					stS.NextMove.move();
							stM.move();
							stM.subMoving();
		    				display();
		 					waitSet(moveSpeed);
						}	// end of while(stS.checkNext());
						if(autoFinish == 0)	{
							stS.scNum = nextMoveNumS;
							stS.nowSet();						
							stS.imageFlushMain(scNumWorkS1, stS.scNum);
							DoCaseDumyS = 0;
						}
						else	{
							DoCaseDumyS = autoFinish;
						}
						break;
					case 2:
// BackMove		
						DoCaseS = 0;
						stS.setBtnReady(false);
						stM.setBtnReady(false);
						int scNumWorkS2 = this.scNumS;
						if(FileLoadCheckS(nextMoveNumS))	{
	    					subLoop = false;
		    				Loop1 = false;
		    				Loop0 = false;
		    				Finish = false;
 							break;
						}
						stS.backSet(nextMoveNumS);
						DoCaseS = 2;		
						stM.setBtnReady(true);
						while(stS.checkBack() && autoFinish == 0)	{
		 					stS.BackMove.move();
 							stS.BackMove.move();
							stM.move();
							stM.subMoving();
		    	   			display();
		 					waitSet(moveSpeed);
						}	// end of while(stS.checkBack());
						if(autoFinish == 0)	{
							stS.scNum = nextMoveNumS;
							stS.nowPicFlush();
							stS.nowSet();
							stS.imageFlushMain(scNumWorkS2, stS.scNum);
							DoCaseDumyS = 0;
						}
						else	{
							DoCaseDumyS = autoFinish;
						}
						break;
					case 3:
						stM.setBtnReady(true);
						stS.setBtnReady(false);
						stS.setAutoSgn(-1);
						stS.setAutoMove(false);
						stS.resetChipSgn();
						// When the current main page records a sub page, the sub pictures are left
						// in place. Otherwise the picture returns into the main page if the user
						// never left the first sub page, and is rebuilt by retSubMake if they did.
						if(getSubToMainFlag(stM.scNum))	{
							if(stS.scNum == scNumS00)	{
							}
						}
						else	{
							nextFlag = false;	nextReady = false;
							if(stS.scNum == scNumS00)	{
								stM.setMainChange(stS.getWinImgPx(), stS.getMainMove(), stS.getMainSpeed());
								stS.imageFlushMain(scNumS, -1);
								stS.nowPicFlush();
							}
							else	{
								stS.imageFlushMain(scNumS, -1);
								stS.nowPicFlush();
								stM.retSubMake();
							}							
							stM.subSmallMoveSet(stM.now.baseNum);
						}
	    				// Resets the sub stage and returns to mainPro's frame loop with the main
	    				// buttons enabled.
	    				stM.nextReset();
						subLoop = false;
						DoCaseS = 10;
						mapMask = true;
						scNum = stM.scNum;
						stM.setBtnReady(true);
						stS.setAutoFB(0);
						stS.nextNonInit();
						stS.backNonInit();
						stS.nowNonInit();
						break;
				}	// end of switch(sCase)	
			}	// end of while(subLoop)	
		}	//	end of サブメインループ
	}// end of subPro()

	/**
	 * True when the main page's subToMain[0] names a sub page (0 or more).
	 */
	private boolean getSubToMainFlag(int scNum)	{
		if(dd.dp[scNum].dm.subToMain[0] >= 0)	return true;
		else return false;
	}

	private int getSubToMainSubPage(int scNum)	{
		return dd.dp[scNum].dm.subToMain[0];
	}

	/**
	 * Returns true on failure. Outside map mode nothing is loaded; in either case it ends with the
	 * loading signal cleared and the base cursor.
	 */
	public boolean getMapImage()	{
		boolean errorFlag = false;
    	if(cmAp.mapSgn)	{
    		loadSgn[0] = true;
    		setCsr(CSR_WAIT);
			// Repaints before the load so the loading message is visible while it runs.
			display();
    		mapImage = imageLoad.load(folderURL, mapStr);
			if(mapImage == null)	{
				setCsr(CSR_BASE);
				picLoadError(mapStr);
				picLoadEnd();	// Error
				errorFlag = true;
			}
			else	{
				display();
				errorFlag = false;
			}
		}	// end of if(cmAp.mapSgn)
		loadSgn[0] = false;
		setCsr(CSR_BASE);
		return errorFlag;
	}	// end of public void getMapImage()

	/**
	 * Loads a main page synchronously on this thread: sound if auLoad, the main image, the
	 * animation frames and the sub images. Every file is attempted, each failure shows its own
	 * dialog, then one end dialog follows; returns true on any error.
	 */
	public boolean FileLoadCheck(int scNum)	{
		boolean errorFlag = false;
		loadSgn[0] = true;
		setCsr(CSR_WAIT);
		display();
//	サウンドの読み込み
		if(dd.dp[scNum].dm.auLoad)	{
			loadURL = imageLoad.getPathURL(folderURL, dd.dp[scNum].dm.sndName);
			if(!imageLoad.getError())	{
				dd.dp[scNum].dm.ac = Applet.newAudioClip(loadURL);
			}
			else	{
				picLoadError(dd.dp[scNum].dm.sndName);
				dd.dp[scNum].dm.mMemo[1] = -1;
				errorFlag = true;
			}
		}
// メインイメージの読み込み
		dd.dp[scNum].dm.mainImg = imageLoad.load(folderURL, dd.dp[scNum].dm.name);
		if(dd.dp[scNum].dm.mainImg == null)	{
			picLoadError(dd.dp[scNum].dm.name);
			errorFlag = true;
		}
// アニメーションの読み込み
     	if(dd.dp[scNum].dm.aniFlag)	{
     		for(int ii = 0; ii < dd.dp[scNum].dm.aniImgCnt; ii ++)	{
				dd.dp[scNum].dm.aniImg[ii] = imageLoad.load(folderURL, dd.dp[scNum].dm.aniName[ii]);
				if(dd.dp[scNum].dm.aniImg[ii] == null)	{
					picLoadError(dd.dp[scNum].dm.aniName[ii]);
					errorFlag = true;
				}
			}	// end of for(int ii =
		}	// end of if(dd.dp[scNum].dm.aniFlag)
// サブイメージの読み込み    	
		for(int ii = 0; ii < dd.dp[scNum].subMax; ii ++)	{
			dd.dp[scNum].ds[ii].subImg = imageLoad.load(folderURL, dd.dp[scNum].ds[ii].subName);
			if(dd.dp[scNum].ds[ii].subImg == null)	{
				picLoadError(dd.dp[scNum].ds[ii].subName);
				errorFlag = true;
			}
		}// end of for(int ii = 0; ii < dd.dp[scNum].subMax; ii ++)
		if(errorFlag)
			picLoadEnd();	// Error
		loadSgn[0] = false;
		setCsr(CSR_BASE);
		return errorFlag;
	}

	/**
	 * Runs only while Finish holds and only for pages with sound or animation. Loading happens on
	 * a separate thread while this one keeps animating the main stage; it returns LoadFinish,
	 * which is true after a failure.
	 */
	public boolean FileLoadStartS(int scNum)	{
		if(Finish)	{
			if(ddS.dp[scNum].dm.auLoad || ddS.dp[scNum].dm.aniFlag)	{
				loadSgn[0] = true;
				loading = true;
				int ii = 0;
				setCsr(CSR_WAIT);
				display();
				Thread aa = null;
				moveSpeed = 30;
				aa = new Thread(new subStartThread(scNum));
				aa.start();
				// Busy-waits on the loading field with a frame per 30 ms until the Runnable clears
				// it.
				while(loading)	{
					stM.move();
					stM.subMoving();
					display();
					waitSet(moveSpeed);
				}	// end of while(loading)
				aa = null;
				setCsr(CSR_BASE);
				moveSpeed = bsDat.next;
				display();
				loadSgn[0] = false;
			}	// end of if(ddS.dp[scNum].dm.auLoad || ddS.dp[scNum].dm.aniFlag)
		}	// end of if(Finish)
		return LoadFinish;	
	}

	/**
	 * Like FileLoadStartS, but always loads, and subMainThread also loads the page's main image.
	 */
	public boolean FileLoadCheckS(int scNum)	{
		if(Finish)	{
			loadSgn[0] = true;
			int ii = 0;
			loading = true;
			setCsr(CSR_WAIT);
			display();
			Thread aa = null;
			moveSpeed = 30;
			aa = new Thread(new subMainThread(scNum));
			aa.start();
			while(loading)	{
				stM.move();
				stM.subMoving();
				display();
				waitSet(moveSpeed);
			}	// end of while(loading)
			aa = null;
			setCsr(CSR_BASE);
			moveSpeed = bsDat.next;
			display();
			loadSgn[0] = false;
		}	// end of if(Finish)
		return LoadFinish;	
	}

	/**
	 * Background loader for the first sub page. It writes into ddS and loadURL, stops at the first
	 * failure, and always clears loading at the end to release the waiting loop.
	 */
	class subStartThread implements Runnable 
	{
		private int loadNum = -1;
		public subStartThread(int num)	{	loadNum = num;	}
		public void run()	{
			boolean errorFlag = false;
			loading = true;
// サウンドの読み込み
			if(ddS.dp[loadNum].dm.auLoad)	{
				loadURL = imageLoad.getPathURL(folderURL, ddS.dp[loadNum].dm.sndName);
				if(loadURL == null)	{
					picLoadError(ddS.dp[loadNum].dm.sndName);
					errorFlag = true;
				}
				else	{
					ddS.dp[loadNum].dm.ac = Applet.newAudioClip(loadURL);
				}
			}
			if(!errorFlag)	{
// アニメーションの読み込み
				if(ddS.dp[loadNum].dm.aniFlag)	{
					for(int ii = 0; ii < ddS.dp[loadNum].dm.aniImgCnt; ii ++)	{
						if(!errorFlag)	{
							ddS.dp[loadNum].dm.aniImg[ii] = imageLoad.load(folderURL, ddS.dp[loadNum].dm.aniName[ii]);
							if(ddS.dp[loadNum].dm.aniImg[ii] == null)	{
								picLoadError(ddS.dp[loadNum].dm.aniName[ii]);
								errorFlag = true;
							}
						}
					}	// end of for(int ii =
				}	// end of if(ddS.dp[loadNum].dm.aniFlag)
			}
			if(errorFlag)	{
    			picLoadEnd();
    			LoadFinish = true;
			}
			loading = false;
		}	// end of public void run()
	}	// end of class subStartThread

	/**
	 * Background loader for a sub page that is moved to: sound, then main image, then animation
	 * frames, stopping at the first failure.
	 */
	class subMainThread implements Runnable 
	{
		private int loadNum = -1;
		public subMainThread(int num)	{	loadNum = num;	}
		public void run()	{
			boolean errorFlag = false;
			loading = true;
			
// サウンドの読み込み
			if(ddS.dp[loadNum].dm.auLoad)	{
				loadURL = imageLoad.getPathURL(folderURL, ddS.dp[loadNum].dm.sndName);
				if(loadURL == null)	{
					picLoadError(ddS.dp[loadNum].dm.sndName);
					errorFlag = true;
				}
				else	{
					ddS.dp[loadNum].dm.ac = Applet.newAudioClip(loadURL);
				}
			}
			if(!errorFlag)	{
				ddS.dp[loadNum].dm.mainImg = imageLoad.load(folderURL, ddS.dp[loadNum].dm.name);
				if(ddS.dp[loadNum].dm.mainImg == null)	{
					picLoadError(ddS.dp[loadNum].dm.name);
					errorFlag = true;
				}	
// アニメーションの読み込み
				if(!errorFlag)	{
					if(ddS.dp[loadNum].dm.aniFlag)	{
						for(int ii = 0; ii < ddS.dp[loadNum].dm.aniImgCnt; ii ++)	{
							if(!errorFlag)	{
								ddS.dp[loadNum].dm.aniImg[ii] = imageLoad.load(folderURL, ddS.dp[loadNum].dm.aniName[ii]);
								if(ddS.dp[loadNum].dm.aniImg[ii] == null)	{
									picLoadError(ddS.dp[loadNum].dm.aniName[ii]);
									errorFlag = true;
								}
							}
						}	// end of for(int ii =
					}	// end of if(ddS.dp[loadNum].dm.aniFlag)
				}
			}
			if(errorFlag)	{
    			picLoadEnd();
    			LoadFinish = true;
			}
			loading = false;
		}
	}
	
	/**
	 * Plays the opening animation to its end before buttons show; pages without sub images skip
	 * it.
	 */
	public void ScreenSet()	{  // とりあえずオープン判別
		if(stM.now.subMax > 0)	{
			while(stM.now.openFlag)	{
				stM.openMove();
				stM.now.main.move();
				display();
				waitSet(openSpeed);
			}
		}
	}	// end of public void ScreenSet()

	/**
	 * Compares with the current cursor so setCursor is only called on a change. Values outside 0
	 * to 4, such as -1, change nothing.
	 */
	public void setCsr(int type)	{
		switch(type)	{
			case CSR_BASE:// 基本カーソル
				if(thisPanel.getCursor() != myCsr00)
					thisPanel.setCursor(myCsr00);
				break;
			case CSR_HAND:// 指カーソル
				if(thisPanel.getCursor() != myCsr01)
					thisPanel.setCursor(myCsr01);
				break;
			case CSR_LR:// 左右カーソル
				if(thisPanel.getCursor() != myCsr02)
					thisPanel.setCursor(myCsr02);
				break;
			case CSR_MOVE:// 移動カーソル
				if(thisPanel.getCursor() != myCsr03)
					thisPanel.setCursor(myCsr03);
				break;
			case CSR_WAIT:// 待ちカーソル
				if(thisPanel.getCursor() != myCsr04)
					thisPanel.setCursor(myCsr04);
				break;
		}
	}

	/**
	 * Only requests a repaint; drawing is done by threadPaint with the Graphics passed to it.
	 */
	public void display()	{
		thisPanel.repaint();
	}

	/**
	 * Chooses what to draw from startFlag, and during page display from DoCase. When a sub stage
	 * is stacked, DoCaseS selects its still view or its move animation.
	 */
	public void threadPaint(Graphics g_gbuff)	{
// スタートフラグ表示
		if(startFlag == 0)	{
		}
// オブジェクト体験
		else if(startFlag == 1)	{
			if(cmAp.mapSgn)	{
				mapDisp(g_gbuff);
				loadMsg0(g_gbuff);
			}
			if(flag360)	{
			}
		}
// オブジェクト体験＞進行
		else if(startFlag == 2)	{
			if(cmAp.mapSgn)	{
				mapDisp(g_gbuff);
				loadMsg0(g_gbuff);
				stM.now.main.movDisplay(g_gbuff);
			}
		}
		else if(startFlag == 3)	{
			switch(DoCase)	{	
				case 0:
// スタックの表示
					stM.dumyMainDisplay(g_gbuff);
					if(!nextReady)	{
						stM.display(g_gbuff);
						loadMsg(g_gbuff);
					}
					else	{
						stM.display(g_gbuff);
						if(DoCaseS == 0)	{
							stS.display(g_gbuff);
							loadMsgS(g_gbuff);
						}
						else if(DoCaseS == 1)	{
							stS.NextMove.display(g_gbuff);
							loadMsgS(g_gbuff);
						}
						else if(DoCaseS == 2)	{
							stS.BackMove.display(g_gbuff);
							loadMsgS(g_gbuff);
						}
					}
					break;
// NextMove			
				case 1:
					stM.dumyMainDisplay(g_gbuff);
					stM.NextMoveDisp(g_gbuff);
					loadMsg(g_gbuff);
					break;
// BackMove		
				case 2:
					stM.dumyMainDisplay(g_gbuff);
					stM.BackMoveDisp(g_gbuff);
					loadMsg(g_gbuff);
					break;
// マップ
				case 3:
					// During a close, the map is drawn beneath the shrinking page.
					mapDisp(g_gbuff);
					stM.mainMovDisp(g_gbuff);
					break;
				default:
					break;
			}	// end of switch	( DoCase)
		}	// end of if(startFlag == 3)
	}

	public void mapDisp(Graphics g_gbuff)	{
		if(!mapMask)	{
			if(mapImage != null)	{
				// Clipped to the gsx by gsy area, with chips drawn over the map.
				g_gbuff.setClip(0, 0, cmAp.gsx, cmAp.gsy);
				g_gbuff.drawImage(mapImage, mapX, mapY, null);
				chips.display(g_gbuff);
			}
		}
	}

	public void loadMsg(Graphics g_Load)	{
		if(loadSgn[0])	{
			stM.loadMsg(g_Load);
		}
	}

	public void loadMsg0(Graphics g_Load)	{
		if(loadSgn[0])	{
			g_Load.setClip(0, 0, cmAp.gsx, cmAp.gsy);
			g_Load.setFont(new Font("Serif", Font.BOLD, 24));
			g_Load.setColor(Color.yellow);
			// Drawn at x 277, y 323 (loadY0 298 plus 25).
			g_Load.drawString("読込中....", loadX0, loadY0+25);
			g_Load.setColor(Color.white);
		}
	}
	
	public void loadMsgS(Graphics g_Load)	{
		if(loadSgn[0])	{
			stS.loadMsg(g_Load);
		}
	} 	// end of public void loadMsgS()

	/**
	 * Modal warning that names the file that failed to load.
	 */
	private void picLoadError(String msg)	{
		JOptionPane.showMessageDialog(null, new String[]{new StringBuffer().append(msg).append(" が読み込めません").toString()}, "ロードエラー", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Only shows the dialog; the loops stop because of the error flag the caller returns.
	 */
	private void picLoadEnd()	{
		JOptionPane.showMessageDialog(null, new String[]{"Applet を終了します。"}, "終了", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Acts only while pages are shown; the sub stage is stopped only when scMax is above 0.
	 */
	public void audioStop()	{
		if(startFlag == 3)	{
			stM.audioStop();
			if(stS.scMax > 0)	{
				stS.audioStop();
			}
		}
	}	// end of public void audioStop()

	/**
	 * Copies the first max entries of a main page's spotBase into the caller's array; max must fit
	 * both arrays.
	 */
	public void getSpotBase(int[] spotBase, int max, int scNum)	{
		for(int i = 0; i < max; i ++)	{
			spotBase[i] = dd.dp[scNum].dm.spotBase[i];
		}
	}

}
