import java.applet.Applet;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.WakeupOnElapsedFrames;

/**
 * Signs the running applet once its scene is drawn: shows the applet's name in the status line.
 * Until the applet runs in its frame it waits frame by frame.
 */
public class SignBehaviour extends Behavior {
	Applet applet;
	WakeupOnElapsedFrames nextFrame = new WakeupOnElapsedFrames(0);

	public SignBehaviour(Applet _applet) {
		applet = _applet;
	}

	public void initialize() {
		wakeupOn(nextFrame);
	}

	public void processStimulus(Enumeration criteria) {
		if (applet.isActive()) {
			applet.showStatus(applet.getClass().getSimpleName());
		} else {
			wakeupOn(nextFrame);
		}
	}
}
