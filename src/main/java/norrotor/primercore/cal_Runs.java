package norrotor.primercore;

import java.util.Vector;

/**
 * Description:- class which finds runs in primer(a Run is a repetition of a single base pair)
 * and stores primerAnalysis.itsRunsList
 */
class cal_Runs 
{
    //
    /* constructor */
    //
    cal_Runs(StringBuffer aPrimerSeq)
    {
		int y=0, aPrimerLength=aPrimerSeq.length();
		int b=0, Num=0;
		StringBuffer aStartC = null, aRuns=null;
		// The list is replaced on every construction, so only the latest primer's runs are kept.
		PrimerAnalysis.PrimerAnalysisInstance().itsRunsList = new Vector();
		// A run starting in the last two bases can never reach three bases, so those starts are
		// not tried.
		while(y < aPrimerLength-2)
		{
			aStartC = new StringBuffer(2); /* stands for character code */
			aRuns = new StringBuffer(aPrimerLength + 1);
			b=0; Num=0;
			aStartC.append(aPrimerSeq.charAt(y));
			Num = 1;
			aRuns.append(aPrimerSeq.charAt(y));
			b=y+1;
			while(b <= aPrimerLength-1)
			{
				StringBuffer aCompC=new StringBuffer(2); /* stands for character code */
				aCompC.append(aPrimerSeq.charAt(b));
				if (aStartC.toString().compareTo(aCompC.toString()) == 0)
				{
					Num++;
					aRuns.append(aCompC);
					// A run reaching the last base is recorded here, and y is moved so the outer
					// loop ends.
					if (Num >= 3 && b == aPrimerLength - 1)
					{
                        PrimerAnalysis.PrimerAnalysisInstance().itsRunsList.addElement(new Repeat_Run(y+1,Num, aRuns.toString()));
						y = aPrimerLength -1; /* we have reached the end of sequence */
					}
					b++;
				}
				else
				{
					/* check if we found a Run */
					if (Num >= 3) 
					{
						// With the y++ below, y jumps past the run. Example: "AAAAC" moves y from
						// 0 to 4.
						PrimerAnalysis.PrimerAnalysisInstance().itsRunsList.addElement(new Repeat_Run(y+1,Num, aRuns.toString()));
						/* add count so that all Runs are searched */
						y +=aRuns.length()-1;
					}
					break;
				}
			}
			y++;
		}	
		

    }//end of constructor cal_Runs
}//end of class cal_Runs
