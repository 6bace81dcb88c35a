/*
 * Checks the printed report without a printer: primers are analyzed through the main panel's
 * controls, the Print dialog is opened and an option chosen, and the PrimerAnalysisPrint behind
 * its Ok button is reached by reflection, given the analysis and primer, and asked to draw onto an
 * image whose Graphics records each string. The sense report has no cross dimers; the anti-sense
 * report lists them after the runs, and leaves them out once the sense analysis is gone. The
 * dialog is cancelled in a finally block so no test leaves it open.
 */
package norrotor.primergui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DebugGraphics;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import norrotor.Gui;
import norrotor.NorroTorMain;
import norrotor.primercore.PrimerAnalysis;

/**
 * The printed report, drawn by PrimerAnalysisPrint's own drawing code for the options chosen in
 * its dialog.
 */
class PrimerAnalysisPrintTest {

	static NorroTorMain itsMain;

	@BeforeAll
	static void start() {
		NorroTorMain.main(new String[0]);
		itsMain = NorroTorMain.sharedInstance();
	}

	static Object named(Container theContainer, String theName) {
		for (java.awt.Component c : theContainer.getComponents()) {
			if (theName.equals(c.getName()))
				return c;
			// Depth first, returning the first component with that name; a match inside a child
			// container is found by calling the search again on that child, which walks the
			// subtree twice.
			if (c instanceof Container && named((Container) c, theName) != null)
				return named((Container) c, theName);
		}
		return null;
	}

	static void analyze(String theRadio, String theSequence) throws Exception {
		// The radio button is clicked first, so the typed sequence and the Analyze click apply to
		// the chosen primer.
		Gui.run(() -> ((AbstractButton) named(itsMain, theRadio)).doClick());
		JTextField aSequence = (JTextField) named(itsMain, "tf_Sequence");
		Gui.run(() -> aSequence.setText(""));
		Gui.type(aSequence, theSequence);
		Gui.run(() -> Gui.button(itsMain, "Analyze").doClick());
	}

	/** presses Print, chooses in the dialog and draws the report the dialog's Ok would print */
	static List<String> report(String theChoice, PrimerAnalysis thePrimerAna, boolean isSense) throws Exception {
		// Queued without waiting, because the modal Print dialog would hold the click until it
		// closed.
		SwingUtilities.invokeLater(() -> Gui.button(itsMain, "Print").doClick());
		Window aDialog = Gui.window("Print");
		try {
			Gui.run(() -> Gui.button(aDialog, theChoice).doClick());
			AbstractButton aOk = Gui.button(aDialog, "Ok");
			// The Ok button's first listener is an inner class of PrimerAnalysisPrint, and its
			// this$0 field holds the enclosing instance; this lookup works only while that
			// listener is a non-static inner class.
			Object aListener = aOk.getActionListeners()[0];
			Field aOuter = aListener.getClass().getDeclaredField("this$0");
			aOuter.setAccessible(true);
			PrimerAnalysisPrint aPrint = (PrimerAnalysisPrint) aOuter.get(aListener);
			// what DoPrint sets before it draws a report
			set(aPrint, "itsPrimerAnalysis", thePrimerAna);
			set(aPrint, "itsPrimer", thePrimerAna.get_Primer());
			List<String> aLines = new ArrayList<String>();
			// Each string is trimmed and its runs of spaces collapsed to one, so lines compare by
			// content, as with "1 15 5 GGGGG", whatever the column padding.
			Graphics aPage = new DebugGraphics(new BufferedImage(612, 3000, BufferedImage.TYPE_INT_RGB).getGraphics()) {
				public void drawString(String theStr, int x, int y) {
					aLines.add(theStr.trim().replaceAll(" +", " "));
					super.drawString(theStr, x, y);
				}
			};
			// The last argument chooses the sense or the anti-sense report.
			Gui.run(() -> aPrint.Drawing(aPage, 612, 3000, isSense));
			return aLines;
		} finally {
			// Cancel closes the dialog even when an assertion or a reflection step above throws.
			Gui.run(() -> Gui.button(aDialog, "Cancel").doClick());
		}
	}

	static void set(Object theObject, String theField, Object theValue) throws Exception {
		Field aField = PrimerAnalysisPrint.class.getDeclaredField(theField);
		aField.setAccessible(true);
		aField.set(theObject, theValue);
	}

	@Test
	void reportsHaveEverySectionAndTheAntiSenseOneEndsWithTheCrossDimers() throws Exception {
		// The sense primer is analyzed first, so the anti-sense analysis has a sense primer to
		// look for cross dimers with.
		analyze("jrSense", "ACACACACGAATTCGGGGGT");
		analyze("jrAnti_Sense", "ACCCCCGAATTCGTGTGTGT");
		List<String> aSense = report("Most Stable", itsMain.get_SensePrimerAnalysis(), true);
		for (String aSection : new String[] {"Sense Primer Report", "Rating", "Hairpins:", "Hairpins not found",
				"Dimers:", "Most stable dimer:", "Palindromes:", "Repeats:", "Runs:", "1 15 5 GGGGG"})
			assertTrue(aSense.contains(aSection), aSection);
		assertFalse(aSense.contains("Cross Dimers:"));

		List<String> aAntiSense = report("All", itsMain.get_AntiSensePrimerAnalysis(), false);
		int aCross = aAntiSense.indexOf("Cross Dimers:");
		assertTrue(aCross > aAntiSense.indexOf("Runs:"));
		// Seven cross dimers are numbered in order of stability, the first at -40.58 kcal/mol.
		assertTrue(aAntiSense.contains("1. \u0394G = -40.58 kcal/mol (3' Cross dimer)"));
		assertTrue(aAntiSense.contains("7. \u0394G = -4.64 kcal/mol (3' Cross dimer)"));
		assertTrue(aAntiSense.contains("5' ACACACACGAATTCGGGGGT 3'"));
	}

	@Test
	void antiSenseAloneIsReportedWithoutCrossDimers() throws Exception {
		analyze("jrAnti_Sense", "ACCCCCGAATTCGTGTGTGT");
		// an edited sense primer has no analysis any more
		analyze("jrSense", "ACGT");
		assertNull(itsMain.get_SensePrimerAnalysis());
		// Anti-sense is chosen again, since the last analyze left Sense selected.
		Gui.run(() -> ((AbstractButton) named(itsMain, "jrAnti_Sense")).doClick());
		List<String> aAntiSense = report("Most Stable", itsMain.get_AntiSensePrimerAnalysis(), false);
		assertTrue(aAntiSense.contains("Runs:"));
		assertFalse(aAntiSense.contains("Cross Dimers:"));
	}
}
