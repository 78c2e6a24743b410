/*
 * Builds and runs a Java 3D scene in a window: seven stacked layers of morphing flower geometry, a
 * large textured sphere that spins around the scene, a textured background, and four morphing
 * textured shapes set off to one side. The constructor creates the shared alpha and resets the
 * pick counters, then calls createSceneGraph. That method lays out transform groups, calls
 * nextMorph once per layer and NextTrance once per side shape, places the camera and compiles the
 * root. Every morph steps through numberOfMorphings references to two geometries. The inherited
 * slots g0 to g12, thisGal and oldGal are shared between methods, so each helper must read a slot
 * before the next call overwrites it. Other helpers build animated fog, a ring of cylinders and
 * spheres, and a rolling camera path.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.geometry.Cylinder;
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
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Material;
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

/**
 * Applet that owns one Canvas3D and one SimpleUniverse, and inherits the geometry slots, counters
 * and bounds it fills in from SuperSoftestMorph.
 */
public class ThreeDLotus2009 extends SuperSoftestMorph implements Morphgif {
	GradeShapeSym s,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s18;
	/**
	 * slowAlpha is set only by fixnavigation; alpha2 is built in the constructor before the scene,
	 * because every flower layer's behaviour is handed this same alpha.
	 */
	Alpha slowAlpha,alpha2;
	Canvas3D canvas;
	int petalsMin;
	/**
	 * Holds numberOfMorphings random shape numbers in 1..numberOfShapes, no two neighbours equal,
	 * filled in createSceneGraph.
	 */
	int [] shapetypes;
	int petalsz;
	BranchGroup objRoot;
	int numberOfMorphings, numberOfShapes,speed, turnMin;
	float adjustConst, radie;
	int radieMin;
	float Realadjust, radieRound, adjust;
	int ynax, xmax,shapeType,shape,Thickness;
	double grade;
	float adjustDiff;
	int morphtype;
	double colorZ;
	int xmaxdiff;
	float radieDiff;
	/**
	 * Returns the 138.6-second looping alpha that drives all seven flower morphs, so anything
	 * timed by it stays in step with them.
	 */
	public Alpha getAlpha(){
		return alpha2;
	}
	/**
	 * Sets the inherited texture name; nextMorph calls it again each time it builds a layer.
	 */
	protected void setTexture(){
		TextureName = "cosmic_lillypads.jpg";
	}

	int selector;
	double zraiseConst1, zraiseConst2, zraise;
	float xPlace, yPlace, zPlace;
	/**
	 * MainFrame wraps the applet in a 1280 by 900 window and runs it like a browser would.
	 */
	public static void main(String[] args) {
		new MainFrame(new ThreeDLotus2009(), 1280, 900); }
	public BranchGroup createSceneGraph(SimpleUniverse u) {
		selector = 0;
		colorZ = 3;
		zraise = 1.2;
		adjustConst = 1;
		zraiseConst1 = 0.55;
		zraiseConst2 = 0.6666;
		petalsMin = 2;
		Color3f petalsem = ColorConstants.red;
		Color3f colorEnd = new Color3f(0.6710f,0.0667f,1.00f);
		adjustDiff = 6.0f;
		morphtype = 1;
		boolean straight = false;
		float w = 0.46f;
		xmaxdiff = 90;
		radieDiff = 0.90f;
		numberOfMorphings = 80;
		numberOfShapes = 8;
		// Integer division happens first: 80 / 37 is 2, so speed is 26000 * 2 = 52000.
		speed = 26000* (numberOfMorphings/37);
		turnMin = 20;
		radie = 1.35f;
		radieMin = 9;
		Realadjust = 0.45f;
		radieRound = 1.30f;
		adjust = 36;
		ynax = 2400;
		xmax = 6;
		shapeType = 7;
		shape = 6;
		Thickness = 0;
		grade = 1;
		petalsz = 2;
		// Must run before s4.create and s5.create below, since both pass the inherited type that
		// setType sets to 0.
		setType();
		objRoot = new BranchGroup();
		Transform3D transformInit = new Transform3D();
		Vector3f translate = new Vector3f();
		// The view platform's own transform group; writing it at the end of this method places the
		// camera.
		TransformGroup tg2 = u.getViewingPlatform().getViewPlatformTransform();
		
		// The layers below are each translated by a multiple of this small z step, e.g. tr15B gets
		// 11 * 0.00155 = 0.01705, so the stacked flower layers sit just apart in depth.
		zPlace = 0.00155f; 
		yPlace = -7.5f;
		xPlace = 0.0f;
		TransformGroup tr0 = new TransformGroup();
		TransformGroup tr0Rot = new TransformGroup();
		objRoot.addChild(tr0);
		tr0.addChild(tr0Rot);
		translate.set(-0.4f, -10.12f,0.0f);
		transformInit.setTranslation(translate);
		tr0.setTransform(transformInit);
		TransformGroup tr1 = new TransformGroup();
		TransformGroup tr1Rot = new TransformGroup();
		// One shared tilt about X, applied to every *Rot group below so all layers lean the same
		// way.
		Transform3D t3d2 = new Transform3D();
		double angleX = 5.105088062083413;  // 1.625 * PI
		t3d2.rotX(angleX);
		objRoot.addChild(tr1);
		tr1Rot.setTransform(t3d2);
		tr1.addChild(tr1Rot);
		TransformGroup tr2 = new TransformGroup();
		translate.set(xPlace,yPlace,zPlace);
		transformInit.setTranslation(translate);
		tr1.setTransform(transformInit);
		TransformGroup tr3 = new TransformGroup();
		TransformGroup tr3Rot = new TransformGroup();
		// transformInit still holds (xPlace, yPlace, zPlace), so tr3 gets the same offset as tr1;
		// setTransform keeps its own value, which lets transformInit be reused for each group.
		tr3.setTransform(transformInit);
		objRoot.addChild(tr3);
		tr3Rot.setTransform(t3d2);
		tr3.addChild(tr3Rot);
		
		TransformGroup tr4 = new TransformGroup();
		TransformGroup tr5 = new TransformGroup();
		objRoot.addChild(tr4);
		tr4.addChild(tr5);		
		TransformGroup tr6 = new TransformGroup();
		tr5.addChild(tr6);
		translate.set(xPlace,yPlace,zPlace * 2.0f);
		transformInit.setTranslation(translate);
		tr4.setTransform(transformInit);
		TransformGroup tr7 = new TransformGroup();
		TransformGroup tr8 = new TransformGroup();
		objRoot.addChild(tr7);
		tr7.addChild(tr8);
		TransformGroup tr9 = new TransformGroup();
		tr8.addChild(tr9);
		TransformGroup tr9Rot = new TransformGroup();
		tr9.addChild(tr9Rot);
		tr9Rot.setTransform(t3d2);
		translate.set(xPlace,yPlace,zPlace * 3.0f);
		transformInit.setTranslation(translate);
		tr7.setTransform(transformInit);
		TransformGroup tr10 = new TransformGroup();
		TransformGroup tr11 = new TransformGroup();
		TransformGroup tr12 = new TransformGroup();
		tr11.addChild(tr12);
		objRoot.addChild(tr10);
		tr10.addChild(tr11);
		translate.set(xPlace,yPlace,zPlace * 4.0f);
		transformInit.setTranslation(translate);
		tr10.setTransform(transformInit);
		TransformGroup tr14 = new TransformGroup();
		objRoot.addChild(tr14);
		translate.set(xPlace,yPlace,zPlace * 5.0f);
		transformInit.setTranslation(translate);
		tr14.setTransform(transformInit);
		TransformGroup tr14Rot = new TransformGroup();
		tr14Rot.setTransform(t3d2);
		tr14.addChild(tr14Rot);	
		TransformGroup tr15 = new TransformGroup();
		objRoot.addChild(tr15);
		translate.set(xPlace,yPlace,zPlace * 7.0f);
		transformInit.setTranslation(translate);
		tr15.setTransform(transformInit);
		TransformGroup tr15Rot = new TransformGroup();
		tr15Rot.setTransform(t3d2);
		tr15.addChild(tr15Rot);	
		TransformGroup tr15A = new TransformGroup();
		objRoot.addChild(tr15A);
		translate.set(xPlace,yPlace,zPlace * 9.0f);
		transformInit.setTranslation(translate);
		tr15A.setTransform(transformInit);
		TransformGroup tr15ARot = new TransformGroup();
		tr15ARot.setTransform(t3d2);
		tr15A.addChild(tr15ARot);	
		TransformGroup tr15B = new TransformGroup();
		objRoot.addChild(tr15B);
		translate.set(xPlace,yPlace,zPlace * 11.0f);
		transformInit.setTranslation(translate);
		tr15B.setTransform(transformInit);
		TransformGroup tr15BRot = new TransformGroup();
		tr15BRot.setTransform(t3d2);
		tr15B.addChild(tr15BRot);	

		
		Transform3D transformScale = new Transform3D();
		Transform3D transform7 = new Transform3D();
		Transform3D transform9 = new Transform3D();
		new BoundingSphere(new Point3d(0,0,0),100);
		// radieMin * 0.5 gives 4.5; the last argument is 0.6666 * 1.2 = 0.79992 here and 0.55 *
		// 1.2 = 0.66 for s5.
		s4 = new GradeShapeSym(ynax, xmax, 1.7f, w,	radieMin * 0.5, adjust, petalsz,petalsMin,0,zraiseConst2 * zraise);
		s4.setadjustConst(adjustConst);
		s4.setThickness(Thickness);
		s4.setcolorZ(colorZ);
		s4.setstraight(false);
		s4.setManualMod(6);
		// Each channel of the second colour is a fresh Math.random() value in [0, 1), so the
		// colour changes on every run.
		s4.create(petalsem,new Color3f(
				(float)Math.random(),(float)Math.random(),(float)Math.random()),type,shape);
		g4 = s4.getGeometryArray();
		
		s5 = new GradeShapeSym(ynax, xmax, 1.7f, w,	radieMin * 0.5, adjust, petalsz,petalsMin,0,zraiseConst1 * zraise);
		s5.setThickness(Thickness);
		s5.setcolorZ(colorZ);
		s5.setstraight(false);
		s5.setManualMod(7);
		s5.create(petalsem, new Color3f(
				(float)Math.random(),(float)Math.random(),(float)Math.random()),type,shape);
		g5 = s5.getGeometryArray();
		shapetypes = new int [numberOfMorphings];
		// Each pick is (int)(8 * r + 1), which falls in 1..8; the while loop redraws until it
		// differs from the previous pick, and oldGal starts at 0 from the constructor, so the
		// first pick is always accepted.
		for (int id = 0; id < numberOfMorphings; id++){
			thisGal = (int)(numberOfShapes*Math.random()+1);
			while (thisGal == oldGal){
				thisGal = (int)(numberOfShapes*Math.random()+1);
			}
			shapetypes[id]  = thisGal;
			oldGal = thisGal;
		}
		
		// Radius 10000 around the origin reaches well past the camera at z 41.666, so behaviours
		// scheduled with these bounds stay active.
		BigBounds = new BoundingSphere(new Point3d(0,0,0),10000);
		
		Appearance an6 = s4.getAppearance();
		setTexture();
		String temp=TextureLibrary.getBaseURL(this);

		Appearance an = new Appearance();
		Texture lightTexn = TransTextGenerator.createLightMap(0.5f,0.5f,0.5f);
		Transform3D transform = new Transform3D();
		transform.setTranslation(new Vector3f(0,10.0f,0));
		Transform3D zeroTransform = new Transform3D();
		TransformGroup tg = new TransformGroup(zeroTransform);
    	objRoot.addChild(tg);
		View view = u.getViewer().getView();
		// Sets the far clipping distance of the view in world units.
		view.setBackClipDistance(55.0);
		BigBounds = new BoundingSphere(new Point3d(0,0,0),10000);

        SignBehaviour behaviour = new SignBehaviour(this);
        behaviour.setSchedulingBounds(BigBounds);
    	objRoot.addChild(behaviour);
        
        float trance = 0.82f;
        int detail = 2;
		TransformGroup tgBg = new TransformGroup();
		tgBg.setTransform(transformInit);
    	objRoot.addChild(tgBg);
	    String tname = "ss001.jpg";
	    Appearance Bakgrund = TransTextGenerator.SimpleTransText("http://assets.example/ss001.jpg", trance,lightTexn,this,detail);
	    // Radius 136 with inward normals, so its inner surface is lit and textured when seen from
	    // inside, where the camera is.
	    Sphere BakgrundSphere = new Sphere(136.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, Bakgrund);
	
	    Transform3D rotat = new Transform3D();
	    // rotat is a fresh identity transform, so addRotator spins the sphere about the Y axis.
	    addRotator( tgBg, rotat).addChild(BakgrundSphere);			// Vridare Bakgrund

        URL url = null;
        // A malformed URL ends the program with status 1 rather than building a background with no
        // texture.
        try { 
            url = new URL("http://assets.example/ss001.jpg"); 
            System.out.println("url " + url);
        }
        catch (MalformedURLException e) { 
            System.out.println(e.getMessage()); 
            System.exit(1); 
        }
    	BranchGroup bgb = new BranchGroup();
		// A unit sphere with 45 divisions; as Background geometry it is drawn behind everything
		// and centred on the viewer, so its radius does not matter.
		Sphere sb = new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
		Appearance Ba = sb.getAppearance();
		bgb.addChild(sb);
		Background gb = new Background();
		gb.setApplicationBounds(BigBounds);
		gb.setGeometry(bgb);
		objRoot.addChild(gb);

        TextureLoader loader = new TextureLoader(url,"RGB",
        		this);        
        // The texture is set on the sphere's appearance before objRoot.compile below; once the
        // graph is compiled or live, such a change would need capability bits.
        if (loader != null){
        	Ba.setTexture(loader.getTexture());
        }

		// transform7 and transform9 are fresh identity transforms, so these groups add no offset
		// of their own.
		tr5.setTransform(transform7);
		tr8.setTransform(transform7);
		tr11.setTransform(transform7);
		tr2.setTransform(transform9);
		tr6.setTransform(transform9);
		tr9.setTransform(transform9);
		tr12.setTransform(transform9);
		Color3f acolor = ColorConstants.red;
		Color3f bcolor = new Color3f(0.1710f,0.5667f,0.6f);
		double bcolorRatio = 1.4;

		Color3f ambColor = new Color3f(0.3725f, 0.4078f, 0.03922f);
		Color3f emisColor = new Color3f(0.3725f, 0.4078f, 0.03922f);
		Color3f diffuseColor = new Color3f(0.3725f, 0.4078f, 0.03922f);
		Color3f specColor = new Color3f(0.3725f, 0.4078f, 0.03922f);
		float shininess = 4.0f;
		Material material = new Material(ambColor, emisColor,diffuseColor, specColor, shininess);
		material.setCapability(Material.ALLOW_COMPONENT_WRITE);
		Appearance app = new Appearance();
		app.setMaterial(material);
		Color3f lacol = new Color3f(0.2f,0.5f,0.2f);
		StripShape lengthcurve = new StripShape(2000,200,0.4f,1);
		lengthcurve.create(ColorConstants.green, lacol,0,4);
		TransformGroup longTrans1 = new TransformGroup();
		Transform3D axeze = new Transform3D();
		double axezerad = Math.PI * 0.5;
		axeze.rotX(axezerad);
		longTrans1.setTransform(axeze);
		objRoot.addChild(longTrans1);
		TransformGroup longTrans1Rot2 = new TransformGroup();
		translate.set(xPlace,0.3f,-0.55f);
		transformInit.setTranslation(translate);
		longTrans1Rot2.setTransform(transformInit);
		longTrans1.addChild(longTrans1Rot2);
		
		int nemn = 2;
		float grado = 14.0f;
		float mellanr = 8.1f;
		
    	Color3f darpu = new Color3f(0.843f,0.0f,0.467f);
    	Color3f lightcyan = new Color3f(0.97f,0.97f,0.97f);
    	Color3f green = new Color3f(0.2f,0.99f,0.4f);
    	Color3f lightergreen = new Color3f(0.80000f, 0.6000F, 0.9148375f);
    	Color3f magenta = ColorConstants.magenta;
    	Color3f acolore = ColorConstants.red;
    	Color3f lightpurple = new Color3f(0.99475f,0.50f,0.5375f);
    	Color3f blue = new Color3f(0.10f,0.2f,0.99f);
    	Color3f magnet = new Color3f(0.8f,0.0f,0.99f);
    	Color3f darksess = new Color3f(0.2f,0.2f,0.19f);    	
    	// The layers form a colour chain: each call's second colour is the next call's first,
    	// while grado grows from 17 through 22.1, 30.2 and on to 62.6, and the last argument falls
    	// from 3.4 to 0.5.
    	nextMorph(tr15BRot,alpha2,grado + 3,lightcyan, magnet, 0.07853981f, petalsz+1, bcolorRatio *1.0, 3.4);
    	nextMorph(tr15ARot,alpha2,grado + 1 * mellanr,magnet, blue,0.15707962f, petalsz, bcolorRatio *1.0, 2.9 );
    	nextMorph(tr15Rot,alpha2,grado + 2 * mellanr,blue,green, 0.31415924f, petalsz + 1, bcolorRatio *1.0, 2.4);
    	nextMorph(tr14Rot,alpha2,grado + 3 * mellanr,green, ColorConstants.yellow, 0.6283185f, petalsz, bcolorRatio *1.0, 1.8 );
    	nextMorph(tr9Rot,alpha2,grado + 4 * mellanr,ColorConstants.yellow, lightpurple, 1.256637f, petalsz + 1, bcolorRatio *1.0, 1.4);
    	// Only this layer's Morph is kept, so it can be handed to one more gifLongBehaviour below
    	// with the same alpha.
    	Morph mo0= nextMorph(tr1Rot,alpha2,grado + 5 * mellanr,lightpurple, acolore, 0.6283185f, petalsz + 2, bcolorRatio,  1.0);
    	nextMorph(tr3Rot,alpha2,grado + 6 * mellanr,acolore, darksess, 1.8849554f, petalsz + 2, bcolorRatio, 0.5);
        
    	gifLongBehaviour gifLongBehaviour1 = new gifLongBehaviour(mo0,alpha2,numberOfMorphings);
    	gifLongBehaviour1.setSchedulingBounds(BigBounds);
    	objRoot.addChild(gifLongBehaviour1);
  	    
    	// Puts the camera 41.666 units along +Z and 4.3 down; the SimpleUniverse view looks along
    	// -Z, toward the origin.
    	Transform3D translateView = new Transform3D();
    	Vector3f translateViewV = new Vector3f(0.0f,-4.3f,41.666f);
	    translateView.setTranslation(translateViewV);
	    tg2.setTransform(translateView);

	    translate.set(0.0f,-9.3f,41.666f);
	    transformInit.setTranslation(translate);
	    TransformGroup tgClouds = new TransformGroup(transformInit);
	    
	    TrippMount2001 roundShapeSBit1 = new TrippMount2001(600,300,30,44, 1, 0.40,0);
	    roundShapeSBit1.create(new Color3f(0.21f,0.41f,0.61f),ColorConstants.black);
	    objRoot.addChild(tgClouds);
	    Vector3f enkelflyttVec = new Vector3f();
	    Transform3D enkelflytt = new Transform3D();
	    // givePosition puts its fifth argument in y and its fourth in z, so this call gives the
	    // translation (15, -6, -30).
	    TransformGroup TGball = givePosition(objRoot, enkelflyttVec,enkelflytt,15.0f,-30.0f,-6.0f);
	    Alpha runhejje = new Alpha(-1, 400000);
	    Alpha trance2 = new Alpha(-1, 400000);
	    String fett = "blue2.jpg";
	    // All four side shapes share trance2, so their morphs advance in step with one another.
	    NextTrance(objRoot, TGball,fett, 0.4f,3.3,trance2);
	    TransformGroup TGball2 = givePosition(objRoot, enkelflyttVec,enkelflytt,20.0f,-30.0f,-16.0f);
	    NextTrance(objRoot, TGball2,fett, 0.4f,3.3,trance2);
	    TransformGroup TGball21 = givePosition(objRoot, enkelflyttVec,enkelflytt,24.0f,-30.0f,-20.0f);
	    NextTrance(objRoot, TGball21,fett, 0.4f,3.3,trance2);
	    TransformGroup TGball211 = givePosition(objRoot, enkelflyttVec,enkelflytt,12.0f,-30.0f,-20.0f);
	    NextTrance(objRoot, TGball211,fett, 0.4f,3.3,trance2);

		Transform3D t3dz  = new Transform3D();
		translate.set(xPlace, yPlace, zPlace);
		t3dz.setTranslation(translate);
		BoundingSphere bounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 100000.0);
		
		// Compiling lets Java 3D optimise the graph; after this, objects without matching
		// capability bits can no longer be changed.
		objRoot.compile();
		
		return objRoot; }    
	
	/**
	 * Hangs a blue ExponentialFog of density 0.5 under a new group with the given transform, and
	 * adds two behaviours that animate its colour and its density.
	 */
	public void addFog(Transform3D trans,BranchGroup branch, BoundingSphere bound, long speed){
		TransformGroup FG = new TransformGroup(trans);
		branch.addChild(FG);
		ExponentialFog cfog = new ExponentialFog(0.1f, 0.2f, 0.95f, 0.5f);
		cfog.setInfluencingBounds(bound);
		FG.addChild(cfog);
		// Both capabilities are needed so the behaviours can change density and colour once the
		// graph is live.
		cfog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
		cfog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);
		// Each alpha rises over speed ms and falls over speed ms, with ramps of speed / 2 and no
		// hold, giving a 2 * speed cycle; trigger times of 0, speed / 2 and speed stagger the
		// three, e.g. 0, 5000 and 10000 ms for speed 10000.
		Alpha fogAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0, 0, speed, speed / 2, 0, speed, speed / 2, 0);
		Alpha fogAlpha2 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, speed/2, 0, speed, speed / 2, 0, speed, speed / 2, 0);
		Alpha fogAlpha3 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, speed, 0, speed, speed / 2, 0, speed, speed / 2, 0);
		Alpha fogAlphad = new Alpha(-1, 30000);
		FogColorBehaviour fcb = new FogColorBehaviour(cfog,fogAlpha,fogAlpha2, fogAlpha3);
		fcb.setSchedulingBounds(bound);
		branch.addChild(fcb);
		FogDensityBehaviour fcb3 = new FogDensityBehaviour(cfog, fogAlphad);
		fcb3.setmaxDensity(0.21f);
		fcb3.setSchedulingBounds(bound);
		branch.addChild(fcb3);
	}
	/**
	 * Returns a new group under tgZ that turns one full revolution (0 to 2 pi) every 57 seconds,
	 * forever; anything added to the returned group spins with it, about the axis set by rotat.
	 */
	public TransformGroup addRotator(TransformGroup tgZ,Transform3D rotat){
		TransformGroup trr = new TransformGroup();
		// Without this bit the interpolator could not write the group's transform once the graph
		// is live.
		trr.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);			
		int speed = 57000;
		Alpha alphaSpin = new Alpha(-1, Alpha.INCREASING_ENABLE, 0, 0, speed, 0, 0, 0, 0, 0);
		RotationInterpolator rotator = new RotationInterpolator(alphaSpin, trr, rotat, 0.0f,
				6.283185f);
		rotator.setSchedulingBounds(BigBounds);
		tgZ.addChild(trr);
		tgZ.addChild(rotator);
		return trr;
		}

	/**
	 * Adds a translated group holding a group tilted 0.55 pi about X, and returns the tilted inner
	 * one, so callers attach geometry in the tilted frame. The translation is (adda, gradr,
	 * zadda); the passed vector and transform are overwritten on each call.
	 */
	public TransformGroup givePosition(BranchGroup objRoot,Vector3f enkelflyttVec , Transform3D enkelflytt,float adda,float zadda, float gradr){
		TransformGroup TGR0 = new TransformGroup();
		TransformGroup TGR1= new TransformGroup();
		objRoot.addChild(TGR0);
		TGR0.addChild(TGR1);
		   Transform3D rainrot= new Transform3D();
		   double rotval1 = 1.7278759594743862;  // 0.55 * PI
		   rainrot.rotX(rotval1);
		   TGR1.setTransform(rainrot);
		   enkelflyttVec.set(adda,gradr, zadda);
		   enkelflytt.setTranslation(enkelflyttVec);
		   TGR0.setTransform(enkelflytt);
		return TGR1;
	}
	/**
	 * Builds twelve RoundShapeNotZero geometries into g0 and g2 to g12, then a Morph of
	 * numberOfMorphings entries that alternates between g3 and g4. A LongBehaviour driven by
	 * alphaTrance runs it, with a textured, two-sided appearance, and the Morph goes under TG.
	 */
	public  void NextTrance(BranchGroup objRoot, TransformGroup TG, String name, float trance, double rainr, Alpha alphaTrance) {

        PolygonAttributes pa = new PolygonAttributes();
        // With culling off both faces of each polygon are drawn, so the shape shows from either
        // side.
        pa.setCullFace(PolygonAttributes.CULL_NONE);
        int detail = 2;
		// These locals hide the fields of the same names; numberOfMorphings below is still the
		// field, 80.
		int numberOfShapes = 2;
		int morphtype = 28;
		int N = 2400;
		int xmax = 60;
        int turnMin = 59;
		int radieMin = 30;
		float adjust = 526;
		RoundShapeNotZero roundShapeS = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
				radieMin * Math.random(), adjust, turnMin);
		roundShapeS.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
		g0 = roundShapeS.getGeometryArray();

        RoundShapeNotZero roundShapeS2 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                          radieMin * Math.random(), adjust, turnMin);
        roundShapeS2.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g2 = roundShapeS2.getGeometryArray();

		RoundShapeNotZero roundShapeS3 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                               radieMin * Math.random(), adjust, turnMin);
        roundShapeS3.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g3 = roundShapeS3.getGeometryArray();

		RoundShapeNotZero roundShapeS4 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                               radieMin * Math.random(), adjust, turnMin);
        roundShapeS4.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g4 = roundShapeS4.getGeometryArray();

		RoundShapeNotZero roundShapeS5 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                               radieMin * Math.random(), adjust, turnMin);
        roundShapeS5.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g5 = roundShapeS5.getGeometryArray();

		RoundShapeNotZero roundShapeS6= new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                               radieMin * Math.random(), adjust, turnMin);
        roundShapeS6.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g6 = roundShapeS6.getGeometryArray();
        
		RoundShapeNotZero roundShapeS7 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                               radieMin * Math.random(), adjust, turnMin);
        roundShapeS7.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g7 = roundShapeS7.getGeometryArray();
        
        
        RoundShapeNotZero roundShapeS8 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                               radieMin * Math.random(), adjust, turnMin);
        roundShapeS8.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g8 = roundShapeS8.getGeometryArray();

        
        RoundShapeNotZero roundShapeS9 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                               radieMin * Math.random(), adjust, turnMin);
        roundShapeS9.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g9 = roundShapeS9.getGeometryArray();

        
        RoundShapeNotZero roundShapeS10 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                               radieMin * Math.random(), adjust, turnMin);
        roundShapeS10.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g10 = roundShapeS10.getGeometryArray();
        
        RoundShapeNotZero roundShapeS11 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                               radieMin * Math.random(), adjust, turnMin);
        roundShapeS11.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g11 = roundShapeS11.getGeometryArray();
        
        RoundShapeNotZero roundShapeS12 = new RoundShapeNotZero(N, xmax, 1.7f,1.0f,
                                                                radieMin * Math.random(), adjust, turnMin);
        roundShapeS12.create(ColorConstants.blue,ColorConstants.white,type,morphtype);
        g12 = roundShapeS12.getGeometryArray();
        
    	GeometryArray [] geomArray = new GeometryArray[numberOfMorphings] ;
        // With two shapes and no repeat allowed, picks strictly alternate 1, 2, 1, 2 or 2, 1, 2,
        // 1; oldGal carries over from the previous call, so a new call starts on the other value.
        for (int i = 0; i < numberOfMorphings;i++) {
        		thisGal = (int)(numberOfShapes*Math.random()+1);
        		while (thisGal == oldGal){
        			thisGal = (int)(numberOfShapes*Math.random()+1);
        		}
        // chooseStripWater maps even picks to g3 and odd to g4; the references are taken now, so a
        // later call that overwrites g3 and g4 leaves this Morph's array as it is.
        geomArray[i] = chooseStripWater(thisGal);
        oldGal = thisGal;
        }   
        // Morph needs every array to match in vertex format and count; here they are only ever g3
        // and g4.
        Morph m = new Morph(geomArray); 
    	// Lets LongBehaviour change the blend weights after the graph goes live.
    	m.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
		LongBehaviour LBDot = new LongBehaviour(m,alphaTrance,numberOfMorphings);
		LBDot.setSchedulingBounds(BigBounds);
		objRoot.addChild(LBDot);
		        
		Texture lightTexn = TransTextGenerator.createLightMap(0.5f,0.5f,0.5f);
		String temp=TextureLibrary.getBaseURL(this);
		
		Appearance an = TransTextGenerator.SimpleTransText("http://assets.example/"+ name, trance,lightTexn,this,detail);
	    an.setPolygonAttributes(pa);
		
		m.setAppearance(an);
		TG.addChild(m);

	}
    /**
     * Places count cylinders (radius 0.13, height 8) and count spheres (radius 0.2) on a circle of
     * radius rain around (xPlace, zPlace), spheres 4 units further along Z than cylinders.
     * Everything goes under objRoot, so this must run before objRoot is compiled or live.
     */
    protected void addInnerStuff(Appearance appearance,
            TransformGroup tg1, float rain,int count,float cycineps,Appearance appearance2){
    	 
		Vector3f vway15 = new Vector3f();	
		Transform3D wea15 = new Transform3D();
        for(int i = 0; i < count; i ++){
        	// Each step turns by cycineps of a full turn; e.g. cycineps 0.25 and count 4 give
        	// angles 0, pi/2, pi and 3 pi/2.
        	double circ = i*cycineps*2*Math.PI;
        	double s5it = zPlace + rain*Math.cos(circ);
        	double s2it = xPlace + rain*Math.sin(circ);
        	Cylinder wering1 = new Cylinder(0.13f,8);
        	wering1.setAppearance(appearance);
        	TransformGroup TGa = new TransformGroup();
        	// The circle lies in the XY plane: x is xPlace + rain * sin, y is zPlace + rain * cos,
        	// and z is zPlace + 9.
        	vway15.set((float)s2it,(float)s5it,zPlace + 9.0f);
        	wea15.setTranslation(vway15);
        	TGa.setTransform(wea15);
        	TransformGroup TGa2 =  new TransformGroup();
            Transform3D at1 = new Transform3D();
            double angleX5 = Math.PI * 0.5;
            // A Cylinder's axis is Y; turning pi/2 about X lays it along +Z, toward the spheres.
            at1.rotX(angleX5);
            TGa2.setTransform(at1);
            TGa2.addChild(wering1);
            TGa.addChild(TGa2);
        	objRoot.addChild(TGa);
        	
        	
        	Sphere wering2 = new Sphere(0.2f);
        	wering2.setAppearance(appearance2);
        	TransformGroup TGa3 = new TransformGroup();
        	vway15.set((float)s2it,(float)s5it,zPlace + 9.0f + 4.0f);
        	wea15.setTranslation(vway15);
        	TGa3.setTransform(wea15);
        	TransformGroup TGa4 =  new TransformGroup();
            Transform3D at15a = new Transform3D();
            double angleX5a = Math.PI * 0.5;
            at15a.rotX(angleX5a);
            TGa4.setTransform(at15a);
            TGa4.addChild(wering2);
            TGa3.addChild(TGa4);
        	objRoot.addChild(TGa3);

        }

    				
    }

	/**
	 * Sets the inherited type to 0; createSceneGraph calls it before any create call that reads
	 * type.
	 */
	@Override
	protected void setType(){
		type = 0;
	}
	/**
	 * Builds two GradeShapeSym geometries with swapped colours into g6 and g7, a Morph that
	 * alternates between them numberOfMorphings times, a gifLongBehaviour driven by alphaNT, and
	 * adds the Morph under tgt1 with s7's appearance. The created Morph is returned.
	 */
	protected Morph nextMorph(TransformGroup tgt1, Alpha alphaNT, float grado, Color3f c1, Color3f c2,
			float petalmin, int petalsMax, double ratio, double adjustConst){
		float w = 0.4f;
		// The last argument is ratio * 0.55, e.g. 1.4 * 0.55 = 0.77 for every layer set up in
		// createSceneGraph.
		GradeShapeSym s6 = new GradeShapeSym(ynax, xmax, 1.7f, w,	radieMin * 0.5, grado, petalsMax,petalsMin,0,ratio * zraiseConst1);
		// adjustConst is scaled by 0.26 here and 0.31 for s7, e.g. 3.4 gives 0.884 and 1.054, so
		// the two shapes the morph blends differ.
		s6.setadjustConst(adjustConst * 0.26);
		s6.setThickness(Thickness);
		s6.setcolorZ(colorZ);
		s6.setstraight(false);
		s6.setManualMod(6);
		s6.create(c1,c2,type,shape);
		g6 = s6.getGeometryArray();
		
		GradeShapeSym s7 = new GradeShapeSym(ynax, xmax, 1.7f, w,	radieMin * 0.5, grado, petalsMax,petalsMin,0,ratio * zraiseConst1);
		s7.setadjustConst(adjustConst * 0.31);
		s7.setThickness(Thickness);
		s7.setcolorZ(colorZ);
		s7.setstraight(false);
		s7.setManualMod(6);
		// Colours are swapped relative to s6, so blending between them shifts the colour as well
		// as the shape.
		s7.create(c2, c1,type,shape);
		g7 = s7.getGeometryArray();
		
		 GeometryArray [] geomArray = new GeometryArray[numberOfMorphings] ;
			for (int i1 = 0; i1 < numberOfMorphings;i1++) {
			// chooseStrip(i1) picks by index parity: even gives g6, odd g7, so the array runs g6,
			// g7, g6, ...; it must be filled after g6 and g7 are set in this call.
			geomArray[i1] = chooseStrip(i1);
			oldGal = thisGal;
			}	
	    	BigBounds = new BoundingSphere(new Point3d(0,0,0),10000);

		
		Morph mo6 = new Morph(geomArray);
		mo6.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
		
		gifLongBehaviour gifLongBehaviour1 = new gifLongBehaviour(mo6,alphaNT,numberOfMorphings);
		gifLongBehaviour1.setSchedulingBounds(BigBounds);
		objRoot.addChild(gifLongBehaviour1);
		// The Morph takes s7's appearance; its geometry still blends s6 and s7.
		Appearance an6 =s7.getAppearance();
		setTexture();
		String temp=TextureLibrary.getBaseURL(this);
		mo6.setAppearance(an6);	
		tgt1.addChild(mo6);
		return mo6;

	}

	/**
	 * Drives the caller's quader group along a 10000-knot RotPosPathInterpolator path that loops
	 * every 15 seconds: the position stays at (0, 0.3, 41.666) while the group rolls about Z and
	 * back. quader must allow transform writes for the interpolator to move it once live.
	 */
	public void fixnavigation(BranchGroup objRoot, TransformGroup quader) {
        float radie = 41.0f;
        // A char holding 10000, used as array size and in int arithmetic; it hides the inherited
        // field N.
        char N = 10000;
        double knotmax = 0.0001;
        float backdostance = 3.0f;
        Point3f ap3f[] = new Point3f[N];
        Quat4f aq4f[] = new Quat4f[N];
        Matrix3f mrot3f[] = new Matrix3f[N];
        AxisAngle4f aq4f1[] = new AxisAngle4f[N];
        double maxval = 2.12;
        // -10000 * 0.47 gives -4700.
        double minval = -N * 0.47 ;
        double valu = 0.0;
        
        // fixed camera position, rolling back and forth around the view axis
        for(int i = 0; i < N; i++){
            if(i < N/2){
                // Integer N*3/16 is 1875, so valu rises from -4700 + 1875 * 2.12 = -725 at i 0 to
                // about 1924 at i 4999; the second branch, with N*7/16 = 4375, brings it back down
                // to about -724 at i 9999.
                valu = minval  + (N*3/16 + 0.250*i)*maxval;
            }
            else {
                valu = minval  + (N*7/16 - 0.250*i)*maxval;
            }
            
            // 0.065 * 0.0001 * 2 pi scales valu to a roll angle: about -0.030 rad at -725 and
            // about 0.079 rad at 1925.
            double ajsf = 0.065*valu*knotmax*2*java.lang.Math.PI;
        	double xval=0.0, yval= 0.3, zval = 41.666; 
            ap3f[i] = new Point3f((float)xval,(float)yval,(float)zval);
		   	mrot3f[i] = new Matrix3f();
		   	mrot3f[i].rotZ( (float)ajsf );
		   	aq4f1[i] = new AxisAngle4f();
		   	// The interpolator takes quaternions, so each Z rotation matrix goes through
		   	// AxisAngle4f into Quat4f.
		   	aq4f1[i].set(mrot3f[i]);
		   	aq4f[i] =new Quat4f();
		   	aq4f[i].set(aq4f1[i]);
        }
        float ca[] = new float[N];
     
        // Knots run 0, 0.0001, 0.0002 ... 0.9998 and then 1.0; the interpolator needs them to
        // start at 0, end at 1 and never decrease.
        for(int i = 0; i < N; i++){
            if(i == N-1){
                ca[i] = 1.0f;
            }
            else if(i == 0){
                ca[i] = 0.0f;
            }else{
                ca[i] = (float) (knotmax*i);
            }
        }
        slowAlpha = new Alpha(-1, 15000);
        TransformGroup quaderCorrect = new TransformGroup();
        quaderCorrect.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        Transform3D t3dq = new Transform3D();
        BoundingSphere bReg = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);
        RotPosPathInterpolator rpi1 = new RotPosPathInterpolator(slowAlpha,
        		quader,
        		t3dq,
                    ca, aq4f,ap3f);
        rpi1.setSchedulingBounds(bReg);
        objRoot.addChild(quaderCorrect);
        objRoot.addChild(rpi1);

	}
	
	/**
	 * Returns g6 for an even argument and g7 for an odd one, reading whatever those slots hold at
	 * the time of the call.
	 */
	public GeometryArray chooseStrip(int thisGal){
		if (thisGal % 2 == 0) return g6;
		else return g7;
	}	

	/**
	 * Returns g3 for an even argument and g4 for an odd one, reading those slots at the time of
	 * the call.
	 */
	public GeometryArray chooseStripWater(int thisGal){
		if (thisGal % 2 == 0) return g3;
		else return g4;
	}	

	/**
	 * Field setup must come before createSceneGraph: the random picks read oldGal, and nextMorph
	 * hands alpha2 to its behaviours, which would otherwise get null.
	 */
	public ThreeDLotus2009() {
		N = 1200;
		oldGal = 0;
		thisGal = 0;
		setLayout(new BorderLayout());
		GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
		canvas = new Canvas3D(config);
		// Loops forever (-1), rising from 0 to 1 over 138.6 seconds each cycle.
		alpha2 = new Alpha(-1, 138600);
		add("Center", canvas);
		simpleU = new SimpleUniverse(canvas);
		// The scene is built, compiled and attached inside the constructor, so it is live as soon
		// as the applet exists.
		BranchGroup scene = createSceneGraph(simpleU);
		simpleU.addBranchGraph(scene);
	}

}
