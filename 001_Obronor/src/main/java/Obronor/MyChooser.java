/*
 * Wraps one JFileChooser with three suffix filters and an accessory preview panel that shows a
 * picture whenever the highlighted file ends in an image suffix. The open, save and multi-open
 * methods each show a modal dialog. Each copies the outcome into public fields (fileName, path,
 * folder, check, multiNames) and into currentFile, which setCurrent() can reapply later.
 * suffixCheck and suffixExistCheck read fileName, so they need a prior successful open or save.
 * multiSuffixCheck reads multiNames from a prior multi-open.
 */
package Obronor;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class MyChooser  {

		stopCheck  myCheck  = new stopCheck();

		JFileChooser  chooser  = new JFileChooser();
		File  currentFile;
		/**
		 * Lowercase, since paths are lowercased before being matched against these suffixes.
		 */
		String[]  suffix0   ={".jpg",".jpeg",".png",".gif"};

		String[]  suffix1   ={".au",".wav"};
		String[]  suffix2   ={".jvam"};

		String  msg1  = "ファイルの選択が違います !!!";
		String  msgTitle1  = "ファイル選択エラー";

		public String  descript0  = "画像 ﾌｧｲﾙ    (.jpg/.jpeg/.png/.gif)";
		public String  descript1  = "ｻｳﾝﾄﾞ ﾌｧｲﾙ   ( .au/.wav )";

		public String  descript2  = "Javer ﾌｧｲﾙ   ( .jvam )";

		public String fileName  = null;
		public String[]  multiNames;

		public String  path  =  null;
		public boolean  check  =  false;
		public String  folder  =  null;

		myImagePanel  myImageBox;

		public MyChooser(Dimension  picSizeG  ) {

			myImageBox = new myImagePanel(picSizeG);

		  chooser  = new JFileChooser();

			chooser.setAcceptAllFileFilterUsed(false);

					// The three suffix filters are registered while the all-files choice is
					// switched off, and it is switched back on afterwards.
					chooser.setFileFilter(new suffixFilter(suffix0,descript0));
					chooser.setFileFilter(new suffixFilter(suffix1,descript1));
					chooser.setFileFilter(new suffixFilter(suffix2,descript2));


		  chooser.setAcceptAllFileFilterUsed(true);

			chooser.setAccessory(myImageBox.getScrPane() );
			chooser.setFileSelectionMode( JFileChooser.FILES_ONLY);

			chooser.addPropertyChangeListener(new PropertyChangeListener(){
				public void propertyChange(PropertyChangeEvent  pe) {

					// Only selection changes refresh the preview. Example: highlighting Photo.JPG
					// lowercases to photo.jpg, matches .jpg and is shown. A .wav file or a cleared
					// selection (null) empties the preview.
					if(pe.getPropertyName().equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)) {

							File  newf = (File)pe.getNewValue();
							if(newf != null){

								String f = newf.getPath().toLowerCase();
								boolean img = false;

								for(int i=0;i<suffix0.length;i++) {
									if( f.endsWith(suffix0[i])  ){
										img = true;
									}
								}

								if(img) {
									myImageBox.setNewIcon(newf);
								}else{
									myImageBox.setNewIcon(null);
								}
							}else{
								myImageBox.setNewIcon(null);
							}

					}
				}
			});

		}

		public void setTitle(String  title) {
			chooser.setDialogTitle(title);
		}

		public void setMulti(  boolean  flag) {
			chooser.setMultiSelectionEnabled(flag);
		}

		/**
		 * A null path keeps the chooser's present directory but stores it in currentFile, so the
		 * no-argument setCurrent() can restore it later.
		 */
		public void setCurrent(  String  path ) {


				if(path == null) {
					currentFile = chooser.getCurrentDirectory();
				}else{
           currentFile = new File(path);
				}

					chooser.setCurrentDirectory(currentFile);
		}

		/**
		 * Reapplies currentFile. After a successful dialog that is the chosen file itself, and
		 * Swing then uses that file's parent folder.
		 */
		public void setCurrent() {
					chooser.setCurrentDirectory(currentFile);
		}

		public String getFileName() {
				return fileName;
		}

		public boolean chooserOpen(String[]  f ) {


				chooser.setMultiSelectionEnabled(false);

				int state = chooser.showOpenDialog( null);
				File file = chooser.getSelectedFile();

				// Results are cleared before checking, so a cancelled or closed dialog leaves
				// fileName and path null and check false. folder and currentFile keep the last
				// successful choice.
				fileName = null;
				path     = null;
				check = false;
				if( file != null && state ==  chooser.APPROVE_OPTION) {
						fileName = file.getName();
						path     = file.getPath();
						folder   = file.getParent();
			      currentFile = file;
						check    = true;
				}

				chooser.setMultiSelectionEnabled(false);

				return check;
		}

		public boolean chooserSave(String[]  f ) {

				chooser.setMultiSelectionEnabled(false);

				int state = chooser.showSaveDialog( null);
				File file = chooser.getSelectedFile();

				fileName = null;
				path     = null;
				check = false;

				if( file != null && state ==  chooser.APPROVE_OPTION) {
						fileName = file.getName();
						path     = file.getPath();
						folder   = file.getParent();
			      currentFile = file;
						check = true;
				}

				chooser.setMultiSelectionEnabled(false);

				return check;
		}

		public boolean chooserMultiOpen() {

		   chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

				chooser.setMultiSelectionEnabled(true);

				int state = chooser.showOpenDialog( null);
				// getSelectedFiles gives an empty array when nothing was picked, so len is 0 and
				// nothing is stored.
				File[] files = chooser.getSelectedFiles();

				int len = files.length;
				check =false;
				         path = null;

				if( len > 0 && state ==  chooser.APPROVE_OPTION) {

					path     = files[0].getPath();
					folder   = files[0].getParent();
			    currentFile = files[0];

					// multiNames gets full paths, not bare names, and is only replaced on success,
					// so a cancelled dialog leaves the earlier list in place. fileName is not
					// touched here.
					multiNames = new String[len];
					for(int i=0;i<len;i++){
						multiNames[i] = files[i].getPath();
					}

					check = true;
				}

				return check;
		}


		public String getFilePath() {
				return path;
		}

		/**
		 * Returns true silently when fileName ends with one of f; otherwise it shows a warning
		 * dialog first and then returns false.
		 */
		public boolean suffixCheck(String[]  f ) {

							if(  suffixExistCheck(f) ) {

								return true;

							} else {
								JOptionPane.showMessageDialog(null,     // 親ﾌﾚｰﾑ
                                                 msg1,   // メッセージ
                                                 msgTitle1,       // タイトル
                                                 JOptionPane.WARNING_MESSAGE);  // タイプ
										  return false;
						}


		}


		/**
		 * Needs fileName from a successful chooserOpen or chooserSave, because with fileName null
		 * the toLowerCase call throws. Suffixes in f must be lowercase to match, and the result
		 * also overwrites the shared check field.
		 */
		public boolean suffixExistCheck(String[]  f ) {
							check = false;
			        String fLowerCase = fileName.toLowerCase();
							for(int i=0;i<f.length;i++) {
									if( fLowerCase.endsWith(f[i])) {
												check = true;
									}
							}
							return check;
		}

		/**
		 * Results are grouped by suffix order, not selection order: with f = {.png, .jpg} and
		 * names a.jpg, b.png, the result is {b.png, a.jpg}. A name matching two entries of f is
		 * listed twice. Returns null, never an empty array, when nothing was chosen or nothing
		 * matches.
		 */
		public String[] multiSuffixCheck(String[] f){

			ArrayList<String> al = new ArrayList<String>();
			String[] rt  = null;

			if(multiNames != null) {

				for(int i=0;i<f.length;i++) {
					for(int j=0;j<multiNames.length;j++){
						if( multiNames[j].toLowerCase().endsWith(f[i])) {
							al.add(multiNames[j]);
						}
					}
				}

				int alSize = al.size();
				if(alSize > 0) {

					rt = new String[alSize];

					for(int i = 0;i<alSize;i++) {
						rt[i] = al.get(i);
				  }
				}
			}

			return rt;
		}

 }
