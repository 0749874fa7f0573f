/*
 * Holds one page as scMax pageData entries in dp; the constructor creates exactly one.
 */
package Obronor;

class pagesData {
	//各主となる図のapageListに格納される1ページの情報。
	public int scMax;																	//主となる図のトータル数。
	public pageData[] dp;															//主となる図一つ一つの情報
	public int testFlag	 = -1;
	public int testFlag1 = -1;

	public pagesData() {
		scMax = 1;
		dp = new pageData[scMax];
		dp[0] = new pageData();

	}

}
