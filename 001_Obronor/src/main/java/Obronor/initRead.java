/*
 * Loads startup settings from obronor.ini in the working directory into fields of the object
 * passed to the constructor, using the same eight-line layout that initWrite produces. The first
 * line must equal the signature; lines two to four give the save path, the icon folder and the
 * viewJamJar path, and the word "dumy" or a missing line on any of them means unset. The four
 * trailing lines are read and thrown away. A signature mismatch or read failure sets errorFlag and
 * shows a warning, and callers read the flag through getError after construction.
 */
package Obronor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;

//-----------------------
class initRead {
//-----------------------

  //接続クラスを制限
  stopCheck myCheck = new stopCheck();

  //ファイル読み込みクラス
  private String fileName    = "obronor.ini";           //ファイル名
  private String fileLine;                             //1行データ
  /**
   * Compared against the first line exactly, so a file from another version is rejected and the
   * constructor defaults are kept.
   */
  private String initSgn     = "obronor ini ver09";     //署名
  private File   initFile    = new File(fileName);     //ファイルクラス
  private common cm;

  /**
   * Set on signature mismatch, read failure or a failed wsSet conversion, and never cleared again.
   */
  boolean errorFlag = false;                           //エラーフラグ

  FileReader     fr;        //ファイル
  BufferedReader br;        
  File           checkFile; //ファイルチェック用

//コンストラクタ
  public initRead(common cm){

    //既成値設定
    this.cm = cm;
    // These defaults remain when obronor.ini is absent or its signature does not match.
    this.cm.saveName   = null;
    this.cm.iconFolder = "Obronor";
    this.cm.viewJamJar = "";

    //jalverのイニシャルファイルがあればファイルを開く
    if (initFile.exists()){
      try{
        fr = new FileReader(fileName);
        br = new BufferedReader(fr);

        //1行目署名チェック
        fileLine = br.readLine();
        if (initSgn.equals(fileLine)){
          //2行目読み込み
          this.cm.saveName = br.readLine();
          // null means the file ended after the signature; "dumy" is the placeholder initWrite
          // writes for a null save name.
          if (this.cm.saveName == null || this.cm.saveName.equals("dumy")){
            this.cm.saveName = null;

          //vamName設定
          } else{
            // Only the file-name part goes to vamName, so "data/a.vam" gives "a.vam"; if the file
            // is gone, vamName becomes null while saveName keeps the path.
            checkFile = new File(this.cm.saveName);
            if (checkFile.exists()){
              this.cm.vamName = checkFile.getName();
            } else this.cm.vamName = null;
          }

          //3行目読み込み
          this.cm.iconFolder = br.readLine();
          if (this.cm.iconFolder == null || this.cm.iconFolder.equals("dumy")) this.cm.iconFolder = "Obronor";

          //4行目読み込み
          this.cm.viewJamJar = br.readLine();
          // When unset, the default JalvamFileName is used if it exists, stored as an absolute
          // path, and otherwise the value is the empty string.
          if (this.cm.viewJamJar == null || this.cm.viewJamJar.equals("dumy")){
            //既定ファイルのチェック
            checkFile = new File(this.cm.JalvamFileName);
            if (checkFile.exists()){
              this.cm.viewJamJar = checkFile.getAbsolutePath();
            } 
            else this.cm.viewJamJar = "";
          }
          else{
            //既定パスのチェック
            checkFile = new File(this.cm.viewJamJar);
            // A stored path that no longer exists is cleared to "" before the warning is shown.
            if (! checkFile.exists()){
              this.cm.viewJamJar = "";
              JOptionPane.showMessageDialog(null,
                 "定義ファイル中の " +this.cm.JalvamFileName +" は存在しません。","ERROR",JOptionPane.WARNING_MESSAGE);
            }
          }
          //バージョンアップ時のダミー
          br.readLine();
          br.readLine();
          br.readLine();
          br.readLine();

        //バージョンエラー時の処理
        } else{
          errorFlag = true;
          JOptionPane.showMessageDialog(null,"ver0.9  の obronor.ini ではありません。","ERROR",JOptionPane.WARNING_MESSAGE);
        }

      //読み込み失敗時の処理
      }catch (IOException e){
        errorFlag = true;
        e.printStackTrace();
        // Restores the defaults because the failure may come after some values were already read.
        this.cm.saveName   = null;
        this.cm.iconFolder = "Obronor";
        this.cm.viewJamJar = "";
        JOptionPane.showMessageDialog(null,
             fileName +" の読み込みに失敗しました。","ERROR",JOptionPane.WARNING_MESSAGE);
   
      //ファイルクローズ
      }finally{
        // br is still null when opening the FileReader failed.
        try{if (br != null) br.close();}catch (IOException e){}
      }

    //jalverのイニシャルファイルがなければ名称の設定のみ行う
    }else{

      //既定ファイルのチェック
      checkFile = new File(this.cm.JalvamFileName);
      // With no ini file, saveName stays null and iconFolder stays "Obronor"; viewJamJar is filled
      // only if the default file exists.
      if (checkFile.exists()){
        this.cm.viewJamJar = checkFile.getAbsolutePath();
      } 
    }
  }//コンストラクタ終わり

  //---------------------
  //エラー通知
  //---------------------
  public boolean getError(){
    return(errorFlag);
  }
 

  //---------------------
  //テキスト連結
  //---------------------
  private String wsStr(String str){
    return(str + "\n");
  }

  //---------------------
  //数値変換
  //---------------------
  private int wsSet(String str){
    // Returns -100 when an error is already flagged, the input is null, or it is not an integer:
    // "12" gives 12, "x" gives -100 and sets errorFlag. Once the flag is set, later calls return
    // -100 without a dialog. br is closed after every non-null input, whether parsing succeeded or
    // not.
    int numTo = -100;

    if (! errorFlag){
      if (str == null){
        errorFlag = true;
        try {
          JOptionPane.showMessageDialog(null,"ヌルポインタ","ERROR",JOptionPane.WARNING_MESSAGE); 
        }catch(Exception e){e.printStackTrace();}
      }else{
        try{
          numTo = Integer.parseInt(str);

        //数値変換エラー
        }catch(NumberFormatException e){
          e.printStackTrace();
          errorFlag = true;
          JOptionPane.showMessageDialog(null,"数値変換エラー  " +str,"ERROR",JOptionPane.WARNING_MESSAGE);
        
        //ファイルクローズ
        }finally{
          try{br.close();}catch (IOException e){}
        }//ファイルクローズここまで
      }
    }
    return(numTo);
  }
}
//class initRead終わり
