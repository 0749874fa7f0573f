/*
 * Saves the editor's pages, sub-pages, stage lists and map settings as a line-oriented text file,
 * with each integer or string on its own line in a fixed order that a reader must follow exactly.
 * The constructor does all the work: it writes the header and common values, the pageCom records,
 * stage names and numbers, and map data. It then rewrites each page's sub list with setAllSub and
 * resolves links between pages with subLinkCheck, and only after that writes every page with its
 * nested subs, followed by the global sub-page list. The fields dp, ds, dsDumy and loopCnt are
 * shared cursors, so setStartSub and spotComp act on whatever page dp currently holds. Saving also
 * changes the objects passed in (spotBase, spot nextNum, mainClick, sbCom numbers, crv and mode).
 */
package Obronor;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Building an instance writes the file; spotComp is public but depends on dp having been set by
 * subLinkCheck.
 */
class dataWrite{

	stopCheck myCheck = new stopCheck();

	private common cm;

	private pageCom pgCom;
	private mapCom mpCom;
	private mapData mapDat;
	/**
	 * These hold the caller's own lists, not copies, so when setAllSub replaces entries in a
	 * page's subPicList the caller sees the change.
	 */
	private ArrayList pageComList,pageList,subPageList,stageNameList,stageNumList,msgList,subPicList,mapList;
	private msgPack msgPat;

	String ws = "";
	/**
	 * Reused as the size of whichever list is being written at the moment; a count line always
	 * comes before that list's records.
	 */
	int loopCnt=0;

	FileWriter fw;
	BufferedWriter bw;

	pageData dp;
	/**
	 * ds is the sub currently being written; dsDumy is only scratch space for the chain walk in
	 * setStartSub.
	 */
	subData ds,dsDumy;

	/**
	 * Number of spot slots per page and per sub; each spot and chip loop writes exactly this many
	 * entries, and spotComp indexes mainClick rows with the same bound.
	 */
	final int SPTMAX = 3;
	/**
	 * Incremented once by every wsSet call and reset just after the page count is written, so it
	 * then counts the integer lines in the page and sub-page sections.
	 */
	int wChk = 0;

	pageData dumyPage;

	/**
	 * Mode 1 writes a placeholder in the second common slot; any other value writes cm.folder
	 * there. Both variants write twelve lines, so later offsets do not depend on the mode.
	 */
	int mode = 0;
	int subMax;

	/**
	 * FileWriter(String) creates the file named Fnam, or truncates it if it exists, before
	 * anything is written.
	 */
	public dataWrite(common _cm,ArrayList PageComList,ArrayList PageList,ArrayList SubPageList,ArrayList StageNameList,ArrayList StageNumList,mapCom MapCom,int Mode,String Fnam){

		cm = _cm;
		pageComList = PageComList;
		pageList =  PageList;
		subPageList = SubPageList;
		stageNameList = StageNameList;
		stageNumList = StageNumList;
		mpCom = MapCom;
		mode = Mode;

		try {

			fw = new FileWriter(Fnam);
			bw = new BufferedWriter(fw);

			bw.write(wsStr(cm.obronor09Sgn));										//Jalverシグナル

			// 共通シグナル
			bw.write(wsSet(cm.gpx));												//プレビューX座標
			bw.write(wsSet(cm.gpy));												//プレビューY座標
			bw.write(wsSet(cm.gsx));												//プレビュー幅
			bw.write(wsSet(cm.gsy));												//プレビュー高さ

			if(mode == 1){
				bw.write(wsStr("dumy"));												//共通バッチサウンド
				bw.write(wsStr("dumy"));												//共通ファンクションサウンド
				bw.write(wsStr("dumy"));												//共通自動移動サウンド
				bw.write(wsStr("dumy"));												//共通アニメサウンド
				bw.write(wsStr("dumy"));												//共通出現サウンド
				bw.write(wsStr("dumy"));												//共通サウンド動作時のチャンネル
				bw.write(wsStr("dumy"));												//エコー左右の送り比率
				bw.write(wsStr("dumy"));												//エコー遅延
				bw.write(wsStr("dumy"));												//エコー左から
				bw.write(wsStr("dumy"));												//エコー右から
				bw.write(wsStr("dumy"));												//エコー左送り率
				bw.write(wsStr("dumy"));												//エコー右送り率
			}else{
				bw.write(wsStr("dumy"));												//共通バッチサウンド
				bw.write(wsStr(cm.folder));												//フォルダ
				bw.write(wsStr("dumy"));												//共通自動移動サウンド
				bw.write(wsStr("dumy"));												//共通アニメサウンド
				bw.write(wsStr("dumy"));												//共通出現サウンド
				bw.write(wsStr("dumy"));												//共通サウンド動作時のチャンネル
				bw.write(wsStr("dumy"));												//エコー左右の送り比率
				bw.write(wsStr("dumy"));												//エコー遅延
				bw.write(wsStr("dumy"));												//エコー左から
				bw.write(wsStr("dumy"));												//エコー右から
				bw.write(wsStr("dumy"));												//エコー左送り率
				bw.write(wsStr("dumy"));												//エコー右送り率
			}

			//pageComData編集
			loopCnt = pageComList.size();
			// Each pageCom record that follows has five integers: four frame values and self.
			bw.write(wsSet(loopCnt));
			for(int i = 0;i < loopCnt;i++){

				pgCom = (pageCom)pageComList.get(i);

				bw.write(wsSet(pgCom.wx));											//画角X座標
				bw.write(wsSet(pgCom.wy));											//画角Y座標
				bw.write(wsSet(pgCom.wsx));											//画角幅
				bw.write(wsSet(pgCom.wsy));											//画角高さ

				bw.write(wsSet(pgCom.self));										//セルフ

			}

			//ステージ名の書き込み
			loopCnt = stageNameList.size();
			bw.write(wsSet(loopCnt));
			// With zero names only the count line is written.
			if(loopCnt > 0){
				for(int i = 0;i < loopCnt;i++){
					bw.write(wsStr((String)stageNameList.get(i)));
				}
			}

			//ステージNo.の書き込み
			loopCnt = stageNumList.size();
			bw.write(wsSet(loopCnt));
			for(int i = 0;i < loopCnt;i++){
				bw.write(wsStr((String)stageNumList.get(i)));
			}

			// Booleans are stored as 0 for false and -1 for true, the same convention used for
			// pageStart below.
			if(mpCom.mapSgn == false){
				bw.write(wsSet(0));
			}else{
				bw.write(wsSet(-1));
			}
			bw.write(wsSet(mpCom.px));
			bw.write(wsSet(mpCom.py));

			bw.write(wsStr(mpCom.mapName));

			// Each map entry that follows has three integers: mapSgn, px, py.
			loopCnt = mpCom.mapList.size();
			bw.write(wsSet(loopCnt));

			for(int i = 0;i < loopCnt;i++){

				mapDat = (mapData)mpCom.mapList.get(i);

				bw.write(wsSet(mapDat.mapSgn));
				bw.write(wsSet(mapDat.px));
				bw.write(wsSet(mapDat.py));

			}

			// setAllSub and subLinkCheck must run before pages are written, because both the link
			// resolution and the writing loop index dp.subPicList by position after the
			// substitutions.
			setAllSub();
			subLinkCheck();

			loopCnt = pageList.size();

			//ページ数の書き込み
			bw.write(wsSet(loopCnt));

			wChk = 0;
			for(int i = 0;i < loopCnt;i++){

				dp = (pageData)pageList.get(i);

				bw.write(wsSet(dp.dm.pageExistSgn));

				bw.write(wsSet(dp.pgCom.self));
				// The animation flag, sound flag and message count are written first because they
				// decide which optional blocks appear later in this page record.
				if(dp.dm.pageStart)bw.write(wsSet(-1));
				else bw.write(wsSet(0));
				bw.write(wsSet(dp.dm.aniReg[1]));
				bw.write(wsSet(dp.dm.auSgn));
				bw.write(wsSet(dp.dm.msgList.size()));

				bw.write(wsSet(dp.dm.subMax));
				bw.write(wsSet(dp.dm.nextPat));
				bw.write(wsSet(dp.dm.backPat));

				// Fixed -1 lines fill positions the reader expects, so the record keeps its
				// layout.
				bw.write(wsSet(-1));

				bw.write(wsSet(dp.dm.auto));

				bw.write(wsSet(-1));
				bw.write(wsStr(dp.dm.name));

				bw.write(wsSet(dp.dm.getWinX()));
				bw.write(wsSet(dp.dm.getWinY()));
				bw.write(wsSet(dp.dm.getWinSx()));
				bw.write(wsSet(dp.dm.getWinSy()));

				// The curve is stored as a kind code plus a value. Example: mode 0 with crv 0
				// writes 0,0; mode 0 with crv 12 writes 1,12; mode 1 with crv 5 writes 2,5. Any
				// other combination also takes the third branch.
				if((dp.dm.mode == 0) && (dp.dm.crv == 0)){				//ノーマル
					bw.write(wsSet(0));
					bw.write(wsSet(0));
				}else if((dp.dm.mode == 0) && (dp.dm.crv > 0)){			//右カーブ
					bw.write(wsSet(1));
					bw.write(wsSet(dp.dm.crv));
				}else{								//エリプス
					bw.write(wsSet(2));
					bw.write(wsSet(dp.dm.crv));
				}

				// spotBase is changed in place before it is written: index 3 takes startStopX on a
				// start page (and index 1 is forced to -1), otherwise stopX; index 4 always takes
				// stopY. The page object keeps these values.
				if(dp.dm.pageStart){
					dp.dm.spotBase[3] = dp.dm.startStopX;
					dp.dm.spotBase[1] = -1;
				}else{
					dp.dm.spotBase[3] = dp.dm.stopX;
				}
				dp.dm.spotBase[4] = dp.dm.stopY;

				// The page writes its whole spotBase array, whereas each sub writes exactly seven
				// entries.
				for(int K = 0;K < dp.dm.spotBase.length;K++){
					bw.write(wsSet(dp.dm.spotBase[K]));
				}

				for(int rep = 0;rep < SPTMAX;rep++){							//スポットデータの書き込み

					// A spot without a name is stored as unlinked by setting nextNum to -1, and
					// the object keeps that value. Each spot slot writes twelve integers.
					if(dp.dm.spot[rep].name == null){

						dp.dm.spot[rep].nextNum = -1;

					}

					bw.write(wsSet(dp.dm.spot[rep].nextNum));
					bw.write(wsSet(dp.dm.spot[rep].pat));
					bw.write(wsSet(dp.dm.spot[rep].clickSub));

					bw.write(wsSet(dp.dm.spot[rep].getPx()));
					bw.write(wsSet(dp.dm.spot[rep].getPy()));
					bw.write(wsSet(dp.dm.spot[rep].getSx()));
					bw.write(wsSet(dp.dm.spot[rep].getSy()));

					bw.write(wsSet(dp.dm.spot[rep].nextPx));
					bw.write(wsSet(dp.dm.spot[rep].nextPy));
					bw.write(wsSet(dp.dm.spot[rep].disp));

					bw.write(wsSet(dp.dm.spot[rep].spotPat));
					bw.write(wsSet(dp.dm.spot[rep].mark));

				}


				for(int rep = 0;rep < SPTMAX;rep++){							//spotChip

					// A chip slot takes one or two lines: 0 followed by the text when the message
					// is non-empty, otherwise a single -1.
					if((dp.dm.getChipMsg(rep) != null) && (dp.dm.getChipMsg(rep).length() != 0)){
						bw.write(wsSet(0));
						bw.write(wsStr(dp.dm.getChipMsg(rep)));
					}else{
						bw.write(wsSet(-1));
					}

				}

				// The animation block is written only when aniReg[1] is positive: aniReg[2] to
				// aniReg[5], then five -1 placeholders.
				if(dp.dm.aniReg[1] > 0){
					bw.write(wsSet(dp.dm.aniReg[2]));									//アニメーター:ページ
					bw.write(wsSet(dp.dm.aniReg[3]));									//アニメーター:サブ
					bw.write(wsSet(dp.dm.aniReg[4]));									//アニメーター:フレ
					bw.write(wsSet(dp.dm.aniReg[5]));									//アニメーター:タイム

					bw.write(wsSet(-1));													//アニメーター:ページ自動イベント追加
					bw.write(wsSet(-1));													//アニメーター:サブ自動イベント追加
					bw.write(wsSet(-1));													//アニメーター:フレームイベント追加
					bw.write(wsSet(-1));												//連続再生回数
					bw.write(wsSet(-1));												//フレームレート
				}

				if(dp.dm.aniReg[1] > 0){

					// A page writes aniReg[4] animation numbers and then aniReg[3] names; subs
					// write the same two lists in the opposite order.
					for(int rep = 0;rep < dp.dm.aniReg[4];rep++){			//アニメ番号

						bw.write(wsSet(dp.dm.aniNum[rep]));

					}

				}

				if(dp.dm.aniReg[1] > 0){

					for(int rep = 0;rep < dp.dm.aniReg[3];rep++){			//サブネーム

						bw.write(wsStr(dp.dm.aniName[rep]));

					}

				}

				// Sound block: auPat, two -1 placeholders, then the sound name on the following
				// line.
				if(dp.dm.auSgn > 0){
					bw.write(wsSet(dp.dm.auPat));
					bw.write(wsSet(-1));
					bw.write(wsSet(-1));
				}

				if(dp.dm.auSgn > 0){
					bw.write(wsStr(dp.dm.sndName));
				}

				// The headers for all messages are written first and all the bodies follow, so a
				// reader must collect every header before it reads any text.
				if(dp.dm.msgList.size() > 0){
					for(int rep = 0;rep < dp.dm.msgList.size();rep++){

						msgPat = (msgPack)dp.dm.msgList.get(rep);

						// Each header has eleven integers: pX, pY, size, a fixed 0, style, name,
						// pattern and four -1 placeholders.
						bw.write(wsSet(msgPat.pX));
						bw.write(wsSet(msgPat.pY));
						bw.write(wsSet(msgPat.size));
						bw.write(wsSet(0));
						bw.write(wsSet(msgPat.style));
						bw.write(wsSet(msgPat.name));
						bw.write(wsSet(msgPat.pattern));
						bw.write(wsSet(-1));
						bw.write(wsSet(-1));
						bw.write(wsSet(-1));
						bw.write(wsSet(-1));

					}
				}

				if(dp.dm.msgList.size() > 0){
					for(int rep = 0;rep < dp.dm.msgList.size();rep++){

						msgPat = (msgPack)dp.dm.msgList.get(rep);

						// Body elements are written as they are, with no newline added. For
						// {"a\n","b\n",""} this writes 2 followed by the first two elements; for
						// {"a\n","b"} it writes 2, both elements and then a closing "\n".
						if(msgPat.msg[msgPat.msg.length-1].length() == 0){
							bw.write(wsSet(msgPat.msg.length-1));
							for(int rep2 = 0;rep2 < msgPat.msg.length-1;rep2++){				//スポットコメント本体
								bw.write(msgPat.msg[rep2]);
							}
						}else{
							bw.write(wsSet(msgPat.msg.length));
							for(int rep2 = 0;rep2 < msgPat.msg.length;rep2++){				//スポットコメント本体
								bw.write(msgPat.msg[rep2]);
							}
							bw.write("\n");
						}

					}
				}

				// The loop runs dm.subMax times, not subPicList.size(), so that many entries must
				// exist in subPicList.
				subMax = dp.dm.subMax;
				for(int rep = 0;rep < subMax;rep++){

					ds = (subData)dp.subPicList.get(rep);

					// The page index and position are stamped here, and the global sub-page
					// section later writes them from sbCom.
					ds.sbCom.pageNum = i;
					ds.sbCom.selfNum = rep;

					if(ds.pageStart)bw.write(wsSet(-1));
					else bw.write(wsSet(0));

					bw.write(wsSet(ds.subPageNum));
					bw.write(wsStr(ds.name));

					if(ds.subAuto == true){
						bw.write(wsSet(0));
					}else{
						bw.write(wsSet(-1));
					}

					// Only start subs carry a title chip entry, either 0 plus the text or a single
					// -1.
					if(ds.pageStart){
						if((ds.getTitleChipMsg() != null) && (ds.getTitleChipMsg().length() != 0)){
							bw.write(wsSet(0));
							bw.write(wsStr(ds.getTitleChipMsg()));
						}else{
							bw.write(wsSet(-1));
						}
					}

					bw.write(wsSet(ds.getWinX()));
					bw.write(wsSet(ds.getWinY()));
					bw.write(wsSet(ds.getWinSx()));
					bw.write(wsSet(ds.getWinSy()));

					if(ds.pageStart)bw.write(wsSet(ds.startStopX));
					else bw.write(wsSet(ds.stopX));
					bw.write(wsSet(ds.stopY));
					bw.write(wsSet(ds.backX));
					bw.write(wsSet(ds.backY));

					// When mainLink[0] points to a page whose name equals this sub's name, the sub
					// takes that page's curve and mode before they are encoded.
					if(ds.mainLink[0] >= 0){
						dumyPage = (pageData)pageList.get(ds.mainLink[0]);
						if(ds.name.equals(dumyPage.dm.name)){
							ds.crv = dumyPage.dm.crv;
							ds.mode = dumyPage.dm.mode;
						}
					}
					// Same kind and value encoding as the page record, with the ellipse code
					// chosen only when mode is 1.
					if((ds.mode == 0) && (ds.crv == 0)){				//ノーマル:マジョックナンバー
						bw.write(wsSet(0));
						bw.write(wsSet(0));
					}else if((ds.mode == 0) && (ds.crv > 0)){							//右カーブ			//マジョックナンバー
						bw.write(wsSet(1));
						bw.write(wsSet(ds.crv));
					}else if(ds.mode == 1){													//楕円
						bw.write(wsSet(2));
						bw.write(wsSet(ds.crv));
					}

					bw.write(wsStr(ds.paneSgn));
					bw.write(wsSet(ds.subPaneIndex));
					bw.write(wsSet(ds.subIndex));

					bw.write(wsSet(ds.getStartMark()));					//移動マーク
					bw.write(wsSet(ds.getMovPat()));
					bw.write(wsSet(ds.getMovPx()));
					bw.write(wsSet(ds.getMovPy()));
					bw.write(wsSet(ds.getMovSx()));
					bw.write(wsSet(ds.getMovSy()));

					bw.write(wsSet(ds.movWpx));
					bw.write(wsSet(ds.movWpy));
					bw.write(wsSet(ds.movWsx));
					bw.write(wsSet(ds.movWsy));

					bw.write(wsSet(ds.subSelf));

					bw.write(wsSet(ds.nextNum));		//スポットの数字
					bw.write(wsSet(ds.sbCom.linePat));

					bw.write(wsSet(ds.urlSgn));

					bw.write(wsSet(ds.aniReg[1]));							//アニメーション

					bw.write(wsSet(ds.auSgn));
					bw.write(wsSet(ds.mainChg));

					bw.write(wsSet(ds.nextChg));
					bw.write(wsSet(ds.backChg));
					bw.write(wsSet(ds.nextMv));
					bw.write(wsSet(ds.backMv));

					bw.write(wsSet(ds.spotX));
					bw.write(wsSet(ds.spotY));

					bw.write(wsSet(ds.auto));

					bw.write(wsSet(-1));

					// URL block: urlPat, two -1 placeholders, then subURL.
					if(ds.urlSgn > 0){
						bw.write(wsSet(ds.urlPat));
						bw.write(wsSet(-1));
						bw.write(wsSet(-1));
					}

					if(ds.urlSgn > 0){
						bw.write(wsStr(ds.subURL));
					}

					if(ds.aniReg[1] > 0){
						bw.write(wsSet(ds.aniReg[2]));									//アニメーター:ページ
						bw.write(wsSet(ds.aniReg[3]));									//アニメーター:サブ
						bw.write(wsSet(ds.aniReg[4]));									//アニメーター:フレ
						bw.write(wsSet(ds.aniReg[5]));									//アニメーター:タイム

						// In nested subs the first placeholder position carries aniRepeat instead
						// of -1.
						bw.write(wsSet(ds.aniRepeat));
						bw.write(wsSet(-1));
						bw.write(wsSet(-1));											//アニメーター:フレームイベント追加
						bw.write(wsSet(-1));											//連続再生回数
						bw.write(wsSet(-1));										//フレームレート
					}

					if(ds.aniReg[1] > 0){

						for(int rep2 = 0;rep2 < ds.aniReg[3];rep2++){			//サブネーム

							bw.write(wsStr(ds.aniName[rep2]));

						}

					}

					if(ds.aniReg[1] > 0){

						for(int rep2 = 0;rep2 < ds.aniReg[4];rep2++){			//アニメ番号

							bw.write(wsSet(ds.aniNum[rep2]));

						}

					}

					// A nested sub writes auRepeat, auPat and -1, which is a different order from
					// the page and global sub-page sound blocks.
					if(ds.auSgn > 0){
						bw.write(wsSet(ds.auRepeat));											//サウンドリピート
						bw.write(wsSet(ds.auPat));
						bw.write(wsSet(-1));
					}

					if(ds.auSgn > 0){
						bw.write(wsStr(ds.sndName));
					}

					// mainLink and spotBase are each written as exactly seven entries.
					for(int rep2 = 0;rep2 < 7;rep2++){						//つなぎ主目次

						bw.write(wsSet(ds.mainLink[rep2]));

					}

					if(ds.pageStart){
						ds.spotBase[3] = ds.startStopX;
						ds.spotBase[1] = -1;
					}else{
						ds.spotBase[3] = ds.stopX;
					}
					ds.spotBase[4] = ds.stopY;
					for(int K = 0;K < 7;K++){
						bw.write(wsSet(ds.spotBase[K]));
					}

					for(int rp = 0;rp < SPTMAX;rp++){							//スポットデータの書き込み

						if(ds.spot[rp].name == null){

							ds.spot[rp].nextNum = -1;

						}

						bw.write(wsSet(ds.spot[rp].nextNum));
						bw.write(wsSet(ds.spot[rp].pat));
						bw.write(wsSet(ds.spot[rp].clickSub));

						bw.write(wsSet(ds.spot[rp].getPx()));
						bw.write(wsSet(ds.spot[rp].getPy()));
						bw.write(wsSet(ds.spot[rp].getSx()));
						bw.write(wsSet(ds.spot[rp].getSy()));

						bw.write(wsSet(ds.spot[rp].nextPx));
						bw.write(wsSet(ds.spot[rp].nextPy));
						bw.write(wsSet(ds.spot[rp].disp));

						bw.write(wsSet(ds.spot[rp].spotPat));
						bw.write(wsSet(ds.spot[rp].mark));

					}


					for(int rp = 0;rp < SPTMAX;rp++){							//spotChip

						if((ds.getChipMsg(rp) != null) && (ds.getChipMsg(rp).length() != 0)){
							bw.write(wsSet(0));
							bw.write(wsStr(ds.getChipMsg(rp)));
						}else{
							bw.write(wsSet(-1));
						}

					}


					// For start subs, column 2 of each mainClick row is reset to -1 before
					// writing, which clears the back-link that spotComp may have set. Every column
					// is written, using row 0's length, followed by 0 plus the spot name only when
					// columns 0 and 1 are non-negative and the name is non-empty; otherwise -1.
					if(ds.pageStart){
						for(int rp = 0;rp < 3;rp++){											//リンク先スポットの主目次ページ数

							ds.mainClick[rp][2] = -1;

							for(int c = 0;c < ds.mainClick[0].length;c++){
								bw.write(wsSet(ds.mainClick[rp][c]));
							}

							if((ds.mainClick[rp][0] >= 0) && (ds.mainClick[rp][1] >= 0) && (ds.mainSpotName[rp] != null)){
								if(ds.mainSpotName[rp].length() != 0){
									bw.write(wsSet(0));
									bw.write(wsStr(ds.mainSpotName[rp]));
								}else{
									bw.write(wsSet(-1));
								}
							}else{
								bw.write(wsSet(-1));
							}

						}
					}

				}

			}

			loopCnt = subPageList.size();

			// The global list is written after every page, so any sbCom numbers stamped during the
			// page pass are already in place.
			bw.write(wsSet(subPageList.size()));
			for(int rep = 0;rep < loopCnt;rep++){

				ds = (subData)subPageList.get(rep);

				// A negative pageExistSgn is written as -1 and any other value as 0.
				if(ds.pageExistSgn < 0) bw.write(wsSet(-1));
				else bw.write(wsSet(0));

				bw.write(wsSet(ds.sbCom.pageNum));
				bw.write(wsSet(ds.sbCom.selfNum));

				if(ds.pageStart) bw.write(wsSet(-1));
				else bw.write(wsSet(0));

				bw.write(wsSet(ds.subPageNum));
				bw.write(wsSet(ds.aniReg[1]));
				bw.write(wsSet(ds.auSgn));
				// Two fixed zeros fill these positions.
				bw.write(wsSet(0));
				bw.write(wsSet(0));

				bw.write(wsSet(ds.nextMv));
				bw.write(wsSet(ds.backMv));

				bw.write(wsSet(ds.sbCom.linePat));

				bw.write(wsSet(ds.auto));
				bw.write(wsSet(-1));

				bw.write(wsStr(ds.name));

				if(ds.subAuto == true){
					bw.write(wsSet(0));
				}else{
					bw.write(wsSet(-1));
				}

				if(ds.pageStart){
					if((ds.getTitleChipMsg() != null) && (ds.getTitleChipMsg().length() != 0)){
						bw.write(wsSet(0));
						bw.write(wsStr(ds.getTitleChipMsg()));
					}else{
						bw.write(wsSet(-1));
					}
				}

				bw.write(wsSet(ds.getWinX()));
				bw.write(wsSet(ds.getWinY()));
				bw.write(wsSet(ds.getWinSx()));
				bw.write(wsSet(ds.getWinSy()));

				// Same curve encoding as the page record, with the last branch taking every
				// remaining case.
				if((ds.mode == 0) && (ds.crv == 0)){				//ノーマル:マジョックナンバー
					bw.write(wsSet(0));
					bw.write(wsSet(0));
				}else if((ds.mode == 0) && (ds.crv > 0)){					//右カーブ				//マジョックナンバー
					bw.write(wsSet(1));
					bw.write(wsSet(ds.crv));
				}else{
					bw.write(wsSet(2));
					bw.write(wsSet(ds.crv));
				}

				bw.write(wsStr(ds.paneSgn));
				bw.write(wsSet(ds.subPaneIndex));
				bw.write(wsSet(ds.subIndex));

				// Same in-place spotBase adjustment as in the page and nested-sub records.
				if(ds.pageStart){
					ds.spotBase[3] = ds.startStopX;
					ds.spotBase[1] = -1;
				}else{
					ds.spotBase[3] = ds.stopX;
				}
				ds.spotBase[4] = ds.stopY;
				for(int K = 0;K < 7;K++){
					bw.write(wsSet(ds.spotBase[K]));
				}

				for(int rp = 0;rp < SPTMAX;rp++){							//スポットデータの書き込み

					if(ds.spot[rp].name == null){

						ds.spot[rp].nextNum = -1;

					}

					bw.write(wsSet(ds.spot[rp].nextNum));
					bw.write(wsSet(ds.spot[rp].pat));
					bw.write(wsSet(ds.spot[rp].clickSub));

					bw.write(wsSet(ds.spot[rp].getPx()));
					bw.write(wsSet(ds.spot[rp].getPy()));
					bw.write(wsSet(ds.spot[rp].getSx()));
					bw.write(wsSet(ds.spot[rp].getSy()));

					bw.write(wsSet(ds.spot[rp].nextPx));
					bw.write(wsSet(ds.spot[rp].nextPy));
					bw.write(wsSet(ds.spot[rp].disp));

					bw.write(wsSet(ds.spot[rp].spotPat));
					bw.write(wsSet(ds.spot[rp].mark));

				}


				for(int rp = 0;rp < SPTMAX;rp++){							//spotChip

					if((ds.getChipMsg(rp) != null) && (ds.getChipMsg(rp).length() != 0)){
						bw.write(wsSet(0));
						bw.write(wsStr(ds.getChipMsg(rp)));
					}else{
						bw.write(wsSet(-1));
					}

				}


				if(ds.pageStart){
					for(int rp = 0;rp < 3;rp++){											//リンク先スポットの主目次ページ数

						ds.mainClick[rp][2] = -1;

						for(int c = 0;c < ds.mainClick[0].length;c++){
							bw.write(wsSet(ds.mainClick[rp][c]));
						}

						if((ds.mainClick[rp][0] >= 0) && (ds.mainClick[rp][1] >= 0) && (ds.mainSpotName[rp] != null)){
							if(ds.mainSpotName[rp].length() != 0){
								bw.write(wsSet(0));
								bw.write(wsStr(ds.mainSpotName[rp]));
							}else{
								bw.write(wsSet(-1));
							}
						}else{
							bw.write(wsSet(-1));
						}

					}
				}

				// In this section animation and sound come after the spots, chips and mainClick
				// rows, whereas nested subs write them before mainLink.
				if(ds.aniReg[1] > 0){
					bw.write(wsSet(ds.aniReg[2]));									//アニメーター:ページ
					bw.write(wsSet(ds.aniReg[3]));									//アニメーター:サブ
					bw.write(wsSet(ds.aniReg[4]));									//アニメーター:フレ
					bw.write(wsSet(ds.aniReg[5]));									//アニメーター:タイム

					bw.write(wsSet(-1));												//アニメーター:ページ自動イベント追加
					bw.write(wsSet(-1));												//アニメーター:サブ自動イベント追加
					bw.write(wsSet(-1));												//アニメーター:フレームイベント追加
					bw.write(wsSet(-1));											//連続再生回数
					bw.write(wsSet(-1));										//フレームレート
				}

				if(ds.aniReg[1] > 0){

					for(int rp = 0;rp < ds.aniReg[3];rp++){			//サブネーム

						bw.write(wsStr(ds.aniName[rp]));

					}

				}

				if(ds.aniReg[1] > 0){

					for(int rp = 0;rp < ds.aniReg[4];rp++){			//アニメ番号

						bw.write(wsSet(ds.aniNum[rp]));

					}

				}

				if(ds.auSgn > 0){
					bw.write(wsSet(ds.auPat));
					bw.write(wsSet(-1));
					bw.write(wsSet(-1));
				}

				if(ds.auSgn > 0){
					bw.write(wsStr(ds.sndName));
				}

			}

			// Flushing sends the buffered lines to the file; the close in finally also releases
			// the underlying FileWriter.
			bw.flush();

		} catch (IOException ex) {
			// The stack trace is printed and a warning dialog with no parent window is shown; the
			// file may be left partly written.
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "\u30d5\u30a1\u30a4\u30eb\u306e\u66f8\u304d\u8fbc\u307f\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002","ERROR",JOptionPane.WARNING_MESSAGE);
		} finally {
			// ファイルを開けなかった場合 bw は null
			if(bw != null){
				// Errors from close are ignored.
				try{ bw.close();}catch(IOException e2){}
			}
		}

	}

	/**
	 * Adds a line break; because of string concatenation, a null source is written as the line
	 * "null".
	 */
	private String wsStr(String src){
		return src + "\n";
	}

	/**
	 * Writes the integer in decimal on its own line, for example -1 becomes "-1\n", and counts the
	 * call in wChk.
	 */
	private String wsSet(int src){
		wChk++;
		return Integer.toString(src) + "\n";
	}

	/**
	 * For every page, replaces each subPicList entry with the sub at the end of its spotBase[1]
	 * chain.
	 */
	private void setAllSub(){

		for(int i = 0;i < pageList.size();i++){

			dp = (pageData)pageList.get(i);

			for(int rep = 0;rep < dp.subPicList.size();rep++){

				setStartSub(rep);

			}

		}

	}

	/**
	 * Starting from the entry at curPos, follows spotBase[1] as an index into subPageList until it
	 * finds a negative value. Example: if the entry's spotBase[1] is 4 and subPageList[4] has -1
	 * there, the slot is replaced by subPageList[4]. The chain must end at a negative value, and
	 * dp must already hold the page.
	 */
	private void setStartSub(int curPos){

		int count = 0;

		dsDumy = (subData)dp.subPicList.get(curPos);

		while(dsDumy.spotBase[1] >= 0){
			dsDumy = (subData)subPageList.get(dsDumy.spotBase[1]);
		}

		dp.subPicList.set(curPos,dsDumy);

	}

	/**
	 * Sets dp to each page in turn, then runs spotComp on every sub position of that page.
	 */
	private void subLinkCheck(){

		for(int i = 0;i < pageList.size();i++){

			dp = (pageData)pageList.get(i);

			for(int rep = 0;rep < dp.subPicList.size();rep++){

				spotComp(rep);

			}

		}

	}

	/**
	 * Two passes per spot slot. The forward pass uses the page's own spot nextNum to choose a
	 * target page and looks for the sub whose name equals mainSpotName. If found, it stores that
	 * index in column 1 and its own position in the target's column 2; if not, resetMdat clears
	 * the slot. The backward pass runs only when pageSgn is false: on the page at spotBase[1] it
	 * looks for subs that name this sub and updates both indices, clearing column 2 when none is
	 * found.
	 */
	public void spotComp(int curPos){

		subData sub = (subData)dp.subPicList.get(curPos);

		//同一ページ内のリンク先確認

		for(int rep = 0;rep < SPTMAX;rep++){		//curPos→nextNum


			//主目次へのリンク照合
			if((sub.mainClick[rep][0] >= 0) && (dp.dm.spot[rep].nextNum >= 0) && (sub.mainClick[rep][1] >= 0)){
				pageData dummy = (pageData)pageList.get(dp.dm.spot[rep].nextNum);	//リンク先ページ

				boolean onSgn = false;

				for(int clCount = 0;clCount < dummy.subPicList.size();clCount++){

					subData subDummy = (subData)dummy.subPicList.get(clCount);
					// If several subs share the name, the last match wins; mainSpotName[rep] must
					// not be null when this branch is reached.
					if(sub.mainSpotName[rep].equals(subDummy.name)){
						onSgn = true;
						sub.mainClick[rep][1] = clCount;
						subDummy.mainClick[rep][2] = curPos;
					}

				}
				if(onSgn == false){
					sub.resetMdat(rep);
				}
			}

		}

		// Back-links are checked only on pages for which pageSgn returns false.
		if(dp.dm.pageSgn() == false){

			for(int rep = 0;rep < SPTMAX;rep++){

				if(sub.mainClick[rep][2] >= 0){				//サブへのリンクがあれば(sub[curPos]→(subId)dm→(main)curPos)

					pageData dummy = (pageData)pageList.get(dp.dm.spotBase[1]);

					boolean onSgn = false;

					for(int clCount = 0;clCount < dummy.subPicList.size();clCount++){

						subData subDummy = (subData)dummy.subPicList.get(clCount);

						if((subDummy.mainClick[rep][0] >= 0) && (subDummy.mainClick[rep][1] >= 0)){

							if(sub.name.equals(subDummy.mainSpotName[rep])){

								onSgn = true;
								subDummy.mainClick[rep][1] = curPos;
								sub.mainClick[rep][2] = clCount;

							}

						}

					}
					if(onSgn == false){
						sub.mainClick[rep][2] = -1;
					}
				}

			}

		}

	}
}
