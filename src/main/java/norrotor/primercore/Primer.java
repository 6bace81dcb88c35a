package norrotor.primercore;

/**
 * stores primer values
 */
public class Primer implements Cloneable, I_Primer {
	private String itsName;
	private String itsDescription;
	private boolean isSense;
	private StringBuffer itsSequence;
	private double itsGC = 0.0;
	private double itsMolWt = 0.0;
	private double itsdH = 0.0;
	private double itsdS = 0.0;
	private double itsActivityNMOL = 0.0;
	private double itsActivityMuG = 0.0;

	/**
	 * the default Constructor
	 */
	public Primer() {}
	
	/**
	 * Constructor
	 */
	Primer(String theName, String theDescription, boolean isSense, StringBuffer theSequence) {
		// A null name or description throws NullPointerException here.
		this.itsName = new String(theName);
		this.itsDescription = new String(theDescription);
		this.isSense = isSense;
		this.itsSequence = new StringBuffer(theSequence.toString());
		double aGC =0.0;
		int i;
		char ch1,ch2;
		int l = 0,k;
		// Every character must be A, C, G or T in upper case. Any other character gives index -1
		// and an ArrayIndexOutOfBoundsException.
		for (i=0;i< itsSequence.length();i++ ) {
			ch2 = itsSequence.charAt(i);
			k = IACGT.indexOf(ch2);
				if (i>0) {
				ch1 = itsSequence.charAt(i-1);
				l = IACGT.indexOf(ch1);
				// Nearest-neighbour sums run over the n-1 adjacent pairs: l is the previous base
				// and k the current one.
				itsdS += IDNA_ENTROPY[l][k];
				itsdH += IDNA_ENTHALPY[l][k];
			}
			itsMolWt +=IMOLWT[k];
			if ((ch2=='G') || (ch2=='C'))
			  aGC += 1;
		}
		itsdS += ITM_ENTROPY;
		// An empty sequence gives 0/0 here, so the GC value is NaN.
		itsGC = (aGC/(double) itsSequence.length())*100;
		itsMolWt += IST_MOLWT;
		itsMolWt -= 2*40;
		double ECoefPrimer = 0;
		double ECoefXX = 0;
		double ECoefX = 0;
		 l = 0;
		k = 0;
			for (i=0;i<itsSequence.length();i++ ) {
			if (i>0) {
				ch1 = itsSequence.charAt(i-1);
				ch2 = itsSequence.charAt(i);
				l = IACGT.indexOf(ch1);
				k = IACGT.indexOf(ch2);
				ECoefXX += IEXTINCT_COEFFS[l][k];
				// Single-base terms cover interior bases only. For ACG: ECoefXX = 10.6 + 9.0 =
				// 19.6 and ECoefX = 7.4, so ECoefPrimer = 31.8.
				if (i<itsSequence.length()-1)
				 ECoefX += IEXTACGT[k];
			}
			}
		ECoefPrimer = 2*ECoefXX - ECoefX ;
		// A one-base sequence leaves ECoefPrimer at 0, so the activity becomes Infinity.
		itsActivityNMOL = 1000/ECoefPrimer;
		itsActivityMuG = itsActivityNMOL*itsMolWt/1000;
	}
	
	/**
	 * get Name of the Primer
	 */
	final public String getName() {
		return itsName;
	}
	
	/**
	 * get Description of the Primer
	 */
	final public String getDescription() {
		return itsDescription;
	}
	
	/**
	 * get Sequence of the Primer
	 */
	public StringBuffer getSequence() {
		// A copy is returned, so callers cannot change the stored sequence.
		StringBuffer seq = new StringBuffer(itsSequence.toString());
		return seq;
	}
	
	/**
	 * Primer Type
	 */
	final public boolean isSense() {
		return isSense;
	}
	
	/**
	 * gets Molecular Weight of Primer
	 */
	final public double getMolWt() {
		return itsMolWt;
	}
	
	/**
	 * gets GC percentage of the Primer
	 */
	final public double getGC() {
		return itsGC;
	}
	
	/**
	 * gets Enthalphy of the Primer
	 */
	final public double getdH() {
		return itsdH/1000.0;
	}
	
	/**
	 * gets Entropy of the Primer
	 */
	final public double getdS() {
		return itsdS/1000.0;
	}
	
	/**
	 * gets the activity of the Primer in nmol
	 */
	final public double getActivityNMOL() {
		return itsActivityNMOL;
	}
	
	/**
	 * gets the activity of the Primer in muG
	 */
	final public double getActivityMuG() {
		return itsActivityMuG;
	}

	/**
	 * Reverse Sequence
	 */
	final public StringBuffer revSequence() {
		StringBuffer aseq = new StringBuffer(itsSequence.toString());
		return aseq.reverse();
	}

	/**
	 * Complement Sequence
	 */
	final public StringBuffer ComplSequence() {
		StringBuffer aseq = new StringBuffer(itsSequence.toString());
		int i,j;
		char ch;
		for (i = 0; i < aseq.length(); i++) {
			ch = aseq.charAt(i);
			j = IACGT.indexOf(ch);
			aseq.setCharAt(i, ITGCA.charAt(j));
		}
		return aseq;
	}

}
