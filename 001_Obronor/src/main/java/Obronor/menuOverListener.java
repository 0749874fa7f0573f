/*
 * Swaps a menu item's icon as its armed state changes. While the item is armed it shows overIcon,
 * otherwise icon, and changeIcon and changeOverIcon replace these for later state changes.
 */
package Obronor;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class menuOverListener implements ChangeListener {
    private Icon    icon,
                    overIcon;

    public menuOverListener(Icon iconImage, Icon overIconImage) {
        icon        = iconImage;
        overIcon    = overIconImage;
    }
    public void stateChanged(ChangeEvent e) {
        // The listener must be attached only to JMenuItem sources, because the cast fails for any
        // other source.
        JMenuItem tm = (JMenuItem) e.getSource();

        if ( tm.isArmed() ) {
            tm.setIcon(overIcon);
        }
        else {
            tm.setIcon(icon);
        }
    }
    public void changeIcon (Icon iconImage) { icon = iconImage; }
    public void changeOverIcon (Icon iconImage) { overIcon = iconImage; }
}
