package norrotor.primercore;

import java.util.Vector;

/**
 * Description:- class which finds self dimers (two copies of the primer laid antiparallel at every
 * offset) and stores to Vector PrimerAnalysis.PrimerAnalysisInstance().itsDimerList
 */
class cal_Dimers
{
	//
	/* constructor */
	//
	cal_Dimers(StringBuffer aPrimerSeq)
	{
		int i=0, s=0, aBonds=0, aPrimerLength=aPrimerSeq.length();
		// The list is replaced on every construction, so only the latest primer's dimers are kept.
		PrimerAnalysis.PrimerAnalysisInstance().itsDimerList = new Vector();
		// Base i of the top copy pairs with base s-i of the bottom copy; each s is one offset.
		for (s=0; s <= 2*(aPrimerLength-1); s++)
		{
			aBonds = 0;
			for (i = Math.max(0, s-(aPrimerLength-1)); i <= Math.min(s, aPrimerLength-1); i++)
			{
				if (PrimerAnalysis.PrimerAnalysisInstance().complement(aPrimerSeq.charAt(i)) == aPrimerSeq.charAt(s-i))
				{
					aBonds++;
				}
				else
				{
					addDimer(aPrimerSeq, i-aBonds, s, aBonds);
					aBonds = 0;
				}
			}
			addDimer(aPrimerSeq, i-aBonds, s, aBonds);
		}
	}//end of constructor cal_Dimers

	/**
	 * Stores the run of theBonds bonds from top base theStart at offset s when it is long enough:
	 * MIN_DIMER_BONDS, or SP_3PRIME_DIMER_BONDS when it takes in a 3'-terminal base.
	 */
	private void addDimer(StringBuffer aPrimerSeq, int theStart, int s, int theBonds)
	{
		int aLast = aPrimerSeq.length()-1;
		// Its mirror image, the bottom copy's bases on top, starts at top base s-(theStart+theBonds-1)
		// of the same offset: only the one of the two that starts first is kept.
		if (theStart > s-(theStart+theBonds-1))
			return;
		boolean is3Prime = (theStart+theBonds-1 == aLast || s-theStart == aLast);
		if (theBonds >= PrimerAnalysis.MIN_DIMER_BONDS || (is3Prime && theBonds >= PrimerAnalysis.SP_3PRIME_DIMER_BONDS))
		{
			StringBuffer aPaired = new StringBuffer(aPrimerSeq.toString().substring(theStart, theStart+theBonds));
			double aDg = PrimerAnalysis.PrimerAnalysisInstance().cal_dG_secondaryStruct(aPaired);
			PrimerAnalysis.PrimerAnalysisInstance().itsDimerList.addElement(
				new Dimer(aPrimerSeq.toString(), aPrimerSeq.toString(), theStart, s-theStart, theBonds, aDg, is3Prime));
		}
	}
}//end of class cal_Dimers
