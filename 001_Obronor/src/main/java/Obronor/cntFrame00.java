/*
 * Builds a Swing editor frame for page records kept in the shared list pageList, where pageNum[0]
 * selects the page being edited. The frame has a main tab with display-window, spot and memo
 * sub-tabs, plus one further tab per SubPaneler. Nearly every handler runs the same cycle: getData
 * reloads dp from pageList, the handler changes dp.dm, setData stores dp back, and thisPaint asks
 * gr to repaint once initFlag is true. cntFrameInit must run first, because it copies the shared
 * references from connectClass, builds the components and calls mainInit to fill them. Page
 * switches (nextPageSet, backPage, makeNewStage) rewrite pageNum[0] and rerun mainInit, while
 * secondPage, secondSpot and secondX record a second incoming link.
 */
package Obronor;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * The constructor does nothing, so every field that refers to shared data (cm, pageList, pageNum,
 * gr, connect) stays null until cntFrameInit has run. No other method may be called before then.
 */
class cntFrame00 extends JFrame {

	private	Font			menuFont = new Font("Dialog", Font.PLAIN, 12);
	
	/* 変数 */

	public	int				testFlag = -100, testFlag1 = -100, testFlag2 = -100;
	public	String			testStr = "aa";

	/**
	 * Used only by mainInit, which passes it a message when the loaded picture's height exceeds
	 * cm.gsy.
	 */
	stopCheck 				myCheck = new stopCheck();

	/* オブジェクト */

	protected myImagePanel	spotIcon;
	private makeGrid 		grid = new makeGrid();
	private	Toolkit			kit = Toolkit.getDefaultToolkit();
	private	MediaTracker	MediaPage;
	private	Dimension		cntSize = new Dimension(300, 300);
	private	stopCheck		check = new stopCheck();
	protected	common			cm;
	protected	pagesData		dps;
	protected	pageData		dp;
	/**
	 * These fields are assigned by reference from connect in cntFrameInit, so pageList and the
	 * other lists are the same list objects that connect holds, not copies.
	 */
	protected	ArrayList		pageList, stageNameList, stageNumList;
	private	pagesData		subDps;
	private	pageData		subDp;
	protected	ArrayList		subPageList;
	private	ArrayList		subComList;
	protected	grFrame			gr;
	private	graphPanel		graphPane;
	protected subData			ds;
	protected	SubPaneler		subPane;
	/**
	 * pageNum is an array rather than an int so that index 0 is shared with connect. Writes to
	 * pageNum[0] in backPage, nextPageSet and makeNewStage switch the current page for both
	 * objects.
	 */
	protected	int[]			pageNum;
	/**
	 * Holds one SubPaneler per sub tab, in tab order: tbPane tab i+1 belongs to subPaneList index
	 * i, which is why subTitleStatus reads index cm.tbPage - 1.
	 */
	public	ArrayList		subPaneList = new ArrayList();


	private Container		contentPane;
	public JTabbedPane		tbPane = new JTabbedPane();
	public JTabbedPane		mainTbPane = new JTabbedPane();
	private JPanel			mainPanel;
	private JPanel			dispPane = new JPanel();
	private JPanel			spotPane = new JPanel();
	private JPanel			textPane = new JPanel();
	private JPanel			spotBoxPane = new JPanel();
	private	String[]		dumyCmbStr = {"12345", "67890"};
	protected JButton		retBtn = new JButton();

	/**
	 * subMax is copied from dp.dm.subMax in mainInit and drives how many sub tabs are kept or
	 * created there.
	 */
	protected int			subCount = 0, subMax = 0;

	private mainData		dm;
	/**
	 * Becomes true once the page has a main image name. startPointState and memoState leave
	 * controls untouched or partly disabled while it is false.
	 */
	private boolean			panelReady;
	/**
	 * The eleven numeric fields are indexed by the constants declared below, so intTx[WIN_X] is
	 * the window x field, intTx[MEMO_Y] the memo y field, and so on.
	 */
	protected	JTextField[]	intTx = new JTextField[11];

	/**
	 * inputCheck tests the literals 0 to 10 rather than these names, so renumbering any constant
	 * also requires matching changes in inputCheck.
	 */
	protected final int		WIN_X = 0, WIN_Y = 1, WIN_SX = 2, WIN_SY = 3, CNT_X = 4,
							SPOT_X0 = 5, SPOT_Y0 = 6, SPOT_SX = 7, SPOT_SY = 8,
							MEMO_X = 9, MEMO_Y = 10;
	/**
	 * Values passed to dp.dm.setBtnSgn to say which area (window, spot, memo area) is being
	 * edited.
	 */
	protected final int		winBTN = 0, spotBTN = 1, memoBTN = 2, areaBTN = 3;
	/**
	 * Indices of the tabs of mainTbPane. They match the order in which cntFrameInit adds the three
	 * scroll panes.
	 */
	public final int		DISP_NUM = 0, SPOT_NUM = 1, TEXT_NUM = 2;
	private final int		SPCH = 5;


	/**
	 * The handlers compare the selected combo text with these arrays by position. The dat360 index
	 * is stored as dp.dm.mode, the reptDat position selects auSgn/auPat, and the movPat index is
	 * stored as the spot pat, so reordering entries changes the stored values.
	 */
	private String[] 		dat360 = {"普通描画", "360度描画"};
	private String[] 		reptDat = {"なし", "一回", "繰返し"};
	private String[] 		reptDat0 = {"なし", "あり"};
	protected String[] 		movPat = {"前進", "拡大ﾌｪｰﾄﾞ", "前進ﾌｪｰﾄﾞ", "ﾌｪｰﾄﾞ", "なし"};
	private JButton 		nameBtn = new JButton(), drawBtn = new JButton();
	private	JTextField		nameTx = new JTextField(15);

	/* 画像関係オブジェクト */

	private	JLabel 			wXLb = new JLabel(), wYLb = new JLabel(), wsXLb = new JLabel(),
							wsYLb = new JLabel(), startPLb = new JLabel(),
							cntXLb = new JLabel();
	private	JComboBox		modeCmb = new JComboBox(dat360);
	private	JLabel			crvLb = new JLabel();
	private	JComboBox		sndCmb = new JComboBox(reptDat);
	private	JButton		sndBtn = new JButton();
	private	JTextField		sndName = new JTextField(15);
	private JLabel			sndLb = new JLabel();
	private	JComboBox		aniCmb = new JComboBox(reptDat0);
	private	JButton		aniBtn = new JButton();
	private	JLabel			aniLb = new JLabel();

	/* スポット関係オブジェクト */

	protected final int		SPTMAX = 3;
	private	JCheckBox		spotChk = new JCheckBox();
	private	JLabel			spotNameLb = new JLabel();
	protected	JTextField	spotName = new JTextField(15);
	private	JLabel			spotXLb = new JLabel(), spotYLb = new JLabel(),
							spotSxLb = new JLabel(), spotSyLb = new JLabel();
	private JLabel			spotMLb = new JLabel();
	protected JButton		spotRetBtn = new JButton();
	protected	JComboBox	spotCmb = new JComboBox(movPat);
	private	JLabel			chipLb = new JLabel();
	private	JTextField		chipText = new JTextField(15);

	/**
	 * Index of the spot whose values are shown in the spot tab. Most spot reads and writes use
	 * dp.dm.spot[spotSelNum].
	 */
	protected	int			spotSelNum = 0;

	/* 文字列オブジェクト */

	protected String[]		fontName = {"SansSerif", "Serif", "Monospaced",
				"Dialog", "dialogInput"}, fontType = {"Plain", "Bold", "Italic", "BoldItalic"},
				fontSize = {"10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30",
				"32", "34", "36","38", "40"},
				msgPatDat = {"通常表示", "ﾌｪｰドｲﾝ"};
	private	JLabel			memoLb = new JLabel();
	private	JButton		newMemoBtn = new JButton(), delMemoBtn = new JButton();
	private JComboBox		memoCmb = new JComboBox(dumyCmbStr);
	protected JTextArea		memoText = new JTextArea(7, 20);
	private	JLabel			memoPxLb = new JLabel(), memoPyLb = new JLabel();
	private	JLabel			memoMLb = new JLabel(), fontNameLb = new JLabel(),
							fontTypeLb = new JLabel(), fontSizeLb = new JLabel();
	protected	JComboBox	fontNameCmb = new JComboBox(fontName),
							fontTypeCmb = new JComboBox(fontType),
							fontSizeCmb = new JComboBox(fontSize);
	private	Font			memoFont = new Font("Serif", Font.PLAIN, 12);
	protected	JComboBox	msgPatCmb = new JComboBox(msgPatDat);

	/* オブジェクト */

	protected	MyChooser		chooser;

	/* 文字列 */

	private String[] 		msg0 = {"入力数値が不適当です !!"};
	private String[] 		msg1 = {"修正すべき数値があります。"};
	private String[] 		msg2 = {"主画像ファイル名を入力してください。"};
	private String[] 		msg3 = {"ｻｳﾝﾄﾞ ファイル名を入力してください。"};
	private String[] 		msg4 = {"ｱﾆﾒｰｼｮﾝ が設定されていません"};
	private String 			msg5 = "スポット ファイルを設定してください。";

	/* 定数 */

	private final int		SPOT_SZ = 10;

	/* オブジェクト */

	protected JToggleButton[]	spotSelBtn = new JToggleButton[3];
	private	ButtonGroup			spotGroup = new ButtonGroup();
	/**
	 * Raised while a spot toggle handler or mainInit loads values into the panel, so that the
	 * spotCmb handler does not call newSpotRect and reset the spot rectangle.
	 */
	private	boolean			spotNonReset = false;

	/**
	 * Scratch reference filled by getDumyPage. A negative page number leaves it unchanged, so
	 * callers may still see the previously fetched page.
	 */
	protected pageData		dumyPage;
	/**
	 * Receives the error reports and yes/no questions, such as existQuestion and spotCanselMsg,
	 * whose results decide branches in this class.
	 */
	protected cntDataCheck	cntData = new cntDataCheck();
	/**
	 * thisPaint repaints only while this is true. Page switches lower it around mainInit so
	 * intermediate states are not drawn, and spot cancellation only notifies sub panels while it
	 * is true.
	 */
	public boolean			initFlag = false;
	public int				mainTbPage = 0;

	private final int		ICON_MAX = 3;
	private makeBtnIcon		iconBtn;
	private	preferSize		pre = new preferSize();
	protected	connectClass	connect;
	private	Color			choco = new Color(233, 150, 122);
	/**
	 * When true, scnToPicSpot forwards spot x positions to dp.dm.scnToPicSpot. When false, editing
	 * spot fields does not move the picture.
	 */
	public	boolean			centerSpotMove = true;
	private Color			mainInColor = new Color(204, 204, 204);
	private	Color			mainOutColor = new Color(174, 178, 195);
	/**
	 * Entry i is the text of the number i, with single digits padded by a space. dataToPanel
	 * indexes it with dp.dm.crv, so crv must lie in 0..20, and the spinner listener trims before
	 * parsing.
	 */
	private	String[]		spnDat = {" 0", " 1", " 2", " 3", " 4", " 5", " 6", " 7", " 8",
			" 9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
	private SpinnerModel	spinModel = new SpinnerListModel(spnDat);
	private	JSpinner		curvSpn = new JSpinner(spinModel);
	/**
	 * Set while delMemoBtn rebuilds memoCmb, so the addItem calls do not run the memoCmb handler
	 * once per added item.
	 */
	private boolean			msgCmbCansel = false;
	/**
	 * -1 means no second link. nextPageSet fills these when the target page already has a parent
	 * in spotBase[1], and setBackStopX then writes to secondPage instead of the parent.
	 */
	protected int			secondPage = -1, secondX = -1, secondSpot = -1;
	subConst				subCNT = new subConst();


	/**
	 * Empty on purpose of construction order: all setup happens in cntFrameInit, which needs a
	 * connectClass.
	 */
	public cntFrame00() {
	}

	/* 生成 */

	public void cntFrameInit(connectClass cnt) {

		// Shared state is copied from connect first, because layout (cm.gpx, cm.gsx), the chooser,
		// the page lists and gr.graphPane are all read later in this method and in the listeners.
		connect = cnt;

		cm = connect.cm;
		pageList = connect.pageList;
		pageNum = connect.pageNum;
		chooser = connect.chooser;
		stageNameList = connect.stageNameList;
		stageNumList = connect.stageNumList;
		subPageList = connect.subPageList;

		gr = connect.gr;
		graphPane = gr.graphPane;

		initFlag = false;

		// Places the frame just right of the area described by cm: for example gpx 20 and gsx 640
		// put its left edge at x 670, with a fixed 490 by 480 size.
		setBounds(cm.gpx + cm.gsx + 10, cm.gpy, 490, 480);
		contentPane = getContentPane();

		mainPanel = new JPanel();
		tbPane.setTabPlacement(JTabbedPane.TOP);

		Border border = BorderFactory.createLoweredBevelBorder();
		mainPanel.setBorder(border);

		mainTbPane.setTabPlacement(JTabbedPane.TOP);

		/* スポット画像生成 */

		spotIcon = new myImagePanel(cm.iconDim);

		/** 設定データ　入力パネル **/

		Border border00 = BorderFactory.createLoweredBevelBorder();
		dispPane.setBorder(border00);
		
		/* マージンの設定 */

		GridBagLayout layout00 = new GridBagLayout();
		dispPane.setLayout(layout00);

		GridBagConstraints grid00 = new GridBagConstraints();
		grid00.fill = grid00.NONE;
		grid00.anchor = grid00.NORTHWEST;
		grid00.weightx = 0;
		grid00.weighty = 0;

		grid00.insets = new Insets(2, 5, 2, 5);

		/* スポットパネル */

		spotBoxPane.setBorder(BorderFactory.createLoweredBevelBorder());
		GridBagLayout layout0 = new GridBagLayout();
		spotBoxPane.setLayout(layout0);
		GridBagConstraints grid0 = new GridBagConstraints();
		grid0.insets = new Insets(2, 5, 2, 5);

		GridBagLayout layout = new GridBagLayout();
		spotPane.setLayout(layout);

		GridBagConstraints gridSp = new GridBagConstraints();
		gridSp.insets = new Insets(2, 5, 2, 5);

		spotPane.setBorder(BorderFactory.createLineBorder(choco, 1));

		/** TEXTパネル **/

		Border border5 = BorderFactory.createLoweredBevelBorder();
		textPane.setBorder(border5);

		/* マージンの設定 */

		GridBagLayout layout5 = new GridBagLayout();
		textPane.setLayout(layout5);

		GridBagConstraints grid5 = new GridBagConstraints();
		grid5.fill = grid5.NONE;
		grid5.anchor = grid5.NORTHWEST;
		grid5.weightx = 0;
		grid5.weighty = 0;

		/* パネル登録 */

		JScrollPane panel00 = new JScrollPane(dispPane), panel0 = new JScrollPane(spotBoxPane),
					panel5 = new JScrollPane(textPane);

		// The order of these three adds fixes the tab indices DISP_NUM 0, SPOT_NUM 1 and TEXT_NUM
		// 2.
		mainTbPane.add(panel00, "画像表示ﾃﾞｰﾀ");
		mainTbPane.add(panel0, "ｽﾎﾟｯﾄ ﾃﾞｰﾀ");
		mainTbPane.add(panel5, "ｺﾒﾝﾄ ﾃﾞｰﾀ");
		mainPanel.add(mainTbPane);
		
		// Tab 0 of tbPane is always the main page. mainInit appends sub tabs after it, and
		// removeSub deletes everything from index 1 on.
		tbPane.add(mainPanel, "主画像ﾃﾞｰﾀ");

		JScrollPane sPane = new JScrollPane(tbPane);
		contentPane.add(sPane);

		tbPane.setFont(menuFont);
		mainTbPane.setFont(menuFont);

		// Loads dp from pageList so that it refers to the current page before any component or
		// listener can use it.
		getData();
		nameTx.setEnabled(false);

		/* パネル部品 */

		intTx[WIN_X] = new JTextField(3);
		intTx[WIN_Y] = new JTextField(3);
		intTx[WIN_SX] = new JTextField(3);
		intTx[WIN_SY] = new JTextField(3);
		intTx[CNT_X] = new JTextField(3);

		intTx[SPOT_X0] = new JTextField(3);
		intTx[SPOT_Y0] = new JTextField(3);
		intTx[SPOT_SX] = new JTextField(3);
		intTx[SPOT_SY] = new JTextField(3);

		intTx[MEMO_X] = new JTextField(3);
		intTx[MEMO_Y] = new JTextField(3);

		/* スポット ボタン */

		spotSelBtn[0] = new JToggleButton();
		spotSelBtn[1] = new JToggleButton();
		spotSelBtn[2] = new JToggleButton();

		// Putting the three toggles in one ButtonGroup keeps at most one spot selected, and each
		// listener captures its own index j.
		for (int j = 0; j < SPTMAX; j++) {
			spotGroup.add(spotSelBtn[j]);
			spotBtnAddListener(j);
		}

		// Runs after the toggles exist, because it also puts icons on spotSelBtn[0..2] and picks
		// the spotChk icon from spotSelNum.
		changeIcon();

		pre.setCmb(modeCmb);
		pre.setCmb(sndCmb);
		pre.setCmb(aniCmb);
		pre.setCmb(spotCmb);
		pre.setCmb(memoCmb);
		pre.setCmb(fontNameCmb);
		pre.setCmb(fontTypeCmb);
		pre.setCmb(fontSizeCmb);
		pre.setCmb(msgPatCmb);

		pre.setTx(nameTx);
		pre.setTx(sndName);
		pre.setTx(spotName);
		pre.setTx(chipText);

		for (int i = 0; i < intTx.length; i++) {
			pre.setTx(intTx[i]);
		}
		
		/* 追加 */

		Box box = Box.createHorizontalBox();
		Box box0 = Box.createHorizontalBox();
		Box box1 = Box.createHorizontalBox();
		Box box2 = Box.createHorizontalBox();
		Box box3 = Box.createHorizontalBox();
		Box box4 = Box.createHorizontalBox();
		Box box5 = Box.createHorizontalBox();
		Box box6 = Box.createHorizontalBox();
		Box box7 = Box.createHorizontalBox();
		Box box8 = Box.createHorizontalBox();
		Box box9 = Box.createHorizontalBox();
		Box box10 = Box.createHorizontalBox();
		Box box11 = Box.createHorizontalBox();
		Box box12 = Box.createHorizontalBox();
		Box box13 = Box.createHorizontalBox();

		box.add( Box.createHorizontalStrut(5));
		box.add(nameBtn);
		box.add(nameTx);

		box.add(retBtn);

		box1.add( Box.createHorizontalStrut(5));
		box1.add(drawBtn);

		box1.add( Box.createHorizontalStrut(10));
		box1.add(wXLb);
		box1.add(intTx[WIN_X]);
		box1.add(wYLb);
		box1.add(intTx[WIN_Y]);
		box1.add(wsXLb);
		box1.add(intTx[WIN_SX]);
		box1.add(wsYLb);
		box1.add(intTx[WIN_SY]);


		box2.add( Box.createHorizontalStrut(5));
		box2.add(startPLb);
		box2.add( Box.createHorizontalStrut(10));
		box2.add(cntXLb);
		box2.add(intTx[CNT_X]);

		box2.add( Box.createHorizontalStrut(20));
		box2.add(modeCmb);
		box2.add( Box.createHorizontalStrut(20));
		box2.add(crvLb);
		box2.add(curvSpn);


		box3.add( Box.createHorizontalStrut(5));
		box3.add(sndLb);
		box3.add(sndCmb);
		box3.add( Box.createHorizontalStrut(10));
		box3.add(sndBtn);
		box3.add(sndName);

		box4.add( Box.createHorizontalStrut(5));
		box4.add(aniLb);
		box4.add(aniCmb);
		box4.add( Box.createHorizontalStrut(10));
		box4.add(aniBtn);

		box5.add( Box.createHorizontalStrut(5));
		box5.add(spotSelBtn[0]);
		box5.add(spotSelBtn[1]);
		box5.add(spotSelBtn[2]);
		box5.add( Box.createHorizontalStrut(5));
		box5.add(spotRetBtn);

		box6.add(spotChk);
		box6.add(spotMLb);
		box6.add( Box.createHorizontalStrut(5));
		box6.add(spotCmb);

		box7.add(spotXLb);
		box7.add(intTx[SPOT_X0]);
		box7.add(spotYLb);
		box7.add(intTx[SPOT_Y0]);
		box7.add(spotSxLb);
		box7.add(intTx[SPOT_SX]);
		box7.add(spotSyLb);
		box7.add(intTx[SPOT_SY]);

		box8.add(spotNameLb);
		box8.add(spotName);

		box9.add(chipLb);
		box9.add(chipText);

		/* メモ領域 パネルオブジェクトの登録 */

		box10.add(memoLb);
		box10.add(memoCmb);
		box10.add(Box.createHorizontalStrut(20));
		box10.add(newMemoBtn);
		box10.add(delMemoBtn);
		box11.add(memoPxLb);
		box11.add(intTx[MEMO_X]);
		box11.add(memoPyLb);
		box11.add(intTx[MEMO_Y]);
		
		box11.add(Box.createHorizontalStrut(5));
		box11.add(memoMLb);
		box11.add(msgPatCmb);
		
		box12.add(fontNameLb);
		box12.add(fontNameCmb);
		box12.add(Box.createHorizontalStrut(10));
		box12.add(fontTypeLb);
		box12.add(fontTypeCmb);
		box12.add(Box.createHorizontalStrut(10));
		box12.add(fontSizeLb);
		box12.add(fontSizeCmb);

		JScrollPane scrl = new JScrollPane(memoText);
		box13.add(scrl);

		/* パネル上のコンポーネントのレイアウト */

		grid00.weightx = 0.0;
		grid00.gridwidth = GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),grid00);

		grid00.gridwidth = GridBagConstraints.REMAINDER;
		grid00.weightx = 0.0;
		dispPane.add(box0, grid00);

		grid00.weightx = 0.0;
		grid00.gridwidth = GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),grid00);

		grid00.gridwidth = GridBagConstraints.REMAINDER;
		grid00.weightx = 0.0;
		dispPane.add(box, grid00);

		grid00.weightx = 0.0;
		grid00.gridwidth = GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),grid00);

		grid00.gridwidth = GridBagConstraints.REMAINDER;
		grid00.weightx = 0.0;
		dispPane.add(box1, grid00);
		grid00.gridwidth = GridBagConstraints.REMAINDER;
		dispPane.add(box2, grid00);

		grid00.weightx = 0.0;
		grid00.gridwidth = GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),grid00);
		grid00.gridwidth = GridBagConstraints.REMAINDER;

		grid00.gridwidth = GridBagConstraints.REMAINDER;
		dispPane.add(box3, grid00);
		grid00.gridwidth = GridBagConstraints.REMAINDER;
		dispPane.add(box4, grid00);

		grid00.weightx = 0.0;
		grid00.gridwidth = GridBagConstraints.REMAINDER;
		dispPane.add(Box.createVerticalStrut(10),grid00);

		grid.gridCenter(gridSp, 0, 0, 2, 1);
		spotPane.add( Box.createVerticalStrut(10), gridSp);
		grid.gridCenter(gridSp, 0, 1, 2, 1);
		spotPane.add(box5, gridSp);

		grid.gridCenter(gridSp, 0, 2, 2, 1);
		spotPane.add(Box.createVerticalStrut(10), gridSp);

		grid.gridCenter(gridSp, 1, 3, 1, 1);
		spotPane.add(box6, gridSp);

		grid.gridWest(gridSp, 1, 4, 1, 1);
		spotPane.add(box7, gridSp);

		grid.gridWest(gridSp, 1, 5, 1, 1);
		spotPane.add(box8, gridSp);

		grid.gridWest(gridSp, 1, 6, 1, 1);
		spotPane.add(box9, gridSp);

		grid.gridWest(gridSp, 0, 3, 1, 4);
		spotPane.add(spotIcon.getScrPane(), gridSp);
		grid.gridCenter(gridSp, 0, 7, 2, 1);
		spotPane.add(Box.createVerticalStrut(10), gridSp);

		grid.gridCenter(grid0, 0, 0, 1, 1);

		spotBoxPane.add(spotPane,grid0);

		grid5.weightx = 0.0;
		grid5.gridwidth = GridBagConstraints.REMAINDER;
		textPane.add(box10, grid5);

		grid5.weightx = 0.0;
		grid5.gridwidth = GridBagConstraints.REMAINDER;
		textPane.add(box11, grid5);

		grid5.weightx = 0.0;
		grid5.gridwidth = GridBagConstraints.REMAINDER;
		textPane.add(box12, grid5);

		grid5.weightx = 0.0;
		grid5.gridwidth = GridBagConstraints.REMAINDER;
		textPane.add(box13, grid5);
        textPane.add(Box.createVerticalStrut(10), grid5);

		/** リスナ登録 **/

		/* メインパネル */

		tbPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				int newPage = ((JTabbedPane) e.getSource()).getSelectedIndex();
				// cm.tbPage tracks the selected tbPane index. Index 0 is the main page and index n
				// is sub panel n-1, which decides the two branches below.
				if (cm.tbPage != newPage) {
					cm.tbPage = newPage;
					thisPaint();
				}

				graphPane.toolBarStatus();
				setSubItem();
				if (cm.tbPage > 0) {

					// paneChangeFlag is raised only for the duration of changeStartCmb and lowered
					// right after, so graphPane can tell a tab switch from a direct edit.
					graphPane.paneChangeFlag = true;
					graphPane.changeStartCmb();
					graphPane.paneChangeFlag = false;
					subTitleStatus();
					thisPaint();

				}
				else {
					mainTitleStatus();
					thisPaint();
				}

			}
		});

		mainTbPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				int newPage = ((JTabbedPane) e.getSource()).getSelectedIndex();
				int btn = 0;
				// Runs only on a real tab change: it moves focus to the first numeric field of the
				// new tab and tells dp.dm which area is edited (window, spot or memo area).
				if (mainTbPage != newPage) {

					mainTbPage = newPage;

					if (mainTbPage == DISP_NUM) {
						intTx[WIN_X].requestFocusInWindow();
						btn = winBTN;
					}
					else if (mainTbPage == SPOT_NUM) {
						intTx[SPOT_X0].requestFocusInWindow();
						btn = spotBTN;
					}
					else if (mainTbPage == TEXT_NUM) {
						intTx[MEMO_X].requestFocusInWindow();
						btn = areaBTN;
					}

					dp.dm.setBtnSgn(btn);
					thisPaint();
				}

				mainTitleStatus();
				graphPane.toolBarStatus();
			}
		});

		/* 円弧状画像表示設定 */

		curvSpn.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				SpinnerModel model = ((JSpinner) e.getSource()).getModel();
				int val = 0;
				String arc = model.getValue().toString();

				// Spinner items such as " 7" are trimmed before parsing, giving 7. If parsing
				// fails, val stays 0 and crv is set to 0.
				try {
					val = Integer.parseInt(arc.trim());
				}
				catch (NumberFormatException ex) {
					ex.printStackTrace();
				}

				dp.dm.crv = val;
				// dp.dm.pic is null until a main picture is built, so crv is stored but not pushed
				// to the picture then.
				if (dp.dm.pic != null) {
					dp.dm.pic.setCrv(val);
				}

				thisPaint();
			}
		});

		/* ﾃｷｽﾄﾌｨｰﾙﾄﾞ指定 */

		for (int i = 0; i < intTx.length; i++) {
			addTxListener(i);
		}

		retBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				retBtnDo();
			}
		});

		spotRetBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				spotRetBtnDo();
			}
		});

		/* 画像ファイル指定 */

		nameBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nameBtnDo();
			}
		});

		/* 伴奏設定 */

		sndBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// The chosen file is accepted only when the chooser opened, the suffix matches
				// suffix1 and the file lies in cm.folder. A file elsewhere gets pathError and
				// nothing is stored.
				chooser.setCurrent(cm.folder);
				chooser.setTitle("ｻｳﾝﾄﾞﾌｧｲﾙ選択");
				if (chooser.chooserOpen(chooser.suffix1)) {
					if (chooser.suffixCheck(chooser.suffix1)) {

						/* 取得したﾃﾞｨﾚｸﾄﾘｰがcomﾌｫﾙﾀﾞと一致するか */

						if (chooser.folder.equals(cm.folder)) {
							sndName.setText(chooser.getFileName());
							// dp is reloaded before writing sndName, because the chooser call may
							// run while another handler has changed pageNum[0].
							getData();
							dp.dm.sndName = chooser.getFileName();
							setData();
						}
						else {
							cntData.pathError();
						}
					}
				}
			}
		});

		/* アニメーション設定 */

		aniBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// animeFrame receives the live dp.dm and aniCmb, so its edits go directly into the
				// page data. DISPOSE_ON_CLOSE releases it when closed.
				getData();
				animeFrame frame = new animeFrame(connect, dp.dm, aniCmb, chooser);

				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				frame.setVisible(true);
			}
		});

		/* コンボボックス */

		modeCmb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getData();
				int oldMode = dp.dm.mode;

				// The mode is the dat360 position of the selected text: dat360[0] gives 0 and
				// dat360[1] gives 1. changeModeX then recomputes stopX, which is written back to
				// the CNT_X field.
				if (modeCmb.getSelectedItem().equals(dat360[0])) {

					dp.dm.mode = 0;
				}
				else if (modeCmb.getSelectedItem().equals(dat360[1])) {

					dp.dm.mode = 1;
				}
				if (dp.dm.pic != null) {
					dp.dm.pic.setMode(dp.dm.mode);
				}

				dp.dm.changeModeX();
				intToText(CNT_X, dp.dm.stopX);
				// Spot areas, sub return clicks and sub start spots depend on the mode, so they
				// are rechecked only when the mode really changed.
				if (oldMode != dp.dm.mode) {
					spotAreaCheck();
					startAreaClick();
					subStartAreaCheck();
				}
				startPointState();
				dp.dm.setBtnSgn(winBTN);
				setData();
				thisPaint();
			}
		});

		sndCmb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getData();
				// reptDat[0] gives auSgn 0, reptDat[1] gives auSgn 1 with auPat 1, and reptDat[2]
				// gives auSgn 1 with auPat 0. sndCmbCheck afterwards turns the first case into
				// auSgn -1 and clears the sound name.
				if (sndCmb.getSelectedItem().equals(reptDat[0])) {
					dp.dm.auSgn = 0;
				}
				else if (sndCmb.getSelectedItem().equals(reptDat[1])) {
					dp.dm.auSgn = 1;
					dp.dm.auPat = 1;
				}
				else if (sndCmb.getSelectedItem().equals(reptDat[2])) {
					dp.dm.auSgn = 1;
					dp.dm.auPat = 0;
				}

				setData();
				sndCmbCheck();
			}
		});

		aniCmb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getData();
				if (aniCmb.getSelectedItem().equals(reptDat0[1])) {
					// Animation is accepted only when the window width equals the picture width,
					// crv is 0 and mode is 0; for example winSx 400 with picSx 800 is refused.
					// Resetting the combo to reptDat0[0] runs this handler again, which clears
					// aniReg[1..5] and re-enables the window controls.
					if (dp.dm.getWinSx() == dp.dm.picSx && dp.dm.crv == 0 && dp.dm.mode == 0) {
						dp.dm.aniReg[1] = 1;
						dp.dm.aniReg[2] = 1;
						aniOtherStatus(false);
					}
					else {
						cntData.aniError();
						aniCmb.setSelectedItem(reptDat0[0]);
					}
				}
				else {
					dp.dm.aniReg[1] = -1;
					dp.dm.aniReg[2] = -1;
					dp.dm.aniReg[3] = -1;
					dp.dm.aniReg[4] = -1;
					dp.dm.aniReg[5] = -1;
					aniOtherStatus(true);
				}

				setData();
				aniCmbCheck();
			}
		});

		/* メモ設定 */

		memoText.addFocusListener(new FocusListener()  {
			// Focusing the memo text marks the memo area as edited so the drawing can show it.
			public void focusGained(FocusEvent fe) {
				getData();
				dp.dm.setBtnSgn(areaBTN);
				setData();
				thisPaint();
			}

			public void focusLost(FocusEvent fe) {
				// The memo is stored only when memoCmb has items; with no items there is no
				// selected memo to update.
				if (memoCmb.getItemCount() > 0) {
					getData();
					setMemoText();
					thisPaint();
					setData();
				}
			}
		});

		memoCmb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Skipped while delMemoBtn rebuilds the combo, see msgCmbCansel.
				if (!msgCmbCansel) {
					getData();
					setData();
					setTextArea();
					dp.dm.setMemoBtn();
					thisPaint();
				}
			}
		});

		newMemoBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				getData();
				// A new memo is refused while any existing memo is null or has an empty first
				// line. Otherwise the placeholder item is removed before the first real memo, and
				// the new item is named after its index, so a third memo becomes "No.2".
				if (nullMemoCheck()) {
					cntData.msgNull();
				}
				else {
					if ((dp.dm.msgList.size() == 0) && (memoCmb.getItemCount() > 0)) {
						memoCmb.removeAllItems();
					}

					dp.dm.setBtnSgn(areaBTN);
					dp.dm.addMsg();
					setData();
					int msgNum = dp.dm.msgList.size() - 1;
					String msg = "No." + Integer.toString(msgNum);
					memoCmb.addItem(msg);
					memoCmb.setSelectedItem(msg);

					setTextArea();
					memoState(true);
					thisPaint();
				}
			}
		});

		delMemoBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getData();
				// After deleting, the remaining memos are renumbered. The combo is rebuilt as No.0
				// to No.n-1 with its handler suppressed, resetMsgNum runs, and the first memo is
				// shown. With none left, the font controls go back to index 0, size 10 and pattern
				// 0, and the placeholder returns.
				if (dp.dm.msgList.size() > 0) {
					getData();

					dp.dm.setBtnSgn(areaBTN);
					String msg = memoCmb.getSelectedItem().toString();
					dp.dm.delMsg(msg);
					setData();
					memoCmb.removeItem(msg);

					if (dp.dm.msgList.size() > 0) {
						memoCmb.removeAllItems();
						msgCmbCansel = true;
						for (int i = 0; i < dp.dm.msgList.size(); i++) {

							memoCmb.addItem("No." + Integer.toString(i));
						}
						msgCmbCansel = false;
						dp.dm.resetMsgNum();
						memoCmb.setSelectedItem(memoCmb.getItemAt(0));
						setTextArea();
					}
					else {
						setFontName(0);
						setFontType(0);
						setFontSize(10);
						setMsgPat(0);
						intTx[MEMO_X].setText(null);
						intTx[MEMO_Y].setText(null);
						memoText.setText(null);
						resetMemoCmb();
					}
					memoState(true);
					thisPaint();
				}
			}
		});

		// Each insert or removal re-splits the whole text into lines and stores them in dp.dm.
		// changedUpdate only reports attribute changes, which do not alter the plain text of a
		// JTextArea.
		memoText.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent event) {
				setMemoText();
				thisPaint();
			}

			public void removeUpdate(DocumentEvent event) {
				setMemoText();
				thisPaint();
			}
			public void changedUpdate(DocumentEvent event) {}
		});

		fontNameCmb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getData();
				// Every font change stores the new value in dp.dm, rebuilds the font with
				// setNewFont, and applies the same font to memoText so the editor matches the
				// drawing.
				dp.dm.setFontName(fontNameCmb.getSelectedItem().toString());
				dp.dm.setNewFont();
				setData();
				setMemoFont();
				dp.dm.setMemoBtn();
				thisPaint();
			}
		});

		fontTypeCmb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getData();
				// The selected text is mapped to its index 0 to 3 in fontType and stored as the
				// font type.
				String font = fontTypeCmb.getSelectedItem().toString();
				if (font == fontType[0]) {
					dp.dm.setFontType(0);
				}
				else if (font.equals(fontType[1])) {
					dp.dm.setFontType(1);
				}
				else if (font == fontType[2]) {
					dp.dm.setFontType(2);
				}
				else if (font == fontType[3]) {
					dp.dm.setFontType(3);
				}
				dp.dm.setNewFont();
				setData();
				setMemoFont();
				dp.dm.setMemoBtn();
				thisPaint();
			}
		});

		fontSizeCmb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getData();
				// If the selected size cannot be parsed, the exception is printed and the previous
				// size is kept.
				try {
					dp.dm.setFontSize(Integer.parseInt(fontSizeCmb.getSelectedItem().toString()));
				}
				catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
				dp.dm.setNewFont();
				setData();
				setMemoFont();
				dp.dm.setMemoBtn();
				thisPaint();
			}
		});

		msgPatCmb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getData();
				// getMsgPat returns 0 or 1 for the two msgPatDat entries, or -1 for any other
				// text.
				dp.dm.setMsgPat(getMsgPat());

				dp.dm.setMemoBtn();
				setData();
			}
		});


		// The remaining listeners are added before mainInit, so loading the page values into the
		// panel already runs them.
		sptAddListener();
		wordTextListener();
		mainInit();
		mainTbPage = DISP_NUM;
		mainTbPane.setSelectedIndex(DISP_NUM);

		intTx[WIN_X].requestFocusInWindow();
		graphPane.toolBarStatus();
		// Clears the second-link state; a new frame starts with no second link.
		secondPage = -1;
		secondSpot = -1;
	}


	/* 名前ﾎﾞﾀﾝ */

	public void nameBtnDo() {
		// Choosing a main image is allowed when the page has no name yet, or when its current
		// values pass allDataCheck. After a successful pick there are four outcomes: the same file
		// again, an unreadable file, a file not used by another page (becomes this page's image),
		// or a file used by another page (offer to switch there).
		getData();
		if ((dp.dm.name != null && allDataCheck()) || dp.dm.name == null) {
			chooser.setCurrent(cm.folder);
			chooser.setTitle("画像ﾌｧｲﾙ選択");
			if (chooser.chooserOpen(chooser.suffix0)) {
				if (chooser.suffixCheck(chooser.suffix0)) {

					/* 取得したﾃﾞｨﾚｸﾄﾘｰがcomﾌｫﾙﾀﾞと一致するか */

					if (chooser.folder.equals(cm.folder)) {
						int newPageNum = -1;
						boolean exeFlag = true;

						getData();
						String picName = chooser.getFileName();
						if (dp.dm.name != null && dp.dm.name.equals(picName)) {
							cntData.sameSelMain();
							exeFlag = false;
						}

						if (exeFlag) {
							Dimension size = getDumyImage(picName);

							// A negative height means getDumyImage could not obtain the image
							// size, which is treated as a load failure.
							if (size.height < 0) {
								cntData.fileLoadErr();
							}
							else {
								newPageNum = mainPageExist(picName);
								if (newPageNum < 0) {
									getData();
									// Pictures taller than cm.gsy are refused; for example a
									// height of 600 with gsy 480 gives fileSizeErr.
									if (size.height > cm.gsy) {
										cntData.fileSizeErr();
									}
									else {
										getData();
										dp.dm.name = picName;
										setData();

										/* 主画像の生成 */
										mainImageGet();
										getData();

										// A new image starts showing at x 0, and setBackStopX
										// sends that start to whichever page links here.
										dp.dm.stopX = 0;
										setBackStopX(dp.dm.stopX);
										dp.dm.stopY = 0;

										// When pageSgn holds, the window restarts at (0,0) with
										// the picture height and width min(picSx, cm.gsx); for
										// example picSx 1200 with gsx 640 gives 640. Otherwise
										// position and width are kept but clamped: winY 300 with a
										// 240-high picture and gsy 480 becomes 240.
										if (dp.dm.pageSgn()) {
											dp.dm.setWinSy(dp.dm.picSy);
											dp.dm.setWinX(0);
											dp.dm.setWinY(0);
											if (dp.dm.picSx > cm.gsx) {
												dp.dm.setWinSx(cm.gsx);
											}
											else {
												dp.dm.setWinSx(dp.dm.picSx);
											}
										}
										else {
											dp.dm.setWinSy(dp.dm.picSy);
											if (dp.dm.getWinY() + dp.dm.getWinSy() > cm.gsy) {
												dp.dm.setWinY(cm.gsy - dp.dm.getWinSy());
											}
											if (dp.dm.picSx < dp.dm.getWinSx()) {
												dp.dm.setWinSx(dp.dm.picSx);
											}
										}

										// The window rectangle and picture are rebuilt before the
										// spot checks, which read the new picSx and picSy.
										dp.dm.setWinRect();
										makeMainPic();
										
										/* ｽﾎﾟｯﾄ領域設定 */

										spotAreaCheck();
										startAreaClick();
										subStartAreaCheck();

										dp.dm.setBtnSgn(winBTN);
										setData();
										nameTx.setText(dp.dm.name);

										allDataCheck();
										// panelReady is raised before initReset so that
										// startPointState and memoState enable their controls.
										panelReady = true;
										initReset();

										aniCmbCheck();
										sndCmbCheck();

										mainTbPane.setSelectedIndex(DISP_NUM);
										intTx[WIN_X].requestFocusInWindow();
										graphPane.toolBarStatus();

										setSubItem();
										connect.setSaveItem();
										connect.setAddItem();
										spotSelNumInit();
										mainTitleStatus();
										thisPaint();
									}
								}
								else if (dp.dm.name == null) {
									cntData.cantMainSel();
								}
								else if (allDataCheck()) {
									if (newPageNum != pageNum[0]) {
										if (cntData.existQuestion()) {
											pageChange(pageNum[0], newPageNum);
										}
									}
								}
								else {
									cntData.changeDataError();
								}
							}
						}
					}
					else {
						cntData.pathError();
					}
				}
			}
		}
	}


	/* 名前が未設定の子画像がある時真 */

	public boolean subNoNameCheck() {
		// Walks every sub and reports true if any has a null name. Through getSubData it leaves dp
		// and ds set to the last sub checked.
		boolean result = false;

		for (int i = 0; i < subPaneList.size(); i++) {
			getSubData(i);
			if (ds.name == null) {
				result = true;
			}
		}
		return result;
	}


	/* 子表示状態設定 */

	private void subTitleStatus() {
		// Only valid when a sub tab is selected (cm.tbPage of at least 1), since it reads
		// subPaneList at cm.tbPage - 1.
		connect.setSubEnable();
		subPane = (SubPaneler) subPaneList.get(cm.tbPage - 1);
		subPane.subTitleStatus();
	}

	private void subDelStatus() {
		subPane = (SubPaneler) subPaneList.get(cm.tbPage - 1);
		subPane.subDelStatus();
	}

	/* メモがない時、コンボに仮ｱｲﾃﾑを追加 */

	public void resetMemoCmb() {
		getData();
		// The placeholder "No._" is added only when there is neither a stored memo nor any combo
		// item, so it never sits next to real memo items.
		if ((dp.dm.msgList.size() == 0) && (memoCmb.getItemCount() == 0)) {
			String msg = new String();
			msg = "No._";
			memoCmb.addItem(msg);
		}
	}


	/* アイコン生成 */

	public void changeIcon() {
		// A new makeBtnIcon is built from cm on each call, so the button icons are recreated
		// together with the labels.
		iconBtn = new makeBtnIcon(cm);

		wXLb.setIcon(cm.xPointIcon);
		wYLb.setIcon(cm.yPointIcon);
		wsXLb.setIcon(cm.xSizeIcon);
		wsYLb.setIcon(cm.ySizeIcon);
		startPLb.setIcon(cm.dispStartIcon);
		cntXLb.setIcon(cm.xPointIcon);
		crvLb.setIcon(cm.curveIcon);
		sndLb.setIcon(cm.soundLbIcon);
		aniLb.setIcon(cm.animeLbIcon);
		spotNameLb.setIcon(cm.moveToIcon);
		spotXLb.setIcon(cm.xPointIcon);
		spotYLb.setIcon(cm.yPointIcon);
		spotSxLb.setIcon(cm.xSizeIcon);
		spotSyLb.setIcon(cm.ySizeIcon);
		spotMLb.setIcon(cm.moveMethIcon);
		chipLb.setIcon(cm.toolTipIcon);

		memoLb.setIcon(cm.commentIcon);
		memoPxLb.setIcon(cm.xPointIcon);
		memoPyLb.setIcon(cm.yPointIcon);
		memoMLb.setIcon(cm.dispMethIcon);
		fontNameLb.setIcon(cm.fontLbIcon);
		fontTypeLb.setIcon(cm.typeLbIcon);
		fontSizeLb.setIcon(cm.fontSizeIcon);

		iconBtn.makeBtn(nameBtn, 9);
		iconBtn.makeBtn(drawBtn, 10);
		iconBtn.makeBtn(retBtn, 11);
		iconBtn.makeBtn(sndBtn, 12);
		iconBtn.makeBtn(aniBtn, 13);

		iconBtn.makeToggleBtn(spotSelBtn[0], 17);
		iconBtn.makeToggleBtn(spotSelBtn[1], 18);
		iconBtn.makeToggleBtn(spotSelBtn[2], 19);

		iconBtn.makeBtn(newMemoBtn, 21);
		iconBtn.makeBtn(delMemoBtn, 22);
		iconBtn.makeBtn(spotRetBtn, 20);

		// The check box icon depends on both the selected spot and its state:
		// spotOnIcon[spotSelNum] when checked, spotOffIcon[spotSelNum] otherwise.
		if (spotChk.isSelected()) {
			spotChk.setIcon(cm.spotOnIcon[spotSelNum]);
		}
		else {
			spotChk.setIcon(cm.spotOffIcon[spotSelNum]);
		}

		mainPanel.setBackground(mainOutColor);
		dispPane.setBackground(mainInColor);
		spotPane.setBackground(mainInColor);
		textPane.setBackground(mainInColor);

	}

	/* 初期化完了ﾌﾗｸﾞを立てる */

	public void setInitFlag() {
		initFlag = true;
	}

	/* 再描画 */

	public void thisPaint() {
		// Before initFlag is set, or while a page switch has lowered it, repaint requests are
		// dropped.
		if (initFlag) {
			gr.repaint();
		}
	}

	/* スポットファイル指定 */

	protected void spotFileSel() {
		// The chooser opens at its own current folder, but the file is still accepted only if it
		// lies in cm.folder. Every failure path sets the selected spot's name to null.
		chooser.setCurrent();
		chooser.setTitle("画像ﾌｧｲﾙ選択");
		if (chooser.chooserOpen(chooser.suffix0)) {
			if (chooser.suffixCheck(chooser.suffix0)) {
				/* 取得したﾃﾞｨﾚｸﾄﾘｰがcomﾌｫﾙﾀﾞと一致するか */

				if (chooser.folder.equals(cm.folder)) {
					String picName = chooser.getFileName();
					Dimension size = getDumyImage(picName);

					if (size.height < 0) {
						cntData.fileLoadErr();
						dp.dm.spot[spotSelNum].name = null;
					}
					else {
						getData();
						if (size.height > cm.gsy) {
							cntData.fileSizeErr();
							dp.dm.spot[spotSelNum].name = null;
						}
						else {
							spotName.setText(picName);
							getData();
							dp.dm.spot[spotSelNum].name = picName;
							setData();
						}
					}
				}
				else {
					cntData.pathError();
					dp.dm.spot[spotSelNum].name = null;
				}
			}
		}
	}

	/* spotSelNum spotChkﾎﾞﾀﾝのreset */

	public void spotSelNumInit() {
		// Picks the first spot that links to a page (nextNum at least 0), or spot 0 if none does;
		// for example nextNum values {-1, 4, 7} select spot 1.
		int toNext = -1;

		for (int i = 0; i < SPTMAX; i++) {
			if (toNext == -1) {
				if (dp.dm.spot[i].nextNum >= 0) {
					toNext = i;
				}
			}
		}
		if (toNext >= 0) {
			spotSelNum = toNext;
		}
		else {
			spotSelNum = 0;
		}

		toNext++;
		if (toNext >= SPTMAX) {
			toNext = 0;
		}

		// Selecting the toggle and the check box fires their item listeners when the state
		// changes, which loads the spot values into the panel.
		spotSelBtn[spotSelNum].setSelected(true);
		spotChk.setSelected(true);
	}

	/* スポットボタンリスナ */

	private void spotBtnAddListener(final int sp) {
		spotSelBtn[sp].addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ev) {

				// spotNonReset stays raised for the whole handler so that spotCmb updates made by
				// spotDataToPanel keep the stored rectangle.
				int stateChange = ev.getStateChange();
				spotNonReset = true;
				if (stateChange == ItemEvent.SELECTED) {
					// On selection, every spot without a link is marked inactive (sgn false), so
					// only linked spots stay active alongside the one being loaded.
					for (int i = 0; i < SPTMAX; i++) {
						if (dp.dm.spot[i].nextNum < 0) {
							dp.dm.spot[i].sgn = false;
						}
					}
					spotSelNum = sp;
					spotDataToPanel();
					if (!spotChk.isSelected()) {
						spotChk.setSelected(true);
					}
				}
				dp.dm.setBtnSgn(spotBTN);
				intTx[SPOT_X0].requestFocusInWindow();
				thisPaint();
				mainTitleStatus();
				spotNonReset = false;
			}
		});
	}


	/* 画像ﾃﾞｰﾀの中のｽﾎﾟｯﾄ ﾃﾞｰﾀのﾘｽﾅ */

	private void sptAddListener() {

		/* 描画ｽﾎﾟｯﾄﾘｽﾅ */

		spotChk.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ev) {
				// Controls are enabled or disabled first, so the fields filled below are already
				// in the right state.
				spotChkState();

				boolean exeFlag = false;

				getData();
				if (spotChk.isSelected()) {
					if (dp.dm.name != null) {
						dp.dm.pic.getWinImgPx();
						// Checking an unlinked spot on a page with an image creates a fresh spot
						// area with pattern 0 and no name. A spot that is already linked keeps its
						// values.
						if (dp.dm.spot[spotSelNum].nextNum < 0) {

							dp.dm.spot[spotSelNum].pat = 0;

							/* ｽﾎﾟｯﾄ領域設定 */

							dp.dm.newSpot(spotSelNum);
							intToText(SPOT_X0, dp.dm.spot[spotSelNum].getPx());
							intToText(SPOT_Y0, dp.dm.spot[spotSelNum].getPy());
							intToText(SPOT_SX, dp.dm.spot[spotSelNum].getSx());
							intToText(SPOT_SY, dp.dm.spot[spotSelNum].getSy());

							spotName.setText(null);
							dp.dm.spot[spotSelNum].name = null;

							dp.dm.setSpotSgn(spotSelNum, true);
						}
					}
					else {

						dp.dm.setSpotSgn(spotSelNum, true);
					}
					dp.dm.setBtnSgn(spotBTN);
					spotChk.setIcon(cm.spotOnIcon[spotSelNum]);
				}
				else {
					// Unchecking a linked, named spot first asks spotCanselMsg. A non-zero answer
					// re-checks the box, which re-enters this handler in the checked branch, and
					// skips all clearing.
					if (dp.dm.spot[spotSelNum].nextNum >= 0) {
						if ((dp.dm.spot[spotSelNum].name != null) && (cntData.spotCanselMsg() != 0)) {
							exeFlag = true;
							spotChk.setSelected(true);
						}
					}
					if (!exeFlag) {
						if (initFlag) {
							// Sub panels are notified only after initialisation, and
							// toLinkCanselInit runs before nextNum is set to -1 because it acts
							// only while the spot still has a link.
							spotCanselNext(spotSelNum);
						}
						intTx[SPOT_X0].setText(null);
						intTx[SPOT_Y0].setText(null);
						intTx[SPOT_SX].setText(null);
						intTx[SPOT_SY].setText(null);
						dp.dm.setSpotSgn(spotSelNum, false);
						if (initFlag) {
							toLinkCanselInit(spotSelNum);
						}
						dp.dm.spot[spotSelNum].nextNum = -1; spotName.setText(null);
						dp.dm.spot[spotSelNum].name = null;
						spotCmb.setSelectedItem(movPat[0]);
						dp.dm.spot[spotSelNum].pat = 0;
						dp.dm.spot[spotSelNum].clickSub = -1;
						dp.dm.setBtnSgn(spotBTN);
						spotChk.setIcon(cm.spotOffIcon[spotSelNum]);

						dp.dm.setChipMsg(spotSelNum, null);
						chipText.setText(null);
					}
				}
				setData();
				spotIconSet();
				thisPaint();
			}
		});

		/* スポットパネル_コンボボックス */

		spotCmb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The spot pattern becomes the movPat index of the selected text; for example the
				// third entry stores pat 2.
				getData();
				int k = 0;
				String mwt = spotCmb.getSelectedItem().toString();
				for (int i = 0; i < spotCmb.getItemCount(); i++) {
					if (mwt.equals(movPat[i])) {
						k = i;
						dp.dm.spot[spotSelNum].pat = k;
					}
				}

				// The spot rectangle is recomputed for the new pattern only after initialisation
				// and not while values are being loaded (spotNonReset).
				if ((initFlag) && (!spotNonReset)) {
					dp.dm.newSpotRect(spotSelNum);
				}

				thisPaint();
				setData();
			}
		});

	}


	protected void spotIconSet() {
		// Shows the image of the selected spot from cm.folder only when the spot has a name and a
		// link, and clears the icon otherwise. Nothing changes before initFlag is set.
		if (initFlag) {
			getData();
			if ((dp.dm.spot[spotSelNum].name != null) && (dp.dm.spot[spotSelNum].nextNum >= 0)) {
				spotIcon.setNewIcon(new File(cm.folder + File.separator
									+ dp.dm.spot[spotSelNum].name));
			}
			else {
				spotIcon.setNewIcon(null);
			}
		}
	}


	/* 初期設定 */

	public void mainInit() {
		// Reloads every panel from the current page. cm.tbPage is reset to the main tab and subMax
		// and the title come from the page.
		cm.tbPage = 0;
		getData();
		subMax = dp.dm.subMax;

		subCount = subMax;
		setTitle(connect.getTitle(pageNum[0]));

		dp.dm.resetAllChipSgn();

		// A page without an image removes all sub tabs, zeroes the window and disables the panels
		// through initMain.
		if (dp.dm.name == null) {
			removeSub();
			subPaneList = new ArrayList();
			dp.dm.setWinX(0);
			dp.dm.setWinY(0);
			dp.dm.setWinSx(0);
			dp.dm.setWinSy(0);

			spotSelNumInit();
			panelReady = false;
			// spotBase[1] of -1 means no parent page, which backPage checks before returning.
			dp.dm.spotBase[1] = -1;
			dp.dm.spotBase[1] = -1;
			initMain();
			setSubItem();
			connect.setSaveItem();
			connect.setAddItem();

			aniCmbCheck(); sndCmbCheck();
			getData(); setData();
			dp.dm.setBtnSgn(winBTN);
		}
		else {
			panelReady = true;
			// While loading a page that has an image, spotNonReset is raised so combo updates do
			// not reset spot rectangles.
			spotNonReset = true;
			mainImageGet();

			getData();
			// A negative winX marks a window not yet placed. Its height becomes picSy and wy is
			// pulled up so wy plus height stays within cm.gsy. The width is min(picSx, pgCom.wsx),
			// and the position then comes from dp.pgCom.
			if (dp.dm.getWinX() < 0) {

				dp.dm.pgCom.wsy = dp.dm.picSy;
				dp.dm.setWinSy(dp.dm.picSy);
				if ((dp.dm.pgCom.wy + dp.dm.getWinSy()) > cm.gsy) {
					dp.dm.pgCom.wy = cm.gsy - dp.dm.getWinSy();
				}
				if (dp.dm.picSx < dp.dm.pgCom.wsx) {

					dp.dm.pgCom.wsx = dp.dm.picSx;
					dp.dm.setWinSx(dp.dm.picSx);
				}
				else {
					dp.dm.setWinSx(dp.dm.pgCom.wsx);
				}
				dp.dm.setWinX(dp.pgCom.wx);
				dp.dm.setWinY(dp.pgCom.wy);
			}
			else {
				// A placed window is clamped to the picture: width at most picSx, height at most
				// picSy, and wy pulled up so the window ends within cm.gsy.
				if (dp.dm.picSx < dp.dm.pgCom.wsx) {
					dp.dm.pgCom.wsx = dp.dm.picSx;
					dp.dm.setWinSx(dp.dm.picSx);
				}
				if (dp.dm.picSy > cm.gsy) {
					myCheck.check("画像サイズエラーで予期せぬ出来事");
				}
				if (dp.dm.picSy < dp.dm.getWinSy()) {
					dp.dm.setWinSy(dp.dm.picSy);
				}
				if ((dp.dm.pgCom.wy + dp.dm.getWinSy()) > cm.gsy) {
					dp.dm.pgCom.wy = cm.gsy - dp.dm.getWinSy();
					dp.dm.setWinY(dp.pgCom.wy);
				}
			}

			setData();
			makeMainPic();
			dp.dm.setWinRect();

			/* 更新ｻﾌﾞ数 */

			subCount = subMax;

			if (subMax == 0) {
				removeSub();
				subPaneList = new ArrayList();
			}
			else {
				// Sub tabs are matched to subMax by removing surplus ones from the end; for
				// example count 4 with subMax 2 removes list entries 3 and 2 together with tabs 4
				// and 3.
				int count = subPaneList.size();

				/* 不要ﾀﾌﾞの削除 */

				if (subMax < count) {
					for (int i = count - 1; i > subMax - 1; i--) {
						subPaneList.remove(i);
						tbPane.remove(i + 1);
					}
				}

				for (int i = 0; i < subMax; i++) {
					String msg = "No." + Integer.toString(i);

					getSubData(i);

					// A sub whose pageSgn is false is followed through spotBase[1] in subPageList
					// until a sub with pageSgn true is reached. That sub is stored at index i, so
					// the loop relies on such a chain ending.
					if (!ds.pageSgn()) {
						boolean lastSeek = false;
						int next = i;

						while (lastSeek == false) {
							if (!ds.pageSgn()) {
								next = ds.spotBase[1];
								ds = (subData) subPageList.get(next);
							}
							else {
								lastSeek = true;
							}
						}
						setSubData(ds, i);
					}

					// Each sub restarts at its own startStopX.
					ds.stopX = ds.startStopX;

					ds.setSubPaneIndex(i);
					ds.setPaneSgn(msg);

					if (ds.mainLink[0] >= 0) {
						getDumyPage(ds.mainLink[0]);

						/* 同じﾌｧｲﾙの時、crvとmodeを合わせる */

						if (ds.name.equals(dumyPage.dm.name)) {
							ds.crv = dumyPage.dm.crv;
							ds.mode = dumyPage.dm.mode;
						}
					}

					dp.sbCom = (subCom) dp.subComList.get(i);

					// Existing SubPanelers are reused for the first count indices. Beyond that a
					// new one is created and its panel appended as the next tab.
					if (i < count) {
						subPane = (SubPaneler) subPaneList.get(i);
						subPane.subPanelChange(msg, dp.sbCom);

						setSubData(ds, i);
					}
					else {
						subPane = new SubPaneler(connect, dp.sbCom, msg, chooser);
						subPaneList.add(subPane);
						setSubData(ds, i);
						tbPane.add(subPane.panelSub, msg);
					}
				}
			}

			// Panel filling comes after the window and sub fixes so the fields show the clamped
			// values.
			dataToPanel();
			initReset();
			aniCmbCheck(); sndCmbCheck();

			spotSelNumInit();
		}

		// The main tab is always shown after a reload, which also fires the tbPane listener.
		tbPane.setSelectedIndex(0);
		setSubItem();
		connect.setSaveItem();
		connect.setAddItem();

		spotNonReset = false;
		graphPane.toolBarStatus();
		mainTitleStatus();
	}

	/* 描画ﾀﾌﾞを画像データﾀﾌﾞへ */

	public void startDataSet() {
		// Switches the edit tabs to the display-window tab and marks the window area as edited.
		getData();
		mainTbPane.setSelectedIndex(DISP_NUM);
		mainTbPane.requestFocusInWindow();
		dp.dm.setBtnSgn(winBTN);
	}

	private void dataToPanel() {
		// Spot names are refreshed from the linked pages first, so the spot tab shows the current
		// file names.
		getData();
		setSpotFileName();

		nameTx.setText(dp.dm.name);
		intToText(WIN_X, dp.dm.getWinX());
		intToText(WIN_Y, dp.dm.getWinY());
		intToText(WIN_SX, dp.dm.getWinSx());
		intToText(WIN_SY, dp.dm.getWinSy());
		intToText(CNT_X, dp.dm.stopX);

		// Each setSelectedItem below fires that combo's own handler, so loading values also runs
		// their checks (sndCmbCheck, aniCmbCheck and so on).
		curvSpn.getModel().setValue(spnDat[dp.dm.crv]);
		if (dp.dm.mode == 0) {
			modeCmb.setSelectedItem(dat360[0]);
		}
		else {
			modeCmb.setSelectedItem(dat360[1]);
		}

		// auSgn above 0 with auPat 0 shows reptDat[2], and with auPat 1 shows reptDat[1]; any
		// auSgn of 0 or less shows reptDat[0] and empties the name.
		if (dp.dm.auSgn > 0) {
			if (dp.dm.auPat == 0) {
				sndCmb.setSelectedItem(reptDat[2]);
				sndName.setText(dp.dm.sndName);
			}
			else if (dp.dm.auPat == 1) {
				sndCmb.setSelectedItem(reptDat[1]);
				sndName.setText(dp.dm.sndName);
			}
		}
		else {
			sndCmb.setSelectedItem(reptDat[0]);
			sndName.setText(null);
		}

		if (dp.dm.aniReg[1] > 0) {
			aniCmb.setSelectedItem(reptDat0[1]);
		}
		else {
			aniCmb.setSelectedItem(reptDat0[0]);
		}

		/* スポット */

		spotDataToPanel();

		/* テキスト */

		textAreaInit();
	}

	private void setSpotFileName() {
		// For each linked spot, the spot name is copied from the name of the page it links to.
		for (int i = 0; i < 3; i++) {
			if (dp.dm.spot[i].nextNum >= 0) {
				getDumyPage(dp.dm.spot[i].nextNum);
				dp.dm.spot[i].name = dumyPage.dm.name;
			}
		}
	}

	private void spotDataToPanel() {
		getData();
		// A linked spot fills the fields, name, pattern and tip text from stored data. An unlinked
		// one clears them, sets sgn false and disables the tip field.
		if (dp.dm.spot[spotSelNum].nextNum >= 0) {
			spotChk.setSelected(true);
			intToText(SPOT_X0, dp.dm.spot[spotSelNum].getPx());
			intToText(SPOT_Y0, dp.dm.spot[spotSelNum].getPy());
			intToText(SPOT_SX, dp.dm.spot[spotSelNum].getSx());
			intToText(SPOT_SY, dp.dm.spot[spotSelNum].getSy());
			pageData spotDp = (pageData) pageList.get(dp.dm.spot[spotSelNum].nextNum);
			spotName.setText(spotDp.dm.name);
			dp.dm.spot[spotSelNum].name = spotDp.dm.name;
			dp.dm.setSpotSgn(spotSelNum, true);

			spotCmb.setSelectedItem(movPat[dp.dm.spot[spotSelNum].pat]);
			chipText.setText(dp.dm.getChipMsg(spotSelNum));

			spotChk.setIcon(cm.spotOnIcon[spotSelNum]);
			spotIconSet();
		}
		else {
			spotChk.setSelected(false);
			intTx[SPOT_X0].setText(null);
			intTx[SPOT_Y0].setText(null);
			intTx[SPOT_SX].setText(null);
			intTx[SPOT_SY].setText(null);
			spotName.setText(null);
			dp.dm.setSpotSgn(spotSelNum, false);

			spotCmb.setSelectedItem(movPat[0]);
			dp.dm.setChipMsg(spotSelNum, null);
			chipText.setText(null);
			chipText.setEnabled(false);

			spotChk.setIcon(cm.spotOffIcon[spotSelNum]);
			spotIconSet();
		}

		setData();
	}


	/* 数値ﾃｷｽﾄﾌｨｰﾙﾄﾞのﾘｽﾅ */

	private void addTxListener(final int _txNum) {
		// Enter and loss of focus both validate the field. An invalid entry is replaced by the
		// stored value from dataToInt, and the error message is skipped for temporary focus loss
		// such as switching windows.
		intTx[_txNum].addKeyListener(new MyKeyListener());

		/* ﾃｷｽﾄﾌｨｰﾙﾄﾞﾘｽﾅ */

		intTx[_txNum].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!txFieldCheck(_txNum)) {
					cntData.errorMsg(msg0);
					intTx[_txNum].setText(Integer.toString(dataToInt(_txNum)));
				}
			}
		});

		/* ﾌｫｰｶｽﾘｽﾅ ﾒｲﾝ画面における数値ﾁｪｯｸ */

		intTx[_txNum].addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent fe) {

				// Gaining focus marks the matching area as edited and applies any picture movement
				// for that field before repainting.
				setBtnSgn(_txNum);
				getFoucusAction(_txNum);
				thisPaint();
			}

			public void focusLost(FocusEvent fe) {
				if (!txFieldCheck(_txNum)) {
					if (!fe.isTemporary()) {
						cntData.errorMsg(msg0);
					}
					intTx[_txNum].setText(Integer.toString(dataToInt(_txNum)));
				}
			}
		});
	}

	/* 単語入力のﾘｽﾅ*/

	private void wordTextListener() {

		chipText.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The tip text is stored both on Enter and when the field loses focus, so either
				// way of leaving it keeps the text.
				dp.dm.setChipMsg(spotSelNum, chipText.getText());
			}
		});

		chipText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent fe) {
				dp.dm.setBtnSgn(spotBTN);
				thisPaint();
			}
			public void focusLost(FocusEvent fe) {
				dp.dm.setChipMsg(spotSelNum, chipText.getText());
				thisPaint();
			}
		});
	}


	/* TextField数値判断 */

	private	boolean txFieldCheck(int _txNum) {
		boolean result = true;
		int tx = -1;

		// A disabled field always counts as valid. Otherwise the text must parse as an int and
		// pass inputCheck through intToText00, and only then is it stored by intToData; "abc" or a
		// value out of range returns false.
		if (intTx[_txNum].isEnabled()) {
			try {
				tx = Integer.parseInt(intTx[_txNum].getText().trim());
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
				result = false;
			}

			if (result) {
				if (intToText00(_txNum, tx)) {
					setBtnSgn(_txNum);
					intToData(_txNum, tx);
					thisPaint();
				}
				else {
					result = false;
				}
			}
		}
		return result;
	}

	public void setBtnSgn(int _tx) {
		getData();
		// Maps a field to the area it edits: CNT_X and the window fields give winBTN, the memo
		// fields call setMemoBtn, and the spot fields give spotBTN.
		if (_tx == CNT_X) {
			dp.dm.setBtnSgn(winBTN);
		}
		else if ((_tx == MEMO_X) || (_tx == MEMO_Y)) {
			dp.dm.setMemoBtn();
		}
		else if ((_tx == WIN_X) || (_tx == WIN_Y) || (_tx == WIN_SX) || (_tx == WIN_SY)) {
			dp.dm.setBtnSgn(winBTN);
		}
		else {
			dp.dm.setBtnSgn(spotBTN);
		}
		setData();
	}


	private	int dataToInt(int txNum) {
		getData();
		// cntData looks up the stored value of the field for dp and the selected spot, and is used
		// to restore a field after bad input.
		return cntData.dataToInt(txNum, dp, spotSelNum);
	}

	public void intToData(int _txNum, int _data) {
		getData();

		// Stores an already validated value. Window position changes also move the reference
		// picture and rebuild the window rectangle.
		switch(_txNum) {
		case WIN_X:
			dp.dm.setWinX(_data);

			/* 参照画像の変更 */

			dp.dm.pic.setWinStartX(_data);
			dp.dm.setWinRect();
			break;

		case WIN_Y:
			dp.dm.setWinY(_data);

			/* 参照画像の変更 */

			dp.dm.pic.setWinStartY(_data);
			dp.dm.setWinRect();
			break;

		case WIN_SX:
			int startX;
			// In mode 0 the picture start pixel is clamped so start plus width fits the picture;
			// for example picSx 800, width 300 and start 600 gives start 500. A stopX above that
			// start, say 550, is pulled down to 500 and sent to linked pages.
			if (dp.dm.mode == 0) {
				startX = dp.dm.pic.getWinImgPx();

				dp.dm.setWinSx(_data);

				/* endPixelが参照画像の大きさを越えている */

				if (startX + dp.dm.getWinSx() > dp.dm.pic.picSx) {
					startX = dp.dm.pic.picSx - dp.dm.getWinSx();
				}

				/* winBoxの関係で参照画像の開始pixelが終了条件を越えているかどうかを調べる */

				if (startX < dp.dm.stopX) {
					dp.dm.stopX = startX;
					setBackStopX(dp.dm.stopX);
				}

				/* winBoxのｻｲｽﾞが参照画像の大きさを越えている */

				if (!dp.dm.winSxCheck()) {
					dp.dm.pic.winChangeInit(_data, startX);
				}

				intTx[CNT_X].setText(Integer.toString(dp.dm.stopX));
			}
			else {
				dp.dm.setWinSx(_data);
				dp.dm.pic.winChangeInit(_data, dp.dm.pic.getWinImgPx());
			}

			dp.dm.setWinRect();
			startPointState();
			break;

		case WIN_SY:

			dp.dm.setWinSy(_data);
			break;
		case CNT_X:

			// The start pixel moves the image box and is sent to the page that links here.
			dp.dm.stopX = _data;
			dp.dm.pic.setImgBox(_data);
			setBackStopX(_data);
			break;
		case SPOT_X0:

			dp.dm.spot[spotSelNum].setPx(_data);

			// Changing the spot x also moves the picture to it when centerSpotMove is set.
			scnToPicSpot(_data);
			break;

		case SPOT_Y0:

			dp.dm.spot[spotSelNum].setPy(_data);
			break;

		case SPOT_SX:

			dp.dm.spot[spotSelNum].setSx(_data);
			break;

		case SPOT_SY:

			dp.dm.spot[spotSelNum].setSy(_data);
			break;

		case MEMO_X:

			dp.dm.setMemoX(_data);
			break;

		case MEMO_Y:

			dp.dm.setMemoY(_data);
			break;

		default:
			break;
		}
		setData();
	}

	protected void setBackStopX(int startStopX) {
		// Writes the start pixel back into the page that links to this one. A page with pageSgn
		// and no second link only stores its own startStopX. Otherwise the target is secondPage
		// with secondSpot, or the parent spotBase[1] with spotBase[2].
		int subNum = 0, bigSubNum = 0, mainNum = 0;
		int secondPageNum = -1, secondSpotNum = -1;
		boolean makeDumySub = true;

		if (dp.dm.pageSgn()) {
			if (secondPage < 0) {
				dp.dm.startStopX = startStopX;
			}
			else {
				subNum = dp.dm.backSubNum;
				bigSubNum = dp.dm.backBigSub;
				mainNum = pageNum[0];
				secondPageNum = secondPage;
				secondSpotNum = secondSpot;

				getDumyPage(secondPageNum);

				// Within the target page: backSubNum of at least 0 sets that sub's spot nextPx,
				// else backBigSub sets the sub's mainLink[5], else each sub with
				// mainClick[spot][0] at least 0 and [1] below 0 gets [6]. If none of these was
				// written, the target's main spot nextPx receives the value.
				if (subNum >= 0) {
					subData dumySub = (subData) dumyPage.subPicList.get(subNum);
					dumySub.spot[secondSpotNum].nextPx = startStopX;
					dumyPage.subPicList.set(subNum, dumySub);
					makeDumySub = false;
				}
				else if (bigSubNum >= 0) {
					subData dumySub = (subData) dumyPage.subPicList.get(bigSubNum);
					dumySub.mainLink[5] = startStopX;
					dumyPage.subPicList.set(bigSubNum, dumySub);
					makeDumySub = false;
				}
				else if (secondSpotNum >= 0) {
					for (int i = 0; i < dumyPage.subPicList.size(); i++) {
						subData dumySub = (subData) dumyPage.subPicList.get(i);
						if (dumySub.mainClick[secondSpotNum][0] >= 0 ) {
							if (dumySub.mainClick[secondSpotNum][1] < 0 ) {
								dumySub.mainClick[secondSpotNum][6] = startStopX;
								makeDumySub = false;
							}
						}
					}
				}
				if (makeDumySub) {
					dumyPage.dm.spot[secondSpotNum].nextPx = startStopX;
				}
			}
		}

		// A page without pageSgn always writes back. The first-link branch stores dp before
		// reading the parent index from spotBase.
		if (!dp.dm.pageSgn()) {
			if (secondPage < 0) {
				setData();
				subNum = dp.dm.backSubNum;
				bigSubNum = dp.dm.backBigSub;
				mainNum = pageNum[0];
				secondSpotNum = dp.dm.spotBase[2];

				getDumyPage(dp.dm.spotBase[1]);

				if (subNum >= 0) {
					subData dumySub = (subData) dumyPage.subPicList.get(subNum);
					dumySub.spot[secondSpotNum].nextPx = startStopX;
					dumyPage.subPicList.set(subNum, dumySub);
					makeDumySub = false;
				}
				else if (bigSubNum >= 0) {
					subData dumySub = (subData) dumyPage.subPicList.get(bigSubNum);
					dumySub.mainLink[5] = startStopX;
					dumyPage.subPicList.set(bigSubNum, dumySub);
					makeDumySub = false;
				}
				else if (secondSpotNum >= 0) {
					for (int i = 0; i < dumyPage.subPicList.size(); i++) {
						subData dumySub = (subData) dumyPage.subPicList.get(i);
						if (dumySub.mainClick[secondSpotNum][0] >= 0 ) {
							if (dumySub.mainClick[secondSpotNum][1] < 0 ) {
								dumySub.mainClick[secondSpotNum][6] = startStopX;
								makeDumySub = false;
							}
						}
					}
				}
				if (makeDumySub) {
					dumyPage.dm.spot[secondSpotNum].nextPx = startStopX;
				}
			}
			else {
				subNum = dp.dm.backSubNum;
				bigSubNum = dp.dm.backBigSub;
				mainNum = pageNum[0];
				secondPageNum = secondPage;
				secondSpotNum = secondSpot;

				getDumyPage(secondPageNum);

				if (subNum >= 0) {
					subData dumySub = (subData) dumyPage.subPicList.get(subNum);
					dumySub.spot[secondSpotNum].nextPx = startStopX;
					dumyPage.subPicList.set(subNum, dumySub);
					makeDumySub = false;
				}
				else if (bigSubNum >= 0) {
					subData dumySub = (subData) dumyPage.subPicList.get(bigSubNum);
					dumySub.mainLink[5] = startStopX;
					dumyPage.subPicList.set(bigSubNum, dumySub);
					makeDumySub = false;
				}
				else if (secondSpotNum >= 0) {
					for (int i = 0; i < dumyPage.subPicList.size(); i++) {
						subData dumySub = (subData) dumyPage.subPicList.get(i);
						if (dumySub.mainClick[secondSpotNum][0] >= 0 ) {
							if (dumySub.mainClick[secondSpotNum][1] < 0 ) {
								dumySub.mainClick[secondSpotNum][6] = startStopX;
								makeDumySub = false;
							}
						}
					}
				}
				if (makeDumySub) {
					dumyPage.dm.spot[secondSpotNum].nextPx = startStopX;
				}
			}
		}
	}



	/*	ｽﾎﾟｯﾄﾁｪｯｸﾎﾞｯｸｽに合わせた部品の活性設定	*/

	private void spotChkState() {
		// spotName stays disabled in both branches because spot names come from linked pages, not
		// from typing.
		if (spotChk.isSelected()) {

			chipText.setEnabled(true);
			chipLb.setEnabled(true);
			spotNameLb.setEnabled(true);
			spotCmb.setEnabled(true);

			spotName.setEnabled(false);

			spotMLb.setEnabled(true);

			/* 座標系列 */

			intTx[SPOT_X0].setEnabled(true);
			intTx[SPOT_Y0].setEnabled(true);
			intTx[SPOT_SX].setEnabled(true);
			intTx[SPOT_SY].setEnabled(true);

			spotXLb.setEnabled(true);
			spotYLb.setEnabled(true);
			spotSxLb.setEnabled(true);
			spotSyLb.setEnabled(true);
		}
		else {
			intTx[SPOT_X0].setEnabled(false);
			intTx[SPOT_Y0].setEnabled(false);
			intTx[SPOT_SX].setEnabled(false);
			intTx[SPOT_SY].setEnabled(false);
			spotNameLb.setEnabled(false);
			spotName.setEnabled(false);
			spotXLb.setEnabled(false);
			spotYLb.setEnabled(false);
			spotSxLb.setEnabled(false);
			spotSyLb.setEnabled(false);
			spotCmb.setEnabled(false);
			spotMLb.setEnabled(false);

			chipText.setEnabled(false);
			chipLb.setEnabled(false);
		}
	}


	/* ｻｳﾝﾄﾞコンボ */

	private void sndCmbCheck() {

		// With no sound selected, the name is cleared and auSgn and auPat become -1. Otherwise
		// only the chooser button is enabled, and the name field can only be filled through
		// sndBtn.
		String snd = (String) sndCmb.getSelectedItem();

		if (snd.equals(reptDat[0])) {
			sndName.setEnabled(false);
			sndName.setText(null);
			sndBtn.setEnabled(false);

			getData();
			dp.dm.auSgn = -1;
			dp.dm.auPat = -1;
			dp.dm.sndName = null;
			setData();
		}
		else {
			sndName.setEnabled(false);
			sndBtn.setEnabled(true);
			getData();
			if (snd.equals(reptDat[1])) {
				dp.dm.auSgn = 1;
				dp.dm.auPat = 1;
			}
			else if (snd.equals(reptDat[2])) {
				dp.dm.auSgn = 1;
				dp.dm.auPat = 0;
			}

			setData();
		}
	}

	/* アニメのコンボ */

	private void aniCmbCheck() {
		// The animation button is usable only while animation is switched on.
		if (aniCmb.getSelectedItem().equals(reptDat0[0])) {
			aniBtn.setEnabled(false);
		}
		else {
			aniBtn.setEnabled(true);
		}
	}

	/* 全ﾃﾞｰﾀのﾁｪｯｸ */

	protected boolean allDataCheck() {
		// All data is valid only when textCheck and nullMemoData both pass. Each failing check
		// reports its own message through cntData.
		boolean result = true;
		if (textCheck()) {
			if (spotNameCheck()) {
				if (!nullMemoData()) {
					result = false;
				}
			}
			else {
				result = false;
			}
		}
		else {
			result = false;
		}
		return result;
	}

	protected boolean nullMemoData() {
		// Returns the opposite of nullMemoCheck and reports the empty memo.
		boolean result = true;
		if (nullMemoCheck()) {
			cntData.msgNullData();
			result = false;
		}
		return result;
	}

	/* textField内ﾁｪｯｸ */

	protected boolean textCheck() {
		boolean result = true;

			// Stored values are checked again through intToText00, which also rewrites each valid
			// field with its stored value. Spot values are checked only for the selected spot
			// while it is active.
			if (!intToText00(WIN_X, dp.dm.getWinX())) {
				result = false;
			}
			if (!intToText00(WIN_Y, dp.dm.getWinY())) {
				result = false;
			}
			if (!intToText00(WIN_SX, dp.dm.getWinSx())) {
				result = false;
			}
			if (!intToText00(WIN_SY, dp.dm.getWinSy())) {
				result = false;
			}
			if (!intToText00(CNT_X, dp.dm.stopX)) {
				result = false;
			}

		if (dp.dm.spot[spotSelNum].sgn) {
			if (!intToText00(SPOT_X0, dp.dm.spot[spotSelNum].getPx())) {
				result = false;
			}
			if (!intToText00(SPOT_Y0, dp.dm.spot[spotSelNum].getPy())) {
				result = false;
			}
			if (!intToText00(SPOT_SX, dp.dm.spot[spotSelNum].getSx())) {
				result = false;
			}
			if (!intToText00(SPOT_SY, dp.dm.spot[spotSelNum].getSy())) {
				result = false;
			}
		}

		if (!result) {
			cntData.errorMsg(msg1);
		}

		// Name, sound and animation are checked separately, each with its own message: a missing
		// image name, sound on without a file name, or animation on (aniReg[1] above 0) without
		// aniReg[3] above 0.
		if (dp.dm.name == null) {
			cntData.errorMsg(msg2);
			result = false;
		}

		if (dp.dm.auSgn > 0) {
			if (dp.dm.sndName == null) {
				cntData.errorMsg(msg3);
				result = false;
			}
		}

		if (dp.dm.aniReg[1] > 0) {
			if (dp.dm.aniReg[3] <= 0) {
				cntData.errorMsg(msg4);
				result = false;
			}
		}

		return result;
	}

	private boolean spotNameCheck() {
		boolean result = true;
		return result;
	}


	/* ﾌｫｰｶｽ取得時の動作 */

	private void getFoucusAction(int _txNum) {
		// Focusing CNT_X pushes stopX to the image box and to linked pages. Focusing any spot
		// field moves the picture to the spot x, but only when that x is 0 or more.
		int startPx = -1;
		getData();
		switch(_txNum) {
		case CNT_X:
			dp.dm.pic.setImgBox(dp.dm.stopX);
			setBackStopX(dp.dm.stopX);
			break;
		case SPOT_X0:
			startPx = dp.dm.spot[spotSelNum].getPx();
			if (startPx >= 0) {
				scnToPicSpot(startPx);
			}
			break;
		case SPOT_Y0:
			startPx = dp.dm.spot[spotSelNum].getPx();
			if (startPx >= 0) {
				scnToPicSpot(startPx);
			}
			break;
		case SPOT_SX:
			startPx = dp.dm.spot[spotSelNum].getPx();
			if (startPx >= 0) {
				scnToPicSpot(startPx);
			}
			break;
		case SPOT_SY:
			startPx = dp.dm.spot[spotSelNum].getPx();
			if (startPx >= 0) {
				scnToPicSpot(startPx);
			}
			break;

		default:
			break;
		}
	}

	/* 描画枠が普通描画時,アニメのコンボをなしにしたときの他のｺﾝﾎﾟｰﾈﾝﾄの状態設定 */

	private void aniOtherStatus(boolean trueOrFalse) {
		// With animation on (argument false) the mode, curve and width controls are locked, which
		// keeps the condition the aniCmb handler checked: width equals picture width, crv 0, mode
		// 0.
		modeCmb.setEnabled(trueOrFalse);

		crvLb.setEnabled(trueOrFalse);
		curvSpn.setEnabled(trueOrFalse);

		wsXLb.setEnabled(trueOrFalse);
		wsYLb.setEnabled(trueOrFalse);
		intTx[WIN_SX].setEnabled(trueOrFalse);
	}

	public boolean intToText00(int _txNum, int _data) {
		// Like intToText, but a failing value leaves the field untouched and is reported through
		// the result instead of a message.
		boolean result = true;

		/* 入力許可条件のﾁｪｯｸ */

		if (inputCheck(_txNum, _data)) {
			intTx[_txNum].setText(Integer.toString(_data));
		}
		else {
			result = false;
		}
		return result;
	}

	private void intToText(int _txNum, int _data) {

		/* 入力許可条件のﾁｪｯｸ */

		if (inputCheck(_txNum, _data)) {
			intTx[_txNum].setText(Integer.toString(_data));
		}
		else {
			cntData.errorMsg(msg0);
			intTx[_txNum].setText(null);
		}
	}

	private boolean inputCheck(int _txNum, int _data) {
		boolean result = true;

		// Window x must satisfy 0 <= x and x + width <= cm.gsx; for example gsx 640 and width 400
		// allow x up to 240. Width must be at least 1, fit in gsx from winX, and be at most picSx;
		// height follows the same rule with y, gsy and picSy.
		getData();
		if (_txNum == 0) {

			/* 範囲の整合ﾁｪｯｸ */

			if (_data < 0 || (_data + dp.dm.getWinSx()) > cm.gsx) {
				result = false;
			}
		}
		else if (_txNum == 1) {

			/* 範囲の整合ﾁｪｯｸ */

			if (_data < 0 || (_data + dp.dm.getWinSy()) > cm.gsy) {
				result = false;
			}
		}
		else if (_txNum == 2) {

			/* 範囲の整合ﾁｪｯｸ */

			if (_data < 1 || ((dp.dm.getWinX() + _data) > cm.gsx) || _data > dp.dm.picSx) {
				result = false;
			}
		}
		else if (_txNum == 3) {

			/* 範囲の整合ﾁｪｯｸ */

			if (_data < 1 || ((dp.dm.getWinY() + _data) > cm.gsy) || _data > dp.dm.picSy) {
				result = false;
			}
		}
		else if (_txNum == 4) {

			/* 範囲の整合ﾁｪｯｸ */

			if (dp.dm.mode == 0) {
				if (_data < 0 || (_data + dp.dm.getWinSx()) > dp.dm.picSx) {
					result = false;
				}
			}
			else {
				if (_data < 0 || _data >= dp.dm.picSx) {
					result = false;
				}
			}

			if (result) {
				setBackStopX(_data);
			}
		}

		else if (_txNum == 5) {
			// Spot values are checked by dp.dm against the selected spot.
			result = dp.dm.spotPxCheck(_data, spotSelNum);
		}

		else if (_txNum == 6) {
			result = dp.dm.spotPyCheck(_data, spotSelNum);
		}

		else if (_txNum == 7) {
			result = dp.dm.spotSxCheck(_data, spotSelNum);
		}

		else if (_txNum == 8) {
			result = dp.dm.spotSyCheck(_data, spotSelNum);
		}
		else if (_txNum == 9) {

			/* 範囲の整合ﾁｪｯｸ */

			if (_data < 0 || _data >= cm.gsx) {
				result = false;
			}
		}
		else if (_txNum == 10) {

			/* 範囲の整合ﾁｪｯｸ */

			if (_data < 0 || _data >= cm.gsy) {
				result = false;
			}
		}
		return result;
	}

	private void initMain() {
		// Clears and disables every input for a page without an image; memoState(false) disables
		// the memo controls too.
		nameTx.setText(null);
		intTx[WIN_X].setText(null);
		intTx[WIN_Y].setText(null);
		intTx[WIN_SX].setText(null);
		intTx[WIN_SY].setText(null);
		sndName.setText(null);
		intTx[CNT_X].setText(null);

		modeCmb.setSelectedItem(dat360[0]);
		curvSpn.getModel().setValue(spnDat[0]);

		sndCmb.setSelectedItem(reptDat[0]);
		aniCmb.setSelectedItem(reptDat0[0]);

		for (int i = 0; i < SPTMAX; i++) {
			spotSelBtn[i].setSelected(false);
			spotSelBtn[i].setEnabled(false);
		}

		spotChk.setSelected(false);
		intTx[SPOT_X0].setText(null);
		intTx[SPOT_Y0].setText(null);
		intTx[SPOT_X0].setEnabled(false);
		intTx[SPOT_Y0].setEnabled(false);
		intTx[SPOT_SX].setText(null);
		intTx[SPOT_SY].setText(null);
		intTx[SPOT_SX].setEnabled(false);
		intTx[SPOT_SY].setEnabled(false);

		spotName.setText(null);
		spotName.setEnabled(false);
		spotCmb.setSelectedItem(movPat[0]);

		spotCmb.setEnabled(false);
		spotChk.setEnabled(false);

		spotXLb.setEnabled(false);
		spotYLb.setEnabled(false);
		spotSxLb.setEnabled(false);
		spotSyLb.setEnabled(false);
		spotNameLb.setEnabled(false);
		spotMLb.setEnabled(false);

		chipText.setText(null);
		chipText.setEnabled(false);
		chipLb.setEnabled(false);
		nameTx.setEnabled(false);

		intTx[WIN_SY].setEnabled(false);
		sndName.setEnabled(false);
		sndBtn.setEnabled(false);
		aniBtn.setEnabled(false);

		textAreaInit();

		drawBtn.setEnabled(false);
		intTx[WIN_X].setEnabled(false);
		intTx[WIN_Y].setEnabled(false);
		intTx[WIN_SX].setEnabled(false);

		wXLb.setEnabled(false);
		wYLb.setEnabled(false);
		wsXLb.setEnabled(false);
		wsYLb.setEnabled(false);
		retBtn.setEnabled(false);
		spotRetBtn.setEnabled(false);

		intTx[CNT_X].setEnabled(false);
		startPLb.setEnabled(false);
		cntXLb.setEnabled(false);
		intTx[WIN_SY].setEnabled(false);

		startPLb.setEnabled(false);
		modeCmb.setEnabled(false);
		curvSpn.setEnabled(false);
		crvLb.setEnabled(false);

		sndCmb.setEnabled(false);
		sndLb.setEnabled(false);
		aniLb.setEnabled(false);
		aniCmb.setEnabled(false);

		memoState(false);
	}


	private void initReset() {

		// Enables the inputs once an image is present. The height field stays disabled, since the
		// height is set from the picture elsewhere.
		cm.tbPage = 0;

		drawBtn.setEnabled(true);

		getData();
		intTx[WIN_X].setEnabled(true);
		intTx[WIN_Y].setEnabled(true);
		intTx[WIN_SX].setEnabled(true);

		wXLb.setEnabled(true);
		wYLb.setEnabled(true);
		wsXLb.setEnabled(true);
		wsYLb.setEnabled(true);

		startPointState();
		intTx[WIN_SY].setEnabled(false);

		// aniReg[1] below 0 means animation is off, so the window controls are unlocked.
		if (dp.dm.aniReg[1] < 0) {
			aniOtherStatus(true);
		}
		else {
			aniOtherStatus(false);
		}

		sndCmb.setEnabled(true);
		sndLb.setEnabled(true);
		aniLb.setEnabled(true);
		aniCmb.setEnabled(true);

		for (int i = 0; i < SPTMAX; i++) {
			spotChk.setEnabled(true); spotSelBtn[i].setEnabled(true);
			spotChkState();
		}

		memoState(true);

		// The return buttons are enabled only for a page without pageSgn.
		if (dp.dm.pageSgn()) {
			retBtn.setEnabled(false);
			spotRetBtn.setEnabled(false);
		}
		else {
			retBtn.setEnabled(true);
			spotRetBtn.setEnabled(true);
		}
	}

	private void startPointState() {
		// winInMove is recomputed first. The start-pixel field is enabled only when it is true,
		// and nothing changes before panelReady.
		dp.dm.setWinInMove();
		if (panelReady) {
			if (!dp.dm.winInMove) {
				intTx[CNT_X].setEnabled(false);
				cntXLb.setEnabled(false);
				startPLb.setEnabled(false);
			}
			else {
				intTx[CNT_X].setEnabled(true);
				cntXLb.setEnabled(true);
				startPLb.setEnabled(true);
			}
		}
	}

	private void memoState(boolean modeFlag) {
		// When the page is ready but has no memos, only the new-memo button is enabled. Otherwise
		// all memo controls follow modeFlag.
		getData();
		if ((panelReady) && (dp.dm.msgList.size() == 0)) {
			memoLb.setEnabled(true);
			newMemoBtn.setEnabled(true);
			delMemoBtn.setEnabled(false);

			memoCmb.setEnabled(false);
			memoText.setEnabled(false);
			memoPxLb.setEnabled(false);
			memoPyLb.setEnabled(false);

			intTx[MEMO_X].setEnabled(false);
			intTx[MEMO_Y].setEnabled(false);

			fontNameLb.setEnabled(false);
			fontTypeLb.setEnabled(false);
			fontSizeLb.setEnabled(false);

			fontNameCmb.setEnabled(false);
			fontTypeCmb.setEnabled(false);
			fontSizeCmb.setEnabled(false);
			msgPatCmb.setEnabled(false);
			memoMLb.setEnabled(false);
		}
		else {
			memoLb.setEnabled(modeFlag);
			newMemoBtn.setEnabled(modeFlag);
			delMemoBtn.setEnabled(modeFlag);

			memoCmb.setEnabled(modeFlag);
			memoText.setEnabled(modeFlag);
			memoPxLb.setEnabled(modeFlag);
			memoPyLb.setEnabled(modeFlag);

			fontNameLb.setEnabled(modeFlag);
			fontTypeLb.setEnabled(modeFlag);
			fontSizeLb.setEnabled(modeFlag);

			fontNameCmb.setEnabled(modeFlag);
			fontTypeCmb.setEnabled(modeFlag);
			fontSizeCmb.setEnabled(modeFlag);

			intTx[MEMO_X].setEnabled(modeFlag);
			intTx[MEMO_Y].setEnabled(modeFlag);
			msgPatCmb.setEnabled(modeFlag);
			memoMLb.setEnabled(modeFlag);
		}
	}

	/* データの取得 */

	protected void getData() {
		// dp is refetched every time because pageNum[0] can change between calls. Handlers
		// therefore call this before touching dp.
		dp = (pageData) pageList.get(pageNum[0]);
	}

	/* データのｾｯﾄ */

	protected void setData() {
		// Stores dp back at the current index; dp may be the same object already in the list.
		pageList.set(pageNum[0], dp);
	}

	/* 子ﾃﾞｰﾀの取得 */

	protected void getSubData(int cmbNum) {
		// Also reloads dp, then takes sub cmbNum from that page's subPicList into ds.
		dp = (pageData) pageList.get(pageNum[0]);
		ds = (subData) dp.subPicList.get(cmbNum);
	}

	protected void setSubData(subData so, int cmbNum) {
		// Writes the sub into the current dp and then stores dp.
		dp.subPicList.set(cmbNum, so);
		setData();
	}

	/* 主画像 */

	private void	mainImageGet() {

		/* 画像生成 */

		MediaPage = new MediaTracker(this);
		// The image is loaded from cm.folder and waited for with a MediaTracker, so picSx and
		// picSy hold its real size once loading is done.
		getData();
		if (dp.dm.name != null) {
			dp.dm.image = kit.getImage(cm.folder + File.separator + dp.dm.name);

			MediaPage.addImage(dp.dm.image, 0);
			try {
				MediaPage.waitForID(0);
			}
			catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			dp.dm.picSx = dp.dm.image.getWidth(null);
			dp.dm.picSy = dp.dm.image.getHeight(null);
		}

		setData();
	}

	private	void	makeMainPic() {
		// Builds the picture from the current window, stopX, mode, crv and picture size, so those
		// values must be final before this call.
		getData();
		dp.dm.pic = new boxImage01(graphPane, dp.dm.image, dp.dm.getWinX(), dp.dm.getWinY(),
				dp.dm.getWinSx(), dp.dm.getWinSy(), dp.dm.stopX, dp.dm.mode, dp.dm.crv,
				dp.dm.picSx, dp.dm.picSy);
		setData();
	}

	public Dimension getDumyImage(String picName) {
		// Loads an image only to read its size, then flushes it. An interrupted wait yields 0 by
		// 0, and an image whose size cannot be obtained yields a negative size.
		Dimension result = new Dimension();
		boolean sizeFlag = true;
		Image image;
		image = kit.getImage(cm.folder + File.separator + picName);

		MediaPage = new MediaTracker(this);
		MediaPage.addImage(image, 0);
		try {
			MediaPage.waitForID(0);
		}
		catch (InterruptedException ie) {
			sizeFlag = false;
			ie.printStackTrace();
		}
		finally {
			if (sizeFlag) {
				result = new Dimension(image.getWidth(null), image.getHeight(null));
			}
			else {
				result = new Dimension(0, 0);
			}
		}

		image.flush();
		return result;
	}


	/* 前のﾍﾟｰｼﾞへ戻る */

	public void backPage() {
		// Returning needs valid main data and valid data in every sub tab. It happens only when
		// the parent page in spotBase[1] exists, its file is present, and this page lacks pageSgn.
		if (allDataCheck()) {
			secondPage = -1;
			secondSpot = -1;
			secondX = -1;
			boolean sgn = true;

			for (int tab = 1; tab < tbPane.getTabCount(); tab++) {
				subPane = (SubPaneler) subPaneList.get(tab - 1);
				if (!subPane.allDataCheck()) {
					sgn = false;
				}
			}

			if (sgn == true) {
				initFlag = false;

				getData();
				if ((dp.dm.spotBase[1] >= 0)
						&& (fileExistCheck(dp.dm.spotBase[1]))) {

					// Back-link indices are cleared, the images of this page and its subs are
					// released, and the sub start pages are set before pageNum[0] switches to the
					// parent.
					dp.dm.backSubNum = -1;
					dp.dm.backBigSub = -1;

					if (!dp.dm.pageSgn()) {
						getData();
						dp.dm.image_flush();
						dp.dm.picImageFlush();
						setData();
						if (dp.dm.subMax > 0) {
							for (int j = 0; j < subMax; j++) {
								getSubData(j);
								ds.image_flush();
								ds.pic_imageFlush();
								setSubData(ds, j);
							}
						}
						getData();
						setSubStartPage();

						/* 主の画像ﾃﾞｰﾀを設定し動作 */

						pageNum[0] = dp.dm.spotBase[1];

						mainInit();

						graphPane.toolBarStatus();
						getData();
					}
				}
				// initFlag is raised again even when no switch happened, and the spot icon is
				// refreshed.
				initFlag = true;
				spotIconSet();
			}
		}
	}

	public boolean subMainCheck() {
		// Same validation as backPage without the page switch: main data plus each sub tab.
		boolean result = true;

		if (allDataCheck()) {
			for (int tab = 1; tab < tbPane.getTabCount(); tab++) {
				subPane = (SubPaneler) subPaneList.get(tab - 1);
				if (!subPane.allDataCheck()) {
					result = false;
				}
			}
		}
		else {
			result = false;
		}
		return result;
	}


	/* 子画像ﾀﾌﾞの削除 */

 	public void removeSub() {
 		// Removes every tab after index 0; the main tab always stays.
 		while (tbPane.getTabCount() > 1) {
 			tbPane.remove(1);
		}
 	}


	/* テキスト関係 */


	private void textAreaInit() {
		// The combo is rebuilt from the stored memos as No.0, No.1 and so on, and the first one is
		// shown. With none, the controls reset to defaults and get the placeholder.
		getData();
		memoCmb.removeAllItems();
		if (dp.dm.msgList.size() == 0) {
			setFontName(0);
			setFontType(0);
			setFontSize(10);
			setMsgPat(0);
			intTx[MEMO_X].setText(null);
			intTx[MEMO_Y].setText(null);
			memoText.setText(null);
			resetMemoCmb();
		}
		else {
			for (int i = 0; i < dp.dm.msgList.size(); i++) {
				memoCmb.addItem("No." + Integer.toString(i));
			}
			memoCmb.setSelectedItem("No." + Integer.toString(0));
			setTextArea();
		}
	}

	private void setTextArea() {
		// getMsg is called with the selected combo text before the position, font and pattern
		// getters are read, so they refer to the selected memo.
		getData();

		if (dp.dm.msgList.size() > 0) {
			if (memoCmb.getItemCount() > 0) {
				dp.dm.getMsg(memoCmb.getSelectedItem().toString());
			}
			setData();

			intToText(MEMO_X, dp.dm.getMemoX());
			intToText(MEMO_Y, dp.dm.getMemoY());
			setFontName(dp.dm.getFontName());
			setFontType(dp.dm.getFontType());
			setFontSize(dp.dm.getFontSize());
			setMemoFont();
			setMsgPat(dp.dm.getMsgPat());
			msgToArea();
		}
	}


	public boolean nullMemoCheck() {
		// Returns true when any memo is null or has an empty first line, and false when there are
		// no memos.
		boolean result = false;

		if (dp.dm.msgList.size() > 0) {
			for (int i = 0; i < dp.dm.msgList.size(); i++) {
				if (dp.dm.getDumyMsg(i) == null) {
					result = true;
				}
				else if (dp.dm.getDumyMsg(i)[0].length() == 0) {
					result = true;
				}
			}
		}
		return result;
	}

	public void setFontName(int fontNum) {
		fontNameCmb.setSelectedItem(fontName[fontNum]);
	}

	public void setFontType(int fontNum) {
		fontTypeCmb.setSelectedItem(fontType[fontNum]);
	}

	public void setFontSize(int fz) {
		// The size must be one of the fontSize entries; for example 14 selects index 2.
		String setData = Integer.toString(fz);
		int pt = -1;
		for (int i = 0; i < fontSize.length; i++) {
			if (setData.equals(fontSize[i])) {
				pt = i;
			}
		}
		fontSizeCmb.setSelectedItem(fontSize[pt]);
	}


	public void setMsgPat(int fontInt) {
		msgPatCmb.setSelectedItem(msgPatDat[fontInt]);
	}

	public void setMemoCmb(int comNum) {
		memoCmb.setSelectedItem("No." + Integer.toString(comNum));
		intTx[MEMO_X].requestFocusInWindow();
		dp.dm.setMemoBtn();
	}

	private int getFontType() {
		// Returns the index 0 to 3 of the selected type, or -1 if no entry matches.
		String fontData = fontTypeCmb.getSelectedItem().toString();
		int fontInt = -1;

		if (fontData == fontType[0]) {
			fontInt = 0;
		}
		else if (fontData == fontType[1]) {
			fontInt = 1;
		}
		else if (fontData == fontType[2]) {
			fontInt = 2;
		}
		else if (fontData == fontType[3]) {
			fontInt = 3;
		}
		return fontInt;
	}

	public int getFontSize() {
		int fontInt = 0;
		try {
			// Returns 0 when the selected size does not parse.
			fontInt = Integer.parseInt(fontSizeCmb.getSelectedItem().toString());
		}
			catch (NumberFormatException ex) {
			ex.printStackTrace();
		}
		return fontInt;
	}


	public int getMsgPat() {
		int msgPatNum = -1;
		String msgPat = msgPatCmb.getSelectedItem().toString();
		if (msgPat.equals(msgPatDat[0])) {
			msgPatNum = 0;
		}
		else if (msgPat.equals(msgPatDat[1])) {
			msgPatNum = 1;
		}
		return msgPatNum;
	}


	private void msgToArea() {
		getData();
		// The stored lines are joined with no separator, since setMemoText keeps each line's line
		// break; for example "ab\n" and "cd" give back "ab\ncd". Returns null text when there is
		// no memo.
		String drStr = null;

		if ((dp.dm.msgList.size() > 0) && (dp.dm.msgPat.msg != null)){
			drStr = dp.dm.msgPat.msg[0];
			for (int i = 1; i < dp.dm.msgPat.msg.length; i++) {
				drStr += dp.dm.msgPat.msg[i];
			}
		}
		memoText.setText(drStr);
	}

	/* 行の先頭位置 */

	public int getMemoStart(int line) {
		// Returns -1 when the line number is outside the text.
		int lineStart = -1;
		try {
			lineStart = memoText.getLineStartOffset(line);
		}
		catch (BadLocationException ble) {
			ble.printStackTrace();
		}
		return lineStart;
	}

	/* 行の終末位置 */

	public int getMemoEnd(int line) {
		int lineEnd = -1;
		try {
			lineEnd = memoText.getLineEndOffset(line);
		}
		catch (BadLocationException ble) {
			ble.printStackTrace();
		}
		return lineEnd;
	}


	public void setMemoFont() {
		// Builds the editor font from the three combos, so memoText shows the name, type and size
		// that are stored.
		memoFont = new Font(fontNameCmb.getSelectedItem().toString(), getFontType(), getFontSize());
		memoText.setFont(memoFont);
	}

	public void setMemoText() {
		// Cuts the text into lines from each line's start offset to its end offset, which includes
		// the line break; for example "ab\ncd" becomes {"ab\n", "cd"}.
		String fulWord = memoText.getText();
		int	lines = memoText.getLineCount();
		String[] getWord = new String[lines];

		for (int i = 0; i < lines; i ++) {

				/* 1行ずつ切り出す */

				getWord[i] = fulWord.substring(getMemoStart(i), getMemoEnd(i));
		}
		dp.dm.setMemoText(getWord);
	}


	/* ﾀﾞﾐｰﾍﾟｰｼﾞの取得 */

	protected void getDumyPage(int pgNum) {
		// Negative page numbers are ignored, so dumyPage keeps its previous page.
		if (pgNum >= 0) {
			dumyPage = (pageData) pageList.get(pgNum);
		}
	}


	/*	いずれかのｽﾎﾟｯﾄが有効かどうかのチェック*/

	private boolean checkSpotChk() {
		boolean result = false;
		for (int i = 0; i < SPTMAX; i++) {
			if (dp.dm.spot[i].sgn) {
				result = true;
			}
		}
		return result;
	}

	/* 子ﾊﾟﾈﾙの開始ﾍﾟｰｼﾞｾｯﾄ */

	public void setSubStartPage() {
		// Each sub panel resets to its start page; backPage and nextPageSet call this before
		// leaving the page.
		for (int i = 0; i < subPaneList.size(); i++) {

			subPane = (SubPaneler) subPaneList.get(i);
			subPane.setStartPage();
		}

	}

	/* 子ﾊﾟﾈﾙのｽﾎﾟｯﾄﾃﾞｰﾀをｷｬﾝｾﾙ */

	private void spotCanselNext(int spotNum) {
		// Passes the cancelled spot number to every sub panel.
		for (int i = 0; i < subPaneList.size(); i++) {

			subPane = (SubPaneler) subPaneList.get(i);
			subPane.spotCanselNext(spotNum);
		}
	}

	private void toLinkCanselInit(int spoNum) {
		// Notifies sub panels only while the spot still has a link, which is why the caller runs
		// this before clearing nextNum.
		getData();
		if (dp.dm.spot[spoNum].nextNum >= 0) {

			for (int i = 0; i < subPaneList.size(); i++) {

				subPane = (SubPaneler) subPaneList.get(i);
				subPane.toLinkCanselInit(spoNum);
			}
		}
	}

	/* 子の有無にあわせて連結的な設定 */

	protected void setSubItem() {
		// Menu states follow the page: with no image, the new-sub, delete-sub and add-link items
		// are all off. A new sub is allowed only when every existing sub has a name, and delete
		// and link status come from the selected sub tab.
		getData();
		if (dp.dm.name == null) {

			/* 子新規作成のﾒﾆｭｰ非活性 */

			connect.setSubNewItem(false);

			/* 子削除のﾒﾆｭｰ非活性 */

			connect.setSubDelItem(false);

			/* 連結追加のﾒﾆｭｰ非活性 */

			connect.addMainStatus(false);
		}
		else {
			if (subNoNameCheck()) {
				connect.setSubNewItem(false);
			}
			else {
				connect.setSubNewItem(true);
			}

			if (dp.subPicList.size() > 0) {
				if (tbPane.getSelectedIndex() == 0) {

					/* 子削除のﾒﾆｭｰ非活性 */

					connect.setSubDelItem(false);

					/* 連結追加のﾒﾆｭｰ非活性 */

					connect.addMainStatus(false);
				}
				else {

					subDelStatus();
					subTitleStatus();
				}
			}
			else {

				/* 子削除のﾒﾆｭｰ非活性 */

				connect.setSubDelItem(false);

				/* 連結追加のﾒﾆｭｰ非活性 */

				connect.addMainStatus(false);
			}
		}
	}


	/* ｽﾎﾟｯﾄ先のﾍﾟｰｼﾞへ移動 */

	protected void nextPageSet(int fmPage, int toPage, String newImg, int spot, int px) {
		// The second-link state is cleared and the sub panels reset before pageNum[0] switches to
		// toPage, and the new page gets newImg as its name.
		secondPage = -1;
		secondSpot = -1;
		secondX = -1;
		getData();
		setSubStartPage();
		initFlag = false;
		pageNum[0] = toPage;
		getData();
		dp.dm.name = newImg;

		// The first arrival at a page records its parent (spotBase[1] = fmPage, spotBase[2] =
		// spot) and start px. If a parent is already set, the caller is kept as the second link
		// instead.
		if (dp.dm.spotBase[1] < 0) {
			dp.dm.spotBase[1] = fmPage;
			dp.dm.spotBase[2] = spot;
			dp.dm.stopX = px;
			secondPage = -1;
			secondX = -1;
			secondSpot = -1;
		}
		else {
			secondPage = fmPage;
			secondSpot = spot;
			secondX = px;
			dp.dm.stopX = px;
		}

		mainInit();
		getData();
		spotFocus();
		setData();
		graphPane.toolBarStatus();
		mainTbPane.requestFocusInWindow();

		initFlag = true;
		spotIconSet();
		thisPaint();
	}

	/* ｽﾎﾟｯﾄの有無に応じたﾀﾌﾞとﾌｫｰｶｽの設定 */

	public void spotFocus() {

		// Opens the spot tab when the page has a linked spot and the window tab otherwise, and
		// marks the matching area as edited.
		if (!spotExist()) {
			mainTbPane.setSelectedIndex(DISP_NUM);
			intTx[WIN_X].requestFocusInWindow();
			getData();
			dp.dm.setBtnSgn(winBTN);
		}
		else {
			mainTbPane.setSelectedIndex(SPOT_NUM);
			intTx[SPOT_X0].requestFocusInWindow();
			getData();
			dp.dm.setBtnSgn(spotBTN);
		}
	}

	public boolean spotExist() {
		// True when at least one of the SPTMAX spots links to a page.
		getData();
		boolean existFlag = false;
		for (int i = 0; i < SPTMAX; i++) {
			if (dp.dm.spot[i].nextNum >= 0) {
				existFlag = true;
			}
		}
		return existFlag;
	}


	/* 主ﾃﾞｰﾀと全てのｻﾌﾞﾃﾞｰﾀをﾌﾗｯｼｭ */

	protected void mainImageFlush() {
		// Releases the images of the page and its subs and replaces each picture with an empty
		// boxImage01 before another page is loaded.
		dp.dm.image_flush();
		dp.dm.picImageFlush();
		dp.dm.pic = new boxImage01();
		if (dp.dm.subMax > 0) {
			for (int j = 0; j < subMax; j++) {
				getSubData(j);
				ds.image_flush();
				ds.pic = new boxImage01();
			}
		}
	}


	/* 以前表示されたファイル番号判断 */

	public int mainPageExist(String pgName) {
		// Returns the first page other than the current one whose image name equals pgName, or -1;
		// for example, with page 1 current and page 3 showing the file, the result is 3.
		int pgNum = -1;
		for (int i = 0; i < pageList.size(); i++) {
			if (pgNum == -1) {
				if (i != pageNum[0]) {
					getDumyPage(i);

					/* 同じﾌｧｲﾙがあった */

					if (pgName.equals(dumyPage.dm.name)) {
						pgNum = i;
					}
				}
			}
		}
		return pgNum;
	}


	/* 既存の画像が選択された時のﾍﾟｰｼﾞ切替 */

	public void pageChange(int mePage, int otherPage) {

		/*　ﾌｧｲﾙがＨＤＤ上に存在するかどうか判断 */

		if (fileExistCheck(otherPage)) {
			makeNewStage(otherPage);
		}
		else {
			initFlag = false;
			getData();
			cntData.fileLoadErr();
			initFlag = true;

			thisPaint();
		}
	}

	public void makeNewStage(int pageNum) {
		// The parameter hides the field, so this.pageNum[0] is written. Images are flushed first
		// and all link flags cleared before mainInit loads the new page.
		getData();

		initFlag = false;
		mainImageFlush();
		this.pageNum[0] = pageNum;

		flagInit();
		mainInit();
		mainTbPane.setSelectedIndex(DISP_NUM);
		intTx[WIN_X].requestFocusInWindow();
		initFlag = true;
		spotIconSet();
		thisPaint();
	}

	private void	flagInit() {
		// setAllSub runs first, then every page and its subs lose their back links: backSubNum and
		// backBigSub become -1 and spotBase[0..6] are cleared.
		setSubStart subSet = new setSubStart(pageList, subPageList);

		subSet.setAllSub();

		/* ﾘﾝｸﾌﾗｸﾞのリセット */

		int pageNumMax = pageList.size();
		for (int i = 0; i < pageNumMax; i++) {
			getDumyPage(i);

			dumyPage.dm.backSubNum = -1;
			dumyPage.dm.backBigSub = -1;

			for (int j = 0; j < 7; j++) {
				dumyPage.dm.spotBase[j] = -1;
			}

			for (int j = 0; j < dumyPage.subMax; j++) {
				subData subDat = (subData) dumyPage.subPicList.get(j);
				for (int k = 0; k < 7; k++) {
					subDat.spotBase[k] = -1;
				}
			}
			secondPage = -1;
			secondSpot = -1;
			secondX = -1;
		}
	}

	/* ｽﾎﾟｯﾄのﾘﾝｸ先ﾍﾟｰｼﾞ番号を返す */

	public int getSpotNext(int toNum) {
		// Returns the page linked from spot toNum, or -1 for a negative index or an unlinked spot.
		getData();
		int result = -1;
		if (toNum >= 0) {
			result = dp.dm.spot[toNum].nextNum;
		}
		return result;
	}

	private void mainTitleStatus() {
		// Status depends on whether the page has an image, the selected tabs, the link of the
		// selected spot and whether any sub lacks a name.
		getData();
		if (dp.dm.name == null) {
			connect.noMainTitleStatus();
		}
		else {
			connect.mainTitleStatus(cm.tbPage, mainTbPane.getSelectedIndex(),
					getSpotNext(spotSelNum), subNoNameCheck());
		}
	}

	private void scnToPicSpot(int targetPx) {
		// The picture follows spot edits only while centerSpotMove is true.
		if (centerSpotMove) {
			dp.dm.scnToPicSpot(targetPx);
		}
	}

	public boolean fileExistCheck(String sign) {
		// Checks for the named file in cm.folder.
		return new File(cm.folder + File.separator + sign).exists();
	}

	public boolean fileExistCheck(int number) {
		return fileExistCheck(((pageData) pageList.get(number)).dm.name);
	}

	public void spotRetBtnDo() {
		// After returning, the spot tab is shown; dp is whatever backPage left loaded, so the sign
		// is set on the page now shown.
		backPage();
		initFlag = false;

		mainTbPane.setSelectedIndex(SPOT_NUM);
		mainTbPane.requestFocusInWindow();
		dp.dm.setBtnSgn(spotBTN);
		initFlag = true;
		thisPaint();
	}

	public void retBtnDo() {
		// Same as spotRetBtnDo but ends on the display-window tab.
		backPage();
		initFlag = false;

		mainTbPane.setSelectedIndex(DISP_NUM);
		mainTbPane.requestFocusInWindow();
		dp.dm.setBtnSgn(winBTN);
		initFlag = true;
		thisPaint();
	}


	/* 各ｽﾎﾟｯﾄ領域が適正かどうかの判断 */

	public void spotAreaCheck() {
		// Linked spots that no longer fit the picture get a new area. With spotPat 1 the spot is
		// centered on px, so px 50 and sx 120 give 50 - 60 < 0 and a reset; with spotPat 2 px is
		// the left edge. In mode 1 only px < picSx and py < picSy are required.
		pageData	dataM = (pageData) pageList.get(pageNum[0]);

 		for (int i = 0; i < SPTMAX; i++) {
			if (dataM.dm.spot[i].nextNum >= 0) {
				if (dataM.dm.mode == 0) {
					if (dataM.dm.spot[i].spotPat == 1) {
						if (dataM.dm.spot[i].getPx() + dataM.dm.spot[i].getSx() / 2
								> dataM.dm.picSx
								|| dataM.dm.spot[i].getPy() + dataM.dm.spot[i].getSy() / 2
								> dataM.dm.picSy
								|| dataM.dm.spot[i].getPx() - dataM.dm.spot[i].getSx() / 2 < 0) {

							dataM.dm.newSpot(i);
						}
					}
					else if (dataM.dm.spot[i].spotPat == 2) {
						if (dataM.dm.spot[i].getPx() + dataM.dm.spot[i].getSx()
								> dataM.dm.picSx
								|| dataM.dm.spot[i].getPy() + dataM.dm.spot[i].getSy()
								> dataM.dm.picSy
								|| dataM.dm.spot[i].getPx() < 0) {

							dataM.dm.newSpot(i);
						}
					}
				}
				else {
					if (dataM.dm.spot[i].getPx() >= dataM.dm.picSx
							|| dataM.dm.spot[i].getPy() >= dataM.dm.picSy) {
						dataM.dm.newSpot(i);
					}
				}
			}
		}
	}


	/* 子の戻りｽﾎﾟｯﾄ引数設定 */

	public void startAreaClick() {

		// Any sub in subPageList whose spot links into the current page through a click (clickSub
		// of at least 0) has its nextPx set back to 0.
		for (int i = 0; i < subPageList.size(); i++) {
			subData	dataS = (subData) subPageList.get(i);

			for (int j = 0; j < SPTMAX; j++) {
				if (dataS.spot[j].nextNum == pageNum[0]) {
					if (dataS.spot[j].clickSub >= 0) {
						if (dataS.spot[j].nextPx != 0) {
							dataS.spot[j].nextPx = 0;
						}
					}
				}
			}
		}
	}



	public void subStartAreaCheck() {
		// Sub start spots outside the picture are moved to the picture centre. Marks 0 and 1 check
		// only the x position, while mark 2 checks the whole rectangle against picSx and picSy.
		pageData	dataM = (pageData) pageList.get(pageNum[0]);
		subData		dataS = null;

		for (int i = 0; i < dataM.subPicList.size(); i++) {
			dataS = (subData) dataM.subPicList.get(i);

			if (dataS.startSpot.mark == 0
					|| dataS.startSpot.mark == 1) {
				if (dataS.getMovPx() < 0 || dataS.getMovPx()
						>= dataM.dm.picSx) {
					dataS.setStartSpotInit(
							dataM.dm.centerX(), dataM.dm.centerY());
				}

			}
			else if (dataS.startSpot.mark == 2) {
				if (dataS.getMovPx() < 0 || dataS.getMovPx()
						+ dataS.getMovSx() >= dataM.dm.picSx
						|| dataS.getMovPy() < 0 || dataS.getMovPy()
						+ dataS.getMovSy() > dataM.dm.picSy) {
					dataS.setStartSpotInit(
							dataM.dm.centerX(), dataM.dm.centerY());
				}
			}
		}
	}

}
