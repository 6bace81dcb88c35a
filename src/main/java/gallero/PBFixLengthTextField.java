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
import norrotor.primergui.I_NorroTorMessages;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

/**
 * Text field whose document reads its character limit from itsNoOfCharAllowed.
 */
public class PBFixLengthTextField extends JTextField implements I_NorroTorMessages {
	//
	/* local variables */
	//
	int itsNoOfCharAllowed;
	
	/* for accessing different browsers */
	private Browser browser;

	//
	/* constructor */
	//
	public PBFixLengthTextField(JApplet theApplet,String IntialTextinThisField,int NoOfCharAllowed){ 
		super(IntialTextinThisField);
		
		browser = new Browser(theApplet);
		
		itsNoOfCharAllowed = NoOfCharAllowed;
		// The text given to super() met a limit of 0 and was cut away, so it is set again now.
		setText(IntialTextinThisField);
		

	}// PBFixLengthTextField()
	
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

		/**
		 * The document reads the limit from the owning field at each insert.
		 */
		private final PBFixLengthTextField owner;

		public CharacterDocument(PBFixLengthTextField owner) {
			this.owner = owner;
		}//end of constructor CharacterDocument


		public void insertString(int offs, String text, AttributeSet attrs) throws BadLocationException  {
			
			// A null insert is ignored, leaving the document unchanged.
			if (text == null)  {
				return;
			}//end of if
			
			int l1 = getLength();
			// The length the document would have after this insert.
			int aNewLength = l1 + text.length();
			
			// Only as much of the text as fits under the limit is inserted.
			if ( aNewLength > owner.itsNoOfCharAllowed) {
				text = text.substring(0, Math.max(0, owner.itsNoOfCharAllowed - l1));
			}
			
			super.insertString(offs, text, attrs);
		}//end of fucntion insertString
	}//end of class CharacterDocument

}//end of class PBFixLengthTextField
