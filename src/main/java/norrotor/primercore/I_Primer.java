package norrotor.primercore;

/**
 * Primer constants
 */
public interface I_Primer {  
	
	/* system constants */
	final public static int MAX_PRIMER_LEN = 70;
	final public static int MIN_PRIMER_LEN = 10;
	final public static double IGAS_CONST = 1.987;
	final public static double ITM_ENTROPY = -15.10;  
	final public static double DEF_C = 250;
	final public static double DEF_MONO = 50;
	final public static double DEF_FREEMG = 1.5; 
	final public static double DEF_T = 25; //Temperature
	final public static double DEF_TOTNA = 204.92;

	/* Look up tables for DeltaG, DeltaH, Molarity computations */
	final public static double[][] IDNA_ENTROPY = {{ -24, -17.3 , -20.8, -23.9},{ -12.9 , -26.6 , -27.8, -20.8},{ -13.5,  -26.7, -26.6, -17.3},
										   { -16.9, -13.5 , -12.9, -24}};

	/**
	 * Rows are indexed by the IACGT position of the first base of a pair and columns by the
	 * second. IDNA_ENTROPY above uses the same layout.
	 */
	final public static double[][] IDNA_ENTHALPY = {{ -9100, -6500 , -7800, -8600},{ -5800 , -11000 , -11900, -7800},{ -5600,  -11100 , -11000, -6500},
										   { -6000, -5600 , -5800, -9100}};

	/**
	 * Indexed like the enthalpy table: [first base][second base] in IACGT order.
	 */
	final public static double[][] IEXTINCT_COEFFS = { { 13.7,  10.6,  12.5 ,  11.4}, { 10.6 ,   7.3 ,   9.0  ,  7.6},
											   { 12.6 ,   8.8 ,  10.8 ,  10.0},{ 11.7  ,  8.1  ,  9.5 ,   8.4}};
	// Each nucl. base has extinction coefficient units of cm2 /mmole
	final public static double[] IEXTACGT = {15.4, 7.4, 11.5,  8.7};

	// GC weights for dinucleotides
	final public static double[] IGC_WT = {0, 1 , 1, 0,  .66, .33, .33, 0, .5, .5, .5, .5, 1, .66, 0, .5};
	// Degeneracies for dinucleotides
	final public static int[] IDEGEN = {1,1,1,1,3,3,3,4,2,2,4,2,2,3,2,2};
	// ACGT, TGCA, & Molecular weight of A, C, G, T
	final public static String IACGT = "ACGT";
	/**
	 * Aligned position by position with IACGT, so ITGCA.charAt(IACGT.indexOf(b)) is the complement
	 * of b; 'G' at index 2 maps to 'C'.
	 */
	final public static String ITGCA = "TGCA";
	/**
	 * Weights in IACGT order: A, C, G, T.
	 */
	final public static double[] IMOLWT = {313.21,289.19,329.21,304.2};
	final public static double IMOLWT_A = 308.95;
	final public static double IST_MOLWT = 18.02;
	/* Constraints on Hairpin, Dimer, Xdimer, Palindrome, Repeat elements */
	final static public int MIN_HAIRPIN_BONDS =4;
	final static public int SP_3PRIME_HAIRPIN_BONDS =3;
	final static public int MIN_DIMER_BONDS =4; // TAG,CAT
	final static public int SP_3PRIME_DIMER_BONDS = 3;
	final static public int MIN_XDIMER_BONDS =4; // TAG,CAT
	final static public int SP_3PRIME_XDIMER_BONDS =3;
	final static public int MIN_BASES_IN_PALINDROME = 6;
	final static public int MIN_BASES_IN_REPEATS = 3; // four or more == is a repeat
	final static public int MIN_BASES_IN_RUNS = 3; // four or more == is a repeat

	/* Elements numbers */
	final public static int HAIRPIN = 1;
	/**
	 * Codes 1, 2 and 3 match the index that PrimerAnalysis.isLessStable uses to pick Hairpin,
	 * Dimer or Xdimer.
	 */
	final public static int DIMER = 2;
	final static public int XDIMER = 3;
	final static public int PALINDROME = 4;
	final static public int REPEAT_RUN = 5;

	/* for Primer Rating */
	final static public double FACTOR1 = 1.8;
	/**
	 * FACTOR1 scales the first dimer's dG and FACTOR2 the first hairpin's dG in
	 * PrimerAnalysis.cal_PrmRating.
	 */
	final static public double FACTOR2 = 1.4;

	/* primer types */
	final static public int SENSEPRIMER = 0;
	final static public int ANTISENSEPRIMER = 1;
}
