/**
 * A RoundShapeSmooth whose ring radius never falls to zero or below: where the wave would pinch
 * the tube shut or turn it inside out, the ring keeps the smallest radius instead.
 */
public class RoundShapeNotZero extends RoundShapeSmooth {
	static final double SMALLEST_RADIE = 0.1;

	public RoundShapeNotZero(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust, int _turnMin) {
		super(_N, _ytimes, _radie, _adjust, _radieMin, _radieAjust, _turnMin);
	}

	@Override
	public void setXYZ(int formula) {
		super.setXYZ(formula);
		if (radie < SMALLEST_RADIE) {
			radie = SMALLEST_RADIE;
			x = radie*adjust*Math.sin(2*Math.PI*k/(xmax));
			y = radie*adjust*Math.cos(2*Math.PI*k/(xmax));
		}
	}
}
