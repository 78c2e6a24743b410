/*
 * Runs CrystalMorphsScreensaver's main and checks its shape picker, the neighbouring targets of a
 * Morph it builds, and its turning radius-250 sphere.
 */
import org.junit.jupiter.api.Test;

import javax.media.j3d.BranchGroup;

class CrystalMorphsScreensaverTest extends ProgramTest {

	CrystalMorphsScreensaverTest() {
		super(() -> CrystalMorphsScreensaver.main(new String[0]));
	}

	@Test
	void picksShapesByNumberAndNoNeighbourTwice() {
		CrystalMorphsScreensaver p = (CrystalMorphsScreensaver) window.applet;
		// Picks 0 and 17 give g6, and picks 1 to 16 give g0 to g15.
		Pickers.assertPicks(p::getShapeArray, 0, p.g6, p.g0, p.g1, p.g2, p.g3, p.g4, p.g5, p.g6, p.g7, p.g8, p.g9, p.g10,
				p.g11, p.g12, p.g13, p.g14, p.g15, p.g6);
		// With a null fallback, no two neighbouring targets may be the same geometry.
		Pickers.assertNoNeighbourRepeats(p.createMorph(new BranchGroup()), p.numberOfMorphings, null);
	}

	@Test
	void turnsItsSkySphere() throws Exception {
		window.assertTurningSphere(250f);
	}
}
