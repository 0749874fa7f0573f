/*
 * Writes the icon names of an iconName into one text file in the given folder, replacing any file
 * already there. The file holds a signature line, then three lines per button, one per label, two
 * per check box and two per menu entry. The counts come from the iconName getters, so a reader has
 * to use the same counts.
 */
package Obronor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Writes jverIcon.txt in the icon folder, in the layout readIconText.readStart reads. Returns true
 * on failure, as readStart does.
 */
class writeIconText {
	String iconSgn = "obronor07 IconData";
	String iconInitName = "jverIcon.txt";

	public writeIconText() {
	}

	public boolean writeStart(iconName inam, String folder) {
		boolean errorFlag = false;
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new FileWriter(new File(folder, iconInitName)));
			bw.write(iconSgn + "\n");
			for (int i=0; i<inam.getBtnLen(); i++) {
				for (int j=0; j<3; j++) {
					bw.write(inam.iconBtnName[i][j] + "\n");
				}
			}
			for (int i=0; i<inam.getLabelLen(); i++) {
				bw.write(inam.iconLabelName[i] + "\n");
			}
			for (int i=0; i<inam.getChkLen(); i++) {
				bw.write(inam.iconChkName[i][0] + "\n");
				bw.write(inam.iconChkName[i][1] + "\n");
			}
			for (int i=0; i<inam.getMenuLen(); i++) {
				bw.write(inam.iconMenuName[i][0] + "\n");
				bw.write(inam.iconMenuName[i][1] + "\n");
			}
			bw.flush();
		}
		catch (IOException e) {
			errorFlag = true;
			e.printStackTrace();
			// On an I/O error the caller gets true and the user sees one warning. The close in
			// finally still runs, and a failure there is ignored.
			JOptionPane.showMessageDialog(null, iconInitName + " の書き込みに失敗しました。", "ERROR", JOptionPane.WARNING_MESSAGE);
		}
		finally {
			try {
				if (bw != null) bw.close();
			} catch (IOException e) {
			}
		}
		return errorFlag;
	}
}
