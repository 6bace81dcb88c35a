/*
 * Finds stretches of a primer that equal their own reverse complement and stores them in the
 * palindrome list of the PrimerAnalysis that PrimerAnalysisInstance() returns, so that instance
 * must be set first, as analyze() does.
 */
package norrotor.primercore;

import java.util.Vector;

/**
 * calc PrimerAnalysis's itsPalindromeList of PrimerAnalysisInstance() stores list of palindromes
 */
class cal_Palindrome {
	cal_Palindrome(StringBuffer aPrimerSeq) {
		int p=0,q=0,i=0;
		int aPrimerLength = aPrimerSeq.length();
		Palindrome apstruct = null;
		int firstEndpos = 0;
		int secondEndpos = 0;
		PrimerAnalysis.PrimerAnalysisInstance().itsPalindromeList  = new Vector();
		for (i=0;i<=aPrimerLength - PrimerAnalysis.MIN_BASES_IN_PALINDROME;i++) {
			for (p= PrimerAnalysis.MIN_BASES_IN_PALINDROME - 1; p<= aPrimerLength;p++) {
			  	StringBuffer aTemp = new StringBuffer(aPrimerLength +1);
				if ( i+p <= aPrimerLength ){
					  for (q = i;q< i+p;q++) {
							aTemp.append(aPrimerSeq.charAt(q));
						}
                    String aCompSeq  =  PrimerAnalysis.PrimerAnalysisInstance().ComplSequence(aTemp).toString();
					String aPalindSeq=  PrimerAnalysis.PrimerAnalysisInstance().revSequence(new StringBuffer(aCompSeq)).toString();
					// A window equal to its reverse complement is a palindrome; for example,
					// GAATTC complements to CTTAAG, which reversed is GAATTC again.
					if (aPalindSeq.compareTo(aTemp.toString()) == 0){
						 // keep only a palindrome reaching past the end of the last one found
						 if (q-1 > secondEndpos ){
							  // Positions are 1-based, and because p grows, a longer match at this
							  // start replaces a shorter one.
							  apstruct = new Palindrome(i+1,aPalindSeq);
							  secondEndpos = q - 1;
						 }
					}
				}
		   }
		   // At most one palindrome per start is kept: the longest that ends past every earlier
		   // match.
		   if (apstruct != null)
		   		PrimerAnalysis.PrimerAnalysisInstance().itsPalindromeList.addElement(apstruct);
		   apstruct = null;
	  }
	}
}
