/*
 * Runs OrchideicMorph's main, then checks its strip pickers for picks 1 to 10; chooseStripOuter
 * gives g12 for both 7 and 8.
 */
import org.junit.jupiter.api.Test;

class OrchideicMorphTest extends ProgramTest {

	OrchideicMorphTest() {
		super(() -> OrchideicMorph.main(new String[0]));
	}

	@Test
	void stripsGoRoundInNines() {
		OrchideicMorph p = (OrchideicMorph) window.applet;
		Pickers.assertPicks(p::chooseStrip, 1, p.g5, p.g6, p.g7, p.g8, p.g9, p.g10, p.g11, p.g12, p.g4, p.g5);
		Pickers.assertPicks(p::chooseStripOuter, 1, p.g6, p.g7, p.g8, p.g9, p.g10, p.g11, p.g12, p.g12, p.g5, p.g6);
	}
}
