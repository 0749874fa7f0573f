/*
 * Collects the program's modal dialogs in one class. Each method shows a JOptionPane with no
 * parent component and blocks until the user answers. Error and warning notices pass an array of
 * lines and a title to warningMsg.msg. Confirm dialogs return the JOptionPane option constant, and
 * input dialogs return the typed or chosen string. disposeMsg and exitMsg reduce the answer to a
 * boolean. Message arrays are shown one element per line.
 */
package Obronor;

import java.util.ArrayList;

import javax.swing.JOptionPane;

class dialogMsg00 {

    warningMsg warning = new warningMsg();

    public dialogMsg00 (){}

    /**
     * @param msg メッセージ文字列
     * @param name タイトル
     * @param list 選択リスト
     */
    public String stageDialog(String [] msg, String name, ArrayList list){

	// showInputDialog takes an Object array of choices, so the list is copied into one element by
	// element.
	Object [] listAr = new Object[list.size()];
	for(int i=0; i<list.size(); i++){
	    listAr[i]= (Object) list.get(i);
	}

	// The first entry is preselected, so an empty list throws ArrayIndexOutOfBoundsException here;
	// cancelling or closing the dialog returns null.
	String selStage = (String)JOptionPane.showInputDialog(
				null,
				msg,
				name,
				JOptionPane.QUESTION_MESSAGE,
				null,
				listAr,
				listAr[0]);

	return selStage;
    }

    public int fileMakeCheck(){
	// Returns OK_OPTION (0) to overwrite, CANCEL_OPTION (2) to keep the file, or CLOSED_OPTION
	// (-1) if the dialog is closed.
	int selectedValue = JOptionPane.showConfirmDialog(
		       null,
		       new String[]{
			   "同名のファイルがあります。",
			   "上書きしますか？"
		       },
		       "ファイル作成",
		       JOptionPane.OK_CANCEL_OPTION,
		       JOptionPane.ERROR_MESSAGE );
	return selectedValue;

    }

    public int fileNewMake(){
	// Gives the same return values as fileMakeCheck, here asking whether to create the missing
	// file.
	int selectedValue = JOptionPane.showConfirmDialog(
		       null,
		       new String[]{
			   "ファイルが存在しません。",
			   "新しく作成しますか？"
		       },
		       "ファイル作成",
		       JOptionPane.OK_CANCEL_OPTION,
		       JOptionPane.ERROR_MESSAGE );
	return selectedValue;

    }


    public void fileWriteError(){
	String [] msg = {"ファイルを作成できません。"};
	String name = "ファイル書込みエラー";
	warning.msg(msg, name);
    }

    public void noTitle (){
	String [] msg = {"タイトルが設定されていません。"};
	String name = "ﾀｲﾄﾙ・ｴﾗｰ";
	warning.msg(msg, name);
    }

    public void jvamNoFile (){
	String [] msg = {"選択したファイルには、",
			 "Jalvamデータはありません"
	};
	String name = "ファイル選択エラー";
	warning.msg(msg, name);
    }


    public void jvamNotFile (String fName){
	String [] msg = {fName+" は、",
			 " Jalvamデータではありません"
	};
	String name = "ファイル選択エラー";
	warning.msg(msg, name);
    }

 public int initOkMsg(){
	// Returns YES_OPTION (0) or NO_OPTION (1), or CLOSED_OPTION (-1) when the dialog is dismissed.
	int selectedValue = JOptionPane.showConfirmDialog(
		       null,
		       new String[]{
			   "前回のデータを読み込みますか？"
		       },
		       "データ作成確認",
		       JOptionPane.YES_NO_OPTION,
                       JOptionPane.QUESTION_MESSAGE);

	return selectedValue;

    }

    public String inputStage(){
	// Cancelling returns null, while confirming with no text returns an empty string, so callers
	// see both cases.
	String stageName = (String)(JOptionPane.showInputDialog(
		       null,
		       "主画像タイトル名を入力してください。",
		       "ﾀｲﾄﾙ名入力",
		       JOptionPane.QUESTION_MESSAGE));
	return stageName;

    }

    public String inputSetStage(String stageName){
	String setStageName = (String)(JOptionPane.showInputDialog(
		       null,
		       "[ "+stageName+" ] のタイトル名を入力してください。",
		       "タイトル名設定",
		       JOptionPane.PLAIN_MESSAGE));
	return setStageName;

    }


    public int existMsg(String stage){
	String[] msg = new String[2];
	msg[0] = "[ "+stage+"] が\n";
	msg[1] = "設定されています。変更しますか？";
	// Gives the same return values as initOkMsg: Yes means the existing title is to be changed.
	int selectedValue = JOptionPane.showConfirmDialog(
                        null,
			msg,
			"タイトル確認",
			JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE);

	return selectedValue;
    }


    public boolean disposeMsg (boolean newData, boolean makeData){
	boolean result = true;
	// Asks only when new or in-progress data exists; with both flags false it returns true without
	// showing anything. Once asked, only Yes gives true, and No or closing gives false.
	if (newData||makeData){
	    int ans = JOptionPane.showConfirmDialog(
			    null,
			    "作成中のデータを破棄しますか？",
			    "データ破棄確認",
			    JOptionPane.YES_NO_OPTION,
			    JOptionPane.WARNING_MESSAGE);
	    if (ans==JOptionPane.YES_OPTION){
		result = true;
	    }else {
		result = false;
	    }
	}

	return (result);
    }


    public void stageMatchMsg(String stage){
	String [] msg = new String[2];
	msg[0] = "[ "+stage+" ] は既に存在します。";
	msg[1] = "作成できません!!";
	String name = "[主画像データ] 入力データエラー";
	warning.msg(msg, name);
    }

    public void iconErrMsg(){
	String [] msg = {"ｱｲｺﾝ定義ﾌｧｲﾙがありません。"};
	String name = "ﾌｧｲﾙ･ｴﾗｰ";
	warning.msg(msg, name);
    }

    public void verMsg(){
        JOptionPane.showMessageDialog(
                        null,
			new String[]{
			    "Photo Album Jalvam ver. 1.00",
			    "  Copyright (C) 2001-   a.sample ",
			    " ",
			    "Jalvam Maker Obronor ver. 1.00",
			    "  Copyright (C) 2003-   a.sample",
			    " "
			},
			"Jalvam/Obronor ﾊﾞｰｼﾞｮﾝ情報",
			JOptionPane.INFORMATION_MESSAGE
                        );                                    
    }


    public void fileLoadErr(){
	String [] msg = {"画像を読み込めません。"};
	String name = "画像ﾌｧｲﾙ ﾛｰﾄﾞｴﾗｰ";
	warning.msg(msg, name);
    }

    public boolean exitMsg(){
	boolean result = false;
	// Only Yes returns true; No or closing the dialog leaves result false.
	int ans = JOptionPane.showConfirmDialog(
			    null,
			    new String[]{
				"保存されていない場合は、作成中",
				"のデータが破棄されます。",
				" ",
				"よろしいですか？"
			    },
			    "確認",
			    JOptionPane.YES_NO_OPTION,
			    JOptionPane.QUESTION_MESSAGE);
	if (ans==JOptionPane.YES_OPTION){
	    result = true;
	}

	return (result);
    }


    public void sameSelMain(){
	String [] msg = {"現在の主画像と同じ画像は",
		  " 選択できません。"};
	String name = "主画像選択エラー";
	warning.msg(msg, name);
    }


    public void noMainFile(){
	String [] msg = {"ファイルが見つかりません。", ""};
	String title = "ファイル存在エラー";
	warning.msg(msg, title);
    }

 public void graphSizeError(){
	String [] msg = {"現バージョンではスクリーンサイズを",
			 "縮小するような変更はできません。"};
	String title = "ｽｸﾘｰﾝｻｲｽﾞ設定ｴﾗｰ";
	warning.msg(msg, title);
    }

    public void upLoad0(){
	String [] msg = {"ｱｯﾌﾟﾛｰﾄﾞするﾃﾞｰﾀを",
			 "読込んでください。"};
	String title = "ｱｯﾌﾟﾛｰﾄﾞ設定ｴﾗｰ";
	warning.msg(msg, title);
    }

    public void upLoad1(){
	String [] msg = {"一度ﾃﾞｰﾀを保存してください。"};
	String title = "ｱｯﾌﾟﾛｰﾄﾞ設定ｴﾗｰ";
	warning.msg(msg, title);
    }

    public void viewMsg0(){
	String [] msg = {"ﾃﾞｰﾀを読込んでください。"};
	String title = "閲覧HTML設定ｴﾗｰ";
	warning.msg(msg, title);
    }

    public void viewMsg1(){
	String [] msg = {"一度ﾃﾞｰﾀを保存してください。"};
	String title = "閲覧HTML設定ｴﾗｰ";
	warning.msg(msg, title);
    }

   public void saveSuffixError(){
	String [] msg = {" 拡張子は、「 .jvam 」としてください。",
			 " ",
			 "　保存できませんでした。",
			 " "};
	String title = "閲覧HTML設定ｴﾗｰ";
	warning.msg(msg, title);
    }


    public void cantSmall(){
	String [] msg = {"縮小する事はできません。"};
	String title = "ｻｲｽﾞ設定ｴﾗｰ";
	warning.msg(msg, title);
    }

    public void inputError(){
	String [] msg = {"入力が不適当です。"};
	String title = "入力ｴﾗｰ";
	warning.msg(msg, title);
    }

}
