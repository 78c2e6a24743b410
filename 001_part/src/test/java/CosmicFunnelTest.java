/*
 * Runs CosmicFunnel's main, then, besides the inherited moving-scene check, walks every live node
 * and requires each Shape3D to carry geometry.
 */
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import javax.media.j3d.Node;
import javax.media.j3d.Shape3D;

class CosmicFunnelTest extends ProgramTest {

	CosmicFunnelTest() {
		super(() -> CosmicFunnel.main(new String[0]));
	}

	@Test
	void everyTexturedGroupHoldsAFunnel() {
		for (Node node : window.nodes()) {
			if (node instanceof Shape3D) {
				assertNotNull(((Shape3D) node).getGeometry());
			}
		}
	}
}
