/*
 * Rebuilds the printable analysis when its action fires, storing a new PrimerAnalysisPrint made
 * from the main window's applet in itsPrimerAnalysisPrint.
 */
package norrotor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import norrotor.primergui.PrimerAnalysisPrint;

class print_ActionListener implements ActionListener
{
  NorroTorMain adaptee;

  print_ActionListener(NorroTorMain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
      adaptee.itsPrimerAnalysisPrint = new PrimerAnalysisPrint(adaptee.applet);
  }
}
