import javax.vecmath.Color3f;

/**
 * The mountain deck: a MountainMorphShape grid of N points in ytimes rows, spaced by spacing and
 * scaled by adjust, whose heights rise and fall in waves (formula 13) and are coloured by the
 * height band they fall in.
 */
public class TrippMount2001 extends MountainMorphShape {
	static final int FORMULA = 13;
	int type;

	/**
	 * For example (600, 300.0, 30, 44, 1, 0.4, 0): 30 rows of 20, spaced 1 and scaled by 0.4, as
	 * a filled strip (type 0). Morphconst and width, here 300 and 44, stretch the waves.
	 */
	public TrippMount2001(int _N, double _Morphconst, int _ytimes, int _width, int _spacing, double _adjust, int _type) {
		super(_N, _ytimes, _spacing, (float) _adjust, _spacing, _spacing, _width, _Morphconst);
		type = _type;
	}

	public void create(Color3f c1, Color3f c2) {
		create(c1, c2, type, FORMULA);
	}
}
