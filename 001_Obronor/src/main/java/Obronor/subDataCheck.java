/*
 * Maps the sub-image editor's numbered input fields to a button kind, to the value stored for that
 * field, and to a range check, and shows the warning and confirm dialogs used while editing. A
 * caller uses one field index (0 to 18, the constants below) across setBtnSgn, dataToInt and
 * inputCheck, so the three switches must stay in step when a field is added. Plain messages go
 * through the shared warningMsg object, and the confirm methods open JOptionPane dialogs with no
 * parent and return or test the chosen option.
 */
package Obronor;

import javax.swing.JOptionPane;

// データチェック クラス sub用
class subDataCheck {

  // stopCheck クラスの呼び出し
  stopCheck myCheck = new stopCheck();

  // 各入力フィールドに入力される値
  final int STR_X     = 0;
  final int STR_Y     = 1;
  final int STR_SX    = 2;
  final int STR_SY    = 3;
  final int CNT_X     = 4;

  /**
   * Together with STR_X to CNT_X above, these give 0–4 for the start spot plus CNT_X, 5–8 for the
   * small window, 9–12 for the display window, 13–16 for a spot rectangle and 17–18 for the link
   * position; each value is a case label in all three switches, so values must stay unique.
   */
  final int SML_X     = 5;
  final int SML_Y     = 6;
  final int SML_SX    = 7;
  final int SML_SY    = 8;

  final int WIN_X     = 9;
  final int WIN_Y     = 10;
  final int WIN_SX    = 11;
  final int WIN_SY    = 12;

  final int SPOT_X0   = 13;
  final int SPOT_Y0   = 14;
  final int SPOT_SX   = 15;
  final int SPOT_SY   = 16;
  final int TOLINK_X  = 17;
  final int TOLINK_Y  = 18;

  // セット用ボタン種類 [ setBtnSgn() で使用 ]
  private final int START       = 0;
  /**
   * These are the button kinds returned by setBtnSgn; START shares the value 0 with that method's
   * default result, so an unknown field reads as START.
   */
  private final int SMALL       = 1;
  private final int BIG         = 2;
  private final int SPOT        = 3;
  private final int MMOVE       = 4;
  private final int MLINK       = 5;

  // メッセージクラスの呼び出し
  private warningMsg warning = new warningMsg();

  // コンストラクタ
  public subDataCheck(){
  }

  // フィールドに対応するボタンの種類を取得
  public int setBtnSgn( int field ){

    // Starts at 0, the START kind, so a field index with no case below returns START rather than a
    // separate error value.
    int sign = 0;

    switch( field ){

      case STR_X:
        sign = START;
        break;
      case STR_Y:
        sign = START;
        break;
      case STR_SX:
        sign = START;
        break;
      case STR_SY:
        sign = START;
        break;
      // CNT_X is numbered with the start fields but is grouped with the display-window fields as
      // BIG.
      case CNT_X:
        sign = BIG;
        break;

      case SML_X:
        sign = SMALL;
        break;
      case SML_Y:
        sign = SMALL;
        break;
      case SML_SX:
        sign = SMALL;
        break;
      case SML_SY:
        sign = SMALL;
        break;

      case WIN_X:
        sign = BIG;
        break;
      case WIN_Y:
        sign = BIG;
        break;
      case WIN_SX:
        sign = BIG;
        break;
      case WIN_SY:
        sign = BIG;
        break;

      case SPOT_X0:
        sign = SPOT;
        break;
      case SPOT_Y0:
        sign = SPOT;
        break;
      case SPOT_SX:
        sign = SPOT;
        break;
      case SPOT_SY:
        sign = SPOT;
        break;
      // The two link-position fields get their own kind, MMOVE; MLINK is never returned by this
      // method.
      case TOLINK_X:
        sign = MMOVE;
        break;
      case TOLINK_Y:
        sign = MMOVE;
        break;

      default:
        break;
    }

    return sign;
  }

  // 入力データを数値に変換
  public int dataToInt( int field, subCom sub, subData data, int spot ){

    // -1 is returned for any field index that has no case below.
    int result = -1;

    switch( field ){

      case STR_X:
        result = data.getMovPx();
        break;
      case STR_Y:
        result = data.getMovPy();
        break;
      case STR_SX:
        result = data.getMovSx();
        break;
      case STR_SY:
        result = data.getMovSy();
        break;
      case CNT_X:
        result = data.stopX;
        break;

      case SML_X:
        result = data.movWpx;   //現在の(x,y)値
        break;
      case SML_Y:
        result = data.movWpy;
        break;
      case SML_SX:
        result = data.movWsx;
        break;

      case WIN_X:
        result = data.getWinX();
        break;
      case WIN_Y:
        result = data.getWinY();
        break;
      case WIN_SX:
        result = data.getWinSx();
        break;
      case WIN_SY:
        result = data.getWinSy();
        break;

      case SPOT_X0:
        // spot selects the element of data.spot and is read only for the four SPOT fields; an
        // index outside the array throws ArrayIndexOutOfBoundsException.
        result = data.spot[ spot ].getPx();
        break;
      case SPOT_Y0:
        result = data.spot[ spot ].getPy();
        break;
      case SPOT_SX:
        result = data.spot[ spot ].getSx();
        break;
      case SPOT_SY:
        result = data.spot[ spot ].getSy();
        break;

      case TOLINK_X:
        result = data.getMpx();
        break;
      case TOLINK_Y:
        result = data.getMpy();
        break;

      default:
        break;
    }

    return result;
  }

  // 入力データの範囲チェック :: X,Y,W(幅),H(高)に対してチェック
  public boolean inputCheck( int field, int data
                             , pageData page, subData sub, common gc , int spot ){

    int btnSgn = -1;
    // Starts true, so a start or small-window field passes unchecked while sub.pageStart is false,
    // and an unknown field index always passes.
    boolean result = true;

    switch( field ){

      case STR_X:
        if ( sub.pageStart ){
          // page.dm is given sub.startSpot before each start check, and the two calls must stay in
          // this order.
          page.dm.setStartRect( sub.startSpot );

          result = page.dm.startPxCheck( data );
        }
        break;
      case STR_Y:
        if ( sub.pageStart ){
          page.dm.setStartRect( sub.startSpot );

          result = page.dm.startPyCheck( data );
        }
        break;
      case STR_SX:
        if ( sub.pageStart ){
          page.dm.setStartRect( sub.startSpot );

          result = page.dm.startSxCheck( data );
        }
        break;
      case STR_SY:
        if ( sub.pageStart ){
          page.dm.setStartRect( sub.startSpot );

          result = page.dm.startSyCheck( data );
        }
        break;
      case CNT_X:
        // For example, with picSx 800 and a window width of 300, data 0 to 500 passes and 501
        // fails, because 501 + 300 exceeds 800.
        if ( sub.mode == 0 ){
          // mode = 0 :: 表示窓幅分が画像内に収まること
          if ( ( data < 0 ) || ( data + sub.getWinSx() > sub.picSx ) ){
            result = false;
          }
        } else {
          // In any other mode only the position itself must lie inside the image: 0 <= data <
          // picSx.
          result = ( data >= 0 && data < sub.picSx );
        }
        break;

      case SML_X:
        if ( sub.pageStart ){
          // The small window's left edge plus its current width must fit within the screen width
          // gc.gsx; SML_Y applies the same rule with movWsy and gc.gsy.
          result = ( data >= 0 && data + sub.movWsx <= gc.gsx );
        }
        break;
      case SML_Y:
        if ( sub.pageStart ){
          result = ( data >= 0 && data + sub.movWsy <= gc.gsy );
        }
        break;
      case SML_SX:
        if ( sub.pageStart ){
          // A width passes only if it is at least 1, no wider than the image or the display
          // window, and fits the screen from movWpx. Because data >= 1 and data <= getWinSx() are
          // tested first, getWinSx() is at least 1 when the division below runs.
          if ( data >= 1 && data <= sub.picSx && data + sub.movWpx <= gc.gsx
                     && data <= sub.getWinSx() ){
            // 縦横比を保った高さが画面に収まるか
            if ( sub.movWpy + data * sub.getWinSy() / sub.getWinSx() > gc.gsy ){
              // The height follows the display window's aspect ratio. For example, winSx 400,
              // winSy 300 and data 200 give 200 * 300 / 400 = 150, so with movWpy 100 the bottom
              // edge is 250 and fails only if gc.gsy is below 250.
              result = false;
            }
          } else {
            result = false;
          }
        }
        break;

      case WIN_X:
        // The window's edge must be at 0 or more, and the current width or height must still fit
        // on the screen from there.
        result = ( data >= 0 && data + sub.getWinSx() <= gc.gsx );
        break;
      case WIN_Y:
        result = ( data >= 0 && data + sub.getWinSy() <= gc.gsy );
        break;
      case WIN_SX:
        // Size fields must be at least 1, no larger than the image in that axis, and must fit the
        // screen from the current window position.
        result = ( data >= 1 && data <= sub.picSx && data + sub.getWinX() <= gc.gsx );
        break;
      case WIN_SY:
        result = ( data >= 1 && data <= sub.picSy && data + sub.getWinY() <= gc.gsy );
        break;

      case SPOT_X0:
        // subData checks the spot rectangle limits itself, for the spot index given.
        result = sub.spotPxCheck( data, spot );
        break;
      case SPOT_Y0:
        result = sub.spotPyCheck( data, spot );
        break;
      case SPOT_SX:
        result = sub.spotSxCheck( data, spot );
        break;
      case SPOT_SY:
        result = sub.spotSyCheck( data, spot );
        break;

      case TOLINK_X:
        // A link target is a single point, so the only requirement is 0 <= data < image size.
        result = ( data >= 0 && data < sub.picSx );
        break;
      case TOLINK_Y:
        result = ( data >= 0 && data < sub.picSy );
        break;

      default:
        break;
    }

    return result;

  }

  // メッセージBOX 窓表示
  public void errorMsg( String errStr, String[] msg ){
    // errStr is wrapped in brackets after "sub" ahead of the fixed title text; the same msg array
    // is passed on as the body lines.
    String title = "[sub " + errStr + "]" + "入力データエラー";
    String[] mes = msg;

    warning.msg( mes, title );
  }

  public void fileSizeErr(){
    String title = "画像ﾌｧｲﾙ　error";
    String[] mes = {
      "画像のサイズが不適当です。"
    };

    warning.msg( mes, title );
  }

  // file load error
  public void fileLoadErr(){
    String title = "画像ﾌｧｲﾙ ﾛｰﾄﾞｴﾗｰ";
    String[] mes = {
      "画像を読み込めません。"
    };

    warning.msg( mes, title );
  }

  /**
   * Shows the same body as fileLoadErr, but the caller supplies the title.
   */
  public void fileLoadError00( String st ){
    String title = st;
    String[] mes = {
      "画像を読み込めません。"
    };

    warning.msg( mes, title );
  }

  // spot リンク状態のメッセージ
  public void spotLinkExist(){
    String title = "副画像ｽﾎﾟｯﾄ削除確認";
    String[] mes = {
      "ﾘﾝｸ先に ｽﾎﾟｯﾄ(ﾘﾝｸ) が存在します。",
      "削除できません"
    };

    warning.msg( mes, title );
  }

  // アニメに関するエラーメッセージ
  public void aniError(){
    String title = "アニメ設定チェック";
    String[] mes = {
     "画像幅が表示幅と異なる場合や",
     "360度・湾極度を設定の場合は",
     "アニメーションは設定できません。"
    };

    warning.msg( mes, title );
  }


  // 副画像にスポットがあり主画像と交換できない場合のメッセージ
  public void canselMLINK(){
    String title = "主画像ｷｬﾝｾﾙ";
    String[] mes = {
      "主画像が選択されましたが、",
      "副画像にｽﾎﾟｯﾄが設定されて",
      "いるので画像の交換はできま",
      "せん。"
    };

    warning.msg( mes, title );
  }

  // 主画像にリンクするかキャンセルかの選択
  public int mlinkOK(){
    String title = "リンク確認";
    Object[] mes = {
      "設定済み画像が選択されました。",
      "主画像貼り付けをしますか？",
      "  ",
      "はい   : 主画像を貼り付ける。",
      "いいえ : 副画像として貼り付ける。",
      "取消し : 選択を取り消す。"
    };

    // Returns JOptionPane's option value: 0 for yes, 1 for no, 2 for cancel, and -1 if the dialog
    // is closed without a choice.
    int n = JOptionPane.showConfirmDialog(
      null

      ,mes
      ,title

      // オプション指定
      ,JOptionPane.YES_NO_CANCEL_OPTION
    );

    return n;
  }

  // 主画像に設定されている状態で主画像にトライして来た場合
  public int mChangeMsg(){
    String title = "主画像設定ｷｬﾝｾﾙ確認";
    Object[] mes = {
      "既に主画像が設定されています。",
      "画像の取替えを実行しますか？ "
    };

    int n = JOptionPane.showConfirmDialog(
      // 親オブジェクト指定
      null

      ,mes
      ,title
      // オプション指定
      ,JOptionPane.YES_NO_OPTION
      // アイコン指定
      ,JOptionPane.QUESTION_MESSAGE  // 確認
    );

    // 選択された内容の数値を返す
    return n;
  }

  // 主画像リンク解除確認  YES が選択されたら true を返す
  // YES : int n = 0 ;  NO : n = 1
  public boolean mainLinkCansel(){

    String title = "主画像ﾘﾝｸｷｬﾝｾﾙ確認";
    Object[] mes = {
      "主画像にリンクされています。",
      "リンクを解除しますか？ "
    };

    // 数値の戻り値を受け取るときは int で受ける
    int n = JOptionPane.showConfirmDialog(
      // 親オブジェクト指定
      null

      ,mes
      ,title
      // オプション指定
      ,JOptionPane.YES_NO_OPTION
      // アイコン指定
      ,JOptionPane.QUESTION_MESSAGE  // 確認
    );

    // Closing the dialog gives -1, which yields false just as NO does, so only an explicit YES
    // returns true.
    if ( n == 0 ){
      return true;
    } else {
      return false;
    }
  }

  // 主画像にリンクされている
  public void mainLinkExist( int s ){
    String title = "主画像リンク存在確認";
    String[] mes = {
      "既に [ 副画像-" + Integer.toString( s ) + " ] が",
      "主画像へリンクされています。",
      "設定できません。"
    };

    warning.msg( mes, title );
  }

  // 描画開始位置が修正される旨のメッセージ
  public void changeStartX( String pName ){
    String title = "副画像リンク修正";
    String[] mes = {
      pName + " からの描画開始位置が",
      "修正されます。"
    };

    warning.msg( mes, title );
  }

  // change spot の mesage
  public void picChangeSpotCheck( int s ){
    String title = "移動スポット修正";
    String[] mes = {
      "移動ｽﾎﾟｯﾄ " + Integer.toString( s ) + " に対する",
      "スポット領域を修正してください。"
    };

    warning.msg( mes, title );
  }

  // change mainClick の mesage
  public void picChangeMainClick( int s ){
    String title = "主画像ｽﾎﾟｯﾄ反応修正";
    String[] mes = {
      "主画像ｽﾎﾟｯﾄ " + Integer.toString( s ) + " に対する",
      "主画像反応ｽﾎﾟｯﾄを修正してください。"
    };

    warning.msg( mes, title );
  }

  // 副画像リンクが既に存在
  public void subLinkExist( int s ){
    String title = "副画像リンク存在確認";
    String[] mes = {
      "既に [ 副画像-No." + Integer.toString( s ) + " ] が",
      "リンクされています。",
      "設定できません。"
    };

    warning.msg( mes, title );
  }

  // AUTO 設定時のエラーメッセージ
  public void notSetAuto(){
    String title = "AUTO設定エラー";
    String[] mes = {
      "他の副画像に設定されています"
    };

    warning.msg( mes, title );
  }

  // spot link が無効になる 確認
  public int spotCanselMsg( String sub, int s ){
    String title = "ｽﾎﾟｯﾄ ｷｬﾝｾﾙ 確認";
    Object[] mes = {
      "副画像 " + sub + "  ｽﾎﾟｯﾄ-" + Integer.toString( s ),
      "のリンクが無効になります。",
      " ",
      "よろしいですか ? ",
      " "
    };

    // The raw option value is returned: 0 for yes, 1 for no, and -1 when the dialog is closed,
    // which the caller must handle itself.
    int n = JOptionPane.showConfirmDialog(
      // 親オブジェクト指定
      null

      ,mes
      ,title
      // オプション指定
      ,JOptionPane.YES_NO_OPTION
      // アイコン指定
      ,JOptionPane.QUESTION_MESSAGE  // 確認
    );

    // 選択された内容の数値を返す
    return n;

  }

  // 副画像の選択時同一ファイル名の場合
  public void subFileMatch(){
    String title = "画像ﾌｧｲﾙ 同一ﾁｪｯｸ";
    String[] mes = {
      "同一画像が既に選択されています。",
      "別の画像を選択してください。"
    };

    warning.msg( mes, title );
  }

  // 画像フォルダが違う場合
  public void pathError(){
    String title = "画像ﾌｫﾙﾀﾞ 同一ﾁｪｯｸ";
    String[] mes = {
      "画像フォルダが違います。",
      "初期設定を確認してください。"
    };

    warning.msg( mes, title );
  }

  // 主画像のスポットへの移動で同じPGだった場合
  public void sameMainName(){
    String title = "スポット移動エラー";
    String[] mes = {
      "同じページの主画像へは移動できません。",
      " "
    };

    warning.msg( mes, title );
  }

  // 副画像初上げにもってきた画像が主画像と同じだった場合
  public void subMachMainName(){
    String title = "ファイル選択エラー";
    String[] mes = {
      "副画像の先頭ページでは、",
      "同じページの主画像と同じ",
      "画像は選択できません。"
    };

    warning.msg( mes, title );
  }

  // 副画像のselectで同じ場合
  public void sameSelMain(){
    String title = "副画像選択エラー";
    String[] mes = {
      "現在の副画像と同じ画像は",
      " 選択できません。"
    };

    warning.msg( mes, title );
  }

}
