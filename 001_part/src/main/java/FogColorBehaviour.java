import java.util.Enumeration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.WakeupOnElapsedFrames;

/**
 * Every frame, sets the fog's colour to the values of three alphas, one for red, green and
 * blue. The fog must allow colour writes.
 */
public class FogColorBehaviour extends Behavior {
	ExponentialFog fog;
	Alpha red;
	Alpha green;
	Alpha blue;
	WakeupOnElapsedFrames everyFrame = new WakeupOnElapsedFrames(0);

	public FogColorBehaviour(ExponentialFog _fog, Alpha _red, Alpha _green, Alpha _blue) {
		fog = _fog;
		red = _red;
		green = _green;
		blue = _blue;
	}

	public void initialize() {
		wakeupOn(everyFrame);
	}

	public void processStimulus(Enumeration criteria) {
		fog.setColor(red.value(), green.value(), blue.value());
		wakeupOn(everyFrame);
	}
}
