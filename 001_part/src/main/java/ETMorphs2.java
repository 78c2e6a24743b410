/*
 * Builds and runs a Java 3D scene in which the camera circles a point while 33 textured Morph
 * nodes keep blending between randomly ordered shapes. The constructor creates the canvas and
 * universe and hands them to createSceneGraph. That method sets the clip distance and the shared
 * Malpha timing, puts the view platform on a looping path through fixnavigation and loads the
 * appearances. It must then call createShapeArray and createlongShapeArray before any createMorph
 * or createLongMorph, because those pick from the geometry fields the builders fill. It places 25
 * morphs on a radius-45 ring around (91, 0, 124) and 8 as bars, then adds fog, a spinning textured
 * sphere and a Background before compiling. Every morph shares Malpha and the oldGal field, so
 * their behaviours run in step and each random pick sequence continues from the previous one.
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

/**
 * Runs as an applet or, through main, inside a MainFrame; the whole scene is built in the
 * constructor, not in init.
 */
public class ETMorphs2 extends Applet{
  /**
   * Chooses how texture names are joined: true uses the fixed host prefix, false uses NSappletURL;
   * createSceneGraph sets it to true before any join.
   */
  boolean webb=true;
  BoundingSphere BigBounds;
  /**
   * Timing shared by every LongBehaviour, so all morphs advance together; it must exist before the
   * first createMorph call.
   */
  Alpha Malpha;
  String NSappletURL;
  
  /**
   * Layout of the eight bars: longbetween spaces them along x (first set) or z (second set),
   * zbetween stacks them upward from ypos, and xposition is the base offset on the remaining axis.
   */
  float longbetween=195.0f;
  float zbetween=18.0f;
  float xposition=0.0f;
  float ypos=5.0f;

  int type;
  /**
   * Count of geometry arrays in each Morph; the same value goes to each LongBehaviour and into
   * speed.
   */
  int numberOfMorphings = 500;
  /**
   * Upper ends of the random picks: createMorph draws 1 to 18, createLongMorph draws 1 to 6.
   */
  int numberOfShapes = 18;
  int numberOfLongShapes = 6;
  /**
   * Last index picked, kept across all calls of both morph builders, so no two neighbouring picks
   * are equal even where one morph ends and the next begins.
   */
  int oldGal = 0;
  int thisGal=0;
  /**
   * Integer division makes 500/37 equal 13, so speed is 4,550,000 and each rise or fall of Malpha
   * lasts twice that, 9,100,000 ms.
   */
  int speed = 350000*(numberOfMorphings/37);
  
  //string for texturename (obvious)
  String textureName1,textureName2,textureName3,textureName4,textureName5,textureName6,
                   textureName7,textureName8,textureName9,textureName11,textureName12,textureName13,
                   textureName14,textureName15,textureName16;
  // shape geometry for morphs
  GeometryArray shapeGeometry0, shapeGeometry1, shapeGeometry2, shapeGeometry3, shapeGeometry4, shapeGeometry5,//ShapeGeometry6 is reused!!
                  shapeGeometry6,shapeGeometry7,shapeGeometry8,shapeGeometry9,shapeGeometry10,shapeGeometry11,shapeGeometry12,
                  shapeGeometry13,shapeGeometry14,shapeGeometry15,shapeGeometry16,shapeGeometry17,shapeGeometry18,
                  shapeGeometry19;
  GeometryArray longShapeGeometry0, longShapeGeometry1, longShapeGeometry2, longShapeGeometry3, longShapeGeometry4, longShapeGeometry5,
                  longShapeGeometry6,longShapeGeometry7,longShapeGeometry8,longShapeGeometry9,longShapeGeometry10;
  Shape3D shape0,shape1,shape2,shape3,shape4,shape5,shape6,shape7,shape8,shape9,shape10,shape11,shape12,shape13,shape14,shape15,
        shape16,shape17,shape18;
  
  Point3f morphPoints[];
//____________________________________________________________________
  protected BranchGroup createSceneGraph(SimpleUniverse su)
  {
    // Forcing true here means every branch below joins names onto the fixed host prefix, whatever
    // the field held before.
    webb=true;
    
    Texture texturen;
  
    NSappletURL=TextureLibrary.getBaseURL(this);
    View view = su.getViewer().getView();
        // Must run before the two shape builders, which pass type to every create call.
        setType();
	view.setBackClipDistance(75.0d);

	// Loops forever (-1), rising over speed*2 ms and falling over the same time with no ramps or
	// pauses, so the morph behaviours sweep forward and then back.
	Malpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0, 0, speed*2,0, 
                0, speed*2,0, 0);
        Alpha alpha2 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0, 0, 1600,800, 
                0, 1600,800, 0);
    BranchGroup branch = new BranchGroup();
    // Radius 10000 around the origin covers the whole scene; it serves as scheduling, influencing
    // and application bounds throughout.
    BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0);
    
    byte sizeA=6;
    byte sizeB=4;
    
    Transform3D transform = new Transform3D();
    Vector3f vector = new Vector3f();
    
    URL url = null;
        // A malformed URL ends the program here instead of leaving url null for the TextureLoader.
        try {
            if(!webb)
		url = new URL(NSappletURL + "tropical_storm.jpg");
            else
		url = new URL("http://media.example/"+"tropical_storm.jpg");
        } catch(MalformedURLException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
        
    Sphere texSphere=new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
        Appearance sphereApp = texSphere.getAppearance();
    	// "RGB" sets the texture format and the applet serves as image observer while loading.
    	TextureLoader texLoader =new TextureLoader(url,"RGB",this);
        if (texLoader!=null)
        {
                sphereApp.setTexture(texLoader.getTexture());
        }
	
    transform.setTranslation(new Vector3f(-70.0f,-2.0f,-70.0f));
        
    //the view platform is moved through its transform group
    TransformGroup viewTGroup = su.getViewingPlatform().getViewPlatformTransform();
    // Installs a path interpolator that writes viewTGroup, so once it runs it replaces the pose
    // set a few lines below.
    fixnavigation(branch,viewTGroup);
    
    vector.set(91.0f,0.0f,124.0f);
    transform.setTranslation(vector);
    
    // Starting pose at the ring centre (91, 0, 124), held until the path interpolator first writes
    // the transform.
    viewTGroup.setTransform(transform);
    
    Appearance ap1=new Appearance();
    Appearance ap2=new Appearance();
    Appearance ap3=new Appearance();
    Appearance ap4=new Appearance();
    Appearance ap5=new Appearance();
	Appearance ap7=new Appearance();
    Appearance ap8=new Appearance();
    Appearance ap9=new Appearance();
 	Appearance ap11=new Appearance();
	Appearance ap12=new Appearance();
	Appearance ap13=new Appearance();
	Appearance ap14=new Appearance();
	Appearance ap15=new Appearance();
        Appearance ap16=new Appearance();
        // Must precede the joins below, which read the textureName fields; without it each join
        // would produce "null" plus nothing useful.
        setTexture();
        if(!webb)
        {
            TextureLibrary.createWebTexture1(ap1,NSappletURL + textureName1,1,this);
		TextureLibrary.createWebTexture1(ap2,NSappletURL + textureName2,1,this);
		TextureLibrary.createWebTexture1(ap3,NSappletURL + textureName3,1,this);
		TextureLibrary.createWebTexture1(ap4,NSappletURL + textureName4,1,this);
		TextureLibrary.createWebTexture1(ap5,NSappletURL + textureName5,1,this);
		TextureLibrary.createWebTexture1(ap7,NSappletURL + textureName7,1,this);
		TextureLibrary.createWebTexture1(ap8,NSappletURL + textureName8,1,this);
		TextureLibrary.createWebTexture1(ap9,NSappletURL + textureName9,1,this);
		TextureLibrary.createWebTexture1(ap11,NSappletURL + textureName11,1,this);
		TextureLibrary.createWebTexture1(ap12,NSappletURL + textureName12,1,this);
		TextureLibrary.createWebTexture1(ap13,NSappletURL + textureName13,1,this);
		TextureLibrary.createWebTexture1(ap14,NSappletURL + textureName14,1,this);
		TextureLibrary.createWebTexture1(ap15,NSappletURL + textureName15,1,this);
		TextureLibrary.createWebTexture1(ap16,NSappletURL + textureName16,1,this);
	}
	else
        {
            // Because webb is true, only this block runs; each appearance gets its image from the
            // fixed host prefix plus its name.
            TextureLibrary.createWebTexture1(ap1,"http://media.example/"+textureName1,1,this);
		TextureLibrary.createWebTexture1(ap2,"http://media.example/"+textureName2,1,this);
		TextureLibrary.createWebTexture1(ap3,"http://media.example/"+textureName3,1,this);
		TextureLibrary.createWebTexture1(ap4,"http://media.example/"+textureName4,1,this);
		TextureLibrary.createWebTexture1(ap5,"http://media.example/"+textureName5,1,this);
		TextureLibrary.createWebTexture1(ap7,"http://media.example/"+textureName7,1,this);
		TextureLibrary.createWebTexture1(ap8,"http://media.example/"+textureName8,1,this);
		TextureLibrary.createWebTexture1(ap9,"http://media.example/"+textureName9,1,this);
		TextureLibrary.createWebTexture1(ap11,"http://media.example/"+textureName11,1,this);
		TextureLibrary.createWebTexture1(ap12,"http://media.example/"+textureName12,1,this);
		TextureLibrary.createWebTexture1(ap13,"http://media.example/"+textureName13,1,this);
		TextureLibrary.createWebTexture1(ap14,"http://media.example/"+textureName14,1,this);
		TextureLibrary.createWebTexture1(ap15,"http://media.example/"+textureName15,1,this);
		TextureLibrary.createWebTexture1(ap16,"http://media.example/"+textureName16,1,this);
	}
        
        transform.setTranslation(new Vector3f(-6.0f,2.8f,11.5f));
                       
			// One PolygonAttributes object with culling off is shared by all 14 appearances, so
			// both sides of each morph surface are drawn and a change to cull affects every one of
			// them.
			PolygonAttributes cull = new PolygonAttributes();
			cull.setCullFace(PolygonAttributes.CULL_NONE);
			ap1.setPolygonAttributes(cull);
			ap2.setPolygonAttributes(cull);
			ap3.setPolygonAttributes(cull);
			ap4.setPolygonAttributes(cull);
			ap5.setPolygonAttributes(cull);
			ap7.setPolygonAttributes(cull);
			ap8.setPolygonAttributes(cull);
			ap9.setPolygonAttributes(cull);
			ap11.setPolygonAttributes(cull);
			ap12.setPolygonAttributes(cull);
			ap13.setPolygonAttributes(cull);
			ap14.setPolygonAttributes(cull);
			ap15.setPolygonAttributes(cull);
			ap16.setPolygonAttributes(cull);
        
        // Both geometry sets must be filled here, before the loops call createMorph and
        // createLongMorph, or the Morph constructors would receive null arrays.
        createShapeArray();
        createlongShapeArray();
        
        // Step of 0.027 turn per index; over 38 indices the angle runs from 0 to 0.999 of a
        // circle. For k = 9, the angle is 0.243*2π ≈ 1.527 rad, so x ≈ 91 + 45*0.999 ≈ 136.0 and z
        // ≈ 124 + 45*0.044 ≈ 126.0.
        float timesConst=0.027f;
        int totalN=38;
        Point3f points[]=new Point3f[totalN];
        float radieride=45.0f;
        double x,y,z;
        y=0.0d;
        double angle;
        int k,l,count=0;
        int morphCounter=0;
        
        for(k=0;k<totalN;k++)
        {
          angle=k*timesConst*2*Math.PI;
          z=(124.0d+radieride*Math.cos(angle));
          x=(91.0d+radieride*Math.sin(angle));
          // Only k divisible by 3 places a morph, which gives k = 0, 3, ..., 36: thirteen morphs
          // at every third slot.
          if(k%3==0)
          {
            points[k]=new Point3f((float)x,(float)y,(float)z);

	vector.set(points[k].getX(),points[k].getY(),points[k].getZ());
	transform.setTranslation(vector);
	TransformGroup tGroup = new TransformGroup(transform);
	///------------------------------------------------------------
        Morph aMorph = createMorph(branch);
		// count runs 0 to 12 in this loop, so the appearances cycle ap1, ap2, ap9, ap7, ap8 and
		// the pattern repeats after five morphs.
		if(count%5==0)
          		aMorph.setAppearance(ap1);
        	else if(count%5==1)
          		aMorph.setAppearance(ap2);
		else if(count%5==2)
          		aMorph.setAppearance(ap9);
		else if(count%5==3)
          		aMorph.setAppearance(ap7);
		else 
          		aMorph.setAppearance(ap8);
        count++;
        
        //--------------------------------------------------------------------
        TransformGroup tgAxis = new TransformGroup();
	Transform3D transform2 = new Transform3D();
        
        // frontTube is fixed true, so rotX(-π/2) always applies, tipping the morph so that its
        // local +y axis points along world -z.
        boolean frontTube=true;
        if(frontTube)
          	transform2.rotX(-Math.PI/2.0);
         else
          	transform2.rotX(Math.PI/2.0);
        tgAxis.setTransform(transform2);
	//------------------------------------------------------------

   branch.addChild(tGroup);
   // The chain is tGroup, then tgAxis, then the morph, so each morph is tipped about its own
   // origin first and then moved to its ring point.
   tGroup.addChild(tgAxis);
   tgAxis.addChild(aMorph);
        
      }
        }
        radieride=45.0f;
        for(k=0;k<totalN;k++)
        {
          angle=k*timesConst*2*Math.PI;
          z=(124.0d+radieride*Math.cos(angle));
          x=(91.0d+radieride*Math.sin(angle));
          morphCounter++;
          // k = 2, 5, ..., 35 gives twelve morphs on the same radius, filling slots between those
          // of the first loop.
          if(k%3==2)
          {
            points[k]=new Point3f((float)x,(float)y,(float)z);

	vector.set(points[k].getX(),points[k].getY(),points[k].getZ());
	transform.setTranslation(vector);
	TransformGroup tGroup = new TransformGroup(transform);
	///------------------------------------------------------------
        Morph aMorph = createMorph(branch);
	 // count enters this loop at 13 and 13 % 6 = 1, so the first morph here takes ap12, then ap13
	 // onward through ap16, ap11 and so on.
	 if(count%6==0)
          		aMorph.setAppearance(ap11);
        	else if(count%6==1)
          		aMorph.setAppearance(ap12);
		else if(count%6==2)
          		aMorph.setAppearance(ap13);
		else if(count%6==3)
          		aMorph.setAppearance(ap14);
		else if(count%6==4)
          		aMorph.setAppearance(ap15);
		else if(count%6==5)
          		aMorph.setAppearance(ap16);
        count++;
        
        //--------------------------------------------------------------------
        TransformGroup tgAxis = new TransformGroup();
	Transform3D transform2 = new Transform3D();
        
        boolean frontTube=true;
        if(frontTube)
          	transform2.rotX(-Math.PI/2.0);
         else
          	transform2.rotX(Math.PI/2.0);
        tgAxis.setTransform(transform2);
	//------------------------------------------------------------

   branch.addChild(tGroup);
   tGroup.addChild(tgAxis);
   tgAxis.addChild(aMorph);
        
      }
        }

          
  float xFactor=24.0f;
    // transform still holds the last ring translation, from k = 35, about (75.8, 0, 166.3), so the
    // mount is placed at that point.
    TransformGroup branchGroup = new TransformGroup(transform);
    
    TrippMount2001 mount01=new TrippMount2001(600,300.0d,30,44,1,0.4d,0);
	mount01.create(new Color3f(0.21f,0.41f,0.61f),ColorConstants.black);
  branch.addChild(branchGroup);
  branchGroup.addChild(mount01);
  
  // sizeB/2 is 2, so a and b each take 0 and 1: four bars at x = 0 or 195, y = 5 or 23, z = 0.
  for(int a=0; a<sizeB/2; a++)
  {
  	for(int b=0; b<sizeB/2; b++)
  	{
		vector.set(longbetween*a,ypos+zbetween*b,xposition);
		
		transform.setTranslation(vector);
                TransformGroup longTGroup = new TransformGroup(transform);
                
                Morph aMorph = createLongMorph(branch);
        	// The upper bar of each pair (b = 1) gets ap4; the lower one gets ap5.
        	if(b==1)
          		aMorph.setAppearance(ap4);
		else
          		aMorph.setAppearance(ap5);
                
                // An identity TransformGroup between the translation and the morph, added as an
                // extra level.
                TransformGroup longTGroup2 = new TransformGroup();
                branch.addChild(longTGroup);
                longTGroup.addChild(longTGroup2);
                longTGroup2.addChild(aMorph);
  	}
  }
  
  // the same bars again, turned a quarter round the y axis
  for(int a=0; a<sizeB/2; a++)
  {
  	for(int b=0; b<sizeB/2; b++)
  	{
		// Positions (0, 5 + 18b, 195a) repeat the first set with x and z exchanged; xFactor is
		// multiplied by 0, so x is always 0.
		vector.set(xFactor*0.0f,ypos+zbetween*b,xposition+longbetween*a);
		
		transform.setTranslation(vector);
                TransformGroup longTGroup = new TransformGroup(transform);
                
                Morph aMorph = createLongMorph(branch);
        	if(b==1)
          		aMorph.setAppearance(ap4);
		else
          		aMorph.setAppearance(ap5);
                
                TransformGroup rotTG = new TransformGroup();
                Transform3D rotTransf = new Transform3D();
                // rotY(π/2) maps local +x to world -z, so geometry that ran along x in the first
                // set runs along z here.
                rotTransf.rotY(Math.PI/2.0);
                rotTG.setTransform(rotTransf);
                branch.addChild(longTGroup);
                longTGroup.addChild(rotTG);
                rotTG.addChild(aMorph);
  	}
  }
        
    Transform3D t3d = new Transform3D();
	vector.set(0.0f,0.0f,0.0f);
	t3d.setTranslation(vector);
    // The identity translation leaves the fog at the origin; 15100 sets the base duration that
    // addFog halves for its color alphas.
    addFog(t3d,branch, BigBounds, 15100);
    
    SignBehaviour PBehav_ = new SignBehaviour(this);
  	PBehav_.setSchedulingBounds(BigBounds);
  	branch.addChild(PBehav_);
    
    addBackground(branch);
    // Compiling happens before the graph goes live; every capability set above had to be in place
    // by now, since it cannot be added to a live or compiled node.
    branch.compile();
     
    return branch;
    }
   /**
    * Adds two backdrops: a radius-250 textured sphere centred on the ring and spun by addRotator,
    * and a Background node whose unit sphere Java 3D draws at infinite distance around the viewer,
    * so the camera's movement never shifts it.
    */
   private void addBackground(BranchGroup branch) // adds new background from the web
   {
	float alphaval = 0.82f;
	// A mid-grey light map and the 0.82 alpha value go with mode 2 into SimpleTransText to build
	// the outer sphere's appearance.
	Texture mixTexture=TransTextGenerator.createLightMap(0.5f,0.5f,0.5f);
	byte mode=2;
        Appearance backgroundA=null;
        if(webb)
	backgroundA=TransTextGenerator.SimpleTransText("http://media.example/"+"ss001.jpg",alphaval,mixTexture,this,mode);
        else
	backgroundA=TransTextGenerator.SimpleTransText(NSappletURL+"ss001.jpg",alphaval,mixTexture,this,mode);
	// Inward normals and texture coordinates make the sphere's inside face the camera, which
	// always stays within it.
	Sphere texSphere=new Sphere(250.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, backgroundA);
        Transform3D transform=new Transform3D();
        TransformGroup gShape1 = new TransformGroup();
        Transform3D transform3y = new Transform3D();
        Vector3f vector = new Vector3f();
	// Same centre as the ring and the camera path, so the radius-40 orbit stays well inside the
	// radius-250 sphere.
	vector.set(91.0f,0.0f,124.0f);
        transform.setTranslation(vector);
        gShape1.setTransform(transform);
        branch.addChild(gShape1);
	// The sphere hangs under the returned spin group, so it turns about the y axis through (91, 0,
	// 124).
	addRotator(gShape1,transform3y).addChild(texSphere);
        URL url =null;
        try {
            if(webb)
              url = new URL("http://media.example/"+"ss149.jpg");
            else
              url = new URL(NSappletURL + "ss149.jpg");
               } catch(MalformedURLException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
	
	// Background.setGeometry takes a BranchGroup, so the unit sphere is wrapped in one.
	BranchGroup backGeometry=new BranchGroup();
        
      Sphere texSphere2=new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
        Appearance sphereApp = texSphere2.getAppearance();
	backGeometry.addChild(texSphere2);
	Background background = null;
	background = new Background();
        background.setApplicationBounds(BigBounds);
	background.setGeometry(backGeometry);
	branch.addChild(background);
        // The texture is set after the sphere is attached; this works because nothing becomes live
        // until addBranchGraph in the constructor.
        TextureLoader texLoader =new TextureLoader(url,"RGB",this);
        if (texLoader!=null)
        {
                sphereApp.setTexture(texLoader.getTexture());
        }
    
   }
  /**
   * Inserts a spinning group under obj and returns it for the caller to fill. The interpolator is
   * a sibling of that group, not a child, so it is not rotated itself. trans sets the rotation
   * axis; passed as identity, it rotates about y.
   */
  public TransformGroup addRotator(TransformGroup obj,Transform3D trans)
  {
   
    // The bounds are centred on the ring rather than the origin, with the same radius of 10000.
    BoundingSphere BigBounds2 = new BoundingSphere(new Point3d(91.0d,0.0d,124.0d), 10000.0);
    TransformGroup objSpin = new TransformGroup();
    // Write capability is required because the interpolator sets this transform every frame once
    // the graph is live.
    objSpin.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    int i=57000;
    // Loops forever, increasing only, over 57000 ms; the angle jumps from 2π back to 0, which is
    // the same orientation, so each lap joins the next without a visible jump.
    Alpha Balpha = new Alpha(-1, Alpha.INCREASING_ENABLE, 
                             0, 0, i, 
                             0, 0, 0, 
                             0, 0);

    RotationInterpolator rotator 
      = new RotationInterpolator(Balpha, objSpin, trans,0.0f, (float) Math.PI*2.0f);
    rotator.setSchedulingBounds(BigBounds2);

    obj.addChild(objSpin);
    obj.addChild(rotator);
    return(objSpin);
  }

  /**
   * Builds a looping RotPosPathInterpolator that moves viewTransf around a circle of radius 40
   * about (91, y, 124), just inside the radius-45 ring of morphs, completing one lap every 163 s.
   */
  public void fixnavigation(BranchGroup scene,TransformGroup viewTransf)
  {
      // Fixed eye height for every path point; the camera never changes y.
      double y =2.6999999999999993;
      int totalN=38;
      float timesConst=0.027f;
      float radieride=40.0f;
      double angle=0.0,angle2;
      float z,x;
    
    int numberOfMorphs = 14,i;
    
    
    morphPoints = new Point3f[numberOfMorphs];
   
    Point3f points[]=new Point3f[totalN];
    Quat4f quats[]=new Quat4f[totalN];
    Matrix3f matris[]=new Matrix3f[totalN];
    AxisAngle4f angles[]=new AxisAngle4f[totalN];
        
    
    for(i=0;i<totalN;i++)
    {
        
    	angle=i*timesConst*2*Math.PI;
    	// camera heading is offset from the position on the circle
    	angle2=i*timesConst*2*Math.PI-1.3368479376977842;
    	z=(float)(124.0+radieride*Math.cos(angle));
    	x=(float)(91.0+radieride*Math.sin(angle));
        
    	points[i]=new Point3f(x,(float)(y),z);
    	matris[i]=new Matrix3f();
    	// The heading goes from matrix to axis-angle to quaternion because the interpolator needs
    	// one Quat4f per knot.
    	matris[i].rotY((float)angle2);
    	angles[i]=new AxisAngle4f();
    	angles[i].set(matris[i]);
    	quats[i]=new Quat4f();
    	quats[i].set(angles[i]);
    }
    // Knot i is 0.027*i, the same fraction of a turn as point i, so the angular speed is nearly
    // even; knot 36 is 0.972 and the last is forced to 1.0, and each array has 38 entries as the
    // interpolator needs.
    float knots[]=new float[totalN];
    for(i=0;i<totalN;i++)
    {
    	if(i==totalN-1) knots[i]=1.0f;
    	else if(i==0)knots[i]=0.0f;
        else knots[i]=(timesConst*i);
    }
     Alpha slowAlpha;
      TransformGroup TGL;
      Transform3D realY;
      BoundingSphere BigBounds;
      // Two-argument Alpha: loops forever, increasing only, 163000 ms per lap, so the path
      // restarts from point 0 after point 37, which sits at 0.999 of a turn.
      slowAlpha = new Alpha(-1,163000L);
      TGL = new TransformGroup();
      TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
      // An identity axis transform makes the path points and headings apply directly in the
      // target's parent frame.
      realY=new Transform3D();
      // This local bounds object hides the field of the same name, with the same centre and
      // radius.
      BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0);
    
    RotPosPathInterpolator ROTview = new RotPosPathInterpolator(slowAlpha,viewTransf,realY,knots,quats,points);
      ROTview.setSchedulingBounds(BigBounds);
      
      scene.addChild(TGL);
      scene.addChild(ROTview);
  }
  
  	//add fog to scene graph
    protected void
      addFog(Transform3D t3d,BranchGroup branch, BoundingSphere bounds, long duration)
    {

      // t3d positions the fog node; with the identity translation passed in, it sits at the
      // origin.
      TransformGroup fogTG = new TransformGroup(t3d);
      branch.addChild(fogTG);

      
      // Color (0.1, 0.2, 0.95) and density 0.5 hold until the behaviours below start writing them.
      ExponentialFog fog = new ExponentialFog(0.1f, 0.2f, 0.95f, 0.5f);
      fog.setInfluencingBounds(bounds);
      fogTG.addChild(fog);
      // Both write capabilities let the behaviours change color and density at run time; they are
      // set while the branch is not yet live, as Java 3D requires.
      fog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
      fog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);

      // With duration 15100: trigger at 30200 ms, rise 15100 with 7550 ramp, fall 15100 with 7550
      // ramp, looping forever.
      Alpha phaseArray1 = new Alpha(-1,Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 2* duration, 0, duration, duration/2, 0, duration, duration/2, 0);
	duration = duration/2;
      // After halving, duration is 7550: trigger 3775, rise and fall 7550 each with 3775 ramps.
      Alpha phaseArray2 = new Alpha(-1,Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,duration/2, 0, duration, duration/2, 0, duration, duration/2, 0);
	duration = duration/2;
      // After a second halving, duration is 3775: trigger 3775, rise and fall 3775 each, and
      // integer division makes the ramps 1887.
      Alpha phaseArray3 = new Alpha(-1,Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,duration, 0, duration,duration/2, 0, duration, duration/2, 0);
	duration = 16567;
	// The factor 0 makes the trigger time 0; rise and fall are 16567 ms each with 8283 ms ramps.
	Alpha alpha = new Alpha(-1,Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 3*3*3*0*duration, 0, duration,duration/2, 0, duration, duration/2, 0);
	
      FogColorBehaviour colorBehaviour
        = new FogColorBehaviour(fog,  
                                phaseArray1, phaseArray2 ,phaseArray3);
      colorBehaviour.setSchedulingBounds(bounds);

      branch.addChild(colorBehaviour);

      FogDensityBehaviour denseBehaviour
        = new FogDensityBehaviour(fog,  
                                 alpha);
	// 0.011 is passed as the behaviour's maximum density, far below the 0.5 the fog starts with.
	denseBehaviour.setmaxDensity(0.011f);
      denseBehaviour.setSchedulingBounds(bounds);

      branch.addChild(denseBehaviour);

    }//end addFog
  
  /**
   * Fills 500 slots with short geometries chosen at random, wraps them in a Morph and attaches a
   * LongBehaviour driven by the shared Malpha to branch. The geometry objects are shared, not
   * copied, so one shape can appear in many morphs.
   */
  protected Morph createMorph(BranchGroup branch){
  
    
    GeometryArray[] geoArrays = new GeometryArray[numberOfMorphings];
    int i;
    
    for(i=0; i<numberOfMorphings;i++){
      // Math.random() is in [0, 1), so the cast yields 1 to 18 inclusive.
      thisGal=(int) (numberOfShapes*Math.random()+1);
      // Redraws until the pick differs from the previous one; since oldGal persists, this also
      // holds at the start of each new morph.
      while(thisGal==oldGal){thisGal=(int) (numberOfShapes*Math.random()+1);}
      geoArrays[i] = getShapeArray(thisGal);
      oldGal = thisGal;

      
    }
    
    // Java 3D's Morph needs every array to share geometry type, vertex format and vertex count;
    // all short shapes come from builders given the same 900 and 90 arguments.
    Morph morph = new Morph(geoArrays);
    // Weights are rewritten at run time by the behaviour, which needs this capability before the
    // graph is live.
    morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

    // Every morph gets its own behaviour, but all of them read Malpha, so they stay in phase.
    LongBehaviour longB = new LongBehaviour(morph, Malpha, numberOfMorphings);
    longB.setSchedulingBounds(BigBounds);
    branch.addChild(longB);

    return(morph);
  }
  
  /**
   * Same steps as createMorph, but picks from 1 to 6 among the long geometries.
   */
  protected Morph createLongMorph(BranchGroup branch){
  
    
    GeometryArray[] geoArrays = new GeometryArray[numberOfMorphings];
    int i;
    
    for(i=0; i<numberOfMorphings;i++){
      thisGal=(int) (numberOfLongShapes*Math.random()+1);
      while(thisGal==oldGal){thisGal=(int) (numberOfLongShapes*Math.random()+1);}
      geoArrays[i] = getLongShapeArray(thisGal);
      oldGal = thisGal;

      
    }
    
    Morph morph = new Morph(geoArrays);
    morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

    LongBehaviour longB = new LongBehaviour(morph, Malpha, numberOfMorphings);
    longB.setSchedulingBounds(BigBounds);
    branch.addChild(longB);

    return(morph);
  }
  /**
   * Values 1 to 17 return shapeGeometry0 to shapeGeometry16; anything else, which from createMorph
   * can only be 18, returns shapeGeometry6.
   */
  protected GeometryArray getShapeArray(int ranges){
    if(ranges==1) return shapeGeometry0; 
    else if(ranges==2) return shapeGeometry1;
    else if(ranges==3) return shapeGeometry2;
    else if(ranges==4) return shapeGeometry3;
    else if(ranges==5) return shapeGeometry4;
    else if(ranges==6) return shapeGeometry5;
    else if(ranges==7) return shapeGeometry6;//USED TWICE!!!
    else if(ranges==8) return shapeGeometry7;
    else if(ranges==9) return shapeGeometry8;
    else if(ranges==10) return shapeGeometry9;
    else if(ranges==11) return shapeGeometry10;
    else if(ranges==12) return shapeGeometry11;
    else if(ranges==13) return shapeGeometry12;
    else if(ranges==14) return shapeGeometry13;
    else if(ranges==15) return shapeGeometry14;
    else if(ranges==16) return shapeGeometry15;
    else if(ranges==17) return shapeGeometry16;
    else return shapeGeometry6;
    
  }
  /**
   * createLongMorph passes only 1 to 6, which return longShapeGeometry0 to longShapeGeometry5.
   */
  protected GeometryArray getLongShapeArray(int ranges){
    if(ranges==1) return longShapeGeometry0; 
    else if(ranges==2) return longShapeGeometry1;
    else if(ranges==3) return longShapeGeometry2;
    else if(ranges==4) return longShapeGeometry3;
    else if(ranges==5) return longShapeGeometry4;
    else if(ranges==6) return longShapeGeometry5;
    else if(ranges==7) return longShapeGeometry6;
    else if(ranges==8) return longShapeGeometry7;
    else if(ranges==9) return longShapeGeometry8;
    else if(ranges==10) return longShapeGeometry9;
    else return longShapeGeometry10;
    
  }
   protected void setTexture(){//sets all of the textures that are used to temp, global variables
		// opt is fixed true, so only the first set of names is assigned.
		boolean opt=true;
		if(opt)
		{
                   	textureName4 = "blueblobs.gif";
			textureName1 = "Garneto.jpg";
			textureName2 = "AmberBeadso.jpg";
			textureName3 = "Girl'sBestFriendo.jpg";
			textureName7 = "Ametrineo.jpg";
			textureName8 = "Berylo.jpg";
			textureName9 = "AmethystAlcoveo.jpg";
			textureName11 = "CrystalTileso.jpg";
			textureName12 = "DiscoCrystalso.jpg";
			textureName13 = "JadeReptileo.jpg";
			textureName14 = "PowerChambero.jpg";
			textureName15 = "PurpleCrystalo.jpg";
			textureName16 = "Sapphireo.jpg";
			textureName5 = "blobs.gif";
		}
		else
		{
                   	textureName4 = "blueblobs.gif";
			textureName1 = "Garnet.jpg";
			textureName2 = "AmberBeads.jpg";
			textureName3 = "Girl'sBestFriend.jpg";
			textureName7 = "Ametrine.jpg";
			textureName8 = "Beryl.jpg";
			textureName9 = "AmethystAlcove.jpg";
			textureName11 = "CrystalTiles.jpg";
			textureName12 = "DiscoCrystals.jpg";
			textureName13 = "JadeReptile.jpg";
			textureName14 = "PowerChamber.jpg";
			textureName15 = "PurpleCrystal.jpg";
			textureName16 = "Sapphire.jpg";
			textureName5 = "blobs.gif";
		}
	}
  protected void setType()//determine which shape(s) we will use
  {
    // The value passes unchanged into every create call in both shape builders.
    type = 1;
  }
  protected void createShapeArray(){//create the shape array we will use
    // Builds 18 short geometries: shapeGeometry0 to 9 from RoundShapeSmooth with a random fifth
    // argument, and shapeGeometry10 to 17 from DiffShapeFill with fixed parameters; every one
    // passes 900 and 90 first and uses magenta and cyan.
    float diffAdjust = 0.52f;
    int maxRadieMin=9;
    float adjust = 0.45f;
    float radie = 1.3f;
    float radieAjust = 6.0f;
	Color3f col=ColorConstants.magenta;
	Color3f col2=ColorConstants.cyan;
	int modTimes=0;
	float diffRadie=0.9f;
    byte formula=0;
        // The fifth argument is maxRadieMin*0.3 + 0.7*maxRadieMin*random(), from 2.7 up to just
        // under 9.0, so every run builds different shapes.
        RoundShapeSmooth roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
    // type comes from setType, and formula stays 0 for every shape until the last DiffShapeFill.
    roundShape.create(col,col2,type,formula);
    shapeGeometry0 = roundShape.getGeometryArray();
    
    //***********start geometry no2****************
          roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    shapeGeometry1 = roundShape.getGeometryArray();
    //***********end geometry no2******************
    
    //***********start geometry no3****************
          roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    shapeGeometry2 = roundShape.getGeometryArray();
    //************end geometry no3*******************
    
    //***********start geometry no4****************
          roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    shapeGeometry3 = roundShape.getGeometryArray();
    //************end geometry no4*******************
    //***********start geometry no5*****************
          roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    shapeGeometry4 = roundShape.getGeometryArray();
    //************end geometry no5*******************
     //***********start geometry no6*****************
          roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    shapeGeometry5 = roundShape.getGeometryArray();
    //************end geometry no6*******************
    
    //***********start geometry no7*****************
          roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    shapeGeometry6 = roundShape.getGeometryArray();
    //************end geometry no7*******************
    //***********start geometry no8*****************
          roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    shapeGeometry7 = roundShape.getGeometryArray();
    //************end geometry no8*******************
     //***********start geometry no9*****************
          roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    shapeGeometry8 = roundShape.getGeometryArray();
    //************end geometry no9*******************
    //***********start geometry no10*****************
          roundShape = new RoundShapeSmooth(900,90,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    shapeGeometry9 = roundShape.getGeometryArray();
    //************end geometry no10*******************
   //***********start geometry no11*****************
        modTimes=7;
	// The DiffShapeFill entries use a fixed maxRadieMin*0.5 = 4.5 instead of a random value.
	DiffShapeFill diffShape = new DiffShapeFill(900,90,diffRadie,diffAdjust,maxRadieMin*0.5d,radieAjust);
            // setManualMod must come before create; each manual-mod shape passes 7 as the last
            // create argument.
            diffShape.setManualMod(modTimes);
            diffShape.create(col ,col2, type, 7);
	    shapeGeometry10 = diffShape.getGeometryArray();
    //************end geometry no11*******************
    //***********start geometry no12*****************
	diffShape = new DiffShapeFill(900,90,diffRadie,diffAdjust,maxRadieMin*0.5d,radieAjust);
            // This one skips setManualMod and passes 0 instead of 7 to create.
            diffShape.create(col ,col2, type, 0);
	    shapeGeometry11 = diffShape.getGeometryArray();
    //************end geometry no12********/
    ////*****************start geometry no13*****************
        modTimes=6;
	diffShape = new DiffShapeFill(900,90,diffRadie,diffAdjust,maxRadieMin*0.5d,radieAjust);
            diffShape.setManualMod(modTimes);
            diffShape.create(col ,col2, type, 7);
	    shapeGeometry12 = diffShape.getGeometryArray();
    //*****************end geometry no13**************
    //*****************start geometry no14*****************
       modTimes=10;
	diffShape = new DiffShapeFill(900,90,diffRadie,diffAdjust,maxRadieMin*0.5d,radieAjust);
            diffShape.setManualMod(modTimes);
            diffShape.create(col ,col2, type, 7);
	    shapeGeometry13 = diffShape.getGeometryArray();
    //*****************end geometry no14**************
    //*****************start geometry no15*****************
      modTimes=8;
	// Geometries 15 and 17 use width 0.7; the other DiffShapeFill entries use diffRadie = 0.9.
	diffShape = new DiffShapeFill(900,90,0.7f,diffAdjust,maxRadieMin*0.5d,radieAjust);
            diffShape.setManualMod(modTimes);
            diffShape.create(col ,col2, type, 7);
	    shapeGeometry14 = diffShape.getGeometryArray();
    //*****************end geometry no15**************
    //*****************start geometry no16*****************
       modTimes=9;
	diffShape = new DiffShapeFill(900,90,diffRadie,diffAdjust,maxRadieMin*0.5d,radieAjust);
            diffShape.setManualMod(modTimes);
            diffShape.create(col ,col2, type, 7);
	    shapeGeometry15 = diffShape.getGeometryArray();
    //*****************end geometry no16**************
    //*****************start geometry no17*****************
     	modTimes=12;
	diffShape = new DiffShapeFill(900,90,0.7f,diffAdjust,maxRadieMin*0.5d,radieAjust);
            diffShape.setManualMod(modTimes);
            diffShape.create(col ,col2, type, 7);
	    shapeGeometry16 = diffShape.getGeometryArray();
    //*****************end geometry no17**************
    //*****************start geometry no18*****************
	diffShape = new DiffShapeFill(900,90,diffRadie, (float)(diffAdjust*0.8),maxRadieMin*0.5d,radieAjust);
          formula=1;
            diffShape.create(col ,col2, type, formula);
	    shapeGeometry17 = diffShape.getGeometryArray();
    //************end geometry no18********/
   }
   protected void createlongShapeArray(){//create the shape array we will use
    int maxRadieMin=9;
    float adjust = 1.05f;
    float radie = 1.3f;
    float radieAjust = 4.0f;
    // char serves as an unsigned 16-bit count here; 8000 and 400 widen to int when passed on.
    char vertexCount = 8000;
    char ytimes = 400;
	Color3f col=ColorConstants.magenta;
	Color3f col2=ColorConstants.cyan;
    byte formula=0;
	// Same random fifth argument as the short shapes, 2.7 up to just under 9.0; seven long
	// geometries, longShapeGeometry0 to 6, are built this way.
	RoundShapeSmooth roundShape = new RoundShapeSmooth(vertexCount,ytimes,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
    roundShape.create(col,col2,type,formula);
    longShapeGeometry0 = roundShape.getGeometryArray();
    
    //***********start geometry no2****************

          roundShape = new RoundShapeSmooth(vertexCount,ytimes,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    longShapeGeometry1 = roundShape.getGeometryArray();
    //***********end geometry no2******************
      
    //***********start geometry no3****************
          roundShape = new RoundShapeSmooth(vertexCount,ytimes,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    longShapeGeometry2 = roundShape.getGeometryArray();
    //************end geometry no3*******************
    
    //***********start geometry no4****************
          roundShape = new RoundShapeSmooth(vertexCount,ytimes,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    longShapeGeometry3 = roundShape.getGeometryArray();
    //************end geometry no4*******************
    //***********start geometry no5*****************
          roundShape = new RoundShapeSmooth(vertexCount,ytimes,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    longShapeGeometry4 = roundShape.getGeometryArray();
    //************end geometry no5*******************
     //***********start geometry no6*****************
          roundShape = new RoundShapeSmooth(vertexCount,ytimes,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    longShapeGeometry5 = roundShape.getGeometryArray();
    //************end geometry no6*******************
    
    //***********start geometry no7*****************
          roundShape = new RoundShapeSmooth(vertexCount,ytimes,radie,adjust,maxRadieMin*0.3+0.7*maxRadieMin*Math.random(),radieAjust,20);
            roundShape.create(col ,col2, type, formula);
	    longShapeGeometry6 = roundShape.getGeometryArray();
    //************end geometry no7*******************
   }
  /**
   * Order matters: the canvas must be in the layout and the universe built on it before
   * createSceneGraph, which needs su for the view and the viewing platform.
   */
  public ETMorphs2() {
    setLayout(new BorderLayout());
    GraphicsConfiguration config =
      SimpleUniverse.getPreferredConfiguration();

    Canvas3D c = new Canvas3D(config);
    add("Center", c);

    // Create a simple scene and attach it to the virtual universe
    SimpleUniverse su = new SimpleUniverse(c);
    // A 30 ms minimum frame cycle limits rendering to about 33 frames per second.
    su.getViewer().getView().setMinimumFrameCycleTime(30);

    BranchGroup scene = createSceneGraph(su);
    // Adding the compiled branch makes the scene live, which starts every behaviour and
    // interpolator.
    su.addBranchGraph(scene);
  }
  
  public static void main(String[] args) {
    // MainFrame puts the applet in a 1280 by 900 window so it also runs as a desktop program.
    new MainFrame(new ETMorphs2(), 1280, 900);
  }
}
