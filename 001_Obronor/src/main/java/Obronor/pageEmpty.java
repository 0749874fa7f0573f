/*
 * Marks sub pages that no page's starting sub reaches. The constructor resolves each sub of every
 * page to the end of its spotBase[1] chain and clears emptySgn on the subs reached from that
 * start's nextNum. It then sets pageExistSgn to -1 on each sub in subPageList that is still
 * flagged empty.
 */
package Obronor;

import java.util.ArrayList;

class pageEmpty {
	private ArrayList pageList;
	private ArrayList subPageList;
	stopCheck myCheck = new stopCheck();					//停止ボタンデバック用
	private int loopCount;
	private final int SPTMAX = 3;

	public pageEmpty(ArrayList pageList, ArrayList subPageList) {
		//すべて空ページのフラグダミーをセット////////////////
		this.pageList = pageList;
		this.subPageList = subPageList;

		loopCount = this.pageList.size();
		for (int i=0; i< loopCount; i++) {

			pageData dp = (pageData) this.pageList.get(i);
			for (int j=0; j< dp.subPicList.size(); j++) {
				subData ds = setSubStart((subData) dp.subPicList.get(j));
				if (ds.nextNum >= 0) {
					setLinkSub(ds.nextNum);
				}
			}
		}
		loopCount = this.subPageList.size();
		for (int i=0; i<loopCount; i++) {
		subData ds = (subData) this.subPageList.get(i);	
			if(ds.emptySgn){
				ds.pageExistSgn = -1;
			}
		}
	}

	public void setLinkSub(int num) {				//numから空ページへのリンクを辿り、末端の空フラグを解除する
		int temNum = -1;
		int emptyNum = num;
 		int emptyStopNum = num;
		int next = -1;
		int nextSpot = 0;
		int clickNum = 0;
		boolean scTestFlag = true;
		boolean spotFlag = true;
		// Each pass walks from num. At each sub it takes the first of its SPTMAX spots that has
		// nextNum >= 0, clickSub < 0 and a target still flagged empty. It clears emptySgn on the
		// sub where the walk stops. Passes repeat until a walk stops at num itself, so num is
		// cleared last.
		for (int n=emptyNum-1; n!=emptyStopNum;){//初回は必ずループに入るようにずらしておく
			n = emptyNum;
			spotFlag = true;
			while (spotFlag) {
				subData dsm = (subData) subPageList.get(n);//subPageListに格納されたsubの配列
				spotFlag = false;
				for (int m=0; m<SPTMAX; m++) {
					if (spotFlag) break;
					if (dsm.spot[m].nextNum>=0) {
						if (dsm.spot[m].clickSub<0) {
							if (((subData)subPageList.get(dsm.spot[m].nextNum)).emptySgn) {
								temNum = n;
								nextSpot = m;
								n = dsm.spot[m].nextNum;
								spotFlag = true;
							}
						}
					}
				}
			}
			((subData)subPageList.get(n)).emptySgn = false;
		}
	}

	/**
	 * Follows spotBase[1] as an index into subPageList until it is negative. For example,
	 * spotBase[1] 5 with sub 5 holding -1 returns sub 5, and -1 on dsdum returns dsdum itself.
	 */
	public subData setSubStart(subData dsdum) {
		subData dsDumy = dsdum;
		int juni = dsdum.spotBase[1];
		while (juni >=0) {
			dsDumy = (subData)subPageList.get(juni);
			juni = dsDumy.spotBase[1];
		}
		return dsDumy;
	}

}
