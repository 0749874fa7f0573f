/*
 * Fades a picGroup area out by lowering one alpha value shared by every pixel, from bigin (255 by
 * default) down to 0 in steps of decCount. The constructor renders the source into an ARGB image
 * sized like imgRect but does not write the starting alpha to the raster, so until the first
 * move() the image keeps the alpha it was rendered with. display() draws it unscaled at the
 * top-left corner of imgRect.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/***********************************************************/
/* フェード クラス
/***********************************************************/
public class fadeOut {
    stopCheck myCheck = new stopCheck();
    picGroup Base;
    Graphics g0;
    public boolean fadeCheck = false;
    BufferedImage image0;
    WritableRaster raster0;
    int pixels0[];
    boolean gCls = true;
    boolean mixFlag = false;
    Rectangle imgRect;
    int bigin = 0;
    int end = 0;
    int nowA = 0;
    int decCount = 3;
    final int FADE_ADD_DEC = 4;
    int pixelMax = 0;

    public fadeOut() {}

    public fadeOut(picGroup paramPic, Rectangle imgRect) {
        this(paramPic, imgRect, 255, 0);
    }

    public fadeOut(picGroup paramPic, Rectangle imgRect, int bin) {
        this(paramPic, imgRect, bin, 0);
    }

    public fadeOut(picGroup paramPic, Rectangle imgRect, int bin, int eni) {
        Base = paramPic;
        this.imgRect = imgRect;
        bigin = bin;
        end = eni;
        nowA = bigin;
        // This constructor sets the step to FADE_ADD_DEC; only setDec() changes it afterwards.
        decCount = FADE_ADD_DEC;
        setRaster0(this.imgRect.width, this.imgRect.height);
    }

    private void setRaster0(int x, int y) {
        image0 = new BufferedImage(x, y, BufferedImage.TYPE_INT_ARGB);
        //原画像データ変起点となる枠切り取り
        g0 = image0.createGraphics();
        Base.getBuffImage(g0, 0, 0, x, y);
        raster0 = image0.getRaster();
        pixelMax = x * y * 4;
        pixels0 = new int[pixelMax];
        raster0.getPixels(0, 0, x, y, pixels0);
        pixelMax = pixelMax + 3;
        for (int i = 3; i < pixelMax; i = i + 4) {
            pixels0[i] = bigin;
        }
        g0.dispose();
    }

    public boolean move() {
        if(fadeCheck==false){
      for(int i=3;i<pixelMax;i=i+4){
        pixels0[i]=nowA;
      }
      //枠設定
      raster0.setPixels(0,0,imgRect.width,imgRect.height,pixels0);

      /*次ループ用計算*/
      if(nowA==0){
        fadeCheck=true;
      }else{
        // With the default 255 and step 4 the writes run 255, 251, ... 3; then -1 is clamped to 0,
        // and the 65th call writes 0 and returns true. A step of 0 leaves nowA unchanged, so the
        // fade never finishes.
        nowA-=decCount;
        if(nowA<0) nowA=0;
        fadeCheck=false;
      }
     }
     return fadeCheck;
    }

    public void setDec(int dec) {
        decCount = dec;
    }

    public void goGCls() {
        if (gCls == true) {
            image0.flush();
            gCls = false;
        }
    }

    public void display(Graphics g) {
        g.setClip(imgRect.x, imgRect.y, imgRect.width, imgRect.height);
        g.drawImage(image0, imgRect.x, imgRect.y, null);
    }
  }
