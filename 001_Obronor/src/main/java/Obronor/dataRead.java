/*
 * Loads a saved project from the text file named by cm.saveName into the lists and map object
 * passed to the constructor, and reports failure through a flag that getError returns. The file
 * holds one value per line. Its first line is a signature that selects format version 70, 80 or
 * 90, and the version decides which optional lines exist. After it come the screen globals,
 * page-common records, stage names and numbers, and map settings, then the pages with their
 * embedded subs, then the back pages. Counts and flags read earlier decide how many lines later
 * blocks take, so reading must follow the written order exactly. Every number goes through wsSet,
 * which turns the first bad or missing line into a dialog and the error flag, then yields -100.
 * When reading ends, subs that name a back-page slot take over that slot, and every spot copies
 * its target's name.
 */
package Obronor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Does all its work in the constructor, so a caller builds it with the target collections and then
 * checks getError; most read failures are reported by flag and dialog rather than by exception.
 */
class dataRead {




	stopCheck myCheck = new stopCheck();




	// == メンバ変数 ==============
	private common cm;
	/**  ページ共通 */
	private ArrayList pageComList; // Object pageCom
	/**
	 * Page-common record being built in the first section, and later the one a page looks up by
	 * index.
	 */
	private pageCom pgCom;
	private mapCom mpCom;
	private ArrayList pageList;
	/**
	 * Back pages by slot; after reading, any slot named by an embedded sub's nextNum is
	 * overwritten with that sub.
	 */
	private ArrayList subPageList;
	/**
	 * Stage names in file order; the map loop names its i-th entry from item i, so the file must
	 * hold at least as many names as map entries.
	 */
	private ArrayList stageNameList;
	/**
	 * Stage numbers, kept as decimal strings rather than Integers.
	 */
	private ArrayList stageNumList;
	private ArrayList msgList;
	private ArrayList subPicList; //sub
	private ArrayList mapList;

	/**
	 * Message pack being filled, fetched from the page's msgList by index.
	 */
	private msgPack msgPat; //メッセージパターン

	/**
	 * Only endSet uses this field; the constructor declares a local ws that hides it.
	 */
	String ws = "";
	/**
	 * Count read at the head of each section, reused by each loop in turn.
	 */
	int loopCnt = 0;

//------
	FileReader fr;
	/**
	 * A field so that wsSet can close it when a line is missing.
	 */
	BufferedReader br;

	pageData dp; // pageDataクラス
	subData ds; //subDataクラス

	int subMax; //サブページ最大数
	int subPageCount = 0; //サブページカウント
	/**
	 * Scratch values; work0 to work3 hold a page's animation, audio, message and sub counts until
	 * all four are read.
	 */
	int work0, work1, work2, work3; //ワーク
	/**
	 * Spots per page and per sub; each spot takes eleven lines.
	 */
	final int SPTMAX = 3; //スポットの数
	int pgNum = 0; //pageNo
	/**
	 * Page index and subCom index that tie a back page to a sub of a root page.
	 */
	int dpDumyNum = 0; //復元用ダミー番号
	int sbDumyNum = 0; //復元用ダミー番号
	subCom sbComDumy; //subComオブジェクト
	pageData dpDumy; //pageDataオブジェクト
	subData subDumy; //subDataオブジェクト
//----------

	boolean errorFlag = false; //読み込みエラーフラグ

	// -- for Version check ---
	/** バージョン */
	int version = 90;
	/**
	 * Existence flag of the current page or back page: read from the file in version 90, 0
	 * otherwise.
	 */
	int work = -1;
	String[] check = {
		"check01",
		"check02",
		"check03",
		"check04",
		"check05",
		"check06",
		"check07",
		"check08"
	};
	
	/** チェック用フラグ */
	int testFlag = -100;
	
	// ==--==============
	//コンストラクタ
	public dataRead(common cm, ArrayList pageComList, ArrayList pageList, ArrayList subPageList, ArrayList stageNameList, ArrayList stageNumList, mapCom mpCom){

		// The lists are filled in place, so the caller sees the result through its own references;
		// pageList and subPageList must start empty, because later set(i, ...) calls expect item i
		// at index i.
		this.cm = cm;
		this.pageComList = pageComList;
		this.pageList = pageList;
		this.subPageList = subPageList;
		this.stageNameList = stageNameList;
		this.stageNumList = stageNumList;
		this.mpCom = mpCom;

		//読み込み行
		String ws;

		try{

			// A missing file throws FileNotFoundException, an IOException, before br is assigned,
			// which is why the finally block checks br for null.
			fr = new FileReader(this.cm.saveName);
			br = new BufferedReader(fr);



			// - バージョン確認 ------
			String checkStr = br.readLine();

			// wsStr returns its argument unchanged, so an empty file leaves null here and takes
			// the first branch.
			checkStr = wsStr(checkStr);
			if(checkStr == null){
				errorFlag = true;
				notSameData();
				version = -1;
			} else if(checkStr.length() == 0){
				errorFlag = true;
				notSameData();
				version = -1;
			} else if(checkStr.equals(this.cm.obronorSgn)){
				version = 70;
			} else if(checkStr.equals(this.cm.obronor08Sgn)){
				version = 80;
			} else if(checkStr.equals(this.cm.obronor09Sgn)){
				version = 90;
			} else {
				version = -1;
				errorFlag = true;
				notSameData();
			}//if

			// On a bad signature nothing more is read, but pageEmpty is still applied to the lists
			// after this if.
			if(version <= 0 ){
				//何もしない
			} else {





				// --画面グローバル ----------------------
				ws = br.readLine();
				// Four screen globals, one integer line each.
				this.cm.gpx = wsSet(ws);

				ws = br.readLine();
				this.cm.gpy = wsSet(ws);

				ws = br.readLine();
				this.cm.gsx = wsSet(ws);

				ws = br.readLine();
				this.cm.gsy = wsSet(ws);


				//gmask
				ws = br.readLine();
				// The gmask line is read and discarded.
				wsStr(ws);

				//名前
				String strName = br.readLine();
				strName = wsStr(strName); //値セット
				cm.setFolderName(strName);


				// Version 70 stores 2 folder lines after the name; later versions store 10, so with the
				// gmask and name lines they make the 12 lines dataWrite writes. Every one is read and
				// discarded only to move past it, and only version 70 clears the folder fields.
				if(version == 70){
					//フォルダ
					ws = br.readLine();
					wsStr(ws);

					ws = br.readLine();
					wsStr(ws);


					this.cm.htmlFolder = "";
					this.cm.JalvamFolder = "";
					this.cm.viewSaveFolder = "";
					this.cm.viewJamJar = "";

				} else {

					ws = br.readLine();
					wsStr(ws);

					ws = br.readLine();
					wsStr(ws);

					ws = br.readLine();
					wsStr(ws);

					//自HTMLフォルダー
					ws = br.readLine();
					wsStr(ws);

					ws = br.readLine();
					wsStr(ws);

					ws = br.readLine();
					wsStr(ws);

					//jalvamJar
					ws = br.readLine();
					wsStr(ws);

					ws = br.readLine();
					wsStr(ws);

					//appleTalkSgn
					ws = br.readLine();
					wsStr(ws);

					ws = br.readLine();
					wsStr(ws);



				}//if(version == 70){

				// -- pageComList ------------

				ws = br.readLine();
				// Count of page-common records, each five lines; pages refer to them later by
				// index.
				loopCnt = wsSet(ws);

				for(int i = 0; i < loopCnt ; i++){

					pgCom = new pageCom(cm);
					//x座標
					ws = br.readLine();
					pgCom.wx = wsSet(ws);

					//y座標
					ws = br.readLine();
					pgCom.wy = wsSet(ws);

					//幅x
					ws = br.readLine();
					pgCom.wsx = wsSet(ws);

					//幅y
					ws = br.readLine();
					pgCom.wsy = wsSet(ws);

					//self
					ws = br.readLine();
					pgCom.self = wsSet(ws);
					// A new object is made per record, so every list entry is distinct.
					pageComList.add(pgCom);

				}//for


				// -- stage name -------------

				ws = br.readLine();
				loopCnt = wsSet(ws);
				if(loopCnt > 0){
					for(int i = 0; i < loopCnt; i++){
						ws = br.readLine();
						ws = wsStr(ws);
						this.stageNameList.add(ws);
					}//for
				}//if




				// -- stageNum -------------

				ws = br.readLine();
				loopCnt = wsSet(ws);
				for (int i = 0; i < loopCnt; i++){
					ws = br.readLine();
					int work = wsSet(ws);
					// This local work hides the field of the same name; the value is stored as
					// text, so 5 becomes "5".
					this.stageNumList.add(Integer.toString(work));
				}//for




				// -- mpCom --------------

				ws = br.readLine();
				work0 = wsSet(ws);
				// Any nonzero value turns the map on, so -1 and 1 both give true.
				if(work0 == 0){
					this.mpCom.mapSgn = false;
				} else {
					this.mpCom.mapSgn = true;
				}//if(work0 == 0){

				//px
				ws = br.readLine();
				this.mpCom.px = wsSet(ws);
				//py
				ws = br.readLine();
				this.mpCom.py = wsSet(ws);


				//マップ名称
				ws = br.readLine();
				ws = wsStr(ws);
				this.mpCom.mapName = ws;



				// --マップ  -----------------------------------------

				ws = br.readLine();
				loopCnt = wsSet(ws);

				for(int i = 0; i < loopCnt; i++){

					// Entry i takes its name from stage name i read above.
					this.mpCom.mpDat = new mapData((String)this.stageNameList.get(i));

					//サインON/OFF
					ws = br.readLine();
					this.mpCom.mpDat.mapSgn = wsSet(ws);

					//x
					ws = br.readLine();
					this.mpCom.mpDat.px = wsSet(ws);

					//y
					ws = br.readLine();
					this.mpCom.mpDat.py = wsSet(ws);

					//オブジェクトをListに追加
					this.mpCom.mapList.add(this.mpCom.mpDat);

				}//for




				// -- document----------------------
				//データ数を読み込み
				ws = br.readLine();
				// Number of pages; each page record is followed at once by its subs' records.
				loopCnt = wsSet(ws);
		//document(pageData)の数分だけ繰り返し
				for(int i = 0; i < loopCnt; i++){

					//存在フラグ（Ver９から）
					if(version == 90){
						// Only version 90 files carry this line; older files get 0 so that every
						// later line keeps its position.
						ws = br.readLine();
						work = wsSet(ws);
						//readLineすると次の行に読みに行くので注意
					} else {
						work = 0;
					}//if(version == 90){

					//ページ共通から参照
					ws = br.readLine();
					pgNum = wsSet(ws);

					// pgNum indexes pageComList, so it must be below the page-common count read
					// earlier.
					pgCom = (pageCom)this.pageComList.get(pgNum);

					//pageDataオブジェクトを生成
					dp = new pageData(this.cm, pgCom);


					//存在フラグセット
					dp.dm.pageExistSgn = work;

					//ページスタートフラグセット
					ws = br.readLine();
					work0 = wsSet(ws);
					// -1 marks a start page; any other value, 0 or 1 included, means not a start.
					if(work0 == -1){
						dp.dm.pageStart = true;
					} else {
						dp.dm.pageStart = false;
					}

					//アニメフラグセット
					ws = br.readLine();
					// The four counts are read into work0 to work3 first and stored together
					// below; aniReg[1], auSgn and msgSgn later decide whether their optional
					// blocks appear.
					work0 = wsSet(ws);

					//オーディオフラグセット
					ws = br.readLine();
					work1 = wsSet(ws);

					//ﾒｯｾｰｼﾞﾌﾗｸﾞｾｯﾄ
					ws = br.readLine();
					work2 = wsSet(ws);

					//submax
					ws = br.readLine();
					work3 = wsSet(ws);

					//配列セット
					dp.dm.aniReg[1] = work0;
					dp.dm.auSgn = work1;
					dp.dm.msgSgn = work2;
					dp.dm.subMax = work3;

					//次パターン記憶
					ws = br.readLine();
					dp.dm.nextPat = wsSet(ws);

					//戻りパターン記憶
					ws = br.readLine();
					dp.dm.backPat = wsSet(ws);

					//ライン
					ws = br.readLine();
					dp.dm.linePat = wsSet(ws);

					//オートラン
					ws = br.readLine();
					dp.dm.auto = wsSet(ws);

					//pageNumを捨てる
					ws = br.readLine();
					// The stored page number is read and dropped; selfPage takes the loop index
					// instead.
					wsSet(ws);



		/** サブページのオブジェクト作成 */

					if(work3 > 0){

						dp.subMax = work3;

						/** subCom,subDatオブジェクトを作成 */
						for(int i2 = 0; i2 < work3; i2++){

							// One subCom and one subData are made per sub in step, so index i2 in
							// subComList and subPicList refers to the same sub; their fields are
							// filled later in this loop.
							dp.sbCom = new subCom();
							dp.subComList.add(dp.sbCom);
							dp.ds = new subData(this.cm, pgCom, dp.sbCom);
							dp.subPicList.add(dp.ds);
						}//for
					}//if(subMax > 0){


					//ブランチ参照番号にセルフ番号をセット
					dp.dm.selfPage = i;

					// Added before the rest of its fields are read, so the page sits at index i,
					// which the set(i, dp) calls rely on.
					this.pageList.add(dp);



					//以下はデータをセット
					//名称セット
					ws = br.readLine();
					ws = wsStr(ws);
					// dataWrite writes a page with no picture as the text "null".
					dp.dm.name = "null".equals(ws) ? null : ws;

					//wx
					ws = br.readLine();
					// Window position and size go through setters rather than plain fields.
					dp.dm.setWinX(wsSet(ws));

					//wy
					ws = br.readLine();
					dp.dm.setWinY(wsSet(ws));

					//wsx
					ws = br.readLine();
					dp.dm.setWinSx(wsSet(ws));

					//wsy
					ws = br.readLine();
					dp.dm.setWinSy(wsSet(ws));

					//mode
					ws = br.readLine();
					dp.dm.mode = wsSet(ws);
					// Stored modes shift down by one: 1 becomes 0, 2 becomes 1, and other values
					// such as 0 are kept, so stored 0 and 1 both load as 0.
					if(dp.dm.mode == 1){
						dp.dm.mode = 0;
					} else if(dp.dm.mode == 2){
						dp.dm.mode = 1;
					}//if

					//crv
					ws = br.readLine();
					dp.dm.crv = wsSet(ws);


					//startNo
					if(dp.dm.pageStart){
						dp.dm.spotBase[1] = -1;
					}//if



					// Seven spotBase values; indexes 3 and 4 become the stop point below, and on
					// start pages index 1 is forced to -1 after reading.
					for(int i2 = 0; i2 < 7; i2++){

						//SpotBase bx
						ws = br.readLine();
						dp.dm.spotBase[i2] = wsSet(ws);

					}//for



					//startX
					if(dp.dm.pageStart){
						dp.dm.spotBase[1] = -1;
						dp.dm.startStopX = dp.dm.spotBase[3];
					}//if


					// The stop point comes from spotBase[3] and spotBase[4], e.g. 120 and 40 give
					// stopX 120 and stopY 40.
					dp.dm.stopX = dp.dm.spotBase[3];
					dp.dm.stopY = dp.dm.spotBase[4];


					// Each spot reads eleven lines in fixed order; setSpotMark runs after pat is
					// read and before clickSub.
					for(int i2 = 0; i2< SPTMAX; i2++){

						//次ページ参照取得用番号
						ws = br.readLine();
						dp.dm.spot[i2].nextNum = wsSet(ws);

						//クリックＯＫ
						ws = br.readLine();
						dp.dm.spot[i2].pat = wsSet(ws);

						//マーク設定
						dp.dm.setSpotMark(i2);


						//サブ参照番号
						ws = br.readLine();
						dp.dm.spot[i2].clickSub = wsSet(ws);

						//px
						ws = br.readLine();
						dp.dm.spot[i2].setPx(wsSet(ws));

						//py
						ws = br.readLine();
						dp.dm.spot[i2].setPy(wsSet(ws));

						//sx
						ws = br.readLine();
						dp.dm.spot[i2].setSx(wsSet(ws));

						//sy
						ws = br.readLine();
						dp.dm.spot[i2].setSy(wsSet(ws));

						//タテ位置
						ws = br.readLine();
						dp.dm.spot[i2].nextPx = wsSet(ws);

						//ヨコ位置
						ws = br.readLine();
						dp.dm.spot[i2].nextPy = wsSet(ws);

						//強制表示
						ws = br.readLine();
						dp.dm.spot[i2].disp = wsSet(ws);

						//画像
						ws = br.readLine();
						dp.dm.spot[i2].spotPat = wsSet(ws);

						//マーク
						ws = br.readLine();
						dp.dm.spot[i2].mark = wsSet(ws);

						//スポットID設定
						if(dp.dm.spot[i2].nextNum >= 0){
							// A spot counts as active only when it points to a page, i.e. nextNum
							// is 0 or more; -1 leaves it off.
							dp.dm.setSpotSgn(i2, true);
						}//if

					}//for


					// Each of the three chip messages starts with a flag line, and only a flag of
					// 0 is followed by a text line, so this block spans 3 to 6 lines.
					for(int i2 = 0; i2 < 3; i2++){

						//jalverメッセージフラグ
						ws = br.readLine();
						work0 = wsSet(ws);
						if(work0 == 0){

							//メッセージ文
							ws = br.readLine();
							// The raw line is passed; wsStr would return the same string.
							dp.dm.setChipMsg(i2, ws);

						} else {

							dp.dm.setChipMsg(i2, null);

						}//if(work0 == 0){


					}//for




					// With animation on, four registers follow, then five values that are read and
					// dropped.
					if(dp.dm.aniReg[1] > 0){

						//aniReg02
						ws = br.readLine();
						dp.dm.aniReg[2] = wsSet(ws);

						//aniReg03
						ws = br.readLine();
						dp.dm.aniReg[3] = wsSet(ws);

						//aniReg04
						ws = br.readLine();
						dp.dm.aniReg[4] = wsSet(ws);

						//aniReg05
						ws = br.readLine();
						dp.dm.aniReg[5] = wsSet(ws);

						//aniWaitPoint
						ws = br.readLine();
						// This local work hides the field; the values are only read to move past
						// them.
						int work = wsSet(ws);

						//捨てる
						ws = br.readLine();
						work = wsSet(ws);
						ws = br.readLine();
						work = wsSet(ws);
						ws = br.readLine();
						work = wsSet(ws);
						ws = br.readLine();
						work = wsSet(ws);



					}//if



					//aniNum
					if(dp.dm.aniReg[1] > 0){

						// aniReg[4] sizes the number list and aniReg[3] the name list; pages store
						// the numbers first, while subs and back pages store the names first.
						dp.dm.aniNum = new int [dp.dm.aniReg[4]];
						for(int i2 = 0; i2 < dp.dm.aniReg[4]; i2++){
							ws = br.readLine();
							dp.dm.aniNum[i2] = wsSet(ws);
						}//for

					}//if(dp.dm.aniReg[1] > 0){


					//aniName
					if(dp.dm.aniReg[1] > 0){

						dp.dm.aniName = new String[dp.dm.aniReg[3]];
						for(int i2 = 0; i2 < dp.dm.aniReg[3]; i2++){
							ws = br.readLine();
							dp.dm.aniName[i2] = wsStr(ws);
						}//for

					}//if(dp.dm.aniReg[1] > 0){


					// Audio takes auPat and two dropped counts here, then the sound name in a
					// separate check on the same flag.
					if(dp.dm.auSgn > 0){

						//発行pattern
						ws = br.readLine();
						dp.dm.auPat = wsSet(ws);

						//発行回数
						ws = br.readLine();
						wsSet(ws);

						//最大発行回数
						ws = br.readLine();
						wsSet(ws);

					}//if(dp.dm.auSgn > 0){


					//サウンド名
					if(dp.dm.auSgn > 0){
						ws = br.readLine();
						dp.dm.sndName = wsStr(ws);
					}//if


					//messStart
					if(dp.dm.msgSgn > 0){

						// msgSgn is used as the message count: addMsg is called before get(i2)
						// picks the pack at that index.
						for(int i2 = 0; i2 < dp.dm.msgSgn; i2++){

							dp.dm.addMsg();
							msgPat = (msgPack)dp.dm.msgList.get(i2);

							//pX
							ws = br.readLine();
							msgPat.pX = wsSet(ws);

							//pY
							ws = br.readLine();
							msgPat.pY = wsSet(ws);

							//size
							ws = br.readLine();
							msgPat.size = wsSet(ws);

							//color
							ws = br.readLine();
							msgPat.color = wsSet(ws);

							//style
							ws = br.readLine();
							msgPat.style = wsSet(ws);

							//フォント名
							ws = br.readLine();
							// The font name is stored as a number, not as text.
							msgPat.name = wsSet(ws);

							//pattern
							ws = br.readLine();
							msgPat.pattern = wsSet(ws);

							//lineCount
							ws = br.readLine();
							msgPat.lineCount = wsSet(ws);

							// setNewFont runs only after the style values above are set.
							msgPat.setNewFont();

							//mesloPattern
							ws = br.readLine();
							wsSet(ws);

							//mesloMax
							ws = br.readLine();
							wsSet(ws);

							//rePoint
							ws = br.readLine();
							wsSet(ws);

							dp.dm.msgList.set(i2, msgPat);

						}//for

					}//if(dp.dm.msgSgn > 0){


					//messEnd
					if(dp.dm.msgSgn > 0){

						// Message text sits in a second block after all styles; each message
						// repeats its line count, which replaces the one read above and sizes the
						// text array.
						for(int i2 = 0; i2 < dp.dm.msgSgn; i2++){

							msgPat = (msgPack)dp.dm.msgList.get(i2);

							//lineCount
							ws = br.readLine();
							msgPat.lineCount = wsSet(ws);

							msgPat.msg = new String[msgPat.lineCount];

							//msg
							for(int i3 = 0; i3 < msgPat.lineCount; i3++){

								ws = br.readLine();
								msgPat.msg[i3] = wsStr(ws);

								// Every line but the last gets a trailing newline, so a count of 3
								// gives "a\n", "b\n", "c", and joining them rebuilds the text.
								if(i3 < msgPat.lineCount-1){
									msgPat.msg[i3] = new StringBuffer().append(msgPat.msg[i3]).append("\n").toString();
								}//if


							}//for


							dp.dm.msgList.set(i2, msgPat);

						}//for

					}//if(dp.dm.msgSgn > 0){



					//セット
					this.pageList.set(i, dp);






					//subデータ読み込み
					subMax = dp.dm.subMax;
					// Sub records follow the page's own data and fill the subData objects made
					// above, in the same order.
					for(int i2 = 0; i2 < subMax; i2++){

						ds = (subData)dp.subPicList.get(i2);

						//スタートフラグ
						ws = br.readLine();
						work0 = wsSet(ws);
						if(work0 == -1){
							ds.pageStart = true;
						} else {
							ds.pageStart = false;
						}//if

						//nextPageNum
						ws = br.readLine();
						wsSet(ws);
						// The stored next page number is dropped; subs inside a page always get
						// subPageNum -1, while back pages read their own.
						ds.subPageNum = -1;

						//名称文字セット
						ws = br.readLine();
						// The text "null" becomes null; other text passes through wsStr unchanged.
						ds.name = "null".equals(ws) ? null : wsStr(ws);


						// ver 9以降
						if(version == 90){
							//pageエリアフラグ
							ws = br.readLine();
							work0 = wsSet(ws);
							// Version 90 stores -1 for subAuto off; any other value turns it on.
							if(work0 == -1){
								ds.subAuto = false;
							} else {
								ds.subAuto = true;
							}
						}//if(version == 90){


						// Only start subs carry a title chip: a flag line, then text when the flag
						// is 0.
						if(ds.pageStart){

							ws = br.readLine();
							work0 = wsSet(ws);
							if(work0 == 0){
								ws = br.readLine();
								ds.setTitleChipMsg(ws);
							} else {
								ds.setTitleChipMsg(null);
							}//if
						}//if






						//wx
						ws = br.readLine();
						ds.setWinX(wsSet(ws));

						//wy
						ws = br.readLine();
						ds.setWinY(wsSet(ws));

						//wsx
						ws = br.readLine();
						ds.setWinSx(wsSet(ws));

						//wsy
						ws = br.readLine();
						ds.setWinSy(wsSet(ws));

						//stopX bx
						ws = br.readLine();
						// These stop values are later replaced by spotBase[3] and spotBase[4] in
						// this same record.
						ds.stopX = wsSet(ws);

						//ｙ
						ws = br.readLine();
						ds.stopY= wsSet(ws);

						//横
						ws = br.readLine();
						ds.backX = wsSet(ws);

						//縦
						ws = br.readLine();
						ds.backY = wsSet(ws);

						//mode
						ws = br.readLine();
						ds.mode = wsSet(ws);
						// Same shift-down remap as pages: 2 becomes 1, 1 becomes 0.
						if(ds.mode == 2){
							ds.mode = 1;
						} else if(ds.mode == 1){
							ds.mode = 0;
						}//if

						//startX
						if(ds.pageStart){
							ds.startStopX = ds.stopX;
						}//if


						//crv
						ws = br.readLine();
						ds.crv = wsSet(ws);


						//paneMakeSgn
						ws = br.readLine();
						// Kept as text, not parsed as a number.
						ds.paneSgn = wsStr(ws);


						//サブパネルインデックス
						ws = br.readLine();
						ds.subPaneIndex = wsSet(ws);

						//サブインデックス
						ws = br.readLine();
						ds.subIndex = wsSet(ws);

						//startMark
						ws = br.readLine();
						ds.setStartMark(wsSet(ws));

						//browserMovePattern
						ws = br.readLine();
						ds.setMovPat(wsSet(ws));

						//browserMovePx
						ws = br.readLine();
						ds.setMovPx(wsSet(ws));

						//browserMovePy
						ws = br.readLine();
						ds.setMovPy(wsSet(ws));

						//browserMoveSx
						ws = br.readLine();
						ds.setMovSx(wsSet(ws));

						//browserMoveSy
						ws = br.readLine();
						ds.setMovSy(wsSet(ws));

						//movWpx
						ws = br.readLine();
						ds.movWpx = wsSet(ws);

						//movWpy
						ws = br.readLine();
						ds.movWpy = wsSet(ws);

						//movWsx
						ws = br.readLine();
						ds.movWsx = wsSet(ws);

						//movWsy
						ws = br.readLine();
						ds.movWsy = wsSet(ws);

						//subSelfNum
						ws = br.readLine();
						ds.subSelf = wsSet(ws);

						//nextNum
						ws = br.readLine();
						ds.nextNum = wsSet(ws);

						//lineNum sub用
						ws = br.readLine();
						// The line pattern is stored on the sub's subCom rather than on the
						// subData.
						ds.sbCom.linePat = wsSet(ws);

						//urlセット
						ws = br.readLine();
						ds.urlSgn = wsSet(ws);

						//14 aniSgn
						ws = br.readLine();
						// aniReg[1] and auSgn decide whether the animation and audio blocks appear
						// further down.
						ds.aniReg[1] = wsSet(ws);

						//17 auSgn
						ws = br.readLine();
						ds.auSgn = wsSet(ws);

						//18 mainChgPat
						ws = br.readLine();
						ds.mainChg = wsSet(ws);

						//19 nextChgPat
						ws = br.readLine();
						ds.nextChg = wsSet(ws);

						//20 backChgPat
						ws = br.readLine();
						ds.backChg = wsSet(ws);

						//21 nextMvPat
						ws = br.readLine();
						ds.nextMv = wsSet(ws);

						//22 backMvPat
						ws = br.readLine();
						ds.backMv = wsSet(ws);

						//23 Xの位置
						ws = br.readLine();
						ds.spotX = wsSet(ws);

						//24 Yの位置
						ws = br.readLine();
						ds.spotY = wsSet(ws);

						//autoFlag
						ws = br.readLine();
						ds.auto = wsSet(ws);

						//捨てる
						ws = br.readLine();
						wsSet(ws);


						//url
						if(ds.urlSgn > 0){

							// With urlSgn above 0, the pattern is kept and the two values after it
							// are dropped.
							ws = br.readLine();
							ds.urlPat = wsSet(ws);

							//urlPage
							ws = br.readLine();
							wsSet(ws);

							//urlMax
							ws = br.readLine();
							wsSet(ws);

						}//if(ds.urlSgn > 0){



						//ani2
						if(ds.aniReg[1] > 0){

							//aniReg02
							ws = br.readLine();
							// Sub animation keeps a repeat count in the fifth slot and drops four
							// more, so it spans nine lines like the page block.
							ds.aniReg[2] = wsSet(ws);

							//aniReg03
							ws = br.readLine();
							ds.aniReg[3] = wsSet(ws);

							//aniReg04
							ws = br.readLine();
							ds.aniReg[4] = wsSet(ws);

							//aniReg05
							ws = br.readLine();
							ds.aniReg[5] = wsSet(ws);

							//ANI繰り返し回数
							ws = br.readLine();
							ds.aniRepeat = wsSet(ws);

							//捨てる
							ws = br.readLine();
							wsSet(ws);
							ws = br.readLine();
							wsSet(ws);
							ws = br.readLine();
							wsSet(ws);
							ws = br.readLine();
							wsSet(ws);


						}//if(ds.aniReg[1] > 0){




						//ani3
						if(ds.aniReg[1] > 0){

							ds.aniName = new String[ds.aniReg[3]];
							for(int i3 = 0; i3 < ds.aniReg[3]; i3++){
								ws = br.readLine();
								ds.aniName[i3] = wsStr(ws);
							}//for

						}//if(ds.aniReg[1] > 0){


						//ani4
						if(ds.aniReg[1] > 0){

							ds.aniNum = new int[ds.aniReg[4]];
							for(int i3 = 0; i3 < ds.aniReg[4]; i3++){
								ws = br.readLine();
								ds.aniNum[i3] = wsSet(ws);
							}//for

						}//if(ds.aniReg[1] > 0){




						//au2
						if(ds.auSgn > 0){

							//発行回数
							ws = br.readLine();
							// Order here is repeat count, pattern, then a dropped count, unlike
							// pages, which store the pattern first.
							ds.auRepeat = wsSet(ws);

							//発行パターン
							ws = br.readLine();
							ds.auPat = wsSet(ws);

							//発行された回数
							ws = br.readLine();
							wsSet(ws);

						}//if


						ds = (subData) dp.subPicList.get(i2);
						//au3
						if(ds.auSgn > 0){

							ws = br.readLine();
							ds.sndName = wsStr(ws);

						}//if



for (int i3 = 0; i3 < 7; i3++){
	//mainLink
	ws = br.readLine();
	// Seven mainLink values; the link counts as set when the first is 0 or more.
	ds.mainLink[i3] = wsSet(ws);

}//for
if (ds.mainLink[0] >= 0){
	ds.mainLinkSgn = true;
}//if


						//spotBase値セット
						for(int i3 = 0; i3 < 7; i3++){
							//spotBase
							ws = br.readLine();
							ds.spotBase[i3] = wsSet(ws);
						}//for
						ds.stopX = ds.spotBase[3];
						ds.stopY = ds.spotBase[4];
						if(ds.pageStart){
							ds.spotBase[1] = -1;
							// On start subs, spotBase[1] is forced to -1 after reading, and the
							// start stop X follows spotBase[3].
							ds.startStopX = ds.spotBase[3];
						}//if



						//spot
						for(int i3 = 0; i3< SPTMAX; i3++){

							//次ページ参照取得用番号
							ws = br.readLine();
							ds.spot[i3].nextNum = wsSet(ws);

							//マーク
							ws = br.readLine();
							ds.spot[i3].pat = wsSet(ws);

							//マーク種セット
							ds.setSpotMark(i3);

							//サブ参照番号
							ws = br.readLine();
							ds.spot[i3].clickSub = wsSet(ws);

							//px
							ws = br.readLine();
							ds.spot[i3].setPx(wsSet((ws)));

							//py
							ws = br.readLine();
							ds.spot[i3].setPy(wsSet(ws));

							//sx
							ws = br.readLine();
							ds.spot[i3].setSx(wsSet(ws));

							//sy
							ws = br.readLine();
							ds.spot[i3].setSy(wsSet(ws));

							//タテ
							ws = br.readLine();
							ds.spot[i3].nextPx = wsSet(ws);

							//ヨコ
							ws = br.readLine();
							ds.spot[i3].nextPy = wsSet(ws);

							//強制表示
							ws = br.readLine();
							ds.spot[i3].disp = wsSet(ws);

							//スポットマーク
							ws = br.readLine();
							ds.spot[i3].spotPat = wsSet(ws);

							//マーク
							ws = br.readLine();
							ds.spot[i3].mark = wsSet(ws);

							//スポットコントロールフラグ セット
							if(ds.spot[i3].nextNum >= 0){
								// Sub spots set sgn directly, where pages go through setSpotSgn.
								ds.spot[i3].sgn = true;
							}//if


						}//for



						//メッセージ設定ここから
						for(int i3 = 0; i3 < 3; i3++){

							//jalverメッセージフラグ
							ws = br.readLine();
							work0 = wsSet(ws);
							if(work0 == 0){

								ws = br.readLine();
								ds.setChipMsg(i3, ws);

							} else {

								ds.setChipMsg(i3, null);

							}//if

						}//for



						//スポットベース文字設定
						if(ds.pageStart){

							// Start subs end with three rows of mainClick, each as long as row 0,
							// and each row is followed by an optional spot name behind a 0 flag.
							for(int i3 = 0; i3< 3; i3++){

								//スポットベースのタイル有無
								for(int i4 = 0; i4 < ds.mainClick[0].length; i4++){
									ws = br.readLine();
									ds.mainClick[i3][i4] = wsSet(ws);
								}//for

								ws = br.readLine();
								work0 = wsSet(ws);
								if (work0 == 0){
									ws = br.readLine();
									ds.mainSpotName[i3] = wsStr(ws);
								} else {
									ds.mainSpotName[i3] = null;
								}//if

							}//for

						}//if







						// Stores back the same object fetched at the top of this pass.
						dp.subPicList.set(i2, ds);




					}//for



					this.pageList.set(i, dp);




				}//for













				// -- BackPageList -----------------------

				//データ数を読み込み
				ws = br.readLine();
				// Number of back pages; all of them come after every page and its subs.
				loopCnt = wsSet(ws);


		//subPageとしてのPageData
				for(int i = 0; i < loopCnt; i++){

					//存在フラグ
					if(version == 90){
						ws = br.readLine();
						work = wsSet(ws);
						//readLineすると次の行に読みに行く
					} else {
						work = 0;
					}//if(version == 90){

					//対になってるROOTpageのNo
					ws = br.readLine();
					// A back page is built on the page-common of page dpDumyNum and on subCom
					// sbDumyNum of that page, so both indexes must refer to records already read.
					dpDumyNum = wsSet(ws);

					ws = br.readLine();
					sbDumyNum = wsSet(ws);

					dpDumy = (pageData) this.pageList.get(dpDumyNum);
					sbComDumy = (subCom)dpDumy.subComList.get(sbDumyNum);

					ds = new subData(this.cm, dpDumy.pgCom, sbComDumy);

					//存在フラグセット
					ds.pageExistSgn = work;

					//フラグ
					ws = br.readLine();
					work0 = wsSet(ws);

					// -1 marks a start back page, which later carries a title chip and mainClick
					// rows.
					if(work0 == -1){
						ds.pageStart = true;
					} else {
						ds.pageStart = false;
					}//if

					//ページナンバセット
					ws = br.readLine();
					// Back pages read their own slot number, unlike subs inside pages.
					ds.subPageNum = wsSet(ws);



					//aniSgn
					ws = br.readLine();
					ds.aniReg[1] = wsSet(ws);

					//au
					ws = br.readLine();
					ds.auSgn = wsSet(ws);

					//自己番号
					ws = br.readLine();
					// Self number and root number are read and dropped.
					wsSet(ws);

					//rootNum
					ws = br.readLine();
					wsSet(ws);


					//nextPat
					ws = br.readLine();
					ds.nextMv = wsSet(ws);

					//戻りパターン
					ws = br.readLine();
					ds.backMv = wsSet(ws);

					//線パターン
					ws = br.readLine();
					ds.sbCom.linePat = wsSet(ws);

					//autoFlag
					ws = br.readLine();
					ds.auto = wsSet(ws);

					//custom Back
					ws = br.readLine();
					// The custom back value is read and dropped.
					wsSet(ws);


					//本ページ処理ここから

					//バックページリストへ追加
					this.subPageList.add(ds);

					// The entry was added just above, so it sits at index i for the set(i, ds) at
					// the end of this pass.
					ws = br.readLine();
					ds.name = "null".equals(ws) ? null : wsStr(ws);





					// ver 9以降
					if(version == 90){
						//pageエリアフラグ
						ws = br.readLine();
						work0 = wsSet(ws);
						if(work0 == -1){
							ds.subAuto = false;
						} else {
							ds.subAuto = true;
						}
					}//if(version == 90){


					if(ds.pageStart){



						ws = br.readLine();
						work0 = wsSet(ws);
						if(work0 == 0){
							ws = br.readLine();
							ds.setTitleChipMsg(ws);
						} else {
							ds.setTitleChipMsg(null);
						}//if

					}//if(ds.pageStart){






					//wx
					ws = br.readLine();
					ds.setWinX(wsSet(ws));

					//wy
					ws = br.readLine();
					ds.setWinY(wsSet(ws));

					//wsx
					ws = br.readLine();
					ds.setWinSx(wsSet(ws));

					//wsy
					ws = br.readLine();
					ds.setWinSy(wsSet(ws));

					//mode
					ws = br.readLine();
					// In back pages mode is stored before crv, and the same shift-down remap runs
					// after both are read.
					ds.mode = wsSet(ws);

					//crv
					ws = br.readLine();
					ds.crv = wsSet(ws);

					if(ds.mode == 2){
						ds.mode = 1;
					} else if(ds.mode == 1){
						ds.mode = 0;
					}//if

					//paneMakeSgn
					ws = br.readLine();
					ds.paneSgn = wsStr(ws);


					//browserIndex
					ws = br.readLine();
					ds.subPaneIndex = wsSet(ws);


					//browserIndex
					ws = br.readLine();
					ds.subIndex = wsSet(ws);

					//spotBase bx
					for(int i2 = 0; i2 < 7; i2++){

						//bx
						ws = br.readLine();
						ds.spotBase[i2] = wsSet(ws);

					}//for
					// The stop point comes from spotBase, as for subs.
					ds.stopX = ds.spotBase[3];
					ds.stopY = ds.spotBase[4];
					if(ds.pageStart){
						ds.startStopX = ds.spotBase[3];
					}//if


					for(int i2 = 0; i2 < SPTMAX; i2++){

						//次ページ参照取得用番号
						ws = br.readLine();
						ds.spot[i2].nextNum = wsSet(ws);

						//クリックＯＫ
						ws = br.readLine();
						ds.spot[i2].pat = wsSet(ws);

						//マーク設定
						ds.setSpotMark(i2);

						//サブ参照番号
						ws = br.readLine();
						ds.spot[i2].clickSub = wsSet(ws);

						//px
						ws = br.readLine();
						ds.spot[i2].setPx(wsSet(ws));

						//py
						ws = br.readLine();
						ds.spot[i2].setPy(wsSet(ws));

						//sx
						ws = br.readLine();
						ds.spot[i2].setSx(wsSet(ws));

						//sy
						ws = br.readLine();
						ds.spot[i2].setSy(wsSet(ws));

						//タテ位置
						ws = br.readLine();
						ds.spot[i2].nextPx = wsSet(ws);

						//ヨコ位置
						ws = br.readLine();
						ds.spot[i2].nextPy = wsSet(ws);

						//強制表示
						ws = br.readLine();
						ds.spot[i2].disp = wsSet(ws);

						//画像
						ws = br.readLine();
						ds.spot[i2].spotPat = wsSet(ws);

						//マーク
						ws = br.readLine();
						ds.spot[i2].mark = wsSet(ws);

						//スポットID設定
						if(ds.spot[i2].nextNum >= 0){
							// A spot with nextNum 0 or more is marked active.
							ds.spot[i2].sgn = true;
						}//if

					}//for


					//jalverメッセージセット
					for(int i2 = 0; i2 < 3; i2++){

						ws = br.readLine();
						work0 = wsSet(ws);
						if(work0 == 0){
							//メッセージ文
							ws = br.readLine();
							ds.setChipMsg(i2, ws);
						} else {
							ds.setChipMsg(i2, null);
						}//if

					}//for


					//スタートのみ
					if(ds.pageStart){

						//リンク先の順番
						for(int i2 = 0; i2 < 3; i2++){

							// Start back pages read the same mainClick rows and optional spot
							// names as start subs.
							for(int i3 = 0; i3 < ds.mainClick[0].length; i3++){

								//mainClick
								ws = br.readLine();
								ds.mainClick[i2][i3] = wsSet(ws);

							}//for


							ws = br.readLine();
							work0 = wsSet(ws);
							if(work0 == 0){

								ws = br.readLine();
								ds.mainSpotName[i2] = wsStr(ws);

							} else {
								ds.mainSpotName[i2] = null;
							}//if

						}//for

					}//if(ds.pageStart)




					// Back-page animation has no repeat count: four registers, then five dropped
					// values.
					if(ds.aniReg[1] > 0){

						//aniReg02
						ws = br.readLine();
						ds.aniReg[2] = wsSet(ws);

						//aniReg03
						ws = br.readLine();
						ds.aniReg[3] = wsSet(ws);

						//aniReg04
						ws = br.readLine();
						ds.aniReg[4] = wsSet(ws);

						//aniReg05
						ws = br.readLine();
						ds.aniReg[5] = wsSet(ws);

						//捨てる
						ws = br.readLine();
						wsSet(ws);
						ws = br.readLine();
						wsSet(ws);
						ws = br.readLine();
						wsSet(ws);
						ws = br.readLine();
						wsSet(ws);
						ws = br.readLine();
						wsSet(ws);



					}//if


					//aniName
					if(ds.aniReg[1] > 0){

						ds.aniName = new String[ds.aniReg[3]];
						for(int i2 = 0; i2 < ds.aniReg[3]; i2++){
							ws = br.readLine();
							ds.aniName[i2] = wsStr(ws);
						}//for


					}//if(ds.aniReg[1] > 0){



					//aniNum
					if(ds.aniReg[1] > 0){

						ds.aniNum = new int[ds.aniReg[4]];
						for(int i2 = 0; i2 < ds.aniReg[4]; i2++){
							ws = br.readLine();
							ds.aniNum[i2] = wsSet(ws);
						}//for

					}//if(ds.aniReg[1] > 0){



					//auPat
					if(ds.auSgn > 0){

						// The pattern is kept and two counts are dropped; the sound name follows
						// under the same flag.
						ws = br.readLine();
						ds.auPat = wsSet(ws);

						//発行回数
						ws = br.readLine();
						wsSet(ws);

						//最大回数
						ws = br.readLine();
						wsSet(ws);

					}//if


					//サウンド名
					if(ds.auSgn > 0){
						ws = br.readLine();
						ds.sndName = wsStr(ws);
					}//if



					// Puts back the same object that add placed at this index.
					this.subPageList.set(i, ds);

					if(ds.pageStart){
						// Runs after storage; the list holds this same object, so it sees the
						// change.
						ds.spotBase[1] = -1;
					}//if


				}//for



			  //サブとしてのPageData接続

				loopCnt = this.pageList.size();
				// Each sub inside a page whose nextNum is 0 or more replaces the back page at that
				// slot, so subPageList then holds the page's own subData there; nextNum must be
				// below the back-page count.
				for(int i = 0; i < loopCnt; i++){

					dp = (pageData)this.pageList.get(i);

					subMax = dp.subMax;
					for(int i2 = 0; i2 < subMax; i2++){

						ds = (subData)dp.subPicList.get(i2);
						if(ds.nextNum >= 0){
							this.subPageList.set(ds.nextNum, ds);
						}//if

					}//for

				}//for




				// -- 最後に名称再登録する -----------------
				loopCnt = this.pageList.size();
				// Names are copied only after every page and sub is in place, since a spot may
				// point to a page or sub read after it.
				for(int i = 0; i < loopCnt; i++){

					dp = (pageData)this.pageList.get(i);
					for(int i2 = 0; i2 < 3; i2++){

						// Page spots always resolve into pageList.
						if(dp.dm.spot[i2].nextNum >= 0){

							dpDumy = (pageData)this.pageList.get(dp.dm.spot[i2].nextNum);
							dp.dm.spot[i2].name = dpDumy.dm.name;

						}//if

					}//for

				}//for




	// -- sub0--------------

				for(int i = 0; i < loopCnt; i++){

					// loopCnt still holds pageList.size() from the previous pass.
					dp = (pageData)this.pageList.get(i);
					for(int i2 = 0; i2 < dp.dm.subMax; i2++){

						ds = (subData)dp.subPicList.get(i2);

						for(int i3 = 0; i3 < SPTMAX; i3++){

							// For a sub spot, clickSub of 0 or more means nextNum indexes
							// pageList; a negative clickSub means it indexes subPageList, which by
							// now holds the relinked subs.
							if(ds.spot[i3].nextNum >= 0){

								//呼び出し先ページ
								if(ds.spot[i3].clickSub >= 0){

									dpDumy = (pageData)this.pageList.get(ds.spot[i3].nextNum);
									ds.spot[i3].name = dpDumy.dm.name;

								} else {

									subDumy = (subData)this.subPageList.get(ds.spot[i3].nextNum);
									ds.spot[i3].name = subDumy.name;

								}//if

							}//if

						}//for

					}//for

				}//for




	// - subPg0 ----------

				loopCnt = this.subPageList.size();
				for(int i = 0; i < loopCnt; i++){

					ds = (subData)this.subPageList.get(i);

					// Start back pages resolve spots by clickSub like subs; other back pages
					// always resolve into subPageList.
					if(ds.pageStart){

						for(int i2 = 0; i2 < SPTMAX; i2++){

							if(ds.spot[i2].nextNum >= 0){

								if(ds.spot[i2].clickSub >= 0){

									dpDumy = (pageData)this.pageList.get(ds.spot[i2].nextNum);
									ds.spot[i2].name = dpDumy.dm.name;

								} else {

									subDumy = (subData)this.subPageList.get(ds.spot[i2].nextNum);
									ds.spot[i2].name = subDumy.name;

								}//if

							}//if

						}//for i2

					} else {

						for(int i2 = 0; i2 < SPTMAX; i2++){

							if(ds.spot[i2].nextNum >= 0){

								subDumy = (subData)this.subPageList.get(ds.spot[i2].nextNum);
								ds.spot[i2].name = subDumy.name;
							}//if

						}//for i2

					}//if(ds.pageStart){

				}//for




			}//if(version <= 0 )


			// - 最後にpageEmptyをかけておく ----------------
			new pageEmpty(pageList,subPageList);


		}catch(IOException e){
			// Also reached after wsSet closes the reader on a missing line: the next readLine on a
			// closed BufferedReader throws, so a short file shows the null dialog and then this
			// one.
			errorFlag = true;
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "ファイルの読み込みに失敗しました。", "ERROR", JOptionPane.WARNING_MESSAGE);
		}catch(RuntimeException e){
			// After a reported read error, later values are -100 and may be used as indexes or
			// sizes; the error flag already records the failure.
			if(!errorFlag){
				throw e;
			}//if
		}finally{
			try{
				// br is null when the file could not be opened; closing an already closed
				// BufferedReader does nothing.
				if(br != null){
					br.close();
				}
			}catch(IOException e){
			}//try
		}//try

	}//コンストラクタ


	/**
	 * Shown for a missing, empty or unknown first line; the constructor also sets errorFlag and
	 * version -1.
	 */
	private void notSameData(){
		JOptionPane.showMessageDialog(null, "Jalvam データではありません。", "ﾃﾞｰﾀﾁｪｯｸ・ｴﾗｰ", JOptionPane.WARNING_MESSAGE);
	}


	/**
	* エラーが発生していたらtrueを返す
	*/
	public boolean getError(){
		// True after any read failure, including a wrong signature.
		return this.errorFlag;
	}//function



	//文字列データ変換
	private String wsStr(String data){
		// Returns its argument as is, null included; nothing is trimmed.
		String str = "";
		str = data;
		return str;
	}//function


	//数値データを読み込み、変換
	private int wsSet(String data){
		// -100 is returned when no number could be taken, and on every call once errorFlag is set,
		// so only the first failure raises a dialog.
		int str = -100;

		if(!this.errorFlag){
			// A null line means the file ended early; closing the reader makes the constructor's
			// next readLine throw and end the load.
			if(data == null){
				errorFlag = true;
				JOptionPane.showMessageDialog(null, "ヌルポインタ", "ERROR", JOptionPane.WARNING_MESSAGE);
				try{
					br.close();
				}catch(IOException e){
				}//try
			} else {
				try{
					// parseInt takes only an optional sign and digits: "-1" gives -1, while " 5"
					// or "" throw and set the flag; the reader stays open and reading goes on.
					str = Integer.parseInt(data);
				}catch(NumberFormatException e){
					e.printStackTrace();
					errorFlag = true;
					JOptionPane.showMessageDialog(null, "数値変換エラー  " + data, "ERROR", JOptionPane.WARNING_MESSAGE);

				}//try

			}//if(data == null){
		}//if(!this.errorFlag){

		return str;

	}//function

	//行の終わり に"\n"をたす
	private void endSet(){
		ws = new StringBuffer().append(ws).append("\n").toString();
	}//function

}//class
