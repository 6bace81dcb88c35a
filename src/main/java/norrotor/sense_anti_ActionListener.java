/*
 * Switches the primer entry form between the sense and anti-sense primer when a radio button
 * fires. The visible name, sequence and description are saved into the main window's temporary
 * arrays under the slot being left, the other slot's values are loaded, and then the current index
 * is updated. If an analysis exists for the new slot, its results are shown again. Otherwise the
 * result area is cleared and the buttons are set from the sequence length.
 */
package norrotor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import norrotor.primercore.I_Primer;
import norrotor.primercore.PrimerAnalysis;

class sense_anti_ActionListener implements ActionListener,I_Primer
{
  NorroTorMain adaptee;

  sense_anti_ActionListener(NorroTorMain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (adaptee.jrAnti_Sense.isSelected())
    {
      // Fields are swapped only when actually moving away from the sense slot. Selecting
      // anti-sense again leaves the typed text in place instead of saving it under the sense slot.
      if (adaptee.get_currentIndex() == SENSEPRIMER)
      {
        adaptee.itsTempPrimerSeq[SENSEPRIMER] = adaptee.tf_Sequence.getText();
        adaptee.itsTempPrimerName[SENSEPRIMER] = adaptee.tf_Name.getText();
        adaptee.itsTempPrimerDesc[SENSEPRIMER] = adaptee.tf_Description.getText();
        // The sequence listener is detached while the stored text is loaded, so
        // tf_SequenceDocumentListener does not receive the load as an edit. It is reattached
        // straight after.
        adaptee.tf_Sequence.getDocument().removeDocumentListener(adaptee.tf_SequenceDocumentListener);
        adaptee.tf_Sequence.setText(adaptee.itsTempPrimerSeq[ANTISENSEPRIMER]);
        adaptee.tf_Sequence.getDocument().addDocumentListener(adaptee.tf_SequenceDocumentListener);
        adaptee.tf_Description.setText(adaptee.itsTempPrimerDesc[ANTISENSEPRIMER]);
        adaptee.tf_Name.setText(adaptee.itsTempPrimerName[ANTISENSEPRIMER]);
        int l1 = adaptee.tf_Sequence.getText().length();
        // The length field shows the loaded sequence's character count, so a 20-base sequence
        // gives 20.
        adaptee.tf_Length.setText(Integer.toString(l1));
      }
      adaptee.set_currentIndex(ANTISENSEPRIMER);
    }
    else
    {
      if (adaptee.get_currentIndex() == ANTISENSEPRIMER)
      {
        adaptee.itsTempPrimerSeq[ANTISENSEPRIMER] = adaptee.tf_Sequence.getText();
        adaptee.itsTempPrimerName[ANTISENSEPRIMER] = adaptee.tf_Name.getText();
        adaptee.itsTempPrimerDesc[ANTISENSEPRIMER] = adaptee.tf_Description.getText();
        adaptee.tf_Sequence.getDocument().removeDocumentListener(adaptee.tf_SequenceDocumentListener);
        adaptee.tf_Sequence.setText(adaptee.itsTempPrimerSeq[SENSEPRIMER]);
        adaptee.tf_Sequence.getDocument().addDocumentListener(adaptee.tf_SequenceDocumentListener);
        adaptee.tf_Description.setText(adaptee.itsTempPrimerDesc[SENSEPRIMER]);
        adaptee.tf_Name.setText(adaptee.itsTempPrimerName[SENSEPRIMER]);
        int l1 = adaptee.tf_Sequence.getText().length();
        adaptee.tf_Length.setText(Integer.toString(l1));
      }
      adaptee.set_currentIndex(SENSEPRIMER);
    }
    // With no analysis yet for this slot, stale results are cleared and Analyze is enabled only
    // once the sequence reaches MIN_PRIMER_LEN. Print is disabled for a short sequence and
    // otherwise left as it was.
    if (adaptee.vPrimerAna.elementAt(adaptee.get_currentIndex()) == null)
    {
      adaptee.clear_resultArea();
      if (adaptee.tf_Sequence.getText().length() < MIN_PRIMER_LEN)
      {
        adaptee.analyzeB.setEnabled(false);
        adaptee.printB.setEnabled(false);
      }
      else
      {
        adaptee.analyzeB.setEnabled(true);
      }
      return;
    }
    PrimerAnalysis aPrimerAna = (PrimerAnalysis) adaptee.vPrimerAna.elementAt(adaptee.get_currentIndex());
    // An existing analysis is shown again, and Analyze stays available for a re-run.
    adaptee.display_results();
    adaptee.analyzeB.setEnabled(true);
  }
}
