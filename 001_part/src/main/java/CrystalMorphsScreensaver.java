/*
 * Builds and runs a Java 3D screensaver scene. createSceneGraph is called once from the
 * constructor. It sets the texture base URL, the shape kind, the shared bounds and the shared
 * morph alpha, then builds the scene: two rings of Morph crystals around x 91, z 124, eight long
 * morphs, a deck, animated fog, a spinning textured shell, an infinite background, and a camera
 * path that orbits the ring. Each morph takes its 500 key shapes from the g or h fields, which
 * createShapeArray and createlongShapeArray fill beforehand. Fields set early in createSceneGraph
 * (type, BigBounds, Malpha, NSappletURL) are read by the later helpers, so the order of its steps
 * matters.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Texture;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Matrix3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

public class CrystalMorphsScreensaver extends Applet {

	/**
	 * Base URL prefix that texture file names are appended to when webb is false; createSceneGraph
	 * sets it from TextureLibrary.getBaseURL.
	 */
	String NSappletURL;
	/**
	 * Chooses between the fixed texture host (true) and NSappletURL (false) in every texture
	 * lookup.
	 */
	boolean webb=true;
	/**
	 * Spacing between the two long-morph columns on a side: x2 of 0 or 1 gives 0 or 195.
	 */
	float longbetween=195;
	/**
	 * Vertical gap between lower and upper long morphs: heights ypos 5 and 5 + 18 = 23.
	 */
	float zbetween=18;
	/**
	 * xposition is the z of the first side's long morphs and the starting z of the second side's;
	 * ypos is the height of the lower ones.
	 */
	float xposition=0;
	float ypos=5;
	Shape3D s0,s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s18;
	Point3f[] morphPoints;
	/**
	 * Adds two backdrops: an inward-facing sphere of radius 250 centred on the ring that turns
	 * once every 57 seconds, and a Background node. It reads BigBounds, so it must run after
	 * createSceneGraph assigns it.
	 */
	private void addBackground(BranchGroup Screena) {
		Texture NSTexture;
		Appearance skin = null; 
		String textureName;
		textureName="ss001.jpg";
		float deep=0.82f;
		NSTexture=TransTextGenerator.createLightMap(0.5f,0.50f,0.50f);
		// This local type 2 shadows the type field, so the shell does not use the value setType
		// gives the crystals.
		int type=2;
		if (webb) skin=TransTextGenerator.SimpleTransText("http://textures.example/"+textureName, deep, NSTexture,this,type);
		else skin=TransTextGenerator.SimpleTransText(NSappletURL+textureName, deep, NSTexture,this,type);
		// Inward normals make the textured surface visible from inside, where the camera orbits.
		Sphere Smo = new Sphere(250f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, skin);
		
		// rotationalign stays the identity, so the interpolator in addRotator turns the shell
		// about its own Y axis.
		Transform3D rotationalign = new Transform3D(); 
		TransformGroup rotationgroup = new TransformGroup();
		Transform3D Trans3D = new Transform3D();
		Vector3f vector3f = new Vector3f();
		// Same centre (91, 0, 124) as both morph rings and the camera path.
		vector3f.set(91,0,124);
		Trans3D.setTranslation(vector3f);
		rotationgroup.setTransform(Trans3D);
		Screena.addChild(rotationgroup);
		// The shell hangs under the rotating group returned by addRotator, so only the rotation
		// animates and the translation stays fixed.
		addRotator(rotationgroup,rotationalign).addChild(Smo);
	
		
		URL url = null;
        // A malformed URL prints the message and ends the whole process through System.exit.
        try {
        	if (webb) url = new URL("http://textures.example/ss149.jpg");
        	else url = new URL(NSappletURL+"ss149.jpg");
       
        } catch (MalformedURLException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
        
        BranchGroup BGsquare2 = new BranchGroup();
        // A unit sphere with 45 divisions and inward normals, seen from inside; as Background
        // geometry it is drawn around the viewer rather than at a place in the scene.
        Sphere square2 = new Sphere(1f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
        // The sphere's own appearance is kept; its texture is filled in at the end of this method.
        Appearance backA = square2.getAppearance();
        BGsquare2.addChild(square2);
        // make the background 'infinite' else you can see where
        // it stops
        Background bg=new  Background();
        bg.setApplicationBounds(BigBounds);
		bg.setGeometry(BGsquare2);
		Screena.addChild(bg);
        
        // Loads the image as an RGB texture, with the applet as image observer.
        TextureLoader Tloader = new TextureLoader(url,"RGB",this);
		if (Tloader != null){
			backA.setTexture(Tloader.getTexture());
		}
		}
		  /**
		   * Adds a new rotating TransformGroup under TGobject together with the
		   * RotationInterpolator that drives it. It returns the rotating group so the caller hangs
		   * content under it.
		   */
		  public TransformGroup addRotator(TransformGroup TGobject , Transform3D rotaligner){
			  
			  // Centred on the shell's position with radius 10000, so the camera stays inside and
			  // the interpolator keeps running.
			  BoundingSphere BigBounds2 =
			        new BoundingSphere (new Point3d(91.0,0,124.0), 10000.0);  
			    
			    TransformGroup Rotator = new TransformGroup();
			    // the object that rotates must have this capability set
			    Rotator.setCapability(
			        TransformGroup.ALLOW_TRANSFORM_WRITE);
			    // This local shadows the speed field, so the shell's 57000 ms turn is independent
			    // of the morph timing.
			    int speed=57000;
			    // Loops forever (-1), rising linearly from 0 to 1 over 57000 ms with no ramp;
			    // mapped onto 0 to 6.283185 radians this is one steady full turn per loop.
			    Alpha rotationAlpha = new Alpha(-1, //number of loops
			        Alpha.INCREASING_ENABLE,
			        0, 0,     // trigger time and phase delay
			        speed, 0,    // increasing time and ramp
			        0, 0, 0, 0); // remaining durations
			    
			    RotationInterpolator RotOb=new RotationInterpolator(
			        rotationAlpha,Rotator,rotaligner,0f,6.283185f);    
			    RotOb.setSchedulingBounds(BigBounds2);
			    // The interpolator is a sibling of its target rather than its child; only its
			    // scheduling bounds decide when it runs.
			    TGobject.addChild(Rotator);
			    TGobject.addChild(RotOb);
			    return Rotator;
			}
		  /**
		   * Shared by every LongBehaviour made in createMorph and createLongMorph;
		   * createSceneGraph assigns it before the first of those calls.
		   */
		  Alpha Malpha;
		  /**
		   * Shape kind passed to every create() call in createShapeArray and createlongShapeArray;
		   * setType fills it.
		   */
		  int type;
		  /**
		   * Bounds used by the morph behaviours, fog, SignBehaviour and the Background node.
		   */
		  BoundingSphere BigBounds;
   /**
    * Builds the whole content branch in a fixed order: base URL and type, then alphas and bounds,
    * then camera path, textures, shape tables, morphs, deck, fog and backdrops. It compiles the
    * branch last. The shape tables must exist before any createMorph call, and setType must run
    * before the tables.
    */
   protected BranchGroup createSceneGraph (SimpleUniverse univ) {
	   // Cleared here so every texture URL below is built from the base URL of this applet.
	   webb=false;
		NSappletURL=TextureLibrary.getBaseURL(this); //origins from TextureLibrary
View viewa=univ.getViewer().getView(); 	
setType();
// Nothing beyond 75 units from the eye is drawn. The camera runs at radius 40, so a morph straight
// across the 46-unit ring, about 86 units away, falls outside.
viewa.setBackClipDistance(75);
	     // Loops forever, rising over speed*2 and falling over speed*2 with no ramps. With speed
	     // at 4,550,000 ms, each half lasts 9,100,000 ms.
	     Malpha = new Alpha(-1,
	 	        Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
	 	        0, 0,
	 	        speed*2, 0,
	 	        0, speed*2,
	 	        0,0);
	     Alpha tempAlpha=new Alpha(-1,
	    		 Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
	 	        0, 0,
	 	        1600, 800,
	 	        0, 1600,
	 	        800,0);
	 		 
	        BranchGroup Screena = new BranchGroup();
		   // Origin-centred with radius 10000, far larger than the scene, whose parts lie within a
		   // few hundred units of the origin.
		   BigBounds=new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
		   int segs2=6,detail=4;
		   Transform3D lambo= new Transform3D();
		   Vector3f Vlambo= new Vector3f();
		    URL url = null;
	    	try {
	    		if (!webb) url = new URL(NSappletURL+"tropical_storm.jpg");
	    		else  url = new URL("http://textures.example/tropical_storm.jpg");
			} catch (MalformedURLException e) {
	            System.out.println(e.getMessage());
	            System.exit(1);
	        }
	        

			Sphere square = new Sphere(1f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
			Appearance app1 = square.getAppearance();
			TextureLoader Tloader = new TextureLoader(url,"RGB",this);
			if (Tloader != null){
				app1.setTexture(Tloader.getTexture());
			}

			lambo.setTranslation(new Vector3f(-70,-2,-70));
			
			// The universe's own view platform transform; fixnavigation adds an interpolator that
			// keeps rewriting it along the camera path.
			TransformGroup viewTransf=univ.getViewingPlatform().getViewPlatformTransform();
			fixnavigation(Screena,viewTransf);
			
			// Initial camera position at the ring centre, replaced once the path interpolator
			// runs.
			Vlambo.set(91,0,124);
			lambo.setTranslation(Vlambo);
			viewTransf.setTransform(lambo);
			
			Appearance appa1 = new Appearance();
			 Appearance app2 = new Appearance();
			   Appearance app3 = new Appearance();
			   Appearance app4 = new Appearance();
			   Appearance app5 = new Appearance();
			   Appearance app7 = new Appearance();
			   Appearance app8 = new Appearance();
			   Appearance app9 = new Appearance();
			   Appearance app11 = new Appearance();
			   Appearance app12 = new Appearance();
			   Appearance app13 = new Appearance();
			   Appearance app14 = new Appearance();
			   Appearance app15 = new Appearance();
			   Appearance app16 = new Appearance();
			   // Must run before the calls below, which read the TextureName fields it fills.
			   setTexture();
			   // Each appearance gets one image, built from a name set by setTexture and the
			   // prefix chosen by webb.
			   if (!webb) {
			   TextureLibrary.createWebTexture1(appa1,NSappletURL+TextureName,1,this);
			   TextureLibrary.createWebTexture1(app2,NSappletURL+TextureName2,1,this);
			   TextureLibrary.createWebTexture1(app3,NSappletURL+TextureName3,1,this);
			   TextureLibrary.createWebTexture1(app4,NSappletURL+TextureName4,1,this);
			   TextureLibrary.createWebTexture1(app5,NSappletURL+TextureName5,1,this);
			   TextureLibrary.createWebTexture1(app7,NSappletURL+TextureName7,1,this);
			   TextureLibrary.createWebTexture1(app8,NSappletURL+TextureName8,1,this);
			   TextureLibrary.createWebTexture1(app9,NSappletURL+TextureName9,1,this);
			   TextureLibrary.createWebTexture1(app11,NSappletURL+TextureName11,1,this);
			   TextureLibrary.createWebTexture1(app12,NSappletURL+TextureName12,1,this);
			   TextureLibrary.createWebTexture1(app13,NSappletURL+TextureName13,1,this);
			   TextureLibrary.createWebTexture1(app14,NSappletURL+TextureName14,1,this);
			   TextureLibrary.createWebTexture1(app15,NSappletURL+TextureName15,1,this);
			   TextureLibrary.createWebTexture1(app16,NSappletURL+TextureName16,1,this);
			   } else {
					  TextureLibrary.createWebTexture1(appa1,"http://textures.example/"+TextureName,1,this);
					   TextureLibrary.createWebTexture1(app2,"http://textures.example/"+TextureName2,1,this);
					   TextureLibrary.createWebTexture1(app3,"http://textures.example/"+TextureName3,1,this);
					   TextureLibrary.createWebTexture1(app4,"http://textures.example/"+TextureName4,1,this);
					   TextureLibrary.createWebTexture1(app5,"http://textures.example/"+TextureName5,1,this);
					   TextureLibrary.createWebTexture1(app7,"http://textures.example/"+TextureName7,1,this);
					   TextureLibrary.createWebTexture1(app8,"http://textures.example/"+TextureName8,1,this);
					   TextureLibrary.createWebTexture1(app9,"http://textures.example/"+TextureName9,1,this);
					   TextureLibrary.createWebTexture1(app11,"http://textures.example/"+TextureName11,1,this);
					   TextureLibrary.createWebTexture1(app12,"http://textures.example/"+TextureName12,1,this);
					   TextureLibrary.createWebTexture1(app13,"http://textures.example/"+TextureName13,1,this);
					   TextureLibrary.createWebTexture1(app14,"http://textures.example/"+TextureName14,1,this);
					   TextureLibrary.createWebTexture1(app15,"http://textures.example/"+TextureName15,1,this);
					   TextureLibrary.createWebTexture1(app16,"http://textures.example/"+TextureName16,1,this);
				   }
			   // vec3f and lambo are scratch values reused for every morph position. Each
			   // TransformGroup copies lambo when built, so later changes do not move earlier
			   // groups.
			   Vector3f vec3f = new Vector3f();
			   vec3f.set(-6.0f,2.8f,11.5f);
			   lambo.setTranslation(vec3f);
			    float aa=24;
				// A single PolygonAttributes object shared by all fourteen appearances; with
				// culling off, both sides of each surface render.
				PolygonAttributes pa= new PolygonAttributes();
		 
				// draw both faces
				pa.setCullFace(PolygonAttributes.CULL_NONE);
				appa1.setPolygonAttributes(pa);
				app2.setPolygonAttributes(pa);
				 app3.setPolygonAttributes(pa);
				 app4.setPolygonAttributes(pa);
				 app5.setPolygonAttributes(pa);
				 app7.setPolygonAttributes(pa);
				 app8.setPolygonAttributes(pa);
				 app9.setPolygonAttributes(pa);
				 app11.setPolygonAttributes(pa);
				 app12.setPolygonAttributes(pa);
				 app13.setPolygonAttributes(pa);
				 app14.setPolygonAttributes(pa);
				 app15.setPolygonAttributes(pa);
				 app16.setPolygonAttributes(pa);
				 
				 // Fills g0–g15 and h0–h6; both read the type field set by setType above.
				 createShapeArray();
				 createlongShapeArray();
				 // MbyM is the fraction of a turn per step, so steps 0 to 37 span 0 to 0.999 of a
				 // turn; spc is the ring radius.
				 float MbyM=0.027f,spc=46;
				 int num=38;
				 double x=0,y=0,z=0;
				 Point3f[] Point = new Point3f[num];
				 int morphCounter=0;
				 int count=0;
				 
				 // inner ring of morphs
				 for (int iaf=0;iaf<num;iaf++) {
				     // For iaf 3 the angle is 0.081 × 2π ≈ 0.509 rad, giving x ≈ 91 + 22.4 = 113.4
				     // and z ≈ 124 + 40.2 = 164.2.
				     z = (spc)*Math.cos(iaf*MbyM*2.0f*Math.PI)+124;
				     x = (spc)*Math.sin(iaf*MbyM*2.0f*Math.PI)+91;
				      // Only every third step gets a morph: iaf 0, 3, …, 36, thirteen in all.
				      if (iaf % 3==0) {
				   Point[iaf] = new Point3f((float)x,(float)y,(float)z);
				      vec3f.set(Point[iaf].getX(),Point[iaf].getY(),Point[iaf].getZ());
				    lambo.setTranslation(vec3f);
				      TransformGroup tg = new TransformGroup(lambo);
				      Morph M = createMorph(Screena);
				      
				      // The inner ring cycles five appearances by count, which runs 0 to 12 here.
				      if (count % 5==0) M.setAppearance(appa1);
				      else if (count % 5==1) M.setAppearance(app2);
				      else if (count % 5==2) M.setAppearance(app9);
				      else if (count % 5==3) M.setAppearance(app7);
				      else if (count % 5==4) M.setAppearance(app8);
				      count++;
				      
				      TransformGroup rotator = new TransformGroup();
				      Transform3D rotaligner = new Transform3D();	      
				      boolean direc=true;
				      // rotX(−π/2) carries the morph's local +Z onto world +Y and its +Y onto
				      // world −Z.
				      if (direc) rotaligner.rotX(-Math.PI/2.0);
				      else rotaligner.rotX(Math.PI/2.0);
				      rotator.setTransform(rotaligner);	    
				      
				      // tg places the morph and rotator orients it; createMorph has already added
				      // its LongBehaviour at the root.
				      Screena.addChild(tg);
				      tg.addChild(rotator);
				      rotator.addChild(M);
				      
				      }

				      
				 }// for
				 // The outer ring is 2 units wider and uses steps 2, 5, …, 35, twelve morphs, so
				 // its morphs sit at angles between the inner ones.
				 spc=48;
				 // outer ring of morphs
				 for (int iaf=0;iaf<num;iaf++) {
				     z = (spc)*Math.cos(iaf*MbyM*2.0f*Math.PI)+124;
				     x = (spc)*Math.sin(iaf*MbyM*2.0f*Math.PI)+91;
				      morphCounter++;
				      if (iaf % 3==2) { 
				   Point[iaf] = new Point3f((float)x,(float)y,(float)z);
				      vec3f.set(Point[iaf].getX(),Point[iaf].getY(),Point[iaf].getZ());
				    lambo.setTranslation(vec3f);
				      TransformGroup tg = new TransformGroup(lambo);
				      Morph M = createMorph(Screena);
				      // count continues from 13, so the first outer morph gets 13 % 6 = 1, app12,
				      // and the six appearances then repeat in order.
				      if (count % 6==0) M.setAppearance(app11);
				      else if (count % 6==1) M.setAppearance(app12);
				      else if (count % 6==2) M.setAppearance(app13);
				      else if (count % 6==3) M.setAppearance(app14);
				      else if (count % 6==4) M.setAppearance(app15);
				      else if (count % 6==5) M.setAppearance(app16);
				      count++;
				      
				      TransformGroup rotator = new TransformGroup();
				      Transform3D rotaligner = new Transform3D();	      
				      boolean direc=true;
				      if (direc) rotaligner.rotX(-Math.PI/2.0);
				      else rotaligner.rotX(Math.PI/2.0);
				      rotator.setTransform(rotaligner);	      
				      Screena.addChild(tg);
				      tg.addChild(rotator);
				      rotator.addChild(M);
				      
				      }
				      
				 }// for	 
				 
				// lambo still holds the translation of the last outer morph (iaf 35, about x 74.7,
				// z 169.2), so the deck is placed there.
				TransformGroup deckTransgroup = new TransformGroup(lambo);
				 TrippMount2001 deckBase= new TrippMount2001(600,300.0,30,44,1,0.4,0);
			 deckBase.create(new Color3f(0.21f,0.41f,0.61f),ColorConstants.black);
			 
			    Screena.addChild(deckTransgroup);
			     deckTransgroup.addChild(deckBase);

// long morphs along one side
				for(int x2 =0;x2<2;x2++){
					 for(int y2 =0;y2<2;y2++){
	            vec3f.set(x2*longbetween,ypos+(zbetween*y2),xposition);
	         lambo.setTranslation(vec3f);
	         TransformGroup tg = new TransformGroup(lambo);
	         Morph M1 =createLongMorph(Screena);
		  	   if (y2==1) M1.setAppearance(app4);
		  	   else M1.setAppearance(app5);
	         
	         TransformGroup rotator = new TransformGroup();
	         Screena.addChild(tg);
	         tg.addChild(rotator);
	         
	         rotator.addChild(M1);
	         
					 }
				}// for	

// long morphs along the other side, turned a quarter
				for(int x2 =0;x2<2;x2++){
				 for(int y2 =0;y2<2;y2++){
            vec3f.set(aa*(0.0f),ypos+(zbetween*y2),xposition+(longbetween*x2));
         lambo.setTranslation(vec3f);
         TransformGroup tg = new TransformGroup(lambo);
         Morph M1 =createLongMorph(Screena);
	  	   if (y2==1) M1.setAppearance(app4);
	  	   else M1.setAppearance(app5);
         
         TransformGroup rotator = new TransformGroup();
         Transform3D rotaligner = new Transform3D();	      
         rotaligner.rotY(Math.PI/2);
         rotator.setTransform(rotaligner);	      
         
         Screena.addChild(tg);
         tg.addChild(rotator);
         
         rotator.addChild(M1);
         
				 }
				} // for
				// The fog group sits at the origin with no rotation, and BigBounds makes the fog
				// reach the whole scene.
				Transform3D lighttran = new Transform3D();
				vec3f.set(0,0,0);
				lighttran.setTranslation(vec3f);	         
				// 15100 ms is the base period from which addFog derives its colour alphas.
				addFog(lighttran,Screena,BigBounds,15100L);
				SignBehaviour PBehav = new SignBehaviour(this);		      
			      PBehav.setSchedulingBounds(BigBounds);
			      Screena.addChild(PBehav);
			      addBackground(Screena);
		        // Every capability above is already set; capability bits cannot change once the
		        // branch is compiled or live.
		        Screena.compile();
    
    return Screena;
   }

   /**
    * The scene is built in the constructor itself, so it is ready as soon as the object exists.
    */
   public CrystalMorphsScreensaver() {

setLayout(new java.awt.BorderLayout());
       GraphicsConfiguration config =
          SimpleUniverse.getPreferredConfiguration();

       Canvas3D c = new Canvas3D(config);
       add("Center",c);

       // Create a simple scene and attach it to the virtual universe
       SimpleUniverse u = new SimpleUniverse(c);
// Frames start at least 30 ms apart, which caps the rate at about 33 per second.
u.getViewer().getView().setMinimumFrameCycleTime(30);

       // Runs after the universe exists, because createSceneGraph reaches into its view and view
       // platform, and before the branch goes live.
       BranchGroup scene = createSceneGraph(u);
       u.addBranchGraph(scene);
   }

   /**
    * Wraps the applet in a 1280×900 window.
    */
   public static void main(String[] args) {
       new MainFrame(new CrystalMorphsScreensaver(), 1280,900);
   }

   /**
    * Places one exponential fog at lightTrans and adds two behaviours that vary it.
    * FogColorBehaviour gets three looping alphas with cycles of 2·time, time and time/2;
    * FogDensityBehaviour gets a separate alpha and a maximum density of 0.011.
    */
   protected void addFog(Transform3D lightTrans,BranchGroup sg,BoundingSphere FogBounds,long time ){
	      //adds a fog. 
	      TransformGroup stationaryLightTrans = 
	         new TransformGroup(lightTrans);
	      sg.addChild(stationaryLightTrans);

	         // Fog colour (0.1, 0.2, 0.95) with starting density 0.5.
	         ExponentialFog fogLeaf = 
	            new ExponentialFog(.1f, 0.2f,0.95f,0.50f);
	         fogLeaf.setInfluencingBounds(FogBounds);
	         stationaryLightTrans.addChild(fogLeaf);
	         // the behaviours below change the fog at run time
	         fogLeaf.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
	         fogLeaf.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);
	      // With time 15100: trigger 30200 ms, then rise and fall of 15100 each with 7550 ramps, a
	      // 30200 ms cycle. Ramps of half the duration make the value speed up over the first half
	      // and slow over the second.
	      long H=time*2;
	      Alpha FogCAlpha =
	 	        new Alpha(-1,
	 	                  Alpha.INCREASING_ENABLE
	 	                  | Alpha.DECREASING_ENABLE,
	 	                  H, 0,
	 	                  time, time/2,0,
	 	                  time,time/2,0);
	      // Halved to 7550: trigger 3775, rise and fall 7550 each with 3775 ramps, a 15100 ms
	      // cycle.
	      time=time/2;
	      Alpha FogCAlpha2 =
		        new Alpha(-1,
		                  Alpha.INCREASING_ENABLE
		                  | Alpha.DECREASING_ENABLE,
		                  time/2, 0,
		                  time, time/2,0,
		                  time,time/2,0);
	      // Halved again to 3775: trigger 3775, rise and fall 3775 each, ramps 1887 by integer
	      // division, a 7550 ms cycle.
	      time=time/2;
	      Alpha FogCAlpha3 =
		        new Alpha(-1,
		                  Alpha.INCREASING_ENABLE
		                  | Alpha.DECREASING_ENABLE,
		                  time, 0,
		                  time, time/2,0,
		                  time,time/2,0);
	       // The density alpha ignores the argument: rise and fall of 16567 ms each with 8283
	       // ramps, a 33134 ms cycle with no trigger delay, since 0*time*3L is 0.
	       time=16567L;
	       Alpha FogCAlpha4=
	 	        new Alpha(-1,
	 	                  Alpha.INCREASING_ENABLE
	 	                  | Alpha.DECREASING_ENABLE,
	 	                  0*time*3L, 0,
	 	                  time, time/2,0,
	 	                  time,time/2,0
	 	                  );

	      FogColorBehaviour fogBeh = 
	         new FogColorBehaviour(fogLeaf,
	                               FogCAlpha,
	                               FogCAlpha2,FogCAlpha3);
	      fogBeh.setSchedulingBounds(FogBounds);
	      sg.addChild(fogBeh);
	      // can change Density when fog is on
	      FogDensityBehaviour fogBeh2 = 
	 	         new FogDensityBehaviour(fogLeaf,
	 	                               FogCAlpha4);
	 	      fogBeh2.setmaxDensity(0.011f);
	 	      fogBeh2.setSchedulingBounds(FogBounds);
	 	      sg.addChild(fogBeh2); 
	      
	   }
	 /**
	  * Fills 500 slots with shapes drawn at random from getShapeArray numbers 1 to 16, never the
	  * same number twice in a row. It wraps them in a Morph and adds a LongBehaviour on Malpha at
	  * the root of MainBG. Java 3D requires every array in a Morph to match in type, vertex count
	  * and format, so all g shapes must agree.
	  */
	 protected Morph createMorph(BranchGroup MainBG) {
			GeometryArray[] gArray = new GeometryArray[numberOfMorphings];
	        for (int i16 = 0; i16 < numberOfMorphings; i16++) {
// random() is below 1, so the value truncates to 1..16; for example 0.5 gives 9, which maps to g8.
thisGal=(int) (numberOfShapes*Math.random()+1);
// Redraws until the number differs from the previous pick. oldGal is a field, so the first pick
// also avoids the last pick of the previous call from either create method. numberOfShapes must
// stay at 2 or more, or this loop could never end.
while (thisGal==oldGal) {
	 thisGal=(int) (numberOfShapes*Math.random()+1);
}
	            gArray[i16] = getShapeArray(thisGal);
oldGal=thisGal;
	        }
	        Morph M = new Morph(gArray) ;           
	        // Set before compile so the weights can be changed at run time.
	        M.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
	        LongBehaviour LBehav = new LongBehaviour(M,Malpha,numberOfMorphings);
	        LBehav.setSchedulingBounds(BigBounds);
	        MainBG.addChild(LBehav);
	        return M;
	    }
/**
 * Same as createMorph, but picks numbers 1 to numberOfLongShapes (6), so only h0–h5 are used. It
 * shares Malpha and the oldGal history with createMorph.
 */
protected Morph createLongMorph(BranchGroup MainBG) {
	GeometryArray[] gArray = new GeometryArray[numberOfMorphings];
    for (int i16 = 0; i16 < numberOfMorphings; i16++) {
thisGal=(int) (numberOfLongShapes*Math.random()+1);
while (thisGal==oldGal) {
 thisGal=(int) (numberOfLongShapes*Math.random()+1);
}
        gArray[i16] = getLongShapeArray(thisGal);
oldGal=thisGal;
    }
    Morph M = new Morph(gArray) ;           
    M.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
    LongBehaviour LBehav = new LongBehaviour(M,Malpha,numberOfMorphings);
    LBehav.setSchedulingBounds(BigBounds);
    MainBG.addChild(LBehav);
    return M;
}
	 /**
	  * Builds a 38-point path at radius 40 around (91, 124) at height about 2.7, with a Y rotation
	  * at each point. A RotPosPathInterpolator drives TGM along this path, one lap every 163
	  * seconds. TGM must allow transform writes.
	  */
	 public void fixnavigation(BranchGroup BGl , TransformGroup TGM ) {
double x=0,y=0,z=0;
// camera path around the ring
y=2.6999999999999993;
// Radius 40 keeps the camera inside both morph rings (46 and 48).
int num=38;float MbyM=0.027f,spc=40;
int morphcount=14;
morphPoints= new Point3f[morphcount];

 Point3f[] Point = new Point3f[num];
 Quat4f[] Rots= new Quat4f[num];
 Matrix3f[] Rotm= new Matrix3f[num];
 AxisAngle4f[] Rotara= new AxisAngle4f[num];
 
 // Same angle formula as the morph rings, so point 0 is (91, 2.7, 164).
 for (int iaf=0;iaf<num;iaf++) {double ff;
     z = (spc)*Math.cos(iaf*MbyM*2.0f*Math.PI)+124;
     x = (spc)*Math.sin(iaf*MbyM*2.0f*Math.PI)+91;
     // The heading at each point is the path angle minus a fixed offset. It passes through matrix
     // and axis-angle form to reach the quaternion the interpolator takes.
     ff=(iaf*MbyM*2.0f*Math.PI)-1.3368479376977842;
      Point[iaf] = new Point3f((float)x,(float)y,(float)z);
      Rotm[iaf]= new Matrix3f();
      Rotm[iaf].rotY((float)ff);
      Rotara[iaf]=new AxisAngle4f();
      Rotara[iaf].set(Rotm[iaf]);
      Rots[iaf]= new Quat4f();
      Rots[iaf].set(Rotara[iaf]);
      
	}// for

// Knots must start at 0, increase, and end at 1. Inner knots are 0.027 × iaf (knot 36 is 0.972),
// and the last is forced to 1.0 instead of 0.999.
float[] Knots =new float[num];
for (int iaf=0;iaf<num;iaf++) {
	if (iaf==num-1) Knots[iaf]=1.0f;
	else if (iaf==0) Knots[iaf]=0.0f;
	else Knots[iaf]=(MbyM*iaf);
}
// Loops forever with one 163000 ms rise, so each lap restarts at point 0.
Alpha tempAlpha=new Alpha(-1,
163000L);

TransformGroup TGL = new TransformGroup();
TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

 Transform3D T3Da = new Transform3D();
BoundingSphere BigBounds=new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
 // T3Da stays the identity, so positions and rotations apply directly in TGM's parent frame.
 RotPosPathInterpolator ROTview = new RotPosPathInterpolator(tempAlpha,TGM,T3Da,Knots,Rots,Point);
ROTview.setSchedulingBounds(BigBounds);
BGl.addChild(TGL);
BGl.addChild(ROTview);
	 }
 /**
  * Builds the sixteen small key shapes at length 900 and width 90: g0–g8 with RoundShapeSmooth and
  * g9–g15 with DiffShapeFill. Each create reads the type field, so setType must run first.
  */
 protected void createShapeArray(){
	 int segments=20,maxRadieMin=9;
		 float diffAdjust=0.52f;
		    float r1=0.45f;
		    	float r2=1.3f;
		    float radius=6;
		    char length=900,width=90;
		    byte segs2=7;
		    Color3f color = ColorConstants.magenta;
			Color3f color2=ColorConstants.cyan;
			    float diffRadieAjust=6.0f;
				int offset=0;
				float diffRadie=0.9f;
				int radieMin=8;
				RoundShapeSmooth roundShape;
				int detail;
				detail=40;
				// All g shapes share length, width, r1, r2 and radius. Only radieMin, segments and
				// detail change between the RoundShapeSmooth variants.
				roundShape =new RoundShapeSmooth(length,width,r2,r1,radieMin,radius,segments,detail);
				roundShape.create(color,color2,type,offset);
					g0= roundShape.getGeometryArray();
				detail=10;
				roundShape =new RoundShapeSmooth(length,width,r2,r1,radieMin,radius,segments,detail);
				roundShape.create(color,color2,type,offset);
					g1= roundShape.getGeometryArray();
				detail=6;
				roundShape =new RoundShapeSmooth(length,width,r2,r1,radieMin,radius,segments,detail);
				roundShape.create(color,color2,type,offset);
					g2= roundShape.getGeometryArray();
				radieMin=4;
				detail=3;
				roundShape =new RoundShapeSmooth(length,width,r2,r1,radieMin,radius,segments,detail);
				roundShape.create(color,color2,type,offset);
					g3= roundShape.getGeometryArray();
				detail=7;
				roundShape =new RoundShapeSmooth(length,width,r2,r1,radieMin,radius,segments,detail);
				roundShape.create(color,color2,type,offset);
					g4= roundShape.getGeometryArray();
				detail=29;
				roundShape =new RoundShapeSmooth(length,width,r2,r1,radieMin,radius,segments,detail);
				roundShape.create(color,color2,type,offset);
					g5= roundShape.getGeometryArray();
						        radieMin=8;
						        // segments is 0 from here on, for g6, g7 and g8.
						        segments=0;
						    detail=16;
						    roundShape =new RoundShapeSmooth(length,width,r2,r1,radieMin,radius,segments,detail);
							roundShape.create(color,color2,type,offset);	
							 g6= roundShape.getGeometryArray();
							 radieMin=4;
							    detail=17;
							 roundShape =new RoundShapeSmooth(length,width,r2,r1,radieMin,radius,segments,detail);
								roundShape.create(color,color2,type,offset);	
								 g7= roundShape.getGeometryArray();
							 radieMin=8;
								    detail=12;
							roundShape =new RoundShapeSmooth(length,width,r2,r1,radieMin,radius,segments,detail);
								roundShape.create(color,color2,type,offset);	
								 g8= roundShape.getGeometryArray();

								DiffShapeFill shape1;
								int modTimes;
	  modTimes=7;  
		// The DiffShapeFill variants differ in modTimes and, for g14 and g9, in diffRadie. g11 has
		// no manual mod and passes 0 instead of segs2.
		shape1= new DiffShapeFill(length,width,diffRadie,diffAdjust,maxRadieMin*0.5,diffRadieAjust);
		  shape1.setManualMod(modTimes);
		  shape1.create(color,color2,type,segs2);
				g10= shape1.getGeometryArray(); 
			 shape1= new DiffShapeFill(length,width,diffRadie,diffAdjust,maxRadieMin*0.5,diffRadieAjust);
			  shape1.create(color,color2,type,0);
					g11= shape1.getGeometryArray();  
							  modTimes=6; 
					shape1= new DiffShapeFill(length,width,diffRadie,diffAdjust,maxRadieMin*0.5,diffRadieAjust);
					  shape1.setManualMod(modTimes);
					  shape1.create(color,color2,type,segs2);
					  	g12=shape1.getGeometryArray(); 
					  	modTimes=10; 
						shape1= new DiffShapeFill(length,width,diffRadie,diffAdjust,maxRadieMin*0.5,diffRadieAjust);
						  shape1.setManualMod(modTimes);
						  shape1.create(color,color2,type,segs2);
						  	g13=shape1.getGeometryArray(); 
						  	modTimes=8; 
						shape1= new DiffShapeFill(length,width,0.7f,diffAdjust,maxRadieMin*0.5,diffRadieAjust);
						  shape1.setManualMod(modTimes);
						  shape1.create(color,color2,type,segs2);
						  	g14=shape1.getGeometryArray(); 
						  	modTimes=9; 
						shape1= new DiffShapeFill(length,width,diffRadie,diffAdjust,maxRadieMin*0.5,diffRadieAjust);
						  shape1.setManualMod(modTimes);
						  shape1.create(color,color2,type,segs2);
						  	g15=shape1.getGeometryArray(); 
						  	modTimes=12; 
						shape1= new DiffShapeFill(length,width,0.7f,diffAdjust,maxRadieMin*0.5,diffRadieAjust);
						  shape1.setManualMod(modTimes);
						  shape1.create(color,color2,type,segs2);
						  	g9=shape1.getGeometryArray(); 
 }


/**
 * Builds the long key shapes h0–h6 at length 4000 and width 400. Each gets a random detail from 1
 * to 39 and a random radie bound from 2.7 to just under 9.0 (9 × 0.3 + 6.3 × random()), so the
 * long morphs differ between runs.
 */
protected void createlongShapeArray(){
	int	 segments=20,maxRadieMin=9;
		 float diffAdjust=0.52f;
		    float r1=1.05f;
		    	float r2=1.3f;
		    float radius=4;
		    char length=4000,width=400;
		    byte segs2=7;
		    Color3f color = ColorConstants.magenta;
			Color3f color2=ColorConstants.cyan;
			    float diffRadieAjust=6.0f;
				RoundShapeSmooth roundShape;
				int detail,offset=0;
				int numits=39;
				detail=(int)(1.0f+(numits*Math.random()));
				roundShape =new RoundShapeSmooth(length,width,r2,r1,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radius,segments,detail);
				roundShape.create(color,color2,type,offset);	
					h0= roundShape.getGeometryArray();
				detail=1+(int)(numits*Math.random());
					roundShape =new RoundShapeSmooth(length,width,r2,r1,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radius,segments,detail);
					roundShape.create(color,color2,type,offset);	
							// Each new detail is drawn after the previous create, so the next
							// shape gets its own value.
							detail=1+(int)(numits*Math.random());
							h1= roundShape.getGeometryArray();
							roundShape =new RoundShapeSmooth(length,width,r2,r1,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radius,segments,detail);
							roundShape.create(color,color2,type,offset);	
							detail=1+(int)(numits*Math.random());
						h2= roundShape.getGeometryArray();
							roundShape =new RoundShapeSmooth(length,width,r2,r1,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radius,segments,detail);
							roundShape.create(color,color2,type,offset);	
	      detail=1+(int)(numits*Math.random());								
							 h3= roundShape.getGeometryArray();
							roundShape =new RoundShapeSmooth(length,width,r2,r1,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radius,segments,detail);
								roundShape.create(color,color2,type,offset);	
								 detail=1+(int)(numits*Math.random());
								 h4= roundShape.getGeometryArray();
									roundShape =new RoundShapeSmooth(length,width,r2,r1,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radius,segments,detail);
									roundShape.create(color,color2,type,offset);	
									 detail=1+(int)(numits*Math.random());
									 h5= roundShape.getGeometryArray();
				roundShape =new RoundShapeSmooth(length,width,r2,r1,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radius,segments,detail);
									roundShape.create(color,color2,type,offset);	
									detail=1+(int)(numits*Math.random());
									h6= roundShape.getGeometryArray();
	
}
   /**
    * 0 matches no valid pick, so the very first draw is never rejected.
    */
   int oldGal=0;
   int numberOfMorphings=500;
   /**
    * 500 / 37 is integer division giving 13, so speed is 4,550,000 ms; numberOfMorphings must be
    * declared above for this initializer to compile.
    */
   int speed=350000*(numberOfMorphings/37);
   /**
    * Maps 1..11 to h0..h10 and anything else to h10; createLongMorph asks only for 1 to 6.
    */
   protected GeometryArray getLongShapeArray(int number){
	   if (number==1) return h0;
	   else if (number==2) return h1;
	   else if (number==3) return h2;
	   else if (number==4) return h3;
	   else if (number==5) return h4;
	   else if (number==6) return h5;
	   else if (number==7) return h6;
	   else if (number==8) return h7;
	   else if (number==9) return h8;
	   else if (number==10) return h9;
	   else return h10;
	   
	   }
   /**
    * Maps 1..16 to g0..g15 and anything else to g6; createMorph asks only for 1 to 16.
    */
   protected GeometryArray getShapeArray(int number){
	   if (number==1) return g0;
	   else if (number==2) return g1;
	   else if (number==3) return g2;
	   else if (number==4) return g3;
	   else if (number==5) return g4;
	   else if (number==6) return g5;
	   else if (number==7) return g6;
	   else if (number==8) return g7;
	   else if (number==9) return g8;
	   else if (number==10) return g9;
	   else if (number==11) return g10;
	   else if (number==12) return g11;
	   else if (number==13) return g12;
	   else if (number==14) return g13;
	   else if (number==15) return g14;
	   else if (number==16) return g15;
	   else return g6;
	   
	   }
   GeometryArray g0,g1,g2,g3,g4,g5,g6,g7,g8,g9,g10,g11,g12,g13,g14,g15,g16,g17,g18,g19;
   GeometryArray h0,h1,h2,h3,h4,h5,h6,h7,h8,h9,h10;
   
/**
 * Upper bounds for the random picks; each must stay within the filled fields that its getter
 * returns.
 */
int numberOfShapes=16;
int numberOfLongShapes=6;
int thisGal=0;
/**
 * Fills the TextureName fields with the file names that createSceneGraph appends to a URL prefix.
 * opt is fixed true, so the first set is used, where TextureName3 and TextureName7 name the same
 * file.
 */
protected void setTexture() {
	boolean opt=true;
	if  (opt) {
		TextureName4="blueblobs.gif";
		TextureName="Garneto.jpg";
		TextureName2="AmberBeadso.jpg";
		TextureName3="Ametrineo.jpg";
		TextureName7="Ametrineo.jpg";
		TextureName8="Berylo.jpg";
		TextureName9="AmethystAlcoveo.jpg";
		TextureName11="CrystalTileso.jpg";
		TextureName12="DiscoCrystalso.jpg";
		TextureName13="JadeReptileo.jpg";
		TextureName14="PowerChambero.jpg";
		TextureName15="PurpleCrystalo.jpg";
		TextureName16="Sapphireo.jpg";
		TextureName5="blobs.gif";
	} else {
		TextureName4="blueblobs.gif";
		TextureName="Garnet.jpg";
		TextureName2="AmberBeads.jpg";
		TextureName7="Ametrine.jpg";
		TextureName8="Beryl.jpg";
		TextureName9="AmethystAlcove.jpg";
		TextureName11="CrystalTiles.jpg";
		TextureName12="DiscoCrystals.jpg";
		TextureName13="JadeReptile.jpg";
		TextureName14="PowerChamber.jpg";
		TextureName15="PurpleCrystal.jpg";
		TextureName16="Sapphire.jpg";
		TextureName5="blobs.gif";
	}
}
/**
 * Sets the type field that both shape builders read; createSceneGraph calls this before them.
 */
protected void setType() {
type=1;
}
    String TextureName;
    String TextureName2;
    String TextureName3;
    String TextureName4;
    String TextureName5;
    String TextureName6;
    String TextureName7;
    String TextureName8;
    String TextureName9;
    String TextureName11;
    String TextureName12;
    String TextureName13;
    String TextureName14;
    String TextureName15;
    String TextureName16;
}
