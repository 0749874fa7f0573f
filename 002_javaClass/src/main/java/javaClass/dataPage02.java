/*
 * Holds one page: a main record and subMax sub records, created by makeMain and makeSub.
 */
package javaClass;

public class dataPage02{
	public dataMain02 dm;
	public dataSub02[] ds;
	public int subMax;
	public int testFlag=0;
	private static final int sptAll=3;

	public dataPage02(){
	}

	public void makeMain(){
		dm=new dataMain02();
	}
	public void makeSub(int subMax){
		this.subMax=subMax;
		// If subMax is 0 or less, ds keeps its previous value and the loop does nothing.
		if(this.subMax>0){
			ds=new dataSub02[this.subMax];
		}
		for(int i=0;i<this.subMax;i++){
			ds[i]=new dataSub02();
		}
	}
}
