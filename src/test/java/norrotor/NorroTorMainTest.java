/*
 * Starts the standalone program once and drives its main panel on the event thread: the window's
 * size and contents, the filters and length limits of the Name, Description and Sequence fields,
 * the range checks the preference fields make when they lose focus, Restore Default, and copy, cut
 * and paste with and without clipboard permission. The tests share one NorroTorMain, so each test
 * sets the fields it reads before typing into them.
 */
package norrotor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.security.Permission;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import gallero.PBFixLengthTextField;

/**
 * The standalone start and the editing of the oligo and the preferences.
 */
class NorroTorMainTest {

	static NorroTorMain itsMain;

	@BeforeAll
	static void start() {
		NorroTorMain.main(new String[0]);
		itsMain = NorroTorMain.sharedInstance();
	}

	/** leaves the field as the user does; the Invalid Preference message it gives, closed, or null */
	static String leave(JTextField theField) throws Exception {
		// Calls the field's focus listeners directly rather than moving the focus, and queues the
		// call without waiting because a listener may open the modal message and not return until
		// it closes.
		SwingUtilities.invokeLater(() -> {
			for (FocusListener l : theField.getFocusListeners())
				l.focusLost(new FocusEvent(theField, FocusEvent.FOCUS_LOST));
		});
		// runs once focusLost is done, or inside the modal message it shows
		Window aDialog = Gui.onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof Dialog && "Invalid Preference".equals(((Dialog) w).getTitle()))
					return w;
			return null;
		});
		// No showing dialog with that title means the field accepted its value.
		if (aDialog == null)
			return null;
		String aText = Gui.text(aDialog);
		Gui.run(aDialog::dispose);
		return aText;
	}

	@Test
	void standaloneStartShowsTheMainWindow() throws Exception {
		assertTrue(itsMain.getFrame().isShowing());
		assertEquals(680, itsMain.getFrame().getWidth());
		assertEquals(500, itsMain.getFrame().getHeight());
		assertTrue(SwingUtilities.isDescendingFrom(itsMain, itsMain.getFrame()));
		// the loading display is gone from the frame
		assertEquals(1, itsMain.getFrame().getContentPane().getComponentCount());
		String aText = Gui.text(itsMain);
		// The trailing newline makes each label match where it ends a line of Gui.text's output,
		// not as the start of a longer text.
		for (String aPart : new String[] {"Oligo", "Oligo type", "Preferences", "Results", "Restore Default", "Analyze", "Print", "Help"})
			assertTrue(aText.contains(aPart + "\n"), aPart);
		assertEquals(5, itsMain.tabbedpane.getTabCount());
		assertEquals("Repeat & Run", itsMain.tabbedpane.getTitleAt(4));
		assertNotNull(itsMain.analyze.getImage());
	}

	@Test
	void oligoFieldsKeepOnlyWhatTheyAllow() throws Exception {
		Gui.run(() -> itsMain.tf_Sequence.setText(""));
		// Lower case is raised to upper case and the two N are dropped, so "acgtnnacgt" becomes
		// ACGTACGT and the length shows 8.
		Gui.type(itsMain.tf_Sequence, "acgtnnacgt");
		assertEquals("ACGTACGT", itsMain.tf_Sequence.getText());
		assertEquals("8", itsMain.tf_Length.getText());
		// Analyze is off at 8 bases; typing two more makes 10 and turns it on.
		assertFalse(itsMain.analyzeB.isEnabled());
		Gui.type(itsMain.tf_Sequence, "AC");
		assertEquals("10", itsMain.tf_Length.getText());
		assertTrue(itsMain.analyzeB.isEnabled());
		Gui.type(itsMain.tf_Sequence, "ACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGTACGT");
		assertEquals(70, itsMain.tf_Sequence.getText().length());

		Gui.type(itsMain.tf_Name, "a name that runs well past the limit");
		assertEquals(25, itsMain.tf_Name.getText().length());
		Gui.run(() -> itsMain.tf_Description.setText(""));
		Gui.type(itsMain.tf_Description, "x".repeat(160));
		assertEquals(150, itsMain.tf_Description.getText().length());

		// a paste that runs past the limit keeps what fits
		Gui.run(() -> {
			itsMain.tf_Name.setText("");
			itsMain.tf_Name.replaceSelection("x".repeat(30));
			// Worked: ACGT 17 times is 68 bases; the pasted "a c g t" filters to ACGT, and only AC
			// fits in the 70 allowed.
			itsMain.tf_Sequence.setText("ACGT".repeat(17));
			itsMain.tf_Sequence.replaceSelection("a c g t");
		});
		assertEquals(25, itsMain.tf_Name.getText().length());
		assertEquals("ACGT".repeat(17) + "AC", itsMain.tf_Sequence.getText());
		// The constructor's second argument becomes the field's starting text.
		assertEquals("<Enter Name>", new PBFixLengthTextField(null, "<Enter Name>", 25).getText());
	}

	@Test
	void preferencesOutOfRangeArePutBack() throws Exception {
		Gui.run(() -> itsMain.tf_monoval.setText(""));
		// Total Na follows Monovalent while typing: 500 in place of 50 raises it by 450, from
		// 204.92 to 654.92, before focus loss refuses 500.
		Gui.type(itsMain.tf_monoval, "500");
		assertEquals("654.92", itsMain.tf_totalNa.getText());
		assertTrue(leave(itsMain.tf_monoval).contains("Please enter a value between 0.01 to 100.0"));
		assertEquals("50.0", itsMain.tf_monoval.getText());

		// An empty field also counts as out of range: a message appears and 25.0 comes back.
		Gui.run(() -> itsMain.tf_DgTemp.setText(""));
		assertNotNull(leave(itsMain.tf_DgTemp));
		assertEquals("25.0", itsMain.tf_DgTemp.getText());

		// a value in range stays, and Total Na follows Free Mg as it is typed
		Gui.run(() -> itsMain.tf_FreeMg.setText(""));
		Gui.type(itsMain.tf_FreeMg, "2.5");
		assertNull(leave(itsMain.tf_FreeMg));
		assertEquals("2.5", itsMain.tf_FreeMg.getText());
		// With Free Mg at 2.5 instead of 1.5, Total Na goes from 204.92 to 250.
		assertEquals("250", itsMain.tf_totalNa.getText());
	}

	@Test
	void restoreDefaultBringsTheDefaultsBack() throws Exception {
		Gui.run(() -> {
			itsMain.tf_C.setText("1000");
			itsMain.tf_monoval.setText("70");
			itsMain.tf_DgTemp.setText("37");
			// Free Mg is reset too, although this block leaves it alone and an earlier test may
			// have left it at 2.5; Total Na is then recomputed to 204.92.
			itsMain.restoreB.doClick();
		});
		assertEquals("250.0", itsMain.tf_C.getText());
		assertEquals("50.0", itsMain.tf_monoval.getText());
		assertEquals("1.5", itsMain.tf_FreeMg.getText());
		assertEquals("25.0", itsMain.tf_DgTemp.getText());
		assertEquals("204.92", itsMain.tf_totalNa.getText());
	}

	@Test
	void clipboardEditsBetweenTheFields() throws Exception {
		Gui.run(() -> {
			// Copy then paste puts the sequence into Name; cutting Name empties it and puts the
			// same text back on the clipboard, which the Description paste then receives.
			itsMain.tf_Sequence.setText("ACGTTTTTTTTTTTACGT");
			itsMain.tf_Sequence.selectAll();
			itsMain.tf_Sequence.copy();
			itsMain.tf_Name.selectAll();
			itsMain.tf_Name.paste();
			itsMain.tf_Name.selectAll();
			itsMain.tf_Name.cut();
			itsMain.tf_Description.selectAll();
			itsMain.tf_Description.paste();
		});
		assertEquals("", itsMain.tf_Name.getText());
		assertEquals("ACGTTTTTTTTTTTACGT", itsMain.tf_Description.getText());
	}

	@Test
	void aRefusedClipboardIsReportedAndTheEditStillHappens() throws Exception {
		// Refuses only the accessClipboard permission and allows everything else, so only copy and
		// paste run into it.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission thePermission) {
				if (thePermission.getName().equals("accessClipboard"))
					throw new SecurityException("refused");
			}
		});
		try {
			Gui.run(() -> itsMain.tf_Name.setText("cat primer"));
			SwingUtilities.invokeLater(() -> {
				itsMain.tf_Name.selectAll();
				itsMain.tf_Name.copy();
				itsMain.tf_Sequence.setText("");
				itsMain.tf_Sequence.paste();
			});
			// Two messages are expected, one for the refused copy and one for the refused paste.
			for (int i = 0; i < 2; i++) {
				Window aDialog = Gui.window("Invalid Preference");
				assertTrue(Gui.text(aDialog).contains("Permission not granted for accessing system clipboard."));
				Gui.run(aDialog::dispose);
			}
			// only A, C, G and T of the pasted name reach the sequence
			assertEquals("CAT", Gui.onEdt(() -> itsMain.tf_Sequence.getText()));
		} finally {
			// Removed in finally so the refusal does not reach later tests in the same JVM.
			System.setSecurityManager(null);
		}
	}
}
