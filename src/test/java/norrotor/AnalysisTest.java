/*
 * Drives the whole program through its widgets and checks what Analyze shows: the property fields,
 * the five result tabs and the All report windows. One program instance is started once and shared
 * by every test, so each test first calls analyze itself instead of relying on what an earlier
 * test left behind. Each helper acts on the event thread through Gui and then reads back the
 * strings that a view's icon paints.
 */
package norrotor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import gallero.PBFrame;

/**
 * Analyze, the two primers and the result tabs with their report windows.
 */
class AnalysisTest {

	static NorroTorMain itsMain;

	/**
	 * Runs once before any test, so the program's main and its windows are set up a single time
	 * for the whole class.
	 */
	@BeforeAll
	static void start() {
		NorroTorMain.main(new String[0]);
		itsMain = NorroTorMain.sharedInstance();
	}

	/** selects the primer, types its name and sequence and presses Analyze */
	static void analyze(boolean isSense, String theName, String theSequence) throws Exception {
		// The radio button has to be chosen first: the name, sequence and results that follow
		// belong to whichever primer it selects.
		Gui.run(() -> (isSense ? itsMain.jrSense : itsMain.jrAnti_Sense).doClick());
		// The fields are cleared first, because Gui.type inserts at the caret and would otherwise
		// append to the previous primer's text.
		Gui.run(() -> {
			itsMain.tf_Name.setText("");
			itsMain.tf_Sequence.setText("");
		});
		Gui.type(itsMain.tf_Name, theName);
		Gui.type(itsMain.tf_Sequence, theSequence);
		Gui.run(() -> itsMain.analyzeB.doClick());
	}

	/** the rows the tab's view paints, their fields split apart */
	static List<String> tab(int theIndex) throws Exception {
		Gui.run(() -> itsMain.tabbedpane.setSelectedIndex(theIndex));
		// The tab's view is a label whose icon does the drawing, so its rows are read by painting
		// that icon.
		JLabel aView = (JLabel) itsMain.scroller.getViewport().getView();
		List<String> aRows = new ArrayList<String>();
		// Runs of blanks are collapsed and the ends are trimmed, so only the order of the fields
		// is compared and not the column padding.
		for (String aLine : Gui.painted(aView, aView.getIcon(), new ArrayList<Integer>()))
			aRows.add(String.join(" ", aLine.trim().split(" +")));
		return aRows;
	}

	/** presses All and returns the rows of the report window it opens */
	static List<String> all(String theTitle, int theEntries) throws Exception {
		Gui.run(() -> itsMain.jb_all.doClick());
		PBFrame aWindow = (PBFrame) Gui.window(theTitle);
		// Content pane component 0 is a container whose first child is the scroll pane that holds
		// the report label.
		JLabel aView = (JLabel) ((JScrollPane) ((java.awt.Container) aWindow.getContentPane().getComponent(0))
			.getComponent(0)).getViewport().getView();
		List<Integer> aBaselines = new ArrayList<Integer>();
		List<String> aRows = Gui.painted(aView, aView.getIcon(), aBaselines);
		// every entry, numbered, and the view tall enough for the last one
		assertEquals(theEntries * 4, aRows.size());
		assertTrue(aRows.get(aRows.size() - 4).startsWith(theEntries + ". "));
		assertTrue(aView.getIcon().getIconHeight() > aBaselines.get(aBaselines.size() - 1));
		// The height is 20 + n*(4h + h/2). The last bottom line sits at 20 + (n-1)*(4h + h/2) +
		// 3h, so the gap is h + h/2. With h = 15 that gives 15 + 7 = 22, which falls below 40.
		assertTrue(aView.getIcon().getIconHeight() < aBaselines.get(aBaselines.size() - 1) + 40);
		return aRows;
	}

	@Test
	void analyzeShowsThePropertiesAndEnablesTheTabs() throws Exception {
		analyze(true, "hp", "ACGTTTTTTTTTTTACGT");
		assertEquals("79.0", itsMain.tf_Rating.getText());
		assertEquals("5451.64", itsMain.tf_MolWt.getText());
		assertEquals("45.47", itsMain.tf_Tm.getText());
		assertEquals("22.22", itsMain.tf_GC.getText());
		assertEquals("6.22", itsMain.tf_nMol.getText());
		assertEquals("33.88", itsMain.tf_Mug.getText());
		assertEquals("-28.49", itsMain.tf_dG.getText());
		assertEquals("-7.26", itsMain.tf_dG3.getText());
		assertEquals("-146.8", itsMain.tf_dH.getText());
		assertEquals("-0.4", itsMain.tf_dS.getText());
		assertEquals("-8.24", itsMain.tf_dG5.getText());
		assertTrue(itsMain.printB.isEnabled());
		assertTrue(itsMain.tabbedpane.isEnabledAt(0) && itsMain.tabbedpane.isEnabledAt(4));
	}

	@Test
	void eachPrimerKeepsItsOwnOligoAndResults() throws Exception {
		analyze(true, "sense one", "ACGTTTTTTTTTTTACGT");
		analyze(false, "anti one", "AAAAAAAAAAAAAAAAAA");
		assertEquals("100.0", itsMain.tf_Rating.getText());
		Gui.run(() -> itsMain.jrSense.doClick());
		assertEquals("sense one", itsMain.tf_Name.getText());
		assertEquals("ACGTTTTTTTTTTTACGT", itsMain.tf_Sequence.getText());
		assertEquals("79.0", itsMain.tf_Rating.getText());
		Gui.run(() -> itsMain.jrAnti_Sense.doClick());
		assertEquals("anti one", itsMain.tf_Name.getText());
		assertEquals("18", itsMain.tf_Length.getText());
	}

	@Test
	void hairpinTabDrawsTheMostStableHairpin() throws Exception {
		analyze(true, "hp", "ACGTTTTTTTTTTTACGT");
		List<String> aRows = tab(0);
		assertEquals("5' ACGTTTTTT", aRows.get(0));
		// For ACGT...ACGT the hairpin has start 0, end 17, 4 bonds and a loop of 17 - 0 - 8 + 1 =
		// 10. The top line therefore shows bases 0-8, and because the loop is even, the middle
		// line closes on ')'.
		assertEquals("|||| )", aRows.get(1));
		assertEquals("3' TGCATTTTT", aRows.get(2));
		assertEquals("-6.3 kcal/mol", itsMain.dgVal.getText());
		assertEquals("(3' Hairpin)", itsMain.P3Label.getText().trim());
		assertEquals("1", itsMain.totfoundVal.getText());
		assertFalse(itsMain.jb_all.isEnabled());
	}

	@Test
	void dimerTabAndItsReportWindow() throws Exception {
		analyze(true, "hp", "ACGTTTTTTTTTTTACGT");
		assertEquals("5' ACGTTTTTTTTTTTACGT 3'", tab(1).get(0));
		assertEquals("3", itsMain.totfoundVal.getText());
		List<String> aRows = all("Dimer Report (Sense Primer)", 3);
		assertEquals("2. \u0394G = -6.3 kcal/mol  (3' Dimer)", aRows.get(4));
	}

	@Test
	void crossDimerTabAndItsReportWindow() throws Exception {
		analyze(true, "sense", "ACACACACGAATTCGGGGGT");
		// The cross dimer tab stays disabled until both primers have been analyzed.
		assertFalse(itsMain.tabbedpane.isEnabledAt(2));
		analyze(false, "anti", "ACCCCCGAATTCGTGTGTGT");
		assertTrue(itsMain.tabbedpane.isEnabledAt(2));
		List<String> aRows = tab(2);
		assertEquals("5' ACACACACGAATTCGGGGGT 3'", aRows.get(0));
		assertEquals("||||||||||||||||||||", aRows.get(1));
		assertEquals("3' TGTGTGTGCTTAAGCCCCCA 5'", aRows.get(2));
		assertEquals("(3' Cross Dimer)", itsMain.P3Label.getText().trim());
		assertEquals("7", itsMain.totfoundVal.getText());
		assertEquals("1. \u0394G = -40.58 kcal/mol  (3' Cross dimer)", all("Cross Dimer Report", 7).get(0));
	}

	@Test
	void palindromeTabListsThePalindromes() throws Exception {
		analyze(true, "pal", "ACACACACGAATTCGGGGGT");
		List<String> aRows = tab(3);
		assertEquals("Palindromes:", aRows.get(0));
		// Row 0 is the title and row 1 the column header; the row itself holds the number, the
		// start base and the sequence.
		assertEquals("1 8 CGAATTCG", aRows.get(2));
	}

	@Test
	void repeatAndRunTabListsRepeatsAndRuns() throws Exception {
		analyze(true, "pal", "ACACACACGAATTCGGGGGT");
		List<String> aRows = tab(4);
		assertEquals("Repeats:", aRows.get(0));
		// A repeat row holds its number, start base, count and sequence. The runs list follows
		// directly after, with its own title and header.
		assertEquals("1 1 4 ACACACAC", aRows.get(2));
		assertEquals("Runs:", aRows.get(3));
		assertEquals("1 15 5 GGGGG", aRows.get(5));
	}
}
