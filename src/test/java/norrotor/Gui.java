/*
 * Test helpers that act on Swing components the way a user would and read back what they show.
 * Actions run on the event thread through invokeAndWait, so each call returns only after its
 * effects have happened. Windows are found by title with polling, and painted text is captured by
 * a Graphics that records every drawString.
 */
package norrotor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.DebugGraphics;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

/**
 * Drives the running program as a user does, on the event thread, and reads back what it shows.
 */
public final class Gui {

	/**
	 * A lambda cannot assign a local variable, so the result travels through an AtomicReference. A
	 * checked exception is rethrown wrapped in a RuntimeException, and invokeAndWait then reports
	 * it to the caller.
	 */
	public static <T> T onEdt(Callable<T> theCall) throws Exception {
		AtomicReference<T> aResult = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				aResult.set(theCall.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return aResult.get();
	}

	public static void run(Runnable theAction) throws Exception {
		// Blocks until the action has finished, so assertions made after it see its effects.
		SwingUtilities.invokeAndWait(theAction);
	}

	/** types the text into the field one key at a time */
	public static void type(JTextComponent theField, String theText) throws Exception {
		run(() -> {
			// Each character replaces the current selection at the caret, entering the field's
			// document as separate inserts.
			for (char c : theText.toCharArray())
				theField.replaceSelection(String.valueOf(c));
		});
	}

	/** the shown window with this title, waited for */
	public static Window window(String theTitle) throws Exception {
		// Polls up to 100 times at 100 ms, about ten seconds, because a window opened by a button
		// click may not be showing yet. Only frames and dialogs have titles, so any other window
		// never matches.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				String aTitle = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
				if (w.isShowing() && theTitle.equals(aTitle))
					return w;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no window " + theTitle);
	}

	/** the text of every label, button and text field inside */
	public static String text(Component theComponent) {
		StringBuilder aText = new StringBuilder();
		if (theComponent instanceof JLabel)
			aText.append(((JLabel) theComponent).getText()).append('\n');
		if (theComponent instanceof AbstractButton)
			aText.append(((AbstractButton) theComponent).getText()).append('\n');
		if (theComponent instanceof JTextComponent)
			aText.append(((JTextComponent) theComponent).getText()).append('\n');
		if (theComponent instanceof JComponent && ((JComponent) theComponent).getBorder() instanceof TitledBorder)
			aText.append(((TitledBorder) ((JComponent) theComponent).getBorder()).getTitle()).append('\n');
		// Recurses depth-first, so the texts come out in component order.
		if (theComponent instanceof Container)
			for (Component c : ((Container) theComponent).getComponents())
				aText.append(text(c));
		return aText.toString();
	}

	public static AbstractButton button(Container theContainer, String theText) {
		for (Component c : theContainer.getComponents()) {
			if (c instanceof AbstractButton && theText.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
			// The search goes depth-first and returns the first match in component order; null
			// means no match anywhere below.
			if (c instanceof Container && button((Container) c, theText) != null)
				return button((Container) c, theText);
		}
		return null;
	}

	/** the strings an icon paints, in the order it paints them; their baselines go to theBaselines */
	public static List<String> painted(Component theOwner, Icon theIcon, List<Integer> theBaselines) throws Exception {
		List<String> aLines = new ArrayList<String>();
		// The image is 1080 wide, the width the report icons report. Strings drawn past its bottom
		// are clipped from the image but are still recorded.
		Graphics aGraphics = new DebugGraphics(new BufferedImage(1080, 2000, BufferedImage.TYPE_INT_RGB).getGraphics()) {
			public void drawString(String theStr, int x, int y) {
				aLines.add(theStr);
				theBaselines.add(y);
				super.drawString(theStr, x, y);
			}
		};
		// Painting runs on the event thread, and the recorded lines are complete once run returns.
		run(() -> theIcon.paintIcon(theOwner, aGraphics, 0, 0));
		return aLines;
	}
}
