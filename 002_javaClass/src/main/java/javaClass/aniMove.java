/*
 * Frame-index counter for sprite animations: each move() call ticks a counter and steps the frame,
 * looping forever when repCnt is 0, otherwise playing repCnt passes and then holding the last
 * frame.
 */
package javaClass;

public class aniMove{
	public int cnt=0;
	private int aniNum=0;
	private int aniMax;
	private int cntMax;
	public int repCnt;
	private int repNum;

	public aniMove(){
	}

	public aniMove(int aniMax,int cntMax){
		this(aniMax,cntMax,0);
	}

	public aniMove(int aniMax,int cntMax,int repCnt){
		this.cntMax=cntMax;
		this.aniMax=aniMax;
		this.repCnt=repCnt;
		repNum=this.repCnt;
	}

	/**
	 * Each frame lasts cntMax+1 calls: with cntMax=2, cnt goes 0 to 1 to 2, and the third call
	 * resets it and advances.
	 */
	public int move(){
		if(cnt>=cntMax){
			cnt=0;
			aniNum++;
			if(aniNum>=aniMax){
				if(repCnt==0){
					aniNum=0;
				}else{
					repNum--;
					if(repNum<=0){
						aniNum=aniMax-1;
						repNum=0;
					}else{
						aniNum=0;
					}
				}
			}
		}else{
			cnt++;
		}
		return aniNum;
	}

	public void startSet(){
		cnt=0;
		aniNum=0;
		repNum=repCnt;
	}
}
