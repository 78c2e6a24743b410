/*
 * Builds a Java 3D scene in which the camera flies along the negative z axis through a row of
 * textured funnel tubes. The constructor creates the canvas and SimpleUniverse and then calls
 * createSceneGraph. That method places each funnel through the scene-level addFunnel, which gets
 * triangle-fan geometry from the two-int addFunnel (filled by FunnelShape2) and loads a texture
 * through TextureLibrary. fixnavigation then attaches a looping position interpolator to the view
 * platform transform, and the compiled branch is added to the universe. BigBounds must be assigned
 * before fixnavigation runs, because the interpolator is scheduled with it.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.net.URL;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Geometry;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TriangleFanArray;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class BigUFO extends Applet {

	SimpleUniverse simpleU;

	/**
	 * Sphere of radius 10000 at the origin, assigned in createSceneGraph and shared as scheduling
	 * bounds by the path interpolator and SignBehaviour; the camera path reaches at most |z| =
	 * 6118.5, well inside it.
	 */
	BoundingSphere BigBounds;

	int N, other;

	private URL bgImage = null;

	String TextureName, TextureName2;

	/**
	 * Selects the texture source: false appends the name to the fixed texture host, true appends
	 * it to NSappletURL.
	 */
	boolean local = false;

	/**
	 * Base URL from TextureLibrary.getBaseURL, rewritten each time the two-int addFunnel runs.
	 */
	String NSappletURL;

	/**
	 * Returns the funnel wall as two triangle fans of N = 300 vertices each, 600 in all. The
	 * vertex format is COORDINATES only, so only the positions from FunnelShape2.getHJ are
	 * written, starting at vertex 0. xmode and ymode go straight to FunnelShape2 with the constant
	 * 4.2.
	 */
	private Geometry addFunnel(int xmode, int ymode) {
		// create the funnel wall geometry
		int N = 300; 
		int kmax = 12;
		byte vertexTimes = 2; // two triangle fans of N vertices each
		int vertexCount = vertexTimes * N; // total fan vertices
		Point3f[] points = new Point3f[vertexCount];
		Color3f[] colors = new Color3f[vertexCount];
		NSappletURL = TextureLibrary.getBaseURL(this);
		// The strip counts must sum to vertexCount (300 + 300 = 600), or the TriangleFanArray
		// constructor rejects them.
		int[] stripVertexCounts = { N, N };

		boolean flag = false;
		TriangleFanArray fan = new TriangleFanArray(vertexCount,
				TriangleFanArray.COORDINATES, stripVertexCounts);
		FunnelShape2 funnel = new FunnelShape2(N, kmax, ColorConstants.black,
				ColorConstants.white, xmode, ymode, 4.2F);
		fan.setCoordinates(0, funnel.getHJ());
		return fan;
	}

	/**
	 * Funnel k is placed at z = start - k * distance; for k = 2 that is -365 - 830 = -1195, and
	 * the last, k = 14, sits at -6175.
	 */
	public BranchGroup createSceneGraph(SimpleUniverse simpleuniverse) {
		float distance = 415f;
		float start = -365f;

		// Create the root of the branch graph
		BranchGroup branchgroup = new BranchGroup();
		other = 2;
		TransformGroup viewTransform = simpleuniverse.getViewingPlatform()
				.getViewPlatformTransform();

		View view = simpleuniverse.getViewer().getView();
		// Anything more than 73 units ahead of the eye is clipped, which limits how far down the
		// tube is drawn.
		view.setBackClipDistance(73.0);
		BoundingSphere bounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0),
				100.0);
		Vector3f vector3f = new Vector3f();
		Transform3D transform3d = new Transform3D();
		// Set up the appearance attributes
		PolygonAttributes polyAttr = new PolygonAttributes();
		polyAttr.setCullFace(PolygonAttributes.CULL_NONE);
		TextureLibrary.getBaseURL(this);

		BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.00);
		// funnels placed one after another along the negative z axis
		int big = 10;
		addFunnel(branchgroup, "m31.jpg", polyAttr, transform3d,
				vector3f, start - 0 * distance, big * 4, big * 4);
		addFunnel(branchgroup, "ss046.jpg", polyAttr, transform3d,
				vector3f, start - 1 * distance, big * 1, big * 5);
		addFunnel(branchgroup, "Hyper_Zoom.jpg", polyAttr, transform3d,
				vector3f, start - 2 * distance, big * 4, big * 4);
		addFunnel(branchgroup, "space1.jpg", polyAttr, transform3d,
				vector3f, start - 3 * distance, big * 1, big * 5);
		addFunnel(branchgroup, "ss046.jpg", polyAttr, transform3d,
				vector3f, start - 4 * distance, big * 4, big * 4);
		addFunnel(branchgroup, "ss090.jpg", polyAttr, transform3d,
				vector3f, start - 5 * distance, big * 5, big * 1);
		addFunnel(branchgroup, "Lava.jpg", polyAttr, transform3d,
				vector3f, start - 6 * distance, big * 4, big * 4);
		addFunnel(branchgroup, "Hyper_Zoom.jpg", polyAttr, transform3d,
				vector3f, start - 7 * distance, big * 1, big * 5);
		addFunnel(branchgroup, "ss090.jpg", polyAttr, transform3d,
				vector3f, start - 8 * distance, big * 5, big * 1);
		addFunnel(branchgroup, "space1.jpg", polyAttr, transform3d,
				vector3f, start - 9 * distance, big * 4, big * 4);
		addFunnel(branchgroup, "space1.jpg", polyAttr, transform3d,
				vector3f, start - 10 * distance, big * 1, big * 5);
		// Same z as the previous call (k = 10, z = -4515) with the proportions swapped, so two
		// shapes overlap there; k = 13 repeats this at -5760.
		addFunnel(branchgroup, "ss090.jpg", polyAttr, transform3d,
				vector3f, start - 10 * distance, big * 5, big * 1);
		addFunnel(branchgroup, "ss090.jpg", polyAttr, transform3d,
				vector3f, start - 11 * distance, big * 4, big * 4);
		addFunnel(branchgroup, "Starfield_Texture_by_Qzma.jpg",
				polyAttr, transform3d, vector3f, start - 12 * distance,
				big * 1, big * 10);
		addFunnel(branchgroup, "m31.jpg", polyAttr, transform3d,
				vector3f, start - 13 * distance, big * 1, big * 5);
		addFunnel(branchgroup, "ss090.jpg", polyAttr, transform3d,
				vector3f, start - 13 * distance, big * 5, big * 1);
		addFunnel(branchgroup, "Starfield_Texture_by_Qzma.jpg",
				polyAttr, transform3d, vector3f, start - 14 * distance,
				big * 4, big * 4);
		// Must come after BigBounds is assigned, because fixnavigation uses it as scheduling
		// bounds.
		fixnavigation(branchgroup, viewTransform);
		SignBehaviour PBehav = new SignBehaviour(this);
		PBehav.setSchedulingBounds(BigBounds);
		branchgroup.addChild(PBehav);
		// Let Java 3D perform optimizations on this scene graph.
		branchgroup.compile();
		return branchgroup;
	}

	/**
	 * Wraps one funnel in two groups. The inner group carries a translation to (0.015, 0, z), and
	 * the outer group is writable at run time. transform3d and vector3f are caller-owned scratch
	 * objects that every call overwrites. setTranslation replaces only the translation part, so
	 * the identity transform passed in stays a pure translation.
	 */
	protected void addFunnel(BranchGroup branchgroup, String theTextureName,
			PolygonAttributes polyAttr, Transform3D transform3d,
			Vector3f vector3f, float z, int xmod, int ymode) {
		TransformGroup transformGroup1, transformGroup2;
		transformGroup1 = new TransformGroup();
		transformGroup2 = new TransformGroup();
		// inner group holds the funnel's offset along z
		vector3f.set(0.015F, 0.00F, z);
		transform3d.setTranslation(vector3f);
		transformGroup2.setTransform(transform3d);
		Appearance appearance1 = new Appearance();
		if (!local)
			TextureLibrary.createWebTexture1(appearance1,
					"http://textures.example/" + theTextureName, 1,
					this);
		else
			TextureLibrary.createWebTexture1(appearance1, NSappletURL
					+ theTextureName, 1, this);
		appearance1.setPolygonAttributes(polyAttr);
		Shape3D shape3d1 = new Shape3D();
		shape3d1.setGeometry(addFunnel(xmod, ymode));
		shape3d1.setAppearance(appearance1);
		transformGroup2.addChild(shape3d1);
		// The capability has to be set before the branch is compiled and made live; otherwise
		// later writes to this group's transform are refused.
		transformGroup1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		transformGroup1.addChild(transformGroup2);
		branchgroup.addChild(transformGroup1);
	}

	/**
	 * Moves the camera rather than the scene, because the interpolator drives the view platform
	 * transform passed in. With two knots the position runs linearly from z = 70 to z = -6118.5,
	 * which is 6188.5 units in 112500 ms or about 55 units per second. The path ends between
	 * funnel 13 (-5760) and funnel 14 (-6175).
	 */
	public void fixnavigation(BranchGroup branchgroup,
			TransformGroup transformgroup) {
		// Create a new Behavior object that will perform the desired
		// operation on the specified transform object and add it into
		// the scene graph.
		int speed = 112500;
		// Loop count -1 repeats forever, each cycle lasting speed milliseconds, so the camera
		// jumps back to z = 70 after every pass.
		Alpha alpha = new Alpha(-1, speed);
		Transform3D transform3d = new Transform3D();
		float y = 0f;
		float knots[] = { 0.0f, 1.0f };
		Point3f points[] = { new Point3f(0.015F, y, 70F),
				new Point3f(0.015F, y, -6118.5F), };
		PositionPathInterpolator positionpathinterpolator = new PositionPathInterpolator(
				alpha, transformgroup, transform3d, knots, points);
		TransformGroup transformgroup1 = new TransformGroup();
		transformgroup1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		branchgroup.addChild(transformgroup1);
		positionpathinterpolator.setSchedulingBounds(BigBounds);
		branchgroup.addChild(positionpathinterpolator);
	}

	public BigUFO() {
		setLayout(new BorderLayout());
		GraphicsConfiguration graphicsconfiguration = SimpleUniverse
				.getPreferredConfiguration();
		Canvas3D canvas3d = new Canvas3D(graphicsconfiguration);
		add("Center", canvas3d);
		simpleU = new SimpleUniverse(canvas3d);
		// A minimum frame cycle of 30 ms caps rendering at about 33 frames per second.
		simpleU.getViewer().getView().setMinimumFrameCycleTime(30);
		// The branch is built and compiled before addBranchGraph makes it live.
		BranchGroup branchgroup = createSceneGraph(simpleU);
		simpleU.addBranchGraph(branchgroup);
	}

	//
	// The following allows this to be run as an application
	// as well as an applet
	//
	public static void main(String[] args) {
		// MainFrame hosts the applet in a 1280 x 850 window so it also runs as a standalone
		// application.
		new MainFrame(new BigUFO(), 1280, 850);
	}

} // end of class BigUFO
