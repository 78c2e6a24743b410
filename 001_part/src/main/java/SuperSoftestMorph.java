import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.GeometryArray;

/**
 * What the morph applets share: their texture, shape type, picks and morph targets. It builds
 * nothing itself; each subclass makes its own canvas and universe.
 */
public class SuperSoftestMorph extends Applet {
	String TextureName;
	int type;
	int N;
	int thisGal = 0;
	int oldGal = 0;
	BoundingSphere BigBounds;
	SimpleUniverse simpleU;
	GeometryArray g0;
	GeometryArray g2;
	GeometryArray g3;
	GeometryArray g4;
	GeometryArray g5;
	GeometryArray g6;
	GeometryArray g7;
	GeometryArray g8;
	GeometryArray g9;
	GeometryArray g10;
	GeometryArray g11;
	GeometryArray g12;
	double r1;
	double r2;
	double r3;

	protected void setType() {
		type = 1;
	}

	protected void setTexture() {
		TextureName = "JadeReptileo.jpg";
	}
}
