package norrotor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import norrotor.primergui.ErrorMessageDialog;

import gallero.PBFrame;

/**
 * Shows the help page: in a frame of its own when standalone, through the browser beside the
 * applet's document when started as an applet.
 */
class help_ActionListener implements ActionListener
{
  NorroTorMain adaptee;

  help_ActionListener(NorroTorMain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    try
    {
      if (adaptee.isApplet())
      {
        adaptee.url = new URL(adaptee.getApplet().getDocumentBase(), "help.html");
        adaptee.getApplet().getAppletContext().showDocument(adaptee.url, "_blank");
        return;
      }
      // the page given to main, else the page shipped with the program
      if (NorroTorMain.javaDocPath != null)
        adaptee.url = new File(NorroTorMain.javaDocPath).toURI().toURL();
      else
        adaptee.url = getClass().getResource("help.html");
      JEditorPane aPage = new JEditorPane(adaptee.url);
      aPage.setEditable(false);
      PBFrame aHelpFrame = new PBFrame("Help");
      aHelpFrame.getContentPane().add(new JScrollPane(aPage), BorderLayout.CENTER);
      aHelpFrame.setSize(560, 450);
      aHelpFrame.show();
    }
    catch (IOException theExcep)
    {
      new ErrorMessageDialog(adaptee, "The help page " + adaptee.url + " can not be read.");
    }
  }
}
