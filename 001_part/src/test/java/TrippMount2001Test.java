import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Comparator;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.TriangleStripArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

class TrippMount2001Test {

	/**
	 * Builds a TrippMount2001 deck as the morph programs do, then checks that it is a 600-vertex
	 * triangle strip of finite points coloured in height bands.
	 */
	@Test
	void deckIsAFiniteMountainColouredByHeightBand() {
		// as the morph programs build their deck
		TrippMount2001 deck = new TrippMount2001(600, 300.0, 30, 44, 1, 0.4, 0);
		deck.create(ColorConstants.blue, ColorConstants.white);
		GeometryArray geometry = deck.getGeometryArray();
		assertTrue(geometry instanceof TriangleStripArray);
		assertEquals(600, geometry.getVertexCount());
		Point3f[] points = deck.getHJ();
		Integer[] byHeight = new Integer[600];
		for (int n = 0; n < 600; n++) {
			assertTrue(Float.isFinite(points[n].x) && Float.isFinite(points[n].y) && Float.isFinite(points[n].z));
			byHeight[n] = n;
		}
		// Vertex indices are sorted from lowest y to highest, so the walk below meets colours in
		// height order.
		Arrays.sort(byHeight, Comparator.comparing(n -> points[n].y));
		Color3f colour = new Color3f();
		float band = -1;
		int bands = 0;
		for (int n : byHeight) {
			geometry.getColor(n, colour);
			assertTrue(colour.x >= band, "a higher vertex in a lower band");
			// Bands are multiples of 0.2 in red. The 1e-4 lifts a value like 0.99999 past 1, so
			// the modulo lands near 0 instead of near 1.
			assertEquals(0, (colour.x * 5 + 1e-4) % 1, 1e-3, "not a band: " + colour.x);
			if (colour.x > band) {
				bands++;
			}
			band = colour.x;
		}
		// Needs at least two distinct bands, so a single flat colour fails.
		assertTrue(bands > 1, "one band");
	}
}
