/*
 * Runs one opening animation for a picture, picked by the pattern number given to the
 * five-argument constructor. The constructor prepares pic or a helper (imgCTopen02 for 3, fadeIn
 * for 4), and then each frame the caller runs move and display, which both branch on the same pat.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**封面與目錄製作
 */
class subOpen{
	//fadeIn
	public boolean makeFlag=false;
	stopCheck myCheck=new stopCheck();
	picGroup pic;
	constInt CONST;
	int pat;
	Rectangle smallRect;
	Point startPoint;

	fadeIn openFadeIn;
	imgCTopen02 centerOpen;
	private boolean openFlag=true;
	//test flag
	int testFlag0=-1;
	int testFlag1=-1;
	int testFlag2=-1;

	/**只設定const var
	@param conL const var
	 */
	public subOpen(constInt conL){
		// Only CONST is set; pic stays null and pat stays 0, so this object is not ready for move
		// or display.
		CONST=conL;
		makeFlag=false;
	}

	/**起始化
	@param oPic 物件本身的圖形物件
	@param patnum 動畫種類
	@param recSize 圖形外框大小
	@param loc 圖形外框位置
	@param conL const var
	 */
	public subOpen(picGroup oPic,int patnum,Rectangle recSize,Point loc,constInt conL){
		pic=oPic;
		CONST=conL;
		pat=patnum;
		Rectangle rec=recSize;
		Point destLo=loc;

		//動畫種類判斷
		if(pat==0){
			pic.openSet(destLo.x,destLo.y,rec.x,rec.y,rec.width,rec.height);
		}else{
			if(pat==1){
				pic.dispSet(rec.x,rec.y,rec.width,rec.height);
			}else{
				if(pat==2){
					pic.dispSet(rec.x,rec.y,rec.width,rec.height);
				}else{
					if(pat==3){
						centerOpen=new imgCTopen02(pic,false,rec);
						pic.dispSet(rec.x,rec.y,rec.width,rec.height);
					}else{
						//fadeIn動畫模式
						if(pat==4){
							// makeFlag becomes true only here, so getFadeNum and fadeFlush act
							// only on pattern 4 objects.
							makeFlag=true;
							openFadeIn=new fadeIn(pic,rec);
							pic.dispSet(rec.x,rec.y,rec.width,rec.height);
						}else{
							//直接移動模式
							if(pat==5){
								pic.dispSet(rec.x,rec.y,rec.width,rec.height);
							}
						}
					}
				}
			}
		}
	}

	/**這個method是用來移動picture
	@return boolean 傳回動畫是否完成
	 */
	public boolean move(){
		if(pat==0){
			pic.openCloseMove();
			pic.sizeOpenCloseMove();

			// Pattern 0 returns true while pic.moveFlag is 0.
			if(pic.moveFlag==0)
				openFlag=true;
			else
				openFlag=false;

		}else if(pat==1){
			openFlag=false;

		}else if(pat==2){
			openFlag=false;

		}else if(pat==3){
			centerOpen.move();
			if(centerOpen.mvFlag==0)
				openFlag=true;
			else
				openFlag=false;

		}else if(pat==4){
			// The result is the inverse of openFadeIn.move(); once that returns false, every call
			// flushes the fade images and returns true.
			if(openFadeIn.move())
				openFlag=false;
			else{
				openFlag=true;
				//flush所有fadeIn的影像
				openFadeIn.goGCls();
			}

		}else if(pat==5){
			//直接顯示模式
			openFlag=false;
		}

		return openFlag;
	}



	/**得到目前的fadeIn的印象數
	@return int
	 */
	public int getFadeNum(){
		if(pat==4 && makeFlag){
			// The count is read after the flush; -1 marks any other pattern.
			fadeFlush();
			return openFadeIn.getFadeNum();
		}
		return -1;
	}
	/**清除所有fadeIn的影像
	 */
	public void fadeFlush(){
		if(pat==4 && makeFlag){
			openFadeIn.goGCls();
		}
	}

	/**這個method是用來display動畫
	@param g 圖形界面
	 */
	public void display(Graphics g){
		if(pat==0){
			pic.display(g);
		}else{
			if(pat==1){
			}else{
				if(pat==2){
				}else{
					if(pat==3){
						// Patterns 1 and 2 draw nothing; pattern 3 shows centerOpen only while its
						// mvFlag is 0.
						if(centerOpen.mvFlag==0)
							centerOpen.display(g);
						else
							pic.display(g);
					}else{
						if(pat==4){
							openFadeIn.display(g);
						}else{
							//直接移動模式
							if(pat==5){
								pic.display(g);
							}
						}
					}
				}
			}
		}
	}
}
