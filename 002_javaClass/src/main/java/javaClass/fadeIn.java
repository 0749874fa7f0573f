/*
 * Fades a picGroup area in by raising one alpha value shared by every pixel. The constructor
 * renders the source at the size of imgRect into an ARGB image and writes the starting alpha
 * straight to the raster, so the image already shows that alpha before the first move(). Each
 * move() writes nowA to all pixels and then steps it up by FADE_ADD_DEC toward 255.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/***********************************************************/
/* フェード クラス
/***********************************************************/
public class fadeIn {
    stopCheck myCheck = new stopCheck();
    picGroup Base;
    Graphics g0;
    public boolean fadeCheck = false;
    BufferedImage image0;
    WritableRaster raster0;
    int pixels0[];
    boolean gCls = true;
    Rectangle imgRect;
    int bigin = 0;
    int nowA = 0;
    final int FADE_ADD_DEC = 4;
    int pixelMax = 0;

    public fadeIn() {}

    public fadeIn(picGroup paramPic, Rectangle imgRect) {
        this(paramPic, imgRect, 0);
    }

    public fadeIn(picGroup paramPic, Rectangle imgRect, int bin) {
        bigin = bin;
        nowA = bin;
        Base = paramPic;
        this.imgRect = imgRect;
        gCls = true;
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
        raster0.setPixels(0, 0, x, y, pixels0);
        g0.dispose();
    }

    public boolean move() {
        if(fadeCheck==false){
      for(int i=3;i<pixelMax;i=i+4){
        pixels0[i]=nowA;
      }
      //枠設定
      raster0.setPixels(0,0,imgRect.width,imgRect.height,pixels0);

      //次ループ用計算
      if(nowA==255){
        fadeCheck=true;
      }else{
        // From 0 the written alphas are 0, 4, ... 252; then 256 is clamped to 255, and the 65th
        // call writes 255 and returns true, since nowA equals 255 only after that clamp.
        nowA+=FADE_ADD_DEC;
        fadeCheck=false;
        if(nowA>255) nowA=255;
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

    /**
     * Returns the alpha the next move() will write, not the one already shown.
     */
    public int getFadeNum(){
      return nowA;
    }

    public void display(Graphics g){
      g.setClip(imgRect.x,imgRect.y,imgRect.width,imgRect.height);
      g.drawImage(image0,imgRect.x,imgRect.y,null);
    }
  }
