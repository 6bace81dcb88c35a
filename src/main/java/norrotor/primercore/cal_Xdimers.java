package norrotor.primercore;

import java.util.Vector;

/**
 * Description:- class which finds cross dimers between the sense primer and the anti-sense primer
 * laid antiparallel at every offset, and stores to Vector
 * PrimerAnalysis.PrimerAnalysisInstance().itsXDimerList
 */
class cal_Xdimers
{
	//
	/* constructor */
	//
	cal_Xdimers(StringBuffer aSenseSeq, StringBuffer aAntiSenseSeq)
	{
		int i=0, s=0, aBonds=0;
		int aSenseLength = aSenseSeq.length(), aAntiSenseLength = aAntiSenseSeq.length();
		PrimerAnalysis.PrimerAnalysisInstance().itsXDimerList = new Vector();
		// Base i of the sense primer pairs with base s-i of the anti-sense primer.
		for (s=0; s <= aSenseLength + aAntiSenseLength - 2; s++)
		{
			aBonds = 0;
			for (i = Math.max(0, s-(aAntiSenseLength-1)); i <= Math.min(s, aSenseLength-1); i++)
			{
				if (PrimerAnalysis.PrimerAnalysisInstance().complement(aSenseSeq.charAt(i)) == aAntiSenseSeq.charAt(s-i))
				{
					aBonds++;
				}
				else
				{
					addXdimer(aSenseSeq, aAntiSenseSeq, i-aBonds, s, aBonds);
					aBonds = 0;
				}
			}
			addXdimer(aSenseSeq, aAntiSenseSeq, i-aBonds, s, aBonds);
		}
	}//end of constructor cal_Xdimers

	/**
	 * Stores the run of theBonds bonds from sense base theStart at offset s when it is long
	 * enough: MIN_XDIMER_BONDS, or SP_3PRIME_XDIMER_BONDS when it takes in the 3'-terminal base of
	 * either primer.
	 */
	private void addXdimer(StringBuffer aSenseSeq, StringBuffer aAntiSenseSeq, int theStart, int s, int theBonds)
	{
		boolean is3Prime = (theStart+theBonds == aSenseSeq.length() || s-theStart == aAntiSenseSeq.length()-1);
		if (theBonds >= PrimerAnalysis.MIN_XDIMER_BONDS || (is3Prime && theBonds >= PrimerAnalysis.SP_3PRIME_XDIMER_BONDS))
		{
			StringBuffer aPaired = new StringBuffer(aSenseSeq.toString().substring(theStart, theStart+theBonds));
			double aDg = PrimerAnalysis.PrimerAnalysisInstance().cal_dG_secondaryStruct(aPaired);
			PrimerAnalysis.PrimerAnalysisInstance().itsXDimerList.addElement(
				new Xdimer(aSenseSeq.toString(), aAntiSenseSeq.toString(), theStart, s-theStart, theBonds, aDg, is3Prime));
		}
	}
}//end of class cal_Xdimers
