/*
 * Panel for choosing titles to delete. A name list inherited from nameListBox allows multiple
 * selection, and a bevelled pane lays out two message lines, an image preview and the list. Each
 * selection change maps the selected row through the parallel stage-number list to an entry in the
 * page list, then shows that page's image file from the working folder. Selecting every row
 * triggers a warning, and the caller reads the chosen rows with getIndices.
 */
package Obronor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class deleteTitlePane extends nameListBox {

    //////////////////////////////////////
    // タイトル削除画面
    stopCheck myCheck = new stopCheck();
    int msgLen = -1;
    /**
     * Page index last resolved from the selection; it stays -1 until a selected entry is parsed.
     */
    int selStage = -1;
    
    /**
     * Stage numbers are held as strings, row for row with the names shown in the list.
     */
    ArrayList stageNumList;
    ArrayList stageNameList;
    ArrayList pageList;

    /**
     * 作業フォルダ
     */
    String folder;
    

    // タイトル画像選択用のTitlePane
    public JPanel titlePane = new JPanel();

    // メッセージ
    String [] msg = {"削除するタイトルを選択して",
		     "ください。（複数選択可）"
    };

    public deleteTitlePane(common cm, ArrayList pageList, ArrayList sNameList, ArrayList sNumList){
	super(cm, sNameList, new Dimension(200, 200));
	folder = cm.folder;

	// リスト表示データ
	this.stageNumList = sNumList;
	this.stageNameList = sNameList;
	this.pageList = pageList;

	// 画面初期化
	titlePane.setBorder(BorderFactory.createLoweredBevelBorder());
	GridBagLayout layout = new GridBagLayout();
	titlePane.setLayout(layout);
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.insets = new Insets(2,5,2,5);

	// メッセージ表示部
	msgLen = msg.length;
	JLabel[] msgLabel = new JLabel[msgLen];
	Box msgBox = Box.createVerticalBox();
	for(int i=0; i<msgLen; i++){
	    msgLabel[i] = new JLabel(msg[i]);
	    msgBox.add(msgLabel[i]);
	}

	// レイアウト
	makeGrid mg = new makeGrid();
	mg.gridWest(gbc, 0, 0, 1, 1);
	titlePane.add(msgBox, gbc);
	mg.gridCenter(gbc, 0, 1, 1, 1);
	titlePane.add(myImageBox.getScrPane(),gbc);
	mg.gridCenter(gbc, 1, 0, 1, 2);
	titlePane.add(listPane, gbc);

	// 各種リスナー
	nameList.setSelectionMode
	    (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	nameList.addListSelectionListener(new ListSelectionListener() {
		public void valueChanged(ListSelectionEvent e){
		    JList lsm = (JList) e.getSource();
		    // 現在の選択部
		    select = lsm.getSelectedIndex();
		    if(select >= 0){
			// 只のインデックスが画面に書かれているので、
			// 選択されたステージを探しに行く
			try {
			    // If the entry is not a number, the trace is printed and selStage keeps its
			    // earlier value.
			    selStage = Integer.parseInt((String)(stageNumList.get(select)));
			} catch(NumberFormatException ee){
			    ee.printStackTrace();
			}
			// 画面ショット表示
			pageData pd = (pageData)(pageList.get(selStage));
			// No preview is loaded when the page has no image name.
			if (pd.dm.name != null) {
			    File f = new File(folder+File.separator+pd.dm.name);
			    myImageBox.setNewIcon(f);
			}

			// 全件選択されていないかのチェック
			getSizeCheck();
		    }
		}
	    }
	    );
    }
    
    // 現在、選択されているファイルに関するチェック
    public boolean getSizeCheck(){
	boolean cf = true;
	// Warns and returns false when the selected count equals the list size, e.g. 3 of 3; with 2 of
	// 3 it returns true and nothing is shown.
	if(nameList.getSelectedIndices().length ==
	   listModel.size() ){
	    JOptionPane.showMessageDialog
		(null,
		 "全てのタイトルは削除できません。",
		 "タイトル選択エラー",
		 JOptionPane.WARNING_MESSAGE);
	    cf = false;
	}
	return cf;
    }
    // 選択されたリスト情報の取得
    public int[] getIndices(){
	return nameList.getSelectedIndices();
    }

}
