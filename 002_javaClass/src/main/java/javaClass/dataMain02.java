/*
 * Stores one main stage's data: message tables, image and sound references, and up to three
 * spot-chip rows and click areas. The constructor sets every spot, click and subToMain entry to -1
 * so unused slots read as empty.
 */
package javaClass;

import java.applet.AudioClip;
import java.awt.image.BufferedImage;

public class dataMain02{
	stopCheck myCheck=new stopCheck();
	/**
	 * SPLEN is the length of a spotDat row, SP_NUM to SP_MARK name its columns 0–11, and SPTMAX is
	 * the row count used by the constructor loops.
	 */
	private final int SPLEN=12;
	private final int SP_NUM=0;
	private final int SP_PAT=1;
	private final int SP_SUB=2;
	private final int SP_PX=3;
	private final int SP_PY=4;
	private final int SP_SX=5;
	private final int SP_SY=6;
	private final int SP_NX=7;
	private final int SP_NY=8;
	private final int SP_DISP=9;
	private final int SP_SGN=10;
	private final int SP_MARK=11;
	private final int SPTMAX=3;

	public int[] mMemo=new int[8+1];
	public String name;
	public int[] picReg=new int[6];
	public int[] ani=new int[9];
	public int[] aniNum;
	public String[] aniName;
	public int[] snd=new int[3];
	public String sndName;
	public int[][] msg;
	public String[][] msgStr;
	public BufferedImage mainImg;
	public AudioClip ac;	// AudioClipタイプ音声変数

// ステージの音声有り＝無し判定フラグ
	public boolean auFlag=false;
	public boolean aniFlag=false;
	public int aniImgCnt;
	public BufferedImage[] aniImg;

	public int[] spotBase=new int[7];
	/**
	 * spotDat and mainClick both have 3 rows, matching SPTMAX.
	 */
	public int[][] spotDat=new int[3][SPLEN];
	public int[][] mainClick=new int[3][8];
	public String[] chipMsg=new String[3];
	public String titleMsg;

	public int backX=0;
	public imageToBuffImage  changeImg=new imageToBuffImage();
	public int backX0=0;

	public int[] subToMain=new int[4];	// サブ遷移時のメインのスポットチップ指定番号値（-1：チップなし、他：チップ有り）

	public boolean auLoad=false;

	public dataMain02(){
		for(int i=0;i<SPTMAX;i++){
			for(int j=0;j<SPLEN;j++){
				spotDat[i][j]=-1;
			}
		}
		for(int i=0;i<SPTMAX;i++){
			for(int j=0;j<8;j++){
				mainClick[i][j]=-1;
			}
		}
		subToMain[0]=-1;
		subToMain[1]=-1;
		subToMain[2]=-1;
		subToMain[3]=-1;
	}
}
