/*
 * Shows a modal dialog where the user picks a folder for a generated HTML page, names the page and
 * selects the Jalvam.jar library, then hands paths made relative to that folder to htmlFileWriter.
 * The whole flow runs inside the constructor: viewOpenSet builds the panel and wires the buttons,
 * drop targets and name auto-suffix, the fields are prefilled from cm, the dialog blocks until
 * closed, and an OK result is checked and turned into archive, code and document-base paths. The
 * folder text, jar text and the matching viewSaveFolder and viewJamJar fields are shared state
 * that the chooser buttons and both drop listeners change together and roll back whenever
 * canonical.folderCheck reports a bad combination. Callers read getCansel and getErrorFlag only
 * after construction returns.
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

class viewAppletMenu {

  stopCheck myCheck = new stopCheck(); //I/O不全チェック

  private JOptionPane viewPane; //OptionPane
  private JPanel viewPanel = new JPanel(); //ダイアログパネル

  JButton viewSaveBtn = new JButton("HTML保存ﾌｫﾙﾀﾞ"); //"HTMLファイルの保存先入力[ボタン]"
  JTextField viewSaveText = new JTextField(15);//"HTMLファイルの保存先フォルダ"

  JButton viewJamJarBtn = new JButton("Jalvam.jar選択");  //"アプレット用ライブラリ(Jalvam.jar)の設定[ボタン]"
  JTextField viewJamJarTx = new JTextField(15);            //"アプレット用ライブラリ(Jalvam.jar)"

  JLabel viewHtmlLabel = new JLabel("HTMLﾌｧｲﾙ名入力");                    //"html名"
  JTextField viewHtmlTx = new JTextField(15);   //"html名入力フィールド"

  final String viewSaveTip = "HTMLﾌｧｲﾙ保存ﾌｫﾙﾀﾞ 選択指定"; //"htmlの保存先フォルダの選択指定"
  final String viewJamJarMsg = "Jalvam.jar ﾌｧｲﾙ 選択指定"; //"アプレット用ライブラリJalvam.jar の選択"


  common cm; //共用パラメータ

  JFileChooser choice;
  myCanonicalPath canonical = new myCanonicalPath();
  private final Font menuFont = new Font("Dialog", Font.PLAIN, 12);

  /**
   * Kept in step with viewSaveText by every button and drop handler, and restored from a saved
   * copy when a folder check fails.
   */
  public String viewSaveFolder = ""; //htmlの保存フォルダ
  public String viewHtmlName = ""; //htmlの名前
  /**
   * Every change also goes to viewJamJarTx and cm.viewJamJar at once, so a picked jar stays in cm
   * even if the dialog is then cancelled.
   */
  public String viewJamJar = ""; //JalvamJarパス

  /**
   * Set by any failing OK check or by htmlFileWriter.getError; the cancel path never touches it,
   * so it stays false there.
   */
  public boolean errorFlag = false; //エラーフラグ
  String result = ""; //一時格納用

  String jamName = "";

  /**
   * Set on Cancel or a null dialog value; when cm.saveName is null neither flag is set, so
   * false/false covers both a written page and the warning-only path.
   */
  public boolean cansel = false; //中断フラグ

  /**
   * Scratch File, reused in the constructor to take the last name of a path.
   */
  File workFile;

  private final String batName = "viewApplet.bat"; //appletViewer 呼び出しbat

  Cursor dragCsr; //ドロップカーソル
  //コンストラクタ

  public viewAppletMenu(common cm, JFileChooser choice) {

    // The chooser is shared with the caller, so each button handler resets its selection mode and
    // approve text before showing it.
    this.cm = cm;
    this.choice = choice;

//■ダイアログの設定をする。
    viewOpenSet();

    // Without cm.saveName only a warning is shown; the panel is built but the dialog is never
    // displayed.
    if(this.cm.saveName != null) {

    // After a successful OK, cm.viewSaveFolder holds folder plus page name, so a non-empty value
    // gives both the folder and, through getName, the last page name.
    if (!this.cm.viewSaveFolder.equals("")){
      //htmlの格納フォルダがあればセットする
      workFile = new File(this.cm.viewSaveFolder);
      viewSaveFolder = canonical.getRealFolder(this.cm.viewSaveFolder);  //html保存フォルダ
      viewSaveText.setText(viewSaveFolder);
      viewHtmlName = workFile.getName();
      this.cm.viewHtmlName = workFile.getName();
      viewHtmlTx.setText(viewHtmlName);
    } else {
      //前回の格納フォルダがなければsaveNameのホルダを代入する
      viewSaveFolder = canonical.getRealFolder(this.cm.saveName);  //html保存フォルダ
      viewSaveText.setText(viewSaveFolder);
      // Default page name when no earlier page folder is recorded.
      viewHtmlName = "viewObronor.html";
      viewHtmlTx.setText("viewObronor.html");
    }

    viewJamJarTx.setText(this.cm.viewJamJar); //以前使ったJalvam.jarフォルダを代入
    viewJamJar = this.cm.viewJamJar;

    // createDialog returns a modal dialog, so setVisible blocks here until a button or the window
    // close ends it, and only then is the value read.
    JDialog dialog = viewPane.createDialog(null, "閲覧HTML設定"); //ダイアログをつくる
    dialog.setVisible(true);

///////////////////////////////////////////ダイアログの結果によってファイルを作成

    Integer value = (Integer) viewPane.getValue();
    // A null value counts as cancel, the same as the final else for Cancel.
    if (value == null) {
      cansel = true;
    }
    else if (value.intValue() == JOptionPane.OK_OPTION) {
      // The checks do not stop at the first failure: each failing one shows its own warning, and
      // errorFlag then blocks writing.
      if (viewSaveText.getText().equals("")){
        errorFlag = true;
        endError(" HTMLﾌｧｲﾙの保存ﾌｫﾙﾀﾞが指定されていません。");
      }
      if (viewHtmlTx.getText().equals("")){
        errorFlag = true;
        endError("HTMLﾌｧｲﾙ名が設定されていません。");
      }
      if (viewJamJarTx.getText().equals("")) {
        errorFlag = true;
        endError(" Jalvam.jar が指定されていません。");
      }
      if (viewHtmlTx.equals("")) {
        errorFlag = true;
        endError(" HTMLﾌｧｲﾙ名が設定されていません。");
      }
      //フォルダcheck
      if (folderCheck()) errorFlag = true;


///////////////////////////////////////////////////////////////////////////////////////

      if (!errorFlag) {

        // Stored as folder plus page name, joined by addSeparator, so the next dialog can split it
        // back into folder and name.
        cm.viewSaveFolder = canonical.addSeparator(viewSaveFolder) + viewHtmlTx.getText();

        //htmlの作成
        //jarのパス(相対パス)
        result = canonical.getPath(viewSaveText.getText(),canonical.getRealFolder(viewJamJar)); //Jarファイル保存フォルダ指定
        // archive is the jar's folder relative to the page folder, then the file name from
        // cm.JalvamFileName rather than the chosen file's own name.
        result = canonical.addSeparator(result) + cm.JalvamFileName;  //Jalvam.jar のpath
        String archive = canonical.changeSeparator(result);
        workFile = new File(cm.saveName);

        //保存ファイルの相対指定
        result = canonical.getRealFolder(cm.saveName);
        // code is the save file's folder made relative to the page folder, plus the save file's
        // own name.
        result = canonical.getPath(viewSaveText.getText(),result);
        result = canonical.addSeparator(result) + workFile.getName();
        String code = canonical.changeSeparator(result);

        //ドキュメントベースの指定
        result = canonical.getPath(viewSaveText.getText(),cm.folder);
        // docBase is cm.folder made relative to the page folder; all three relatives start from
        // viewSaveText, which the handlers keep equal to viewSaveFolder.
        result = canonical.cutSeparator(result);
        String docBase = canonical.changeSeparator(result);

        viewHtmlName = viewHtmlTx.getText();
        // All gathered paths plus cm.gsx and cm.gsy go to htmlFileWriter, and its getError result
        // becomes errorFlag.
        htmlFileWriter htmlFile = new htmlFileWriter(viewSaveFolder,viewHtmlName,archive,code,docBase,cm.gsx,cm.gsy);
        errorFlag = htmlFile.getError();
      }
    }
    else {
      cansel = true;
    }

    // Disposed only after getValue has been read.
    dialog.dispose();
  } else { //saveNameが設定されてない時 htmlが作られてない
      // Both flags stay false on this path.
      viewNotOpen();
      return;
    }
  }

  //--------------------------------------------ドロップリスナー

  class viewSaveDropListener implements DropTargetListener{

     public viewSaveDropListener() {}

      /**
       * Drags offering neither a file list nor text are rejected here; the others go on to
       * dragOver and drop.
       */
      public void dragEnter(DropTargetDragEvent e) {
        if(e.isDataFlavorSupported(
             DataFlavor.javaFileListFlavor)||
        e.isDataFlavorSupported(DataFlavor.stringFlavor)){
        } else{
             dragCsr = DragSource.DefaultCopyNoDrop; //禁止カーソル
            e.rejectDrag();
       }
      }

      /**
       * Takes one dropped folder from a file list or from a text list of file URIs, puts it into
       * viewSaveText and viewSaveFolder, and restores the old value if the folder check fails.
       */
      public void drop(DropTargetDropEvent e) {
         String fileTx = "";
          try {
            if(e.isDataFlavorSupported(
                  DataFlavor.javaFileListFlavor)){ //エクスプローラからのドロップ
                Transferable tr = e.getTransferable();
                // acceptDrop must come before getTransferData; every branch after it, including
                // the catch, ends in dropComplete so the drag source learns the outcome.
                e.acceptDrop(DnDConstants.ACTION_COPY);
                List fileList = (List) tr.getTransferData
                         (DataFlavor.javaFileListFlavor);
                if (fileList.size() > 1) {
                  e.dropComplete(false);
                  errMsg("複数ﾌｧｲﾙは受け付けません。");
                } else {
                  File file = (File)fileList.get(0);
                  // A plain file is refused with a warning; anything else is taken as the folder.
                  if (file.isFile()) {
                    e.dropComplete(false);
                    errMsg("ﾌｫﾙﾀﾞを選択してくだい。");
                  } else {
                    e.dropComplete(true);
                    // The old folder is kept so text and field can both be put back together.
                    String beforeCk = viewSaveFolder;
                    viewSaveText.setText(file.getPath()); //絶対パスをセット
                    viewSaveFolder = file.getPath();
                    if (canonical.folderCheck(viewSaveFolder,cm.saveName,viewJamJar)){
                      viewSaveText.setText(beforeCk); //元に戻す
                      viewSaveFolder = beforeCk;
                    }
                  }
                }
            } else if (e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                // Text drops are handled only when they come from another application; a local
                // text drop is neither accepted nor completed here.
                if (!(e.isLocalTransfer())) { //ローカルドロップ以外
                  StringBuffer sb = new StringBuffer();
                  e.acceptDrop(DnDConstants.ACTION_COPY);
                  Object tr = null;
                  Object o = null;
                  tr = e.getTransferable();
                  Vector list = new Vector();
                  String buff = (String) (((Transferable) tr).getTransferData(DataFlavor.stringFlavor)); //file:/// 形式のURIリスト
                  StringTokenizer t = new StringTokenizer(buff, "\n");
                  while (t.hasMoreTokens()) {
                    String fname = t.nextToken();
                    if (fname.startsWith("file:///")) {
                        list.addElement(uriToPath(fname.trim()));
                    }
                  }
                  if (list.size() > 1) {
                    e.dropComplete(false);
                    errMsg("複数ﾌｧｲﾙは受け付けません。");
                  } else if (list.size() == 0) {
                    e.dropComplete(false);
                    return;
                  } else {
                    File file = new File((String)list.elementAt(0));
                    if (file.isFile()) {
                      e.dropComplete(false);
                      errMsg("ﾌｫﾙﾀﾞを選択してくだい。");
                    } else {
                      e.dropComplete(true);
                      String beforeCk = viewSaveFolder;
                      viewSaveText.setText(file.getPath());
                      viewSaveFolder = file.getPath();
                      if (canonical.folderCheck(viewSaveFolder,cm.saveName,viewJamJar)){
                        viewSaveText.setText(beforeCk); //元に戻す
                        viewSaveFolder = beforeCk;
                      }
                    }
                  }
                }
           }
      } catch (Exception ex) {
                  e.dropComplete(false);
                  ex.printStackTrace();
      }
    }
      public void dragExit(DropTargetEvent e) {
        dragCsr = DragSource.DefaultCopyNoDrop; //禁止カーソル
      }

      /**
       * acceptDrag is called only for file lists; for text only the cursor field changes.
       */
      public void dragOver(DropTargetDragEvent e) {
        if(e.isDataFlavorSupported(
             DataFlavor.javaFileListFlavor)) {

          e.acceptDrag(DnDConstants.ACTION_COPY); //許可カーソル
          dragCsr = DragSource.DefaultCopyDrop; //許可カーソル
        } else {
             dragCsr = DragSource.DefaultCopyNoDrop; //禁止カーソル
       }
      }

      public void dropActionChanged(DropTargetDragEvent e) {}

      private void errMsg(String str)
      {
        JOptionPane.showMessageDialog(null,str,"ﾌｧｲﾙ　ｴﾗｰ",JOptionPane.WARNING_MESSAGE);
      }
  }

  /**
   * Same drop handling as the folder listener, but for one file whose name must equal
   * cm.JalvamFileName; the path goes to viewJamJarTx, viewJamJar and cm.viewJamJar, and all three
   * roll back on a wrong name or failed check.
   */
  class viewJamJarDropListener implements DropTargetListener{

     public viewJamJarDropListener() {}
      public void dragEnter(DropTargetDragEvent e) {
        if(e.isDataFlavorSupported(
             DataFlavor.javaFileListFlavor)||
        e.isDataFlavorSupported(DataFlavor.stringFlavor)){
        } else {
             dragCsr = DragSource.DefaultCopyNoDrop; //禁止カーソル
            e.rejectDrag();
       }
      }
      public void drop(DropTargetDropEvent e) {
        // Saved before any change so both the wrong-name and failed-check paths can restore all
        // three copies.
        String beforeCk = viewJamJar;
        try {
          if(e.isDataFlavorSupported(
              DataFlavor.javaFileListFlavor)){ //エクスプローラからのドロップ
              Transferable tr = e.getTransferable();
              e.acceptDrop(DnDConstants.ACTION_COPY);
              List fileList = (List) tr.getTransferData
                      (DataFlavor.javaFileListFlavor);
              if (fileList.size() > 1) {
                e.dropComplete(false);
                errMsg("複数ﾌｧｲﾙは受け付けません。");
              } else {
                  File file = (File)fileList.get(0);
                  if (!(file.isFile())) {
                    e.dropComplete(false);
                    errMsg("ﾌｧｲﾙを選択してくだい。");
                  } else{
                    // equals compares only the name and is case-sensitive, so a differently cased
                    // name is refused.
                    if ((file.getName()).equals(cm.JalvamFileName)) {
                      e.dropComplete(true);
                      viewJamJarTx.setText(file.getPath()); //セットする
                      viewJamJar = file.getPath(); //格納
                      cm.viewJamJar = file.getPath(); //格納
                      // Same arguments as the outer folderCheck, with the new path already in
                      // viewJamJar so it is part of the check.
                      if (canonical.folderCheck(viewSaveFolder,cm.saveName,viewJamJar)){
                        viewJamJarTx.setText(beforeCk); //元に戻す
                        viewJamJar = beforeCk;
                        cm.viewJamJar = beforeCk;
                      }
                    } else { //jalvam.jar以外
                      e.dropComplete(false);
                      errMsg(cm.JalvamFileName + " ではありません。");
                      viewJamJarTx.setText(beforeCk); //元に戻す
                      cm.viewJamJar = beforeCk;
                      viewJamJar = beforeCk;
                    }
                  }
              }
          } else if(e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            if (!(e.isLocalTransfer())) { //ローカルドロップ以外
              StringBuffer sb = new StringBuffer();
              e.acceptDrop(DnDConstants.ACTION_COPY);
              Object tr = null;
              Object o = null;
              tr = e.getTransferable();
              Vector list = new Vector();
              String buff = (String) (((Transferable) tr).getTransferData(DataFlavor.stringFlavor)); //file:/// 形式のURIリスト
              StringTokenizer t = new StringTokenizer(buff, "\n");
              while (t.hasMoreTokens()) {
                String fname = t.nextToken();
                if (fname.startsWith("file:///")) {
                  list.addElement(uriToPath(fname.trim()));
                  }
              }
              if (list.size() > 1) {
                e.dropComplete(false);
                errMsg("複数ﾌｧｲﾙは受け付けません。");
              } else if (list.size() == 0) {
                e.dropComplete(false);
                return;
              } else {
                  File file = new File((String)list.elementAt(0));
                  if (!(file.isFile())) {
                    e.dropComplete(false);
                    errMsg("ﾌｧｲﾙを選択してくだい。");
                  } else{
                    if ((file.getName()).equals(cm.JalvamFileName)) {
                      e.dropComplete(true);
                      viewJamJarTx.setText(file.getPath()); //セットする
                      viewJamJar = file.getPath(); //格納
                      cm.viewJamJar = file.getPath(); //格納
                      if (canonical.folderCheck(viewSaveFolder,cm.saveName,viewJamJar)){
                        viewJamJarTx.setText(beforeCk); //元に戻す
                        viewJamJar = beforeCk;
                        cm.viewJamJar = beforeCk;
                      }
                     } else { //jalvam.jar以外
                      e.dropComplete(false);
                      errMsg(cm.JalvamFileName + " ではありません。");
                      viewJamJarTx.setText(beforeCk); //元に戻す
                      cm.viewJamJar = beforeCk;
                      viewJamJar = beforeCk;
                    }
                  }
				}
			}
		}
      } catch (Exception ex) {
        e.dropComplete(false);
        ex.printStackTrace();
      }
    }

      public void dragExit(DropTargetEvent e) {
        dragCsr = DragSource.DefaultCopyNoDrop; //禁止カーソル
      }

      public void dragOver(DropTargetDragEvent e) {
        if(e.isDataFlavorSupported(
             DataFlavor.javaFileListFlavor)) {

          e.acceptDrag(DnDConstants.ACTION_COPY); //許可カーソル
          dragCsr = DragSource.DefaultCopyDrop; //許可カーソル
        } else {
             dragCsr = DragSource.DefaultCopyNoDrop; //禁止カーソル
       }
      }

      public void dropActionChanged(DropTargetDragEvent e) {}

      private void errMsg(String str)
      {
        JOptionPane.showMessageDialog(null,str,"ﾌｧｲﾙ　ｴﾗｰ",JOptionPane.WARNING_MESSAGE);
      }
  }


//--------------------------------------------------オートサフィックス

  private void addTextListener(JTextField textVal){

    // The suffix rule works on a lowercased copy, so the user's case is kept: "index" becomes
    // "index.html", "index." gets "html", "index.htm" gets "l", "Page.HTM" becomes "Page.HTMl";
    // empty text and names ending in .html in any case are left alone.
    textVal.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        JTextField tx = (JTextField) e.getSource();
        String addStr = "";
        String htmlText = tx.getText().toLowerCase();
        if (!htmlText.equals("") && !(htmlText.endsWith(".html")) ){
          if (htmlText.endsWith(".")) {
            addStr = "html";
          } else if (htmlText.endsWith(".htm")){
            addStr = "l";
          } else {
            addStr = ".html";
          }
          tx.setText(tx.getText() + addStr);
        }
      }
     }
    );
    // Repeats the Enter rule so a name typed without pressing Enter is completed when focus leaves
    // the field.
    textVal.addFocusListener(new FocusListener(){
        public void focusGained(FocusEvent e) {}
        public void focusLost(FocusEvent e) {
          JTextField tx = (JTextField) e.getSource();
          String addStr = "";
          String htmlText = tx.getText().toLowerCase();
          if (!htmlText.equals("") && !(htmlText.endsWith(".html")) ){
            if (htmlText.endsWith(".")) {
              addStr = "html";
            } else if (htmlText.endsWith(".htm")){
              addStr = "l";
            } else {
              addStr = ".html";
            }
            tx.setText(tx.getText() + addStr);
          }
        }
    });
  }


  /**
   * Meaningful only after the constructor returns, since the constructor runs the whole dialog.
   */
  public boolean getErrorFlag() {
    return errorFlag;
  }

  /**
   * Read with getErrorFlag: true here means the dialog closed without OK, and no page was written.
   */
  public boolean getCansel() {
    return cansel;
  }

//■ダイアログの設定をする。
  private void viewOpenSet() {

    //ダイアログのコンポーネントを設定
    viewSaveBtn.setFont(menuFont);
    viewSaveBtn.setToolTipText(viewSaveTip);
    viewHtmlLabel.setFont(menuFont);

    viewJamJarBtn.setFont(menuFont);
    viewJamJarBtn.setToolTipText(viewJamJarMsg);

    // The folder and jar fields are display only; their values change only through the buttons and
    // drops, which update the matching String fields too.
    viewSaveText.setEnabled(false);
    viewJamJarTx.setEnabled(false);

    viewSaveBtn.setEnabled(true);
    viewHtmlLabel.setEnabled(true);
    viewHtmlTx.setEnabled(true);
    viewJamJarBtn.setEnabled(true);

    makeGrid grid = new makeGrid();
    GridBagLayout gridLay = new GridBagLayout();
    viewPanel.setLayout(gridLay);
    GridBagConstraints gridCstr = new GridBagConstraints();

    // One constraint object serves all six adds; GridBagLayout copies constraints on each add, so
    // the fill, anchor, weights and insets set here carry over while gridWest updates it per
    // component.
    gridCstr.fill = GridBagConstraints.NONE;
    gridCstr.anchor = GridBagConstraints.NORTHWEST;
    gridCstr.weightx = 0.0;
    gridCstr.weighty = 0.0;
    gridCstr.insets = new Insets(2,5,2,5);

    grid.gridWest(gridCstr,0,0,1,1);
    viewPanel.add(viewSaveBtn,gridCstr);

    grid.gridWest(gridCstr,1,0,1,1);
    viewPanel.add(viewSaveText,gridCstr);

    grid.gridWest(gridCstr,0,1,1,1);
    viewPanel.add(viewHtmlLabel,gridCstr);

    grid.gridWest(gridCstr,1,1,1,1);
    viewPanel.add(viewHtmlTx,gridCstr);

    grid.gridWest(gridCstr,0,2,1,1);
    viewPanel.add(viewJamJarBtn,gridCstr);

    grid.gridWest(gridCstr,1,2,1,1);
    viewPanel.add(viewJamJarTx,gridCstr);



    // OK_CANCEL_OPTION supplies the buttons whose value the constructor reads back as OK_OPTION,
    // another value, or null.
    viewPane = new JOptionPane(viewPanel,
                           JOptionPane.QUESTION_MESSAGE,
                           JOptionPane.OK_CANCEL_OPTION);
//--------------htmlの保存　位置を設定するボタンの処理設定
    viewSaveBtn.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent e) {
       // The old folder is saved so a pick that fails folderCheck is undone in both text and
       // field; a cancelled chooser changes nothing.
       String beforeCk = viewSaveFolder; //変更前の値

  /////////////////////////////////////////////htmlファイルの格納フォルダを選択する
         choice.setCurrentDirectory(cm.getViewSaveFolder()); //選択ディレクトリの指定
         choice.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
         choice.setApproveButtonText("ﾌｫﾙﾀﾞ選択");
         int returnVal = choice.showOpenDialog(null);
         File file = choice.getSelectedFile();
         if (file != null && (returnVal == JFileChooser.APPROVE_OPTION)){
           viewSaveText.setText(file.getPath());
           viewSaveFolder = file.getPath();
           if (folderCheck()){
             viewSaveText.setText(beforeCk);
             viewSaveFolder = beforeCk;
           }
         }
     }
    });

    // Drops on the folder text go through viewSaveDropListener, which runs the same folder check
    // as this button.
    new DropTarget(viewSaveText,
         DnDConstants.ACTION_COPY,
         new viewSaveDropListener());

//--------------jalvam.jarの位置を設定するボタンから処理設定

  viewJamJarBtn.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {

      int returnVal;
      String beforeCk = ""; //変更前の値

  ///////////////////////////////////////////////////////JalvamJarの選択

     choice.setCurrentDirectory(cm.getViewSaveFolder()); //選択ディレクトリの指定
     choice.setFileSelectionMode(JFileChooser.FILES_ONLY);
     choice.setApproveButtonText("Jalvam.jar選択");
     returnVal = choice.showOpenDialog(null);
     File file = choice.getSelectedFile();
     if (file != null && (returnVal == JFileChooser.APPROVE_OPTION)) {
       // beforeCk is taken only after an approved pick, so a cancelled chooser leaves all three
       // jar copies untouched.
       beforeCk = viewJamJar;
       // A file not named exactly cm.JalvamFileName gets a warning and the previous path is put
       // back.
       if ((file.getName()).equals(cm.JalvamFileName)){
        viewJamJarTx.setText(file.getPath());
        viewJamJar = file.getPath();
        cm.viewJamJar = file.getPath();
        if (folderCheck()) {
          viewJamJarTx.setText(beforeCk);
          cm.viewJamJar = beforeCk;
          viewJamJar = beforeCk;
        }
      }else{
        JalvamSelError();
        viewJamJarTx.setText(beforeCk);
        cm.viewJamJar = beforeCk;
        viewJamJar = beforeCk;
    }
   }
  }
 });
 // Jar drops go through viewJamJarDropListener, which applies the same name and folder checks as
 // this button.
 new DropTarget(viewJamJarTx,
      DnDConstants.ACTION_COPY,
      new viewJamJarDropListener());


//=================auto suffix

  addTextListener(viewHtmlTx);

  }

  /**
   * Switches the name label, name field and jar button together; the folder button is left as it
   * is.
   */
  private void viewBtnStatus(boolean b) { //ボタンの有効、無効指定
    viewHtmlLabel.setEnabled(b);
    viewHtmlTx.setEnabled(b);

    viewJamJarBtn.setEnabled(b);
  }


////////////////////////////////フォルダ名check
//html保存フォルダ、保存ファイルのフォルダ、Jalvam.jarのフォルダの組み合わせを確認する（問題があればtrue）
  private boolean folderCheck() {
    // Arguments are read at call time, so callers first store the new value in viewSaveFolder or
    // viewJamJar and restore it if this returns true.
    return canonical.folderCheck(viewSaveFolder,cm.saveName,viewJamJar);
  }

  private String uriToPath(String uri) {
    try {
      return new File(new URI(uri)).getPath();
    } catch (Exception ex) {
      return uri.substring(7);
    }
  }

  /**
   * Shown instead of the dialog when cm.saveName is null.
   */
  private void viewNotOpen() {
    JOptionPane.showMessageDialog(null,
                                  "登録するﾃﾞｰﾀを読み込んでください。",
                                  "ｱｯﾌﾟﾛｰﾄﾞﾃﾞｰﾀｴﾗｰ",
                                  JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Used by the jar button when the picked file has the wrong name.
   */
  private void JalvamSelError() {
    JOptionPane.showMessageDialog(null,
                                  "Jalvam.jar ではありません。",
                                  "ﾌｧｲﾙ選択ｴﾗｰ",
                                 JOptionPane.WARNING_MESSAGE);
   }

  /**
   * Only warns; callers set errorFlag themselves, so one message never stops the remaining checks.
   */
  private void endError(String m) {
    JOptionPane.showMessageDialog(null,
                                  m,
                                  "終了ﾁｪｯｸ",
                                  JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Returns JOptionPane.YES_OPTION or NO_OPTION, or CLOSED_OPTION if the box is closed without an
   * answer.
   */
  private int needsApplet() {

    int result =  JOptionPane.showConfirmDialog(null,
                              "appletviewer を使いますか？",
                              "appletViewer 確認",
                              JOptionPane.YES_NO_OPTION,
                              JOptionPane.QUESTION_MESSAGE);

    return result;
  }

}
