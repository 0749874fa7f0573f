package Obronor;

import javax.swing.JOptionPane;

/**
 * A warning dialog; each element of lines is shown as its own line.
 */
class warningMsg {

	public warningMsg() {
	}

	public void msg(String[] lines, String title) {
		JOptionPane.showMessageDialog(null, lines, title, JOptionPane.WARNING_MESSAGE);
	}
}
