/*
 * Shows the selection panel in a modal OK/Cancel dialog titled tit when the title list is
 * non-empty, and keeps selStage only when OK is chosen.
 */
package Obronor;

import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

class selectTitle extends selectTitlePane {

	public selectTitle(common cm, ArrayList pdl, ArrayList tnl, ArrayList snl, String[] msg, String tit) {
		super(cm, pdl, tnl, snl, msg);
		if (tnl.size() >0) {
			JOptionPane op = new JOptionPane(titlePane,
																			 JOptionPane.QUESTION_MESSAGE,
																			 JOptionPane.OK_CANCEL_OPTION);
			JDialog dialog = op.createDialog(null, tit);
			dialog.setVisible(true);
			Integer selectedNumber = (Integer)op.getValue();

			// A dialog closed without a button gives null, and any option other than 0 (OK) resets
			// the selection to -1.
			if (selectedNumber == null) {
				selStage = -1;
			}
			else if (selectedNumber.intValue() != 0) {
			selStage = -1;
			}
			dialog.dispose();
		}
	}

	public int getStageNum() {
		return selStage;
	}

	public void setStageNum(int n) {
		selStage = n;
	}

}
