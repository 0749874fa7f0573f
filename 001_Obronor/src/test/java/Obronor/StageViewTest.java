package Obronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import javax.swing.JTextField;

import org.junit.Test;

/** Main spots in the control frame and the Stage View. */
public class StageViewTest extends ObronorSession {
	JTextField field(int n) { return ((JTextField[]) UiDriver.field(cnt(), "intTx"))[n]; }

	spotClass newMainSpot() {
		newProject("top", "red.jpg");
		ui.run(() -> cnt().mainTbPane.setSelectedIndex(1));		// the spot tab makes spot 0
		spotClass s = page(0).dm.spot[0];
		assertTrue(s.sgn);
		return s;
	}

	@Test public void spotRightEdgeDragWidensTheSpotAndShowsItsFields() {
		spotClass s = newMainSpot();
		int px = s.getPx(), py = s.getPy(), sx = s.getSx();
		Rectangle handle = s.fixMove.spotFill[5];
		ui.drag(stage(), handle.x + 2, handle.y + 2, 5, 0);
		assertEquals(sx + 10, s.getSx());
		assertEquals(String.valueOf(px), field(5).getText());
		assertEquals(String.valueOf(py), field(6).getText());
		assertEquals(String.valueOf(sx + 10), field(7).getText());
	}

	@Test public void spotValueOutsideThePictureIsRefused() {
		spotClass s = newMainSpot();
		int px = s.getPx();
		ui.run(() -> { field(5).setText("5000"); field(5).postActionEvent(); });
		assertEquals(1, ui.messages.size());
		assertTrue(ui.messages.get(0).contains("入力数値が不適当"));
		assertEquals(px, s.getPx());
		assertEquals(String.valueOf(px), field(5).getText());
	}
}
