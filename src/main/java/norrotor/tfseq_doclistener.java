package norrotor;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import norrotor.primercore.I_Primer;
import norrotor.primercore.PrimerAnalysis;
import norrotor.primergui.I_NorroTorMessages;

/**
* This DocumentListener sets all the display components
* related to Input Sequence to their initial state
*/

class tfseq_doclistener implements DocumentListener, I_NorroTorMessages {
	NorroTorMain	adaptee;
	
	tfseq_doclistener(NorroTorMain adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Runs on every edit of the sequence field, so printing is disabled and old results are
	 * cleared before the new length is shown.
	 */
	void clear_results() {
		int	l1;

		adaptee.printB.setEnabled(false);
		adaptee.clear_resultArea();

		String astr1 = adaptee.tf_Sequence.getText();
		l1 = astr1.length();
		adaptee.tf_Length.setText( Integer.toString(l1));

		// set or disable analyse button based on sequence length
		if (l1 >= I_Primer.MIN_PRIMER_LEN) {
			adaptee.analyzeB.setEnabled(true);
		} else {
			adaptee.analyzeB.setEnabled(false);
		}

		// The stored analysis for the current index is dropped so that stale results are not
		// reused; an index outside vPrimerAna is ignored.
		try {
			// clear the PrimerAna object of current primer
			PrimerAnalysis aPrimerAna = (PrimerAnalysis) adaptee.vPrimerAna.elementAt(adaptee.currentIndex);
			if (aPrimerAna != null) {
				adaptee.vPrimerAna.setElementAt( null, adaptee.currentIndex);
			}
		} catch (IndexOutOfBoundsException e1) {
		}
	}

	public void insertUpdate(DocumentEvent e) {
		clear_results();
	}

	public void changedUpdate(DocumentEvent e) {
		clear_results();
	}

	public void removeUpdate(DocumentEvent e) {
		clear_results();
	}

}
