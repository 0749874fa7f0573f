/*
 * Holds scMax pages: makeDps sizes dp first, then makePage(num) fills slot num below scMax.
 */
package javaClass;

public class dataPages02{
	public dataPage02[] dp;
	public int scMax;
	public int testFlag=-1;
	public int testFlag1=-1;

	public dataPages02(){
	}

	public void makeDps(int scMax){
		this.scMax=scMax;
		dp=new dataPage02[this.scMax];
	}

	public void makePage(int num){
		dp[num]=new dataPage02();
	}

}
