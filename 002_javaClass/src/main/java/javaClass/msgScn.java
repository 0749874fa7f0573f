/*
 * Builds one message screen from an int settings record and text lines. It chooses either a static
 * msgBox or a strRegScreen01, and only the latter also steps on move().
 */
package javaClass;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class msgScn {
	private int pX,pY;
	private int fntSize,colNum,fntStyle,nameNum;
	private Font fnt;
	private Color msgCol;
	private int msgPat;
	/**
	 * Font family picked by nameNum, 0 to 4.
	 */
	String[] nameList = {
			"SansSerif",
			"Serif",
			"Monospaced",
			"Dialog",
			"dialogInput"
	};
	public msgBox Scn0;
	public strRegScreen01 Scn1;
	
	
	public msgScn(){
		Scn0 = new msgBox();
		Scn1 = new strRegScreen01();
	}
	/**
	 * コンストラクタ
	 * @param msg
	 * @param msgStr
	 */
	public msgScn(int [] msg,String [] msgStr){
		// Record layout: x, y, font size, colour number, style, font name index, screen pattern.
		pX = msg[0];
		pY = msg[1];
		fntSize = msg[2];
		colNum = msg[3];
		fntStyle = msg[4];
		nameNum = msg[5];
		msgPat = msg[6];
		if(fntStyle == 0){
			fnt = new Font(nameList[nameNum],Font.PLAIN,fntSize);
		}else if(fntStyle == 1){
			fnt = new Font(nameList[nameNum],Font.BOLD,fntSize);
		}else if(fntStyle == 2){
			fnt = new Font(nameList[nameNum],Font.ITALIC,fntSize);
		}else if(fntStyle == 3){
			// BOLD plus ITALIC equals their bitwise combination, since the two constants are
			// distinct bits.
			fnt = new Font(nameList[nameNum],Font.BOLD + Font.ITALIC,fntSize);
		}
		if(colNum == 0){
			msgCol = Color.white;
		}
	
		// Pattern 0 uses a static text box; pattern 1 uses strRegScreen01, the only one that
		// changes in move().
		if(msgPat == 0){
			Scn0 = new msgBox(pX,pY,msgStr,3,fnt,msgCol);
		}else if(msgPat == 1){
			Scn1 = new strRegScreen01(msgStr,pX,pY,255,0,2,fnt,3);
		}
	}
	public void move(){
		if(msgPat == 1){
			Scn1.move();
		}
	}
	public void display(Graphics g){
		if(msgPat == 0){
			Scn0.display(g);
		}else if(msgPat == 1){
			Scn1.display(g);
		}
	}
}
