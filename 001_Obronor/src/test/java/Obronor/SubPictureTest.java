/*
 * Exercises sub pictures through the control frame's SubPaneler and the stage view. The tests
 * cover saving and rereading sub values, the start point, the window width, spot handles,
 * scrolling, links to other titles, pasting another title's main picture, and the reaction to a
 * main spot. Most tests start from title top on red.jpg and add sub.jpg as sub 0 of the shown
 * page.
 */
package Obronor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import org.junit.Test;

/** Sub pictures: made, saved and read again, their spots dragged and linked. */
public class SubPictureTest extends ObronorSession {
	/**
	 * Returns sub n of page number page, as kept in that page's subPicList.
	 */
	subData sub(int page, int n) { return (subData) page(page).subPicList.get(n); }

	SubPaneler subWithSpot() {
		SubPaneler pane = newSub("sub.jpg");
		// Selecting the spot tab makes spot 0 of the new sub, and the assert confirms it.
		ui.run(() -> pane.subTbPane.setSelectedIndex(1));
		assertTrue(sub(pageShown(), 0).spot[0].sgn);
		return pane;
	}

	@Test public void subValuesComeBackFromTheSavedFile() {
		newProject("top", "red.jpg");
		newSub("sub.jpg");
		subData ds = sub(0, 0);
		// Only row 1 of mainClick is filled. Row 0 keeps its reset values, so the reload is
		// checked on both a set row and an untouched one.
		ds.mainBtnNum = 1;
		ds.setMsgn(0);
		ds.setMpat(2);
		ds.setMpx(40);
		ds.setMpy(50);
		int[] startSpot = {ds.getMovPx(), ds.getMovPy()};
		int[] small = {ds.movWpx, ds.movWpy, ds.movWsx, ds.movWsy};
		java.io.File saved = saveAs("tour.jvam");
		// The copy is taken after the save, so the comparison uses mainLink as it stood when the
		// file was written.
		int[] link = ds.mainLink.clone();
		open(saved);
		subData back = sub(0, 0);
		assertEquals("sub.jpg", back.name);
		assertTrue(back.pageStart);
		assertArrayEquals(startSpot, new int[] {back.getMovPx(), back.getMovPy()});
		assertArrayEquals(small, new int[] {back.movWpx, back.movWpy, back.movWsx, back.movWsy});
		assertEquals(ds.getWinSx(), back.getWinSx());
		// Slots 1 and 2 were never set and keep -1 from the reset. Slot 3 holds pattern 2, and
		// slots 4 and 5 hold the point 40, 50.
		assertArrayEquals(new int[] {0, -1, -1, 2, 40, 50}, java.util.Arrays.copyOf(back.mainClick[1], 6));
		assertEquals(-1, back.mainClick[0][0]);
		assertArrayEquals(link, back.mainLink);
	}

	@Test public void mainCommentStaysVisibleWhileTheSubStartIsSet() {
		newProject("top", "red.jpg");		// a black picture
		ui.run(() -> cnt().mainTbPane.setSelectedIndex(2));
		ui.click((javax.swing.JButton) UiDriver.field(cnt(), "newMemoBtn"));
		ui.run(() -> cnt().memoText.setText("WWWW"));
		SubPaneler pane = newSub("sub.jpg");
		ui.run(() -> pane.startCmb.setSelectedIndex(1));		// 内部手動: the start point on the main picture
		assertTrue(sub(0, 0).btnSgn[0]);
		// The stage is painted into an image of its own size. Because the picture itself is black,
		// any pure white pixel inside the comment's text box counts as visible comment text.
		java.awt.image.BufferedImage shot = new java.awt.image.BufferedImage(stage().getWidth(), stage().getHeight(), 1);
		ui.run(() -> stage().paint(shot.getGraphics()));
		Rectangle text = ((msgPack) page(0).dm.msgList.get(0)).textBox.boxRect;
		int lit = 0;
		for (int x = text.x; x < text.x + text.width; x++)
			for (int y = text.y; y < text.y + text.height; y++) if ((shot.getRGB(x, y) & 0xffffff) == 0xffffff) lit++;		// the comment's white text
		assertTrue(text.toString(), lit > 0);
	}

	@Test public void subWindowWiderThanTheScreenIsRefused() {
		newProject("top", "red.jpg");
		SubPaneler pane = newSub("sub.jpg");
		int width = sub(0, 0).getWinSx();
		// Field 11 is the sub window width. 700 is refused with one message, and the old width is
		// kept.
		ui.run(() -> { pane.intTx[11].setText("700"); pane.intTx[11].postActionEvent(); });
		assertEquals(1, ui.messages.size());
		assertEquals(width, sub(0, 0).getWinSx());
	}

	@Test public void subSpotRightEdgeDragShowsItsFields() {
		newProject("top", "red.jpg");
		SubPaneler pane = subWithSpot();
		spotClass s = sub(0, 0).spot[0];
		int px = s.getPx(), py = s.getPy(), sx = s.getSx();
		Rectangle handle = s.fixMove.spotFill[5];
		// press moves without releasing, so fields 13 and 14 are read while the handle is still
		// held. The release follows at the same 5-pixel offset.
		ui.press(stage(), handle.x + 2, handle.y + 2, 5, 0);
		assertEquals(sx + 10, s.getSx());
		assertEquals(String.valueOf(px), pane.intTx[13].getText());
		assertEquals(String.valueOf(py), pane.intTx[14].getText());
		ui.release(stage(), handle.x + 7, handle.y + 2);
	}

	@Test public void subSpotsFollowTheScrolledPicture() {
		newProject("top", "red.jpg");
		SubPaneler pane = subWithSpot();
		// A 200-wide window is narrower than the 600-wide picture, which leaves room to scroll.
		ui.run(() -> { pane.intTx[11].setText("200"); pane.intTx[11].postActionEvent(); });
		subData ds = sub(0, 0);
		ds.setBtnSgn(3);
		// A copy keeps the spot's old position for the comparison after the drag.
		Rectangle before = new Rectangle(ds.spot[0].fixMove.getRect());
		// The drag starts 10 pixels in from the window's left edge and 5 up from its bottom, then
		// moves 30 to the left.
		ui.drag(stage(), ds.getWinX() + 10, ds.getWinY() + ds.getWinSy() - 5, -30, 0);
		assertNotEquals(before.x, ds.spot[0].fixMove.getRect().x);
	}

	void secondTitleWithSubSpot() {
		newProject("top", "red.jpg");
		newTitle("second", "blue.jpg");
		subWithSpot();
	}

	@Test public void subSpotLeadsToTitleZeroFromTheMenu() {
		secondTitleWithSubSpot();
		// pick(0) makes title top the target of spot 0 of the sub on title second.
		ui.pick(0);
		ui.click(item("selMain"));
		assertEquals(0, pageShown());
		assertEquals(0, sub(1, 0).spot[0].nextNum);
	}

	@Test public void subSpotLeadsToTitleZeroFromTheStageView() {
		secondTitleWithSubSpot();
		Rectangle r = sub(1, 0).spot[0].fixMove.getRect();
		ui.rightClick(stage(), r.x + r.width / 2, r.y + r.height / 2);
		ui.pick(0);
		ui.click((javax.swing.JMenuItem) UiDriver.field(stage(), "subSpotTitleItem"));
		assertEquals(0, pageShown());
	}

	@Test public void subPastesAnotherTitlesMainPictureAndIsDeleted() {
		newProject("top", "red.jpg");
		newTitle("second", "blue.jpg");
		ui.pick(0).option(0);		// リンク確認: はい, paste it as the main picture
		ui.click(item("subNewAddMainItem"));
		subData ds = sub(1, 0);
		assertEquals("red.jpg", ds.name);
		// mainLink[0] holds the linked page, here page 0, where top's red.jpg lives.
		assertEquals(0, ds.mainLink[0]);
		assertTrue(ds.mainLinkSgn);
		// The delete asks first as well; option 0 confirms it.
		ui.option(0);
		ui.click(item("subDel"));
		assertEquals(0, page(1).subPicList.size());
	}

	@Test public void subReactsToAMainSpotAtAClickPoint() {
		newProject("top", "red.jpg");
		newTitle("second", "blue.jpg");
		ui.run(() -> cnt().mainTbPane.setSelectedIndex(1));
		ui.pick(0);
		ui.click(item("selStage"));			// second's spot 0 leads to top, which is shown
		ui.run(() -> cnt().mainTbPane.setSelectedIndex(1));
		ui.pick(1);
		ui.click(item("selStage"));			// top's spot 0 leads to second
		ui.run(() -> cnt().mainTbPane.setSelectedIndex(0));
		ui.pick(0);
		ui.click(item("selStage"));
		SubPaneler pane = newSub("sub.jpg");
		// Tab 2 holds the main spot buttons, and selecting button 0 makes row 0 of mainClick the
		// row being edited.
		ui.run(() -> { pane.subTbPane.setSelectedIndex(2); pane.mainSpotBtn[0].setSelected(true); });
		ui.run(() -> pane.toLinkCmb.setSelectedIndex(1));	// react by moving to second's main picture
		subData ds = sub(0, 0);
		assertEquals(0, ds.mainClick[0][0]);
		// Row 0 is now on (0) and targets the main picture (-1) rather than a sub.
		assertEquals(-1, ds.mainClick[0][1]);
		int mpx = ds.getMpx();
		// The click-point marker is private, so its first corner handle is read by field name.
		Rectangle corner = ((spotClass) UiDriver.field(ds, "mSpot")).boxMove.spotFill[0];
		// A drag of -20 across and 10 down must move the stored x by exactly -20, and field 17
		// must show it.
		ui.drag(stage(), corner.x + 2, corner.y + 2, -20, 10);
		assertEquals(mpx - 20, ds.getMpx());
		assertEquals(String.valueOf(mpx - 20), pane.intTx[17].getText());
		int[] click = ds.mainClick[0].clone();
		open(saveAs("tour.jvam"));
		assertArrayEquals(click, sub(0, 0).mainClick[0]);
	}
}
