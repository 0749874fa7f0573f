/*
 * Sub-page editing panel built on SubPagePanel, whose shared fields (ds, dp, pageList,
 * subPageList, subSpot, tabs and buttons) it reads and changes. Most methods call getSelf() before
 * touching ds. mainLinkCheck writes its edits back with setSelf(). Tab switches made from code run
 * with initFlag set false, and initFlag is set back to true once the switch is done.
 */
package Obronor;

import javax.swing.Icon;
import javax.swing.JOptionPane;

class SubPaneler  extends SubPagePanel{

	public SubPaneler(connectClass  cm,subCom  subC,String  title,MyChooser chooser) {

		super(cm,subC,title,chooser);

	}

	public void setStartPage(){
	}
	//リンク先は開始スポットでリンクもとのページ名＝リンク先のページ名のチェック
	//主にサブページから主ページにリンクするときにちぇける
	//返値はメインページ表紙で既登録なら知らせる i>=0
	//							 新規登録なら知らせる i=pageList.size()
	//リンクしないときは i==-1
	private int mainLinkCheck(String  path){

			String p = path;
			int i    =-1;
			getSelf();

			// Only a start page with a non-null path can link; otherwise -1 comes back and ds is
			// not changed here.
			if(path != null && ds.pageStart) {

				i = mainLinkMatch(p);
				//既登録ページとリンクならそのまま
				//新規なら新規連番を登録しとく

				if(i != -1){
					//リンクする既登録ならこのメソッド終了
					if(JOptionPane.showConfirmDialog( null,subCONT.linkMsg , "リンク確認",
																								JOptionPane.YES_NO_OPTION )==JOptionPane.YES_OPTION) {

						// mainLink[0] stores the target main page index and mainLink[2] the result
						// of selfCheck(). Refusing clears both to -1 and drops mainLinkName.
						ds.mainLink[0] = i;
						ds.mainLink[2] = selfCheck();

					}else{
						//リンクイケナイ
						i = -1;
						ds.mainLinkName = null;

						ds.mainLink[2] = -1;
						ds.mainLink[0] = -1;
					}


				}else{
					// The index is taken before the add, so it becomes the new page's position:
					// with 3 pages and no match, i is 3 and the new pageData lands at index 3.
					i = pageList.size();
					ds.mainLink[0] = i;
					ds.mainLink[2] = selfCheck();

					//主ページを生成し、登録する
					pageData  dpRt = new pageData(cm,dp.pgCom);
					dpRt.dm.name = path;
					pageList.add(dpRt);
				}

				setSelf();

			}
			return i;
	}

	public void selectTab(){
		initFlag=false;
		subTbPane.setSelectedIndex(tabPage);
		initFlag=true;

	}

	public void setDispTool(int dif){

			initFlag=false;
			focusStock=dif;

			tabPage=0;
			subTbPane.setSelectedIndex(tabPage);
			setTabFocus();

			initFlag=true;
      thisPaint();

	}

	public void setSpotTool(int dif){

			initFlag=false;
			tabPage=1;
			subTbPane.setSelectedIndex(tabPage);
			setTabFocus();

			spotSelBtn[dif].setSelected(true);
			initFlag=true;
      spotIconSet();
      thisPaint();

	}

	/**
	 * Runs the return action of the visible tab; indices other than 0, 1 and 2 do nothing.
	 */
	public void setRetTool(){
		int idx= subTbPane.getSelectedIndex();

		if(idx==0){
			retBtn.doClick();
		}else if(idx==1){
			spotRetBtnDo();
		}else if(idx==2){
			retBtnDo();
		}

	}

	//副画像のスポットのリンクをカット（主からも外れたのでこのメソッドで削除する）

	public void subDeleteFromMain(int sp){

			getSelf();

			subData dmb = (subData)subPageList.get(ds.spotBase[1] );

			// The old nextNum is passed to removeLinkSub before it is overwritten with -1.
			removeLinkSub(dmb.spot[sp].nextNum);

			dmb.spot[sp].nextNum = -1;
			dmb.spot[sp].sgn = false;

			goBackPage();

			subSpot = sp;
			spotSelBtn[subSpot].setSelected(true);

			spotDelete(sp);

			subSpot = sp;
			spotChk.setSelected(false);
			spotSelBtn[sp].setSelected(true);
			spotIconSet();
			thisPaint();
	}
	public boolean getStartSgn(){
		getSelf();
		return ds.pageStart;
	}

	/**
	 * Returns the chosen stage number, or -1 in any of these cases: textCheck fails, no titles
	 * exist, no title is picked, the target uses the same image as the current page, or its image
	 * file is missing.
	 */
	public int spotDialogMove(){

	int stageNum     = -1;

		if( textCheck() ){

		if(  stageNameList.size() > 0 ){

			String[]  stimg = {  "スポット移動するタイトルを選択",
		                       "して了解を押してください。" };

			   String title = "副画像スポット "+subSpot +" 移動・タイトル選択";

				 selectTitle  stboard = new selectTitle(cm,pageList,
							 stageNameList,stageNumList,stimg,title);

				   stageNum = stboard.getStageNum();

		    }

			if(stageNum>=0){

						 getSelf();
						 getDumyPage(stageNum);

 	 				 //絵が同じ場合は移動不可
						 if( dp.dm.name.equals(  dumyPage.dm.name) ) {

						     classSub.sameMainName();
								 stageNum = -1;
						 }else{
								 //絵をスポットに登録しつぎ進む
								 if( fileExistCheck ( dumyPage.dm.name)   ) {

										 // On success the spot records the target stage, its image
										 // name and selfCheck(). The target page stores the same
										 // value in backSubNum for the way back.
										 ds.spot[  subSpot  ].nextNum = stageNum;//スポットにタイトル移動
										 ds.spot[  subSpot  ].name    = dumyPage.dm.name;      //登録先の名前（ディレクトリ無し）
										 ds.spot[  subSpot  ].clickSub = selfCheck();

		                 dumyPage.dm.backSubNum = ds.spot[  subSpot  ].clickSub;//リターン用の自己をセットする

										 setSubFirst();

								 }else{

									 classSub.fileLoadErr();
									 stageNum = -1;
								 }
							}
					}
		}
		return stageNum;

	}

	public void startMethSet(int dif){
			startCmb.setSelectedItem(startDat[dif]);
	}

	public boolean getSubMainLink(){
		getSelf();
		if(ds.mainLink[0] >=0){
			return true;
		}
		return false;
	}

	public boolean getSubRet(){
			getSelf();
			// False when spotBase[1] is negative, true otherwise.
			if(ds.spotBase[1]<0){
				return false;
			}
		return true;
	}

	public boolean getSubStart(){
		getSelf();
		return ds.pageStart;
	}

	public int getSubSpotNum(){
			return subSpot;
	}

	public void setMainSpotBtn(int sp){
			mainSpotBtn[sp].setSelected(true);
	}

	public int getSubSpotNext(){
			return getSpotNext(subSpot);
	}

	public Icon getSpotImage(){
		Icon icn  =   spotIcon.getIcon();
		return  icn;
	}

	public Icon getLinkImage(){
		Icon icnM =  mClickIcon.getIcon();
		return  icnM;
	}

}
