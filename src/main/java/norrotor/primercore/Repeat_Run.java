package norrotor.primercore;

/**
 * Repeats and Runs structure
 */
public class Repeat_Run  {
	private int itsStartPos;
	private int itsNoOfRepeat;
	private String itsRepeatSeq;

	/**
	 * the default Constructor
	 */
	public Repeat_Run() { }
	
	/**
	 * Constructor
	 */
	Repeat_Run(int theStartPos,int theNoOfRepeat,String theRepeatSeq) {
		this.itsStartPos = theStartPos;
		this.itsNoOfRepeat = theNoOfRepeat;
		this.itsRepeatSeq = theRepeatSeq;
	}
	
	/**
	 * gets Repeat Sequence
	 */
	public String get_RepeatSeq() {
		// With the default constructor, itsRepeatSeq is null and this throws NullPointerException.
		return itsRepeatSeq.toString();
	}
	
	/**
	 * gets the no. of times the Sequence Repeats
	 */
	public int get_NoOfRepeat() {
		return itsNoOfRepeat;
	}
	
	/**
	 * gets the start position in the Primer Sequence of Repeat
	 */
	public int get_StartPos() {
		return itsStartPos;
	}

}
