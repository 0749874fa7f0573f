/*
 * End-to-end checks through MenuFrame on an ObronorSession. They cover saving and reopening,
 * offering the last file at restart, an empty obronor.ini, merging a second project, title edits,
 * keeping the screen size in the settings, and the version dialog. Each test lines up the answers
 * to the dialogs before the click that opens them, and checks ui.messages wherever an unexpected
 * dialog would show.
 */
package Obronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

/** Obronor's file, settings and title jobs, run from its start through MenuFrame. */
public class ObronorProjectTest extends ObronorSession {
	@Test public void newProjectIsSavedAndOpenedAgain() {
		newProject("top", "red.jpg");
		File saved = saveAs("tour.jvam");
		assertTrue(saved.exists());
		open(saved);
		assertEquals("[top]", list("stageNameList").toString());
		assertEquals("red.jpg", page(0).dm.name);
		assertEquals(640, page(0).dm.getWinSx());
		assertEquals(ui.messages.toString(), 0, ui.messages.size());
	}

	@Test public void restartOffersTheLastSavedFile() {
		newProject("top", "red.jpg");
		saveAs("tour.jvam");
		new initWrite(cm());			// what File > 終了 writes before it ends the program
		// Stopping and making a new driver runs main as a fresh start. YES answers the offer to
		// open the last saved file.
		ui.stop();
		ui = new UiDriver();
		ui.option(JOptionPane.YES_OPTION);
		startObronor();
		assertEquals("[top]", list("stageNameList").toString());
		assertEquals("red.jpg", page(0).dm.name);
	}

	@Test public void emptySettingsFileFallsBackToTheDefaults() throws Exception {
		ui.stop();
		java.nio.file.Files.write(new File("obronor.ini").toPath(), new byte[0]);
		ui = new UiDriver();
		// menu is cleared so that the assert proves the restart found its own MenuFrame, not the
		// one left over from start().
		menu = null;
		startObronor();
		assertTrue(menu != null);
		assertEquals("Obronor", cm().iconFolder);
		assertEquals(ui.messages.toString(), 1, ui.messages.size());
	}

	@Test public void openAddMergesAnotherProject() {
		newProject("other", "blue.jpg");
		File other = saveAs("other.jvam");
		newProject("top", "red.jpg");
		ui.choose(other);
		ui.click(item("addItem"));
		assertEquals("[top, other]", list("stageNameList").toString());
		// Title positions and page numbers are separate: stageNumList maps the second title to the
		// page that holds blue.jpg.
		assertEquals("blue.jpg", page(Integer.parseInt((String) list("stageNumList").get(1))).dm.name);
	}

	@Test public void titlesAreMadeRenamedAndDeleted() {
		newProject("top", "red.jpg");
		ui.answer("second");
		ui.click(item("newStage"));
		assertEquals("[top, second]", list("stageNameList").toString());
		ui.option(JOptionPane.OK_OPTION).answer("renamed");
		ui.click(item("setStage"));
		assertEquals("[top, renamed]", list("stageNameList").toString());
		// pick chooses the second row for the delete. That title's page goes with it, so one page
		// is left.
		ui.pick(1);
		ui.click(item("delStage"));
		assertEquals("[top]", list("stageNameList").toString());
		assertEquals(1, list("pageList").size());
	}

	@Test public void settingsKeepTheProjectScreenSize() {
		// While the dialog with the 画像ﾌｫﾙﾀﾞ button is open, the step types 800 and 600 into the
		// menu's screen fields, fires their action events, and then closes the dialog with OK.
		ui.press("画像ﾌｫﾙﾀﾞ").choose(pics).step(d -> UiDriver.button(d, "画像ﾌｫﾙﾀﾞ") != null, d -> {
			for (String f : new String[] {"scXTx", "scYTx"}) {
				JTextField tx = UiDriver.field(menu, f);
				tx.setText(f.equals("scXTx") ? "800" : "600");
				tx.postActionEvent();
			}
			UiDriver.pane(d).setValue(JOptionPane.OK_OPTION);
		}).answer("top");
		ui.click(item("newItem"));
		mainPicture("red.jpg");
		saveAs("big.jvam");
		new initWrite(cm());
		ui.stop();
		ui = new UiDriver();
		ui.option(JOptionPane.YES_OPTION);
		startObronor();
		assertEquals(800, cm().gsx);
		// Opening the settings again and pressing OK must keep the saved 800x600.
		ui.option(JOptionPane.OK_OPTION);
		ui.click(item("baseItem"));
		assertEquals(800, cm().gsx);
		assertEquals(600, cm().gsy);
	}

	@Test public void versionIsShown() {
		ui.click(item("verItem"));
		assertEquals(1, ui.messages.size());
		assertTrue(ui.messages.get(0).contains("Obronor"));
	}
}
