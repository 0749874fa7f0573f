/*
 * Sends a two-title project through dataWrite and reads it back with dataRead in a temporary
 * folder. It then damages one line and checks that reading reports the error with exactly one
 * dialog.
 */
package Obronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The .jvam file as dataWrite writes it and dataRead reads it back. */
public class DataFileTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void pageWithoutPictureComesBackWithoutName() throws Exception {
		common cm = new common();
		cm.gsx = 640;
		cm.gsy = 480;
		cm.folder = tmp.getRoot().getPath();
		ArrayList<Object> pageComs = new ArrayList<>(), pages = new ArrayList<>(), names = new ArrayList<>(), nums = new ArrayList<>();
		mapCom map = new mapCom();
		for (int i = 0; i < 2; i++) {		// as MenuFrame makes a new title
			pageCom pg = new pageCom(cm);
			pg.setSelf(i);
			pageComs.add(pg);
			pages.add(new pageData(cm, pg));
			names.add("title" + i);
			nums.add(Integer.toString(i));
			map.mpDat = new mapData("title" + i);
			map.mapList.add(map.mpDat);
		}
		((pageData) pages.get(0)).dm.name = "red.jpg";
		cm.saveName = new File(tmp.getRoot(), "tour.jvam").getPath();
		new dataWrite(cm, pageComs, pages, new ArrayList<>(), names, nums, map, 0, cm.saveName);

		ArrayList<Object> back = new ArrayList<>();
		// The reader gets no path of its own; cm.saveName still names the file just written.
		dataRead read = new dataRead(cm, new ArrayList<>(), back, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new mapCom());
		assertFalse(read.getError());
		assertEquals("red.jpg", ((pageData) back.get(0)).dm.name);
		// Page 1 never got a picture name, so it must come back as null, not as an empty name.
		assertNull(((pageData) back.get(1)).dm.name);

		List<String> lines = Files.readAllLines(Paths.get(cm.saveName));		// a damaged number in page 0
		// indexOf finds the first red.jpg line. The line after it becomes x, which cannot be read
		// as a number.
		lines.set(lines.indexOf("red.jpg") + 1, "x");
		Files.write(Paths.get(cm.saveName), lines);
		UiDriver ui = new UiDriver();
		dataRead[] damaged = new dataRead[1];
		// The read runs through UiDriver so that the dialog a failed read shows is recorded in
		// ui.messages. Exactly one dialog is expected.
		ui.run(() -> damaged[0] = new dataRead(cm, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new mapCom()));
		ui.stop();
		assertTrue(damaged[0].getError());
		assertEquals(ui.messages.toString(), 1, ui.messages.size());
	}
}
