/*
 * Holds the map frame's shared state: the current map's flag, position, size, name and image, the
 * selected entry, drag flags, and a list of mapData entries.
 */
package Obronor;

import java.awt.Image;
import java.util.ArrayList;

class mapCom{
	//地図に関するデータの属性値

	public boolean mapSgn = false;
	public int px = 0;
	public int py = 0;
	public int sx = 0;
	public int sy = 0;
	public String mapName = null;
	public Image mapImage;
	public ArrayList mapList = new ArrayList();
	public mapData mpDat;
	public int mapSelNum = -1;
	public int graphSgn = 0;
	
//地図フレームの各種フラグ
	public boolean dragImg = false;
	public boolean dragSpot = false;
	
/**　コンストラクタ　*/

	public mapCom(){

	}// mapComコンストラクタ



//初期化メソッド
	public void mapComInit(){
		mapSgn = false;
		mapName = null;
		px = 0;
		py = 0;
		sx = 0;
		sy = 0;
		mapSelNum = -1;
		dragImg = false;
		dragSpot = false;
	}//end mapComInit

	/**
	 * Resets the same values as mapComInit except mapSgn and mapName, which are kept.
	 */
	public void mapNameInit(){
		px = 0;
		py = 0;
		sx = 0;
		sy = 0;
		mapSelNum = -1;
		dragImg = false;
		dragSpot = false;	
	}//end mapNameInit
	
	public boolean mapDataExistCheck(){
		boolean ans = false;
		// Reports true if any entry's mapSgn is non-zero; the last entry read stays in mpDat.
		for(int i=0;i<mapList.size();i++){
		 mpDat = (mapData)mapList.get(i);
			if(mpDat.mapSgn != 0)
			ans = true;
		}//end for
		return ans;
	}//end mapDataExistCheck
}//end class
