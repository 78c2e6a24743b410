import javax.vecmath.Color3f;

/**
 * Named colours shared by the scenes. The objects are shared, so callers must not change them.
 */
public class ColorConstants {
	public static final Color3f black = new Color3f(0.0f, 0.0f, 0.0f);
	public static final Color3f white = new Color3f(1.0f, 1.0f, 1.0f);
	public static final Color3f red = new Color3f(1.0f, 0.0f, 0.0f);
	public static final Color3f green = new Color3f(0.0f, 1.0f, 0.0f);
	public static final Color3f blue = new Color3f(0.0f, 0.0f, 1.0f);
	public static final Color3f yellow = new Color3f(1.0f, 1.0f, 0.0f);
	public static final Color3f cyan = new Color3f(0.0f, 1.0f, 1.0f);
	public static final Color3f magenta = new Color3f(1.0f, 0.0f, 1.0f);
}
