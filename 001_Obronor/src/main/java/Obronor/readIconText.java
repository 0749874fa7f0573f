/*
 * Loads icon definitions from jverIcon.txt in a chosen folder into an iconName. readStart skips
 * the read when folder is null or equals baseIconFolder. Otherwise the first line must equal
 * iconSgn, and the remaining lines are read in a fixed order: three per button, one per label, two
 * per check box and two per menu entry. It returns errorFlag, which is true after a wrong header
 * or a read error.
 */
package Obronor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;

class readIconText {
	stopCheck myCheck = new stopCheck(); //停止ボタンデバック用
	FileReader fr;
	BufferedReader br;
	boolean errorFlag = false;
	String iconSgn = "obronor07 IconData";
	String iconInitName = "jverIcon.txt";
	String baseIconFolder = "Obronor";

	public readIconText() {
	}

	public boolean readStart(iconName inam, String folder) {
		if (folder != null && !folder.equals(baseIconFolder)) {
			File ft = new File(folder, iconInitName);
			try{
				fr = new FileReader(ft);
				br = new BufferedReader(fr);
				String st = br.readLine();
				if (st == null){
					errorFlag = true;
					notSameData();
				}
				else if(st.length()==0) {
					errorFlag = true;
					notSameData();
				}
				else if(st.equals(iconSgn)) {
					// readLine returns null past end of file, so a file with too few lines fills
					// the remaining names with null instead of failing.
					for (int i=0; i< inam.getBtnLen(); i++) {
						for (int j=0; j<3; j++) {
							inam.iconBtnName[i][j] = br.readLine();
						}
					}
					for (int i=0; i< inam.getLabelLen(); i++) {
						inam.iconLabelName[i] = br.readLine();
					}
					for (int i=0; i<inam.getChkLen(); i++) {
						inam.iconChkName[i][0] = br.readLine();
						inam.iconChkName[i][1] = br.readLine();
					}
					for (int i=0; i<inam.getMenuLen(); i++) {
						inam.iconMenuName[i][0] = br.readLine();
						inam.iconMenuName[i][1] = br.readLine();
					}
					// The folder is recorded only after a matching header.
					inam.iconFolder = folder;
				}
				else {
					errorFlag = true;
					notSameData();
				}

			}
			catch(IOException ej) {
				errorFlag = true;
				ej.printStackTrace();
				JOptionPane.showMessageDialog(null, "アイコン定義の読込みに失敗しました。","ERROR", JOptionPane.WARNING_MESSAGE);
			}
			finally {
				try{
					if (br != null) br.close();
				}catch(IOException e){
				}
			}
		}

		return errorFlag;
	}

	private void notSameData() {
		JOptionPane.showMessageDialog(null, "アイコン定義ファイルが違います。","ERROR", JOptionPane.WARNING_MESSAGE);
	}

}
