/*
 * Wraps a myImageLabel in a scroll pane and passes icon calls through to the label. The pane never
 * shows a vertical bar and always shows a horizontal one, so wide thumbnails scroll sideways.
 */
package Obronor;

import java.awt.Dimension;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

class myImagePanel {
    private myImageLabel    myLabel;
    public JScrollPane               scrPane;
    public myImagePanel (Dimension dim) {
        myLabel = new myImageLabel(dim);
        scrPane = new JScrollPane(myLabel,
                                        ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        // The pane is set three pixels larger than the label dimension in each direction.
        scrPane.setPreferredSize(new Dimension((int)dim.getWidth() + 3,
                                                (int)dim.getHeight() + 3));
    }
    
    public void  setNewIcon(File imgFile){
        myLabel.setNewIcon(imgFile);
    }
    public JScrollPane getScrPane() { return scrPane; }
    public void setIcon(Icon iconImage){ myLabel.setIcon(iconImage); }
    public Icon getIcon() { return myLabel.getIcon(); }
}
