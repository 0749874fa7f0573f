/*
 * Fades out one rectangle of a picGroup by lowering a single alpha value shared by every pixel.
 * The constructor copies the area wide of the source into an ARGB image sized like imgRect and
 * keeps its samples in pixels0. Each move() call writes the current alpha into all pixels, pushes
 * them to the raster and steps the alpha down by decCount, and display() draws the image stretched
 * into imgRect. move() returns true once a value of 0 or less has been written.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/***********************************************************/
  /* フェード クラス
  /***********************************************************/
  public class fadeBigOut{
    stopCheck myCheck=new stopCheck();
    picGroup Base;
    Graphics g0;
    public boolean fadeCheck=false;
    BufferedImage image0;
    WritableRaster raster0;
    int pixels0[];
    boolean gCls=true;
    boolean mixFlag=false;
    Rectangle imgRect;
    int bigin=0;
    int end=0;
    int nowA;
    int decCount;
    Rectangle wide;
    int nowB=0;
    int imgPx=0;
    int imgPy=0;
    int imgSx=0;
    int imgSy=0;
    int pixelMax=0;

    public fadeBigOut(picGroup paramPic,Rectangle wide,Rectangle imgRect,int decCount){
      this(paramPic,wide,imgRect,255,0,decCount);
    }

    public fadeBigOut(picGroup paramPic,Rectangle wide,Rectangle imgRect,int bin,int decCount){
      this(paramPic,wide,imgRect,bin,0,decCount);
    }

    public fadeBigOut(picGroup paramPic,Rectangle wide,Rectangle imgRect,int bin,int eni,int decCount){
      Base=paramPic;
      this.wide=wide;
      this.imgRect=imgRect;
      bigin=bin;
      end=eni;
      nowA=bigin;
      nowB=bigin;
      this.decCount=decCount;
      imgPx=this.imgRect.x;
      imgPy=this.imgRect.y;
      imgSx=this.imgRect.width;
      imgSy=this.imgRect.height;
      setRaster0(this.imgRect.width,this.imgRect.height);
    }

    private void setRaster0(int x,int y){
      image0=new BufferedImage(x,y,BufferedImage.TYPE_INT_ARGB);
      //原画像データ変起点となる枠切り取り
      g0=image0.createGraphics();
      Base.getBuffImage1(g0,wide);
      raster0=image0.getRaster();
      pixelMax=x*y*4;
      pixels0=new int[pixelMax];
      raster0.getPixels(0,0,x,y,pixels0);
      pixelMax=pixelMax+3;
      // Alpha samples sit at index 3 and every fourth index after it, since the raster gives R, G,
      // B, A per pixel; setting them here changes only the array, so the image keeps its rendered
      // alpha until the first move() writes it back.
      for(int i=3;i<pixelMax;i=i+4){
        pixels0[i]=bigin;
      }
      g0.dispose();
    }

    public boolean move(){
     if(fadeCheck==false){
      for(int i=3;i<pixelMax;i=i+4){
        pixels0[i]=nowB;
      }
      raster0.setPixels(0,0,imgRect.width,imgRect.height,pixels0);

      //次ループ用計算
      if(nowB<=0){
        fadeCheck=true;
      }else{
        // With bigin 255 and decCount 4 the written alphas are 255, 251, ... 3; then nowA reaches
        // -1 and nowB is clamped to 0, and the 65th call writes 0 and returns true.
        nowA-=decCount;
        nowB=nowA;
        if(nowB<0) nowB=0;
        fadeCheck=false;
      }
     }
     return fadeCheck;
    }

    public void setDec(int dec){
        decCount=dec;
    }

    public void goGCls(){
      if(gCls==true){
        image0.flush();
        gCls=false;
      }
    }

    public void display(Graphics g){
      g.setClip(imgRect.x,imgRect.y,imgRect.width,imgRect.height);
      g.drawImage(image0,imgRect.x,imgRect.y,imgRect.width,imgRect.height,null);
    }
  }
