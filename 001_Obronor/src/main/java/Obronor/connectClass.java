/*
 * Holds the shared page and stage lists, the count and graph frames, and the menus and items
 * passed in once through the constructor, and switches these items and frames between enabled and
 * disabled. Callers run these methods after the editing state changes. setSaveItem and setAddItem
 * read the first page's dm.name, so pageList needs at least one pageData element first.
 * mainTitleStatus picks the stage and sub-pane items from a count, a screen mode and a position.
 * getTitle maps a stage number to its name through two parallel lists.
 */
package Obronor;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

// 画面間連結クラス
public class connectClass {

	stopCheck myCheck= new stopCheck();

	public common cm;

	/**
	 * setSaveItem and setAddItem cast element 0 of this list to pageData.
	 */
	public ArrayList pageList;
	public int[] pageNum;
	public ArrayList subPageList;

	public cntFrame cntView;
	public grFrame gr;

	public MyChooser chooser;

	public JMenuItem saveAsItem;
	public JMenu subNew;
	public JMenuItem subDel;

	public boolean toolSgn= false;

	public JMenu fileMenu;
	public JMenu editMenu;
	public JMenu toolMenu;

	public Dimension ScSize=null;

	public JMenuItem addItem;

	/**
	 * The two lists run in parallel: index i of stageNumList holds, as a numeric String, the
	 * number of the stage named at index i of stageNameList.
	 */
	public ArrayList stageNameList;
	public ArrayList stageNumList;

	JMenu stageMenu;
	JMenuItem newStage;
	JMenuItem setStage;
	JMenuItem delStage;
	JMenuItem selStage;

	JMenu subPaneMenu;
	JMenuItem addMain;
	JMenuItem selMain;
	JMenuItem selFile;
	JMenuItem mainPicItem;
	JMenuItem mainSpotItem;
	JMenuItem subSpotItem;

	public connectClass(Dimension sz,
		common cm,
		ArrayList pageList, int[] pageNum,
		ArrayList subPageList,
		cntFrame cntView, grFrame gr,
		MyChooser chooser,
		JMenuItem saveAsItem, JMenu subNew, JMenuItem subDel,
		JMenu fileMenu, JMenu editMenu, JMenu toolMenu,
		JMenuItem addItem,
		ArrayList stageNameList, ArrayList stageNumList,
		JMenu stageMenu,
		JMenuItem newStage, JMenuItem setStage,
		JMenuItem delStage,	JMenuItem selStage,
		JMenuItem addMain,
		JMenu subPaneMenu, JMenuItem selMain,
		JMenuItem mainPicItem, JMenuItem selFile,
		JMenuItem mainSpotItem, JMenuItem subSpotItem
	) {

		ScSize= sz;

		this.cm= cm;

		this.pageList= pageList;
		this.pageNum= pageNum;
		this.subPageList= subPageList;

		this.cntView= cntView;
		this.gr= gr;

		this.chooser= chooser;

		this.saveAsItem= saveAsItem;
		this.subNew= subNew;
		this.subDel= subDel;

		this.fileMenu= fileMenu;
		this.editMenu= editMenu;
		this.toolMenu= toolMenu;

		this.addItem= addItem;

		this.stageNameList= stageNameList;
		this.stageNumList= stageNumList;

		this.stageMenu= stageMenu;
		this.newStage= newStage;
		this.setStage= setStage;
		this.delStage= delStage;
		this.selStage= selStage;

		this.addMain= addMain;
		this.subPaneMenu= subPaneMenu;
		this.selMain= selMain;
		this.mainPicItem= mainPicItem;
		this.selFile= selFile;
		this.mainSpotItem= mainSpotItem;
		this.subSpotItem= subSpotItem;
	}

	/**
	 * Save As is enabled only while the first page's dm.name is non-null. An empty pageList makes
	 * get(0) throw.
	 */
	public void setSaveItem() {
		if (((pageData)
			pageList.get(0)).
			dm.
			name != null) {

			saveAsItem.setEnabled(true);
		} else {
			saveAsItem.setEnabled(false);
		}
	}

	/**
	 * Uses the same rule as setSaveItem, applied to the add item.
	 */
	public void setAddItem() {
		if (((pageData)
			pageList.get(0)).
			dm.
			name != null) {

			addItem.setEnabled(true);
		} else {
			addItem.setEnabled(false);
		}
	}

	public void setSubNewItem(boolean stat) {
		subNew.setEnabled(stat);
	}

	public void setSubDelItem(boolean stat) {
		subDel.setEnabled(stat);
	}

	public void selFileStatus(boolean stat) {
		selFile.setEnabled(stat);
	}

	public void spotItemStatus(boolean stat) {
		subSpotItem.setEnabled(stat);
	}

	// メニューバー活性/不活性(その領域の画面への適用も)
	public void setMenuEnabled(boolean stat) {
		fileMenu.setEnabled(stat);
		editMenu.setEnabled(stat);
		toolMenu.setEnabled(stat);

		// Only frames that are showing are switched, so a hidden frame keeps its own enabled
		// state.
		if(cntView.isShowing()) {
			cntView.setEnabled(stat);
		}

		if(gr.isShowing()) {
			gr.setEnabled(stat);
			// The toolbar is switched on its own as well as its frame.
			gr.graphPane.toolBar.setEnabled(stat);
		}
	}

	/**
	 * If c>0, only the stage menu and the sub-pane menu change and every other item keeps its
	 * state. If c==0, the full set is written. If c is negative, nothing changes. Mode 0, and mode
	 * 1 with pos<0, give the same result: stage selection and main picture on, main spot off.
	 */
	public void mainTitleStatus(int c, int mode, int pos, boolean matome) {
		if(c>0) {			// メイン設定済の場合
			stageMenu.setEnabled(false);

			subPaneMenu.setEnabled(true);

		} else if(c==0) {	// メイン未設定の場合
			subPaneMenu.setEnabled(true);
			subDel.setEnabled(false);
			addMain.setEnabled(false);
			selFile.setEnabled(false);
			subSpotItem.setEnabled(false);
			// When matome is true, creating a new sub entry is blocked.
			if(matome) {
				subNew.setEnabled(false);
			} else {
				subNew.setEnabled(true);
			}

			stageMenu.setEnabled(true);
			newStage.setEnabled(true);
			setStage.setEnabled(true);
			// Deleting is allowed only while more than one stage exists, so a single remaining
			// stage cannot be deleted.
			if(stageNameList.size()>1) {
				delStage.setEnabled(true);
			} else {
				delStage.setEnabled(false);
			}

			if(mode==0) {	// Draw1画面の場合

				selStage.setEnabled(true);

				mainPicItem.setEnabled(true);
				mainSpotItem.setEnabled(false);

			} else if(mode==1) {			// Draw2画面の場合

				if(pos<0) {	// Selectフラグがfalseの場合

					selStage.setEnabled(true);

					mainPicItem.setEnabled(true);
					mainSpotItem.setEnabled(false);

				} else {	// Selectフラグがtrueの場合

					selStage.setEnabled(false);

					mainPicItem.setEnabled(false);
					mainSpotItem.setEnabled(true);
				}
			} else {		// その他(GraphWindow)の場合

				selStage.setEnabled(false);

				mainPicItem.setEnabled(false);
				mainSpotItem.setEnabled(false);
			}
		}
	}

	// メイン未設定時
	public void noMainTitleStatus() {
		// With no main set, the sub-pane menu, new stage and stage selection are disabled, while
		// setStage stays enabled.
		subPaneMenu.setEnabled(false);

		newStage.setEnabled(false);
		setStage.setEnabled(true);

		selStage.setEnabled(false);
	}

	public void setSubEnable() {
		subPaneMenu.setEnabled(true);

		stageMenu.setEnabled(false);
	}

	// メイン追加フラグ
	public void addMainStatus(boolean stat) {
		addMain.setEnabled(stat);
	}

	// SubPaneMenu内でのメイン選択状態
	public void selMainStatus(boolean stat) {
		selMain.setEnabled(stat);
	}

	/**
	 * Scans every entry and keeps the last index whose number matches, returning null if none
	 * match. An entry that is not an integer is printed and skipped. Example: numbers ["1","3"]
	 * and names ["A","B"] with num 3 give "B".
	 */
	public String getTitle(int num) {

		int pos= -1;

		if(stageNameList.size()>0) {
			// The bound comes from stageNameList, so stageNumList must be at least that long or
			// get(i) throws.
			for(int i= 0; i<stageNameList.size(); i++) {
				try {
					if(num==
						Integer.parseInt((String)
						stageNumList.get(i))) {

						pos= i;
					}
				} catch(NumberFormatException e) {

					e.printStackTrace();}
			}
		}

		if(pos>=0) {
			return stageNameList.get(pos).toString();
		} else {
			return null;
		}
	}
}
