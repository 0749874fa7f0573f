/*
 * Drives page navigation and sub-image editing for the main editing frame. Spot moves on the main
 * image and on sub-image panels go through nextPage, subMainLink and subSpotMove. These save the
 * window geometry into dp.pgCom and hand the current and target page numbers to nextPageSet. Tab 0
 * of tbPane is the main image and tab n shows subPaneList entry n - 1, so the sub-panel helpers
 * fetch the selected SubPaneler with cm.tbPage - 1. makeNewSub and subDel keep subPaneList,
 * dp.subPicList, dp.subComList, the tab titles and the subMax counters in step, and subDel also
 * repairs back-links held by other pages in pageList.
 */
package Obronor;

import javax.swing.Icon;
import javax.swing.JOptionPane;

class cntFrame extends cntFrame00{
/***************      移動パターン設定  Windows付加メニュー        ***************/
	private final int winBTN = 0 ;	 /*ウィンドウ移動ボタン*/
	private final int spotBTN = 1 ;  /*スポット移動ボタン*/
	private final int memoBTN = 2 ;  /*リンク先メモ設定ボタン*/
	private final int areaBTN = 3 ;  /*移動可能範囲設定ボタン*/

	public void cntFrame(){}

	/**
	 * Moves from a sub-image spot to a main-image page: i is the target page index in pageList and
	 * a is the sub spot number. The target page's backSubNum is set to ps.selfCheck() before the
	 * page is written back, so that page records which sub panel it was reached from.
	 */
	public void subMainLink(int i,int a,SubPaneler ps){
		int mspc = 0;
		int subloc = ps.selfCheck();
		mainImageFlush();
		// Copies the window position and size from the current page data into dp.pgCom before
		// leaving the page, as nextPage also does.
		dp.pgCom.wx = dp.dm.getWinX();
		dp.pgCom.wy = dp.dm.getWinY();
		dp.pgCom.wsx = dp.dm.getWinSx();
		dp.pgCom.wsy = dp.dm.getWinSy();
		setData();
		// The current page number is read before tab 0 is reselected and is passed to nextPageSet
		// as the source page.
		int a1 = pageNum[0];
		tbPane.setSelectedIndex(0);	  //最初のタブ画面を設定、編集
		setData();
		ps.getSelf();
		subData sd = ps.ds;
		int nep = sd.spot[a].nextPx;
		// getDumyPage loads page i into dumyPage, and pageList.set stores the edited copy back at
		// the same index.
		getDumyPage(i);
		dumyPage.dm.backSubNum = subloc;
		pageList.set(i,dumyPage);
		nextPageSet(a1, i, dumyPage.dm.name,a, nep);	 // 移動先の主画像を設定
	}

	/**
	 * Moves through main-image spot spC. Because && short-circuits, nullMemoData and subDataCheck
	 * run only when the earlier checks pass. When the spot has no file name yet, a file is chosen
	 * first and linked to an existing page if one already uses that name.
	 */
	public void nextPage(int spC){		//   メニュー画面のスポット移動
		int c = spC;		// メイン画像スポット配列の添え字
		int c1 = -1;		//　スポットリンクがあるときの移動先ページ番号
		int nnm = 1;		//移動先指定ページ番号
		int mspc = 1;
		if(textCheck()&&nullMemoData()&&subDataCheck()){
			getData();
/*メイン画像のスポットにファイル名が設定されていない場合、ファイル選択を行う*/
			if(dp.dm.spot[c].name == null){
				spotFileSel();
						/*選択したファイルが現在のメイン画像と同じ場合はエラーメッセージを出し、選択を無効とする*/
				if(dp.dm.spot[c].name != null){
					if(dp.dm.name.equals(dp.dm.spot[c].name) == true){
						cntData.sameMainMsg();		// エラーメッセージ呼び出し
						dp.dm.spot[c].name = null;
					}
				}
				setData();
								/*スポットリンクチェック*/
				c1 = spotLinkCheck(c);
				setData();
				if(c1 != -1){
					dp.dm.spot[c].nextNum = c1;
					setData();
				}
			}

						// スポットにファイル名が設定されている場合のみ実行
			getData();
			if(dp.dm.spot[c].name != null){
				String str = dp.dm.spot[c].name;
				if(fileExistCheck(str) == true){
					int nm = pageNum[0];	//現在のページ番号
						getData();
					mainImageFlush();
					dp.pgCom.wx = dp.dm.getWinX();
					dp.pgCom.wy = dp.dm.getWinY();
					dp.pgCom.wsx = dp.dm.getWinSx();
					dp.pgCom.wsy = dp.dm.getWinSy();
					setData();
					// A negative nextNum means the destination has no page yet, so a new pageData
					// named after the spot file is appended at the end. Its index is the old list
					// size: with pages 0 to 2, the new page gets nextNum 3.
					if(dp.dm.spot[c].nextNum < 0){
						nnm = pageList.size();		//新しいページはリストの末尾に追加
						dp.dm.spot[c].nextNum = nnm;
						pageData pd = new pageData(cm,dp.pgCom);
						pd.dm.name = str;
						pageList.add(pd);
						setData();
					}
					// Leaves page nm for the spot's target page, passing the spot number and its
					// nextPx.
					nextPageSet(nm, dp.dm.spot[c].nextNum, str,c, dp.dm.spot[c].nextPx);	 // 移動先の主画像を設定
				}
				else{
					// The spot file is missing, so only the message is shown and the page stays.
					cntData.cantMove(str);
				}
			}

		}
	}

	/**
	 * Runs allDataCheck on every sub panel without stopping at the first failure, mapping tab i to
	 * subPaneList entry i - 1. It leaves the field subPane pointing at the last panel checked.
	 */
	protected boolean subDataCheck(){	//サブ画像のスポットデータとファイル名チェック
		boolean b = true;
		for(int i = 1; i < tbPane.getTabCount(); i++){
			subPane = (SubPaneler)subPaneList.get(i - 1);
			if(subPane.allDataCheck() == false){
				b = false;
			}
		}
		return b;
	}

	/**
	 * Returns the index of an existing main page that already uses spot c's file, or -1. A nonzero
	 * answer to spotLinkMsg discards the link and also clears the spot's name and the spotName
	 * field.
	 */
	private int spotLinkCheck(int c){		//主画像スポットリンクチェック
		String str = dp.dm.spot[c].name;
		int k = -1;
		if(dp.dm.spot[c].name != null){
			k = mainPageExist(str);
			if(k != -1){
				if(cntData.spotLinkMsg() != 0){
					k = -1;
					dp.dm.spot[c].name = null;
					spotName.setText(null);
				}
			}
		}
		return k;
	}
	/**
	 * True only when both the main data and every sub panel pass. With &&, the sub panels are not
	 * checked when allDataCheck fails.
	 */
	public boolean tabDataCheck(){		//データ保存時の各DataCheckの和
		boolean b = false;
		if((allDataCheck() && subDataCheck()) == true){
			b = true;
		}
		return b;
	}

	/**
	 * initFlag stays false while the tab, focus and button signal change, and is set back to true
	 * before repainting. spotTabSpot, spotTab and textTab follow the same order.
	 */
	public void dispTab(){ 	 //表示画面をメインのウィンドウタブにする
		initFlag = false;
		mainTbPane.setSelectedIndex(0);
		intTx[0].requestFocusInWindow();
		setBtnSgn(0);		// ウィンドウ移動を選択
		initFlag = true;
		thisPaint();
	}
	/**
	 * Unlike spotTab, which reselects the stored spotSelNum, this selects spot button a, so a must
	 * be a valid index into spotSelBtn.
	 */
	public void spotTabSpot(int a){ //表示画面をスポットタブにし、指定スポットを選択する
		initFlag = false;
		mainTbPane.setSelectedIndex(1);
		spotSelBtn[a].setSelected(true);
		intTx[5].requestFocusInWindow();
		setBtnSgn(5);
		initFlag = true;
		spotIconSet();
		thisPaint();
	}

	public void spotTab(){ 	 //表示画面をスポットタブにする
		initFlag = false;
		mainTbPane.setSelectedIndex(1);
		spotSelBtn[spotSelNum].setSelected(true);
		intTx[5].requestFocusInWindow();
		setBtnSgn(5);
		initFlag = true;
		spotIconSet();
		thisPaint();
	}

	/**
	 * Dispatches the back action by the selected main tab: 0, or no selection, clicks retBtn; 1
	 * runs the spot back action; 2 runs retBtnDo. Any other index does nothing.
	 */
	public void setRetTool(){  // Windowsメニューから戻るボタンをクリックするときに使う
		int a = mainTbPane.getSelectedIndex();
		if(a == -1){		 // 選択されていないときは0として扱う
			a = 0;
		}
		if(a == 0){
			retBtn.doClick();
		}
		else if(a == 1){
			spotRetBtnDo();
		}
		else if(a == 2){
			retBtnDo();
		}
	}

	public void textTab(){ 	 //表示画面をテキストタブにする
		initFlag = false;
		mainTbPane.setSelectedIndex(2);
		memoText.requestFocusInWindow();
		setBtnSgn(9);
		initFlag = true;
		thisPaint();
	}
	public void changeAllIcon(){   //主画像とサブ画像パネルのアイコンを変更する
		changeIcon();	 // 主画像用のアイコンを変更
		for(int i = 0; i < subPaneList.size(); i++){
			SubPaneler ps = (SubPaneler)subPaneList.get(i);
			ps.changeIcon(); 		// サブパネル画像のアイコン設定
		}
	}
// 主画像上での右クリック---------------------------------------------
	public void makeNewSubFile(){
		if(noNameCheck() == true){
			return;
		}
		makeNewSub();
		getSubPane();
		subPane.nameBtn.doClick();	// ファイル名選択とセットを一度で行う
	}
	public void makeNewSubAddMain(){
		if(noNameCheck() == true){	// ファイル名未設定のパネルがある場合は何もしない
			return;
		}
		makeNewSub(); 	// パネル名は「No.」XX形式
		addMain();
	}

//　共有サブチェック
	public boolean noNameCheck(){ //　ファイル名が未設定のパネルが無いかチェック
		boolean b = false;
		getData();
		if(dp.dm.name == null){
			b = true;
		}
		else{
			b = subNoNameCheck();		//サブ画像のファイル名入力済みかチェック
		}
		if(b == true){
			JOptionPane.showMessageDialog(null, new String[] {"ﾌｧｲﾙ名が記入されていないパネルがあります。", "新しいパネルは作成できません。"}, 
			                    "new panel error",JOptionPane.WARNING_MESSAGE );
		}
		return b;
	}
	/**
	 * Creates an empty sub image. A new subCom and subData are appended to dp.subComList and
	 * dp.subPicList, taking their indices from the list sizes before the add, and a SubPaneler tab
	 * is appended. Tab titles come from subCount, which this code only increments: if subCount is
	 * 3 the tab is titled No.3 and the next one No.4, even after an earlier panel was deleted.
	 */
	public void makeNewSub(){	//新規サブ画像追加
		getData();
		if(noNameCheck() == true){
			return;
		}
		String str = null;
		int ln = 0;
		str = "No." + Integer.toString(subCount);
		dp.sbCom = new subCom();		//サブ画像コンポーネントを新規インスタンス化
		dp.subComList.add(dp.sbCom);
		ds = new subData(cm,dp.pgCom, dp.sbCom);
		ds.setSubPaneIndex(subPaneList.size());
		ds.setSubIndex(dp.subPicList.size());
		ds.setPaneSgn(str);
		dp.subPicList.add(ds);
		subMax = dp.subPicList.size();
		dp.dm.subMax = subMax;
		dp.subMax = subMax;
		// The new sub image starts centred horizontally and at half the window height.
		ds.setMovPx(dp.dm.centerX());
		ds.setMovPy(dp.dm.getWinSy() / 2);
		setData();
		subPane = new SubPaneler(connect,dp.sbCom,str,chooser);
		subPaneList.add(subPane);
		tbPane.add(subPane.panelSub,str);
		// Tab 0 is the main image, so after the add the new panel's tab index equals
		// subPaneList.size().
		tbPane.setSelectedIndex(subPaneList.size());
		subCount++;
		dp.dm.auto = -1;
	}

//	サブ画像削除
	public void subDel(){		    //選択されているサブ画像削除
		subData ds1 = null;
		int sPx = -1;
		boolean b = false;
		int psn = -1;				// 参照先メイン画像のページ番号
		int  no= tbPane.getSelectedIndex();
		no--;						// 最初のタブはメイン画像なのでサブ画像の添え字に合わせる
		if(no >= 0){
			subPane = (SubPaneler)subPaneList.get(no);
			getSubData(no);		// 選択されているサブ画像のデータをdsにコピー
 			if(subPane.spotClearCheck() == true){
				cntData.notDelSubMsg(ds.getPaneSgn());
			}
			else{
				if(ds.pageStart == true){
					if(subPaneList.size() > 0){
						String pn = ds.getPaneSgn();
						if(no >= 0){
							int confirm = cntData.delSubPaneMsg(pn);		//削除確認メッセージ
							// A reply of 0 to the confirmation means delete; any other reply
							// leaves b true and skips the removal.
							if(confirm == 0){
								b = false;
							}
							else{
								b = true;
							}
							if(b == false){
								getSubData(no); // 選択されているサブ画像のデータをdsにコピー
								int dx = ds.getSubPaneIndex();
								dp.subComList.remove(dx);
								dx = ds.getSubIndex();
								subData ds2 = (subData)dp.subPicList.get(dx);
									// When this entry is not the page-start data, spotBase[1] is
									// followed through subPageList until an entry reports pageSgn,
									// and that entry is stored at index dx.
									if(ds2.pageSgn() == false){
										int i = 0;
										while(true){
											if(ds2.pageSgn() == true){
												break;
											}
											i = ds2.spotBase[1];
											ds2 = (subData)subPageList.get(i);
										}
										setSubData(ds2, dx);
									}
								// スポットの移動先ページに残っているこのサブ画像へのバックサブ情報を削除する
									for(int i = 0; i < 3; i++){
										if(ds2.spot[i].clickSub >= 0){		//クリックサブが設定してあるか？
											getDumyPage(ds2.spot[i].nextNum);
											// A target page's back-sub info is cleared only when
											// it points back to this page (spotBase[1]) and to
											// this sub index (spotBase[2]).
											if(dumyPage.dm.backSubNum >= 0){
												if(dumyPage.dm.spotBase[1] == pageNum[0]){
													if(dumyPage.dm.spotBase[2] == dx){
														dumyPage.dm.backSubNum = -1;
														dumyPage.dm.spotBase[2] = -1;
													}
												}
											}
										}
									}
									// psn records which page the linked main page returns to, so
									// the reset below applies only when that is the current page.
									if(ds2.mainLink[0] >= 0){
										getDumyPage(ds2.mainLink[0]);
										if(dumyPage.dm.backBigSub >= 0){
											psn = dumyPage.dm.spotBase[1];
										}
									}
								// サブ画像のメインスポット設定を解除
									subPane = (SubPaneler)subPaneList.get(dx);
									for(int i = 0; i < 3; i++){
										subPane.mainSpotCansel(i);
									}
							// リンク先ページのバックサブ情報のリセット
									if(ds2.mainLink[0] >= 0){
										getDumyPage(ds2.mainLink[0]);
										if(dumyPage.dm.backBigSub >= 0){
											if(psn == pageNum[0]){
												if(dumyPage.dm.backBigSub == dx){
													dumyPage.dm.backSubNum = -1;
													dumyPage.dm.spotBase[1] = -1;
													dumyPage.dm.spotBase[2] = -1;
												}
											}
										}
									}
							// 他のページのサブ画像が持つメインクリック情報の削除・番号の詰め直し
									for(int i = 0; i < pageList.size(); i++){       // 既存の全ページを調査
										if(i != pageNum[0]){	// 参照中のページ以外調査
											getDumyPage(i);
											for(int s = 0; s < 3; s++){
												if(dumyPage.dm.spot[s].nextNum == pageNum[0]){
													for(int u = 0; u < dumyPage.subPicList.size(); u++){	// サブ画像リストの各要素を調査
														ds1 = (subData)dumyPage.subPicList.get(u);
														// Data that is not start data is first replaced by
														// the start entry found through its spotBase[1]
														// chain, so the change lands there.
														if(ds1.pageStart == false){
															ds1 = setSubStart(ds1);
														}
														int ss = ds1.mainClick[s][0];
														if(ss >= 0){
															// Deleting sub 1 resets a mainClick that names sub 1
															// and turns a reference to sub 2 into 1, so it still
															// points at the same sub image after the list
															// shifts.
															if(ds1.mainClick[s][1] >= 0){
																if(ds1.mainClick[s][1] == dx){	//削除するサブ画像を参照している場合はリセット
																	ds1.resetMdat(s);
																}
																else if(ds1.mainClick[s][1] > dx){	// 削除した分の番号を詰める
																	int mdd = ds1.mainClick[s][1];
																	mdd--;
																	ds1.mainClick[s][1] = mdd;
																}
															}
														}
													}
												}
											}
									}
								}
							// サブ画像のリンク先が設定されている場合はリンクを解除
								ds1 = (subData)dp.subPicList.get(dx);
								if(ds1.nextNum >= 0){
									subPane = (SubPaneler)subPaneList.get(dx);
									subPane.removeLinkSub(ds1.nextNum);
								}
								// The panel and data at dx are removed only after the references
								// above are fixed, since those loops read entries by that index.
								subPaneList.remove(dx);
								dp.subPicList.remove(dx);	// 該当サブ画像データの削除
								subMax = dp.subPicList.size();		// サブ画像の個数を更新
								dp.dm.subMax = subMax;
								dp.subMax = subMax;
								// The tab is found by its title rather than by position.
								int px = tbPane.indexOfTab(pn);
								tbPane.removeTabAt(px);
								setData();
								getData();
								// After the removal, subIndex is renumbered 0, 1, 2 and so on, and
								// each subPaneIndex is matched through the tab titles, where tab p
								// + 1 shows panel p.
								for(int i = 0; i < dp.subPicList.size(); i++){
									ds = (subData)dp.subPicList.get(i);
									ds.setSubIndex(i);		// 添え字を全部再設定
									pn = ds.getPaneSgn();
									for(int p = 0; p < subPaneList.size(); p++){	// サブ画像パネルリストループ
										String ch = (String)tbPane.getTitleAt(p + 1);
										if(pn.equals(ch) == true){		//タブタイトルとサブ画像パネル名が一致した場合
											ds.setSubPaneIndex(p);			// サブ画像パネル配列の添え字を再設定
										}
									}
									dp.subPicList.set(i, ds);
								}
								for(int i = 0; i < subPaneList.size(); i++){
									subPane = (SubPaneler)subPaneList.get(i);
									subPane.spotComp();
								}
								setData();	//　データの上書き
							}
						thisPaint();
						}
					}
				// The main tab is selected afterwards whether or not the deletion was confirmed.
				tbPane.setSelectedIndex(0);
				}
				else{	// 開始ページ以外でのサブ画像削除
					int spb = ds.spotBase[2];
					subPane.subDeleteFromMain(spb);
				}
			}
		}
	}
	/**
	 * Writes the file name of page kb into the selected sub panel, mapping the tab to subPaneList
	 * with cm.tbPage - 1.
	 */
	public void setSubFileName(int kb){
		getDumyPage(kb);
		subPane = (SubPaneler)subPaneList.get((cm.tbPage - 1));
		subPane.fileNameSet(dumyPage.dm.name);
	}
	/**
	 * This check and subSpotExistCheck act on the panel of the selected tab, so cm.tbPage must be
	 * at least 1.
	 */
	public boolean subStartCheck(){
		getData();
		subPane = (SubPaneler)subPaneList.get((cm.tbPage - 1));
		return subPane.getStartSgn();
	}
	public boolean subSpotExistCheck(){
		getData();
		subPane = (SubPaneler)subPaneList.get((cm.tbPage - 1));
		// A negative spotExistCheck result means no spot of the panel is set.
		if(subPane.spotExistCheck() < 0){
			return false;
		}
		return true;
	}

	/**
	 * Lets the user pick a page for the selected main spot. On success, the spot's nextNum and
	 * name are filled from the chosen page before nextPage runs. nextPage then skips its file
	 * selection and, with nextNum at 0 or more, moves to the existing page instead of appending a
	 * new one.
	 */
	public void spotDialogMove(){		//タイトル選択ダイアログからのスポット移動
		int a = -1;
		if(textCheck()&&nullMemoData()&&subDataCheck()){
			int nm = 0;			//選択されたページ番号
			if(stageNameList.size() > 0){
				String str = "主画像スポット " + spotSelNum + " 移動・タイトル選択";
				String[] st = { "スポット移動するタイトルを選択", "して了解を押してください。"};
				selectTitle st1 = new selectTitle(cm,pageList, stageNameList, stageNumList, st,str);
				// A negative stage number means nothing was chosen.
				nm = st1.getStageNum();
				if(nm >= 0){
					getData();
					if(nm == pageNum[0]){
						cntData.sameMainMsg();
					}
					else{
						getDumyPage(nm);
						if(fileExistCheck(dumyPage.dm.name)){
							dp.dm.spot[spotSelNum].nextNum = nm;
							dp.dm.spot[spotSelNum].name = dumyPage.dm.name;
							nextPage(spotSelNum);
						}
						else{
							cntData.fileLoadErr();
							nm = -1;
						}
					}
					repaint();
				}
			}
		}
	}
	public void dispTitleDialog(){		//タイトル選択ダイアログ表示
		// Works only when both the outer tab and the main tab are at 0. Choosing the current page
		// shows a message; any other page is switched to with pageChange.
		if(cm.tbPage == 0 && mainTbPage == 0){
		int nm = 0;			//選択されたページ番号
		String[] st = { "選択するタイトルを選んで", "了解を押してください"};
		selectTitle st1 = new selectTitle(cm, pageList, stageNameList, stageNumList, st, "主画像タイトル選択");
		nm = st1.getStageNum();
		if(nm >= 0){
			tbPane.setSelectedIndex(0);
			if(st1.getStageNum() == pageNum[0]){
				cntData.sameSelMain();
			}
			else{
				pageChange(pageNum[0], st1.getStageNum());
				thisPaint();
			}
		}
	}
	}

	/**
	 * Links the start sub image of the selected tab to a chosen main page by copying that page's
	 * file name into the panel. It needs a sub tab, a start sub image and no spot already set, and
	 * each failed condition shows its own message.
	 */
	public void addMain(){	//サブ画像に主画像を付加
		if(cm.tbPage > 0){
			if(subStartCheck() == true){
				if(subSpotExistCheck() == false){
					int a = -1;
					String[] str = {"主画像貼付するタイトルを","選んで了解を押してください。"};
					selectTitle st = new selectTitle(cm,pageList,stageNameList, stageNumList, str, "主画像貼付選択");
					a = st.getStageNum();
					if(a >= 0){
						if(pageNum[0] == a){
							cntData.sameMainMsg();
							st.setStageNum(-1);
						}
						else{		// 現在の主画像と異なるページが選択された場合
							if(fileExistCheck(st.getStageNum())){
								setSubFileName(st.getStageNum());
							}
						}
					}
				}
				else{
					cntData.addMainSpotExist();
				}
			}
			else{
				cntData.addMainNotStart();
			}
		}
		else{		// サブ画像タブが選択されていない場合
			cntData.addMainNotSub();
		}
	}

	/**
	 * Passes winBTN (0) as the move button signal of the current page data.
	 */
	public void winBtnSgn(){ 	//ウィンドウ移動ボタン選択
		dp.dm.setBtnSgn(winBTN);
	}

/*****************   サブ画像上の主画像関連   **********************/

	public void setMainSpotBtn(int a){				//　主画像のスポットボタンを選択
		spotSelBtn[a].setSelected(true);
	}

	/**
	 * a indexes movPat, the same array used by subSpotMethSet and actMethSet.
	 */
	public void mainSpotMethSet(int a){
		spotCmb.setSelectedItem(movPat[a]);
	}
	public void textMethSet(int a){
		msgPatCmb.setSelectedItem(msgPatDat[a]);
	}
	public void textNameSet(int a){
		fontNameCmb.setSelectedItem(fontName[a]);
	}
	public void textTypeSet(int a){
		fontTypeCmb.setSelectedItem(fontType[a]);
	}
	public void fontSizeSet(int a){
		fontSizeCmb.setSelectedItem(fontSize[a]);
	}

	/**
	 * A negative spotBase[1] means no return page is set.
	 */
	public boolean getRet(){ 					//戻り先が設定されているかチェック
		getData();
		if(dp.dm.spotBase[1] < 0){
			return false;
		}
		return true;
	}


/******************   サブ画像用クラスSubPanelerに値を送る	***************/
	public void subDispToolStart(){ 		// ディスプレイモード初期化
		getSubPane();
		subPane.setDispTool(0);
	}
	public void subDispToolSmall(){ 		// ディスプレイモード縮小
		getSubPane();
		subPane.setDispTool(5);
	}
	public void subDispToolBig(){ 		// ディスプレイモード拡大
		getSubPane();
		subPane.setDispTool(9);
	}
	public void subStartMethSet(int a){
		getSubPane();
		subPane.startMethSet(a);
	}
	public void subFileSet(){				// サブ画像のファイル名選択
		getSubPane();
		subPane.nameBtn.doClick();
	}
	public void subPanelSet(int a){		// サブ画像のタブパネルを選択
		getSubPane();
		subPane.subTbPane.setSelectedIndex(a);
		subPane.setTabFocus();
		thisPaint();
	}
	public void subSetRetTool(){				// サブ画像の戻りツール選択
		getSubPane();
		subPane.setRetTool();
	}
	public void subSpotMethSet(int a){		// サブ画像のスポット移動パターン設定
		getSubPane();
		subPane.spotCmb.setSelectedItem(movPat[a]);
	}
	public void setSubSpotBtn(int a){
		getSubPane();
		subPane.spotSelBtn[a].setSelected(true);
	}
	public void actSubSpotBtn(int a){ 		//サブ画像のメインスポットボタンを切り替え
		getSubPane();
		subPane.setMainSpotBtn(a);
	}

	public void actMethSet(int no){		// サブ画像のリンク移動パターン設定
		getSubPane();
		subPane.toLinkPatCmb.setSelectedItem(movPat[no]);
	}
	public void actPicSet(){		// サブ画像のアイコンダイアログ表示
		getSubPane();
		subPane.iconDialogShow();
	}

/*****************************   メインスポットメニュー用   *****************************/
	public boolean checkSubMainBtn(int a){					//スポットの移動先が設定されているかチェック
		if(getSpotNext(a) >= 0){
			return true;
		}
		return false;
	}
	/**
	 * Moves only when the selected spot already has a destination. mainSpotFileSel, by contrast,
	 * always calls nextPage and so opens file selection for a spot with no file.
	 */
	public void mainSpotMove(){	//選択中のスポットで移動
		if(checkSubMainBtn(spotSelNum)){
			nextPage(spotSelNum);
		}
	}

// 選択中のスポットの移動先ファイル選択
	public void mainSpotFileSel(){
		nextPage(spotSelNum);
	}

/*******************   サブクラス呼び出し  ***************/

	public int getStartCmb(){		//サブ画像のスタート設定を取得
		getSubPane();
		return subPane.getStartCmbInt();
	}
	public boolean getSubMainLink(){	//サブ画像が主画像リンクを持つかを参照
		getSubPane();
		return subPane.getSubMainLink();
	}
	public boolean getSubRet(){	//サブ画像の戻り先が設定されているかを参照
		getSubPane();
		return subPane.getSubRet();
	}
	/**
	 * Tab 0 is the main image, so the panel index is cm.tbPage - 1. Callers need a sub tab
	 * selected, with cm.tbPage of 1 or more.
	 */
	public void getSubPane(){		//選択中タブのSubPanelerを取得
		subPane = (SubPaneler)subPaneList.get((cm.tbPage - 1));
	}

	public boolean getSubStart(){		//サブ画像のスタートボタンがオンかチェック
		getSubPane();
		return subPane.getSubStart();
	}
	public boolean getSubSpotExist(){		//サブ画像のスポットに何か入っているかチェック
		getSubPane();
		if(subPane.spotExistCheck() < 0){
			return false;
		}
		return true;
	}
	public int getSubBtnNum(){		//サブ画像のタブ番号を取得
		getSubPane();
		return subPane.tabPage;
	}

	/**
	 * When subSpotNameCheck returns a main page index of 0 or more, subMainLink changes page;
	 * otherwise the move stays among sub images through nextPageSet. Unlike subSpotMove(int), this
	 * version does not check that the target file exists.
	 */
	public void subSpotMove(){			//サブ画像の選択中スポットで移動
		getSubPane();
		int no = -1;
		int so = subPane.getSubSpotNum();  // 選択中のサブ画像スポット番号
		if(subPane.textCheck()){
			no = subPane.subSpotNameCheck(so);
			if(no >= 0){
				subPane.setSubFirst();
				subMainLink(no, so, subPane);
				thisPaint();
			}
			else{
				subPane.nextPageSet(so);
				thisPaint();
			}
		}
	}

	/**
	 * Acts only when the page has sub images and the selected sub spot has a destination.
	 */
	public void mainMenuSubSpotMove(){//メインのメニューからサブ画像のスポット移動
		if(dp.dm.subMax > 0){
			getSubPane();
			if(subPane.getSubSpotNext() >= 0){
				subSpotMove(subPane.getSubSpotNum());
			}
		}
	}

	public void subSpotMove(int sn){			//サブ画像の指定スポットで移動
		getSubPane();
		int no = -1;
		if(subPane.textCheck()){
			no = subPane.subSpotNameCheck(sn);
			if(no >= 0){
				// If the main page's file is missing, nothing happens and no message is shown.
				if(fileExistCheck(no) == true){
					subPane.setSubFirst();
					subMainLink(no, sn, subPane);
					thisPaint();
				}
			}
			else{
				subPane.nextPageSet(sn);
				thisPaint();
			}
		}
	}
	public Icon getSpotImage(){		// スポットのアイコンを取得
		return spotIcon.getIcon();
	}
	public Icon getSubSpotImage(){		// サブ画像スポットのアイコンを取得
		getSubPane();
		return subPane.getSpotImage();
	}
	public Icon getSubLinkImage(){		// サブ画像リンクのアイコンを取得
		getSubPane();
		return subPane.getLinkImage();
	}

	// spotBase[1]を辿り、開始ページのサブ画像データを取得する
	private subData setSubStart(subData ds1){
		subData ds2 = ds1;
		int no = ds1.spotBase[1];
		// Returns ds1 itself when its spotBase[1] is already negative. Otherwise it returns the
		// last entry of the chain: if ds1 points to subPageList entry 4, whose spotBase[1] is -1,
		// that entry is returned.
		while(no >= 0){
			ds2 = (subData)subPageList.get(no);
			no = ds2.spotBase[1];
		}
		return ds2;
	}
}
