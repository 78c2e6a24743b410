import java.util.Arrays;

import javax.media.j3d.Alpha;
import javax.media.j3d.Morph;

/**
 * Walks the Morph through its targets like the frames of an animated picture: the whole weight
 * sits on target a*(n-1), rounded down, with no blending between neighbours.
 */
public class gifLongBehaviour extends LongBehaviour {

	public gifLongBehaviour(Morph _morph, Alpha _alpha, int _n) {
		super(_morph, _alpha, _n);
	}

	@Override
	void setWeights(float a) {
		Arrays.fill(weights, 0.0);
		weights[(int) (a * (n - 1))] = 1.0;
	}
}
