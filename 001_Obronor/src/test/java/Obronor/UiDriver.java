package Obronor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Test helper: plays the user at the program's modal dialogs. Each action runs on the event
 * thread; the dialogs it opens are answered by the queued steps in order, and a plain message
 * dialog that no step expects is closed and its text kept in messages.
 */
class UiDriver {
	private static class Step {
		final Predicate<JDialog> match;
		final Consumer<JDialog> act;
		Step(Predicate<JDialog> match, Consumer<JDialog> act) { this.match = match; this.act = act; }
	}

	final List<String> messages = new ArrayList<>();
	private final Deque<Step> steps = new ArrayDeque<>();
	private int wait = 0;
	private final Timer timer = new Timer(100, e -> tick());

	UiDriver() { timer.start(); }

	void stop() {
		timer.stop();
		for (Window w : Window.getWindows()) w.dispose();
	}

	/** Types text into the next input dialog (or picks that item of its list) and presses OK. */
	UiDriver answer(Object value) {
		return step(d -> pane(d) != null && pane(d).getWantsInput(), d -> {
			pane(d).setInputValue(value);
			pane(d).setValue(JOptionPane.OK_OPTION);
		});
	}

	/** Presses option n (JOptionPane.OK_OPTION, YES_OPTION, ...) on the next question dialog. */
	UiDriver option(int n) {
		return step(d -> pane(d) != null && !pane(d).getWantsInput(), d -> {
			Object[] options = pane(d).getOptions();
			pane(d).setValue(options != null ? options[n] : Integer.valueOf(n));
		});
	}

	/** Picks the files in the next file chooser and approves them. */
	UiDriver choose(File... files) {
		return step(d -> find(d, JFileChooser.class) != null, d -> {
			JFileChooser fc = find(d, JFileChooser.class);
			if (fc.isMultiSelectionEnabled()) fc.setSelectedFiles(files);
			else fc.setSelectedFile(files[0]);
			fc.approveSelection();
		});
	}

	/** Clicks the button with this text in the next dialog that shows one. */
	UiDriver press(String text) {
		return step(d -> button(d, text) != null, d -> SwingUtilities.invokeLater(() -> button(d, text).doClick()));
	}

	/** Picks entry n of the list in the next dialog that holds one, and presses OK. */
	UiDriver pick(int n) {
		return step(d -> find(d, JList.class) != null, d -> {
			find(d, JList.class).setSelectedIndex(n);
			pane(d).setValue(JOptionPane.OK_OPTION);
		});
	}

	UiDriver step(Predicate<JDialog> match, Consumer<JDialog> act) {
		synchronized (steps) { steps.add(new Step(match, act)); }
		return this;
	}

	/** Runs the action on the event thread and waits until it and all queued steps are done. */
	void run(Runnable action) {
		CountDownLatch done = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> { try { action.run(); } finally { done.countDown(); } });
		try {
			if (!done.await(60, TimeUnit.SECONDS)) fail("the program still waits at a dialog; steps left: " + steps.size());
			SwingUtilities.invokeAndWait(() -> { });
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		synchronized (steps) { assertTrue("steps left unused: " + steps.size(), steps.isEmpty()); }
	}

	void click(AbstractButton b) { run(b::doClick); }

	/** Presses the mouse at (x, y) on c, drags it by (dx, dy) and releases it. */
	void drag(Component c, int x, int y, int dx, int dy) {
		press(c, x, y, dx, dy);
		release(c, x + dx, y + dy);
	}

	/** Presses the mouse at (x, y) on c and drags it by (dx, dy), still held. */
	void press(Component c, int x, int y, int dx, int dy) {
		run(() -> {
			mouse(c, MouseEvent.MOUSE_PRESSED, x, y, false);
			mouse(c, MouseEvent.MOUSE_DRAGGED, x + dx, y + dy, false);
		});
	}

	void release(Component c, int x, int y) {
		run(() -> mouse(c, MouseEvent.MOUSE_RELEASED, x, y, false));
	}

	/** The press of the right button that opens a pop-up menu. */
	void rightClick(Component c, int x, int y) {
		run(() -> mouse(c, MouseEvent.MOUSE_PRESSED, x, y, true));
	}

	private static void mouse(Component c, int id, int x, int y, boolean popup) {
		int mask = id == MouseEvent.MOUSE_RELEASED ? 0 : popup ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mask, x, y, 1, popup,
			popup ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
	}

	private void tick() {
		if (wait > 0) { wait--; return; }
		JDialog top = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) top = (JDialog) w;
		}
		if (top == null) return;
		Step next;
		synchronized (steps) { next = steps.peek(); }
		if (next != null && next.match.test(top)) {
			synchronized (steps) { steps.poll(); }
			wait = 2;
			next.act.accept(top);
		} else if (pane(top) != null && pane(top).getOptionType() == JOptionPane.DEFAULT_OPTION && !pane(top).getWantsInput()) {
			Object m = pane(top).getMessage();
			messages.add(m instanceof Object[] ? Arrays.deepToString((Object[]) m) : String.valueOf(m));
			pane(top).setValue(JOptionPane.OK_OPTION);
		}
	}

	static JOptionPane pane(JDialog d) { return find(d, JOptionPane.class); }

	static AbstractButton button(Container c, String text) {
		for (Component k : all(c)) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()) && k.isShowing()) return (AbstractButton) k;
		}
		return null;
	}

	static <T> T find(Container c, Class<T> type) {
		for (Component k : all(c)) if (type.isInstance(k)) return type.cast(k);
		return null;
	}

	static List<Component> all(Container c) {
		List<Component> out = new ArrayList<>();
		for (Component k : c.getComponents()) {
			out.add(k);
			if (k instanceof Container) out.addAll(all((Container) k));
		}
		return out;
	}

	/** Reads a field the program keeps private, for the checks only. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
