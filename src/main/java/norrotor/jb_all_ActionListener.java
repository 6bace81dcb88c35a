/*
 * Opens a report window for the current primer's hairpins, dimers or cross dimers when its action
 * fires. NorroTorMain.itsStructNo selects the structure kind. For hairpins and dimers, the
 * primer's sense flag picks which main-window frame field (analwnSH, analwnAH, analwnSD or
 * analwnAD) is replaced, and cross dimers use analwnXD. Each branch disposes any frame already
 * held in that field, then builds a new PBFrame holding a scroll pane whose view is a JLabel
 * showing a DisplayStructure icon, and shows it. The new scroll pane is also stored in the shared
 * adaptee.scroller field, so that field refers to whichever report was opened last.
 */
package norrotor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import norrotor.primercore.I_Primer;
import norrotor.primercore.Primer;
import norrotor.primercore.PrimerAnalysis;
import norrotor.primergui.I_NorroTorGUI;

import gallero.PBFrame;

class jb_all_ActionListener implements ActionListener,I_Primer, I_NorroTorGUI
{
  NorroTorMain adaptee;
  /**
   * Holds the structure icon built by the most recent press. Each press replaces it.
   */
  DisplayStructure pst = null;

  jb_all_ActionListener(NorroTorMain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    Component c = NorroTorMain.sharedInstance().getRootComponent();
    String astr = "";
    // The font height of 12-point Courier, read from the root component, becomes the scroll step,
    // so one arrow click moves about one text line.
    FontMetrics fm = c.getFontMetrics(PLAINCOURIER12);
    int h = fm.getHeight();
    // Reads the analysis at the main window's current index, so the report reflects whichever
    // primer, sense or anti-sense, is selected at press time.
    PrimerAnalysis aPrimerAna = (PrimerAnalysis) adaptee.vPrimerAna.elementAt(adaptee.currentIndex);
    Primer tempprimer = null;
    if (aPrimerAna.get_Primer() != null)
    {
      tempprimer = aPrimerAna.get_Primer();
    }
    else
    {
      // When the analysis has no primer, the handler stops after this message and no report window
      // is touched.
      JOptionPane.showMessageDialog(adaptee, "A minor program conflict has occurred, conflict code 12. For technical assistance please call" +

      "555-0100.");
      return;
    }
    if (adaptee.itsStructNo == HAIRPIN)
    {
      // Sense and anti-sense hairpin reports live in separate fields, so one report of each can be
      // open at the same time.
      if (tempprimer.isSense())
      {
        if (adaptee.analwnSH != null)
        {
          // Disposing before rebuilding makes repeated presses replace the report instead of
          // stacking windows. The field is null after this block, so the test below passes.
          adaptee.analwnSH.dispose();
          adaptee.analwnSH = null;
        }
        if (adaptee.analwnSH == null)
        {
          astr = "Hairpin Report (Sense Primer)";
          adaptee.analwnSH = new PBFrame(astr);
          adaptee.analwnSH.addWindowListener(new WindowAdapter()
          {
            public void windowClosing(WindowEvent e)
            {
              // Closing disposes the frame but leaves the field set, so the next press disposes it
              // again before building a replacement.
              adaptee.analwnSH.dispose();
            }
          });

          adaptee.analwnSH.setBackground(LIGHTGRAYCOLOR);
          adaptee.analwnSH.setSize(310, 280);

          JPanel jp = new JPanel();
          jp.setLayout(new BorderLayout());
          // Overwrites the shared scroller field, so the main window's reference now points at
          // this report's scroll pane.
          adaptee.scroller = new JScrollPane();

          JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
          ascrollBar.setUnitIncrement(h);
          ascrollBar = adaptee.scroller.getHorizontalScrollBar();
          ascrollBar.setUnitIncrement(h);

          if (adaptee.vPrimerAna.elementAt(adaptee.currentIndex) != null)
          {
            // DisplayStructure receives the main window and the structure kind, and is shown as
            // the label's icon inside the scroll viewport.
            pst = new DisplayStructure(adaptee,HAIRPIN);

            adaptee.scroller.setViewportView(new JLabel(pst));
          }
          else
          {
            JOptionPane.showMessageDialog(adaptee, "object at currentindex is empty");
          }

          jp.add(adaptee.scroller, BorderLayout.CENTER);
          adaptee.analwnSH.getContentPane().add(jp, BorderLayout.CENTER);
          adaptee.analwnSH.show();
        }
      }
      else
      {
        if (adaptee.analwnAH != null)
        {
          adaptee.analwnAH.dispose();
          adaptee.analwnAH = null;
        }
        if (adaptee.analwnAH == null)
        {
          astr = "Hairpin Report (Anti-sense Primer)";
          adaptee.analwnAH = new PBFrame(astr);
          adaptee.analwnAH.addWindowListener(new WindowAdapter()
          {
            public void windowClosing(WindowEvent e)
            {
              adaptee.analwnAH.dispose();
            }
          });

          adaptee.analwnAH.setBackground(LIGHTGRAYCOLOR);
          // Every report frame starts at 310 by 280 pixels, and the scroll pane handles any
          // content beyond that.
          adaptee.analwnAH.setSize(310, 280);

          JPanel jp = new JPanel();
          jp.setLayout(new BorderLayout());
          adaptee.scroller = new JScrollPane();

          JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
          ascrollBar.setUnitIncrement(h);
          ascrollBar = adaptee.scroller.getHorizontalScrollBar();
          ascrollBar.setUnitIncrement(h);

          if (adaptee.vPrimerAna.elementAt(adaptee.currentIndex) != null)
          {
            pst = new DisplayStructure(adaptee,HAIRPIN);

            adaptee.scroller.setViewportView(new JLabel(pst));
          }
          else
          {
            JOptionPane.showMessageDialog(adaptee, "object at currentindex is empty");
          }

          jp.add(adaptee.scroller, BorderLayout.CENTER);
          adaptee.analwnAH.getContentPane().add(jp, BorderLayout.CENTER);
          adaptee.analwnAH.show();
        }
      }
    }
    // Cross dimer reports use a single window field and do not consult the primer's sense flag.
    if (adaptee.itsStructNo == XDIMER)
    {
      if (adaptee.analwnXD != null)
      {
        adaptee.analwnXD.dispose();
        adaptee.analwnXD = null;
      }
      if (adaptee.analwnXD == null)
      {
        adaptee.analwnXD = new PBFrame("Cross Dimer Report");
        adaptee.analwnXD.addWindowListener(new WindowAdapter()
        {
          public void windowClosing(WindowEvent e)
          {
            adaptee.analwnXD.dispose();
          }
        });

        adaptee.analwnXD.setBackground(LIGHTGRAYCOLOR);
        adaptee.analwnXD.setSize(310, 280);

        JPanel jp = new JPanel();
        jp.setLayout(new BorderLayout());
        adaptee.scroller = new JScrollPane();

        JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
        ascrollBar.setUnitIncrement(h);
        ascrollBar = adaptee.scroller.getHorizontalScrollBar();
        ascrollBar.setUnitIncrement(h);

        if (adaptee.vPrimerAna.elementAt(adaptee.currentIndex) != null)
        {
          pst = new DisplayStructure(adaptee,XDIMER);

          adaptee.scroller.setViewportView(new JLabel(pst));
        }
        else
        {
          JOptionPane.showMessageDialog(adaptee, "object at currentindex is empty");
        }

        jp.add(adaptee.scroller, BorderLayout.CENTER);
        adaptee.analwnXD.getContentPane().add(jp, BorderLayout.CENTER);
        adaptee.analwnXD.show();
      }
    }
    // Dimer reports split by sense flag into analwnSD and analwnAD, following the same steps as
    // the hairpin branch above.
    if (adaptee.itsStructNo == DIMER)
    {
      if (tempprimer.isSense())
      {
        if (adaptee.analwnSD != null)
        {
          adaptee.analwnSD.dispose();
          adaptee.analwnSD = null;
        }
        if (adaptee.analwnSD == null)
        {
          astr = "Dimer Report (Sense Primer)";
          adaptee.analwnSD = new PBFrame(astr);
          adaptee.analwnSD.addWindowListener(new WindowAdapter()
          {
            public void windowClosing(WindowEvent e)
            {
              adaptee.analwnSD.dispose();
            }
          });

          adaptee.analwnSD.setBackground(LIGHTGRAYCOLOR);
          adaptee.analwnSD.setSize(310, 280);

          JPanel jp = new JPanel();
          jp.setLayout(new BorderLayout());
          adaptee.scroller = new JScrollPane();

          JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
          ascrollBar.setUnitIncrement(h);
          ascrollBar = adaptee.scroller.getHorizontalScrollBar();
          ascrollBar.setUnitIncrement(h);

          if (adaptee.vPrimerAna.elementAt(adaptee.currentIndex) != null)
          {
            pst = new DisplayStructure(adaptee,DIMER);

            adaptee.scroller.setViewportView(new JLabel(pst));

          }
          else
          {
            JOptionPane.showMessageDialog(adaptee, "object at currentindex is empty");
          }
          jp.add(adaptee.scroller, BorderLayout.CENTER);
          adaptee.analwnSD.getContentPane().add(jp, BorderLayout.CENTER);
          adaptee.analwnSD.show();
        }
      }
      else
      {
        if (adaptee.analwnAD != null)
        {
          adaptee.analwnAD.dispose();
          adaptee.analwnAD = null;
        }
        if (adaptee.analwnAD == null)
        {
          astr = "Dimer Report (Anti-sense Primer)";
          adaptee.analwnAD = new PBFrame(astr);
          adaptee.analwnAD.addWindowListener(new WindowAdapter()
          {
            public void windowClosing(WindowEvent e)
            {
              adaptee.analwnAD.dispose();
            }
          });

          adaptee.analwnAD.setBackground(LIGHTGRAYCOLOR);
          adaptee.analwnAD.setSize(310, 280);

          JPanel jp = new JPanel();
          jp.setLayout(new BorderLayout());
          adaptee.scroller = new JScrollPane();

          JScrollBar ascrollBar = adaptee.scroller.getVerticalScrollBar();
          ascrollBar.setUnitIncrement(h);
          ascrollBar = adaptee.scroller.getHorizontalScrollBar();
          ascrollBar.setUnitIncrement(h);

          if (adaptee.vPrimerAna.elementAt(adaptee.currentIndex) != null)
          {
            pst = new DisplayStructure(adaptee,DIMER);

            adaptee.scroller.setViewportView(new JLabel(pst));

          }
          else
          {
            JOptionPane.showMessageDialog(adaptee, "object at currentindex is empty");
          }
          jp.add(adaptee.scroller, BorderLayout.CENTER);
          adaptee.analwnAD.getContentPane().add(jp, BorderLayout.CENTER);
          adaptee.analwnAD.show();
        }
      }
    }
  }
}
