/*
 * Recomputes the total sodium display whenever the listened document changes: each insert, remove
 * or attribute change calls TotalNaChg, which reads get_KK from the main window, scales it by 1000
 * and writes it into tf_totalNa with at most two fraction digits.
 */
package norrotor;

import java.text.NumberFormat;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class Parameter_Doclistener implements DocumentListener{

    NorroTorMain adaptee;
    double minval,maxval;
    String tfname;

    Parameter_Doclistener(NorroTorMain adaptee,double minval,double maxval,String SourceName) {
     this.adaptee = adaptee;
     this.minval = minval;
     this.maxval = maxval;
     tfname = SourceName;
    }

    private void TotalNaChg()
    {
        try{
            // For example, get_KK of 0.05 shows as 50; a NumberFormatException leaves tf_totalNa
            // unchanged.
            double aKK = adaptee.get_KK();
            aKK *= 1000; //make it in mM
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(2);
            adaptee.tf_totalNa.setText(nf.format(aKK));
        }catch (NumberFormatException e){}
    }


  public void insertUpdate(DocumentEvent e) {
      TotalNaChg();
  }

  public void changedUpdate(DocumentEvent e) {
      TotalNaChg();
  }

  public void removeUpdate(DocumentEvent e) {
      TotalNaChg();
  }

}
