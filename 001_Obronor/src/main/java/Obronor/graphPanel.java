/*
 * A Swing panel that draws the picture of the selected tab through picDisplay and turns mouse
 * presses, drags, releases, clicks and moves into edits of window, spot, start-frame, small-window
 * and memo rectangles, plus popup menus and a toolbar. Before acting, each handler re-reads dp
 * from pageList at pageNum[0]; for tabs other than 0 it also re-reads ds and subPane at index
 * cm.tbPage - 1. mousePressed records a drag code and the pointer position. mouseDragged applies
 * the movement since the previous event to that target and pushes the new numbers into cntView or
 * subPane fields. mouseReleased clears press and opens popups.
 */
package Obronor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.RepaintManager;

// *************************************************************************
// グラフパネル：メイン画像・副画像枠・スポットなどの描画とマウス操作
// *************************************************************************
public class graphPanel extends JPanel {
  
  stopCheck myCheck = new stopCheck();

  private pagesData dps;
  /**
   * Reloaded by getPage and getSubData from pageList at index pageNum[0]; mouseReleased reads it
   * without reloading on tab 0, so it uses what the preceding mousePressed loaded.
   */
  pageData dp;
  private ArrayList pageList;
  /**
   * Only element 0 is read. The array is the one held by connectClass, so a page index changed
   * there is seen here on the next getPage.
   */
  private int[] pageNum;

  private pagesData subDps;
  private pageData subDp;
  private ArrayList subPageList;

  private ArrayList stageNameList;
  private ArrayList stageNumList;

  cntFrame       cntView;

  /**
   * Opened by spotPopupShow when cntView.getSpotNext reports a target for the clicked main spot (a
   * value of 0 or more): a move item above a scroll pane that shows cntView.getSpotImage.
   */
  JPopupMenu               spotMoveMenu = new JPopupMenu();
  JMenuItem                spotMoveItem = new JMenuItem("移動");
  myImagePanel             myImagePane;
  myImagePanel             mySubImagePane;
  myImagePanel             myLinkImagePane;

  /**
   * Opened instead of spotMoveMenu when the clicked main spot has no target (getSpotNext below 0);
   * its two items lead to cntView.nextPage and cntView.spotDialogMove.
   */
  JPopupMenu               spotSelMenu  = new JPopupMenu();
  JMenuItem                spotFileItem = new JMenuItem("ﾌｧｲﾙ選択移動");
  JMenuItem                spotTitleItem= new JMenuItem("ﾀｲﾄﾙ選択移動");

  /**
   * Spot index stored when a spot popup opens, so the menu actions, which fire later without a
   * mouse event, know which spot to use; both stay -1 until the first popup.
   */
  int                      mainSpotNum  = -1;
  int                      subSpotNum   = -1;

  /**
   * Sub-tab twin of spotMoveMenu, opened by subSpotPopupShow when subPane.getSpotNext reports a
   * target.
   */
  JPopupMenu               subSpotMoveMenu = new JPopupMenu();
  JMenuItem                subSpotMoveItem = new JMenuItem("移動");

  /**
   * Opened when the sub spot has no target; the title item is enabled only while ds.pageStart is
   * true.
   */
  JPopupMenu               subSpotSelMenu  = new JPopupMenu();
  JMenuItem                subSpotFileItem = new JMenuItem("ﾌｧｲﾙ選択移動");
  JMenuItem                subSpotTitleItem= new JMenuItem("ﾀｲﾄﾙ選択移動");

  /**
   * Opened by subLinkPopMenuShow only when cntView.spotExist() is true; its item calls
   * cntView.actPicSet.
   */
  JPopupMenu               subLinkMenu     = new JPopupMenu();
  JMenuItem                subLinkSelItem  = new JMenuItem("移動先選択");

  // *****************************************************************
  // 定数宣言
  // *****************************************************************
  private final int START  = 0;
  /**
   * Together with START above, these five values index ds.btnSgn on sub tabs; each handler's
   * if-else chain acts only on the first flag in its chain that is true.
   */
  private final int SMALL  = 1;
  private final int BIG    = 2;
  private final int SPOT   = 3;
  private final int MMOVE  = 4;

  private final int SPTMAX = 3; // スポットマーク最大数;

  private final int SPTLN = 3; // スポットマークの線の幅
  private final int SPOT_SZ = 10; // スポットマークのサイズ;

  /**
   * Used by imageGet and subImageGet to start loading image files named in dp.dm.name and ds.name.
   */
  Toolkit  kit = Toolkit.getDefaultToolkit();
  /**
   * Replaced with a new tracker on every load, so each wait covers only the one image just added
   * under ID 0.
   */
  MediaTracker MediaPage;

  int scMax = 0;
  int subMax;

  subData ds;

  SubPaneler                 subPane;

  common cm;

  MyChooser          chooser;

  int Px;
  int Py;
  /**
   * Last pointer position seen by mousePressed or mouseDragged; a drag step is the current
   * position minus these, after which they are overwritten, so each drag event moves things only
   * by the distance since the previous event.
   */
  int oldPx = 0;
  int oldPy = 0;

  /**
   * Cursor codes for setCsr, mapping in order to myCsr00 through myCsr05; every handler starts
   * with 0 (CSR_BASE) and overrides it when a hit test matches.
   */
  final int CSR_BASE   = 0;
  final int CSR_HAND   = 1;
  final int CSR_LR     = 2;
  final int CSR_MOVE   = 3;
  final int CSR_UD     = 4;
  final int CSR_CROSS  = 5;

  /**
   * Built once in the constructor; setCsr compares against these exact objects to skip redundant
   * setCursor calls.
   */
  Cursor myCsr00;
  Cursor myCsr01;
  Cursor myCsr02;
  Cursor myCsr03;
  Cursor myCsr04;
  Cursor myCsr05;

  public int testFlag = 0;
  public int testFlag1 = 0;
  public int testFlag2 = 0;
  public int testFlag3 = 0;

  /**
   * True between mousePressed and mouseReleased; mouseDragged ignores motion while it is false.
   */
  boolean press = false;
  /**
   * Drag code chosen by mousePressed from the M_, S_ and TXT_MOVE values; DRAG_NON (-1) matches no
   * branch, so a drag after a press that hit nothing changes no data.
   */
  int drag = -1;
  /**
   * Spot index used by the spot drag branches; reset to -1 on every press and only set by a spot
   * hit test, so spot drag codes always come with a valid index.
   */
  int dragSpot = -1;

  final int DRAG_NON = -1;

  /**
   * Drag codes used while cm.tbPage is 0; M_STOP is set when the press lands inside the window but
   * off its fill and side-size areas, and its drag pans the picture and records stopX.
   */
  final int M_SPOT       =  0; // mainSpot ***************************
  final int M_SPOT_R     =  1;
  final int M_SPOT_L     =  2;
  final int M_SPOT_UP    =  3;
  final int M_SPOT_DN    =  4;
  final int M_WIN        =  5; // mainWindow *************************
  final int M_WINSIZE0   =  6;
  final int M_WINSIZE1   =  7;
  final int M_MOVE_IN    =  8;
  final int M_STOP       =  9; // Stop *******************************
  final int M_MODE       = 10;
  //
  final int S_START      = 11; // startPage **************************
  /**
   * Drag codes used on sub tabs. The start-frame codes move or resize a frame through dp.dm, while
   * the others act on ds.
   */
  final int S_START_R    = 12; 
  final int S_START_L    = 13;
  final int S_START_UP   = 14;
  final int S_START_DN   = 15;
  final int S_START_IN   = 16;
  /**
   * Has the same value as TXT_MOVE, so a sub-tab press that sets S_STOP is handled in mouseDragged
   * by the branch written as TXT_MOVE, which pans ds.pic and records ds.stopX.
   */
  final int S_STOP       = 17; // Stop *******************************
  final int S_MODE       = 18; // (startDrop) ************************
  final int S_SML_MOVE   = 19; // subSmallWindow *********************
  final int S_SML_SIZE0  = 20; 
  final int S_SML_SIZE1  = 21; 
  final int S_SPOT       = 22; // subSpot ****************************
  final int S_SPOT_R     = 23;
  final int S_SPOT_L     = 24;
  final int S_SPOT_UP    = 25;
  final int S_SPOT_DN    = 26;
  final int S_WIN        = 27; // subWindow **************************
  final int S_WINSIZE0   = 28;
  final int S_WINSIZE1   = 29;
  final int S_MOVE_IN    = 30;
  final int S_MSPOT      = 31; // mainSpot on subWindow **************
  final int S_MWIN       = 32; // mainWindow on subWindow ************
  final int S_MWINSIZE   = 33;
  final int S_MMOVE_IN   = 34;

  /**
   * Indices into dp.dm.btnSgn on tab 0; mouseMoved and mousePressed check winBTN before spotBTN.
   */
  private final int winBTN   = 0;
  private final int spotBTN  = 1;
  private final int memoBTN  = 2;
  private final int areaBTN  = 3;

  /**
   * Shares 17 with S_STOP. On tab 0 it means dragging the memo text; on sub tabs the same number
   * leads to the picture-panning branch.
   */
  final int TXT_MOVE        = 17;

  int txPx = 0;
  int txPy = 0;
  int fontSize = 0;
  int ascent = 0;
  int txWidth = 0;

  subConst subCONT = new subConst();

  /**
   * Does all drawing; paintComponent hands it the offscreen Graphics and then chooses main or sub
   * display.
   */
  picDisplay picDisp = new picDisplay();

  public boolean readyFlag = false;

  public JToolBar toolBar = new JToolBar();
  /**
   * Nine buttons addressed through the startTL..subTL constants; the constructor adds retTL before
   * textTL and puts a separator before subTL, so toolbar order differs from index order.
   */
  public JButton[] toolBtn = new JButton[9];

  public final int startTL = 0;
  public final int smallTL = 1;
  public final int bigTL = 2;
  public final int spot0TL = 3;
  public final int spot1TL = 4;
  public final int spot2TL = 5;
  public final int textTL = 6;
  public final int retTL = 7;
  public final int subTL = 8;

  /**
   * Entries of startCmb; the selected string is copied to and from the same-named combo on
   * subPane, so both lists must contain the same strings for setSelectedItem to match.
   */
  String startDat[] = { "内部自動", "内部手動", "内部上乗", "外部拡大", "外部ﾌｪｰﾄﾞ", "外部普通" };
  public JComboBox startCmb = new JComboBox(startDat);

  /**
   * While true, the startCmb listener does not copy its choice into subPane.startCmb; the listener
   * itself sets the same flag on subPane around its own copy so the change does not come straight
   * back.
   */
  private boolean actCansel = false;

  /**
   * While true, the startCmb listener does nothing at all, neither copying to subPane nor
   * refreshing toolbar state.
   */
  public boolean paneChangeFlag = false;

  graphPopup pop;

  // *****************************************************************
  // コンストラクタ
  // *****************************************************************
  public graphPanel(connectClass cc, graphPopup pop) {
    
    // Fields are bound to the same list and array objects held by connectClass, so additions or
    // replacements made elsewhere in pageList, subPageList or pageNum are visible here.
    cm = cc.cm;

    this.pop = pop;
    // クラス同士を connectClass でつなぐ
    pageList = cc.pageList;
    pageNum  = cc.pageNum;

    subPageList = cc.subPageList;

    stageNameList   = cc.stageNameList;
    stageNumList    = cc.stageNumList;

    cntView = cc.cntView;

    // Three image panels, each later placed in one popup menu: main spot move, sub spot move and
    // sub link.
    myImagePane = new myImagePanel(cm.iconDim);
    mySubImagePane = new myImagePanel(cm.iconDim);
    myLinkImagePane = new myImagePanel(cm.iconDim);

    // キャンバスの設定を行う
    Rectangle rect;
    // The graph area handed to picDisp starts at cm.gpx, cm.gpy and is cm.gsx by cm.gsy; the
    // panel's preferred size uses the same width and height.
    rect = new Rectangle(cm.gpx, cm.gpy, cm.gsx, cm.gsy);

    picDisp.setGraphRect(rect);

    setPreferredSize(new Dimension(cm.gsx + 0, cm.gsy + 0));
    setBackground(cc.cm.backColor);
    Insets insTb = new Insets(0, 0, 0, 0);

    // toolbar Data setup
    
    // startCombo
    int i;
    startCmb.setToolTipText("副画像 出現方法");
    toolBar.add(startCmb);
    // Capping the combo at its preferred size keeps the toolbar's layout from stretching it across
    // the bar.
    startCmb.setMaximumSize(startCmb.getPreferredSize());

    // All nine buttons must exist before changeIcon and toolBtnListener run, since both index
    // every slot of toolBtn.
    for (i = 0; i < toolBtn.length; i++) toolBtn[i] = new JButton();
    toolBar.add(toolBtn[startTL]);
    toolBar.add(toolBtn[smallTL]);
    toolBar.add(toolBtn[bigTL]);
    toolBar.add(toolBtn[spot0TL]);
    toolBar.add(toolBtn[spot1TL]);
    toolBar.add(toolBtn[spot2TL]);
    toolBar.add(toolBtn[retTL]);
    toolBar.add(toolBtn[textTL]);
    toolBar.addSeparator();
    toolBar.add(toolBtn[subTL]);

    // Icons are applied after the buttons are on the toolbar; changeIcon can be called again later
    // to rebuild them from cm.
    changeIcon();

    toolBar.setFloatable(true);
    this.setLayout( new BorderLayout() );
    this.add(toolBar, "South");

    // カーソル設定
    myCsr00 = Cursor.getDefaultCursor();
    myCsr01 = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    myCsr02 = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
    myCsr03 = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
    myCsr04 = Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR);
    myCsr05 = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);

    // Button listeners are wired before the mouse listeners; one click listener, one press/release
    // listener and two motion listeners are registered, each handling its own events.
    toolBtnListener();

    addClickListener();
    addMoveListener();
    addDragListener();
    addMotionListener();

    // Each menu is assembled once here; the image panes inside get a new icon each time the menu
    // opens.
    spotMoveMenu.add(spotMoveItem);
    spotMoveMenu.add(myImagePane.getScrPane());
    spotSelMenu.add(spotFileItem);
    spotSelMenu.add(spotTitleItem);

    subSpotMoveMenu.add(subSpotMoveItem);
    subSpotMoveMenu.add(mySubImagePane.getScrPane());
    subSpotSelMenu.add(subSpotFileItem);
    subSpotSelMenu.add(subSpotTitleItem);

    subLinkMenu.add(subLinkSelItem);
    subLinkMenu.add(myLinkImagePane.getScrPane());

    // Menu item actions are attached once; they read mainSpotNum or subSpotNum at action time, not
    // at attach time.
    setSpotFileItem();
    setSpotTitleItem();
    setSpotMoveItem();
    setSubSpotFileItem();
    setSubSpotTitleItem();
    setSubSpotMoveItem();
    setSubLinkItem();
  }

  // *****************************************************************
  // Jpanelのマウスクリックリスナー登録
  // *****************************************************************
  private void addClickListener() {

    // Click handling: on tab 0 a click on a memo, on the window or on a sub-picture frame selects
    // the matching control tab or opens a popup; on sub tabs the active btnSgn mode decides the
    // popup, and a click that no mode used falls through to other sub frames and then to the main
    // memo and window.
    this.addMouseListener(new MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        
        int  i;
        int x = e.getX();   // mouse click x pos
        int y = e.getY();   // mouse click y pos

        // Popupmenuシグナル
        int Msg = -1;
        // Msg first holds the memo index from clickMsgCheck; on sub tabs it is reused as a 0/1
        // flag marking that a popup was shown.
        int act = -1;
        int dpx = 0;
        int dpy = 0;
        int curPx = -1;
        subData data;

        // メインタブ表示中
        if (cm.tbPage == 0) {
          // ページデータの取り出し
          getPage();
          if (dp.dm.name != null) {
            // clickMsgCheck returns a memo index of 0 or more on a hit, which is then passed to
            // cntView.setMemoCmb.
            if ((Msg = dp.dm.clickMsgCheck(x, y)) >= 0) {
              // テキストエリアをＣｌｉｃｋしたとき
              cntView.mainTbPane.setSelectedIndex(2);
              cntView.setMemoCmb(Msg);
            }
            else if (dp.dm.msWinRect(x, y)) {
              // ウィンドウをＣｌｉｃｋしたとき
              if (dp.dm.btnSgn[spotBTN]) {
                // Spot rectangles are rebuilt before mouseSpot so the hit test uses the current
                // window and picture offset.
                dp.dm.setAllSpotRect();
                // スポットビューにＣｌｉｃｋが入ったか？
                i = dp.dm.mouseSpot(x, y);
                // mouseSpot returns a spot index or a negative number; with a hit the spot's
                // selector button is selected before its popup is opened.
                if (i >= 0) {
                  dataSpotBtn(i);
                  // Clickしたスポットの下にbuttonをＳetして、popupmenuを開いた場合
                  spotPopupShow(e, i);
                } // ただウィンドウをＣｌｉｃｋして開いた場合
                else pop.mainSpotPopMenuShow(e);
              }
              else if (dp.dm.btnSgn[memoBTN] || dp.dm.btnSgn[areaBTN]) {
                // メモ・エリアモードでウィンドウをＣｌｉｃｋした
                // ウィンドウモードに戻して　ポップアップ表示
                cntView.mainTbPane.setSelectedIndex(0);
                // Switching dp.dm back to winBTN before the popup means the next mouse moves and
                // presses use window handling instead of memo or area handling.
                dp.dm.setBtnSgn(winBTN);
                pop.mainTextPopMenuShow(e);
              }
              // 再描画
              repaint();
            }
            else {
              // サブスライドへ移行
              // 手前（リストの後ろ）の副画像から順に判定する
              for (i = dp.subPicList.size() - 1; curPx < 0 && i >= 0; i--) {
                data = (subData)(dp.subPicList.get(i));
                // Entries with subSelf equal to 1 are not clickable from the main tab.
                if ( data.subSelf != 1 ) {
                  // 小窓または表示枠内のＣｌｉｃｋ判定
                  if (data.pageStart == true) {
                    // A sub-picture with pageStart true is hit-tested by its small rectangle,
                    // which is recomputed first; others use their window rectangle.
                    data.setSmallRect();
                    if (data.msSmallRect(x, y)) curPx = i;
                  }
                  else {
                    if (data.msWinRect(x, y)) curPx = i;
                  }
                }
              }
              if (curPx >= 0) {
                // Sub tabs follow the main tab, so list index 2 selects tab 3; getSubData and
                // getSubPane then reload ds and subPane for that tab.
                cntView.tbPane.setSelectedIndex(curPx + 1);
                getSubData();
                getSubPane();
                subPane.selectTab();
              }
            }
          }
          else {
            // ファイルが読み込まれてない場合
            pop.startNonPopMenuShow(e);
          }
        }
        else {
          // subPageへ
          getSubData();
          getSubPane();
          Msg = 0; /* 有効なポップアップがＣｌｉｃｋされたか?フラグ*/
          //******
          if (ds.name != null) {
            if (ds.btnSgn[SMALL]) {
              if (ds.msSmallRect(x, y)) {
                // 表示用ポップアップ
                pop.subDataPopMenuShow(e);
                repaint();
                Msg = 1;
              }
            }
            else if (ds.btnSgn[SPOT]) {
              if ( ds.msWinRect(x, y) ) {
                // スポットボタンが選択されている状態でClickしたのでスポットを表示する
                ds.setAllSpotRect();
                i = ds.mouseSpot(x, y);
                if ( i >= 0 ) {
                  setSubDataPanel(i);
                  // スポットの下にbuttonをＳetして、menuを表示した場合
                  subSpotPopupShow(e, i);
                } else{
                  // ただウィンドウをＣｌｉｃｋして開いた場合
                  pop.subSpotPopMenuShow(e);
                }
                Msg  = 1;
              }
            }
            else if (ds.btnSgn[BIG]) {
              if ( ds.msWinRect(x, y) ) {
                // 副画像用ポップアップ
                pop.subDataPopMenuShow(e);
                Msg = 1;
              }
            }
            else if (ds.btnSgn[START]) {
              // Only subSelf values 0, 1 and 2 allow the start-mode popup; it is tested against
              // dp.dm's window, not ds's.
              if (ds.subSelf == 1 || ds.subSelf == 2 || ds.subSelf == 0) {
                if (dp.dm.msWinRect(x, y) ) {
                  pop.mainDispPopMenuShow(e);
                  Msg = 1;
                }
              }
            }
            else if (ds.btnSgn[MMOVE] && ds.msWinRect(x, y)) {
              Msg = 1;
              // リンクポイントをＣｌｉｃｋ→ポップアップ（移動・設定）
              if ( ds.mMouseSpot(x, y) ) subLinkPopMenuShow(e);
            }
          }
          // 他の副画像枠をＣｌｉｃｋした場合はそのタブへ切り替える
          if ( Msg == 0 ) {
            int hit = 0;
            for ( i = dp.subPicList.size() - 1; hit == 0 && i >= 0; i--) {
              // The current tab's own sub-picture is skipped, so only another frame can switch
              // tabs; the scan runs from the end as on the main tab.
              if ( i != (cm.tbPage - 1) ) {
                data = (subData)(dp.subPicList.get(i));
                if (data.subSelf != 1) {
                  // 小窓または表示枠内のＣｌｉｃｋ判定
                  if (data.pageStart == true) {
                    data.setSmallRect();
                    if (data.msSmallRect(x, y)) {
                      hit = 1;
                      cntView.tbPane.setSelectedIndex(i + 1);
                      getSubData();
                      getSubPane();
                      subPane.selectTab();
                    }
                  }
                  else {
                    if (data.msWinRect(x, y)) {
                      hit = 1;
                      cntView.tbPane.setSelectedIndex(i + 1);
                      getSubData();
                      getSubPane();
                      subPane.selectTab();
                    }
                  }
                }
              }
            }
            // When no other frame was hit, the main window rectangle is refreshed and the main
            // memo and window are tested, switching back to tab 0 as needed.
            if (hit == 0) {  
              dp.dm.setWinRect();
              if ((Msg = dp.dm.clickMsgCheck(x, y)) >= 0) {
                // テキストエリアをＣｌｉｃｋしたとき
                cntView.tbPane.setSelectedIndex(0);
                cntView.mainTbPane.setSelectedIndex(2);
                cntView.setMemoCmb(Msg);
              }
              else if (dp.dm.msWinRect(x, y) && ds.btnSgn[START] == false) {
                cntView.tbPane.setSelectedIndex(0);
              }
            }
          }
        }
      }
    });
  }

  /**
   * Hover handling only chooses a cursor and refreshes highlight flags; for each mode later tests
   * override earlier ones, so edge and fill areas win over the plain window cursor.
   */
  private void addMoveListener() {
    this.addMouseMotionListener(new MouseMotionAdapter() {

      public void mouseMoved(MouseEvent e) {
        int i  = -1;
        int p  = 0;
        int x  = e.getX();
        int y  = e.getY(); 
        getPage();
        if (cm.tbPage == 0) {
          if (dp.dm.name != null) {
            if (dp.dm.btnSgn[winBTN]) {
              // mainWinInCsr also calls dp.dm.setWinInMove, refreshing the winInMove flag that the
              // M_MOVE_IN and M_STOP drag branches read; this class refreshes it only on mouse
              // moves.
              p = mainWinInCsr(x, y);
              if (dp.dm.msWinFill(x, y) ) {
                p = CSR_MOVE;
              }
              // Tested after the fill, so a point that lies on both gets the resize cursor.
              if (dp.dm.msWinSizeL(x, y) || dp.dm.msWinSizeR(x, y)) p = CSR_LR;
            }
            else if (dp.dm.btnSgn[memoBTN]) {
              if (dp.dm.checkMsgMouse(x, y)) p = CSR_MOVE;
            }
            else if (dp.dm.btnSgn[spotBTN]) {
              p = mainWinInCsr(x, y);
              i = dp.dm.mouseSpot(x, y);
              // The cross cursor and chip check need both a spot hit and a point inside the
              // window; otherwise all chip flags are reset, and the repaint shows the change
              // either way.
              if ( i >= 0 && dp.dm.msWinRect(x, y)) {
                // spotチップ選択変更 mouseChipsCheck
                p = CSR_CROSS;
                dp.dm.mouseChipsCheck(x, y);
              }
              else dp.dm.resetAllChipSgn();
              repaint();
              // msSpotFill and the edge tests return a spot index or a negative value; fill beats
              // edges, and left/right edges beat top/bottom ones.
              if (dp.dm.msSpotFill(x, y) >= 0) p = CSR_MOVE;
              else {
                // スポットの辺ではリサイズカーソル
                if (dp.dm.msSpotL(x, y) >= 0 || dp.dm.msSpotR(x, y) >= 0) p = CSR_LR;
                else {        
                  if (dp.dm.msSpotUP(x, y) >= 0 || dp.dm.msSpotDN(x, y) >= 0) p = CSR_UD;
                }
              }
            }
            // セット
            setCsr(p);
          }
        }
        else {
          
          // subの処理
          getSubData();
          if (ds.name != null) {
            if (ds.btnSgn[START]) {
              if (ds.pageStart == true) {
                // In start mode the hover tests use dp.dm's start frame; ds.mouseTitleCheck is
                // called on every move regardless of which part matched.
                p = mainWinInCsr(x, y);
                ds.mouseTitleCheck(x, y);
                if (dp.dm.msStartFill(x, y)) {
                  p = CSR_MOVE;
                }
                else if (dp.dm.msStartR(x, y)) p = CSR_LR;
                else if (dp.dm.msStartL(x, y)) p = CSR_LR;
                else if (dp.dm.msStartUP(x, y)) p = CSR_UD;
                else if (dp.dm.msStartDN(x, y)) p = CSR_UD;
                else if (dp.dm.msWinRect(x, y)) p = CSR_HAND;
                repaint();
              }
            }
            else if (ds.btnSgn[SMALL]) {
              if (ds.pageStart == true) {
                // The title highlight is reset while over the small window's fill or side handles;
                // the handle test comes second, so a point on both ends with the resize cursor.
                if (ds.msSmallFill(x, y)) {
                  p = CSR_MOVE;
                  ds.resetTitleSgn();
                }
                if (ds.msSmallSizeR(x, y) || ds.msSmallSizeL(x, y)) {
                  p = CSR_LR;
                  ds.resetTitleSgn();
                }
                repaint();
              }
            }
            else if (ds.btnSgn[BIG]) {
              // Same cursor rules as the main window, with ds.setWinInMove refreshed through
              // subWinInCsr.
              p = subWinInCsr(x, y);
              if (ds.msWinFill(x, y)) {
                p = CSR_MOVE;
              }
              else if (ds.msWinSizeL(x, y) || ds.msWinSizeR(x, y)) p = CSR_LR;
              else if (ds.msWinRect(x, y)) p = CSR_HAND;
            }
            else if (ds.btnSgn[SPOT]) {
              p = subWinInCsr(x, y);
              i = ds.mouseSpot(x, y);
              if ( i >= 0 && ds.msWinRect(x, y)) {
                // spotチップ選択変更 mouseChipsCheck
                p = CSR_CROSS;
                ds.mouseChipsCheck(x, y);
              }
              else ds.resetAllChipSgn();
              repaint();
              if (ds.msSpotFill(x, y) >= 0) p = CSR_MOVE;
              else {
                // スポットの辺ではリサイズカーソル
                if (ds.msSpotL(x, y) >= 0 || ds.msSpotR(x, y) >= 0) p = CSR_LR;
                else {        
                  if (ds.msSpotUP(x, y) >= 0 || ds.msSpotDN(x, y) >= 0) p = CSR_UD;
                }
              }
            }
            else if (ds.btnSgn[MMOVE]) {
              // The link point only reacts while ds.pageStart is true; its fill area gives the
              // move cursor, its outline the cross.
              if ( ds.pageStart == true ) {
                p = subWinInCsr(x, y);
                if (ds.mSpotFill(x, y)) {
                  p = CSR_MOVE;
                }
                else if ( ds.mMouseSpot(x, y) ) {
                  p = CSR_CROSS;
                }
              }
            }
            // セット
            setCsr(p);
          }
        }
      }
    });
  }

  // *****************************************************************
  // パネルサイズを再設定する
  // *****************************************************************
  public void resetSize() {
    // revalidate only queues a layout pass, so the preferred size set right after it is still the
    // one used when the layout runs.
    this.revalidate();
    this.setPreferredSize(new Dimension(cm.gsx + 0, cm.gsy + 0));
  }

  // *****************************************************************
  // Jpanelのドラッグリスナー登録
  // ウィンドウ移動・リサイズなど・・・
  // *****************************************************************
  private void addDragListener() {
    // Applies the movement since the previous event to the target chosen at press time, then
    // writes the resulting numbers back through cntView or subPane, which update both the text
    // fields and the data.
    this.addMouseMotionListener(new MouseMotionAdapter() {

      public void mouseDragged(MouseEvent e) {

        int p = 0;
        int i = 0;
        int dpx = 0;
        int dpy = 0;

        int x  = e.getX();
        int y  = e.getY();
        // Both branches compute x - oldPx, and equal positions leave 0, so dpx is always the
        // signed step: oldPx 100 and x 97 give -3.
        if (oldPx < x) dpx  = (x - oldPx);
        else if (oldPx > x) dpx  = (x - oldPx);
        if (oldPy < y) dpy  = (y - oldPy);
        else if (oldPy > y) dpy = (y - oldPy);

        getPage();
        if (press == true) {
          if (cm.tbPage == 0) {
            if (drag == M_SPOT) {
              p = CSR_MOVE;
              // スポットを移動する
              dp.dm.winWithSpot(dragSpot, dpx, dpy);
              cntView.intToText00(5, dp.dm.spot[dragSpot].getPx());
              cntView.intToText00(6, dp.dm.spot[dragSpot].getPy());
              repaint();
            }
            else if (drag == M_SPOT_R) {
              // Right-edge drag: the check method gets the step, then fields 5 and 7 show px and
              // width.
              dp.dm.spotRightCheck(dragSpot, dpx);
              cntView.intToText00(5, dp.dm.spot[dragSpot].getPx());
              cntView.intToText00(7, dp.dm.spot[dragSpot].getSx());
              repaint();
            }
            else if (drag == M_SPOT_L) {
              dp.dm.spotLeftCheck(dragSpot, dpx);
              cntView.intToText00(5, dp.dm.spot[dragSpot].getPx());
              cntView.intToText00(7, dp.dm.spot[dragSpot].getSx());
              repaint();
            }
            else if (drag == M_SPOT_UP) {
              dp.dm.spotUpCheck(dragSpot, dpy);
              cntView.intToText00(6, dp.dm.spot[dragSpot].getPy());
              cntView.intToText00(8, dp.dm.spot[dragSpot].getSy());
              repaint();
            }
            else if (drag == M_SPOT_DN) {
              // Dragging the bottom edge changes only the height, so only field 8 is refreshed.
              dp.dm.spotDnCheck(dragSpot, dpy);
              cntView.intToText00(8, dp.dm.spot[dragSpot].getSy());
              repaint();
            }
            else if (drag == M_MOVE_IN) { 
              // Panning only happens while winInMove, as left by the last hover, is true.
              if (dp.dm.winInMove) {
                p = CSR_HAND;
                // 画像をｘ軸に移動する
                dp.dm.pic.setImgBox(dp.dm.pic.getWinImgPx() - dpx);
                dp.dm.setAllSpotRect();
                repaint();
              }
            }
            else if (drag == M_WIN) {
              p = CSR_MOVE;
              i = dp.dm.getWinX() + dpx;
              // The text field is tried first and the data changes only when intToText00 returns
              // true, so a refused value leaves the window in place.
              if (cntView.intToText00(0, i)) {
                cntView.intToData(0, dp.dm.getWinX() + dpx);
              }
              i = dp.dm.getWinY() + dpy;
              if (cntView.intToText00(1, i)) {
                cntView.intToData(1, dp.dm.getWinY() + dpy);
              }
              repaint();
            }
            else if (drag == M_WINSIZE0) {
              p = CSR_LR;
              // Left-edge resize moves x by dpx and the width by -dpx, so the right edge stays: x
              // 40, width 200, dpx 10 give x 50, width 190, right edge still 240.
              i = dp.dm.getWinX() + dpx;
              int j = dp.dm.getWinSx() - dpx;
              // シーン領域は左右どちらかの外へ一部を残して画面外に移動は不能とする
              if (i >= 0 && (i + j) <= cm.gsx && j > 1 && j <= cm.gsx && j <= dp.dm.picSx) {
                cntView.intToData(0, i);
                cntView.intToData(2, j);
                cntView.intToText00(0, i);
                cntView.intToText00(2, j);
              }
              repaint();
            }
            else if (drag == M_WINSIZE1) {
              p = CSR_LR;
              // Right-edge resize changes only the width; intToText00 decides whether it is
              // accepted.
              i = dp.dm.getWinSx() + dpx;
              if (cntView.intToText00(2, i))   {
                cntView.intToData(2, dp.dm.getWinSx() + dpx);
              }
              repaint();
            }
            else if (drag == M_STOP) {
              if (dp.dm.winInMove) {
                p = CSR_HAND;
                // 画像をｘ軸に移動する
                dp.dm.pic.setImgBox(dp.dm.pic.getWinImgPx() - dpx);
                // stopX takes the panned offset only when field 4 accepts it; the picture is
                // panned regardless.
                if (cntView.intToText00(4, dp.dm.pic.getWinImgPx())) {
                  dp.dm.stopX = dp.dm.pic.getWinImgPx();
                }
                repaint();
              }
            } 
            else if (drag == TXT_MOVE) {
              p = CSR_MOVE;
              // Memo text moves by the same step on both axes, through fields 9 and 10.
              i = dp.dm.getMemoX() + dpx;
              if (cntView.intToText00(9, i)) {
                cntView.intToData(9, dp.dm.getMemoX() + dpx);
              }
              i = dp.dm.getMemoY() + dpy;
              if (cntView.intToText00(10, i)) {
                cntView.intToData(10, dp.dm.getMemoY() + dpy);
              }
              repaint();
            }
          }
          else {
            // subPageへ
            getSubData();
            getSubPane();
            if (drag == S_START) {
              p = CSR_MOVE;
              // The start frame is moved through dp.dm but its new position is read back from ds
              // for subPane fields 0 and 1.
              dp.dm.winWithStart(dpx, dpy); // 開始枠を移動する
              subPane.intToText00(0, ds.getMovPx());
              subPane.intToText00(1, ds.getMovPy());
              repaint();
            }
            else if (drag == S_START_R) {
              dp.dm.startRightCheck(dpx);
              subPane.intToText00(0, ds.getMovPx());
              subPane.intToText00(2, ds.getMovSx());
              repaint();
            }
            else if (drag == S_START_L) {
              dp.dm.startLeftCheck(dpx);
              subPane.intToText00(0, ds.getMovPx());
              subPane.intToText00(2, ds.getMovSx());
              repaint();
            }
            else if (drag == S_START_UP) {
              dp.dm.startUpCheck(dpy);
              subPane.intToText00(1, ds.getMovPy());
              subPane.intToText00(3, ds.getMovSy());
              repaint();
            }
            else if (drag == S_START_DN) {
              dp.dm.startDnCheck(dpy);
              subPane.intToText00(3, ds.getMovSy());
              repaint();
            }
            else if (drag == S_START_IN) { 
              p = CSR_HAND;
              // 画像をｘ軸に移動する
              dp.dm.pic.setImgBox(dp.dm.pic.getWinImgPx() - dpx);
              repaint();
            }
            else if (drag == TXT_MOVE) {
              p = CSR_HAND;
              // 画像をｘ軸に移動する
              ds.pic.setImgBox(ds.pic.getWinImgPx() - dpx);
              if (subPane.intToText00(4, ds.pic.getWinImgPx())) {
                ds.stopX = ds.pic.getWinImgPx();
              }
              repaint();
            }
            else if (drag == S_SML_MOVE) {
              p = CSR_MOVE;
              // Small-window position goes through fields 5 and 6, each accepted separately.
              i = ds.movWpx + dpx;
              if (subPane.intToText00(5, i)) subPane.intToData(5, ds.movWpx + dpx);
              i = ds.movWpy + dpy;
              if (subPane.intToText00(6, i)) subPane.intToData(6, ds.movWpy + dpy);
              repaint();
            }
            else if (drag == S_SML_SIZE0) {
              p = CSR_LR;
              // Left-edge resize of the small window keeps its right edge, like the main window.
              i = ds.movWpx + dpx;
              int j = ds.movWsx - dpx;
              // Extra limits: width no larger than ds's window width, and the height scaled from
              // it must fit. Window 400x300 and width 200 give height 150, so movWpy 500 with gsy
              // 600 reaches 650 and is refused.
              if (i >= 0 && (i + j) <= cm.gsx && j > 1 && j <= ds.picSx && 
                  j <= ds.getWinSx() && ds.movWpy + ((j * ds.getWinSy()) / ds.getWinSx()) <= cm.gsy) {
                subPane.intToData(7, j);
                subPane.intToData(5, i);
                subPane.intToText00(7, j);
                subPane.intToText00(5, i);
              }
              repaint();
            }
            else if (drag == S_SML_SIZE1) {
              p = CSR_LR;
              if (subPane.intToText00(7, ds.movWsx + dpx)) {
                subPane.intToData(7, ds.movWsx + dpx);
              }
              repaint();
            }
            else if (drag == S_SPOT) {
              p = CSR_MOVE;
              // Sub spot drags use fields 13 to 16 on subPane for px, py, width and height.
              ds.winWithSpot(dragSpot, dpx, dpy);
              subPane.intToText00(13, ds.spot[dragSpot].getPx());
              subPane.intToText00(14, ds.spot[dragSpot].getPy());
              repaint();
            }
            else if (drag == S_SPOT_R) {
              ds.spotRightCheck(dragSpot, dpx);
              subPane.intToText00(13, ds.spot[dragSpot].getPx());
              subPane.intToText00(15, ds.spot[dragSpot].getSx());
              repaint();
            }
            else if (drag == S_SPOT_L) {
              ds.spotLeftCheck(dragSpot, dpx);
              subPane.intToText00(13, ds.spot[dragSpot].getPx());
              subPane.intToText00(15, ds.spot[dragSpot].getSx());
              repaint();
            }
            else if (drag == S_SPOT_UP) {
              ds.spotUpCheck(dragSpot, dpy);
              subPane.intToText00(14, ds.spot[dragSpot].getPy());
              subPane.intToText00(16, ds.spot[dragSpot].getSy());
              repaint();
            }
            else if (drag == S_SPOT_DN) {
              ds.spotDnCheck(dragSpot, dpy);
              subPane.intToText00(16, ds.spot[dragSpot].getSy());
              repaint();
            }
            else if (drag == S_WIN) {
              p = CSR_MOVE;
              // Sub window position uses fields 9 and 10, width field 11, following the same
              // accept-then-store order as the main window.
              i = ds.getWinX() + dpx;
              if (subPane.intToText00(9, i)) subPane.intToData(9, ds.getWinX() + dpx);
              i = ds.getWinY() + dpy;
              if (subPane.intToText00(10, i)) subPane.intToData(10, ds.getWinY() + dpy);
              repaint();
            }
            else if (drag == S_WINSIZE0) {
              p = CSR_LR;
              // Same left-edge rule and limits as the main window, checked against ds.picSx.
              i = ds.getWinX() + dpx;
              int j = ds.getWinSx() - dpx;
              // シーン領域は左右どちらかの外へ一部を残して画面外に移動は不能とする
              if (i >= 0 && (i + j) <= cm.gsx && j > 1 && j <= cm.gsx && j <= ds.picSx) {
                subPane.intToData(9, i);
                subPane.intToData(11, j);
                subPane.intToText00(9, i);
                subPane.intToText00(11, j);
              }
              repaint();
            }
            else if (drag == S_WINSIZE1) {
              p = CSR_LR;
              if (subPane.intToText00(11, ds.getWinSx() + dpx)) {
                subPane.intToData(11, ds.getWinSx() + dpx);
              }
              repaint();
            }
            else if (drag == S_MOVE_IN) { 
              if (ds.winInMove) {
                p = CSR_HAND;
                // 画像をｘ軸に移動する
                ds.pic.setImgBox(ds.pic.getWinImgPx() - dpx);
                ds.setAllSpotRect();
                repaint();
              }
            }
            else if (drag == S_MSPOT) {
              p = CSR_MOVE;
              // The link point moves with the step, and fields 17 and 18 show its new position.
              ds.winWithMspot(dpx, dpy);
              subPane.intToText00(17, ds.getMpx());
              subPane.intToText00(18, ds.getMpy());
              repaint();
            }
            else if (drag == S_MMOVE_IN) {
              if (ds.winInMove) {
                p = CSR_HAND;
                // 画像をｘ軸に移動する
                ds.pic.setImgBox(ds.pic.getWinImgPx() - dpx);
                // The link point rectangle is rebuilt after panning.
                ds.mSpotRect();
                repaint();
              }
            } 
            // セット
            setCsr(p);
          }
          // Stored only while press is true, so a new drag measures from the mousePressed
          // position.
          oldPx = x;
          oldPy = y;
        }
      }
    });
  }

  // *****************************************************************
  // Jpanelのマウス押下・解放リスナー登録
  // ドラッグ対象の決定とポップアップ表示
  // *****************************************************************
  private void addMotionListener() {
    // Press chooses the drag code and cursor and may open a popup; release clears press and opens
    // popups for points that could not start a drag.
    this.addMouseListener(new MouseAdapter() {

      public void mousePressed(MouseEvent e) {
        int p = 0;
        int x = e.getX();
        int y = e.getY();
        // Resetting the last position here makes the first drag step measure from the press point,
        // and resetting drag and dragSpot stops an earlier target from being reused.
        oldPx = x;
        oldPy = y;
        press = true;
        drag = DRAG_NON;
        dragSpot = -1;
        getPage();
        if (cm.tbPage == 0) {
          if (dp.dm.name != null) {
            if (dp.dm.btnSgn[winBTN]) {
              dragSpot = -1;
              // Tests run fill, left edge, right edge, then the whole window, so an overlapping
              // point takes the first match.
              if (dp.dm.msWinFill(x, y)) {
                p = CSR_MOVE;
                drag = M_WIN;
              }
              else if (dp.dm.msWinSizeL(x, y)) {
                p = CSR_LR;
                drag = M_WINSIZE0;
              }
              else if (dp.dm.msWinSizeR(x, y)) {
                p = CSR_LR;
                drag = M_WINSIZE1;
              }
              else if (dp.dm.msWinRect(x, y)) {
                p = CSR_HAND;
                drag = M_STOP;
                // A press on the plain window area both starts a picture pan and offers the
                // display popup.
                pop.mainDispPopMenuShow(e);
              }
            }
            else if (dp.dm.btnSgn[spotBTN]) {
              dragSpot = -1;
              if (dp.dm.msSpotFill(x, y) >= 0) {
                p = CSR_MOVE;
                drag = M_SPOT;
                // msSpotFill is called again to store the index it just reported; dataSpotBtn then
                // selects that spot's button on cntView.
                dragSpot = dp.dm.msSpotFill(x, y);
                dataSpotBtn(dragSpot);
              }
              else if (dp.dm.msSpotR(x, y) >= 0) {
                p = CSR_LR;
                dragSpot = dp.dm.msSpotR(x, y);
                drag = M_SPOT_R;
                dataSpotBtn(dragSpot);
              }
              else if (dp.dm.msSpotL(x, y) >= 0) {
                dragSpot = dp.dm.msSpotL(x, y);
                p = CSR_LR;
                drag = M_SPOT_L;
                dataSpotBtn(dragSpot);
              }
              else if (dp.dm.msSpotUP(x, y) >= 0) {
                dragSpot = dp.dm.msSpotUP(x, y);
                p = CSR_UD;
                drag = M_SPOT_UP;
                dataSpotBtn(dragSpot);
              }
              else if (dp.dm.msSpotDN(x, y) >= 0) {
                dragSpot = dp.dm.msSpotDN(x, y);
                p = CSR_UD;
                drag = M_SPOT_DN;
                dataSpotBtn(dragSpot);
              }
              else if (dp.dm.mouseSpot(x, y) >= 0) {
                // A spot body hit outside its fill and edges starts no drag; it only selects the
                // spot and tries the spot popup.
                p = CSR_CROSS;
                dragSpot = dp.dm.mouseSpot(x, y);
                dataSpotBtn(dragSpot);
                spotPopupShow(e, dragSpot);
              }
              else if (dp.dm.msWinRect(x, y)) {
                p = CSR_HAND;
                drag = M_MOVE_IN;
                pop.mainSpotPopMenuShow(e);
              }
            }
            else if (dp.dm.checkMsgMouse(x, y)) {
              p = CSR_MOVE;
              drag = TXT_MOVE;
            }
            else if (dp.dm.clickMsgCheck(x, y) >= 0) {
              pop.mainTextPopMenuShow(e);
            }
            setCsr(p);
          }
          else {
            // ファイルが読み込まれてない場合
            pop.startNonPopMenuShow(e);
          }
        }
        else {
          // subPageへ
          getSubData();
          getSubPane();
          if (ds.name != null) {
            if (ds.btnSgn[START]) {
              // Start-frame editing needs ds.pageStart; otherwise a start-mode press does nothing
              // but set the cursor.
              if (ds.pageStart == true) {
                if (dp.dm.msStartFill(x, y)) {
                  p = CSR_MOVE;
                  drag = S_START;
                }
                else if (dp.dm.msStartR(x, y)) {
                  p = CSR_LR;
                  drag = S_START_R;
                }
                else if (dp.dm.msStartL(x, y)) {
                  p = CSR_LR;
                  drag = S_START_L;
                }
                else if (dp.dm.msStartUP(x, y)) {
                  p = CSR_UD;
                  drag = S_START_UP;
                }
                else if (dp.dm.msStartDN(x, y)) {
                  p = CSR_UD;
                  drag = S_START_DN;
                }
                else if (dp.dm.msWinRect(x, y)) {
                  p = CSR_HAND;
                  drag = S_START_IN;
                  pop.mainDispPopMenuShow(e);
                }
              }
            }
            else if (ds.btnSgn[SMALL]) {
              if (ds.pageStart == true) {
                if (ds.msSmallFill(x, y)) {
                  p = CSR_MOVE;
                  drag = S_SML_MOVE;
                }
                else if (ds.msSmallSizeR(x, y)) {
                  p = CSR_LR;
                  drag = S_SML_SIZE1;
                }
                else if (ds.msSmallSizeL(x, y)) {
                  p = CSR_LR;
                  drag = S_SML_SIZE0;
                }
                else if (ds.msSmallRect(x, y)) {
                  pop.subDataPopMenuShow(e);
                }
              }
            }
            else if (ds.btnSgn[BIG]) {
              if (ds.msWinFill(x, y)) {
                p = CSR_MOVE;
                drag = S_WIN;
              }
              else if (ds.msWinSizeR(x, y)) {
                p = CSR_LR;
                drag = S_WINSIZE1;
              }
              else if (ds.msWinSizeL(x, y)) {
                p = CSR_LR;
                drag = S_WINSIZE0;
              }
              else if (ds.msWinRect(x, y)) {
                p = CSR_HAND;
                drag = S_STOP;
                pop.subDataPopMenuShow(e);
              }
            }
            else if (ds.btnSgn[SPOT]) {
              if (ds.msSpotFill(x, y) >= 0) {
                p = CSR_MOVE;
                dragSpot = ds.msSpotFill(x, y);
                // Sub spots are selected directly on subPane.spotSelBtn, without the
                // centerSpotMove guard used by dataSpotBtn on the main tab.
                subPane.spotSelBtn[dragSpot].setSelected(true);
                drag = S_SPOT;
              }
              else if (ds.msSpotR(x, y) >= 0) {
                p = CSR_LR;
                dragSpot = ds.msSpotR(x, y);
                drag = S_SPOT_R;
                subPane.spotSelBtn[dragSpot].setSelected(true);
              }
              else if (ds.msSpotL(x, y) >= 0) {
                dragSpot = ds.msSpotL(x, y);
                p = CSR_LR;
                drag = S_SPOT_L;
                subPane.spotSelBtn[dragSpot].setSelected(true);
              }
              else if (ds.msSpotUP(x, y) >= 0) {
                dragSpot = ds.msSpotUP(x, y);
                p = CSR_UD;
                drag = S_SPOT_UP;
                subPane.spotSelBtn[dragSpot].setSelected(true);
              }
              else if (ds.msSpotDN(x, y) >= 0) {
                dragSpot = ds.msSpotDN(x, y);
                p = CSR_UD;
                drag = S_SPOT_DN;
                subPane.spotSelBtn[dragSpot].setSelected(true);
              }
              else if (ds.mouseSpot(x, y) >= 0) {
                p = CSR_HAND;
                dragSpot = ds.mouseSpot(x, y);
                setSubDataPanel(dragSpot);
                subSpotPopupShow(e, dragSpot);
              }
              else if (ds.msWinRect(x, y)) {
                p = CSR_HAND;
                drag = S_MOVE_IN;
                pop.subSpotPopMenuShow(e);
              }
            }
            else if (ds.btnSgn[MMOVE]) {
              // In link mode the point's fill starts a drag, its outline opens the link popup, and
              // the rest of the window starts a pan and shows the action popup.
              if (ds.mSpotFill(x, y)) {
                p = CSR_MOVE;
                drag = S_MSPOT;
              }
              else if (ds.mMouseSpot(x, y)) {
                p = CSR_CROSS;
                subLinkPopMenuShow(e);
              }
              else if (ds.msWinRect(x, y)) {
                p = CSR_HAND;
                drag = S_MMOVE_IN;
                pop.subActPopMenuShow(e);
              }
            }
            setCsr(p);
          }
        }
      }

      public void mouseReleased(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        // press is cleared before any test, so a drag event after this point is ignored even if a
        // popup opens.
        press = false;
        if (cm.tbPage == 0) {
          if (dp.dm.name != null) {
            if (dp.dm.btnSgn[winBTN]) {
              // A popup follows only for a release on the window that misses its fill and side
              // handles, the same area that set M_STOP on press.
              if (!dp.dm.msWinFill(x, y) && !dp.dm.msWinSizeL(x, y)
                  && !dp.dm.msWinSizeR(x, y) && dp.dm.msWinRect(x, y)) {
                pop.mainDispPopMenuShow(e);
              }
            }
            else if (dp.dm.btnSgn[spotBTN]) {
              // A release that misses every spot handle may still be on a spot body, giving the
              // spot popup, or on the window, giving the spot-mode popup.
              if (dp.dm.msSpotFill(x, y) < 0 && dp.dm.msSpotR(x, y) < 0
                  && dp.dm.msSpotL(x, y) < 0 && dp.dm.msSpotUP(x, y) < 0
                  && dp.dm.msSpotDN(x, y) < 0) {
                if (dp.dm.mouseSpot(x, y) >= 0) {
                  spotPopupShow(e, dp.dm.mouseSpot(x, y));
                }
                else if (dp.dm.msWinRect(x, y)) {
                  pop.mainSpotPopMenuShow(e);
                }
              }
            }
            else if (!dp.dm.checkMsgMouse(x, y) && dp.dm.clickMsgCheck(x, y) >= 0) {
              pop.mainTextPopMenuShow(e);
            }
          }
          else {
            // ファイルが読み込まれてない場合
            pop.startNonPopMenuShow(e);
          }
        }
        else {
          // subPageへ
          getSubData();
          getSubPane();
          if (ds.name != null) {
            if (ds.btnSgn[START]) {
              // A release in start mode on the plain window opens the sub-data popup, while the
              // press on the same area opened the main display popup.
              if (ds.pageStart == true && !dp.dm.msStartFill(x, y) && !dp.dm.msStartR(x, y)
                  && !dp.dm.msStartL(x, y) && !dp.dm.msStartUP(x, y)
                  && !dp.dm.msStartDN(x, y) && dp.dm.msWinRect(x, y)) {
                pop.subDataPopMenuShow(e);
              }
            }
            else if (ds.btnSgn[SMALL]) {
              if (ds.pageStart == true && !ds.msSmallFill(x, y) && !ds.msSmallSizeR(x, y)
                  && !ds.msSmallSizeL(x, y) && ds.msSmallRect(x, y)) {
                pop.subDataPopMenuShow(e);
              }
            }
            else if (ds.btnSgn[BIG]) {
              if (!ds.msWinFill(x, y) && !ds.msWinSizeR(x, y) && !ds.msWinSizeL(x, y)
                  && ds.msWinRect(x, y)) {
                pop.subDataPopMenuShow(e);
              }
            }
            else if (ds.btnSgn[SPOT]) {
              if (ds.msSpotFill(x, y) < 0 && ds.msSpotR(x, y) < 0 && ds.msSpotL(x, y) < 0
                  && ds.msSpotUP(x, y) < 0 && ds.msSpotDN(x, y) < 0) {
                if (ds.mouseSpot(x, y) >= 0) {
                  subSpotPopupShow(e, ds.mouseSpot(x, y));
                }
                else if (ds.msWinRect(x, y)) {
                  pop.subSpotPopMenuShow(e);
                }
              }
            }
            else if (ds.btnSgn[MMOVE] && !ds.mSpotFill(x, y)) {
              if (ds.mMouseSpot(x, y)) {
                subLinkPopMenuShow(e);
              }
              else if (ds.msWinRect(x, y)) {
                pop.subActPopMenuShow(e);
              }
            }
          }
        }
      }
    });
  }

  /**
   * Acts only when the event is the platform popup trigger, which is why it is called from press,
   * release and click alike; the menu opens at the event position on its source component.
   */
  public void spotPopupShow(MouseEvent e, int i) {
    
    if (e.isPopupTrigger()){
      mainSpotNum = i;
      if (cntView.getSpotNext(i) >= 0) {
        // Clickした場所に画像popmenuを開く
        myImagePane.setIcon(cntView.getSpotImage());
        spotMoveMenu.show(e.getComponent(), e.getX(), e.getY());
      }
      else {
        spotSelMenu.show(e.getComponent(), e.getX(), e.getY());
      }
    }
  }
  
  public void subSpotPopupShow(MouseEvent e, int i) {
    if (e.isPopupTrigger()){
      // ds is reloaded first so the title item's enabled state follows the current tab's
      // pageStart.
      getSubData();
      subSpotNum = i;
      if (subPane.getSpotNext(i) >= 0) {
        // Clickした場所に画像popmenuを開く
        mySubImagePane.setIcon(cntView.getSubSpotImage());
        subSpotMoveMenu.show(e.getComponent(), e.getX(), e.getY());
      }
      else {
        if (ds.pageStart == true)  subSpotTitleItem.setEnabled(true);
        else subSpotTitleItem.setEnabled(false);
        subSpotSelMenu.show(e.getComponent(), e.getX(), e.getY());
      }
    }
  }

  /**
   * It does not test isPopupTrigger, so it opens on whichever press, release or click calls it,
   * provided cntView.spotExist() is true.
   */
  public void subLinkPopMenuShow(MouseEvent e) {
    if (cntView.spotExist()) {
      myLinkImagePane.setIcon(cntView.getSubLinkImage());
      subLinkMenu.show(e.getComponent(), e.getX(), e.getY());
    }
  }

  private void setSpotMoveItem() {
    spotMoveItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // mainSpotNum is the spot stored by the last spotPopupShow.
        cntView.nextPage( mainSpotNum );
      }
    });
  }
  
  private void setSubSpotMoveItem() {
    subSpotMoveItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Passes the sub spot stored by the last subSpotPopupShow.
        cntView.subSpotMove(subSpotNum);
      }
    });
  }

  public void setSubLinkItem() {
    subLinkSelItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        cntView.actPicSet();
      }
    });
  }
  
  private void setSpotFileItem() {
    spotFileItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // ファイル選択で移動する
        cntView.nextPage( mainSpotNum );
      }
    });
  }

  private void setSubSpotFileItem() {
    subSpotFileItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // ファイル選択で移動する
        cntView.subSpotMove();
      }
    });
  }

  private void setSpotTitleItem() {
    spotTitleItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // ﾀｲﾄﾙ選択ダイアログを表示する
        cntView.spotDialogMove();
      }
    });
  }
  
  private void setSubSpotTitleItem() {
    subSpotTitleItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // ﾀｲﾄﾙ選択ダイアログを表示する
        getSubPane();
        int spot = subPane.spotDialogMove();
        // A link is made for any chosen page, title 0 included; -1 does nothing apart from the
        // repaint.
        if (spot >= 0) cntView.subMainLink(spot, subSpotNum, subPane);
        repaint();
      }
    });
  }
  
  private void makeToolBar(JButton btn, int n) {
    // Builds a button from cm.btnIcon[n] with its normal, rollover and rollover-selected icons and
    // the tooltip cm.iconTip[n]; a separator is added before the button whose tip is "戻る".
    JButton btnx = new JButton(cm.btnIcon[n][0]);
    btnx.setRolloverIcon(cm.btnIcon[n][1]);
    btnx.setRolloverSelectedIcon(cm.btnIcon[n][2]);
    if (cm.iconTip[n].equals("戻る")) {
      toolBar.addSeparator();
    }
    btnx.setRolloverEnabled(true);
    btnx.setToolTipText(cm.iconTip[n]);
    btnx.setMargin(new Insets(0, 0, 0, 0));
    toolBar.add(btnx);
  }

  /**
   * Whatever reacts to the selection sees centerSpotMove false; afterwards it is true whatever it
   * was before.
   */
  final void dataSpotBtn ( int n ) {
    cntView.centerSpotMove = false;
    cntView.spotSelBtn[n].setSelected(true);
    cntView.centerSpotMove = true;
  }

  final void setSubDataPanel ( int i ) {
    // subPane is reloaded first so the index i selects a button on the current tab's panel.
    getSubPane();
    subPane.spotSelBtn[i].setSelected(true);
  }

  /**
   * Returns CSR_HAND (1) for a point inside the window when setWinInMove leaves winInMove true,
   * and 0 otherwise, both outside the window and inside with winInMove false.
   */
  final int mainWinInCsr ( int x, int y ) {
    int i = 0;
    if (dp.dm.msWinRect(x, y)) {
      dp.dm.setWinInMove();
      if (dp.dm.winInMove) i = CSR_HAND;
      else                 i = CSR_BASE;
    }
    return ( i );
  }
  
  /**
   * Sub-tab twin of mainWinInCsr, using ds and refreshing ds.winInMove.
   */
  final int subWinInCsr ( int x, int y ) {
    int i = 0;
    if (ds.msWinRect(x, y)) {
      ds.setWinInMove();
      if (ds.winInMove) {
        i = CSR_HAND;
      }
      else i = CSR_BASE;
    }
    return ( i );
  }

  /**
   * Disables the combo and all nine buttons.
   */
  public void toolAllFalse() {
    int i;
    startCmb.setEnabled(false);
    for (i = 0; i < toolBtn.length; i++) {
      toolBtn[i].setEnabled(false);
    }
  }

  /**
   * Chooses by the selected tab of cntView.tbPane, not by cm.tbPage. Tab 0 disables start and
   * small and enables retTL only when dp.dm.pageSgn() is false; sub tabs decide per flag, for
   * example subSelf 2 with pageSgn true enables both start and small.
   */
  public void toolBarStatus() {
    getPage();
    if (cntView.tbPane.getSelectedIndex() == 0) {
      if (dp.dm.name == null) {
        toolAllFalse();
      }
      else {
        startCmb.setEnabled(false);

        toolBtn[startTL].setEnabled(false);
        toolBtn[smallTL].setEnabled(false);
        toolBtn[bigTL].setEnabled(true);
        toolBtn[spot0TL].setEnabled(true);
        toolBtn[spot1TL].setEnabled(true);
        toolBtn[spot2TL].setEnabled(true);
        toolBtn[textTL].setEnabled(true);
        toolBtn[subTL].setEnabled(true);
        if (dp.dm.pageSgn()) toolBtn[retTL].setEnabled(false);
        else toolBtn[retTL].setEnabled(true);
      }
    }
    else {
      getSubData();
      getSubPane();
      if (ds.name == null) toolAllFalse();
      else {
        // The start combo and retTL are opposites: pageSgn true enables the combo and disables
        // retTL.
        if (ds.pageSgn()) {
          startCmb.setEnabled(true);
          toolBtn[retTL].setEnabled(false);
        }
        else {
          startCmb.setEnabled(false);
          toolBtn[retTL].setEnabled(true);
        }
        // Start needs subSelf 0, 1 or 2 and pageSgn true; small needs subSelf other than 1 and
        // pageSgn true.
        if (ds.subSelf == 1 || ds.subSelf == 0 || ds.subSelf == 2) {
          if (ds.pageSgn()) {
            toolBtn[startTL].setEnabled(true);
          }
          else {
            toolBtn[startTL].setEnabled(false);
          }
        }
        else {
          toolBtn[startTL].setEnabled(false);
        }
        if (ds.subSelf != 1) {
          if (ds.pageSgn()) {
            toolBtn[smallTL].setEnabled(true);
          }
          else {
            toolBtn[smallTL].setEnabled(false);
          }
        }
        else {
          toolBtn[smallTL].setEnabled(false);
        }
        toolBtn[bigTL].setEnabled(true);

        // With mainLinkSgn set, the three spot buttons are disabled; spotBtnListener checks the
        // same flag before acting on sub tabs.
        if (ds.mainLinkSgn) {
          toolBtn[spot0TL].setEnabled(false);
          toolBtn[spot1TL].setEnabled(false);
          toolBtn[spot2TL].setEnabled(false);
        }
        else {
          toolBtn[spot0TL].setEnabled(true);
          toolBtn[spot1TL].setEnabled(true);
          toolBtn[spot2TL].setEnabled(true);
        }
        // The text button is never enabled on sub tabs.
        toolBtn[textTL].setEnabled(false);
        toolBtn[subTL].setEnabled(true);
      }
    }
  }

  private void toolBtnListener() {
    // Each action calls into cntView or subPane and then toolBarStatus, so button enablement
    // always reflects the state left by the action.
    startCmb.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        getSubData();
        getSubPane();
        // The copy to subPane runs with subPane's cancel flag raised, so subPane's listener does
        // not send the choice straight back here.
        if (paneChangeFlag == false) {
          if (actCansel == false) {
            subPane.setActCansel(true);
            subPane.startCmb.setSelectedItem((String)startCmb.getSelectedItem());
            subPane.setActCansel(false);
          }
          toolBarStatus();
        }
      }
    });
    toolBtn[startTL].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        cntView.subDispToolStart();
        toolBarStatus();
      }
    });
    toolBtn[smallTL].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        cntView.subDispToolSmall();
        toolBarStatus();
      }
    });
    toolBtn[bigTL].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Big and return act on the main page on tab 0 and on the sub-picture otherwise.
        if (cntView.tbPane.getSelectedIndex() == 0) {
          getPage();
          cntView.dispTab();
        }
        else {
          cntView.subDispToolBig();
        }
        toolBarStatus();
      }
    });
    // The three spot buttons get separate listeners so each one keeps its own number.
    for (int i = 0; i < 3; i++) {
      spotBtnListener(i);
    }
    toolBtn[retTL].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        if (cntView.tbPane.getSelectedIndex() == 0) {
          getPage();
          cntView.setRetTool();
        }
        else {
          cntView.subSetRetTool();
        }
        toolBarStatus();
      }
    });
    toolBtn[textTL].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        if (cntView.tbPane.getSelectedIndex() == 0) {
          getPage();
          cntView.textTab();
        }
        toolBarStatus();
      }
    });
    toolBtn[subTL].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        cntView.makeNewSub();
        toolBarStatus();
      }
    });
  }

  public void changeStartCmb() {
    // Copies subPane's choice into this combo; the startCmb listener may then copy it back unless
    // actCansel or paneChangeFlag is set.
    startCmb.setSelectedItem((String)subPane.startCmb.getSelectedItem());
  }

  public void changeIcon() {
    // Each button gets its icon from makeBtnIcon by its index in toolBtn.
    makeBtnIcon icon = new makeBtnIcon(cm);
    for (int i = 0; i < toolBtn.length; i++) {
      icon.makeBtn(toolBtn[i], i);
    }
  }

  private void spotBtnListener(int num) {
    // The final copy lets the listener keep the number; button index is spot0TL plus it, so 1
    // addresses toolBtn[4].
    final int _num = num;
    toolBtn[spot0TL + _num].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        if (cntView.tbPane.getSelectedIndex() == 0) {
          getPage();
          cntView.spotTabSpot(_num);
        }
        else {
          getSubData();
          getSubPane();
          if (ds.mainLinkSgn == false) subPane.setSpotTool(_num);
        }
        toolBarStatus();
      }
    });
  }

  public void setStartItem(String _str) {
    startCmb.setSelectedItem(_str);
  }

  public void setActCansel(boolean _sgn) {
    actCansel = _sgn;
  }

  public void paintComponent(Graphics g) {

    Graphics2D   g2 = (Graphics2D)g;

    Graphics offG;
    Image    img;
    Dimension offDim;

    // Draws into the RepaintManager offscreen buffer sized to the panel and copies it to g in one
    // drawImage, so the screen never shows a half-drawn frame.
    super.paintComponent(g);
    offDim = this.getSize();
    img = RepaintManager.currentManager(this).getOffscreenBuffer(this, offDim.width, offDim.height);
    offG = img.getGraphics();

    picDisp.setGraphics(offG);
    // バックグランド消去
    offG.clearRect(0, 0, cm.gsx + 2, cm.gsy + 2);
    offG.setColor(Color.white);

    getPage();
    if (cm.tbPage == 0) {
      picDisp.selMainDisp(dp);
    }
    else {
      // A sub tab draws nothing further when no main picture name is set; otherwise picDisp gets
      // the list index and the start flag.
      if (dp.dm.name != null) {
        getSubData();
        picDisp.selSubDisp(dp, (cm.tbPage - 1), ds.btnSgn[START]);
      }
    }
    g.drawImage(img, 0, 0, null);
    offG.dispose();
  }

  private void setReadyFlag(boolean _sgn) {
    readyFlag = _sgn;
  }

  public void imageGet ( int n ) {
    // Blocks the calling thread until the main picture has loaded, then records its size; if the
    // wait is interrupted the trace is printed and the sizes are read anyway, where an unknown
    // size reads as -1.
    MediaPage = new MediaTracker(this);
    int mx = 0;
    getPage();
    if (dp.dm.name != null) {
      dp.dm.image = kit.getImage(dp.dm.name);
      // subMax is read before setPage, and each of the first subMax sub-pictures is then loaded in
      // order.
      mx = dp.subMax;
      MediaPage.addImage(dp.dm.image, 0);
      try {
        MediaPage.waitForID(0);
      }
      catch (InterruptedException ie) {
        ie.printStackTrace();
      }
      // 画像サイズを取得する
      dp.dm.picSx = dp.dm.image.getWidth(null);
      dp.dm.picSy = dp.dm.image.getHeight(null);
      setPage();
      if (mx > 0) {
        for (int i = 0; i < mx; i++ ) subImageGet( i );
      }
    }
  }

  final void getPage() {
    // The page at pageNum[0] becomes dp; any handler that reads dp relies on this running first.
    dp = (pageData)pageList.get(pageNum[0]);
  }

  private void setPage() {
    // Stores dp back at index pageNum[0] in pageList.
    pageList.set(pageNum[0], dp);
  }
  
  final void getSubData() {
    // dp is always reloaded; ds changes only when the list is non-empty and a sub tab is selected,
    // so on tab 0 it keeps its last value. Tab 3 reads index 2, and a tab past the list's end
    // makes get throw.
    dp = (pageData)pageList.get(pageNum[0]);
    // 第二画面（cm.tbPage - 1）を捉まえる
    if (dp.subPicList.size() > 0 && cm.tbPage > 0) {
      ds = (subData)(dp.subPicList.get(cm.tbPage - 1));
    }
  }
  
  final void getSubPane () {
    // 第二画面（cm.tbPage - 1）を捉まえる
    if (cntView.subPaneList.size() > 0 && cm.tbPage > 0) {
      // Same indexing as getSubData, but over cntView.subPaneList.
      subPane = (SubPaneler)(cntView.subPaneList.get(cm.tbPage - 1));
    }
  }

  private void setSubData(int n) {
    // Writes ds to index n and dp back to pageList; nothing is written when subPicList is empty.
    if (dp.subPicList.size() > 0) {
      dp.subPicList.set(n, ds);
      pageList.set(pageNum[0], dp);
    }
  }

  public void subImageGet(int n) {
    MediaPage = new MediaTracker(this);
    getPage();
    // Leaves ds pointing at entry n, not the selected tab's entry, so callers that need the tab's
    // data call getSubData afterwards.
    ds = (subData)(dp.subPicList.get(n));
    ds.image = kit.getImage(ds.name);
    MediaPage.addImage(ds.image, 0);
    try {
      MediaPage.waitForID(0);
    }
    catch (InterruptedException ie) {
      ie.printStackTrace();
    }
    ds.picSx = ds.image.getWidth(null);
    ds.picSy = ds.image.getHeight(null);
    setSubData(n);
  }
  
  public void setCsr( int n ) {
    
    // Codes outside 0 to 5 leave the cursor unchanged; cursors are compared by reference so
    // setCursor runs only on a real change.
    switch ( n ) {
      
      case 0: if ( getCursor() != myCsr00 ) setCursor(myCsr00);
              break;
      case 1: if ( getCursor() != myCsr01 ) setCursor(myCsr01);
              break;
      case 2: if ( getCursor() != myCsr02 ) setCursor(myCsr02);
              break;
      case 3: if ( getCursor() != myCsr03 ) setCursor(myCsr03);
              break;
      case 4: if ( getCursor() != myCsr04 ) setCursor(myCsr04);
              break;
      case 5: if ( getCursor() != myCsr05 ) setCursor(myCsr05);
              break;
    }
  }
}
