/*
 * Builds an animated Java 3D scene in an applet window: a viewer at the origin inside a slowly
 * spinning textured sphere, a textured background, one self-morphing strip, and three rings of
 * morphing shapes that swing back and forth about the Y axis. The constructor creates the canvas
 * and universe, then createSceneGraph sets the shared tuning fields, fills shapetypes with a
 * random target order and calls nextMorph once per ring. Each nextMorph call builds nine shape
 * geometries into the inherited g4 to g12 fields, maps shapetypes through chooseStrip or
 * chooseStripOuter to a Morph, and passes it to fixmovement for its path animation. getFixedColors
 * rewrites the r1 colour fields and the fixColor pair between builds, so the order of calls
 * decides which shape gets which colours.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.universe.SimpleUniverse;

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
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.RotationInterpolator;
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

public class OrchideicMorph extends SuperSoftestMorph implements Morphgif
{
	GradeShapeSym s,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s18;
	Alpha slowAlpha;
	Canvas3D canvas;
	/**
	 * Morph target order shared by all three rings: entry i holds a value from 1 to numberOfShapes
	 * that chooseStrip or chooseStripOuter turns into a geometry; createSceneGraph fills it before
	 * any nextMorph call reads it.
	 */
	int[] shapetypes;
	int petalsMin;
	double distance;
	int petals;
	/**
	 * Root of the whole scene; nextMorph and fixmovement add their nodes to it, so it must exist
	 * before they run, and compile is called only after the last child is added.
	 */
	BranchGroup objRoot;
	/**
	 * Length of every Morph target array and the count passed to each LongBehaviour;
	 * createSceneGraph sets it to 80.
	 */
	int numberOfMorphings;
	int numberOfShapes;
	
 public Alpha getAlpha()
 {
   return slowAlpha;
 }
  /**
   * Runs the scene as a 1280 by 900 application window; the constructor builds and attaches the
   * whole scene graph.
   */
  public static void main(String[] args)
  { new MainFrame(new OrchideicMorph(), 1280, 900); }
  int speed;
  int turnMin;
  float adjustConst;
  float radie;  int radieMin;
  float Realadjust;
  float radieRound;
  float adjust;
  int ynax;  int xmax;  int shapeType;  int shape;  int Thickness;
  float xplace;
  double  grade;
  float adjustDiff;
  int morphtype;
  double colorZ;  
  int xmaxdiff; float radieDiff; int selector;
  double zraiseConst1,zraiseConst2,zraise;
  /**
   * True makes every shape take the colour pairs drawn by getFixedColors; false draws one random
   * set of colours, prints it as float literals and passes c2a and c2b to create instead.
   */
  boolean fixed=true;
   Color3f fixColor1,fixColor2;
   /**
    * These colour components stay zero while fixed is true; getFixedColors overwrites only the r1
    * group.
    */
   float r3a=0f,g3a=0,b3a=0;  float r3b=0,g3b=0f,b3b=0f;
   float r1a=0f,g1a=0,b1a=0;  float r1b=0,g1b=0f,b1b=0f;
   float r2a=0f,g2a=0,b2a=0;  float r2b=0,g2b=0f,b2b=0f;
  /**
   * Expects simpleU to be set and oldGal to be 0, as the constructor arranges; returns the
   * compiled root.
   */
  public BranchGroup  createSceneGraph(SimpleUniverse u)
{
	Color3f c3a=null, c3b=null, c2a=null, c2b=null, c1a=null, c1b=null;
	
	float sizeFactor;
	selector=0;
		      colorZ=9.3;
	           zraise=1.2;
	       distance=-3;  //see throughout vector xplace 
		      adjustConst= 1.0f;
  zraiseConst1 =0.39666;    zraiseConst2 =0.80666; // Very Variable Swirl Brilliance
  		adjustDiff=6.0f; morphtype=1;   sizeFactor=0.4f;  xmaxdiff=90;   radieDiff=0.9f;    
           numberOfMorphings= 80; numberOfShapes=9;         // Very Fast
        speed=  450000;         turnMin= 20;      radie=1.35f;      radieMin=9;        Realadjust=0.45f;       radieRound=1.3f;        
 adjust=36;ynax=2400;xmax=6;
 shapeType=7; shape=6;  Thickness=0;   grade = 1;  petals=2;
    // type must be set to 0 here before the strip and every GradeShapeSym create call read it.
    setType();

	long morphConst = 5000;
	// Loops forever with a 450000 ms period; this one Alpha drives the strip morph and all three
	// ring morphs, so their weight changes stay in step.
	Alpha alpha = new Alpha(-1, speed * 1);
	   objRoot= new BranchGroup();
	Transform3D transform3d = new Transform3D();
	Vector3f vector3f1 = new Vector3f();
	// Resetting the viewer transform puts the camera at the centre of the spinning sphere, 3.12
	// units from the strip.
	TransformGroup transformgroup = u.getViewingPlatform().getViewPlatformTransform();
 	  
		 float by=0.155f;
		 float y=0;
		 
       xplace=0;
		
		vector3f1.set( 0f ,0,0);
        
		transform3d.setTranslation(vector3f1);
		transformgroup.setTransform(transform3d);
		
		TransformGroup transformgroup1 = new TransformGroup();
		transformgroup1.setTransform(transform3d);
		objRoot.addChild(transformgroup1);	
		Transform3D transform3d1;
transform3d1 = new Transform3D();

		transform3d1.rotY(Math.PI/6);
		 transform3d1 = new Transform3D();
	    BoundingSphere BoundingSphere = new BoundingSphere(new Point3d(0d, 0d, 0d), 100);
		  // BigBounds, radius 10000, is the scheduling region reused by the behaviours and
		  // interpolators, so they stay active within 10000 units of the origin.
		  BigBounds = new BoundingSphere(new Point3d(0d, 0d, 0d), 10000.0D);
 setTexture();
    String NSappletURL=TextureLibrary.getBaseURL(this);
		  
    Appearance appearance = new Appearance();
	
    Texture texture = TransTextGenerator.createLightMap(0.5F,0.5f,0.5f);
    Transform3D transform3d3 = new Transform3D();

	
    transform3d3.setTranslation(new Vector3f(0F, 10F, 0.0F));
   Transform3D transform3d5 = new Transform3D();
    TransformGroup transformgroup3 = new TransformGroup(transform3d5);
    objRoot.addChild(transformgroup3);	

    View view = u.getViewer().getView(); 
    // A back clip of 55 leaves the radius-6 sphere and the shapes near the origin inside the
    // visible range.
    view.setBackClipDistance(55d);
	  
	  BigBounds = new BoundingSphere(new Point3d(0d, 0d, 0d), 10000.0);
	  
      SignBehaviour c = new SignBehaviour(this);
      c.setSchedulingBounds(BigBounds);   
      objRoot.addChild(c);
	  
	  float r=0.026f;
	  Color3f green = new Color3f(0.2f,0.2f, 0.2f);

    // The appearance this strip gives morph2 is replaced further down by the JadeReptileo texture
    // appearance.
    StripShapeAdjusted s11 = new StripShapeAdjusted(4000,400,0.32f,0.31f);
    s11.create(ColorConstants.green, green, type, 9);
		 GeometryArray gm11 = s11.getGeometryArray();

  // the strip morphs by itself, so every morph target is the same geometry
  GeometryArray[] ageometryarray = new GeometryArray[ numberOfMorphings ];   
for(int i = 0; i < numberOfMorphings; i++)
{
  ageometryarray[i]=gm11;	  
}
     BigBounds = new BoundingSphere(new Point3d(0d, 0d, 0d), 10000.0);

	  Morph morph2 = new Morph(ageometryarray);
    // ALLOW_WEIGHTS_WRITE must be set before compile so the weights can still be changed once the
    // scene is live.
    morph2.setCapability(Morph.ALLOW_WEIGHTS_WRITE);   
    
	LongBehaviour c0 = new LongBehaviour(morph2,alpha,numberOfMorphings);
	c0.setSchedulingBounds(BigBounds);
	objRoot.addChild(c0);

    appearance = s11.getAppearance();
    
    morph2.setAppearance(appearance);
	
	    TransformGroup transformgroup2 = new TransformGroup();
	    Transform3D transform3d2 = new Transform3D();
	    transform3d2.rotX(Math.PI/4);
	transformgroup2.setTransform(transform3d2);
	
     TransformGroup transformgroup4 = new TransformGroup();
	 objRoot.addChild(transformgroup4);
		 
		 // Places the strip 0.02 to the right and at distance*1.04 = -3.12 on Z; transformgroup2
		 // tilts it 45 degrees about X.
		 vector3f1.set( xplace+0.02f,y,(float)(distance*1.04));
		 transform3d.setTranslation(vector3f1);
		 transformgroup4.setTransform(transform3d);
	
	transformgroup4.addChild(transformgroup2);
	transformgroup2.addChild(morph2);

	byte textMode=2;
	Appearance appearance1 = TransTextGenerator.SimpleTransText(NSappletURL+"ss001.jpg", 0.82f, texture, this, textMode);
	// Radius 6 with normals pointed inward makes the texture visible from the camera inside it;
	// addRotator spins it once every 57 seconds.
	Sphere sphere = new Sphere(6.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, appearance1);
	Transform3D transform3dRot = new Transform3D();
	TransformGroup transformgroupRot = addRotator(transformgroup1, transform3dRot);
	transformgroupRot.addChild(sphere);

	URL url = null;
	try
	{
		// A bad URL ends the program, because the background texture cannot be loaded without it.
		url = new URL(NSappletURL+"ss149.jpg");
	}
	catch (MalformedURLException e)
	{
		System.out.println(e.getMessage());
		System.exit(1);
	}
	BranchGroup backGeometry = new BranchGroup();
	// Inward normals make the background sphere's texture visible from inside; 45 is the division
	// count.
	Sphere backSphere = new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
	Appearance appearance2 = backSphere.getAppearance();
	PolygonAttributes polygonAttributes = new PolygonAttributes();
	// CULL_NONE draws both faces of the tilted strip, so it stays visible from either side.
	polygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
	Appearance appearanceS = new Appearance();
	TextureLibrary.createWebTexture1(appearanceS, NSappletURL+"JadeReptileo.jpg", 1, this);
	appearanceS.setPolygonAttributes(polygonAttributes);
	morph2.setAppearance(appearanceS);
	backGeometry.addChild(backSphere);
	Background background = new Background();
	background.setApplicationBounds(BigBounds);
	background.setGeometry(backGeometry);
	objRoot.addChild(background);
	// TextureLoader reads the image as an RGB texture and uses this component as its image
	// observer.
	TextureLoader textureloader = new TextureLoader(url, "RGB", this);
	if(textureloader != null)
	{
		appearance2.setTexture(textureloader.getTexture());
	}

	double d=1.4;
	// random strip index per morph target, never the same one twice in a row
	shapetypes = new int[numberOfMorphings];
	for(int i = 0; i < numberOfMorphings; i++)
	{
		// (int)(9*random+1) gives 1 to 9; oldGal starts at 0 from the constructor, so the first
		// draw is always kept.
		thisGal = (int)(numberOfShapes*Math.random() + 1.0);
		while(thisGal==oldGal)
			thisGal = (int)(numberOfShapes*Math.random() + 1.0);
		shapetypes[i]=thisGal;
		oldGal=thisGal;
	}

	if(!fixed)
	{
		r2a=(float)Math.random(); g2a=(float)Math.random(); b2a=(float)Math.random();
		System.out.println("r2a =" + r2a + "f;");
		System.out.println("g2a =" + g2a + "f;");
		System.out.println("b2a =" + b2a + "f;");
		r2b=(float)Math.random(); g2b=(float)Math.random(); b2b=(float)Math.random();
		System.out.println("r2b =" + r2b + "f;");
		System.out.println("g2b =" + g2b + "f;");
		System.out.println("b2b =" + b2b + "f;");
		r1a=(float)Math.random(); g1a=(float)Math.random(); b1a=(float)Math.random();
		System.out.println("r1a =" + r1a + "f;");
		System.out.println("g1a =" + g1a + "f;");
		System.out.println("b1a =" + b1a + "f;");
		r1b=(float)Math.random(); g1b=(float)Math.random(); b1b=(float)Math.random();
		System.out.println("r1b =" + r1b + "f;");
		System.out.println("g1b =" + g1b + "f;");
		System.out.println("b1b =" + b1b + "f;");
		c3a = new Color3f(r2a,g2a,b2a);
		c3b = new Color3f(r2b,g2b,b2b);
		c2a = new Color3f(r2a,g2a,b2a);
		c2b = new Color3f(r2b,g2b,b2b);
		c1a = new Color3f(r1a,g1a,b1a);
		c1b = new Color3f(r1b,g1b,b1b);
	}
	else
	{
		// With fixed colours these pairs stay black; nextMorph then ignores c2a and c2b and uses
		// fixColor1 and fixColor2.
		c3a = new Color3f(r3a,g3a,b3a);
		c3b = new Color3f(r3b,g3b,b3b);
		c2a = new Color3f(r2a,g2a,b2a);
		c2b = new Color3f(r2b,g2b,b2b);
		c1a = new Color3f(r1a,g1a,b1a);
		c1b = new Color3f(r1b,g1b,b1b);
	}

		getFixedColors(0); // the first shape needs a pair before any create has picked one
		// Three rings, inner first: heights 12, 19 and 28 with bs of d*5.8=8.12, d*3.9=5.46 and
		// 1.4, so the taller rings get a smaller zraise scale; only the first uses the inner strip
		// mapping.
		nextMorph(alpha,12,c2a,c2b,0.6283185f,petals,d*5.8,3.9,false,0);
		nextMorph(alpha,19,c2a,c2b,1.884956f,petals,d*3.9,2.7,true,1);
		nextMorph(alpha,28,c1a,c1b,3.141593f,petals,d,1.0,true,2); 
		
   // Keyboard input moves the viewer by rewriting the view platform transform.
   KeyNavigatorBehavior w = new KeyNavigatorBehavior(transformgroup);
    w.setSchedulingBounds(BigBounds);
    objRoot.addChild(w);	
	// Capabilities must be set before this point; compile runs after every child has been added.
	objRoot.compile();
	return objRoot;
}   

// picks one of the stored colour pairs at random; the argument is overwritten
private void getFixedColors(int age)
{
  // 31.0*random truncates to 0..30 and every value has a case, so each call sets all six
  // components.
  age=(int)(31.0*Math.random());
  
	switch(age)
	{
	
case 0: r1a=.76296955f;g1a=.35826713f;b1a=.81552106f;r1b=.7748864f;g1b=.5378299f;b1b=.8423008f;
break;
case 1: r1a=.8915447f;g1a=.7392311f;b1a=.1987896f;r1b=.72350246f;g1b=.5401537f;b1b=.89695275f;
break;
 
case 2: r1a=.4235738f;g1a=.08567957f;b1a=.8276941f;r1b=.7734742f;g1b=.9115462f;b1b=.35036215f;
break;
 
case 3: r1a=.9283523f;g1a=.055767477f;b1a=.59982795f;r1b=.71684104f;g1b=.45238265f;b1b=.9789869f;
break;
 
case 4: r1a=.8047669f;g1a=.03727642f;b1a=.45415527f;r1b=.15993902f;g1b=.81812894f;b1b=.034647077f;
break;

case 5: r1a=.9506278f;g1a=.2962209f;b1a=.8533154f;r1b=.70380765f;g1b=.8809392f;b1b=.5189524f;
break;

case 6: r1a=.08180928f;g1a=.8883559f;b1a=.284987f;r1b=.5945472f;g1b=.93793404f;b1b=.6430607f;
break;

case 7: r1a=.42670417f;g1a=.12472973f;b1a=.65215033f;r1b=.86904556f;g1b=.8914005f;b1b=.47107026f;
break;

case 8: r1a=.9030915f;g1a=.5356566f;b1a=.511521f;r1b=.013567272f;g1b=.2516282f;b1b=.7605429f;
break;

case 9: r1a=.5284169f;g1a=.19966274f;b1a=.38149235f;r1b=.65842956f;g1b=.4117521f;b1b=.09097072f;
break;

case 10: r1a=.0021014176f;g1a=.90184706f;b1a=.14507318f;r1b=.54573834f;g1b=.3059481f;b1b=.7985105f;
break;

case 11: r1a=.42288002f;g1a=.8803568f;b1a=.645541f;r1b=.8539711f;g1b=.44274238f;b1b=.30756977f;
break;

case 12: r1a=.95286095f;g1a=.185729f;b1a=.48129547f;r1b=.91558075f;g1b=.6939372f;b1b=.19963841f;
break;

case 13: r1a=.020455297f;g1a=.3485825f;b1a=.06886094f;r1b=.89328974f;g1b=.692364f;b1b=.3465968f;
break;

case 14: r1a=.004328639f;g1a=.4128435f;b1a=.900141f;r1b=.29727653f;g1b=.9477355f;b1b=.094173245f;
break;

case 15: r1a=.03506701f;g1a=.36153564f;b1a=.5452459f;r1b=.7455621f;g1b=.97389853f;b1b=.5096669f;
break;

case 16: r1a=.40384173f;g1a=.5117336f;b1a=.037596893f;r1b=.97092324f;g1b=.49431822f;b1b=.13996787f;
break;

case 17: r1a=.5194215f;g1a=.6073023f;b1a=.9093792f;r1b=.6910697f;g1b=.031602003f;b1b=.56785744f;
break;

case 18: r1a=.9990102f;g1a=.36776286f;b1a=.21977414f;r1b=.019267753f;g1b=.4681591f;b1b=.9370725f;
break;

case 19: r1a=.8184919f;g1a=.31953734f;b1a=.093358904f;r1b=.8813432f;g1b=.55145025f;b1b=.08705587f;
break;

case 20: r1a=.81818044f;g1a=.9137989f;b1a=.07888183f;r1b=.15901321f;g1b=.44989067f;b1b=.99220425f;
break;

case 21: r1a=.53969085f;g1a=.3639988f;b1a=.84996194f;r1b=.99771893f;g1b=.90593797f;b1b=.04335871f;
break;

case 22: r1a=.85785586f;g1a=.7061223f;b1a=.6971523f;r1b=.97676235f;g1b=.19849342f;b1b=.8376611f;
break;

case 23: r1a=.70566887f;g1a=.013279449f;b1a=.6346309f;r1b=.51129454f;g1b=.8685778f;b1b=.93798965f;
break;

case 24: r1a=.46291575f;g1a=.047442313f;b1a=.98466796f;r1b=.64083755f;g1b=.2202629f;b1b=.60276294f;
break;

case 25: r1a=.3f;g1a=.3f;b1a=1f;r1b=0f;g1b=0f;b1b=1f;
break;

case 26: r1a=.0f;g1a=.0f;b1a=1f;r1b=.8f;g1b=.8f;b1b=0f;
break;

case 27: r1a=.0f;g1a=.0f;b1a=1f;r1b=.5f;g1b=.5f;b1b=.5f;
break;

case 28: r1a=.0f;g1a=.0f;b1a=1f;r1b=.5f;g1b=.1f;b1b=.1f;
break;

case 29: r1a=.0f;g1a=.0f;b1a=1f;r1b=.9f;g1b=.6f;b1b=.0f;
break;
case 30: r1a=.3f;g1a=.3f;b1a=1f;r1b=.9f;g1b=.6f;b1b=.3f;

break;

}
// Both colours are rebuilt from the fields, so the pair matches the case chosen on this call.
fixColor1 = new Color3f(r1a,g1a,b1a);	
   fixColor2 = new Color3f(r1b,g1b,b1b);
	
	
}

/**
 * Adds a child group and a RotationInterpolator under the given group; the interpolator turns the
 * child a full 2π about the Y axis of transform3d every 57000 ms, forever. Callers attach content
 * to the returned group.
 */
public TransformGroup addRotator(TransformGroup transformgroup, Transform3D transform3d)
{
    TransformGroup transformgroup1 = new TransformGroup();
    // The interpolator can only update the group after compile if ALLOW_TRANSFORM_WRITE is set.
    transformgroup1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    int i = 57000;
    Alpha alpha1 = new Alpha(-1, Alpha.INCREASING_ENABLE, 0L, 0L, i, 0L, 0L, 0L, 0L, 0L);
    
	RotationInterpolator rotationinterpolator = new RotationInterpolator(alpha1, transformgroup1, transform3d, 0.0F, 6.283185F);
    rotationinterpolator.setSchedulingBounds(BigBounds);
    transformgroup.addChild(transformgroup1);
    transformgroup.addChild(rotationinterpolator);
    return transformgroup1;
}
protected void setType()
{
   type = 0;
}


/**
 * Builds one ring: nine GradeShapeSym geometries go into g4..g12, and an 80-target Morph takes as
 * target i the geometry chosen by shapetypes[i]. alpha1 drives its weights, and fixmovement adds
 * the swinging path. Each shape uses the current fixColor pair, then getFixedColors draws a new
 * pair for the next shape, so colours differ from shape to shape. height and bs set the ring's
 * size, and slideAdj goes to setadjustConst.
 */
protected void nextMorph(Alpha alpha1,float height,Color3f c2a,Color3f c2b,
    float b,int B,double bs,double slideAdj,boolean outer,int c)
    {
	boolean straight=false;
    float xfax=0.13f;
    
	  // The seventh argument steps 0 to 4 over sA..sE and 1 to 4 over sA1..sD1. The last argument
	  // uses zraiseConst1, except for sA1, sB1 and sC1, which use the larger zraiseConst2: with bs
	  // 8.12 that is about 3.22 against 6.55.
	  GradeShapeSym sA=new GradeShapeSym(ynax,xmax,1.7f,xfax,radieMin*0.5,height,0,petalsMin,0,bs*zraiseConst1);
	  sA.setadjustConst(slideAdj);
	  sA.setThickness(Thickness);
	  sA.setcolorZ(colorZ);
	  sA.setstraight(false);
	  sA.setManualMod(6);
	   if(!fixed)
    sA.create(c2a,c2b, type, shape);
	else sA.create(fixColor1, fixColor2, type, shape);  
	// g4 to g12 are fields shared with chooseStrip and chooseStripOuter, so each nextMorph call
	// overwrites them after the previous ring's Morph has already been built.
	g4 = sA.getGeometryArray();
	getFixedColors(0+c);
	   //                           ###############
	  GradeShapeSym sB=new GradeShapeSym(ynax,xmax,1.7f,xfax,radieMin*0.5,height,1,petalsMin,0,bs*zraiseConst1);
	  sB.setadjustConst(slideAdj);
	  sB.setThickness(Thickness);
	  sB.setcolorZ(colorZ);
	  sB.setstraight(false);
	  sB.setManualMod(7);
	 if(!fixed)sB.create(c2a,c2b, type, shape);	else 
	 sB.create(fixColor1, fixColor2, type, shape);    
	   getFixedColors(1+c); 
	g5 = sB.getGeometryArray();
   //                           ###############
	  GradeShapeSym sC=new GradeShapeSym(ynax,xmax,1.7f,xfax,radieMin*0.5,height,2,petalsMin,0,bs*zraiseConst1);
	  sC.setadjustConst(slideAdj);
	  sC.setThickness(Thickness);
	  sC.setcolorZ(colorZ);
	  sC.setstraight(false);
	  sC.setManualMod(6);
	 if(!fixed)sC.create(c2a,c2b, type, shape);
	 else sC.create(fixColor1, fixColor2, type, shape);    
	   getFixedColors(2+c); 
	g6 = sC.getGeometryArray();
	    //                           ###############

	  GradeShapeSym sD=new GradeShapeSym(ynax,xmax,1.7f,xfax,radieMin*0.5,height,3,petalsMin,0,bs*zraiseConst1);
	  sD.setadjustConst(slideAdj);
	  sD.setThickness(Thickness);
	  sD.setcolorZ(colorZ);
	  sD.setstraight(false);
	  sD.setManualMod(6);
	if(!fixed)sD.create(c2a,c2b, type, shape);
	else sD.create(fixColor1, fixColor2, type, shape);    
	    getFixedColors(3+c);
	g7 = sD.getGeometryArray();
	    //                           ###############

	  GradeShapeSym sE=new GradeShapeSym(ynax,xmax,1.7f,xfax,radieMin*0.5,height,4,petalsMin,0,bs*zraiseConst1);
	  sE.setadjustConst(slideAdj);
	  sE.setThickness(Thickness);
	  sE.setcolorZ(colorZ);
	  sE.setstraight(false);
	  sE.setManualMod(6);
	
	if(!fixed)sE.create(c2a,c2b, type, shape);
	else sE.create(fixColor1, fixColor2, type, shape);    
	getFixedColors(4+c);
	g8 = sE.getGeometryArray();
	   //                           ###################
	  GradeShapeSym sA1=new GradeShapeSym(ynax,xmax,1.7f,xfax,radieMin*0.5,height,1,petalsMin,0,bs*zraiseConst2);
	  sA1.setadjustConst(slideAdj);
	  sA1.setThickness(Thickness);
	  sA1.setcolorZ(colorZ);
	  sA1.setstraight(false);
	  sA1.setManualMod(7);
	if(!fixed)sA1.create(c2a,c2b, type, shape);
	else sA1.create(fixColor1, fixColor2, type, shape);    
	 getFixedColors(5+c);
	g9 = sA1.getGeometryArray();
	   //                           ###############
	  GradeShapeSym sB1=new GradeShapeSym(ynax,xmax,1.7f,xfax,radieMin*0.5,height,2,petalsMin,0,bs*zraiseConst2);
	  sB1.setadjustConst(slideAdj);
	  sB1.setThickness(Thickness);
	  sB1.setcolorZ(colorZ);
	  sB1.setstraight(false);
	  sB1.setManualMod(6);
	if(!fixed)sB1.create(c2a,c2b, type, shape);
	else sB1.create(fixColor1, fixColor2, type, shape);    
	 getFixedColors(6+c);
	g10 = sB1.getGeometryArray();
   //                           ###############
	  GradeShapeSym sC1=new GradeShapeSym(ynax,xmax,1.7f,xfax,radieMin*0.5,height,3,petalsMin,0,bs*zraiseConst2);
	  sC1.setadjustConst(slideAdj);
	  sC1.setThickness(Thickness);
	  sC1.setcolorZ(colorZ);
	  sC1.setstraight(false);
	  sC1.setManualMod(6);
	  if(!fixed)sC1.create(c2a,c2b, type, shape);
	else sC1.create(fixColor1, fixColor2, type, shape);    
	getFixedColors(7+c);
	g11 = sC1.getGeometryArray();
     //                           ###############

	  GradeShapeSym sD1=new GradeShapeSym(ynax,xmax,1.7f,xfax,radieMin*0.5,height,4,petalsMin,0,bs*zraiseConst1);
	  sD1.setadjustConst(slideAdj);
	  sD1.setThickness(Thickness);
	  sD1.setcolorZ(colorZ);
	  sD1.setstraight(false);
	  sD1.setManualMod(6);
	if(!fixed)sD1.create(c2a,c2b, type, shape);
	else sD1.create(fixColor1, fixColor2, type, shape);    
	getFixedColors(8+c);
	g12 = sD1.getGeometryArray();


    GeometryArray[] ageometryarray = new GeometryArray[ numberOfMorphings ];   
 // The inner ring uses chooseStrip and the outer rings use chooseStripOuter; both read shapetypes,
 // so all three rings step through the same random sequence of shape indices.
 if(!outer)
 {	
for(int i = 0; i < numberOfMorphings; i++)
{

 while(thisGal==oldGal)
thisGal= (int)((double)numberOfShapes * (float)Math.random() + 1.0);

  ageometryarray[i]=chooseStrip(shapetypes[i]);
  
  oldGal=thisGal;
  
} 
 }
 else
 {
for(int i = 0; i < numberOfMorphings; i++)
{

 while(thisGal==oldGal)
thisGal= (int)((double)numberOfShapes * (float)Math.random() + 1.0);

  ageometryarray[i]=chooseStripOuter(shapetypes[i]);
  
  oldGal=thisGal;
  
} 
 }
     BigBounds = new BoundingSphere(new Point3d(0d, 0d, 0d), 10000.0D);

    
	 Morph morph = new Morph(ageometryarray);
    morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);   
    LongBehaviour c0 = new LongBehaviour(morph,alpha1,numberOfMorphings);
    c0.setSchedulingBounds(BigBounds);
    objRoot.addChild(c0);	

    // The whole Morph takes sA's appearance.
    Appearance appearance = sA.getAppearance();
    setTexture();
	TextureLibrary.getBaseURL(this);

    morph.setAppearance(appearance);
     TransformGroup transformgroup2 = new TransformGroup();
    transformgroup2.addChild(morph);
    fixmovement(objRoot,transformgroup2);
    }
	
	/**
	 * Maps a shapetypes value to a ring geometry by i % 9: values 1..8 give g5..g12 and 9 gives
	 * g4, so all nine geometries appear.
	 */
	public GeometryArray chooseStrip(int i)
	{
		 if(i%9 ==0) {           return g4;}
	else if(i%9 ==1) {           return g5;}
	else if(i%9 ==2) {           return g6;}
	else if(i%9 ==3) {           return g7;}
	else if(i%9 ==4) {           return g8;}
	else if(i%9 ==5) {           return g9;}
	else if(i%9 ==6) {           return g10;}
	else if(i%9 ==7) {           return g11;}
	else             {           return g12;}
		
	}
    /**
     * Shifted mapping for the outer rings: 1..6 give g6..g11, 7 and 8 both give g12, and 9 gives
     * g5, so this mapping does not use g4.
     */
    public GeometryArray chooseStripOuter(int i)
	{
		 if(i%9 ==0) {           return g5;}
	else if(i%9 ==1) {           return g6;}
	else if(i%9 ==2) {           return g7;}
	else if(i%9 ==3) {           return g8;}
	else if(i%9 ==4) {           return g9;}
	else if(i%9 ==5) {           return g10;}
	else if(i%9 ==6) {           return g11;}
	else             {           return g12;}
		
	}
	
	 /**
	  * Turns tg about Y at a fixed position. It builds a 10000-knot RotPosPathInterpolator whose
	  * angle rises and then falls over each 62-second loop, and adds tg and the interpolator to
	  * branchgroup.
	  */
	 public void fixmovement(BranchGroup branchgroup,TransformGroup tg)
{
	   TransformGroup Tg    = simpleU.getViewingPlatform().getViewPlatformTransform();
    
     float oS=45f;
	  int NV;
	  NV=10000;
	  double positionChange=0.0001;
   

    float twit =3;Point3f afloat3[] = new Point3f[NV];
    Quat4f aquat4f[] = new Quat4f[NV];
    Matrix3f arot[] = new Matrix3f[NV];
    AxisAngle4f ag[] = new AxisAngle4f[NV];
     double zm=2.1;
	  double at=0.495*NV;
    // the rotation angle runs forward over the first half of the path and back over the second
    for(int i = 0; i < NV; i++)
	{	double ZM;
		// Integer division gives NV*3/16 = 1875 and NV*7/16 = 4375, so ZM climbs from 1875 to
		// 3124.75 and falls back from 3125 to 1875.25, with no jump at the midpoint.
		if(i<NV/2)
		 ZM=NV*3/16+0.25*i;
		else
		 ZM=NV*7/16-0.25*i;
		// With at = 4950 and zm = 2.1, ZM runs from 8887.5 to 11512.5; times 0.0001 turns that is
		// 0.889 to 1.151 turns, a swing of about 94.5 degrees out and back.
		ZM=at+ZM*zm;
          double y = ZM*positionChange*2*Math.PI;
		
	  float  initalPosZ=(float) distance;
	   float  initalPosX=(float) xplace;
	   float posY=(float) (0f);
		
        // Every knot has the same position (xplace, 0, distance), so only the rotation changes
        // along the path.
        afloat3[i]=new Point3f(initalPosX, posY,initalPosZ);
        arot[i]= new Matrix3f();
         // Going from matrix to axis-angle to quaternion gives the Quat4f form the interpolator
         // takes.
         arot[i].rotY((float) y);
        ag[i] = new AxisAngle4f();
        ag[i].set(arot[i]);
        aquat4f[i] = new Quat4f();
        aquat4f[i].set(ag[i]);
	}
    float af[] = new float[NV];
    for(int j = 0; j < NV; j++)
    {
        // Knots must start at 0 and end at 1; 0.0001*j alone would stop at 0.9999, so the last
        // knot is forced to 1.
        if(j==NV-1) af[j]= 1.0f;
        else if(j==0) af[j]= 0.0f;
        else af[j]= (float) (positionChange*j);
    }

    // Loops forever with a 62000 ms period, so one swing out and back takes 62 seconds.
    Alpha alpha = new Alpha(-1, 62000L);
    long morphConst = 30000L;
	  TransformGroup transgroup=new TransformGroup();
	  transgroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    Transform3D transform3d = new Transform3D();
	 BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0D, 0.0D, 0.0D), 10000.0D);
	 TransformGroup targetTG=tg;
	 // ALLOW_TRANSFORM_WRITE lets the interpolator rewrite tg on each frame after compile.
	 targetTG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    branchgroup.addChild(targetTG);

    RotPosPathInterpolator rotpospathinterpolator;
       
	  rotpospathinterpolator = new RotPosPathInterpolator(alpha, targetTG,transform3d, af, aquat4f, afloat3);
    rotpospathinterpolator.setSchedulingBounds(BigBounds);
   
	 branchgroup.addChild(transgroup);
    branchgroup.addChild(rotpospathinterpolator);
    }
	/**
	 * simpleU must be assigned before createSceneGraph runs, because fixmovement reads it. A
	 * minimum frame cycle of 30 ms caps rendering at about 33 frames a second.
	 */
	public OrchideicMorph()
	{
	 super();
	 N=1200;
	oldGal=0;
	thisGal=0;
	setLayout(new BorderLayout());
    GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
    canvas = new Canvas3D(config);
    add("Center", canvas);
    simpleU = new SimpleUniverse(canvas);	
	simpleU.getViewer().getView().setMinimumFrameCycleTime(30);
	BranchGroup bg= createSceneGraph(simpleU);
	simpleU.addBranchGraph(bg);
	 System.out.println(r1+"r2"+r2+"r3"+r3);
	
}   

	
}
