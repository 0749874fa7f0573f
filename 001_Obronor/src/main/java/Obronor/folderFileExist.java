/*
 * Checks, entirely inside the constructor, that every media file named by the page list and by the
 * separate sub-picture list exists in one folder. Pages are visited in order: each page's own
 * image, its animation frames and sound, then its sub-pictures, and after all pages the standalone
 * sub-pictures. The first missing file clears errorFlag, which stops every loop, and a warning
 * dialog names that file. Callers read the result through getFlag.
 */
package Obronor;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

class folderFileExist{
	boolean errorFlag=true;
	pageData dp;
	subData ds;
	int i=0,j=0,k=0;
	String errorName;
	File checkFile;
	public folderFileExist(String bFolderName,ArrayList picList,ArrayList subPicList){
		int pageCount=picList.size(),subPicCount;
		errorFlag=true;
		if(pageCount>0){
			// Pages whose dm.name is null are skipped together with their sub-pictures. An empty
			// picList leaves errorFlag true and also skips the standalone sub-picture list.
			for(i=0;errorFlag&&i<pageCount;i++){
				dp=(pageData)picList.get(i);
				if(dp.dm.name!=null){
					checkFile=new File(bFolderName+File.separator+dp.dm.name);
					errorFlag=checkFile.exists();
					if(dp.dm.aniReg[1]>0){
						// When aniReg[1] is positive, the first aniReg[3] entries of aniName are
						// checked; for example, aniReg[3]=3 checks aniName[0] to aniName[2].
						for(k=0;errorFlag&&k<dp.dm.aniReg[3];k++){
							checkFile=new File(bFolderName+File.separator+dp.dm.aniName[k]);
							errorFlag=checkFile.exists();
						}
					}
					if(errorFlag&&dp.dm.auSgn>0&&dp.dm.sndName!=null){
						checkFile=new File(bFolderName+File.separator+dp.dm.sndName);
						errorFlag=checkFile.exists();
					}
					for(j=0;errorFlag&&j<dp.subPicList.size();j++){
						ds=(subData)dp.subPicList.get(j);
						// Sub-pictures with a nonzero pageExistSgn are not checked at all.
						if(ds.pageExistSgn==0){
							if(ds.name!=null){
								checkFile=new File(bFolderName+File.separator+ds.name);
								errorFlag=checkFile.exists();
							}
							if(ds.aniReg[1]>0){
								for(k=0;errorFlag&&k<ds.aniReg[3];k++){
									checkFile=new File(bFolderName+File.separator+ds.aniName[k]);
									errorFlag=checkFile.exists();
								}
							}
							if(errorFlag&&ds.auSgn>0&&ds.sndName!=null){
								checkFile=new File(bFolderName+File.separator+ds.sndName);
								errorFlag=checkFile.exists();
							}
						}
					}
				}
			}
			subPicCount=subPicList.size();
			if(subPicCount>0){
				for(i=0;errorFlag&&i<subPicCount;i++){
					ds=(subData)subPicList.get(i);
					if(ds.pageExistSgn==0){
						if(ds.name!=null){
							checkFile=new File(bFolderName+File.separator+ds.name);
							errorFlag=checkFile.exists();
						}
						if(ds.aniReg[1]>0){
							for(k=0;errorFlag&&k<ds.aniReg[3];k++){
								checkFile=new File(bFolderName+File.separator+ds.aniName[k]);
								errorFlag=checkFile.exists();
							}
						}
						if(errorFlag&&ds.auSgn>0&&ds.sndName!=null){
							checkFile=new File(bFolderName+File.separator+ds.sndName);
							errorFlag=checkFile.exists();
						}
					}
				}
			}
			// checkFile still holds the last file tested, which is the missing one, because every
			// loop stops as soon as the flag turns false.
			if(errorFlag==false)
				fileError(checkFile.getName());
		}
	}
	public boolean getFlag(){
		return(errorFlag);
	}
	public void fileError(String name){
		JOptionPane.showMessageDialog(null,new String[]{name+" が","ありません。"},"ﾌｧｲﾙ存在ｴﾗｰ",JOptionPane.WARNING_MESSAGE);
	}
}
