import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

/**
 * A flight through morphing tunnels. Along the camera's path (x -0.027, z 35 to 385, times
 * factor) stand seven tubes, each a Morph stepping through random RoundShapeNotZero shapes with
 * one of four see-through textures. Subclasses give the textures, the trance (transparency), the
 * flight and the fog.
 */
public abstract class ShamansJourney extends Applet {
	String TextureName;
	String TextureName2;
	String TextureName3;
	String TextureName4;
	float trance;
	float factor = 1.0f;

	SimpleUniverse simpleU;
	BoundingSphere BigBounds;
	PolygonAttributes p;
	int oldGal = 0;
	int thisGal = 0;

	int stations = 7;
	int numberOfShapes = 6;
	int numberOfMorphings = 40;

	protected abstract void setTexture();

	protected abstract void setTrance();

	public abstract void fixnavigation(BranchGroup scene, TransformGroup viewTransf);

	public abstract void addFog(Transform3D t3d, BranchGroup objRoot, BoundingSphere BigBounds, long fogSpeed);

	public BranchGroup createSceneGraph(SimpleUniverse simpleU) {
		BranchGroup objRoot = new BranchGroup();
		// The hooks below read it, so it comes first.
		BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);
		simpleU.getViewer().getView().setBackClipDistance(60.0);
		setTexture();
		setTrance();
		p = new PolygonAttributes();
		// The camera flies inside the tubes, so their inner faces must be drawn.
		p.setCullFace(PolygonAttributes.CULL_NONE);

		// A subclass may set factor here, so the tubes are placed after it.
		fixnavigation(objRoot, simpleU.getViewingPlatform().getViewPlatformTransform());

		// Loops forever, a minute up through the targets and a minute back.
		Alpha b = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
				0, 0, 60000, 0, 0, 60000, 0, 0);
		String[] textures = { TextureName, TextureName2, TextureName3, TextureName4 };
		for (int i = 0; i < stations; i++) {
			// Tubes are 50 apart and about 59 long (2400 points fill 59 of the 120 rings of 20), so from
			// z 35 they reach past 385.
			Transform3D place = new Transform3D();
			place.setTranslation(new Vector3f(-0.027f, 0.0f, factor * (35 + 50 * i)));
			TransformGroup station = new TransformGroup(place);
			objRoot.addChild(station);
			NextTrance(objRoot, station, textures[i % textures.length], b);
		}

		addFog(new Transform3D(), objRoot, BigBounds, 4000L);

		SignBehaviour sign = new SignBehaviour(this);
		sign.setSchedulingBounds(BigBounds);
		objRoot.addChild(sign);
		objRoot.compile();
		return objRoot;
	}

	/**
	 * Adds under station a Morph through random tube shapes, never the same one twice in a row,
	 * with the texture at transparency trance.
	 */
	public void NextTrance(BranchGroup objRoot, TransformGroup station, String theTextureName, Alpha b) {
		GeometryArray[] shapes = new GeometryArray[numberOfShapes];
		for (int i = 0; i < numberOfShapes; i++) {
			// Radius between 1 and 4, rippled by 1.5 every 59 rings.
			RoundShapeNotZero s = new RoundShapeNotZero(2400, 120, 1.7f, 1.0f, 1 + 3 * Math.random(), 1.5f, 59);
			s.create(ColorConstants.blue, ColorConstants.white, 1, 28);
			shapes[i] = s.getGeometryArray();
		}
		GeometryArray[] geomArray = new GeometryArray[numberOfMorphings];
		for (int i = 0; i < numberOfMorphings; i++) {
			thisGal = (int) (numberOfShapes * Math.random());
			while (thisGal == oldGal) {
				thisGal = (int) (numberOfShapes * Math.random());
			}
			geomArray[i] = shapes[thisGal];
			oldGal = thisGal;
		}
		Morph m = new Morph(geomArray);
		m.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
		LongBehaviour lb = new LongBehaviour(m, b, numberOfMorphings);
		lb.setSchedulingBounds(BigBounds);
		objRoot.addChild(lb);

		Appearance an = TransTextGenerator.SimpleTransText(TextureLibrary.getBaseURL(this) + theTextureName, trance,
				TransTextGenerator.createLightMap(.5f, .5f, .5f), this, 2);
		an.setPolygonAttributes(p);
		m.setAppearance(an);
		station.addChild(m);
	}

	public ShamansJourney() {
		setLayout(new BorderLayout());
		GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
		Canvas3D canvas3D = new Canvas3D(config);
		add("Center", canvas3D);
		simpleU = new SimpleUniverse(canvas3D);
		// At most about 33 frames a second.
		simpleU.getViewer().getView().setMinimumFrameCycleTime(30);
		BranchGroup scene = createSceneGraph(simpleU);
		simpleU.addBranchGraph(scene);
	}
}
