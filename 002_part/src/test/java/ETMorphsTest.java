/*
 * Launches ETMorphs through ProgramTest. It checks that getShapeArray maps numbers from 1 onward
 * to shapeGeometry0 through shapeGeometry16 and then shapeGeometry6 again. It also checks that
 * createMorph never repeats a neighbouring shape across numberOfMorphings, and that the sky sphere
 * turns.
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
		Pickers.assertPicks(p::getShapeArray, 1, p.shapeGeometry0, p.shapeGeometry1, p.shapeGeometry2,
				p.shapeGeometry3, p.shapeGeometry4, p.shapeGeometry5, p.shapeGeometry6, p.shapeGeometry7,
				p.shapeGeometry8, p.shapeGeometry9, p.shapeGeometry10, p.shapeGeometry11, p.shapeGeometry12,
				p.shapeGeometry13, p.shapeGeometry14, p.shapeGeometry15, p.shapeGeometry16, p.shapeGeometry6);
		// A fresh BranchGroup is given, so the morph is built apart from the running scene.
		Pickers.assertNoNeighbourRepeats(p.createMorph(new BranchGroup()), p.numberOfMorphings, p.shapeGeometry6);
	}

	@Test
	void turnsItsSkySphere() throws Exception {
		window.assertTurningSphere(250f);
	}
}
