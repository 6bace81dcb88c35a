package norrotor.primergui;

import javax.swing.JOptionPane;

import norrotor.NorroTorMain;

public class ErrorMessageDialog implements I_NorroTorGUI
{
	/* class variables */

	/** for talking to the parent container */
	NorroTorMain adaptee;

	public ErrorMessageDialog(NorroTorMain adaptee,String ErrorMessage)
	{
		this.adaptee = adaptee;
		
		// The dialog is modal and always titled "Invalid Preference", whatever the message.
		JOptionPane.showMessageDialog(adaptee, ErrorMessage,
			"Invalid Preference", JOptionPane.ERROR_MESSAGE);
			
	}//end of ErrorMessageDialog constructor
}//end of ErrorMessageDialog.
