/*
 * Window holding one graphPanel, placed at the stored position cm.gpx, cm.gpy and sized to the
 * panel.
 */
package Obronor;

import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JFrame;

public class grFrame extends JFrame {

	public graphPanel graphPane;
	common cm;

	public JComboBox startCmb = new JComboBox(); //開始点
	
	/**
	 * Must run before changeIcon or resetSize, since it creates graphPane.
	 */
	public void grFrameInit(connectClass conCls, graphPopup ppopup0) {
		setBackground(conCls.cm.backColor);
		graphPane = new graphPanel(conCls, ppopup0);
		setResizable(false);
		Container con0 = getContentPane();
		setTitle("Stage View");
		con0.add(graphPane);
		cm = conCls.cm;
		// pack comes first so getPreferredSize is known when setBounds uses it.
		pack();
		setBounds(
			cm.gpx,
			cm.gpy,
			getPreferredSize().width,
			getPreferredSize().height);
	}

	public void changeIcon() {
		graphPane.changeIcon();
	}

	public void resetSize() {
		graphPane.resetSize();
		this.pack();
		this.setSize((int) getPreferredSize().getWidth(), (int) getPreferredSize().getHeight());
	}
}
