/*
 * Runs a primer analysis when the analyze action fires. The four numeric fields are parsed, and a
 * new PrimerAnalysis is built from the name, description and sequence fields. It is stored in
 * vPrimerAna at currentIndex and analyzed either alone or against the primer in the other slot.
 * The result tabs and the print button are then enabled, result windows made stale by the new
 * analysis are disposed, and display_results redraws the main window.
 */
package norrotor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import norrotor.primercore.I_Primer;
import norrotor.primercore.PrimerAnalysis;

class analyze_ActionListener implements ActionListener, I_Primer {

    NorroTorMain adaptee;

    analyze_ActionListener(NorroTorMain adaptee) {this.adaptee = adaptee;}

    public void actionPerformed(ActionEvent e) {

	//Perform a primer analysis.  Get the parameters from the user interface
	//and pass them to the primer analysis engine.  Display the results

        try
        {
            // Each field is parsed with the default locale's symbols. Any ParseException jumps to
            // the final catch, which only prints the stack trace, before vPrimerAna is touched.
            DecimalFormat aDf = new DecimalFormat("#0.0#");
            double aC = aDf.parse(adaptee.tf_C.getText()).doubleValue();
            double aM = aDf.parse(adaptee.tf_monoval.getText()).doubleValue();
            double aF = aDf.parse(adaptee.tf_FreeMg.getText()).doubleValue();
            double aT = aDf.parse(adaptee.tf_DgTemp.getText()).doubleValue();

            String nm = adaptee.tf_Name.getText();
            String desc = adaptee.tf_Description.getText();
            if (desc == null) desc = "";

            StringBuffer seq = new StringBuffer(adaptee.tf_Sequence.getText());
            PrimerAnalysis sensePrimerAna = null;
            PrimerAnalysis antisensePrimerAna = null;


    	    //	Set up the primer

            if (adaptee.currentIndex == SENSEPRIMER)	// primer 1 = sense strand
            {
                    boolean isPrimerSense = true;
                    sensePrimerAna = new PrimerAnalysis( nm, desc, isPrimerSense, seq, aC, aM, aF, aT );
                    // The new analysis replaces whatever was stored in this slot before it is
                    // analyzed.
                    adaptee.vPrimerAna.setElementAt(sensePrimerAna,SENSEPRIMER);			//to be displayed currently
                    if (adaptee.vPrimerAna.elementAt(ANTISENSEPRIMER) == null)
                    {
                            // With no antisense primer stored, the sense primer is analyzed alone
                            // and tab 2 keeps its current enabled state.
                            sensePrimerAna.analyze(null);
                    } else
                    {
                            antisensePrimerAna = (PrimerAnalysis)adaptee.vPrimerAna.elementAt(ANTISENSEPRIMER);
                            // With both primers present, the cross analysis runs once from the new
                            // primer, and its cross-dimer list is handed to the other analysis.
                            // This way the other slot's cross-dimer results follow the new
                            // analysis without re-running it.
                            sensePrimerAna.analyze( antisensePrimerAna.get_Primer() );
                            antisensePrimerAna.setXDimer(sensePrimerAna.get_XDimerlist());
                            adaptee.tabbedpane.setEnabledAt(2, true);
                    }
            }
            if (adaptee.currentIndex == ANTISENSEPRIMER)	//primer 2 = antisense strand
            {
                    boolean isPrimerSense = false;
                    antisensePrimerAna = new PrimerAnalysis( nm, desc, isPrimerSense, seq, aC, aM, aF, aT );
                    adaptee.vPrimerAna.setElementAt(antisensePrimerAna,ANTISENSEPRIMER);

                    if (adaptee.vPrimerAna.elementAt(SENSEPRIMER) == null)
                    {
                            antisensePrimerAna.analyze(null);
                    } else
                    {
                            sensePrimerAna = (PrimerAnalysis)adaptee.vPrimerAna.elementAt(SENSEPRIMER);
                            // Mirrors the sense case with the roles swapped.
                            antisensePrimerAna.analyze( sensePrimerAna.get_Primer() );
                            sensePrimerAna.setXDimer(antisensePrimerAna.get_XDimerlist());
                            adaptee.tabbedpane.setEnabledAt(2, true);
                    }
            }

            // Enable the result tabs and close stale analysis windows

            adaptee.tabbedpane.setEnabledAt(0, true);
            adaptee.tabbedpane.setEnabledAt(1, true);
            adaptee.tabbedpane.setEnabledAt(3, true);
            adaptee.tabbedpane.setEnabledAt(4, true);
            adaptee.printB.setEnabled(true);

            if (adaptee.get_currentIndex() == SENSEPRIMER)
            {
                // Only analwnSD and analwnSH are closed for the sense primer. Each is disposed and
                // then nulled, so a later check sees it as gone.
                if (adaptee.analwnSD != null)
                {
                    adaptee.analwnSD.dispose();
                    adaptee.analwnSD = null;
                }
                if (adaptee.analwnSH != null)
                {
                    adaptee.analwnSH.dispose();
                    adaptee.analwnSH = null;
                }
            }

            if (adaptee.get_currentIndex() == ANTISENSEPRIMER)
            {
                if (adaptee.analwnAD != null)
                {
                    adaptee.analwnAD.dispose();
                    adaptee.analwnAD = null;
                }
                if (adaptee.analwnAH != null)
                {
                    adaptee.analwnAH.dispose();
                    adaptee.analwnAH = null;
                }
            }

            // analwnXD is closed for either primer, because reanalyzing either one replaces the
            // cross-dimer results.
            if (adaptee.analwnXD != null)
            {
                adaptee.analwnXD.dispose();
                adaptee.analwnXD = null;
            }

            // Results are redrawn only after every step above has succeeded; an exception anywhere
            // earlier skips this call.
            adaptee.display_results();

        } catch (Exception theExcep) {theExcep.printStackTrace();}

    }

  }
