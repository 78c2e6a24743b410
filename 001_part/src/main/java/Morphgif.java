import javax.media.j3d.Alpha;

/**
 * A morphing scene that shows the Alpha its morphs run on.
 */
public interface Morphgif {
	Alpha getAlpha();
}
