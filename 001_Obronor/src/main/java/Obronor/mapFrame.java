/*
 * Builds and runs a settings window for an optional index image that is drawn over the graphic
 * area: the user can switch it on or off, pick an image file from the configured folder, position
 * it, and mark a spot on the image for each entry of mpCom.mapList. mapInit must run first,
 * because it creates the mpDat and mapSpot arrays, the image rectangle, the controls and every
 * listener. The listeners write straight into the shared mpCom and mapData objects and then
 * repaint mapPane. The public methods serve as hooks: mapRectDisp and mapPointDisp draw from that
 * shared state, while mapCsrCheck, mapSpotCheck, setIndex, imgDrag and spotDrag take cursor
 * positions or drag deltas and move or select things. dataCheck validates the settings, showing a
 * warning dialog and returning false when they are incomplete.
 */
package Obronor;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class mapFrame extends JFrame {
  final int VT = 3;
  common cm;
  mapCom mpCom;

  Toolkit kit = Toolkit.getDefaultToolkit();          // ツールキット(お決まり)

  MyChooser chooser;                        // ファイル選択クラス（組込み）

  /**
   * Number of entries copied from mpCom.mapList in mapInit; the drawing and hit-test loops are
   * bounded by it.
   */
  int count = 0;

  /**
   * Holds the same objects as mpCom.mapList, cast to mapData, so any edit made here also changes
   * the shared list entries; mapSpot is a parallel array indexed the same way.
   */
  mapData[] mpDat;
  spotBoxShowBase[] mapSpot;

  JPanel mpPane;
  
  JLabel sgnLb = new JLabel("目次表示 :  ");
  JRadioButton sgnOn = new JRadioButton("あり");
  JRadioButton sgnOff = new JRadioButton("なし");
  
  JButton nameBtn = new JButton("目次ﾌｧｲﾙ");
  JTextField nameTx = new JTextField(15);
  
  JList nameList = new JList();
  
  JLabel mapPtLb = new JLabel("目次位置");
  JLabel ptXLb = new JLabel(" pX : ");
  JLabel ptYLb = new JLabel(" pY : ");

  JTextField ptXTx = new JTextField(3);
  JTextField ptYTx = new JTextField(3);

  JLabel mapTitleLb = new JLabel("目次設定");
  JRadioButton mapCheckOn = new JRadioButton("あり");
  JRadioButton mapCheckOff = new JRadioButton("なし");
  
  mapGrFrame mpGrFrame;
  
  MediaTracker MediaMap;

  /**
   * Every listener repaints this panel after it changes mpCom or mpDat, so the overlay shows the
   * new state.
   */
  public JPanel mapPane;            //  描画パネル(mpGrFrameのmapPane)
  private rectBoxShow mapImgRect;

  String msg0 = "入力数値が不適当です !!";
  String msg1 = "目次ﾌｧｲﾙ名を指定してください。";
  String[] msg2 = {"設定されているﾀｲﾄﾙがありません。",
                   "目次を必要としない場合は目次表示",
                   "の設定を「なし」にしてください。"};

  Color Brown = new Color(255, 127, 80);
  Color choco = new Color(233, 150, 122);

  int work = 0;
  int workPx = 0;
  int workPy = 0;

  public int testFlag = 0;
  public int testFlag1 = 100;
  public int testFlag2 = -1;

  /**
   * Number of rows the name list shows before it scrolls.
   */
  private final int LISTLEN = 8;

  stopCheck myCheck = new stopCheck();
  /**
   * Eight blank placeholder rows; mapInit replaces them with the entry names.
   */
  Object[] listStr = { "     ","     ","     ","     ","     ",
                       "     ","     ","     " };
  Border dataBorder;
  JPanel dtPane;

  private Font menuFont = new Font("Dialog", Font.PLAIN, 12);

  public mapFrame() {}

  public mapFrame(common cm, mapCom mpCom, MyChooser chooser) {
    this.cm = cm;
    this.mpCom = mpCom;
    this.chooser = chooser;
  }
  
  public void mapInit(mapGrFrame mpGrFrame) {

    // Must be read before the arrays below are sized.
    count = mpCom.mapList.size();
    
    this.mpGrFrame = mpGrFrame;

    // Places the window 10 pixels to the right of the area that starts at cm.gpx and is cm.gsx
    // wide, level with cm.gpy.
    setBounds(cm.gpx + cm.gsx + 10, cm.gpy, 350, 400);  //  ウインドの初期位置

    mapPane = this.mpGrFrame.mapPane;
    
    JPanel mapPanel = new JPanel();
        
    // Seeded with the current position and size, and reset with setBoxRect once the image size is
    // known.
    mapImgRect = 
           new rectBoxShow(mpCom.px, mpCom.py, mpCom.sx, mpCom.sy);

    makeGrid grid = new makeGrid();	// グリッド作成処理クラス
    
    mpDat = new mapData[count];
    mapSpot = new spotBoxShowBase[count];
    
    for(int i = 0; i < count; i++){
      mpDat[i] = (mapData)mpCom.mapList.get(i);
      mapSpot[i] = new spotBoxShowBase(mpDat[i].px, mpDat[i].py);
    }             // インスタンスの生成
    
    DefaultListModel listData = new DefaultListModel();
    
    // A list size is never negative, so the placeholder rows are always replaced; with zero
    // entries the list stays empty.
    if(count >= 0){
      listStr = new String[count];
      for(int i = 0; i < count; i++){
      	listStr[i] = mpDat[i].stageName;
      }
    }

    for (int i = 0; i < listStr.length; i++) {
      listData.addElement(listStr[i]);
    }
  
    // The file name is for display only; it can change only through the file button, and setStart
    // keeps it disabled.
    nameTx.setEnabled(false);             // 非導通状態にセット
    nameList.setModel(listData);
    
    nameList.setFont(menuFont);

    nameList.setVisibleRowCount(LISTLEN);  // リスト表示数の設定
    JScrollPane scrPn = new JScrollPane(nameList,
                                      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    scrPn.setPreferredSize(new Dimension(200, 200));
    
    nameBtn.setFont(menuFont);
    sgnOn.setFont(menuFont);
    sgnOff.setFont(menuFont);
    sgnLb.setFont(menuFont);
    nameTx.setFont(menuFont);

    mapPtLb.setFont(menuFont);
    ptXLb.setFont(menuFont);
    ptXTx.setFont(menuFont);
    ptYLb.setFont(menuFont);
    ptYTx.setFont(menuFont);
    
    mapTitleLb.setFont(menuFont);
    mapCheckOn.setFont(menuFont);
    mapCheckOff.setFont(menuFont);

    mapPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    mapPanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.NONE;  // コンポーネントの大きさを初期化
    gbc.anchor = GridBagConstraints.NORTHWEST;  // 基準位置の初期化
    gbc.weightx = 0.0;  // 重み係数Ｘの初期化
    gbc.weighty = 0.0;  // 重み係数Ｙの初期化

    ButtonGroup sgnGroup = new ButtonGroup();	//  ボタングループ設定 
    sgnGroup.add(sgnOn);
    sgnGroup.add(sgnOff);
    
    ButtonGroup mapGroup = new ButtonGroup();	//  ボタングループ設定 
    mapGroup.add(mapCheckOn);
    mapGroup.add(mapCheckOff);

    dataBorder = BorderFactory.createLineBorder(Color.gray , 1); //枠線の設定
    dtPane = new JPanel();              //  表示枠用パネル
    dtPane.setBorder(dataBorder);             //  表示枠の生成

    // フィールドデフォルト値の設定
    if(mpCom.mapName != null){
      // The literal text "null" is treated as no image and turned into a real null, so the later
      // mapName != null checks stay correct.
      if(mpCom.mapName.equals("null")){
        nameTx.setText(null);
        mpCom.mapName = null;
      }else{
        nameTx.setText(mpCom.mapName);
      }
      ptXTx.setText(Integer.toString(mpCom.px));
      ptYTx.setText(Integer.toString(mpCom.py));
    }else if(mpCom.mapName == null){
        nameTx.setText(null);
      ptXTx.setText(Integer.toString(mpCom.px));
      ptYTx.setText(Integer.toString(mpCom.py));
    }

    Box signsBox = Box.createHorizontalBox();
    Box mapBox = Box.createHorizontalBox();
    Box pntBox = Box.createHorizontalBox();
    signsBox.add(sgnOn);
    signsBox.add(sgnOff);
    
    pntBox.add(Box.createHorizontalStrut(5));
    pntBox.add(ptXLb);
    pntBox.add(ptXTx);
    pntBox.add(ptYLb);
    pntBox.add(ptYTx);
    
    Box mapDtBox = Box.createVerticalBox();
    mapDtBox.add(mapTitleLb);
    mapDtBox.add(mapCheckOn);
    mapDtBox.add(mapCheckOff);
    
    dtPane.add(mapDtBox);
    
    grid.gridWest(gbc, 0, 0, 1, 1);
    mapPanel.add(sgnLb, gbc);
    grid.gridWest(gbc, 1, 0, 1, 1);
    mapPanel.add(signsBox, gbc);
    grid.gridWest(gbc, 0, 1, 2, 1);
    mapPanel.add(Box.createVerticalStrut(10), gbc);

    grid.gridWest(gbc, 0, 2, 1, 1);
    mapPanel.add(nameBtn, gbc);
    grid.gridWest(gbc, 1, 2, 1, 1);
    mapPanel.add(nameTx, gbc);

    grid.gridWest(gbc, 0, 3, 2, 1);
    mapPanel.add(Box.createVerticalStrut(10), gbc);
    
    grid.gridWest(gbc, 0, 4, 1, 1);
    mapPanel.add(mapPtLb, gbc);
    grid.gridWest(gbc, 1, 4, 1, 1);
    mapPanel.add(pntBox, gbc);

    grid.gridWest(gbc, 0, 5, 2, 1);
    mapPanel.add(Box.createVerticalStrut(10), gbc);

    grid.gridWest(gbc, 0, 6, 1, 1);
    mapPanel.add(dtPane, gbc);
    grid.gridWest(gbc, 1, 6, 2, 1);    
    mapPanel.add(scrPn, gbc);

    Container contentPane = getContentPane();

    this.setTitle("Map Data");
    contentPane.add(new JScrollPane(mapPanel));
    
    sgnLb.setEnabled(true);
    sgnOn.setEnabled(true);
    sgnOff.setEnabled(true);
    
    // The image has to load before the rectangle is set, because mapImageGet overwrites mpCom.sx
    // and mpCom.sy with the real image size.
    if(mpCom.mapName != null){
      // マップ画像の読込（同期を取り、サイズを取得する）
      mapImageGet();
      mapImgRect.setBoxRect(mpCom.px, mpCom.py, mpCom.sx, mpCom.sy);
    }
    // Starting with no selection makes setBln keep the per-entry radios disabled until an entry is
    // picked.
    mpCom.mapSelNum = -1;
    // ラジオボタン設定
    if(mpCom.mapSgn){
      sgnOn.setSelected(true);
      setStart(true);
    }else {
      sgnOff.setSelected(true);
      setStart(false);
    }

    if(nameList.isShowing()) nameList.revalidate();

        
    // ラジオボタン動作設定(Labelの無効/有効)
    sgnOn.addItemListener(new ItemListener() {		//  「あり」ボタン動作
      // Turning the image on keeps the current file and spots, and enables the controls only if a
      // file name is already set.
      public void itemStateChanged(ItemEvent event) {
        if (sgnOn.isSelected()) {
          setStart(true);
          mpCom.mapSgn = true;
          dataBorder(false);
        }
        mapPane.repaint();
      }
    });

    sgnOff.addItemListener(new ItemListener() {		//  「なし」ボタン動作
      // Turning the image off discards the file name, resets mpCom through mapComInit, shows its
      // reset position, and resets every entry through mapDataInit.
      public void itemStateChanged(ItemEvent event) {
        if (sgnOff.isSelected()) {
          setStart(false);
          nameTx.setText(null);
          mpCom.mapName = null;
          mpCom.mapComInit();
          
          ptXTx.setText(Integer.toString(mpCom.px));
          ptYTx.setText(Integer.toString(mpCom.py));
          
          for(int i = 0; i < mpCom.mapList.size(); i++){
            mpDat[i].mapDataInit();
          }
          dataBorder(false);
        }
        mapPane.repaint();
      }
    });

    // The selected file must load, must lie in cm.folder itself, and must fit within cm.gsx by
    // cm.gsy; each failure shows its own warning and changes nothing.
    nameBtn.addActionListener(new ActionListener() {	//  「目次ﾌｧｲﾙ」動作
      public void actionPerformed(ActionEvent event) {
        chooser.setCurrent(cm.folder);             //  現在のﾊﾟｽをｾｯﾄ
        chooser.setTitle("画像ﾌｧｲﾙ選択");           //  ﾀｲﾄﾙの設定
        if(chooser.chooserOpen(chooser.suffix0)){
          if(chooser.suffixCheck(chooser.suffix0)){
            if(chooser.folder.equals(cm.folder)){
              String iName = chooser.getFileName();        //  選択されたﾌｧｲﾙ名の取得
              //  選択したフォルダとファイル名を設定
              Dimension imgSize = new Dimension();
              imgSize = imageCheck(cm.folder + File.separator + iName);
              // The toolkit reports a negative size for an image it could not load, so a negative
              // height here means the load failed.
              if(imgSize.height < 0){
                fileLoadErr();
              }else {
                if((imgSize.width <= cm.gsx)&&(imgSize.height <= cm.gsy)){
                  mpCom.mapName = iName;                   //  変数にﾌｧｲﾙ名ｾｯﾄ
                  nameTx.setText(iName);
                  // Any previous spots belong to the old image, so the entries and the name-based
                  // state are reset before the new image is loaded.
                  mapCheckOff.setSelected(true);
                  mpCom.mapNameInit();
                  for(int i = 0; i < mpCom.mapList.size(); i++){
                    mpDat[i].mapDataInit();
                  }

                  mapImageGet();

                  setStart(true);
                  mapImgRect.setBoxRect(mpCom.px, mpCom.py, mpCom.sx, mpCom.sy);
                  // Clearing the selection fires valueChanged with -1, which sets mpCom.mapSelNum
                  // back to -1.
                  nameList.clearSelection();
                  mapPane.repaint();
                }else {
                  fileSizeErr();
                }
              }
            }else {
              String[] msg = new String[2];
              msg[0] = "画像フォルダが違います。";
              msg[1] = "初期設定を確認してください。";
              JOptionPane.showMessageDialog(null, msg,
                                          "画像ﾌｫﾙﾀﾞ 同一ﾁｪｯｸ",
                                          JOptionPane.WARNING_MESSAGE);

            }
          }
        }
      }
    });

    ptXTx.addKeyListener(new MyKeyListener());  // 数値入力範囲の設定
    ptXTx.addActionListener( new ActionListener() {	//  「Return」動作
      public void actionPerformed(ActionEvent event) {
        // txFieldCheck returns -100 for a disabled field or unparsable text, so the fPulse >= 0
        // check rejects both.
        int fPulse = txFieldCheck(ptXTx);
        if(fPulse >= 0){
          // The image must stay inside the area: for example, with gsx 640 and sx 200, any px from
          // 0 to 440 is accepted.
          if(boxAreaCheck(fPulse, 0, cm.gsx - mpCom.sx)){
            mpCom.px = fPulse;
            mapPane.repaint();
          }
        }
        // Always rewrites the field from mpCom.px, so rejected input snaps back to the last valid
        // value.
        ptXTx.setText(Integer.toString(mpCom.px));
      }
    });
    ptXTx.addFocusListener(new FocusListener() {        //  フォーカス得た   
      public void focusGained(FocusEvent event) {
        // Sets mpCom.graphSgn to 1 and repaints whenever either position field gains focus.
        mpCom.graphSgn = 1;
        mapPane.repaint();
      }
      public void focusLost(FocusEvent event) {         //  フォーカス失った   
        int fPulse = txFieldCheck(ptXTx);
        if(fPulse >= 0){
          // A temporary focus loss, such as to another window, leaves the position unchanged; only
          // the text is restored.
          if(!event.isTemporary()){
            if(boxAreaCheck(fPulse, 0, cm.gsx - mpCom.sx)){
              mpCom.px = fPulse;
            }
          }
        }
        ptXTx.setText(Integer.toString(mpCom.px));
        mapPane.repaint();
      }
    });

    ptYTx.addKeyListener(new MyKeyListener());  // 数値入力範囲の設定
    ptYTx.addActionListener( new ActionListener() {	//  「Return」動作
      public void actionPerformed(ActionEvent event) {
        int fPulse = txFieldCheck(ptYTx);
        if(fPulse >= 0){
          // Same rule as for X, using the vertical limit cm.gsy - mpCom.sy.
          if(boxAreaCheck(fPulse, 0, cm.gsy - mpCom.sy)){
            mpCom.py = fPulse;
            mapPane.repaint();
          }
        }
        ptYTx.setText(Integer.toString(mpCom.py));
      }
    });
    ptYTx.addFocusListener(new FocusListener() {        //  フォーカス得た   
      public void focusGained(FocusEvent event) {
        mpCom.graphSgn = 1;
        mapPane.repaint();
      }
      public void focusLost(FocusEvent event) {         //  フォーカス失った   
        int fPulse = txFieldCheck(ptYTx);
        if(fPulse >= 0){
          if (!event.isTemporary()) {
            if(boxAreaCheck(fPulse, 0, cm.gsy - mpCom.sy)){
              mpCom.py = fPulse;
            }
          }
        }
        ptYTx.setText(Integer.toString(mpCom.py));
        mapPane.repaint();
      }
    });

    // Selecting an entry records its index in mpCom.mapSelNum and mirrors that entry's spot state
    // in the radios.
    nameList.addListSelectionListener(new ListSelectionListener(){
      public void valueChanged(ListSelectionEvent e) {
        JList lst = (JList)e.getSource();

        if(mpCom.mapList.size() > 0){
          int sPulse = lst.getSelectedIndex();
          mpCom.mapSelNum = sPulse;
          if(sPulse >= 0){
            if((sPulse >= 0)&&(sPulse < mpCom.mapList.size())){
              mapCheckOn.setEnabled(true);
              mapCheckOff.setEnabled(true);
              mapTitleLb.setEnabled(true);
              // An entry's mapSgn of -1 marks a placed spot. Changing the radios fires their item
              // listeners, and these rewrite the same entry because mapSelNum is already set.
              if(mpDat[sPulse].mapSgn == -1){
                mapCheckOn.setSelected(true);
              }else {
                mapCheckOn.setSelected(false);
                mapCheckOff.setSelected(true);
              }
            }
          }
          mapPane.repaint();
        }
      }
    });
    
    mapCheckOn.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        int index = mpCom.mapSelNum;
        if(index >= 0){
          if (mapCheckOn.isSelected()) {
            mpDat[index].mapSgn = -1;
            // px of -1 means the spot has not been placed, so it starts at the image centre; for
            // example, a 200 by 150 image gives an offset of (100, 75).
            if(mpDat[index].px == -1){
              mpDat[index].px = mpCom.sx / 2;
              mpDat[index].py = mpCom.sy / 2;
            }
            // Rebuilt so the spot box starts at the entry's current offset inside the image.
            mapSpot[index] = 
                new spotBoxShowBase(mpDat[index].px, mpDat[index].py);
            dataBorder(true);
          }
          mapPane.repaint();
        }
      }
    });

    mapCheckOff.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        int index = mpCom.mapSelNum;
        if(index >= 0){
          if (mapCheckOff.isSelected()) {
            // Removing a spot puts the -1 unplaced marker back on both offsets, so turning the
            // spot on again re-centres it.
            mpDat[index].mapSgn = 0;
            mpDat[index].px = -1;
            mpDat[index].py = -1;
            dataBorder(false);
          }
          mapPane.repaint();
        }
      }
    });
  }
  
  /**
   * Highlights the per-entry frame in yellow while the selected entry's spot is switched on, and
   * shows it in gray otherwise.
   */
  private void dataBorder(boolean stat){
    if(stat){
      dataBorder = BorderFactory.createLineBorder(Color.yellow, 1);    //枠線の設定
      dtPane.setBorder(dataBorder);         //  表示枠の生成
    }else {
      dataBorder = BorderFactory.createLineBorder(Color.gray , 1);    //枠線の設定
      dtPane.setBorder(dataBorder);         //  表示枠の生成
    }
  }

  /**
   * Returns the trimmed integer in the field, or -100 when the field is disabled or its text is
   * not a number; for example, " 42 " gives 42 and "abc" gives -100.
   */
  private int txFieldCheck(JTextField textField){
    int bPulse = -100;
    boolean stat = true;

    if(textField.isEnabled()){
      try{
        bPulse = Integer.parseInt(textField.getText().trim());
      }catch(NumberFormatException e){
        e.printStackTrace();
        stat = false;
      }
    }
    
    return bPulse;
  }
  
  /**
   * Checks that dat1 lies between dat0 and dat2, both ends included; for example, (440, 0, 440) is
   * true and (441, 0, 440) is false.
   */
  public boolean boxAreaCheck(int dat1, int dat0, int dat2){
    boolean stat = true;
    
    if((dat1 > dat2)||(dat1 < dat0)) stat = false;
    return stat;
  }
  
  // 画像の存在チェック
  public Dimension imageCheck(String iName){
    // Loads the image at the given path, blocking on a MediaTracker until it finishes, and returns
    // its width and height. If the wait is interrupted it returns 0 by 0 instead.
    Dimension imgSize = null;
    boolean stat = true;

    Image checkImg = Toolkit.getDefaultToolkit().getImage(iName);
    
    MediaMap = new MediaTracker(this);
    MediaMap.addImage(checkImg, 0);
    try{
      MediaMap.waitForID(0);
    }catch(InterruptedException e){
      e.printStackTrace();
      stat = false;
    }finally{
      if (stat) {
        imgSize = new Dimension(checkImg.getWidth(null),
                 checkImg.getHeight(null));
      }else {
        imgSize = new Dimension(0, 0);
      }
      checkImg = null;
    }
    return imgSize;
  }
  
  // 目次画像取得
  private void mapImageGet(){
    // Loads the chosen file into mpCom.mapImage and waits for it to finish, then copies its real
    // width and height into mpCom.sx and mpCom.sy; the range checks and drawing rely on these
    // values.
    MediaMap = new MediaTracker(this);
    if(mpCom.mapName != null){
      mpCom.mapImage = kit.getImage(cm.folder + File.separator + mpCom.mapName);
      MediaMap.addImage(mpCom.mapImage, 0);
      try{
        MediaMap.waitForID(0);
      }catch(InterruptedException e){
        e.printStackTrace();
      }
      mpCom.sx = mpCom.mapImage.getWidth(null);
      mpCom.sy = mpCom.mapImage.getHeight(null);
    }
  }

  /**
   * The file button follows stat, the name field stays disabled, and the position and list
   * controls are enabled only when stat is true and a file name is set.
   */
  private void setStart(boolean stat){
    nameBtn.setEnabled(stat);
    nameTx.setEnabled(false);
    if(mpCom.mapName == null){
      setBln(false);
    }else {
      setBln(stat);
    }
  }          //  開始時の初期化スタイルを設定

  /**
   * Enables or disables the position fields and the entry list together.
   */
  private void setBln(boolean stat){
    mapPtLb.setEnabled(stat);
    ptXLb.setEnabled(stat);
    ptYLb.setEnabled(stat);
    ptXTx.setEnabled(stat);
    ptYTx.setEnabled(stat);
    
    nameList.setEnabled(stat);
    
    // With no entry selected, the per-entry radios stay disabled whatever stat is.
    if(mpCom.mapSelNum == -1){
      mapCheckOn.setEnabled(false);
      mapCheckOff.setEnabled(false);
      mapTitleLb.setEnabled(false);
    }else {
      mapCheckOn.setEnabled(stat);
      mapCheckOff.setEnabled(stat);
      mapTitleLb.setEnabled(stat);
    }
  }

  public void fileLoadErr(){
    JOptionPane.showMessageDialog(null, "画像を読み込めません。",
                                  "画像ﾌｧｲﾙ ﾛｰﾄﾞｴﾗｰ",
                                  JOptionPane.WARNING_MESSAGE);
  }

  private void fileSizeErr(){
    JOptionPane.showMessageDialog(null, "不適切な画像です。",
                                  "画像ﾌｧｲﾙ　error",
                                  JOptionPane.WARNING_MESSAGE);
  }
  
  // 目次画像範囲表示
  public void mapRectDisp(Graphics gc){
    // Draws the image bounds only while the image is on and named, then draws each placed spot at
    // the image origin plus the entry offset; for example, px 50 and an offset of 100 give x 150.
    if((mpCom.mapSgn)&&(mpCom.mapName != null)){
      mapImgRect.setBoxRect(mpCom.px, mpCom.py, mpCom.sx, mpCom.sy);
      gc.setColor(Brown);
      mapImgRect.boxDisp(gc);
      
      int sPulse = mpCom.mapSelNum;

      for(int i = 0; i < count; i++){
        if((mpDat[i].mapSgn == -1)&&(sPulse != i)){
          mapSpot[i].setSpotRect(mpCom.px + mpDat[i].px,
                             mpCom.py + mpDat[i].py);
          mapSpot[i].spotDisp(gc, mpCom.px, mpCom.sx);
          
        }
      }
      
      // The selected spot is drawn last, in yellow, so it appears above the others.
      if((sPulse >= 0)&&(mpDat[sPulse].mapSgn == -1)){
        gc.setColor(Color.yellow);
        mapSpot[sPulse].setSpotRect(mpCom.px + mpDat[sPulse].px,
                             mpCom.py + mpDat[sPulse].py);
        mapSpot[sPulse].spotDisp(gc, mpCom.px, mpCom.sx);
      }
    }
  }
  
  // 目次画像中心点表示
  public void mapPointDisp(Graphics gc){
    // Draws a yellow cross, reaching 4 pixels to each side of the centre, at each placed entry
    // except the selected one; unlike mapRectDisp, it does not check mpCom.mapSgn.
    int sPulse = mpCom.mapSelNum;

    for(int i = 0; i < count; i++){
      if((i != sPulse)&&(mpDat[i].mapSgn == -1)){
        gc.setColor(Color.yellow);
        gc.drawLine(mpCom.px + mpDat[i].px - 4, mpCom.py + mpDat[i].py,
                              mpCom.px + mpDat[i].px + 4, mpCom.py + mpDat[i].py);
        gc.drawLine(mpCom.px + mpDat[i].px, mpCom.py + mpDat[i].py - 4,
                              mpCom.px + mpDat[i].px, mpCom.py + mpDat[i].py + 4);
      }
    }
  }
  
  // マウスカーソルの位置を判定する
  public boolean mapCsrCheck(int csrX, int csrY){
    // Delegates to the image rectangle to test whether the cursor is inside it.
    boolean csrSgn = false;
    csrSgn = mapImgRect.checkMouse(csrX, csrY);
    return csrSgn;
  }

  //  マウスが目次画像のスポット上にあるかをチェックする
  public int mapSpotCheck(int csrX, int csrY){
    // Returns the index of the placed spot under the cursor, or -1. The loop does not stop at a
    // match, so where spots overlap the highest index wins.
    int spotNum = -1;
    if((mpCom.mapSgn)&&(mpCom.mapName != null)){
      for(int i = 0; i < count; i++){
        if((mpDat[i].mapSgn == -1)&&(mapSpot[i].msSpotFill(csrX, csrY))){
          spotNum = i;
        }
      }
    }
    return spotNum;
  }
  
  /**
   * Selecting the list row fires valueChanged, which sets the radios to match the clicked spot;
   * the list is also scrolled so that row is visible.
   */
  public void setIndex(int cX, int cY){
    int s = -1;
    
    s = mapSpotCheck(cX, cY);
    if((mpCom.mapSgn)&&(mpCom.mapName != null)){
      if(s >= 0){
        mpCom.mapSelNum = s;
        nameList.setSelectedIndex(s);
        nameList.ensureIndexIsVisible(s);
      }
    }
  }
  
  /**
   * Each axis is tested on its own, so a drag past one edge still moves along the other; for
   * example, with a limit of 440, px 430 plus 20 is rejected.
   */
  public void imgDrag(int cX, int cY){
    if(boxAreaCheck(mpCom.px + cX, 0, cm.gsx - mpCom.sx)){
      mpCom.px += cX;
      ptXTx.setText(Integer.toString(mpCom.px));
    }
    if(boxAreaCheck(mpCom.py + cY, 0, cm.gsy - mpCom.sy)){
      mpCom.py += cY;
      ptYTx.setText(Integer.toString(mpCom.py));
    }
  }
  
  /**
   * Moves the selected spot by the drag delta. An axis moves only if the new offset stays between
   * 0 and the image size, both ends included; nothing is repainted here.
   */
  public void spotDrag(int cX, int cY){
    int spotNum = mpCom.mapSelNum;
    if(spotNum >= 0){
      if(boxAreaCheck(mpDat[spotNum].px + cX, 0, mpCom.sx)){
        mpDat[spotNum].px += cX;
      }
      if(boxAreaCheck(mpDat[spotNum].py + cY, 0, mpCom.sy)){
        mpDat[spotNum].py += cY;
      }
    }
  }

  private void errorMsg(String msg){
    JOptionPane.showMessageDialog(null, msg,
                                  "[Map Data] 入力データエラー",
                                   JOptionPane.WARNING_MESSAGE);
  }

  private void errorMsg01(String[] msg){
    JOptionPane.showMessageDialog(null, msg,
                                  "[Map Data] 入力データエラー",
                                   JOptionPane.WARNING_MESSAGE);
  }
  
  /**
   * When the image is on, requires both a file name and at least one entry whose mapSgn is not 0,
   * and shows the matching warning if either is missing.
   */
  public boolean dataCheck(){
    boolean stat = true;
    if(mpCom.mapSgn){
      if(mpCom.mapName == null){
        errorMsg(msg1);
        stat = false;
      }else {
        int val1 = 1;
        for(int i = 0; i < mpCom.mapList.size(); i++){
          // val1 stays 1 only if every entry is switched off.
          if(mpDat[i].mapSgn != 0) val1 = 0;
        }
        if(val1 == 1){
          errorMsg01(msg2);
          stat = false;
        }
      }
    }

    return stat;
  }
} // public class mapFrame
