/*
 * Draws each structure kind, and the repeat and palindrome rows, with PaintSecondaryStructure into
 * an off-screen image through a Graphics that records each string and its baseline y in drawing
 * order. A hairpin, dimer or cross dimer gives three lines, top strand, bond line and bottom
 * strand, and assertPairsLineUp checks that each bond mark sits between complementary bases.
 */
package norrotor.primercore;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;

import org.junit.jupiter.api.Test;

/**
 * Each drawing member, drawn into an image while its text is read back.
 */
class PaintSecondaryStructureTest {

	static final Font FONT = new Font("Monospaced", Font.PLAIN, 12);
	final List<String> itsLines = new ArrayList<String>();
	final List<Integer> itsBaselines = new ArrayList<Integer>();

	/** an image's Graphics that keeps every string drawn on it */
	Graphics recorder() {
		// DebugGraphics serves as a Graphics that can be subclassed and forwards to the image's
		// own; overriding drawString lets the text be read back without reading pixels.
		return new DebugGraphics(new BufferedImage(800, 200, BufferedImage.TYPE_INT_RGB).getGraphics()) {
			public void drawString(String theStr, int x, int y) {
				itsLines.add(theStr);
				itsBaselines.add(y);
				super.drawString(theStr, x, y);
			}
		};
	}

	/** every column marked with a bond has complementary bases above and below it */
	static void assertPairsLineUp(String theTop, String theMiddle, String theBottom, int theBonds) {
		int aBonds = 0;
		for (int i = 0; i < theMiddle.length(); i++) {
			if (theMiddle.charAt(i) == '|') {
				aBonds++;
				// The bottom base's index in "TGCA" picks its complement from "ACGT": bottom G is
				// index 1, and ACGT at 1 is C, which the top must hold. A space below a bond mark
				// gives index -1 and throws, failing the test.
				assertEquals("ACGT".charAt("TGCA".indexOf(theBottom.charAt(i))), theTop.charAt(i), "column " + i);
			}
		}
		assertEquals(theBonds, aBonds);
	}

	@Test
	void structuresDrawEveryPairOneAboveTheOther() {
		Hairpin aHairpin = new Hairpin("GGACGTTTTTTTTTTACGTCC", 2, 18, 4, -6.3, false);
		int aNext = PaintSecondaryStructure.DisplayHairPin(recorder(), 20, 30, aHairpin, FONT, false);
		assertEquals(3, itsLines.size());
		assertTrue(itsLines.get(0).trim().startsWith("5' GGACGT"));
		assertTrue(itsLines.get(2).trim().startsWith("3' CCTGCA"));
		assertPairsLineUp(itsLines.get(0), itsLines.get(1), itsLines.get(2), 4);
		// the loop of 9 bases turns on its middle base
		assertTrue(itsLines.get(1).trim().endsWith("T"));
		// The returned y lies below the last baseline, so the next drawing can start there.
		assertTrue(aNext > itsBaselines.get(2));

		itsLines.clear();
		Dimer aDimer = new Dimer("ACGTTTTTTTTTTTACGT", "ACGTTTTTTTTTTTACGT", 0, 17, 4, -6.3, true);
		PaintSecondaryStructure.DisplayDimer(recorder(), 20, 30, aDimer, FONT, false);
		assertEquals("5' ACGTTTTTTTTTTTACGT 3'", itsLines.get(0).trim());
		// The bottom strand is the same primer written 3' to 5', that is reversed, so its last
		// four bases sit under the top's first four.
		assertTrue(itsLines.get(2).trim().equals("3' TGCATTTTTTTTTTTGCA 5'"));
		assertPairsLineUp(itsLines.get(0), itsLines.get(1), itsLines.get(2), 4);

		itsLines.clear();
		Xdimer aXdimer = new Xdimer("AAACCGAAA", "TTTCGGTTTTTT", 3, 5, 3, -3.0, false);
		PaintSecondaryStructure.DisplayXDimer(recorder(), 20, 30, aXdimer, FONT, true);
		assertTrue(itsLines.get(0).contains("5' AAACCGAAA 3'"));
		// The second sequence TTTCGGTTTTTT is likewise drawn reversed, as TTTTTTGGCTTT.
		assertTrue(itsLines.get(2).contains("3' TTTTTTGGCTTT 5'"));
		assertPairsLineUp(itsLines.get(0), itsLines.get(1), itsLines.get(2), 3);
	}

	@Test
	void rowsKeepEveryField() {
		PaintSecondaryStructure.DisplayRepeat(recorder(), 20, 30, 2, new Repeat_Run(13, 4, "GTGTGTGT"), FONT);
		PaintSecondaryStructure.DisplayPalindrome(recorder(), 20, 45, 1, new Palindrome(6, "CGAATTCG"), FONT);
		// Splitting on runs of spaces checks the fields in order whatever column padding the row
		// uses.
		assertArrayEquals(new String[] {"2", "13", "4", "GTGTGTGT"}, itsLines.get(0).trim().split(" +"));
		assertArrayEquals(new String[] {"1", "6", "CGAATTCG"}, itsLines.get(1).trim().split(" +"));
	}
}
