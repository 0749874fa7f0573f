/*
 * Fades in the area wide of a picGroup, copied through getBuffImage1 into an ARGB image the size
 * of imgRect, by raising one alpha value shared by every pixel. The alpha is kept as the double
 * nowA so fractional steps of addCount add up, while the int nowB (nowA truncated and capped at
 * 255) is what gets written. move() returns true on the call that writes 255.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/***********************************************************/
/* フェード クラス
/***********************************************************/
public class fadeWideIn {
    stopCheck myCheck = new stopCheck();
    picGroup Back;
    Graphics g0;
    public boolean fadeCheck = false;
    BufferedImage image0;
    WritableRaster raster0;
    int pixels0[];
    boolean gCls = true;
    Rectangle imgRect;
    int bigin = 0;
    double nowA = 0;
    double addCount = 0;
    Rectangle wide;
    int nowB = 0;
    int pixelMax = 0;


    public fadeWideIn(picGroup paramPic, Rectangle wide, Rectangle imgRect,double addCount) {
        this(paramPic, wide, imgRect, 0, addCount);
    }

    public fadeWideIn(picGroup paramPic, Rectangle wide, Rectangle imgRect, int bin, double addCount) {
        bigin = bin;
        nowA = bin;
        nowB = bin;
        Back = paramPic;
        this.imgRect = imgRect;
        this.wide=wide;
        this.addCount=addCount;
        gCls = true;
        setRaster0(this.imgRect.width, this.imgRect.height);
    }

    private void setRaster0(int x, int y) {
        image0 = new BufferedImage(x, y, BufferedImage.TYPE_INT_ARGB);
        //原画像データ変起点となる枠切り取り
        g0 = image0.createGraphics();
        Back.getBuffImage1(g0, wide);
        raster0 = image0.getRaster();
        pixelMax = x * y * 4;
        pixels0 = new int[pixelMax];
        raster0.getPixels(0, 0, x, y, pixels0);
        pixelMax = pixelMax + 3;
        for (int i = 3; i < pixelMax; i = i + 4) {
            pixels0[i] = bigin;
        }
        // Writing the start alpha now means display() shows the image at bigin alpha even before
        // move() runs.
        raster0.setPixels(0, 0, x, y, pixels0);
        g0.dispose();
    }

    public boolean move() {
        if (fadeCheck == false) {
            for (int i = 3; i < pixelMax; i = i + 4) {
                pixels0[i] = nowB;
            }
            //枠設定
            raster0.setPixels(0, 0, imgRect.width, imgRect.height, pixels0);

            /*次ループ用計算*/
            if (nowB == 255) {
                fadeCheck = true;
            } else {
                nowA+=addCount;
                fadeCheck = false;
                // With addCount 2.5 from 0 the written alphas are 0, 2, 5, 7, 10, ...; the cap
                // makes nowB reach exactly 255 so the equality test can end the fade, but an
                // addCount of 0 or less never reaches it.
                nowB=(int)nowA;
                if (nowB > 255) {
                    nowB = 255;
                }
            }
        }
        return fadeCheck;
    }

    public void goGCls(){
      if(gCls==true){
        image0.flush();
        gCls=false;
      }
    }

    public boolean getSgn(){
      return gCls;
    }

    public void display(Graphics g) {
        g.setClip(imgRect.x, imgRect.y, imgRect.width, imgRect.height);
        g.drawImage(image0, imgRect.x, imgRect.y,  null);
    }
}
