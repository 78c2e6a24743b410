/*
 * Builds a Java 3D applet scene: a row of textured funnel shapes along the negative z axis, with
 * the camera flying through them in an endless loop. The constructor creates the canvas and
 * universe, then calls createSceneGraph. That method places each funnel through the protected
 * addFunnel, which asks the private addFunnel(int, int) for its geometry. It then adds the camera
 * path in fixnavigation and a SignBehaviour. BigBounds and NSappletURL are set in createSceneGraph
 * and must be ready before the funnels and behaviours that use them are created.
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
	private URL bgImage;
	
	String TextureName;
	String TextureName2;
	
	boolean local = true;
	
	String NSappletURL;
	
	/**
	 * Builds a TriangleFanArray of two fans of 300 vertices each, since the strip counts {300,
	 * 300} must add up to vertexCount, 600. Coordinates come from FunnelShape2.getHJ(), shaped by
	 * x, y and 4.2f; no colors are set because only COORDINATES is requested. Also overwrites
	 * NSappletURL as a side effect.
	 */
	private Geometry addFunnel(int x, int y)
    {
      int N=300;   
      int kmax=12; 

      int vertexTimes = 2;
      
      int vertexCount = N*vertexTimes;
      
      // Create arrays for the vertices and the colors
      Point3f vertices[]         = new Point3f[vertexCount];

      Color3f   colors[]=new Color3f[vertexCount];
      
      NSappletURL =  TextureLibrary.getBaseURL(this);
        
      int[] states = new int[2];
      states[0] = N;
      states[1] = N;
    
      boolean first=false;


        	  // No coordinates yet
          TriangleFanArray ts = new TriangleFanArray(vertexCount, TriangleFanArray.COORDINATES, states);

          FunnelShape2 myFunnel = new FunnelShape2(N, kmax,ColorConstants.black,ColorConstants.white,x,y,4.2f);
          
          // Set vertices for the funnel
          ts.setCoordinates(0, myFunnel.getHJ());


         return ts;
    }
	
	/**
	 * Funnel k sits at z = Zstart - k*Zrepeat, so k = 14 lands at -365 - 5810 = -6175, just past
	 * the path end of -6118.5.
	 */
	public BranchGroup createSceneGraph(SimpleUniverse u) {
		
		float Zrepeat = 415.0f;
		float Zstart = -365.0f;
		
		BranchGroup objRoot = new BranchGroup();

		other = 2;
				
		TransformGroup       vpTrans       = u.getViewingPlatform().getViewPlatformTransform();
		View view = u.getViewer().getView();
		// Geometry more than 73 units from the viewer is clipped, so only the funnels near the
		// camera are drawn at any moment.
		view.setBackClipDistance(73.0);
		
		BoundingSphere       bounds  = new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);
        Vector3f             translate = new Vector3f();
        Transform3D          t3d     = new Transform3D();
        PolygonAttributes polyAttr = new PolygonAttributes();
        // Disabling culling draws both faces of each polygon, so the funnel walls still show from
        // inside while the camera passes through.
        polyAttr.setCullFace(PolygonAttributes.CULL_NONE);


		// Must be set before the funnels are added, because the local texture path is this base
		// URL plus the file name.
		NSappletURL =  TextureLibrary.getBaseURL(this);

		
		
        // A radius of 10000 covers the whole camera path from z = 70 to -6118.5, so behaviours
        // scheduled with it stay active for the full flight.
        BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0);

                
        addFunnel(objRoot,"m31.jpg",polyAttr,t3d,translate,Zstart-(0.0f*Zrepeat),4,4);

        addFunnel(objRoot,"ss046.jpg",polyAttr,t3d,translate,Zstart-(1.0f*Zrepeat),1,5);

        addFunnel(objRoot,"Hyper_Zoom.jpg",polyAttr,t3d,translate,Zstart-(2.0f*Zrepeat),4,4);

        addFunnel(objRoot,"space1.jpg",polyAttr,t3d,translate,Zstart-(3.0f*Zrepeat),1,5);


        addFunnel(objRoot,"ss046.jpg",polyAttr,t3d,translate,Zstart-(4.0f*Zrepeat),4,4); 


        addFunnel(objRoot,"ss090.jpg",polyAttr,t3d,translate,Zstart-(5.0f*Zrepeat),5,1);
	  
        addFunnel(objRoot,"Lava.jpg",polyAttr,t3d,translate,Zstart-(6.0f*Zrepeat),4,4);

        addFunnel(objRoot,"Hyper_Zoom.jpg",polyAttr,t3d,translate,Zstart-(7.0f*Zrepeat),1,5);
        
        addFunnel(objRoot,"ss090.jpg",polyAttr,t3d,translate,Zstart-(8.0f*Zrepeat),5,1);


        addFunnel(objRoot,"space1.jpg",polyAttr,t3d,translate,Zstart-(9.0f*Zrepeat),4,4);

        addFunnel(objRoot,"space1.jpg",polyAttr,t3d,translate,Zstart-(10.0f*Zrepeat),1,5);

	  
          addFunnel(objRoot,"ss090.jpg",polyAttr,t3d,translate,Zstart-(10.0f*Zrepeat),5,1);

          addFunnel(objRoot,"ss090.jpg",polyAttr,t3d,translate,Zstart-(11.0f*Zrepeat),4,4);



          addFunnel(objRoot,"Starfield_Texture_by_Qzma.jpg",polyAttr,t3d,translate,Zstart-(12.0f*Zrepeat),1,10);


          addFunnel(objRoot,"m31.jpg",polyAttr,t3d,translate,Zstart-(13.0f*Zrepeat),1,5);


          addFunnel(objRoot,"ss090.jpg",polyAttr,t3d,translate,Zstart-(13.0f*Zrepeat),5,1);

          addFunnel(objRoot,"Starfield_Texture_by_Qzma.jpg",polyAttr,t3d,translate,Zstart-(14.0f*Zrepeat),4,4);

        
        
		fixnavigation(objRoot, vpTrans);


		//signs
    	SignBehaviour mover = new SignBehaviour(this);
		mover.setSchedulingBounds(BigBounds);
		objRoot.addChild(mover);
		
		// Compiling must come last, after every child has been added.
		objRoot.compile();
		return objRoot;
	}
	

	/**
	 * Wraps the shape in two TransformGroups: the inner one holds the fixed translation, and the
	 * outer one allows later transform writes. The shared t3d and translate are overwritten on
	 * each call before use.
	 */
	protected void addFunnel(BranchGroup the_scene, String theTextureName, PolygonAttributes polyAttr, Transform3D t3d, Vector3f translate, float z, int x, int y)
    {
	        TransformGroup ptVPTrans8s = new TransformGroup();
	        TransformGroup ptVPTrans8 = new TransformGroup();

	        // An x of 0.015 matches the x of the camera path in fixnavigation.
	        translate.set( (0.015f) ,0.0f,(z));
	        
	        t3d.setTranslation(translate);
	        ptVPTrans8.setTransform(t3d);

 
	        
	        Appearance ap8 = new Appearance();
	        // local is true by default, so textures load relative to NSappletURL.
	        if (!local)
	        	TextureLibrary.createWebTexture1(ap8,"http://textures.example/"+theTextureName,1,this);
	        else
	        	TextureLibrary.createWebTexture1(ap8,NSappletURL+theTextureName,1,this);
	        	
	        	ap8.setPolygonAttributes(polyAttr);

	        Shape3D branche8 = new Shape3D();
	        branche8.setGeometry(addFunnel(x,y));// Give the shape a Geometry
	                            
	        branche8.setAppearance(ap8);// Give the shape an Appearance

	        ptVPTrans8.addChild(branche8);
	        ptVPTrans8s.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
	        ptVPTrans8s.addChild(ptVPTrans8);
	        
	        the_scene.addChild(ptVPTrans8s);


    } 	
	
	/**
	 * Moves the view platform transform in a straight line from z = 70 to endZ. Two knots at 0 and
	 * 1 give linear interpolation over 6188.5 units in 112.5 s, about 55 units per second.
	 */
	public void fixnavigation(BranchGroup the_scene, TransformGroup vpTrans)
	{   
	    int iTime = 112500;
		// A loop count of -1 repeats forever, so the camera jumps back to the start after each
		// 112500 ms pass.
		Alpha alpha1 = new Alpha(-1, iTime);
	    Transform3D axisRotPlane = new Transform3D();
	    float[] knots = { 0.0f, 1.0f};
	    float endZ = -6118.5f;
	    
	    
	    float y = 0.0f;
	    
	    Point3f[] positions = { new Point3f (0.015f,y,70.0f),
	    						new Point3f (0.015f,y,endZ)
	    						};

	    // set up the PositionInterpolator
	     PositionPathInterpolator pathPos = new PositionPathInterpolator(alpha1, vpTrans , axisRotPlane, knots, positions);
	     TransformGroup posTrans = new TransformGroup();
	     posTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
	     the_scene.addChild(posTrans);
	     pathPos.setSchedulingBounds(BigBounds);
	     the_scene.addChild(pathPos);
                         
	    }
	
	 public RunnerInTheUFO ()
	    {          
	        bgImage       = null;

	        setLayout(new BorderLayout());
			
	        GraphicsConfiguration config =
				SimpleUniverse.getPreferredConfiguration();
			
			Canvas3D canvas = new Canvas3D(config);
			add("Center", canvas);
			   
	        simpleU = new SimpleUniverse(canvas);

                
            // Limits frames to at least 30 ms apart, at most about 33 per second.
            simpleU.getViewer().getView().setMinimumFrameCycleTime(30);

	        // The scene is built and compiled before it is attached, because addBranchGraph makes
	        // it live.
	        BranchGroup scene = createSceneGraph(simpleU);
	        simpleU.addBranchGraph(scene);
	    }


	public static void main(String[] args)
	{
		// Hosts the applet in a 1280 by 850 window so it can run as a standalone program.
		new MainFrame(new RunnerInTheUFO(), 1280, 850);
	}

}
