package norrotor.primercore;

import java.util.Collections;
import java.util.Vector;

/**
 * to analyze a Primer and stores the result
 */
public class PrimerAnalysis  implements Cloneable, I_Primer {
	private static PrimerAnalysis PrimerAnalysisInstance; /* it is declared as static
													 * so that it can be used in other classes in this package
													 */
	private Primer itsPrimer;
	private Parameter itsParam;
    private double itsTm = 0.0;
	private double itsdG = 0.0;
	private double itsdG3 = 0.0;
	private double itsdG5 = 0.0;
	private double itsPrmRating = 0.0;
	Vector itsHairpinList = null;
	Vector itsDimerList = null;
	Vector itsXDimerList = null;
	Vector itsRepeatsList = null;
	Vector itsRunsList = null;
	Vector itsPalindromeList = null;
	
	/**
	 * The default Constructor
	 */
	 public PrimerAnalysis() { }
	
	/**
	 * Constructor
	 * Creates a Primer Object to analyze
	 */
	 public PrimerAnalysis(String theName, String theDescription, boolean isSense, StringBuffer theSequence,
						  double thenuclicconc,double themonovalconc, double theFreeMg,double thetemp) {
		 // The cal_ classes write their lists into the static instance; analyze() sets it to the
		 // object being analyzed.
		 this.PrimerAnalysisInstance =this;
		 this.itsPrimer = new Primer(theName,theDescription,isSense, theSequence);
		 this.itsParam = new Parameter(thenuclicconc, themonovalconc,theFreeMg,thetemp);

	}
	
	/**
	 * to check if two PrimerAnalysis objects are Equal
	 */
	public boolean equals(Object obj) {
		// null and other types are not equal. Primer does not override equals, so primers are
		// compared by identity. Parameters count as equal when T, f1 and f2 match.
		if (!(obj instanceof PrimerAnalysis)) return false;
		PrimerAnalysis anobj = (PrimerAnalysis) obj;
		if (this.itsPrimer.equals(anobj.itsPrimer)) {
			if (	this.itsParam.get_T() == anobj.itsParam.get_T() &&
					this.itsParam.get_f1() == anobj.itsParam.get_f1() &&
					this.itsParam.get_f2() == anobj.itsParam.get_f2() ) {
				return true;
			}
		} 
		return false;
	}

	/**
	 * get the DeltaG value calculated over the whole length
	 */
	public double get_dG() {
		return itsdG;
	}

	/**
	 * get the DeltaG 3' -most 5 bases
	 */
	public double get_dG3() {
		return itsdG3;
	}

	/**
	 * get the DeltaG 5' -most 5 bases
	 */
	public double get_dG5() {
		return itsdG5;
	}

	/**
	 * gets Melting Temperature
	 */
	public double get_Tm() {
		return itsTm;
	}
	
	/**
	 * get the List of HairPins formed by the same primer
	 */
	public Vector get_Hairpinlist() {
		// Sorts in place on every call by the elements' natural ordering. cal_PrmRating relies on
		// element 0 after this sort.
		if (itsHairpinList != null )
		Collections.sort(itsHairpinList);
		return itsHairpinList;
	}

	/**
	 * get the List of Dimers formed by the same primer
	 */
	public Vector get_Dimerlist() {
		if (itsDimerList != null )
		Collections.sort(itsDimerList);
		return itsDimerList;
	}
	
	/**
	 * get the List of XDimers (other primer)
	 */
	public Vector get_XDimerlist() {
		if (itsXDimerList != null) {
					Collections.sort(itsXDimerList);
			return itsXDimerList;
		}
		 return null;
	}
	
	/**
	 * get the List of Palindromic Sequences
	 */
	public Vector get_Palindromelist() {
		return itsPalindromeList;
	}
	
	/**
	 * get the List of Repeats and Runs
	 */
	public Vector get_Repeatslist() {
		return itsRepeatsList;
	}
	
	public Vector get_Runslist() {
		return itsRunsList;
	}
	
	/**
	 * sets the XDimer against other PrimerObject
	 */
	public void setXDimer(Vector thexdimerlist) {
		// Vector.clone is shallow, so the Xdimer elements are shared with the caller. A null
		// argument throws NullPointerException.
		this.itsXDimerList =(Vector) thexdimerlist.clone();
	}
	
	/**
	 ** gets the PrimerRating
	 */
	public double get_PrmRating() {
		return itsPrmRating;
	}
	
	/**
	 * gets the Primer object
	 */
	public Primer get_Primer() {
		return itsPrimer;
	}

	/**
	 * gets the Amplification Parameters
	 */
	public Parameter  get_Parameters() {
		return itsParam;
	}
	
	/**
	 * gets the static instance created
	 */
	static PrimerAnalysis PrimerAnalysisInstance() {
		return PrimerAnalysisInstance;
	}

	/**
	 * Analyzes a Primer Object
	 * @param theOtherPrimer others primer (p1) to analyze the XDimer formation against
	 */
	public void analyze(Primer theOtherPrimer) {

		// the cal_ classes below write their lists into this object
		PrimerAnalysisInstance = this;
		// getdS and getdH divide by 1000, so multiplying by 1000 restores the summed table values
		// before R ln(C/4) is added.
		double ff = itsPrimer.getdS()*1000 + itsParam.get_f1();

        itsTm = itsPrimer.getdH()*1000 /ff + itsParam.get_f2();

		// Uses the kilo-scaled dH and dS with T in kelvin.
		itsdG = itsPrimer.getdH() -  itsParam.get_T() * itsPrimer.getdS();

		itsdG3 = 0.0;
		String anstr = this.itsPrimer.getSequence().toString();

		// Sequences shorter than 5 bases throw StringIndexOutOfBoundsException. dG3 covers the
		// last five bases and dG5 the first five.
		String astr1 = anstr.substring(anstr.length() - 5,anstr.length());
		StringBuffer astr2 = new StringBuffer(astr1);

		this.itsdG3 = this.cal_dG(astr2);
		astr1 = anstr.substring(0, 5);
		astr2 = new StringBuffer(astr1);
		this.itsdG5 = this.cal_dG(astr2);

		// finds hairpins
		new cal_Hairpins(this.itsPrimer.getSequence());

		// finds self dimers
		new cal_Dimers(this.itsPrimer.getSequence());

		// finds palindromes
		new cal_Palindrome(this.itsPrimer.getSequence());

		// finds the cross dimers if possible
		if (theOtherPrimer != null ) {
			// The argument order decides which sequence cal_Xdimers takes first: a sense other
			// primer goes first, otherwise this primer does.
			if (theOtherPrimer.isSense()) {
				new cal_Xdimers(theOtherPrimer.getSequence(), this.itsPrimer.getSequence());
			} else {
				new cal_Xdimers(this.itsPrimer.getSequence(), theOtherPrimer.getSequence());
			}
		}
		
		// finds repeats and runs
		new cal_Repeat(this.itsPrimer.getSequence());
		// The hairpin and dimer searches above must run before cal_PrmRating. It reads both lists
		// and throws on null.
		new cal_Runs(this.itsPrimer.getSequence());

		
		// Rating
		this.cal_PrmRating();
		
	}

	/**
	 * returns Reverse Sequence
	 */
	StringBuffer revSequence(StringBuffer theseq) {
		StringBuffer aseq = new StringBuffer(theseq.toString());
		return aseq.reverse();
	}
	
	/**
	 * returns Complement Sequence
	 */
	StringBuffer ComplSequence(StringBuffer theseq) {
		StringBuffer aseq = new StringBuffer(theseq.toString());
		int i,j;
		char ch;
		for (i = 0; i < aseq.length(); i++) {
			ch = aseq.charAt(i);
			j = IACGT.indexOf(ch);
			aseq.setCharAt(i, ITGCA.charAt(j));
		}
		return aseq;
	}

	/**
	 * returns Enthalpy for a sequence
	 */
	double cal_dH(StringBuffer theseq) {
		// Sums the n-1 adjacent pairs, so a sequence of length 0 or 1 gives 0.
		double dH = 0.0;
		int i;
		char ch1,ch2;
		int l,k;
		for (i=0;i< theseq.length();i++) {
			if ( i > 0 ) {
				ch1 = theseq.charAt(i-1);
				ch2 = theseq.charAt(i);
				l = this.IACGT.indexOf(ch1);
				k = this.IACGT.indexOf(ch2);
				dH += this.IDNA_ENTHALPY[l][k];
			}
		}
		return dH/1000.0; // converting to kilolies per mole
	}
	/**
	 * returns Entropy for a sequence
	 */
	double cal_dS(StringBuffer theseq) {
		double dS = 0.0;
		int i;
		char ch1,ch2;
		int l,k;
		for (i=0;i< theseq.length();i++) {
			if ( i > 0 ) {
				ch1 = theseq.charAt(i-1);
				ch2 = theseq.charAt(i);
				l = this.IACGT.indexOf(ch1);
				k = this.IACGT.indexOf(ch2);
				dS += this.IDNA_ENTROPY[l][k];
			}
		}

		// only occurs once at the 5'-terminus of the primer. hence should
		// be added only once
		dS += this.ITM_ENTROPY;

		return dS/1000.0; // converting to kilolies per mole per Kelvin
	}

	/**
	 * returns delta G nearest neighbour for a sequence,
	 * with the initial entropy taken back out
	 */

	double cal_dG(StringBuffer theseq) {
		double dH = this.cal_dH(theseq);
		double dS = this.cal_dS(theseq);
		double TT = this.itsParam.get_T();
		// Removes the ITM_ENTROPY term that cal_dS added. For "AC" at 25 °C: dH = -6.5 and dS =
		// -0.0173, so dG = -6.5 + 298.15*0.0173 ≈ -1.34.
		dS -= this.ITM_ENTROPY/1000.0;
		double adG = dH - TT * dS;
		return adG;
	}

	/**
	 * returns delta G nearest neighbour for secondary structures,
	 * with the initial entropy of the primer taken back out
	 */

	double cal_dG_secondaryStruct(StringBuffer theseq) {
		double dH = this.cal_dH(theseq);
		// Takes ITM_ENTROPY back out before rescaling, the same result as cal_dG's subtraction.
		double dS = ( this.cal_dS( theseq) * 1000 - ITM_ENTROPY ) / 1000;
		double TT = this.itsParam.get_T();
		double adG = dH - TT * dS;
		return adG;
	}

	/**
	 * returns a complement base of a nucleotie
	 */
	char complement(char theBase) {
		// A base other than A, C, G or T returns a space instead of throwing.
		char itsComplement = ' ';
		switch(theBase) {
			case 'A':
					itsComplement = 'T';
					break;
			case 'C':
					itsComplement = 'G';
					break;
			case 'G':
					itsComplement = 'C';
					break;
			case 'T':
					itsComplement = 'A';
					break;
		}
		return itsComplement;
	}

	/**
	 * Starts at 100 and adds the scaled dG of the first hairpin and dimer, with a positive dG
	 * counting as 0. Hairpin -2 and dimer -5 give 100 - 2.8 - 9 = 88.2. The result is clamped to
	 * 0..100.
	 */
	private double cal_PrmRating() {
		double hrating = 0.0;
		double drating = 0.0;
		if (this.get_Hairpinlist().size() != 0) {
			Hairpin ahp =(Hairpin) this.get_Hairpinlist().elementAt(0);
			if (ahp.get_Dg() > 0 )
				hrating = 0.0;
			else
				hrating = ahp.get_Dg() *this.FACTOR2;
		}

		if (this.get_Dimerlist().size() != 0){
			Dimer adimer = (Dimer) this.get_Dimerlist().elementAt(0);
			if (adimer.get_Dg() > 0 )
				drating = 0.0;
			else
				drating = adimer.get_Dg() * this.FACTOR1;
		}

		this.itsPrmRating = 100 + (drating + hrating); //  both are negative
		if (this.itsPrmRating > 100 ) this.itsPrmRating = 100.0;
		if (this.itsPrmRating < 0 ) this.itsPrmRating = 0.0;
		return this.itsPrmRating;
	}

	private Vector SortStruct(Vector theStructList,int theindex){
	  int i=0,j=0;
	  int aLength = theStructList.size();
	  for (i=0; i < aLength; i++){
		 for (j=i;j<aLength-1;j++){
			  if (isLessStable(theStructList.elementAt(j),theStructList.elementAt(j+1),theindex)){
					if (theindex == HAIRPIN) {
						 Hairpin temp = (Hairpin)theStructList.elementAt(j);
						 theStructList.setElementAt(theStructList.elementAt(j+1),j);
						 theStructList.setElementAt(temp,j+1);
					}
					if (theindex == DIMER){
						 Dimer temp = (Dimer)theStructList.elementAt(j);
						 theStructList.setElementAt(theStructList.elementAt(j+1),j);
						 theStructList.setElementAt(temp,j+1);
					}
					if (theindex == XDIMER) {
						 Xdimer temp = (Xdimer)theStructList.elementAt(j);
						 theStructList.setElementAt(theStructList.elementAt(j+1),j);
						 theStructList.setElementAt(temp,j+1);
					}
			  }
		  }
	  }
	  return theStructList;
	}

	/**
	 * Returns true only when aObj's dG is strictly greater than bObj's, that is when aObj is the
	 * less stable. HAIRPIN, DIMER or XDIMER selects the cast; any other index gives false.
	 */
	private boolean isLessStable(Object aObj,Object bObj,int index){
		if (index ==HAIRPIN) {
			 Hairpin aHairpin = (Hairpin)aObj;
			 Hairpin bHairpin = (Hairpin)bObj;
			 if (aHairpin.get_Dg() > bHairpin.get_Dg())
				  return true;
			 else
				  return false;
		}
		if (index ==DIMER) {
			 Dimer adimer = (Dimer)aObj;
			 Dimer bdimer = (Dimer)bObj;
			 if (adimer.get_Dg() > bdimer.get_Dg())
				  return true;
			 else
				  return false;
		}
		if (index == XDIMER){
			 Xdimer axdimer  = (Xdimer)aObj;
			 Xdimer bxdimer  = (Xdimer)bObj;
			 if (axdimer.get_Dg() > bxdimer.get_Dg())
				  return true;
			 else
				  return false;
		}
		return false;
	}
}
