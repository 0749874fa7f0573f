/*
 * Base class for tests that run the real program. Each test gets a fresh temporary folder with
 * three generated JPEGs, no obronor.ini in the working folder, and a UiDriver that starts
 * Obronor_2.main and answers its dialogs. The helpers read MenuFrame's fields by name and repeat
 * the menu steps a user takes, lining up each dialog's answer before the click that opens it.
 */
package Obronor;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Test base: Obronor started as a user starts it (Obronor_2.main) in the test's working folder,
 * with a picture folder of red.jpg, blue.jpg (1000x400) and sub.jpg (600x400), and the steps a
 * user takes for the common jobs.
 */
abstract class ObronorSession {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	UiDriver ui;
	MenuFrame menu;
	File pics;

	@Before public void start() throws Exception {
		// The settings file lives in the working folder and would outlive a test, so it is deleted
		// before and after each one.
		new File("obronor.ini").delete();
		pics = tmp.newFolder("pics");
		for (String n : new String[] {"red", "blue", "sub"}) {
			BufferedImage img = n.equals("sub") ? new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB)
				: new BufferedImage(1000, 400, BufferedImage.TYPE_INT_RGB);
			ImageIO.write(img, "jpg", new File(pics, n + ".jpg"));
		}
		ui = new UiDriver();
		startObronor();
	}

	@After public void end() {
		ui.stop();
		new File("obronor.ini").delete();
	}

	void startObronor() {
		ui.run(() -> Obronor_2.main(new String[0]));
		// If no MenuFrame is showing, menu keeps whatever value it had before.
		for (Frame f : Frame.getFrames()) if (f instanceof MenuFrame && f.isShowing()) menu = (MenuFrame) f;
	}

	JMenuItem item(String name) { return UiDriver.field(menu, name); }
	common cm() { return UiDriver.field(menu, "cm"); }
	cntFrame cnt() { return UiDriver.field(menu, "cntView"); }
	graphPanel stage() { return ((grFrame) UiDriver.field(menu, "gr")).graphPane; }
	ArrayList<?> list(String name) { return UiDriver.field(menu, name); }
	/**
	 * page takes a page number, which can differ from a title's position in the title list.
	 */
	pageData page(int n) { return (pageData) list("pageList").get(n); }
	int pageShown() { return ((int[]) UiDriver.field(menu, "pageNum"))[0]; }

	void newProject(String title, String picture) {
		// With a project already open, a question comes before the folder dialog, and it is
		// answered YES.
		if (!list("pageList").isEmpty()) ui.option(JOptionPane.YES_OPTION);
		ui.press("画像ﾌｫﾙﾀﾞ").choose(pics).option(JOptionPane.OK_OPTION).answer(title);
		ui.click(item("newItem"));
		mainPicture(picture);
	}

	void newTitle(String title, String picture) {
		ui.answer(title);
		ui.click(item("newStage"));
		mainPicture(picture);
	}

	void mainPicture(String name) {
		ui.choose(new File(pics, name));
		ui.click((JButton) UiDriver.field(cnt(), "nameBtn"));
	}

	/** Edit > 副画像 > 新規作成 > ﾌｧｲﾙ選択: the new sub pane. */
	SubPaneler newSub(String picture) {
		ui.choose(new File(pics, picture));
		ui.click(item("subNewFileItem"));
		return (SubPaneler) cnt().subPaneList.get(cnt().subPaneList.size() - 1);
	}

	File saveAs(String name) {
		File f = new File(tmp.getRoot(), name);
		ui.choose(f);
		ui.click(item("saveAsItem"));
		return f;
	}

	void open(File f) {
		ui.option(JOptionPane.YES_OPTION).choose(f);
		ui.click(item("openItem"));
	}
}
