/*
 * Shared code numbers and Japanese user messages; all are instance fields, so a subConst object is
 * needed to read them.
 */
package Obronor;

class subConst{

   public final int MID_AUTO  =0;//強制ページ送り
   public final int MID_SELF  =1;
   public final int MID_OVER  =2;
   public final int MID_BIG   =3;
   public final int MID_FADE  =4;
   public final int MID_PLAIN =5;

   /**
    * The MOV_ and MID_ codes each run from 0 to 5 in separate ranges, so equal numbers from the
    * two groups do not mean the same thing.
    */
   public final int MOV_FOR   =0;
   public final int MOV_BIGFADE =1;
   public final int MOV_FORFADE =2;
   public final int MOV_FADE    =3;
   public final int MOV_NON     =4;
   public final int MOV_BACK    =5;

   public final int FIX       =0;
   public final int FIXFREE   =1;
   public final int FREE      =2;

   public String[] msg0={"入力数値が不適当です !!"};
   public String[] msg1={"修正すべき数値があります。"};
   public String[] msg2={"副画像ファイル名を入力してください。"};
   public String[] msg3={"ｻｳﾝﾄﾞ ファイル名を入力してください。"};
   public String[] msg4={"ｱﾆﾒｰｼｮﾝ が設定されていません。"};
   public String msg5="ｽﾎﾟｯﾄ ファイルを設定してください。";
   public String[] msg6={"主画像貼付けのファイル名を設定してください。"};

   /**
    * Lines of the yes/no/cancel link prompt; the blank strings act as spacer lines.
    */
   public String[] linkMsg={"主画像として設定済み画像です。",
                            "リンクしますか？",
                            " ",
                            "はい　　　：主画像へリンクする。",
                            "いいえ　　：副画像としてリンクする。",
                            "キャンセル：選択取消し。",
                            " "};
   public String nonSpotMsg="主画像ｽﾎﾟｯﾄが設定されていません。";
   public String firstPageMsg="先頭ページではありません。";

   public subConst(){}
}
