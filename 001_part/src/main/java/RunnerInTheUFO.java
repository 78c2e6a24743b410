/*
 * Runs a Java 3D applet, also launchable as a desktop window through main, that flies the viewer
 * down a corridor of textured funnel shapes. The constructor sets up a SimpleUniverse on a canvas
 * and hands it to createSceneGraph. That method places seventeen funnels along negative z, adds
 * the looping camera path from fixnavigation and a SignBehaviour, then compiles the branch.
 * addFunnel builds each funnel: it wraps a Shape3D in two transform groups, loads a texture
 * through TextureLibrary and takes the geometry from addLine.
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

public class RunnerInTheUFO extends Applet {
   SimpleUniverse simpleU;
   BoundingSphere BigBounds;	
   int N;
   int other;
   private URL bgImage = null;
   String TextureName;
   String TextureName2;
   /**
    * Chooses whether textures come from the fixed web address or from NSappletURL.
    */
   boolean local =false;
   String   NSappletURL;
   
   private Geometry addLine(int xmode, int ymode) {
	  // This local N hides the field. The two fans get 300 vertices each, 600 in all, filled from
	  // FunnelShape2's coordinates; xmode and ymode pass through to it unchanged.
	  int N=300;
	  int kmax=12;
	  byte BYTES_PER_BYTE = 2;
      int VERTEX_COUNT = BYTES_PER_BYTE * N;
      Point3f[] coords = new Point3f[VERTEX_COUNT];
      Color3f[] colors = new Color3f[VERTEX_COUNT];
      // Refreshes NSappletURL on every call; addFunnel reads that field only when local is true.
      NSappletURL = TextureLibrary.getBaseURL(this); 
      int[] stripVertexCounts = {N,N};
      boolean bLoading_ = false;
      final TriangleFanArray FA =
        new TriangleFanArray(VERTEX_COUNT, TriangleFanArray.COORDINATES,
         stripVertexCounts);
       FunnelShape2 FS = new FunnelShape2(N, kmax, ColorConstants.black,ColorConstants.white,xmode, ymode, 4.2f);
       FA.setCoordinates(0,FS.getHJ());
	   return FA;
	       }

  public BranchGroup createSceneGraph(SimpleUniverse su) {
      // Funnel origins sit at fstartZ - i*fdiff, so i 0 is at -365 and i 14 at -365 - 5810 =
      // -6175. Depths 10 and 13 each hold two funnels with different modes.
      float fdiff=415f;
      float fstartZ=-365f;
      // Create the root of the branch graph
      BranchGroup objRoot = new BranchGroup();
      other=2;
      TransformGroup vpTrans = su.getViewingPlatform().getViewPlatformTransform();
      View view = su.getViewer().getView();
      // Geometry beyond the back clip distance is not drawn, so only a short stretch of the
      // corridor ahead is visible.
      view.setBackClipDistance(73);
      new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 100.);
      Vector3f views;
		views = new Vector3f();
      // views and viewTranslator are reused by every addFunnel call. This works because
      // setTransform copies the transform's value into each group.
      Transform3D  viewTranslator= new Transform3D();
	    PolygonAttributes PA = new PolygonAttributes();
	    PA.setCullFace(PolygonAttributes.CULL_NONE);
	    TextureLibrary.getBaseURL(this); 
	    // A radius of 10000 around the origin covers the whole camera path down to -6118.5, so the
	    // interpolator and SignBehaviour stay scheduled for the whole flight.
	    BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.);
	    addFunnel(objRoot, "m31.jpg", PA, viewTranslator, views, fstartZ - 0*fdiff, 4,4);
	    addFunnel(objRoot, "ss046.jpg", PA, viewTranslator, views,fstartZ - 1*fdiff,1,5);
	    addFunnel(objRoot, "Hyper_Zoom.jpg", PA, viewTranslator, views,fstartZ - 2*fdiff,4,4);
	    addFunnel(objRoot, "space1.jpg", PA, viewTranslator, views,fstartZ - 3*fdiff,1,5);
	    addFunnel(objRoot, "ss046.jpg", PA, viewTranslator, views,fstartZ - 4*fdiff,4,4);
	    addFunnel(objRoot, "ss090.jpg", PA, viewTranslator, views,fstartZ - 5*fdiff,5,1);
	    addFunnel(objRoot, "Lava.jpg", PA, viewTranslator, views,fstartZ - 6*fdiff,4,4);
	    addFunnel(objRoot, "Hyper_Zoom.jpg", PA, viewTranslator, views,fstartZ - 7*fdiff,1,5);
	    addFunnel(objRoot, "ss090.jpg", PA, viewTranslator, views,fstartZ - 8*fdiff,5,1);
	    addFunnel(objRoot, "space1.jpg", PA, viewTranslator, views,fstartZ - 9*fdiff,4,4);
	    addFunnel(objRoot, "space1.jpg", PA, viewTranslator, views,fstartZ - 10*fdiff,1,5);
	    addFunnel(objRoot, "ss090.jpg", PA, viewTranslator, views,fstartZ - 10*fdiff,5,1);
	    addFunnel(objRoot, "ss090.jpg", PA, viewTranslator, views,fstartZ - 11*fdiff,4, 4);
	    addFunnel(objRoot, "Starfield_Texture_by_Qzma.jpg", PA, viewTranslator, views,fstartZ - 12*fdiff,1, 10);
	    addFunnel(objRoot, "m31.jpg", PA, viewTranslator, views, fstartZ - 13*fdiff,1, 5);
	    addFunnel(objRoot, "ss090.jpg", PA, viewTranslator, views,fstartZ - 13*fdiff,5, 1);
	    addFunnel(objRoot, "Starfield_Texture_by_Qzma.jpg", PA, viewTranslator, views,fstartZ - 14*fdiff,4,4);
	    
	    // The path and the behaviour are attached before compile, because a compiled group accepts
	    // new children only with capabilities set beforehand.
	    fixnavigation(objRoot, vpTrans);
	  SignBehaviour PBehav = new SignBehaviour(this);
	  PBehav.setSchedulingBounds(BigBounds);
	  objRoot.addChild(PBehav);
	    objRoot.compile();

	      return objRoot;
	       }
  protected void addFunnel(BranchGroup objRoot, String NewName, PolygonAttributes PA,
		    Transform3D viewTranslator, Vector3f viewTrans, float tzAmt, int xm, int ym) {
			  	TransformGroup ojtg;
			  	String TextureName2 = NewName;
			  	TransformGroup ojtg2 = new TransformGroup();
			  	ojtg = new  TransformGroup();

			   // set move settings before adding control to objRoot, where they are compiled,
			   // to avoid an illegal state exception.
			   ojtg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			   
			   // The x offset of 0.015 matches the camera path's x, so each funnel stays centred
			   // on the flight line.
			   viewTrans.set(.015f, 0.0f,  tzAmt);
			   viewTranslator.setTranslation(viewTrans);
			   ojtg2.setTransform( viewTranslator);
				Appearance appear= new Appearance();
					// Textures come from the fixed web address unless local is set, in which case
					// they come from the applet's base URL.
					if (!local) {
				    TextureLibrary.createWebTexture1(appear, "http://textures.example/"+TextureName2, 1, this);
					} else {
				    TextureLibrary.createWebTexture1(appear, NSappletURL + TextureName2, 1, this);
					}
					appear.setPolygonAttributes(PA);
				Shape3D s2 = new Shape3D();
				s2.setGeometry(addLine(xm,ym));
				s2.setAppearance(appear);
				ojtg2.addChild(s2);
			     // ojtg2 holds the fixed placement, and the writable ojtg sits above it; this
			     // class never changes ojtg after setup.
			     ojtg.addChild(ojtg2);
			     objRoot.addChild(ojtg);
		  }
    public void fixnavigation (BranchGroup objRoot, TransformGroup vpTrans) {

		// moves the view platform along the z axis, looping
		int timexyrun=112500;
		// A loop count of -1 repeats forever, and each pass rises from 0 to 1 over 112500 ms. The
		// camera covers 70 - (-6118.5) = 6188.5 units in 112.5 s, about 55 units per second, then
		// jumps back to z 70.
		Alpha alphaR = new Alpha(-1, timexyrun);
		Transform3D  axisY= new Transform3D();
	    float yppt = 0.0f;
	    float[] knots3={0f, 1f};
		Point3f[] ppt3={new Point3f(.015f, yppt, 70), new Point3f(.015f, yppt,-6118.5f)
		};
		// Knots 0 and 1 give a straight-line move between the two points. axisY is identity, so
		// the points are used unrotated, and the interpolator writes directly into the view
		// platform transform.
		PositionPathInterpolator nextClickPathspinY = new PositionPathInterpolator(
	            alphaR, vpTrans, axisY, knots3, ppt3);
		TransformGroup vpTrans2 = new TransformGroup();
		vpTrans2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		objRoot.addChild(vpTrans2);
		nextClickPathspinY.setSchedulingBounds(BigBounds);
		objRoot.addChild(nextClickPathspinY);
  }
   public RunnerInTheUFO() {
      setLayout(new BorderLayout());
      GraphicsConfiguration config =
        SimpleUniverse.getPreferredConfiguration();
      Canvas3D canvas3D = new Canvas3D(config);
      add("Center", canvas3D);
      simpleU = new SimpleUniverse(canvas3D);
      // A minimum of 30 ms per frame caps rendering near 33 frames per second.
      simpleU.getViewer().getView().setMinimumFrameCycleTime(30);      
      BranchGroup scene = createSceneGraph(simpleU);
      simpleU.addBranchGraph(scene);
   }
   public static void main(String[] args) {
      // Runs the applet inside a 1280 by 850 window when started as an application.
      new MainFrame(new RunnerInTheUFO(), 1280, 850);
   }
}
