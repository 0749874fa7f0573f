/*
 * Merges a second saved project, named by saveName, into the caller's open project. The
 * constructor reads that file into fresh lists through dataRead. It rejects the merge when reading
 * fails, the image folders differ, the screen sizes differ, or any main image name or title
 * already exists, and shows a warning for each rejection except the read failure. On success it
 * appends the read page commons, titles, stage numbers, maps, pages and sub pages to the caller's
 * lists. Every stored index is shifted by the caller's earlier list sizes. errorNum reports the
 * outcome.
 */
package Obronor;

import java.util.ArrayList;

import javax.swing.JOptionPane;

class addNewFile{

	stopCheck  myCheck  = new stopCheck();

	//次の２つの似たものは場合わけで分けている(読み込む\読み込まれる)

  private common            cm0     ;
  /**
   * Fields ending in 0 are the caller's lists, which receive the merged data; the unsuffixed set
   * is filled by dataRead.
   */
  private ArrayList         pageComList0 ;
  private pageCom           pgCom0;
	private mapCom			mpCom0; 

  private ArrayList         pageList0;
  private ArrayList         subPageList0;

  private ArrayList         stageNameList0;
  private ArrayList         stageNumList0;

  private int pageCount0     =-1;
  private int subPageCount0  =-1;

  private common            cm     ;
  private ArrayList         pageComList ;
  private pageCom           pgCom;
	private mapCom			mpCom; 


  private ArrayList        pageList;
  private ArrayList        subPageList;

  private ArrayList        stageNameList ;
  private ArrayList        stageNumList  ;

  private int pageCount  =-1;
  private int subPageCount  =-1;

	private mapData mpDat;

	private msgPack  	msgPat;

	 String  ws="";
  int loopCnt=0;
  pageData dp,dp0;
  subData  ds,ds0;
  int   subMax,
        work0,work1,work2,work3;


	 /**
	  * Spots per page or sub picture; each offset loop walks this many.
	  */
	 final  int SPTMAX=3;
			int pgNum=0;

	int dpDumyNum=0;
 	int sbDumyNum=0;
 	 subCom   sbComDumy;
  pageData dpDumy;
  subData  subDumy;

	boolean errorFlag=false;
	int pageComCount=0;

	/**
	 * -1 after a full merge. The other codes are 0 for a read failure, 1 for a folder mismatch, 2
	 * for a screen size mismatch, 3 for a duplicate main image name and 4 for a duplicate title.
	 */
	public int  errorNum=-1;
	public String errorStr=null;

	String[] check =  {"check01","check02","check03","check04",
										 "check05","check06","check07",	"check08"    };

	int testFlag  =  -100;


 public addNewFile( common   	 cm0,
 										 ArrayList    	 pageComList0,
										 ArrayList    	 pageList0,
										 ArrayList          subPageList0,
 										 ArrayList 					stageNameList0,
										 ArrayList 					stageNumList0,
											mapCom							mpCom0,
											String			saveName){

		this.cm0             = cm0         ;
		this.pageComList0    = pageComList0    ;
		this.pageList0       = pageList0   ;
		this.subPageList0    = subPageList0  ;
		this.stageNameList0  = stageNameList0  ;
		this.stageNumList0   = stageNumList0  ;
		this.mpCom0					 =mpCom0;

		this.cm            = new common();
		this.cm.saveName  = saveName;
		this.pageComList     = new ArrayList();
		this.pgCom 					 = new pageCom(cm);
		this.mpCom					 =new mapCom();

		this.pageList        = new ArrayList();
		this.subPageList     = new ArrayList();
		this.stageNameList   = new ArrayList();
		this.stageNumList    = new ArrayList();

		// 重複チェック用の作業名
		String ws = null;

		// 読み込み用クラスへ

			dataRead dr;

			dr = new dataRead( cm,
						             pageComList,
	                       pageList,
	                       subPageList,
					               stageNameList,
		   					       stageNumList,
					               mpCom);



			if( dr.getError()  ) {
				errorNum = 0;
			}

		if(errorNum >=  0   ) {return;}

			// Both folders must be non-null and equal; if either is null the merge is refused as a
			// folder mismatch.
			if( cm.folder != null &&  this.cm0.folder != null  ) {
						 if(  ! cm.folder.equals(  this.cm0.folder   )) {
							 errorNum =1;

							 String[] eMsg = { cm.saveName + " は",
							                   "画像フォルダが違います。",
								                 "結合できません。"    };
							 errorMsg(eMsg);

							 return;
						 }
			}else{

							 errorNum =1;

							 String[] eMsg = { this.cm0.saveName + " は",
							                   "画像フォルダが違います。",
								                 "結合できません。"    };
							 errorMsg(eMsg);

							 return;
			}

			if(errorNum <  0   ) {

				  // A size mismatch does not return, but errorNum 2 makes every later block skip.
				  if(   cm.gsx  != this.cm0.gsx  ||
						    cm.gsy  != this.cm0.gsy      ) {
						 errorNum =2;

							 String[] eMsg = { cm.saveName + " は",
							                   "画面サイズが違います。",
								                 "結合できません。"    };

							 errorMsg(eMsg);
					}
			}


	//主画像名は重複不可

	 if(errorNum <  0){

		 pageCount 	= pageList.size();
		 pageCount0 = this.pageList0.size();

		 boolean wF=false;

		 for( int i =0;i <pageCount0 ;i++ ) {
		   dp0   	= (pageData)this.pageList0.get(i);
			 ws  		= (String)dp0.dm.name;

			 for(int j =0;j < pageCount ;j++ ) {
	        dp =(pageData)pageList.get(j);

			    String wst = dp.dm.name;

			    // A null name on either side counts as a clash, though errorStr is then not set.
			    if( ws     == null ||   wst   == null ){
			    	wF=true;
		    }else{
			    if(     ws .equals( wst ) ) {
				   	 wF=true;
				     errorStr = ws;
			    }
				 }
				}

		 }
	 if(wF){
		 errorNum =3;

		 String[] eMsg = {  cm.saveName+ " の",
							          "主画像 "+errorStr+ " は、",
 							          "既に存在しています。",
								        "結合できません。"    };

		errorMsg(  eMsg  );

		 return;

	 }

}


	//タイトルは重複不可

	 if(errorNum <  0){
		 boolean wF =false;

			 for( int i =0;i <this.stageNameList0.size() ;i++ ) {
		   	    ws  		= (String)this.stageNameList0.get(i);

					for(int j =0;j <stageNameList.size()   ;j++ ) {
						 String wst  = (String)stageNameList.get(j);

						 if( ws     == null ||  wst   == null ){
					       wF=true;
              }else{
					     if(     ws .equals( wst  ) ) {
        				 errorStr = ws;
						     wF=true;
		 		       }
			     }
					}

				}

			 if(wF){
				 errorNum =4;

				 String[] eMsg = {  cm.saveName+ " の",
									          "タイトル "+errorStr+ " は、",
		 							          "既に存在しています。",
										        "結合できません。"    };

			  errorMsg(  eMsg  );

		    return;

			}


 		}

	if(errorNum   <  0 ){

				  pageCount     = pageList.size();
				  pageCount0    = this.pageList0.size();
					// The caller's page common count before appending. Each read entry's self is
					// shifted by it: with 4 existing entries, a read self of 1 becomes 5.
					pageComCount  = this.pageComList0.size();

					for(int i = 0; i < pageComList.size(); i++) {

													pgCom = new pageCom(cm);
									     pgCom  = (pageCom)pageComList.get(i);

						              pgCom.setSelf(pageComCount + pgCom.self  );
						              this.pageComList0.add(pgCom);
		    }


				for(int i = 0; i < stageNameList.size(); i++) {
					String swk  =(String)stageNameList.get(i);

				 	this.stageNameList0.add( swk );
	    }

				for(int i = 0; i < stageNumList.size(); i++) {

						try{
	     	    // If an entry is not a number, the trace is printed and work0 keeps its previous
	     	    // value.
	     	    work0 = Integer.parseInt( (String)stageNumList.get(i) );
				    }catch ( NumberFormatException e ) {e.printStackTrace();}

				    // Stage numbers are page indices, so they shift by the caller's page count: 2
				    // with 5 existing pages becomes 7.
				    this.stageNumList0.add( Integer.toString(pageCount0+work0)  );

		     }


			for(int i = 0; i <mpCom.mapList.size(); i++) {
				mpDat  =(mapData)mpCom.mapList.get(i);
				mpDat.mapDataInit();
				this.mpCom0.mapList.add( mpDat );
			}

			//マスタＩＤ読み込みセット

			pageCount     = pageList.size();
			// Counts are taken before any page is appended, so the offsets stay fixed while
			// pageList0 grows in the loop below.
			pageCount0    = this.pageList0.size();

			subPageCount  = subPageList.size();
			subPageCount0 = this.subPageList0.size();

for(int i = 0; i < pageCount; i++) {

			dp  =(pageData)pageList.get(i);
			dp.dm.selfPage = pageCount0 + i;

			for(int j = 0; j < SPTMAX; j++) {
				// Negative links, which have no target, are left as they are; only real targets
				// get shifted.
				if(dp.dm.spot[j].nextNum >= 0){
					dp.dm.spot[j].nextNum += pageCount0;
				}
			}


		for(int j = 0; j < dp.dm.subMax; j++){

	          ds= (subData)dp.subPicList.get(j) ;

						if(ds.nextNum >= 0){
							ds.nextNum  += subPageCount0;
						}

						for(int k = 0; k < SPTMAX; k++) {

		          if(ds.spot[k].nextNum >= 0){

											//見ためクリックしたら絵に飛ぶクリックか、副絵に飛ぶクリック
											if(ds.spot[k].clickSub >= 0){
		              // A spot with clickSub of 0 or more points at a main page and shifts by
		              // pageCount0. Otherwise it points at a sub page and shifts by subPageCount0:
		              // with 5 pages and 8 sub pages, a sub-page link of 1 becomes 9.
		              ds.spot[k].nextNum  += pageCount0;

		              }else{
		              ds.spot[k].nextNum += subPageCount0;
						        }
						  }
				   }
             //主への常時リンクはメインIDなんでダイレクト押し込み

	             if(ds.mainLink[0]  >= 0){
		                 ds.mainLink[0] +=  pageCount0;
		           }

		    }
   			this.pageList0.add( dp );

   }

				for(int i = 0; i < subPageCount; i++) {

				ds= (subData)subPageList.get(i);

				// Sub pages marked pageStart are appended unshifted; the others get the same
				// offsets as the sub pictures above.
				if(! (ds.pageStart)){
					//サブIDの対応はサブリストの中が本リストの順番と同じになるようにする（サブリストからの読み込みなんで）

					if(ds.nextNum >= 0){
							ds.nextNum += subPageCount0;
					   }

					   for(int k = 0; k < SPTMAX; k++) {
					  	if(ds.spot[k].nextNum >= 0){
			  				if(ds.spot[k].clickSub >= 0){
			  					ds.spot[k].nextNum += pageCount0;
			  				}else{
			  					ds.spot[k].nextNum += subPageCount0;
			  				}
	  					}
					  }

						if(ds.mainLink[0] >= 0){
								ds.mainLink[0] += pageCount0;
								 }
					 }

		    this.subPageList0.add( ds  );

				}

  }

}

	/**
	 * The String array is shown as stacked lines in one warning dialog.
	 */
	private void errorMsg(String[]  emsg){

				JOptionPane.showMessageDialog(null,     // 親ﾌﾚｰﾑ
																				emsg,   // メッセージ
                                                "結合ｴﾗｰ",       // タイトル
                                                JOptionPane.WARNING_MESSAGE);  // タイプ

		}


	public int getErrorNum(){
			return  errorNum;
	}

}
