/*
 * Checks the weight rules of LongBehaviour and gifLongBehaviour by calling them directly with
 * frozen alphas, then puts those weights and the two fog behaviours in a live scene and reads back
 * what they wrote.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PointArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

class MorphBehavioursTest {

	/**
	 * An alpha held at one value.
	 */
	static Alpha at(float value) {
		// Overriding value keeps the result independent of the alpha's timing.
		return new Alpha() {
			@Override
			public float value() {
				return value;
			}
		};
	}

	/**
	 * The targets are all one-point PointArrays of the same format.
	 */
	static Morph morph(int targets) {
		GeometryArray[] geometries = new GeometryArray[targets];
		for (int i = 0; i < targets; i++) {
			geometries[i] = new PointArray(1, GeometryArray.COORDINATES);
		}
		return new Morph(geometries);
	}

	/**
	 * The weights for the alpha's value, as the Morph takes them; it refuses any that don't sum
	 * to 1.
	 */
	static double[] weights(LongBehaviour behaviour) {
		// Calls the weight step by hand, with no scheduling, so the result depends only on the
		// alpha value.
		behaviour.setWeights(behaviour.alpha.value());
		behaviour.morph.setWeights(behaviour.weights);
		return behaviour.morph.getWeights();
	}

	@Test
	void longBehaviourSharesTheWeightBetweenNeighbouringTargets() {
		assertArrayEquals(new double[] { 1, 0, 0, 0, 0 }, weights(new LongBehaviour(morph(5), at(0), 5)), 1e-6);
		assertArrayEquals(new double[] { 0, 0.8, 0.2, 0, 0 }, weights(new LongBehaviour(morph(5), at(0.3f), 5)), 1e-6);
		// At 1 the position is 4, so target 4 gets the whole weight, and no fifth neighbour is
		// written.
		assertArrayEquals(new double[] { 0, 0, 0, 0, 1 }, weights(new LongBehaviour(morph(5), at(1), 5)), 1e-6);
	}

	@Test
	void gifLongBehaviourPutsTheWholeWeightOnOneTarget() {
		assertArrayEquals(new double[] { 1, 0, 0, 0, 0 }, weights(new gifLongBehaviour(morph(5), at(0), 5)));
		// At 0.3 the position 1.2 rounds down to target 1.
		assertArrayEquals(new double[] { 0, 1, 0, 0, 0 }, weights(new gifLongBehaviour(morph(5), at(0.3f), 5)));
		assertArrayEquals(new double[] { 0, 0, 0, 0, 1 }, weights(new gifLongBehaviour(morph(5), at(1), 5)));
	}

	@Test
	void liveBehavioursSetWeightsAndFogFromTheirAlphasEveryFrame() throws Exception {
		Morph morph = morph(5);
		// Read capabilities let the test read the weights and the fog back while the scene is
		// live.
		morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
		morph.setCapability(Morph.ALLOW_WEIGHTS_READ);
		ExponentialFog fog = new ExponentialFog();
		fog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);
		fog.setCapability(ExponentialFog.ALLOW_COLOR_READ);
		fog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
		fog.setCapability(ExponentialFog.ALLOW_DENSITY_READ);
		BoundingSphere everywhere = new BoundingSphere(new Point3d(), 1000);
		fog.setInfluencingBounds(everywhere);
		LongBehaviour weights = new LongBehaviour(morph, at(0.3f), 5);
		FogColorBehaviour colour = new FogColorBehaviour(fog, at(0.25f), at(0.5f), at(0.75f));
		FogDensityBehaviour density = new FogDensityBehaviour(fog, at(0.5f));
		// The expected density is 0.5 times 0.011, that is 0.0055.
		density.setmaxDensity(0.011f);
		BranchGroup scene = new BranchGroup();
		scene.addChild(morph);
		scene.addChild(fog);
		for (Behavior behaviour : new Behavior[] { weights, colour, density }) {
			behaviour.setSchedulingBounds(everywhere);
			scene.addChild(behaviour);
		}
		SceneWindow window = SceneWindow.show(universe -> scene, 200, 200);
		try {
			// Waits until the canvas has rendered at least two frames.
			window.picture();
			Color3f shown = new Color3f();
			// Polls up to 100 times at 100 ms while the density or the first weight is still 1;
			// the expected values are 0.0055 and 0.
			for (int frame = 0; frame < 100 && (fog.getDensity() == 1 || morph.getWeights()[0] == 1); frame++) {
				Thread.sleep(100);
			}
			fog.getColor(shown);
			assertEquals(new Color3f(0.25f, 0.5f, 0.75f), shown);
			assertEquals(0.0055f, fog.getDensity(), 1e-7);
			assertArrayEquals(new double[] { 0, 0.8, 0.2, 0, 0 }, morph.getWeights(), 1e-6);
		} finally {
			window.close();
		}
	}
}
