/*
 * Builds a Java 3D applet that flies the viewer through a row of textured funnel shapes.
 * createSceneGraph places eighteen funnels along negative z, spaced 415 units apart. It builds
 * each one through the protected addFunnel, which makes the textured appearance and asks the
 * private addFunnel for triangle-fan geometry. fixnavigation then attaches a looping path
 * interpolator to the view platform transform, so the camera travels down z through the funnels.
 * The constructor wires together the canvas, the universe and the scene, and main hosts the applet
 * in a 1280 by 850 frame.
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
import javax.media.j3d.Texture;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TriangleFanArray;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class RunnerIntheUFO2 extends Applet {

	SimpleUniverse simpleU;
	/**
	 * Assigned in createSceneGraph and used as the scheduling bounds for both the path
	 * interpolator and SignBehaviour.
	 */
	BoundingSphere BigBounds;
	int N;
	int other;
	private URL bgImage=null; 
	String TextureName;
	String TextureName2;
	boolean local=false;
	String NSappletURL;  // basic URL stem for locating images.

	/**
	 * Returns two triangle fans of 300 vertices each, 600 coordinates in all, whose points come
	 * from FunnelShape2. xmode and ymode pass straight through to that shape. Only coordinates are
	 * stored, so the look comes entirely from the appearance set by the caller.
	 */
	private Geometry addFunnel(int xmode, int ymode) {
	    final int N = 300;
	    final int kmax = 12;
	    final byte vertexTimes = 2;
	    int vertexCount = vertexTimes *N;
	    Point3f apoint3f[] = new Point3f[vertexCount];
	    Color3f acolor3f[] = new Color3f[vertexCount];
	    // Side effect: sets the NSappletURL field, which the other addFunnel reads in local mode.
	    NSappletURL=TextureLibrary.getBaseURL(this);
	    int stripVertexCounts[] = {N,N};
	    boolean flag=false;
	    TriangleFanArray trianglefanarray = new TriangleFanArray(vertexCount, TriangleFanArray.COORDINATES, stripVertexCounts);
	    FunnelShape2 funnelshape = new FunnelShape2(N, kmax, ColorConstants.black, ColorConstants.white, xmode, ymode,4.2F);
	    // Copies points from index 0 of getHJ, so the first 300 fill the first fan and the next
	    // 300 fill the second.
	    trianglefanarray.setCoordinates(0,funnelshape.getHJ());
	    return trianglefanarray;
	}

    public BranchGroup createSceneGraph(SimpleUniverse simpleuniverse) {
    	// start works out to -415 + 50 = -365, so funnel k sits at z = -365 - 415k and the last
    	// one (k = 14) lands at -6175.
    	float distance=415.0f;
    	float start=0.0f-distance;
    	start=start+50.0f;
        BranchGroup branchgroup = new BranchGroup();
        other=2;
        TransformGroup viewTransformGroup = simpleuniverse.getViewingPlatform().getViewPlatformTransform();
        View view = simpleuniverse.getViewer().getView();
        // Geometry more than 73 units from the eye is clipped, so with funnels 415 apart only the
        // nearby stretch is drawn.
        view.setBackClipDistance(73D);
        BoundingSphere boundingsphere = new BoundingSphere(new Point3d(0.0D, 0.0D, 0.0D), 100D);
        Vector3f vector3f = new Vector3f();
        Transform3D transform3d = new Transform3D();
        PolygonAttributes polygonattributes = new PolygonAttributes();
        polygonattributes.setCullFace(PolygonAttributes.CULL_NONE);
        String TextureName1 = TextureLibrary.getBaseURL(this);
        // Must be set before fixnavigation and SignBehaviour use it. Its 10000 radius covers the
        // whole path, so both stay scheduled for the entire flight.
        BigBounds = new BoundingSphere(new Point3d(0.0D, 0.0D, 0.0D), 10000D);
        addFunnel(branchgroup, "m31.jpg",polygonattributes,transform3d,vector3f,start-0.0f*distance,4,4);
        addFunnel(branchgroup, "ss046.jpg",polygonattributes,transform3d,vector3f,start-1.0f*distance,1,5);
        addFunnel(branchgroup, "Hyper_Zoom.jpg",polygonattributes,transform3d,vector3f,start-2.0f*distance,4,4);
        addFunnel(branchgroup, "Starfield_Texture_by_Qzma.jpg",polygonattributes,transform3d,vector3f,start-3.0f*distance,1,5);
        // Uses the same z as the previous call, so two funnels with different modes overlap there;
        // the same happens at multipliers 10 and 13.
        addFunnel(branchgroup, "Hyper_Zoom.jpg",polygonattributes,transform3d,vector3f,start-3.0f*distance,5,1);
        addFunnel(branchgroup, "ss046.jpg",polygonattributes,transform3d,vector3f,start-4.0f*distance,4,4);
        addFunnel(branchgroup, "ss090.jpg",polygonattributes,transform3d,vector3f,start-5.0f*distance,5,1);
        addFunnel(branchgroup, "Lava.jpg",polygonattributes,transform3d,vector3f,start-6.0f*distance,4,4);
        addFunnel(branchgroup, "Hyper_Zoom.jpg",polygonattributes,transform3d,vector3f,start-7.0f*distance,1,5);
        addFunnel(branchgroup, "ss090.jpg",polygonattributes,transform3d,vector3f,start-8.0f*distance,5,1);
        addFunnel(branchgroup, "space1.jpg",polygonattributes,transform3d,vector3f,start-9.0f*distance,4,4);
        addFunnel(branchgroup, "space1.jpg",polygonattributes,transform3d,vector3f,start-10.0f*distance,1,5);
        addFunnel(branchgroup, "ss090.jpg",polygonattributes,transform3d,vector3f,start-10f*distance,5,1);
        addFunnel(branchgroup, "ss090.jpg",polygonattributes,transform3d,vector3f,start-11.0f*distance,4,4);
        addFunnel(branchgroup, "Starfield_Texture_by_Qzma.jpg",polygonattributes,transform3d,vector3f,start-12.0f*distance,1,10);
        addFunnel(branchgroup, "m31.jpg",polygonattributes,transform3d,vector3f,start-13.0f*distance,1,5);
        addFunnel(branchgroup, "ss090.jpg",polygonattributes,transform3d,vector3f,start-13.0f*distance,5,1);
        addFunnel(branchgroup, "Starfield_Texture_by_Qzma.jpg",polygonattributes,transform3d,vector3f,start-14.0f*distance,4,4);
        
        fixnavigation(branchgroup, viewTransformGroup);
        SignBehaviour PBehav = new SignBehaviour(this);
        PBehav.setSchedulingBounds(BigBounds);
        branchgroup.addChild(PBehav);
        // Compiled only after every child is added; afterwards only capability-enabled changes
        // such as transform writes are allowed.
        branchgroup.compile();
        return branchgroup;
    }

    /**
     * Builds one funnel under two nested transform groups. The inner group holds a translation to
     * (0.015, 0, z), and the outer group is left untouched but writable. transform3d and vector3f
     * are scratch objects shared across calls, and each call resets the translation before
     * setTransform.
     */
    protected void addFunnel(BranchGroup branchgroup, String theTextureName, PolygonAttributes polygonattributes, Transform3D transform3d,
			Vector3f vector3f, float z, int xmod, int ymod) 
   { TransformGroup transformgroup;
	TransformGroup transformgroup2 = new TransformGroup();
	transformgroup = new TransformGroup();
	vector3f.set(0.015F, 0.0F, z);
	transform3d.setTranslation(vector3f);
	transformgroup.setTransform(transform3d);
	Appearance Ap = new Appearance();
     float trance=0.95f;
     Texture lightTexn=  TransTextGenerator.createLightMap(0.5f, 0.5f, 0.5f);
     int detail=2;
     // When local is false, textures load from a fixed remote stem; otherwise they load relative
     // to NSappletURL.
     if(!local)
     { Ap = TransTextGenerator.SimpleTransText("http://textures.example/"+theTextureName,trance,lightTexn, this,detail);	   	
     }
     else
     { Ap = TransTextGenerator.SimpleTransText(NSappletURL+theTextureName,trance,lightTexn, this,detail);
     }
     // CULL_NONE draws both faces, so the funnel's inner surface stays visible from inside.
     Ap.setPolygonAttributes(polygonattributes);
     Shape3D shape3d = new Shape3D();
     shape3d.setGeometry(addFunnel(xmod,ymod));
     shape3d.setAppearance(Ap);
     transformgroup.addChild(shape3d);
     // Lets the outer group's transform be written after the graph is compiled and live.
     transformgroup2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
     
     transformgroup2.addChild(transformgroup);
     branchgroup.addChild(transformgroup2);	
}

	/**
	 * Moves the given transform group in a straight line from z = 70 to z = -6118.5 using two
	 * knots. An Alpha loop count of -1 repeats the motion forever, each pass taking 112500 ms.
	 * That gives about 6188.5 / 112.5 ≈ 55 units per second, with a jump back to the start on
	 * every loop.
	 */
	public void fixnavigation(BranchGroup branchgroup, TransformGroup transformgroup) {
        int speed=112500;
		Alpha alpha = new Alpha(-1, speed);
        Transform3D transform3d = new Transform3D();
        Point3f apoint3f[] = null;
        float[] knots = new float[2];
        float y=0.0F;
        knots[0] = 0.0F;
        knots[1] = 1.0F;
        apoint3f = (new Point3f[]{new Point3f(0.015F, y, 70.0F), new Point3f(0.015F, y, -6118.5F)});
        PositionPathInterpolator positionpathinterpolator = new PositionPathInterpolator(alpha, transformgroup, transform3d, knots, apoint3f);
        TransformGroup anchorGroup=new TransformGroup();
        anchorGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        branchgroup.addChild(anchorGroup);
        // The interpolator runs only while these bounds intersect the view's activation volume,
        // which is why the large bounds are used.
        positionpathinterpolator.setSchedulingBounds(BigBounds);
        branchgroup.addChild(positionpathinterpolator);
    }

    public RunnerIntheUFO2() {
        bgImage = null;
        setLayout(new BorderLayout());
        GraphicsConfiguration graphicsconfiguration = SimpleUniverse.getPreferredConfiguration();
        Canvas3D canvas3d = new Canvas3D(graphicsconfiguration);
        add("Center", canvas3d);
        simpleU = new SimpleUniverse(canvas3d);
        // Limits rendering to at most one frame per 30 ms, about 33 frames per second.
        simpleU.getViewer().getView().setMinimumFrameCycleTime(30L);
        BranchGroup branchgroup = createSceneGraph(simpleU);
        simpleU.addBranchGraph(branchgroup);
    }

	public static void main(String args[]) {
        new MainFrame(new RunnerIntheUFO2(), 1280, 850);
    }
}
