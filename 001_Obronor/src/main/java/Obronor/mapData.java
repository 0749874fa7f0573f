/*
 * One named stage entry with a flag and a position, where -1 marks an unset coordinate.
 */
package Obronor;

class mapData{
	
	public int mapSgn = 0;
	public String stageName;
	public int px = -1;
	public int py = -1;

	public mapData(mapCom mpCom){
		
	}

	public mapData(String name){
		stageName = name;
	}

	public void mapDataInit(){
			mapSgn = 0;
			px = -1;
			py = -1;
	}//end mapDataInit
}//end class
