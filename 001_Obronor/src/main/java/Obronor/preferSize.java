/*
 * Caps combo boxes and text fields at their current preferred size, so layouts that honour maximum
 * size, such as BoxLayout, do not stretch them.
 */
package Obronor;

import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JTextField;

class preferSize {
	private final Font cmbFont = new Font("Dialog",Font.PLAIN,12);
	public preferSize() {
	}

	public void setCmb(JComboBox cmb) {																	//コンボボックスの最大の横幅をセットする
		cmb.setMaximumSize(cmb.getPreferredSize());
		// The font is set after the size is fixed, so the cap reflects the combo box's previous
		// font.
		cmb.setFont(cmbFont);
	}

	public void setTx(JTextField tx) {																		//JTextFieldの最大の横幅をセットする
		tx.setMaximumSize(tx.getPreferredSize());
	}

}
