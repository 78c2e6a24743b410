/**
 * A RoundShapeSmooth with the petal settings that GradeShapeSym shapes its rings by: the valley
 * (lobe) counts, the wall thickness, and the two curve counts that its create derives from them.
 */
public class LeafShape extends RoundShapeSmooth {
	int valleyMax;
	int valleyMin;
	int Thickness;
	int curve1;
	int curve2;

	public LeafShape(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust,
			int _valleyMax, int _valleyMin, int _Thickness) {
		// One radius wave over the whole tube.
		super(_N, _ytimes, _radie, _adjust, _radieMin, _radieAjust, _ytimes);
		valleyMax = _valleyMax;
		valleyMin = _valleyMin;
		Thickness = _Thickness;
	}
}
