/*
 * Unit checks of makeGrid and suffixFilter that run without starting the program.
 */
package Obronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.GridBagConstraints;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The grid placing every panel uses, and the file chooser's suffix filter. */
public class LayoutAndFilterTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void gridPlacesTheCellAndAnchor() {
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		new makeGrid().gridWest(c, 1, 2, 3, 4);
		assertEquals("1 2 3 4 " + GridBagConstraints.WEST, c.gridx + " " + c.gridy + " " + c.gridwidth + " " + c.gridheight + " " + c.anchor);
		// The fill set before the call survives, because makeGrid sets only the cell and the
		// anchor. The second call overwrites all five of those values.
		assertEquals(GridBagConstraints.BOTH, c.fill);
		new makeGrid().gridCenter(c, 0, 5, 1, 1);
		assertEquals("0 5 1 1 " + GridBagConstraints.CENTER, c.gridx + " " + c.gridy + " " + c.gridwidth + " " + c.gridheight + " " + c.anchor);
	}

	@Test public void filterTakesFoldersAndTheSuffixesInAnyCase() throws Exception {
		MyChooser chooser = new MyChooser(new common().iconDim);
		suffixFilter pictures = new suffixFilter(chooser.suffix0, chooser.descript0);
		assertTrue(pictures.accept(tmp.newFolder("pics")));
		// Photo.JPG passes because the name is lower-cased before endsWith. Only getName is
		// tested, so the folder part of the path plays no role.
		assertTrue(pictures.accept(new File("a/Photo.JPG")));
		assertTrue(pictures.accept(new File("b.png")));
		assertFalse(pictures.accept(new File("tour.jvam")));
		// A name that is just jpg fails, because each suffix carries its leading dot.
		assertFalse(pictures.accept(new File("jpg")));
		assertEquals(chooser.descript0, pictures.getDescription());
	}
}
