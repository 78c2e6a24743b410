/*
 * Builds a Java 3D scene in which the camera flies along the negative z axis through a series of
 * textured funnels. createSceneGraph builds three funnels by hand at z = 0, -80 and -160, and four
 * more through the scene-level addFunnel at 415-unit spacing. Every funnel gets its triangle-fan
 * geometry from the two-int addFunnel (filled by FunnelShape2) and its texture from
 * TextureLibrary. fixnavigation attaches a looping position interpolator to the view platform
 * transform, and the constructor adds the compiled branch to a SimpleUniverse. BigBounds must
 * exist before fixnavigation runs.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.net.URL;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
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

public class CosmicFunnel extends Applet {

	SimpleUniverse simpleU;

	/**
	 * Sphere of radius 10000 at the origin, assigned partway through createSceneGraph and used as
	 * scheduling bounds for the interpolator and SignBehaviour.
	 */
	BoundingSphere BigBounds;

	/**
	 * The constructor sets N to 1200, but the geometry builder declares its own local N of 600,
	 * which shadows this field.
	 */
	int N, other;

	private URL bgImage = null;

	String TextureName, TextureName2;

	/**
	 * Selects the texture source: false appends the file name to the fixed texture host, true
	 * appends it to NSappletURL.
	 */
	boolean local = false;

	/**
	 * Set at the very start of createSceneGraph, before any texture is requested, so it is ready
	 * whenever local is true.
	 */
	String NSappletURL;

	/**
	 * Resets both names to fixed files. createSceneGraph calls it before each hand-built funnel,
	 * so at those points TextureName is ss201.jpg and TextureName2 is Lava.jpg.
	 */
	protected void setTexture() {
		TextureName2 = "Lava.jpg";
		TextureName = "ss201.jpg";
	}

	/**
	 * Returns two triangle fans of 600 vertices each, 1200 in all, with positions only, copied
	 * from FunnelShape2.getHJ starting at vertex 0. The strip counts 600 + 600 must equal
	 * vertexCount for the TriangleFanArray constructor to accept them. Every caller in this class
	 * passes 1, 1 for the modes, and the constant 1.00 goes to FunnelShape2.
	 */
	private Geometry addFunnel(int xmode, int ymode) {
		// create the funnel wall geometry
		int N = 600;
		int kmax = 12;
		byte vertexTimes = 2; // two triangle fans of N vertices each
		int vertexCount = vertexTimes * N; // total fan vertices
		Point3f[] points = new Point3f[vertexCount];
		Color3f[] colors = new Color3f[vertexCount];
		int[] stripVertexCounts = { N, N };

		boolean flag = false;
		TriangleFanArray fan = new TriangleFanArray(vertexCount,
				TriangleFanArray.COORDINATES, stripVertexCounts);
		FunnelShape2 funnel = new FunnelShape2(N, kmax, ColorConstants.black,
				ColorConstants.white, xmode, ymode, 1.00f);
		fan.setCoordinates(0, funnel.getHJ());
		return fan;
	}

	public BranchGroup createSceneGraph(SimpleUniverse simpleuniverse) {
		NSappletURL = TextureLibrary.getBaseURL(this);
		// Create the root of the branch graph
		BranchGroup branchgroup = new BranchGroup();
		other = 2;
		TransformGroup transformGroupv = new TransformGroup();
		TransformGroup viewTransform = simpleuniverse.getViewingPlatform()
				.getViewPlatformTransform();
		transformGroupv.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		branchgroup.addChild(transformGroupv);
		View view = simpleuniverse.getViewer().getView();
		// Geometry more than 55 units ahead of the eye is clipped, which limits how much of the
		// tube is drawn.
		view.setBackClipDistance(55d);
		Transform3D transform3d1 = new Transform3D();
		BoundingSphere bounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0),
				100.0);
		Vector3f vector3f = new Vector3f();
		Transform3D transform3d = new Transform3D();
		// Set up the transform for the wall's group node.
		TransformGroup tg2 = new TransformGroup();
		TransformGroup transformGroup = new TransformGroup();
		// First hand-built funnel, at the origin apart from the small 0.015 x offset that every
		// funnel here shares.
		vector3f.set(0.015F, 0.00F, 0.00F);
		transform3d.setTranslation(vector3f);
		transformGroup.setTransform(transform3d);
		PolygonAttributes polyAttr = new PolygonAttributes();
		polyAttr.setCullFace(PolygonAttributes.CULL_NONE);
		Appearance appearance1 = new Appearance();
		//
		setTexture();
		//
		TextureLibrary.getBaseURL(this);
		// With local false, the name set by setTexture (ss201.jpg here) is appended to the fixed
		// texture host.
		if (local)
			TextureLibrary.createWebTexture1(appearance1, NSappletURL
					+ TextureName, 1, this);
		else
			TextureLibrary.createWebTexture1(appearance1,
					"http://textures.example/" + TextureName, 1, this);
		appearance1.setPolygonAttributes(polyAttr);
		Shape3D shape3d1 = new Shape3D();
		shape3d1.setGeometry(addFunnel(1, 1));
		shape3d1.setAppearance(appearance1);
		transformGroup.addChild(shape3d1);
		tg2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		tg2.addChild(transformGroup);
		branchgroup.addChild(tg2);
		// Assigned here, before fixnavigation and SignBehaviour read it further down.
		BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.00);
		// Group scaled by 0.40 whose only child is an empty TransformGroup, so it adds no
		// geometry.
		tg2 = new TransformGroup();
		Transform3D t3d = new Transform3D();
		t3d.setScale(0.40);
		tg2.setTransform(t3d);
		branchgroup.addChild(tg2);
		tg2.addChild(new TransformGroup());
		tg2 = new TransformGroup();
		tg2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		branchgroup.addChild(tg2);
		//
		tg2 = new TransformGroup();
		transformGroup = new TransformGroup();
		// Second hand-built funnel, 80 units behind the first and textured with TextureName2.
		vector3f.set(0.015F, 0.00F, -80.0F);
		transform3d.setTranslation(vector3f);
		transformGroup.setTransform(transform3d);
		appearance1 = new Appearance();
		//
		setTexture();
		//
		if (local)
			TextureLibrary.createWebTexture1(appearance1, NSappletURL
					+ TextureName2, 1, this);
		else
			TextureLibrary.createWebTexture1(appearance1,
					"http://textures.example/" + TextureName2, 1, this);
		appearance1.setPolygonAttributes(polyAttr);
		shape3d1 = new Shape3D();
		shape3d1.setGeometry(addFunnel(1, 1));
		shape3d1.setAppearance(appearance1);
		transformGroup.addChild(shape3d1);
		tg2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		tg2.addChild(transformGroup);
		branchgroup.addChild(tg2);
		// addFunnel places four funnels at z = start - k * distance: -365, -780, -1195 and -1610.
		float distance = 415F;
		float start = -365F;
		addFunnel(branchgroup, "space3.jpg", polyAttr, transform3d,
				vector3f, start, 1, 1);
		addFunnel(branchgroup, "ss225.jpg", polyAttr, transform3d,
				vector3f, start - 1 * distance, 1, 1);
		addFunnel(branchgroup, "ss063.gif", polyAttr, transform3d,
				vector3f, start - 2 * distance, 1, 1);
		addFunnel(branchgroup, "space2.jpg", polyAttr, transform3d,
				vector3f, start - 3 * distance, 1, 1);
		tg2 = new TransformGroup();
		// t3d is reused and setScale sets 0.40 again; t3d has no translation or rotation, so it
		// remains a pure scale.
		t3d.setScale(0.40);
		tg2.setTransform(t3d);
		branchgroup.addChild(tg2);
		tg2.addChild(new TransformGroup());
		tg2 = new TransformGroup();
		tg2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		branchgroup.addChild(tg2);
		tg2 = new TransformGroup();
		transformGroup = new TransformGroup();
		// Reuses the shared transform3d; setTranslation replaces the -1610 left by the last
		// addFunnel call rather than adding to it, so this funnel lands at -160.
		vector3f.set(0.015F, 0.00F, -160F);
		transform3d.setTranslation(vector3f);
		transformGroup.setTransform(transform3d);
		appearance1 = new Appearance();
		//
		setTexture();
		//
		if (local)
			TextureLibrary.createWebTexture1(appearance1, NSappletURL
					+ "ss225.jpg", 1, this);
		else
			TextureLibrary.createWebTexture1(appearance1,
					"http://textures.example/" + "ss225.jpg", 1, this);
		appearance1.setPolygonAttributes(polyAttr);
		shape3d1 = new Shape3D();
		shape3d1.setGeometry(addFunnel(1, 1));
		shape3d1.setAppearance(appearance1);
		transformGroup.addChild(shape3d1);
		tg2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		tg2.addChild(transformGroup);
		branchgroup.addChild(tg2);

		tg2 = new TransformGroup();
		t3d.setScale(0.40);
		tg2.setTransform(t3d);
		branchgroup.addChild(tg2);
		tg2.addChild(new TransformGroup());
		// background is configured but not attached to the scene graph
		Background redbackground = new Background();
		redbackground.setApplicationBounds(BigBounds);
		// Runs after BigBounds is assigned, since the interpolator is scheduled with it.
		fixnavigation(branchgroup, viewTransform);
		SignBehaviour PBehav = new SignBehaviour(this);
		PBehav.setSchedulingBounds(BigBounds);
		branchgroup.addChild(PBehav);
		// Let Java 3D perform optimizations on this scene graph.
		branchgroup.compile();
		return branchgroup;
	}

	/**
	 * Wraps one funnel in an inner group translated to (0.015, 0, z) and a run-time-writable outer
	 * group. transform3d and vector3f are caller-owned scratch objects that each call overwrites.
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
		if (local)
			TextureLibrary.createWebTexture1(appearance1, NSappletURL
					+ theTextureName, 1, this);
		else
			TextureLibrary.createWebTexture1(appearance1,
					"http://textures.example/" + theTextureName, 1,
					this);
		appearance1.setPolygonAttributes(polyAttr);
		Shape3D shape3d1 = new Shape3D();
		shape3d1.setGeometry(addFunnel(xmod, ymode));
		shape3d1.setAppearance(appearance1);
		transformGroup2.addChild(shape3d1);
		// The capability must be set before compile and before the branch goes live; otherwise
		// later writes to this transform are refused.
		transformGroup1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		transformGroup1.addChild(transformGroup2);
		branchgroup.addChild(transformGroup1);
	}

	/**
	 * Drives the view platform transform passed in, so the camera moves rather than the scene. The
	 * path runs linearly from z = 70 to z = -1580: 1650 units in 40000 ms, or 41.25 units per
	 * second. It stops 30 units short of the last addFunnel origin at -1610.
	 */
	public void fixnavigation(BranchGroup branchgroup,
			TransformGroup transformgroup) {
		// Create a new Behavior object that will perform the desired
		// operation on the specified transform object and add it into
		// the scene graph.
		int speed = 40000;
		// Loop count -1 repeats forever, so after each 40 s pass the camera jumps back to z = 70.
		Alpha alpha = new Alpha(-1, speed);
		Transform3D transform3d = new Transform3D();
		float y = 0f;
		float knots[] = { 0.0f, 1.0f };
		Point3f points[] = { new Point3f(0.015F, y, 70F),
				new Point3f(0.015F, y, -1580.00F), };
		PositionPathInterpolator positionpathinterpolator = new PositionPathInterpolator(
				alpha, transformgroup, transform3d, knots, points);
		TransformGroup transformgroup1 = new TransformGroup();
		transformgroup1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		branchgroup.addChild(transformgroup1);
		// The 10000-radius sphere comfortably contains the whole path, so the interpolator stays
		// active throughout.
		positionpathinterpolator.setSchedulingBounds(BigBounds);
		branchgroup.addChild(positionpathinterpolator);
	}

	public CosmicFunnel() {
		// Only this field is set to 1200; the geometry builder uses its own local 600.
		N = 1200;
		setLayout(new BorderLayout());
		GraphicsConfiguration graphicsconfiguration = SimpleUniverse
				.getPreferredConfiguration();
		Canvas3D canvas3d = new Canvas3D(graphicsconfiguration);
		add("Center", canvas3d);
		simpleU = new SimpleUniverse(canvas3d);
		// A 30 ms minimum frame cycle caps rendering at about 33 frames per second.
		simpleU.getViewer().getView().setMinimumFrameCycleTime(30);
		// The scene is built and compiled before addBranchGraph makes it live.
		BranchGroup branchgroup = createSceneGraph(simpleU);
		simpleU.addBranchGraph(branchgroup);
	}

	//
	// The following allows this to be run as an application
	// as well as an applet
	//
	public static void main(String[] args) {
		// MainFrame hosts the applet in a 700 x 700 window so it also runs as an application.
		new MainFrame(new CosmicFunnel(), 700, 700);
	}

} // end of class CosmicFunnel
