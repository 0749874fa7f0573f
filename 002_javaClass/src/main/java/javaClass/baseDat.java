/*
 * Holds four public int settings: open, wide and next default to 10, and waitFlag defaults to 1.
 */
package javaClass;

// チップ・設定値のパラメータクラス
public class baseDat{
	public int open=10;
	public int wide=10;
	public int next=10;
	public int waitFlag=1;

	public baseDat(){}
}
