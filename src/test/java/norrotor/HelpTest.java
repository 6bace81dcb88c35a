/*
 * Starts the standalone program once for the class and checks what its Help button opens: the page
 * with the program's help text by default, the page named by the static NorroTorMain.javaDocPath
 * when one is set, and an Invalid Preference dialog naming the path when that file does not exist.
 * Every test that sets javaDocPath puts it back to null in a finally block, because the other
 * tests share that field.
 */
package norrotor;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import gallero.PBFrame;

/**
 * The Help button in the standalone start.
 */
class HelpTest {

	static NorroTorMain itsMain;

	@BeforeAll
	static void start() {
		NorroTorMain.main(new String[0]);
		itsMain = NorroTorMain.sharedInstance();
	}

	/** presses Help and returns the text of the page it opens, once loaded */
	static String help() throws Exception {
		Gui.run(() -> itsMain.helpB.doClick());
		PBFrame aWindow = (PBFrame) Gui.window("Help");
		JEditorPane aPage = (JEditorPane) ((JScrollPane) aWindow.getContentPane().getComponent(0)).getViewport().getView();
		// Polls up to 50 times at 100 ms, about five seconds, because the page may still be
		// loading; "</body>" in the text shows it is complete.
		for (int i = 0; i < 50 && !aPage.getText().contains("</body>"); i++)
			Thread.sleep(100);
		Gui.run(aWindow::dispose);
		return aPage.getText();
	}

	@Test
	void helpShowsTheShippedPageOrTheOneGivenAtStart() throws Exception {
		assertTrue(help().contains("Restore Default"));

		File aOther = File.createTempFile("other", ".html");
		Files.writeString(aOther.toPath(), "<html><body>Another help page</body></html>");
		NorroTorMain.javaDocPath = aOther.getPath();
		try {
			assertTrue(help().contains("Another help page"));
		} finally {
			NorroTorMain.javaDocPath = null;
		}
	}

	@Test
	void aMissingPageGivesTheErrorDialog() throws Exception {
		NorroTorMain.javaDocPath = "/no/such/help.html";
		try {
			// The click is queued without waiting, because the modal error dialog keeps the click
			// from returning until the dialog is closed.
			SwingUtilities.invokeLater(() -> itsMain.helpB.doClick());
			Window aDialog = Gui.window("Invalid Preference");
			assertTrue(Gui.text(aDialog).contains("/no/such/help.html"));
			Gui.run(aDialog::dispose);
		} finally {
			NorroTorMain.javaDocPath = null;
		}
	}
}
