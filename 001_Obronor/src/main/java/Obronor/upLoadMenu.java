/*
 * Builds and runs a modal upload-settings dialog. It collects an HTML save folder, an HTML file
 * name, a data save folder, the jar file whose name must equal cm.JalvamFileName, and an image
 * folder, then hands the derived paths to htmlFileWriter. The constructor does all the work:
 * upLoadOpenSet lays out the panel and wires the chooser buttons, drop targets and file-name
 * listeners, then the dialog is shown only if cm.saveName is set, and it blocks until closed.
 * Button handlers and the four inner drop listeners each write a text field and its matching
 * String field, and the OK branch reads those fields back. Callers learn the outcome afterwards
 * through getErrorFlag, getCansel and the paths stored into cm.
 */
package Obronor;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * All work happens inside the constructor, so one instance corresponds to one showing of the
 * dialog; its flags are meant to be read after construction returns.
 */
class upLoadMenu {
	//****************************************************************************
	// メンバ
	//****************************************************************************
	stopCheck      myCheck = new stopCheck();

	//************************************************************************************************
	//ボタン設定
	//************************************************************************************************
	//ロード画面

	private JPanel			upLoadPanel   = new JPanel();
	/**
	 * Built in upLoadOpenSet around upLoadPanel with OK and Cancel buttons; the constructor wraps
	 * it in a dialog and reads its value once the dialog closes.
	 */
	private JOptionPane		upLoadPane;				//登録画面

	JButton					upSaveBtn     = new JButton("HTMLﾌｫﾙﾀﾞ");
	/**
	 * Disabled in upLoadOpenSet, so it is filled only by the folder chooser or a drop; whether it
	 * is empty decides, through upLoadStatus, if the remaining controls are enabled.
	 */
	JTextField				upSaveText    = new JTextField(15);
	JLabel					upHtmlLabel   = new JLabel("HTMLﾌｧｲﾙ名入力");
	JTextField				upHtmlTx      = new JTextField(15);
	JLabel					upDataLabel   = new JLabel("Jalverﾃﾞｰﾀ");
	JTextField				upDataTx      = new JTextField(15);
	JButton					upJamBtn      = new JButton("ｱｯﾌﾟﾛｰﾄﾞﾃﾞｰﾀﾌｫﾙﾀﾞ");
	JTextField				upJamTx       = new JTextField(15);
	JButton					upJamJarBtn   = new JButton("Jalvam.jar選択");
	JTextField				upJamJarTx    = new JTextField(15);
	JButton					upPicBtn      = new JButton("画像ﾌｫﾙﾀﾞ選択");
	JTextField				upPicTx       = new JTextField(15);

	final String			upSaveTip   = "HTMLﾌｧｲﾙ保存ﾌｫﾙﾀﾞ 選択指定";
	final String			upJamJarMsg = "Jalvam.jar ﾌｧｲﾙ 選択指定";
	final String			upJamMsg    = "ｱｯﾌﾟﾛｰﾄﾞ用ﾃﾞｰﾀ 保存ﾌｫﾙﾀﾞ選択指定";
	final String			upPicMsg    = "画像ﾌｧｲﾙ ﾌｫﾙﾀﾞ 選択指定";

	/**
	 * Shared object: saveName, JalvamFileName, gsx and gsy are read from it, and the final upload
	 * paths are written back into it for later use.
	 */
	common        			cm;  //共通モジュールのインスタンス
	/**
	 * One chooser is reused by all four buttons, so each handler resets the selection mode, title
	 * and approve text before showing it; the previous handler's settings would otherwise carry
	 * over.
	 */
	JFileChooser  			choice;
	myCanonicalPath			canonical  = new myCanonicalPath();

	//Font
	private  final Font    menuFont      = new Font("Dialog", Font.PLAIN, 12);

	//最終戻り値用
	public String			upSaveFolder  = "";    // Html Save Folder
	public	String			upHtmlName    = "";    // Html Name
	/**
	 * Full path of the chosen jar, set only when the file name equals cm.JalvamFileName and reset
	 * to "" when a wrong file is chosen or dropped.
	 */
	public  String			upJamJar      = "";    // Jalvam.jarのpath名
	public 	String			upData        = "";
	/**
	 * Data save folder, set by the button or a drop; the OK branch combines it with the HTML save
	 * folder and the data file name.
	 */
	public 	String			upJamData     = "";    // ｱｯﾌﾟﾛｰﾄﾞ用ﾃﾞｰﾀ格納ﾌｫﾙﾀﾞ
	public	String			upPicFolder   = "";    // Picture Folder
	public  String			upDataName    = "";
	/**
	 * Set to true by any failed emptiness check in the OK branch; when every check passes it is
	 * instead replaced by the writer's own error result.
	 */
	public	boolean			errorFlag     = false; //エラーが起きた場合のフラグ
	String					result        = "";
	String					jamName       = "";
	/**
	 * True after the window is closed, Cancel is pressed or any other option value comes back;
	 * stays false when cm.saveName is null and only a warning is shown.
	 */
	public 	boolean			cansel        = false;

	File					workFile;
	Cursor					dragCsr;               //　drag時の　マウスカーソル


	//************************************************************************************************
	//	コンストラクタ
	// 引数　common 共通モジュールのインスタンス
	//			 choice JFileChooser
	//************************************************************************************************
	public upLoadMenu(common cminstance, JFileChooser cofsr){

		cm = cminstance;

		choice = cofsr;

		// Must run first because it creates upLoadPane; the dialog below is built from it.
		upLoadOpenSet();
		// Without loaded data (cm.saveName null) only a warning appears, and both errorFlag and
		// cansel stay false.
		if(cm.saveName != null) {
			// Every field and every cm output is cleared before each showing, so paths from an
			// earlier upload are not carried into this one; upDataTx just displays the loaded data
			// name.
			upSaveText.setText("");
			upJamJarTx.setText("");
			upHtmlTx.setText("");
			upDataTx.setText(cm.saveName);
			upJamTx.setText("");
			upPicTx.setText("");
			cm.upSaveFolder  = "";
			cm.upHtmlName    = "";
			cm.upJamJar      = "";
			cm.upData        = "";
			cm.upJamData     = "";
			cm.upPicFolder   = "";
			// With the save folder text just emptied, this leaves only the save-folder button
			// enabled.
			upLoadStatus();
			JDialog dialog = upLoadPane.createDialog(null, "ｱｯﾌﾟﾛｰﾄﾞ設定");
			// The JOptionPane dialog is modal, so this call blocks until the user presses a button
			// or closes the window.
			dialog.setVisible(true);

			Integer ansButton = (Integer)upLoadPane.getValue();
			if (ansButton == null)	{
				//windowが閉じた場合の処理
				cansel = true;
			}
			else switch (ansButton.intValue()) {

			// Each failed check shows its own warning, so several missing values produce several
			// warnings in a row; the dialog is not reopened, and the constructor ends with
			// errorFlag true.
			case JOptionPane.OK_OPTION:
				// The save folder and HTML name are checked through their text fields, while the
				// jar, data folder and image folder are checked through the String fields that the
				// handlers set together with their text fields.
				if(upSaveText.getText().equals(""))  { errorFlag = true;  endError(" HTMLﾌｧｲﾙの保存ﾌｫﾙﾀﾞが指定されていません。");         }
				if(upHtmlTx.getText().equals(""))    { errorFlag = true;  endError("HTMLﾌｧｲﾙ名が設定されていません。"); }
				if(upJamJar.equals(""))             { errorFlag = true;  endError(" Jalvam.jar が指定されていません。");  }
				if(upHtmlTx.equals(""))              { errorFlag = true;  endError(" HTMLﾌｧｲﾙ名が設定されていません。");  }
				if(upJamData.equals(""))            { errorFlag = true;  endError("Jalvamﾃﾞｰﾀの保存ﾌｫﾙﾀﾞ設定されていません。");      }
				if(upPicFolder.equals("")){ errorFlag = true;  endError("画像ﾌｫﾙﾀﾞが設定されていません。");             }
				if(!errorFlag) {
					cm.upSaveFolder = upSaveFolder;

					//-----------  Jalvam.jar ファイルのPathを設定

					result = canonical.getPath( upSaveText.getText(), canonical.getRealFolder(upJamJar));
					result = canonical.addSeparator(result) + cm.JalvamFileName;
					cm.upJamJar = canonical.changeSeparator(result);

					// The name is taken as typed, after the text listeners have appended any
					// missing .html.
					cm.upHtmlName = upHtmlTx.getText();
					//	ｱｯﾌﾟﾛｰﾄﾞ用ﾃﾞｰﾀの保存ﾌｫﾙﾀﾞの設定
					result = canonical.getPath( upSaveText.getText(), upJamData);
					// File.getName keeps only the last path element of the suffixChange result;
					// for example a jamName of /home/u/data/sample.jvm gives sample.jvm, which
					// both data paths below end with.
					jamName = canonical.suffixChange(cm.saveName, ".jvam", ".jvm");
					result = canonical.addSeparator(result)+ new File(jamName).getName();
					// Two forms are stored: cm.upJamData joins the raw text field and the file
					// name with the platform separator, while cm.upSaveJamData is built from the
					// getPath result and passed through changeSeparator.
					cm.upJamData = upJamTx.getText() +File.separator+ new File(jamName).getName();
					cm.upSaveJamData = canonical.changeSeparator(result);

					result = canonical.getPath( upSaveText.getText(), upPicFolder);
					cm.upPicFolder   = canonical.changeSeparator(result);

					// The writer gets the cm values just set plus gsx and gsy from cm;
					// construction is the only call made on it before getError is read.
					htmlFileWriter WebFile = new htmlFileWriter(cm.upSaveFolder,cm.upHtmlName,cm.upJamJar,
														cm.upSaveJamData,cm.upPicFolder,cm.gsx,cm.gsy);

					// Replaces the false that the checks left, so the caller sees the writer's
					// error state.
					errorFlag = WebFile.getError();
				}
				break;
			// Cancel and any unexpected value share the default branch, so every outcome other
			// than OK counts as a cancel.
			case JOptionPane.CANCEL_OPTION:
			default:
				cansel = true;
				break;
			}
			// Releases the dialog once its value has been read; upLoadPane and the components stay
			// referenced by this instance.
			dialog.dispose();

		}
		else {
			upLoadNotOpen();
		}
	}

	//************************************************************************************************
	// 問題がなければ false がかえる
	//                            	true = 問題があった
	//************************************************************************************************
	public 	boolean getErrorFlag(){ return errorFlag;}

	//************************************************************************************************
	//	キャンセル　Flag
	//************************************************************************************************
	public 	boolean getCansel(){ return cansel;}


	//***********************************************************************
	//	アップロードメニュー　status
	//　保存ﾌｫﾙﾀﾞが未指定なら他のボタンを不可にする
	//***********************************************************************
	private void upLoadStatus() {
		// The save-folder button is always enabled so the user can pick the folder first; the
		// other controls follow whether upSaveText has text.
		upSaveBtn.setEnabled(true);
		if(upSaveText.getText().equals(""))
			 upLoadBtnStatus(false);
		else
			upLoadBtnStatus(true);
	}


	//***********************************************************************
	//	openSet
	//***********************************************************************
	private void upLoadOpenSet() {
		//*******************************************
		//　menu ボタン　font 設定
		//*******************************************
		upSaveBtn.setFont(menuFont);
		// Tooltips are set on the buttons only; the labels get just the shared font.
		upSaveBtn.setToolTipText(upSaveTip);
		upHtmlLabel.setFont(menuFont);
		upJamJarBtn.setFont(menuFont);
		upJamJarBtn.setToolTipText(upJamJarMsg);
		upDataLabel.setFont(menuFont);
		upJamBtn.setFont(menuFont);
		upJamBtn.setToolTipText(upJamMsg);
		upPicBtn.setFont(menuFont);
		upPicBtn.setToolTipText(upPicMsg);
			// These fields only display chooser or drop results and cannot be typed into; upHtmlTx
			// stays editable, with its enabled state driven by upLoadBtnStatus.
			upSaveText.setEnabled(false);
			upJamJarTx.setEnabled(false);
			upDataTx.setEnabled(false);
			upJamTx.setEnabled(false);
			upPicTx.setEnabled(false);

		//----------------------------------------------------------
		// setting menuPanel
		//----------------------------------------------------------

	    makeGrid makeGrid = new makeGrid();

		// Layout is a two-column grid, with a label or button in the first column of each row and
		// its field in the second.
		GridBagLayout gridbag = new GridBagLayout();
		upLoadPanel.setLayout(gridbag);

		// The one constraints object is changed by makeGrid.gridWest before each add;
		// GridBagLayout copies the constraints when a component is added, so reusing the object
		// does not move components already placed.
		GridBagConstraints c = new GridBagConstraints();
		// No component stretches or gains extra space, each sits at the top-left of its cell, and
		// each gets 2 pixels of vertical and 5 of horizontal padding.
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.weightx = 0;
		c.weighty = 0;
		c.insets = new Insets(2,5,2,5);
	//1段目 Save Folder select
		makeGrid.gridWest(c, 0, 0, 1, 1);
		upLoadPanel.add(upSaveBtn, c);
		makeGrid.gridWest(c, 1, 0, 1, 1);
		upLoadPanel.add(upSaveText, c);
	//2段目 ファイルname 入力
		makeGrid.gridWest(c, 0, 1, 1, 1);
		upLoadPanel.add(upHtmlLabel, c);
		makeGrid.gridWest(c, 1, 1, 1, 1);
		upLoadPanel.add(upHtmlTx, c);
	//3段目 Obronor Data
		makeGrid.gridWest(c, 0, 2, 1, 1);
		upLoadPanel.add(upDataLabel, c);
		makeGrid.gridWest(c, 1, 2, 1, 1);
		upLoadPanel.add(upDataTx, c);
	//4段目 Jam Data SaveFolder
		makeGrid.gridWest(c, 0, 3, 1, 1);
		upLoadPanel.add(upJamBtn, c);
		makeGrid.gridWest(c, 1, 3, 1, 1);
		upLoadPanel.add(upJamTx, c);
	//5段目 Jalvam.jar ファイル
		makeGrid.gridWest(c, 0, 4, 1, 1);
		upLoadPanel.add(upJamJarBtn, c);
		makeGrid.gridWest(c, 1, 4, 1, 1);
		upLoadPanel.add(upJamJarTx, c);
	//6段目 画像フォルダ
		makeGrid.gridWest(c, 0, 5, 1, 1);
		upLoadPanel.add(upPicBtn, c);
		makeGrid.gridWest(c, 1, 5, 1, 1);
		upLoadPanel.add(upPicTx, c);

		//         make JOptionPane
		upLoadPane = new JOptionPane(
		upLoadPanel,
		JOptionPane.QUESTION_MESSAGE,
		JOptionPane.OK_CANCEL_OPTION  );


	//**************************************************
	//  event　action
	//**************************************************
	//**************************************************
	//  ﾌｫﾙﾀﾞ選択
	//**************************************************
	//---- html Fileが保存される ﾌｫﾙﾀﾞ 選択
		upSaveBtn.addActionListener(new ActionListener() {

			// Opens a directory chooser starting at cm.getUpSaveFolder(); only an approved,
			// non-null selection changes the save folder.
			public void actionPerformed(ActionEvent e)  {

				choice.setCurrentDirectory(cm.getUpSaveFolder());
				choice.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				choice.setDialogTitle("ｱｯﾌﾟﾛｰﾄﾞHTMLﾌｧｲﾙ 保存ﾌｫﾙﾀﾞ選択");
				choice.setApproveButtonText("ﾌｫﾙﾀﾞ選択");

				int returnVal = choice.showOpenDialog(null);

				File  f = choice.getSelectedFile();

				// Cancelling leaves the previous folder in place.
				if(f != null && returnVal == JFileChooser.APPROVE_OPTION ) {
					upSaveText.setText(f.getPath());
					upSaveFolder = f.getPath();
				}
				// Runs even after a cancel, so the enabled state of the other controls always
				// matches the save folder text.
				upLoadStatus();
			}
		});

		//***************************** drag event　html ファイル保存ﾌｫﾙﾀﾞ
		new DropTarget(upSaveText, DnDConstants.ACTION_COPY, new upLoadMenu.saveTextDropListener());


		//***************************** jalvam.jar ファイル選択
		upJamJarBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)  {

				choice.setCurrentDirectory(cm.getUpSaveFolder());
				// Files only here, unlike the other three choosers, because a single jar file is
				// wanted.
				choice.setFileSelectionMode(JFileChooser.FILES_ONLY);
				choice.setDialogTitle("ｱｯﾌﾟﾛｰﾄﾞ Jalvam.jarﾌｧｲﾙ選択");
				choice.setApproveButtonText("Jalvam.jar選択");

				int returnVal = choice.showOpenDialog(null);

				// JFileChooserで選択した結果を取得する
				File  f = choice.getSelectedFile();

				if(f != null && returnVal == JFileChooser.APPROVE_OPTION ) {

					// Exact, case-sensitive match on the name; any other file shows a warning and
					// clears the text field, cm.upJamJar and upJamJar.
					if(f.getName().equals(cm.JalvamFileName)){
						upJamJarTx.setText(f.getPath());
						upJamJar =  f.getPath();
					}
					else {
						JalvamSelError();  //errorを表示
						upJamJarTx.setText("");
						cm.upJamJar = "";
						upJamJar = "";
					}
				}
			}
		});

		//***************************** drag event	jalvam.jar ﾌｧｲﾙ
		new DropTarget(upJamJarTx, DnDConstants.ACTION_COPY, new upLoadMenu.jamJarTextDropListener());

		//***************************** ｱｯﾌﾟﾛｰﾄﾞﾃﾞｰﾀ保存ﾌｫﾙﾀﾞ選択
		upJamBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)  {
				String fileName ="";
				String Title = "";
				// The chooser opens in the HTML save folder, which is already set because this
				// button is enabled only after that.
				File currentFolder = new File(upSaveText.getText());

				choice.setCurrentDirectory(currentFolder);
				choice.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				choice.setDialogTitle("ｱｯﾌﾟﾛｰﾄﾞﾃﾞｰﾀ 保存ﾌｫﾙﾀﾞ選択");
				choice.setApproveButtonText("ﾌｫﾙﾀﾞ選択");

				int returnVal = choice.showOpenDialog(null);

				// JFileChooserで選択した結果を取得する
				File  f = choice.getSelectedFile();

				if(f != null && returnVal == JFileChooser.APPROVE_OPTION ) {
					// Records the folder only when loaded data exists; the dialog itself is shown
					// only in that case.
					if(cm.saveName !=null)
					{
						upJamTx.setText(f.getPath());
						upJamData = f.getPath();
					}
				}
			}
		});

		//***************************** drag event　ｱｯﾌﾟﾛｰﾄﾞﾃﾞｰﾀ保存ﾌｫﾙﾀﾞ
		new DropTarget(upJamTx, DnDConstants.ACTION_COPY, new upLoadMenu.jamDataTextDropListener());

		//***************************** 	画像ﾌｧｲﾙ　ﾌｫﾙﾀﾞ選択
		upPicBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e)  {
				String fileName ="";
				// Also starts in the HTML save folder and records any approved directory as the
				// image folder.
				File currentFolder = new File(upSaveText.getText());

				choice.setCurrentDirectory(currentFolder);
				choice.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				choice.setDialogTitle("ｱｯﾌﾟﾛｰﾄﾞ 画像ﾌｫﾙﾀﾞ選択");
				choice.setApproveButtonText("ﾌｫﾙﾀﾞ選択");

				int returnVal = choice.showOpenDialog(null);

				// JFileChooserで選択した結果を取得する
				File  f = choice.getSelectedFile();

				if(f != null && returnVal == JFileChooser.APPROVE_OPTION ) {
					upPicTx.setText(f.getPath());
					upPicFolder = f.getPath();
				}
			}
		});


		//***************************** drag event　画像ﾌｧｲﾙ　ﾌｫﾙﾀﾞ選択
		new DropTarget(upPicTx, DnDConstants.ACTION_COPY, new upLoadMenu.picTextDropListener());

		// イベント登録
		addTextListener( upHtmlTx );
	}

	//**********************************************************************
	// JTextFieldのイベント処理メソッド
	//　引数：addField JTextField
	//**********************************************************************
	private void addTextListener( final JTextField addField ) {
		// Fires when Enter is pressed in the field and appends whatever is missing so the name
		// ends in .html.
		addField.addActionListener(new ActionListener(){
			public void actionPerformed( ActionEvent e ) {
				JTextField field   = (JTextField)e.getSource();
				String selectName  = "";
				String addStr 	   = "";
				String buf         = "";

				buf = field.getText();

				// The test uses a lower-case copy but appends to the original text: "index"
				// becomes "index.html", "index." gets "html", "index.htm" gets "l", "Page.HTM"
				// becomes "Page.HTMl", and an empty field is left alone.
				buf = buf.toLowerCase();
				if (!buf.equals("") && !buf.endsWith(".html")) {
					if (buf.endsWith(".")) addStr = "html";
					else if(buf.endsWith(".htm")) addStr ="l";
					else addStr = ".html";
					field.setText(new StringBuffer().append(field.getText()).append(addStr).toString());
				}
			}
		});

		// Applies the same rule on focus loss so a name typed without pressing Enter is also
		// completed; a second run changes nothing because the lower-cased text then ends with
		// .html.
		addField.addFocusListener( new  FocusListener() {
			public void focusGained(FocusEvent fe) {
			}

			public void focusLost(FocusEvent e) {
				JTextField field  = (JTextField)e.getSource();
				String selectName = "";
				String addStr     = "";
				String buf         = "";

				buf = field.getText();

				buf = buf.toLowerCase();

				if (!buf.equals("") && !buf.endsWith(".html")) {
					if (buf.endsWith(".")) addStr = "html";
					else if(buf.endsWith(".htm")) addStr ="l";
					else addStr = ".html";
					field.setText(new StringBuffer().append(field.getText()).append(addStr).toString());
				}
			}
		});
	}
	//***********************************************************************
	//	アップロードメニュー　ボタン status
	//　引数：ボタンstatus
	//     statusBool   true：可 false：不可
	//***********************************************************************
	private void upLoadBtnStatus(boolean statusBool) {
		// Only the controls after the first row change; upSaveBtn and the disabled display fields
		// are not touched.
		upHtmlLabel.setEnabled(statusBool);
		upHtmlTx.setEnabled(statusBool);
		upJamJarBtn.setEnabled(statusBool);
		upDataLabel.setEnabled(statusBool);
		upJamBtn.setEnabled(statusBool);
		upPicBtn.setEnabled(statusBool);
	}

	//***********************************************************************
	//  未open error
	//***********************************************************************
	private void upLoadNotOpen() {
		// Shown instead of the dialog when no data has been loaded.
		JOptionPane.showMessageDialog(null,"登録するﾃﾞｰﾀを読み込んでください。","ｱｯﾌﾟﾛｰﾄﾞﾃﾞｰﾀｴﾗｰ",JOptionPane.WARNING_MESSAGE);
	}

	//***********************************************************************
	//  file 選択　Error
	//***********************************************************************
	private void JalvamSelError() {
		// Shown when the chooser returns a file whose name differs from cm.JalvamFileName.
		JOptionPane.showMessageDialog(null,"Jalvam.jar ではありません。","ﾌｧｲﾙ選択ｴﾗｰ",JOptionPane.WARNING_MESSAGE);
	}

	//***********************************************************************
	//  終了時チェック error
	//***********************************************************************
	private void endError(String msgStr) {
		// Used by the OK-branch checks, one warning per missing value.
		JOptionPane.showMessageDialog(null,msgStr,"終了ﾁｪｯｸ",JOptionPane.WARNING_MESSAGE);
	}


	//**************************************************
	//　HTML保存ﾌｫﾙﾀﾞフィールド Droplistener
	//**************************************************
	class saveTextDropListener implements DropTargetListener {
		public saveTextDropListener() { }

		/**
		 * Rejects a drag only when it offers neither a file list nor a string, so string-only
		 * drags, such as URI lists from some desktops, can still reach drop.
		 */
		public void dragEnter(DropTargetDragEvent e) {
			if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
					&& !e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				dragCsr = DragSource.DefaultCopyNoDrop;
				e.rejectDrag();
			}
 		}

		/**
		 * Accepts a copy while a file list is offered; string-only drags are left unaccepted here
		 * and are handled in drop.
		 */
		public void dragOver(DropTargetDragEvent e) {
			if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				e.acceptDrag(DnDConstants.ACTION_COPY);
				dragCsr = DragSource.DefaultCopyDrop;
			} else {
				dragCsr = DragSource.DefaultCopyNoDrop;
 			}
		}

		public void dragExit(DropTargetEvent e) {
			dragCsr = DragSource.DefaultCopyNoDrop;
		}

		public void dropActionChanged(DropTargetDragEvent e) { }

		public void drop(DropTargetDropEvent e){
			try{
				// File-list flavor path: the drop is accepted as a copy, then exactly one
				// directory is required.
				if(e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					Transferable transfer = e.getTransferable();

					// acceptDrop comes before getTransferData, which the drag-and-drop protocol
					// requires before the data can be read.
					e.acceptDrop(DnDConstants.ACTION_COPY);

					List<File> files
					= (List<File>) transfer.getTransferData(DataFlavor.javaFileListFlavor);
					// Two or more items are refused with a message; an empty list makes get(0)
					// throw, which ends in the catch and reports a failed drop.
					if(files.size()>1) {
						e.dropComplete(false);
						errMsg("複数ﾌｧｲﾙは受け付けません。");
					}
					else {
						File workFile = (File) files.get(0);

						// isFile is false for directories and also for paths that do not exist, so
						// only an existing regular file is refused here.
						if(workFile.isFile()) {
							e.dropComplete(false);
							errMsg("ﾌｫﾙﾀﾞを選択してくだい。");
						} else {
							e.dropComplete(true) ;
							upSaveText.setText(workFile.getPath());
							upSaveFolder = workFile.getPath();
							// Calls the inner copy of upLoadStatus so the other controls become
							// enabled once a folder is dropped.
							upLoadStatus();
						}
					}
				} else if (e.isDataFlavorSupported(DataFlavor.stringFlavor) && !e.isLocalTransfer()) {

					StringBuffer buffer = new StringBuffer();
					e.acceptDrop(DnDConstants.ACTION_COPY);
					String pathName = null;
					String msgStr = null;
					Transferable transfer = e.getTransferable();

					Vector result = new Vector();
					int i=0;

					String data = (String)transfer.getTransferData(DataFlavor.stringFlavor);
					StringTokenizer tok = new StringTokenizer(data,"\n");
					while(tok.hasMoreTokens()) {
						String	elm = tok.nextToken();
						if(elm.startsWith("file:///")) result.addElement(new File(new URI(elm.trim())).getPath());
					}

					// More than one path is refused with a message; no usable line ends the drop
					// as failed without a message.
					if(result.size()>1)
					{
						e.dropComplete(false);
						errMsg("複数ﾌｧｲﾙは受け付けません。");
					}
					else if(result.size()==0){
						e.dropComplete(false);
					}
					else{
						File f = new File((String) result.elementAt(0));

						if(f.isFile()) {
							e.dropComplete(false);
							errMsg("ﾌｫﾙﾀﾞを選択してくだい。");
						} else {
							e.dropComplete(true);
							upSaveText.setText(f.getPath());
							upSaveFolder = f.getPath();
							upLoadStatus();
						}
					}
				}
			} catch (Exception eio) {
				// Any exception, such as a malformed URI, unavailable data or an empty file list,
				// ends the drop as failed and prints the stack trace.
				e.dropComplete(false);
				eio.printStackTrace();
			}
		}
		/**
		 * Same rule as the outer upLoadStatus: the save button stays enabled and the rest follow
		 * whether the save folder text is empty.
		 */
		private void upLoadStatus() {
			upSaveBtn.setEnabled(true);
			if(upSaveText.getText().equals(""))
				upLoadBtnStatus(false);
			else upLoadBtnStatus(true);
		}
		/**
		 * Warning dialog with no parent, shared by every refusal in this listener.
		 */
		private void errMsg(String msg){
				 JOptionPane.showMessageDialog(null,msg,"ﾌｧｲﾙ　ｴﾗｰ",JOptionPane.WARNING_MESSAGE);
		}
	}	//saveTextDropListener

	//**************************************************
	//　JamJarTextフィールド Droplistener
	//**************************************************
	class jamJarTextDropListener implements DropTargetListener {
		public jamJarTextDropListener() { }

		/**
		 * Same flavor test as the save-folder listener: only drags with neither a file list nor a
		 * string are rejected.
		 */
		public void dragEnter(DropTargetDragEvent e) {
			if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
					&& !e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				dragCsr = DragSource.DefaultCopyNoDrop;
				e.rejectDrag();
			}
 		}

		public void dragOver(DropTargetDragEvent e) {
			if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				e.acceptDrag(DnDConstants.ACTION_COPY);
				dragCsr = DragSource.DefaultCopyDrop;
			} else {
				dragCsr = DragSource.DefaultCopyNoDrop;
 			}
		}

		public void dragExit(DropTargetEvent e) {
			dragCsr = DragSource.DefaultCopyNoDrop;
		}

		public void dropActionChanged(DropTargetDragEvent e) { }

		public void drop(DropTargetDropEvent e){
			try{
				// Same single-item handling as the save-folder drop, but here the item must be an
				// existing file whose name equals cm.JalvamFileName.
				if(e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					Transferable transfer = e.getTransferable();

					e.acceptDrop(DnDConstants.ACTION_COPY);

					List<File> files
					= (List<File>) transfer.getTransferData(DataFlavor.javaFileListFlavor);
					if(files.size()>1) {
						e.dropComplete(false);
						errMsg("複数ﾌｧｲﾙは受け付けません。");
					}
					else {
						File workFile = (File) files.get(0);

						if(workFile.isFile()) {
							// A wrongly named file clears the text field, cm.upJamJar and
							// upJamJar, just as a wrong choice through the button does.
							if(!workFile.getName().equals(cm.JalvamFileName)) {
								e.dropComplete(false);
								errMsg(cm.JalvamFileName +" を選択してください。");
								upJamJarTx.setText("");
								cm.upJamJar = "";
								upJamJar = "";
							}
							else {
								e.dropComplete(true) ;
								upJamJarTx.setText(workFile.getPath());
								upJamJar = workFile.getPath();
							}
						}else
						{
							// A directory, or a path that is not an existing file, is refused
							// without clearing an earlier valid jar path.
							e.dropComplete(false);
							errMsg("ﾌｧｲﾙを選択してくだい。");
						}
					}
				} else if (e.isDataFlavorSupported(DataFlavor.stringFlavor) && !e.isLocalTransfer()) {

					StringBuffer buffer = new StringBuffer();
					e.acceptDrop(DnDConstants.ACTION_COPY);
					String pathName = null;
					String msgStr = null;
					Transferable transfer = e.getTransferable();

					Vector result = new Vector();

					String data = (String)transfer.getTransferData(DataFlavor.stringFlavor);
					StringTokenizer tok = new StringTokenizer(data,"\n");
					while(tok.hasMoreTokens()) {
						String	elm = tok.nextToken();
						if(elm.startsWith("file:///")) result.addElement(new File(new URI(elm.trim())).getPath());
					}

					if(result.size()>1)
					{
						e.dropComplete(false);
						errMsg("複数ﾌｧｲﾙは受け付けません。");
					}
					else if(result.size()==0) {
						e.dropComplete(false);
					}
					else{
						File f = new File((String) result.elementAt(0));

						if(f.isFile()) {
							if(!f.getName().equals(cm.JalvamFileName)) {
								e.dropComplete(false);
								errMsg(cm.JalvamFileName +" を選択してください。");
								upJamJarTx.setText("");
								cm.upJamJar = "";
								upJamJar = "";
							}
							else {
								e.dropComplete(true);
								upJamJarTx.setText(f.getPath());
								upJamJar = f.getPath();
							}
						} else {
							e.dropComplete(false);
							errMsg("ﾌｧｲﾙを選択してくだい。");
						}
					}
				}
			} catch (Exception eio) {
				e.dropComplete(false);
				eio.printStackTrace();
			}
		}
		/**
		 * Warning dialog with no parent, used for every refusal in this listener.
		 */
		private void errMsg(String msg){
				 JOptionPane.showMessageDialog(null,msg,"ﾌｧｲﾙ　ｴﾗｰ",JOptionPane.WARNING_MESSAGE);
		}
	}	//jamJarTextDropListener

	//**************************************************
	//　　ｱｯﾌﾟﾛｰﾄﾞﾃﾞｰﾀ保存ﾌｫﾙﾀﾞフィールド Droplistener
	//**************************************************
	class jamDataTextDropListener implements DropTargetListener {
		public jamDataTextDropListener() { }

		/**
		 * Rejects only drags offering neither a file list nor a string; unlike the other listeners
		 * it does not touch dragCsr here.
		 */
		public void dragEnter(DropTargetDragEvent e) {
			if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
					&& !e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				e.rejectDrag();
			}
		}

		public void dragOver(DropTargetDragEvent e) {
			if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				e.acceptDrag(DnDConstants.ACTION_COPY);
				dragCsr = DragSource.DefaultCopyDrop;
			} else {
				dragCsr = DragSource.DefaultCopyNoDrop;
 			}
		}

		public void dragExit(DropTargetEvent e) {
			dragCsr = DragSource.DefaultCopyNoDrop;
		}

		public void dropActionChanged(DropTargetDragEvent e) { }

		public void drop(DropTargetDropEvent e){
			try{
				// Requires exactly one directory, which becomes the data save folder in both
				// upJamTx and upJamData.
				if(e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					Transferable transfer = e.getTransferable();

					e.acceptDrop(DnDConstants.ACTION_COPY);

					List<File> files
					= (List<File>) transfer.getTransferData(DataFlavor.javaFileListFlavor);
					if(files.size()>1) {
						e.dropComplete(false);
						errMsg("複数ﾌｧｲﾙは受け付けません。");
					}
					else {
						File workFile = (File) files.get(0);

						if(workFile.isFile()) {
							e.dropComplete(false);
							errMsg("ﾌｫﾙﾀﾞを選択してくだい。");
						} else {
							e.dropComplete(true) ;
							upJamTx.setText(workFile.getPath());
							upJamData = workFile.getPath();
						}
					}
				} else if (e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
					if(!e.isLocalTransfer()) {
							StringBuffer buffer = new StringBuffer();
						e.acceptDrop(DnDConstants.ACTION_COPY);
						String pathName = null;
						String msgStr = null;
						Transferable transfer = e.getTransferable();

						Vector result = new Vector();

						String data = (String)transfer.getTransferData(DataFlavor.stringFlavor);
						StringTokenizer tok = new StringTokenizer(data,"\n");
						while(tok.hasMoreTokens()) {
							String	elm = tok.nextToken();
							if(elm.startsWith("file:///")) result.addElement(new File(new URI(elm.trim())).getPath());
						}
						// Several URIs bring a warning; none gives a failed drop without a
						// message.
						if(result.size()>1)
						{
							e.dropComplete(false);
							errMsg("複数ﾌｧｲﾙは受け付けません。");
						}
						else if(result.size()==0) {
							e.dropComplete(false);
						}
						else{
							File f = new File((String) result.elementAt(0));

							if(f.isFile()) {
								e.dropComplete(false);
								errMsg("ﾌｫﾙﾀﾞを選択してくだい。");
							} else {
								e.dropComplete(true);
								upJamTx.setText(f.getPath());
								upJamData = f.getPath();
							}
						}
					} else {
						e.dropComplete(false);
					}
				}
			} catch (Exception eio) {
				// Exceptions from data access or URI parsing end the drop as failed.
				e.dropComplete(false);
				eio.printStackTrace();
			}
		}
		private void errMsg(String msg){
				 JOptionPane.showMessageDialog(null,msg,"ﾌｧｲﾙ　ｴﾗｰ",JOptionPane.WARNING_MESSAGE);
		}
	}		// jamDataTextDropListener

	//**************************************************
	//　画像ﾌｫﾙﾀﾞフィールド Droplistener
	//**************************************************
	class picTextDropListener implements DropTargetListener {
		public picTextDropListener() { }

		/**
		 * Rejects only drags offering neither a file list nor a string.
		 */
		public void dragEnter(DropTargetDragEvent e) {
			if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
					&& !e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				dragCsr = DragSource.DefaultCopyNoDrop;
				e.rejectDrag();
			}
 		}

		public void dragOver(DropTargetDragEvent e) {
			if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				e.acceptDrag(DnDConstants.ACTION_COPY);
				dragCsr = DragSource.DefaultCopyDrop;
			} else {
				dragCsr = DragSource.DefaultCopyNoDrop;
 			}
		}

		public void dragExit(DropTargetEvent e) {
			dragCsr = DragSource.DefaultCopyNoDrop;
		}

		public void dropActionChanged(DropTargetDragEvent e) { }

		public void drop(DropTargetDropEvent e){
			try{
				// Same directory-only handling as the data-folder listener; in addition, a drop
				// offering neither flavor is explicitly reported as failed at the end.
				if(e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					Transferable transfer = e.getTransferable();

					e.acceptDrop(DnDConstants.ACTION_COPY);

					List<File> files
					= (List<File>) transfer.getTransferData(DataFlavor.javaFileListFlavor);
					if(files.size()>1) {
						e.dropComplete(false);
						errMsg("複数ﾌｧｲﾙは受け付けません。");
					}
					else {
						File workFile = (File) files.get(0);

						if(workFile.isFile()) {
							e.dropComplete(false);
							errMsg("ﾌｫﾙﾀﾞを選択してくだい。");
						} else {
							e.dropComplete(true) ;
							upPicTx.setText(workFile.getPath());
							upPicFolder = workFile.getPath();
						}
					}
				} else if (e.isDataFlavorSupported((DataFlavor.stringFlavor))) {

					if(!e.isLocalTransfer()) {
						StringBuffer buffer = new StringBuffer();
						e.acceptDrop(DnDConstants.ACTION_COPY);
						String pathName = null;
						String msgStr = null;
						Transferable transfer = e.getTransferable();

						Vector result = new Vector();

						String data = (String)transfer.getTransferData(DataFlavor.stringFlavor);
						StringTokenizer tok = new StringTokenizer(data,"\n");
						while(tok.hasMoreTokens()) {
							String	elm = tok.nextToken();
							if(elm.startsWith("file:///")) result.addElement(new File(new URI(elm.trim())).getPath());
						}
						// Exactly one URI is required; several bring a warning, none gives a
						// silent failed drop.
						if(result.size()>1)
						{
							e.dropComplete(false);
							errMsg("複数ﾌｧｲﾙは受け付けません。");
						}
						else if(result.size()==0) {
							e.dropComplete(false);
						}
						else{
							File f = new File((String) result.elementAt(0));

							if(f.isFile()) {
								e.dropComplete(false);
								errMsg("ﾌｫﾙﾀﾞを選択してくだい。");
							} else {
								e.dropComplete(true);
								upPicTx.setText(f.getPath());
								upPicFolder = f.getPath();
							}
						}
					} else {
						e.dropComplete(false);
					}
				} else e.dropComplete(false);
			} catch (Exception eio) {
				e.dropComplete(false);
				eio.printStackTrace();
			}
		}
		/**
		 * Warning dialog with no parent, shared by every refusal in this listener.
		 */
		private void errMsg(String msg){
				 JOptionPane.showMessageDialog(null,msg,"ﾌｧｲﾙ　ｴﾗｰ",JOptionPane.WARNING_MESSAGE);
		}

	}	//  picTextDropListener


}//class
