/*
 * Builds the right-click menus for a picture-linking editor and forwards each menu choice to the
 * cntFrame held in cntView. The constructor creates seven JPopupMenu trees and then attaches a
 * listener to every item or icon button. Each listener calls one cntView method, passing an index
 * where the choice comes from a list. Callers pass mouse events to the matching ...PopMenuShow
 * method. Most of these methods first call a ...Status method, which asks cntView for the current
 * state and enables or disables items before the menu is shown. Listeners read the cntView field
 * when they fire, so setConnect changes where later clicks go.
 */
package Obronor;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/*****************************************

グラフポップアップメニュー

 ********************************************/

class graphPopup {

	// 停止クラス
	stopCheck myCheck = new stopCheck();

	// メイン背景画像 ポップアップ
	private final int MAIN_DISP = 0;
	private final int MAIN_SPOT = 1;
	private final int MAIN_TEXT = 2;

	// 出現方法
	private final int START = 0;
	private final int SMALL = 1; // 中間
	private final int BIG = 2; // 最大表示

	private final int SUB_DISP = 0; // 副画像表示
	private final int SUB_SPOT = 1; // 副画像位置
	private final int SUB_ACT = 2; // 副画像動作

	// 主絵からの移動方法
	private final int MID_AUTO = 0; // 自動
	private final int MID_SELF = 1; // 手動
	private final int MID_OVER = 2; // 上乗せ
	private final int MID_BIG = 3; // 拡大
	private final int MID_FADE = 4; // フェード
	private final int MID_PLAIN = 5; // 普通

	// 移動パターン
	private final int MOV_FOR = 0;
	private final int MOV_BIGFADE = 1;
	private final int MOV_FORFADE = 2;
	private final int MOV_FADE = 3;
	private final int MOV_NON = 4;
	private final int MOV_BACK = 5;

	// パターンデータ
	private String[] movPat = { "前進", "拡大ﾌｪｰﾄﾞ", "前進ﾌｪｰﾄﾞ", "ﾌｪｰﾄﾞ", "なし" };

	// 開始方法
	private String[] startDat = { "内部自動", "内部手動", "内部上乗", "外部拡大", "外部ﾌｪｰﾄﾞ", "外部普通" };

	// フォント名 ボタンアイコン
	private String[] fontName = { "SansSerif", "Serif", "Monospaced", "Dialog", "dialogInput"
	};

	/**
	 * There is one icon button per fontName entry. The array index goes into the button's icon
	 * path and is also the value handed to cntView.textNameSet.
	 */
	private JButton[] fontNameBtn = new JButton[fontName.length];


	// フォントタイプ
	private String[] fontType = { "Plain", "Bold", "Italic", "BoldItalic"
	};
	/**
	 * There is one icon button per fontType entry, laid out in the constructor as a fixed 2x2
	 * grid, so the layout code expects exactly four entries.
	 */
	private JButton[] fontTypeBtn = new JButton[fontType.length];
	/**
	 * The constructor fills this in fontType order with java.awt.Font style constants, so index i
	 * here matches the button and name at index i.
	 */
	private int[] fontStyle = new int[fontType.length];

	// フォントサイズ
	private String[] fontSize = {"10","12","14","16","18","20","22","24","26","28","30","32","34","36","38","40"
	};
	/**
	 * A size button passes its array index to cntView.fontSizeSet, not the point size. For
	 * example, the button for "26" sits at index 8 and sends 8.
	 */
	private JButton[] fontSizeBtn = new JButton[fontSize.length];

	// メッセージ表示パターン
	private String[] msgPatDat = { "通常表示", "ﾌｪｰドｲﾝ"
	};

	// ボタンアイコン
	private String fontBtnName0 = "Obronor/s";
	private String fontBtnNameA = "a.png";
	private String fontBtnNameB = "b.png";
	private String fontBtnNameC = "c.png";

	private String fontBtnStyle0 = "Obronor/fn";
	private String fontBtnType0 = "Obronor/ft"; 

	// 最大スポット数
	private final int SPTMAX = 3;

	// ポップアップメニューのコンポーネント
	// 主画像 
	private JPopupMenu mainDispPopMenu;
	private JMenu mainDispSelMenu;
	private JMenuItem mainSelItem = new JMenuItem();
	private JMenuItem mainTitleItem = new JMenuItem();
	private JMenuItem mainDispRetItem = new JMenuItem();
	private JMenuItem mainSpot00Item = new JMenuItem();
	private JMenuItem mainText00Item = new JMenuItem();

	private JMenu makeNewSubMenu;
	private JMenuItem makeNewSubFileItem = new JMenuItem();
	private JMenuItem makeNewSubMainItem = new JMenuItem();

	// メイン位置
	private JPopupMenu mainSpotPopMenu;
	private JMenu mainSpotNumMenu;
	/**
	 * This array is sized by SPTMAX, but the constructor sets the texts of entries 0, 1 and 2 by
	 * fixed index. Lowering SPTMAX below 3 throws ArrayIndexOutOfBoundsException, and raising it
	 * leaves the extra items blank.
	 */
	private JMenuItem[] mainSpotNumItem = new JMenuItem[SPTMAX];

	private JMenu mainSpotMethMenu;
	/**
	 * This array is sized by movPat, which has five entries. Item i shows movPat[i] and sends i to
	 * cntView.mainSpotMethSet.
	 */
	private JMenuItem[] mainSpotMethItem = new JMenuItem[movPat.length];

	private JMenuItem mainSpotRetItem = new JMenuItem();
	private JMenuItem mainDisp01Item = new JMenuItem();
	private JMenuItem mainText01Item = new JMenuItem();

	// メッセージ表示
	private JPopupMenu mainTextPopMenu;
	private JMenu textMethMenu;
	/**
	 * textMethItem[i] shows msgPatDat[i] and sends i to cntView.textMethSet, so the item order is
	 * the value order.
	 */
	private JMenuItem[] textMethItem = new JMenuItem[msgPatDat.length];

	private JMenu textNameMenu;

	private JMenu textTypeMenu;

	private JMenu textSizeMenu;

	private JMenuItem mainDisp02Item = new JMenuItem();
	private JMenuItem mainSpot02Item = new JMenuItem();

	// 副データ
	private JPopupMenu subDataPopMenu;

	// 開始方法
	private JMenu startMethMenu;
	/**
	 * startMethItem[i] shows startDat[i] and sends i to cntView.subStartMethSet.
	 */
	private JMenuItem[] startMethItem = new JMenuItem[startDat.length];
	private JMenuItem startPointItem = new JMenuItem();

	// 中間表示
	private JMenuItem middleItem = new JMenuItem();
	// 最大表示
	private JMenuItem largeItem = new JMenuItem();

	// 画像選択
	private JMenu subPicSelMenu;
	private JMenuItem subPicSelFileItem = new JMenuItem();
	private JMenuItem subPicSelTitleItem = new JMenuItem();

	// 副画像位置編集
	private JMenuItem subSpot00Item = new JMenuItem();
	// 副画像リンク動作
	private JMenuItem subAct00Item = new JMenuItem();

	// 副画像データを戻す
	private JMenuItem subDataRetItem = new JMenuItem();

	// 副画像の位置編集ポップアップ
	private JPopupMenu subSpotPopMenu;

	// 副画像位置編集
	private JMenu subSpotMenu;
	private JMenuItem[] subSpotNumItem = new JMenuItem[SPTMAX];

	// 行動パターン
	private JMenu subSpotMethMenu;
	private JMenuItem[] subSpotMethItem = new JMenuItem[movPat.length];

	// 画面表示
	private JMenuItem subDisp01Item = new JMenuItem();
	// 副画像リンク動作
	private JMenuItem subAct01Item = new JMenuItem();

	// 元に戻す
	private JMenuItem subSpotRetItem = new JMenuItem();

	// 副画像リンク動作
	private JPopupMenu subActPopMenu;

	private JMenu actSpotMenu;
	private JMenuItem[] actSpotNumItem = new JMenuItem[SPTMAX];

	private JMenu actMethMenu;
	private JMenuItem[] actMethItem = new JMenuItem[movPat.length];

	private JMenuItem actPicSelItem = new JMenuItem();

	// 画面表示
	private JMenuItem subDisp02Item = new JMenuItem();
	// 副画像位置
	private JMenuItem subSpot02Item = new JMenuItem();

	// 連結データが無いか選択されてない
	private JPopupMenu startNonPopMenu;
	// 主画像選択
	private JMenuItem nonMainSelItem = new JMenuItem();


	// 親クラス
	private connectClass connect;
	/**
	 * Anonymous listeners read this field each time they fire rather than keeping their own copy,
	 * so after setConnect every menu action goes to the new cntFrame.
	 */
	private cntFrame cntView;
	/**
	 * Only setConnect assigns this field; the constructor leaves it null.
	 */
	private graphPanel graphPane;

	// フォント
	private final Font font = new Font("Dialog", Font.PLAIN, 10);


	/**
	 * The steps must run in this order. Every item and button is created and placed first, and the
	 * listeners are attached at the end, because the helper methods index into the arrays filled
	 * above and would hit null entries if run earlier.
	 */
	public graphPopup(connectClass _connect) {

		// 親データ設定
		connect = _connect;
		// cntView is copied from the connectClass passed in here. setConnect later refreshes it
		// together with graphPane.
		cntView = connect.cntView;

		// フォントタイプ設定
		fontStyle[0] = Font.PLAIN;
		fontStyle[1] = Font.BOLD;
		fontStyle[2] = Font.ITALIC;
		// Font.BOLD is 1 and Font.ITALIC is 2, so their sum is 3. This is the same as BOLD |
		// ITALIC, because the two flags share no bits.
		fontStyle[3] = Font.ITALIC + Font.BOLD;

		// 親画像または親画像上のコンポーネントのポップアップ
		mainDispPopMenu = new JPopupMenu();

		mainDispSelMenu = new JMenu("画像選択");
		mainSelItem.setText("ﾌｧｲﾙ選択");
		mainTitleItem.setText("ﾀｲﾄﾙ選択");
		mainDispSelMenu.add(mainSelItem);
		mainDispSelMenu.add(mainTitleItem);

		mainSpot00Item.setText("ｽﾎﾟｯﾄﾃﾞｰﾀ");
		mainText00Item.setText("ｺﾒﾝﾄﾃﾞｰﾀ");

		mainDispRetItem.setText("戻る");

		makeNewSubMenu = new JMenu("副画像新規作成");
		makeNewSubFileItem.setText("ﾌｧｲﾙ選択");
		makeNewSubMainItem.setText("主画像貼付");

		// フォント設定
		mainSelItem.setFont(font);
		mainTitleItem.setFont(font);
		// The font is set on each item one by one, because each Swing menu item carries its own
		// look-and-feel font rather than taking the popup's font.
		mainDispPopMenu.setFont(font);
		mainDispSelMenu.setFont(font);
		mainSpot00Item.setFont(font);
		mainText00Item.setFont(font);
		mainDispRetItem.setFont(font);
		makeNewSubMenu.setFont(font);
		makeNewSubFileItem.setFont(font);
		makeNewSubMainItem.setFont(font);

		// ポップアップメニュー登録
		mainDispPopMenu.add(mainDispSelMenu);
		mainDispPopMenu.add(mainDispRetItem);
		// The separator splits the picture and undo actions above from the links to other panels
		// below.
		mainDispPopMenu.addSeparator();
		mainDispPopMenu.add(mainSpot00Item);
		mainDispPopMenu.add(mainText00Item);

		makeNewSubMenu.add(makeNewSubFileItem);
		makeNewSubMenu.add(makeNewSubMainItem);
		mainDispPopMenu.add(makeNewSubMenu);

		// 親画像スポット用ポップアップ
		mainSpotPopMenu = new JPopupMenu();

		mainSpotNumMenu = new JMenu("ｽﾎﾟｯﾄ番号");
		mainSpotNumMenu.setFont(font);
		// The loop only creates and styles the items. Their texts and their placement in the menu
		// follow separately with fixed indices 0 to 2.
		for(int i = 0; i < SPTMAX; i++) {
			mainSpotNumItem[i] = new JMenuItem();
			mainSpotNumItem[i].setFont(font);
		}
		// These labels are the spot numbers themselves. Each item later sends the same number to
		// cntView.setMainSpotBtn through mainSpotItemSet.
		mainSpotNumItem[0].setText("0");
		mainSpotNumItem[1].setText("1");
		mainSpotNumItem[2].setText("2");

		mainSpotNumMenu.add(mainSpotNumItem[0]);
		mainSpotNumMenu.add(mainSpotNumItem[1]);
		mainSpotNumMenu.add(mainSpotNumItem[2]);

		mainSpotMethMenu = new JMenu("移動方法");
		mainSpotMethMenu.setFont(font);
		// The label and listener index come from the same movPat position. A new pattern only
		// needs an entry in movPat to appear here and in the two other method menus.
		for(int i = 0; i < movPat.length; i++) {
			mainSpotMethItem[i] = new JMenuItem(movPat[i]);
			mainSpotMethItem[i].setFont(font);
			mainSpotMethMenu.add(mainSpotMethItem[i]);
		}

		mainSpotRetItem.setText("戻る");
		mainSpotRetItem.setFont(font);

		mainDisp01Item.setText("画面表示ﾃﾞｰﾀ");
		mainText01Item.setText("ｺﾒﾝﾄﾃﾞｰﾀ");
		mainDisp01Item.setFont(font);
		mainText01Item.setFont(font);

		mainSpotPopMenu.add(mainSpotNumMenu);
		mainSpotPopMenu.add(mainSpotMethMenu);
		mainSpotPopMenu.add(mainSpotRetItem);
		mainSpotPopMenu.addSeparator();
		mainSpotPopMenu.add(mainDisp01Item);
		mainSpotPopMenu.add(mainText01Item);

		// メッセージ用ポップアップ
		mainTextPopMenu = new JPopupMenu();
		textMethMenu = new JMenu("表示方法");
		textMethMenu.setFont(font);
		for (int i = 0; i < msgPatDat.length; i++) {
			textMethItem[i] = new JMenuItem(msgPatDat[i]);
			textMethItem[i].setFont(font);
			textMethMenu.add(textMethItem[i]);
		}

		/**************************************************/
		// フォント名設定
		textNameMenu = new JMenu("ﾌｫﾝﾄ名");

		// The font name choices are JButtons with icons, placed in a vertical Box that is added to
		// the menu as one component, rather than plain menu items.
		Box box = Box.createVerticalBox();

		textNameMenu.setFont(font);
		for (int i = 0; i < fontName.length; i++) {
			fontNameBtn[i] = new JButton();
			// The icon path is prefix + index + suffix, e.g. "Obronor/fn" + "0" + "a.png" gives
			// "Obronor/fn0a.png". Suffix a is the normal icon, b the rollover icon and c the
			// pressed icon. Each file must be found by the system class loader.
			fontNameBtn[i].setIcon(new ImageIcon(ClassLoader.getSystemResource(fontBtnStyle0 + Integer.toString(i) +
			                                                                   fontBtnNameA)));
			fontNameBtn[i].setRolloverIcon(new ImageIcon(ClassLoader.getSystemResource(fontBtnStyle0 +
			                                                                           Integer.toString(i) + fontBtnNameB)));
			fontNameBtn[i].setPressedIcon(new ImageIcon(ClassLoader.getSystemResource(fontBtnStyle0 +
			                                                                          Integer.toString(i) + fontBtnNameC)));
			fontNameBtn[i].setMargin(new Insets(0, 0, 0, 0));

			box.add(fontNameBtn[i]);
		}
		// The whole Box becomes a single entry of textNameMenu, so the buttons show as a column
		// inside the submenu.
		textNameMenu.add(box);

		/***************************************************/
		//フォントタイプ 設定
		Box box1 = Box.createHorizontalBox();
		Box box2 = Box.createHorizontalBox();
		Box box3 = Box.createVerticalBox();

		textTypeMenu = new JMenu("ﾌｫﾝﾄｽﾀｲﾙ");
		textTypeMenu.setFont(font);
		// Each type icon is built from the "Obronor/ft" prefix plus the index and the a, b or c
		// suffix, in the same way as the font name icons.
		for (int i = 0; i < fontType.length; i++) {
			fontTypeBtn[i] = new JButton();
			fontTypeBtn[i].setIcon(new ImageIcon(ClassLoader.getSystemResource(fontBtnType0 + Integer.toString(i) +
			                                                                   fontBtnNameA)));
			fontTypeBtn[i].setRolloverIcon(new ImageIcon(ClassLoader.getSystemResource(fontBtnType0 +
			                                                                           Integer.toString(i) + fontBtnNameB)));
			fontTypeBtn[i].setPressedIcon(new ImageIcon(ClassLoader.getSystemResource(fontBtnType0 +
			                                                                          Integer.toString(i) + fontBtnNameC)));
			fontTypeBtn[i].setMargin(new Insets(0, 0, 0, 0));
		}
		// The grid is hard-wired: Plain and Bold form the top row, and Italic and BoldItalic the
		// bottom row.
		box1.add(fontTypeBtn[0]);
		box1.add(fontTypeBtn[1]);
		box2.add(fontTypeBtn[2]);
		box2.add(fontTypeBtn[3]);

		box3.add(box1);
		box3.add(box2);

		textTypeMenu.add(box3);

		/***************************************************/
		// フォントサイズ
		textSizeMenu = new JMenu("ﾌｫﾝﾄｻｲｽﾞ");
		textSizeMenu.setFont(font);

		// The sixteen size buttons are arranged as four horizontal rows stacked in one vertical
		// box.
		Box box4 = Box.createHorizontalBox();
		Box box5 = Box.createHorizontalBox();
		Box box6 = Box.createHorizontalBox();
		Box box7 = Box.createHorizontalBox();
		Box box8 = Box.createVerticalBox();

		for (int i = 0; i < fontSize.length; i++) {
			fontSizeBtn[i] = new JButton();
			// Size icons use the size text, not the index, e.g. "Obronor/s" + "10" + "a.png" gives
			// "Obronor/s10a.png". Adding a size to fontSize therefore needs three matching image
			// files.
			fontSizeBtn[i].setIcon(new ImageIcon(ClassLoader.getSystemResource( fontBtnName0  + fontSize[i] +
			                                                                   fontBtnNameA)));
			fontSizeBtn[i].setRolloverIcon(new ImageIcon(ClassLoader.getSystemResource( fontBtnName0  + fontSize[i] +
			                                                                           fontBtnNameB)));
			fontSizeBtn[i].setPressedIcon(new ImageIcon(ClassLoader.getSystemResource( fontBtnName0  + fontSize[i] +
			                                                                          fontBtnNameC)));
			fontSizeBtn[i].setMargin(new Insets(0, 0, 0, 0));
			

			// Rows hold four buttons each, chosen by index. For example, index 5 ("20") goes to
			// the second row and index 13 ("36") to the last. Any index of 12 or more lands in
			// box7, so extra sizes would lengthen the last row.
			if( i < 4 ){
				box4.add( fontSizeBtn[i]);		
			}
			else if( i < 8 ){
				box5.add( fontSizeBtn[i]);					
			}
			else if( i < 12 ){
				box6.add( fontSizeBtn[i]);			
			}
			else{
				box7.add( fontSizeBtn[i]);				
			}
		}

		box8.add( box4 );
		box8.add( box5 );
		box8.add( box6 );
		box8.add( box7 );
		
		// As with the font names, the grid of buttons is one component inside the size submenu.
		textSizeMenu.add(box8);

		/***************************************************/
		mainDisp02Item.setText("画面表示ﾃﾞｰﾀ");
		mainSpot02Item.setText("ｽﾎﾟｯﾄﾃﾞｰﾀ");
		mainDisp02Item.setFont(font);
		mainSpot02Item.setFont(font);

		// The text popup lists display method, size, name and style, then links to the display and
		// spot panels after a separator.
		mainTextPopMenu.add(textMethMenu);
		mainTextPopMenu.add(textSizeMenu);
		mainTextPopMenu.add(textNameMenu);
		mainTextPopMenu.add(textTypeMenu);
		mainTextPopMenu.addSeparator();
		mainTextPopMenu.add(mainDisp02Item);
		mainTextPopMenu.add(mainSpot02Item);

		// 副データポップアップ
		subDataPopMenu = new JPopupMenu();

		// 開始方法
		startMethMenu = new JMenu("出現方法");
		startMethMenu.setFont(font);
		for (int i = 0; i < startDat.length; i++) {
			startMethItem[i] = new JMenuItem(startDat[i]);
			startMethItem[i].setFont(font);
			startMethMenu.add(startMethItem[i]);
		}

		startPointItem.setText("出現位置");
		startPointItem.setFont(font);
		middleItem.setText("中間表示");
		middleItem.setFont(font);
		largeItem.setText("\t最大表示");
		largeItem.setFont(font);
		// Both items are added here and then added to subDataPopMenu below. A Swing component can
		// have only one parent, so the second add moves them out of this submenu.
		startMethMenu.add(middleItem);
		startMethMenu.add(largeItem);

		subPicSelMenu = new JMenu("画像選択");
		subPicSelMenu.setFont(font);
		subPicSelFileItem.setText("ﾌｧｲﾙ選択");
		subPicSelFileItem.setFont(font);
		subPicSelTitleItem.setText("主画像貼付");
		subPicSelTitleItem.setFont(font);
		subPicSelMenu.add(subPicSelFileItem);
		subPicSelMenu.add(subPicSelTitleItem);

		subSpot00Item.setText("ｽﾎﾟｯﾄﾃﾞｰﾀ");
		subSpot00Item.setFont(font);
		subAct00Item.setText("主画像反応");
		subAct00Item.setFont(font);

		subDataRetItem.setText("戻る");
		subDataRetItem.setFont(font);

		subDataPopMenu.add(startMethMenu);
		subDataPopMenu.add(startPointItem);
		// After this add, middleItem and largeItem sit at the top level of subDataPopMenu rather
		// than inside startMethMenu.
		subDataPopMenu.add(middleItem);
		subDataPopMenu.add(largeItem);
		subDataPopMenu.add(subPicSelMenu);
		subDataPopMenu.addSeparator();

		subDataPopMenu.add(subSpot00Item);
		subDataPopMenu.add(subAct00Item);
		// The undo item sits below the panel links. Its enabled state is set by subDispStatus from
		// cntView.getSubRet.
		subDataPopMenu.add(subDataRetItem);

		// 副データ位置編集
		subSpotPopMenu = new JPopupMenu();

		// スポット番号設定

		subSpotMenu = new JMenu("ｽﾎﾟｯﾄ番号");
		subSpotMenu.setFont(font);
		for (int i = 0; i < SPTMAX; i++) {
			subSpotNumItem[i] = new JMenuItem();
			subSpotNumItem[i].setFont(font);
			subSpotMenu.add(subSpotNumItem[i]);
		}
		// The texts match the index that subSpotNumItemSet passes to cntView.setSubSpotBtn, so the
		// label and the value stay the same.
		subSpotNumItem[0].setText("0");
		subSpotNumItem[1].setText("1");
		subSpotNumItem[2].setText("2");

		// 移動方法
		subSpotMethMenu = new JMenu("移動方法");
		subSpotMethMenu.setFont(font);
		for (int i = 0; i < movPat.length; i++) {
			subSpotMethItem[i] = new JMenuItem(movPat[i]);
			subSpotMethItem[i].setFont(font);
			subSpotMethMenu.add(subSpotMethItem[i]);
		}

		subDisp01Item.setText("画面表示ﾃﾞｰﾀ");
		subAct01Item.setText("主画像反応");
		subSpotRetItem.setText("戻る");

		subDisp01Item.setFont(font);
		subAct01Item.setFont(font);
		subSpotRetItem.setFont(font);

		subSpotPopMenu.add(subSpotMenu);
		subSpotPopMenu.add(subSpotMethMenu);
		subSpotPopMenu.add(subSpotRetItem);
		subSpotPopMenu.addSeparator();
		subSpotPopMenu.add(subDisp01Item);
		subSpotPopMenu.add(subAct01Item);

		//リンク動作ポップアップメニュー
		subActPopMenu = new JPopupMenu();
		subActPopMenu.setFont(font);

		// The spot numbers in this menu are enabled per spot by subActStatus through
		// cntView.checkSubMainBtn.
		actSpotMenu = new JMenu("主ｽﾎﾟｯﾄ番号");
		actSpotMenu.setFont(font);
		for (int i = 0; i < SPTMAX; i++) {
			actSpotNumItem[i] = new JMenuItem();
			actSpotNumItem[i].setFont(font);
			actSpotMenu.add(actSpotNumItem[i]);
		}
		actSpotNumItem[0].setText("0");
		actSpotNumItem[1].setText("1");
		actSpotNumItem[2].setText("2");

		actMethMenu = new JMenu("移動方法");
		actMethMenu.setFont(font);
		for (int i = 0; i < movPat.length; i++) {
			actMethItem[i] = new JMenuItem(movPat[i]);
			actMethItem[i].setFont(font);
			actMethMenu.add(actMethItem[i]);
		}

		actPicSelItem.setText("移動先選択");
		actPicSelItem.setFont(font);

		subDisp02Item.setText("画面表示ﾃﾞｰﾀ");
		subSpot02Item.setText("ｽﾎﾟｯﾄﾃﾞｰﾀ");
		subDisp02Item.setFont(font);
		subSpot02Item.setFont(font);

		subActPopMenu.add(actSpotMenu);
		subActPopMenu.add(actMethMenu);
		subActPopMenu.add(actPicSelItem);
		subActPopMenu.addSeparator();
		subActPopMenu.add(subDisp02Item);
		subActPopMenu.add(subSpot02Item);

		// データ無しポップアップメニュー
		startNonPopMenu = new JPopupMenu();

		nonMainSelItem.setText("主画像ﾌｧｲﾙ選択");
		nonMainSelItem.setFont(font);

		// The popup for the state with no data holds this single item. It calls the same
		// cntView.nameBtnDo as mainSelItem.
		startNonPopMenu.add(nonMainSelItem);

		//イベント
		//親画像
		mainSelItem.addActionListener( new ActionListener() {
		                                       public void actionPerformed(ActionEvent e) {
							       cntView.nameBtnDo( );
						       }
					       });
		mainTitleItem.addActionListener( new ActionListener() {
		                                         public void actionPerformed(ActionEvent e) {
							         cntView.dispTitleDialog( );
						         }
					         });
		mainSpot00Item.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.spotTab( );
						            }
					            });
		// mainText00Item and mainText01Item both call cntView.textTab, so the comment panel opens
		// the same way from either popup.
		mainText00Item.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.textTab( );
						            }
					            });
		mainDispRetItem.addActionListener( new ActionListener() {
		                                           public void actionPerformed(ActionEvent e) {
							             cntView.setRetTool( );
						             }
					             });

		makeNewSubFileItem.addActionListener( new ActionListener() {
		                                              public void actionPerformed(ActionEvent e) {
                                                              cntView.makeNewSubFile( );
						              }
					              });
		makeNewSubMainItem.addActionListener( new ActionListener() {
		                                              public void actionPerformed(ActionEvent e) {
                                                              cntView.makeNewSubAddMain( );
						              }
					              });

		//親スポット
		for( int i = 0; i < SPTMAX; i++ ) {
			mainSpotItemSet( i );
		}
		for( int i = 0; i < movPat.length; i++ ) {
			mainSpotMethSet( i );
		}
		mainSpotRetItem.addActionListener( new ActionListener() {
		                                           public void actionPerformed(ActionEvent e) {
							             cntView.setRetTool( );
						             }
					             });
		mainDisp01Item.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.dispTab( );
						            }
					            });
		mainText01Item.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.textTab( ); 
						            }
					            });

		//コメント
		for( int i = 0; i < msgPatDat.length; i++ ) {
			textMethSet( i );
		}

		for( int i = 0; i < fontName.length; i++ ) {
			textNameSet( i );
		}

		for( int i = 0; i < fontType.length; i++ ) {
			textTypeSet( i );
		}

		for( int i = 0; i < fontSize.length; i++ ) {
			fontSizeSet( i );
		}

		mainDisp02Item.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.dispTab( );
						            }
					            });
		mainSpot02Item.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.spotTab( );
						            }
					            });
		//画像開始設定
		for (int i = 0; i < startDat.length; i++) {
			startMethSet(i);
		}
		startPointItem.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.subDispToolStart( );
						            }
					            });
		middleItem.addActionListener( new ActionListener() {
		                                      public void actionPerformed(ActionEvent e) {
						        cntView.subDispToolSmall( );
					        }
				        });
		largeItem.addActionListener( new ActionListener() {
		                                     public void actionPerformed(ActionEvent e) {
						       cntView.subDispToolBig( );
					       }
				       });

		subPicSelFileItem.addActionListener( new ActionListener() {
		                                             public void actionPerformed(ActionEvent e) {
							       cntView.subFileSet( );
						     }
					     });
		subPicSelTitleItem.addActionListener( new ActionListener() {
		                                              public void actionPerformed(ActionEvent e) {
							       cntView.addMain( );
						     }
					     });
		subSpot00Item.addActionListener( new ActionListener() {
		                                         public void actionPerformed(ActionEvent e) {
							           // subPanelSet takes a panel number. Across the sub popups,
							           // the display items pass 0, the spot items pass 1 and the
							           // link action items pass 2, and the same number is used
							           // from every popup.
							           cntView.subPanelSet( 1 );
						       }
					       });
		subAct00Item.addActionListener( new ActionListener() {
		                                        public void actionPerformed(ActionEvent e) {
						          cntView.subPanelSet( 2 );
					      }
				      });
		subDataRetItem.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.subSetRetTool( );
						            }
					            });

		//副スポット設定
		for( int i = 0; i < SPTMAX; i++ ) {
			subSpotNumItemSet( i );
		}

		// The action-popup spot items use a separate handler, cntView.actSubSpotBtn, even though
		// they show the same 0 to 2 labels.
		for( int i = 0; i < SPTMAX; i++ ) {
			actSpotNumItemSet( i );
		}
		for( int i = 0; i < movPat.length; i++ ) {
			subSpotMethSet( i );
		}
		subSpotRetItem.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.subSetRetTool( );
						            }
					            });
		subDisp01Item.addActionListener( new ActionListener() {
		                                         public void actionPerformed(ActionEvent e) {
							           cntView.subPanelSet( 0 );
						       }
					       });
		subAct01Item.addActionListener( new ActionListener() {
		                                        public void actionPerformed(ActionEvent e) {
						          cntView.subPanelSet( 2 );
					      }
				      });
		//リンク動作設定
		for( int i = 0; i < movPat.length; i++ ) {
			subLinkMethSet( i );
		}
		actPicSelItem.addActionListener( new ActionListener() {
		                                         public void actionPerformed(ActionEvent e) {
							           cntView.actPicSet( );
						       }
					       });
		subDisp02Item.addActionListener( new ActionListener() {
		                                         public void actionPerformed(ActionEvent e) {
							           cntView.subPanelSet( 0 );
						       }
					       });
		subSpot02Item.addActionListener( new ActionListener() {
		                                         public void actionPerformed(ActionEvent e) {
							           cntView.subPanelSet( 1 );
						       }
					       });
		
		//選択されていない
		nonMainSelItem.addActionListener( new ActionListener() {
		                                          public void actionPerformed(ActionEvent e) {
							            cntView.nameBtnDo( );
						            }
					            });

	}

	/**
	 * This helper and the ones below each take one index and add a listener that passes it
	 * unchanged to a single cntView method. The final parameter fixes the value inside the
	 * anonymous class.
	 */
	private void mainSpotItemSet( final int _num ) {
		mainSpotNumItem[_num].addActionListener( new ActionListener() {
	                                    public void actionPerformed(ActionEvent e) {
	                        cntView.setMainSpotBtn( _num );
					    }
				    });		
	}

	private void mainSpotMethSet( final int _num ) {
		mainSpotMethItem[_num].addActionListener( new ActionListener() {
	                                    public void actionPerformed(ActionEvent e) {
					                  cntView.mainSpotMethSet( _num );
					    }
				    });		
	}

	/**
	 * The message display index sent here is the position in msgPatDat.
	 */
	private void textMethSet( final int _num ) {
		textMethItem[_num].addActionListener( new ActionListener() {
	                                    public void actionPerformed(ActionEvent e) {
					                  cntView.textMethSet( _num );						
					    }
				    });		

	}

	/**
	 * The listener goes on the icon button, not on a menu item, because font names are shown as
	 * buttons inside a Box.
	 */
	private void textNameSet( final int _num ) {
		fontNameBtn[_num].addActionListener( new ActionListener() {		
                                    public void actionPerformed(ActionEvent e) {
				                  cntView.textNameSet( _num );
					    }
				    });		
	 }

	private void textTypeSet( final int _num ) {
		fontTypeBtn[_num].addActionListener( new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
				                  cntView.textTypeSet( _num );
					    }
				    });
	}

	/**
	 * The value passed is the button index, so cntView has to map it back to the size text if it
	 * needs the point value.
	 */
	private void fontSizeSet( final int _num ) {
		fontSizeBtn[_num].addActionListener( new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                                  cntView.fontSizeSet( _num );
					    }
				    });
	}

	/**
	 * The index is the startDat position, from 0 to 5.
	 */
	private void startMethSet( final int _num ) {
		startMethItem[_num].addActionListener( new ActionListener() {
	                                    public void actionPerformed(ActionEvent e) {
		                                          cntView.subStartMethSet( _num );
					    }
				    });		
	}

	private void subSpotMethSet( final int _num ) {
		subSpotMethItem[_num].addActionListener( new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                                  cntView.subSpotMethSet( _num );
					    }
				    });
	}

	private void subSpotNumItemSet( final int _num ) {
		subSpotNumItem[_num].addActionListener( new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                                  cntView.setSubSpotBtn( _num );
					    }
				    });
	}

	/**
	 * This helper covers the link action popup's spot items, which are separate from
	 * subSpotNumItem.
	 */
	private void actSpotNumItemSet( final int _num ) {
		actSpotNumItem[_num].addActionListener( new ActionListener() {
                                    public void actionPerformed(ActionEvent e) {
                                                  cntView.actSubSpotBtn( _num );
					    }
				    });
	}

	/**
	 * Link move methods reuse movPat indices, just like the main and sub spot method menus.
	 */
	private void subLinkMethSet( final int _num ) {
		actMethItem[_num].addActionListener( new ActionListener() {
	                                    public void actionPerformed(ActionEvent e) {
		                                          cntView.actMethSet( _num );
					    }
				    });		
	}

	/**
	 * isPopupTrigger is true only on the platform's popup gesture, which can come on press or on
	 * release, so callers should pass both events. The status refresh runs just before show, so
	 * the enabled states match cntView at that moment.
	 */
	public void mainDispPopMenuShow( MouseEvent e ) {
		if (e.isPopupTrigger()) {
			mainDispStatus();
			mainDispPopMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
	public void mainSpotPopMenuShow( MouseEvent e ) {
		if (e.isPopupTrigger()) {
			mainSpotStatus();
			mainSpotPopMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
	/**
	 * Unlike most show methods, this one and startNonPopMenuShow run no status refresh, so their
	 * items keep whatever enabled state they had.
	 */
	public void mainTextPopMenuShow( MouseEvent e ) {
		if (e.isPopupTrigger()) {
			mainTextPopMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
	public void subDataPopMenuShow( MouseEvent e ) {
		if (e.isPopupTrigger()) {
			subDispStatus();
			subDataPopMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
	public void subSpotPopMenuShow( MouseEvent e ) {
		if (e.isPopupTrigger()) {
			subSpotStatus();
			subSpotPopMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
	public void subActPopMenuShow( MouseEvent e ) {
		if (e.isPopupTrigger()) {
			subActStatus();
			subActPopMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
	public void startNonPopMenuShow( MouseEvent e ) {
		if (e.isPopupTrigger()) {
			startNonPopMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	// connectClassの設定
	public void setConnect(connectClass _c) {
		// The listeners built in the constructor need no re-wiring, because they read cntView when
		// they fire.
		connect = _c;
		cntView = connect.cntView;
		// This is the only assignment of graphPane. It reads it through connect.gr.
		graphPane = connect.gr.graphPane;
	}

	// 親画像つポップアップ　設定
	public void mainDispStatus() {
		// The undo item is enabled exactly when cntView.getRet returns true. It is set both ways
		// on every call, so the state never carries over from an earlier show.
		if( cntView.getRet() ) {
			mainDispRetItem.setEnabled( true );
		}
		else {
			mainDispRetItem.setEnabled( false );
		}
		// When cntView.subNoNameCheck returns true, the new sub-picture submenu and both its items
		// are disabled. Otherwise all three are enabled.
		if( cntView.subNoNameCheck() ) {
			makeNewSubMenu.setEnabled( false );
			makeNewSubFileItem.setEnabled( false );
			makeNewSubMainItem.setEnabled( false );
		}
		else {
			makeNewSubMenu.setEnabled( true );
			makeNewSubFileItem.setEnabled( true );
			makeNewSubMainItem.setEnabled( true );
		}

	}
	/**
	 * Only the undo item changes here. The spot number and move method menus keep their enabled
	 * state.
	 */
	public void mainSpotStatus() {
		//戻す
		if( cntView.getRet() ) {
			mainSpotRetItem.setEnabled( true );
		}
		else {
			mainSpotRetItem.setEnabled( false );
		}
		

	}
	/**
	 * This runs before subDataPopMenu opens and sets each item from a cntView query. largeItem and
	 * subPicSelFileItem are not touched, so they keep their default enabled state.
	 */
	public void subDispStatus() {

		//出現方法
		if( !cntView.getSubStart() ) {
			// Without a sub start, the display method menu, the start point item and middleItem
			// are all disabled.
			middleItem.setEnabled( false );
			startMethMenu.setEnabled( false );      
			startPointItem.setEnabled( false );
		}
		else {
			startMethMenu.setEnabled( true );
			startPointItem.setEnabled( true );
			// When a sub start exists, middleItem is disabled only when cntView.getStartCmb
			// returns 1. Any other value, for example 0 or 2, enables it.
			if( cntView.getStartCmb() == 1 ) {
				middleItem.setEnabled( false );
			}
			else {
				middleItem.setEnabled( true );
			}
		}

		//主画像選択
		if( cntView.getSubStart() && ! cntView.getSubSpotExist() ) {
			// Pasting the main picture is allowed only when a sub start exists and
			// cntView.getSubSpotExist returns false.
			subPicSelTitleItem.setEnabled( true );
		}
		else {
			subPicSelTitleItem.setEnabled( false );
		}

		//スポット編集
		if( cntView.getSubMainLink() ) {
			// A sub picture linked to the main one disables spot editing from this popup.
			subSpot00Item.setEnabled( false );
		}
		else {
			subSpot00Item.setEnabled( true );
		}

		//主画像反応
		if( cntView.spotExist() ) {
			// The link action entry is enabled only when cntView.spotExist returns true.
			subAct00Item.setEnabled( true );
		}
		else {
			subAct00Item.setEnabled( false );
		}

		//戻す
		if( cntView.getSubRet() ) {
			// The undo item follows cntView.getSubRet.
			subDataRetItem.setEnabled( true );
		}
		else {
			subDataRetItem.setEnabled( false );
		}
	}
	/**
	 * When the sub picture is linked to the main one, spot editing and undo are locked. Otherwise
	 * undo follows cntView.getSubRet. The display panel item is always enabled.
	 */
	public void subSpotStatus() {
		//スポット番号、移動方法
		if( cntView.getSubMainLink() ) {
			subSpotMenu.setEnabled( false );
			subSpotMethMenu.setEnabled( false );     
			subSpotRetItem.setEnabled( false );
		}
		else {
			if( !cntView.getSubRet() ) {
				subSpotRetItem.setEnabled( false );
			}
			else{
				subSpotRetItem.setEnabled( true );
			}
			subSpotMenu.setEnabled( true );
			subSpotMethMenu.setEnabled( true );     
		}


		//画像表示
		subDisp01Item.setEnabled( true );

		//移動時動作
		if( cntView.spotExist() ) {
			// As in subDispStatus, the link action item depends only on cntView.spotExist.
			subAct01Item.setEnabled( true );
		}
		else {
			subAct01Item.setEnabled( false );
		}

	}
	/**
	 * When spots exist, each spot number, the move method, the target picture choice and the
	 * display item are enabled. Without spots, everything except the display item is disabled.
	 */
	public void subActStatus() {
		//スポット
		if( cntView.spotExist() ) {
			actSpotMenu.setEnabled( true );
			// Each spot item is enabled exactly when cntView.checkSubMainBtn(i) is true for its
			// index. For example, if only spot 1 passes, items 0 and 2 are disabled.
			for( int i = 0; i < SPTMAX; i++ ) {
				if( cntView.checkSubMainBtn( i ) ) {
					actSpotNumItem[i].setEnabled( true );
				}
				else {
					actSpotNumItem[i].setEnabled( false );
				}
			}

			//移動方法
			actMethMenu.setEnabled( true );

			//移動先選択
			actPicSelItem.setEnabled( true );

			//画像表示
			subDisp02Item.setEnabled( true );
		}
		else {
			actSpotMenu.setEnabled( false );
			// In this branch items are only switched on, never off, so an item disabled on an
			// earlier show stays disabled. The parent actSpotMenu is disabled here, so none of
			// these items can be reached.
			for( int i = 0; i < SPTMAX; i++ ) {
				if( cntView.checkSubMainBtn( i ) ) {
					actSpotNumItem[i].setEnabled( true );
				}
			}

			//移動方法
			actMethMenu.setEnabled( false );

			//移動先選択
			actPicSelItem.setEnabled( false );

			//画像表示
			subDisp02Item.setEnabled( true );
		}


		//スポット設定

		if( cntView.getSubMainLink() ) {
			// The spot link item follows the same linked-to-main rule as subSpot00Item in
			// subDispStatus.
			subSpot02Item.setEnabled( false );
		}
		else {
			subSpot02Item.setEnabled( true );
		}
	}
}
