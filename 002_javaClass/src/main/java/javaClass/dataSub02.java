/*
 * Holds the parameters and loaded resources for one sub screen as public fields that other classes
 * fill and read: integer arrays for picture, blink-movie, save, link, animation, sound and spot
 * settings, plus the image, audio clip and event flags. The constants are column positions inside
 * movReg (9 entries) and inside each row of spotDat (12 entries for each of up to 3 spots). The
 * constructor's only work is to set every mainClick entry to -1, so any entry not yet written
 * reads -1 rather than 0.
 */
package javaClass;

import java.applet.AudioClip;
import java.awt.image.BufferedImage;

/****************************************************/
/* サブ用パラメータ取り込みクラス */
/****************************************************/
public class dataSub02 {
    // 取り込みデータ変更 イベント後用
    private final int SPTMAX = 3;                     // スポット最大数
    /**
     * MOVLEN sizes movReg, and the MOV_ and MOVW_ constants below are its column indices 0 to 8,
     * so each of the nine entries has exactly one name.
     */
    private final int MOVLEN = 9;                     // 動画パラメータ桁数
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
     * SPLEN is the length of each spotDat row; SP_NUM through SP_MARK are its column indices 0 to
     * 11, so spotDat[i][SP_PX] reads the PX of spot i, with i from 0 to SPTMAX-1.
     */
    private final int SPLEN = 12;                     // スポットパラメータ(1スポット)桁数
    private final int SP_NUM = 0;                       // スポット番号
    private final int SP_PAT = 1;                       // PATERN
    private final int SP_SUB = 2;                       // 遷移先データ番号
    private final int SP_PX = 3;                       // PX
    private final int SP_PY = 4;                       // PY
    private final int SP_SX = 5;                       // SX
    private final int SP_SY = 6;                       // SY
    private final int SP_NX = 7;                       // NX
    private final int SP_NY = 8;                       // NY
    private final int SP_DISP = 9;                       // メッセージ
    private final int SP_SGN = 10;                      // クリック有効無効
    private final int SP_MARK = 11;                      // ＋マーク表示

    public String subName;                    //サブデータ名
    public int[] picReg = new int[10];           //複合画像設定
    public int[] movReg = new int[MOVLEN];        //点滅動画設定
    public int[] sMemo = new int[15];            //セーブ用保存処理
    public int[] subUrl = new int[3];            //遷移先データURL[FadeMode]
    public String subUrlStr;                  //遷移先データURL
    //アニメーション用
    public int[] ani = new int[9];                //アニメーション設定[データ数]
    public String[] aniName;                  //アニメーション用データ名
    public int[] aniNum;                      //アニメーション切り替えタイミング
    public int[] snd = new int[3];               //効果音[使用フラグ]
    public String sndName;                    //効果音名

    public BufferedImage subImg;              //メイン画像用
    public AudioClip ac;        //効果音用
    public boolean aniFlag = false; //アニメーション用
    public int aniImgCnt;
    public BufferedImage[] aniImg;
    public boolean auLoad = false;                // AudioClipのLoadフラグ

    public int[] spotBase = new int[7];          // スポットベースデータ
    public int[][] spotDat = new int[SPTMAX][SPLEN]; // スポット最大数3 スポットパラメータ桁数12
    public int[] mainLink = new int[7];          // メインリンクデータ
    /**
     * Each of the SPTMAX spots gets 8 int slots here, and the constructor sets all 24 of them to
     * -1.
     */
    public int[][] mainClick = new int[SPTMAX][8];  // メインクリック位置 スポット最大数3
    // スポットチップメッセージ用(スポットNo,スポットメッセージ)
    public String[] chipMsg = new String[SPTMAX];  //スポット最大数
    //サブ タイトル
    public String titleMsg;                   // サブ メインタイトル

    public boolean subClickChange = false;     //スポットクリックイベント発生フラグ
    public boolean mainLinkFlag = false;       //メイン RUNリンク発生フラグ
    public boolean mainClickChange = false;    //メインクリックイベント発生フラグ
    public int subMainChangeMode = 0;             //メインのアニメーションモード

    //サブからサブへ
    public boolean subToSubFlag = false;       //サブからサブへ遷移フラグ
    public int subToSubMode = 0;               //サブからサブへ遷移モード

    public imageToBuffImage changeImg = new imageToBuffImage();    // サイズ変換用
    public boolean subAuto = false;

    /****************************************/
    /* コンストラクタ
    /****************************************/
    public dataSub02() {
        // メインクリックデータ 値を全て-1で初期化
        for (int i = 0; i < 3; i++) {
            // The limits 3 and 8 are literals equal to SPTMAX and the inner size of mainClick;
            // they must stay equal to those sizes, or the loop either leaves some entries at 0 or
            // runs past the array.
            for (int j = 0; j < 8; j++) {
                mainClick[i][j] = -1;
            }
        }
    }


}
