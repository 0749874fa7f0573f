/*
 * Writes an HTML page that embeds an applet, using the given archive, size, data and folder as
 * parameters. The whole page is written in the constructor; a failure shows a warning dialog and
 * sets errorFlag, which getError reports.
 */
package Obronor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

class htmlFileWriter {
	FileWriter fw;
	BufferedWriter bw;
	int test = 0;
	stopCheck myCheck = new stopCheck();
	
	
	public boolean errorFlag = false;
	String writeName = "";

	public htmlFileWriter(
		String dir,
		String fileName,
		String archveName,
		String dataName,
		String folderName,
		int x,
		int y) {
		try {
			fw = new FileWriter(dir + File.separator + fileName);
			bw = new BufferedWriter(fw);
			if (folderName.equals("")) {
				// An empty folder name becomes the current directory.
				folderName = ".";
			}
			bw.write(wsStr("<HTML>"));
			bw.write(wsStr("<center>"));
			bw.write(wsStr("\t<BODY bgColor = \"black\"> "));
			bw.write(wsStr("\t\t<APPLET CODE=\"javaClass/jalvam.class\" "));
			bw.write(wsStr("\t\t\t\tarchive= \"" + archveName + "\"")); //アーカイブ名
			bw.write(
				wsStr(
					"\t\t\t\t\tWIDTH=  \""
						+ Integer.toString(x)
						+ "\""
						+ " HEIGHT= "
						+ "\""
						+ Integer.toString(y)
						+ "\">")); //アプレット幅&アプレット高さ
			bw.write(wsStr("\t\t\t<param name = \"data\" value = \"" + dataName + "\"" + ">")); //アプレットに指定したparam name = "data"のデータ部
			bw.write(wsStr("\t\t\t<param name = \"folder\" value = \"" + folderName + "\">")); //アプレットで読み込むディレクトリ
			bw.write(wsStr("\t\t</APPLET>"));
			bw.write(wsStr("\t</BODY>"));
			bw.write(wsStr("</HTML>"));
			bw.flush();
		} catch (IOException e) {
			// The file may be left partly written; callers check getError.
			e.printStackTrace();
			JOptionPane.showMessageDialog(
				null,
				"html\uff8c\uff67\uff72\uff99\u306e\u66f8\u304d\u8fbc\u307f\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002 " + Integer.toString(test),
				"ERROR",
				JOptionPane.WARNING_MESSAGE);
			errorFlag = true;
		} finally {
			try {
				// bw stays null when the FileWriter constructor fails, so only an opened writer is
				// closed.
				if (bw != null) {
					bw.close();
				}
			} catch (IOException e) {
			}
		}
	}
	private String wsStr(String str) {
		// Every line ends in CR LF.
		return str + "\r" + "\n";
	}
	public boolean getError() {
		return errorFlag;
	}

}
