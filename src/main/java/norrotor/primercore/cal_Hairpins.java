package norrotor.primercore;

import java.util.Vector;

/**
 * Description:- class which finds hairpins in the primer (a stem arm toward the 5' end paired with
 * an arm further toward the 3' end, with a loop between them)
 * and stores to Vector PrimerAnalysis.PrimerAnalysisInstance().itsHairpinList
 */
class cal_Hairpins
{
	/* unpaired bases the loop needs at least */
	static final int MIN_LOOP_BASES = 3;

	//
	/* constructor */
	//
	cal_Hairpins(StringBuffer aPrimerSeq)
	{
		int i=0, s=0, aBonds=0, aPrimerLength=aPrimerSeq.length();
		// The list is replaced on every construction, so only the latest primer's hairpins are
		// kept.
		PrimerAnalysis.PrimerAnalysisInstance().itsHairpinList = new Vector();
		// Base i pairs with base s-i, so every bond of one stem has the same sum s. Each sum is
		// walked from the outside of the stem inward, as long as the loop keeps its bases.
		for (s=0; s <= 2*(aPrimerLength-1); s++)
		{
			aBonds = 0;
			for (i = Math.max(0, s-(aPrimerLength-1)); (s-i) - i - 1 >= MIN_LOOP_BASES; i++)
			{
				if (PrimerAnalysis.PrimerAnalysisInstance().complement(aPrimerSeq.charAt(i)) == aPrimerSeq.charAt(s-i))
				{
					aBonds++;
				}
				else
				{
					/* a run of bonds ended here */
					addHairpin(aPrimerSeq, i-aBonds, s-(i-aBonds), aBonds);
					aBonds = 0;
				}
			}
			/* the run that reaches the loop */
			addHairpin(aPrimerSeq, i-aBonds, s-(i-aBonds), aBonds);
		}
	}//end of constructor cal_Hairpins

	/**
	 * Stores the run of theBonds bonds from theStart (5' arm) and theEnd (3' arm) when it is long
	 * enough: MIN_HAIRPIN_BONDS, or SP_3PRIME_HAIRPIN_BONDS when it takes in the 3'-terminal base.
	 */
	private void addHairpin(StringBuffer aPrimerSeq, int theStart, int theEnd, int theBonds)
	{
		boolean is3Prime = (theEnd == aPrimerSeq.length()-1);
		if (theBonds >= PrimerAnalysis.MIN_HAIRPIN_BONDS || (is3Prime && theBonds >= PrimerAnalysis.SP_3PRIME_HAIRPIN_BONDS))
		{
			StringBuffer aStem = new StringBuffer(aPrimerSeq.toString().substring(theStart, theStart+theBonds));
			double aDg = PrimerAnalysis.PrimerAnalysisInstance().cal_dG_secondaryStruct(aStem);
			PrimerAnalysis.PrimerAnalysisInstance().itsHairpinList.addElement(
				new Hairpin(aPrimerSeq.toString(), theStart, theEnd, theBonds, aDg, is3Prime));
		}
	}
}//end of class cal_Hairpins
