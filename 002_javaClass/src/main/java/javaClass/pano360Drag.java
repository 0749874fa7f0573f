/*
 * Turns horizontal drag motion into a signed scroll speed for a round360Spot panorama. dragMove
 * counts pointer moves per direction and updates speed, mv and speedCnt. picMove then sets
 * direction mv and runs move and spotMove speedCnt times. The speed therefore persists between
 * drag events until picStop zeroes it.
 */
package javaClass;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class pano360Drag extends round360Spot {

    private int mv = -1;
    private int speed = 1;
    private int speedCnt = 1;
    private int startP;
    private int addX = 0;
    /**
     * maxSp caps steps per frame at 25; maxMov is how many same-direction moves change speed by
     * one.
     */
    private final int maxSp = 25;
    private final int maxMov = 5;
    private boolean dragFlag = false;

    public int testFlag,testFlag1,testFlag2,testFlag3,testFlag4;

    public pano360Drag(
        BufferedImage img,			// イメージ
        Rectangle rimg,				// イメージサイズとクリップサイズの関係
        int mode,
        int ofs,
        int [][] spotDat,			// スポットデータ
        int spotMax,				// スポット数
        Rectangle rspot,			// スポット動作範囲
        String [] chipMsg			// チップメッセージ
        ){
        super(
            img,
            rimg,
            mode,
            ofs,
            spotDat,
            spotMax,
            rspot,
            chipMsg
            );
    }

    public void picMove(){
        setMove(mv);
        // A speedCnt of 0 leaves the background and spots in place.
        for(int i = 0;i < speedCnt;i++){
            // ＰＩＣバックのムーブ
            move();
            // スポット移動
            spotMove();
        }
    }

    public void picStop(){
        mv = 0;
        setMove(mv);
        addX = 0;
        speedCnt = 0;
        speed = 0;
    }
    /**
     * 
     * @param startX
     */
    public void setDrag(int startX) {
        this.startP = startX;
        addX = 0;
    }

    /**
     * 
     * @param startX
     */
    public void resetDrag(int startX) {
        addX = 0;
        this.startP = startX;
    }

    /**
     * 
     * @param flag
     */
    public void setDragFlag(boolean flag){
    	dragFlag = flag;
    }
    /**
     * 
     * @return
     */
    public int getMove(){
        return mv;
    }
    /**
     * 
     * @param m
     */
    public void setMv(int m){
        mv = m;
    }
    /**
     * 
     * @return
     */
    public int getSpeed(){
        return speedCnt;
    }
    /**
     * 
     * @param s
     */
    public void setSpeed(int s){
        speedCnt = s;
    }
    /**
     * 
     * @param endX
     * @param endY
     */
    public void dragMove(int endX,int endY) {

		if(startP < endX){
			addX++;
		}else if(startP > endX){
			addX--;
		}
        startP = endX;

		// 移動範囲外ならリセット
		if((addX > maxMov)||(addX < -maxMov)){
			addX = 0;
		}

        // Integer division means speed changes only when addX is exactly 5 or -5, and the next
        // move that way makes addX 6 and resets it. So each six rightward events raise speed by 1:
        // events 1 to 4 add 0, event 5 adds 1, and event 6 resets.
        speed = speed + (addX / maxMov);
        if(speed > 0){
            if(speed > maxSp){
                speed = maxSp;
           }
           // A positive speed scrolls with mv -1 and a negative one with mv 1, with speedCnt
           // holding the magnitude: speed -3 gives mv 1 and three steps per picMove.
           mv = -1;
           speedCnt = speed;
        }else if(speed < 0){
            if(speed < -maxSp){
                speed = -maxSp;
            }
            speedCnt = -speed;
            mv = 1;
        }else if(speed == 0){
            mv = 0;
            speedCnt = 0;
        }
    }
}
