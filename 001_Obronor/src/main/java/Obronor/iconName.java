/*
 * Holds the file names of the icon panel's images: a fixed table of button images with three
 * states each, plus label, check and menu name arrays sized by the constants. startInit overwrites
 * every entry with "dumy", including the fixed table.
 */
package Obronor;

/**
 *
 * アイコンパネルにあるアイコンの名前を管理します。
 *
 */
class iconName {
	stopCheck myCheck = new stopCheck();
	
	/**
	 * Must equal the row length of iconBtnName, because startInit writes indexes 0 to 2 of every
	 * row.
	 */
	final int ICON_MAX = 3; //アイコンの状態数

	final int LABELCOUNT = 17; //ラベル名の数

	final int CHKCOUNT = 4; //チェック用アイコンの数

	final int MENUCOUNT = 7; //メニュー用アイコンの数


	public String iconFolder;

	/**
	 * 32 rows of three names; a row's index is the button's index.
	 */
	public String[][] iconBtnName =
		{

			{ "tool00.png", "tool01.png", "tool02.png" },
			{ "tool10.png", "tool11.png", "tool12.png" },
			{ "tool20.png", "tool21.png", "tool22.png" },
			{ "tool30.png", "tool31.png", "tool32.png" },
			{ "tool40.png", "tool41.png", "tool42.png" },
			{ "tool50.png", "tool51.png", "tool52.png" },
			{ "tool60.png", "tool61.png", "tool62.png" },
			{ "tool70.png", "tool71.png", "tool72.png" },
			{ "tool80.png", "tool81.png", "tool82.png" },
		
			{ "main0.png", "main1.png", "main2.png" },
			{ "draw0.png", "draw1.png", "draw2.png" },
			{ "pret0.png", "pret1.png", "pret2.png" },
			{ "sound0.png", "sound1.png", "sound2.png" },
			{ "anime0.png", "anime1.png", "anime2.png" },
			{ "point0.png", "point1.png", "point2.png" },
			{ "middraw0.png", "middraw1.png", "middraw2.png" },
			{ "bigdraw0.png", "bigdraw1.png", "bigdraw2.png" },
		
		
			{ "sptbtn00.png", "sptbtn01.png", "sptbtn02.png" },
			{ "sptbtn10.png", "sptbtn11.png", "sptbtn12.png" },
			{ "sptbtn20.png", "sptbtn21.png", "sptbtn22.png" },
			{ "spotret0.png", "spotret1.png", "spotret2.png" },
			{ "newtext0.png", "newtext1.png", "newtext2.png" },
			{ "deltext0.png", "deltext1.png", "deltext2.png" },
			{ "sub0.png", "sub1.png", "sub2.png" },
			{ "mlink00.png", "mlink01.png", "mlink02.png" }, //ラインタイプ　その他
			{ "mlink10.png", "mlink11.png", "mlink12.png" },
			{ "mlink20.png", "mlink21.png", "mlink22.png" },
			{ "mlinkto0.png", "mlinkto1.png", "mlinkto2.png" },

			{ "gomi00.png", "gomi01.png", "gomi02.png" },
			{ "aninew0.png", "aninew1.png", "aninew2.png" },
			{ "aniopen0.png", "aniopen1.png", "aniopen2.png" },
			{ "aniexit0.png", "aniexit1.png", "aniexit2.png" },
		};
	//ボタン名　OFF時、変化時、クリック時

	public String[] iconLabelName = new String[LABELCOUNT];
	/**アイコン無しのラベル名
	 */

	public String[][] iconChkName = new String[CHKCOUNT][2];
	/**
	 * チェック用アイコン名
	 */

	public String[][] iconMenuName = new String[MENUCOUNT][2];
	/**
	 * メインメニュー用の書き込みフラグアイコン
	 */
	public iconName() {
	}
	/**
	 * @return ボタン数
	 */
	public int getBtnLen() {
		// Counts rows, not individual names.
		return iconBtnName.length;
	}

	public int getLabelLen() {
		return iconLabelName.length;
	}

	public int getChkLen() {
		return iconChkName.length;
	}

	public int getMenuLen() {
		return iconMenuName.length;
	}

	public void startInit() {
		// Replaces the fixed file names too, so after this call every lookup yields "dumy" until
		// new names are set.
		for (int i = 0; i < getBtnLen(); i++) {
			for (int j = 0; j < ICON_MAX; j++) {
				iconBtnName[i][j] = "dumy";
			}
		}
		for (int i = 0; i < getLabelLen(); i++) {
			iconLabelName[i] = "dumy";
		}
		// Both columns of each check and menu row are filled.
		for (int i = 0; i < getChkLen(); i++) {
			iconChkName[i][0] = "dumy";
			iconChkName[i][1] = "dumy";
		}
		for (int i = 0; i < getMenuLen(); i++) {
			iconMenuName[i][0] = "dumy";
			iconMenuName[i][1] = "dumy";
		}
	}
	
	public void setIconFolder(String folder){
		iconFolder =folder;
	}
}
