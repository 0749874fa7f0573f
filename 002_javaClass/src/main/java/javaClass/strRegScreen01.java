/*
 * Holds lines of text drawn in one shade of gray, and move() steps that shade toward a target to
 * fade the text. The constructor records the line with the most characters. display() measures
 * that line to size a clip rectangle and draws each line below the last, and mvFlag turns -1 once
 * the target shade is reached.
 */
package javaClass;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class strRegScreen01{

	public int strStartX;
	public int strStartY;
	public int regWidth;
	public int regHeight;
	public int colAdd;
	public int fontSize;
	public int colTarget;
	public int height;	
	int maxLine = (0);
	
	private Font fnt;
	private int strColor;
	public int mvFlag;
	public String str[];
	
	FontMetrics fm;
	
	public strRegScreen01()
	{
		
	}
	
   public strRegScreen01(
	    String  str[],		//文字列
	    int strStartX,		//開始スタート
	    int strStartY,		//開始スタート Y  baseLine
	    int colTarget,		//移動先の色
	    int strColor,			//開始色
	    int colAdd,			//移動値
	    Font fnt,			//フォント
	    int height			//行間
	)
	{
		 
		int n, maxBuf;
		
		this.fnt = fnt;
		fontSize = fnt.getSize();
		this.str = str;
		// height is the line pitch: font size plus the extra gap, e.g. 20 and 4 give 24.
		this.height = fontSize + height;

		this.strStartX = strStartX;
		this.strStartY = strStartY;
		
		mvFlag = 0;
		this.colAdd = colAdd;
		this.strColor = strColor;
		this.colTarget = colTarget;
		
		//最大文字列の検出
		maxBuf = 0;
		maxLine = 0;
		for(n=0;n<str.length;n++)
		{
			// Strict < keeps the first of equal-length lines, so {"ab", "abcd", "wxyz"} gives 1;
			// length is counted in characters, not pixels.
			if(maxBuf < str[n].length())
			{
				maxBuf = str[n].length();
				maxLine = n;
			}
		}
	}
   
   
	public void move(){
		if (colAdd>0){
			// Each call adds colAdd and clamps at colTarget; mvFlag is set on the call after the
			// target is reached. Going from 0 to 255 by 100 gives 100, 200, 255, then -1, and a
			// colAdd of 0 changes nothing.
			if (strColor >= colTarget) mvFlag = -1;
			else{
				strColor = strColor + colAdd;				
				if(strColor > colTarget) strColor = colTarget; 
			}
		}
		if (colAdd<0){
			if (strColor <= colTarget) mvFlag = -1;
			else{
				strColor = strColor + colAdd;				
				if(strColor < colTarget) strColor = colTarget; 
			}
		}
		
	}

	public void display(Graphics g){

		fm = g.getFontMetrics(fnt);
		
			regWidth = fm.stringWidth(str[maxLine]);
			regHeight = str.length*height;
			
			g.setFont(fnt);
	    	// Color needs each channel in 0 to 255; move() clamps strColor so it never passes
	    	// colTarget.
	    	g.setColor(new Color(strColor,strColor,strColor));
			// The clip adds 30 pixels of width and 5 of height beyond the measured block.
			g.setClip(strStartX,strStartY,regWidth + 30,regHeight+5);
			for (int n=0;n<str.length;n++){		    	
				g.drawString(str[n],strStartX,strStartY+fontSize-1+(height*n));
			}
	}
}
