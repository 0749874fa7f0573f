/*
 * Holds shared application settings: map flags and positions, stage numbers and names, and the
 * button image folder and file names.
 */
package javaClass;

public class comapp{
	public boolean mapSgn=false;
	public int gpx,gpy,gsx,gsy;
	public int[] stageNum;
	public String[] stageName;
	public String nameURL=null;
	public String mapName;
	public int mapX, mapY;
	public int[] mapOk;
	public int[][] mapXY;
	public int mapCount;

	/**
	 * btnStr below holds 19 names, indices 0–18, matching the btnNum range btnClick360 selects.
	 */
	public String btnFolder="javaClass/";	// ボタン画像のフォルダ

	// ボタン画像ファイル名
	public String[] btnStr={
		"jbtn00.png","jbtn01.png","jbtn02.png","jbtn03.png","jbtn04.png","jbtn05.png","jbtn06.png","jbtn07.png","jbtn08.png",
		"jbtn10.png","jbtn11.png","jbtn12.png","jbtn13.png","jbtn14.png","jbtn15.png","jbtn16.png","jbtn17.png",
		"jbtn18.png",
		// ここまで個別に表示するボタンstate
		"jbtnNon.png",	// 非表示用ボタン
	};

}
