/*
 * A block of text lines with a position and font settings that can draw itself and keeps its
 * bounding box in a rectBoxShow for mouse hit tests. setNewFont must run before graphText, because
 * graphText measures and draws with that font. graphText measures the lines, draws them and
 * updates the box. textRectDisp reuses the width and line height from the last graphText.
 */
package Obronor;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

class msgPack {
    stopCheck   myCheck = new stopCheck();

    int pX          = 0,
            pY          = 0,
            size        = 10,
            style       = Font.PLAIN,
            name        = 0,
            red         = 255,
            blue        = 255,
            green       = 255,
            pattern,
            color;
    /**
     * The field name is an index into this list. setFontName looks up a match, and if no entry
     * matches it keeps the old index.
     */
    String[] nameList = { "SansSerif", "Serif", "Monospaced",
                            "Dialog", "dialogInput",};
    String[] msg;
    Font     font;
    Toolkit  kit = Toolkit.getDefaultToolkit();
    int maxWidth    = 0,
            ascent      = 0,
            height      = 0;
    FontMetrics fm;
    int         lineCount  = 0;
    public rectBoxShow textBox = new rectBoxShow();


    public msgPack(){}

    /**
     * intDat layout: 0 x, 1 y, 2 size, 4 style, 5 font index, 6 pattern. Index 3 is not read here.
     */
    public msgPack(int[] intDat, String[] msg ) {
        pX      = intDat[0];
        pY      = intDat[1];
        size    = intDat[2];
        style   = intDat[4];
        name    = intDat[5];
        pattern = intDat[6];
        this.msg = msg;
    }

    /**
     * A rough width: the longest line's character count times the font size. For example, lines
     * "abc" and "hello" at size 12 give 60. The result is 0 when msg is null.
     */
    public int getSizeX(){
        int rint    = 0,
            strLen  = 0;
        if (msg != null) {
            for ( int i = 0; i < msg.length; i++ ) {
                strLen = msg[i].length();
                if ( rint < strLen ) rint = strLen;
            }
        } 
        rint *= size;
        return rint;
    }
    public int getSizeY(){
        return size;
    }
    public void setNewFont() {
        font = new Font ( nameList[name], style, size );
    }
    public Font getFont(){ return font; }
    public void setFontName ( String name ) {
        for( int i = 0; i < nameList.length; i++ ) {
            if ( name.equals(nameList[i] ) ) { 
                this.name = i;
            }
        }
    }
    public void graphText(Graphics aG) {
        if ( msg != null ) {
            fm = aG.getFontMetrics(font);
            getMaxWidth();
            aG.setFont(font);
            // The clip is the text block, maxWidth wide and one line height per line. Line i's
            // baseline sits at pY + ascent + i * height.
            aG.setClip ( pX, pY, maxWidth, msg.length * height );
            for ( int i = 0; i < msg.length; i++){
                aG.drawString ( msg[i], pX, pY + ascent + i * height );
            }
            setTextRect();
        }
    }
    public void getMaxWidth(){
        int len  = 0;
        if ( msg != null ) {
            maxWidth = 0;
            ascent = fm.getAscent();
            height = fm.getHeight();
            for ( int i = 0 ; i < msg.length; i++){
                // Empty lines add nothing to the width but still take a line of height.
                if ( msg[i].length() > 0 ) {
                    len = fm.stringWidth ( msg[i] );
                    if ( maxWidth < len )  maxWidth = len;
                }
            }
        }
    }
    public boolean checkMouse ( int x, int y ) {
        return textBox.checkMouse(x,y);
    }
    public boolean checkRect ( int x, int y ) {
        return textBox.checkRect(x,y);
    }
    public void textRectDisp ( Graphics aG ) {
        if ( msg != null ) {
            setTextRect();
            textBox.boxDisp(aG);
        }
    }
    /**
     * Uses maxWidth and height from the last measurement, and msg must not be null.
     */
    public void setTextRect () {
        textBox.setBoxRect (pX, pY, maxWidth, msg.length * height);
    }
}
