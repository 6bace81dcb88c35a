/*
 * Rebuilds the selected results tab of the main window each time the tabbed pane's selection
 * changes. For the analysis stored at the current index, it first resets the shared summary
 * labels. On the hairpin, dimer and cross-dimer pages it fills those labels from the first
 * structure in the matching list and places the shared makePanel above a new scroll pane; the
 * palindrome and repeat/run pages get only the scroll pane. Every page shows a displayMostStable
 * icon built for its structure type, and itsStructNo records which type is shown. When no analysis
 * exists at the current index, a message dialog is shown instead.
 */
package norrotor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FontMetrics;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import norrotor.primercore.Dimer;
import norrotor.primercore.Hairpin;
import norrotor.primercore.I_Primer;
import norrotor.primercore.PrimerAnalysis;
import norrotor.primercore.Xdimer;
import norrotor.primergui.I_NorroTorGUI;

/**
 * JTabbedPane state changed Listener
 *
 */
class Tab_ChangeListener implements ChangeListener, I_NorroTorGUI {

    NorroTorMain adaptee;
    /**
     * Holds the icon built on the latest tab change and is replaced on each change.
     */
    displayMostStable itsDisplayMostStable = null;

    Tab_ChangeListener(NorroTorMain adaptee) {this.adaptee = adaptee;}

    public void stateChanged(ChangeEvent e) {

        JTabbedPane tab = (JTabbedPane)e.getSource();
        int index = tab.getSelectedIndex();
        Component currentPage = tab.getComponentAt(index);
        // The line height of PLAINCOURIER12 becomes the scroll unit increment, so one arrow click
        // moves one text line; a height of 15 pixels scrolls 15 pixels.
        FontMetrics fm = currentPage.getFontMetrics(PLAINCOURIER12);
        int h = fm.getHeight();


        String astr = " ";
        PrimerAnalysis aPrimerAnalysis = null;
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);

        if (adaptee.vPrimerAna.elementAt(adaptee.get_currentIndex()) != null)
        {
            aPrimerAnalysis = (PrimerAnalysis)adaptee.vPrimerAna.elementAt(adaptee.get_currentIndex());
            // These shared labels are reset on every change, so the palindrome and repeat pages,
            // which do not set them, show 0, 0.0kcal/mol and a blank 3' note. The hairpin and
            // dimer pages overwrite them when structures exist.
            adaptee.totfoundVal.setText("0");
            adaptee.dgVal.setText("0.0kcal/mol");
            adaptee.DelG.setText("  "+NorroTorMain.deltaOrd+"G = ");
            adaptee.jb_all.setEnabled(false);
            adaptee.P3Label.setText(astr);

            if (currentPage == adaptee.HairPinPanel)
            {
                // removeAll drops the previous scroll pane so only the new one sits in the center.
                // The shared makePanel is re-added below, because a Swing component has only one
                // parent and adding it here moves it off the page it was on.
                adaptee.HairPinPanel.removeAll();
                if (aPrimerAnalysis.get_Hairpinlist().size() != 0)
                {
                    // Only element 0 of the list supplies the free energy and the 3' note, while
                    // the total count uses the size of the whole list.
                    Hairpin tempHairpin = (Hairpin)aPrimerAnalysis.get_Hairpinlist().elementAt(0);
                    adaptee.dgVal.setText(nf.format(tempHairpin.get_Dg())+" kcal/mol");
                    if (tempHairpin.is3PrimeEnd())
                    {
                        astr = "  (3' Hairpin)";
                    } else {astr = "";}
                    adaptee.P3Label.setText(astr);
                    adaptee.P3Label.setAlignmentX(Component.LEFT_ALIGNMENT);
                    adaptee.totfoundVal.setText(Integer.toString(aPrimerAnalysis.get_Hairpinlist().size()));
                    // jb_all is enabled only when more than one hairpin exists: a list of 3
                    // enables it, while a list of 1 leaves it off as reset above.
                    if (aPrimerAnalysis.get_Hairpinlist().size() > 1)
                    {
                        adaptee.jb_all.setEnabled(true);
                    }

                } else
                {
                    // With no hairpins, the ΔG prefix and its value are blanked and the count
                    // stays 0.
                    adaptee.DelG.setText("");
                    adaptee.dgVal.setText("");
                    adaptee.totfoundVal.setText("0");
                }
                // The icon built here is shown through a JLabel inside the scroll pane, so the
                // icon's size sets the scrollable area.
                itsDisplayMostStable = new displayMostStable(adaptee,I_Primer.HAIRPIN);
                adaptee.HairPinPanel.add(adaptee.makePanel,BorderLayout.NORTH);
                // The anonymous subclass reports an X alignment of 0, which places the scroll pane
                // at the left edge under layouts that honor X alignment.
                adaptee.scroller = new JScrollPane()
                {
                    public float getAlignmentX()
                    {
                        return 0f;
                    }
                };
                JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
                ascrollBar.setUnitIncrement( h );
                ascrollBar = adaptee.scroller.getHorizontalScrollBar();
                ascrollBar.setUnitIncrement( h );
                adaptee.scroller.setViewportView(new JLabel(itsDisplayMostStable));
                adaptee.HairPinPanel.add(adaptee.scroller,BorderLayout.CENTER);
                // Records on the main window which structure type is now displayed.
                adaptee.itsStructNo = I_Primer.HAIRPIN;
            }
            else if (currentPage == adaptee.DimerPanel)
            {
                adaptee.DimerPanel.removeAll();
                if (aPrimerAnalysis.get_Dimerlist().size() != 0)
                {
                    // Same pattern as the hairpin page, reading the dimer list instead.
                    Dimer tempdimer = (Dimer)aPrimerAnalysis.get_Dimerlist().elementAt(0);
                    adaptee.dgVal.setText(nf.format(tempdimer.get_Dg())+" kcal/mol");
                    if (tempdimer.is3PrimeEnd())
                    {
                        astr = "  (3' Dimer)";
                    } else {astr = "";}
                    adaptee.P3Label.setText(astr);
                    adaptee.P3Label.setAlignmentX(Component.LEFT_ALIGNMENT);

                    if (aPrimerAnalysis.get_Dimerlist().size() > 1)
                    {
                        adaptee.jb_all.setEnabled(true);
                    }
                    adaptee.totfoundVal.setText(Integer.toString(aPrimerAnalysis.get_Dimerlist().size()));
                } else
                {
                    // With no dimers, totfoundVal keeps the 0 set by the reset above, and dgVal is
                    // set to a single space.
                    adaptee.DelG.setText("");
                    adaptee.dgVal.setText(" ");
                }

                itsDisplayMostStable = new displayMostStable(adaptee,I_Primer.DIMER);
                adaptee.DimerPanel.add(adaptee.makePanel,BorderLayout.NORTH);
                adaptee.scroller = new JScrollPane()
                {
                    public float getAlignmentX()
                    {
                        return 0f;
                    }
                };
                JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
                ascrollBar.setUnitIncrement( h );
                ascrollBar = adaptee.scroller.getHorizontalScrollBar();
                ascrollBar.setUnitIncrement( h );
                adaptee.scroller.setViewportView(new JLabel(itsDisplayMostStable));
                adaptee.DimerPanel.add(adaptee.scroller,BorderLayout.CENTER);
                adaptee.itsStructNo = I_Primer.DIMER;
            }
            else if (currentPage == adaptee.XDimerPanel)
            {
                // The cross-dimer page mirrors the dimer page, using get_XDimerlist.
                adaptee.XDimerPanel.removeAll();
                if (aPrimerAnalysis.get_XDimerlist().size() != 0)
                {
                    Xdimer tempxdimer = (Xdimer)aPrimerAnalysis.get_XDimerlist().elementAt(0);
                    adaptee.dgVal.setText(nf.format(tempxdimer.get_Dg())+" kcal/mol");
                    if (tempxdimer.is3PrimeEnd())
                    {
                        astr = "  (3' Cross Dimer)";
                    } else {astr = "";}
                    adaptee.P3Label.setText(astr);
                    adaptee.P3Label.setAlignmentX(Component.LEFT_ALIGNMENT);
                    if (aPrimerAnalysis.get_XDimerlist().size() > 1)
                    {
                        adaptee.jb_all.setEnabled(true);
                    }
                    adaptee.totfoundVal.setText(Integer.toString(aPrimerAnalysis.get_XDimerlist().size()));
                } else
                {
                    adaptee.DelG.setText("");
                    adaptee.dgVal.setText(" ");
                }

                itsDisplayMostStable = new displayMostStable(adaptee,I_Primer.XDIMER);
                adaptee.XDimerPanel.add(adaptee.makePanel,BorderLayout.NORTH);
                adaptee.scroller = new JScrollPane()
                {
                    public float getAlignmentX()
                    {
                        return 0f;
                    }
                };
                JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
                ascrollBar.setUnitIncrement( h );
                ascrollBar = adaptee.scroller.getHorizontalScrollBar();
                ascrollBar.setUnitIncrement( h );
                adaptee.scroller.setViewportView(new JLabel(itsDisplayMostStable));
                adaptee.XDimerPanel.add(adaptee.scroller,BorderLayout.CENTER);
                adaptee.itsStructNo = I_Primer.XDIMER;
            }
             else if (currentPage == adaptee.PalindromePanel)
            {
                // The palindrome and repeat/run pages show only the icon; makePanel is not added
                // here, so it stays on whichever page last held it.
                adaptee.PalindromePanel.removeAll();
                itsDisplayMostStable = new displayMostStable(adaptee,I_Primer.PALINDROME);
                adaptee.scroller = new JScrollPane()
                {
                    public float getAlignmentX()
                    {
                        return 0f;
                    }
                };
                JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
                ascrollBar.setUnitIncrement( h );
                ascrollBar = adaptee.scroller.getHorizontalScrollBar();
                ascrollBar.setUnitIncrement( h );
                adaptee.scroller.setViewportView(new JLabel(itsDisplayMostStable));

                adaptee.PalindromePanel.add(adaptee.scroller,BorderLayout.CENTER);
                adaptee.itsStructNo = I_Primer.PALINDROME;
            }
            else if (currentPage == adaptee.Repeats_RunsPanel)
            {
                // Same layout as the palindrome page, built for REPEAT_RUN.
                adaptee.Repeats_RunsPanel.removeAll();
                itsDisplayMostStable = new displayMostStable(adaptee,I_Primer.REPEAT_RUN);
                adaptee.scroller = new JScrollPane()
                {
                    public float getAlignmentX()
                    {
                        return 0f;
                    }
                };
                JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
                ascrollBar.setUnitIncrement( h );
                ascrollBar = adaptee.scroller.getHorizontalScrollBar();
                ascrollBar.setUnitIncrement( h );
                adaptee.scroller.setViewportView(new JLabel(itsDisplayMostStable));

                adaptee.Repeats_RunsPanel.add(adaptee.scroller,BorderLayout.CENTER);
                adaptee.itsStructNo = I_Primer.REPEAT_RUN;
            }
            // makePanel and the page are revalidated and repainted because children were removed
            // and added while the pane may already be showing.
            adaptee.makePanel.invalidate();
            adaptee.makePanel.validate();
            adaptee.makePanel.repaint();

            currentPage.invalidate();
            currentPage.validate();
            currentPage.repaint();

        } else {JOptionPane.showMessageDialog(adaptee, "object at currentindex is empty");}

   }


  }
