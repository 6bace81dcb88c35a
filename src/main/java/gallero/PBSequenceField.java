package gallero;

import javax.swing.JApplet;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import norrotor.Browser;
import norrotor.NorroTorMain;
import norrotor.primergui.ErrorMessageDialog;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

/**
 * Text field that keeps only characters from validchars, upper-cased first when isupper is set.
 */
public class PBSequenceField extends JTextField {
	//
	/* local variables */
	//


	boolean isupper = false;
	String validchars = null;
	int itsNoOfCharAllowed;
	/* for accessing different browsers */
	Browser browser;

	//
	/* constructor */
	//
	public PBSequenceField(JApplet theApplet, int NoOfCharAllowed,boolean isupper,String validchars) { 
		// validchars must not be null here, because it is copied or upper-cased below.
		super();
		browser = new Browser(theApplet);
		itsNoOfCharAllowed = NoOfCharAllowed;
		this.isupper = isupper;
		/* force the valid chars to upper case */
		if(isupper) 
			this.validchars = validchars.toUpperCase();
		else
			this.validchars =new String(validchars);
	}

	/**
	 * Under Netscape, clipboard privilege is requested first. If it is refused, an error is shown
	 * and super.cut() still runs.
	 */
	public void cut() {
	
		/* check for accessing system clipboard */
		if (browser.isNetscape()) {
			try { 
				PrivilegeManager.enablePrivilege("UniversalSystemClipboardAccess"); 
			}
			catch (ForbiddenTargetException nsfte) {
				new ErrorMessageDialog(NorroTorMain.sharedInstance(),
					"Permission not granted for accessing system clipboard.");
			}
		}
		
		super.cut();
	}
	
	/**
	 * Same privilege request as cut(); paste runs even when it is refused.
	 */
	public void paste() {
		
		/* check for accessing system clipboard */
		if (browser.isNetscape()) {
			try { 
				PrivilegeManager.enablePrivilege("UniversalSystemClipboardAccess"); 
			}
			catch (ForbiddenTargetException nsfte) {
				new ErrorMessageDialog(NorroTorMain.sharedInstance(),
					"Permission not granted for accessing system clipboard.");
			}
		}
		super.paste();
	
	}
	
	/**
	 * Same privilege request as cut(); copy runs even when it is refused.
	 */
	public void copy() {
	
		/* check for accessing system clipboard */
		if (browser.isNetscape()) {
			try { 
				PrivilegeManager.enablePrivilege("UniversalSystemClipboardAccess"); 
			}
			catch (ForbiddenTargetException nsfte) {
				new ErrorMessageDialog(NorroTorMain.sharedInstance(),
					"Permission not granted for accessing system clipboard.");
			}
		}
		super.copy();
	}

	
	protected Document createDefaultModel() {
		return new CharacterDocument(this);
	}//end of createDefaultModel

	static class CharacterDocument extends PlainDocument {

		private final PBSequenceField owner;

		public CharacterDocument(PBSequenceField owner) {
			this.owner = owner;
		}//end of constructor CharacterDocument


		public void insertString(int offs, String text, AttributeSet attrs) throws BadLocationException  {
			
     			char x;
			// A null insert is ignored, leaving the document unchanged.
			if (text == null)  {
				return;
			}//end of if
			
			int l1 = getLength();
			
			//return if we are at the end of zone.
			if ( owner.itsNoOfCharAllowed < l1 ) {
				// Nothing is inserted once the current length is already beyond itsNoOfCharAllowed.
				return;
			}//end of if

			StringBuffer validstr = new StringBuffer();
			for (int i = 0; i < text.length();i++) {
   			
	   			// Input is upper-cased before the check, so it matches the upper-cased validchars.
	   			// Example: with "acgt", typing "g" inserts "G".
	   			if(owner.isupper) 
					x = Character.toUpperCase(text.charAt(i));
				else
					x = text.charAt(i);
     				// Characters not in validchars are dropped without notice; the rest keep their
     				// order.
     				if ( owner.validchars == null || owner.validchars.indexOf(x) != -1) {
	       				 validstr.append(x);
	 			}//end of if
			}//end of for 

			// Only as many of the kept characters as fit within itsNoOfCharAllowed are inserted.
			int aNewLength = l1 + validstr.length();
			if ( aNewLength > owner.itsNoOfCharAllowed) {
				validstr.setLength(owner.itsNoOfCharAllowed - l1);
			}

			super.insertString(offs, validstr.toString(), attrs);
		}//end of fucntion insertString

	}//end of class CharacterDocument

}//end of class PBSequenceField
