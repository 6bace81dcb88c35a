package gallero;

import javax.swing.JTextField;

/**
 * Plain JTextField adding only these two constructors.
 */
public class PBTextField extends JTextField {


	public PBTextField() {
		super();
	}//end of constructor PBTextField without parameter

	public PBTextField(String IntialTextinThisField) {
		
		super(IntialTextinThisField);
		
	}//end of constructor PBTextField


}
