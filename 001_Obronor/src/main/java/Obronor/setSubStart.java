/*
 * Replaces each sub in every page's subPicList with the sub at the end of its spotBase[1] chain in
 * subPageList. setSub works on the page last loaded by setPageSub. For example, spotBase[1] 4 with
 * sub 4 holding -1 stores sub 4.
 */
package Obronor;

import java.util.ArrayList;

class setSubStart {
	ArrayList pageList;
	ArrayList subPageList;
	pageData dp;
	subData dsDumy;

	public setSubStart(ArrayList pageList, ArrayList subPageList) {
		this.pageList = pageList;
		this.subPageList = subPageList;
	}

	public void setAllSub() {
		for (int i=0; i<pageList.size(); i++) setPageSub(i);
	}

	public void setPageSub(int n) {
		dp = (pageData) pageList.get(n);
		for (int i=0; i<dp.subPicList.size(); i++) setSub(i);
	}

	public void setSub(int n) {
		int temp = 0;
		dsDumy = (subData)dp.subPicList.get(n);
		int juni = dsDumy.spotBase[1];
		while (juni >=0) {
			dsDumy = (subData)subPageList.get(juni);
			juni = dsDumy.spotBase[1];
		}

		dp.subPicList.set(n, dsDumy);
	}
}
