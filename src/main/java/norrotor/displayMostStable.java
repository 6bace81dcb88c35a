/*
 * Paints one primer's analysis results as a Swing Icon, showing the structure kind chosen by the
 * index given at construction. The constructor takes the PrimerAnalysis at the main window's
 * current index and sizes the icon from its repeat, run and palindrome counts. For hairpins,
 * dimers and cross dimers, paintIcon draws the first entry and writes its free energy and a 3'
 * flag into the main window's dgVal and P3Label. For repeats and runs, or for palindromes, it
 * lists every entry through PaintSecondaryStructure. The analysis reference is fixed at
 * construction, so the icon keeps showing the primer that was current then.
 */
package norrotor;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.NumberFormat;
import java.util.Enumeration;

import javax.swing.Icon;

import norrotor.primercore.Dimer;
import norrotor.primercore.Hairpin;
import norrotor.primercore.I_Primer;
import norrotor.primercore.PaintSecondaryStructure;
import norrotor.primercore.Palindrome;
import norrotor.primercore.PrimerAnalysis;
import norrotor.primercore.Repeat_Run;
import norrotor.primercore.Xdimer;
import norrotor.primergui.I_NorroTorGUI;

/*
This class allows us to draw the actual stable hairpin, dimer ... structures to the display according to user
demands.
*/
public class displayMostStable implements Icon, I_NorroTorGUI,I_Primer
{
  private Color itscolor;
  /**
   * Chosen structure kind. paintIcon compares it with HAIRPIN, DIMER, XDIMER, REPEAT_RUN and
   * PALINDROME, and HAIRPIN applies until the constructor overwrites it.
   */
  private int itsStructIndex = HAIRPIN;
  private int rrcount = 0;     // Do we really need to keep rrcount, palcount, it is probably overkill
  private int palcount = 0;
  /**
   * Fixed at construction from the list sizes and returned unchanged by getIconHeight, so later
   * changes to the lists do not resize the icon.
   */
  private int iconheight = 0;
  NorroTorMain adaptee;
  PrimerAnalysis aPrimerAna;



  public displayMostStable(NorroTorMain adaptee,int theStructIndex)
  {
    this.adaptee = adaptee;
    aPrimerAna = (PrimerAnalysis) adaptee.vPrimerAna.elementAt(adaptee.get_currentIndex());
    itsStructIndex = theStructIndex;
    rrcount = aPrimerAna.get_Repeatslist().size();
    rrcount += aPrimerAna.get_Runslist().size();
    palcount = aPrimerAna.get_Palindromelist().size();
    // Allows 20 pixels per listed entry, with a floor of 25 entries. With 3 repeats, 4 runs and 2
    // palindromes, max(7, 2) = 7 is raised to 25, giving 500. With 30 palindromes the height is
    // 600.
    iconheight = Math.max(Math.max(rrcount, palcount), 25) * 20;
  }

  /*
  This function is used by Java components
  to do displaying. You give a g to the component
  and it will display the Icon based on your
  definitions.
  */
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
   Dimer aDimer = null;
    Hairpin aHairPin = null;
    Xdimer aXDimer = null;
    Repeat_Run aRepeat_Run = null;
    Palindrome aPalindrome = null;
    String blank = "     ";
    NumberFormat nf = NumberFormat.getInstance();
    // Energies print with at most two decimals, so -3.456 appears as -3.46 kcal/mol. Grouping and
    // separators follow the default locale.
    nf.setMaximumFractionDigits(2);
    int xPos = 20;
    int yPos = 20;
    int index = 1;
    // The line height of the 12-point Courier font spaces the headings, while list rows below use
    // a fixed 15-pixel step.
    FontMetrics fm = g.getFontMetrics(PLAINCOURIER12);
    int h = fm.getHeight();
    g.setFont(PLAINCOURIER12);
    if (itsStructIndex == HAIRPIN)
    {
      if (aPrimerAna.get_Hairpinlist().size() != 0)
      {
        // Only the first list entry is drawn. The labels are rewritten on each repaint of this
        // branch but are not cleared when no hairpin is found.
        aHairPin = (Hairpin) aPrimerAna.get_Hairpinlist().elementAt(0);
        adaptee.dgVal.setText(nf.format(aHairPin.get_Dg())+" kcal/mol");
        if (aHairPin.is3PrimeEnd())
        {
          adaptee.P3Label.setText("  (3' Hairpin)");
        }
        else
        {
          adaptee.P3Label.setText("");
        }
        PaintSecondaryStructure.DisplayHairPin(g, xPos, yPos, aHairPin, PLAINCOURIER12, false);
      }
      else
      {
        g.drawString("Hairpins not found", xPos, yPos);
      }
    }
    if (itsStructIndex == DIMER)
    {
      if (aPrimerAna.get_Dimerlist().size() != 0)
      {
        aDimer = (Dimer) aPrimerAna.get_Dimerlist().elementAt(0);
        adaptee.dgVal.setText(nf.format(aDimer.get_Dg())+" kcal/mol");
        if (aDimer.is3PrimeEnd())
        {
          adaptee.P3Label.setText("  (3' Dimer)");
        }
        else
        {
          adaptee.P3Label.setText("");
        }
        PaintSecondaryStructure.DisplayDimer(g, xPos, yPos, aDimer, PLAINCOURIER12, false);
      }
      else
      {
        g.drawString("Dimers not found", xPos, yPos);
      }
    }
    if (itsStructIndex == XDIMER)
    {
      if (aPrimerAna.get_XDimerlist().size() != 0)
      {
        aXDimer = (Xdimer) aPrimerAna.get_XDimerlist().elementAt(0);
        adaptee.dgVal.setText(nf.format(aXDimer.get_Dg())+" kcal/mol");
        if (aXDimer.is3PrimeEnd())
        {
          adaptee.P3Label.setText("  (3' Cross Dimer)");
        }
        else
        {
          adaptee.P3Label.setText("");
        }
        PaintSecondaryStructure.DisplayXDimer(g, xPos, yPos, aXDimer, PLAINCOURIER12, false);
      }
      else
      {
        g.drawString("Cross Dimers not found", xPos, yPos);
      }
    }
    if (itsStructIndex == REPEAT_RUN)
    {
      if (aPrimerAna.get_Repeatslist().size() == 0)
      {
        g.drawString("Repeats not found ", xPos, yPos);
        // yPos carries over into the runs section, so runs are listed under the repeats whether or
        // not any repeats were found.
        yPos += h;
      }
      else
      {
        g.drawString("Repeats:", xPos - 10, yPos);
        yPos += h;
        g.drawString(new StringBuffer("  #").append(blank).append("Start base").append(blank).append("# of pairs").append("     Sequence").toString(), xPos, yPos);
        yPos += h;
        index = 1;
        Enumeration temp = aPrimerAna.get_Repeatslist().elements();
        while (temp.hasMoreElements())
        {
          aRepeat_Run = (Repeat_Run) temp.nextElement();
          PaintSecondaryStructure.DisplayRepeat(g, xPos, yPos, index, aRepeat_Run, PLAINCOURIER12);
          yPos += 15;
          index++;
        }
      }
      if (aPrimerAna.get_Runslist().size() == 0)
      {
        g.drawString("Runs not found ", xPos, yPos);
        yPos += h;
      }
      else
      {
        g.drawString("Runs:", xPos - 10, yPos);
        yPos += h;
        g.drawString(new StringBuffer("  #").append(blank).append("Start base").append(blank).append("# of bases").append(blank).append("Sequence").toString(), xPos, yPos);
        yPos += h;
        // Numbering restarts at 1 for runs, and both sections draw their rows through
        // DisplayRepeat.
        index = 1;
        Enumeration temp = aPrimerAna.get_Runslist().elements();
        while (temp.hasMoreElements())
        {
          aRepeat_Run = (Repeat_Run) temp.nextElement();
          PaintSecondaryStructure.DisplayRepeat(g, xPos, yPos, index, aRepeat_Run, PLAINCOURIER12);
          yPos += 15;
          index++;
        }
      }
    }
    if (itsStructIndex == PALINDROME)
    {
      if (aPrimerAna.get_Palindromelist().size() == 0)
      {
        g.drawString("Palindromes not found ", xPos, yPos);
        yPos += h;
      }
      else
      {
        index = 1;
        String space = "   ";
        g.drawString("Palindromes:", xPos - 10, yPos);
        yPos += h;
        // The palindrome column header sits 13 pixels further right than the headers of the other
        // lists.
        g.drawString(new StringBuffer("  #").append(blank).append("Start base").append(space).append("Sequence").toString(), xPos + 13, yPos);
        yPos += h;
        Enumeration temp = aPrimerAna.get_Palindromelist().elements();
        while (temp.hasMoreElements())
        {
          aPalindrome = (Palindrome) temp.nextElement();
          PaintSecondaryStructure.DisplayPalindrome(g, xPos, yPos, index, aPalindrome, PLAINCOURIER12);
          yPos += 15;
          index++;
        }
      }
    }
  }

  public int getIconWidth()
  {
    // The width is a constant 1080 pixels, whatever the content.
    return 1080;
  }

  public int getIconHeight()
  {
    return iconheight;
  }

}
