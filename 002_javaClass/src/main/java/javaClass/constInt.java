/*
 * Names six map-chip expansion patterns and six stage-transition types, each numbered 0–5; the
 * fields are not static, so they are read through an instance.
 */
package javaClass;

public class constInt{
	// マップチップの展開パターン
	public final int MID_AUTO=0;
	public final int MID_SELF=1;
	public final int MID_OVER=2;
	public final int MID_BIG=3;
	public final int MID_FADE=4;
	public final int MID_PLAIN=5;

	// ステージ遷移のタイプ
	public final int GO_FOR=0;
	public final int GO_BIGFADE
						=1;
	public final int GO_FORFADE
						=2;
	public final int GO_FADE=3;
	public final int GO_PLAIN=4;
	public final int GO_BACK=5;

}
