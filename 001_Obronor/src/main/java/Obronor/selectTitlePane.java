/*
 * Builds a bevelled panel holding the message lines stacked vertically, an image preview and the
 * inherited name list. Choosing a list row reads the string at the same index in snl, parses it as
 * a page index into selStage, and loads that page's main picture from cm.folder into the preview.
 * selectTitle shows this panel in a dialog.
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
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class selectTitlePane extends nameListBox {
	stopCheck myCheck = new stopCheck();					//停止ボタンデバック用

	int msgLen = -1;
	public int selStage = -1;

	String folder;
	ArrayList numList;
	ArrayList pageList;

	protected JPanel titlePane = new JPanel();

  public selectTitlePane(common cm, ArrayList pdl, ArrayList tnl, ArrayList snl, String[] msg){
		super(cm, tnl, new Dimension(200,200));

		folder = cm.folder;
		numList = snl;
		pageList = pdl;
		titlePane.setBorder(BorderFactory.createLoweredBevelBorder());
		GridBagLayout gbag = new GridBagLayout();
		titlePane.setLayout(gbag);
		GridBagConstraints cons = new GridBagConstraints();
		cons.insets = new Insets(2, 5, 2, 5);
		// Each msg entry becomes its own label in the vertical box, so an empty array leaves the
		// box empty.
		msgLen = msg.length;

		JLabel[] msgLb = new JLabel[msgLen];
		Box vmsg = Box.createVerticalBox();
		for (int j=0; j<msgLen; j++) {
			msgLb[j] = new JLabel(msg[j]);
			msgLb[j].setFont(menuFont);
			vmsg.add(msgLb[j]);
		}

		makeGrid st = new makeGrid();								//gridbagLayoutに部品を配置するクラス

		st.gridWest(cons, 0, 0, 1, 1);
		titlePane.add(vmsg, cons);

		st.gridCenter(cons, 0, 1, 1, 1);
		titlePane.add(myImageBox.getScrPane(), cons);

		st.gridCenter(cons, 1, 0, 1, 2);
		titlePane.add(listPane, cons);

			nameList.addListSelectionListener(new ListSelectionListener() {				//selectedIndexValue
					public void valueChanged(ListSelectionEvent ee){
					//isSelectedIndexがtrueになるのが2回あるが
					JList yy = (JList)ee.getSource();
					select = yy.getSelectedIndex();
					// If the string does not parse, selStage keeps its previous value and that
					// page's picture is loaded instead.
					try {
						selStage = Integer.parseInt((String)numList.get(select));
					} catch (NumberFormatException e1) {
					    e1.printStackTrace();
					}
					pageData dp = (pageData)pageList.get(selStage);
					File ft = new File(folder + File.separator + dp.dm.name);
					myImageBox.setNewIcon(ft);
				}
			});
	}

	/**
	 * Returns the row index stored by the last selection event, not the parsed page number held in
	 * selStage.
	 */
	public int getSelectIndex() {
		return select;
	}

}
