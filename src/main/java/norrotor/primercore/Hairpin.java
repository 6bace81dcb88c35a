package norrotor.primercore;

/**
 * Hairpin structure: the primer folds back on itself, so that a stem arm toward the 5' end pairs
 * with an arm further toward the 3' end and the bases between them form the loop.
 */
public class Hairpin implements Comparable {
	private String itsSequence;
	private int itsStart;
	private int itsEnd;
	private int itsBonds;
	private double itsDg;
	private boolean is3Prime;

	/**
	 * Constructor
	 * theStart is the first base of the 5' arm and theEnd the last base of the 3' arm, both
	 * counted from 0; they pair with each other, theStart+1 with theEnd-1 and so on for theBonds
	 * bonds.
	 */
	Hairpin(String theSequence, int theStart, int theEnd, int theBonds, double theDg, boolean is3Prime) {
		this.itsSequence = theSequence;
		this.itsStart = theStart;
		this.itsEnd = theEnd;
		this.itsBonds = theBonds;
		this.itsDg = theDg;
		this.is3Prime = is3Prime;
	}

	/**
	 * gets the DeltaG of the stem in kcal/mol
	 */
	public double get_Dg() {
		return itsDg;
	}

	/**
	 * true when the stem takes in the 3'-terminal base of the primer
	 */
	public boolean is3PrimeEnd() {
		return is3Prime;
	}

	/**
	 * gets the Primer Sequence that folds
	 */
	public String get_Sequence() {
		return itsSequence;
	}

	/**
	 * gets the first base of the 5' arm
	 */
	public int get_Start() {
		return itsStart;
	}

	/**
	 * gets the last base of the 3' arm, the partner of get_Start()
	 */
	public int get_End() {
		return itsEnd;
	}

	/**
	 * gets the no. of bonds in the stem
	 */
	public int get_Bonds() {
		return itsBonds;
	}

	/**
	 * the most stable (most negative DeltaG) hairpin comes first
	 */
	public int compareTo(Object theObj) {
		return Double.compare(itsDg, ((Hairpin) theObj).itsDg);
	}
}
