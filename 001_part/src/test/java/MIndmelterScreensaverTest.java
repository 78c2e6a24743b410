/*
 * Runs MIndmelterScreensaver's main, checks its strip picker and the targets of a Morph it builds,
 * and counts the lines of text that the TooManyTimesUsed scene draws.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;

import javax.media.j3d.Alpha;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Morph;
import javax.media.j3d.TransformGroup;

class MIndmelterScreensaverTest extends ProgramTest {

	MIndmelterScreensaverTest() {
		super(() -> MIndmelterScreensaver.main(new String[0]));
	}

	@Test
	void picksStripsByNumberAndNoNeighbourTwice() {
		MIndmelterScreensaver p = (MIndmelterScreensaver) window.applet;
		TransformGroup first = new TransformGroup();
		// The Morph that NextTrance hangs on first is read back below as child 0.
		p.NextTrance(new BranchGroup(), first, "ss001.jpg", 0.5f, 1, new Alpha(-1, 1000));
		// Picks 0 and 13 give g6, pick 1 gives g0, and picks 2 to 12 give g2 to g12.
		Pickers.assertPicks(p::chooseStrip, 0, p.g6, p.g0, p.g2, p.g3, p.g4, p.g5, p.g6, p.g7, p.g8, p.g9, p.g10, p.g11,
				p.g12, p.g6);
		Pickers.assertNoNeighbourRepeats((Morph) first.getChild(0), p.numberOfMorphings, null);
	}

	@Test
	void trialNoticeShowsTwoLinesOf3DText() throws Exception {
		SceneWindow shown = SceneWindow.show(((MIndmelterScreensaver) window.applet)::TooManyTimesUsed, 800, 600);
		try {
			BufferedImage picture = shown.picture();
			int lines = 0;
			boolean lit = false;
			// A line begins at each row with a non-black pixel whose row above had none, so the
			// two lines must be parted by black rows.
			for (int y = 0; y < picture.getHeight(); y++) {
				boolean rowLit = false;
				for (int x = 0; x < picture.getWidth(); x++) {
					rowLit |= (picture.getRGB(x, y) & 0xffffff) != 0;
				}
				if (rowLit && !lit) {
					lines++;
				}
				lit = rowLit;
			}
			assertEquals(2, lines);
		} finally {
			shown.close();
		}
	}
}
