/*
 * Cross-fades between two picGroup windows. The constructor renders Base and Next into their own
 * ARGB images at their window sizes, copies every pixel into per-pixel sample arrays, and makes
 * the Next image fully transparent. Each move() lowers every Base alpha and raises every Next
 * alpha by FADE_ADD_DEC, clamped to 0 and 255, and writes them back. display() draws Base then
 * Next, so Next lies on top where the two windows overlap.
 */
package javaClass;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/***********************************************************/
  /* フェード クラス
  /***********************************************************/
  public class fadeChange{
    picGroup Base,Next;
    int winSx, winSy, pix = 0;

    public boolean fadeCheck = false;
    final int FADE_ADD_DEC = 4; // フェードイン・アウト加減数
    int max;

    BufferedImage image0;
    WritableRaster raster0;
    int pixels0[][][];
    BufferedImage image1;
    WritableRaster raster1;
    int pixels1[][][];
    boolean gCls = true;
    boolean mixFlag = false;

    Rectangle rectBase,rectNext,rectMix,rectMix1,rectMix2;

    int sizeX=0;
    int sizeY=0;
    boolean decFlag=true;

    int testFlag,testFlag1,testFlag2;

    public fadeChange(picGroup Base,picGroup Next){

      this.Base=Base;
      this.Next=Next;
      rectBase=new Rectangle(Base.winStartX,Base.winStartY,Base.winSizeX,Base.winSizeY);
      rectNext=new Rectangle(Next.winStartX,Next.winStartY,Next.winSizeX,Next.winSizeY);

      setRaster0(0,0,rectBase.width,rectBase.height);
      setRaster1(0,0,rectNext.width,rectNext.height);
      // Next starts with alpha 0 both in pixels1 and in the raster, so it is invisible until
      // move() raises it.
      for(int i=0;i<rectNext.width;i++){
        for(int j=0;j<rectNext.height;j++){
          pixels1[i][j][3]=0;
          raster1.setPixel(i,j,pixels1[i][j]);
        }
      }
    }

    private void setRaster0(int x,int y,int sx,int sy){
      image0=new BufferedImage(sx,sy,BufferedImage.TYPE_INT_ARGB);
      Graphics g=image0.createGraphics();
      Base.getBuffImage(g,0,0,rectBase.width,rectBase.height);
      g.dispose();
      raster0=image0.getRaster();
      // pixels0 is indexed [x][y][band], and band 3 is the alpha of a TYPE_INT_ARGB raster.
      pixels0=new int[sx][sy][4];
      for(int i=0;i<sx;i++){
        for(int j=0;j<sy;j++){
          raster0.getPixel(i,j,pixels0[i][j]);
        }
      }
    }

    private void setRaster1(int x,int y,int sx,int sy){
      image1=new BufferedImage(sx,sy,BufferedImage.TYPE_INT_ARGB);
      Graphics2D g1=image1.createGraphics();
      Next.getBuffImage(g1,0,0,rectNext.width,rectNext.height);
      g1.dispose();
      raster1=image1.getRaster();
      pixels1=new int[sx][sy][4];
      for(int i=0;i<sx;i++){
        for(int j=0;j<sy;j++){
          raster1.getPixel(i,j,pixels1[i][j]);
        }
      }
    }

    public void move(){
      fadeCheck=false;
      for(int i=0;i<rectBase.width;i++){
        for(int j=0;j<rectBase.height;j++){
          pixels0[i][j][3]-=FADE_ADD_DEC;
          if(pixels0[i][j][3] < 0){
            pixels0[i][j][3]=0;
            fadeCheck=true;
          }else{
            fadeCheck=false;
          }
          raster0.setPixel(i,j,pixels0[i][j]);
        }
      }
      // fadeCheck is overwritten for each pixel, so after the call it holds the clamp result of
      // the last Next pixel only; all Next alphas start at 0 and rise together, so it turns true
      // on the 64th call, when 64 × 4 = 256 is clamped to 255.
      for(int i=0;i<rectNext.width;i++){
        for(int j=0;j<rectNext.height;j++){
          pixels1[i][j][3]+=FADE_ADD_DEC;
          if(pixels1[i][j][3] >255){
            pixels1[i][j][3]=255;
            fadeCheck=true;
          }else{
            fadeCheck=false;
          }
          raster1.setPixel(i,j,pixels1[i][j]);
        }
      }
    }
    /**
     * The gCls guard makes the flush of both images happen at most once, however often this is
     * called.
     */
    public void goGCls(){
      if(gCls==true){
        image0.flush();
        image1.flush();
        gCls=false;
      }
    }

    public void display(Graphics g){

      g.setClip(rectBase.x,rectBase.y,rectBase.width,rectBase.height);
      g.drawImage(image0,rectBase.x,rectBase.y,null);
      g.setClip(rectNext.x,rectNext.y,rectNext.width,rectNext.height);
      g.drawImage(image1,rectNext.x,rectNext.y,null);
    }
  }
