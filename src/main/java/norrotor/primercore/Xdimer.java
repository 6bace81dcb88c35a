package norrotor.primercore;

/**
 * Cross Dimer structure: a Dimer whose top primer is the sense primer and whose bottom primer is
 * the anti-sense primer.
 */
public class Xdimer extends Dimer {

	/**
	 * Constructor
	 */
	Xdimer(String theSenseSeq, String theAntiSenseSeq, int theTopStart, int theBottomStart, int theBonds,
			double theDg, boolean is3Prime) {
		super(theSenseSeq, theAntiSenseSeq, theTopStart, theBottomStart, theBonds, theDg, is3Prime);
	}
}
