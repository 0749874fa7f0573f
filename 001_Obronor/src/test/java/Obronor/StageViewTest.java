/*
 * Checks main-picture spots, comments, the map and the animation tool through the control frame
 * and the stage view. Each test starts from a new project on red.jpg or sub.jpg. Spot values are
 * checked both on the spotClass and in the control frame's number fields 5 to 7, so any change has
 * to keep the two in step.
 */
package Obronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

/** Main spots in the control frame and the Stage View. */
public class StageViewTest extends ObronorSession {
	/**
	 * intTx holds the control frame's number fields; fields 5, 6 and 7 show the selected spot's x,
	 * y and width.
	 */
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
		// spotFill[5] is the right-edge handle. Pressing 2 pixels inside it and dragging 5 to the
		// right should add 10 to the width, as the assert expects.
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
		// 5000 lies past the right end of the 1000-wide picture. postActionEvent commits the field
		// as Enter would.
		ui.run(() -> { field(5).setText("5000"); field(5).postActionEvent(); });
		assertEquals(1, ui.messages.size());
		assertTrue(ui.messages.get(0).contains("入力数値が不適当"));
		assertEquals(px, s.getPx());
		assertEquals(String.valueOf(px), field(5).getText());
	}

	@Test public void spotPictureTallerThanTheStageIsRefused() throws Exception {
		// A 1000x600 picture, taller than the stage, made only for this test.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1000, 600, 1), "jpg", new java.io.File(pics, "tall.jpg"));
		spotClass s = newMainSpot();
		Rectangle r = s.fixMove.getRect();
		// Right-clicking the middle of the spot opens the stage view's menu, whose spotFileItem
		// then receives tall.jpg.
		ui.rightClick(stage(), r.x + r.width / 2, r.y + r.height / 2);
		ui.choose(new java.io.File(pics, "tall.jpg"));
		ui.click((javax.swing.JMenuItem) UiDriver.field(stage(), "spotFileItem"));
		assertEquals(ui.messages.toString(), 1, ui.messages.size());
		// The refusal leaves the spot without a picture and adds no page.
		assertEquals(null, s.name);
		assertEquals(1, list("pageList").size());
	}

	@Test public void commentIsMadeAndSaved() {
		newProject("top", "red.jpg");
		ui.run(() -> cnt().mainTbPane.setSelectedIndex(2));
		ui.click((JButton) UiDriver.field(cnt(), "newMemoBtn"));
		ui.run(() -> cnt().memoText.setText("hello\nworld"));
		open(saveAs("tour.jvam"));
		msgPack m = (msgPack) page(0).dm.msgList.get(0);
		// The saved comment comes back in pieces whose concatenation, once trimmed, must equal the
		// typed text, line break included.
		assertEquals("hello\nworld", String.join("", m.msg).trim());
	}

	@Test public void mapGetsAnIndexPictureAndASpotPerTitle() {
		newProject("top", "red.jpg");
		ui.click(item("mapItem"));
		mapFrame map = UiDriver.field(menu, "mpFrame");
		ui.run(() -> map.sgnOn.setSelected(true));
		ui.choose(new java.io.File(pics, "sub.jpg"));
		ui.click(map.nameBtn);
		// Title 0 is selected and marked, so the saved map holds a spot for that title.
		ui.run(() -> { map.nameList.setSelectedIndex(0); map.mapCheckOn.setSelected(true); });
		ui.click(item("mapItem"));			// back to data mode
		assertTrue(cnt().isShowing());
		open(saveAs("tour.jvam"));
		mapCom back = UiDriver.field(menu, "mpCom");
		assertTrue(back.mapSgn);
		assertEquals("sub.jpg", back.mapName);
		assertEquals(-1, ((mapData) back.mapList.get(0)).mapSgn);
	}

	@Test public void animationFramesAreWrittenBackIntoThePage() throws Exception {
		for (String n : new String[] {"a1", "a2"}) {		// frames of the main picture's size
			javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(600, 400, 1), "jpg", new java.io.File(pics, n + ".jpg"));
		}
		newProject("top", "sub.jpg");		// animation needs a window as wide as the picture
		javax.swing.JComboBox<?> repeat = UiDriver.field(cnt(), "aniCmb");
		ui.run(() -> repeat.setSelectedItem("あり"));
		ui.click((JButton) UiDriver.field(cnt(), "aniBtn"));
		animeFrame tool = null;
		for (java.awt.Frame f : java.awt.Frame.getFrames()) if (f instanceof animeFrame && f.isShowing()) tool = (animeFrame) f;
		ui.choose(new java.io.File(pics, "a1.jpg"), new java.io.File(pics, "a2.jpg"));
		ui.click(tool.openBtn);
		ui.click(tool.exitBtn);
		// Closing the tool writes the chosen frame names, and one number entry per frame, into the
		// page.
		assertEquals("[a1.jpg, a2.jpg]", java.util.Arrays.toString(page(0).dm.aniName));
		assertEquals(2, page(0).dm.aniNum.length);
	}
}
