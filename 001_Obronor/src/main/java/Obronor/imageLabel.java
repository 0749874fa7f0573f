/*
 * Label that draws one picture file inside a fixed size, black elsewhere. A picture as tall as the
 * label or shorter keeps its size; a taller one is scaled to the label's height. A wider picture
 * is shifted left by the requested offset, limited so its right side reaches the label's edge.
 * Loading and drawing happen only after resetReady clears readyFlag.
 */
package Obronor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class imageLabel extends JLabel {
	stopCheck myCheck = new stopCheck();
			
	public Image iconImg;
	public Dimension dim;
	
	ImageIcon labelIcon;
	ImageIcon labelIcon0;
	Image dumyImage;
	Image workImage;
	
	public String path;
	/**
	 * Sx and Sy are the drawn size; picSx and picSy stay -1 until a picture loads.
	 */
	int px = 0, py = 0, picSx = -1, picSy = -1,Sx=0,Sy=0;
	/**
	 * While true, setIconImage only records the path and paint draws nothing but black.
	 */
	boolean readyFlag = true;
	
	public imageLabel(Dimension dim, Image dumyImage) {
		this.dim = dim;
		this.dumyImage = dumyImage;
		setSize(this.dim.width, this.dim.height);
		labelIcon0 = new ImageIcon(dumyImage);
		setIcon(labelIcon0);
		readyFlag = true;
		path = null;
		repaint();
	}
	public imageLabel(Dimension dim, ImageIcon labelIcon0){
		this.dim = dim;
		this.labelIcon0 = labelIcon0;
		setSize(this.dim.width,this.dim.height);
		setIcon(labelIcon0);
		path = null;
		readyFlag = true;
		repaint();
	}

	
	public void setIconImage(String dir, String filePath, int px) {
		// A null file clears the picture state but does not repaint.
		if (filePath == null) {
			path = null;
			this.px = 0;
			this.py = 0;
			this.picSx = -1;
			this.picSy = -1;
		}else{
			path = dir + File.separator + filePath;
			this.px = px;
			setIconImage(path, this.px);
		}
	}

	public void setIconImage(String name) {
		px = 0;
		py = 0;
		setIconImage(name, 0);
	}
	
	public void setIconImage(String name, int px) {
		path = name;
		this.px = px;

		// Call resetReady first, or this only records the path.
		if (readyFlag == false) {
			if (path != null) {
				labelIcon = new ImageIcon(path);
				picSx = labelIcon.getIconWidth();
				picSy = labelIcon.getIconHeight();
				if (picSx != -1 && picSy != -1) {
					if (picSy == dim.height) {
						Sy = dim.height;
						Sx = picSx;
						py = 0;
						if(picSx<=dim.width){
							this.px = (dim.width - picSx)/2;
						}else{
							// px becomes a negative draw offset, so the picture shifts left by the
							// requested amount, limited so its right side reaches the label's right edge.
							if(this.px + dim.width >picSx){
								this.px = picSx - dim.width;
							}
							this.px = 0 - this.px;
						}
					} else if (picSy < dim.height) {
						py = (dim.height - picSy) / 2;
						Sy = picSy;
						Sx = picSx;
						if(picSx<=dim.width){
							this.px = (dim.width - picSx)/2;
						}else{
							if(this.px + dim.width >picSx){
								this.px = picSx - dim.width;
							}
							this.px = 0 - this.px;
						}
					} else {
						// Example: label 100 by 50, picture 400 by 100: Sx is 400*50/100 = 200; a
						// requested px of 300 scales to 150, is limited to 100, and becomes -100.
						py = 0;
						Sy = dim.height;
						Sx = (picSx * dim.height) / picSy;
						if(Sx<=dim.width){
							this.px = (dim.width - Sx) / 2;
						}else{
							this.px = (this.px * dim.height)/picSy;
							if(this.px + dim.width >Sx){
								this.px = Sx - dim.width;
							}
							this.px = 0 - this.px;
						}
					}
				}
			}
			repaint();
		}
	}
	public void setReady() {
		readyFlag = true;
	}
	public void resetReady() {
		readyFlag = false;
	}

	public void paint(Graphics gs) {
		gs.setClip(0, 0, dim.width, dim.height);
		gs.setColor(Color.black);
		gs.fillRect(0, 0, dim.width, dim.height);
		// Draws only a loaded picture; ImageIcon reports -1 sizes for one that failed to load.
		if (path != null && readyFlag == false && picSx != -1 && picSy != -1) {
			gs.drawImage(labelIcon.getImage(), px, py,Sx,Sy, this);
		}

	}

}
