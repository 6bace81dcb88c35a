/*
 * Creates a text button in the given font whose accessible name is the same text it shows.
 */
package gallero;

import java.awt.Font;

import javax.swing.JButton;

public class PBButton extends JButton{
	public PBButton(String LabelOnButton, Font FontOfButton){
		super(LabelOnButton);
		setFont(FontOfButton);
		getAccessibleContext().setAccessibleName(LabelOnButton);
	}	// PBButton()
	
}	// class PBButton
