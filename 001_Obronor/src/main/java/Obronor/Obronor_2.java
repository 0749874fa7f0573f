/*
 * Program entry: builds the menu frame, loads its init file, resizes it, then shows it.
 */
package Obronor;

public class Obronor_2 {
    public static void main(String[] args) {
        MenuFrame m = new MenuFrame();
        m.readInitFile();
        m.resetSize();
        m.setVisible(true);
    }

}
