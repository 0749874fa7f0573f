/*
 * Writes the current settings to obronor.ini in the working directory, in the eight-line layout
 * that initRead reads back. The layout is the signature, the save path, the icon folder, the
 * viewJamJar path, three "dumy" padding lines and a final "0". Unset values are written as "dumy"
 * so the reader falls back to its defaults. A write failure sets errorFlag, which callers check
 * through getError.
 */
package Obronor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

//-----------------------
class initWrite {
//-----------------------

  //接続クラスを制限
  stopCheck myCheck = new stopCheck();

  //ファイル書き込みクラス
  private String fileName    = "obronor.ini";           //ファイル名
  private String fileLine;                             //1行データ
  private String initSgn     = "obronor ini ver09";     //署名
  private File   initFile    = new File(fileName);     //ファイルクラス
  private common cm;

  boolean errorFlag = false;                           //エラーフラグ

  FileWriter     fw;        //ファイル
  BufferedWriter bw;        

//コンストラクタ
  public initWrite(common cm){

    //既成値設定
    this.cm = cm;
        
    //初期化ファイル書き込み
    try{
      // This overwrites obronor.ini in the working directory.
      fw = new FileWriter(fileName);
      bw = new BufferedWriter(fw);
      bw.write(wsStr(initSgn));
      fileLine = this.cm.saveName;
      // null becomes "dumy", which initRead turns back into a null save name.
      if (fileLine == null) fileLine = "dumy";
      bw.write(wsStr(fileLine));
      fileLine = this.cm.iconFolder;
      if (fileLine == null) fileLine = "dumy";
      bw.write(wsStr(fileLine));
      fileLine = this.cm.viewJamJar;
      // Here the empty string, not null, marks an unset path, and initRead maps "dumy" back to the
      // default-file lookup.
      if (fileLine.equals("")) fileLine = "dumy";
      bw.write(wsStr(fileLine));
      // Padding lines plus the "0" below fill out the eight lines that initRead consumes.
      bw.write(wsStr("dumy"));
      bw.write(wsStr("dumy"));
      bw.write(wsStr("dumy"));

      bw.write(wsWriteSet(0));

    }catch (IOException e){
      errorFlag = true;
      e.printStackTrace();
      JOptionPane.showMessageDialog(null,fileName +" の書き込みに失敗しました。","ERROR",JOptionPane.WARNING_MESSAGE);

    }finally{
      // Closing flushes the buffered text to disk; bw is null when the FileWriter could not be
      // created.
      try{if (bw != null) bw.close();
      }catch (IOException e){}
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
  //テキスト連結(数値処理)
  //---------------------
  private String wsWriteSet(int num){
    return(Integer.toString(num) + "\n");
  }

}//class initWrite終わり
