/*
 * Creates labels in three forms: text with a font and alignment, an empty label, or an icon with a
 * font and alignment. The text form uses its text as its accessible name, while the other two get
 * a single space.
 */
package gallero;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;

public class PBLabel extends JLabel
{
    
    //
    /* Constructor */
    //
    
    public PBLabel(String LabelText, Font FontOfLabel, int AlignmentOfLabel)
    {    
        super(LabelText);
	setFont(FontOfLabel);
	setHorizontalAlignment(AlignmentOfLabel);
	getAccessibleContext().setAccessibleName(LabelText);
     }//end of constructor
 
     public PBLabel() {
	
		super("");
		getAccessibleContext().setAccessibleName(" ");
     }
     
     public PBLabel(Icon LabelIcon,Font FontOfLabel, int AlignmentOfLabel)
    {    
        super(LabelIcon);
	setFont(FontOfLabel);
	setHorizontalAlignment(AlignmentOfLabel);
	getAccessibleContext().setAccessibleName(" ");
     }//end of constructor

}//end of class PBLabel
