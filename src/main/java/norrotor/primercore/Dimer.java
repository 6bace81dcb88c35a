package norrotor.primercore;

/**
 * Dimer structure: two primers laid antiparallel, the top one 5'->3' over the bottom one 3'->5'.
 * For a self dimer both are the same primer.
 */
public class Dimer implements Comparable {
	private String itsTopSeq;
	private String itsBottomSeq;
	private int itsTopStart;
	private int itsBottomStart;
	private int itsBonds;
	private double itsDg;
	private boolean is3Prime;

	/**
	 * Constructor
	 * theTopStart (top primer) pairs with theBottomStart (bottom primer), both counted from 0;
	 * then theTopStart+1 with theBottomStart-1 and so on for theBonds bonds.
	 */
	Dimer(String theTopSeq, String theBottomSeq, int theTopStart, int theBottomStart, int theBonds,
			double theDg, boolean is3Prime) {
		this.itsTopSeq = theTopSeq;
		this.itsBottomSeq = theBottomSeq;
		this.itsTopStart = theTopStart;
		this.itsBottomStart = theBottomStart;
		this.itsBonds = theBonds;
		this.itsDg = theDg;
		this.is3Prime = is3Prime;
	}

	/**
	 * gets the DeltaG of the paired bases in kcal/mol
	 */
	public double get_Dg() {
		return itsDg;
	}

	/**
	 * true when the paired bases take in a 3'-terminal base of a primer
	 */
	public boolean is3PrimeEnd() {
		return is3Prime;
	}

	/**
	 * gets the Sequence of the top primer, read 5'->3'
	 */
	public String get_TopSeq() {
		return itsTopSeq;
	}

	/**
	 * gets the Sequence of the bottom primer, read 5'->3'
	 */
	public String get_BottomSeq() {
		return itsBottomSeq;
	}

	/**
	 * gets the first paired base of the top primer
	 */
	public int get_TopStart() {
		return itsTopStart;
	}

	/**
	 * gets the base of the bottom primer that pairs with get_TopStart()
	 */
	public int get_BottomStart() {
		return itsBottomStart;
	}

	/**
	 * gets the no. of bonds
	 */
	public int get_Bonds() {
		return itsBonds;
	}

	/**
	 * the most stable (most negative DeltaG) dimer comes first
	 */
	public int compareTo(Object theObj) {
		return Double.compare(itsDg, ((Dimer) theObj).itsDg);
	}
}
