package Obronor;

import java.awt.GridBagConstraints;

/**
 * Places a component in a GridBagLayout cell. The caller sets insets, fill and weights itself and
 * calls one of these just before add(comp, c).
 */
class makeGrid {

	public makeGrid() {
	}

	public void gridWest(GridBagConstraints c, int x, int y, int w, int h) {
		setCell(c, x, y, w, h, GridBagConstraints.WEST);
	}

	public void gridCenter(GridBagConstraints c, int x, int y, int w, int h) {
		setCell(c, x, y, w, h, GridBagConstraints.CENTER);
	}

	private void setCell(GridBagConstraints c, int x, int y, int w, int h, int anchor) {
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = w;
		c.gridheight = h;
		c.anchor = anchor;
	}
}
