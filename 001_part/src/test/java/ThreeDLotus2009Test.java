/*
 * Launches ThreeDLotus2009 through ProgramTest, then checks that its strip pickers alternate
 * between two geometries and that its sky sphere turns.
 */
import org.junit.jupiter.api.Test;

class ThreeDLotus2009Test extends ProgramTest {

	ThreeDLotus2009Test() {
		super(() -> ThreeDLotus2009.main(new String[0]));
	}

	@Test
	void stripsAlternateByParity() {
		ThreeDLotus2009 p = (ThreeDLotus2009) window.applet;
		Pickers.assertPicks(p::chooseStrip, -1, p.g7, p.g6, p.g7, p.g6);
		Pickers.assertPicks(p::chooseStripWater, 0, p.g3, p.g4, p.g3);
	}

	@Test
	void turnsItsSkySphere() throws Exception {
		window.assertTurningSphere(136f);
	}
}
