/*
 * Draws a small outlined text label near the mouse. makeChipMsg sizes it from the font.
 * mouseChipsCheck shows the label and places it 20 pixels under the pointer when the pointer is
 * inside chipRect. display draws it while shown, first moving it back inside maxRect, so
 * setMaxRect must have supplied that rectangle beforehand.
 */
package Obronor;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

class spotChip extends Applet{

   stopCheck  myCheck=new stopCheck();

   public FontMetrics fm;

   Font font;
   String msg;

   int chipX=0;
   int chipY=0;

   int size=0;

   int chipDrawY=0;
   int chipWidth=0;
   int chipHeight=0;

   public boolean chipSgn=false;

   Rectangle chipRect;
   Rectangle maxRect;

   final int SPACE=3;

   /**
    * With no rectangle, chipRect is an empty Rectangle, so mouseChipsCheck returns false for every
    * point until setRect is called.
    */
   public spotChip(){this(null);}

   public spotChip(String i){
      msg=i;

      font=new Font("Serif",Font.PLAIN,10);
      size=12;
      fm=getFontMetrics(font);
      makeChipMsg(i);

      chipDrawY=15;
      chipRect=new Rectangle();
   }

   public spotChip(Rectangle r, String i){

      chipRect=r;
      msg=i;

      font=new Font("Serif",Font.PLAIN,12);
      size=12;
      fm=getFontMetrics(font);
      makeChipMsg(i);

      chipDrawY=15;
   }

   public void makeChipMsg(String i){

      msg=i;

      if(i==null){
         msg=i;
      }else{
         // Width is the text width plus SPACE on each side: text 40 pixels wide gives 46.
         chipWidth=fm.stringWidth(i)+SPACE*2;
         chipHeight=20;
      }
   }

   public boolean mouseChipsCheck(int px, int py){

      if(chipRect.contains(px,py)){
         chipX=px;
         chipY=py+20;
         chipSgn=true;
      }else
         chipSgn=false;

      return chipSgn;

   }

   public void setRect(Rectangle r){chipRect=r;}
   public void resetSgn(){chipSgn=false;}
   public void setMaxRect(Rectangle r){maxRect=r;}

   public void maxRectCheck(){
      
      // A chip running past the right edge is shifted left so it ends on that edge, but never left
      // of maxRect.x: chipX=150, width 46 and maxRect spanning 0..180 give 134.
      if(chipX+chipWidth>maxRect.x+maxRect.width){

         chipX=maxRect.x+maxRect.width-chipWidth;

         if(chipX<maxRect.x)chipX=maxRect.x;
         if(chipX<maxRect.x)chipX=maxRect.x;
      }

      // Compares with the bottom of maxRect: chipY=190, chipHeight=20, y=0, height=200 gives
      // 210>200, so chipY becomes 140.
      if(chipY+chipHeight>maxRect.y+maxRect.height){
         chipY=chipY-50;
      }

   }

   public void display(Graphics g){

      if(chipSgn && msg!=null && msg.length()>0){

         maxRectCheck();

         g.setFont(font);
         g.setClip(chipX,chipY,chipWidth+1,chipHeight+1);

         g.setColor(Color.yellow);
         g.clearRect(chipX,chipY,chipWidth,chipHeight);
         g.drawRect(chipX,chipY,chipWidth,chipHeight);

         g.setColor(Color.white);
         g.drawString(msg,chipX+SPACE,chipY+chipDrawY);

      }

   }

}
