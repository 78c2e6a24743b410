import java.util.Arrays;
import java.util.Enumeration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.Morph;
import javax.media.j3d.WakeupOnElapsedFrames;

/**
 * Every frame, walks the Morph's weights through its n targets as the alpha runs from 0 to 1:
 * at value a, position a*(n-1) falls between two neighbouring targets, which share the weight
 * in proportion. The Morph must allow weight writes.
 */
public class LongBehaviour extends Behavior {
	Morph morph;
	Alpha alpha;
	int n;
	double[] weights;
	WakeupOnElapsedFrames everyFrame = new WakeupOnElapsedFrames(0);

	public LongBehaviour(Morph _morph, Alpha _alpha, int _n) {
		morph = _morph;
		alpha = _alpha;
		n = _n;
		weights = new double[n];
	}

	public void initialize() {
		wakeupOn(everyFrame);
	}

	public void processStimulus(Enumeration criteria) {
		setWeights(alpha.value());
		morph.setWeights(weights);
		wakeupOn(everyFrame);
	}

	/**
	 * For example n 5 and a 0.3: position 1.2, so target 1 gets 0.8 and target 2 gets 0.2.
	 */
	void setWeights(float a) {
		double position = a * (n - 1);
		int below = (int) position;
		double share = position - below;
		Arrays.fill(weights, 0.0);
		weights[below] = 1.0 - share;
		if (below + 1 < n) {
			weights[below + 1] = share;
		}
	}
}
