/*
 * Creates an icon button in the given font; its accessible name is set to a single space.
 */
package gallero;

import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class PBImageButton extends JButton{
	
	public PBImageButton(ImageIcon ImageOnButton,Font FontOfButton)
	{
		super(ImageOnButton);
		setFont(FontOfButton);
		getAccessibleContext().setAccessibleName(" ");
	}
	
}
