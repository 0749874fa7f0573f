/*
 * Wraps three movers for one spot, and only the one chosen by spotPat is used: FIX selects
 * boxMove, FIXFREE selects fixMove, and every other value selects freeMove. Nearly every method
 * forwards its arguments to that mover and returns its result, so changing spotPat redirects all
 * later calls, getters included. newSpot feeds the same geometry to all three movers, so each is
 * ready whichever pattern is chosen later. The class also carries page-link data for the spot and
 * a hover chip whose hit rectangle comes from the active mover.
 */
package Obronor;

import java.awt.Graphics;
import java.awt.Rectangle;

class spotClass{

   stopCheck  myCheck=new stopCheck();

   /**
    * Pattern codes compared with spotPat; they have the same values as FIX, FIXFREE and FREE in
    * subConst.
    */
   public final int FIX     =0;
   public final int FIXFREE =1;
   public final int FREE    =2;

   private final int SPOT_SZ =10;
   private final int SPOT_MIN=8;

   public int nextNum   =-1;//次ページのNo.
   public int pat       =0;//強制ページ送り

   public int clickSub  =-1;

   public int nextPx    =0;
   public int nextPy    =0;

   public int disp      =-1;
   /**
    * Selects the active mover; spotInit leaves it unchanged, so a reset spot keeps its pattern.
    */
   public int spotPat   =0;
   public int mark      =0;

   public boolean sgn   =false;

   public String name   =null;

   /**
    * Built with no rectangle, so it reports no hit until setChipRect gives it one.
    */
   public spotChip chip     =new spotChip();

   public fixBoxMove     boxMove  =new fixBoxMove();
   public freeFixBoxMove fixMove  =new freeFixBoxMove();
   public freeBoxMove    freeMove =new freeBoxMove();

   public spotClass(){}

   /**
    * Restores the page-link fields and replaces the chip and all three movers with fresh ones.
    * spotPat, sgn and name keep their values, so newSpot and setChipRect have to be called again
    * before the spot is used.
    */
   public void spotInit(){

      nextNum   =-1;//次ページのNo.
      pat       =0;//強制ページ送り

      clickSub  =-1;

      nextPx    =0;
      nextPy    =0;

      disp      =-1;

      mark      =0;

      chip     =new spotChip();

      fixMove  =new freeFixBoxMove();
      freeMove =new freeBoxMove();
      boxMove  =new fixBoxMove();

   }

   /**
    * Same effect as setSpotMark: both only store the pattern code, with no check that it is 0, 1
    * or 2.
    */
   public void setSpotFree(int pat){
      spotPat=pat;
   }

   /**
    * Call this after the active mover has its rectangle, since the chip's hit test uses whatever
    * rectangle is passed here; switching spotPat later needs another call.
    */
   public void setChipRect(){
      if(spotPat==FIX)
         chip.setRect(boxMove.getRect());
      else if(spotPat==FIXFREE)
         chip.setRect(fixMove.getRect());
      else
         chip.setRect(freeMove.getRect());
   }

   /**
    * Unlike the other methods, this ignores spotPat and sets up all three movers with identical
    * arguments.
    */
   public void newSpot(int px, int py, int sx, int sy, Rectangle r, double r1, int d){
      boxMove.newSpot(px,py,sx,sy,r,r1,d);
      fixMove.newSpot(px,py,sx,sy,r,r1,d);
      freeMove.newSpot(px,py,sx,sy,r,r1,d);
   }

   public void setSpotMark(int pat){
      spotPat=pat;
   }

   /**
    * Routes to the active mover's handler and returns its answer unchanged; mouseSpot, msSpotUP,
    * msSpotDN, msSpotL and msSpotR use the same dispatch.
    */
   public boolean msSpotFill(int px, int py){
      if(spotPat==FIX)
         return boxMove.msSpotFill(px,py);
      else if(spotPat==FIXFREE)
         return fixMove.msSpotFill(px,py);
      else
         return freeMove.msSpotFill(px,py);
   }

   public boolean mouseSpot(int px, int py){
      if(spotPat==FIX)
         return boxMove.mouseSpot(px,py);
      else if(spotPat==FIXFREE)
         return fixMove.mouseSpot(px,py);
      else
         return freeMove.mouseSpot(px,py);
   }

   public boolean msSpotUP(int px, int py){
      if(spotPat==FIX)
         return boxMove.msSpotUP(px,py);
      else if(spotPat==FIXFREE)
         return fixMove.msSpotUP(px,py);
      else
         return freeMove.msSpotUP(px,py);
   }

   public boolean msSpotDN(int px, int py){
      if(spotPat==FIX)
         return boxMove.msSpotDN(px,py);
      else if(spotPat==FIXFREE)
         return fixMove.msSpotDN(px,py);
      else
         return freeMove.msSpotDN(px,py);
   }

   public boolean msSpotL(int px, int py){
      if(spotPat==FIX)
         return boxMove.msSpotL(px,py);
      else if(spotPat==FIXFREE)
         return fixMove.msSpotL(px,py);
      else
         return freeMove.msSpotL(px,py);
   }

   public boolean msSpotR(int px, int py){
      if(spotPat==FIX)
         return boxMove.msSpotR(px,py);
      else if(spotPat==FIXFREE)
         return fixMove.msSpotR(px,py);
      else
         return freeMove.msSpotR(px,py);
   }

   /**
    * Draws only the active mover; the other two are not drawn while this pattern is set.
    */
   public void spotDisp(Graphics g, int pat, int sftX){
      if(spotPat==FIX)
         boxMove.spotDisp(g,pat,sftX);
      else if(spotPat==FIXFREE)
         fixMove.spotDisp(g,pat,sftX);
      else
         freeMove.spotDisp(g,pat,sftX);
   }

   public void setSpotRect(int px, int py, Rectangle r, double r1, int d){
      if(spotPat==FIX)
         boxMove.setSpotRect(px,py,r,r1,d);
      else if(spotPat==FIXFREE)
         fixMove.setSpotRect(px,py,r,r1,d);
      else
         freeMove.setSpotRect(px,py,r,r1,d);
   }

   /**
    * The argument order differs from the movers' own: spotBox moves to third place and sx, sy
    * follow it, so keep both lists in step when editing.
    */
   public void winWithSpot(int px, int py, int sx, int sy, int sftX, boxImage01 spotBox, int sftY){
      if(spotPat==FIX)
         boxMove.winWithSpot(px,py,spotBox,sx,sy,sftX,sftY);
      else if(spotPat==FIXFREE)
         fixMove.winWithSpot(px,py,spotBox,sx,sy,sftX,sftY);
      else
         freeMove.winWithSpot(px,py,spotBox,sx,sy,sftX,sftY);
   }

   /**
    * Each check returns the active mover's verdict; the IMG_SX limit is passed through untouched.
    */
   public boolean spotPxCheck(int px, int sx, final int IMG_SX){
      if(spotPat==FIX)
         return boxMove.spotPxCheck(px,sx,IMG_SX);
      else if(spotPat==FIXFREE)
         return fixMove.spotPxCheck(px,sx,IMG_SX);
      else
         return freeMove.spotPxCheck(px,sx,IMG_SX);
   }

   public boolean spotPyCheck(int py, int sy){
      if(spotPat==FIX)
         return boxMove.spotPyCheck(py,sy);
      else if(spotPat==FIXFREE)
         return fixMove.spotPyCheck(py,sy);
      else
         return freeMove.spotPyCheck(py,sy);
   }

   public boolean spotSxCheck(int sx, int px, final int IMG_SX){
      if(spotPat==FIX)
         return boxMove.spotSxCheck(sx,px,IMG_SX);
      else if(spotPat==FIXFREE)
         return fixMove.spotSxCheck(sx,px,IMG_SX);
      else
         return freeMove.spotSxCheck(sx,px,IMG_SX);
   }

   public boolean spotSyCheck(int sy, int py){
      if(spotPat==FIX)
         return boxMove.spotSyCheck(sy,py);
      else if(spotPat==FIXFREE)
         return fixMove.spotSyCheck(sy,py);
      else
         return freeMove.spotSyCheck(sy,py);
   }

   public void upCheck(int px, int py){
      if(spotPat==FIX)
         boxMove.upCheck(px,py);
      else if(spotPat==FIXFREE)
         fixMove.upCheck(px,py);
      else
         freeMove.upCheck(px,py);
   }

   public void dnCheck(int d, int px){
      if(spotPat==FIX)
         boxMove.dnCheck(d,px);
      else if(spotPat==FIXFREE)
         fixMove.dnCheck(d,px);
      else
         freeMove.dnCheck(d,px);
   }

   public void spotRightCheck(int py, boxImage01 ip, int px, int py1, int d){

      if(spotPat==FIX)
         boxMove.spotRightCheck(py,ip,px,py1,d);
      else if(spotPat==FIXFREE)
         fixMove.spotRightCheck(py,ip,px,py1,d);
      else
         freeMove.spotRightCheck(py,ip,px,py1,d);
   }

   public void spotLeftCheck(int px, int py, boxImage01 ip, int imgSx, int imgSy, int spotSx){

      if(spotPat==FIX)
         boxMove.spotLeftCheck(px,py,ip,imgSx,imgSy,spotSx);
      else if(spotPat==FIXFREE)
         fixMove.spotLeftCheck(px,py,ip,imgSx,imgSy,spotSx);
      else
         freeMove.spotLeftCheck(px,py,ip,imgSx,imgSy,spotSx);
   }

   /**
    * The setters change only the active mover, so the other two keep their old px, py, sx and sy.
    */
   public void setSx(int sx){
      if(spotPat==FIX)
         boxMove.setSx(sx);
      else if(spotPat==FIXFREE)
         fixMove.setSx(sx);
      else
         freeMove.setSx(sx);
   }

   public void setSy(int sy){
      if(spotPat==FIX)
         boxMove.setSy(sy);
      else if(spotPat==FIXFREE)
         fixMove.setSy(sy);
      else
         freeMove.setSy(sy);
   }

   public void setPx(int px){
      if(spotPat==FIX)
         boxMove.setPx(px);
      else if(spotPat==FIXFREE)
         fixMove.setPx(px);
      else
         freeMove.setPx(px);
   }

   public void setPy(int py){
      if(spotPat==FIX)
         boxMove.setPy(py);
      else if(spotPat==FIXFREE)
         fixMove.setPy(py);
      else
         freeMove.setPy(py);
   }

   /**
    * The getters read the active mover's public fields directly rather than calling a method.
    */
   public int getPx(){
      if(spotPat==FIX)
         return boxMove.px;
      else if(spotPat==FIXFREE)
         return fixMove.px;
      else
         return freeMove.px;
   }

   public int getPy(){
      if(spotPat==FIX)
         return boxMove.py;
      else if(spotPat==FIXFREE)
         return fixMove.py;
      else
         return freeMove.py;
   }

   public int getSx(){
      if(spotPat==FIX)
         return boxMove.sx;
      else if(spotPat==FIXFREE)
         return fixMove.sx;
      else
         return freeMove.sx;
   }

   public int getSy(){
      if(spotPat==FIX)
         return boxMove.sy;
      else if(spotPat==FIXFREE)
         return fixMove.sy;
      else
         return freeMove.sy;
   }

}
