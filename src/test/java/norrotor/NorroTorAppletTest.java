/*
 * Runs the program as an applet inside AppletBrowser, with the folder of help.html as document
 * base, and checks the progress bar, applet mode and the frame holding the shared NorroTorMain
 * panel. Help then goes through the applet context's showDocument, which opens a window titled
 * with the page URL.
 */
package norrotor;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import browser.AppletBrowser;

/**
 * The applet start, in the browser stand-in.
 */
class NorroTorAppletTest {

	@Test
	void appletOpensTheMainPanelInItsFrameAndShowsHelpThroughTheBrowser() throws Exception {
		// the folder of the shipped help page
		String aDocumentBase = new URL(NorroTorMain.class.getResource("help.html"), ".").toString();
		AppletBrowser.main(new String[] {"norrotor.NorroTorApplet", aDocumentBase});

		assertEquals(10, NorroTorApplet.AppletprogressBar.getValue());
		assertTrue(NorroTorApplet.AppletprogressBar.isShowing());
		NorroTorMain aMain = NorroTorMain.sharedInstance();
		assertTrue(aMain.isApplet());
		assertTrue(NorroTorApplet.frame.isShowing());
		assertTrue(SwingUtilities.isDescendingFrom(aMain, NorroTorApplet.frame));

		Gui.run(() -> aMain.helpB.doClick());
		// The title is the full URL, the document base followed by help.html, so it has to be
		// built the same way to find the window.
		JFrame aPageWindow = (JFrame) Gui.window(aDocumentBase + "help.html");
		JEditorPane aPage = (JEditorPane) ((JScrollPane) aPageWindow.getContentPane().getComponent(0)).getViewport().getView();
		for (int i = 0; i < 50 && !aPage.getText().contains("</body>"); i++)
			Thread.sleep(100);
		assertTrue(aPage.getText().contains("Restore Default"));
	}
}
