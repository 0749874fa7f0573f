/*
 * Loads images into ARGB BufferedImages, from a URL string, from a base URL plus file name, or
 * from the class path. Each path ends in buffLoad, which blocks on a MediaTracker until the
 * toolkit image has loaded and then copies it. errorFlag, read by getError, reports URL, lookup
 * and interrupt failures of the latest call.
 */
package javaClass;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.MalformedURLException;
import java.net.URL;

public class myMediaLoader {
	stopCheck myCheck = new stopCheck();
	// エラーフラグ
	public boolean errorFlag = false;
	/**
	 * MediaTracker needs a Component, and this one exists only for that.
	 */
	private Component thisComp = new loaderComp(this);
	MediaTracker media;
	Toolkit kit = Toolkit.getDefaultToolkit();
	/**
	 * エラーの有無の返し
	 * @return
	 */
	public boolean getError(){
		return errorFlag;
	}
	/**
	 * ベースと画像指定のURLで取得
	 * @param baseURL
	 * @param file
	 * @return
	 */
	public BufferedImage load(String baseURL,String file){
		
		// Cleared per call, so getError reports only this load.
		errorFlag = false;
		URL tmpURL = null;
		try{
			tmpURL = new URL(baseURL + file);
		}catch(MalformedURLException e){
			e.printStackTrace();
			errorFlag = true;
		}

		if(!errorFlag){
			return buffLoad(tmpURL);
		}else{
			errorFlag = true;
			return null;
		}
	}
	/**
	 * URL指定でイメージ取得
	 * @param url
	 * @param file
	 * @return
	 */
	public BufferedImage load(URL url,String file){
		int errorSgn = 0;
		// The file name is resolved against url, so a relative name keeps url's directory.
		URL tmpURL = getPathURL(url,file);

		if(tmpURL == null){
			errorSgn = 1;
			return null;
		}else{
			return buffLoad(tmpURL);
		}
	}
	/**
	 * URL指定でBufferedImage返し
	 * @param ptu
	 * @return
	 */
	public BufferedImage buffLoad(URL ptu){
		BufferedImage bImg = null;
		BufferedImage bi = null;
		errorFlag = false;
		media = new MediaTracker(thisComp);
		Image image = kit.getImage(ptu);
		media.addImage(image,0);

		try{
			// Blocks until the image has finished loading or failed.
			media.waitForID(0);
		}catch (InterruptedException e){
			errorFlag = true;
			bImg = null;
		}

		if(!errorFlag){
			// サイズが取れない時はnullを返す
			if(image.getWidth(null) > 0 &&
				image.getHeight(null) > 0){
				// Runs only when the image reports a positive size. A failed or unreadable image
				// reports none, giving null while errorFlag stays false, so callers test the
				// result too. The copy into TYPE_INT_ARGB gives them an alpha-capable buffer.
				bi = new BufferedImage(image.getWidth(null),
										image.getHeight(null),
										BufferedImage.TYPE_INT_ARGB);
				Graphics g = bi.getGraphics();
				g.drawImage(image, 0, 0, null);
				image.flush();
				image = null;
				g.dispose();
				g = null;
				bImg = bi;
				bi = null;
			}
		}
		return bImg;
	}

	/**
	 * URLの取得（ベースＵＲＬから）
	 * @param u
	 * @param fn
	 * @return
	 */
	public URL getPathURL(URL u,String fn){
		URL tmpURL = null;
		try{
			tmpURL = new URL(u, fn);
		}catch(MalformedURLException e){
			e.printStackTrace();
			errorFlag = true;
		}
		return tmpURL;
	}
	public BufferedImage buffLoadJar(String pat,String file){
		ClassLoader cl = getClass().getClassLoader();
		// Looks up pat + file on the class path; buffLoad clears errorFlag again once the resource
		// is found.
		URL url = cl.getResource(pat + file);
		if(url == null){
			errorFlag = true;
			return null;
		}

		return buffLoad(url);
	}
}
