/*
 * Checks that appletHost reads a page laid out like the one the editor writes, and that the viewer
 * reports bad data through message dialogs rather than throwing. A Swing timer, started before
 * each test and stopped after, answers every showing dialog with OK and keeps its message, so
 * tests can count the reports. page() writes the HTML; tests either inspect the host's parsed
 * values or run jalvam.init() and readMakeData against the temporary folder.
 */
package javaClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The example host on a page as Obronor writes it, and the viewer's error paths. */
public class ViewerHostTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Filled by closer on the event thread; tests read it only after the calls that show dialogs
	 * have returned.
	 */
	final List<String> dialogs = new ArrayList<>();
	/** Closes the viewer's message dialogs as a user would, keeping their texts. */
	final Timer closer = new Timer(100, e -> {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				// Takes the first child of the content pane as a JOptionPane, so every dialog
				// shown during these tests must be a plain option-pane dialog.
				JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				dialogs.add(String.valueOf(p.getMessage()));
				// Setting the value closes the modal dialog, which lets the blocked call on the
				// test thread go on.
				p.setValue(JOptionPane.OK_OPTION);
			}
		}
	});

	@Before public void start() { closer.start(); }
	@After public void end() { closer.stop(); }

	/** The page htmlFileWriter writes: CRLF lines, spaced attributes. */
	File page(String data) throws Exception {
		File html = new File(tmp.getRoot(), "viewObronor.html");
		// Spaces around each = and the two spaces before "800" check that appletHost's patterns
		// allow whitespace there.
		String text = "<HTML>\r\n<center>\r\n\t<BODY bgColor = \"black\"> \r\n\t\t<APPLET CODE=\"javaClass/jalvam.class\" \r\n"
			+ "\t\t\t\tarchive= \"Jalvam.jar\"\r\n\t\t\t\t\tWIDTH=  \"800\" HEIGHT= \"600\">\r\n"
			+ "\t\t\t<param name = \"data\" value = \"" + data + "\">\r\n\t\t\t<param name = \"folder\" value = \"pics\">\r\n"
			+ "\t\t</APPLET>\r\n\t</BODY>\r\n</HTML>\r\n";
		Files.write(html.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return html;
	}

	@Test public void hostReadsThePageParametersAndCodeBase() throws Exception {
		appletHost host = new appletHost(page("tour.jvam"));
		assertEquals("tour.jvam", host.getParameter("data"));
		assertEquals("pics", host.getParameter("folder"));
		// Both sizes come from the APPLET tag's quoted WIDTH and HEIGHT.
		assertEquals(800, host.width);
		assertEquals(600, host.height);
		assertEquals(tmp.getRoot().toURI().toURL(), host.getCodeBase());
	}

	@Test public void wrongDataNameShowsTheDialogAndNoCrash() throws Exception {
		jalvam applet = new jalvam();
		applet.setStub(new appletHost(page("tour.txt")));
		// init runs on the test thread; the dialog about the wrong suffix blocks it until closer
		// answers, and the applet then adds no component.
		applet.init();
		assertEquals(1, dialogs.size());
		assertEquals(0, applet.getContentPane().getComponentCount());
	}

	@Test public void readErrorsAreReported() throws Exception {
		// Four failing reads: a name without the .jvm suffix, a missing file, a file with the
		// wrong first line, and one that keeps the tour's first line but follows it with a lone x.
		readMakeData suffix = new readMakeData(new comapp(), new dataPages02(), new dataPages02(), tmp.getRoot().toURI().toURL(), "tour.txt");
		assertTrue(suffix.getReadError());
		readMakeData missing = new readMakeData(new comapp(), new dataPages02(), new dataPages02(), tmp.getRoot().toURI().toURL(), "none.jvm");
		assertTrue(missing.getReadError());
		Files.write(new File(tmp.getRoot(), "other.jvm").toPath(), "not a tour\n".getBytes(StandardCharsets.UTF_8));
		readMakeData other = new readMakeData(new comapp(), new dataPages02(), new dataPages02(), tmp.getRoot().toURI().toURL(), "other.jvm");
		assertTrue(other.getReadError());
		Files.write(new File(tmp.getRoot(), "broken.jvm").toPath(), "Jalvam Data from Obronor09\nx\n".getBytes(StandardCharsets.UTF_8));
		readMakeData broken = new readMakeData(new comapp(), new dataPages02(), new dataPages02(), tmp.getRoot().toURI().toURL(), "broken.jvm");
		assertTrue(broken.getReadError());
		// Each failed read shows one dialog, so four in all.
		assertEquals(4, dialogs.size());
	}
}
