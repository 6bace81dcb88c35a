package norrotor.primercore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * The hairpin, dimer and cross dimer search, run through PrimerAnalysis.analyze as the program
 * runs it, at the default preferences.
 */
class SecondaryStructureTest {

	static PrimerAnalysis analyze(String theSeq, boolean isSense, Primer theOther) {
		PrimerAnalysis aPrimerAna = new PrimerAnalysis("n", "d", isSense, new StringBuffer(theSeq), 250, 50, 1.5, 25);
		aPrimerAna.analyze(theOther);
		return aPrimerAna;
	}

	@Test
	void hairpinStemDeltaGAndRating() {
		PrimerAnalysis aPrimerAna = analyze("ACGTTTTTTTTTTTACGT", true, null);
		assertEquals(1, aPrimerAna.get_Hairpinlist().size());
		Hairpin aHairpin = (Hairpin) aPrimerAna.get_Hairpinlist().elementAt(0);
		assertEquals(0, aHairpin.get_Start());
		assertEquals(17, aHairpin.get_End());
		assertEquals(4, aHairpin.get_Bonds());
		assertEquals(-6.3, aHairpin.get_Dg(), 0.01);
		assertTrue(aHairpin.is3PrimeEnd());
		// the rating rests on the most stable hairpin and dimer: 100 - 6.3*1.4 - 6.3*1.8
		assertEquals(79.85, aPrimerAna.get_PrmRating(), 0.01);

		PrimerAnalysis aNone = analyze("AAAAAAAAAAAAAAAAAA", true, null);
		assertEquals(0, aNone.get_Hairpinlist().size());
		assertEquals(0, aNone.get_Dimerlist().size());
		assertEquals(100.0, aNone.get_PrmRating());
	}

	@Test
	void eachAnalysisKeepsItsOwnConcentrationAndLists() {
		PrimerAnalysis aFirst = new PrimerAnalysis("n", "d", true, new StringBuffer("ACGTTTTTTTTTTTACGT"), 500, 50, 1.5, 25);
		PrimerAnalysis aSecond = new PrimerAnalysis("n", "d", false, new StringBuffer("AAAAAAAAAAAAAAAAAA"), 250, 50, 1.5, 25);
		aFirst.analyze(null);
		assertEquals(500, aFirst.get_Parameters().get_nuclicConc(), 1e-9);
		assertEquals(46.5, aFirst.get_Tm(), 0.01);
		assertEquals(1, aFirst.get_Hairpinlist().size());
		assertNull(aSecond.get_Hairpinlist());
	}

	@Test
	void minimumBondsAndThe3PrimeException() {
		// three bonds inside the primer are too few, for hairpins and dimers alike
		assertEquals(0, analyze("ACGAAAAAAAAAACGTAA", true, null).get_Hairpinlist().size());
		assertEquals(0, analyze("CCGAAAAAAAACGGAAAA", true, null).get_Dimerlist().size());
		// four are enough
		Hairpin aFour = (Hairpin) analyze("ACGTAAAAAAAAACGTAA", true, null).get_Hairpinlist().elementAt(0);
		assertEquals(4, aFour.get_Bonds());
		assertFalse(aFour.is3PrimeEnd());
		// three are enough where they take in the 3'-terminal base
		Hairpin aHairpin = (Hairpin) analyze("ACGAAAAAAAAAAAACGT", true, null).get_Hairpinlist().elementAt(0);
		assertEquals(3, aHairpin.get_Bonds());
		assertTrue(aHairpin.is3PrimeEnd());
		Vector aDimers = analyze("CCGAAAAAAAAAAAACGG", true, null).get_Dimerlist();
		assertEquals(1, aDimers.size());
		assertEquals(3, ((Dimer) aDimers.elementAt(0)).get_Bonds());
		assertTrue(((Dimer) aDimers.elementAt(0)).is3PrimeEnd());
		// for cross dimers the 3' end of either primer counts
		PrimerAnalysis aSense = analyze("CCGAAAAAAAAAAAAAAA", true, null);
		assertEquals(0, analyze("AAAAACGGAAAAAAAAAA", false, aSense.get_Primer()).get_XDimerlist().size());
		Vector aXdimers = analyze("AAAAAAAAAAAAAAACGG", false, aSense.get_Primer()).get_XDimerlist();
		assertEquals(1, aXdimers.size());
		assertTrue(((Xdimer) aXdimers.elementAt(0)).is3PrimeEnd());
	}

	@Test
	void hairpinLoopKeepsThreeBases() {
		Vector aHairpins = analyze("TTTTCCCCAAAGGGGTTTT", true, null).get_Hairpinlist();
		Hairpin aHairpin = (Hairpin) aHairpins.elementAt(0);
		assertEquals(4, aHairpin.get_Start());
		assertEquals(14, aHairpin.get_End());
		// with two loop bases the innermost C-G cannot pair, and three bonds are too few
		assertEquals(0, analyze("TTTTCCCCAAGGGGTTTT", true, null).get_Hairpinlist().size());
	}

	@Test
	void mirrorDimersAreReportedOnce() {
		Vector aDimers = analyze("ACGTTTTTTTTTTTACGT", true, null).get_Dimerlist();
		assertEquals(3, aDimers.size());
		for (int i = 0; i < aDimers.size(); i++) {
			Dimer a = (Dimer) aDimers.elementAt(i);
			assertEquals(4, a.get_Bonds());
			for (int j = i + 1; j < aDimers.size(); j++) {
				Dimer b = (Dimer) aDimers.elementAt(j);
				// b is the mirror of a when its top bases are a's bottom bases
				assertFalse(b.get_TopStart() == a.get_BottomStart() - a.get_Bonds() + 1
						&& b.get_BottomStart() == a.get_TopStart() + a.get_Bonds() - 1, "mirror of dimer " + i);
			}
		}
	}

	@Test
	void crossDimersPutTheSensePrimerOnTopAndSortMostStableFirst() {
		PrimerAnalysis aSense = analyze("ACACACACGAATTCGGGGGT", true, null);
		PrimerAnalysis aAntiSense = analyze("ACCCCCGAATTCGTGTGTGT", false, aSense.get_Primer());
		Vector aXdimers = aAntiSense.get_XDimerlist();
		assertEquals(7, aXdimers.size());
		Xdimer aFirst = (Xdimer) aXdimers.elementAt(0);
		assertEquals("ACACACACGAATTCGGGGGT", aFirst.get_TopSeq());
		assertEquals(20, aFirst.get_Bonds());
		assertEquals(-40.58, aFirst.get_Dg(), 0.01);
		for (int i = 1; i < aXdimers.size(); i++)
			assertTrue(((Xdimer) aXdimers.elementAt(i - 1)).get_Dg() <= ((Xdimer) aXdimers.elementAt(i)).get_Dg());
		// the same search from the sense primer's side gives the same pairings
		PrimerAnalysis aResense = analyze("ACACACACGAATTCGGGGGT", true, aAntiSense.get_Primer());
		assertEquals(7, aResense.get_XDimerlist().size());
		assertEquals("ACACACACGAATTCGGGGGT", ((Xdimer) aResense.get_XDimerlist().elementAt(0)).get_TopSeq());
	}
}
