/*
 * Fades out the area wide of a picGroup while enlarging how it is drawn. The constructor copies
 * that area into an ARGB image sized like imgRect. Each move() writes the current alpha nowB to
 * every pixel, steps the double nowA down by decCount and truncates it into nowB, stopping at end.
 * Separately from the fade, every move() also widens the draw rectangle by one pixel on each side,
 * and display() draws the scaled image clipped to imgRect.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/***********************************************************/
  /* フェード クラス
  /***********************************************************/
  public class fadeWideOut{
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
    double nowA;
    double decCount;
    Rectangle wide;
    int nowB=0;
    int imgPx=0;
    int imgPy=0;
    int imgSx=0;
    int imgSy=0;
    int pixelMax=0;

    public fadeWideOut(picGroup paramPic,Rectangle wide,Rectangle imgRect,double decCount){
      this(paramPic,wide,imgRect,255,0,decCount);
    }

    public fadeWideOut(picGroup paramPic,Rectangle wide,Rectangle imgRect,int bin,double decCount){
      this(paramPic,wide,imgRect,bin,0,decCount);
    }

    public fadeWideOut(picGroup paramPic,Rectangle wide,Rectangle imgRect,int bin,int eni,double decCount){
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
      if(nowB<=end){
        fadeCheck=true;
      }else{
        nowA-=decCount;
	// With bigin 255, end 100 and decCount 4 the writes run 255, 251, ... 103; then 99 is raised
	// to end, and the next call writes 100 and returns true.
	nowB=(int)nowA;
        if(nowB<end) nowB=end;
        fadeCheck=false;
      }
     }
      // These run even after fadeCheck is true, so the image keeps growing while move() is called;
      // after three calls on a rect at (100,100) sized 200×150, it is drawn at (97,97) sized
      // 206×156.
      imgPx--;
      imgPy--;
      imgSx+=2;
      imgSy+=2;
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
      g.drawImage(image0,imgPx,imgPy,imgSx,imgSy,null);
    }
  }
