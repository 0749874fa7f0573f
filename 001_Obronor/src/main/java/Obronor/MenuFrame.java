/*
 * Runs the small main window of the editor, whose File, Edit, Tool and Help menus create, open,
 * add to, save and upload documents and drive two window pairs: the data windows gr and cntView,
 * and the map editor windows mpFrame and mpGrFrame. A document lives in lists owned here: pageList
 * of pageData, subPageList, pageComList, and three index-aligned lists holding titles, the titles'
 * page numbers as decimal strings, and mpCom.mapList entries, with pageNum[0] as the current page.
 * The flags startFlag, dataFlag and mapFlag record whether a document is loaded and which window
 * pair is active, and each handler checks them before acting. Creating or opening a document
 * replaces the lists, then showFrame builds fresh windows and a new connectClass carrying those
 * lists and the menu items. Saves and uploads run dataWrite between stockPage and storePage, and
 * settings are written by initWrite before the program exits.
 */
package Obronor;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Holds the document state, the mode flags and the settings dialog parts as fields, so every menu
 * handler below reads and replaces the same lists, flags and window references.
 */
class MenuFrame extends JFrame {
  //ツールキットのインスタンス作成  画面サイズ取得に必要
  Toolkit kit = Toolkit.getDefaultToolkit();
  stopCheck myCheck = new stopCheck();
  String frameTitle = "Obronor for Jalvam";
  private final JMenuBar menubar = new JMenuBar();
  private JPanel menuPane = new JPanel();
  /**
   * Both start as windows that are never shown; showFrame builds new instances each time the data
   * view is shown, and frameDispose closes whichever of them is showing.
   */
  public grFrame gr = new grFrame();
  public cntFrame cntView = new cntFrame();
  //ページ管理用配列
  private int[] pageNum = new int[3];
  //固有データリスト
  ArrayList pageList = new ArrayList();
  //sub用の固有データリスト
  private ArrayList subPageList = new ArrayList();
  //ページの共通項目を作成しておくリスト
  private ArrayList pageComList = new ArrayList();
  //タイトル名を登録しておくリスト
  private ArrayList stageNameList = new ArrayList();
  //タイトル名に対応したページ番号を登録しておくリスト
  private ArrayList stageNumList = new ArrayList();
  
  /**
   * Shared settings object passed to nearly every helper here; the screen size gsx/gsy, image and
   * icon folders, save path, document name and icons are read from and written to it.
   */
  common cm = new common();
  /**
   * Last page common object made; each one gets setSelf with the size of pageComList just before
   * it is appended, so its self value equals its index there.
   */
  private pageCom pgCom;
  SubPaneler subPane;
  private String saseName;
  //各クラスで使用
  private dataWrite dw;
  private dataRead dr;
  private subData ds;
  private mainData dm;
  private pageData dp;
  private pagesData subPages;
  
  //副画像の数
  private final int SPTMAX = 3;

  private mapData mpDat;
  /**
   * Map data whose mapList stays index-aligned with stageNameList and stageNumList: title entries
   * are added, renamed and removed at the same index in all three. A new instance replaces it when
   * a document is created or read.
   */
  private mapCom mpCom = new mapCom();
  /**
   * Until mapItem builds real map windows these are empty map windows; mapCloseDataShow uses
   * whether either is showing to decide how to return to the data view.
   */
  private mapFrame mpFrame;
  private mapGrFrame mpGrFrame;
  
  JMenu fileMenu;
  JMenuItem saveItem,saveAsItem;
  JMenuItem newItem,openItem,addItem;
  JMenuItem baseItem,exitItem;
  JMenu editMenu;
  JMenuItem subNewFileItem;
  private JMenu stageMenu;
  private JMenu subPaneMenu;
  JMenu subNew;
  JMenuItem subNewAddMainItem;
  JMenuItem subDel;
  JMenuItem addMain;
  JMenuItem selMain;
  JMenuItem selFile;
  JMenuItem subSpotItem;
  JMenuItem mainPicItem;
  JMenuItem mainSpotItem;
  JMenuItem newStage;
  JMenuItem setStage;
  JMenuItem delStage;
  JMenuItem selStage;
  JMenuItem mapItem;
  
  JMenu toolMenu;
  JMenuItem iconItem;
  JMenuItem upLoadItem;
  JMenuItem viewAppletItem;
  
  JMenu helpMenu;
  JMenuItem verItem;
  
  //変更の可能性があるフレームの大きさ
  private static int GRSIZEX = 680;
  private static int GRSIZEY = 520;
  
  /**
   * Shared chooser for data and image files, built with the icon size; its current directory is
   * set back to cm.folder whenever the data view returns.
   */
  private MyChooser chooser;
  
  //プロパティの保存用バッファ
  private String[] baseStr = new String[2];
  
  //初期設定ダイアログ用の部品
  private JButton iconImgBtn = new JButton("ｱｲｺﾝﾌｫﾙﾀﾞ");
  private JTextField iconFolderTx = new JTextField(15);
  private JTextField folderTx = new JTextField(15);
  private JTextField scXTx = new JTextField(3);
  private JTextField scYTx = new JTextField(3);
  private JButton folderBtn = new JButton("画像ﾌｫﾙﾀﾞ");
  private JLabel jvamLb = new JLabel("JALVAM名");
  private JTextField jvamTx = new JTextField(15);
  private JLabel sizeXLb = new JLabel("ｽｸﾘｰﾝ ｻｲｽﾞ 幅: ");
  private JLabel sizeYLb = new JLabel("  高さ: ");
  private JPanel basePanel = new JPanel();
  /**
   * Built once in baseMenuSet with OK and Cancel, and reused by basePaneOpen each time the
   * settings dialog opens.
   */
  private JOptionPane basePane;
  private JButton jalvamBtn = new JButton("Jalvam.jar");
  private JTextField jalvamNameTx = new JTextField(15);
  
  //新規や読み込みを行った際にフラグを切り替えて各使用の可否を切り替え
  private boolean mapFlag = false;
  /**
   * With mapFlag above: mapFlag is set while the map windows are active, dataFlag while the data
   * windows are, and startFlag once a document was created or read without error; dataCheck,
   * delStageEnable and the handlers pick their branch from these.
   */
  private boolean dataFlag = false;
  private boolean startFlag = false;
  
  private String backIconFolder = null;
  
  JFileChooser choice = new JFileChooser();
  
  //ウインドウズ用のグラフィック領域サイズ
  private int scX = 640;
  /**
   * scX and scY are the sizes pending in the settings dialog; numCheck only takes values at least
   * as large as cm.gsx and cm.gsy, and basePaneOpen copies them into cm on OK.
   */
  private int scY = 480;
  
  /**
   * Per-slot backup of the current page's sub image list made by stockPage: -1 for a sub image
   * that starts a page, otherwise its subPageNum, read back by storePage after a write.
   */
  private int[] stockSubPage;
  
  /**
   * Set only when the icon folder button picked a folder holding cm.iconInitName; basePaneOpen
   * applies the new icon folder on OK only while it is set.
   */
  private boolean iconChangeFlag = false;
  
  String msg0 = "書込みができません。";
  Dimension ScSize;
  //各フレーム連動用のクラス
  connectClass connect;
  /**
   * Popup for the graphics window, made once from the first connectClass; showFrame calls
   * setConnect so it follows each new connectClass.
   */
  graphPopup pop;
  //初期設定メニューで使われる画像フォルダ変更の際の可否をチェックするフラグ
  boolean folderChangeFlag = false;
  //ダイアログメッセージ
  dialogMsg00 classMsg = new dialogMsg00();
  
  /**
   * Kept as fields so changeMenuIcon can remove exactly these listeners before adding ones built
   * from the new icons.
   */
  menuOverListener newListener,openListener,openAddListener;
  menuOverListener saveListener,saveAsListener;
  menuOverListener baseListener,exitListener;
  
  private final Font menuFont = new Font("Dialog",Font.PLAIN,12);
  
  //コンストラクタ
  public MenuFrame() {
    // With DO_NOTHING_ON_CLOSE the close button only runs the window listener below, which ends
    // the program through System.exit.
    setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
    setTitle(frameTitle);
    
    ScSize = kit.getScreenSize();
    setSize(300,60);
    getContentPane().add(menuPane);
    
    // Defaults for the graphics window position and size are set before initRead(cm) runs on cm.
    cm.gpy = 60;
    cm.gsx = 640;
    cm.gsy = 480;
    new initRead(cm);
    // gpy is then placed just below this menu window: its preferred height plus 5 pixels.
    cm.gpy = getPreferredSize().height+5;
    
    // Icons are made before the menus because fileMenuItem and addFileMenuItemListener take the
    // item and hover icons from cm, and the chooser below is sized from cm.iconDim.
    cm.makeIcon(cm.iconFolder);
    
    chooser = new MyChooser(cm.iconDim);
    
    fileMenuSet();
    editMenuSet();
    toolMenuSet();
    helpMenuSet();
    baseMenuSet();
    setJMenuBar(menubar);
    
    //初期の状態では無効
    saveItem.setEnabled(false);
    saveAsItem.setEnabled(false);
    editMenu.setEnabled(false);
    addItem.setEnabled(false);
    
    // New unshown windows are assigned here, including empty map windows, so frameDispose and the
    // isShowing checks have objects to test before any document exists.
    gr = new grFrame();
    cntView = new cntFrame();
    mpFrame = new mapFrame();
    mpGrFrame = new mapGrFrame();
    //コネクトクラスへの受け渡し
    connect = new connectClass(
      ScSize,cm,
      pageList,pageNum,subPageList,
      cntView,gr,chooser,
      saveAsItem,
      subNew,subDel,
      fileMenu,editMenu,toolMenu,addItem,
      stageNameList,stageNumList,
      stageMenu,newStage,setStage,delStage,
      selStage,
      addMain,
      subPaneMenu,
      selMain,mainPicItem,selFile,
      mainSpotItem,subSpotItem);
    // The first connectClass gets the startup lists and menu items; showFrame builds a new one
    // whenever a document is shown.
    pop = new graphPopup(connect);
    
    //ウィンドウリスナーの設定
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {//ウインドウを閉じるときに発生するイベント
        // Closing is ignored while the File menu is disabled. Otherwise, when pages exist the user
        // must confirm through exitMsg; in both cases the settings in cm are written by initWrite
        // before the program exits.
        if(fileMenu.isEnabled()) {
        	if(pageList.size() > 0) {
            if(classMsg.exitMsg()) {
              //設定用パラメータ書き込み
              new initWrite(cm);
              System.exit(0);
            }
        	}
        	else {
            //設定用パラメータ書き込み
            new initWrite(cm);
            System.exit(0);
        	}
        }
      }
    });
    
  }
  
  //編集メニュー設定
  private void editMenuSet() {
    // Builds the Edit menu from a sub image submenu, a main image (title) submenu and the map
    // item, then wires each item; most handlers act only while dataFlag is set or the target
    // window is showing.
    editMenu = new JMenu("編集(E)");
    editMenu.setMnemonic('E');
    editMenu.setFont(menuFont);
    
    //副画像ペインの選択
    subPaneMenu = new JMenu("副画像(S)");
    subPaneMenu.setFont(menuFont);
    subNew = new JMenu("新規作成(N)");
    subNewFileItem = new JMenuItem("ﾌｧｲﾙ選択(F)");
    subNewAddMainItem = new JMenuItem("主画像貼付(P)");
    subNew.add(subNewFileItem);
    subNew.add(subNewAddMainItem);
    subDel = new JMenuItem("削除(D)");
    addMain = new JMenuItem("主画像貼付(P)");
    selMain = new JMenuItem("ﾀｲﾄﾙ選択(T)");
    selFile = new JMenuItem("ﾌｧｲﾙ選択(F)");
    subSpotItem = new JMenuItem("ｽﾎﾟｯﾄ移動(M)");
    subNew.setFont(menuFont);
    subNewFileItem.setFont(menuFont);
    subNewAddMainItem.setFont(menuFont);
    subDel.setFont(menuFont);
    addMain.setFont(menuFont);
    selMain.setFont(menuFont);
    selFile.setFont(menuFont);
    subSpotItem.setFont(menuFont);
    subPaneMenu.add(subNew);
    subPaneMenu.add(subDel);
    
    subPaneMenu.add(addMain);
    subPaneMenu.add(selMain);
    subPaneMenu.add(selFile);
    subPaneMenu.add(subSpotItem);
    subPaneMenu.setMnemonic('S');
    subNew.setMnemonic('N');
    subNewFileItem.setMnemonic('F');
    subNewAddMainItem.setMnemonic('P');
    subDel.setMnemonic('D');
    addMain.setMnemonic('P');
    selMain.setMnemonic('T');
    selFile.setMnemonic('F');
    subSpotItem.setMnemonic('M');
    
    //主画像の管理
    stageMenu = new JMenu("主画像(L)");
    stageMenu.setFont(menuFont);
    newStage = new JMenuItem("新規作成(N)");
    setStage = new JMenuItem("ﾀｲﾄﾙ設定(E)");
    delStage = new JMenuItem("ﾀｲﾄﾙ削除(D)");
    selStage = new JMenuItem("ﾀｲﾄﾙ選択(T)");
    mainPicItem = new JMenuItem("ﾌｧｲﾙ選択(F)");
    mainSpotItem = new JMenuItem("ｽﾎﾟｯﾄ移動(M)");
    newStage.setFont(menuFont);
    setStage.setFont(menuFont);
    delStage.setFont(menuFont);
    selStage.setFont(menuFont);
    mainPicItem.setFont(menuFont);
    mainSpotItem.setFont(menuFont);
    stageMenu.add(newStage);
    stageMenu.add(setStage);
    stageMenu.add(delStage);
    stageMenu.add(selStage);
    stageMenu.add(mainPicItem);
    stageMenu.add(mainSpotItem);
    // mapItem switches between opening the map editor and returning to the data view, and its
    // handler swaps the label and mnemonic to match.
    mapItem = new JMenuItem("目次作成(M)");
    mapItem.setFont(menuFont);
    stageMenu.setMnemonic('L');
    newStage.setMnemonic('N');
    setStage.setMnemonic('E');
    delStage.setMnemonic('D');
    selStage.setMnemonic('T');
    mainPicItem.setMnemonic('F');
    mainSpotItem.setMnemonic('M');
    mapItem.setMnemonic('M');
    
    //メニューの組み込み
    editMenu.add(subPaneMenu);
    editMenu.add(stageMenu);
    editMenu.add(mapItem);
    menubar.add(editMenu);
    
    //新規作成選択画像をファイルドロップでなくファイル選択によりセット
    subNewFileItem.addActionListener(new ActionListener() {
      // Sub image creation only runs while the data window is on screen.
      public void actionPerformed(ActionEvent e){
        if(cntView.isShowing()) cntView.makeNewSubFile();
      }
    });
    
    //主画像を副画像として挿入
    subNewAddMainItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e){
        if(cntView.isShowing()) cntView.makeNewSubAddMain();
      }
    });
    
    //副画像の削除
    subDel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e){
        if(cntView.isShowing()) cntView.subDel();
      }
    });
    
    //主画像を貼り付け
    addMain.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      	// cntView adds the main image as a sub image; delStageEnable then refreshes whether titles
      	// can be deleted.
      	if(dataFlag) {
          cntView.addMain();
          delStageEnable();
        }
      }
    });
    //主画像ファイル選択
    mainPicItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // tbPage 0 is the main image tab; there mainTbPage 0 opens the file name selection and 1
        // the spot file selection, and any other value does nothing.
        if(cm.tbPage == 0) {
        	if(dataFlag) {
            if(cm.tbPage == 0 && cntView.mainTbPage == 0)
              cntView.nameBtnDo();
            else if(cm.tbPage == 0 && cntView.mainTbPage == 1)
              cntView.mainSpotFileSel();
          }
        }
      }
    });
    
    //主画像スポット移動
    mainSpotItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(cm.tbPage == 0) {
          if(dataFlag) {
            // Moving a main image spot needs the spot tab, mainTbPage 1.
            if(cm.tbPage == 0 && cntView.mainTbPage == 1)
              cntView.mainSpotMove();
          }
        }
      }
    });
    
    //副画像タイトル選択
    selMain.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int spotDialogMove;
        // Any tbPage above 0 is a sub image tab.
        if(cm.tbPage > 0) {
        	if(cntView.subStartCheck()) {
          	if(dataFlag) {
              //実際に選ばれているSubPaneの品番を取得
              if(cntView.subPaneList.size()>0 && cm.tbPage > 0) {
                // Tab 0 is the main image, so sub tab n is entry n-1 of subPaneList: tbPage 2
                // reads index 1.
                subPane = (SubPaneler)cntView.subPaneList.get(cm.tbPage-1);
              }
              //画像ファイル選択からスポット移動へ
              spotDialogMove = subPane.spotDialogMove();
              
              // A value of 0 or more is the page chosen in the dialog. It is linked only if its
              // image file exists.
              if(spotDialogMove >= 0) {
                if(cntView.fileExistCheck(spotDialogMove))
                  cntView.subMainLink(spotDialogMove,subPane.subSpot,subPane);
                else
                  classMsg.fileLoadErr();
              }
              // This menu window is repainted and the delete title item refreshed whether or not a
              // link was made.
              repaint();
              delStageEnable();
      			}
      		}
        }
      }
    });
    
    //副画像ファイル選択
    selFile.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int n = -1;
        
        int subBtnNum;
        if(cm.tbPage > 0) {
        	// getSubBtnNum picks the action for the current sub tab: 0 sets the sub image file, 1
        	// moves its spot, and any other value sets the action picture.
        	subBtnNum = cntView.getSubBtnNum();
      		if(subBtnNum == 0)
      			cntView.subFileSet();
      		else if(subBtnNum == 1)
      			cntView.subSpotMove();
      		else
      			cntView.actPicSet();
      	}
      }
    });
    
    //副画像スポット移動
    subSpotItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Sub image spot moving goes to cntView whenever the data view is active, without a tab
        // check here.
        if(dataFlag) cntView.mainMenuSubSpotMove();
      }
    });
    
    //選択されたタイトルを削除する
    delStage.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteTitlePane titlePane;
        JOptionPane pane;
        JDialog dialog;
        pageData populd;
		    
        // && binds tighter than ||, so this reads dataFlag, or mapFlag with map data passing
        // dataCheck; in both cases at least two titles must exist before the dialog opens.
        if((dataFlag || mapFlag && dataCheck()) && stageNameList.size() > 1) {
              titlePane = new deleteTitlePane(cm,pageList,stageNameList,stageNumList);
              pane = new JOptionPane(titlePane.titlePane,JOptionPane.ERROR_MESSAGE);
              dialog = pane.createDialog(null,"主画像タイトル削除");
              // The dialog from createDialog is modal, so getValue below is read after the user
              // has closed it.
              dialog.setVisible(true);
              
				      //OKボタンが押されると0になる
				      Integer makeResult = (Integer)pane.getValue();
				      // A null value means the dialog was closed without a button.
				      if(makeResult != null) {
				        if(makeResult.intValue() == 0) {
                	if(titlePane.getSizeCheck()) {
                		//選択されて居る数をインデックス番号で取得
                    int[] selIndex = titlePane.getIndices();
                    int num = -1,zeroNum = -1;
                    //削除対象が１つ以上ある場合に実行
                    if(selIndex.length>=1) {
                    	for(int i=0;i<selIndex.length;i++) {
                    		//一応無効値を入れておく
                        stageNameList.set(selIndex[i],null);
                        try {
                      		// stageNumList holds page indices as decimal strings; on a parse
                      		// failure the trace is printed and num keeps its previous value.
                      		num = Integer.parseInt((String)stageNumList.get(selIndex[i]));
                        }
                        catch(NumberFormatException nfe) {
                          nfe.printStackTrace();
                        }
                        //対応する主画像ファイルがあるか判定
                        populd = (pageData)pageList.get(num);
                        // A page whose dm.name is null has no main image file. zeroNum keeps the
                        // last such page in the selection, and only that page is later removed
                        // from pageList; pages that have a file stay in pageList after their title
                        // goes.
                        if(populd.dm.name == null) {
                        	//主画像ファイルが無い場合該当index位置を記録
                        	zeroNum = num;
                        }
                        // Deleting the title of the page on screen blanks the shown title.
                        if(num == pageNum[0]) {
                          //今選択されている主画像タイトルの場合タイトル名表示をnullに
                          cntView.setTitle(null);
                        }
                      }
                    	//該当タイトルを削除
                    	int j = 0;
                    	// Each null title is removed at the same index from stageNameList,
                    	// stageNumList and mpCom.mapList, keeping the three aligned; the scan
                    	// restarts at 0 after every removal.
                    	while(j < stageNameList.size()) {
                    		if(((String)stageNameList.get(j)) == null) {
                    			//nullの場合削除
                      		stageNameList.remove(j);
                      		stageNumList.remove(j);
                      		mpCom.mapList.remove(j);
                      		//削除後は先頭から調べ直す
                      		j = 0;
                      		continue;
                        }
                    		j++;
                      }
                    	// When no map data is left, mapComInit resets the map data.
                    	if(!mpCom.mapDataExistCheck())
                        //目次情報が無いので初期化
                      	mpCom.mapComInit();
                      //主画像ファイルの無いページを削除し先頭のタイトルを表示
                      if(zeroNum >= 0) {
                      	// The view first moves to the page of the first remaining title, then the
                      	// page without a file is dropped and later page numbers shift down by one.
                      	// Example: with zeroNum 1 and titles on pages "0", "2", "3", stageNumList
                      	// becomes "0", "1", "2", and a pageNum[0] of 3 becomes 2.
                      	try {
                      		mapCloseDataShow(pageNum[0],Integer.parseInt((String)stageNumList.get(0)));
                      	}
                      	catch(NumberFormatException nfe) {
                          nfe.printStackTrace();
                        }
                      	pageList.remove(zeroNum);
                      	//削除したページ以降のページ番号を詰める
                      	for(int k=0;k<stageNumList.size();k++) {
                      		try {
                      			int sn = Integer.parseInt((String)stageNumList.get(k));
                      			if(sn > zeroNum) stageNumList.set(k,Integer.toString(sn-1));
                      		}
                      		catch(NumberFormatException nfe) {
                      			nfe.printStackTrace();
                      		}
                      	}
                      	// Keeps the current page index on the same page after the removal shifted
                      	// pageList.
                      	if(pageNum[0] > zeroNum) pageNum[0]--;
                      }
                      delStageEnable();
                  	}
                	}
                }
              }
              //ダイアログを廃棄
              dialog.dispose();
        }
      }
    });
    
    //主画像を選択する
    selStage.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Works in both modes: in the data view it opens the title or spot dialog of the main tab,
        // in map mode a title chooser whose page is then shown in the data view.
        if(dataCheck()) {
          if(dataFlag) {
            if(cm.tbPage == 0) {
            	if(cntView.mainTbPage == 0)
            		cntView.dispTitleDialog();
            	else if(cntView.mainTbPage == 1)
            		cntView.spotDialogMove();
            }
            
          }
          else if(mapFlag) {
            selectTitle titlePane;
            String[] msgStr = {"選択するタイトルを選んで","了解を押してください"};
            titlePane = new selectTitle(cm,pageList,stageNameList,stageNumList,msgStr,"主画像タイトル選択");
            // getStageNum is negative when no title was chosen.
            if(titlePane.getStageNum() >= 0) {
              //目次を閉じて選択された主画像を表示
              mapCloseDataShow(pageNum[0],titlePane.getStageNum());
              //グラフィックペインを再描画
              gr.graphPane.repaint();
            }
            
          }
        }
        delStageEnable();
      }
    });
    
    //タイトル設定
    setStage.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      	int setStageNum = -1;
        String stageName,mapName;
        String backStageName;
        mapData oldMpDat;
        if(dataFlag) {
        	// The current page's dm.name is offered as the default title text.
        	backStageName = ((pageData)pageList.get(pageNum[0])).dm.name;
        	// Index of the title already tied to the current page, or -1; this decides between
        	// renaming and adding.
        	setStageNum = stageExistCheck(pageNum[0]);
        	if(setStageNum >= 0) {
        		//存在 置換
        		mapName = stageNameList.get(setStageNum).toString();
        		
        		// Renaming needs confirmation through existMsg first.
        		if(classMsg.existMsg(mapName) == JOptionPane.OK_OPTION) {
        			//　控えてあるタイトル名表示
        			stageName = classMsg.inputSetStage(backStageName);
        			if(stageName != null && stageName.length() != 0) {
        				// stageNameMatch rejects any name already in the list, including the title
        				// being replaced, so a rename must change the text.
        				if(stageNameMatch(stageName)) {
                  
                  cntView.setTitle(stageName);
                  //タイトル名差し替え
                  stageNameList.set(setStageNum,stageName);
                  //ページ番号の登録
                  stageNumList.set(setStageNum,Integer.toString(pageNum[0]));
                  
                  //目次情報のタイトル名も差し替え
                  oldMpDat = (mapData)mpCom.mapList.get(setStageNum);
                  oldMpDat.stageName = stageName;
                  mpCom.mapList.set(setStageNum,oldMpDat);
        				}
        			}
        		}
        	}
        	else {
        		//未設定  新規作成
            stageName = classMsg.inputSetStage(backStageName);
            if(stageName != null && stageName.length() != 0) {
              if(stageNameMatch(stageName)) {
              	
                cntView.setTitle(stageName);
                //タイトル名登録
                stageNameList.add(stageName);
                // A new title is tied to the current page and gets its own map entry, appended at
                // the same index in all three lists.
                stageNumList.add(Integer.toString(pageNum[0]));
                //目次情報の作成
                mpCom.mpDat = new mapData(stageName);
                mpCom.mapList.add(mpCom.mpDat);
                
              }
            }
        	}
        	
        }
      }
    });
    //主画像新規作成
    newStage.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        String stageName;
        pageData populateData;
        int setStageNum = -1,populateNum = -1;

      	// Read as (dataFlag && dataCheck()) || (mapFlag && dataCheck()): the active view's data
      	// must pass its check before a page is added.
      	if(dataFlag && dataCheck()||
      			mapFlag && dataCheck()) {
	        stageName = classMsg.inputStage();
	        if(stageName != null && stageName.length() != 0) {
	          if(stageNameMatch(stageName)) {
	          
	            stageNameList.add(stageName);
	          	
	            populateNum = stageNameList.size();
	            
	            pgCom = new pageCom(cm);
	            // setSelf gets the index the object is about to occupy: with two page common
	            // objects already stored it gets 2 and lands at index 2.
	            pgCom.setSelf(pageComList.size());
	            pageComList.add(pgCom);
	            
	            populateData = new pageData(cm,pgCom);
	            // The new page is marked pageStart and appended, so its index is
	            // pageList.size()-1, which is also what the title's page number below records.
	            populateData.dm.pageStart = true;
	            pageList.add(populateData);
	            
	            //目次情報の作成
	            mpCom.mpDat = new mapData(stageName);
	            mpCom.mapList.add(mpCom.mpDat);
	          	
	            //タブを主画像に戻す
	            cm.tbPage = 0;
	            
	            //タイトル名登録
	            stageNumList.add(Integer.toString(pageList.size()-1));
	            
	            // Once a page with a title exists, setting and deleting titles become available.
	            delStage.setEnabled(true);
	            setStage.setEnabled(true);
	            
	            // From map mode this closes the map windows and rebuilds the data view on the new
	            // page; from the data view cntView switches to it.
	            mapCloseNewData(pageList.size()-1);
      		
	            //グラフィックペインを再描画
	            gr.graphPane.repaint();
	            dataFlag = true;
	          }
	          // Runs after a rejected duplicate name too, since it sits outside the name check.
	          delStageEnable();
          }
        }
      }
    });
    //主画像目次編集
    mapItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(dataFlag) {
          if(dataCheck()) {
            // The map editor needs at least one title; otherwise noTitle shows a message.
            if(stageNameList.size() > 0) {
              // In map mode only the new and select title items stay usable; title setting and
              // deletion, main image file and spot items and all sub image items are disabled.
              stageMenu.setEnabled(true);
              newStage.setEnabled(true);
              setStage.setEnabled(false);
              delStage.setEnabled(false);
              selStage.setEnabled(true);
              mainPicItem.setEnabled(false);
              mainSpotItem.setEnabled(false);
              subPaneMenu.setEnabled(false);
              subNew.setEnabled(false);
              subDel.setEnabled(false);
              addMain.setEnabled(false);
              selMain.setEnabled(false);
              selFile.setEnabled(false);
              subSpotItem.setEnabled(false);
              
              // The data windows are closed before the flags switch to map mode.
              frameDispose();
              mapFlag = true;
              dataFlag = false;
              mapItem.setText("データ作成(D)");
              mapItem.setFont(menuFont);
              mapItem.setMnemonic('D');
              // New map windows are built from cm, mpCom and the shared chooser on every opening,
              // then each is initialised with the other.
              mpFrame = new mapFrame(cm,mpCom,chooser);
              mpFrame.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
              mpGrFrame = new mapGrFrame(cm,mpCom);
              mpGrFrame.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
              mpGrFrame.mapGrInit(mpFrame);
              mpFrame.mapInit(mpGrFrame);
              
              //目次編集ウインドウを表示
              mpFrame.setVisible(true);
              mpGrFrame.setVisible(true);
            }
            else {
              //タイトル未設定です
              classMsg.noTitle();
            }
          }
        }
        else {
          //データ作成
          mapItem.setText("ﾏｯﾌﾟ作成(M)");
          mapItem.setFont(menuFont);
          mapItem.setMnemonic('M');
          
          // This branch runs whenever dataFlag is clear; the data view is rebuilt only if a map
          // window is actually showing, otherwise only the label is reset.
          if(mpFrame.isShowing() || mpGrFrame.isShowing()) {
            mpFrame.dispose();
            mpGrFrame.dispose();
            mapFlag = false;
            dataFlag = true;
            //chooserにカレントデレクトリーを再設定
            chooser.setCurrent(cm.folder);
            showFrame();
          }
        }
      }
    });
  }
  /**
   * pack sizes the window to its contents, then the width is set back to 300 while the packed
   * height is kept.
   */
  public void resetSize() {
    pack();
    //変更したウインドウサイズ
    setSize(300,getPreferredSize().height);
  }
  
  /**
   * Builds the Tool menu with icon customising, viewing HTML creation and upload file creation.
   */
  private void toolMenuSet() {
  	toolMenu = new JMenu("ツール(T)");
    toolMenu.setFont(menuFont);
  	toolMenu.setMnemonic('T');
  	iconItem = new JMenuItem("ｱｲｺﾝ ｶｽﾀﾏｲｽﾞ(I)");
  	upLoadItem = new JMenuItem("ｱｯﾌﾟﾛｰﾄﾞ作成(U)");
  	viewAppletItem = new JMenuItem("閲覧HTML作成(V)");
  	
  	iconItem.setFont(menuFont);
    upLoadItem.setFont(menuFont);
    viewAppletItem.setFont(menuFont);
  	
  	iconItem.setMnemonic('I');
    upLoadItem.setMnemonic('U');
    viewAppletItem.setMnemonic('V');
  	
  	toolMenu.add(iconItem);
  	toolMenu.add(viewAppletItem);
  	toolMenu.add(upLoadItem);
  	menubar.add(toolMenu);
  	
  	//アイコンカスタマイズ
  	iconItem.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent e) {
  			connectCust connectCust;
  			custIconFrame cstFrame;
    		// The icon frame receives the current windows, both choosers and the menus bundled in
    		// a connectCust.
    		connectCust = new connectCust(cm,cntView,gr,choice,chooser,
    			fileMenu,editMenu,toolMenu,
    			mpFrame,mpGrFrame);
    		cstFrame = new custIconFrame(ScSize,connectCust);
        cstFrame.setVisible(true);
    	}
    });
    
  	upLoadItem.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent e) {
  			// Upload needs a document (startFlag) and a save path; each missing one has its own
  			// message.
  			if(!startFlag) {
  				classMsg.upLoad0();
  			}
  			else {
          if(cm.saveName == null)
            classMsg.upLoad1();
  				else {
  					//アップロード用メニュー
  					upLoadMenu ulMenu = new upLoadMenu(cm,choice);
  					if(!ulMenu.getCansel() && !ulMenu.getErrorFlag()) {
  						// Upload goes through the same stockPage, dataWrite, storePage sequence as
  						// a save, but dataWrite gets 1 and cm.upJamData where a plain save passes
  						// 0 and cm.saveName; cm.urlStr is set to "dumy" first, as in every save
  						// path here.
  						stockPage();
  						//一応当面のurlは無意味となる
  						cm.urlStr = "dumy";
  						dw = new dataWrite(
	    				cm,
	    				pageComList,
	    				pageList,
	    				subPageList,
	    				stageNameList,
	    				stageNumList,
	    				mpCom,
	    				1,
            cm.upJamData);
  						storePage();
  					}
  				}
        }
      }
    });
    
    viewAppletItem.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent e) {
  			// Viewing HTML creation has the same two preconditions as upload.
  			if(!startFlag) {
  				classMsg.viewMsg0();
        }
  			else {
          if(cm.saveName == null)
  					classMsg.viewMsg1();
  				else {
  					new viewAppletMenu(cm,choice);
  				}
        }
      }
    });
  }
  
  private void helpMenuSet() {
  	// Help menu with one item that shows the version message.
  	helpMenu = new JMenu("ヘルプ(H)");
    helpMenu.setFont(menuFont);
  	helpMenu.setMnemonic('H');
  	verItem = new JMenuItem("ﾊﾞｰｼﾞｮﾝ情報(A)");
  	verItem.setFont(menuFont);
  	verItem.setMnemonic('A');
  	helpMenu.add(verItem);
  	menubar.add(helpMenu);
  	verItem.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent e) {
  			//バージョン情報
  			classMsg.verMsg();
  		}
  	});
  }
  //選ばれた主画像名の既存調査
   private boolean stageNameMatch(String str) {
  	// Returns true when str matches no existing title. The comparison is exact and case sensitive,
  	// and every match shows stageMatchMsg.
  	boolean flag = true;
  	
  	for(int i=0;i<stageNameList.size();i++) {
  		if(str.equals(stageNameList.get(i))) {
  			flag = false;
  			classMsg.stageMatchMsg(str);
      }
    }
  	return flag;
  }
  /**
   * Enables title deletion only in the data view and only while more than one title exists.
   */
  private void delStageEnable() {
    if(mapFlag) delStage.setEnabled(false);
    else {
      if(stageNameList.size() > 1) delStage.setEnabled(true);
      else delStage.setEnabled(false);
    }
  }
  //目次編集ウインドウ廃棄指定された主画像のデータを表示　第１引数は現在のページ番号
  private void mapCloseDataShow(int page,int index) {
    
    // page is the current page and index the one to show. If a map window is open, both are
    // closed, pageNum[0] is set to index and the data view is rebuilt from scratch; otherwise the
    // existing cntView switches to the main tab and changes page.
    if(mpFrame.isShowing() || mpGrFrame.isShowing()) {
      //目次編集ウインドウを廃棄
      mpFrame.dispose();
      mpGrFrame.dispose();
    
      mapFlag = false;
      dataFlag = true;
      //chooserにカレントデレクトリーを再設定
      
      chooser.setCurrent(cm.folder);
      pageNum[0] = index;
      
      flagInit();
      showFrame();
    }
    else {
      mapFlag = false;
      cntView.tbPane.setSelectedIndex(0);
      
      cntView.pageChange(page,index);
      
      delStageEnable();
    }
  }
  
  //目次編集ウインドウ廃棄新規にページ作成
  private void mapCloseNewData(int populate) {
    // Same split as mapCloseDataShow for the newly appended page populate; when neither mapFlag
    // nor dataFlag is set nothing happens.
    if(mapFlag) {
      //目次編集ウインドウを廃棄
      if(mpFrame.isShowing()) mpFrame.dispose();
      if(mpGrFrame.isShowing()) mpGrFrame.dispose();
    
      mapFlag = false;
      dataFlag = true;
      
      //chooserにカレントデレクトリーを再設定
      chooser.setCurrent(cm.folder);
      pageNum[0] = populate;
      
      flagInit();
      showFrame();
    }
    else if(dataFlag) {
      mapFlag = false;
      cntView.tbPane.setSelectedIndex(0);
      cntView.makeNewStage(populate);
      delStageEnable();
    }
  }
  
  //指定ページにタイトルがあるかどうか
  private int stageExistCheck(int pg) {
    // Returns the index in stageNumList whose page number equals pg, the last one if several
    // match, or -1. Example: stageNumList "0", "2" and pg 2 give 1. Unparsable entries are printed
    // and skipped.
    int flg = -1;
    if(stageNameList.size() > 0) {
      for(int i=0;i<stageNameList.size();i++) {
        try {
          if(pg == Integer.parseInt((String)stageNumList.get(i))) flg = i;
        }
        catch(NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
    
    return flg;
  }
  
  //リスト内で名前が一致する位置を返す
  private int stageNameExist(String str,ArrayList list) {
    // Returns the last index whose toString equals str, or -1 for no match or an empty list.
    int exT = -1;
    for(int i=0;i<list.size();i++) {
      if(str.equals(list.get(i).toString())) exT = i;
    }
    return exT;
  }
  
  //保存の際に副画像の品番をバックアップ
  private void stockPage(){
    // Records for each sub image of the current page -1 if it starts a page, else its subPageNum.
    // Example: three slots where slot 0 starts a page and the others hold 4 and 7 give {-1,4,7}.
    // With no sub images the array is left as it was.
    pageData populateData = (pageData)pageList.get(pageNum[0]);
    //品番のストック
    int spMAX = populateData.subPicList.size();
    if(spMAX > 0) {
      stockSubPage = new int[spMAX];
      for(int i=0;i<spMAX;i++) {
        subData sd = (subData)populateData.subPicList.get(i);
        if(sd.pageStart) stockSubPage[i] = -1;
        else stockSubPage[i] = sd.subPageNum;
      }
    }
  }
  //保存の際に副画像のリストア
  private void storePage(){
    // Must follow stockPage on the same current page: every slot recorded with a number of 0 or
    // more gets subPageList's entry at that number again, and page start slots are left alone.
    // With {-1,4,7}, slots 1 and 2 receive subPageList entries 4 and 7.
    int spMAX;
    pageData populateData = (pageData)pageList.get(pageNum[0]);
    //品番のストック
    spMAX = populateData.subPicList.size();
    if(spMAX > 0) {
      for(int i=0;i<spMAX;i++) {
        //ページ開始でない副画像だけ再登録
        if(stockSubPage[i] >= 0) {
          subData sd = (subData)subPageList.get(stockSubPage[i]);
          populateData.subPicList.set(i,sd);
        }
      }
    }
  }
  //ファイルメニュー設定
  private void fileMenuSet() {
    fileMenu = new JMenu("ファイル(F)");
    fileMenuItem();
    
    fileMenu.setMnemonic('F');
    fileMenu.setFont(menuFont);
    menubar.add(fileMenu);
  }
  
  private void resetFileMenu() {
  	
  }
  private void changeMenuIcon() {
  	// Puts the newly made cm icons on every File item.
  	newItem.setIcon(cm.newFileIcon);
  	openItem.setIcon(cm.openIcon);
    addItem.setIcon(cm.openAddIcon);
    saveItem.setIcon(cm.saveIcon);
    saveAsItem.setIcon(cm.saveAsIcon);
    baseItem.setIcon(cm.beginIcon);
    exitItem.setIcon(cm.exitIcon);
  	
  	// The hover listeners were built from the previous icons; they are removed before
  	// addFileMenuItemListener adds new ones, so each item keeps a single listener.
  	newItem.removeChangeListener(newListener);
  	openItem.removeChangeListener(openListener);
  	addItem.removeChangeListener(openAddListener);
  	saveItem.removeChangeListener(saveListener);
  	saveAsItem.removeChangeListener(saveAsListener);
  	baseItem.removeChangeListener(baseListener);
    exitItem.removeChangeListener(exitListener);
  	
  	addFileMenuItemListener();
  }
  
  //保存初期設定メニュー
  private void fileMenuItem() {
    // Builds the File items with their cm icons, groups them into new, open, save and
    // settings/exit sections, and wires their handlers.
    newItem = new JMenuItem("新規作成(N)",cm.newFileIcon);
    openItem = new JMenuItem("新規に開く(O)",cm.openIcon);
    addItem = new JMenuItem("追加で開く(R)",cm.openAddIcon);
    saveItem = new JMenuItem("上書き保存(S)",cm.saveIcon);
    saveAsItem = new JMenuItem("名前を付けて保存(A)",cm.saveAsIcon);
    baseItem = new JMenuItem("初期設定(B)",cm.beginIcon);
    exitItem = new JMenuItem("終了(X)",cm.exitIcon);
    
    newItem.setFont(menuFont);
    openItem.setFont(menuFont);
    addItem.setFont(menuFont);
    saveItem.setFont(menuFont);
    saveAsItem.setFont(menuFont);
    baseItem.setFont(menuFont);
    exitItem.setFont(menuFont);
    
    fileMenu.add(newItem);
    fileMenu.addSeparator();
    fileMenu.add(openItem);
    fileMenu.add(addItem);
    fileMenu.addSeparator();
    fileMenu.add(saveItem);
    fileMenu.add(saveAsItem);
    fileMenu.addSeparator();
    fileMenu.add(baseItem);
    fileMenu.add(exitItem);
    
    //setMnemonic
    openItem.setMnemonic('O');
    addItem.setMnemonic('R');
    saveItem.setMnemonic('S');
    saveAsItem.setMnemonic('A');
    baseItem.setMnemonic('B');
    exitItem.setMnemonic('X');
    
    newItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        String stageName;
        String backVamName;
        
        // The current document name is kept so it can be restored if the settings dialog or the
        // title input is cancelled.
        backVamName = cm.vamName;
        
        // disposeMsg receives the mode flags and decides whether the current work may be
        // discarded.
        if(classMsg.disposeMsg(dataFlag,mapFlag)) {
          // The name is cleared so the settings dialog shows none, and folderChangeFlag is cleared
          // so the image folder button there takes any folder without checking the document's
          // images.
          jvamTx.setText(null);
          cm.vamName = null;
          
          //フォルダーチェックのフラグを折る
          folderChangeFlag = false;
      
          // basePaneOpen returns false when a button other than OK closed the dialog.
          if(basePaneOpen()){
        	//タイトル名新規設定
        	  stageName = classMsg.inputStage();
        	  if(stageName != null && stageName.length() != 0) {
	            // Windows close only after a non-empty title was entered.
	            frameDispose();
	        
	            pageNum[0] = 0;
	        
	            //ファイルが存在しても強制的に新規作成
	            pageList.clear();
	            subPageList.clear();
	            pageComList.clear();
	        	  stageNameList.clear();
	        	  stageNumList.clear();
              // The old list objects were emptied above and are now replaced by fresh ones;
              // showFrame below hands these new lists to a new connectClass.
              pageList = new ArrayList();
              subPageList = new ArrayList();
              stageNameList = new ArrayList();
          	  stageNumList = new ArrayList();
          	  pageComList = new ArrayList();
          	  
          	  // The first page common object gets self index 0, and the first page, titled with
          	  // the entered name, is page "0".
          	  pgCom = new pageCom(cm);
          	  pgCom.setSelf(pageComList.size());
          	  pageComList.add(pgCom);
          	  
          	  dp = new pageData(cm,pgCom);
              
              pageList.add(dp);
              stageNameList.add(stageName);
              stageNumList.add(Integer.toString(0));
              //主画像新規作成の場合目次情報も新規作成
              mpCom = new mapCom();
              mpCom.mpDat = new mapData(stageName);
              mpCom.mapList.add(mpCom.mpDat);
              
              cm.gpy = getPreferredSize().height+5;
              // A new document has no save path and no name until it is saved, so Save stays
              // disabled.
              cm.saveName = null;
              cm.vamName = null;
              jvamTx.setText(null);
              frameSetTitle();
              
              flagInit();
              // showFrame runs before the flags below are set, so its delStageEnable saw the old
              // mapFlag; delStageEnable is called again at the end.
              showFrame();
              startFlag = true;
              dataFlag = true;
        	    mapFlag = false;
              cntView.mainTbPane.setSelectedIndex(0);
              cntView.intTx[0].requestFocusInWindow();
              cntView.winBtnSgn();
              
              cntView.setInitFlag();
          	  cntView.spotIconSet();
            
              gr.repaint();
              delStageEnable();
    			  }
    			  else {
    				  //タイトル名未定の場合　以前のファイル名に戻す
    				  cm.vamName = backVamName;
        		  // An empty or cancelled title restores the previous name and its text field.
        		  jvamTx.setText(cm.vamName);
        		}
          }
          else {
        	  //初期設定がキャンセルされた場合以前のJALVAM名に戻す
        	  cm.vamName = backVamName;
    	    }
        }
        // The save items are re-evaluated even when nothing was created.
        saveStatus();
      }
    });
    
    openItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(classMsg.disposeMsg(dataFlag,mapFlag)) {
          // The chooser opens in the directory of the current save path.
          cm.setFolder();
          //フォルダー指定
          chooser.setCurrent(cm.saveName);
          chooser.setTitle("ﾃﾞｰﾀﾌｧｲﾙ選択");
          String errMsg = "";
          //ファイルを選びJALVAMフォーマットをチェック
          if(chooser.chooserOpen(chooser.suffix2) && chooser.suffixCheck(chooser.suffix2)) {
            // The current windows close only after a file passing the suffix check was chosen, so
            // cancelling leaves them open.
            frameDispose();
            cm.saveName = chooser.getFilePath();
            cm.vamName = chooser.getFileName();
            //ファイルを読み込む
            newOpenReadFile();
          }
        }
      }
    });
    
    addItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        //フォルダー指定
        chooser.setCurrent(cm.saveName);
        chooser.setTitle("追加ﾃﾞｰﾀﾌｧｲﾙ選択（複数選択可）");
        
        //複数選択可
      	if(chooser.chooserMultiOpen()) {
      		// Only .jvam files count; each path returned is appended into the current lists and
      		// mpCom by addNewFile without asking to discard anything, and a null result shows
      		// jvamNoFile.
      		String[] suffix3={".jvam"};
      		String[] path = chooser.multiSuffixCheck(suffix3);
      		if(path != null) {
      			//読み込んだ情報に新しいファイルを追加
      			for(int i = 0;i<path.length;i++)
      				new addNewFile(
      						cm,pageComList,pageList,subPageList,
      						stageNameList,stageNumList,mpCom,path[i]
      						);
      		}
      		else
      			//JALVAMファイルが選ばれていない
      			classMsg.jvamNoFile();
      	}
      }
    });
    
    saveItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(dataCheck()) {
          // Without a save path the user confirms creating a new file and picks its location
          // through makeNewFile.
          if(cm.saveName == null) {
            //新規保存の場合
            if(classMsg.fileNewMake() == JOptionPane.OK_OPTION) {
              makeNewFile();
              //選択されたファイル名を画面のタイトルへ表示
              frameSetTitle();
            }
          }
          else {
            //保存データにそもそもファイルが無い場合の処理
            File f= new File(cm.saveName);
            // A save path whose file no longer exists is handled like a new file.
            if(!f.exists()) {
              if(classMsg.fileNewMake() == JOptionPane.OK_OPTION) {
                makeNewFile();
                frameSetTitle();
              }
            }
            else {
              //通常の保存
              stockPage();
              // Plain save: the sub image slots were backed up just above, dataWrite writes to
              // cm.saveName with 0, and storePage restores the slots.
              cm.urlStr = "dumy";
              dw = new dataWrite(
                cm,
                pageComList,
                pageList,
                subPageList,
                stageNameList,
                stageNumList,
                mpCom,
                0,
                cm.saveName);
              
              frameSetTitle();
              
              storePage();
            }
          }
        }
        saveStatus();
      }
    });
    
    saveAsItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Save As always asks for a location, even when a save path exists.
        if(dataCheck()) {
          makeNewFile();
          frameSetTitle();
        }
        saveStatus();
      }
    });
    
    baseItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        //画像フォルダーの変更がある可能性を示す
      	folderChangeFlag = true;
        // With folderChangeFlag set just above, the image folder button in the dialog only takes a
        // folder that folderFileExist approves for the current pages.
        basePaneOpen();
      }
    });
    exitItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        //ページがある場合
        if(pageList.size() > 0) {
          // Same exit path as closing the window, but the data windows are closed first and the
          // File menu state is not checked.
          if(classMsg.exitMsg()) {
            frameDispose();
            dataFlag = false;
            mapFlag = false;
            //設定用パラメータ書き込み
            new initWrite(cm);
            System.exit(0);
          }
        }
        else {
          //設定用パラメータ書き込み
          new initWrite(cm);
          System.exit(0);
        }
      }
    });
    
    //リスナーの初期化
    addFileMenuItemListener();
    
  }
  
  //アイコン画像の切り替え
  private void addFileMenuItemListener() {
  	// Each File item gets a listener holding its normal and hover icon from cm.
  	newListener = new menuOverListener(cm.newFileIcon,cm.newFileOverIcon);
  	openListener = new menuOverListener(cm.openIcon,cm.openOverIcon);
  	openAddListener = new menuOverListener(cm.openAddIcon,cm.openAddOverIcon);
  	saveListener = new menuOverListener(cm.saveIcon,cm.saveOverIcon);
  	saveAsListener = new menuOverListener(cm.saveAsIcon,cm.saveAsOverIcon);
  	baseListener = new menuOverListener(cm.beginIcon,cm.beginOverIcon);
  	exitListener = new menuOverListener(cm.exitIcon,cm.exitOverIcon);
  	
  	newItem.addChangeListener(newListener);
  	openItem.addChangeListener(openListener);
  	addItem.addChangeListener(openAddListener);
  	saveItem.addChangeListener(saveListener);
  	saveAsItem.addChangeListener(saveAsListener);
  	baseItem.addChangeListener(baseListener);
  	exitItem.addChangeListener(exitListener);
  	
  }
  
  //前回のファイルを読み込む
  public void readInitFile() {
    // Offers to reopen the document at cm.saveName; nothing happens when it is null. A missing
    // file or a refusal clears the save path and the name.
    if(cm.saveName != null) {
      if(classMsg.initOkMsg() == JOptionPane.OK_OPTION) {
        File f = new File(cm.saveName);
        if(f.exists()) {
          //ファイルを読み込む
          newOpenReadFile();
        }
        else {
          //ファイルが存在しない場合メッセージ出力
          classMsg.jvamNotFile(f.getName());
          cm.saveName = null;
          cm.vamName = null;
        }
      }
      else {
        cm.saveName = null;
        cm.vamName = null;
      }
    }
  }
  
  private void newOpenReadFile() {
    // Both mode flags are cleared before reading so no handler treats the old document as active.
    dataFlag = false;
    mapFlag = false;
    
    //一連の作業を実行
    pageList.clear();
    subPageList.clear();
    pageComList.clear();
    stageNameList.clear();
    stageNumList.clear();
    // The old lists are emptied and replaced, and mpCom renewed, before they are handed to
    // dataRead.
    pageList = new ArrayList();
    subPageList = new ArrayList();
    stageNameList = new ArrayList();
    stageNumList = new ArrayList();
    pageComList = new ArrayList();
    mpCom = new mapCom();
    //jalvam名表示
    jvamTx.setText(cm.vamName);
    dr = new dataRead(
      cm,
      pageComList,
      pageList,
      subPageList,
      stageNameList,
      stageNumList,
      mpCom);
    //破損したファイルの処理
    if(dr.getError()) {
      //メニューの切り替え
      frameDispose();
      // A read error returns the window to the no-document state: data windows closed, save and
      // edit menus disabled, all flags cleared, and the save path and name removed.
      saveItem.setEnabled(false);
      saveAsItem.setEnabled(false);
      editMenu.setEnabled(false);
      //フラグの切り替え
      startFlag = false;
      dataFlag = false;
      mapFlag = false;
      cm.saveName = null;
      cm.vamName = null;
      jvamTx.setText(null);
      //タイトルの切り替え
      frameSetTitle();
    }
    else {
        // The data view is shown only when the first page's main image file exists in cm.folder;
        // otherwise the same reset as for a read error follows.
        stageNameList.size();
        //chooserにカレントデレクトリーを再設定
        chooser.setCurrent(cm.folder);
        //pageNum[0] にJALVAMの最初のデーターをセット
        pageNum[0] = 0;
        //主画像ファイルの存在チェック
        if(fileExistCheck()) {
      	  //画面に描く
      	  frameSetTitle();
      	  //各管理フラグをセット
      	  flagInit();
      	  showFrame();
      	  dataFlag = true;
      	  mapFlag = false;
          startFlag = true;
        }
        else {
      	  //メニューの切り替え
      	  frameDispose();
          saveItem.setEnabled(false);
          saveAsItem.setEnabled(false);
          editMenu.setEnabled(false);
          //フラグの切り替え
          startFlag = false;
          dataFlag = false;
          mapFlag = false;
          cm.saveName = null;
          cm.vamName = null;
          jvamTx.setText(null);
          //タイトルの切り替え
          frameSetTitle();
        }
      }
    
  }
  
  private boolean dataCheck() {
    // Returns true before any document exists. Afterwards it asks the active view,
    // cntView.tabDataCheck in data mode or mpFrame.dataCheck in map mode, and returns false with
    // neither mode set.
    boolean flg = false;
    if(startFlag) {
    
    	if(dataFlag) {
        if(cntView.tabDataCheck()) flg = true;
      }
      if(mapFlag) {
        if(mpFrame.dataCheck()) flg = true;
      }
    }
    else flg = true;
    return flg;
  }
  
  private void makeNewFile() {
    // choiceStatus stays 0 to go ahead; it becomes 1 when overwriting an existing file is declined
    // or the file cannot be written.
    int choiceStatus=0;
    File saveData;
    
    //ファイルの保存場所を選択
    cm.setFolder();
    //保存済みの場合現在の名前をセット
    if(cm.saveName == null) chooser.setCurrent();
    else chooser.setCurrent(cm.saveName);
    chooser.setTitle("ﾃﾞｰﾀﾌｧｲﾙ保存");
    // Nothing happens if the save chooser is cancelled; a name failing the suffix check shows
    // saveSuffixError.
    if(chooser.chooserSave(chooser.suffix2)) {
      if(chooser.suffixExistCheck(chooser.suffix2)) {
        saveData = new File(chooser.getFilePath());
        if(saveData.exists()) {
          if (classMsg.fileMakeCheck() == JOptionPane.OK_OPTION) {
            
            if(!(saveData.canWrite())) {
              choiceStatus = 1;
              classMsg.fileWriteError();
            }
          }
          else
            choiceStatus = 1;
        }
        // On success the document takes the chosen file's path and name, and the write uses the
        // same stockPage, dataWrite, storePage sequence as a plain save.
        if(choiceStatus == 0) {
          //再設定
          cm.saveName = saveData.getPath();
          cm.vamName = saveData.getName();
          jvamTx.setText(cm.vamName);
          //save
          stockPage();
          cm.urlStr = "dumy";
    			dw = new dataWrite(
    			  cm,
    			  pageComList,
    			  pageList,
    			  subPageList,
    			  stageNameList,
    			  stageNumList,
    			  mpCom,
    			  0,
    			  cm.saveName);
    			storePage();
        }
      }
      else {
        //保存する際のファイル選択時拡張子を壊した場合
        classMsg.saveSuffixError();
      }
    }
  }
  //主画像ファイルが画像フォルダーに存在するかチェック
  public boolean fileExistCheck() {
    // Checks the current page's main image file under cm.folder and shows noMainFile when it is
    // absent; pageList must hold the page pageNum[0] names.
    boolean flg=true;
      File m = new File(cm.folder+File.separator+((pageData)pageList.get(pageNum[0])).dm.name);
      if(!m.exists()) {
        flg = false;
        classMsg.noMainFile();
      }
    return flg;
  }
  
  private boolean basePaneOpen(){
    // Snapshot of the values the dialog can change, restored when it is left with a button other
    // than OK; jalvamBtn writes cm.viewJamJar directly, so that value needs this.
    String folder = cm.folder;
    String iconFolder = cm.iconFolder;
    String viewJamJar = cm.viewJamJar;
    int gsx = cm.gsx;
    int gsy = cm.gsy;
    
    boolean flg = true;
	  
    // Each opening starts with no pending icon change.
    iconChangeFlag = false;
    folderTx.setText(cm.folder);
    // The folder, name and jar fields are read only and filled by the buttons; only the two size
    // fields accept typing.
    folderTx.setEnabled(false);
    iconFolderTx.setText(cm.iconFolder);
    iconFolderTx.setEnabled(false);
    //登録名表示
    jvamTx.setText(cm.vamName);
    // The pending sizes start from the values in cm.
    scX = cm.gsx;
    scY = cm.gsy;
    scXTx.setText(Integer.toString(cm.gsx));
    scYTx.setText(Integer.toString(cm.gsy));
    jvamTx.setEnabled(false);
    
    jalvamNameTx.setText(cm.viewJamJar);
    jalvamNameTx.setEnabled(false);
    //ダイアログ
    JDialog dialog = basePane.createDialog(null,"初期設定");
    dialog.setVisible(true);
    // A null value, given when the dialog window is closed without a button, skips both branches
    // and the method returns true with nothing applied.
    Integer makeResult = (Integer)basePane.getValue();
    
    if(makeResult != null) {
      if(makeResult.intValue() == JOptionPane.OK_OPTION) {
        //初期設定の入力内容の取り出し
        cm.setFolderName(folderTx.getText());
        // jvamTx is disabled, so this stores the name it was filled with above.
        cm.vamName = jvamTx.getText();
        
        //名前が無い場合、現在の編集中のJALVAM名消去
        if(cm.vamName == null || cm.vamName.length() == 0) {
        	// An empty name also drops the save path, detaching the document from its file.
        	cm.vamName = null;
        	cm.saveName = null;
        }
        //アイコンセット
        if(iconChangeFlag) {
          // The icon folder is taken only after a validated pick.
          cm.iconFolder = iconFolderTx.getText();
          changeIcon();
        }
        
        iconChangeFlag = false;
        
        // Changed sizes are stored and the matching graphics window resized: mpGrFrame in map
        // mode, otherwise gr only once a document exists.
        if(cm.gsx != scX || cm.gsy != scY) {
          cm.gsx = scX;
          cm.gsy = scY;
          //再表示　フラグで対応
          // Before anything is started gr is only the placeholder; showFrame sizes the real one.
          if(!mapFlag) {
            if(startFlag) gr.resetSize();
          }
          else
            mpGrFrame.resetSize();
        }
        //chooserにカレントデレクトリーを再設定
        chooser.setCurrent(cm.folder);
      }
      else {
        // Any other button restores the snapshot and makes the method return false.
        cm.folder = folder;
        cm.iconFolder = iconFolder;
        cm.viewJamJar = viewJamJar;
        cm.gsx = gsx;
        cm.gsy = gsy;
        
        flg = false;
      }
    }
    saveStatus();
    dialog.dispose();
    return flg;
  }
  
  //アイコンセット
  public void changeIcon() {
    //アイコンを作成
    cm.makeIcon(cm.iconFolder);
    //作成された画像を画面に適用する
    if(cntView.isShowing()) cntView.changeAllIcon();
    // Only windows on screen receive the new icons; changeMenuIcon then updates the File items and
    // their hover listeners.
    if(gr.isShowing()) gr.changeIcon();
        
    changeMenuIcon();
  }
  
  
  //各フレームの表示リセット
  public void frameDispose() {
    // Closes each of the four windows that exists and is showing; null or hidden ones are skipped.
    if(gr != null && gr.isShowing()) gr.dispose();
    if(cntView != null && cntView.isShowing()) cntView.dispose();
    if(mpFrame != null && mpFrame.isShowing()) mpFrame.dispose();
    if(mpGrFrame != null && mpGrFrame.isShowing()) mpGrFrame.dispose();
  }
  //メニューバーの 初期設定のコンポーネント定義
  private void baseMenuSet() {
    // Lays out the settings panel as a vertical stack of rows (icon folder, image folder, jar
    // file, name, screen size) and creates the reusable basePane; the button listeners write into
    // the panel's fields or straight into cm.
    Box h,h2,h3,h4,h5,h6,h7,h8;
    Box h0;
    
    basePanel.setLayout(new FlowLayout());
    h0 = Box.createHorizontalBox();
    h = Box.createHorizontalBox();
    h2 = Box.createHorizontalBox();
    h6 = Box.createHorizontalBox();
    h3 = Box.createHorizontalBox();
    h4 = Box.createHorizontalBox();
    h5 = Box.createHorizontalBox();
    h7 = Box.createHorizontalBox();
    h8 = Box.createHorizontalBox();
    h.add(iconImgBtn);
    h.add(iconFolderTx);
    h2.add(folderBtn);
    h2.add(folderTx);
    h6.add(jalvamBtn);
    h6.add(jalvamNameTx);
    
   
    h3.add(jvamLb);
    h3.add(jvamTx);
    
    h4.add(sizeXLb);
    h4.add(scXTx);
    h4.add(sizeYLb);
    h4.add(scYTx);
    
    
    Box hyou = Box.createVerticalBox();
    hyou.add(h0);
    hyou.add(h);
    hyou.add(h2);
    
    hyou.add(h6);
    
    hyou.add(h3);
    hyou.add(h4);
    //基本
    basePanel.add(hyou);
    basePane = new JOptionPane(basePanel,JOptionPane.QUESTION_MESSAGE,JOptionPane.OK_CANCEL_OPTION);
    
    iconFolderTx.setText(cm.iconFolder);
    iconFolderTx.setFont(menuFont);
    folderTx.setEnabled(false);
    scXTx.setText(Integer.toString(cm.gsx));
    scXTx.setFont(menuFont);
    scYTx.setText(Integer.toString(cm.gsy));
    scYTx.setFont(menuFont);
    jvamTx.setText(cm.vamName);
    jvamTx.setFont(menuFont);
    folderTx.setText(cm.folder);
    folderTx.setFont(menuFont);
    
    // Both size fields are checked by numCheck on Enter and when focus leaves them.
    scAddTxListener(scXTx);
    scAddTxListener(scYTx);
    
    iconImgBtn.setFont(menuFont);
    folderBtn.setFont(menuFont);
    
    jvamLb.setFont(menuFont);
    sizeXLb.setFont(menuFont);
    sizeYLb.setFont(menuFont);
    
    //Jalvam.jarの位置表示
    jalvamNameTx.setText(cm.viewJamJar);
    jalvamNameTx.setFont(menuFont);
    jalvamBtn.setFont(menuFont);
    
    //アイコン用ボタンのリスナーセット
    iconImgBtn.addActionListener(new ActionListener() {
      // The flag is cleared on every press, so only the latest pick counts, and a cancelled or
      // failed pick leaves the icon folder unchanged on OK.
      public void actionPerformed(ActionEvent e){
        //画像ファイルチェック用のフラグオフ
        iconChangeFlag = false;
        
        cm.setFolder();
        // choice is shared by three buttons, so mode, directory, title and button text are set
        // again on each use.
        choice.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        choice.setCurrentDirectory(cm.getCurrentIcon());
        choice.setDialogTitle("ｱｲｺﾝﾌｫﾙﾀﾞ選択");
        choice.setApproveButtonText("ﾌｫﾙﾀﾞ選択");
        int result = choice.showOpenDialog(null);
        
        File choiceDir = choice.getSelectedFile();
        
        if((choiceDir != null) && (result == JFileChooser.APPROVE_OPTION)) {
          
          //アイコンファイルが存在するかを調べる
          File checkFile = new File(choiceDir.getPath()+File.separator+cm.iconInitName);
          
          
          // A folder is accepted only if it contains the file named by cm.iconInitName.
          if(checkFile.exists()) {
            //フラグを立て、初期設定のフレームのテキストに反映
            iconChangeFlag = true;
            iconFolderTx.setText(choiceDir.getPath());
          }
          else {
            //エラーメッセージ
            classMsg.iconErrMsg();
          }
        }
      }
    });
    
    //画像ファイルフォルダー設置ボタンのセット
    folderBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e){
        // From the settings menu (folderChangeFlag set), choosing the current folder again is
        // ignored and a new folder is taken only if folderFileExist reports true for pageList and
        // subPageList; from New any folder is taken.
        cm.setFolder();
        
        choice.setCurrentDirectory(cm.folderFile);
        choice.setDialogTitle("画像ﾌｫﾙﾀﾞ選択");
        choice.setFileSelectionMode(choice.DIRECTORIES_ONLY);
        choice.setApproveButtonText("ﾌｫﾙﾀﾞ選択");
        int result = choice.showOpenDialog(null);
        
        File choiceDir = choice.getSelectedFile();
        
        //ファイルを選んだ場合
        if((choiceDir != null) && (result == JFileChooser.APPROVE_OPTION)) {
        	
        	
            //初期設定メニューから開いた場合は画像ファイルの存在チェックが必要
            if(folderChangeFlag) {
            	//当然現在選択中のフォルダーへの復帰は対象外
            	if(!(folderTx.getText().equals(choiceDir.getPath()))) {
            		if(new folderFileExist(
            			choiceDir.getPath(),
            			pageList,
            			subPageList).getFlag()
            		) {
            			folderTx.setText(choiceDir.getPath());
            		}
              }
            }
            else folderTx.setText(choiceDir.getPath());
        }
      }
    });
    //Jalvam.jar選択ボタンのリスナーセット
    jalvamBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e){
        cm.setFolder();
        choice.setCurrentDirectory(cm.getCurrentJamJar());
        choice.setDialogTitle("Jalvam.jar ﾌｧｲﾙ選択");
        choice.setFileSelectionMode(choice.FILES_ONLY);
        choice.setApproveButtonText("Jalvam.jar選択");
        int result = choice.showOpenDialog(null);
        File choiceFile = choice.getSelectedFile();
        if((choiceFile != null) && (result == JFileChooser.APPROVE_OPTION)) {
          // The file name must equal cm.JalvamFileName exactly; the path goes into cm at once,
          // before OK is pressed.
          if(choiceFile.getName().equals(cm.JalvamFileName)) {
            cm.viewJamJar = choiceFile.getPath();
            jalvamNameTx.setText(cm.viewJamJar);
          }
          else {
            JOptionPane.showMessageDialog(null,cm.JalvamFileName+" ではありません。","ﾌｧｲﾙ選択ｴﾗｰ",JOptionPane.WARNING_MESSAGE);
          }
        }
      }
    });
  }
  
  //メニュー値の指定及び入力のチェック、リスナー追加
  private void scAddTxListener(JTextField tx) {
    //キーリスナーを追加
    tx.addKeyListener(new MyKeyListener());
    //アクションイベントを追加
    tx.addActionListener(new ActionListener() {
      // Enter in the field runs the check.
      public void actionPerformed(ActionEvent e) {
        //有効な数字入力かどうかをチェック
        numCheck(tx);
      }
    });
    //最終的には明示的にフォーカスイベントでもチェック
    tx.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e) {
      }
      public void focusLost(FocusEvent e) {
          // A temporary focus loss, such as switching windows, skips the check; a permanent one
          // runs it.
          if(!e.isTemporary()) {
            numCheck(tx);
        }
      }
    });
  }
  
  //有効な数かどうかのチェックを行う
  private void numCheck(JTextField tx) {
    // curNum starts at -100 so an unparsable entry ends in the error branch.
    int num = -1;
    int curNum = -100;
    
    try {
      curNum = Integer.parseInt(tx.getText().trim());
    }
    catch(NumberFormatException nfe) {
      nfe.printStackTrace();
    }
    // A positive width below cm.gsx or height below cm.gsy is refused and the field shows the
    // pending value again, so sizes can only stay or grow. Example: with cm.gsx and scX at 640,
    // typing 600 brings back 640, while typing 800 makes scX 800, applied on OK.
    if(curNum > 0) {
      if(tx.equals(scXTx)) {
        if(curNum < cm.gsx) {
          classMsg.cantSmall();
          tx.setText(Integer.toString(scX));
        }
        else {
          scX = curNum;
        }
      }
      else if(tx.equals(scYTx)) {
        if(curNum < cm.gsy) {
          classMsg.cantSmall();
          tx.setText(Integer.toString(scY));
        }
        else {
          scY = curNum;
        }
      }
    }
    else {
      //エラーメッセージ
      classMsg.inputError();
      
      // Zero, negative or unparsable input shows inputError and restores the field; any field
      // other than scXTx is treated as the height.
      if(tx.equals(scXTx)) {
        tx.setText(Integer.toString(scX));
      }
      else {
        tx.setText(Integer.toString(scY));
      }
    }
  }
  
  //各ページの管理フラグを初期化
  private void flagInit() {
    // Resets per-page state before pages are shown: dm.backSubNum and dm.backBigSub to -1, the
    // first 7 entries of dm.spotBase, and the first 7 spotBase entries of each of the first subMax
    // sub images. Each spotBase needs at least 7 entries and subPicList at least subMax.
    int j,k,z;
    pageData pd;
    subData sub;
    
    //サブの品番とバックアップナンバーを初期化
    for(j=0;j<pageList.size();j+=1){
      pd = (pageData)pageList.get(j);
      
      pd.dm.backSubNum = -1;
      pd.dm.backBigSub = -1;
      for(k=0;k<7;k+=1) pd.dm.spotBase[k] = -1;
      for(k=0;k<pd.subMax;k+=1){
        sub = (subData)pd.subPicList.get(k);
        //spotBaseを初期化
        for(z=0;z<7;z+=1) sub.spotBase[z] = -1;
      }
    }
  }
  
  //タイトルの設定 保存ファイル名がある場合は併記
  private void frameSetTitle() {
    // With a save path the window title is the base title followed by the path in brackets.
    if(cm.saveName == null) setTitle(frameTitle);
    else setTitle(frameTitle+" ["+cm.saveName+" ]");
  }
  
  //showFrame(); 各ウインドウの初期処理と表示
  private void showFrame() {
    
    // Refreshes the save items and title and enables the Edit menu, the map item and title setting
    // before any window is built.
    saveStatus();
    
    frameSetTitle();
    editMenu.setEnabled(true);
    
    mapItem.setEnabled(true);
    
    setStage.setEnabled(true);
    
    delStageEnable();
    
    // pageList must hold pageNum[0] here, or get throws.
    pageData pm = (pageData)pageList.get(pageNum[0]);
    // New windows are made on every call; with DO_NOTHING_ON_CLOSE their close buttons do nothing.
    gr = new grFrame();
    cntView = new cntFrame();

    gr.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    cntView.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    
    // The new connectClass carries the current lists, which New and Open replace, together with
    // the menu items the windows enable and disable.
    connect = new connectClass(
      ScSize,cm,
      pageList,pageNum,subPageList,
      cntView,gr,chooser,
      saveAsItem,subNew,subDel,
      fileMenu,editMenu,toolMenu,addItem,
      stageNameList,stageNumList,
      
      stageMenu,newStage,setStage,delStage,
      selStage,
      addMain,
      subPaneMenu,
      selMain,mainPicItem,selFile,
      mainSpotItem,subSpotItem);
    
    // Both windows and the popup are initialised with the same connectClass before they are shown.
    gr.grFrameInit(connect,pop);
    cntView.cntFrameInit(connect);
    pop.setConnect(connect);
    //各フレームを表示
    cntView.setVisible(true);
    // cntView is shown before gr; startDataSet, setInitFlag and spotIconSet then run on the
    // visible cntView in that order before gr repaints.
    gr.setVisible(true);
    //一連の初期設定
    cntView.startDataSet();
    cntView.setInitFlag();
    //アイコンの変化
    cntView.spotIconSet();
  
    //グラフィックペインを再描画
    gr.repaint();
    delStageEnable();
  }
  private void saveStatus() {
  	boolean flag;
  	// Nothing changes when pageList is empty. Save needs a document name, and both Save and Save
  	// As stay off for a single page without a main image file. Example: one page with dm.name null
  	// disables both; two pages and no name leave only Save As on.
  	if(pageList.size() > 0) {
  		pageData pageBack = (pageData)pageList.get(0);
  		if(cm.vamName == null) flag = false;
  		else if(pageList.size() == 1 && pageBack.dm.name == null) flag = false;
  		else flag = true;
  		saveItem.setEnabled(flag);
  		if(pageList.size() == 1 && pageBack.dm.name == null) flag = false;
  		else flag = true;
  		saveAsItem.setEnabled(flag);
  	}
  }
}
