/*
 * Builds a small two-title tour through the editor's own menus and dialogs, saves it, and reads
 * what the editor writes back with the viewer's classes. One test writes the HTML page and runs
 * jalvam in an appletHost made from it. The other exports upload data into a folder and reads the
 * single .jvm file there with readMakeData, checking title count, picture names, the sub picture
 * and the spot link. Both queue their dialog answers on ui before the click that opens them, and
 * they are used in the order queued.
 */
package Obronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

import javaClass.appletHost;
import javaClass.comapp;
import javaClass.dataPages02;
import javaClass.jalvam;
import javaClass.readMakeData;

/** What Obronor writes for the viewer, read by the viewer's own classes. */
public class ViewerTest extends ObronorSession {
	/**
	 * Set by tour(): an empty file named Jalvam.jar that the tests pick in the file chooser.
	 */
	File jar;

	/** Two titles; page 1's spot 0 leads to title 0; page 0 has a sub picture. */
	File tour() throws Exception {
		newProject("top", "red.jpg");
		newTitle("second", "blue.jpg");
		// With the second tab selected, selStage opens a dialog holding a list; pick(0) is queued
		// first so entry 0 is taken, which the next assert sees as page 1's spot 0 leading to
		// title 0.
		ui.run(() -> cnt().mainTbPane.setSelectedIndex(1));
		ui.pick(0);
		ui.click(item("selStage"));
		assertEquals(0, page(1).dm.spot[0].nextNum);
		assertEquals(0, pageShown());
		newSub("sub.jpg");
		jar = new File(tmp.getRoot(), "Jalvam.jar");
		jar.createNewFile();
		return saveAs("tour.jvam");
	}

	@Test public void viewHtmlOpensTheFirstPageInTheViewer() throws Exception {
		tour();
		// Queued in the order the dialogs open: the jar button, the chooser it opens, then OK on
		// the settings dialog.
		ui.press("Jalvam.jar選択").choose(jar).option(JOptionPane.OK_OPTION);
		ui.click(item("viewAppletItem"));
		File html = new File(tmp.getRoot(), "viewObronor.html");
		assertTrue(html.exists());
		appletHost host = new appletHost(html);
		assertEquals("tour.jvam", host.getParameter("data"));
		// The code base is the folder of the written page, which is the temporary folder itself.
		assertEquals(tmp.getRoot().toURI().toURL(), host.getCodeBase());
		jalvam applet = new jalvam();
		applet.setStub(host);
		applet.init();
		assertEquals(1, applet.getContentPane().getComponentCount());
		assertEquals(ui.messages.toString(), 0, ui.messages.size());
		applet.stop();		// as a browser leaving the page; the temporary folder goes next
	}

	@Test public void uploadDataIsReadByTheViewer() throws Exception {
		tour();
		File up = tmp.newFolder("up");
		// Each press opens a chooser over the settings dialog; the last step matches that dialog
		// once more, fills its editable, enabled text fields with up.html and presses OK.
		ui.press("HTMLﾌｫﾙﾀﾞ").choose(tmp.getRoot()).press("Jalvam.jar選択").choose(jar)
			.press("ｱｯﾌﾟﾛｰﾄﾞﾃﾞｰﾀﾌｫﾙﾀﾞ").choose(up).press("画像ﾌｫﾙﾀﾞ選択").choose(pics)
			.step(d -> UiDriver.button(d, "HTMLﾌｫﾙﾀﾞ") != null, d -> {
				for (java.awt.Component c : UiDriver.all(d)) {
					if (c instanceof JTextField && ((JTextField) c).isEditable() && c.isEnabled()) ((JTextField) c).setText("up.html");
				}
				UiDriver.pane(d).setValue(JOptionPane.OK_OPTION);
			});
		ui.click(item("upLoadItem"));
		assertEquals(ui.messages.toString(), 0, ui.messages.size());
		// The export must write exactly one .jvm file into the chosen upload folder.
		File[] jvm = up.listFiles((dir, n) -> n.endsWith(".jvm"));
		assertEquals(1, jvm.length);
		comapp cmAp = new comapp();
		dataPages02 dd = new dataPages02();
		readMakeData read = new readMakeData(cmAp, dd, new dataPages02(), up.toURI().toURL(), jvm[0].getName());
		assertEquals(false, read.getReadError());
		assertEquals(640, cmAp.gsx);
		// scMax counts the two titles made by tour().
		assertEquals(2, dd.scMax);
		assertEquals("red.jpg", dd.dp[0].dm.name);
		assertEquals("blue.jpg", dd.dp[1].dm.name);
		assertEquals(1, dd.dp[0].subMax);
		assertEquals("sub.jpg", dd.dp[0].ds[0].subName);
		// Page 1's first spot leads to title 0, as set through selStage.
		assertEquals(0, dd.dp[1].dm.spotDat[0][0]);
	}
}
