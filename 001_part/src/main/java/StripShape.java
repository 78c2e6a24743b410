/**
 * A strip wound as a spiral upwards: ztimes turns of kmax points each, built by
 * RoundShapeSmooth's strip builder. Subclasses give other windings through setXYZ.
 */
public class StripShape extends RoundShapeSmooth {
	static final double PI = Math.PI;
	int kmax;
	int ztimes;
	double zadjust;

	/**
	 * The radius wave of the formulas that use mod runs once over the whole strip.
	 */
	public StripShape(int _N, int _ztimes, float _radie, float _adjust) {
		super(_N, _ztimes, _radie, _adjust, 0, 0, _ztimes);
		ztimes = _ztimes;
		kmax = xmax;
		zadjust = 1;
	}

	/**
	 * Turn j, point k: x = radie*adjust*sin(2 PI k/kmax), y the same with cos, z = adjust*j.
	 */
	@Override
	public void setXYZ(int formula) {
		x = radie*adjust*Math.sin(2.0 * PI * k / kmax);
		y = radie*adjust*Math.cos(2.0 * PI * k / kmax);
		z = adjust*j;
	}
}
