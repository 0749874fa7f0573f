/*
 * Keeps four icon tables (buttons with three states, labels with one, check items and menu items
 * with two) in step with the file names held in the iconName object. setBtnIcon records one name
 * and loads its image from a folder. setAllInit sets every name to the marker "dumy" and clears
 * the images. setAllIcon rebuilds every image from the stored names and folder, leaving null where
 * the name is "dumy". In setDataName, setBtnIcon, getBtnImage and setAllBtnIcon a pattern code
 * from 0 to 3 picks the table: button, label, check or menu.
 */
package Obronor;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

class makeCustIcon{
	stopCheck myCheck=new stopCheck();
private final int ICON_MAX=3; 	//アイコン分類数
/**
 * These fixed sizes bound the label, check and menu tables, while the loops below run to the
 * lengths of iName's name arrays, so those lengths must not exceed these counts.
 */
final int LABELCOUNT=17;
final int CHKCOUNT=4;
final int MENUCOUNT=7;
custConst CONST=new custConst();		//ボタン内容

	public Icon btnIcon[][];	//アイコン
	public Icon labelIcon[];
	public Icon checkIcon[][];
	public Icon menuIcon[][];
	private iconName iName;
	
/**ユーザー用詳細コンストラクタ*/
public makeCustIcon(iconName iName){
	this.iName = iName;
	// Only the button table takes its row count from the name data; each row holds normal,
	// rollover and pressed icons.
	btnIcon=new ImageIcon[this.iName.iconBtnName.length][ICON_MAX];
	labelIcon=new ImageIcon[LABELCOUNT];
	checkIcon=new ImageIcon[CHKCOUNT][2];
	menuIcon=new ImageIcon[MENUCOUNT][2];
	startInit();
}//end makeCustIcon
/**============================================================================================*/
public int getBtnLen(){	return iName.iconBtnName.length;}
public int getLabelLen(){	return iName.iconLabelName.length;}
public int getChkLen(){	return iName.iconChkName.length;}
public int getMenuLen(){	return iName.iconMenuName.length;}
/**============================================================================================*/
public void startInit(){
	// iName is initialised first, then every image slot is set to null, so no icon exists until
	// setBtnIcon or setAllIcon loads one.
	iName.startInit();
/**============================================================================================*/
		for(int btnCnt=0;btnCnt<getBtnLen();btnCnt++){
			for(int iconCnt=0;iconCnt<ICON_MAX;iconCnt++){
				btnIcon[btnCnt][iconCnt]=null;
			}//end for
		}//end for
		for(int labelCnt=0;labelCnt<getLabelLen();labelCnt++){
				labelIcon[labelCnt]=null;
		}//end for
		for(int chkCnt=0;chkCnt<getChkLen();chkCnt++){
				checkIcon[chkCnt][0]=null;
				checkIcon[chkCnt][1]=null;
		}//end for
		for(int menuCnt=0;menuCnt<getMenuLen();menuCnt++){
			menuIcon[menuCnt][0]=null;
			menuIcon[menuCnt][1]=null;
		}//end for
}//end startInit	
/**============================================================================================*/
/**
	 * データに応じたアイコンパターンの設定
	 * @param p	
 	*/
public void setDataName(custBtnData p){
	// Copies the stored names into p by its pattern: buttons give all three names, labels only the
	// normal one, checks normal and pressed, menus normal and rollover; any other pattern leaves p
	// unchanged.
	if( p.pattern == 0 ){
		p.setNormalName( iName.iconBtnName[p.iconNum][0]);
		p.setRollName( iName.iconBtnName[p.iconNum][1]);
		p.setPressName( iName.iconBtnName[p.iconNum][2]);
	} else if( p.pattern == 1 ){
		p.setNormalName( iName.iconLabelName[p.iconNum] );
	}else if( p.pattern == 2 ) {
			p.setNormalName( iName.iconChkName[p.iconNum][0] );
			p.setPressName( iName.iconChkName[p.iconNum][1] );
	}else if( p.pattern == 3 ) {
		p.setNormalName( iName.iconMenuName[p.iconNum][0] );
		p .setRollName( iName.iconMenuName[p.iconNum][1] );
	}//end if else
} //end setDataName
/**============================================================================================*/
	public int getBtnPat(int pat,int cnt){
	// Maps a group code and item index to a table code, e.g. pat 0 with cnt 8 gives 2, pat 2 with
	// cnt 9 gives 1, pat 1 always gives 0, and an unknown pat gives 0.
	if( pat == 0 ) {
			if( cnt == 6 || cnt == 7 ) return 1;
			else if( cnt == 8 || cnt == 9) return 2;
			else return 0;
		}else if( pat == 1 ){
			return 0;
		}else if( pat == 2 ){
			if( cnt == 4 || cnt == 5 || cnt == 6 || cnt == 7 )return 0;
			else if( cnt == 8 || cnt == 9) return 1;
			else return 0;
		}else if( pat == 3 ){
			if( cnt == 6 || cnt == 7 ) return 1;
			else return 0;
		}else return 0;
}//end getBtnPat
/**============================================================================================*/	
	public void setBtnIcon(int btnPat,int btnCnt,int diaCnt,String folder,String btnName){
		// The folder is stored even when btnPat matches no table; the image path is folder plus
		// the platform separator plus the name.
		iName.iconFolder=folder;
		if( btnPat == 0 ){
			iName.iconBtnName[btnCnt][diaCnt] = btnName;
			btnIcon[btnCnt][diaCnt]=new ImageIcon(folder+File.separator+btnName );
		}else if( btnPat == 1 ){
			iName.iconLabelName[btnCnt] = btnName;
			labelIcon[btnCnt]=new ImageIcon(folder+File.separator+btnName);
		}else if( btnPat == 2 ){
			iName.iconChkName[btnCnt][diaCnt] = btnName;
			checkIcon[btnCnt][diaCnt]=new ImageIcon(folder+File.separator+btnName);
		}else if( btnPat == 3 ){
			iName.iconMenuName[btnCnt][diaCnt] = btnName;
			menuIcon[btnCnt][diaCnt]=new ImageIcon(folder+File.separator+btnName);
		}//end if elseif
	}//end setBtnIcon
/**============================================================================================*/
public Icon getBtnImage(int btnPat,int btnCnt,int diaCnt){
	// A known pattern returns the stored slot, which may still be null; an unknown pattern returns
	// a fresh empty icon rather than null.
	if( btnPat == 0 )	return btnIcon[btnCnt][diaCnt];
	else if( btnPat == 1 )	return labelIcon[btnCnt];
	else if( btnPat == 2 )	return checkIcon[btnCnt][diaCnt];
	else if( btnPat == 3 )	return menuIcon[btnCnt][diaCnt];
	return new ImageIcon();//該当なしは空のアイコン
}//end getBtnImage
/**============================================================================================*/
	public void setAllBtnIcon(JButton btn,int btnPat,int btnCnt){
		// Only the states a table holds are set, so the button's other icon states keep whatever
		// they had before.
		if( btnPat == 0 ){
			btn.setIcon(btnIcon[btnCnt][0]);
			btn.setRolloverIcon(btnIcon[btnCnt][1]);
			btn.setPressedIcon(btnIcon[btnCnt][2]);
		}else if( btnPat == 1 ){
			btn.setIcon(labelIcon[btnCnt]);
		}else if( btnPat == 2 ){
			btn.setIcon(checkIcon[btnCnt][0]);
			btn.setPressedIcon(checkIcon[btnCnt][1]);
		}else if( btnPat == 3 ){
			btn.setIcon(menuIcon[btnCnt][0]);
			btn.setRolloverIcon(menuIcon[btnCnt][1]);
		}//end if elseif
	}//end setAllBtnIcon
/**============================================================================================*/
	public String getSpotOnName(int dataCnt){
		// Index 0 of a check entry is read as its "on" name and index 1 as its "off" name.
		return iName.iconChkName[dataCnt][0];
	}//end getSpotOnName
	public String getSpotOffName(int dataCnt){
		return iName.iconChkName[dataCnt][1];
	}//end getSpotOffName
	

/**============================================================================================*/
public void setFolder(String dir){	iName.iconFolder=dir;	}//end setFolder
/**============================================================================================*/
	public void setAllInit(){		//全アイコンをダミーにする
		// With the folder null and every name "dumy", a later setAllIcon leaves every slot null
		// and never builds a path from the null folder.
		iName.iconFolder=null;
		for(int btnCnt=0;btnCnt<getBtnLen();btnCnt++){
			for(int iconCnt=0;iconCnt<ICON_MAX;iconCnt++){
				iName.iconBtnName[btnCnt][iconCnt]="dumy";
				btnIcon[btnCnt][iconCnt]=null;
			}//end for
		}//end for
		for(int labelCnt=0;labelCnt<getLabelLen();labelCnt++){
				iName.iconLabelName[labelCnt] = "dumy";
				labelIcon[labelCnt]=null;
		}//end for
		for(int chkCnt=0;chkCnt<getChkLen();chkCnt++){
			for(int chk=0;chk<2;chk++){
				iName.iconChkName[chkCnt][chk] = "dumy";
				checkIcon[chkCnt][chk]=null;
			}//end for
		}//end for
		for(int menuCnt=0;menuCnt<getMenuLen();menuCnt++){
			for(int m =0;m<2;m++){
				iName.iconMenuName[menuCnt][m]="dumy";
				menuIcon[menuCnt][m]=null;
			}//end for
		}//end for
	}//end setAllInit

/**============================================================================================*/
public void setAllIcon(){
		for(int btnCnt=0;btnCnt<getBtnLen();btnCnt++){
			for(int iconCnt=0;iconCnt<ICON_MAX;iconCnt++){
					// Calls equals on the stored name, so every name must be non-null here, as
					// setAllInit or setBtnIcon leave it.
					if( iName.iconBtnName[btnCnt][iconCnt].equals("dumy") ){
						btnIcon[btnCnt][iconCnt]=null;
					}else{
						btnIcon[btnCnt][iconCnt]=new ImageIcon(iName.iconFolder+File.separator+iName.iconBtnName[btnCnt][iconCnt] );
					}//end if btnName
			}//end for
		}//end for
		for(int labelCnt=0;labelCnt<getLabelLen();labelCnt++){
				if( iName.iconLabelName[labelCnt].equals("dumy") ){
					labelIcon[labelCnt] = null;
				}else{
					labelIcon[labelCnt]=new ImageIcon(iName.iconFolder+File.separator+iName.iconLabelName[labelCnt] );
				}//end if
		}//end for	
		
		for(int chkCnt=0;chkCnt<getChkLen();chkCnt++){
			for(int chk=0;chk<2;chk++){
				if( iName.iconChkName[chkCnt][chk].equals("dumy") ){
					checkIcon[chkCnt][chk] = null;
				}else{
					checkIcon[chkCnt][chk]=new ImageIcon(iName.iconFolder+File.separator+iName.iconChkName[chkCnt][chk] );
				}//end if
			}//end for
		}//end for
	
		for(int menuCnt=0;menuCnt<getMenuLen();menuCnt++){
			for(int m =0;m<2;m++){
				if( iName.iconMenuName[menuCnt][m].equals("dumy") ){
					menuIcon[menuCnt][m] = null;
				}else{
					menuIcon[menuCnt][m]=new ImageIcon(iName.iconFolder+File.separator+iName.iconMenuName[menuCnt][m] );
				}//end if
			}//end for	
		}//end for	
}//end setAllIcon


}//end makeCustIcon
