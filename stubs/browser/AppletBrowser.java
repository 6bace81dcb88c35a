/*
 * Stand-in for the web browser and its Java plug-in that host the applet, which are not to be had
 * here. It does the browser's part and no more: loads the applet class, hands it an AppletStub and
 * an AppletContext (document base, code base, parameters, and a showDocument that opens the page
 * it is given in a window of its own), shows it and calls init() and start().
 *
 * java browser.AppletBrowser <applet class> [document base URL] [name=value ...]
 */
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class AppletBrowser implements AppletStub, AppletContext
{
	private final Applet itsApplet;
	private final URL itsDocumentBase;
	private final URL itsCodeBase;
	private final Map itsParameters = new HashMap();
	private final Map itsStreams = new HashMap();

	AppletBrowser(Applet theApplet, URL theDocumentBase)
	{
		itsApplet = theApplet;
		itsCodeBase = theApplet.getClass().getProtectionDomain().getCodeSource().getLocation();
		itsDocumentBase = theDocumentBase != null ? theDocumentBase : itsCodeBase;
	}

	public static void main(String[] args) throws Exception
	{
		Applet aApplet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		AppletBrowser aBrowser = new AppletBrowser(aApplet, args.length > 1 ? new URL(args[1]) : null);
		for (int i = 2; i < args.length; i++)
			aBrowser.itsParameters.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
		aApplet.setStub(aBrowser);

		JFrame aWindow = new JFrame(aBrowser.itsDocumentBase.toString());
		aWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		aWindow.getContentPane().add(aApplet, BorderLayout.CENTER);
		aWindow.setSize(420, 160);
		aWindow.setVisible(true);
		// as the plug-in does, the applet runs on a thread of its own, not the event thread
		aApplet.init();
		aApplet.validate();
		aApplet.start();
	}

	/* AppletStub */

	public boolean isActive()
	{
		return true;
	}

	public URL getDocumentBase()
	{
		return itsDocumentBase;
	}

	public URL getCodeBase()
	{
		return itsCodeBase;
	}

	public String getParameter(String theName)
	{
		return (String) itsParameters.get(theName);
	}

	public AppletContext getAppletContext()
	{
		return this;
	}

	public void appletResize(int theWidth, int theHeight)
	{
		itsApplet.setSize(theWidth, theHeight);
	}

	/* AppletContext */

	public AudioClip getAudioClip(URL theUrl)
	{
		return Applet.newAudioClip(theUrl);
	}

	public Image getImage(URL theUrl)
	{
		return itsApplet.getToolkit().getImage(theUrl);
	}

	public Applet getApplet(String theName)
	{
		return theName.equals(itsApplet.getName()) ? itsApplet : null;
	}

	public Enumeration getApplets()
	{
		return Collections.enumeration(Collections.singletonList(itsApplet));
	}

	public void showDocument(URL theUrl)
	{
		showDocument(theUrl, "_self");
	}

	/**
	 * Opens the page in a window of its own, whatever the target.
	 */
	public void showDocument(URL theUrl, String theTarget)
	{
		JFrame aWindow = new JFrame(theUrl.toString());
		try
		{
			JEditorPane aPage = new JEditorPane(theUrl);
			aPage.setEditable(false);
			aWindow.getContentPane().add(new JScrollPane(aPage), BorderLayout.CENTER);
		}
		catch (IOException e)
		{
			aWindow.getContentPane().add(new JLabel("The page " + theUrl + " can not be shown."), BorderLayout.CENTER);
		}
		aWindow.setSize(560, 450);
		aWindow.setVisible(true);
	}

	public void showStatus(String theStatus)
	{
		System.out.println(theStatus);
	}

	public void setStream(String theKey, InputStream theStream)
	{
		itsStreams.put(theKey, theStream);
	}

	public InputStream getStream(String theKey)
	{
		return (InputStream) itsStreams.get(theKey);
	}

	public Iterator getStreamKeys()
	{
		return itsStreams.keySet().iterator();
	}
}
