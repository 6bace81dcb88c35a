package norrotor.primercore;

/**
 * Palindrome structure
 */
public class Palindrome  {
	private int itsNo; //itsNo is a sequential number not sure if its useful?
	private int itsPos;
	private String itsPalindSeq;

	/**
	 * the default Constructor
	 */
	public Palindrome() {}
	
	/**
	 * Constructor
	 */
	Palindrome(int thePos,String thePalindSeq) {
		// The position is 1-based, because cal_Palindrome passes start index + 1.
		this.itsPos = thePos;
		this.itsPalindSeq = thePalindSeq;
	}
	
	/**
	 * gets the Position of Palindromic Sequence in Primer Sequence
	 */
	public int get_Pos() {
		return itsPos;
	}
	
	/**
	 * gets the Palindromic Sequence
	 */
	public String get_PalindSeq() {
		return itsPalindSeq;
	}

}
