/*
 * Stores one custom button's number, pattern, icon number, tooltip and title, plus file names for
 * its normal, rollover and pressed icons. Each name is joined to an icon folder to build a path.
 * The literal "dumy" marks an unset name, so its getters return null for it and an icon actually
 * named "dumy" cannot be stored. Call setPath before any path getter, or the folder part becomes
 * the text "null".
 */
package Obronor;

import java.io.File;

// カスタムボタンデータ格納クラス
public class custBtnData {

	stopCheck myCheck= new stopCheck();

	/**
	 * -1 marks an unset number; resetSgn restores it.
	 */
	public int selfNum= -1;
	public int pattern= -1;
	public int iconNum= -1;

	public String tip= null;
	public String baseTitle= null;	// タイトル名

	private String normalName= "dumy",
				rollName= "dumy",
				pressName= "dumy";

	private String iconFolder;

	public custBtnData() {}

	public custBtnData(int selfNum, int pattern, int iconNum,
													String tip, String title) {

		this.selfNum= selfNum;
		this.pattern= pattern;
		this.iconNum= iconNum;
		baseTitle= title;
		this.tip= tip;
	}

	public String getTitle() {return baseTitle;}

	public void setNormalName(String name) {normalName= name;}
	public String getNormalName() {
		if(normalName.equals("dumy")) {
			return null;
		} else {
			return normalName;
		}
	}
	public String getNormalPath() {
		if(normalName.equals("dumy")) {
			return null;
		} else {
			// Example: folder "icons" and name "a.png" give "icons/a.png" where the separator is
			// "/".
			return iconFolder+File.separator+normalName;
		}
	}

	public void setRollName(String name) {rollName= name;}
	public String getRollName() {
		if(rollName.equals("dumy")) {
			return null;
		} else {
			return rollName;
		}
	}
	public String getRollPath() {
		if(rollName.equals("dumy")) {
			return null;
		} else {
			return iconFolder+File.separator+rollName;
		}
	}
	public void setPressName(String name) {pressName= name;}
	public String getPressName() {
		if(pressName.equals("dumy")) {
			return null;
		} else {
			return pressName;
		}
	}
	public String getPressPath() {
		if(pressName.equals("dumy")) {
			return null;
		} else {
			return iconFolder+File.separator+pressName;
		}
	}

	public void setPath(String iconFolder) {this.iconFolder= iconFolder;}

	public String getTip() {return tip;}

	// 番号・ヒント・タイトルを初期化(アイコン名はそのまま)
	public void resetSgn() {

		// The icon names and folder are not reset, so a reused object keeps its images.
		selfNum= -1;
		pattern= -1;
		iconNum= -1;

		tip= null;

		baseTitle= null;
	}

	public int getSelfNum() {return selfNum;}
}
