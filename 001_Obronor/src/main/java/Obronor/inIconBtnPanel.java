/*
 * Builds a display-only Swing preview of every customizable button in the program, grouped into
 * five tabs, and lets the user pick a button so its custBtnData goes to inIconPanel for editing.
 * btnPanelInit must run first: it creates custBtn, btnDat and spotChkDat, fills them through
 * setAllInit, startInit and setAllBtnIcon in that order, lays the buttons out, and adds one
 * listener per button. A click calls inIconPanel.setIconDat with that button's data. After an icon
 * is chosen, setBtnIcon writes it into makeCustIcon and onto every button whose pattern and
 * iconNum match. Spot buttons swap the data shown on the two check-spot buttons through
 * setSpotBtn.
 */
package Obronor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

//アイコン選択パネル
class inIconBtnPanel extends JPanel{
	/**
	 * Helper objects created with the panel; makeIcon stays null until btnPanelInit builds it, so
	 * no method that uses it may run earlier.
	 */
	stopCheck myCheck=new stopCheck();
	custConst CONST =new custConst();
	makeCustIcon makeIcon;
	makeGrid grid=new makeGrid();
	/**
	 * Set in btnPanelInit and used by every button listener and by setBtnIcon; a click before
	 * btnPanelInit has run is impossible because the buttons do not exist yet.
	 */
	inIconPanel iconPane;

	/**
	 * Number of small coordinate fields in tiList; the layout uses indices 0 to 31, so lowering
	 * this value would make those accesses throw.
	 */
	final int PXYCOUNT=32;
	final int PATCOUNT=3;
	/**
	 * Number of wide file fields in fiList; indices 0 to 7 are placed in the layout.
	 */
	final int FILECOUNT=8;

	private JTabbedPane iconTabPane=new JTabbedPane();
	private JPanel mainPane=new JPanel();
	private JPanel subPane=new JPanel();
	private JPanel menuPane=new JPanel();
	private JPanel toolPane=new JPanel();
	private JPanel animePane=new JPanel();

	private JTabbedPane mainTabPane=new JTabbedPane();
	private JPanel dispPane=new JPanel();
	private JPanel spotPane=new JPanel();
	private JPanel textPane=new JPanel();
	public JTabbedPane subTabPane=new JTabbedPane();
	public JPanel SdispPane=new JPanel();
	public JPanel SspotPane=new JPanel();
	public JPanel linkPane=new JPanel();


	/**
	 * Equals CONST.sgn.length and sizes custBtn and btnDat; every index constant below must be
	 * smaller than this, so with AUTO_SUB = 101 CONST.sgn needs at least 102 entries.
	 */
	private int btnCount; //ボタンの数

	/**
	 * Parallel arrays indexed by the constants below: custBtn[i] is the preview button and
	 * btnDat[i] holds its icon names, path, tooltip and base title.
	 */
	private JButton[] custBtn;
	public custBtnData[] btnDat;
	/**
	 * Three shared data objects for check spots 0 to 2; entries of btnDat for SPOT_CHK and
	 * SPOT_SUB_CHK point at one of these rather than owning their own data.
	 */
	public custBtnData[] spotChkDat; //チェックスポット登録

	//パネル共用ボタン
	final int TIP_S=0;
	final int TIP_M=1;
	final int TIP_L=2;

	final int TIP_0=3;
	final int TIP_1=4;
	final int TIP_2=5;

	final int TIP_T=6;
	final int TIP_R=7;

	final int TIP_SUB=8;

	//画像表示ボタン,変更ボタン
	final int MAIN_FILE=9;
	final int DISP_RET=10;

	//画像表示ジャンル
	final int DISP_AREA=11;

	//座標入力
	final int DISP_PX=12;
	final int DISP_PY=13;

	final int DISP_WIDTH=14;
	final int DISP_HEIGHT=15;

	//画像表示開始線
	final int DISP_START=16;
	final int DISP_START_X=17;
	//画像表示ﾊﾟﾀｰﾝ
	final int DISP_CURVE=18;

	//効果音リスト、ファイル
	final int SOUND=19;
	final int SOUND_FILE=20;

	//アニメリスト、ファイル
	final int ANIME=21;
	final int ANIME_FILE=22;

	//チェックスポット設定ボタン
	final int SPOT0=23;
	final int SPOT1=24;
	final int SPOT2=25;

	final int SPOT_RET=26;
	final int SPOT_CHK=27;

	//チェックスポット座標入力
	final int SPOT_PX=28;
	final int SPOT_PY=29;

	final int SPOT_WIDTH=30;
	final int SPOT_HEIGHT=31;

	//チェックスポット取得コマンド
	final int SPOT_METH=32;

	final int SPOT_TO=33; //出力先
	final int SPOT_TIP=34; //ツールチップ

	//テキストエリア
	final int TEXT=35;

	//テキスト新規、削除ボタン
	final int NEW_TEXT=36;
	final int DEL_TEXT=37;

	//テキスト座標
	final int TEXT_PX=38;
	final int TEXT_PY=39;

	//テキスト変更コマンド
	final int TEXT_METH=40;

	//テキストフォント設定
	final int FONT=41; //ファミリ
	final int F_TYPE=42;//種類
	final int F_SIZE=43;//大きさ


	//副画像表示
	final int SUB_FILE=44;
	final int SUB_RET=45;
	final int SUB_TIP=46;

	final int SUB_METH=47;

	final int SUB_START=48;
	final int SUB_START_X=49;
	final int SUB_START_Y=50;

	final int SUB_START_WIDTH=51;
	final int SUB_START_HEIGHT=52;

	//副画像表示ジャンル
	final int MIDDLE=53;
	final int MID_PX=54;
	final int MID_PY=55;
	final int MID_WIDTH=56;
	final int MID_HEIGHT=57;

	final int LARGE=58;
	final int LARGE_PX=59;
	final int LARGE_PY=60;
	final int LARGE_WIDTH=61;
	final int LARGE_HEIGHT=62;
	final int LARGE_STR=63;
	final int LARGE_STR_PX=64;

	//副画像表示パターン
	final int SUB_CURVE=65;
	final int SUB_SOUND=66;
	final int SUB_SOUND_FILE=67;
	final int SUB_ANIME=68;
	final int SUB_ANIME_FILE=69;

	//副画像チェックスポット,スポット設定ボタン
	final int SUB_SPOT0=70;
	final int SUB_SPOT1=71;
	final int SUB_SPOT2=72;

	final int SUB_SPOT_RET=73;
	final int SPOT_SUB_CHK=74;

	final int SUB_SPOT_PX=75;
	final int SUB_SPOT_PY=76;

	final int SUB_SPOT_WIDTH=77;
	final int SUB_SPOT_HEIGHT=78;

	final int SUB_SPOT_METH=79;

	final int SUB_SPOT_TO=80;//出力先
	final int SUB_SPOT_TIP=81;

	//主画像スポット反応
	final int M_SPOT0=82;
	final int M_SPOT1=83;
	final int M_SPOT2=84;
	final int M_METH=85;

	final int M_PX=86;
	final int M_PY=87;

	final int M_TO=88;//出力先

	//メニュータブ
	final int MENU_NEW=89;//新規
	final int MENU_OPEN=90;
	final int MENU_OPENADD=91;
	final int MENU_SAVE=92;
	final int MENU_SAVEAS=93;
	final int MENU_BASE=94;
	final int MENU_EXIT=95;

	//アニメタブ
	final int ANI_GOMI=96; //アニメのごみ箱
	final int ANI_NEW=97;
	final int ANI_OPEN=98;
	final int ANI_EXIT=99;

	final int AUTO_MAIN=100;
	final int AUTO_SUB=101;

	final int SPCH=5;

	int spotSel=0;
	int subSpotSel=1;

	private readIconText readIcon=new readIconText();
	private writeIconText writeIcon=new writeIconText();

	/**
	 * The same iName instance is handed to makeCustIcon, readStart and writeStart, so all three
	 * work from one shared object.
	 */
	private iconName iName=new iconName();


	/**
	 * All construction is deferred to btnPanelInit, which needs the inIconPanel reference.
	 */
	public inIconBtnPanel(){
	}

	/**
	 * Builds the whole panel in one pass: it allocates the arrays, makes display-only combos and
	 * fields, creates and fills the buttons, places them into Box rows and GridBag panels, adds
	 * the tabs, and finally adds the listeners.
	 */
	public void btnPanelInit(inIconPanel iconPane){

		this.iconPane=iconPane;

		// custBtn and btnDat are sized from CONST.sgn, so adding a button means adding an entry
		// there and a matching index constant here.
		btnCount=CONST.sgn.length;//ボタンの個数
		custBtn=new JButton[btnCount];//カスタムボタン
		btnDat=new custBtnData[btnCount];//ボタンのデータ
		// Always three entries, matching the three spot buttons per group (SPOT0 to SPOT2,
		// SUB_SPOT0 to SUB_SPOT2, M_SPOT0 to M_SPOT2).
		spotChkDat=new custBtnData[3];

		// Must be created before setAllInit and startInit, which both call into makeIcon.
		makeIcon=new makeCustIcon(iName);

		//コンボボックスの選択肢

		String[] load={"No.0","No.1"};
		//ジャンル表示種類選択
		String[] disp={"普通描画","360度"};
		//ﾊﾟﾀｰﾝ繰り返し選択
		String[] reStr={"なし","繰返し"};
		//チェックスポット取得
		String[] spot={"前進","ﾌｪｰﾄﾞ"};
		//表示選択
		String[] disp2={"通常表示","なし"};
		//フォントﾌｧﾐﾘ
		String[] fFamily={"Monospaced","Serif"};
		//フォントA
		String[] fontA={"BoldItalic","Plain"};
		//フォントB
		String[] fontB={"12","10"};
		//内部自動・手動コンボ
		String[] auto={"内部自動","内部手動"};
		//枠線コンボ
		String[] show={"枠線なし","枠線あり"};
		//メイン・サブ
		String[] main={"主画像","副画像-0"};

		//****************コンボボックス*******************

		JComboBox loadBox=new JComboBox(load);
		// Every combo here only previews how the real screen looks; setCmb disables it so the user
		// cannot change it and fixes its size.
		setCmb(loadBox);

		JComboBox dispBoxM=new JComboBox(disp);

		setCmb(dispBoxM);

		JComboBox dispBoxL=new JComboBox(disp);

		setCmb(dispBoxL);

		// Four separate instances are needed because one Swing component can sit in only one
		// container; two go on the main display tab and two on the sub display tab.
		JComboBox repeatBox[]=new JComboBox[4]; //繰り返し

		for(int i=0;i<4;i++){
			repeatBox[i]=new JComboBox(reStr);

			setCmb(repeatBox[i]);
		}

		JComboBox spotBox[]=new JComboBox[3]; //チェックスポット取得

		for(int i=0;i<3;i++){
			spotBox[i]=new JComboBox(spot);

			setCmb(spotBox[i]);
		}

		JComboBox dispBox=new JComboBox(disp2);//テキスト表示

		setCmb(dispBox);

		JComboBox fontABox=new JComboBox(fFamily);
		setCmb(fontABox);

		JComboBox fontBBox=new JComboBox(fontA);
		setCmb(fontBBox);

		JComboBox fontCBox=new JComboBox(fontB);
		setCmb(fontCBox);

		JComboBox autoBoxS=new JComboBox(auto);
		JComboBox autoBox=new JComboBox(auto);
		setCmb(autoBoxS);
		setCmb(autoBox);

		JComboBox borderBox=new JComboBox (show);
		setCmb(borderBox);

		//メインパネル・サブパネル　取得フラグ
		JComboBox mainBox=new JComboBox (main);
		setCmb(mainBox);

		// File-name fields, disabled so they only show layout; fiList[0] to fiList[3] go on the
		// main tabs and fiList[4] to fiList[7] on the sub tabs.
		JTextField[] fiList=new JTextField[FILECOUNT];//テキストフィールド

		for(int i=0;i<FILECOUNT;i++){
			fiList[i]=new JTextField(15);
			//テキストフィールドを変更不可にする
			fiList[i].setEnabled(false);

			// Capping the maximum size at the preferred size stops the horizontal Box rows from
			// stretching the field to fill spare width.
			fiList[i].setMaximumSize( fiList[i].getPreferredSize() );
		}

		// Coordinate fields three columns wide; each block of four (x, y, width, height) sits next
		// to the buttons of the same name.
		JTextField[] tiList=new JTextField[PXYCOUNT];//テキストフィールド

		for(int i=0;i<PXYCOUNT;i++){
			tiList[i]=new JTextField(3);
			//テキストフィールドを変更不可にする
			tiList[i].setEnabled(false);

			// All fields are built identically, so using entry 0's preferred size gives the same
			// cap as using each field's own.
			tiList[i].setMaximumSize( tiList[0].getPreferredSize() );
		}

		JTextArea teArea=new JTextArea(5,20);
		// A disabled area keeps the preview from accepting typed text.
		teArea.setEnabled(false);

		//ツールチップ
		JTextField tipField=new JTextField(13);
		tipField.setEnabled(false);

		tipField.setMaximumSize( tipField.getPreferredSize() );

		//レイアウト用の余白ラベル

		JLabel fLabel=new JLabel("     ");

		JLabel fLabel2=new JLabel("     ");

		JLabel fLabel3=new JLabel("     ");

		//*********************************************

		for(int i=0;i<btnCount;i++){//ボタン生成
			// The buttons must exist before the three calls below, and those calls must run in
			// this order: setAllInit prepares the images, startInit fills btnDat, and
			// setAllBtnIcon reads btnDat, so moving it earlier would dereference null entries.
			custBtn[i]=new JButton();
		}

		//画像読み込み(ボタン設定用のアイコン)
		setAllInit();

		//ボタンデータの初期設定
		startInit();

		//アイコン設定
		setAllBtnIcon();

		// Placeholder image loaded from a path relative to the working directory; ImageIcon does
		// not throw when the file is absent, it just has no image.
		ImageIcon iimg=new ImageIcon("Obronor/dumyIcon.png");

		JLabel[] label=new JLabel[4];

		// One placeholder label per panel that shows one (spot tab, sub display tab, sub spot tab,
		// link tab), since a label cannot be shared between containers.
		for(int i=0;i<4;i++){
			label[i]=new JLabel(iimg);
		}

		//****************************************************************

		//画像ボタン配置

		//mainPaneの形を整える
		Border border1=BorderFactory.createLoweredBevelBorder();
		mainPane.setBorder(border1);

		mainTabPane.setTabPlacement(JTabbedPane.TOP);

		Border border2=BorderFactory.createLoweredBevelBorder();
		dispPane.setBorder(border2);

		// dispPane stacks its rows with GridBag constraints: no fill, north-west anchor and zero
		// weights, so rows keep their preferred size and align to the top left.
		GridBagLayout gb=new GridBagLayout();
		dispPane.setLayout(gb);

		GridBagConstraints gbc=new GridBagConstraints();
		gbc.fill=GridBagConstraints.NONE;
		gbc.anchor=GridBagConstraints.NORTHWEST;
		//empty cellを拡張しない
		gbc.weightx=0.0;
		gbc.weighty=0.0;
		// Five pixels on the left and right of every cell on the display tab.
		gbc.insets=new Insets(0,5,0,5);//間隔を設定

		//パネル2
		Border border3=BorderFactory.createLoweredBevelBorder();
		spotPane.setBorder(border3);

		GridBagLayout gb2=new GridBagLayout();
		spotPane.setLayout(gb2);

		// Only the insets are set here; the grid helper fills the remaining placement values of
		// gbc2 before each add below.
		GridBagConstraints gbc2=new GridBagConstraints();
		gbc2.insets=new Insets(0,5,0,5);//間隔を設定

		//パネル3
		Border border4=BorderFactory.createLoweredBevelBorder();
		textPane.setBorder(border4);

		GridBagLayout gb3=new GridBagLayout();
		textPane.setLayout(gb3);

		// Same no-fill, top-left setup as gbc, but without insets, so the text tab rows sit flush.
		GridBagConstraints gbc3=new GridBagConstraints();
		gbc3.fill=GridBagConstraints.NONE;
		gbc3.anchor=GridBagConstraints.NORTHWEST;
		//empty cellを拡張しない
		gbc3.weightx=0.0;
		gbc3.weighty=0.0;

		//********画像表示パターン*********

		Box box2_4_1=Box.createHorizontalBox();
		Box box2_2=Box.createHorizontalBox();
		Box box3=Box.createHorizontalBox();
		Box box4=Box.createHorizontalBox();
		Box box6=Box.createHorizontalBox();
		Box box6_5=Box.createHorizontalBox();
		Box box6_6=Box.createHorizontalBox();
		Box box7=Box.createHorizontalBox();
		Box box7_0=Box.createHorizontalBox();
		Box box7_1=Box.createHorizontalBox();
		Box box7_2=Box.createHorizontalBox();
		Box box2_4_0=Box.createHorizontalBox();
		Box box2_4_0_0=Box.createHorizontalBox();
		Box box2_4_2=Box.createHorizontalBox();
		Box box5=Box.createHorizontalBox();

		// Each Box is one horizontal row: a strut for left padding, then label-like buttons
		// followed by the field or combo they describe.
		box2_4_1.add(Box.createHorizontalStrut(5));
		box2_4_1.add(custBtn[MAIN_FILE]);
		// The main file name sits between the file button and the return button.
		box2_4_1.add(fiList[0]);
		box2_4_1.add(custBtn[DISP_RET]);
		//****************************************
		box3.add(Box.createHorizontalStrut(5));
		box3.add(custBtn[DISP_AREA]);
		box3.add(Box.createHorizontalStrut(10));
		box3.add(custBtn[DISP_PX]);
		// tiList[0] to tiList[3] pair with the x, y, width and height buttons of the display area.
		box3.add(tiList[0]);
		box3.add(custBtn[DISP_PY]);
		box3.add(tiList[1]);
		box3.add(custBtn[DISP_WIDTH]);
		box3.add(tiList[2]);
		box3.add(custBtn[DISP_HEIGHT]);
		box3.add(tiList[3]);

		box4.add(Box.createHorizontalStrut(5));
		box4.add(custBtn[DISP_START]);
		box4.add(Box.createHorizontalStrut(10));
		box4.add(custBtn[DISP_START_X]);
		box4.add(tiList[4]);
		//****************************************
		box4.add(Box.createHorizontalStrut(20));
		box4.add(dispBoxM);
		box4.add(Box.createHorizontalStrut(20));
		box4.add(custBtn[DISP_CURVE]);
		box4.add(tiList[5]);

		box6.add(Box.createHorizontalStrut(5));
		box6.add(custBtn[SOUND]);
		box6.add(repeatBox[0]);
		box6.add(Box.createHorizontalStrut(10));
		box6.add(custBtn[SOUND_FILE]);
		box6.add(fiList[1]);
		//****************************************

		box6_5.add(Box.createHorizontalStrut(5));
		box6_5.add(custBtn[ANIME]);
		box6_5.add(repeatBox[1]);
		box6_5.add(Box.createHorizontalStrut(10));
		box6_5.add(custBtn[ANIME_FILE]);

		box6_6.add(Box.createHorizontalStrut(5));
		box6_6.add(custBtn[SPOT0]);
		box6_6.add(custBtn[SPOT1]);
		box6_6.add(custBtn[SPOT2]);
		box6_6.add(Box.createHorizontalStrut(5));
		box6_6.add(custBtn[SPOT_RET]);

		box7.add(Box.createHorizontalStrut(5));
		box7.add(custBtn[SPOT_CHK]);
		box7.add(custBtn[SPOT_METH]);
		box7.add(spotBox[0]);

		box7_0.add(custBtn[SPOT_PX]);
		box7_0.add(tiList[6]);
		box7_0.add(custBtn[SPOT_PY]);
		box7_0.add(tiList[7]);
		box7_0.add(custBtn[SPOT_WIDTH]);
		box7_0.add(tiList[8]);
		box7_0.add(custBtn[SPOT_HEIGHT]);
		box7_0.add(tiList[9]);

		box7_1.add(custBtn[SPOT_TO]);
		box7_1.add(fiList[2]);

		box7_2.add(custBtn[SPOT_TIP]);
		box7_2.add(fiList[3]);

		//text
		box2_4_0.add(custBtn[TEXT]);//パネルのテキストボタン
		box2_4_0.add(loadBox);
		box2_4_0.add(Box.createHorizontalStrut(20));
		box2_4_0.add(custBtn[NEW_TEXT]);
		box2_4_0.add(custBtn[DEL_TEXT]);

		box2_4_0_0.add(custBtn[TEXT_PX]);
		box2_4_0_0.add(tiList[10]);
		box2_4_0_0.add(custBtn[TEXT_PY]);
		box2_4_0_0.add(tiList[11]);
		box2_4_0_0.add(Box.createHorizontalStrut(5));
		box2_4_0_0.add(custBtn[TEXT_METH]);
		box2_4_0_0.add(dispBox);

		//font
		box2_4_2.add(custBtn[FONT]);//パネルのフォントボタン
		box2_4_2.add(fontABox);
		box2_4_2.add(Box.createHorizontalStrut(10));
		box2_4_2.add(custBtn[F_TYPE]);
		box2_4_2.add(fontBBox);
		box2_4_2.add(custBtn[F_SIZE]);
		box2_4_2.add(Box.createHorizontalStrut(10));
		box2_4_2.add(fontCBox);

		//textArea
		box5.add(teArea);

		//******************************************************


		gbc.weightx=0.0;
		// REMAINDER closes the row after each component, so every add below starts a new line and
		// the display tab reads top to bottom in add order.
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),gbc);

		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.weightx=0.0;
		// box2_2 receives no children, so it only occupies a row.
		dispPane.add(box2_2,gbc);

		gbc.weightx=0.0;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),gbc);

		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.weightx=0.0;
		dispPane.add(box2_4_1,gbc);

		gbc.weightx=0.0;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),gbc);

		gbc.gridwidth=GridBagConstraints.REMAINDER;
		dispPane.add(box3,gbc);

		gbc.gridwidth=GridBagConstraints.REMAINDER;
		dispPane.add(box4,gbc);

		gbc.weightx=0.0;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),gbc);

		gbc.gridwidth=GridBagConstraints.REMAINDER;
		dispPane.add(box6,gbc);
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		dispPane.add(box6_5,gbc);

		gbc.weightx=0.0;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),gbc);

		//スポットパネル配置

		grid.gridCenter(gbc2,0,0,2,1);
		// grid.gridCenter and grid.gridWest overwrite the placement fields of gbc2 before each
		// add, so the four numbers after the constraint object decide where the next component
		// lands.
		spotPane.add(box6_6,gbc2);

		grid.gridCenter(gbc2,0,1,2,1);
		spotPane.add(Box.createVerticalStrut(10),gbc2);

		grid.gridCenter(gbc2,1,2,1,1);
		spotPane.add(box7,gbc2);

		grid.gridWest(gbc2,1,3,1,1);
		spotPane.add(box7_0,gbc2);

		grid.gridWest(gbc2,1,4,1,1);
		spotPane.add(box7_1,gbc2);

		grid.gridWest(gbc2,1,5,1,1);
		spotPane.add(box7_2,gbc2);

		grid.gridWest(gbc2,0,2,1,4);
		// The placeholder picture spans four rows on the left beside the spot rows placed in
		// column 1.
		spotPane.add(label[0],gbc2);

		//テキストパネル配置

		gbc3.weightx=0.0;
		// The text tab uses the same REMAINDER stacking as the display tab: command row, position
		// row, font row, then the text area.
		gbc3.gridwidth=GridBagConstraints.REMAINDER;
		textPane.add(box2_4_0,gbc3);

		gbc3.weightx=0.0;
		gbc3.gridwidth=GridBagConstraints.REMAINDER;
		textPane.add(box2_4_0_0,gbc3);

		gbc3.weightx=0.0;
		gbc3.gridwidth=GridBagConstraints.REMAINDER;
		textPane.add(box2_4_2,gbc3);

		gbc3.weightx=0.0;
		gbc3.gridwidth=GridBagConstraints.REMAINDER;
		textPane.add(box5,gbc3);

		// Trailing strut gives bottom padding; gbc3 still carries REMAINDER, so it takes its own
		// row.
		textPane.add(Box.createVerticalStrut(10),gbc3);

		//****************************************

		mainTabPane.add(dispPane,"画像表示ﾃﾞｰﾀ");
		// Tab order is display data, spot data and comment data for the main image group.
		mainTabPane.add(spotPane,"ｽﾎﾟｯﾄ ﾃﾞｰﾀ");
		mainTabPane.add(textPane,"ｺﾒﾝﾄ ﾃﾞｰﾀ");

		// mainPane keeps its default FlowLayout, so the tabbed pane is centred at its preferred
		// size.
		mainPane.add(mainTabPane);

		//***********************************************************************
		//subPane

		Border border5=BorderFactory.createLoweredBevelBorder();
		// The sub image group mirrors the main one with three GridBag tabs, each with its own
		// constraint object and five-pixel side insets.
		subPane.setBorder(border5);

		Border border6=BorderFactory.createLoweredBevelBorder();
		SdispPane.setBorder(border6);

		GridBagLayout gb4=new GridBagLayout();
		SdispPane.setLayout(gb4);

		GridBagConstraints gbc4=new GridBagConstraints();
		gbc4.insets=new Insets(0,5,0,5);//間隔を設定

		//パネル5
		Border border7=BorderFactory.createLoweredBevelBorder();
		SspotPane.setBorder(border7);

		GridBagLayout gb5=new GridBagLayout();
		SspotPane.setLayout(gb5);

		GridBagConstraints gbc5=new GridBagConstraints();
		gbc5.insets=new Insets(0,5,0,5);//間隔を設定


		Border border8=BorderFactory.createLoweredBevelBorder();
		linkPane.setBorder(border8);

		GridBagLayout gb6=new GridBagLayout();
		linkPane.setLayout(gb6);

		GridBagConstraints gbc6=new GridBagConstraints();
		gbc6.insets=new Insets(0,5,0,5);//間隔を設定

		//ボックスレイアウト

		Box box_sub=Box.createHorizontalBox();//ボックス配置作成
		Box box_sub2=Box.createHorizontalBox();
		Box box_sub3=Box.createHorizontalBox();
		Box box_sub4=Box.createHorizontalBox();
		Box box_sub6=Box.createHorizontalBox();
		Box box_sub7=Box.createHorizontalBox();
		Box box_sub8=Box.createHorizontalBox();
		Box box_sub9=Box.createHorizontalBox();

		Box box_sub15=Box.createHorizontalBox();
		Box box_sub16=Box.createHorizontalBox();
		Box box_sub17=Box.createHorizontalBox();
		Box box_sub18=Box.createHorizontalBox();
		Box box_sub19=Box.createHorizontalBox();
		Box box_sub20=Box.createHorizontalBox();
		Box box_sub21=Box.createHorizontalBox();
		Box box_sub22=Box.createHorizontalBox();
		Box box_sub23=Box.createHorizontalBox();
		Box box_sub24=Box.createHorizontalBox();
		Box box_sub25=Box.createHorizontalBox();
		Box box_sub26=Box.createHorizontalBox();
		Box box_sub27=Box.createHorizontalBox();
		Box box_sub28=Box.createHorizontalBox();
		Box box_sub29=Box.createHorizontalBox();

		//ボックス配置
		box_sub.add(Box.createHorizontalStrut(5));
		// Same pattern as the main file row, using fiList[4] for the sub image file name.
		box_sub.add(custBtn[SUB_FILE]);
		box_sub.add(fiList[4]);
		box_sub.add(custBtn[SUB_RET]);

		box_sub2.add(Box.createHorizontalStrut(5));
		box_sub2.add(custBtn[SUB_TIP]);
		box_sub2.add(tipField);
		box_sub2.add(Box.createHorizontalStrut(5));

		box_sub3.add(Box.createHorizontalStrut(5));
		box_sub3.add(custBtn[SUB_METH]);
		box_sub3.add(autoBoxS);

		box_sub4.add(Box.createHorizontalStrut(5));
		box_sub4.add(custBtn[SUB_START]);
		box_sub4.add(Box.createHorizontalStrut(5));
		box_sub4.add(custBtn[SUB_START_X]);
		// tiList[12] to tiList[15] belong to the sub start x, y, width and height buttons.
		box_sub4.add(tiList[12]);
		box_sub4.add(custBtn[SUB_START_Y]);
		box_sub4.add(tiList[13]);
		box_sub4.add(Box.createHorizontalStrut(5));
		box_sub4.add(custBtn[SUB_START_WIDTH]);
		box_sub4.add(tiList[14]);
		box_sub4.add(custBtn[SUB_START_HEIGHT]);
		box_sub4.add(tiList[15]);

		//***********************************

		box_sub7.add(Box.createHorizontalStrut(5));
		box_sub7.add(custBtn[MIDDLE]);
		box_sub7.add(Box.createHorizontalStrut(5));
		//---
		box_sub7.add(custBtn[MID_PX]);
		box_sub7.add(tiList[16]);
		box_sub7.add(custBtn[MID_PY]);
		box_sub7.add(tiList[17]);
		box_sub7.add(Box.createHorizontalStrut(5));
		box_sub7.add(custBtn[MID_WIDTH]);
		box_sub7.add(tiList[18]);
		box_sub7.add(custBtn[MID_HEIGHT]);
		box_sub7.add(tiList[19]);
		//---
		box_sub7.add(Box.createHorizontalStrut(5));
		// The border combo follows the middle-size rectangle fields on the same row.
		box_sub7.add(borderBox);


		box_sub8.add(Box.createHorizontalStrut(5));
		box_sub8.add(custBtn[LARGE]);
		box_sub8.add(Box.createHorizontalStrut(5));
		//---
		box_sub8.add(custBtn[LARGE_PX]);
		box_sub8.add(tiList[20]);
		box_sub8.add(custBtn[LARGE_PY]);
		box_sub8.add(tiList[21]);
		box_sub8.add(Box.createHorizontalStrut(5));
		box_sub8.add(custBtn[LARGE_WIDTH]);
		box_sub8.add(tiList[22]);
		box_sub8.add(custBtn[LARGE_HEIGHT]);
		box_sub8.add(tiList[23]);

		box_sub8.add(Box.createHorizontalStrut(5));
		// AUTO_SUB closes the large-size row after its four coordinate fields, tiList[20] to
		// tiList[23].
		box_sub8.add(custBtn[AUTO_SUB]);



		box_sub9.add(Box.createHorizontalStrut(5));
		box_sub9.add(custBtn[LARGE_STR]);
		box_sub9.add(Box.createHorizontalStrut(5));
		box_sub9.add(custBtn[LARGE_STR_PX]);
		box_sub9.add(tiList[24]);
		box_sub9.add(Box.createHorizontalStrut(20));

		box_sub9.add(dispBoxL);

		box_sub9.add(Box.createHorizontalStrut(20));

		box_sub9.add(custBtn[SUB_CURVE]);
		box_sub9.add(tiList[25]);

		// box_sub6, box_sub25 and box_sub26 each hold only a blank label to reserve space in their
		// grid cells.
		box_sub6.add(fLabel);

		//サウンド
		box_sub18.add(Box.createHorizontalStrut(5));
		box_sub18.add(custBtn[SUB_SOUND]);
		box_sub18.add(repeatBox[2]);
		box_sub18.add(Box.createHorizontalStrut(10));
		box_sub18.add(custBtn[SUB_SOUND_FILE]);
		box_sub18.add(fiList[5]);

		//アニメ
		box_sub19.add(Box.createHorizontalStrut(5));
		box_sub19.add(custBtn[SUB_ANIME]);
		box_sub19.add(repeatBox[3]);
		box_sub19.add(Box.createHorizontalStrut(10));
		box_sub19.add(custBtn[SUB_ANIME_FILE]);

		// A blank label reserves the top row of the sub spot tab.
		box_sub25.add(fLabel2);

		//副画像スポット
		box_sub20.add(Box.createHorizontalStrut(5));
		box_sub20.add(custBtn[SUB_SPOT0]);
		box_sub20.add(custBtn[SUB_SPOT1]);
		box_sub20.add(custBtn[SUB_SPOT2]);
		box_sub20.add(Box.createHorizontalStrut(5));
		box_sub20.add(custBtn[SUB_SPOT_RET]);

		box_sub21.add(Box.createHorizontalStrut(5));
		box_sub21.add(custBtn[SPOT_SUB_CHK]);
		box_sub21.add(custBtn[SUB_SPOT_METH]);
		box_sub21.add(spotBox[1]);

		box_sub22.add(custBtn[SUB_SPOT_PX]);
		box_sub22.add(tiList[26]);
		box_sub22.add(custBtn[SUB_SPOT_PY]);
		box_sub22.add(tiList[27]);
		box_sub22.add(custBtn[SUB_SPOT_WIDTH]);
		box_sub22.add(tiList[28]);
		box_sub22.add(custBtn[SUB_SPOT_HEIGHT]);
		box_sub22.add(tiList[29]);

		box_sub23.add(custBtn[SUB_SPOT_TO]);
		box_sub23.add(fiList[6]);

		box_sub24.add(custBtn[SUB_SPOT_TIP]);
		box_sub24.add(fiList[7]);

		//主画像スポット反応
		box_sub26.add(fLabel3);

		// The three spot buttons of the link tab; unlike SPOT0 to SPOT2 and SUB_SPOT0 to
		// SUB_SPOT2, their listener does not call setSpotBtn.
		box_sub27.add(custBtn[M_SPOT0]);
		box_sub27.add(custBtn[M_SPOT1]);
		box_sub27.add(custBtn[M_SPOT2]);

		box_sub28.add(custBtn[M_METH]);
		box_sub28.add(mainBox);

		box_sub29.add(custBtn[M_PX]);
		box_sub29.add(tiList[30]);
		box_sub29.add(custBtn[M_PY]);
		box_sub29.add(tiList[31]);
		box_sub29.add(Box.createHorizontalStrut(5));
		box_sub29.add(custBtn[M_TO]);
		box_sub29.add(spotBox[2]);

		//副画像表示パネル配置

		grid.gridWest(gbc4,0,0,2,1);
		// Each sub display row is placed by gridWest at column 0 spanning two columns, at
		// increasing row numbers from 0 to 17; row 9 is left empty.
		SdispPane.add(Box.createVerticalStrut(10),gbc4);

		grid.gridWest(gbc4,0,1,2,1);
		SdispPane.add(box_sub,gbc4);

		grid.gridWest(gbc4,0,2,2,1);
		SdispPane.add(box_sub2,gbc4);

		grid.gridWest(gbc4,0,3,2,1);
		SdispPane.add(Box.createVerticalStrut(10),gbc4);

		grid.gridWest(gbc4,0,4,2,1);
		SdispPane.add(box_sub3,gbc4);

		grid.gridWest(gbc4,0,5,2,1);
		SdispPane.add(box_sub4,gbc4);

		grid.gridWest(gbc4,0,6,2,1);
		SdispPane.add(box_sub7,gbc4);

		grid.gridWest(gbc4,0,7,2,1);
		SdispPane.add(box_sub8,gbc4);

		grid.gridWest(gbc4,0,8,2,1);
		SdispPane.add(box_sub9,gbc4);

		grid.gridWest(gbc4,0,10,2,1);
		SdispPane.add(Box.createVerticalStrut(10),gbc4);

		grid.gridWest(gbc4,0,11,1,4);
		// The placeholder picture spans rows 11 to 14 in column 0, next to rows 11 to 13 of column
		// 1.
		SdispPane.add(label[1],gbc4);//画像

		// box_sub15, box_sub16 and box_sub17 receive no children; box_sub15 and box_sub17 are both
		// given row 12 in column 1.
		grid.gridCenter(gbc4,1,12,1,1);
		SdispPane.add(box_sub15,gbc4);

		grid.gridWest(gbc4,1,11,1,1);
		SdispPane.add(box_sub16,gbc4);

		grid.gridWest(gbc4,1,12,1,1);
		SdispPane.add(box_sub17,gbc4);

		grid.gridWest(gbc4,1,13,1,1);
		SdispPane.add(box_sub6,gbc4);

		grid.gridWest(gbc4,0,14,2,1);
		SdispPane.add(Box.createVerticalStrut(10),gbc4);

		grid.gridWest(gbc4,0,15,2,1);
		SdispPane.add(box_sub18,gbc4);//サウンド

		grid.gridWest(gbc4,0,16,2,1);
		SdispPane.add(box_sub19,gbc4);//アニメ

		grid.gridWest(gbc4,0,17,2,1);
		SdispPane.add(Box.createVerticalStrut(10),gbc4);

		//副画像スポットパネル配置

		grid.gridCenter(gbc5,0,0,2,1);
		SspotPane.add(box_sub25,gbc5);

		grid.gridCenter(gbc5,0,1,2,1);
		SspotPane.add(Box.createVerticalStrut(20),gbc5);

		grid.gridCenter(gbc5,0,2,2,1);
		// Spot selection row centred across both columns, with twenty-pixel struts above and
		// below.
		SspotPane.add(box_sub20,gbc5);//スポット

		grid.gridCenter(gbc5,0,3,2,1);
		SspotPane.add(Box.createVerticalStrut(20),gbc5);

		grid.gridCenter(gbc5,1,5,1,1);
		// The spot rows start at row 5 in column 1, beside the picture that gridCenter places at
		// column 0 spanning rows 5 to 8.
		SspotPane.add(box_sub21,gbc5);

		grid.gridWest(gbc5,1,6,1,1);
		SspotPane.add(box_sub22,gbc5);

		grid.gridWest(gbc5,1,7,1,1);
		SspotPane.add(box_sub23,gbc5);

		grid.gridWest(gbc5,1,8,1,1);
		SspotPane.add(box_sub24,gbc5);

		grid.gridCenter(gbc5,0,5,1,4);
		// Picture to the left of the sub spot settings.
		SspotPane.add(label[2],gbc5);

		//リンクパネル配置

		grid.gridCenter(gbc6,0,0,2,1);
		linkPane.add(box_sub26,gbc6);

		grid.gridCenter(gbc6,0,1,2,1);
		linkPane.add(Box.createVerticalStrut(20),gbc6);

		grid.gridCenter(gbc6,0,2,2,1);
		// Link tab: blank label, spacer, then the three main image spot buttons centred across two
		// columns.
		linkPane.add(box_sub27,gbc6);

		grid.gridCenter(gbc6,0,3,2,1);
		linkPane.add(Box.createVerticalStrut(20),gbc6);

		grid.gridCenter(gbc6,0,4,1,4);
		// Picture spanning rows 4 to 7 in column 0, while column 1 holds a spacer, the method row
		// and the position row.
		linkPane.add(label[3],gbc6);

		grid.gridCenter(gbc6,1,4,1,1);
		linkPane.add(Box.createVerticalStrut(20),gbc6);

		grid.gridCenter(gbc6,1,5,1,1);
		linkPane.add(box_sub28,gbc6);

		grid.gridCenter(gbc6,1,6,1,1);
		linkPane.add(box_sub29,gbc6);

		//****************************************************************

		subTabPane.add(SdispPane,"画像表示ﾃﾞｰﾀ");
		// Tab order of the sub image group: display data, spot data, and main image spot response.
		subTabPane.add(SspotPane,"ｽﾎﾟｯﾄ ﾃﾞｰﾀ");
		subTabPane.add(linkPane,"主画像ｽﾎﾟｯﾄ反応");

		// subPane keeps FlowLayout and centres its tabbed pane at its preferred size.
		subPane.add(subTabPane);

		//******************
		//メニューのレイアウト作成

		Border border9=BorderFactory.createLoweredBevelBorder();
		// The menu tab lists one icon button per file menu command, each followed by its label.
		menuPane.setBorder(border9);

		GridBagLayout gb7=new GridBagLayout();
		menuPane.setLayout(gb7);

		// West anchor keeps the button and label rows left aligned.
		GridBagConstraints gbc7=new GridBagConstraints();
		gbc7.fill = GridBagConstraints.NONE ;
		gbc7.anchor = GridBagConstraints.WEST ;
		gbc7.weightx=0.0;//emptyを拡張しない
		gbc7.weighty=0.0;
		gbc7.insets = new Insets(0,0,0,0);//余白

		//ボックス配置

		Box boxM=Box.createHorizontalBox();
		Box boxM2=Box.createHorizontalBox();
		Box boxM3=Box.createHorizontalBox();
		Box boxM4=Box.createHorizontalBox();
		Box boxM5=Box.createHorizontalBox();
		Box boxM6=Box.createHorizontalBox();
		Box boxM7=Box.createHorizontalBox();

		// Plain labels next to the buttons, since the menu buttons show their icon or base title
		// rather than this text.
		JLabel mLabel=new JLabel("新規作成(N)");
		JLabel mLabel2=new JLabel("新規で開く(O)");
		JLabel mLabel3=new JLabel("追加で開く(R)");
		JLabel mLabel4=new JLabel("上書き保存(S)");
		JLabel mLabel5=new JLabel("名前を付けて保存(A)");
		JLabel mLabel6=new JLabel("初期設定(B)");
		JLabel mLabel7=new JLabel("終了(X)");


		// Button and label share one horizontal Box so they stay together on one row.
		boxM.add(custBtn[MENU_NEW]);
		boxM.add(mLabel);
		boxM2.add(custBtn[MENU_OPEN]);
		boxM2.add(mLabel2);
		boxM3.add(custBtn[MENU_OPENADD]);
		boxM3.add(mLabel3);
		boxM4.add(custBtn[MENU_SAVE]);
		boxM4.add(mLabel4);
		boxM5.add(custBtn[MENU_SAVEAS]);
		boxM5.add(mLabel5);

		boxM6.add(custBtn[MENU_BASE]);
		boxM6.add(mLabel6);
		boxM7.add(custBtn[MENU_EXIT]);
		boxM7.add(mLabel7);




		// REMAINDER again puts each menu row on its own line in add order.
		gbc7.gridwidth=GridBagConstraints.REMAINDER;
		gbc7.weightx=0.0;//emptyを拡張しない
		menuPane.add(boxM,gbc7);
		gbc7.gridwidth=GridBagConstraints.REMAINDER;
		gbc7.weightx=0.0;//emptyを拡張しない
		menuPane.add(boxM2,gbc7);
		gbc7.gridwidth=GridBagConstraints.REMAINDER;
		gbc7.weightx=0.0;//emptyを拡張しない
		menuPane.add(boxM3,gbc7);
		gbc7.gridwidth=GridBagConstraints.REMAINDER;
		gbc7.weightx=0.0;//emptyを拡張しない
		menuPane.add(boxM4,gbc7);
		gbc7.gridwidth=GridBagConstraints.REMAINDER;
		gbc7.weightx=0.0;//emptyを拡張しない
		menuPane.add(boxM5,gbc7);
		gbc7.gridwidth=GridBagConstraints.REMAINDER;
		gbc7.weightx=0.0;//emptyを拡張しない
		menuPane.add(boxM6,gbc7);
		gbc7.gridwidth=GridBagConstraints.REMAINDER;
		gbc7.weightx=0.0;//emptyを拡張しない
		menuPane.add(boxM7,gbc7);



		//ツールパネルの形を整える
		Border border10=BorderFactory.createLoweredBevelBorder();
		// Toolbar tab with the same no-fill, west-anchored GridBag setup as the menu tab.
		toolPane.setBorder(border10);

		GridBagLayout gb8=new GridBagLayout();
		toolPane.setLayout(gb8);

		GridBagConstraints gbc8=new GridBagConstraints();
		gbc8.fill = GridBagConstraints.NONE ;
		gbc8.anchor = GridBagConstraints.WEST ;
		gbc8.weightx=0.0;//emptyを拡張しない
		gbc8.weighty=0.0;
		gbc8.insets = new Insets(0,0,0,0);//余白

		// The toolbar preview row: auto combo, three size buttons, three numbered buttons, R, T, a
		// gap and the sub button.
		Box boxT=Box.createHorizontalBox();
		boxT.add(autoBox);
		boxT.add(custBtn[TIP_S]);
		boxT.add(custBtn[TIP_M]);
		boxT.add(custBtn[TIP_L]);
		boxT.add(custBtn[TIP_0]);
		boxT.add(custBtn[TIP_1]);
		boxT.add(custBtn[TIP_2]);
		boxT.add(custBtn[TIP_R]);
		boxT.add(custBtn[TIP_T]);
		boxT.add(Box.createHorizontalStrut(10));
		boxT.add(custBtn[TIP_SUB]);

		gbc7.gridwidth=GridBagConstraints.REMAINDER;
		gbc7.weightx=0.0;//emptyを拡張しない
		// A Swing component has only one parent, so the add to toolPane right after this detaches
		// boxT from menuPane; boxT ends up only in the toolbar tab.
		menuPane.add(boxT,gbc8);

		//menuPaneから取り外してツールパネルに配置する
		toolPane.add(boxT);

		//アニメーション設定パネル

		animePane.setBorder(BorderFactory.createLoweredBevelBorder());
		// Animation tool tab: a vertical Box holding a row of new, open and exit buttons, a
		// twenty-pixel gap, then the trash button with its label.
		animePane.setLayout(new GridBagLayout());

		GridBagConstraints gbc9=new GridBagConstraints();
		gbc9.fill = GridBagConstraints.NONE ;
		gbc9.anchor = GridBagConstraints.WEST ;
		gbc9.weightx=0.0;//emptyを拡張しない
		gbc9.weighty=0.0;
		gbc9.insets = new Insets(0,0,0,0);//余白

		Box boxAnimeT=Box.createHorizontalBox();
		Box boxAnimeB=Box.createHorizontalBox();
		Box boxAnime=Box.createVerticalBox();

		boxAnimeT.add(custBtn[ANI_NEW]);
		boxAnimeT.add(custBtn[ANI_OPEN]);
		boxAnimeT.add(custBtn[ANI_EXIT]);

		boxAnimeB.add(custBtn[ANI_GOMI]);
		boxAnimeB.add(new JLabel("ごみ箱ｱｲｺﾝ"));

		boxAnime.add(boxAnimeT);
		boxAnime.add(Box.createVerticalStrut(20));
		boxAnime.add(boxAnimeB);

		// The whole vertical Box is a single GridBag cell taking the full row.
		gbc9.gridwidth=GridBagConstraints.REMAINDER;//animePane(全体)
		gbc9.weightx=0.0;

		animePane.add(boxAnime,gbc9);

		//****************************************************************************

		iconTabPane.add(mainPane,"主画像ｱｲｺﾝ");
		// Five tabs in order: main image, sub image, menu, toolbar and animation tool icons.
		iconTabPane.add(subPane,"副画像ｱｲｺﾝ");

		iconTabPane.add(menuPane,"ﾒﾆｭｰ･ｱｲｺﾝ");
		iconTabPane.add(toolPane,"ﾂｰﾙﾊﾞｰ･ｱｲｺﾝ");

		iconTabPane.add(animePane,"ｱﾆﾒﾂｰﾙ･ｱｲｺﾝ");
		// The tabbed pane is the only child of this panel.
		add(iconTabPane);//アイコンタブ(パネル)を追加

		//custBtnリスナ設定

		for(int i=0;i<btnCount;i++){
			// Listeners are added last, after every btnDat entry exists, because each click reads
			// btnDat by index.
			btnListener(i);
		}
	}

	/**
	 * Combos are previews only: disabled so they cannot change, and capped at preferred size so
	 * the Box rows do not stretch them.
	 */
	private void setCmb(JComboBox cBox){//表示サイズ固定・操作不可
		cBox.setMaximumSize( cBox.getPreferredSize() );
		cBox.setEnabled(false);
	}

	//****************************************special*********************************************

	//リスナ別処理

	private void btnListener(int _btnNum){
		// The index is captured by the anonymous listener, so every button gets its own handler
		// bound to its constant.
		custBtn[_btnNum].addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				//1.特定ボタンの表示更新
				if(_btnNum==SPOT0){
					// Clicking a spot button first loads that spot's data onto the matching check
					// button; for example SUB_SPOT1 calls setSpotBtn(SPOT_SUB_CHK, 1), so the sub
					// check button shows spot 1.
					setSpotBtn(SPOT_CHK,0);
				}else if(_btnNum==SPOT1){
					setSpotBtn(SPOT_CHK,1);
				}else if(_btnNum==SPOT2){
					setSpotBtn(SPOT_CHK,2);

				}else if(_btnNum==SUB_SPOT0){
					setSpotBtn(SPOT_SUB_CHK,0);
				}else if(_btnNum==SUB_SPOT1){
					setSpotBtn(SPOT_SUB_CHK,1);
				}else if(_btnNum==SUB_SPOT2){
					setSpotBtn(SPOT_SUB_CHK,2);
				}

				// Then the clicked button's own data goes to inIconPanel; for a spot button this
				// is btnDat[SPOT0] and the like, not the check button's data.
				iconPane.setIconDat(btnDat[_btnNum]);//アイコンデータを渡す
			}
		});

	}

	//スポットボタンのセットメソッド

	public void setSpotBtn(int btnNum,int spotNum){//スポット指定

		// The check button's entry now refers to the same spotChkDat object, so later name or path
		// changes through btnDat[btnNum] also change spotChkDat[spotNum], and both check buttons
		// share it when they show the same spot.
		btnDat[btnNum]=spotChkDat[spotNum];

		//"dumy"の場合はアイコンを使わず名前を表示する

			if(makeIcon.getSpotOnName(spotNum).equals("dumy")){

				// When makeCustIcon reports the name "dumy" for this spot's normal icon, the
				// button drops its icon and shows the spot's base name from CONST instead.
				custBtn[btnNum].setIcon(null);
				custBtn[btnNum].setText(CONST.spotBaseName[spotNum]);
			}else{

				// Otherwise checkIcon[spotNum][0] is the normal image and the text is cleared so
				// only the icon shows.
				custBtn[btnNum].setIcon(makeIcon.checkIcon[spotNum][0]);
				custBtn[btnNum].setText(null);
			}

			// The pressed image is decided separately, so a spot can have a normal icon but no
			// pressed icon, or the reverse.
			if(makeIcon.getSpotOffName(spotNum).equals("dumy")){

				custBtn[btnNum].setPressedIcon(null);

			}else{

				custBtn[btnNum].setPressedIcon(makeIcon.checkIcon[spotNum][1]);

			}


	}

	//アイコン選択データを取得し、該当するボタンを更新する

	public void setBtnIcon(int[] dat,int n,String path,String iconName){

		// dat[1] selects the button type (pattern) and dat[2] the icon slot within it; together
		// they identify which buttons share the chosen icon.
		int now=dat[0];
		int method=dat[1];
		int arrayNum=dat[2];

		// pNum says which state of that type is being set; the branches below read 0 as normal and
		// then 1 or 2 as rollover or pressed, depending on the type.
		int pNum=makeIcon.getBtnPat(method,n);//ボタンの型
		// The icon is stored in makeCustIcon before the buttons are updated, and getBtnImage then
		// reads it back from there.
		makeIcon.setBtnIcon(method,arrayNum,pNum,path,iconName);
		Icon iconB=makeIcon.getBtnImage(method,arrayNum,pNum);

		//ボタン表示変更処理
		for(int i=0;i<btnCount;i++){
			// Every button whose data has the same pattern and iconNum is updated, so one choice
			// can change several buttons; this needs startInit to have filled btnDat, or the null
			// check throws.
			if(btnDat[i].pattern==method && btnDat[i].iconNum==arrayNum){
				//型ごとにノーマル・ロールオーバー・押下の各アイコンを更新
				if(method==0){
					// Type 0 has three states: pNum 0 sets the normal icon and clears the text, 1
					// the rollover icon, 2 the pressed icon, each also recording the name and path
					// in btnDat and refreshing inIconPanel's status.
					if(pNum==0){
						custBtn[i].setIcon(iconB);
						custBtn[i].setText(null);
						btnDat[i].setNormalName(iconName);
						btnDat[i].setPath(path);
						iconPane.setStatus();
					}else if(pNum==1){
						// Text is left as is because rollover and pressed images do not replace
						// the normal face of the button.
						custBtn[i].setRolloverIcon(iconB);

						btnDat[i].setRollName(iconName);
						btnDat[i].setPath(path);
						iconPane.setStatus();
					}else if(pNum==2){
						custBtn[i].setPressedIcon(iconB);

						btnDat[i].setPressName(iconName);
						btnDat[i].setPath(path);
						iconPane.setStatus();
					}
				}else if(method==1){
					// Type 1 has only a normal icon, so pNum is not checked.
					custBtn[i].setIcon(iconB);
					custBtn[i].setText(null);

					btnDat[i].setNormalName(iconName);
					btnDat[i].setPath(path);
					iconPane.setStatus();
				}else if(method==2){
					// Type 2 pairs normal (pNum 0) with pressed (pNum 1); for example dat = {x, 2,
					// 5} with pNum 1 sets the pressed icon on every button with pattern 2 and
					// iconNum 5.
					if(pNum==0){
						custBtn[i].setIcon(iconB);
						custBtn[i].setText(null);

						btnDat[i].setNormalName(iconName);
						btnDat[i].setPath(path);
						iconPane.setStatus();
					}else if(pNum==1){
						// For a type outside 0 to 3, or a pNum its branch does not handle, the
						// makeIcon store above still happens but no button or btnDat entry
						// changes.
						custBtn[i].setPressedIcon(iconB);
						btnDat[i].setPressName(iconName);
						btnDat[i].setPath(path);
						iconPane.setStatus();
					}
				}else if(method==3){
					// Type 3 pairs normal (pNum 0) with rollover (pNum 1).
					if(pNum==0){
						custBtn[i].setIcon(iconB);
						custBtn[i].setText(null);

						btnDat[i].setNormalName(iconName);
						btnDat[i].setPath(path);
						iconPane.setStatus();
					}else if(pNum==1){
						custBtn[i].setRolloverIcon(iconB);

						btnDat[i].setRollName(iconName);
						btnDat[i].setPath(path);
						iconPane.setStatus();
					}
				}
			}
		}

	}

	//初期設定、スポットボタン設定

	public void startInit(){

		//チェックスポットの初期設定
		for(int i=0;i<3;i++){
			// Three spot data objects built from CONST spot tables, each starting in the icon
			// folder held by iName; makeIcon must already exist because setDataName is called on
			// each.
			spotChkDat[i]=new custBtnData(i,CONST.spotChkSgn[i][0],CONST.spotChkSgn[i][1],CONST.spotToolTip[i],CONST.spotBaseName[i]);
			spotChkDat[i].setPath(iName.iconFolder);

			makeIcon.setDataName(spotChkDat[i]);
		}

		for(int i=0;i<btnCount;i++){//データデフォルト
			// The two check buttons are skipped here because their data is a spot object rather
			// than their own table entry.
			if(i!=SPOT_CHK && i!=SPOT_SUB_CHK){
				btnDat[i]=new custBtnData(i,CONST.sgn[i][0],CONST.sgn[i][1],CONST.toolTip[i],CONST.baseName[i]);
				btnDat[i].setPath(iName.iconFolder);
				makeIcon.setDataName(btnDat[i]);//ボタンを対象にdataNameを設定する
			}else{
				// Both check buttons start out sharing spotChkDat[0], so they show spot 0 until a
				// spot button is pressed.
				btnDat[i]=spotChkDat[0]; //スポットボックスはスポットデータで表示
			}
		}

	}

	//アイコン設定メソッド

	public void setAllIcon(){
		// Delegates to makeCustIcon.setAllIcon.
		makeIcon.setAllIcon();
	}

	//全てのボタンに対しアイコンを設定
	public void setAllBtnIcon(){

		for(int i=0;i<btnCount;i++){//全ボタンに対し
			// Applies the stored images for this button's pattern and iconNum; this requires
			// startInit to have filled btnDat.
			makeIcon.setAllBtnIcon(custBtn[i],btnDat[i].pattern,btnDat[i].iconNum);

			//アイコン名がなければ基本名を表示
			if(btnDat[i].getNormalName()==null){
				// A button with no normal icon name shows its base title as text so it stays
				// identifiable.
				custBtn[i].setText(btnDat[i].baseTitle);
			}else{
				custBtn[i].setText(null);
			}

			// Tooltip comes from the data object, so the preview shows the same hint text as the
			// data passed to inIconPanel.
			custBtn[i].setToolTipText(btnDat[i].getTip());//ツールチップ設定

			// Zero margin keeps icon buttons at the size of their image.
			custBtn[i].setMargin(new Insets(0,0,0,0));//マージンを設定する
			// Rollover must be enabled for the rollover icons set in setBtnIcon to show.
			custBtn[i].setRolloverEnabled(true);
		}
	}

	//initファイルの読み込み開始

	public boolean custInitRead(String path){

		// Passes the shared iName and the file path to readIconText and returns its result
		// unchanged.
		return readIcon.readStart(iName,path);

	}

	//アイコンの対象フォルダを変更

	public void setFolder(String path){
		// Only makeCustIcon is told about the new folder; the paths already stored in btnDat stay
		// as they are.
		makeIcon.setFolder(path);
	}

	//initファイルへの書き出し

	public void iconWrite(String path){

		// Writes through the same shared iName instance that readStart fills.
		writeIcon.writeStart(iName,path);
	}

	public void setAllInit(){

		// Called from btnPanelInit before startInit so the images exist before setAllBtnIcon reads
		// them.
		makeIcon.setAllInit();
	}
}
