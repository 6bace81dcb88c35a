/*
 * Validates a numeric parameter field when it loses focus. The text is parsed with a #0.0# pattern
 * and checked against the minval..maxval range given at construction. On a NumberFormatException,
 * an out-of-range value or an empty tf_DgTemp field, the text is restored, then an
 * ErrorMessageDialog is shown and focus is pulled back to the field. The restored value comes from
 * the I_Primer defaults when no analysis exists at the main window's currentIndex, and otherwise
 * from that analysis's stored Parameter. The root component shows the wait cursor for the whole
 * check.
 */
package norrotor;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;
import java.text.ParseException;

import norrotor.primercore.I_Primer;
import norrotor.primercore.Parameter;
import norrotor.primercore.PrimerAnalysis;
import norrotor.primergui.ErrorMessageDialog;

import gallero.PBNumberField;

class Parameter_Focuslistner implements FocusListener,I_Primer {

    NorroTorMain adaptee;
    double minval,maxval;
    Component c;
    /**
     * aparam and aPrimerAna are scratch holders, refilled from vPrimerAna each time a value is
     * restored.
     */
    Parameter aparam;
    PrimerAnalysis aPrimerAna;

    Parameter_Focuslistner(NorroTorMain adaptee,double minval,double maxval) {
        this.adaptee = adaptee;
        this.minval = minval;
        this.maxval = maxval;
    }

    public void focusLost(FocusEvent e) {

        Component root = NorroTorMain.sharedInstance().getRootComponent();
        root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The cast means this listener may only be attached to PBNumberField components.
        PBNumberField tf = (PBNumberField)e.getSource();
        String tfname = tf.getName();
        double aC = 0.0d;
        boolean flag = false;
        String astr = ("Please enter a value between "+Utility.toLocaleStr(minval)+" to "+
                                                Utility.toLocaleStr(maxval));
        try
        {
            DecimalFormat aDf = new DecimalFormat("#0.0#");
            aC = aDf.parse(tf.getText()).doubleValue();
            tfname = tf.getName();
        }catch(ParseException e1) {}
        catch (NumberFormatException e1)
        {
            // flag records that the field was already restored and reported here, so the range
            // check below does not do it a second time.
            flag = true;

            if (adaptee.vPrimerAna.elementAt(adaptee.currentIndex)==null)
            {
                    if (tfname=="tf_C") tf.setText(Utility.toLocaleStr(DEF_C));
                    if (tfname=="tf_monoval") tf.setText(Utility.toLocaleStr(DEF_MONO));
                    if (tfname=="tf_FreeMg") tf.setText(Utility.toLocaleStr(DEF_FREEMG));
                    if (tfname=="tf_DgTemp") tf.setText(Utility.toLocaleStr(DEF_T));
            }
            else
            {
                aPrimerAna = (PrimerAnalysis)adaptee.vPrimerAna.elementAt(adaptee.currentIndex);
                aparam = aPrimerAna.get_Parameters();
                // The stored C is scaled by 1e12 for display, so 2.5e-10 shows as 250.0.
                if (tfname=="tf_C") {tf.setText(Utility.toLocaleStr(aparam.get_C()*1.e12));}
                if (tfname=="tf_monoval") tf.setText(Utility.toLocaleStr(aparam.get_K()));
                if (tfname=="tf_FreeMg") tf.setText(Utility.toLocaleStr(aparam.getFreeMg()));
                if (tfname=="tf_DgTemp") tf.setText(Utility.toLocaleStr(aparam.get_tempFreeEnergy()));
            }

            adaptee.InvalidInputDialog = new ErrorMessageDialog(adaptee,astr);
            adaptee.InvalidInputDialog = null; //signals error handled
            tf.grabFocus();

        }

            // An empty tf_DgTemp that did not raise NumberFormatException leaves aC at 0.0, which
            // could pass the range test, so acheck forces a restore.
            boolean acheck = false;
            if (tfname=="tf_DgTemp" && tf.getText().equals("") && !flag)
            {
                acheck = true;
            }

            // For example, with a range of 0 to 100, an entry of 150 fails here and the field
            // reverts to the stored or default value.
            if ((aC < minval) || (aC > maxval) || acheck)
            {
                if (!flag)
                {

                    if (adaptee.vPrimerAna.elementAt(adaptee.currentIndex)==null)
                    {
                        if (tfname=="tf_C") tf.setText(Utility.toLocaleStr(DEF_C));
                        if (tfname=="tf_monoval") tf.setText(Utility.toLocaleStr(DEF_MONO));
                        if (tfname=="tf_FreeMg") tf.setText(Utility.toLocaleStr(DEF_FREEMG));
                        if (tfname=="tf_DgTemp") tf.setText(Utility.toLocaleStr(DEF_T));
                    }
                    else
                    {
                        aPrimerAna = (PrimerAnalysis)adaptee.vPrimerAna.elementAt(adaptee.currentIndex);
                        aparam = aPrimerAna.get_Parameters();
                        if (tfname=="tf_C") {tf.setText(Utility.toLocaleStr(aparam.get_C()*1.e12));}
                        if (tfname=="tf_monoval") tf.setText(Utility.toLocaleStr(aparam.get_K()));
                        if (tfname=="tf_FreeMg") tf.setText(Utility.toLocaleStr(aparam.getFreeMg()));
                        if (tfname=="tf_DgTemp")
                        {
                            tf.setText(Utility.toLocaleStr(aparam.get_tempFreeEnergy()));
                        }
                    }

                    adaptee.InvalidInputDialog = new ErrorMessageDialog(adaptee,astr);
                    adaptee.InvalidInputDialog = null; //signals error handled
                    tf.grabFocus();
                }
            }

        // Restores the default cursor that was switched to the wait cursor at the start.
        root.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Nothing is checked on gaining focus; validation happens only when the field is left.
     */
    public void focusGained(FocusEvent e) {}

}
