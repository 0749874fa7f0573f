/*
 * Builds and drives a three-tab Swing editor for one sub-image record of the current page: display
 * geometry, spots that lead to further sub images, and the reaction to the main image's spots.
 * Almost every handler first calls getSelf to fetch dp as pageList.get(pageNum[0]) and ds as the
 * entry of dp.subPicList whose pane title equals selfTitle, changes ds and the widgets, then calls
 * setSelf to store both back, so those lists are the shared state. Sub images reached through
 * spots live in subPageList, are chained back to their parent through spotBase[1], and are entered
 * with nextPageSet and left with backPage. Records on other pages are read and written through the
 * shared dumyPage slot filled by getDumyPage. Repaints go through thisPaint, which does nothing
 * until initFlag is true, so initialisation sequences clear the flag first and set it again at the
 * end.
 */
package Obronor;

import java.awt.Color;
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
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SubPagePanel{
	Font lbF=new Font("Serif",Font.PLAIN,12);
	public int testFlag=-100;
	public int testFlag1=-1;
	public int testFlag2=-1;
	public int testFlag3=-1;
	
	public int testFlag4=-1;
	public String testStr="aaa";
	public String testStr1="bbb";
	/**
	 * Default AWT toolkit; subImageGet and getDumyImage use it to load image files from cm.folder.
	 */
	Toolkit kit=Toolkit.getDefaultToolkit();
	/**
	 * Recreated for every load and used only to block on image ID 0, so the width and height read
	 * afterwards come from a finished load.
	 */
	MediaTracker MediaPage;
	grFrame gr;
	common cm;
	subCom sbCom;
	graphPanel graphPane;
	
	/**メインの固有データリスト*/
	ArrayList pageList;
	/**固有の画像ファイル名番号*/
	int[] pageNum;
	/**固有の画像パネル番号*/
	int panelNum;
	
	/**サブ固有のデータリスト*/
	subData ds;
	/**メインデータ*/
	pageData dp;
	/**グリッド設定*/
	makeGrid grid=new makeGrid();
	/**タブペイン*/
	public JTabbedPane subTbPane=new JTabbedPane();
	/**
	 * Outer container holding subTbPane; it gets the lowered bevel border and the darker
	 * subOutColor background at the end of the constructor.
	 */
	JPanel panelSub=new JPanel();

	/**全サブ固有のデータリスト*/
	ArrayList subPageList;
	/**全メイン画像名リスト*/
	ArrayList stageNameList;
	ArrayList stageNumList;

	pagesData subDps;
	pageData subDp;
	/**固有データの番号*/
	int subPageNum;
	
	/**自分の名前*/
	String selfTitle;
	
	/**接続クラス*/
	connectClass connect;
	
	/**画面表示範囲*/
	public int scnX=640;
	/**画面表示範囲*/
	public int scnY=480;
	
	/**パネル準備完了*/
	boolean panelReady=false;

	/**
	 * テキストフィールド名<br>
	 * 0：初期start_x
	 * 1：初期start_y
	 * 2：初期start_x_size
	 * 3：初期start_y_size
	 * 4：表示break_x
	 * 5：移動small_new_x
	 * 6：移動small_new_y
	 * 7：移動small_new_x_size
	 * 8：移動small_new_y_size
	 * 9：画像表示起点window_x
	 * 10：画像表示起点window_y
	 * 11：画像幅window_x_size
	 * 12：画像幅window_y_size
	 * 13：スポット位置指定x
	 * 14：スポット位置指定y
	 * 15：スポット広さ指定x
	 * 16：スポット広さ指定y
	 * 17：メイン画像クリック－x
	 * 18：メイン画像クリック－y
	 */
	JTextField[] intTx=new JTextField[19];
	/**
	 * Indices into intTx, matching the order listed in the comment above the array; the same index
	 * is also passed as-is to classSub.inputCheck, classSub.dataToInt and classSub.setBtnSgn, and
	 * the focus listeners and focusStock store these numbers.
	 */
	final int STR_X=0;
	final int STR_Y=1;
	final int STR_SX=2;
	final int STR_SY=3;
	final int CNT_X=4;
	final int SML_X=5;
	final int SML_Y=6;
	final int SML_SX=7;
	final int SML_SY=8;
	final int WIN_X=9;
	final int WIN_Y=10;
	final int WIN_SX=11;
	final int WIN_SY=12;
	final int SPOT_X0=13;
	final int SPOT_Y0=14;
	final int SPOT_SX=15;
	final int SPOT_SY=16;
	final int TOLINK_X=17;
	final int TOLINK_Y=18;
	
	/**ボタンのオン・オフ中の文字設定*/
	private final int START=0;
	/**
	 * START to MMOVE are the codes handed to ds.setBtnSgn: handlers pass START or SMALL depending
	 * on ds.subSelf, BIG after mode changes and panel setup, SPOT while a spot is edited and MMOVE
	 * from the main-spot link tab.
	 */
	private final int SMALL=1;
	private final int BIG=2;
	private final int SPOT=3;
	private final int MMOVE=4;
	final int SPCH=5;
	
	/**描画モード設定*/
	String[] dat360={"普通描画","360度描画"};
	
	/**連続再生設定*/
	String[] reptDat={"なし","一回","繰返し"};

	/**外部アニメ*/
	String[] reptDat0={"なし","あり"};
	
	/**重線設定*/
	String[] lineDat={"重線-なし","重線-左上","重線-右上","重線-左下","重線-右下"};
	
	/**start設定*/
	String[] startDat={
		"内部自動",
		"内部手動",
		"内部上乗",
		"外部拡大",
		"外部ﾌｪｰﾄﾞ",
		"外部普通"
	};
	
	/**ここから各リンク用コンボ設定*/
	String[][] toLinkDat;
	
	/**移動経路設定*/
	String[] movPat={
		"前進",
		"拡大ﾌｪｰﾄﾞ",
		"前進ﾌｪｰﾄﾞ",
		"ﾌｪｰﾄﾞ",
		"なし"
	};

	/**名称設定*/
	JTextField nameTx=new JTextField(15);
	/**
	 * Opens the image chooser; the chosen file must lie in cm.folder before fileNameSet is called.
	 */
	JButton nameBtn=new JButton();
	/**
	 * Returns to the previous image of the chain through retBtnDo and brings back the first tab.
	 */
	JButton retBtn=new JButton();	
	/**
	 * Only one sub of a page may be ticked for automatic movement; the item listener refuses the
	 * tick when subAutoCheck finds another.
	 */
	JCheckBox subAutoChk=new JCheckBox();
	
	/**スタートラベル*/
	JLabel startXYLb=new JLabel();
	/**スタート－設定ボタン*/
	JButton startBtn=new JButton();
	/**スタート張り付け位置選択*/
	JComboBox startCmb=new JComboBox(startDat);

	/**全体－スタート－テキストフィールド*/
	JLabel startXLb=new JLabel();
	JLabel startYLb=new JLabel();
	JLabel startSxLb=new JLabel();
	JLabel startSyLb=new JLabel();
	/**スタートポイント */
	JLabel startPLb=new JLabel();
	/**表示範囲－タイトル*/
	JLabel cntXLb=new JLabel();
	/**モード設定*/
	JComboBox modeCmb=new JComboBox(dat360);
	JLabel crvLb=new JLabel();

	/**縮小拡大ボタン*/
	JButton smallBtn=new JButton();;
	/**縮小拡大固定点Ｘ*/
	JLabel smallXLb=new JLabel();
	/**縮小拡大固定点Ｙ*/
	JLabel smallYLb=new JLabel();
	/**縮小拡大固定点サイズＸ*/
	JLabel smallXszLb=new JLabel();
	/**縮小拡大固定点サイズＹ*/
	JLabel smallYszLb=new JLabel();
	/**重線設定コンボ*/
	JComboBox lineCmb=new JComboBox(lineDat);
	/**チップメッセージ*/
	JTextField titleChipText=new JTextField(10);
	JLabel titleChipLb=new JLabel();
	
	/**拡大ボタン*/
	JButton bigBtn=new JButton();;
	/**拡大固定点Ｘ*/
	JLabel bigXLb=new JLabel();
	/**拡大固定点Ｙ*/
	JLabel bigYLb=new JLabel();
	/**拡大固定点サイズＸ*/
	JLabel bigXszLb=new JLabel();
	/**拡大固定点サイズＹ*/
	JLabel bigYszLb=new JLabel();
	Icon mlinkOffIcon=new ImageIcon("Obronor/linkIcon1.png");
	Icon mlinkOnIcon=new ImageIcon("Obronor/linkIcon0.png");
	/**リンク設定メッセージ*/
	JLabel mLinkMsg=new JLabel("  ");
	/**音声リプレイ設定*/
	JComboBox sndCmb=new JComboBox(reptDat);;
	/**音声ファイル指定ボタン*/
	JButton sndBtn=new JButton();
	/**音声ファイル名指定*/
	JTextField sndName=new JTextField(15);
	JLabel sndLb=new JLabel();
	
	/**アニメ連動設定*/
	JComboBox aniCmb=new JComboBox(reptDat0);
	JButton aniBtn=new JButton();
	JLabel aniLb=new JLabel();

	
	/**スポット最大数*/
	private final int SPTMAX=3;
	
	/**スポットメッセージ*/
	JLabel spotMsg=new JLabel("  ");
	/**スポット設定チェック*/
	JCheckBox spotChk=new JCheckBox();
	/**次画像設定指定メッセージ*/
	JLabel spotNameLb=new JLabel();
	/**ベース画像へのリンク名*/
	JTextField spotName=new JTextField(15);
	/**次画像リンク設定ｘ*/
	JLabel spotXLb=new JLabel();
	/**次画像リンク設定ｙ*/
	JLabel spotYLb=new JLabel();
	/**次画像リンク設定ｘ－サイズ*/
	JLabel spotSxLb=new JLabel();
	/**次画像リンク設定ｙ－サイズ*/
	JLabel spotSyLb=new JLabel();
	/**次画像リンク移動方法*/
	JComboBox spotCmb=new JComboBox(movPat);
	JLabel spotMLb=new JLabel();
	/**次画像リンク復帰ボタン*/
	JButton spotRetBtn=new JButton();
	/**
	 * One toggle per main-image spot slot 0 to 2; toLinkGroup keeps them exclusive and the
	 * selected index becomes ds.mainBtnNum.
	 */
	JToggleButton[] mainSpotBtn=new JToggleButton[3];
	ButtonGroup toLinkGroup=new ButtonGroup();

	/**逆スポットメッセージ*/
	JLabel mSpotMsg=new JLabel(" ");
	
	/**移動先記載同一事項*/
	String[] linkCmbDumy={"なし　　","主画像　","副画像-0"};
	/**
	 * Prefix of the combo entries that name subs of the target page; makeToLinkCmb builds them as
	 * prefix plus index and getToLinkSubNum, toLinkCmbSel and iconDialogShow rely on the same text
	 * to map back to the index.
	 */
	String linkSubStr="副画像-";
	
	/**
	 * Model shared by toLinkCmb; makeToLinkCmb keeps element 0 (the none entry) and rebuilds the
	 * rest whenever the selected main spot changes.
	 */
	DefaultComboBoxModel toLinkModel=new DefaultComboBoxModel(linkCmbDumy);
	/**リンク指定移動ボタン*/
	JButton subMoveToBtn=new JButton();
	/**リンク指定選択*/
	JComboBox toLinkCmb=new JComboBox(toLinkModel);
	/**リンク座標X*/
	JLabel toLinkXLb=new JLabel();
	/**リンク座標Y*/
	JLabel toLinkYLb=new JLabel();
	/**リンク座標移動方法*/
	JLabel toLinkMLb=new JLabel();
	/**
	 * Selects the movement pattern for the main-spot link; its listener stores the index of the
	 * matching movPat entry through ds.setMpat.
	 */
	JComboBox toLinkPatCmb=new JComboBox(movPat);
	
	/**ファイル選択*/
	MyChooser chooser;
	
	/**スポットのチップ説明文*/
	JLabel chipLb=new JLabel();
	JTextField chipText=new JTextField(15);


	private final int SPOT_SZ=10;
	
	/**サブ固有の画像設定データ*/
	private int[] subWinInt=new int[11];
	/**メイン画像のパレットリスト番号*/
	private int subMainNum=-1;
	private int mainChange=-1;
	
	/**ダミー設定*/
	pageData dumyPage;
	/**
	 * Holds the validation rules and message dialogs; every error or confirmation in this class
	 * goes through it.
	 */
	subDataCheck classSub=new subDataCheck();
	/**
	 * Chooses which of the three spots of ds is edited on the spot tab; selection sets subSpot.
	 */
	JToggleButton[] spotSelBtn=new JToggleButton[3];
	ButtonGroup spotGroup=new ButtonGroup();
	
	/**
	 * Index 0 to 2 of the spot being edited; it indexes ds.spot, cm.spotOnIcon and cm.spotOffIcon,
	 * so it must stay in that range.
	 */
	public int subSpot=0;
	/**終了状態の設定*/
	stopCheck myCheck=new stopCheck();
	boolean canselSgn=true;
	boolean mainClickSgn=false;
	
	/**フォーカスストック*/
	public int focusStock=9;

	public final int DISP_NUM=0;
	public final int SPOT_NUM=1;
	public final int LINK_NUM=2;
	
	/**サブ定数*/
	subConst subCONT=new subConst();
	/**
	 * Last selected tab index; the change listener compares against it so focus and menu states
	 * are recomputed only on a real tab change, and setTabFocus uses it to pick the field to
	 * focus.
	 */
	public int tabPage=0;
	
	/**初期化完了フラグ*/
	public boolean initFlag=false;

	//コンボ変動後フォーカス設定キャンセル
	private boolean focusCansel=false;
	/**
	 * While true, the start combo listener does not pass the new selection to
	 * graphPane.setStartItem; setActCansel sets it from outside.
	 */
	public boolean actCansel=false;
	makeBtnIcon iconBtn;
	Color navajoWhite=new Color(255,222,173);
	Color LEMONCH=new Color(255,250,205);
	Color KHAKI=new Color(240,230,140);
	Color LIGHTGREEN=new Color(144,238,144);
	Color choco=new Color(233,150,122);
	
	/**
	 * True while spot data is being pushed into the widgets; the spotCmb listener then skips
	 * ds.newSpotRect so loading a spot does not regenerate its rectangle.
	 */
	private boolean spotNonReset=false;
	/**
	 * Holds the window and display-start rows; mainLinkDataToPanel turns its border red while
	 * ds.mainLinkSgn is set and yellow otherwise.
	 */
	JPanel largePanel=new JPanel();
	/**
	 * Preview of the image the current spot leads to, refreshed by spotIconSet.
	 */
	protected myImagePanel spotIcon;
	/**
	 * Preview of the image chosen on the main-spot tab, refreshed by mClickIconSet.
	 */
	myImagePanel mClickIcon;

	
	private Color subInColor=new Color(204,204,204);
	private Color subOutColor=new Color(176,176,176);

	private Font menuFont=new Font("Dialog",Font.PLAIN,12);
	

	/**
	 * Spinner entries for the curve value 0 to 20; the listener trims the leading blank before
	 * parsing, and dataToPanel indexes this array with ds.crv, so ds.crv must stay within 0 to 20.
	 */
	private String[] spnDat={" 0"," 1"," 2"," 3"," 4"," 5"," 6"," 7"," 8"," 9","10","11","12","13","14","15","16","17","18","19","20"};
	private SpinnerModel spinModel=new SpinnerListModel(spnDat);
	private JSpinner curvSpn=new JSpinner(spinModel);
	
	private final int FIXFREE=1;
	private final int FREE=2;
	
	
	
	/**
	 * Order matters here: shared lists and helpers are taken from connect first, the text fields
	 * and toggles are created before changeIcon, preferSize and the listeners touch them, the
	 * layout is built, listeners are attached, and only then does subInit load the record;
	 * initFlag becomes true near the end so earlier steps cause no repaint.
	 */
	public SubPagePanel(connectClass connect,subCom sbCom,String selfTitle,MyChooser chooser){
		this.connect=connect;
		this.cm=this.connect.cm;
		this.sbCom=sbCom;
		this.pageList=this.connect.pageList;
		this.pageNum=this.connect.pageNum;
		this.stageNameList=this.connect.stageNameList;
		this.stageNumList=this.connect.stageNumList;
		this.chooser=chooser;
		initFlag=false;
		iconBtn=new makeBtnIcon(cm);
		
		/**自分の名前*/
		this.selfTitle=selfTitle;
		
		this.gr=this.connect.gr;
		this.graphPane=gr.graphPane;
		
		// Both preview panels take their size from cm.iconDim, the same size selectIcon uses for
		// its thumbnails.
		spotIcon=new myImagePanel(cm.iconDim);
		mClickIcon=new myImagePanel(cm.iconDim);
		
		//0：初期start_x
		intTx[0]=new JTextField(3);
		//1：初期start_y
		intTx[1]=new JTextField(3);
		//2：初期start_x_size
		intTx[2]=new JTextField(3);
		//3：初期start_y_size
		intTx[3]=new JTextField(3);
		//4：表示break_x
		intTx[4]=new JTextField(3);
		//5：移動small_new_x
		intTx[5]=new JTextField(3);
		//6：移動small_new_y
		intTx[6]=new JTextField(3);
		//7：移動small_new_x_size
		intTx[7]=new JTextField(3);
		//8：移動small_new_y_size
		intTx[8]=new JTextField(3);
		//9：画像表示起点window_x
		intTx[9]=new JTextField(3);
		//10：画像表示起点window_y
		intTx[10]=new JTextField(3);
		//11：画像幅window_x_size
		intTx[11]=new JTextField(3);
		//12：画像幅window_y_size
		intTx[12]=new JTextField(3);

		// The spot toggles exist before changeIcon assigns their icons and before the loop below
		// puts them into spotGroup.
		spotSelBtn[0]=new JToggleButton();
		spotSelBtn[1]=new JToggleButton();
		spotSelBtn[2]=new JToggleButton();
		//13：スポット位置指定x
		//14：スポット位置指定y
		//15：スポット広さ指定x
		//16：スポット広さ指定y
		intTx[13]=new JTextField(3);
		intTx[14]=new JTextField(3);
		intTx[15]=new JTextField(3);
		intTx[16]=new JTextField(3);
		intTx[17]=new JTextField(3);
		intTx[18]=new JTextField(3);
		
		mainSpotBtn[0]=new JToggleButton();
		mainSpotBtn[1]=new JToggleButton();
		mainSpotBtn[2]=new JToggleButton();

		
		// First tab; panel3 holds the spot tab and panel5 the main-spot tab, each wrapped in a
		// scroll pane below.
		JPanel panel=new JPanel();
		panel.setBorder(BorderFactory.createLoweredBevelBorder());
		panel.setLayout(new GridBagLayout());
		GridBagConstraints constraints=new GridBagConstraints();
		/**margin*/	
		constraints.insets=new Insets(2,5,2,5);
		//枠＆色：初期位置・大きさ
		JPanel panel1=new JPanel();
		//枠＆色：縮小拡大位置・大きさ
		JPanel panel2=new JPanel();
		panel1.setBorder(BorderFactory.createLineBorder(navajoWhite,1));
		panel2.setBorder(BorderFactory.createLineBorder(Color.green,1));
		largePanel.setBorder(BorderFactory.createLineBorder(Color.yellow,1));
//ここから裏制御パネル
		JPanel panel3=new JPanel();
		panel3.setBorder(BorderFactory.createLoweredBevelBorder());
		panel3.setLayout(new GridBagLayout());
		GridBagConstraints constraints1=new GridBagConstraints();
		/**margin*/	
		constraints1.insets=new Insets(2,5,2,5);
		//表-スポット広さ
		JPanel panel4=new JPanel();
		panel4.setLayout(new GridBagLayout());
		GridBagConstraints constraints2=new GridBagConstraints();
		/**margin*/	
		constraints2.insets=new Insets(2,5,2,5);
		panel4.setBorder(BorderFactory.createLineBorder(choco,1));
		//裏－主画像スポット反応
		JPanel panel5=new JPanel();
		panel5.setBorder(BorderFactory.createLoweredBevelBorder());
		panel5.setLayout(new GridBagLayout());
		GridBagConstraints constraints3=new GridBagConstraints();
		/**margin*/	
		constraints3.insets=new Insets(3,5,3,5);
		//裏-連動移動
		JPanel panel6=new JPanel();
		panel6.setLayout(new GridBagLayout());
		GridBagConstraints constraints4=new GridBagConstraints();
		/**margin*/	
		constraints4.insets=new Insets(2,5,2,5);
		panel6.setBorder(BorderFactory.createLineBorder(Color.cyan,1));
		
		
		//Main
		Border border=BorderFactory.createLoweredBevelBorder();
		panelSub.setBorder(border);
		subTbPane.setTabPlacement(JTabbedPane.TOP);
		// Each tab content sits in its own scroll pane so a tall layout still fits the tab area.
		JScrollPane scroll1=new JScrollPane(panel);
		JScrollPane scroll2=new JScrollPane(panel3);
		JScrollPane scroll3=new JScrollPane(panel5);
		
		subTbPane.add(scroll1,"画像表示ﾃﾞｰﾀ");
		subTbPane.add(scroll2,"ｽﾎﾟｯﾄ ﾃﾞｰﾀ");
		subTbPane.add(scroll3,"主画像ｽﾎﾟｯﾄ反応");
		panelSub.add(subTbPane);

		/**アイコン配置*/
		changeIcon();
		// spotChk starts with the off icon of spot 0, matching the initial subSpot of 0.
		spotChk.setIcon(cm.spotOffIcon[0]);
		// subPageList is read from connect only here; no method using it may run before this
		// point.
		subPageList=connect.subPageList;
		
		/**高さ設定*/
		preferSize ps=new preferSize();
		// Normalises the height of every numeric field, text field and combo through preferSize so
		// the rows line up.
		for(int i=0;i<intTx.length;i++){
			ps.setTx(intTx[i]);
		}
		ps.setTx(nameTx);
		ps.setTx(titleChipText);
		ps.setTx(sndName);
		ps.setTx(spotName);
		ps.setTx(chipText);
		ps.setCmb(startCmb);
		ps.setCmb(modeCmb);
		ps.setCmb(lineCmb);
		ps.setCmb(sndCmb);
		ps.setCmb(aniCmb);
		ps.setCmb(spotCmb);
		ps.setCmb(toLinkCmb);
		ps.setCmb(toLinkPatCmb);

		//件名・戻るボタン
		Box box=Box.createHorizontalBox();
		//tooltip
		Box boxTip=Box.createHorizontalBox();
		Box box1=Box.createHorizontalBox();
		//スタート選択
		Box box2=Box.createHorizontalBox();
		//スタート位置
		Box box3=Box.createHorizontalBox();

		//縮小拡大
		Box box4=Box.createHorizontalBox();
		//拡大
		Box box5=Box.createHorizontalBox();
		//表示開始点・モード
		Box box6=Box.createHorizontalBox();
		Box box8=Box.createHorizontalBox();
		Box box9=Box.createHorizontalBox();
		Box box10=Box.createHorizontalBox();
		
		//音声設定
		Box box11=Box.createHorizontalBox();
		//アニメ連動設定
		Box box12=Box.createHorizontalBox();
		//スポットボタン
		Box box13=Box.createHorizontalBox();
		//スポットチェック
		Box box14=Box.createHorizontalBox();
		//ＸＹ座標
		Box box15=Box.createHorizontalBox();
		//ファイル名
		Box box16=Box.createHorizontalBox();
		//ツールチップ
		Box box17=Box.createHorizontalBox();
		//おもて面ラベル
		Box box18=Box.createHorizontalBox();
		
		Box box23=Box.createVerticalBox();
		Box box24=Box.createVerticalBox();
		
		//メイン画像スポットボタン
		Box boxRev00=Box.createHorizontalBox();
		//メイン画像リンクメッセージ
		Box boxRev01=Box.createHorizontalBox();
		//メイン画像リンク指定
		Box boxRev02=Box.createHorizontalBox();
		//メイン画像リンクＸＹ座標
		Box boxRev03=Box.createHorizontalBox();
		
		
		//ボタン
		for(int i=0;i<3;i++){
			// Grouping makes each set of three toggles exclusive; the listener for each index is
			// attached in the same pass.
			spotGroup.add(spotSelBtn[i]);
			spotBtnAddListener(i);
			toLinkGroup.add(mainSpotBtn[i]);
			mainBtnAddListener(i);
		}
		// Listeners for the link combo and the pattern combo are attached before toLinkInit later
		// selects items in them.
		toLinkCmbAddListener();
		tbLinkPatCmbListener();
					
		//件名・戻るボタン
		box.add(nameBtn);
		box.add(nameTx);
		box.add(retBtn);
		boxTip.add(titleChipLb);
		boxTip.add(titleChipText);
		boxTip.add(Box.createHorizontalStrut(5));
		// The image name is shown but never typed; it changes only through the chooser.
		nameTx.setEnabled(false);
		//スタート座標
		box2.add(startXYLb);
		box2.add(startCmb);
		box2.add(Box.createHorizontalStrut(5));

		box3.add(startBtn);
		box3.add(Box.createHorizontalStrut(5));
		box3.add(startXLb);
		box3.add(intTx[STR_X]);
		box3.add(startYLb);
		box3.add(intTx[STR_Y]);
		box3.add(startSxLb);
		box3.add(intTx[STR_SX]);
		box3.add(startSyLb);
		box3.add(intTx[STR_SY]);
		
		panel1.add(box3);
		
		
		//ここからオブジェクト２段目
		
		box4.add(smallBtn);
		box4.add(Box.createHorizontalStrut(5));
		box4.add(smallXLb);
		box4.add(intTx[SML_X]);
		box4.add(smallYLb);
		box4.add(intTx[SML_Y]);
		box4.add(smallXszLb);
		box4.add(intTx[SML_SX]);
		box4.add(smallYszLb);
		box4.add(intTx[SML_SY]);
		box4.add(Box.createHorizontalStrut(5));
		box4.add(lineCmb);
		
		panel2.add(box4);
		box5.add(bigBtn);
		box5.add(Box.createHorizontalStrut(5));
		box5.add(bigXLb);
		box5.add(intTx[WIN_X]);
		box5.add(bigYLb);
		box5.add(intTx[WIN_Y]);
		box5.add(bigXszLb);
		box5.add(intTx[WIN_SX]);
		box5.add(bigYszLb);
		box5.add(intTx[WIN_SY]);

		box5.add(Box.createHorizontalStrut(5));
		box5.add(subAutoChk);
		box6.add(startPLb);
		box6.add(Box.createHorizontalStrut(5));
		box6.add(cntXLb);
		box6.add(intTx[CNT_X]);
		box6.add(Box.createHorizontalStrut(20));
		box6.add(modeCmb);
		box6.add(Box.createHorizontalStrut(20));
		box6.add(crvLb);
		box6.add(curvSpn);
		
		
		box5.add(Box.createHorizontalGlue());
		box23.add(box5);
		box6.add(Box.createHorizontalGlue());
		box23.add(box6);
		
		
		largePanel.add(box23);
		
		
		//以下下段
		//連続再生
		box11.add(Box.createHorizontalStrut(5));
		box11.add(sndLb);
		box11.add(sndCmb);
		box11.add(Box.createHorizontalStrut(10));
		box11.add(sndBtn);
		box11.add(sndName);
		//連動アニメ設定
		box12.add(Box.createHorizontalStrut(5));
		box12.add(aniLb);
		box12.add(aniCmb);
		box12.add(Box.createHorizontalStrut(10));
		box12.add(aniBtn);
		
		
		//表面ラベル
		box18.add(spotMsg);
		
		//スポットボタン
		box13.add(Box.createHorizontalStrut(5));
		box13.add(spotSelBtn[0]);
		box13.add(spotSelBtn[1]);
		box13.add(spotSelBtn[2]);
		box13.add(Box.createHorizontalStrut(5));
		box13.add(spotRetBtn);
		//スポットチェック
		box14.add(spotChk);
		box14.add(spotMLb);
		box14.add(spotCmb);
		box14.add(Box.createHorizontalStrut(5));

		
		//スポット指定
		box15.add(spotXLb);
		box15.add(intTx[SPOT_X0]);
		box15.add(spotYLb);
		box15.add(intTx[SPOT_Y0]);
		box15.add(spotSxLb);
		box15.add(intTx[SPOT_SX]);
		box15.add(spotSyLb);
		box15.add(intTx[SPOT_SY]);
		box16.add(spotNameLb);
		box16.add(spotName);
		box17.add(chipLb);
		box17.add(chipText);
		
		
		//裏画像ファイル
		
		boxRev00.add(mainSpotBtn[0]);
		boxRev00.add(mainSpotBtn[1]);
		boxRev00.add(mainSpotBtn[2]);

		boxRev01.add(mSpotMsg);
		boxRev02.add(subMoveToBtn);
		boxRev02.add(toLinkCmb);
		boxRev03.add(toLinkXLb);
		boxRev03.add(intTx[TOLINK_X]);
		boxRev03.add(toLinkYLb);
		boxRev03.add(intTx[TOLINK_Y]);
		boxRev03.add(Box.createHorizontalStrut(5));
		boxRev03.add(toLinkMLb);
		boxRev03.add(toLinkPatCmb);
		
		// Rows of the first tab are stacked top to bottom with west alignment; vertical struts
		// give the gaps between groups.
		grid.gridWest(constraints,0,0,1,1);
		panel.add(Box.createVerticalStrut(10),constraints);
		grid.gridWest(constraints,0,1,1,1);
		panel.add(box,constraints);
		grid.gridWest(constraints,0,2,1,1);
		panel.add(boxTip,constraints);
		grid.gridWest(constraints,0,3,1,1);
		panel.add(Box.createVerticalStrut(5),constraints);
		//スタート座標
		grid.gridWest(constraints,0,4,1,1);
		panel.add(box2,constraints);
		grid.gridWest(constraints,0,5,1,1);
		panel.add(panel1,constraints);
		
		//縮小拡大
		grid.gridWest(constraints,0,6,1,1);
		panel.add(panel2,constraints);
		//拡大・表示開始点
		grid.gridWest(constraints,0,7,1,1);
		panel.add(largePanel,constraints);
		
		grid.gridWest(constraints,0,8,1,1);
		panel.add(Box.createVerticalStrut(10),constraints);
		
		//音声設定
		grid.gridWest(constraints,0,9,1,1);
		panel.add(box11,constraints);
		//アニメ連動設定
		grid.gridWest(constraints,0,10,1,1);
		panel.add(box12,constraints);
		grid.gridWest(constraints,0,11,1,1);
		panel.add(Box.createVerticalStrut(10),constraints);
		
		//表画像スポットラベル
		grid.gridCenter(constraints2,0,0,2,1);
		panel4.add(box18,constraints2);
		grid.gridCenter(constraints2,0,1,2,1);
		panel4.add(Box.createVerticalStrut(10),constraints2);
		//選択ボタン
		grid.gridCenter(constraints2,0,2,2,1);
		panel4.add(box13,constraints2);
		grid.gridCenter(constraints2,0,3,2,1);
		panel4.add(Box.createVerticalStrut(20),constraints2);

		//スポットチェック
		grid.gridCenter(constraints2,1,5,1,1);
		panel4.add(box14,constraints2);
		//スポット座標位置
		grid.gridWest(constraints2,1,6,1,1);
		panel4.add(box15,constraints2);
		//スポット名称
		grid.gridWest(constraints2,1,7,1,1);
		panel4.add(box16,constraints2);
		//スポットチップ
		grid.gridWest(constraints2,1,8,1,1);
		panel4.add(box17,constraints2);
		// The spot preview spans four rows in column 0 so the coordinate, name and chip rows sit
		// beside it in column 1.
		grid.gridWest(constraints2,0,5,1,4);
		panel4.add(spotIcon.getScrPane(),constraints2);
		grid.gridCenter(constraints2,0,9,2,1);
		panel4.add(Box.createVerticalStrut(10),constraints2);
		grid.gridCenter(constraints1,0,0,1,1);
		panel3.add(panel4,constraints1);
		
		
		//ラベル
		grid.gridCenter(constraints4,0,0,2,1);
		panel6.add(boxRev01,constraints4);
		grid.gridCenter(constraints4,0,1,2,1);
		panel6.add(Box.createVerticalStrut(10),constraints4);
		//メインボタン
		grid.gridCenter(constraints4,0,2,2,1);
		panel6.add(boxRev00,constraints4);
		grid.gridCenter(constraints4,0,3,2,1);
		panel6.add(Box.createVerticalStrut(10),constraints4);

		
		grid.gridWest(constraints4,0,4,1,4);
		panel6.add(mClickIcon.getScrPane(),constraints4);
		grid.gridWest(constraints4,1,5,1,1);
		panel6.add(Box.createVerticalStrut(10),constraints4);
		//スポットリンク座標指定
		grid.gridWest(constraints4,1,6,1,1);
		panel6.add(boxRev02,constraints4);
		//座標・スポット指定
		grid.gridWest(constraints4,1,7,1,1);
		panel6.add(boxRev03,constraints4);
		grid.gridWest(constraints4,1,8,1,1);
		panel6.add(Box.createVerticalStrut(10),constraints4);

		grid.gridCenter(constraints3,0,1,1,1);
		panel5.add(panel6,constraints3);
		// Loads dp and ds so the listeners registered next and graphPane.toolBarStatus see the
		// current record.
		getSelf();
		sptAddListener();
		wordTextListener();
		graphPane.toolBarStatus();

		// Each numeric field gets the same key, action and focus listeners, parameterised by its
		// index.
		for(int i=0;i<intTx.length;i++){
			addTxListener(i);
		}
		getSelf();
		subTbPane.setFont(menuFont);
		subTbPane.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				// Handles only real tab switches: refocuses the field belonging to the new tab,
				// updates the menu states through connect and repaints.
				int index=((JTabbedPane)e.getSource()).getSelectedIndex();
				if(tabPage!=index){
					tabPage=index;
					setTabFocus();
					subTitleStatus();
					thisPaint();
				}
			}	
		});

		
		curvSpn.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				SpinnerModel model=((JSpinner)e.getSource()).getModel();
				// Parses the trimmed spinner text; a parse failure leaves the value at 0.
				String str=model.getValue().toString();
				int num=0;
				try{
					num=Integer.parseInt(str.trim());
				}catch(NumberFormatException nfe){
					nfe.printStackTrace();
				}
				
				ds.crv=num;
				ds.pic.setCrv(num);
				// When ds is pasted onto another page (mainLink[0] is that page's index) and its
				// name equals that page's main image name, the curve is also copied to that page's
				// main record and stored back. For example crv 5 on a sub linked to page 2 whose
				// main image has the same file sets page 2's crv to 5.
				if(ds.mainLink[0]>=0){
					getDumyPage(ds.mainLink[0]);
					if(ds.name.equals(dumyPage.dm.name)){
						dumyPage.dm.crv=ds.crv;
						setDumyPage(ds.mainLink[0]);
					}
				}
				thisPaint();
			}
		});
		

		
		//スタートコンボ
		startCmb.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// startCmbCheck derives ds.subSelf from the selection and enables the groups;
				// startCmbText then shows the movement window values it may have adjusted.
				startCmbCheck();
				startCmbText();
				// Start modes 0 to 2 mark the start group and store focusStock 0; any other mode
				// marks the shrink group and stores focusStock 1. setTabFocus later uses
				// focusStock as the intTx index to focus.
				if(ds.subSelf!=1 && ds.subSelf!=0 && ds.subSelf!=2){
					ds.setBtnSgn(SMALL);
					focusStock=1;
				}else{
					ds.setBtnSgn(START);
					focusStock=0;
				}
				// Passes the new selection to graphPane while holding its own cancel flag so that
				// call does not come back into this combo.
				if(!actCansel){
					graphPane.setActCansel(true);
					graphPane.setStartItem(startCmb.getSelectedItem().toString());
					graphPane.setActCansel(false);
				}
				
				// After initialisation a user change recomputes the start spot around the page
				// centre and writes the four start fields; during initialisation only the start
				// mark is set.
				if(initFlag){
					ds.setStartSpotInit(dp.dm.centerX(),dp.dm.centerY());
					intToText00(STR_X,ds.getMovPx());
					intToText00(STR_Y,ds.getMovPy());
					intToText00(STR_SX,ds.getMovSx());
					intToText00(STR_SY,ds.getMovSy());
				}else{
					ds.setStartSpotMark();
				}
				thisPaint();
			}
		});
		
		//モードコンボ
		modeCmb.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				getSelf();
				// Keeps the previous mode so a switch into mode 0 from another mode can be
				// detected below.
				int iniMode=ds.mode;
				if(modeCmb.getSelectedItem().equals(dat360[0])){
					ds.mode=0;
				}else if(modeCmb.getSelectedItem().equals(dat360[1])){
					ds.mode=1;
				}
				if(ds.pic!=null){
					ds.pic.setMode(ds.mode);
				}
				
				ds.changeModeX();
				intToText(CNT_X,ds.stopX);
				
				// Switching to mode 0 on a page-start record resets the stop position that subs of
				// other pages keep for this sub, then moves spots and main clicks lying outside
				// the picture back inside; in other cases only spots are rechecked.
				if(ds.mode==0){
					if(ds.pageStart && iniMode!=ds.mode){
						linkSubStartReset(selfCheck());
						picChangeSpotCheck();
						picChangeMainClick();
					}else{
						picChangeSpotCheck();
					}
				}
				
				startPointState();
				setSelf();
				
				// As with the curve, the mode is copied to the linked page's main record when the
				// names match.
				if(ds.mainLink[0]>=0){
					getDumyPage(ds.mainLink[0]);
					if(ds.name.equals(dumyPage.dm.name)){
						dumyPage.dm.mode=ds.mode;
						setDumyPage(ds.mainLink[0]);
					}
				}
				ds.setBtnSgn(BIG);
				thisPaint();
			}
		});
		
		//重線コンボ
		lineCmb.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				getSelf();
				// The combo index minus one is stored, so entries 0 to 4 give linePat -1 to 3;
				// lineCmbSet adds one to go back.
				for(int i=0;i<5;i++){
					if(lineCmb.getSelectedItem().equals(lineDat[i])){
						ds.sbCom.linePat=i-1;
					}
				}
				ds.setBtnSgn(SMALL);
				setSelf();
				thisPaint();
			}
		});
	
		//サウンドコンボ	
		sndCmb.addActionListener(new ActionListener(){
			// Sets the sound flags from the selection; sndCmbCheck then recomputes auSgn and auPat
			// and the enabled state, so entry 0 ends with auSgn -1 and the repeat entries with
			// auSgn 1.
			public void actionPerformed(ActionEvent e){
				getSelf();
				if(sndCmb.getSelectedItem().equals(reptDat[0])){
						ds.auSgn=0;
				}else if(sndCmb.getSelectedItem().equals(reptDat[1])){
					ds.auSgn=1;					
					ds.auRepeat=1;
				}else if(sndCmb.getSelectedItem().equals(reptDat[2])){
					ds.auSgn=1;					
					ds.auRepeat=0;
				}
				sndCmbCheck();
			}
		});

		
		//アニメコンボ
		aniCmb.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				getSelf();
				if(aniCmb.getSelectedItem().equals(reptDat0[1])){
					// Linked animation is accepted only when the window shows the full picture
					// width, the curve is 0 and mode is 0; for example picSx 640 with window width
					// 640 passes, window width 320 does not.
					if(ds.getWinSx()==ds.picSx && ds.crv==0 && ds.mode==0){
						ds.aniReg[1]=1;
						ds.aniReg[2]=1;
						aniOtherStatus(false);
					}else{
						classSub.aniError();
						// Resetting to entry 0 fires this listener again, and that pass clears
						// aniReg[1] to aniReg[5] and re-enables the mode, curve and width
						// controls.
						aniCmb.setSelectedItem(reptDat0[0]);
					}
				}else{
					ds.aniReg[1]=-1;
					ds.aniReg[2]=-1;
					ds.aniReg[3]=-1;
					ds.aniReg[4]=-1;
					ds.aniReg[5]=-1;
					aniOtherStatus(true);
				}
				setSelf();
				aniCmbCheck();
			}
		});

		
		//ファイル名設定ボタン
		nameBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				chooser.setCurrent(cm.folder);
				chooser.setTitle("画像ﾌｧｲﾙ選択");
				if(chooser.chooserOpen(chooser.suffix0) && chooser.suffixCheck(chooser.suffix0)){
					// Files outside cm.folder are refused with classSub.pathError; accepted names
					// go through fileNameSet.
					if(chooser.folder.equals(cm.folder)){
						fileNameSet(chooser.getFileName());
					}else{
						classSub.pathError();
					}
				}
			}
		});
		
		//追加指定ダイアログ
		subMoveToBtn.addActionListener(new ActionListener(){
			// Opens the thumbnail dialog; a confirmed choice is applied by selecting the matching
			// entry in toLinkCmb.
			public void actionPerformed(ActionEvent e){
				iconDialogShow();
			}
		});
		
		
		//縮小拡大ボタン
		smallBtn.addActionListener(new ActionListener(){
			// The shrink, enlarge and start buttons only move focus to the first field of their
			// group; that field's focus listener sets the button sign that selects what is drawn.
			public void actionPerformed(ActionEvent e){
				intTx[SML_X].requestFocusInWindow();
				thisPaint();
			}
		});
			
		bigBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				intTx[WIN_X].requestFocusInWindow();
				thisPaint();
			}
		});
		
				startBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				intTx[STR_X].requestFocusInWindow();
				thisPaint();
			}
		});
		
		
		//サウンドファイル設定ボタン
		sndBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				chooser.setCurrent(cm.folder);
				chooser.setTitle("ｻｳﾝﾄﾞﾌｧｲﾙ選択");
				if(chooser.chooserOpen(chooser.suffix1) && chooser.suffixCheck(chooser.suffix1)){
					// The sound file must also lie in cm.folder; its name is stored in ds and
					// written back.
					if(chooser.folder.equals(cm.folder)){
						sndName.setText(chooser.getFileName());
						getSelf();
						ds.sndName=chooser.getFileName();
						setSelf();
					}else{
						classSub.pathError();
						ds.sndName=null;
					}
				}
			}
		});
		
		//アニメ連動設定ボタン
		aniBtn.addActionListener(new ActionListener(){
			// Opens a separate animation window that receives ds, aniCmb and the chooser.
			public void actionPerformed(ActionEvent e){
				getSelf();
				animeFrame animeFr=new animeFrame(
					connect,
					ds,
					aniCmb,
					chooser
				);
				animeFr.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				animeFr.setVisible(true);
			}
		});
		
		//主画像への復帰
		retBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				retBtnDo();
			}
		});
		
		//スポット画像への復帰
		spotRetBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				spotRetBtnDo();
			}
		});
		
		
		//自動移動サブチェック
		subAutoChk.addItemListener(new ItemListener(){
			// Ticking is kept only if subAutoCheck finds no other automatic sub on the page;
			// otherwise the box is unticked again, which re-enters this listener on the unticked
			// branch.
			public void itemStateChanged(ItemEvent e){
				getSelf();
				if(subAutoChk.isSelected()){
					if(subAutoCheck()){
						ds.subAuto=true;
						subAutoChk.setSelectedIcon(cm.autoOnIcon);
					}else{
						subAutoChk.setSelected(false);
						subAutoChk.setIcon(cm.autoOffIcon);
					}
				}else{
					ds.subAuto=false;
					subAutoChk.setIcon(cm.autoOffIcon);
				}
				setSelf();
			}
		});
		
		

		//チップ説明文
		titleChipText.addActionListener(new ActionListener(){
			// Stores the tooltip text on Enter; focusLost stores it too, so leaving the field
			// without Enter also saves it.
			public void actionPerformed(ActionEvent e){
				ds.setTitleChipMsg(titleChipText.getText());
			}
		});
		
		titleChipText.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent e){
				// Normally marks START for start modes 1 and 2 and SMALL otherwise, then repaints;
				// while focusCansel is set the flag is cleared and focus passes on to the WIN_X
				// field instead.
				if(focusCansel==false){
					if(ds.subSelf!=1 && ds.subSelf!=2){
						ds.setBtnSgn(SMALL);
					}else{
						ds.setBtnSgn(START);
					}
					thisPaint();
				}else{
					focusCansel=false;
					intTx[WIN_X].requestFocusInWindow();
				}
			}
			public void focusLost(FocusEvent e){
				ds.setTitleChipMsg(titleChipText.getText());
				thisPaint();
			}
		});
		
		// subInit loads or blanks the record, toLinkInit fills the main-spot tab, and the enlarge
		// sign and the WIN_X focus are set before initFlag allows painting.
		subInit();
		toLinkInit();
		ds.setBtnSgn(BIG);
		subTbPane.setSelectedIndex(0);
		intTx[WIN_X].requestFocusInWindow();
		setTabFocus();
		initFlag=true;
		allLinkIconSet();
				
		// Inner panels share the lighter subInColor; only panelSub gets subOutColor.
		panel.setBackground(subInColor);
		panel1.setBackground(subInColor);
		panel2.setBackground(subInColor);
		largePanel.setBackground(subInColor);
		
		panel3.setBackground(subInColor);
		panel4.setBackground(subInColor);
		panel5.setBackground(subInColor);
		panel6.setBackground(subInColor);
		
		panelSub.setBackground(subOutColor);
		thisPaint();
	}
	
	/**
	 * サブ面初期化<br>
	 */
	public void subPanelChange(String title,subCom sbCom){
		// Rebinds this panel to another sub pane: selfTitle changes which entry getSelf selects,
		// and the record is reloaded with painting off until the previews are refreshed.
		selfTitle=title;
		this.sbCom=sbCom;
		initFlag=false;
		subInit();
		ds.setBtnSgn(BIG);
		intTx[WIN_X].requestFocusInWindow();
		subTbPane.setSelectedIndex(0);
		setTabFocus();
		initFlag=true;
		spotIconSet();
		mClickIconSet();
	}
	
	/**
	 * サブ画像名設定ボタン
	 */
	protected void subNameSet(String name){
		// Resets the display of a newly chosen image: window at 0,0 with the full picture height,
		// stop position 0, and the movement window set to the same rectangle.
		getSelf();
		initFlag=false;
		subImageGet();
		ds.setWinSy(ds.picSy);
		ds.stopX=0;
		ds.stopY=0;
		ds.setWinX(0);
		ds.setWinY(0);
		// The window width is the picture width clipped to cm.gsx, e.g. picSx 1200 with gsx 640
		// gives 640, while picSx 400 gives 400.
		ds.movWsy=ds.picSy;
		ds.movWpx=0;
		ds.movWpy=0;
		//画像幅
		if(ds.picSx<cm.gsx){
			ds.setWinSx(ds.picSx);
			ds.movWsx=ds.picSx;
		}else{
			ds.setWinSx(cm.gsx);
			ds.movWsx=cm.gsx;
		}
		// The picture object is rebuilt from the new geometry before winImgPx and the start point
		// are set on it.
		makeSubPic();
		ds.pic.winImgPx=0;
		ds.setMovPx(dp.dm.centerX());
		ds.setMovPy(dp.dm.centerY());
		// With a name, a page-start record also resets what other pages' subs keep for it and
		// re-places main clicks; every record re-places spots that fall outside the new picture.
		if(name!=null){
			if(ds.pageStart){
				linkSubStartReset(selfCheck());
				picChangeSpotCheck();
				picChangeMainClick();
			}else{
				picChangeSpotCheck();
			}
		}
		panelReady=true;
		ds.setWinRect();
		ds.setSmallRect();
		setSelf();
		mlinkReset();
		spotBtnInit();
		dataToPanel();
		allDataCheck();
		initReset();
		startCmbCheck();
		aniCmbCheck();
		sndCmbCheck();
		toLinkInit();
		mlinkCheck();
		ds.setStartSpotInit(dp.dm.centerX(),dp.dm.centerY());
		intToText00(STR_X,ds.getMovPx());
		intToText00(STR_Y,ds.getMovPy());
		intToText00(STR_SX,ds.getMovSx());
		intToText00(STR_SY,ds.getMovSy());
		
		initFlag=true;
		allLinkIconSet();
		focusStock=9;
		subTbPane.setSelectedIndex(0);
		intTx[WIN_X].requestFocusInWindow();
		setBtnSgn(9);
		thisPaint();
	}
	
	/**
	 * ファイル名－接続<br>
	 */
	public void fileNameSet(String name){
		// Validates a chosen file, decides whether it becomes a plain sub image or is pasted as
		// the main image of another page, and applies it; roopgStr holds the old name to restore
		// on refusal.
		getSelf();
		int chkValue=-1;
		/**現状ファイル名保持*/
		String roopgStr=ds.name;
		/**フラグ立て（重複処理チェック）*/
		boolean shiftFlag=false;
		String testname=name;
			// Loads the file only to measure it; a negative height means the load failed, and a
			// height above cm.gsy is refused as well.
			Dimension dmDim=getDumyImage(testname);
			if(dmDim.height<0){
				classSub.fileSizeErr();
			}else{
				if(dmDim.height>cm.gsy){
					classSub.fileSizeErr();
				}else{
					//同一ファイル選択時の処理
					if(testname==null || ds.name==null){
						/**同名ファイルの存在チェック*/
						if(subFileMatch(testname)){
							// With no current name, the only duplicate check is against other subs
							// of this page; a match blocks the change.
							shiftFlag=true;
						}else{
							ds.name=testname;
						}
					}else if(ds.name.equals(testname)){
						// Choosing the file already shown is refused with a message.
						shiftFlag=true;
						classSub.sameSelMain();
					}
					if(shiftFlag==false){
						//既にファイル読み込み済みの時
						if(ds.pageStart && ds.mainLinkSgn){
							// If the record is already pasted as a main image, changing the file
							// needs confirmation; a nonzero answer restores the old name.
							if(classSub.mChangeMsg()!=0){
								ds.name=roopgStr;
								shiftFlag=true;
							}else{
								ds.name=testname;
							}
						}
					}
					
					/**同名ファイルの存在チェック*/
					if(!shiftFlag){
						// Only here is the file applied; every refusal above leaves shiftFlag
						// true.
						getSelf();
						//メイン画像時の物
						if(ds.pageStart){
							//あるばあい
							chkValue=mainLinkMatch(testname);
							// chkValue is the index of another page whose main image has this
							// name, or -1.
							if(chkValue>=0){
								// Pasting as a main image is offered only when the record has no
								// name yet or has no spots leading on.
								if(ds.name==null || spotExistCheck()<0){
									ds.name=null;
									int idNum=classSub.mlinkOK();
									// Answer 0 pastes: the sub copies that page's window, stop,
									// curve and mode, and mainLink records the page index, the
									// link code 4 and this sub's index.
									if(idNum==0){
										ds.name=testname;//ファイル名
										subImageGet();
										getDumyPage(chkValue);
										initFlag=false;
										ds.setWinX(dumyPage.dm.getWinX());
										ds.setWinY(dumyPage.dm.getWinY());
										//画像幅設定
										ds.setWinSx(dumyPage.dm.getWinSx());
										ds.setWinSy(dumyPage.dm.getWinSy());
										//縮小画像幅
										ds.movWsx=dumyPage.dm.getWinSx();
										ds.movWsy=dumyPage.dm.getWinSy();
										//縮小画像位置
										ds.movWpx=(dumyPage.dm.getWinX());
										ds.movWpy=(dumyPage.dm.getWinY());
										//移動点指定
										ds.setMovPx(dp.dm.centerX());
										ds.setMovPy(dp.dm.centerY());
										
										// When an image was already shown, its stop position and
										// the main-click links other pages' subs hold to this sub
										// are reset, and main clicks are re-placed.
										if(roopgStr!=null){
											ds.stopX=(0);
											ds.pic.winImgPx=0;
											linkSubReset();
											picChangeMainClick();
										}
										ds.mainLinkName=(dumyPage.dm.name);
										ds.mainLink[0]=chkValue;
										ds.mainLink[2]=selfCheck();
										ds.mainLink[1]=4;
										ds.stopX=dumyPage.dm.stopX;
										ds.stopY=dumyPage.dm.stopY;
										ds.crv=dumyPage.dm.crv;
										ds.mode=dumyPage.dm.mode;
										panelReady=true;
										ds.setWinRect();
										ds.setSmallRect();
										setSelf();
										makeSubPic();
										mlinkSet();
										//表示範囲リセット
										spotBtnInit();
										dataToPanel();
										allDataCheck();
										initReset();
										startCmbCheck();
										aniCmbCheck();
										sndCmbCheck();
										mlinkCheck();

										toLinkInit();
										focusStock=9;
										subTbPane.setSelectedIndex(0);
										intTx[WIN_X].requestFocusInWindow();
										setBtnSgn(9);
										ds.setStartSpotInit(dp.dm.centerX(),dp.dm.centerY());
										intToText00(STR_X,ds.getMovPx());
										intToText00(STR_Y,ds.getMovPy());
										intToText00(STR_SX,ds.getMovSx());
										intToText00(STR_SY,ds.getMovSy());
										focusStock=9;
										subTbPane.setSelectedIndex(0);
										intTx[WIN_X].requestFocusInWindow();
										setBtnSgn(9);
										initFlag=true;
										allLinkIconSet();
										thisPaint();
									}else if(idNum==2 || idNum==-1){
										ds.name=roopgStr;
										chkValue=0;
									}else if(idNum==1){
										ds.name=testname;
										chkValue=-1;
									}
								}else{
									// A record that has a name and spots leading on cannot be
									// pasted; the old name is restored.
									ds.name=null;
									classSub.canselMLINK();
									ds.name=roopgStr;
								}
								setSelf();
							}else{
								// A sub may not use the same file as its own page's main image.
								if(dp.dm.name.equals(testname)){
									//おなじばあい
									classSub.subMachMainName();
									ds.name=roopgStr;
									chkValue=0;
								}else{
									ds.name=testname;
								}
							}
							// chkValue of -1 means no paste was made and the name was accepted, so
							// it is applied as a plain sub image.
							if(ds.name!=null && chkValue==-1){
								subNameSet(testname);
							}
						}else{
							//ページ開始画像でない時
							ds.name=testname;
							// Records that are not the page start skip all paste checks.
							subNameSet(testname);
						}
					}
				}
			}
	}



	/**
	 * 画像サイズ変更時、範囲外のメインクリック位置を画像中央へ戻す<br>
	 */
	private void  picChangeMainClick(){
		// Main clicks in use (slot 0 not negative) whose stored point in slots 4 and 5 now lies
		// outside the picture are moved to its centre; e.g. a point x 320 with picSx 300 becomes
		// 150.
		for(int i=0;i<3;i++){
			if(ds.mainClick[i][0]>=0){
				if(ds.mainClick[i][4]>=ds.picSx || ds.mainClick[i][5]>=ds.picSy){
					ds.mainClick[i][4]=ds.picSx/2;
					ds.mainClick[i][5]=ds.picSy/2;
					ds.mSpotRect();
				}
			}
		}
	}
	
	
	/**
	 * 自分へリンクしている他ページのサブの停止位置をリセット<br>
	 */
	public void linkSubStartReset(int num){
		// For every other page whose spot j leads to this page, each of its subs is walked back to
		// its chain start and, if that record's main click j targets sub index num, its stored
		// stop position in slot 6 is set to 0.
		for(int i=0;i<pageList.size();i++){
			if(i!=pageNum[0]){
				pageData wkDp=(pageData)pageList.get(i);
				for(int j=0;j<3;j++){
					//spot設定のあるもののみ処理
					if(wkDp.dm.spot[j].nextNum==pageNum[0]){
					for(int k=0;k<wkDp.subPicList.size();k++){
							subData sbData=(subData)wkDp.subPicList.get(k);
							// The walk to the chain start replaces sbData, so the change lands on
							// the start record found in subPageList rather than the listed entry.
							sbData=setSubStart(sbData);
							//selfと同一事項をチェック
							if(sbData.mainClick[j][0]>=0){
								if(sbData.mainClick[j][1]==num){
									if(sbData.mainClick[j][6]!=0){
										sbData.mainClick[j][6]=0;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 画像変更時、範囲外のスポットを再設定<br>
	 */
	
	private void picChangeSpotCheck(){
	for(int i=0;i<3;i++){
		// Spots with a positive target index are checked by their pattern in mode 0: pattern 1
		// treats the point as the centre, pattern 2 as the top-left corner. E.g. pattern 1, x 290,
		// width 40, picSx 300 gives 290 plus 20 equals 310, so newSpot re-places it.
		if(ds.spot[i].nextNum>0){
			if(ds.mode==0){
				if(ds.spot[i].spotPat==1){
					if(ds.spot[i].getPx()+ds.spot[i].getSx()/2>ds.picSx ||
					ds.spot[i].getPy()+ds.spot[i].getSy()/2>ds.picSy ||
					ds.spot[i].getPx()-ds.spot[i].getSx()/2<0){
						ds.newSpot(i);
					}
				}else if(ds.spot[i].spotPat==2){
					if(ds.spot[i].getPx()+ds.spot[i].getSx()>ds.picSx ||
					ds.spot[i].getPy()+ds.spot[i].getSy()>ds.picSy){
						ds.newSpot(i);
					}
				}	
			}
		}else{
			// Other spots are re-placed when their origin lies at or beyond the picture edge.
			if(ds.spot[i].getPx()>=ds.picSx || ds.spot[i].getPy()>=ds.picSy){
				ds.newSpot(i);
			}
		}
	}
}
	
	/**
	 * リンクサブ設定リセット<br>
	 * 自分へリンクしているサブのメインクリック設定をリセット<br>
	 */
	public void linkSubReset(){
		// Clears, through resetMdat, every main click of other pages' subs that targets this sub's
		// index under a spot leading to this page; non-start entries are first walked back to
		// their chain start.
		int nm=selfCheck();
		pageData wkDp=null;
		for(int i=0;i<pageList.size();i++){
			if(i!=pageNum[0]){
				getDumyPage(i);
				for(int j=0;j<3;j++){
					//spot設定のあるもののみ処理
					if(dumyPage.dm.spot[j].nextNum==pageNum[0]){
						for(int k=0;k<dumyPage.subPicList.size();k++){
							subData sbData=(subData)dumyPage.subPicList.get(k);
							if(!sbData.pageStart){
								sbData=setSubStart(sbData);
							}
							//紐付け先が自分の場合のみリセット
							if(sbData.mainClick[j][0]>=0){
								if(sbData.mainClick[j][1]>=0){
									if(sbData.mainClick[j][1]==nm){
										sbData.resetMdat(j);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * アイコン設定<br>
	 */
		public void changeIcon(){
		// Assigns label icons from cm and button icons through makeBtnIcon; the spot check icon is
		// chosen by subSpot and the current tick state.
		startXYLb.setIcon(cm.startIcon);
		
		startXLb.setIcon(cm.xPointIcon);
		startYLb.setIcon(cm.yPointIcon);
		startSxLb.setIcon(cm.xSizeIcon);
		startSyLb.setIcon(cm.ySizeIcon);
		startPLb.setIcon(cm.dispStartIcon);
		
		cntXLb.setIcon(cm.xPointIcon);

		smallXLb.setIcon(cm.xPointIcon);
		smallYLb.setIcon(cm.yPointIcon);
		crvLb.setIcon(cm.curveIcon);
		smallXszLb.setIcon(cm.xSizeIcon);
		smallYszLb.setIcon(cm.ySizeIcon);
		titleChipLb.setIcon(cm.toolTipIcon);
		bigXLb.setIcon(cm.xPointIcon);
		bigYLb.setIcon(cm.yPointIcon);
		bigXszLb.setIcon(cm.xSizeIcon);
		bigYszLb.setIcon(cm.ySizeIcon);
		
		sndLb.setIcon(cm.soundLbIcon);
		
		aniLb.setIcon(cm.animeLbIcon);
		
		spotNameLb.setIcon(cm.moveToIcon);
		
		spotXLb.setIcon(cm.xPointIcon);
		spotYLb.setIcon(cm.yPointIcon);
		spotSxLb.setIcon(cm.xSizeIcon);
		spotSyLb.setIcon(cm.ySizeIcon);
		spotMLb.setIcon(cm.moveMethIcon);
		
		toLinkXLb.setIcon(cm.xPointIcon);
		toLinkYLb.setIcon(cm.yPointIcon);
		toLinkMLb.setIcon(cm.moveMethIcon);

		
		chipLb.setIcon(cm.toolTipIcon);
		
		//ボタンアイコン設定
		iconBtn.makeBtn(nameBtn,23);
		iconBtn.makeBtn(retBtn,11);
		iconBtn.makeBtn(startBtn,14);
		iconBtn.makeBtn(smallBtn,15);
		iconBtn.makeBtn(bigBtn,16);
		iconBtn.makeBtn(sndBtn,12);
		iconBtn.makeBtn(aniBtn,13);
		iconBtn.makeToggleBtn(spotSelBtn[0],17);
		iconBtn.makeToggleBtn(spotSelBtn[1],18);
		iconBtn.makeToggleBtn(spotSelBtn[2],19);
		iconBtn.makeBtn(spotRetBtn,20);
		iconBtn.makeToggleBtn(mainSpotBtn[0],24);
		iconBtn.makeToggleBtn(mainSpotBtn[1],25);
		iconBtn.makeToggleBtn(mainSpotBtn[2],26);

		
		iconBtn.makeBtn(subMoveToBtn,27);
		
		//チェック＆オート
		if(spotChk.isSelected()){
			// subSpot indexes the icon arrays, so it must already be 0 to 2 when this runs.
			spotChk.setIcon(cm.spotOnIcon[subSpot]);
		}else{
			spotChk.setIcon(cm.spotOffIcon[subSpot]);
		}
		
		if(subAutoChk.isSelected()){
			subAutoChk.setIcon(cm.autoOnIcon);;
		}else{
			subAutoChk.setIcon(cm.autoOffIcon);;
		}
	}
	
	
	/**
	 * Lets another component mute the start combo's call back to graphPane.
	 */
	public void setActCansel(boolean b){
		actCansel=b;
	}


	
	
	/**
	 * サブインシャライス
	 */
	private void subInit(){
		// Prepares the panel for the record selected by selfTitle: previews, chip and title signs
		// are cleared first.
		int j=0;
		getSelf();
		spotIcon.setNewIcon(null);
		mClickIcon.setNewIcon(null);
		ds.resetAllChipSgn();
		ds.resetTitleSgn();
		if(ds.name==null){
			panelReady=false;
			// A record without an image is treated as a page-start record without a parent link,
			// and initSub blanks and disables all controls.
			ds.pageStart=true;
			ds.spotBase[1]=-1;	
			setSelf();
			initSub();
			
		}else{
			panelReady=true;
			// spotNonReset stays true through this branch so filling spotCmb does not regenerate
			// spot rectangles.
			spotNonReset=true;
			//サブ画像読み込み
			subImageGet();
			// A negative window x means the window was never set; the geometry is then taken from
			// sbCom, and nextNum from subWinInt[10], which nextPageSet fills with the page-start
			// record's subPageList index.
			if(ds.getWinX()<0){
				ds.nextNum=subWinInt[10];
				setSelf();
				ds.sbCom.wsy=ds.picSy;
				ds.setWinSy(ds.picSy);
				// Keeps the window inside cm.gsy: e.g. gsy 480, picture height 200, wy 350 gives
				// wy 280.
				if(ds.sbCom.wy+ds.getWinSy()>cm.gsy){
					ds.sbCom.wy=cm.gsy-ds.getWinSy();
				}
				// The shared width is clipped to the picture width and written back to sbCom as
				// well.
				if(ds.picSx<ds.sbCom.wsx){
					ds.setWinSx(ds.picSx);
					ds.sbCom.wsx=ds.picSx;
				}else{
					ds.setWinSx(ds.sbCom.wsx);
				}
				ds.setWinX(ds.sbCom.wx);
				ds.setWinY(ds.sbCom.wy);
				// The movement point starts at the page centre and the movement window equals the
				// display window.
				ds.setMovPx(dp.dm.centerX());
				ds.setMovPy(dp.dm.centerY());
				ds.movWpx=ds.getWinX();
				ds.movWpy=ds.getWinY();
				ds.movWsx=ds.getWinSx();
				ds.movWsy=ds.getWinSy();
				setSelf();
			}
			// The picture must exist before spot selection, dataToPanel and the combo checks read
			// it.
			makeSubPic();
			
			spotSelNumInit();
			dataToPanel();
			lineCmbSet();
			initReset();
			startCmbCheck();
			aniCmbCheck();
			sndCmbCheck();
			mlinkCheck();
			toLinkInit();
			spotNonReset=false;
			subTitleStatus();
			ds.setBtnSgn(BIG);
			intTx[WIN_X].requestFocusInWindow();
			focusStock=9;
			thisPaint();

		}
	}

	
	/**
	 * 自動移動サブの重複確認<br>
	 */
	private boolean subAutoCheck(){
		// Only page-start records are checked: any other sub of the page whose chain start has
		// subAuto set refuses the tick and shows a message; other records always pass.
		boolean chkBoo=true;
		getSelf();
		int num=selfCheck();
		if(ds.pageStart){
			for(int i=0;i<dp.subPicList.size();i++){
				if(i!=num){
					subData sbData=(subData)dp.subPicList.get(i);
					sbData=setSubStart(sbData);
					if(sbData.subAuto){
						chkBoo=false;
					}
				}
			}
			if(!chkBoo){
				classSub.notSetAuto();
			}
		}
		return chkBoo;
	}
	
		
	/**
	 * 連動設定アイコンセット<br>
	 */
	private void allLinkIconSet(){
		// Refreshes both previews; each does nothing while initFlag is false.
		spotIconSet();
		mClickIconSet();
	}
	
	/**
	 * スポットアイコンセット<br>
	 */
	protected void spotIconSet(){
		// Shows the target image of the current spot when it has a file name and a target index;
		// otherwise clears the preview.
		if(initFlag){
			getSelf();
			if(ds.spot[subSpot].name!=null && ds.spot[subSpot].nextNum>=0){
				spotIcon.setNewIcon(
					new File(cm.folder+File.separator+
					ds.spot[subSpot].name));
			}else{
				spotIcon.setNewIcon(null);				
			}
		}
	}

	
		
	/**
	 * メインスポットアイコンセット<br>
	 */
	private void mClickIconSet(){
		if(initFlag){
			// The combo text decides the source: the none entry clears the preview, the main entry
			// shows the main image of the page that main spot ds.mainBtnNum leads to, and a sub
			// entry shows the file recorded in ds.getMname.
			if(toLinkCmb.getSelectedItem().equals(linkCmbDumy[0])){
				mClickIcon.setNewIcon(null);
			}else if(toLinkCmb.getSelectedItem().equals(linkCmbDumy[1])){
				//主画像の場合
				if(dp.dm.spot[ds.mainBtnNum].nextNum>=0){
					getDumyPage(dp.dm.spot[ds.mainBtnNum].nextNum);
					mClickIcon.setNewIcon(
						new File(cm.folder+File.separator+
						dumyPage.dm.name));
				}else{
					mClickIcon.setNewIcon(null);
				}
			}else{
				//副画像の場合
				if(ds.getMnext()>=0){
					mClickIcon.setNewIcon(
							new File(cm.folder+File.separator+
							ds.getMname()));
				}else{
					mClickIcon.setNewIcon(null);
				}
			}
		}
	}
	
	/**
	 * スポットメッセージ<br>
	 */
	
	private void setSpotMsg(){
		if(ds.mainLinkSgn){
			spotMsg.setText("主画像貼付けが設定されています。");
		}else{
			// Uses two ideographic spaces (U+3000) instead of clearing the label text.
			spotMsg.setText("\u3000\u3000");
		}
	}
	
	/**
	 * メインへのリンク設定<br>
	 */ 
	public void mlinkSet(){
		// Pasting as a main image removes the names of all three spots; mlinkCheck then disables
		// sound, animation and spots and re-initialises the spots.
		getSelf();
		for(int i=0;i<3;i++){
			ds.spot[i].name=null;
		}
		ds.mainLinkSgn=true;
		mlinkCheck();
		mainLinkDataToPanel();
		setSpotMsg();
		graphPane.toolBarStatus();
		thisPaint();
	}
	
	public void mlinkReset(){
		getSelf();
		if(ds.mainLink[0]>=0){
			getDumyPage(ds.mainLink[0]);
			// The linked page's backBigSub is cleared only if it points at this sub's index.
			if(dumyPage.dm.backBigSub==selfCheck()){
				dumyPage.dm.backBigSub=-1;
			}
		}
		// mainLink goes back to its unlinked values: index -1, code 4, sub -1 and zeros for the
		// rest.
		ds.mainLinkSgn=false;
		ds.mainLink[0]=-1;
		ds.mainLink[1]=4;
		ds.mainLink[2]=-1;
		ds.mainLink[3]=0;
		ds.mainLink[4]=0;
		ds.mainLink[5]=0;
		ds.mainLink[6]=0;
		mainLinkDataToPanel();
		ds.mainLinkName=null;
		mlinkCheck();
		mClickIconSet();
		setSpotMsg();
		graphPane.toolBarStatus();
		thisPaint();
	}
	
	/**
	 * リンク＆スポット状態の設定
	 */
	public void mlinkCheck(){
		// Three states: a pasted page-start record loses sound, animation and spots; an unpasted
		// one gets them back; a non-start record only has its spot controls enabled.
		if(ds.pageStart){
			if(ds.mainLinkSgn){
				sndCmb.setSelectedItem(reptDat[0]);
				sndCmb.setEnabled(false);
				sndLb.setEnabled(false);
				
				aniCmb.setSelectedItem(reptDat0[0]);
				aniCmb.setEnabled(false);
				aniLb.setEnabled(false);
		
				spotChk.setEnabled(false);
				spotChk.setSelected(false);
				
				for(int i=0;i<3;i++){
					spotSelBtn[i].setSelected(false);
					spotSelBtn[i].setEnabled(false);
					ds.spot[i].spotInit();

				}
				spotDataToPanel();
				// A pasted record has no sub list entry to continue to, so nextNum is cleared.
				ds.nextNum=-1;
			}else{
				sndCmb.setEnabled(true);
				sndLb.setEnabled(true);
				
				aniCmb.setEnabled(true);
				aniLb.setEnabled(true);
				
				spotChk.setEnabled(true);
				
				for(int i=0;i<3;i++){
					spotSelBtn[i].setEnabled(true);
				}
				spotDataToPanel();
				// Ticking here fires the spotChk listener, which creates a spot if the current one
				// has no target.
				spotChk.setSelected(true);
			}
		}else{
			spotChk.setEnabled(true);
			spotChk.setSelected(true);
			spotChkState();
		}
	}
	
	/**
	 * サブメイン別のデータを設定<br>
	 */
	private void mainLinkDataToPanel(){
		// The red border marks a pasted record; the spot message is refreshed with it.
		if(ds.mainLinkSgn){
			largePanel.setBorder(BorderFactory.createLineBorder(Color.red,1));
		}else{
			largePanel.setBorder(BorderFactory.createLineBorder(Color.yellow,1));
		}
		setSpotMsg();
	}
	
	
	/**
	 * テンキーリスナー定義<br>
	 */
	private void addTxListener(final int _txNum){
		intTx[_txNum].addKeyListener(new MyKeyListener());
		// Enter validates through txFieldCheck; on failure a message is shown and the field is
		// refilled from the stored value via dataToInt.
		intTx[_txNum].addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(!txFieldCheck(_txNum)){
					classSub.errorMsg(SubPagePanel.this.selfTitle,subCONT.msg0);
					intTx[_txNum].setText(Integer.toString(dataToInt(_txNum)));
				}
			}
		});
		// Focus selects what the graph highlights; focusStock remembers the field only while one
		// of the start, shrink or enlarge signs is set, so returning to tab 0 restores that field.
		intTx[_txNum].addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent e){
				setBtnSgn(_txNum);
				getFoucusAction(_txNum);
				if(ds.btnSgn[0] || ds.btnSgn[1] || ds.btnSgn[2]){
					focusStock=_txNum;
				}
				thisPaint();
			}
			public void focusLost(FocusEvent e){
				if(!txFieldCheck(_txNum)){
					// Invalid text is always restored, but the message is shown only when focus is
					// lost permanently.
					if(!e.isTemporary()){
						classSub.errorMsg(SubPagePanel.this.selfTitle,subCONT.msg0);
					}
					intTx[_txNum].setText(Integer.toString(dataToInt(_txNum)));
				}
			}
		});
	}

	/**TextField転送＆データセット<br>
	 * イベントドライバー*/
	private boolean txFieldCheck(int _txNum){
		// Disabled fields count as valid. Text like " 12 " parses to 12; text that does not parse
		// fails. A parsed value must pass intToText00 before intToData stores it.
		int i=-1;
		boolean chkBoo=true;
		if(intTx[_txNum].isEnabled()){
			try{
				i=Integer.parseInt(intTx[_txNum].getText().trim());
			}catch(NumberFormatException nfe){
				nfe.printStackTrace();
				i=-100;
				chkBoo=false;
			}
			if(chkBoo){
				if(intToText00(_txNum,i)==true){
					intToData(_txNum,i);
					setBtnSgn(_txNum);
					thisPaint();
				}else{
					chkBoo=false;
				}
			}
		}
		return chkBoo;
	}
	
	private void getFoucusAction(int _txNum){
		int iniPos=0;
		getSelf();
		switch(_txNum){
			case STR_X:
				// Each field maps its stored value to a picture point so the related rectangle is
				// highlighted: the start point on the page, the display start box, the current
				// spot or the main-click point; unset values (negative) are skipped.
				dp.dm.scnToPicSpot(ds.getMovPx());
				
				dp.dm.setStartRect(ds.startSpot);
			break;
			case CNT_X:
				ds.pic.setImgBox(ds.stopX);
			break;
			case SPOT_X0:
				if(ds.spot[subSpot].getPx()>=0){
					ds.scnToPicSpot(ds.spot[subSpot].getPx());
				}
			break;
			case SPOT_Y0:
				if(ds.spot[subSpot].getPx()>=0){
					ds.scnToPicSpot(ds.spot[subSpot].getPx());
				}
			break;
			case SPOT_SX:
				if(ds.spot[subSpot].getPx()>=0){
					ds.scnToPicSpot(ds.spot[subSpot].getPx());
				}
			break;
			case SPOT_SY:
				if(ds.spot[subSpot].getPx()>=0){
					ds.scnToPicSpot(ds.spot[subSpot].getPx());
				}
			break;
			case TOLINK_X:
				if(ds.getMpx()>=0){
					ds.scnToPicSpot(ds.getMpx());
				}
			break;
			case TOLINK_Y:
				if(ds.getMpy()>=0){
					ds.scnToPicSpot(ds.getMpy());
				}
			break;
		}
	}
		
	/**
	 * ボタンサイン設定<br>
	 */
	protected void setBtnSgn(int num){
		// classSub translates a field index into a sign code which ds stores; the record is
		// written back immediately.
		getSelf();
		ds.setBtnSgn(classSub.setBtnSgn(num));
		setSelf();
	}
				
	
//データを整数変換ダイレクトまとめ//////////////////
	private int dataToInt(int num){
		// Returns the stored value for a field index, used to refill a field after rejected input.
		int stopX=classSub.dataToInt(num,sbCom,ds,subSpot);
		return stopX;
	}

	/**
	 * テキスト値をデータへ転送<br>
	 */
	public void intToData(int _txnum,int _intX){
		
		// Stores an already validated value in the ds slot that the field index names, updating
		// dependent rectangles and fields; the record is written back at the end.
		getSelf();			
		int eventAct=1;
		switch(_txnum){
			/*start-x*/case STR_X:
				ds.setMovPx(_intX);
				//スタート地点設定
				dp.dm.scnToPicSpot(_intX);
				dp.dm.setStartRect(ds.startSpot);
			break;
			/*start-y*/case STR_Y:
				ds.setMovPy(_intX);
			break;
			/*start-sx*/case STR_SX:
				ds.setMovSx(_intX);
			break;
			/*start-sy*/case STR_SY:
				ds.setMovSy(_intX);
			break;
			/*stopx*/case CNT_X:
				// The stop position also updates the display box and is pushed to linked records
				// through setBackStopX.
				ds.stopX=_intX;
				ds.pic.setImgBox(_intX);
				setBackStopX(_intX);
			break;	
			/*movwpx*/case SML_X:
				ds.movWpx=_intX;
			break;	
			/*movwpy*/case SML_Y:
				ds.movWpy=_intX;
				ds.setSmallRect();
			break;	
			/*movwsx*/case SML_SX:
				ds.movWsx=_intX;
				// The movement window keeps the display window's aspect ratio in integer
				// arithmetic: width 160 with a 320 by 240 window gives 120; if movWpy is 400 and
				// cm.gsy 480, it is cut to 80.
				ds.movWsy=ds.movWsx*ds.getWinSy()/ds.getWinSx();
				if(ds.movWsy<0){
					ds.movWsy=0;
				}else if(ds.movWsy>ds.picSy){
					ds.movWsy=ds.picSy;
				}else if(ds.movWpy+ds.movWsy>cm.gsy){
					ds.movWsy=cm.gsy-ds.movWpy;
				}
				intTx[SML_SY].setText(Integer.toString(ds.movWsy));
				ds.setSmallRect();
			break;	
			/*winpx*/case WIN_X:
				ds.setWinX(_intX);
				ds.pic.setWinStartX(_intX);
				ds.setWinRect();
				ds.setSmallRect();
			break;
			/*winpy*/case WIN_Y:
				ds.setWinY(_intX);
				ds.pic.setWinStartY(_intX);
				ds.setWinRect();
				ds.setSmallRect();
			break;
			/*winsx*/case WIN_SX:
				if(ds.mode==0){
					// In mode 0 the window width plus the current picture offset may not pass the
					// picture width; e.g. picSx 800, offset 600, width 320 moves the offset to 480
					// and a stop position of 500 down to 480.
					int imgWinStart=ds.pic.getWinImgPx();
					if(_intX+imgWinStart<=ds.picSx){
						ds.setWinSx(_intX);
					}else{
						imgWinStart=ds.picSx-_intX;
						ds.setWinSx(_intX);
						if(ds.stopX>imgWinStart){
							ds.stopX=imgWinStart;
							setBackStopX(imgWinStart);
						}
					}
					// The movement window is never wider than the display window, and its derived
					// height is kept between 1 and the picture height and inside cm.gsy.
					if(ds.movWsx>ds.getWinSx()){
						ds.movWsx=ds.getWinSx();
					}
					ds.movWsy=ds.movWsx*ds.getWinSy()/ds.getWinSx();
					if(ds.movWsy<1){
						ds.movWsy=1;
					}else if(ds.movWsy>ds.picSy){
						ds.movWsy=ds.picSy;
					}else if(ds.movWpy+ds.movWsy>cm.gsy){
						ds.movWsy=cm.gsy-ds.movWpy;
					}
					intTx[CNT_X].setText(Integer.toString(ds.stopX));
					intTx[WIN_SY].setText(Integer.toString(ds.getWinSy()));
					intTx[SML_SY].setText(Integer.toString(ds.movWsy));
					intTx[SML_SX].setText(Integer.toString(ds.movWsx));
					// The picture window is rebuilt only when ds.winSxCheck reports false.
					if(!ds.winSxCheck()){
						ds.pic.winChangeInit(ds.getWinSx(),imgWinStart);
						ds.setWinRect();
						ds.setSmallRect();
					}
				}else{
					// Modes other than 0 keep the current picture offset and skip the stop
					// position clamp.
					ds.setWinSx(_intX);
					if(ds.movWsx>ds.getWinSx()){
						ds.movWsx=ds.getWinSx();
					}
					ds.movWsy=ds.movWsx*ds.getWinSy()/ds.getWinSx();
					if(ds.movWsy<1){
						ds.movWsy=1;
					}else if(ds.movWsy>ds.picSy){
						ds.movWsy=ds.picSy;
					}else if(ds.movWpy+ds.movWsy>cm.gsy){
						ds.movWsy=cm.gsy-ds.movWpy;
					}
					intTx[WIN_SY].setText(Integer.toString(ds.getWinSy()));
					intTx[SML_SY].setText(Integer.toString(ds.movWsy));
					intTx[SML_SX].setText(Integer.toString(ds.movWsx));
					if(!ds.winSxCheck()){
						ds.pic.winChangeInit(_intX,ds.pic.getWinImgPx());
						ds.setWinRect();
						ds.setSmallRect();
					}
				}
				// Width changes may change whether the window moves, so the stop position field is
				// enabled or disabled again.
				startPointState();
			break;
			/*winsy*/case WIN_SY:
				ds.setWinSy(_intX);
			break;
			/*t0*/case SPOT_X0:
				ds.spot[subSpot].setPx(_intX);
				ds.scnToPicSpot(_intX);
			break;
			/*t1*/case SPOT_Y0:
				ds.spot[subSpot].setPy(_intX);
			break;
			/*t2*/case SPOT_SX:
				ds.spot[subSpot].setSx(_intX);
			break;
			/*t3*/case SPOT_SY:
				ds.spot[subSpot].setSy(_intX);
			break;
			/*t4*/case TOLINK_X:
				ds.setMpx(_intX);
			break;
			/*t5*/case TOLINK_Y:
				ds.setMpy(_intX);
			break;
		}
	setSelf();
	}
	
		/**
		 * 停止位置をリンク元へ反映<br>
		 */
	protected void setBackStopX(int num){
		// Pushes a stop position to the places that copy it: a page-start record keeps it as
		// startStopX, and either the main-click slots of subs on the page named by
		// dp.dm.spotBase[1] or the parent sub's spot nextPx.
		int nm=0;
		int mainOn=0;
		int subNum=-1;
		if(ds.pageStart){
			if(ds.pageSgn()){
				ds.startStopX=num;
			}
		}
		if(ds.pageSgn()){
			// dp.dm.spotBase[1] names the page and dp.dm.spotBase[2] the main-click slot; subs
			// there whose slot targets this sub's index with a matching mainSpotName get the value
			// in slot 6.
			nm=dp.dm.spotBase[1];
			 if(nm>=0){
					getDumyPage(nm);
				nm=dp.dm.spotBase[2];
				if(nm>=0){
					for(int i=0;i<dumyPage.subPicList.size();i++){
						subData sbData=(subData)dumyPage.subPicList.get(i);
						if(sbData.mainClick[nm][0]>=0){
							if((sbData.mainClick[nm][1]==selfCheck())){
								if(sbData.mainSpotName[nm].equals(ds.name)){
									sbData.mainClick[nm][6]=num;
									mainOn=1;
									subNum=i;
								}
							}
						}
					}
				}
			}
		}else{
			/**サブ画像のみデータ*/
			setSelf();
			// Chained subs write the value into the spot of the parent record named by spotBase[1]
			// and spotBase[2]; ds is stored first and reloaded afterwards.
			int subNext=ds.spotBase[1];
			nm=ds.spotBase[2];
			subData wkData=(subData)subPageList.get(subNext);
			wkData.spot[nm].nextPx=num;
			subPageList.set(subNext,wkData);
			getSelf();
		}
	}
	
	
	
	
	/***
	 * 初期画面設定
	 */
	private void initSub(){
		// Blanks every field and disables every control, used when the record has no image yet.
		nameTx.setText(null);
		intTx[STR_X].setText(null);
		intTx[STR_Y].setText(null);
		intTx[STR_SX].setText(null);
		intTx[STR_SY].setText(null);
		titleChipLb.setEnabled(false);
		titleChipText.setText(null);
		titleChipText.setEnabled(false);
		intTx[CNT_X].setText(null);
		intTx[SML_X].setText(null);
		intTx[SML_Y].setText(null);
		intTx[SML_SX].setText(null);
		intTx[SML_SY].setText(null);
		intTx[WIN_X].setText(null);
		intTx[WIN_Y].setText(null);
		intTx[WIN_SX].setText(null);
		intTx[WIN_SY].setText(null);
		intTx[WIN_SY].setEnabled(false);
		// Link code 4 is the same value mlinkSet and mlinkReset paths leave in mainLink[1].
		ds.mainLink[1]=4;
		sndName.setText(null);
		nameTx.setEnabled(false);
		intTx[WIN_SY].setEnabled(false);
		intTx[SML_SY].setEnabled(false);
		sndName.setEnabled(false);
		sndBtn.setEnabled(false);
		aniBtn.setEnabled(false);
		lineCmb.setEnabled(false);
		intTx[TOLINK_X].setEnabled(false);
		intTx[TOLINK_Y].setEnabled(false);
		intTx[TOLINK_X].setText(null);
		intTx[TOLINK_Y].setText(null);
		cntXLb.setEnabled(false);
		intTx[WIN_X].setEnabled(false);
		intTx[WIN_Y].setEnabled(false);
		intTx[WIN_SX].setEnabled(false);
		startBtn.setEnabled(false);
		startXYLb.setEnabled(false);
		startCmb.setEnabled(false);
		startXLb.setEnabled(false);
		startYLb.setEnabled(false);
		startSxLb.setEnabled(false);
		startSyLb.setEnabled(false);
		startBtn.setEnabled(false);
		intTx[STR_X].setEnabled(false);
		intTx[STR_Y].setEnabled(false);
		intTx[STR_SX].setEnabled(false);
		intTx[STR_SY].setEnabled(false);
		startPLb.setEnabled(false);
		smallBtn.setEnabled(false);
		smallXLb.setEnabled(false);
		intTx[SML_X].setEnabled(false);
		smallYLb.setEnabled(false);
		intTx[SML_Y].setEnabled(false);
		smallXszLb.setEnabled(false);
		intTx[SML_SX].setEnabled(false);
		smallYszLb.setEnabled(false);
		bigBtn.setEnabled(false);
		bigXLb.setEnabled(false);
		bigYLb.setEnabled(false);
		bigXszLb.setEnabled(false);
		bigYszLb.setEnabled(false);
		intTx[WIN_X].setEnabled(false);
		intTx[WIN_Y].setEnabled(false);
		intTx[WIN_SX].setEnabled(false);
		
		for(int i=0;i<3;i++){
			spotSelBtn[i].setEnabled(false);
		}
		spotChk.setSelected(false);

		intTx[SPOT_X0].setText(null);
		intTx[SPOT_Y0].setText(null);
		intTx[SPOT_SX].setText(null);
		intTx[SPOT_SY].setText(null);
		spotName.setText(null);
		spotCmb.setSelectedItem(movPat[0]);
		spotStatus(false);
		spotChk.setEnabled(false);
		spotMLb.setEnabled(false);
		chipText.setText(null);
		chipText.setEnabled(false);
		chipLb.setEnabled(false);
		
		retBtn.setEnabled(false);
		lineCmb.setEnabled(false);
		spotRetBtn.setEnabled(false);
		//表面
		intTx[TOLINK_X].setEnabled(false);
		intTx[TOLINK_Y].setEnabled(false);
		curvSpn.setEnabled(false);
		sndCmb.setEnabled(false);
		sndLb.setEnabled(false);
		aniCmb.setEnabled(false);
		aniLb.setEnabled(false);
		modeCmb.setEnabled(false);
		crvLb.setEnabled(false);
		subAutoChk.setEnabled(false);
		subMoveToBtn.setEnabled(false);
		toLinkCmb.setEnabled(false);
		// The main-spot tab is fully disabled and its coordinate fields are cleared.
		mainSpotBtnStatus(false);
		mainSpotAllFalse();
	}	
	
		
	
	/***
	 * 画像読込後の画面状態設定
	 */

	private void initReset(){
		// Enables controls for a record with an image: page-start records get the start, shrink
		// and enlarge groups, while chained subs get only the enlarge group and the return
		// buttons.
		getSelf();
		if(ds.pageStart){
			cntXLb.setEnabled(true);
			intTx[WIN_X].setEnabled(true);
			intTx[WIN_Y].setEnabled(true);
			intTx[WIN_SX].setEnabled(true);
			startBtn.setEnabled(true);
			startXYLb.setEnabled(true);
			startCmb.setEnabled(true);
			startXLb.setEnabled(true);
			startYLb.setEnabled(true);
			startSxLb.setEnabled(true);
			startSyLb.setEnabled(true);
			startBtn.setEnabled(true);
			intTx[STR_X].setEnabled(true);
			intTx[STR_Y].setEnabled(true);
			intTx[STR_SX].setEnabled(true);
			intTx[STR_SY].setEnabled(true);
			startPLb.setEnabled(true);
			titleChipText.setEnabled(true);
			titleChipLb.setEnabled(true);
			smallBtn.setEnabled(true);
			smallXLb.setEnabled(true);
			intTx[SML_X].setEnabled(true);
			smallYLb.setEnabled(true);
			intTx[SML_Y].setEnabled(true);
			smallXszLb.setEnabled(true);
			intTx[SML_SX].setEnabled(true);
			smallYszLb.setEnabled(true);
			bigBtn.setEnabled(true);
			bigXLb.setEnabled(true);
			bigYLb.setEnabled(true);
			bigXszLb.setEnabled(true);
			bigYszLb.setEnabled(true);
			intTx[WIN_X].setEnabled(true);
			intTx[WIN_Y].setEnabled(true);
			intTx[WIN_SX].setEnabled(true);
			//裏点活性化
			//メインがあるか
			setMainBtn();
			// The link combo and dialog button are enabled only if the selected main spot leads to
			// a page.
			if(dp.dm.spot[ds.mainBtnNum].nextNum>=0){
				subMoveToBtn.setEnabled(true);
				toLinkCmb.setEnabled(true);
			}
			retBtn.setEnabled(false);
			spotRetBtn.setEnabled(false);
			// Double lines are offered only when some spot is set or linked animation is on.
			if(ds.spotFlagCheck() || ds.aniReg[1]>0){
				lineCmb.setEnabled(true);
			}
		}else{
			intTx[WIN_X].setEnabled(false);
			intTx[WIN_Y].setEnabled(false);
			intTx[WIN_SX].setEnabled(false);
			startBtn.setEnabled(false);
			startXYLb.setEnabled(false);
			startCmb.setEnabled(false);
			startXLb.setEnabled(false);
			startYLb.setEnabled(false);
			startSxLb.setEnabled(false);
			startSyLb.setEnabled(false);
			intTx[STR_X].setEnabled(false);
			intTx[STR_Y].setEnabled(false);
			intTx[STR_SX].setEnabled(false);
			intTx[STR_SY].setEnabled(false);
			startPLb.setEnabled(false);
			smallBtn.setEnabled(false);
			smallXLb.setEnabled(false);
			intTx[SML_X].setEnabled(false);
			smallYLb.setEnabled(false);
			intTx[SML_Y].setEnabled(false);
			smallXszLb.setEnabled(false);
			intTx[SML_SX].setEnabled(false);
			smallYszLb.setEnabled(false);
			titleChipLb.setEnabled(false);
			titleChipText.setEnabled(false);
			// A chained sub may still change its own window, so the enlarge group stays enabled.
			bigBtn.setEnabled(true);
			bigXLb.setEnabled(true);
			bigYLb.setEnabled(true);
			bigXszLb.setEnabled(true);
			bigYszLb.setEnabled(true);
			intTx[WIN_X].setEnabled(true);
			intTx[WIN_Y].setEnabled(true);
			intTx[WIN_SX].setEnabled(true);
			intTx[WIN_SY].setEnabled(true);
			lineCmb.setEnabled(false);
			//裏点活性化
			mainSpotBtnStatus(false);
			// Chained subs cannot react to the main image's spots; the tab is cleared and
			// disabled.
			mainSpotAllFalse();
			retBtn.setEnabled(true);
			spotRetBtn.setEnabled(true);
		}
		startPointState();
		// With linked animation on, mode, curve and window width stay locked, matching the rule in
		// the animation combo.
		if(ds.aniReg[1]<0){
			intTx[WIN_SX].setEnabled(true);
			aniOtherStatus(true);
		}else{
			aniOtherStatus(false);
		}
		// Both heights are derived from widths and aspect ratios, so they are never edited
		// directly.
		intTx[WIN_SY].setEnabled(false);
		intTx[SML_SY].setEnabled(false);

		//サウンド\アニメ\スポット
		sndCmb.setEnabled(true);
		sndLb.setEnabled(true);
		aniCmb.setEnabled(true);
		aniLb.setEnabled(true);
		spotChk.setEnabled(true);
		// Spot fields follow the current tick of spotChk, and the auto box follows the record
		// type.
		spotChkState();
		autoStatus();
	}
	
	/**
	 * Locks or unlocks the controls that linked animation forbids changing.
	 */
	private void aniOtherStatus(boolean b){
		modeCmb.setEnabled(b);
		crvLb.setEnabled(b);
		curvSpn.setEnabled(b);
		bigXszLb.setEnabled(b);
		bigYszLb.setEnabled(b);
		intTx[WIN_SX].setEnabled(b);
	}
	
	/**
	 * Enables or disables the three main-spot toggles together.
	 */
	private void mainSpotBtnStatus(boolean b){
		for(int i=0;i<3;i++){
			mainSpotBtn[i].setEnabled(b);
		}
	}
	
	
	/**
	 * Clears and disables the link coordinates, the dialog button and the combo.
	 */
	private void mainSpotAllFalse(){
		intTx[TOLINK_X].setText(null);
		intTx[TOLINK_Y].setText(null);
		subMoveToBtn.setEnabled(false);
		toLinkCmb.setEnabled(false);
		mainSpotStatus(false);
	}

	/**
	 * Rebuilds the link combo for the selected main spot: none, main, then one entry per sub of
	 * the target page, or main and sub 0 when the spot has no target; e.g. a target page with two
	 * subs gives none, main, sub-0 and sub-1.
	 */
	private void makeToLinkCmb(){
		getSelf();
		int mp0=0;
		int pageMx=0;
		
		// Element 0 is never removed, so the combo always has at least that item.
		if(toLinkCmb.getItemCount()>0){

			// Removing and adding items can move the selection and fire the combo listener, which
			// rewrites these values; they are saved here and restored after the rebuild.
			mp0=ds.getMsgn();
			pageMx=ds.getMnext();
			int mpx=ds.getMpx();
			int mpy=ds.getMpy();
			int mpat=ds.getMpat();
			
			if(toLinkCmb.getItemCount()>0){
				// Removes from the end down to index 1 so the remaining indices stay valid during
				// removal.
				for(int i=toLinkCmb.getItemCount()-1;i>0;i--){
					toLinkModel.removeElementAt(i);
				}
			}
			
			int mchNum=dp.dm.spot[ds.mainBtnNum].nextNum;
			if(mchNum>=0){
				getDumyPage(mchNum);
				int count=dumyPage.subPicList.size();
				toLinkModel.addElement(linkCmbDumy[1]);
				for(int i=0;i<count;i++){
					toLinkModel.addElement(linkSubStr+Integer.toString(i));
				}
			}else{
				toLinkModel.addElement(linkCmbDumy[1]);
				toLinkModel.addElement(linkCmbDumy[2]);
			}
			
			ds.setMsgn(mp0);
			ds.setMnext(pageMx);
			ds.setMpx(mpx);
			ds.setMpy(mpy);
			ds.setMpat(mpat);
		}
	}
	
	/**
	 * メインボタン設定
	 */
	private void setMainBtn(){
		// A main-spot toggle is enabled only when that spot of the page leads to another page.
		getSelf();
		for(int i=0;i<3;i++){
			if((dp.dm.spot[i].nextNum)<0){
				mainSpotBtn[i].setEnabled(false);
			}else{
				mainSpotBtn[i].setEnabled(true);
			}
		}
	}
	
	/**
	 * ボタンファースト値を返す<br>
	 */ 
	private int mainBtnCheck(){
		getSelf();
		int num=-1;
		// Returns the first spot slot of the page that leads somewhere, or -1 when none does.
		for(int i=0;i<3&&num<0;i++){
			if(dp.dm.spot[i].nextNum>=0){
				num=i;
			}
		}
		return num;
	}
	
	/**
	 * タブスタート画面設定<br>
	 */ 
	public void toLinkInit(){
		if(ds.pageSgn()){
			// spotComp first repairs links by name; then the first usable main spot is selected
			// and its link shown, or slot 0 is selected and the tab reset when the page has none.
			spotComp();
			ds.mainBtnNum=mainBtnCheck();
			if(ds.mainBtnNum>=0){
				// Without an image the selection and combo are left untouched.
				if(ds.name!=null){
				mainSpotBtn[ds.mainBtnNum].setSelected(true);
				makeToLinkCmb();
				setMainSpot();
				subMoveToBtn.setEnabled(true);
				toLinkCmb.setEnabled(true);
				}
			}else{
				ds.mainBtnNum=0;
				mainSpotBtn[ds.mainBtnNum].setSelected(true);
				resetMainSpot();
			}
		}else{
			resetMainSpot();
		}
		setMspotMsg();
	}
	
	
	
	/**
	 * Three messages: ideographic spaces when a main spot exists, subCONT.nonSpotMsg when none
	 * does, and subCONT.firstPageMsg when ds.pageSgn() is false.
	 */
	private void setMspotMsg(){
		if(ds.pageSgn()){
			if(mainBtnCheck()>=0){
				mSpotMsg.setText("\u3000\u3000\u3000\u3000");
			}else{
				mSpotMsg.setText(subCONT.nonSpotMsg);
			}
		}else{
			mSpotMsg.setText(subCONT.firstPageMsg);
		}
	}
	
	
	/**
	 * MainSpotクリア<br>
	 */
	public void toLinkCanselInit(int btnNum){
		
		// When ds.pageSgn() is true the tab is rebuilt from the data; otherwise the main-click
		// data of the chain start is reset for that slot.
		if(ds.pageSgn()){

			toLinkInit();
			setMainBtn();
		}else{
			getSelf();
			subData sbData=getStartDumy(ds);
				sbData.resetMdat(btnNum);
		}
		setMspotMsg();
	}
	
	
	
	/**
	 * スポット開放<br>
	 */
	public void spotCanselNext(int num){
		// On the page that main spot num leads to, subs named like this chain's start lose their
		// back link for that slot; it runs only when both the page spot and the start's spot have
		// targets.
		getSelf();
		subData sbData=getStartDumy(ds);
		
		if(dp.dm.spot[num].nextNum>=0 && sbData.spot[num].nextNum>=0){
			getDumyPage(dp.dm.spot[num].nextNum);
			for(int i=0;i<dumyPage.subPicList.size();i++){
				subData dmydata=(subData)dumyPage.subPicList.get(i);
				if(sbData.name.equals(dmydata.name)){	
					dmydata.subBack[num]=-1;
				}
			}
		}
	}
	
	public void spotCanselBefor(int num){
		getSelf();
		int id=-1;
		subData sbData=getStartDumy(ds);
		// On the page named by dp.dm.spotBase[1], subs named like this chain's start drop their
		// main-click target for slot num.
		if(sbData.subBack[num]>=0 && dp.dm.spotBase[1]>=0){
			getDumyPage(dp.dm.spotBase[1]);

			for(int i=0;i<dumyPage.subPicList.size();i++){
				subData dmydata=(subData)dumyPage.subPicList.get(i);
				if(sbData.name.equals(dmydata.name)){	
					dmydata.mainClick[num][1]=-1;
				}
			}
		}
	}
	
	
	/**
	 * メインバック<br>
	 */
	public void spotCanselMain(int num){
		// Resets the chain start's main click for the slot and clears the tab.
		subData sbData=getStartDumy(ds);
			sbData.resetMdat(num);
		resetMainSpot();
	}
	
	/**
	 * メインスポットリセット-total
	 */
	public void mainSpotCansel(int num){
		// Clears links in both directions before the local reset, since the name of the chain
		// start is needed to find the other sides.
		spotCanselNext(num);
		spotCanselBefor(num);
		spotCanselMain(num);
	}
	
	
	/**
	 * Follows spotBase[1] through subPageList up to the record whose parent index is negative;
	 * e.g. a record with parent 4, whose entry has parent 1, whose entry has -1, returns entry 1.
	 * The chain must end in a negative index, as the loop has no other exit.
	 */
	public subData getStartDumy(subData sbData){
		subData startData=sbData;
		int subNum=startData.spotBase[1];
		if(subNum>=0){
			while(subNum>=0){
				startData=(subData)subPageList.get(subNum);
				subNum=startData.spotBase[1];
			}
		}else{
			startData=sbData;
		}
		return startData;
	}
	
	/**
	 * スポット全体合致確認<br>
	 */
	public void spotComp(){
		// Repairs cross-page links after list indices may have moved, using image names as the
		// key.
		getSelf();
		int start=-1;
		subData startData=getStartDumy(ds);
		
		// For each main click of the chain start, the matching sub on the target page is found by
		// name; its index is updated and the sub gets this sub's index as back link.
		for(int i=0;i<3;i++){
			if(startData.mainClick[i][0]>=0){
				int dmyPg=dp.dm.spot[i].nextNum;
				start=startData.mainClick[i][1];
				if(dmyPg>=0 && start>=0){
					getDumyPage(dmyPg);
					boolean existFlag=false;
					for(int j=0;j<dumyPage.subPicList.size();j++){
						subData wkData=(subData)dumyPage.subPicList.get(j);
						subData chkData=getStartDumy(wkData);
						if(startData.mainSpotName[i].equals(chkData.name)){	
							existFlag=true;
							startData.mainClick[i][1]=j;
							chkData.subBack[i]=selfCheck();
						}
					}
					// With no match the main click is cleared entirely: every slot -1, slot 3 set
					// to 0 and the name removed.
					if(!existFlag){
						for(int k=0;k<startData.mainClick[0].length;k++){
							startData.mainClick[i][k]=-1;
							startData.mainClick[i][3]=0;
							startData.mainSpotName[i]=null;
						}
					}
				}
			}
		}

		// When dp.dm.pageSgn() is false, back links are checked the other way: a sub on the page
		// named by spotBase[1] whose main click names this chain start gets this sub's index,
		// otherwise the back link is dropped.
		if(!dp.dm.pageSgn()){
			for(int i=0;i<3;i++){
				if(startData.subBack[i]>=0){
					getDumyPage(dp.dm.spotBase[1]);
					boolean existFlag=false;
					for(int j=0;j<dumyPage.subPicList.size();j++){
						subData wkData=(subData)dumyPage.subPicList.get(j);
						subData chkData=getStartDumy(wkData);
						if(chkData.mainClick[i][0]>=0){
							if(chkData.mainClick[i][1]>=0){
								if(startData.name.equals(chkData.mainSpotName[i])){	
									existFlag=true;
									chkData.mainClick[i][1]=selfCheck();
									startData.subBack[i]=j;
								}
							}
						}
					}
					if(!existFlag){
						startData.subBack[i]=-1;
					}
				}
			}
		}
	}
	
	
	
	private void mainBtnAddListener(final int _x){
		mainSpotBtn[_x].addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e){
				// Selection stores the slot and rebuilds the combo; a slot whose page spot leads
				// nowhere resets the tab, otherwise the stored link is shown.
				if(e.getStateChange()==ItemEvent.SELECTED){
					ds.mainBtnNum=_x;
					if(ds.mainBtnNum<0){
						ds.mainBtnNum=0;
						subMoveToBtn.setEnabled(false);
						toLinkCmb.setEnabled(false);
						toLinkMLb.setEnabled(false);
						makeToLinkCmb();
						myCheck.check("button error");
					}
					// Deselection events also reach the sign and repaint below.
					if(dp.dm.spot[_x].nextNum<0){
						makeToLinkCmb();
						resetMainSpot();
					}else{
						makeToLinkCmb();
						setMainSpot();
					}
				}
				ds.setBtnSgn(MMOVE);
				thisPaint();
			}
		});
	}

	/**
	 * Enables or disables the pattern combo and coordinate fields as one group.
	 */
	private void mainSpotStatus(boolean b){
		toLinkPatCmb.setEnabled(b);
		toLinkMLb.setEnabled(b);
		toLinkXLb.setEnabled(b);
		toLinkYLb.setEnabled(b);
		intTx[TOLINK_X].setEnabled(b);
		intTx[TOLINK_Y].setEnabled(b);
	}
	
	private void toLinkPatStatus(){
		if(ds.getMsgn()>=0){
			// Patterns 3 and 4 take no target point, so the coordinate fields are disabled for
			// them and whenever no link is set.
			if(ds.getMpat()==3 || ds.getMpat()==4){
				toLinkXLb.setEnabled(false);
				toLinkYLb.setEnabled(false);
				intTx[TOLINK_X].setEnabled(false);
				intTx[TOLINK_Y].setEnabled(false);
			}else{
				toLinkXLb.setEnabled(true);
				toLinkYLb.setEnabled(true);
				intTx[TOLINK_X].setEnabled(true);
				intTx[TOLINK_Y].setEnabled(true);
			}
		}else{
			toLinkXLb.setEnabled(false);
			toLinkYLb.setEnabled(false);
			intTx[TOLINK_X].setEnabled(false);
			intTx[TOLINK_Y].setEnabled(false);
		}
	}
	
	private void tbLinkPatCmbListener(){
		toLinkPatCmb.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				getSelf();
				String chkStr=toLinkPatCmb.getSelectedItem().toString();
				// Finds the index of the selected text in movPat and stores it as the link
				// pattern.
				for(int i=0;i<toLinkPatCmb.getItemCount();i++){
					if(chkStr.equals(movPat[i])){
						ds.setMpat(i);
					}
				}
				toLinkPatStatus();
				setSelf();
				thisPaint();
			}
		});
	}
	
	
	private void toLinkCmbAddListener(){
		toLinkCmb.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				getSelf();
				// The none entry clears the link and, if a sub of the target page was chosen,
				// removes that sub's back link for this slot.
				if(toLinkCmb.getSelectedItem().equals(linkCmbDumy[0])){
					ds.setMpx(-1);
					ds.setMsgn(-1);
					if(dp.dm.spot[ds.mainBtnNum].nextNum>=0 && ds.getMnext()>=0){
						getDumyPage(dp.dm.spot[ds.mainBtnNum].nextNum);
						subData dmyData=(subData)dumyPage.subPicList.get(ds.getMnext());
						ds.setMname(null);
						ds.setMnext(-1);
						dmyData.subBack[ds.mainBtnNum]=-1;
					}
					mainSpotStatus(false);
				}else if(!linkExistCheck()){
					// A new link gets a default point if none exists yet; linkExistCheck blocks
					// the change when another sub already holds the same target.
					if(ds.getMpx()<0){
						ds.newMSpot();
					}
					// Linking to the main image drops any sub target and copies the target page's
					// stop position into slot 6.
					if(toLinkCmb.getSelectedItem().equals(linkCmbDumy[1])){
						ds.setMsgn(0);
						if(dp.dm.spot[ds.mainBtnNum].nextNum>=0 && ds.getMnext()>=0){
							getDumyPage(dp.dm.spot[ds.mainBtnNum].nextNum);
							subData dmyData=(subData)dumyPage.subPicList.get(ds.getMnext());
							ds.setMname(null);
							ds.setMnext(-1);
							dmyData.subBack[ds.mainBtnNum]=-1;
						}
						if(dp.dm.spot[ds.mainBtnNum].nextNum>=0){
							getDumyPage(dp.dm.spot[ds.mainBtnNum].nextNum);
							ds.mainClick[ds.mainBtnNum][6]=dumyPage.dm.stopX;
						}
					}else if(dp.dm.spot[ds.mainBtnNum].nextNum>=0){
						// Linking to a sub records its index and name, copies its stop position,
						// and stores this sub's index as that sub's back link.
						ds.setMsgn(0);
						int num=getToLinkSubNum();
						ds.setMnext(num);
						getDumyPage(dp.dm.spot[ds.mainBtnNum].nextNum);
						subData sbData=(subData)dumyPage.subPicList.get(num);
						//名称設定＋フラッグたて
						ds.setMname(sbData.name);
						ds.mainClick[ds.mainBtnNum][6]=sbData.stopX;
						sbData.subBack[ds.mainBtnNum]=selfCheck(); 
					}
					mainSpotStatus(true);
				}
				// mainSpotDataToPanel re-selects the combo from the stored values, so the shown
				// entry always matches ds afterwards.
				ds.setBtnSgn(MMOVE);
				mainSpotDataToPanel();
				thisPaint();
				setSelf();
			}
		});
	}
	
	
	/**
	 * Matches the selected text against prefix plus index for every item index; e.g. prefix plus
	 * "2" gives 2, and the none or main entries give -1.
	 */
	private int getToLinkSubNum(){
		String chkStr=toLinkCmb.getSelectedItem().toString();
		int num=-1;
		
		String chk1=toLinkCmb.getSelectedItem().toString();
		for(int i=0;i<toLinkCmb.getItemCount();i++){
			if(chk1.equals(linkSubStr+Integer.toString(i))){
				num=i;
			}
		}
		return num;
	}
	
	
	/**
	 * For the main entry, looks for another sub already linked to the main image under the same
	 * slot; for a sub entry, for another sub linked to the same sub index. A hit shows its number
	 * and returns true.
	 */
	private boolean linkExistCheck(){
		int selfNum=-1;
		boolean b=false;
		String str=toLinkCmb.getSelectedItem().toString();
		selfNum=selfCheck();
		selfNum=-1;
		if(str.equals(linkCmbDumy[1])){
			selfNum=mainLinkExistCheck();
			if(selfNum>=0){
				classSub.mainLinkExist(selfNum);
				b=true;
			}
		}else{
			selfNum=subLinkExistCheck(getToLinkSubNum());
			if(selfNum>=0){
				classSub.subLinkExist(selfNum);
				b=true;
			}
		}
		return b;
	}
	
	/**
	 * Chooses the combo entry from the stored data: none without a link, main without a sub index,
	 * otherwise the sub entry.
	 */
	private void toLinkCmbSel(){
		if(dp.dm.spot[ds.mainBtnNum].nextNum>=0){
			if(ds.getMsgn()<0){
				toLinkCmb.setSelectedItem(linkCmbDumy[0]);
			}else{
				if(ds.getMnext()<0){
					toLinkCmb.setSelectedItem(linkCmbDumy[1]);
				}else{
					toLinkCmb.setSelectedItem(linkSubStr+Integer.toString(ds.getMnext()));
				}
			}
		}else{
			toLinkCmb.setSelectedItem(linkCmbDumy[0]);
		}
	}
	
	/**
	 * Enables the link controls and shows the stored link.
	 */
	private void setMainSpot(){
		mainSpotStatus(true);
		subMoveToBtn.setEnabled(true);
		toLinkCmb.setEnabled(true);
		toLinkMLb.setEnabled(true);
		toLinkCmbSel();
		mainSpotDataToPanel();
	}
	
	/**
	 * メインスポットにリセットする<br>
	 */
	private void resetMainSpot(){
		// Clears the link data in ds and the tab, then shows the none state.
		intTx[TOLINK_X].setText(null);
		intTx[TOLINK_Y].setText(null);
		subMoveToBtn.setEnabled(false);
		toLinkCmb.setEnabled(false);
		mainSpotStatus(false);
		ds.setMreset();
		ds.MnameReset();
		toLinkCmbSel();
		mainSpotDataToPanel();
		thisPaint();
	}
	
	/**
	 * メインスポットデータをパネルに反映<br>
	 */
	private void mainSpotDataToPanel(){
		int mainNum=0;
		
		// Without a link the tab shows none and pattern 0; otherwise missing coordinates are first
		// generated with ds.newMSpot so the fields always show a value.
		if(ds.getMsgn()<0){
			intTx[TOLINK_X].setText(null);
			intTx[TOLINK_Y].setText(null);
			toLinkPatCmb.setSelectedItem(movPat[0]);
			toLinkCmb.setSelectedItem(linkCmbDumy[0]);
		}else{
			//nextMSpot存在
			if(ds.getMnext()<0){
				toLinkCmb.setSelectedItem(linkCmbDumy[1]);
			}else{
				toLinkCmb.setSelectedItem(linkSubStr+Integer.toString(ds.getMnext()));
			}
			if(ds.getMpx()>=0){
				intTx[TOLINK_X].setText(Integer.toString(ds.getMpx()));
			}else{
				ds.newMSpot();
				intTx[TOLINK_X].setText(Integer.toString(ds.getMpx()));
			}
			if(ds.getMpy()>=0){
				intTx[TOLINK_Y].setText(Integer.toString(ds.getMpy()));
			}else{
				ds.newMSpot();
				intTx[TOLINK_Y].setText(Integer.toString(ds.getMpy()));
			}
			toLinkPatCmb.setSelectedItem(movPat[ds.getMpat()]);
		}	
		
		mClickIconSet();
	}
	
	
	/***
	* スタートポイントの状態を変更*/
	private void startPointState(){
		// ds.setWinInMove decides whether the window moves; only then are the stop position field
		// and its labels enabled, and only once an image is loaded.
		ds.setWinInMove();
		
		if(panelReady){
			/**画面中央キャンセルの処理*/
			if(!ds.winInMove){
				intTx[CNT_X].setEnabled(false);
				cntXLb.setEnabled(false);
				startPLb.setEnabled(false);
			}else{
				intTx[CNT_X].setEnabled(true);
				cntXLb.setEnabled(true);
				startPLb.setEnabled(true);
			}
		}
	}
	
	
	
	/**データをテンキーに送る*/
	private void dataToPanel(){
		// Copies every stored value of ds into the widgets; several combo selections here fire
		// their own listeners, which may adjust ds again.
		getSelf();
		nameTx.setText(ds.name);
		intToText(STR_X,ds.getMovPx());
		intToText(STR_Y,ds.getMovPy());
		intToText(STR_SX,ds.getMovSx());
		intToText(STR_SY,ds.getMovSy());
		titleChipText.setText(ds.getTitleChipMsg());
		// Storing the shown text back normalises the tooltip to what the field holds.
		ds.setTitleChipMsg(titleChipText.getText());
		intToText(WIN_X,ds.getWinX());
		intToText(WIN_Y,ds.getWinY());
		intToText(WIN_SX,ds.getWinSx());
		intToText(WIN_SY,ds.getWinSy());
		intToText(CNT_X,ds.stopX);
		intToText(SML_X,ds.movWpx);
		intToText(SML_Y,ds.movWpy);
		intToText(SML_SY,ds.movWsy);
		intToText(SML_SX,ds.movWsx);
		// ds.crv indexes spnDat, so it must be 0 to 20.
		curvSpn.getModel().setValue(spnDat[ds.crv]);
	//以下リンク設定
		setSpotFileName();
		// A page-start record with a main link is shown as pasted and the linked page's main image
		// name is refreshed; all other records are shown unpasted.
		if(ds.pageStart && ds.mainLink[0]>=0){
			ds.mainLinkSgn=true;
			mlinkSet();
			ds.mainLink[1]=4;
			getDumyPage(ds.mainLink[0]);
			ds.mainLinkName=dumyPage.dm.name;
		}else{
			ds.mainLinkSgn=false;
			mlinkReset();
			ds.mainLinkName=null;
		}
		mainLinkDataToPanel();
		setMlinkMsg();
		spotDataToPanel();
		// A negative start mode is treated as mode 0 because startDat is indexed with it.
		if(ds.subSelf<0){
			ds.subSelf=0;
		}
		startCmb.setSelectedItem(startDat[ds.subSelf]);
		if(ds.mode==0){
			modeCmb.setSelectedItem(dat360[0]);
		}else{
			modeCmb.setSelectedItem(dat360[1]);
		}		
		
		// auPat 0 selects the repeat entry and auPat 1 the once entry; no sound selects entry 0
		// and clears the file name.
		if(ds.auSgn>0){
			if(ds.auPat==0){
				sndCmb.setSelectedItem(reptDat[2]);
				sndName.setText(ds.sndName);
			}else if(ds.auPat==1){
				sndCmb.setSelectedItem(reptDat[1]);
				sndName.setText(ds.sndName);
			}
		}else{
			sndCmb.setSelectedItem(reptDat[0]);
			sndName.setText(null);
		}
			
		if(ds.aniReg[1]>0){
			aniCmb.setSelectedItem(reptDat0[1]);
			
		}else{
			aniCmb.setSelectedItem(reptDat0[0]);
		}

		setSelf();
		// Only page-start records show the auto tick.
		if(ds.pageStart){
			if(ds.subAuto){
				subAutoChk.setSelected(true);
			}else{
				subAutoChk.setSelected(false);
			}
		}else{
			subAutoChk.setSelected(false);
		}
	}
	
	
	
	/**
	 * サブメインデータ<br>
	 */
	public void setMlinkMsg(){
		// Shows ideographic spaces when ds.pageSgn() is true, otherwise subCONT.firstPageMsg.
		if(ds.pageSgn()){
			mLinkMsg.setText("\u3000\u3000\u3000");
		}else{
			mLinkMsg.setText(subCONT.firstPageMsg);
		}
	}
	
	/**
	 * auto
	 */
	private void autoStatus(){
		// The auto box is enabled for page-start records whatever subAuto holds and disabled for
		// chained subs.
		getSelf();
		if(ds.pageStart){
			if(ds.subAuto){
				subAutoChk.setEnabled(true);
			}else{
				subAutoChk.setEnabled(true);
			}
		}else{
			subAutoChk.setEnabled(false);
		}
	}
	
	/**
	 * チェックボタン状態設定<br>
	 */
	private void spotChkState(){
		// Mirrors spotChk's tick into the enabled state of the spot fields.
		if(spotChk.isSelected()){
			spotStatus(true);
		}else{
			spotStatus(false);
		}
	}
	
	/**
	 * 
	 *チェックボタン状態設定<br>
	 */
	private void spotStatus(boolean b){
		intTx[SPOT_X0].setEnabled(b);
		intTx[SPOT_Y0].setEnabled(b);
		intTx[SPOT_SX].setEnabled(b);
		intTx[SPOT_SY].setEnabled(b);
		spotNameLb.setEnabled(b);
		// The spot file name is never typed; it stays disabled in every state.
		spotName.setEnabled(false);
		spotXLb.setEnabled(b);
		spotYLb.setEnabled(b);
		spotSxLb.setEnabled(b);
		spotSyLb.setEnabled(b);
		spotCmb.setEnabled(b);
		spotMLb.setEnabled(b);
		chipText.setEnabled(b);
		chipLb.setEnabled(b);
	}
	

	
	/**
	 * リンク先ファイル名設定<br>
	 */
	protected String spotFileSel(){
		// Asks for a spot target image; returns null on cancel, for files outside cm.folder, for
		// files that fail to load and for files taller than cm.gsy.
		String imgStr=null;
		chooser.setCurrent(cm.folder);
		chooser.setTitle("画像ﾌｧｲﾙ選択");
		if(chooser.chooserOpen(chooser.suffix0) && chooser.suffixCheck(chooser.suffix0)){
			imgStr=chooser.getFileName();
			if(chooser.folder.equals(cm.folder)){
				Dimension dmDim=getDumyImage(imgStr);
				if(dmDim.height<0){
					classSub.fileLoadErr();
					imgStr=null;
				}else{
					getSelf();
					if(dmDim.height>cm.gsy){
						classSub.fileSizeErr();
						imgStr=null;
					}else{
						setSelf();
					}
				}
			}else{
				classSub.pathError();
				imgStr=null;
			}
		}
		return imgStr;
	}
	
	/**
	 * リンク先ファイル名を反映
	 */
	private void setSpotFileName(){
		for(int i=0;i<3;i++){
			if(ds.spot[i].nextNum>=0){
				// A spot with clickSub set leads to a page and takes that page's main image name;
				// otherwise it leads to a record of subPageList and takes its name.
				if(ds.spot[i].clickSub>=0){
					getDumyPage(ds.spot[i].nextNum);
					ds.spot[i].name=dumyPage.dm.name;
				}else{
					subData wkData=(subData)subPageList.get(ds.spot[i].nextNum);
					ds.spot[i].name=wkData.name;
				}
			}
		}
	}
			
	/**
	 * Shows the current spot and ticks spotChk when it has a target, or clears the fields, chip
	 * and sign when it has none; the tick change fires the spotChk listener.
	 */
	private void spotDataToPanel(){
		
		if(ds.spot[subSpot].nextNum>=0){
			spotChk.setSelected(true);
			intTx[SPOT_X0].setText(Integer.toString(ds.spot[subSpot].getPx()));
			intTx[SPOT_Y0].setText(Integer.toString(ds.spot[subSpot].getPy()));
			intTx[SPOT_SX].setText(Integer.toString(ds.spot[subSpot].getSx()));
			intTx[SPOT_SY].setText(Integer.toString(ds.spot[subSpot].getSy()));
			if(ds.spot[subSpot].clickSub>=0){
				getDumyPage(ds.spot[subSpot].nextNum);
				ds.spot[subSpot].name=dumyPage.dm.name;
			}else{
				subData wkData=(subData)subPageList.get(ds.spot[subSpot].nextNum);
				ds.spot[subSpot].name=wkData.name;
			}
			spotName.setText(ds.spot[subSpot].name);
			// The spot sign follows whether a target exists, so drawing shows only linked spots.
			ds.setSpotSgn(subSpot,true);
			spotCmb.setSelectedItem(movPat[ds.spot[subSpot].pat]);
			chipText.setText(ds.getChipMsg(subSpot));
			spotChk.setIcon(cm.spotOnIcon[subSpot]);
			spotIconSet();
			setSelf();
		}else{
			spotChk.setSelected(false);
			intTx[SPOT_X0].setText(null);
			intTx[SPOT_Y0].setText(null);
			intTx[SPOT_SX].setText(null);
			intTx[SPOT_SY].setText(null);
			spotName.setText(null);
			ds.setSpotSgn(subSpot,false);
			spotCmb.setSelectedItem(movPat[0]);
			ds.setChipMsg(subSpot,null);
			chipText.setText(null);
			chipText.setEnabled(false);
			spotChk.setIcon(cm.spotOffIcon[subSpot]);
			spotIconSet();
			setSelf();
		}
	}
	
	
	private void wordTextListener(){
		//説明文
		chipText.addActionListener(new ActionListener(){
			// The chip text is stored on Enter and again when focus leaves.
			public void actionPerformed(ActionEvent e){
				ds.setChipMsg(subSpot,chipText.getText());
			}
		});
		
		chipText.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent e){
				ds.setBtnSgn(SPOT);
				thisPaint();
			}
			public void focusLost(FocusEvent e){
				ds.setChipMsg(subSpot,chipText.getText());
				thisPaint();
			}			
		});
	}
	
	/**
	 * 重線設定<br>
	 */
	private void lineCmbSet(){
		// linePat -1 to 3 selects entries 0 to 4, the reverse of the line combo listener.
		getSelf();
		lineCmb.setSelectedItem(lineDat[ds.sbCom.linePat+1]);
	}
	
	/**
	 * スタートコンボ設定<br>
	 */
	private void startCmbCheck(){
		// Applies the start mode: page-start records use it to enable groups and the tooltip,
		// while chained subs always have start, shrink and tooltip disabled.
		ds.subSelf=getStartCmbInt();
		if(ds.pageStart){
			//内部手動の時
			if(ds.subSelf==1){
				// Manual mode 1 clamps the movement window to non-negative values, makes the
				// shrink fields read-only and enables the tooltip.
				getSelf();
				if(ds.movWpx<0){
					ds.movWpx=0;
				}
				if(ds.movWpy<0){
					ds.movWpy=0;
				}
				if(ds.movWsx<0){
					ds.movWsx=0;
				}
				if(ds.movWsy<0){
					ds.movWsy=0;
				}
				setSelf();
				setStartLb(true);
				setSmallCmb(false);
				titleChipLb.setEnabled(true);
				titleChipText.setEnabled(true);
				titleChipText.setText(ds.getTitleChipMsg());
			}else{
				getSelf();
				setSelf();
				// A movement window with no width is first set equal to the display window.
				if(ds.movWsx<=0){
					ds.movWsx=ds.getWinSx();
					ds.movWsy=ds.getWinSy();
					ds.movWpx=ds.getWinX();
					ds.movWpy=ds.getWinY();
				}
				// Modes 3 to 5 disable the start group, mode 0 enables only its x and y, and mode
				// 2 enables all of it; the tooltip is cleared.
				if(ds.subSelf==4|| ds.subSelf==3 || ds.subSelf==5){
					setStartLb(false);
				}else if(ds.subSelf==0){
					setStartLbAuto();
				}else{
					setStartLb(true);
				}
				setSmallCmb(true);
				titleChipLb.setEnabled(false);
				titleChipText.setEnabled(false);
				ds.setTitleChipMsg(null);
				titleChipText.setText(null);
			}
		}else{
			setStartLb(false);
			setSmallCmb(false);
			titleChipLb.setEnabled(false);
			titleChipText.setEnabled(false);
			ds.setTitleChipMsg(null);
			titleChipText.setText(null);
		}
	}
	
	
	
	/**
	 * スタートコンボ設定<br>
	 */
	public int getStartCmbInt(){
		// Returns the index of the selected text in startDat, or -1 when it matches none.
		String str=(String)startCmb.getSelectedItem();
		int num=-1;
		for(int i=0;i<startDat.length;i++){
			if(str.equals(startDat[i])){
				num=i;
			}
		}
		return num;
	}
	
	/**
	 * Writes the four movement window values to their fields without validation.
	 */
	private void startCmbText(){
		intTx[SML_X].setText(Integer.toString(ds.movWpx));
		intTx[SML_Y].setText(Integer.toString(ds.movWpy));
		intTx[SML_SX].setText(Integer.toString(ds.movWsx));
		intTx[SML_SY].setText(Integer.toString(ds.movWsy));
	}
	
	/**
	 * 縮小拡大設定<br>
	 */
	private void setSmallCmb(boolean b){
		smallBtn.setEnabled(b);
		smallXLb.setEnabled(b);
		smallYLb.setEnabled(b);
		smallXszLb.setEnabled(b);
		smallYszLb.setEnabled(b);
		// The shrink fields are made read-only rather than disabled, so they still show their
		// values.
		intTx[SML_X].setEditable(b);
		intTx[SML_Y].setEditable(b);
		intTx[SML_SX].setEditable(b);
		intTx[SML_SY].setEditable(b);
		lineCmb.setEnabled(b);

	}
	
	private void setStartLb(boolean b){
		startXLb.setEnabled(b);
		startYLb.setEnabled(b);
		startSxLb.setEnabled(b);
		startSyLb.setEnabled(b);
		startBtn.setEnabled(b);
		intTx[STR_X].setEnabled(b);
		intTx[STR_Y].setEnabled(b);
		intTx[STR_SX].setEnabled(b);
		intTx[STR_SY].setEnabled(b);
	}
	
	/**
	 * Automatic start uses a point only; the size fields and labels stay disabled.
	 */
	private void setStartLbAuto(){
		startXLb.setEnabled(true);
		startYLb.setEnabled(true);
		startSxLb.setEnabled(false);
		startSyLb.setEnabled(false);
		startBtn.setEnabled(true);
		intTx[STR_X].setEnabled(true);
		intTx[STR_Y].setEnabled(true);
		intTx[STR_SX].setEnabled(false);
		intTx[STR_SY].setEnabled(false);
	}
	
	/**
	 * アニメ設定<br>
	 */
	private void aniCmbCheck(){
		// The animation button is usable only while linked animation is selected.
		if(aniCmb.getSelectedItem().equals(reptDat0[0])){
			aniBtn.setEnabled(false);
		}else{
			aniBtn.setEnabled(true);
		}
	}
	
	
	
	/**
	 * sound設定<br>
	 */
	private void sndCmbCheck(){
		// Keeps ds in step with the sound combo: entry 0 clears the flags and file, entry 1 stores
		// auPat 1 and entry 2 auPat 0, both with auSgn 1. The file name field stays disabled; only
		// sndBtn fills it.
		String str=(String)sndCmb.getSelectedItem();
		if(str.equals(reptDat[0])){
			sndName.setEnabled(false);
			sndName.setText(null);
			sndBtn.setEnabled(false);
			getSelf();
			ds.auSgn=-1;
			ds.auPat=-1;
			ds.sndName=null;
			setSelf();
		}else{
			sndName.setEnabled(false);
			sndBtn.setEnabled(true);
			getSelf();
			if(str.equals(reptDat[1])){
				ds.auSgn=1;
				ds.auPat=1;
			}else if(str.equals(reptDat[2])){
				ds.auSgn=1;
				ds.auPat=0;
			}
			setSelf();
		}
	}
	

	
	/**
	 * スポット反応<br>
	 */
	private void spotBtnAddListener(final int _x){
		// Switching spots clears the sign of spots without targets, loads the chosen spot into the
		// panel and ticks spotChk so its fields are editable.
		spotSelBtn[_x].addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e){
				int st=e.getStateChange();
				// Set for the whole handler so spotCmb changes made while loading do not
				// regenerate the rectangle.
				spotNonReset=true;
				for(int i=0;i<3;i++){
					if(ds.spot[i].nextNum<0){
						ds.spot[i].sgn=false;
					}
				}
				if(st==ItemEvent.SELECTED){
					subSpot=_x;
					spotDataToPanel();
					if(!spotChk.isSelected()){
						spotChk.setSelected(true);
					}
				}
				ds.setBtnSgn(SPOT);
				intTx[SPOT_X0].requestFocusInWindow();
				thisPaint();
				subTitleStatus();
				spotNonReset=false;
			}
		});
	}
	
	
	/**
	 * スポットチェック・移動方法コンボのリスナー<br>
	 */
	private void sptAddListener(){
		spotChk.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e){
				// Ticking creates a spot with pattern 0 when the current one has no target;
				// unticking may need confirmation and is undone by ticking again when refused.
				spotChkState();
				int temp=ds.spot[subSpot].nextNum;
				boolean chkStatu=true;
				if(spotChk.isSelected()){
					getSelf();
					if(temp<0){
						ds.spot[subSpot].pat=0;
						ds.newSpot(subSpot);
						intToText(SPOT_X0,ds.spot[subSpot].getPx());
						intToText(SPOT_Y0,ds.spot[subSpot].getPy());
						intToText(SPOT_SX,ds.spot[subSpot].getSx());
						intToText(SPOT_SY,ds.spot[subSpot].getSy());
						spotName.setText(null);
						
					}else{
						ds.setSpotSgn(subSpot,true);
					}
					
					// Double lines become available once some spot is set or linked animation is
					// on.
					if((ds.spotFlagCheck()) || ds.aniReg[1]>0){
						lineCmb.setEnabled(true);
					}
					spotChk.setIcon(cm.spotOnIcon[subSpot]);
					ds.setBtnSgn(SPOT);

					spotClearCheck();
					setSelf();
				}else{
					getSelf();
					// A spot with a target and a name needs consent: a page link through
					// classSub.mainLinkCansel, a sub link is refused if its target still has spots
					// and otherwise asks through classSub.spotCanselMsg.
					if(temp<0 || ds.spot[subSpot].name==null){
					}else{
						if(ds.spot[subSpot].clickSub>=0 && temp>=0){
							if(!classSub.mainLinkCansel()){
							chkStatu=false;
							spotChk.setSelected(true);
							}
						}else{
							subData wkData=(subData)subPageList.get(temp);
							if(wkData.spotClearCheck()){
								classSub.spotLinkExist();
								chkStatu=false;
								spotChk.setSelected(true);
							}else{
								if(classSub.spotCanselMsg(selfTitle,subSpot)!=0){
									chkStatu=false;
									spotChk.setSelected(true);
								}
							}
						}
					}
					// Only an accepted untick deletes the spot and its links.
					if(chkStatu){
						spotDelete(subSpot);
					}
				}
				spotIconSet();
				thisPaint();

			}
		});

		
		
		spotCmb.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				getSelf();
				String str=spotCmb.getSelectedItem().toString();
				for(int i=0;i<spotCmb.getItemCount();i++){
					if(str.equals(movPat[i])){
						ds.spot[subSpot].pat=i;
					}
				}
				// The rectangle is regenerated only for user changes after initialisation.
				if(initFlag && !spotNonReset){
					ds.newSpotRect(subSpot);
				}
				thisPaint();
				setSelf();
			}
		});
	}

	
	/**
	 * Returns whether spotChk is ticked.
	 */
	private boolean checkSpotChk(){
		boolean chkBoo=false;
		for(int i=0;i<3;i++){
			if(spotChk.isSelected()){
				chkBoo=true;
			}
		}
		return chkBoo;
	}
	
	
	/**
	 * データの整合性を確認。終了決定の前に行う<br>
	 */
	protected boolean allDataCheck(){
		// Combines the checks run before leaving a record; backPage goes on only when this returns
		// true.
		boolean chkBoo=false;
		if(textCheck() && spotNameCheck() && mlinkNameCheck()){
			chkBoo=true;
		}
		return chkBoo;
	}
		
	protected boolean textCheck(){
		boolean opFlag=false;
		
		// Each chain stops at the first value that passes intToText00 and writes it back to its
		// field; opFlag is true when any checked value passed, and msg1 is shown only if none did.
		if(intToText00(STR_X,ds.getMovPx())){
			opFlag=true;
		}else 	if(intToText00(STR_Y,ds.getMovPy())){
			opFlag=true;
		}else 	if(intToText00(STR_SX,ds.getMovSx())){
			opFlag=true;		
		}else if(intToText00(STR_SY,ds.getMovSy())){
			opFlag=true;		
		}else if(intToText00(WIN_X,ds.getWinX())){
			opFlag=true;
		}else if(intToText00(WIN_Y,ds.getWinY())){
			opFlag=true;
		}else if(intToText00(WIN_SX,ds.getWinSx())){
			opFlag=true;
		}else if(intToText00(WIN_SY,ds.getWinSy())){
			opFlag=true;
		}else if(intToText00(CNT_X,ds.stopX)){
			opFlag=true;
		}
		//小データチェック
		if(ds.subSelf!=1){
			// Shrink values are checked only outside manual start mode 1.
			if(intToText00(SML_X,ds.movWpx)){
				opFlag=true;		
			}else if(intToText00(SML_Y,ds.movWpy)){
				opFlag=true;		
			}else if(intToText00(SML_SY,ds.movWsy)){
				opFlag=true;		
			}else if(intToText00(SML_SX,ds.movWsx)){
				opFlag=true;		
			}
		}
		// Spot values are checked only when the current spot's sign is set.
		if(ds.spot[subSpot].sgn){
			if(intToText00(SPOT_X0,ds.spot[subSpot].getPx())){
				opFlag=true;
			}
			if(intToText00(SPOT_Y0,ds.spot[subSpot].getPy())){
				opFlag=true;
			}
			if(intToText00(SPOT_SX,ds.spot[subSpot].getSx())){
				opFlag=true;
			}
			if(intToText00(SPOT_SY,ds.spot[subSpot].getSy())){
				opFlag=true;
			}
		}
		
		if(!opFlag){
			classSub.errorMsg(selfTitle,subCONT.msg1);
		}
		
		
		//必須設定チェック
		if(ds.name==null){
			classSub.errorMsg(selfTitle,subCONT.msg2);
			opFlag=false;
		}
		// A record must have an image, sound needs a file when enabled, and linked animation needs
		// aniReg[3] above 0; each missing item shows its message and forces false.
		if(ds.auSgn>0 && ds.sndName==null){
			classSub.errorMsg(selfTitle,subCONT.msg3);
			opFlag=false;
		}
		if(ds.aniReg[1]>0 && ds.aniReg[3]<=0){
			classSub.errorMsg(selfTitle,subCONT.msg4);
			opFlag=false;
		}
		return opFlag;
	}
		
	
	/**
	 * Always returns true.
	 */
	protected boolean spotNameCheck(){
		boolean b=true;
		return b;
	}

	/**
	 * A pasted record must know the linked page's main image name.
	 */
	protected boolean mlinkNameCheck(){
		boolean b=true;
		if(ds.mainLinkSgn){
			if(ds.mainLinkName==null){
				b=false;
				classSub.errorMsg(selfTitle,subCONT.msg6);
			}
		}
		return b;
	}

	/**
	 * 入力チェック後テキストへ反映<br>
	 */
	public boolean intToText00(int _txnum, int _stopX){
		// Validates a value for a field and writes it only when valid, showing no message; the
		// result tells the caller whether it was written.
		if(!inputCheck(_txnum,_stopX)){
			return false;
		}else{
			intTx[_txnum].setText(Integer.toString(_stopX));
			return true;
		}
	}
		
	
	/**
	 * Like intToText00 but shows msg0 and blanks the field when the value is invalid.
	 */
	private void intToText(int _txnum, int _stopX){
		if(!inputCheck(_txnum,_stopX)){
			classSub.errorMsg(selfTitle,subCONT.msg0);
			intTx[_txnum].setText(null);
		}else{
			intTx[_txnum].setText(Integer.toString(_stopX));
		}
	}

	/**
	 * A valid stop position is also pushed to linked records, so even refreshing the field
	 * propagates it.
	 */
	private boolean inputCheck(int _txnum, int _stopX){
		getSelf();
		boolean b=classSub.inputCheck(_txnum, _stopX,dp,ds,cm,subSpot);
		if(b){
			if(_txnum==CNT_X){
				setBackStopX(_stopX);
			}
		}
		return b;
	}
	
	/**
	 * サブ画像を設定<br>
	 */
	private void subImageGet(){
		// Loads the image of ds synchronously and reads its size; nothing is loaded when ds has no
		// name.
		MediaPage=new MediaTracker(graphPane);
		getSelf();
		if(ds.name!=null){
		/**画像取得*/
			ds.image=kit.getImage(cm.folder+File.separator+ds.name);
				MediaPage.addImage(ds.image,0);
				try{
					MediaPage.waitForID(0);
				}catch(InterruptedException e){
					e.printStackTrace();
				}
				// Width and height are read only after waitForID has returned for ID 0.
				ds.picSx=(ds.image.getWidth(null));
				ds.picSy=(ds.image.getHeight(null));
			}
		setSelf();
	}
	
	/**
	 * サブ画像を生成<br>
	 */
	private void makeSubPic(){
		// Builds the picture object from the window, stop position, mode, curve and picture size
		// already stored in ds.
		getSelf();
		ds.pic=new boxImage01(graphPane,ds.image,ds.getWinX(),ds.getWinY(),
			ds.getWinSx(),ds.getWinSy(),ds.stopX,ds.mode,ds.crv,ds.picSx,ds.picSy);
		setSelf();
	}
	
	/**
	 * ダミーイメージを生成<br>
	 */	
	private Dimension getDumyImage(String imgStr){
		Dimension dm=new Dimension();
		Image image=kit.getImage(cm.folder+File.separator+imgStr);
		MediaPage=new MediaTracker(graphPane);
		MediaPage.addImage(image,0);
		try{
			MediaPage.waitForID(0);
		}catch(InterruptedException e){
			e.printStackTrace();
		}
		// A failed load leaves the reported width and height negative, which callers test as the
		// error sign; the image is flushed since only its size is needed.
		dm=new Dimension((image.getWidth(null)),(image.getHeight(null)));
		image.flush();
		return dm;
	}
	
	
	
	
	
	/**
	 * 名前選択<br>
	 */
	public int subSpotNameCheck(int sp){
		// Asks for a spot target only when the spot has no name; a page-start record may not use
		// its own page's main image. spotLinkCheck then decides whether the name means another
		// page.
		getSelf();
		int id=-1;
		if(ds.spot[sp].name==null){
			//空の場合
			ds.spot[sp].name=spotFileSel();
				if(ds.pageStart){
					if(ds.spot[sp].name!=null){
						if(ds.spot[sp].name.equals(dp.dm.name)){
							classSub.sameMainName();
							ds.spot[sp].name=null;
						}
					}
				}
				spotName.setText(ds.spot[sp].name);
		}
		setSelf();
		id=spotLinkCheck(sp);
		setSelf();
		return id;
	}

	/**
	 * 開始画像をサブリストへ登録<br>
	 */
	public void setSubFirst(){
		// Registers a page-start record in subPageList: a new record is appended with its index
		// stored in nextNum and subPageNum, an existing one is overwritten in place.
		if(ds.pageStart){
			getSelf();
			if(ds.nextNum<0){
				ds.nextNum=subPageList.size();
				ds.subPageNum=subPageList.size();
				setSelf();
				subPageList.add(ds);
			}else{
				setSelf();
				setSubPage(ds.nextNum);
			}
		}
	}
	
	
	/***
	 * 次画像への移動<br>
	 * ここへ飛んで来る前に名称は決定<br>
	 * ds.spot[sp].name=nextName;
	 */
	public void nextPageSet(int sp){
		// Moves the panel to the image spot sp leads to: the current record is saved into
		// subPageList, the target record is created if needed, and the target record replaces the
		// self slot of the page.
		Object subObj=null;
		getSelf();
		if(ds.spot[sp].name!=null){
			subSpot=sp;
			// Releases the current image data and stores the window in sbCom so the next image
			// opens with the same geometry.
			ds.image_flush();
			ds.pic_imageFlush();
			ds.pic=new boxImage01();
			ds.sbCom.wx=ds.getWinX();
			ds.sbCom.wy=ds.getWinY();
			ds.sbCom.wsx=ds.getWinSx();
			ds.sbCom.wsy=ds.getWinSy();
			String imgNameNext=ds.spot[sp].name;
			setSelf();
			//サブ画像を記憶
			if(ds.pageStart){
				// A page-start record is appended on first use; subWinInt[10] keeps its index for
				// the records created below.
				if(ds.nextNum<0){
					ds.nextNum=subPageList.size();
					ds.subPageNum=subPageList.size();
					subWinInt[10]=ds.nextNum;
					setSelf();
					subPageList.add(ds);
				}else{
					setSelf();
					setSubPage(ds.nextNum);
				}
				subMainNum=ds.nextNum;
			}
			
			//移動元の番号
			int subMainNum2=subMainNum;
			
			// A spot without a target gets a new record appended to subPageList with the spot's
			// file name, the page-start index and this panel's title and indices.
			if(ds.spot[sp].nextNum<0){
				int nextNum=subPageList.size();
				ds.spot[sp].nextNum=nextNum;
				setSelf();
				setSubPage(subMainNum2);
				subObj=new subData(cm,dp.pgCom,sbCom);
				subData subObject=(subData)subObj;
				subObject.name=imgNameNext;
				subObject.nextNum=subWinInt[10];
				subObject.subPageNum=subPageList.size();
				subObject.setPaneSgn(selfTitle);
				subObject.setSubPaneIndex(ds.getSubPaneIndex());
				subObject.setSubIndex(ds.getSubIndex());
				subPageList.add(subObject);
				subMainNum=subPageList.size()-1;
			}
			
			int imgNum=0;
			initFlag=false;
			//終点設定
			imgNum=ds.stopX;
			if(!ds.pageStart){
				setBackStopX(imgNum);
			}
			// The stop position kept in the spot becomes the target's start value on its first
			// visit.
			imgNum=ds.spot[sp].nextPx;
			subMainNum=ds.spot[sp].nextNum;
			//次画像取得
			getSubPage(subMainNum);
			// The target record is loaded, given the start index and name, and stored both in
			// subPageList and in the page's self slot.
			ds.nextNum=subWinInt[10];
			ds.name=imgNameNext;
			setSubPage(subMainNum);
			setSelf();
			// Only the first visit sets the parent index and spot number, so the return path stays
			// fixed.
			if(ds.spotBase[1]<0){
				ds.spotBase[1]=subMainNum2;
				ds.spotBase[2]=sp;
				ds.stopX=imgNum;
			}
				subInit();
				spotBtnInit();
				setSubPage(subMainNum);
				// The tab opened depends on whether the target has spots of its own.
				if(spotExistCheck()<0){
					subTbPane.setSelectedIndex(0);
					focusStock=9;
					ds.setBtnSgn(BIG);
					setTabFocus();
				}else{
					subTbPane.setSelectedIndex(1);
					ds.setBtnSgn(SPOT);
					setTabFocus();
				}
				setSelf();
				graphPane.toolBarStatus();
				initFlag=true;
				allLinkIconSet();
				thisPaint();
			}
			
	}
	
	private void movDataGet(){
		ds.nextNum=subWinInt[10];
	}
	
	/**
	 * 一つ前の画像へ戻る<br>
	 */
	public void backPage(){
		// Leaves the current image only when its data passes allDataCheck.
		if(allDataCheck()){
			goBackPage();
		}
	}
	
		protected void goBackPage(){
			setSelf();
			// The current record is stored at its subPageList index before the parent is loaded.
			setSubPage(subMainNum);
			if(!ds.pageSgn()){
				// The parent is loaded only when its image file still exists in cm.folder; when
				// ds.pageSgn() is true classSub.fileLoadErr is called instead.
				if(subFileExistCheck(ds.spotBase[1])){
					ds.image_flush();
					initFlag=false;
					ds.pic_imageFlush();
					
					subMainNum=ds.spotBase[1];
					//前画像取得
					getSubPage(subMainNum);
					setSelf();
					subInit();
					spotBtnInit();
					graphPane.toolBarStatus();
					initFlag=true;
					allLinkIconSet();
				}
			}else{
				classSub.fileLoadErr();
			}
		}
		
		
	/**
	 * Tab 0 focuses the remembered field, tab 1 the spot x field and tab 2 the link x field, and
	 * sets the matching button sign.
	 */
	public void setTabFocus(){
		if(tabPage==0){
			intTx[focusStock].requestFocusInWindow();
			setBtnSgn(focusStock);
		}else if(tabPage==1){
			intTx[SPOT_X0].requestFocusInWindow();
			setBtnSgn(SPOT_X0);
		}else if(tabPage==2){
			intTx[TOLINK_X].requestFocusInWindow();
			setBtnSgn(TOLINK_X);
		}
	}
	
	
		/**
		 * サブタイトル設定<br>
		 */
		public void subTitleStatus(){
			// Sets which menu items connect offers, based on the record type, the tab and whether
			// spots lead on; the delete state is updated last.
			if(ds.pageStart){
				if(tabPage==0){	
					connect.selMainStatus(false);
					connect.spotItemStatus(false);
					if(ds.name==null){	
						connect.addMainStatus(true);
						connect.selFileStatus(true);
					}else{
						connect.selFileStatus(true);
						if(spotExistCheck()<0){
							connect.addMainStatus(true);
						}else{
							connect.addMainStatus(false);
						}
					}
				}else if(tabPage==1){
					connect.addMainStatus(false);
					if(getSpotNext(subSpot)>=0){
						connect.selMainStatus(false);
						connect.selFileStatus(false);
						connect.spotItemStatus(true);
						
					}else{
						connect.selMainStatus(true);
						connect.selFileStatus(true);
						connect.spotItemStatus(false);
					}
				}else{
					connect.addMainStatus(false);
					connect.selMainStatus(false);
					connect.selFileStatus(false);
					connect.spotItemStatus(false);
				}
			}else{
				// Chained subs never offer adding or choosing a main image; tab 1 offers file
				// choice only for a spot without a target.
				connect.addMainStatus(false);
				connect.selMainStatus(false);
					if(tabPage==0){
						connect.selFileStatus(true);
					}else if(tabPage==1){
						if(getSpotNext(subSpot)>=0){
							connect.spotItemStatus(true);
							connect.selFileStatus(false);
						}else{
							connect.spotItemStatus(false);
							connect.selFileStatus(true);
						}
				}
			}
			subDelStatus();
		}
		
		
		/**
		 * サブ画面削除<br>
		 */
		public void subDelStatus(){
			// A sub may be deleted only while none of its spots leads on.
			if(spotExistCheck()<0){
				connect.setSubDelItem(true);
			}else{
				connect.setSubDelItem(false);
			}
		}
		
	/**次ファイルが選択されているか*/
	public int spotExistCheck(){
		getSelf();
		int num=-1;
		// Returns the first spot slot with a target, or -1 when there is none.
		for(int i=0;i<SPTMAX && num==-1;i++){
			if(ds.spot[i].nextNum>=0){
				num=i;
			}
		}
		return num;
	}
	
	
	/**
	 * Selects the first spot with a target, or slot 0, which fires that toggle's listener.
	 */
	public void spotSelNumInit(){
		subSpot=spotExistCheck();
		if(subSpot<0){
			subSpot=0;
		}
		spotSelBtn[subSpot].setSelected(true);
	}
	
	
	/**
	 * Opens on spot editing when the selected spot has a target, otherwise on the enlarge fields.
	 */
	protected void spotBtnInit(){
		spotSelNumInit();
		if(ds.spot[subSpot].nextNum>=0){
			spotSelBtn[subSpot].setSelected(true);
			ds.setBtnSgn(SPOT);
			intTx[SPOT_X0].requestFocusInWindow();
		}else{
			ds.setBtnSgn(BIG);
			intTx[WIN_X].requestFocusInWindow();
		}
	}

	
	/**
	 * リンク先サブのbackChgをリセット<br>
	 */
	private void backSgnReset(){
		// On the page that ds.mainChg's spot leads to, clears backChg of subs pointing at this sub
		// pane's index, storing the page after each change.
		if(ds.mainChg>=0){
			subData tmDat;
			int sub=-1;
			int chk=-1;
			setSelf();
			sub=ds.getSubPaneIndex();
			chk=dp.dm.spot[ds.mainChg].nextNum;
			if(chk>=0){
				getDumyPage(chk);
				for(int i=0;i<dumyPage.subPicList.size();i++){
					tmDat=(subData)dumyPage.subPicList.get(i);
					if(tmDat.backChg==sub){
						tmDat.backChg=-1;
						dumyPage.subPicList.set(i,tmDat);
						setDumyPage(chk);
					}
				}
			}
		}
	}
	
	
	/**
	 * On that same page, marks sub subNum as pointing back to this sub pane and stores the page.
	 */
	private void backSgnSet(int subNum){
		subData tmDat;
		int sub=-1;
		if(ds.mainChg>=0){
			int chk=-1;
			setSelf();
			sub=ds.getSubPaneIndex();
			chk=dp.dm.spot[ds.mainChg].nextNum;
			if(chk>=0){
				getDumyPage(chk);
				tmDat=(subData)dumyPage.subPicList.get(subNum);
				tmDat.backChg=sub;
				dumyPage.subPicList.set(subNum,tmDat);
				pageList.set(chk,dumyPage);
			}
		}
	}


	/**
	 * スポットリンク判定<br>
	 * リンク先のページ番号を返す<br>
	 */
	private int spotLinkCheck(int sp){
		// Decides whether a spot name means another page: an existing page link is refreshed with
		// this sub's index, and a new name that matches another page's main image asks whether to
		// link there.
		String gName=ds.spot[sp].name;
		int i=-1;
		int rtId=-1;
		if(ds.spot[sp].name!=null){
			if(ds.spot[sp].clickSub>=0 && ds.pageSgn()){
				rtId=ds.spot[sp].nextNum;
				getDumyPage(rtId);
				ds.spot[sp].clickSub=selfCheck();
				dumyPage.dm.backSubNum=ds.spot[sp].clickSub;
			}else if(ds.spot[sp].nextNum<0 && ds.pageSgn()){
				i=mainLinkMatch(gName);
				if(i!=-1){
					int ok=JOptionPane.showConfirmDialog(null,
						subCONT.linkMsg,"リンク確認",JOptionPane.YES_NO_CANCEL_OPTION);
					// Cancel or closing the dialog removes the spot name and target.
					if(ok==JOptionPane.CANCEL_OPTION || ok==JOptionPane.CLOSED_OPTION){
						ds.spot[sp].name=null;
						rtId=-1;
						ds.spot[sp].clickSub=-1;
						ds.spot[sp].nextNum=-1;
						spotName.setText(null);
					}else if(ok==JOptionPane.YES_OPTION){
						ds.spot[sp].nextNum=i;
						ds.spot[sp].clickSub=selfCheck();
						rtId=i;
					}else{
						rtId=-1;
						ds.spot[sp].clickSub=-1;
					}
				}
			}
		}
		return rtId;
	}
	
	/**
	 * Returns the first page other than the current one whose main image has this name, or -1.
	 */
	protected int mainLinkMatch(String str){
		int chk=-1;
		for(int i=0;i<pageList.size()&&chk==-1;i++){
			if(i!=pageNum[0]){
				getDumyPage(i);
				if(str.equals(dumyPage.dm.name)){
					chk=i;
				}
			}
		}
		return chk;
	}
	
	
	
	/**
	 * self判定メイン部分<br>
	 */		
	public void getSelf(){
		// dp must be loaded before selfCheck, which searches its sub list.
		dp=(pageData)pageList.get(pageNum[0]);
		ds=(subData)dp.subPicList.get(selfCheck());
	}
	/**
	 * self判定メイン部分<br>
	 */
	protected void setSelf(){
		// Stores ds into the self slot and dp back into pageList.
		dp.subPicList.set(selfCheck(),ds);
		pageList.set(pageNum[0],dp);
	}
	/**
	 * タイトルデータからSelf判定<br>
	 */
	public int selfCheck(){
		// Scans the first dp.subMax entries for the pane title equal to selfTitle; the last match
		// wins and -1 means none.
		int num=-1;
		subData subPic=null;
		for(int i=0;i<dp.subMax;i++){
			if(((subData)dp.subPicList.get(i)).getPaneSgn().equals(selfTitle)){
				num=i;
			}
		}

		return num;	
	}

	/**
	 * Stores ds at a subPageList index; getSubPage loads ds from one.
	 */
	private void setSubPage(int set){
		subPageList.set(set,ds);
	}
	
	private void getSubPage(int set){
		ds=(subData)subPageList.get(set);
	}

	/**
	 * dumyPage is one shared slot; each call replaces it, so a page read must be used or written
	 * back before the next call.
	 */
	protected void getDumyPage(int set){
		dumyPage=(pageData)pageList.get(set);
	}
	
	protected void setDumyPage(int set){
		pageList.set(set,dumyPage);
	}
	
	
	/**
	 * 本画像を設定<br>
	 */
	public void setStartPage(){
		// Walks ds back along spotBase[1] and stores the result in the self slot. The walk
		// ends at a negative index; index 0 is the first sub of the list.
		int subNum=-1;
		getSelf();
		subNum=ds.spotBase[1];
		while(subNum>=0){
			ds=(subData)subPageList.get(subNum);
			subNum=ds.spotBase[1];
		}
		setSelf();
	}
	
	/**
	 * マッチファイル<br>
	 * 同一名称ファイルチェック<br>
	 * 存在すればtrue<br>
	 */
	private boolean subFileMatch(String nm){
		// Returns true when another sub of this page already uses the name, showing a message for
		// each match; nm must not be null.
		int j=-1;
		boolean matchFlag=false;
		getSelf();
		for(int i=0;i<dp.subPicList.size();i++){
			if(nm.equals(((subData)dp.subPicList.get(i)).name)){
				//自分以外に合致する場合はアウト
				if(i!=selfCheck()){
					j=i;
					matchFlag=true;
					classSub.subFileMatch();
				}
			}
		}
		return matchFlag;
	}
	
	/**
	 * paint選択
	 */
	protected void thisPaint(){
		// Repaints only after initialisation, so batches of changes made with initFlag false cause
		// no repaint.
		if(initFlag){
			gr.repaint();
		}
	}
	
	
	
	/**
	 * スポット設定を削除し、リンク設定をリセット<br>
	 */
	protected void spotDelete(int sp){
		// Removes spot sp: a page target loses its back reference, a sub target has its chain cut,
		// then the spot's fields, sign, pattern and chip are reset.
		int chk=-1;
		chk=ds.spot[sp].nextNum;
		
		intTx[SPOT_X0].setText(null);
		intTx[SPOT_Y0].setText(null);
		intTx[SPOT_SX].setText(null);
		intTx[SPOT_SY].setText(null);
		if(ds.spot[sp].clickSub>=0 && chk>=0){
			getDumyPage(chk);
			dumyPage.dm.backSubNum=-1;
			setDumyPage(chk);
		}else if(chk>=0){
			removeLinkSub(chk);
		}
		spotName.setText(null);
		ds.setSpotSgn(sp,false);
		ds.spot[sp].nextNum=-1;
		ds.spot[sp].pat=0;
		ds.spot[sp].clickSub=-1;
		ds.spot[sp].name=null;
		
		// Double lines stay available only while a spot remains set or linked animation is on.
		if((!ds.spotFlagCheck()) && ds.aniReg[1]<=0){
			lineCmb.setEnabled(false);
		}else{
			lineCmb.setEnabled(true);
		}
		spotCmb.setSelectedItem(movPat[0]);
		ds.spot[sp].pat=0;
		ds.setBtnSgn(SPOT);
		ds.setBtnSgn(SPOT);
		
		ds.setChipMsg(sp,null);
		chipText.setText(null);
		spotChk.setIcon(cm.spotOffIcon[sp]);
		setSelf();
		// A page-start record with no spots left drops its subPageList index.
		if(spotExistCheck()<0 && ds.pageStart && ds.nextNum>=0){
			ds.nextNum=-1;
		}
		
		if(spotExistCheck()<0 && ds.pageStart && ds.nextNum>=0){
			subData sDat=(subData)subPageList.get(ds.nextNum);
			sDat.pageExistSgn=-1;
			sDat.spotBase[1]=-1;
			sDat.nextNum=-1;
			ds.nextNum=-1;
			ds.pageExistSgn=0;
			ds.spotBase[1]=-1;
		}
	}
	
	/**
	 * Reloads ds and returns its own spot-clear check.
	 */
	public boolean spotClearCheck(){
		getSelf();
		return ds.spotClearCheck();
	}
	
	/**
	 * リンク先のサブを末端から順に切り離す<br>
	 */
	public void removeLinkSub(int num){
		// Cuts the sub chain below num from the leaves upward: each pass follows the first sub
		// link of each record down to a leaf, cuts the link into it and marks it with pageExistSgn
		// -1; the loop ends when num itself is the leaf.
		subData wkDp=null;
		int tmpPageNum=num-1;
		int tmPN=-1;
		int mainPage=num;
		int tmSP=-1;
		// Trace for 5 to 7 to 9: pass one cuts 7's spot to 9, pass two cuts 5's spot to 7, pass
		// three finds 5 without links, marks it and stops.
		while(tmpPageNum!=mainPage){
			tmpPageNum=mainPage;
			tmPN=-1;
			tmSP=-1;
			boolean existSp=true;
			while(existSp){
				wkDp=(subData)subPageList.get(tmpPageNum);
				int existNext=-1;
				// Only spots leading to subs count (clickSub negative); links to other pages are
				// not followed.
				for(int i=0;i<SPTMAX && existNext<0;i++){
					if(wkDp.spot[i].nextNum>=0 && wkDp.spot[i].clickSub<0){
						tmPN=tmpPageNum;
						tmSP=i;
						existNext=i;
						tmpPageNum=wkDp.spot[i].nextNum;
					}
				}
				if(existNext<0){
					existSp=false;
				}
			}
			if(tmSP>=0 && tmPN>=0){
				wkDp=(subData)subPageList.get(tmPN);
				wkDp.spot[tmSP].nextNum=-1;
			}
			wkDp=(subData)subPageList.get(tmpPageNum);
			wkDp.pageExistSgn=-1;
		}
	}
	
	/**
	 * 逆連動確認ウィンドーを表示<br>
	 */
	public void iconDialogShow(){
		// Shows thumbnails of the page the selected main spot leads to and turns an OK choice into
		// a combo selection, whose listener makes the link.
		int rec=-1;
		getSelf();
		if(dp.dm.spot[ds.mainBtnNum].nextNum>=0){
			getDumyPage(dp.dm.spot[ds.mainBtnNum].nextNum);
			selectIcon sIcon=new selectIcon(dumyPage);
			if(!sIcon.getErrorFlag()){
				JOptionPane option=new JOptionPane(
					sIcon.getPanel(),
					JOptionPane.QUESTION_MESSAGE,
					JOptionPane.OK_CANCEL_OPTION
				);
				JDialog dialog=option.createDialog(null,"主画像スポット対応-相手先選択");
				this.thisPaint();
				dialog.setVisible(true);
				Integer value=(Integer)option.getValue();
				// Value 0 is JOptionPane.OK_OPTION; list index 0 stands for the main image and
				// index k for sub k minus 1.
				if(value!=null && value.intValue()==0){
					rec=sIcon.selIndex;
					
					if(rec>=0){
						if(rec==0){
							toLinkCmb.setSelectedItem(linkCmbDumy[1]);
							
						}else{
							rec--;
							toLinkCmb.setSelectedItem(linkSubStr+Integer.toString(rec));
						}
					}
				}
				dialog.dispose();
			}
		}
	}
	
	/**
	 * Returns the last other sub of this page already linked to the main image under the selected
	 * slot, or -1.
	 */
	private int mainLinkExistCheck(){
		int num=-1;
		int selfNum=selfCheck();
		for(int i=0;i<dp.subPicList.size();i++){
			if(i!=selfNum){
				subData sbData=(subData)dp.subPicList.get(i);
				if(sbData.mainClick[ds.mainBtnNum][0]>=0 && sbData.mainClick[ds.mainBtnNum][1]<0){
					num=i;
				}
			}
		}
		return num;
	}
	
	/**
	 * Returns the last other sub of this page already linked to sub subNum under the selected
	 * slot, or -1.
	 */
	private int subLinkExistCheck(int subNum){
		int num=-1;
		int selfNum=selfCheck();
		for(int i=0;i<dp.subPicList.size();i++){
			if(i!=selfNum){
				subData sbData=(subData)dp.subPicList.get(i);
				if(sbData.mainClick[ds.mainBtnNum][0]>=0 && sbData.mainClick[ds.mainBtnNum][1]==subNum){
					num=i;
				}
			}
		}
		return num;
	}
	
	/**
	 * Reloads ds and returns the target index of spot sp.
	 */
	public int getSpotNext(int sp){
		getSelf();
		return ds.spot[sp].nextNum;
	}
	
	/**
	 * Tests whether a file with this name exists in cm.folder.
	 */
	public boolean fileExistCheck(String str){
		return new File(cm.folder+File.separator+str).exists();
	}
	
	/**
	 * Tests whether the image file of a subPageList entry still exists.
	 */
	public boolean subFileExistCheck(int subNum){
		subData sbData=(subData)subPageList.get(subNum);
		return new File(cm.folder+File.separator+sbData.name).exists();
	}
	
	/**
	 * 相手先選択用アイコンリストのパネル<br>
	 */
	class selectIcon{
		/**
		 * Page whose main image and subs are listed; the list index equals 0 for the main image
		 * and k for sub k minus 1.
		 */
		pageData dp;
		DefaultListModel iconModel=new DefaultListModel();
		makeSmallImage smallImage;
		JList iconList=new JList(iconModel);
		int iconCount=-1;
		Icon[] iconImg;
		subData iconSub;
		public int selIndex=-1;
		Dimension picDim=cm.iconDim;
		String dumyStr="    　　　";
		JLabel msgLabel=new JLabel(dumyStr);

		BufferedImage picImage;
		public JPanel iconPanel=new JPanel();
		public boolean errorFlag=false;
		/**
		 * コンストラクタ<br>
		 */
		public selectIcon(pageData dp){
			this.dp=dp;
			Box box=Box.createVerticalBox();
			iconList.setVisibleRowCount(5);
			JScrollPane scPane=new JScrollPane();
			scPane.getViewport().setView(iconList);
			scPane.setPreferredSize(
				new Dimension(picDim.width+5,300));
			box.add(scPane);
			box.add(msgLabel);
			iconPanel.add(box);
			// One list entry for the main image plus one per sub.
			iconCount=this.dp.subPicList.size()+1;
			iconImg=new ImageIcon[iconCount];
			smallImage=new makeSmallImage(iconPanel,picDim.width,picDim.height);
			//mainData
			picImage=smallImage.makeHeightSmall(new File(
				cm.folder+File.separator+this.dp.dm.name
			));
			// When makeHeightSmall yields null the entry stays empty and errorFlag is set, which
			// stops iconDialogShow from showing the dialog.
			if(picImage!=null){
				iconImg[0]=new ImageIcon(picImage);
				
			}else{
				//エラー処理
				classSub.fileLoadError00(this.dp.dm.name);
				iconImg[0]=null;
				errorFlag=true;
			}
			
			for(int i=1;i<iconCount;i++){
				iconSub=(subData)this.dp.subPicList.get(i-1);
				//subData
				picImage=smallImage.makeHeightSmall(new File(
					cm.folder+File.separator+iconSub.name
				));
				if(picImage!=null){
					iconImg[i]=new ImageIcon(picImage);
					
				}else{
					classSub.fileLoadError00(this.dp.dm.name);
					errorFlag=true;
					iconImg[i]=null;
				}
			}
			for(int i=0;i<iconCount;i++){
				iconModel.addElement(iconImg[i]);
			}
			// Selecting an entry shows the number of another sub that already links to the same
			// target.
			iconList.addListSelectionListener(
				new ListSelectionListener(){
					public void valueChanged(ListSelectionEvent e){
						JList list=(JList)e.getSource();
						int stc=-1;
						selIndex=list.getSelectedIndex();
						if(selIndex==0){
							stc=mainLinkExistCheck();
						}else if(selIndex>0){
							stc=subLinkExistCheck(selIndex-1);
						}
						
						if(stc>=0){
							msgLabel.setText("No."+Integer.toString(stc)+"設定済");
						}else{
							msgLabel.setText(dumyStr);
						}
					}
				}
				
			);

		
		}
	
	
	
		
	
	/**
	 * パネルを返す<br>
	 */
	public JPanel getPanel(){
		return iconPanel;
	}
	/**
	 * エラーフラグを返す<br>
	 */
	public boolean getErrorFlag(){
		return errorFlag;
	}
}

/**
 * Goes back and opens the spot tab; painting is held off while the tab and focus change.
 */
public void spotRetBtnDo(){
		backPage();
		initFlag=false;
		subTbPane.setSelectedIndex(1);
		setTabFocus();
		initFlag=true;
		thisPaint();
}



/**
 * Goes back and opens the first tab with the remembered focus reset to 9, the WIN_X field.
 */
public void retBtnDo(){
		initFlag=false;
		backPage();
		ds.setBtnSgn(BIG);
		subTbPane.setSelectedIndex(0);
		focusStock=9;
		setTabFocus();
		initFlag=true;
		thisPaint();
}




/**
 * Walks spotBase[1] links through subPageList to the record with a negative parent index and
 * returns it; the record given is returned when it has no parent.
 */
private subData setSubStart(subData sbData){
	subData startDa=sbData;
	int spot=startDa.spotBase[1];
	while(spot>=0){
		startDa=(subData)subPageList.get(spot);
		spot=startDa.spotBase[1];
	}
	return startDa;
}




}
