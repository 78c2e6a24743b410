import java.util.Enumeration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.WakeupOnElapsedFrames;

/**
 * Every frame, sets the fog's density to the alpha's value times the max density. The fog must
 * allow density writes.
 */
public class FogDensityBehaviour extends Behavior {
	ExponentialFog fog;
	Alpha alpha;
	float maxDensity = 1.0f;
	WakeupOnElapsedFrames everyFrame = new WakeupOnElapsedFrames(0);

	public FogDensityBehaviour(ExponentialFog _fog, Alpha _alpha) {
		fog = _fog;
		alpha = _alpha;
	}

	public void setmaxDensity(float _maxDensity) {
		maxDensity = _maxDensity;
	}

	public void initialize() {
		wakeupOn(everyFrame);
	}

	public void processStimulus(Enumeration criteria) {
		fog.setDensity(alpha.value() * maxDensity);
		wakeupOn(everyFrame);
	}
}
