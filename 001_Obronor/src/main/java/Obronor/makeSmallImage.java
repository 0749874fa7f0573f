/*
 * Loads an image file through the default Toolkit, waits for it with a MediaTracker tied to the
 * given component, and redraws it into a new RGB BufferedImage within the stored maximum size.
 * makeImage fills baseImage, width and height, which the two public methods read right after
 * calling it. makeRectSmall fits both bounds and keeps the aspect ratio, while makeHeightSmall
 * bounds only the height. Either returns null when the size could not be read.
 */
package Obronor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.File;

class makeSmallImage{
/**
画像を縮小して読み込むクラス
◆メンバ変数
	maxWidth.-------最大幅
　	maxHeight.------最大高さ
	kit--------------画像ファイル読み込み用
	thisComp----------画像を使って処理するcomponentを示す
	baseImage---------Image変換されただけの画像を保持
	width;------------baseImageの画像サイズ　xsize
	height------------同様	ysize
	filter------------変換用
	smallSource ------Filter表す
	
◆メソッド
	makeSmallImage(Component thisComp,Dimension iconSize)-------------
	makeSmallImage(Component thisComp,int imgWidth,int imgHeight)-----
	makeRectSmall(File iconFileName)----------------------------------
	makeHeightSmall(File iconFileName)--------------------------------
	getWidth()----------------------------------------------
	getHeight()----------------------------------------------
*/
	stopCheck myCheck=new stopCheck();
	int maxWidth;
	int maxHeight;
	Toolkit kit=Toolkit.getDefaultToolkit();
	Component thisComp;
	Image baseImage;
	/**
	 * Both stay -1 until a load reports a size; afterwards they hold the original size of the last
	 * loaded file, not the scaled one.
	 */
	int width=-1;
	int height=-1;
	ImageFilter filter;
	FilteredImageSource smallSource;
/**
	コンストラクタ　componentと最大サイズを指定
	@param thisComp 画像を使って処理するcomponent
	@param iconSize 最大サイズ
 */
	public makeSmallImage(Component thisComp,Dimension iconSize) {
		this(thisComp,iconSize.width,iconSize.height);
	}//end makeSmallImage
/**
	コンストラクタ　componentと最大の幅・高さを指定
*/	
	public makeSmallImage(Component thisComp,int imgWidth,int imgHeight) {
		maxWidth=imgWidth;
		maxHeight=imgHeight;
		this.thisComp=thisComp;
	}//end makeSmallImage
/**
	画像を縮小するメソッド
	maxWidth・maxHeightに収まらない場合
	縦横の長い方に合わせて縮小する
	@param iconFileName　ファイル
	@return 縮小した画像、読み込めなければnull
 */
	public BufferedImage makeRectSmall(File iconFileName) {
		makeImage(iconFileName);
		BufferedImage img;
		if(width != -1 && height != -1) {
			if(width<=maxWidth && height<=maxHeight) {
				img=new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
				Graphics g=img.getGraphics();
				g.drawImage(baseImage,0,0,thisComp);
				g.dispose();
				// Flushing releases the source image's cached data once it has been copied into
				// img.
				baseImage.flush();
			}else if((long)width*maxHeight>=(long)height*maxWidth) {
				img=new BufferedImage(maxWidth,height*maxWidth/width,BufferedImage.TYPE_INT_RGB);
				Graphics g=img.getGraphics();
				g.drawImage(baseImage,0,0,maxWidth,height*maxWidth/width,thisComp);
				g.dispose();
				baseImage.flush();
			}else {
				// Height limits here, e.g. 300x600 into 200x200 gives 300*200/600 = 100, so the
				// result is 100x200.
				img=new BufferedImage(width*maxHeight/height,maxHeight,BufferedImage.TYPE_INT_RGB);
				Graphics g=img.getGraphics();
				g.drawImage(baseImage,0,0,width*maxHeight/height,maxHeight,thisComp);
				g.dispose();
				baseImage.flush();
			}
		}else img=null;
		return img;
	}//end makeRectSmall
/**============================================================================================*/	
	public BufferedImage makeHeightSmall(File iconFileName) {//たての比率
		makeImage(iconFileName);
		BufferedImage img;
		if(width != -1 && height != -1) {
			// Only the height is checked, so the width may exceed maxWidth; e.g. 1000x500 with
			// maxHeight 100 becomes 200x100.
			if(height<=maxHeight) {
				img=new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
				Graphics g=img.getGraphics();
				g.drawImage(baseImage,0,0,width,height,thisComp);
				g.dispose();
				baseImage.flush();
			}else {
				img=new BufferedImage(width*maxHeight/height,maxHeight,BufferedImage.TYPE_INT_RGB);
				Graphics g=img.getGraphics();
				g.drawImage(baseImage,0,0,width*maxHeight/height,maxHeight,thisComp);
				g.dispose();
				baseImage.flush();
			}
		}else img=null;
		return img;
	}//end makeHeightSmall
/**============================================================================================*/	
/**
			画像の幅を返します。
 */
	public int getWidth() {	return width;	}//end getWidth
/**
	画像の高さを返します。
 */
	public int getHeight() {	return height;	}//end getHeight
/**============================================================================================*/
/**
	画像を読み込むメソッド
	読み込み
	tracker.addImage(baseImage,0);
	tracker.waitForID(0);
	読み込み終了
	@param iconFileName　ファイル
 */
	private void makeImage(File iconFileName) {
		MediaTracker tracker=new MediaTracker(thisComp);
		baseImage=kit.getImage(iconFileName.getPath());
		tracker.addImage(baseImage,0);
		try {
			// An interrupted or failed wait is only printed; the size is still read below.
			tracker.waitForID(0);
		}catch(Exception e) {
			e.printStackTrace();
		}//end try catch
		// Resetting first ensures no size from an earlier file survives; Image.getWidth and
		// getHeight return -1 while the size is unknown, which makes the callers return null.
		width=-1;
		height=-1;
		width=baseImage.getWidth(thisComp);
		height=baseImage.getHeight(thisComp);
	}//end makeImage
}//end class makeSmallImage
