/*
 * Drives the icon customiser from the menu. It opens an icon folder, gives the main picture's file
 * button an image through a simulated drop, saves, and then checks the written file with
 * readIconText and the loaded icon after File > 初期設定. Along the way it checks that the file menu
 * is off while the customiser is open, and that a picture from another folder is refused with one
 * message.
 */
package Obronor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JOptionPane;

import org.junit.Test;

/** Tool > ｱｲｺﾝ ｶｽﾀﾏｲｽﾞ writes jverIcon.txt; File > 初期設定 then uses those images. */
public class IconCustomTest extends ObronorSession {

	/** A file dropped from the desktop onto one of the customiser's image slots. */
	static void drop(Component slot, File file) {
		// The drop event is subclassed so that no real drag session is needed. Its transferable
		// hands out the one file as a javaFileListFlavor list, and the accept, reject and complete
		// calls do nothing.
		slot.getDropTarget().drop(new DropTargetDropEvent(slot.getDropTarget().getDropTargetContext(), new Point(1, 1),
				DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
			public boolean isDataFlavorSupported(DataFlavor f) { return f.equals(DataFlavor.javaFileListFlavor); }
			public Transferable getTransferable() {
				return new Transferable() {
					public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] {DataFlavor.javaFileListFlavor}; }
					public boolean isDataFlavorSupported(DataFlavor f) { return f.equals(DataFlavor.javaFileListFlavor); }
					public Object getTransferData(DataFlavor f) { return Collections.singletonList(file); }
				};
			}
			public void acceptDrop(int action) { }
			public void rejectDrop() { }
			public void dropComplete(boolean ok) { }
			public boolean isLocalTransfer() { return false; }
		});
	}

	@Test public void customIconsAreWrittenAndUsedAfterSettings() throws Exception {
		File icons = tmp.newFolder("icons");
		File open = new File(icons, "open.png");
		// A 24x24 transparent PNG inside the chosen icon folder is the image that will be
		// accepted.
		ImageIO.write(new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB), "png", open);
		File elsewhere = new File(pics, "red.jpg");

		ui.click(item("iconItem"));
		custIconFrame cust = null;
		for (Frame f : Frame.getFrames()) if (f instanceof custIconFrame && f.isShowing()) cust = (custIconFrame) f;
		assertTrue(!((JMenu) UiDriver.field(menu, "fileMenu")).isEnabled());
		ui.choose(icons);
		ui.click(cust.openItem);
		JButton[] sample = UiDriver.field(cust.iconBtnPane, "custBtn");
		ui.click(sample[9]);			// MAIN_FILE: the main picture's file button, row 9
		custIconFrame frame = cust;
		int shown = ui.messages.size();
		ui.run(() -> drop(frame.iconPane.normalLabel, elsewhere));
		assertEquals(shown + 1, ui.messages.size());		// an image from another folder is refused
		assertTrue(ui.messages.get(shown).contains("ﾌｫﾙﾀﾞ が違います"));
		ui.run(() -> drop(frame.iconPane.normalLabel, open));
		ui.click(cust.saveItem);
		ui.click(cust.exitItem);
		assertTrue(((JMenu) UiDriver.field(menu, "fileMenu")).isEnabled());

		iconName names = new iconName();
		names.startInit();
		new readIconText().readStart(names, icons.getPath());
		assertEquals("open.png", names.iconBtnName[9][0]);
		// Slots the test never touched read back as dumy: the second name of button row 9 and the
		// first name of menu entry 0.
		assertEquals("dumy", names.iconBtnName[9][1]);
		assertEquals("dumy", names.iconMenuName[0][0]);

		ui.press("ｱｲｺﾝﾌｫﾙﾀﾞ").choose(icons).option(JOptionPane.OK_OPTION);
		ui.click(item("baseItem"));
		assertEquals(open.getPath(), ((ImageIcon) cm().btnIcon[9][0]).getDescription());
		// No dialog other than the refused drop appears in the whole test.
		assertEquals(ui.messages.toString(), shown + 1, ui.messages.size());
	}
}
