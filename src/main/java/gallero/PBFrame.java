package gallero;

import javax.swing.JFrame;

/** 
 * Description:- Frame whose title is also its accessible description
 */
public class PBFrame extends JFrame 
{
    
    //
    /* Constructor */
    //
    
    public PBFrame(String Title) 
    {
        super(Title);
	// The title doubles as the accessible description for assistive tools.
	super.getAccessibleContext().setAccessibleDescription(Title);
    }//end of constructor
    
    //
    /* Class methods */
    //

    public synchronized void dispose() 
    {
        // Only delegates, with the method made synchronized.
        super.dispose();
    }//end of dispose    
    
}//end of class PBFrame
