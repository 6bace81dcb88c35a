package norrotor;

import java.awt.Component;
import java.awt.Graphics;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.Icon;

import norrotor.primercore.Dimer;
import norrotor.primercore.Hairpin;
import norrotor.primercore.I_Primer;
import norrotor.primercore.PaintSecondaryStructure;
import norrotor.primercore.PrimerAnalysis;
import norrotor.primercore.Xdimer;
import norrotor.primergui.I_NorroTorGUI;

/*
This class draws every hairpin, dimer or cross dimer found for the report windows that the All
button opens, each numbered and headed by its delta G.
*/
public class DisplayStructure implements Icon, I_NorroTorGUI
{
  private int itsStructIndex = I_Primer.HAIRPIN;
  private Vector itsStructList;
  private int itsLineHeight;

  /**
   * theStructIndex: 1 hairpins, 2 dimers, 3 cross dimers of the analysis at the current index.
   */
  public DisplayStructure(NorroTorMain adaptee, int theStructIndex)
  {
    PrimerAnalysis aPrimerAna = (PrimerAnalysis) adaptee.vPrimerAna.elementAt(adaptee.get_currentIndex());
    itsStructIndex = theStructIndex;
    if (itsStructIndex == I_Primer.HAIRPIN)
      itsStructList = aPrimerAna.get_Hairpinlist();
    else if (itsStructIndex == I_Primer.DIMER)
      itsStructList = aPrimerAna.get_Dimerlist();
    else
      itsStructList = aPrimerAna.get_XDimerlist();
    itsLineHeight = adaptee.getFontMetrics(PLAINCOURIER12).getHeight();
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    int xPos = 20;
    int yPos = 20;
    double aDg = 0.0;
    String astr = "";
    for (int index = 0; index < itsStructList.size(); index++)
    {
      Object aStruct = itsStructList.elementAt(index);
      if (itsStructIndex == I_Primer.HAIRPIN)
      {
        aDg = ((Hairpin) aStruct).get_Dg();
        astr = ((Hairpin) aStruct).is3PrimeEnd() ? "(3' Hairpin)" : "";
      }
      else
      {
        aDg = ((Dimer) aStruct).get_Dg();
        astr = !((Dimer) aStruct).is3PrimeEnd() ? "" : itsStructIndex == I_Primer.DIMER ? "(3' Dimer)" : "(3' Cross dimer)";
      }
      g.setFont(PLAINCOURIER12);
      // headed as the printed 'All' report heads each entry
      g.drawString(new StringBuffer(Integer.toString(index + 1)).append(". ").append(NorroTorMain.get_deltaOrd())
        .append("G = ").append(nf.format(aDg)).append(" kcal/mol  ").append(astr).toString(), xPos, yPos);
      yPos += itsLineHeight;
      if (itsStructIndex == I_Primer.HAIRPIN)
        yPos = PaintSecondaryStructure.DisplayHairPin(g, xPos, yPos, (Hairpin) aStruct, PLAINCOURIER12, false);
      else if (itsStructIndex == I_Primer.DIMER)
        yPos = PaintSecondaryStructure.DisplayDimer(g, xPos, yPos, (Dimer) aStruct, PLAINCOURIER12, false);
      else
        yPos = PaintSecondaryStructure.DisplayXDimer(g, xPos, yPos, (Xdimer) aStruct, PLAINCOURIER12, false);
      yPos += itsLineHeight/2;
    }
  }

  /**
   * Fixed width, as displayMostStable; the scroll pane scrolls horizontally for anything wider.
   */
  public int getIconWidth()
  {
    return 1080;
  }

  /**
   * Each entry takes its heading, the three lines of its drawing and half a line of space.
   */
  public int getIconHeight()
  {
    return 20 + itsStructList.size() * (4*itsLineHeight + itsLineHeight/2);
  }

}
