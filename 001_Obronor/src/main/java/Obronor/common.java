/*
 * Holds the program's shared settings and loads every icon used by its tool buttons, labels and
 * menus. Plain public fields carry folders, file names, header strings and toggle states between
 * callers. makeIcon builds the icon set in a fixed order: it resets the name table in iName,
 * clears the icon fields, reads an icon-name text file into iName, then fills each slot. A slot
 * gets either a custom image from iName.iconFolder or a bundled image found on the class path
 * under baseFolder, with the string "dumy" selecting the bundled one. The icon fields stay null
 * until makeIcon has run, and the folder getters turn unset paths into a File named "*.*".
 */
package Obronor;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

class common
{
stopCheck myCheck = new stopCheck();
public String initPath;
public int [] comInt = new int[10]; // 計算および初期化用配列
public int gpx,gpy,gsx,gsy;//ズーム初期値を保持
public int tbPage = 0;//ツールパネルの表示ページ
public Color backColor = Color.black; //背景色はブラックとする
public Dimension iconDim = new Dimension(120,90);   //副画像の大きさ
public String obronorSgn = "Jalvam Data from Obronor07b"; //データ設定のための先頭タイトル
public String obronor08Sgn = "Jalvam Data from Obronor08";
public String obronor09Sgn = "Jalvam Data from Obronor09";
public String iconInitName = "jverIcon.txt";
public String JalvamFileName = "Jalvam.jar";
public String folder = "*.*";
/**
 * Prefix for bundled images looked up through the system class loader, so for example tool00.png
 * is requested as the resource "Obronor/tool00.png" from the class path root.
 */
public String baseFolder = "Obronor/"; //ベースとなる部分のフォルダ
public String iconFolder = "Obronor";
public String htmlFolder = "";
public String JalvamFolder = "";
public String vamName = null;
public String saveName = null;
public String urlStr = "dumy"; 
public String upSaveFolder = "";
public String upHtmlName = "";
public String upJamJar = "";
public String upData = "";
public String upJamData = "";
public String upPicFolder = "";
public String upDataName = "";
public String upSaveJamData = "";
public String viewSaveFolder = "";
public String viewJamJar = "";
public String viewHtmlName = "";
public final String jvam = ".jvam";
public final String jvm = ".jvm";  //JalvamDataファイルの拡張子
public boolean toolAct = false;    //過去のツールバートッグル状態を保持
public boolean subAct = false;     //過去の副画像トッグル状態を保持
public File folderFile;            //ファイルロード時の現在フォルダ
/**
 * Number of spot check boxes; it sizes spotOnIcon and spotOffIcon, matches the three entries of
 * spotOnName and spotOffName, and is also the row of iconChkName that holds the auto toggle pair.
 */
public final int SPTMAX = 3;
/**
 * Name table filled by readIconText; makeIcon reads its iconBtnName, iconChkName, iconLabelName,
 * iconMenuName and iconFolder members, where an entry equal to "dumy" means use the bundled image.
 */
private iconName iName = new iconName();

/**
 * Number of image states per tool button, which is the column count of icon_name and btnIcon; the
 * loops in makeIcon and iconInit run j from 0 to 2.
 */
public final int ICON_MAX = 3;
/**
 * The values 0 to 31 are row indexes into icon_name, iconTip and btnIcon, in the same order as
 * those arrays, so a new button needs a constant, an icon_name row and an iconTip entry at the
 * same position or later tips shift onto the wrong buttons.
 */
public final int START_ICON = 0;
public final int MID_ICON = 1;
public final int BIG_ICON = 2;
public final int SPOT0_ICON = 3;
public final int SPOT1_ICON = 4;
public final int SPPOT2_ICON = 5;
public final int TEXT_ICON = 6;
public final int RET_ICON = 7;
public final int SUB_ICON = 8;
public final int MAIN_NAME_ICON = 9;
public final int DRAW_ICON = 10;
public final int PAGE_RET_ICON = 11;
public final int SOUND_ICON = 12;
public final int ANIME_ICON = 13;
public final int POINT_ICON = 14;
public final int MIDDLE_ICON = 15;
public final int LARGE_ICON = 16;
public final int SPOTBTN0_ICON = 17;
public final int SPOTBTN1_ICON = 18;
public final int SPOTBTN2_ICON = 19;
public final int SPOT_RET_ICON = 20;
public final int NEWTEXT_ICON = 21;
public final int DELTEXT_ICON = 22;
public final int SUBNAME_ICON = 23;
public final int MAIN_SPOTBTN0_ICON = 24;
public final int MAIN_SPOTBTN1_ICON = 25;
public final int MAIN_SPOTBTN2_ICON = 26;
public final int SUB_MOVE_TO_ICON = 27;
public final int ANI_GOMI_ICON = 28;
public final int ANINEW_ICON = 29;
public final int ANIOPEN_ICON = 30;
public final int ANIEXIT_ICON = 31;

/**
 * Tooltip text per button, one entry for each of the 32 rows of icon_name, indexed by the
 * constants above.
 */
public String[] iconTip = {
"副画像 出現位置設定",                              //START_ICON
"副画像 中間表示設定",                              //MID_ICON
"主画像-描画領域　副画像-最大表示設定",              //BIG_ICON
"スポット ０ 設定",                                  //SPOT0_ICON
"スポット １ 設定",                                  //SPOT1_ICON
"スポット ２ 設定",                                  //SPPOT2_ICON
"コメント設定",                                      //TEXT_ICON
"戻る",                                              //RET_ICON
"副画像パネルを新規作成",                            //SUB_ICON
"主画像 ﾌｧｲﾙ選択",                                  //MAIN_NAME_ICON
"主画像 描画領域・湾極度設定",                       //DRAW_ICON
"戻る",                                              //PAGE_RET_ICON
"ｻｳﾝﾄﾞﾌｧｲﾙ 選択",                                    //SOUND_ICON
"ｱﾆﾒｰｼｮﾝ ﾌｧｲﾙ 選択",                                //ANIME_ICON
"副画像 出現位置 設定",                              //POINT_ICON
"副画像 中間表示時の位置・大きさを設定",             //MIDDLE_ICON
"副画像 描画開始位置・湾曲度・最大表示の設定",       //LARGE_ICON
"ｽﾎﾟｯﾄ No.0 設定(ﾁｪｯｸﾎﾞｯｸｽ・ｵﾝ で使用)",             //SPOTBTN0_ICON
"ｽﾎﾟｯﾄ No.1 設定(ﾁｪｯｸﾎﾞｯｸｽ・ｵﾝ で使用)",             //SPOTBTN1_ICON
"ｽﾎﾟｯﾄ No.2 設定(ﾁｪｯｸﾎﾞｯｸｽ・ｵﾝ で使用)",             //SPOTBTN2_ICON
"戻る",                                              //SPOT_RET_ICON
"コメント新規作成",                                  //NEWTEXT_ICON
"コメント削除（削除番号を選択してください。",        //DELTEXT_ICON
"副画像 ﾌｧｲﾙ選択",                                  //SUBNAME_ICON
"主画像ｽﾎﾟｯﾄ No.0 反応設定(ｺﾝﾎﾞﾎﾞｯｸｽ で選択)",       //MAIN_SPOTBTN0_ICON
"主画像ｽﾎﾟｯﾄ No.1 反応設定(ｺﾝﾎﾞﾎﾞｯｸｽ で選択)",       //MAIN_SPOTBTN1_ICON
"主画像ｽﾎﾟｯﾄ No.2 反応設定(ｺﾝﾎﾞﾎﾞｯｸｽ で選択)",       //MAIN_SPOTBTN2_ICON
"副画像移動先の画像選択",                            //SUB_MOVE_TO_ICON
"  ",                                                //ANI_GOMI_ICON
"新規作成・やり直しをします。",                      //ANINEW_ICON
"ｱﾆﾒｰｼｮﾝ画像ﾌｧｲﾙ(jpg/jpeg/png/gif)を選択します。",   //ANIOPEN_ICON
"ｱﾆﾒｰｼｮﾝﾂｰﾙを終了します。"                            //ANIEXIT_ICON
};

/**
 * Three bundled file names per button, one for each state; makeIcon uses a row when the custom
 * name table gives "dumy" for that button, and this array's length fixes the row count of btnIcon.
 */
public String[][] icon_name ={
/*START_ICON*/  {"tool00.png","tool01.png","tool02.png"},//副画像　出現位置設定
/*MID_ICON*/    {"tool10.png","tool11.png","tool12.png"},//副画像　中間表示設定
/*BIG_ICON*/    {"tool20.png","tool21.png","tool22.png"},//主画像-描画領域　副画像-最大表示設定
/*SPOT0_ICON*/  {"tool30.png","tool31.png","tool32.png"},//スポット ０ 設定
/*SPOT1_ICON*/  {"tool40.png","tool41.png","tool42.png"},//スポット １ 設定
/*SPPOT2_ICON*/ {"tool50.png","tool51.png","tool52.png"},//スポット ２ 設定
/*TEXT_ICON*/   {"tool60.png","tool61.png","tool62.png"},//コメント設定
/*RET_ICON*/    {"tool70.png","tool71.png","tool72.png"},//戻る
/*SUB_ICON*/    {"tool80.png","tool81.png","tool82.png"},//副画像パネルを新規作成
/*MAIN_NAME*/   {"main0.png","main1.png","main2.png"},   //主画像　ファイル選択
/*DRAW_ICON*/   {"draw0.png","draw1.png","draw2.png"},   //主画像　描画領域・湾曲度設定
/*PAGE_RET*/    {"pret0.png","pret1.png","pret2.png"},   //戻る
/*SOUND_ICON*/  {"sound0.png","sound1.png","sound2.png"}, //ｻｳﾝﾄﾞ
/*ANIME_ICON*/  {"anime0.png","anime1.png","anime2.png"}, //ｱﾆﾒ
/*POINT_ICON*/  {"point0.png","point1.png","point2.png"}, //副画像出現位置
/*MIDDLE_ICON*/ {"middraw0.png","middraw1.png","middraw2.png"}, //副画像中間表示設定
/*LARGE_ICON*/  {"bigdraw0.png","bigdraw1.png","bigdraw2.png"},  //副画像大きい設定
/*SPOTBTN0*/    {"sptbtn00.png","sptbtn01.png","sptbtn02.png"},  //ｽﾎﾟｯﾄ0
/*SPOTBTN1*/    {"sptbtn10.png","sptbtn11.png","sptbtn12.png"},  //ｽﾎﾟｯﾄ1
/*SPOTBTN2*/    {"sptbtn20.png","sptbtn21.png","sptbtn22.png"},  //ｽﾎﾟｯﾄ2
/*SPOT_RET*/    {"spotret0.png","spotret1.png","spotret2.png"},  //戻る
/*TEXT_NEW*/    {"newtext0.png","newtext1.png","newtext2.png"},  //新規作成
/*TEXT_DEL*/    {"deltext0.png","deltext1.png","deltext2.png"},  //削除
/*SUBNAME_ICON*/{"sub0.png","sub1.png","sub2.png"},              //副画像ﾌｧｲﾙ選択
/*SPOTBUTTON0*/ {"mlink00.png","mlink01.png","mlink02.png"},     //主画像ﾘﾝｸ選択
/*SPOTBUTTON1*/ {"mlink10.png","mlink11.png","mlink12.png"},     //主画像ﾘﾝｸ選択
/*SPOTBUTTON2*/ {"mlink20.png","mlink21.png","mlink22.png"},     //主画像ﾘﾝｸ選択
/*SUB_MOVE_TO*/ {"mlinkto0.png","mlinkto1.png","mlinkto2.png"}, //副画像移動先選択
/*ANI_GOMI_ICON*/{"gomi00.png","gomi01.png","gomi02.png"},       //アニメ画像ファイルリード時のbase
/*ANINEW_ICON*/{"aninew0.png","aninew1.png","aninew2.png"},       //アニメ画像新規作成・やりなおし
/*ANIOPEN_ICON*/{"aniopen0.png","aniopen1.png","aniopen2.png"},   //アニメ画像ﾌｧｲﾙ選択・Open
/*ANIEXIT_ICON*/{"aniexit0.png","aniexit1.png","aniexit2.png"}
};
public String[] spotOnName = {"spchk01.png","spchk11.png","spchk21.png"};
public String[] spotOffName = {"spchk00.png","spchk10.png","spchk20.png"};
public String autoOffName = "auto0.png";
public String autoOnName = "auto1.png";
  public javax.swing.Icon dispStartIcon,dispMethIcon,moveToIcon,moveMethIcon,startIcon;
  public javax.swing.Icon xSizeIcon,ySizeIcon,xPointIcon,yPointIcon,curveIcon;
  public javax.swing.Icon soundLbIcon,animeLbIcon;
  public javax.swing.Icon toolTipIcon,commentIcon,typeLbIcon,fontLbIcon,fontSizeIcon;
/**
 * Shaped [32][3] at construction from icon_name and ICON_MAX; makeIcon fills it in place.
 */
public Icon[][] btnIcon = new Icon[icon_name.length][ICON_MAX];
public Icon[] spotOnIcon = new Icon[SPTMAX];
public Icon[] spotOffIcon = new Icon[SPTMAX];
public Icon  autoOffIcon,autoOnIcon;
public Icon  newFileIcon,newFileOverIcon,openIcon,openOverIcon,openAddIcon,openAddOverIcon;
public Icon  saveIcon,saveOverIcon,saveAsIcon,saveAsOverIcon,beginIcon,beginOverIcon;
public Icon  exitIcon,exitOverIcon;

public common()
      {
      }

/**
 * Builds every icon from the name file nm; the custom names in iName must be read before any slot
 * is filled, because each slot's choice between custom and bundled depends on them.
 */
public void makeIcon(String nm)
     {
      int  i,j;
      // startInit runs before the read and again when readStart returns true, so a true result
      // leaves the name table as startInit set it.
      iName.startInit();
      // Every icon field is nulled first, so if a load below throws, the fields not yet reached
      // hold null rather than images from an earlier call.
      iconInit();
      readIconText rit = new readIconText();
      if(rit.readStart(iName,nm)) iName.startInit();
      for(i = 0;i < icon_name.length;i++){
         // The first column decides the whole row: "dumy" there loads all three bundled states,
         // e.g. sound0.png, sound1.png and sound2.png for SOUND_ICON. Otherwise each state is
         // custom and a "dumy" state becomes null instead of falling back, so
         // {"a.png","dumy","dumy"} gives one image and two nulls.
         if(iName.iconBtnName[i][0].equals("dumy")){
           for(j = 0;j < ICON_MAX;j++)
              btnIcon[i][j] = new ImageIcon(ClassLoader.getSystemResource(baseFolder+icon_name[i][j]));
         }else{
           for(j = 0;j < ICON_MAX;j++){
             if(iName.iconBtnName[i][j].equals("dumy")) 
                btnIcon[i][j] = null;
             else
                btnIcon[i][j] = new ImageIcon(iName.iconFolder+File.separator+iName.iconBtnName[i][j]);
           }
         }
      }
      // Column 0 of iconChkName is the off image and column 1 the on image; each falls back to its
      // bundled file on its own.
      for(i = 0;i < SPTMAX;i++){
         if(iName.iconChkName[i][0].equals("dumy"))
            spotOffIcon[i] = new ImageIcon(ClassLoader.getSystemResource(baseFolder+spotOffName[i]));
         else
            spotOffIcon[i] = new ImageIcon(iName.iconFolder+File.separator+iName.iconChkName[i][0]);
         if(iName.iconChkName[i][1].equals("dumy"))
            spotOnIcon[i] = new ImageIcon(ClassLoader.getSystemResource(baseFolder+spotOnName[i]));
         else
            spotOnIcon[i] = new ImageIcon(iName.iconFolder+File.separator+iName.iconChkName[i][1]);
      }
      // If the custom auto off name is "dumy", both auto images come from the bundle even when an
      // on name is given; otherwise only the on image can still fall back separately.
      if(iName.iconChkName[SPTMAX][0].equals("dumy")){
         autoOffIcon = new ImageIcon(ClassLoader.getSystemResource(baseFolder+autoOffName));
         autoOnIcon = new ImageIcon(ClassLoader.getSystemResource(baseFolder+autoOnName));
      }else{
         autoOffIcon = new ImageIcon(iName.iconFolder+File.separator+iName.iconChkName[SPTMAX][0]);
         if(iName.iconChkName[SPTMAX][1].equals("dumy"))
            autoOnIcon = new ImageIcon(ClassLoader.getSystemResource(baseFolder+autoOnName));
         else
            autoOnIcon = new ImageIcon(iName.iconFolder+File.separator+iName.iconChkName[SPTMAX][1]);
      }
      // Indexes 0 to 16 are the iconLabelName positions; fontLbIcon uses 14 and typeLbIcon 15, so
      // those two are listed in a different order from the field declarations.
      dispStartIcon = makeLabelIcon(0,"dispst.png");
      dispMethIcon  = makeLabelIcon(1,"dispmeth.png"); 
      moveToIcon    = makeLabelIcon(2,"moveto.png");   
      moveMethIcon  = makeLabelIcon(3,"movemeth.png"); 
      startIcon     = makeLabelIcon(4,"startmeth.png");    
      xSizeIcon     = makeLabelIcon(5,"xsize.png");
      ySizeIcon     = makeLabelIcon(6,"ysize.png");
      xPointIcon    = makeLabelIcon(7,"xpoint.png");
      yPointIcon    = makeLabelIcon(8,"ypoint.png");
      curveIcon     = makeLabelIcon(9,"curvelb.png");
      soundLbIcon   = makeLabelIcon(10,"soundlb.png");
      animeLbIcon   = makeLabelIcon(11,"animelb.png");
      toolTipIcon   = makeLabelIcon(12,"tooltip.png");
      commentIcon   = makeLabelIcon(13,"comment.png");
      fontLbIcon    = makeLabelIcon(14,"fontlb.png");
      typeLbIcon    = makeLabelIcon(15,"stylelb.png");
      fontSizeIcon  = makeLabelIcon(16,"fontsize.png");
      // Menu icons come last; they use the same iName table filled above.
      remakeMenuIcon();
    }
  
  /**
   * Returns the custom name read for the ANI_GOMI row, which may be "dumy"; no selects a state
   * from 0 to 2.
   */
  public String getGomiReadName(int no){return iName.iconBtnName[ANI_GOMI_ICON][no];}
  /**
   * Always loads the bundled ANI_GOMI image for state no, ignoring any custom name, and builds a
   * new ImageIcon on each call.
   */
  public ImageIcon getGomiBase(int no){
           return new ImageIcon(ClassLoader.getSystemResource(baseFolder+icon_name[ANI_GOMI_ICON][no]));}
  /**
   * Public so the menu icons can be rebuilt alone from the current name table; each iconMenuName
   * row is one menu item, column 0 the normal image and column 1 the "Over" image.
   */
  public void remakeMenuIcon()
    {
      newFileIcon     = makeMenuIcon(0,0,"newfile0.png");
      newFileOverIcon = makeMenuIcon(0,1,"newfile1.png");
      openIcon        = makeMenuIcon(1,0,"open0.png");
      openOverIcon    = makeMenuIcon(1,1,"open1.png");
      openAddIcon     = makeMenuIcon(2,0,"openadd0.png");
      openAddOverIcon = makeMenuIcon(2,1,"openadd1.png");
      saveIcon        = makeMenuIcon(3,0,"save0.png");
      saveOverIcon    = makeMenuIcon(3,1,"save1.png");
      saveAsIcon      = makeMenuIcon(4,0,"saveas0.png");
      saveAsOverIcon  = makeMenuIcon(4,1,"saveas1.png");
      beginIcon       = makeMenuIcon(5,0,"begin0.png");
      beginOverIcon   = makeMenuIcon(5,1,"begin1.png");
      exitIcon        = makeMenuIcon(6,0,"exit0.png");
      exitOverIcon    = makeMenuIcon(6,1,"exit1.png");
    }
  /**
   * Label icon no is custom unless iconLabelName[no] is "dumy", in which case nm is loaded from
   * the bundle.
   */
  private ImageIcon makeLabelIcon(int no,String nm)
    {
     if(iName.iconLabelName[no].equals("dumy"))
        return  new ImageIcon(ClassLoader.getSystemResource(baseFolder+nm));
     else
        return new ImageIcon(iName.iconFolder+File.separator+iName.iconLabelName[no]);
    }

  /**
   * Same rule as makeLabelIcon for the two-column menu table, e.g. (1,1) is the open item's "Over"
   * image, falling back to open1.png.
   */
  private ImageIcon makeMenuIcon(int i,int j,String nm)
    {
     if(iName.iconMenuName[i][j].equals("dumy"))
        return new ImageIcon(ClassLoader.getSystemResource(baseFolder+nm));
     else
        return new ImageIcon(iName.iconFolder+File.separator+iName.iconMenuName[i][j]);
    }


  private void iconInit()
      {
       int i,j;
       for(i = 0;i < icon_name.length;i++){
          for(j = 0;j < ICON_MAX;j++) 
                btnIcon[i][j] = null;
       }
       for(i = 0;i < SPTMAX;i++) {spotOnIcon[i] = null;spotOffIcon[i] = null;}
       startIcon = null;
       dispStartIcon = null;
       dispMethIcon  = null; 
        moveToIcon = null;
      moveMethIcon = null;
      xSizeIcon     = null;
      ySizeIcon     = null;
      xPointIcon     = null;
      yPointIcon     = null;
       curveIcon     = null;
       soundLbIcon   = null;
       animeLbIcon   = null;
      toolTipIcon   = null;
      commentIcon   = null;
       typeLbIcon   = null;
         fontLbIcon   = null;
       fontSizeIcon = null;
       dispStartIcon = null;
       dispMethIcon  = null; 
         moveToIcon = null;
        moveMethIcon = null;
        newFileIcon     = null;
        newFileOverIcon = null;
        openIcon        = null;
        openOverIcon    = null;
        openAddIcon     = null;
        openAddOverIcon = null;
        saveIcon        = null;
        saveOverIcon    = null;
        saveAsIcon      = null;
        saveAsOverIcon  = null;
        beginIcon       = null;
        beginOverIcon   = null;
        exitIcon        = null;
        exitOverIcon    = null;
      }
   public void setToolAct(boolean b){toolAct = b;}
   public void setSubAct(boolean b){subAct = b;}
   /**
    * An empty upSaveFolder counts as unset and yields a File named "*.*"; any other value is used
    * as the path, e.g. "data" becomes a relative File "data".
    */
   public File getUpSaveFolder(){
     if(upSaveFolder.equals("")) return new File("*.*");
     return new File(upSaveFolder);
   }
   public File getViewSaveFolder(){
     if(viewSaveFolder.equals("")) return new File("*.*");
     return new File(viewSaveFolder);
   } 
   /**
    * folderFile is not kept in step with folder on its own; this must be called after folder
    * changes, and a null folder gives "*.*".
    */
   public void setFolder(){
     if(folder == null)
        folderFile = new File("*.*");
     else
        folderFile = new File(folder);
   } 
   public File getCurrentIcon(){ //リードアイコンのパス設定
     // The null test comes first so that equals is never called on null. The default "Obronor"
     // counts the same as unset.
     if(iconFolder == null || iconFolder.equals("Obronor")) return new File("*.*");
     return new File(iconFolder);
   }
   /**
    * Unlike the folder getters above, this one also treats null as unset.
    */
   public File getCurrentJamJar(){ //Jalvam jarのパス設定
     if(viewJamJar == null || viewJamJar.equals("")) return new File("*.*");
     return new File(viewJamJar);
   }
   /**
    * Stores the absolute form, so a relative name such as "data" is resolved against the working
    * directory; setFolder must follow for folderFile to pick it up.
    */
   public void setFolderName(String nm){
       File tmpFile = new File(nm);
       folder = tmpFile.getAbsolutePath();
   }
   public void setInitPath(String nm){
        initPath = nm;
   }
   /**
    * Returns null until setInitPath has been called, since initPath has no initial value.
    */
   public String getInitPath(){return initPath;}
   
}
