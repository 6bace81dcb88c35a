/*
 * Restores the main window's default parameters by calling set_defaultpara whenever its action
 * fires.
 */
package norrotor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class restore_ActionListener implements ActionListener
{
  NorroTorMain adaptee;

  restore_ActionListener(NorroTorMain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.set_defaultpara();
  }
}
