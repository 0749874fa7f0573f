/*
 * Maps an image position to a spot position: getSpotX shifts by spotMax in one case, and getSpotY
 * bends the vertical offset with a parabola.
 */
package Obronor;

import java.awt.Rectangle;

class spotRectangle{

   public spotRectangle(){}

   public int getSpotX(int imgX, int imgSx, int spotMax, int spotPx, int spotSx){
      int spot=0;

      if(imgSx+spotSx<spotMax)
         spot=imgX+spotPx-imgSx;
      else if(imgX<(spotSx+imgSx)-spotMax)
         spot=spotMax+(spotPx-imgSx)+imgX;
      else
         spot=imgX+spotPx-imgSx;

      return spot;
   }

   public int getSpotY(int imgX, int spotPy, Rectangle r, double r1){

      int sy=0;
      int cx=r.x+r.width/2-1;
      int dx=r.width/2;

      if(imgX<=r.x || imgX>=(r.x+r.width))
         sy=dx;
      else if(cx<imgX)
         sy=imgX-cx;
      else
         sy=cx-imgX;

      // With r.x=0, width 100, r.y=10, imgX 20 and r1 0.01: cx=49 and sy=8, so spotPy 50 gives
      // 10-8+5800/100=60.
      sy=(int)((double)r1*sy*sy);
      return r.y-sy+((spotPy)*(r.width+sy+sy))/r.width;

   }

}
