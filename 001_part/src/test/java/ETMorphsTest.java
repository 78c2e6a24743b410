/*
 * Runs ETMorphs's main and checks its shape picker, the neighbouring targets of a Morph it builds,
 * and its turning radius-250 sphere.
 */
import org.junit.jupiter.api.Test;

import javax.media.j3d.BranchGroup;

class ETMorphsTest extends ProgramTest {

	ETMorphsTest() {
		super(() -> ETMorphs.main(new String[0]));
	}

	@Test
	void picksShapesByNumberAndNoNeighbourTwice() {
		ETMorphs p = (ETMorphs) window.applet;
		// Picks 1 to 17 give shape0 to shape16, and pick 18 gives shape6 again.
		Pickers.assertPicks(p::getShapeArray, 1, p.shape0, p.shape1, p.shape2, p.shape3, p.shape4, p.shape5, p.shape6,
				p.shape7, p.shape8, p.shape9, p.shape10, p.shape11, p.shape12, p.shape13, p.shape14, p.shape15, p.shape16,
				p.shape6);
		// Only shape6 may follow itself.
		Pickers.assertNoNeighbourRepeats(p.createMorph(new BranchGroup()), p.numberOfMorphings, p.shape6);
	}

	@Test
	void turnsItsSkySphere() throws Exception {
		window.assertTurningSphere(250f);
	}
}
