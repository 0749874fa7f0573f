/*
 * Reads a Jalvam data file, found relative to a base URL, into the applet object cm and two page
 * containers, and does all of it inside the constructor. The file holds one value per line. wsSet
 * turns a line into an int and wsStr passes a line through as a string. Counts and flags read
 * earlier decide how many lines each later block takes, so the read order must match the file
 * exactly. The first line's signature selects version 70, 80 or 90, and the version adds header
 * lines and per-page fields. Main pages and their subpages go into dd, a second tree of pages
 * without subpages goes into ddS, and any failure sets errorFlag, which callers read through
 * getReadError.
 */
package javaClass;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JOptionPane;

/**
 * Parsing state is kept in instance fields, so one instance parses one file: the constructor fills
 * the holders, and the getters report on the result afterwards.
 */
public class readMakeData {
    // Jalvam用のデータを読み込む

    stopCheck myCheck = new stopCheck();
    
    // 接続元 アプレット
    comapp cm;

    // メインとサブのデータ保存先
    dataPages02 dd;
    /**
     * Receives the second tree of pages. It is read after every page of dd, and its pages get only
     * a main part.
     */
    dataPages02 ddS;
    
    BufferedReader in;
    String dataStr;
    String data;
    /**
     * Scratch values reused from block to block. For example, work0 holds the password count, then
     * the map flag, the message count, a subpage's animation or sound switch, and finally the
     * item-change count, so each block must use it before the next one overwrites it.
     */
    int work;
    int work0;
    int work1;
    /**
     * Per-page marker read from the file. When it is -1 the page also carries a title flag and
     * message and three main-click rows; any other value skips those lines.
     */
    int pageStart;
    /**
     * Number of subpages of the current main page, copied from mMemo[3]. It sizes makeSub and
     * bounds both subpage loops.
     */
    int subMax;

    /**
     * Item-change rows built from subpages. They are appended after the page's chip spots, while
     * spotDumy and dumyStr hold the merged copy during the reallocation of dm's arrays.
     */
    int[][] subSpot;
    int[][] spotDumy;
    String[] subStr;
    String[] dumyStr;
    
    int count;
    /**
     * Number of chip spots read for every page and subpage. The merge step keeps these as rows 0
     * to 2 and appends subpage rows after them.
     */
    final int SPTMAX = 3;

    dataMain02 dm;
    dataSub02 ds;
    
    /**
     * Set by a suffix, URL, signature, read, number or array-size failure. Once it is true, wsSet
     * stops parsing and returns -100 without a dialog, so only the first bad value is reported.
     */
    boolean errorFlag = false;
    
    BufferedReader br;
    constInt CONST = new constInt();

    /**
     * Index names for the nine movReg values each subpage reads. MOV_PX to MOV_SY copy a subpage's
     * position and size into its item-change spot.
     */
    private final int MOVLEN = 9;
    private final int MOV_PAT = 0;
    private final int MOV_PX = 1;
    private final int MOV_PY = 2;
    private final int MOV_SX = 3;
    private final int MOV_SY = 4;
    private final int MOVW_PX = 5;
    private final int MOVW_PY = 6;
    private final int MOVW_SX = 7;
    private final int MOVW_SY = 8;

    /**
     * Column indices of one twelve-value chip-spot row in spotDat. Item-change rows set SP_NUM,
     * SP_PAT, SP_SUB, the four position and size columns, SP_SGN and SP_MARK, and leave SP_NX,
     * SP_NY and SP_DISP at the array default of 0.
     */
    private final int SPLEN = 12;
    private final int SP_NUM = 0;
    private final int SP_PAT = 1;
    private final int SP_SUB = 2;
    private final int SP_PX = 3;
    private final int SP_PY = 4;
    private final int SP_SX = 5;
    private final int SP_SY = 6;
    private final int SP_NX = 7;
    private final int SP_NY = 8;
    private final int SP_DISP = 9;
    private final int SP_SGN = 10;
    private final int SP_MARK = 11;
    
    /**
     * FIXFREE is the value written to SP_MARK of every item-change row.
     */
    private final int FIXFREE = 1;
    private final int FREE = 2;

    /**
     * First-line signatures. An exact, case-sensitive match selects version 70, 80 or 90
     * respectively.
     */
    private String obronorSgn   = "Jalvam Data from Obronor07b";
    private String obronor08Sgn = "Jalvam Data from Obronor08";
    private String obronor09Sgn = "Jalvam Data from Obronor09";
    
    private boolean gifFlag = false;
    /**
     * Stays -1 until a signature matches. An unknown, empty or missing first line leaves it at -1,
     * which sends the constructor to the not-Jalvam error branch.
     */
    int version = -1;

    private URL url;

    /**
     * Parses the whole file before returning, with fname resolved against the base url. If reading
     * fails partway, dd, ddS and cm keep whatever was written up to that point, so callers must
     * check getReadError before using them.
     */
    public readMakeData(comapp cm, dataPages02 dd, dataPages02 ddS, URL url, String fname) {
        // パラメータの保存
        this.cm = cm;
        this.dd = dd;
        this.ddS = ddS;

        // Only names ending in .jvm or .jvam are opened. Any other name shows the suffix dialog
        // and sets errorFlag without opening anything or touching the data holders.
        if (fname.endsWith(".jvm") || fname.endsWith(".jvam") ) {
            try {
                // 別経路でのデータ（jar形式などでの取り扱い）
                this.url = new URL(url, fname);
            }
            catch (MalformedURLException mue) {
                // A base and name that cannot form a URL end the constructor before any stream is
                // opened, so br stays null.
                mue.printStackTrace();
                errorFlag = true;
                return;
            }

            try {
                // No charset is passed to InputStreamReader, so text lines such as names and
                // messages are decoded with the platform default charset.
                InputStream stream = this.url.openStream();
                br = new BufferedReader(new InputStreamReader(stream));

                // データ判定１
                String sname = wsStr(br.readLine());
                // A missing or empty first line leaves version at -1, as does an unrecognised
                // signature. All three reach the else branch below, which sets errorFlag after
                // all.
                if (sname == null) {
                    errorFlag = false;
                    version = -1;
                } else if (sname.length() == 0) {
                    errorFlag = false;
                    version = -1;
                } else if (sname.equals(obronorSgn)) {
                    version = 70;
                } else if (sname.equals(obronor08Sgn)) {
                    version = 80;
                } else if (sname.equals(obronor09Sgn)) {
                    version = 90;
                }

                // The header is four ints into cm.gpx to cm.gsy, then four ignored lines, plus
                // eight more for versions 80 and 90. The skipped lines must still be read so that
                // later fields stay aligned.
                if ( version > 0 ) {
                    cm.gpx = wsSet(br.readLine());
                    cm.gpy = wsSet(br.readLine());
                    cm.gsx = wsSet(br.readLine());
                    cm.gsy = wsSet(br.readLine());
                    wsStr( br.readLine() );
                    wsStr( br.readLine() );
                    wsStr( br.readLine() );
                    wsStr( br.readLine() );

                    if ( version == 80 || version == 90 ) {
                        wsStr( br.readLine() );
                        wsStr( br.readLine() );
                        wsStr( br.readLine() );
                        wsStr( br.readLine() );
                        wsStr( br.readLine() );
                        wsStr( br.readLine() );
                        wsStr( br.readLine() );
                        wsStr( br.readLine() );
                    }

                    // パスワードの読み込み
                    work0 = wsSet( br.readLine() );
                    // Each password entry is five lines, parsed only to stay in step. A
                    // non-numeric line here still sets errorFlag.
                    for( int i = 0; i < work0; i++ ) {
                        wsSet( br.readLine() );    // STGNUM_FLAG - 1
                        wsSet( br.readLine() );    // SECNUM_FLAG - 1
                        wsSet( br.readLine() );    // PWD - 1
                        wsSet( br.readLine() );    // STGNUM_FLAG - 2
                        wsSet( br.readLine() );    // SECNUM_FLAG - 2
                    }
                    
                    // ステージ名の読み込み
                    count = wsSet(br.readLine());
                    // Counts come straight from the file. A count that failed to parse comes back
                    // as -100, and this allocation then throws NegativeArraySizeException, which
                    // the catch below turns into errorFlag.
                    cm.stageName = new String[count];
                    for (int i = 0; i < count; i++) {
                        cm.stageName[i] = wsStr(br.readLine());
                    }

                    // セクション名の読み込み
                    count = wsSet(br.readLine());
                    cm.stageNum = new int[count];
                    for (int i = 0; i < count; i++) {
                        cm.stageNum[i] = wsSet(br.readLine()); 
                    }
                    
                    // マップ表示のパラメータの読み込み
                    // マップ表示のフラグを読み込む
                    work0 = wsSet(br.readLine());
                    // Any nonzero value turns the map on, including the -100 error value.
                    if (work0 == 0) {
                        cm.mapSgn = false;
                    } else {
                        cm.mapSgn = true;
                    }
                    
                    // マップ表示範囲
                    cm.mapX = wsSet(br.readLine());
                    cm.mapY = wsSet(br.readLine());

                    // マップのファイルネーム
                    cm.mapName = wsStr(br.readLine());
                    gifCheck(cm.mapName);
                    
                    // マップ表示領域の読み込み
                    cm.mapCount = wsSet(br.readLine());

                    // Each map entry keeps its enable value in mapOk and six ints in mapXY: the
                    // click point read from the file, followed by a derived box.
                    cm.mapXY = new int[cm.mapCount][6];
                    cm.mapOk = new int[cm.mapCount];

                    for (int i = 0; i < cm.mapCount; i++) {
                        cm.mapOk[i]    = wsSet(br.readLine());

                        cm.mapXY[i][0] = wsSet(br.readLine());      // clickX
                        cm.mapXY[i][1] = wsSet(br.readLine());      // clickY

                        // 仮
                        cm.mapXY[i][2] = cm.mapXY[i][0] - 5;    // boxX
                        // The box is a fixed 10 by 10 square centred on the click. For a click at
                        // (100, 40) the row becomes 100, 40, 95, 35, 10, 10.
                        cm.mapXY[i][3] = cm.mapXY[i][1] - 5;    // boxY
                        cm.mapXY[i][4] = 10;                    // boxW
                        cm.mapXY[i][5] = 10;                    // boxH
                    }
                    
                    // メインページの読み込み
                    dd.scMax = wsSet(br.readLine());
                    // dd.dp is replaced outright, so any earlier pages are dropped. makeMain must
                    // run before dm is taken, because the fields below are written into the main
                    // part it creates.
                    dd.dp = new dataPage02[dd.scMax];
                    for (int i = 0; i < dd.scMax; i++) {
                        dd.dp[i] = new dataPage02();
                        dd.dp[i].makeMain();

                        // メインページの属性の読み込み
                        if ( version == 90 ) {
                            // クリッカブルマップでの有効無効設定
                            wsSet( br.readLine() );
                        }
                        // Version 90 reads one extra line before these. These two lines are read
                        // and discarded for every version.
                        wsSet( br.readLine() );    // mapUse?
                        wsSet( br.readLine() );    // memo4 - mapUse?
                        
                        // dm aliases the current page's main data, so every write below lands in
                        // dd.dp[i].dm.
                        dm = dd.dp[i].dm;
                        dm.mMemo[0] = wsSet(br.readLine()); // store
                        dm.mMemo[1] = wsSet(br.readLine()); // bgm 
                        dm.mMemo[2] = wsSet(br.readLine()); // message
                        dm.mMemo[3] = wsSet(br.readLine());
                        // subMax must be captured here because mMemo[3] is the only source for the
                        // subpage count used after the message blocks.
                        subMax = dm.mMemo[3];               // subpage
                        dm.mMemo[4] = wsSet(br.readLine()); // map
                        dm.mMemo[5] = wsSet(br.readLine()); // use cm.section
                        dm.mMemo[6] = wsSet(br.readLine()); // username
                        dm.mMemo[7] = wsSet(br.readLine()); // timer
                        dm.mMemo[8] = wsSet(br.readLine()); // saveSpot(?)

                        // ページネーム
                        dm.name = wsStr(br.readLine());
                        gifCheck(dm.name);
                        
                        // メインの背景
                        dm.picReg[0] = wsSet(br.readLine()); // bmpX
                        dm.picReg[1] = wsSet(br.readLine()); // bmpY
                        dm.picReg[2] = wsSet(br.readLine()); // sizeX
                        dm.picReg[3] = wsSet(br.readLine()); // sizeY
                        dm.picReg[4] = wsSet(br.readLine()); // scrlX
                        dm.picReg[5] = wsSet(br.readLine()); // scrlY
                        
                        // メインのリンク
                        for (int j=0; j<7; j++) {
                            // Seven link values for the main page, read into spotBase.
                            dm.spotBase[j] = wsSet(br.readLine());
                        }

                        // チップスポット
                        for (int j=0; j<SPTMAX; j++) {
                            for (int k = 0; k < SPLEN; k++) {
                                // Three spots of twelve values each, 36 lines in all, read row by
                                // row in SP_* column order.
                                dm.spotDat[j][k] = wsSet(br.readLine());
                            }
                        }

                        // チップメッセージ
                        for (int j = 0; j < SPTMAX; j++) {
                            // A chip message follows only when its flag line is 0. Any other flag
                            // means there is no text line, and the message is null.
                            work = wsSet(br.readLine());
                            if (work == 0) {
                                dm.chipMsg[j] = wsStr(br.readLine());
                            } else {
                                dm.chipMsg[j] = null;
                            }
                        }

                        // アニメーション
                        if (dm.mMemo[0] > 0) {
                            // mMemo[0] > 0 gates three blocks read in this order: nine animation
                            // values, then ani[2] frame numbers, then ani[1] image names. Subpages
                            // and the second tree read the names before the numbers.
                            dm.ani[0] = wsSet(br.readLine()); // x
                            dm.ani[1] = wsSet(br.readLine()); // 画像数
                            dm.ani[2] = wsSet(br.readLine()); // 番号数
                            dm.ani[3] = wsSet(br.readLine()); // count
                            dm.ani[4] = wsSet(br.readLine()); // usePlay
                            dm.ani[5] = wsSet(br.readLine()); // useReload
                            dm.ani[6] = wsSet(br.readLine()); // loop
                            dm.ani[7] = wsSet(br.readLine()); // activePtn 0(normal) 1(blink)
                            dm.ani[8] = wsSet(br.readLine());

                            // aniImgCnt mirrors ani[1], the image count, which also sizes aniName
                            // and aniImg below.
                            dm.aniImgCnt = dm.ani[1];
                        }

                        // アニメーション番号
                        if (dm.mMemo[0] > 0) {
                            dm.aniNum = new int[dm.ani[2]];
                            for (int j = 0; j < dm.ani[2]; j++) {
                                dm.aniNum[j] = wsSet(br.readLine());
                            }
                        }

                        // アニメーション画像
                        if (dm.mMemo[0] > 0) {
                            dm.aniFlag = true;
                            dm.aniName = new String[dm.ani[1]];
                            // aniImg is allocated with one empty slot per image name. No image is
                            // loaded into it here.
                            dm.aniImg = new BufferedImage[dm.ani[1]];
                            for (int j = 0; j < dm.ani[1]; j++) {
                                dm.aniName[j] = wsStr(br.readLine());
                                gifCheck(dm.aniName[j]);
                            }
                        }

                        // 音関連
                        if (dm.mMemo[1] > 0) {
                            // auLoad is set whenever mMemo[1] > 0. Three sound values and then one
                            // file name follow.
                            dm.auLoad = true;
                            dm.snd[0] = wsSet(br.readLine()); // mode
                            dm.snd[1] = wsSet(br.readLine()); // repert
                            dm.snd[2] = wsSet(br.readLine()); // playNum
                        }
                        // 音のファイル名
                        if (dm.mMemo[1] > 0) {
                            dm.sndName = wsStr( br.readLine() );
                        }

                        // メッセージ
                        work0 = dm.mMemo[2];
                        if (work0 > 0) {
                            // Each message is eleven ints. The text block below reuses work0, so
                            // both loops cover the same number of messages.
                            dm.msg = new int[work0][11];
                            for (int j = 0; j < work0; j++) {
                                dm.msg[j][0] = wsSet(br.readLine());
                                dm.msg[j][1] = wsSet(br.readLine());
                                dm.msg[j][2] = wsSet(br.readLine());
                                dm.msg[j][3] = wsSet(br.readLine());
                                dm.msg[j][4] = wsSet(br.readLine());
                                dm.msg[j][5] = wsSet(br.readLine());
                                dm.msg[j][6] = wsSet(br.readLine());
                                dm.msg[j][7] = wsSet(br.readLine());
                                dm.msg[j][8] = wsSet(br.readLine());
                                dm.msg[j][9] = wsSet(br.readLine());
                                dm.msg[j][10] = wsSet(br.readLine());
                            }
                        }

                        // メッセージ文
                        if (work0 > 0) {
                            dm.msgStr = new String[work0][];
                            for (int j = 0; j < work0; j++) {
                                // Each message's text starts with its own line count. A count of
                                // 2, for example, reads the next two lines into msgStr[j][0] and
                                // msgStr[j][1].
                                work1 = wsSet(br.readLine());
                                dm.msgStr[j] = new String[work1];
                                for (int k = 0; k < work1; k++) {
                                    dm.msgStr[j][k] = wsStr(br.readLine());
                                }
                            }
                        }
                        
                        // サブページの配列を確保
                        dd.dp[i].makeSub(subMax);
                        
                        for (int j = 0; j < subMax; j++) {
                            // Each subpage gets a fresh dataSub02, placed into the array that
                            // makeSub sized from subMax.
                            dd.dp[i].ds[j] = new dataSub02();

                            // パック対応（サブページの削除）
                            pageStart = wsSet( br.readLine() );
                            // pageStart was read on the line before, and this line is discarded.
                            // pageStart == -1 later adds the title message and main-click blocks
                            // for this subpage.
                            wsSet(br.readLine());

                            dd.dp[i].ds[j].subName = wsStr(br.readLine());
                            gifCheck(dd.dp[i].ds[j].subName);

                            if ( version == 90 ) {
                                // サブページフラグの読み込み
                                work = wsSet( br.readLine() );
                                // Version 90 only: -1 sets subAuto to false and any other value
                                // sets it to true. Earlier versions leave subAuto as dataSub02
                                // initialised it.
                                if ( work == -1 ) {
                                    dd.dp[i].ds[j].subAuto = false;
                                } else {
                                    dd.dp[i].ds[j].subAuto = true;
                                }
                            }
                            
                            // Only title-marked subpages have a title flag. A flag of 0 is
                            // followed by the message, and anything else leaves titleMsg null,
                            // which later leaves the item-change chip message empty.
                            if ( pageStart == -1 ) {
                                // タイトルフラグ
                                work = wsSet( br.readLine() );
                                
                                // タイトルメッセージ
                                if ( work == 0 ) {
                                    dd.dp[i].ds[j].titleMsg = wsStr( br.readLine() );
                                } else {
                                    dd.dp[i].ds[j].titleMsg = null;
                                }
                            }

                            // Ten background values are kept, then four placement lines are read
                            // and discarded.
                            for (int k = 0; k < 10; k++) {
                                dd.dp[i].ds[j].picReg[k] = wsSet(br.readLine());
                            }

                            // サブの読み込み
                            wsStr( br.readLine() );
                            wsSet( br.readLine() ); // Ｙ座標
                            wsSet( br.readLine() ); // スクロールＸ
                            wsSet( br.readLine() ); // スクロールＹ

                            for (int k = 0; k < 9; k++) {
                                // The nine movReg values follow the MOV_* layout. Positions 1 to 4
                                // later feed item-change spots.
                                dd.dp[i].ds[j].movReg[k] = wsSet(br.readLine());
                            }

                            // モーションクリックメモ
                            for (int k = 0; k < 15; k++) {
                                // Fifteen switch values. sMemo[0] marks item-change subpages (1 or
                                // 2), sMemo[3] gates links, sMemo[4] animation and sMemo[5] sound,
                                // so they must be read before those blocks.
                                dd.dp[i].ds[j].sMemo[k] = wsSet(br.readLine());
                            }
                            // サブのリンク
                            if (dd.dp[i].ds[j].sMemo[3] > 0) {
                                for (int k=0; k<3; k++) {
                                    // When links are on, three link ints are followed by one URL
                                    // string line.
                                    dd.dp[i].ds[j].subUrl[k] = wsSet( br.readLine() );
                                }
                            }
                            // サブのリンクＵＲＬ文字列
                            if (dd.dp[i].ds[j].sMemo[3] > 0) {
                                dd.dp[i].ds[j].subUrlStr = wsStr( br.readLine() );
                            }

                            // サブのアニメーション
                            work0 = dd.dp[i].ds[j].sMemo[4];
                            // In subpages the animation image names come before the frame numbers,
                            // the reverse of the main-page order.
                            if (work0 > 0) {
                                for (int k = 0; k < 9; k++) {
                                    dd.dp[i].ds[j].ani[k] = wsSet(br.readLine());
                                }
                            }
                                    
                            // サブのアニメーション画像
                            if (work0 > 0) {
                                dd.dp[i].ds[j].aniName = new String[dd.dp[i].ds[j].ani[1]];
                                for (int k = 0; k < dd.dp[i].ds[j].ani[1]; k++) {
                                    dd.dp[i].ds[j].aniName[k] = wsStr(br.readLine());
                                    gifCheck(dd.dp[i].ds[j].aniName[k]);
                                }
                            }             

                            // サブのアニメーション番号
                            if (work0 > 0) {
                                dd.dp[i].ds[j].aniNum = new int[dd.dp[i].ds[j].ani[2]];
                                for (int k = 0; k < dd.dp[i].ds[j].ani[2]; k++) {
                                    dd.dp[i].ds[j].aniNum[k] = wsSet(br.readLine());
                                }
                            }
                                
                            // サブの音
                            work0 = dd.dp[i].ds[j].sMemo[5];
                            if (work0 > 0) {
                                for (int k = 0; k < 3; k++) {
                                    dd.dp[i].ds[j].snd[k] = wsSet(br.readLine());
                                }
                            }
                            // サブの音の名前
                            if (work0 > 0) {
                                dd.dp[i].ds[j].sndName = wsStr( br.readLine() );
                            }
                            
                            // flag
                            if (dd.dp[i].ds[j].sMemo[4] > 0) {
                                // aniImg is sized from ani[1] only after the animation block, so
                                // it has one slot per image name read above.
                                dd.dp[i].ds[j].aniFlag = true;
                                dd.dp[i].ds[j].aniImgCnt = dd.dp[i].ds[j].ani[1];
                                dd.dp[i].ds[j].aniImg = new BufferedImage[dd.dp[i].ds[j].aniImgCnt];
                            }

                            if (dd.dp[i].ds[j].sMemo[5] > 0) {
                                dd.dp[i].ds[j].auLoad = true;
                            }

                            // リンク類
                            // dataSubにデータを受け渡す
                            for (int k = 0; k < 7; k++) {
                                // Seven main-link values, then seven spot-base values, each on its
                                // own line.
                                dd.dp[i].ds[j].mainLink[k] = wsSet(br.readLine());
                            }
                            for (int k = 0; k < 7; k++) {
                                dd.dp[i].ds[j].spotBase[k] = wsSet(br.readLine());
                            }

                            // チップスポット
                            for (int k=0; k<SPTMAX; k++) {
                                for (int l=0; l<SPLEN; l++) {
                                    dd.dp[i].ds[j].spotDat[k][l] = wsSet( br.readLine() ); 
                                }
                            }
                            
                            for (int k = 0; k < SPTMAX; k++) {
                                work = wsSet(br.readLine());
                                if (work == 0) {
                                    dd.dp[i].ds[j].chipMsg[k] = wsStr(br.readLine());
                                } else {
                                    dd.dp[i].ds[j].chipMsg[k] = null;
                                }
                            }
                            
                            if ( pageStart == -1 ) {
                                for (int k = 0; k < SPTMAX; k++) {
                                    // For a title-marked subpage, each of the three main-click
                                    // rows holds as many values as mainClick[0] is long. A title
                                    // flag follows each row, and its message, if present, is read
                                    // and dropped.
                                    for (int l = 0; l < dd.dp[i].ds[j].mainClick[0].length; l++) {
                                        dd.dp[i].ds[j].mainClick[k][l] = wsSet(br.readLine());
                                    }
                                    work = wsSet(br.readLine()); // タイトルフラグ
                                    if (work == 0) {
                                        wsStr(br.readLine()); // タイトルメッセージ
                                    }
                                }

                            }
                        }

                        // アイテムチェンジ
                        // チェンジアイテムはサブページに号された物のみ認識する
                        // sMemo[0] が 1 または 2 のサブページを対象とする
                        work0 = 0;
                        // Item-change subpages are counted first so the arrays below can be sized
                        // exactly. For five subpages where only subpages 1 and 3 have sMemo[0] of
                        // 2 and 1, work0 is 2.
                        for (int j = 0; j < subMax; j++) {
                            if (dd.dp[i].ds[j].sMemo[0] == 1 ||
                                dd.dp[i].ds[j].sMemo[0] == 2) {
                                work0++;
                            }
                        }
                            
                        if (work0 > 0) {
                            work1 = 0;
                            // One SPLEN-wide row and one optional text per item-change subpage,
                            // filled in subpage order by the work1 cursor.
                            subSpot = new int[work0][SPLEN];
                            subStr = new String[work0];

                            for (int j = 0; j < subMax; j++) {                        
                                if (dd.dp[i].ds[j].sMemo[0] == 1 ||
                                    dd.dp[i].ds[j].sMemo[0] == 2) {
                                    // SP_NUM stores the subpage index, so in the example above the
                                    // rows hold 1 and 3. SP_PAT is -1 and SP_SUB is 3 for every
                                    // such row.
                                    subSpot[work1][SP_NUM] = j;
                                    subSpot[work1][SP_PAT] = -1;
                                    subSpot[work1][SP_SUB] = 3;
                                            
                                    subSpot[work1][SP_PX] = dd.dp[i].ds[j].movReg[MOV_PX];
                                    subSpot[work1][SP_PY] = dd.dp[i].ds[j].movReg[MOV_PY];
                                    subSpot[work1][SP_SX] = dd.dp[i].ds[j].movReg[MOV_SX];
                                    subSpot[work1][SP_SY] = dd.dp[i].ds[j].movReg[MOV_SY];
                                    // Position and size come from the subpage's movReg, and every
                                    // such row is marked FIXFREE.
                                    subSpot[work1][SP_MARK] = FIXFREE;
                                            
                                    // SP_SGN copies sMemo[0]. The outer test already limits it to
                                    // 1 or 2.
                                    if (dd.dp[i].ds[j].sMemo[0] == 1) {
                                        subSpot[work1][SP_SGN] = 1;
                                    } else if (dd.dp[i].ds[j].sMemo[0] == 2) {
                                        subSpot[work1][SP_SGN] = 2;
                                    }
                                                
                                    // A subpage without a title message leaves its subStr slot
                                    // null, and that slot stays null in the merged chipMsg.
                                    if (dd.dp[i].ds[j].titleMsg != null) {
                                        subStr[work1] = (String)dd.dp[i].ds[j].titleMsg.substring(0);
                                    }
                                    work1++;
                                }
                            }

                            // メインのスポットとサブのスポットを接続する
                            // dataMainのスポットにdataSubのスポットを追加する
                            spotDumy = new int[SPTMAX + work0][SPLEN];
                            dumyStr = new String[SPTMAX + work0];
                                
                            // The merged layout keeps the page's own chip spots in rows 0 to 2 and
                            // appends item-change rows from row 3. With work0 = 2 the page ends
                            // with five spots, where rows 3 and 4 belong to subpages 1 and 3.
                            for (int j = 0; j < SPTMAX; j++) {
                                for (int k = 0; k < SPLEN; k++) {
                                    spotDumy[j][k] = dm.spotDat[j][k];
                                }
                                if (dm.chipMsg[j] != null) {
                                    dumyStr[j] = (String)dm.chipMsg[j].substring(0);
                                }
                            }
                            for (int j = 0; j < work0; j++) {
                                for (int k = 0; k < SPLEN; k++) {
                                    spotDumy[SPTMAX + j][k] = subSpot[j][k];
                                }
                                if (subStr[j] != null) {
                                    dumyStr[SPTMAX + j] = (String)subStr[j].substring(0);
                                }
                            }

                            // dm.spotDat and dm.chipMsg are replaced by larger arrays. dm and
                            // dd.dp[i].dm are the same object, so the copy loop fills the new
                            // arrays.
                            dm.spotDat = new int[SPTMAX + work0][SPLEN];
                            dm.chipMsg = new String[SPTMAX + work0];
                            for (int j = 0; j < SPTMAX + work0; j++) {
                                for (int k = 0; k < SPLEN; k++) {
                                    dd.dp[i].dm.spotDat[j][k] = spotDumy[j][k];
                                }
                                if (dumyStr[j] != null) {
                                    dm.chipMsg[j] = (String)dumyStr[j].substring(0);
                                }
                            }
                        }
                    }
                    
                    // 木構造データの読み込み
                    // マップアイテム（本と頁）データの読み込み
                    ddS.scMax = wsSet(br.readLine());
                    // A zero or negative count leaves ddS.dp as it was, and a positive count
                    // replaces it.
                    if (ddS.scMax > 0) {
                        // メインページの配列を確保
                        ddS.dp = new dataPage02[ddS.scMax];
                        for (int i = 0; i < ddS.scMax; i++) {
                            ddS.dp[i] = new dataPage02();
                            ddS.dp[i].makeMain();

                            // メインページの属性の読み込み
                            if ( version == 90 ) {
                                // 0-firstStore
                                wsSet( br.readLine() );
                            }
                            
                            dm = ddS.dp[i].dm;
                            // This header differs from the main pages: the page carries its own
                            // pageStart among extra discarded lines. No message or subpage blocks
                            // follow in this tree, even though mMemo[2] and mMemo[3] are stored.
                            wsSet(br.readLine());   // 1-gamenID
                            wsSet(br.readLine());   // 2-mapUse?
                            pageStart = wsSet(br.readLine());   // 3
                            wsSet(br.readLine());   // 4-mapUse2?
                        
                            dm.mMemo[0] = wsSet(br.readLine()); // 5-store
                            dm.mMemo[1] = wsSet(br.readLine()); // 6-bgm 
                            dm.mMemo[2] = wsSet(br.readLine()); // 7-message
                            dm.mMemo[3] = wsSet(br.readLine()); // 8-subpage

                            subMax = dm.mMemo[3];   // subpage
                            dm.mMemo[4] = wsSet(br.readLine()); // 9-map
                            dm.mMemo[5] = wsSet(br.readLine()); // 10-use cm.section
                            dm.mMemo[6] = wsSet(br.readLine()); // 11-username
                            dm.mMemo[7] = wsSet(br.readLine()); // 12-timer
                            dm.mMemo[8] = wsSet(br.readLine()); // 13-savespot

                            // ページネーム
                            dm.name = wsStr(br.readLine());     // 14-ページネーム
                            wsSet( br.readLine() );     // 15-ページディレクトリ
                            gifCheck(dm.name);

                            // In this tree a title-marked page keeps its title message in
                            // dm.titleMsg, and the directory line just before it has already been
                            // consumed.
                            if ( pageStart == -1 ) {
                                work = wsSet( br.readLine() );     // 16-タイトルフラグ
                                if ( work == 0 ) {
                                    // タイトルメッセージ
                                    dm.titleMsg = wsStr( br.readLine() );     
                                }
                            }
                            
                            // メインの背景
                            dm.picReg[0] = wsSet(br.readLine());    // 17-bmpX
                            dm.picReg[1] = wsSet(br.readLine());    // 18-bmpY
                            dm.picReg[2] = wsSet(br.readLine());    // 19-sizeX
                            dm.picReg[3] = wsSet(br.readLine());    // 20-sizeY
                            dm.picReg[4] = wsSet(br.readLine());    // 21-scrlX
                            dm.picReg[5] = wsSet(br.readLine());    // 22-scrlY
                        
                            // A URL file name and its X and Y positions are read and discarded
                            // before the links.
                            wsStr( br.readLine() ); // 23-urlのファイル名
                            wsSet( br.readLine() ); // 24-urlページのＸ位置
                            wsSet( br.readLine() ); // 25-urlページのＹ位置

                            for (int j=0; j<7; j++) {
                                dm.spotBase[j] = wsSet( br.readLine() );    // 26-spotbase
                            }
                            
                            // チップスポット
                            for (int j=0; j<SPTMAX; j++) {
                                for (int k = 0; k < SPLEN; k++) {
                                    dm.spotDat[j][k] = wsSet(br.readLine());
                                }
                            }

                            // チップメッセージ
                            for (int j = 0; j < SPTMAX; j++) {
                                work = wsSet(br.readLine());
                                if (work == 0) {
                                    dm.chipMsg[j] = wsStr(br.readLine());
                                } else {
                                    dm.chipMsg[j] = null;
                                }
                            }

                            if ( pageStart == -1 ) {
                                for (int j = 0; j < SPTMAX; j++) {
                                    for (int k = 0; k < dm.mainClick[0].length; k++) {
                                        dm.mainClick[j][k] = wsSet(br.readLine());
                                    }
                                    work = wsSet(br.readLine()); // タイトルフラグ
                                    if (work == 0) {
                                        wsStr(br.readLine()); // タイトルメッセージ
                                    }
                                }
                            }
                            
                            // アニメーション
                            if (dm.mMemo[0] > 0) {
                                // Here aniFlag is set together with the animation values, and the
                                // image names are read before the frame numbers, as in subpages.
                                dm.ani[0] = wsSet(br.readLine()); // x
                                dm.ani[1] = wsSet(br.readLine()); // 画像数
                                dm.ani[2] = wsSet(br.readLine()); // 番号数
                                dm.ani[3] = wsSet(br.readLine()); // count
                                dm.ani[4] = wsSet(br.readLine()); // usePlay
                                dm.ani[5] = wsSet(br.readLine()); // useReload
                                dm.ani[6] = wsSet(br.readLine()); // loop
                                dm.ani[7] = wsSet(br.readLine()); // activePtn 0(normal) 1(blink)
                                dm.ani[8] = wsSet(br.readLine());

                                dm.aniImgCnt = dm.ani[1];
                                dm.aniFlag = true;
                            }

                            // アニメーション画像
                            if (dm.mMemo[0] > 0) {
                                dm.aniName = new String[dm.ani[1]];
                                dm.aniImg = new BufferedImage[dm.ani[1]];
                                for (int j = 0; j < dm.ani[1]; j++) {
                                    dm.aniName[j] = wsStr(br.readLine());
                                    gifCheck(dm.aniName[j]);
                                }
                            }
                            
                            // アニメーション番号
                            if (dm.mMemo[0] > 0) {
                                dm.aniNum = new int[dm.ani[2]];
                                for (int j = 0; j < dm.ani[2]; j++) {
                                    dm.aniNum[j] = wsSet(br.readLine());
                                }
                            }
                            
                            // 音関連
                            if (dm.mMemo[1] > 0) {
                                dm.auLoad = true;
                                dm.snd[0] = wsSet(br.readLine()); // mode
                                dm.snd[1] = wsSet(br.readLine()); // repert
                                dm.snd[2] = wsSet(br.readLine()); // playNum
                            }
                            // bgm音のファイル名
                            if (dm.mMemo[1] > 0) {
                                dm.sndName = wsStr( br.readLine() );
                            }

                        }
                    }
                    
                } else {
                    // Reached for an unknown, empty or missing signature. Nothing after the first
                    // line is read.
                    errorFlag = true;
                    JOptionPane.showMessageDialog(null,
                                                  "Jalvam用データではありません。",
                                                  "ERROR",
                                                  JOptionPane.WARNING_MESSAGE);
                }
            } catch (NegativeArraySizeException e) {
                // Raised when a negative count sizes an array, either one written in the file or
                // the -100 that wsSet returns after a failure. Reading stops at that point.
                errorFlag = true;
            } catch (IOException e) {
                // This also catches the read that follows an early end of file, because wsSet
                // closes br when it sees a null line.
                errorFlag = true;
                JOptionPane.showMessageDialog(null,
                                              "ファイルの読み込みに失敗しました。",
                                              "ERROR",
                                              JOptionPane.WARNING_MESSAGE);
            } finally {
                // br is null if the URL stream never opened. Close failures are ignored because
                // errorFlag already reflects the outcome of the read.
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                }
            }
        } else {
            suffixError();
            errorFlag = true;
        }
    }

    /**
     * Only shows the dialog; the constructor sets errorFlag itself.
     */
    private void suffixError() {
        JOptionPane.showMessageDialog(null,
                                      "拡張子 .jvm ではありません。",
                                      "ERROR",
                                      JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Resets gifFlag to false on every call, without examining str.
     */
    public void gifCheck( String str ) {
        gifFlag = false;
    }
    
    /**
     * Shows a warning dialog when the flag is set, before returning it.
     */
    public boolean getGifFlag() {
        if ( gifFlag ) {
            JOptionPane.showMessageDialog(null,
                                          "GIF ﾌｧｲﾙがあります。",
                                          "ERROR",
                                          JOptionPane.WARNING_MESSAGE);
        }
        
        return gifFlag;
    }
    
    /**
     * True after any suffix, URL, signature, read, number or array-size failure in the
     * constructor.
     */
    public boolean getReadError() {
        return errorFlag;
    }

    /**
     * Parses one line as a decimal int and returns -100 when errorFlag is already set, when the
     * line is null (end of stream), or when parsing fails. The last two cases set errorFlag and
     * show a dialog, and a null line also closes br, so the next readLine throws IOException.
     */
    private int wsSet(String wsStr) {
        int wsRet = -100;

        if (! errorFlag) {
            if (wsStr == null) {
                try {
                    errorFlag = true;
                    JOptionPane.showMessageDialog(null,
                                                  "ヌルポインタ",
                                                  "ERROR",
                                                  JOptionPane.WARNING_MESSAGE);
                    br.close();
                } catch (Exception e) {
                }
            } else {
                try {
                    // Integer.parseInt does not trim, so a line such as " 5" or "5 " fails here
                    // and sets errorFlag.
                    wsRet = Integer.parseInt(wsStr);
                } catch (NumberFormatException nfe) {
                    errorFlag = true;
                    JOptionPane.showMessageDialog(null,
                                                  "数値変換エラー  " + wsStr,
                                                  "ERROR",
                                                  JOptionPane.WARNING_MESSAGE);
                }
            }
        }
        
        return wsRet;
    }

    /**
     * Returns the line unchanged, with no trimming or check, so a null at end of stream is stored
     * as a null name or message and reading goes on.
     */
    private String wsStr(String str) {
        return str;
    }

}
