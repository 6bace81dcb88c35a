package norrotor.primercore;

import java.util.Vector;

/** 
 * Description:- class which finds repeats in the primer
 * and stores to Vector PrimerAnalysis.PrimerAnalysisInstance().itsRepeatsList
 */
class cal_Repeat 
{
    //
    /* constructor */
    //
    cal_Repeat(StringBuffer aPrimerSeq)
    {
		// Scans each start index t for a two-base unit repeated at least three times in a row,
		// e.g. ACACAC.
		int t=0, pos=0, aPrimerLength=aPrimerSeq.length(), count=0;
        StringBuffer aStart = null, aRepeats = null, Repeat=null;
		// The list is replaced on every construction, so only the latest primer's repeats are
		// kept.
		PrimerAnalysis.PrimerAnalysisInstance().itsRepeatsList = new Vector();
		// Stops one short of the end so that charAt(t+1) stays in range.
		while(t < aPrimerLength-1)
		{
			pos = count = 0;
			aStart = new StringBuffer(3);
			aRepeats = new StringBuffer(aPrimerLength + 1);
			// Pairs of one base, such as AA, are skipped; those repetitions are found by cal_Runs.
			if (aPrimerSeq.charAt(t) != aPrimerSeq.charAt(t+1)) 
			{
				aStart.append(aPrimerSeq.charAt(t));
				aStart.append(aPrimerSeq.charAt(t+1));
				aRepeats.append(aStart);
				count = 1;
				pos = t+2;
				// Compares whole pairs two bases apart; pos+1 must stay inside the sequence.
				while(pos < aPrimerLength-1 )
				{
					StringBuffer aComp=new StringBuffer(3);
					aComp.append(aPrimerSeq.charAt(pos));
					aComp.append(aPrimerSeq.charAt(pos+1));
					if (aStart.toString().compareTo(aComp.toString()) == 0)
					{
						count++;
						aRepeats.append(aComp);
						// A repeat that reaches the last full pair gets no mismatch after it, so
						// it is recorded here; positions are passed as t+1, counted from 1.
						if (count >= 3 && pos >= aPrimerLength -3)
						{
                            PrimerAnalysis.PrimerAnalysisInstance().itsRepeatsList.addElement(new Repeat_Run((t+1),count, aRepeats.toString()));
							
								/* check if it can form palindrome at the end of sequence */
								if (pos == (aPrimerLength - 3) && aPrimerSeq.charAt(aPrimerLength - 1) == aStart.charAt(0)) 
								{
									// One leftover base equal to the unit's first base gives the
									// shifted repeat too. Example: "ACACACA" adds "CACACA" at
									// position 2.
									Repeat = new StringBuffer((count*2) + 2);
									for (int g =0; g < count; g++) {
										Repeat.append(aStart.charAt(1));
										Repeat.append(aStart.charAt(0));
									}
									/* create a repeat object and add it to the repeats list */
                                    PrimerAnalysis.PrimerAnalysisInstance().itsRepeatsList.addElement(new Repeat_Run((t+1+1),count, Repeat.toString()));
									
								}
							// Ends the outer loop once the following t++ runs.
							t = aPrimerLength-1; /* we have reached the end of sequence */
						}
						pos += 2;
					}
					else
					{
						/* check if a Repeat was found */
						if (count >= 3)
						{
							/* create a repeat object and add it to the repeats list */
                            PrimerAnalysis.PrimerAnalysisInstance().itsRepeatsList.addElement(new Repeat_Run((t+1),count, aRepeats.toString()));
							/* check if it can form palindrome at the end the repeat */
							if (aPrimerSeq.charAt(t + (count*2)) == aStart.charAt(0)) 
							{
								// Same shifted-repeat check, using the base just after the repeat.
								Repeat = new StringBuffer((count*2) + 2);
								for(int g =0; g < count; g++) {
									Repeat.append(aStart.charAt(1));
									Repeat.append(aStart.charAt(0));
								}
								/* create a repeat object and add it to the repeats list */
                                PrimerAnalysis.PrimerAnalysisInstance().itsRepeatsList.addElement(new Repeat_Run((t+1+1),count, Repeat.toString()));
								
							}
							/* add count so that all repeats are searched */
							t +=(count*2) - 1;
						}
						/* break out of the search from t to pos */
						break;
					}
				}
			}
			// After a found repeat this lands on the first base past it; otherwise it moves one
			// base on.
			t++;
		}	
		
    }//end of constructor cal_Repeat
}//end of class cal_Repeat
