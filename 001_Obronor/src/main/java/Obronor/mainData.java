/*
 * Holds the data of one page of the main view, built on fields and methods inherited from
 * mainSpotPoint such as spot, btnSgn, win, pic, mode, picSx and picSy. Memos are kept as msgPack
 * objects in msgList, with a parallel list of "No.n" labels in msgNumList, and are addressed by
 * label through getMsgNum. One current memo, msgPat, is the target of all the font, text and
 * position accessors: getMsg loads it by label and setMsg stores it back. The start and spot
 * methods pass window and picture values to spotClass objects, and the start methods need
 * setStartRect to have been called first so startSpot is not null.
 */
package Obronor;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;

//メインに関わるデータクラス
//---------------------------------------
class mainData extends mainSpotPoint{
//---------------------------------------

  //接続クラスを制限
  stopCheck myCheck = new stopCheck();

  //ダイアログ表示処理用追加
  public int pageExistSgn = 0;

  //複数メモ対応
  ArrayList msgList    = new ArrayList();       //msgPackのデータリスト
  ArrayList msgNumList = new ArrayList();   //インデックスリスト

  //パネルレストア用フィールド
  public Image image;                              //仮想イメージ
  public int selfPage = -1;                        //自己コンポーネント
  /**
   * Replaced by addMsg with the new memo and by getMsg with the stored one; delMsg leaves it
   * unchanged.
   */
  public msgPack msgPat;                           //カレントメモ

  //データ用フィールド変数
  public String name = null;                       //画像ファイル名
  public int    crv  = 0;
  public int    auSgn = -1;                        //作者読み込みフラグ(1)
  public int    msgSgn = -1;                       //メモ読み込みフラグ(1)
  public int    startStopX = 0;                    //メモコマンド中ストップX座標(1)
  /**
   * -1 until the first addMsg or delMsg, then always equal to msgList.size().
   */
  public int    msgMax   = -1;                     //メモ最大数
  public int    subMax = 0;                        //サブ最大数(1)
  public int    nextPat  = 0;                      //ページネクスト(1)
  public int    backPat  = 0;                      //ページバック(1)
  public int    linePat  = -1;                     //線属性の設定(1)
  public int    auto = -1;                         //オート動作切り替え(1)

  //アニメーション用
  public int[]    aniReg = new int[6];             //アニメーション登録値
  public int[]    aniNum;                          //角度値(4)
  public String[] aniName;                         //アニメーション名(4)
  public int      auPat = -1;                      //作者モード(1)

  public int[][]     mMsg;                         //メモ順座標(2)
  public String[][] msgStr;                        //メモ順文字列表

  //メモのストップY座標
  public int     stopY = 0;                        //メモストップY座標(1)

  //各スポットの座標記憶
  public int[] spotBase = new int[7];
  /**
   * Starts at -1 so the first winSxCheck always reports a change.
   */
  public int winSizeStock = -1;

  public int backSubNum = -1;
  public int backBigSub = -1;
  public spotClass startSpot;

//-------------
//コンストラクタ
//-------------
  public mainData(pageCom com){
    super(com);

    aniReg[0] = -1;             //有効フラグ
    aniReg[1] = -1;             //マイナス
    aniReg[2] = -1;             //カレント
    aniReg[3] = -1;             //アニメ名数
    aniReg[4] = -1;             //角度数
    aniReg[5] = -1;             //エリア数

    // Only the first three spots are created, and every chip loop below also runs over exactly
    // three.
    for (int i = 0; i < 3; i++){
      spot[i] = new spotClass();//スポットクラス（抽象化）
    }
    for (int i =0; i < 7; i++){spotBase[i] = -1;}//データベース初期化

    msgPat = new msgPack();
  }

//--------------
//アニメーション名テーブル作成
//--------------
  public void makeAniName(String[] name){
    // Fills a new array so later changes to the caller's array do not reach aniName; a null
    // argument throws before aniReg changes.
    aniReg[3] = name.length;
    aniName = new String[aniReg[3]];
    for (int i = 0; i < aniReg[3]; i++){
      aniName[i] = name[i].substring(0);
    }
  }

//--------------
//角度テーブル作成
//--------------
  public void makeAniNum(int[] num){
    aniReg[4] = num.length;
    aniNum = new int[aniReg[4]];
    for (int i = 0; i < aniReg[4]; i++){
      aniNum[i] = num[i];
    }
  }

  //----------------------
  //メモ番号・メモクラス処理
  //----------------------
    public void addMsg(){

    //メモを加える
    msgPat = new msgPack();
    msgList.add(msgPat);
    // The label comes from the new memo's index, so the first add gives "No.0". After a delete
    // without resetMsgNum, a new label can repeat an existing one: with No.0 to No.2, deleting
    // No.0 and adding gives a second "No.2".
    msgNumList.add("No." + Integer.toString(msgList.size() -1));
    msgMax = msgList.size();
  }

  public void delMsg(String msgNo){
    // An unknown label gives -1, and remove(-1) then throws IndexOutOfBoundsException.
    int numTo = getMsgNum(msgNo);
    msgList.remove(numTo);
    msgNumList.remove(numTo);
    msgMax = msgList.size();
  }

  public void resetMsgNum(){

     //メモ番号を再設定する
     msgNumList.clear();
     for (int i = 0; i < msgList.size();i++){
       msgNumList.add("No." + Integer.toString(i));
     }

  }
  
  public int getMsgNum(String msgNo){
    int numTo = -1;

    // The loop does not stop at a match, so with repeated labels the last index wins; -1 is
    // returned when none matches.
    for (int i = 0; i < msgNumList.size();i++){
      if (msgNo.equals((String)msgNumList.get(i))){
        numTo = i;
      }
    }
    return(numTo);
  }
  public void setMsg(String msgNo){
    int numTo = -1;

    numTo = getMsgNum(msgNo);
    // Stores the current memo back at the label's slot; with getMsg it forms the load and store
    // pair for editing one memo.
    msgList.set(numTo,msgPat);
  }
  public void getMsg(String msgNo){
    int numTo = -1;

    numTo = getMsgNum(msgNo);
    msgPat = (msgPack)msgList.get(numTo);
  }
  /**
   * Reads by list index rather than label and leaves msgPat unchanged.
   */
  public String[] getDumyMsg(int num){
    msgPack wPat;

    wPat = (msgPack)msgList.get(num);
    return(wPat.msg);
  }

  public void setMemoText(String[] text){
    msgPat.msg = text;
  }
  public String[] getMsgText(){
    return(msgPat.msg);
  }
  public int getMsgSizeX(){
    return(msgPat.getSizeX());
  }
  public int getMsgSizeY(){
    return(msgPat.getSizeY());
  }
  
  public Font getFont(){
    return(msgPat.font);
  }
  public int getFontName(){
    return(msgPat.name);
  }
  public int getFontType(){
    return(msgPat.style);
  }
  public int getFontSize(){
    return(msgPat.size);
  }
  public int getMsgPat(){
    return(msgPat.pattern);
  }
  public void setFontName(String name){
    msgPat.setFontName(name);
  }
  public void setFontType(int type){
    msgPat.style = type;
  }
  public void setFontSize(int size){
    msgPat.size = size;
  }
  public void setNewFont(){
    msgPat.setNewFont();
  }
  public int getMemoX(){
    return(msgPat.pX);
  }
  public int getMemoY(){
    return(msgPat.pY);
  }
  public void setMemoX(int num){
    msgPat.pX = num;
  }
  public void setMemoY(int num){
    msgPat.pY = num;
  }

  public void setMsgPat(int num){
    msgPat.pattern = num;
  }

  public void graphText(Graphics g){
    msgPat.graphText(g);
  }
  public void textRectDisp(Graphics g){
    if (msgList.size() > 0){msgPat.textRectDisp(g);}
  }
  public void msgAllDisp(Graphics g){

    for (int i = 0; i < msgList.size(); i++){
      // This local shadows the msgPat field, so drawing every memo does not change the current
      // one.
      msgPack msgPat = (msgPack)msgList.get(i);
      msgPat.graphText(g);
    } 
  }
  public boolean checkMsgMouse(int mx,int my){

    return(msgPat.checkMouse(mx,my));
  }
  public int clickMsgCheck(int mx,int my){
    int numTo = -1;

    // Memos are drawn in list order, so when several contain the point, the last one, which is
    // painted on top, is returned; -1 means no hit.
    for (int i = 0; i < msgList.size(); i++){
      msgPack wPat = (msgPack)msgList.get(i);
      if (wPat.checkRect(mx,my)){
        numTo = i; 
      }
    } 
    return(numTo);
  }
  public void setBtnSgn(int num){

    // Clears all flags so that exactly flag num is set; num must be a valid index of btnSgn.
    for (int i = 0; i < btnSgn.length;i++){
      btnSgn[i] = false;
    }
    btnSgn[num] = true;
  }
  public void setMemoBtn(){
    // Leaves flags 2 and 3 set and all others cleared.
    setBtnSgn(2); 
    btnSgn[3] = true;
  }

//-------------------
//イメージ処理関係
//-------------------
//public メインウィンドウを設定する関係
  public void setMainPic(boxImage01 box){pic = box;}

  //ウィンドウ幅の変化チェック（変化時はfalse）
  public boolean winSxCheck(){

    // Reports a change once and then records the width: 800 after a stored 640 gives false, and
    // the next call with 800 gives true.
    if (win.width != winSizeStock){
      winSizeStock = win.width;
      return(false);
    }else{
      return(true);
    }
  }
    
  //-----------
  //Y位置のセンター位置
  //-----------
  public int centerY(){
    // Integer division, so a height of 601 gives 300.
    return((int)win.height/2);   
  }


//--------------------
//クリック位置に移動
//--------------------
  public void winWithStart(int px, int py){
    // Moves the start spot to the clicked point, then recomputes its rectangle through
    // setStartRect.
    startSpot.winWithSpot(px, py, win.x, win.width, win.height, pic, mode);
    setStartRect(startSpot);
  }

//--------------------
//スポットクラス処理
//--------------------
    //--------------------
    //スポットのフィールドを設定
    //--------------------
      public void winWithSpot(int num,int px, int py){
        spot[num].winWithSpot(px, py, win.x, win.width, win.height, pic, mode);
        // Moving one spot recomputes the rectangles of all spots through the inherited
        // setAllSpotRect.
        setAllSpotRect();
      }
   
    //--------------------
    //スポットの長方形表示
    //--------------------
      public void rectDisp(Graphics g){
        showWin.rectDisp(g);
      }

    //--------------------
    //開始ポイントのセット
    //--------------------
      public void setStartRect(spotClass spot){

        // Keeps the passed object itself, so later changes through the caller's reference also
        // affect startSpot.
        startSpot = spot;
        startSpot.setSpotRect(pic.getWinImgPx(), picSx, win, pic.getCrv(), mode);
      }
    //--------------------
    //開始ポイントの表示
    //--------------------
      public void startDisp(Graphics g){
        startSpot.spotDisp(g, win.x, win.width);
      }
    //--------------------
    //開始ストップチェック
    //--------------------
      //開始長方形に含まれているかどうかチェック
      public boolean msStartFill(int mx, int my){

        return(startSpot.msSpotFill(mx, my));
      }

      public boolean msStartL(int mx, int my){

         return(startSpot.msSpotL(mx, my));
      }
      public boolean msStartR(int mx, int my){

         return(startSpot.msSpotR(mx, my));
      }
      public boolean msStartUP(int mx, int my){

         return(startSpot.msSpotUP(mx, my));
      }
      public boolean msStartDN(int mx, int my){

         return(startSpot.msSpotDN(mx, my));
      }

    //--------------------
    //開始移動チェック
    //--------------------
    //開始ドラッグのポイント設定とエラーチェック
      public boolean startPxCheck(int mx){
        return(startSpot.spotPxCheck(mx, mode, picSx));
      }
      public boolean startPyCheck(int my){
        return(startSpot.spotPyCheck(my, picSy));
      }
      public boolean startSxCheck(int mx){
        return(startSpot.spotSxCheck(mx, picSx, mode));
      }
      public boolean startSyCheck(int my){
        return(startSpot.spotSyCheck(my, picSy));
      }

      //開始ウインドウの上下チェック
      public void startUpCheck(int upp){
        startSpot.upCheck(upp, win.height);
      }
      public void startDnCheck(int dnn){
        startSpot.dnCheck(dnn, win.height);
      }
      public void startRightCheck(int moveY){
        startSpot.spotRightCheck(moveY, pic, win.x, win.width, mode);
      }
      public void startLeftCheck(int moveN){
        startSpot.spotLeftCheck(moveN, picSx, pic, win.x, win.width, mode);
      }


  //--------------------
  //スポット関係のアクセッサ
  //--------------------
    //チップメッセージの設定
    public void setChipMsg(int num,String msg){
      spot[num].chip.makeChipMsg(msg);
    }

    //チップメッセージの取得
    public String getChipMsg(int num){
      return(spot[num].chip.msg);
    }

    //スポット毎のチップの長方形設定
    public void setChipRect(int num){
      spot[num].setChipRect();
    }

    //全チップの長方形設定
    public void setAllChipRect(){
      for (int i = 0; i < 3; i++){
        setChipRect(i);
      }
    }

    //マウスでクリックした時のチェック
    public boolean mouseChipsCheck(int mx, int my){
      boolean flag = false;

      for (int i = 0; i < 3; i++){
        // The loop does not stop at the first hit, so every chip's check runs; the result is true
        // if any chip reported true.
        if (spot[i].chip.mouseChipsCheck(mx, my)) flag = true;
      }
      return(flag);
    }

    //全チップのフラグをリセット
    public void resetAllChipSgn(){
      for (int i = 0; i < 3; i++){
        spot[i].chip.resetSgn();
      }
    }

    //全チップの表示
    public void chipDisp(Graphics g){
      for (int i = 0; i < 3; i++){
        spot[i].chip.display(g);
      }
    }

    //全チップの最大のポイントをセット
    public void chipsMaxRect(Rectangle maxRect){
      for (int i = 0; i < 3; i++){
        spot[i].chip.setMaxRect(maxRect);
      }
    }

//--------------------
//データベースの整理
//-------------------
//public スポット基準値が未設定ならtrue
  public boolean pageSgn(){
    boolean flag = false;

    // A negative slot 1 means the spot base has not been set for this page yet.
    if (spotBase[1]<0){
      flag = true;
    }
    return(flag);
  }

  //--------------
  //イメージ処理
  //--------------
  //イメージ表示
  public void picDisplay(Graphics g){
      pic.display(getWinX(),getWinY(),getWinSx(),getWinSy(), g);
  }

  //ウィンドウセット
  public void mainClip(Graphics g){
    g.setClip(getWinX(), getWinY(), getWinSx(), getWinSy());
  }

  //仮想イメージのフラッシュ
  public void image_flush(){
    // image is null until a virtual image has been assigned.
    if (image != null){image.flush();}
  }

  //イメージオブジェクトのフラッシュ
  public void picImageFlush(){
    // A null name is taken to mean no image file is set, so pic is left alone.
    if (name != null){pic.imageFlush();}
  }

}//mainData class終わり
//---------------------------------------
