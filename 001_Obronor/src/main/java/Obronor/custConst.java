package Obronor;

/**
 * The sample buttons of the icon customiser. Row i of sgn is the button index i of inIconBtnPanel
 * (TIP_S = 0 ... AUTO_SUB = 101): {pattern, iconNum}. pattern 0 = iconBtnName (the *_ICON rows of
 * common), 1 = iconLabelName (the label order of common.makeIcon), 2 = iconChkName (spots 0-2,
 * auto), 3 = iconMenuName (the order of common.remakeMenuIcon).
 */
class custConst {
	public int[][] sgn = {
		{0,0},{0,1},{0,2},{0,3},{0,4},{0,5},{0,6},{0,7},{0,8},		//TIP_S..TIP_SUB
		{0,9},{0,11},{0,10},												//MAIN_FILE, DISP_RET, DISP_AREA
		{1,7},{1,8},{1,5},{1,6},											//DISP_PX..DISP_HEIGHT
		{1,0},{1,7},{1,9},													//DISP_START, DISP_START_X, DISP_CURVE
		{0,12},{1,10},{0,13},{1,11},										//SOUND, SOUND_FILE, ANIME, ANIME_FILE
		{0,17},{0,18},{0,19},{0,20},{2,0},								//SPOT0..SPOT2, SPOT_RET, SPOT_CHK
		{1,7},{1,8},{1,5},{1,6},											//SPOT_PX..SPOT_HEIGHT
		{1,3},{1,2},{1,12},												//SPOT_METH, SPOT_TO, SPOT_TIP
		{1,13},{0,21},{0,22},{1,7},{1,8},{1,1},						//TEXT, NEW_TEXT, DEL_TEXT, TEXT_PX, TEXT_PY, TEXT_METH
		{1,14},{1,15},{1,16},												//FONT, F_TYPE, F_SIZE
		{0,23},{0,11},{1,12},{1,4},										//SUB_FILE, SUB_RET, SUB_TIP, SUB_METH
		{0,14},{1,7},{1,8},{1,5},{1,6},									//SUB_START..SUB_START_HEIGHT
		{0,15},{1,7},{1,8},{1,5},{1,6},									//MIDDLE..MID_HEIGHT
		{0,16},{1,7},{1,8},{1,5},{1,6},{1,0},{1,7},					//LARGE..LARGE_STR_PX
		{1,9},{0,12},{1,10},{0,13},{1,11},								//SUB_CURVE..SUB_ANIME_FILE
		{0,17},{0,18},{0,19},{0,20},{2,0},								//SUB_SPOT0..SUB_SPOT_RET, SPOT_SUB_CHK
		{1,7},{1,8},{1,5},{1,6},											//SUB_SPOT_PX..SUB_SPOT_HEIGHT
		{1,3},{1,2},{1,12},												//SUB_SPOT_METH, SUB_SPOT_TO, SUB_SPOT_TIP
		{0,24},{0,25},{0,26},{1,3},{1,7},{1,8},{0,27},				//M_SPOT0..M_TO
		{3,0},{3,1},{3,2},{3,3},{3,4},{3,5},{3,6},					//MENU_NEW..MENU_EXIT
		{0,28},{0,29},{0,30},{0,31},										//ANI_GOMI..ANI_EXIT
		{2,3},{2,3}															//AUTO_MAIN, AUTO_SUB
	};
	public String[] toolTip = new String[sgn.length];
	public String[] baseName = new String[sgn.length];

	public int[][] spotChkSgn = {{2,0},{2,1},{2,2}};
	public String[] spotToolTip = new String[spotChkSgn.length];
	public String[] spotBaseName = new String[spotChkSgn.length];

	private String[] btnTitle = {
		"出現","中間","最大","S0","S1","S2","ｺﾒﾝﾄ","戻る","副画像",
		"主画像","描画","戻る","ｻｳﾝﾄﾞ","ｱﾆﾒ","出現位置","中間表示","最大表示",
		"No.0","No.1","No.2","戻る","新規","削除","副画像",
		"主0","主1","主2","移動先","ごみ箱","新規","開く","終了"};
	private String[] labelTitle = {
		"表示開始","表示方法","移動先","移動方法","出現方法","幅","高さ","X","Y",
		"湾曲度","ｻｳﾝﾄﾞ","ｱﾆﾒｰｼｮﾝ","ﾂｰﾙﾁｯﾌﾟ","ｺﾒﾝﾄ","ﾌｫﾝﾄ","ｽﾀｲﾙ","ｻｲｽﾞ"};
	private String[] chkTitle = {"ｽﾎﾟｯﾄ0","ｽﾎﾟｯﾄ1","ｽﾎﾟｯﾄ2","自動"};
	private String[] menuTitle = {"新規作成","新規に開く","追加で開く","上書き保存","名前を付けて保存","初期設定","終了"};

	public custConst() {
		String[] btnTip = new common().iconTip;
		for (int i=0; i<sgn.length; i++) {
			int row = sgn[i][1];
			if (sgn[i][0] == 0) {
				baseName[i] = btnTitle[row];
				toolTip[i] = btnTip[row];
			} else if (sgn[i][0] == 1) {
				baseName[i] = labelTitle[row];
				toolTip[i] = labelTitle[row] + " ﾗﾍﾞﾙ";
			} else if (sgn[i][0] == 2) {
				baseName[i] = chkTitle[row];
				toolTip[i] = chkTitle[row] + " ﾁｪｯｸﾎﾞｯｸｽ";
			} else {
				baseName[i] = menuTitle[row];
				toolTip[i] = "ﾒﾆｭｰ " + menuTitle[row];
			}
		}
		for (int i=0; i<spotChkSgn.length; i++) {
			spotBaseName[i] = chkTitle[spotChkSgn[i][1]];
			spotToolTip[i] = spotBaseName[i] + " ﾁｪｯｸﾎﾞｯｸｽ";
		}
	}
}
