/*
 * A label that shows a thumbnail of an image file, scaled by makeSmallImage to labelDim. If
 * loading fails it shows error text instead of the image.
 */
package Obronor;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class myImageLabel extends JLabel {
    stopCheck           myCheck = new stopCheck();
    Dimension labelDim;
    File                imageFile;
    ImageIcon           iconImage;
    makeSmallImage      smallImage;
    BufferedImage       dispImage;

    public myImageLabel() {}

    /**
     * smallImage is created only by the constructors that take a Dimension, and setNewIcon needs
     * it.
     */
    public myImageLabel(Dimension labelDim) {
        this.labelDim = labelDim;
        smallImage = new makeSmallImage(this, this.labelDim);
    }

    public myImageLabel(Dimension labelDim, File file) {
        this.labelDim = labelDim;
        imageFile = file;
        smallImage = new makeSmallImage(this, this.labelDim);
    }
    /**
     * Only stores the file, so the label's display does not change.
     */
    public void setFile (File file) {
        imageFile = file;
    }
    public void setDim (Dimension dim) {
        labelDim = dim;
    }
    /**
     * A null file clears both icon and text. A failed load clears the icon and shows error text,
     * and a successful load shows the scaled image with no text.
     */
    public void setNewIcon(File file) {
        if (file != null) {
            dispImage = smallImage.makeHeightSmall(file);
            if (dispImage == null) {
                this.setIcon(null);
                this.setText("画像読込エラー");
            }
            else {
                iconImage = new ImageIcon(dispImage);
                this.setText(null);
                this.setIcon(iconImage);
            }
        }
        else {
            this.setIcon(null);
            this.setText(null);
        }
    }
}
