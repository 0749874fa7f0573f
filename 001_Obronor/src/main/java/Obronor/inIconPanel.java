/*
 * Lets the user pick an icon folder, lists the jpg, jpeg, png and gif files in it, and shows and
 * edits the icons of one custom button chosen in iconBtnPane. openFile fills fileArray and the
 * list, resets iconBtnPane and reads the folder's definition file if it has one. setIconDat then
 * loads one button's data, and setStatus enables the preview rows that button's pattern uses.
 * Dragging a file from the list, the list preview or another application onto an enabled row sends
 * the change to iconBtnPane.setBtnIcon, enables saveItem and sets changeFlag. saveFile writes the
 * icons and clears both again. iconPanelInit must run after the constructor, because the preview
 * labels stay null until it does.
 */
package Obronor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The state shared by the listeners is fileArray (row i of the list is fileArray.get(i)), btnNum
 * (the button that drops apply to), changeFlag and saveItem (unsaved changes), and dragCsr (the
 * cursor shown while dragging).
 */
class inIconPanel extends JPanel
{
	stopCheck myCheck = new stopCheck();

	/**
	 * Looked up directly inside the chosen folder; when it exists as a regular file, openFile
	 * hands the folder to iconBtnPane.custInitRead, otherwise it shows noExistMsg.
	 */
	String iconInitName = "jverIcon.txt";

	/**
	 * Serves both as the visible row count and as the number of blank placeholder rows used when a
	 * folder yields no images, so the list keeps eight rows.
	 */
	private final int LISTLEN = 8;

	/**
	 * Runs openFile through the listener added in iconPanelInit; folderName is disabled, so its
	 * path can only come from the chooser.
	 */
	JButton folderBtn = new JButton("ｱｲｺﾝ ﾌｫﾙﾀﾞ :");
	/**
	 * Holds the chosen folder's path; setIconDat and saveFile require it together with a non-empty
	 * fileArray, and drops compare a file's parent directory against this text.
	 */
	JTextField folderName = new JTextField(15);

	/**
	 * Shows the tip string of the button loaded by setIconDat; populateList blanks it.
	 */
	JLabel iconTip = new JLabel("          ");

	/**
	 * Captions for the three rows; setIconDat picks a set by pattern (and by selfNum 96 in pattern
	 * 0), and populateList restores these first three.
	 */
	String normalMsg = "ﾎﾞﾀﾝ標準ｱｲｺﾝ";
	String overMsg   = "ﾎﾞﾀﾝ上乗ｱｲｺﾝ";
	String pressMsg  = "ﾎﾞﾀﾝ押下ｱｲｺﾝ";
	String gomiNormalMsg = "ｺﾞﾐ箱・標準ｱｲｺﾝ";
	String gomiOverMsg   = "ｺﾞﾐ箱・上乗ｱｲｺﾝ";
	String gomiPressMsg   = "ｺﾞﾐ箱・ﾄﾞﾛｯﾌﾟｱｲｺﾝ";
	String labelMsg = "ﾗﾍﾞﾙ･ｱｲｺﾝ";
	String chkOnMsg  = "ﾁｪｯｸ ｵﾌ ｱｲｺﾝ";
	String chkOffMsg = "ﾁｪｯｸ ｵﾝ ｱｲｺﾝ";
	String menuMsg  = "ﾒﾆｭｰ標準ｱｲｺﾝ";
	String menuOverMsg  = "ﾒﾆｭｰ上乗ｱｲｺﾝ";

	/**
	 * Each of the three rows pairs a caption, a file-name field and an imageLabel preview; a drop
	 * onto either the preview or the field updates both.
	 */
	JLabel   normalName = new JLabel(normalMsg);
	JTextField normalFile = new JTextField(15);
	imageLabel normalLabel;

	JLabel   overName = new JLabel(overMsg);
	JTextField overFile = new JTextField(15);
	imageLabel overLabel; 

	JLabel   pressName = new JLabel(pressMsg);
	JTextField pressFile = new JTextField(15);
	imageLabel pressLabel;

	/**
	 * Preview of the file selected in the list; it is also a drag source whose path string is
	 * dragged onto the rows.
	 */
	imageLabel listLabel;

	makeGrid grid = new makeGrid();

	/**
	 * Placeholder rows shown before any folder is opened; openFile replaces it with file names in
	 * fileArray order, or with blank rows.
	 */
	Object[] listStr = {"       ","       ","       ","       ",
		"       ","       ","       ","       "};
	/**
	 * Row indexes equal fileArray indexes; the selection listener and the list drag both rely on
	 * this when they call fileArray.get.
	 */
	JList fileList = new JList();
	/**
	 * The chooser object taken from connect, so the folder-only mode, button text and title set in
	 * openFile stay on that shared object afterwards.
	 */
	JFileChooser choice;
	/**
	 * Image files of the current folder in sorted name order; arrayAllRemove empties it in place
	 * before each refill.
	 */
	ArrayList fileArray = new ArrayList();

	//custBtnDataから送られる、ボタンデータを使うためのクラス
	custBtnData btnClass = new custBtnData();
	//カスタムボタン用固有定数
	custConst CONST = new custConst();
	//inIconBtnPanelとの連携
	public inIconBtnPanel iconBtnPane;
	//配列の添字、選択ボタン番号(0)、選択パターン(1)、選択コンポーネント(2)
	private int[] btnNum = {-1, -1, -1};

	//DragSource用カーソル
	Cursor dragCsr;

	/**
	 * Enabled after each successful drop and disabled after opening a folder or saving; it moves
	 * together with changeFlag.
	 */
	JMenuItem saveItem;

	//変更フラグ
	boolean changeFlag = false;

	/**
	 * Supplies the shared chooser and, through cm.getCurrentIcon(), the directory the folder
	 * dialog starts in.
	 */
	connectCust connect;


/*********************コンストラクタ*************************/
	public inIconPanel(JMenuItem saveItem, connectCust connect)
	{
		//呼び出し元のsaveItemを取る。状態を変化させるから
		this.saveItem = saveItem;
		//メインのchoice(JFileChooser)をもらう。同じカレントフォルダにするため
		choice = connect.choice;
		this.connect = connect;
	}

/********************パネルの初期化************************/
	public void iconPanelInit(inIconBtnPanel iconBtnPane)
	{
		//inIconBtnPanelのメソッドを使うために必要
		this.iconBtnPane = iconBtnPane;

		// One 120 by 50 size shared by all four previews.
		Dimension dmLabel = new Dimension(120, 50);
		// Loaded from the classpath, so the image must be packaged under Obronor/.
		ImageIcon panelImg = new ImageIcon(ClassLoader.getSystemResource("Obronor/iconPane.png"));

		normalLabel = new imageLabel(dmLabel, panelImg);		
		overLabel = new imageLabel(dmLabel, panelImg);		
		pressLabel = new imageLabel(dmLabel, panelImg);		
		listLabel = new imageLabel(dmLabel, panelImg);

		// The path and name fields are display only; their text comes from the chooser, from
		// setIconDat and from drops.
		folderName.setEnabled(false);
		normalFile.setEnabled(false);
		overFile.setEnabled(false);
		pressFile.setEnabled(false);
		normalLabel.resetReady();
		overLabel.resetReady();
		pressLabel.resetReady();
		listLabel.resetReady();

		//セーブアイテムを使用不可状態にする
		saveItem.setEnabled(false);

		//リスト設定
		fileList.setVisibleRowCount(LISTLEN);
		//スクロールさせる
		JScrollPane listPane = new JScrollPane(fileList);
		//リストをスクロールペインにセットする
		JScrollPane lScroll = new JScrollPane(fileList,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// Only lScroll is placed in the layout; its fixed size keeps the list area the same
		// whether it shows placeholders or a long file list.
		lScroll.setPreferredSize( new Dimension(171, 173));

		// fileArray is empty at this point, so populateList shows the eight placeholders and
		// leaves the list and every preview disabled until a folder is opened.
		populateList();

		//パネルのボーダーを設定する
		setBorder(BorderFactory.createLoweredBevelBorder());
		//パネルのレイアウト等の設定
		setLayout(new GridBagLayout());
		// One constraints object with 5-pixel insets and zero weights is reused for every add; a
		// grid call updates it before each add.
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(5, 5, 5, 5); //マージン
		c.weightx = 0.0;
		c.weighty = 0.0;

		//フォルダボタンとフォルダﾈｰﾑのbox
		Box fldrBox = Box.createHorizontalBox();
		fldrBox.add(folderBtn);
		fldrBox.add(folderName);

		//アイコンリストとラベルリストを表示するbox
		Box listBox = Box.createHorizontalBox();
		listBox.add(listLabel);
		listBox.add(Box.createHorizontalStrut(10));
		listBox.add(lScroll);

		//ツールチップ用Box
		Box tipBox = Box.createHorizontalBox();
		tipBox.add(iconTip);

		//ラベル用Box
		Box bVNormal = Box.createVerticalBox();
		bVNormal.add(normalName);
		bVNormal.add(normalFile);
		//ラベル用Box
		Box bVOver = Box.createVerticalBox();
		bVOver.add(overName);
		bVOver.add(overFile);
		//ラベル用Box
		Box bVPress = Box.createVerticalBox();
		bVPress.add(pressName);
		bVPress.add(pressFile);

		//パネルにフォルダBOXを追加
		grid.gridCenter(c, 0, 0, 2, 1);
		add(fldrBox, c);
		//パネルにリストBOXを追加
		grid.gridWest(c, 0, 1, 2, 1);
		this.add(listBox, c);
		//パネルにツールチップBOXを追加
		grid.gridWest(c, 0, 2, 2, 1);
		this.add(tipBox, c);

		//パネルにアイコンラベル1を追加
		grid.gridWest(c, 0, 3, 1, 1); 
		add(normalLabel, c);
		//パネルにアイコンラベル行1を追加
		grid.gridWest(c, 1, 3, 1, 1);
		add(bVNormal, c);
		//パネルにアイコンラベル2を追加
		grid.gridWest(c, 0, 4, 1, 1);
		add(overLabel, c);
		//パネルにアイコンラベル行2を追加
		grid.gridWest(c, 1, 4, 1, 1);
		add(bVOver, c);
		//パネルにアイコンラベル3を追加
		grid.gridWest(c, 0, 5, 1, 1);
		add(pressLabel, c);
		//パネルにアイコンラベル行3を追加
		grid.gridWest(c, 1, 5, 1, 1);
		add(bVPress, c);

		//フォルダ名ﾎﾞﾀﾝを押した場合のアクション
		folderBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {		
					openFile();
				}});
		//ファイルリストをクリックした場合のアクション
		fileList.addListSelectionListener( new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {		
					JList fileList = (JList)e.getSource();
					// The selected row indexes fileArray directly; with no files the preview is
					// cleared, and an index of -1 (nothing selected) leaves it unchanged.
					if(fileArray.size() > 0) {
						int id = fileList.getSelectedIndex();
						if(id != -1) {
							File file = (File)fileArray.get(id);
							//ラベルにセットする、ラベルnullはできない
							listLabel.setIconImage(file.getPath());
						}
					}
					else {
						listLabel.setIconImage(null);
					}
				}});

//dragNdrop 関連
		//リストラベルからドラック
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
				listLabel, DnDConstants.ACTION_COPY,
				new LabelGestureListener(listLabel));
		//リストからドラック
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
				fileList, DnDConstants.ACTION_COPY,
				new listGestureListener());
		//アイコンラベルにドロップリスナをセット
		new DropTarget(normalLabel, DnDConstants.ACTION_COPY,
				new LabelDropListener(normalLabel, normalFile,
					4));
		//アイコンファイル名テキストにドロップリスナをセット
		new DropTarget(normalFile, DnDConstants.ACTION_COPY,
				new LabelDropListener(normalLabel, normalFile,
					5));
		//アイコンラベルにドロップリスナをセット
		new DropTarget(overLabel, DnDConstants.ACTION_COPY,
				new LabelDropListener(overLabel, overFile,
					6));
		//アイコンファイル名テキストにドロップリスナをセット
		new DropTarget(overFile, DnDConstants.ACTION_COPY,
				new LabelDropListener(overLabel, overFile,
					7));
		//アイコンラベルにドロップリスナをセット
		new DropTarget(pressLabel, DnDConstants.ACTION_COPY,
				new LabelDropListener(pressLabel, pressFile,
					8));
		//アイコンファイル名テキストにドロップリスナをセット
		new DropTarget(pressFile, DnDConstants.ACTION_COPY,
				new LabelDropListener(pressLabel, pressFile,
					9));
	}

	/*******************フォルダをオープンする処理****************/
	public void openFile()
	{
		//ファイル検索チェック
		boolean check = true;
		//giforjpgファイル存在チェック
		boolean rt = true;
		//変更フラグが立ち、ファイルリストに中身があるなら
		if(changeFlag && fileArray.size() > 0)
		{
			//開く場合は保存せずに開いて良いかのメッセージを
			if (openMsg() != JOptionPane.YES_OPTION) check = false;
		}
		//ＯＫが出されたら
		if(check)
		{
			//ディレクトリしか選択できないようにする
			choice.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

			// Reached only when there are no unsaved changes, or when the user answered Yes in
			// openMsg; otherwise the whole method does nothing.
			choice.setApproveButtonText("ﾌｫﾙﾀﾞ選択");

			choice.setDialogTitle("ｱｲｺﾝﾌｫﾙﾀﾞ選択");

			// Each time the dialog opens, it starts in the directory from
			// connect.cm.getCurrentIcon().
			choice.setCurrentDirectory(connect.cm.getCurrentIcon());

			int val = choice.showOpenDialog(null);
			// Nothing below changes unless the dialog was approved and returned a folder;
			// cancelling leaves the list, labels and flags as they were.
			File folder = choice.getSelectedFile();
			//選択されていたら
			if(folder != null && val == JFileChooser.APPROVE_OPTION)
			{
				//画面とデータの初期化
				iconBtnPane.setAllInit();

				//選択フォルダ名を記憶
				folderName.setText(folder.getPath());
				//CurrentDirectorySet
				iconBtnPane.setFolder(folder.getPath());

				//選択フォルダのファイルリストを得る
				String[] fileList = folder.list();
				//ファイルリスト配列を空にする
				new arrayAllRemove(fileArray);

				// iconBtnPane.setAllInit has already run, so even a folder with no entries resets
				// the button data before the blank-list branch below.
				if(fileList.length > 0)
				{
					// Sorting uses String order, which is case-sensitive, so "B.png" comes before
					// "a.png"; fileArray and the list follow this order.
					Arrays.sort(fileList);
					for(int i = 0; i < fileList.length; i++)
					{
						// The lowercased copy is used only for the extension test, so "ICON.PNG"
						// is accepted while the File keeps its original name.
						String low = fileList[i].toLowerCase();
						File file = new File(folder, fileList[i]);
						//ディレクトリはリストしない
						if(!file.isDirectory())
						{
							if(low.endsWith(".jpg") ||
									low.endsWith(".jpeg") ||
									low.endsWith(".png") ||
									low.endsWith(".gif"))
							{
								//giforjpgファイルなら、ファイル配列に貼る
								fileArray.add(file);
							}
						}
					}
				// Example: a folder holding a.png, b.txt and a subfolder sub gives a fileArray
				// with only a.png, and the list shows one row.
				if(fileArray.size() > 0)
				{
					//ファイルリスト配列に中身があるなら、名前リスト作成を
					listStr = new String[fileArray.size()];
					for(int i = 0; i < fileArray.size(); i++)
					{
						//名前リスト
						File file = (File)fileArray.get(i);
						// listStr[i] holds the display name of fileArray.get(i), which keeps row
						// indexes and array indexes equal.
						String name = file.getName();
						listStr[i] = name.substring(0);
					}
				}
				else
				{
					//選択フォルダにファイルが無い場合は
					listStr = new String[LISTLEN];
					// A folder with entries but no image files gets eight blank rows; rt turns
					// false, so the definition file is not read and a warning is shown.
					for(int i = 0; i < LISTLEN; i++)
					{
						listStr[i] = "        ";
					}
					//フラグは偽
					rt = false;
					noGifMsg();
				}
			}
			else
			{
				//選択フォルダにファイルが無い場合は
				listStr = new String[LISTLEN];
				// This branch runs for a folder with no entries at all; it gets the same blank
				// rows, rt turns false and the same warning is shown.
				for(int i = 0; i < LISTLEN; i++)
				{
					listStr[i] = "        ";
				}
				//フラグは偽
				rt = false;
				noGifMsg();
			}

			//リスト開始
			populateList();

			//giforjpg準備が出来たなら
			if(rt)
			{
				//フォルダにiconIniTxtが存在するかをチェック
				File txtFile = new File(folder.getPath(), iconInitName);
				// Only checked when images were found; the file must be a regular file named
				// iconInitName directly inside the folder.
				if(txtFile.exists() && txtFile.isFile())
				{
					//iconiniを読み込む
					iconBtnPane.custInitRead(folder.getPath());
				}
				else
				{
					//iconIniなしなら
					noExistMsg();
				}
			}

			//アイコンデータインスタンス準備
			iconBtnPane.startInit();

			//ボタンアイコンクリア
			iconBtnPane.setAllIcon();
			// These iconBtnPane calls run for every approved folder, with or without images, after
			// the optional custInitRead.
			iconBtnPane.setAllBtnIcon();
			//セーブアイテムを使用不可状態にする
			saveItem.setEnabled(false);
			// A freshly opened folder counts as unchanged: save stays disabled until the next
			// successful drop.
			changeFlag = false;
			}
		}
	}

	/**
	 * Shown both when a folder has entries but no images and when it has no entries at all.
	 */
	private void noGifMsg() {
		JOptionPane.showMessageDialog(null, "jpg/jpeg/png ﾌｧｲﾙがありません。"
				, "ﾌｧｲﾙ　ｴﾗｰ", JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Shown by setIconDat when no folder is set or fileArray is empty; in that case no button data
	 * is taken.
	 */
	private void notReadyMsg() {
		String txt[] = {"ｱｲｺﾝﾌｫﾙﾀﾞを正しく選択して、",
			"jpg/jpeg/png/gif ﾌｧｲﾙを準備してください。"};
		JOptionPane.showMessageDialog(null, txt, "ﾌｧｲﾙ　ｴﾗｰ", JOptionPane.WARNING_MESSAGE);
	}

/***********************************メッセージ表示******************************************/
	public int openMsg() {
		String yesNo = "よろしいですか？";
		String save1 = "保存されていない場合は、作成中のデータが";
		String delete = " 破棄されます。";
		// Returns the JOptionPane answer; openFile and exitCheck treat anything other than
		// YES_OPTION, including a closed dialog, as refusal.
		int ans = JOptionPane.showConfirmDialog
			(null, new String[]{save1, delete, yesNo}, "確認",
			 JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		return ans;
	}

	/**
	 * Shown when images exist but the definition file does not; openFile then continues with
	 * startInit without calling custInitRead.
	 */
	private void noExistMsg() {
		String txt[] = {"ｱｲｺﾝ定義ﾌｧｲﾙがないので",
			"新規に作成します。"};
		JOptionPane.showMessageDialog(null, txt, "ﾌｧｲﾙ新規作成"
				, JOptionPane.WARNING_MESSAGE);
	}

//リストを作り直し、表示をクリアする処理
	private void populateList()
	{
		// A new model is built each time from listStr, so the list shows either placeholders or
		// the current file names.
		DefaultListModel listModel = new DefaultListModel();
		for (int i = 0; i < listStr.length; i++)
		{
			listModel.addElement(listStr[i]);
		}
		fileList.setModel(listModel);
		// Revalidation is done only while the list is on screen; during iconPanelInit it is not
		// shown yet.
		if(fileList.isShowing())
		{
			fileList.revalidate();
		}
		//normalLabelをnullセットする、imageLabel.javaメソッド
		normalLabel.setIconImage(null);
		overLabel.setIconImage(null);
		pressLabel.setIconImage(null);
		listLabel.setIconImage(null);
		normalName.setText(normalMsg);
		overName.setText(overMsg);
		pressName.setText(pressMsg);
		normalFile.setText(null);
		overFile.setText(null);
		pressFile.setText(null);
		iconTip.setText("              ");
		//ラベルの準備完了を不可にする
		stateFalse();
		if(fileArray.size() > 0)
		{
			fileList.setEnabled(true);
			listLabel.setEnabled(true);
		}
	}

	/**
	 * Leaves the file-name fields and folderName alone; they are disabled once in iconPanelInit.
	 */
	private void stateFalse() {
		fileList.setEnabled(false);
		normalLabel.setEnabled(false);
		overLabel.setEnabled(false);
		pressLabel.setEnabled(false);
		listLabel.setEnabled(false);
		normalName.setEnabled(false);
		overName.setEnabled(false);
		pressName.setEnabled(false);
	}

	/******************終了処理時のチェック****************************/
	public boolean exitCheck()
	{
		boolean bln = true;
		// Returns true when there are no unsaved changes or the user confirms; unlike openFile, it
		// asks even when fileArray is empty.
		if(changeFlag)
		{
			int ans = openMsg();
			if (ans != JOptionPane.YES_OPTION) bln = false;
		}
		return bln;
	}

	//メソッドgetChangeFlag 変更フラグの得
	public boolean getChangeFlag() {
		return changeFlag;
	}

/*************フラグの管理  状態セット OK****************/
	//ボタンデータクラスからボタンデータを受け取る
	public void setIconDat(custBtnData btnClass)
	{
		// Requires folder text and at least one image file; otherwise only notReadyMsg is shown
		// and btnClass, btnNum and the rows keep their old values.
		if(folderName.getText() != null && fileArray.size() != 0)
		{
			//内部クラスの btnClassにホルダー内のアイコン情報を受け取る
			this.btnClass = btnClass;
			//選択されたボタンとコンポーネント値を記憶しておく
			//			btnNum[]は{自ボタン番号, パターン, アイコンコンポーネント}
			//			接続するiconBtnPanelとコネクトしている
			btnNum[0] = this.btnClass.selfNum;
			btnNum[1] = this.btnClass.pattern;
			btnNum[2] = this.btnClass.iconNum;
			//ボタンクラスからツールチップを得る
			iconTip.setText(this.btnClass.tip);
			//パターンによってフィールド値をセットする
			if(this.btnClass.pattern == 0) {
				//iconBtnPaneのボタン番号を意味する selfnum()
				//			標準パターンの場合は普通にセットする
				//			現在選択されているボタンの番号をセットする
				if(this.btnClass.getSelfNum() == 96) {
					//			iconBtnPaneのゴミ箱番号
					//			ゴミ箱は、特殊なボタンセットになり他の二つとは異なる。
					normalName.setText(gomiNormalMsg);
					overName.setText(gomiOverMsg);
					pressName.setText(gomiPressMsg);
				}
				else {
					normalName.setText(normalMsg);
					overName.setText(overMsg);
					pressName.setText(pressMsg);
				}
				// Pattern 0 fills all three rows from btnClass; selfNum 96 changes only the
				// captions, not which rows are filled.
				normalLabel.setIconImage(this.btnClass.getNormalPath());
				overLabel.setIconImage(this.btnClass.getRollPath());
				pressLabel.setIconImage(this.btnClass.getPressPath());

				normalFile.setText(this.btnClass.getNormalName());
				overFile.setText(this.btnClass.getRollName());
				pressFile.setText(this.btnClass.getPressName());

				setStatus();
			}
			else if(this.btnClass.pattern == 1) {
				//ラベルパターンのパターン
				normalName.setText(labelMsg);
				// Pattern 1 uses only the normal row; the other captions become a single space and
				// their fields and previews are cleared.
				overName.setText(" ");
				pressName.setText(" ");

				normalLabel.setIconImage(this.btnClass.getNormalPath());
				overLabel.setIconImage(null);
				pressLabel.setIconImage(null);

				normalFile.setText(this.btnClass.getNormalName());
				overFile.setText(null);
				pressFile.setText(null);

				setStatus();
			}
			else if(this.btnClass.pattern == 2) {
				//チェックパターン
				normalName.setText(chkOnMsg);
				// Pattern 2 uses the normal and press rows, with chkOnMsg and chkOffMsg as
				// captions; the over row is emptied.
				overName.setText(null);
				pressName.setText(chkOffMsg);

				normalLabel.setIconImage(this.btnClass.getNormalPath());
				overLabel.setIconImage(null);
				pressLabel.setIconImage(this.btnClass.getPressPath());

				normalFile.setText(this.btnClass.getNormalName());
				overFile.setText(null);
				pressFile.setText(this.btnClass.getPressName());

				setStatus();
			}
			else if(this.btnClass.pattern == 3) {
				//メニューパターン
				normalName.setText(menuMsg);
				// Pattern 3 uses the normal and over rows; the press row is emptied. A pattern
				// outside 0 to 3 changes nothing here except btnNum and the tip.
				overName.setText(menuOverMsg);
				pressName.setText(" ");

				normalLabel.setIconImage(this.btnClass.getNormalPath());
				overLabel.setIconImage(this.btnClass.getRollPath());
				pressLabel.setIconImage(null);

				normalFile.setText(this.btnClass.getNormalName());
				overFile.setText(this.btnClass.getRollName());
				pressFile.setText(null);

				setStatus();
			}
		}
		else
		{
			notReadyMsg();
		}
	}

	//ステータスセット(コンポーネント使用可｜不可)
	public void setStatus()
	{
		//btnClass内の選択パターンを見て、コンポーネントの使用可否を設定する
		if(btnClass.pattern == 0)
		{
			//std pattern
			if(btnClass.getNormalName() == null)
			{
				// With no normal-icon name in btnClass, only the normal row is enabled; the other
				// rows open up only when setStatus runs again with a name present.
				normalLabel.setEnabled(true);
				normalName.setEnabled(true);
				overLabel.setEnabled(false);
				overName.setEnabled(false);
				pressLabel.setEnabled(false);
				pressName.setEnabled(false);
			}
			else
			{

				normalLabel.setEnabled(true);
				normalName.setEnabled(true);
				overLabel.setEnabled(true);
				overName.setEnabled(true);
				pressLabel.setEnabled(true);
				pressName.setEnabled(true);
			}
		}
		else if(btnClass.pattern == 1)
		{
			//label pattern default
			normalLabel.setEnabled(true);
			overLabel.setEnabled(false);
			pressLabel.setEnabled(false);
			normalName.setEnabled(true);
			overName.setEnabled(false);
			pressName.setEnabled(false);
		}
		else if(btnClass.pattern == 2)
		{
			//選択初期状態ではnullになっている、nullでは無い場合は以降
			if(btnClass.getNormalName() == null)
			{
				//label pattern default
				normalLabel.setEnabled(true);
				overLabel.setEnabled(false);
				pressLabel.setEnabled(false);
				normalName.setEnabled(true);
				overName.setEnabled(false);
				pressName.setEnabled(false);
			}
			else
			{
				// Pattern 2 enables the press row only once a normal name exists; the over row
				// always stays disabled.
				normalLabel.setEnabled(true);
				overLabel.setEnabled(false);
				pressLabel.setEnabled(true);
				normalName.setEnabled(true);
				overName.setEnabled(false);
				pressName.setEnabled(true);
			}
		}
		else if(btnClass.pattern == 3)
		{
			if(btnClass.getNormalName() == null)
			{
				//label pattern default
				normalLabel.setEnabled(true);
				overLabel.setEnabled(false);
				pressLabel.setEnabled(false);
				normalName.setEnabled(true);
				overName.setEnabled(false);
				pressName.setEnabled(false);
			}
			else
			{				
				// Pattern 3 enables the over row only once a normal name exists; the press row
				// always stays disabled. Pattern values outside 0 to 3 leave every enable state as
				// it was.
				normalLabel.setEnabled(true);
				overLabel.setEnabled(true);
				pressLabel.setEnabled(false);
				normalName.setEnabled(true);
				overName.setEnabled(true);
				pressName.setEnabled(false);
			}
		}
	}

/**************************アイコンの書込****************************/
	public void saveFile()
	{
		// Writes through iconBtnPane.iconWrite using the folder path, then clears the unsaved
		// state; if the check fails, the matching warning is shown and nothing is written.
		if(!(folderName.getText() == null || fileArray.size() == 0))
		{
			iconBtnPane.iconWrite(folderName.getText());
			//セーブアイテムを使用不可状態にする
			saveItem.setEnabled(false);
			changeFlag = false;
		}
		else
		{
			if(folderName.getText() == null) {
				JOptionPane.showMessageDialog(null, "ｱｲｺﾝﾌｫﾙﾀﾞが設定されていません。"
						, "書込　ｴﾗｰ", JOptionPane.WARNING_MESSAGE);
			}
			else if(fileArray.size() == 0) {
				JOptionPane.showMessageDialog
					(null, "jpg/jpeg/png/gifﾌｧｲﾙがありません。",
					 "書込　ｴﾗｰ", JOptionPane.WARNING_MESSAGE);
			}
		}
	}
/************************************************************/
// Imageﾗﾍﾞﾙからドラック            ===>
/************************************************************/
	class LabelGestureListener implements DragGestureListener
	{
		imageLabel listLabel;
		public LabelGestureListener(imageLabel listLabel)
		{
			this.listLabel = listLabel;
		}
		public void dragGestureRecognized(DragGestureEvent e)
		{
			// The drag carries only the preview's path string, so the drop side receives it as a
			// local stringFlavor transfer.
			String str = listLabel.path;
			// DefaultCopyNoDrop is the starting cursor; myDragSourceListener then replaces it with
			// dragCsr as the drop targets update it.
			e.startDrag(DragSource.DefaultCopyNoDrop,
					new StringSelection(str),
					new myDragSourceListener()
					);
		}
	}
/************************************************************/
// ListGestureListener               ===>
// リストからドラック
/************************************************************/
	class listGestureListener implements DragGestureListener
	{
		stopCheck myCheck = new stopCheck();

		public listGestureListener()
		{
		}
		public void dragGestureRecognized(DragGestureEvent e)
		{
			int id = fileList.getSelectedIndex(); 
			String str = null;
			// With no selection or no files the drag still starts, carrying null, which the
			// local-drop branch refuses with an error message.
			if(id != -1 && fileArray.size() != 0)
			{
				File file = (File)fileArray.get(id);
				str = file.getPath();
			}
			e.startDrag(DragSource.DefaultCopyNoDrop,
					new StringSelection(str),
					new myDragSourceListener());
		}
	}
/************************************************************/
// myDragSourceListener            <===
//          共  用
/************************************************************/
	class myDragSourceListener implements DragSourceListener
	{
		public void dragEnter(DragSourceDragEvent e) { }
		public void dragExit(DragSourceEvent e)
		{
			// dragCsr is written by LabelDropListener's dragEnter, dragOver and dragExit, so the
			// source cursor follows the last verdict of whichever target is under the pointer.
			e.getDragSourceContext().setCursor(dragCsr);
		}
		public void dragOver(DragSourceDragEvent e)
		{
			e.getDragSourceContext().setCursor(dragCsr);
		}
		public void dropActionChanged(DragSourceDragEvent e) { }
		public void dragDropEnd(DragSourceDropEvent e) { }

	}

/************************************************************/
// LabelDropListener                 <===
// アイコンラベルにドロップ          ===>
/************************************************************/
//テキストにもiconに受け取った画像をセットし、ドロップ処理完了とする
	class LabelDropListener implements DropTargetListener
	{
		stopCheck myCheck = new stopCheck();

		imageLabel thisLabel;
		JTextField fileText;
		//何番目のコンポーネントかを示す
		int compNum = 0;

		/**
		 * num is passed on to setBtnIcon as compNum; iconPanelInit gives the normal preview and
		 * field 4 and 5, over 6 and 7, and press 8 and 9.
		 */
		public LabelDropListener(imageLabel myLabel,
				JTextField fileText, int num)
		{
			thisLabel = myLabel;
			this.fileText = fileText;
			this.compNum = num;
		}
		public void dragEnter(DropTargetDragEvent e)
		{ 
			// Refused on entry when this row is disabled or the data is neither a file list nor a
			// string.
			if(!thisLabel.isEnabled() ||
					(!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor) &&
					 !e.isDataFlavorSupported(DataFlavor.stringFlavor))) {
				dragCsr = DragSource.DefaultCopyNoDrop;
				e.rejectDrag();
			}
		}
		public void drop(DropTargetDropEvent e)
		{
			// A file list, as from a file manager, is tried before a string; a disabled row fails
			// every drop.
			if(thisLabel.isEnabled()) {
				try {
					if(e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
						Transferable tr = e.getTransferable();
						e.acceptDrop(DnDConstants.ACTION_COPY);

						List fileList = (List)tr.getTransferData(DataFlavor.javaFileListFlavor);
						// Only a single file is taken; selecting several files produces an error
						// and no change.
						if(fileList.size() > 1) {
							e.dropComplete(false);
							errMsg("複数ﾌｧｲﾙは受け付けません。");
						}
						else {
							File file = (File)fileList.get(0);
							// Example: "/icons/Btn.PNG" lowercases to "/icons/btn.png", which
							// passes the extension test, and it must also be an existing regular
							// file.
							String low = file.getPath().toLowerCase();
							if((low.endsWith(".jpg") || low.endsWith(".jpeg") || low.endsWith(".png")
										|| low.endsWith(".gif")) && file.isFile()) {
								if(file.isFile()) {
									//ファイルのパスが選択ホルダーと同じになら
									if(file.getParent().equals(folderName.getText())) {
										e.dropComplete(true);
										//画面の更新
										thisLabel.setIconImage(file.getPath());
										//fileTextにファイル名を表示
										fileText.setText(file.getName());
										//配列にする　通し番号 pattern 列の位置情報 現ファイルパスに現ファイル名
										iconBtnPane.setBtnIcon(btnNum, compNum,
												folderName.getText(), file.getName());
										// Marks unsaved changes, which exitCheck and openFile
										// later ask about.
										saveItem.setEnabled(true);
										changeFlag = true;
									}
									else	{
										e.dropComplete(false);
										errMsg("ﾌｫﾙﾀﾞ が違います。");
									}
								}
								else	{
									e.dropComplete(false);
									errMsg("画像ﾌｧｲﾙではありません。");
								}
							}
							else {
								e.dropComplete(false);
								errMsg("jpg/jpeg/png/gif ﾌｧｲﾙではありません");
							}
						}
					}
					else if(e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
						if(!e.isLocalTransfer()) {
							//外部アプリケーションからのドロップ
							e.acceptDrop(DnDConstants.ACTION_COPY);
							File file = null;
							String filePath = null;
							String line = null;
							StringTokenizer tokenizer;
							Transferable tr = e.getTransferable();

							Vector files = new Vector();
							//ここは未だ全ｼｽﾃﾑへの対応は出来ていない
							//リストにあるファイルを分離し、Vectorに格納する
							String transferData = (String)tr.getTransferData(DataFlavor.stringFlavor);
							tokenizer = new StringTokenizer(transferData, "\n");
							//分離した文字列についてVectorに格納する
							while(tokenizer.hasMoreTokens()) {
								line = tokenizer.nextToken();
								if(line.startsWith("file:///"))	{
									files.addElement(new File(new URI(line.trim())).getPath());
								}
							}
							//現作業フォルダの場所を参照する、folderName.getText()
							//システムパラメータ　パス名　＝　//ディレクトリ名/ファイル名.拡張子
							//ここは未だ全ｼｽﾃﾑへの対応は出来ていない

							//現状は一つ以外は拒否
							if(files.size() > 1) {
								e.dropComplete(false);
								errMsg("複数ﾌｧｲﾙは受け付けません。");
							}
							else if(files.size() == 0) {
								e.dropComplete(false);
								errMsg("ﾌｧｲﾙではありません。");
							}
							else {
								filePath = (String)files.elementAt(0);
								file = new File(filePath);
								// The path is lowercased only for the extension test, as in the
								// file-list branch, so "A.PNG" is accepted here too.
								String low = filePath.toLowerCase();
								if((low.endsWith(".jpg") || low.endsWith(".jpeg") || low.endsWith(".png")
											|| low.endsWith(".gif")) && file.isFile()) {
									if(file.isFile()) {
										//ファイルのパスが選択ホルダーと同じになら
										if(file.getParent().equals(folderName.getText())) {
											e.dropComplete(true);
											//画面の更新
											thisLabel.setIconImage(file.getPath());
											//fileTextにファイル名を表示
											fileText.setText(file.getName());
											//配列にする　通し番号 pattern 列の位置情報 現ファイルパスに現ファイル名
											iconBtnPane.setBtnIcon(btnNum, compNum,
													folderName.getText(), file.getName());
											saveItem.setEnabled(true);
											changeFlag = true;
										}
										else	{
											e.dropComplete(false);
											errMsg("ﾌｫﾙﾀﾞ が違います。");
										}
									}
									else	{
										e.dropComplete(false);
										errMsg("ﾌｫﾙﾀﾞ が違います。");
									}
								}
								else {
									e.dropComplete(false);
									errMsg("jpg/jpeg/png/gif ﾌｧｲﾙではありません");
								}
							}
						}
						else {
							//アプリケーション内(リスト・ラベル)からのドロップ
							//データフレーバーは文字列、ここではnullが入たり入らなかったりする
							String transferData = (String)e.getTransferable().getTransferData(DataFlavor.stringFlavor);
							// null arrives when a list drag started with nothing selected.
							if(transferData == null) {
								e.dropComplete(false);
								errMsg("ﾌｧｲﾙではありません。");
							}
							else {
								//ドロップ完了を知らせる
								e.dropComplete(true);
								//ここも未だすべてのプラットフォームに対応している訳ではない
								File file = new File(transferData);
								//テキストにファイル名をセットする　例＝"ファイル名"
								fileText.setText(file.getName());
								//到着ラベルに、スタートラベルのアイコン画像をセットする
								thisLabel.setIconImage(file.getPath());

								//画面の更新
								thisLabel.repaint();

								//配列にする　通し番号 pattern 列の位置情報 現ファイルパスに現ファイル名
								iconBtnPane.setBtnIcon(btnNum, compNum, 
										folderName.getText(), file.getName());
								//インスタンスの中身が変化したから、セーブアイテムを使用状態にする
								saveItem.setEnabled(true);
								// As in the other successful branches, save is enabled and the
								// change is recorded.
								changeFlag = true;
							}
						}
					}
				}
				catch(Exception exp) {
					// Any failure while reading or processing the transfer (flavor, I/O, URI or
					// cast) is printed, and the drop is reported as failed.
					exp.printStackTrace();
					e.dropComplete(false);
				}
			}
			else {//ﾗﾍﾞﾙ使用不可ならﾄﾞﾛｯﾌﾟ完了不可
				// A disabled row fails the drop without reading any data.
				e.dropComplete(false);
			}
		}
		public void dragExit(DropTargetEvent e)
		{
			// Leaving a target resets the source cursor to no-drop.
			dragCsr = DragSource.DefaultCopyNoDrop;
		}
		public void dragOver(DropTargetDragEvent e)
		{ 
			//ラベル上にある場合のみ、有効とする
			if(thisLabel.isEnabled() &&
					(e.isDataFlavorSupported(DataFlavor.javaFileListFlavor) ||
					 e.isDataFlavorSupported(DataFlavor.stringFlavor))){
				// Called repeatedly while hovering, so dragCsr keeps matching this row's current
				// enabled state and the offered data.
				e.acceptDrag(DnDConstants.ACTION_COPY);
				dragCsr = DragSource.DefaultCopyDrop;
			}
			else {
				dragCsr = DragSource.DefaultCopyNoDrop;
			}
		}
		public void dropActionChanged(DropTargetDragEvent e) { }

		/**
		 * Modal warning; the drop has already been reported as failed when it appears.
		 */
		private void errMsg(String msg) {
			JOptionPane.showMessageDialog(null, msg, "ﾌｧｲﾙ　ｴﾗｰ",
					JOptionPane.WARNING_MESSAGE);
		}
	}
/****************************************************************/
// LabelDropListener            <===
// ﾗﾍﾞﾙにドロップ        完了
/****************************************************************/

//配列を解放する
	class arrayAllRemove{
		public arrayAllRemove(ArrayList array)
		{
			// Empties the list in place by removing index 0 until it is empty, so fileArray keeps
			// the same object; constructing the helper object does all the work.
			while(array.size() > 0)
			{
				array.remove(0);
			}
		}	
	}

}
