package gallero;

import java.text.DecimalFormatSymbols;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PBNumberField extends JTextField
{
	//
	/* Local variables */
	//
	int itsNoOfCharAllowed;
	/**
	 * Starts as '.', then the constructor replaces it with the default locale's separator.
	 */
	public   char DECIMAL_CHARACTER=  '.';

	//
	/* constructor */
	
	//
	public PBNumberField(int cols) 
	{
    		super(cols);
		itsNoOfCharAllowed = cols;
		/* refere to class comments on DecimalFormatSymbol(s)  for language/locale support*/
		DecimalFormatSymbols itsSymbol = new DecimalFormatSymbols();
		// DecimalFormatSymbols() uses the default locale, so ',' may be accepted in place of '.'.
		DECIMAL_CHARACTER = itsSymbol.getDecimalSeparator();
	}//end of constructor
	 
	protected Document createDefaultModel() {
		return new NumericDocument(this);
    	}//end of createDefaultModel
	
	static class NumericDocument extends PlainDocument {

    		private final PBNumberField owner;

    		public NumericDocument(PBNumberField owner) {
        		this.owner = owner;
    		}//end of constructor NumericDocument
    		
		public void insertString(int offs, String text, 
            		AttributeSet attrs) throws BadLocationException {
		
			StringBuffer numbersonly = new StringBuffer(owner.itsNoOfCharAllowed);
			int l1 = getLength();
			String astr = getText(0,l1);
			boolean isDecimalPresent=false;
			
			if (text == null) {
				return;
			}//end of if

			//return if we are at the end of zone.
			if ( owner.itsNoOfCharAllowed  == l1 ) {
				// Inserts are refused only when the text is already exactly itsNoOfCharAllowed long.
				return;
			}//end of if
					
		 	// Keeps digits and at most one decimal separator; all other characters are dropped
		 	// without notice.
		 	for (int i = 0; i < text.length(); i++ ) {

				if ( Character.isDigit(text.charAt(i)) ) {
                    			numbersonly.append(text.charAt(i));
                		}//end of if

             			// A separator is accepted only if the field has none yet. isDecimalPresent
             			// stops a second one in the same insert. Example: "3.4.5" inserts "3.45".
             			if (text.charAt(i) == owner.DECIMAL_CHARACTER && astr.indexOf(owner.DECIMAL_CHARACTER) == -1) 
			 {
					if ( isDecimalPresent == false) {
                         			numbersonly.append(text.charAt(i));
                         			isDecimalPresent = true;	
					}//end of if				
                 		}//end of if
		 	}//end of for

		 // Only as many characters as fit within itsNoOfCharAllowed are inserted.
		 numbersonly.setLength(Math.min(numbersonly.length(), owner.itsNoOfCharAllowed - l1));
		 super.insertString(offs, numbersonly.toString(), attrs);

     		}//end of function insertString

    	}//end of class numericDocument

}//end of class PBNumberField
