/*
 * A non-resizable "Map View" window holding one mapPanel. The two-argument constructor stores the
 * shared settings, then mapGrInit must be called to build the panel, size the window to it and
 * place it at cm.gpx, cm.gpy. resetSize refits the window after the map size in cm changes.
 */
package Obronor;

import javax.swing.JFrame;

public class mapGrFrame extends JFrame {
    public  mapPanel    mapPane;
    JFrame              mpFrame;
    common              cm;
    mapCom              mpCom;
    public int          testFlag = 0;

    public mapGrFrame() {}

    public mapGrFrame (common cm, mapCom mpCom) {
        this.cm = cm;
        this.mpCom = mpCom;
    }

    public void mapGrInit (mapFrame mpFrame) {
        this.mpFrame = mpFrame;
        this.setBackground(cm.backColor);
        this.mapPane = new mapPanel(this.cm, this.mpCom, mpFrame);
        this.setResizable(false);
        this.setTitle("Map View");
        this.getContentPane().add(this.mapPane);
        // pack comes first so that getPreferredSize below reports the panel's size from cm.gsx and
        // cm.gsy.
        this.pack();
        this.setBounds(cm.gpx,cm.gpy,
                        this.getPreferredSize().width,
                        this.getPreferredSize().height);
        mapPane.repaint();
    }

    public void resetSize (){
        mapPane.resetSize();
        pack();
        this.setSize (this.getPreferredSize().width,
                        this.getPreferredSize().height );
    }
}
