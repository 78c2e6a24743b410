/*
 * Checks the vertex positions and colours that the shape classes build. Each test constructs a
 * small shape, then either calls create or drives setXYZ directly, and reads the results back
 * through getHJ, the colors array and the Java 3D geometry array. The radius helper sets the
 * public row and column counters j and k, so a single vertex can be probed without building the
 * whole shape. The colours c1 and c2 are shared by every test.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import javax.media.j3d.LineStripArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

class ShapesTest {
	/**
	 * Colours are compared with assertSame, so the shapes must store these exact objects.
	 */
	static final Color3f c1 = new Color3f(1, 0, 0);
	static final Color3f c2 = new Color3f(0, 0, 1);

	/**
	 * The radius of row j, as setXYZ gives it.
	 */
	static double radius(RoundShapeSmooth shape, int j) {
		// Setting j picks the row and k = 0 picks its first point. setXYZ(0) then computes that
		// vertex and leaves its radius in radie. The shape's j and k stay changed after the call.
		shape.j = j;
		shape.k = 0;
		shape.setXYZ(0);
		return shape.radie;
	}

	/**
	 * On failure, names the shape and the first point that has a NaN or infinite coordinate.
	 */
	static void assertFinite(Point3f[] points, String shape) {
		for (Point3f point : points) {
			assertTrue(Float.isFinite(point.x) && Float.isFinite(point.y) && Float.isFinite(point.z), shape + " " + point);
		}
	}

	@Test
	void roundShapeBandsAlternateTheRingBelowAndAboveAndCloseOnTheirFirstPoint() {
		// 4 rows of 4 points, each ring of radius 2
		RoundShapeSmooth tube = new RoundShapeSmooth(16, 4, 1f, 1f, 2, 0, 4);
		tube.create(c1, c2, 0, 0);
		Point3f[] points = tube.getHJ();
		for (int i = 0; i < 16; i++) {
			// Vertices 0 to 8 alternate z 0 and 1, the ring below then the ring above, and vertex
			// 8 is back at z 0. From vertex 9 the next band alternates z 1 and 2.
			assertEquals(i < 9 ? i % 2 : 1 + (i - 9) % 2, points[i].z, 1e-6, "vertex " + i);
			assertEquals(2, Math.hypot(points[i].x, points[i].y), 1e-6);
			assertSame(i % 2 == 0 ? c1 : c2, tube.colors[i]);
		}
		for (int k = 0; k < 4; k++) {
			// Even vertices sit on ring 0 at quarter turns: k = 1 gives x = 2, k = 2 gives 0, k =
			// 3 gives -2.
			assertEquals(2 * Math.sin(Math.PI * k / 2), points[2 * k].x, 1e-6);
		}
		// The first band closes by reusing vertex 0's object in slot 8.
		assertSame(points[0], points[8]);
		assertEquals(16, tube.getGeometryArray().getVertexCount());
	}

	@Test
	void roundShapeRadiusWaveRepeatsEveryTurnMinRows() {
		RoundShapeSmooth tube = new RoundShapeSmooth(400, 40, 1f, 1f, 3, 2, 8);
		for (int j = 0; j < 32; j++) {
			// With the last constructor argument set to 8, row j has the same radius as row j + 8,
			// for every j from 0 to 31.
			assertEquals(radius(tube, j), radius(tube, j + 8), 1e-9);
		}
		// This rules out a constant radius, which would pass the loop above trivially.
		assertNotEquals(radius(tube, 1), radius(tube, 2), 1e-3);
	}

	@Test
	void roundShapeNotZeroKeepsEveryRingOpen() {
		RoundShapeSmooth plain = new RoundShapeSmooth(400, 40, 1f, 1f, 0.5, 2, 8);
		RoundShapeNotZero open = new RoundShapeNotZero(400, 40, 1f, 1f, 0.5, 2, 8);
		// With 0.5 as the fifth argument, the plain shape's radius dips below zero at row 6. The
		// NotZero shape stays at or above SMALLEST_RADIE on every row, and its x and y use that
		// clamped radius.
		assertTrue(radius(plain, 6) < 0);
		for (int j = 0; j < 40; j++) {
			assertTrue(radius(open, j) >= RoundShapeNotZero.SMALLEST_RADIE);
			assertEquals(open.radie, Math.hypot(open.x, open.y), 1e-9);
		}
	}

	@Test
	void diffShapeFormulasWidenAndSquareOffTheirRings() {
		DiffShapeFill shape = new DiffShapeFill(400, 20, 1f, 1f, 2, 0);
		shape.j = 4;
		shape.k = 4;
		// For formula 4, column 4 gives radius 5 and column 3 gives radius 1, so the radius
		// depends on the column.
		shape.setXYZ(4);
		assertEquals(5, shape.radie, 1e-9);
		shape.k = 3;
		shape.setXYZ(4);
		assertEquals(1, shape.radie, 1e-9);
		// formula 3's height follows its row, not the vertex before
		shape.j = 3;
		shape.setXYZ(3);
		assertEquals(5 * Math.cos(2 * Math.PI * 3 / 20), shape.z, 1e-9);
		DiffShapeFill wide = new DiffShapeFill(400, 20, 1f, 1f, 20, 0);
		// Formula 6 clamps x and y into a square of half-width 8, and at least one vertex lands
		// exactly on its corner (8, 8).
		wide.create(c1, c2, 0, 6);
		for (Point3f point : wide.getHJ()) {
			assertTrue(Math.abs(point.x) <= 8 && Math.abs(point.y) <= 8, "" + point);
		}
		assertTrue(Arrays.stream(wide.getHJ()).anyMatch(point -> point.x == 8 && point.y == 8));
	}

	@Test
	void diffShapeSixArgumentFormBuildsAsWidthOne() {
		DiffShapeFill six = new DiffShapeFill(400, 20, 1f, 1f, 2, 1);
		DiffShapeFill seven = new DiffShapeFill(400, 20, 1f, 1f, 2, 1, 1f);
		six.create(c1, c2, 0, 0);
		seven.create(c1, c2, 0, 0);
		// Leaving out the last argument yields the same points as passing 1f.
		assertArrayEquals(seven.getHJ(), six.getHJ());
	}

	@Test
	void diffShapeType4IsALineStrip() {
		DiffShapeFill lines = new DiffShapeFill(400, 20, 1f, 1f, 2, 0);
		// Geometry type 4 selects a line strip.
		lines.create(c1, c2, 4, 0);
		assertTrue(lines.getGeometryArray() instanceof LineStripArray);
	}

	@Test
	void diffShapeFillsEmptySlotsFromTheSlotBefore() {
		// one row: the odd slots, where the next row would go, stay empty until the fill
		DiffShapeFill row = new DiffShapeFill(5, 1, 1f, 1f, 2, 0);
		// With a single row of 5 vertices, each odd slot takes the object from the slot before it,
		// so 0 pairs with 1 and 2 pairs with 3.
		row.create(c1, c2, 1, 0);
		Point3f[] points = row.getHJ();
		assertSame(points[0], points[1]);
		assertSame(points[2], points[3]);
		assertNotEquals(points[0], points[2]);
		assertEquals(5, row.getGeometryArray().getVertexCount());
	}

	@Test
	void stripShapeWindsASpiralOfOneRadius() {
		StripShape strip = new StripShape(40, 4, 2f, 1f);
		strip.create(c1, c2, 0, 0);
		Point3f[] points = strip.getHJ();
		for (Point3f point : points) {
			assertEquals(2, Math.hypot(point.x, point.y), 1e-5);
			// The radius is always 2, and the heights are whole numbers.
			assertEquals(Math.rint(point.z), point.z, 1e-6);
		}
		for (int k = 0; k < 10; k++) {
			double angle = Math.atan2(points[2 * k].x, points[2 * k].y);
			// atan2(x, y) measures the angle from the y axis. The modulo maps (-π, π] into [0,
			// 2π), so k = 5 reads as π and the even vertices step by a tenth of a turn.
			assertEquals(2 * Math.PI * k / 10, (angle + 2 * Math.PI) % (2 * Math.PI), 1e-5);
		}
	}

	@Test
	void everyStripShapeAdjustedFormulaIsFinite() {
		for (int formula = 0; formula <= 34; formula++) {
			StripShapeAdjusted strip = new StripShapeAdjusted(4000, 400, 0.32f, 0.31f);
			// Each of formulas 0 to 34 gets a fresh 4000-point strip.
			strip.create(c1, c2, 0, formula);
			assertFinite(strip.getHJ(), "formula " + formula);
		}
	}

	@Test
	void gradeShapeColoursByHeightBand() {
		for (boolean straight : new boolean[] { false, true }) {
			GradeShapeSym petals = new GradeShapeSym(400, 20, 1.7f, 1f, 0.5, 2f, 5, 2, 0, 2.0);
			petals.setcolorZ(3);
			petals.setstraight(straight);
			petals.create(c1, c2, 0, 0);
			assertSame(c1, petals.colors[0]);
			for (int n = 0; n < 399; n++) {
				// The colour of vertex n + 1 follows vertex n. When not straight, it uses the
				// height band (int)(3z): z = 0.7 gives band 2, so c2, and z = 1.1 gives band 3, so
				// c1. When straight, it uses n, so vertices 1, 4, 7 get c1.
				int band = straight ? n : (int) (3 * petals.getHJ()[n].z);
				assertSame(band % 3 == 0 ? c1 : c2, petals.colors[n + 1], "vertex " + (n + 1));
			}
			// Requires c2 to appear at least once, so the checks above are not met by an all-c1
			// array.
			assertTrue(Arrays.asList(petals.colors).contains(c2));
		}
	}

	@Test
	void funnelRingsWidenAlongTheirOwnAxesAndRiseAndItsColoursAlternateByRing() {
		FunnelShape2 funnel = new FunnelShape2(12, 3, c1, c2, 1, 2, 1f);
		Point3f[] points = funnel.getHJ();
		for (int j = 0; j < 3; j++) {
			for (int l = 0; l < 4; l++) {
				Point3f point = points[4 * j + l];
				// Ring j has x radius 0.1·j and y radius 0.2·j, and rises 10 per ring.
				assertEquals(0.1 * j * Math.sin(Math.PI * l / 2), point.x, 1e-6);
				assertEquals(0.2 * j * Math.cos(Math.PI * l / 2), point.y, 1e-6);
				assertEquals(10 * j, point.z, 1e-6);
			}
		}
		// The colour switches one vertex after each ring starts: ring 0 covers vertices 0 to 3,
		// but c2 runs from 4 to 8 instead.
		assertArrayEquals(new Color3f[] { c1, c1, c1, c1, c1, c2, c2, c2, c2, c1, c1, c1 }, funnel.cColors());
	}
}
