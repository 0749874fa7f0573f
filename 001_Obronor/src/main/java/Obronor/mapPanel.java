/*
 * A map drawing surface sized from cm.gsx and cm.gsy that lets the user drag either the map image
 * or a spot on it. Mouse moves ask mpFrame's hit tests to pick a cursor. A press chooses the drag
 * mode and stores it in mpCom's dragImg or dragSpot flag. Each drag event sends the movement since
 * the previous event to mpFrame and repaints, and release clears both flags. Painting draws
 * mpCom's map image, clipped to mpCom's rectangle, into Swing's offscreen buffer, and mpFrame
 * draws its rectangles over it.
 */
package Obronor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

class mapPanel extends JPanel {
    common  cm;
    mapCom  mpCom;
    mapFrame    mpFrame;

    /**
     * Cursor indexes for setCsr, matching myCsr00 to myCsr03 in order.
     */
    final int   CSR_BASE = 0,
            CSR_HAND = 1,
            CSR_LR   = 2,
            CSR_MOVE = 3;
    Cursor  myCsr00,
            myCsr01,
            myCsr02,
            myCsr03;
    /**
     * Last mouse position seen, set on each press and after every drag event so drag deltas are
     * per event.
     */
    int oldPx = -1, oldPy = -1;
    int testFlag = 0,
            testFlag1 = 0,
            testFlag2 = 0,
            testFlag3 = 0;


    public mapPanel (final common cm, final mapCom mpCom, final mapFrame mpFrame){
        this.cm = cm;
        this.mpCom = mpCom;
        this.mpFrame = mpFrame;
        this.setPreferredSize ( new Dimension(this.cm.gsx, this.cm.gsy) );
        myCsr00 = Cursor.getDefaultCursor();
        myCsr01 = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
        myCsr02 = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
        myCsr03 = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);

        this.addMouseListener ( new MouseAdapter()
        {
            public void mouseClicked (MouseEvent ev){
                int px = 0,
                    py = 0;
                px = ev.getX();
                py = ev.getY();
            }
        });

        this.addMouseMotionListener ( new MouseMotionAdapter()
        {
            public void mouseMoved (MouseEvent ev){
                int def = -1,
                    index = 0;
                int px = 0,
                        py = 0,
                        wx = 0,
                        wy = 0;

                px = ev.getX();
                py = ev.getY();
                wx  = px;
                wy  = py;
                index = CSR_BASE;

                // The image hit test is checked before the spot test. Either hit gives the move
                // cursor, and anything else resets to the default cursor.
                if (mpFrame.mapCsrCheck(wx,wy)){
                    index = CSR_MOVE;
                }
                else if ( mpFrame.mapSpotCheck(wx,wy) >= 0) {
                    index = CSR_MOVE;
                }
                setCsr(index);
            }
        });


        this.addMouseMotionListener ( new MouseMotionAdapter()
        {
            public void mouseDragged (MouseEvent ev){
                int def = -1;
                int px = 0,
                        py = 0,
                        wx = 0,
                        wy = 0,
                        index = CSR_BASE,
                        dx = 0,
                        dy = 0;
                px = ev.getX();
                py = ev.getY();
                // Together these branches give dx = px - oldPx, which is 0 when the position is
                // unchanged. For example, oldPx 100 and px 104 gives 4, and px 97 gives -3.
                if (oldPx < px ) {
                    dx = px - oldPx;
                }
                else if (oldPx > px ) {
                    dx = px - oldPx;
                }
                if (oldPy < py ) {
                    dy = py - oldPy;
                }
                else if (oldPy > py ) {
                    dy = py - oldPy;
                }
                // mousePressed sets at most one of these flags, so a drag moves either the image
                // or the selected spot.
                if (mpCom.dragImg ) {
                    mpFrame.imgDrag(dx,dy);
                    index = CSR_MOVE;
                    repaint();
                }
                if (mpCom.dragSpot ) {
                    mpFrame.spotDrag(dx,dy);
                    index = CSR_MOVE;
                    repaint();
                }

                // Storing the current point makes the next delta relative to this event rather
                // than to the press point.
                oldPx = px;
                oldPy = py;
                setCsr(index);
            }
        });
        this.addMouseListener (new MouseAdapter () {
            public void mousePressed(MouseEvent ev){
                int index = 0;
                int px = 0,
                        py = 0,
                        wx = 0,
                        wy = 0,
                        rectFlag = 0;

                px = ev.getX();
                py = ev.getY();
                oldPx = px;
                oldPy = py;

                index = CSR_BASE;

                // Both flags are cleared before hit testing so a drag mode from an earlier press
                // cannot carry over.
                mpCom.dragImg  = false;
                mpCom.dragSpot = false;
                wx  = px;
                wy  = py;

                if ( mpFrame.mapCsrCheck(wx,wy) ) {
                    index = CSR_MOVE;
                    mpCom.dragImg = true;
                }
                else if ( (rectFlag = mpFrame.mapSpotCheck(wx,wy)) >= 0 ){
                    index = CSR_MOVE;
                    mpCom.dragSpot = true;
                    mpFrame.setIndex(wx,wy);
                    repaint();
                }
                setCsr(index);
            }
            public void mouseReleased(MouseEvent ev) {
                int index = 0;
                int px = 0,
                        py = 0;

                px = ev.getX();
                py = ev.getY();
                // Clearing the flags ends the drag, so later drag events move nothing until the
                // next press.
                mpCom.dragImg  = false;
                mpCom.dragSpot = false;
            }
        });
    }
    /**
     * Takes the current cm.gsx and cm.gsy as the preferred size. mapGrFrame.resetSize packs the
     * window afterwards.
     */
    public void resetSize() {
        this.revalidate();
        this.setPreferredSize ( new Dimension(cm.gsx, cm.gsy) );
    }
    public void paintComponent (Graphics g){
        super.paintComponent(g);
        Dimension   size = null;
        Image album = null;
        Graphics    aG = null;
        size = this.getSize();

        // Swing's shared offscreen buffer, at least the panel's size. Its area of gsx + 2 by gsy +
        // 2 is cleared before each frame.
        album = RepaintManager.currentManager(this).getOffscreenBuffer(this, size.width, size.height);

        aG = album.getGraphics();
        aG.clearRect(0,0, cm.gsx + 2, cm.gsy + 2);

        aG.setColor( Color.white );
        // The map is drawn only when a name is set and mapSgn is true. The clip keeps the image
        // inside the px, py, sx, sy rectangle, and mapRectDisp draws with that clip still in
        // force.
        if ( mpCom.mapName != null && mpCom.mapSgn) {
            aG.setClip(mpCom.px, mpCom.py, mpCom.sx, mpCom.sy);
            aG.drawImage(mpCom.mapImage, mpCom.px, mpCom.py, null);
            mpFrame.mapRectDisp(aG);
        }
        // The finished buffer is copied to the panel at its origin, and then the buffer's Graphics
        // is released.
        g.drawImage(album,0,0,null);
        aG.dispose();
    }
    /**
     * setCursor is called only when the cursor differs from the one wanted. An unknown index
     * leaves the cursor as it is.
     */
    public void setCsr (int index) {
        switch (index) {
        case CSR_BASE:
            if ( this.getCursor() != myCsr00 ) this.setCursor(myCsr00);
            break;
        case CSR_HAND:
            if ( this.getCursor() != myCsr01 ) this.setCursor(myCsr01);
            break;
        case CSR_LR:
            if ( this.getCursor() != myCsr02 ) this.setCursor(myCsr02);
            break;
        case CSR_MOVE:
            if ( this.getCursor() != myCsr03 ) this.setCursor(myCsr03);
            break;
        default:
            break;
        }
    }
}
