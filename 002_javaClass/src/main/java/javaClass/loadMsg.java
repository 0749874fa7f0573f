/*
 * Draws a fixed loading message in yellow bold 14-point serif at a position set once in the
 * constructor.
 */
package javaClass;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class loadMsg{
  
  private int       pX,pY;
  
 public loadMsg(int pX,int pY){
   this.pX=pX;
   this.pY=pY;
   }
  public void display(Graphics g){
    g.setFont(new Font("Serif", Font.BOLD, 14));
    g.setColor(Color.yellow); 
    // The baseline at pY+14 keeps the 14-point text inside this 15-pixel-high clip.
    g.setClip(pX, pY,75,15);
    g.drawString("読込中...,",pX, pY+14);
    g.setColor(Color.white); 
    
    
  }
}
