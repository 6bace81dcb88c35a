package norrotor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JApplet;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import norrotor.primergui.I_NorroTorGUI;

import gallero.PBFrame;
import gallero.PBLabel;

/**
 * Applet start. The applet's own area shows the loading progress while NorroTorMain is built; the
 * main panel then opens in its own frame.
 */
public class NorroTorApplet extends JApplet
{
    private static NorroTorApplet NorroTorAppletInstance = null;
    /** stepped from 1 to 10 by the NorroTorMain constructor */
    public static JProgressBar AppletprogressBar = null;
    /** the frame the main panel lives in */
    public static PBFrame frame = null;

    /**
     * The running applet; null when none runs, as in the standalone start.
     */
    public static NorroTorApplet NorroTorAppletInstance()
    {
        return NorroTorAppletInstance;
    }

    public void init()
    {
        NorroTorAppletInstance = this;
        PBLabel aProgressLabel = new PBLabel("Loading, please wait...",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.CENTER);
        AppletprogressBar = new JProgressBar(0, NorroTorMain.totalPanels);
        aProgressLabel.setLabelFor(AppletprogressBar);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(aProgressLabel, BorderLayout.NORTH);
        getContentPane().add(AppletprogressBar, BorderLayout.SOUTH);
        validate();

        NorroTorMain aMain = new NorroTorMain(this);
        // titled, sized and centered as main does for the standalone start
        frame = new PBFrame(aMain.getName());
        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add(aMain, BorderLayout.CENTER);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setLocation((screenSize.width/2)-I_NorroTorGUI.WIDTH/2,(screenSize.height/2)-I_NorroTorGUI.HEIGHT/2);
        frame.setSize(I_NorroTorGUI.WIDTH, I_NorroTorGUI.HEIGHT);
        frame.validate();
        frame.show();
        aMain.requestDefaultFocus();
    }
}
