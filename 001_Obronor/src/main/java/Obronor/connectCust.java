/*
 * Bundles the file choosers, the file, edit and tool menus and four frames used by the
 * custom-button feature, and enables or disables them together while a dialog is shown.
 */
package Obronor;

import javax.swing.JFileChooser;
import javax.swing.JMenu;

// カスタムボタン用連結クラス
class connectCust {

	stopCheck myCheck= new stopCheck();

	public cntFrame cntView;
	public grFrame gr;

	public JFileChooser choice;
	public MyChooser chooser;

	public JMenu fileMenu;
	public JMenu editMenu;
	public JMenu toolMenu;

	public mapFrame mpFrame;
	public mapGrFrame mpGrFrame;

	public common cm;

	public connectCust(
		common cm,
		cntFrame cntView, grFrame gr,
		JFileChooser choice,
		MyChooser chooser,
		JMenu fileMenu, JMenu editMenu, JMenu toolMenu,
		mapFrame mpFrame, mapGrFrame mpGrFrame
	) {

		this.cm= cm;

		this.cntView= cntView;
		this.gr= gr;

		this.choice= choice;
		this.chooser= chooser;

		this.fileMenu= fileMenu;
		this.editMenu= editMenu;
		this.toolMenu= toolMenu;

		this.mpFrame= mpFrame;
		this.mpGrFrame= mpGrFrame;
	}

	// メニューバー操作不可でのダ
	// イアログ表示時、その画層に
	// おける入力禁止化も
	public void setMenuEnabled(boolean stat) {
		fileMenu.setEnabled(stat);
		editMenu.setEnabled(stat);
		toolMenu.setEnabled(stat);

		if(cntView.isShowing()) {
			cntView.setEnabled(stat);
		}

		// The graph frame's toolbar is switched together with the frame.
		if(gr.isShowing()) {

			gr.setEnabled(stat);
			gr.graphPane.toolBar.setEnabled(stat);
		}

		// As with the count and graph frames, the map frames change only while showing.
		if(mpFrame.isShowing()) {
			mpFrame.setEnabled(stat);
		}

		if(mpGrFrame.isShowing()) {
			mpGrFrame.setEnabled(stat);
		}
	}
}
