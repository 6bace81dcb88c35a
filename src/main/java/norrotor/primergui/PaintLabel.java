package norrotor.primergui;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;

/** Icon that draws a label made of a symbol, a central string, a subscript and a colon */
public class PaintLabel implements Icon 
{
	//
	/* Local Variables */
	//
	String itscentstr,itssubstr,itssymstr,itsColon;
	/**
	 * symstr and Colon must not be null, because paintIcon calls equals on them. An empty string
	 * leaves that part out.
	 */
	public PaintLabel(String symstr,String centstr, String substr,String Colon)
	{
		itssymstr = symstr; //symbol string.
		itssubstr = substr; //subscript string
		itscentstr = centstr;
		itsColon = Colon;
	}//end of constructor
	public void paintIcon(Component c, Graphics g, int x, int y) 
	{
		/* x and y are not used; drawing starts at the left edge */
		FontMetrics fm;
		// Running x offset; each part starts where the previous one ended.
		int xpos = 0;
		
		/* draw the symbol first */
		if (!itssymstr.equals("")) 
		{
			fm = g.getFontMetrics(I_NorroTorGUI.BOLDCOURIER12);
			g.setFont(I_NorroTorGUI.BOLDCOURIER12);
			g.drawString(itssymstr, xpos, 12);
			xpos = fm.charWidth('\u00b5');
		}
	
		/* draw the central string next */
		fm = g.getFontMetrics(I_NorroTorGUI.BOLDHELVETICA11);
		g.setFont(I_NorroTorGUI.BOLDHELVETICA11);
		g.drawString(itscentstr, xpos, 12);
		xpos = fm.stringWidth(itscentstr) + xpos;

		/* draw the subscript string */
		g.setFont(new Font("Courier", Font.BOLD, 9));
		// Baseline 14 puts the subscript 2 pixels below the other parts, which are drawn at 12.
		g.drawString(itssubstr,xpos,14);
        	xpos = g.getFontMetrics().stringWidth(itssubstr)+ xpos;
		
        	/* draw the colon */
        	if(!itsColon.equals(""))
        	{
            	fm = g.getFontMetrics(I_NorroTorGUI.BOLDHELVETICA11);
            	g.setFont(I_NorroTorGUI.BOLDHELVETICA11);
            	g.drawString(itsColon,xpos, 12);	
            	/* no need to store xpos since it is last object */
        	}
		
	}//end of paintIcon
      	
	public int getIconWidth() {
		// The size is fixed and is not measured from the strings.
		return 60;
	}//end of getIconWidth

	public int getIconHeight() {
		return 20;
	}//end of getIconHeight

}//end of class PaintLabel
