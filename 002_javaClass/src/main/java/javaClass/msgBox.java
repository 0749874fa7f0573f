/*
 * Draws a block of text lines at a fixed point in one font and colour, clipped to the width of the
 * longest line and the height of all lines.
 */
package javaClass;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class msgBox{

    int pX,pY,space;

    String [] msg;

    FontMetrics fm;

    Font fnt;

    Color col;

    int xSize,ySize;

    int ascent = 0;

    int maxLine = 0;

    public msgBox(){
    }
    /**
     * 
     * @param pX
     * @param pY
     * @param msg
     * @param space
     * @param fnt
     */
    public msgBox(int pX,int pY,String [] msg,int space,Font fnt){
        this(pX,pY,msg,space,fnt,Color.white);
    }

    /**
     * 
     * @param pX
     * @param pY
     * @param msg
     * @param space
     * @param fnt
     * @param col
     */
    public msgBox(int pX,int pY,String [] msg,int space,Font fnt,Color col){

        this.pX = pX;
        this.pY = pY;
        this.msg = msg;
        this.space = space;
        this.fnt = fnt;
        this.col = col;

        // Picks the line with the most characters, the first one on ties, as the line whose pixel
        // width sets the clip.
        int lengthMax = 0;
        for(int i = 0;i < msg.length;i++){
            if(lengthMax < msg[i].length()){
                lengthMax = msg[i].length();
                maxLine = i;
            }
        }
    }

    /**
     * 
     * @param g
     */
    public void display(Graphics g){

        // Metrics come from the Graphics at each paint, so sizes follow that context's font
        // rendering.
        fm = g.getFontMetrics(fnt);
        xSize = fm.stringWidth(msg[maxLine]);
        ascent = fm.getAscent();
        ySize = fm.getHeight();

        g.setClip(pX,pY,xSize,ySize * msg.length);

        g.setFont(fnt);
        g.setColor(col);
        
        for(int i = 0;i < msg.length;i++){
            g.drawString(msg[i],pX,pY + ascent + ySize * i);
        }
    }
}
