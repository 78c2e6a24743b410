import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.IntFunction;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;

/**
 * Checks on the pickers the morph programs fill their Morphs with.
 */
class Pickers {

	/**
	 * The picker gives expected[i] for the number first + i.
	 */
	static void assertPicks(IntFunction<GeometryArray> picker, int first, GeometryArray... expected) {
		for (int i = 0; i < expected.length; i++) {
			assertNotNull(expected[i]);
			assertSame(expected[i], picker.apply(first + i), "pick " + (first + i));
		}
	}

	/**
	 * No two neighbouring targets are the same geometry, but for fallback, which two numbers give.
	 */
	static void assertNoNeighbourRepeats(Morph morph, int targets, GeometryArray fallback) {
		for (int i = 1; i < targets; i++) {
			GeometryArray target = morph.getGeometryArray(i);
			assertTrue(target != morph.getGeometryArray(i - 1) || target == fallback, "targets " + (i - 1) + " and " + i);
		}
	}
}
