/*
 * Builds a Java 3D applet scene of seven stations spaced 30 units apart along x. Each station
 * holds two textured Morph nodes that blend through random sequences of generated round shapes,
 * while a path interpolator moves the camera from station to station and back. The constructor
 * creates the SimpleUniverse. createSceneGraph then sets speed, trance values and textures, calls
 * givePosition once per station and NextTrance twice per station, adds the background and
 * navigation, and compiles. NextTrance refills the shared g-geometry fields and the oldGal/thisGal
 * picks, so stations are built one after another and chooseStrip always reads the set from the
 * latest call.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Font3D;
import javax.media.j3d.FontExtrusion;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.Texture;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Runs as an applet, or through main inside a MainFrame window.
 */
public class MIndmelterScreensaver extends Applet {
	
	/**
	 * Image names are used in pairs per station: TextureName and the odd-numbered names go with
	 * trance1 and alpha b1, and the even-numbered names go with trance2 and b2.
	 */
	String TextureName;
	String TextureName2;
	String TextureName3;
	String TextureName4;
	String TextureName5;
	String TextureName6;
	String TextureName7;
	String TextureName8;
	String TextureName9;
	String TextureName10;
	String TextureName11;
	String TextureName12;
	String TextureName13;
	String TextureName14;
	
	PolygonAttributes p;
	int mtimes;
	int numberOfMorphings;
	int speedconst;
	float trance1;
	float trance2;
	float trance3;
	
	SimpleUniverse simpleU;
	BoundingSphere BigBounds;
	int N = 1200;
	/**
	 * Index of the previous shape pick. Because it is a field, it carries across NextTrance calls,
	 * so the first pick of a new Morph also differs from the last pick of the one before.
	 */
	int oldGal = 0;
	int thisGal = 0;
	
	RoundShapeSmooth s;
	RoundShapeSmooth s2;
	RoundShapeSmooth s3;
	RoundShapeSmooth s4;
	RoundShapeSmooth s5;
	RoundShapeSmooth s6;
	RoundShapeSmooth s7;
	RoundShapeSmooth s8;
	RoundShapeSmooth s9;
	RoundShapeSmooth s10;
	RoundShapeSmooth s11;
	RoundShapeSmooth s12;
	RoundShapeSmooth s13;
	RoundShapeSmooth s14;
	RoundShapeSmooth s15;
	RoundShapeSmooth s16;
	RoundShapeSmooth s17;
	RoundShapeSmooth s18;
	
	/**
	 * Geometry pool for the current NextTrance call, indexed 1..12 through chooseStrip: 1 maps to
	 * g0, and n maps to gn otherwise.
	 */
	GeometryArray g0;
	GeometryArray g1;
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
	GeometryArray g13;
	GeometryArray g14;
	GeometryArray g15;
	GeometryArray g16;
	GeometryArray g17;
	GeometryArray g18;
	int type;
	double r1;
	double r2;
	double r3;
	int radieMin;
	
				/**
				 * Chooses where textures load from: true uses the applet's base URL, false uses a
				 * fixed remote address.
				 */
				boolean local=false;
	
	/**
	 * Must run before the NextTrance calls in createSceneGraph, which read these fields.
	 */
	protected void setTexture() {
		
					TextureName="J6.jpg";
					TextureName2="We_Come_In_Peace.jpg";
					TextureName3="theoretical_life.jpg";
					TextureName4="paper_umbrella.jpg";
					TextureName5="J6.jpg";
					TextureName6="p21-1.gif";
					TextureName7="water10.jpg";
					TextureName8="water6.gif";
					TextureName9="cosmic_lillypads.jpg";
					TextureName10="fisheye_lens.jpg";
					TextureName11="j1.jpg";
					TextureName12="water6.gif";
					TextureName13="ss006.jpg";
					TextureName14="ss064.gif";
					
		
					}

	protected void setSpeed() {
		// Base period unit in milliseconds for the morph alphas; createSceneGraph scales it by the
		// morph count.
		speedconst=6*71000;
	}
	
	protected void setType() {
		// type is forwarded to every shape's create call in NextTrance.
		type=1;
	}
	
	protected void setradieMin() {
		radieMin=9;
	}
	
	protected void setTrance() {
		// Values passed to TransTextGenerator.SimpleTransText: the first Morph at each station
		// gets trance1, the second gets trance2.
		trance1=0.0f;
		trance2=0.4f;
	}
	
	public void fixBackground(Background b)
	{
			// Runs before objRoot.compile in createSceneGraph; no capability is set that would
			// allow the colour to change afterwards.
			b.setColor(ColorConstants.black);
	}
	
	public BranchGroup createSceneGraph(SimpleUniverse simpleU) {
		double radieMinimum = 3.3;
		
		View view = simpleU.getViewer().getView();
		// Geometry farther than 10 units from the eye is clipped; each camera station sits 9.5
		// units in front of its group.
		view.setBackClipDistance(10.0);
		
		//Choose length of correct morphing    
		numberOfMorphings = 800;   
		
		setSpeed();
		setTrance();
		 
		// Integer division: 800/37 gives 21, so speed = 426000 * 21 = 8,946,000 ms. Each alpha
		// then rises over speed*2 = 17,892,000 ms and falls over the same time.
		int speed = speedconst*(numberOfMorphings/37);
		// A loop count of -1 repeats forever, rising then falling, with no phase delay.
		Alpha b1 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
	          0, 0,
	          speed*2, 0, 0,
	          speed*2, 0, 0);
		// Same as b1 except for a 1000 ms phase delay, so the second Morph at each station lags
		// the first by one second.
		Alpha b2 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
	          0, 1000,
	          speed*2, 0, 0,
	          speed*2, 0, 0);
		Alpha b3 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
	          0, 2000,
	          speed*2, 0, 0,
	          speed*2, 0, 0);
		
	    BranchGroup objRoot = new BranchGroup();
	   
	    

	    Vector3f translate = new Vector3f();
	    Transform3D enkelflytt = new Transform3D();
	    BoundingSphere Boxbounds = new BoundingSphere(new Point3d(0.0,0.0,0.0) , 100.0);
				// This initial translation equals the camera's first path point; givePosition
				// replaces only the translation part on later calls.
				enkelflytt.set(new Vector3f(18.5f, 0.0f, -25.5f));
	    // The view platform's transform, which both the key navigator and the path interpolator in
	    // fixnavigation write to.
	    TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
	   
	    setType();	 		
	    
	   
	    // Bounds of radius 10000 keep behaviours and the background active along the whole camera
	    // path, which reaches x 198.5.
	    BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0) , 10000.0);
	    
	    
		 // Shared by every Morph appearance; CULL_NONE draws both faces of each polygon, so shapes
		 // show from either side.
		 p = new PolygonAttributes();
	    p.setCullFace(PolygonAttributes.CULL_NONE);
	    
	    
	    
	    
	    setTexture();
    	
	    // Station group centres lie at x = 0, 30, ..., 180 and z = -35; two Morphs are attached
	    // under each one.
	    TransformGroup t1 = givePosition(objRoot, translate, enkelflytt, 0.0f, -35.0f);
	    NextTrance(objRoot, t1, TextureName, trance1, radieMinimum,b1);
	    NextTrance(objRoot, t1, TextureName2, trance2, radieMinimum,b2);
	    
	    TransformGroup t2 = givePosition(objRoot, translate, enkelflytt, 30.0f, -35.0f);
	    NextTrance(objRoot, t2, TextureName3, trance1, radieMinimum,b1);
	    NextTrance(objRoot, t2, TextureName4, trance2, radieMinimum,b2);
	    
	    TransformGroup t3 = givePosition(objRoot, translate, enkelflytt, 60.0f, -35.0f);
	    NextTrance(objRoot, t3, TextureName5, trance1, radieMinimum,b1);
	    NextTrance(objRoot, t3, TextureName6, trance2, radieMinimum,b2);
	    
	    TransformGroup t4 = givePosition(objRoot, translate, enkelflytt, 90.0f, -35.0f);
	    NextTrance(objRoot, t4, TextureName7, trance1, radieMinimum,b1);
	    NextTrance(objRoot, t4, TextureName8, trance2, radieMinimum,b2);
	    
	    TransformGroup t5 = givePosition(objRoot, translate, enkelflytt, 120.0f,-35.0f);
	    NextTrance(objRoot, t5, TextureName9, trance1, radieMinimum,b1);
	    NextTrance(objRoot, t5, TextureName10, trance2, radieMinimum,b2);
	    
	    TransformGroup t6 = givePosition(objRoot, translate, enkelflytt, 150.0f, -35.0f);
	    NextTrance(objRoot, t6, TextureName11, trance1, radieMinimum,b1);
	    NextTrance(objRoot, t6, TextureName12, trance2, radieMinimum,b2);
	    
	    TransformGroup t7 = givePosition(objRoot, translate, enkelflytt, 180.0f, -35.0f);
	    NextTrance(objRoot, t7, TextureName13, trance1, radieMinimum,b1);
	    NextTrance(objRoot, t7, TextureName14, trance2, radieMinimum,b2);
	    
	   
	   
		Background background = new Background();

	    background.setApplicationBounds(BigBounds);
	    objRoot.addChild(background);
    
    
	    // Add the navigator and view transform behavior
	    KeyNavigatorBehavior navigate = new KeyNavigatorBehavior(viewTransf);
	    // A behaviour with no scheduling bounds is never activated by Java 3D.
	    navigate.setSchedulingBounds(BigBounds);
	    objRoot.addChild(navigate);    
	    
	    // Reads the field simpleU, so the constructor must assign it before calling
	    // createSceneGraph.
	    fixnavigation(objRoot);
	    
	    fixBackground(background);
	    
	    
	    // After compile, nodes can be changed only where a capability was set, such as the Morph
	    // weights.
	    objRoot.compile();
	 
	    return objRoot;
	  }
	
	/**
	 * Returns the inner group, so content added to it is first rotated about Y and then moved to
	 * (xpos, 0, zpos). translate and enkelflytt are caller-owned scratch objects overwritten on
	 * each call.
	 */
	public TransformGroup givePosition(BranchGroup objRoot, Vector3f translate, Transform3D enkelflytt, float xpos, float zpos) {
		TransformGroup first = new TransformGroup();
		TransformGroup second = new TransformGroup();
	    objRoot.addChild(first);                            
	    first.addChild(second);
       
	    Transform3D Rott = new Transform3D();
	    // A fixed angle in radians about the Y axis, the same for every station.
	    Rott.rotY(1.427996660722633);
	    second.setTransform(Rott);
	    
	   
	    translate.set(xpos,0.0f,zpos);
	    // setTranslation replaces only the offset and keeps any rotation part of enkelflytt.
	    enkelflytt.setTranslation(translate);                          
	    first.setTransform(enkelflytt);
	    
	    
		return second;
	}
	protected BranchGroup TooManyTimesUsed(SimpleUniverse simpleU) { 
		BranchGroup objRoot = new BranchGroup();
		
		 Vector3f translate = new Vector3f();
		 Transform3D enkelflytt = new Transform3D();
		BoundingSphere Boxbounds = new BoundingSphere(new Point3d(0.0,0.0,0.0) , 100.0);
			enkelflytt.set(new Vector3f(0f, 0f, 0f));
		 TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
		 viewTransf.setTransform(enkelflytt);
	  			
			Font3D f3d;
		    Text3D textGeom;
		    Shape3D textShape;
		    TransformGroup TGtext;
		    
		    f3d = new Font3D(new Font("Helvetica", Font.PLAIN, 1), new FontExtrusion());
		    textGeom = new Text3D(f3d, new String("You have used this trial version +"+mtimes+" times. If you want to"));
			textShape = new Shape3D(textGeom);
			TGtext = new TransformGroup();
			TGtext.addChild(textShape);
			enkelflytt.set(new Vector3f(-15f, 0f, -39f));
			TGtext.setTransform(enkelflytt);
		    objRoot.addChild(TGtext);
		    
		    textGeom = new Text3D(f3d, new String("view it more times, get the full version on www.screensaver-shop.example."));
			textShape = new Shape3D(textGeom);
			TGtext = new TransformGroup();
			TGtext.addChild(textShape);
			enkelflytt.set(new Vector3f(-15f, -10f, -39f));
			TGtext.setTransform(enkelflytt);
		    objRoot.addChild(TGtext);
		    
		    
		    
		    objRoot.compile();
			return objRoot;
		  }

	/**
	 * Builds one Morph for a station group from twelve random shapes, a sequence of
	 * numberOfMorphings picks from them, a LongBehaviour driven by alpha b, and a textured
	 * appearance using trance. It overwrites g0 and g2..g12 and updates oldGal, so calls must not
	 * overlap.
	 */
	public void NextTrance(BranchGroup objRoot, TransformGroup first, String theTextureName, float trance, double radieMinimum, Alpha b) {
		int detail = 2;
		   Appearance an = null;
		   int numberOfShapes = 12;
		   int morphtype = 28;
		   int ynax = 2400;
		   int xmax = 60;
		   int turnMin = 59;
		   
		   int radieMin = 30;
		   float adjust = 6.0f;
		  					
		   // The radius argument, radieMin*Math.random(), lies in [0, 30), so each shape differs.
		   // All twelve use the same ynax and xmax; Morph requires every geometry in its array to
		   // have the same vertex count and format.
		   RoundShapeNotZero s = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f, radieMin*Math.random(), adjust, turnMin);
				s.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
				 g0 = s.getGeometryArray();
				
				RoundShapeNotZero s2 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f, radieMin*Math.random(), adjust, turnMin);
				s2.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
				 g2 = s2.getGeometryArray();
				
				RoundShapeNotZero s3 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f, radieMin*Math.random(), adjust, turnMin);
				s3.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
				 g3 = s3.getGeometryArray();
				
				RoundShapeNotZero s4 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f,radieMin*Math.random(), adjust, turnMin);
				s4.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
				 g4 = s4.getGeometryArray();
				
				RoundShapeNotZero s5 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f, radieMin*Math.random(), adjust, turnMin);
				s5.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
				 g5 = s5.getGeometryArray();
				
				RoundShapeNotZero s6 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f, radieMin*Math.random(), adjust, turnMin);
				s6.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
				 g6 = s6.getGeometryArray();
				
				RoundShapeNotZero s7 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f, radieMin*Math.random(), adjust, turnMin);
				s7.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
				 g7 = s7.getGeometryArray();
				 
				 
				 
				 RoundShapeNotZero s8 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f, radieMin*Math.random(), adjust, turnMin);
					s8.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
					 g8 = s8.getGeometryArray();
					
				RoundShapeNotZero s9 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f, radieMin*Math.random(), adjust, turnMin);
				s9.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
				 g9 = s9.getGeometryArray();
				
				RoundShapeNotZero s10 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f,radieMin*Math.random(), adjust, turnMin);
				s10.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
				 g10 = s10.getGeometryArray();
				
				 RoundShapeNotZero s11 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f,radieMin*Math.random(), adjust, turnMin);
				 s11.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
				 g11= s11.getGeometryArray();
				 
				 RoundShapeNotZero s12 = new RoundShapeNotZero (ynax, xmax, 1.7f, 1.0f,radieMin*Math.random(), adjust, turnMin);
					s12.create(ColorConstants.blue, ColorConstants.white,type, morphtype);
					g12 = s12.getGeometryArray();
			  
			    // Sequence of shapes the morph steps through
				GeometryArray[] geomArray = new GeometryArray[numberOfMorphings];
				
				
				// Pick a random shape for each step, never the same one twice in a row
				for (int i= 0;i<numberOfMorphings;i++) {
					
					
				
					// Math.random() lies in [0, 1), so this yields 1..12; for example, 0.95 gives
					// (int)(11.4 + 1) = 12.
					thisGal=(int)(numberOfShapes*Math.random()+1);
					while (thisGal==oldGal) {
						thisGal=(int)(numberOfShapes*Math.random()+1);
					}
					geomArray[i]=chooseStrip(thisGal);
					oldGal=thisGal;
				}
			    // The same GeometryArray can appear at many positions; the weights decide how much
			    // each position contributes.
			    Morph m = new Morph(geomArray);
			    // Required because the scene is compiled and made live, after which the weights
			    // can be written only with this capability.
			    m.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

			    
		    
		    // Receives the Morph, alpha b and the step count; BigBounds keeps it scheduled
		    // anywhere in the scene.
		    LongBehaviour lb = new LongBehaviour(m, b, numberOfMorphings);
		    lb.setSchedulingBounds(BigBounds);
		    
		    objRoot.addChild(lb);

		    // Set up appearance and add Morph node to scene graph
		    
		    
		    // Read in a texture and create appearance
	    Texture lightTexn = TransTextGenerator.createLightMap(.5f, .5f, .5f);
					
			// Only used when local is true.
			String NSappletURL = TextureLibrary.getBaseURL(this);
			
			if (local) {
			an = TransTextGenerator.SimpleTransText(NSappletURL+theTextureName, trance, lightTexn,this, detail);
			} else {
				an = TransTextGenerator.SimpleTransText("http://textures.example/"+theTextureName, trance, lightTexn,this, detail);
			}
				
			// Every Morph shares the single PolygonAttributes object p.
			an.setPolygonAttributes(p);
		    m.setAppearance(an);
		
       first.addChild(m);
}


/**
 * Maps a pick to a geometry: 1 returns g0, 2..12 return g2..g12, and any other value falls back to
 * g6.
 */
public GeometryArray chooseStrip(int i) {
	if(i ==1) {
		return g0;
	} else if(i ==2) {
		return g2;
	} else if(i ==3) {
		return g3;
	} else if(i ==4) {
		return g4;
	} else if(i ==5) {
		return g5;
	} else if(i ==6) {
		return g6;
	} else if(i ==7) {
		return g7;
	} else if(i ==8) {
		return g8;
	} else if(i ==9) {
		return g9;
	} else if(i ==10) {
		return g10;
	} else if(i ==11) {
		return g11;
	} else if(i ==12) {
		return g12;
	} else {
		return g6;
	}
}
		
public void fixnavigation(BranchGroup scene) {
	// Writes to the view platform's transform, so the camera itself travels rather than a scene
	// object.
	TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
	
		//Rotare
		int totalN = 15;
	    Point3f[] points = new Point3f[totalN];
	    // Each station is a group's x plus 18.5 at z -25.5, which is 9.5 units on the +z side of
	    // groups at z -35. Points come in equal pairs so the view rests at a station, and the last
	    // point returns to the first station.
	    points[0] = new Point3f((18.5f),0.0f, (-25.5f));
	    points[1] = new Point3f((18.5f),0.0f, (-25.5f));
	    points[2] = new Point3f((48.5f),0.0f, (-25.5f));
	    points[3] = new Point3f((48.5f),0.0f, (-25.5f));
	    points[4] = new Point3f((78.5f),0.0f, (-25.5f));
	    points[5] = new Point3f((78.5f),0.0f, (-25.5f));
	    points[6] = new Point3f((108.5f),0.0f, (-25.5f));
	    points[7] = new Point3f((108.5f),0.0f, (-25.5f));
	    points[8] = new Point3f((138.5f),0.0f, (-25.5f));
	    points[9] = new Point3f((138.5f),0.0f, (-25.5f));
	    points[10] = new Point3f((168.5f),0.0f, (-25.5f));
	    points[11] = new Point3f((168.5f),0.0f, (-25.5f));
	    points[12] = new Point3f((198.5f),0.0f, (-25.5f));
	    points[13] = new Point3f((198.5f),0.0f, (-25.5f));
	    points[14] = new Point3f((18.5f),0.0f, (-25.5f));
	        

	    // Yields 0, .067, .067, .2, .2, .333, .333, .467, .467, .6, .6, .733, .733, and then 1.0
	    // for i = 13 and 14, which are forced. The station changes where two neighbouring knots
	    // are equal. The view rests at the first station for 1/15 of the loop, at each middle one
	    // for 2/15, and at the last for 4/15.
	    float[] knots = new float[totalN];
	    for (int i = 0; i < totalN; i++) {
	    	if(i == (totalN - 1) ) {
	    		knots[i] = 1.0f;
	    	}
	    	else if(i==0) {
	    		knots[i] = 0.0f;
	    	}
	        else if(i%2 !=0) {
	        	knots[i] = 0.066666f*i;
	        } else if(i%2 ==0) {
	        	knots[i]=knots[i-1];
	        	
	        }
	        if(i == (totalN - 2) ) {
	        	knots[i] = 1.0f;
	        }
	        
	    }
	       
	    // Loops forever with a 120000 ms rise, so one tour takes two minutes: 8 s at the first
	    // station, 16 s at each middle one and 32 s at the last.
	    Alpha slowAlpha = new Alpha(-1, 120000);
	    
	    
	    TransformGroup TGL = new TransformGroup();
	    TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
	    Transform3D realY = new Transform3D();
	    
	    
	    BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0) , 10000.0);
	    // realY is the identity, so the points are used directly in the view platform's parent
	    // frame.
	    PositionPathInterpolator ROTview = new PositionPathInterpolator(slowAlpha, viewTransf, realY, knots, points);
	   
	    ROTview.setSchedulingBounds(BigBounds);
	    scene.addChild(TGL);
	    scene.addChild(ROTview);
	
	}




/**
 * Places the Canvas3D in the centre of the applet, assigns simpleU before createSceneGraph because
 * fixnavigation reads it, then makes the compiled branch live.
 */
public MIndmelterScreensaver()
{
	  setLayout(new BorderLayout());
	  GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
	  Canvas3D canvas3D = new Canvas3D(config);
	add("Center", canvas3D);
	 
	  BranchGroup scene = null;
	  simpleU = new SimpleUniverse(canvas3D);
	  
	  scene = createSceneGraph(simpleU);
	  
	  
	  simpleU.addBranchGraph(scene);
	 
	   
}

public static void main(String[] args) {
	
		MIndmelterScreensaver mph = new MIndmelterScreensaver();
	  // Wraps the applet in a 1280x900 frame so it runs as a standalone program.
	  MainFrame mframe = new MainFrame(mph, 1280, 900);
}
}
