package norrotor.primercore;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Draws the secondary structures as text in a monospaced font, for the tabs, the report windows
 * and the printed report. Paired bases stand one above the other with a bond mark between them.
 */
public class PaintSecondaryStructure
{
	/* marks a bond between two paired bases */
	static final char BOND = '|';

	/**
	 * Draws a hairpin: the 5' end and its arm on the top line, the 3' end and its arm reversed on
	 * the bottom line, and the loop closing the end. x,y is the top line's baseline; returns the
	 * baseline below the drawing.
	 */
	public static int DisplayHairPin(Graphics g, int x, int y, Hairpin theHairpin, Font f, boolean isPrint)
	{
		String aSeq = theHairpin.get_Sequence();
		int aStart = theHairpin.get_Start();
		int aEnd = theHairpin.get_End();
		int aBonds = theHairpin.get_Bonds();
		int aLoop = aEnd - aStart - 2*aBonds + 1;
		int aTail3 = aSeq.length() - 1 - aEnd;
		// the stem starts in the same column on both lines, after the longer of the two tails
		int aCol = Math.max(aStart, aTail3);
		StringBuffer aTop = blanks(aCol - aStart).append("5' ")
			.append(aSeq.substring(0, aStart + aBonds + aLoop/2));
		StringBuffer aMiddle = blanks(3 + aCol).append(bonds(aBonds))
			.append(blanks(aLoop/2));
		// an odd loop turns on its middle base, an even one between its two halves
		if (aLoop % 2 == 1)
			aMiddle.append(aSeq.charAt(aStart + aBonds + aLoop/2));
		else
			aMiddle.append(')');
		StringBuffer aBottom = blanks(aCol - aTail3).append("3' ")
			.append(new StringBuffer(aSeq.substring(aEnd - aBonds - aLoop/2 + 1)).reverse());
		return drawLines(g, x, y, f, aTop, aMiddle, aBottom);
	}

	/**
	 * Draws a dimer: the top primer 5'->3' above the bottom primer 3'->5', shifted so that the
	 * paired bases line up. x,y is the top line's baseline; returns the baseline below the drawing.
	 */
	public static int DisplayDimer(Graphics g, int x, int y, Dimer theDimer, Font f, boolean isPrint)
	{
		String aTopSeq = theDimer.get_TopSeq();
		String aBottomSeq = theDimer.get_BottomSeq();
		// Top base i stands in column aTopCol+i, bottom base j in column aBottomCol+(length-1-j).
		int aShift = aBottomSeq.length() - 1 - theDimer.get_BottomStart() - theDimer.get_TopStart();
		int aTopCol = Math.max(0, aShift);
		int aBottomCol = Math.max(0, -aShift);
		StringBuffer aTop = blanks(aTopCol).append("5' ").append(aTopSeq).append(" 3'");
		StringBuffer aMiddle = blanks(3 + aTopCol + theDimer.get_TopStart()).append(bonds(theDimer.get_Bonds()));
		StringBuffer aBottom = blanks(aBottomCol).append("3' ").append(new StringBuffer(aBottomSeq).reverse()).append(" 5'");
		return drawLines(g, x, y, f, aTop, aMiddle, aBottom);
	}

	/**
	 * Draws a cross dimer, the sense primer on top.
	 */
	public static int DisplayXDimer(Graphics g, int x, int y, Xdimer theXdimer, Font f, boolean isPrint)
	{
		return DisplayDimer(g, x, y, theXdimer, f, isPrint);
	}

	/**
	 * Draws one numbered row of a repeats or runs list: number, start base, count and sequence,
	 * each under its column header.
	 */
	public static void DisplayRepeat(Graphics g, int x, int y, int index, Repeat_Run theRepeat, Font f)
	{
		g.setFont(f);
		g.drawString(new StringBuffer(rightAlign(index, 3)).append(rightAlign(theRepeat.get_StartPos(), 11))
			.append(rightAlign(theRepeat.get_NoOfRepeat(), 15)).append(blanks(9))
			.append(theRepeat.get_RepeatSeq()).toString(), x, y);
	}

	/**
	 * Draws one numbered row of the palindromes list: number, start base and sequence, each under
	 * its column header.
	 */
	public static void DisplayPalindrome(Graphics g, int x, int y, int index, Palindrome thePalindrome, Font f)
	{
		g.setFont(f);
		g.drawString(new StringBuffer(rightAlign(index, 5)).append(rightAlign(thePalindrome.get_Pos(), 12))
			.append(blanks(6)).append(thePalindrome.get_PalindSeq()).toString(), x, y);
	}

	/**
	 * Draws the three lines one font height apart and returns the baseline of the line below them.
	 */
	private static int drawLines(Graphics g, int x, int y, Font f, StringBuffer theTop,
			StringBuffer theMiddle, StringBuffer theBottom)
	{
		FontMetrics fm = g.getFontMetrics(f);
		int h = fm.getHeight();
		g.setFont(f);
		g.drawString(theTop.toString(), x, y);
		g.drawString(theMiddle.toString(), x, y + h);
		g.drawString(theBottom.toString(), x, y + 2*h);
		return y + 3*h;
	}

	private static StringBuffer blanks(int theCount)
	{
		StringBuffer aStr = new StringBuffer();
		for (int i = 0; i < theCount; i++)
			aStr.append(' ');
		return aStr;
	}

	private static StringBuffer bonds(int theCount)
	{
		StringBuffer aStr = new StringBuffer();
		for (int i = 0; i < theCount; i++)
			aStr.append(BOND);
		return aStr;
	}

	private static String rightAlign(int theValue, int theWidth)
	{
		String aStr = Integer.toString(theValue);
		return blanks(theWidth - aStr.length()).append(aStr).toString();
	}
}
