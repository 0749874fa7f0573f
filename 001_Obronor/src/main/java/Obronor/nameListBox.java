/*
 * Shows the string form of each element of a list in a JList, inside a scroll pane with both bars
 * always visible and sized to dim. It also creates an image panel sized from cm.iconDim.
 */
package Obronor;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

class nameListBox {
    ArrayList           nameListArray;
    JList               nameList;
    DefaultListModel    listModel;
    final int           LOW      = 8,
                        PANE_WIDTH      = 200,
                        PANE_HEIGHT     = 100;
    JScrollPane   listPane;
    public int    select    = -1;
    public JPanel  titlePane = new JPanel();
    protected myImagePanel                myImageBox;
    common              cm;
    protected final Font            menuFont = new Font("Dialog", Font.PLAIN, 12);

    public nameListBox(common cm, ArrayList nameListArray, Dimension dim){
        this.nameListArray = nameListArray;
        this.cm = cm;

        listModel = new DefaultListModel();
        nameList = new JList(listModel);

        nameList.setFont(menuFont);

        // The model is filled once here with toString copies, so later changes to nameListArray do
        // not appear in the list.
        for( int i = 0; i < this.nameListArray.size(); i++) {
            listModel.addElement(this.nameListArray.get(i).toString());
        }
        listPane = new JScrollPane (  nameList,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS );
        // The list is already the view from the constructor above. This sets the same view again.
        listPane.getViewport().setView(nameList);
        listPane.setPreferredSize(dim);
        // The image panel's size comes from cm.iconDim, not from dim.
        myImageBox = new myImagePanel(this.cm.iconDim);
    }
}
