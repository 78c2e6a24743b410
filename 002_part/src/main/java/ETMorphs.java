/*
 * Builds and runs a Java 3D scene: a camera circling one point, two rings of shape-shifting
 * objects around that point, two rows of long shifting shapes, a mountain, animated fog and
 * textured sky spheres. The constructor creates the canvas and universe, then createSceneGraph
 * assembles one BranchGroup. It calls fixnavigation for the camera path, createShapeArray and
 * createlongShapeArray for the geometry pools, createMorph and createLongMorph for each animated
 * node, then addFog and addBackground. Each Morph gets its own behaviour, but all of them share
 * the Alpha in Malpha and the bounds in BigBounds. Those fields, the pools and the texture names
 * must be set before the Morph-building steps read them, and createSceneGraph's call order ensures
 * this.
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

public class ETMorphs extends Applet {
    
    // default url locations
    boolean webb=true;
    
    /**
     * Radius 10000 sphere around the origin, created in createSceneGraph and used as scheduling
     * bounds for every morph behaviour, the sign behaviour and the fog; it must be assigned before
     * createMorph or createLongMorph run.
     */
    BoundingSphere BigBounds; 
    
    /**
     * One looping Alpha handed as is to every LongBehaviour, so it must exist before any Morph is
     * built.
     */
    Alpha Malpha;
    
    // NSappletURL is where the textures are loaded from if webb is false
    String NSappletURL;
    
    /**
     * Spacing between the two long-morph positions in a row: the first layout loop uses it as an x
     * offset (0 or 195), the second as a z offset.
     */
    float longbetween = 195f;
    /**
     * Vertical gap between the lower and upper long morph of each pair, so their heights are ypos
     * and ypos + 18 = 23.
     */
    float zbetween = 18f;
    /**
     * Base z coordinate for the long morphs in both layout loops.
     */
    float xposition = 0f;
    float ypos = 5f;
    
    /**
     * Passed to every shape's create call; setType sets it to 1 and must run before
     * createShapeArray and createlongShapeArray.
     */
    int type;
    
    /**
     * Length of each Morph's geometry array and the count handed to LongBehaviour; it also feeds
     * the speed formula below.
     */
    int numberOfMorphings = 500;
    
    /**
     * Upper end of the random pick in createMorph: indices 1 to 18 are drawn, and getShapeArray
     * maps 18 to the same pool entry as 7.
     */
    int numberOfShapes = 18;
    
    /**
     * Upper end of the random pick in createLongMorph, giving indices 1 to 6, which
     * getLongShapeArray maps to longShapeGeometry0 to longShapeGeometry5.
     */
    int numberOfLongShapes = 6;
    
    /**
     * Previous and current random pool index; oldGal keeps its value between calls, so the
     * no-repeat rule also spans the boundary between one Morph and the next.
     */
    int oldGal = 0, thisGal = 0;
  // this gets used to set the speed of the morphing
  // smaller is faster
       
   int speed = (350000*(numberOfMorphings/37));
    
	/**
	 * TextureName to TextureName5 are filled by setTexture and stay null until it runs;
	 * createSceneGraph calls it just before building the texture URLs.
	 */
	String TextureName;
	String TextureName2;
	String TextureName3;
	String TextureName4;
	String TextureName5;
	String TextureName6;
    
    // shapes for random from set morph
    GeometryArray shapeGeometry0;
    GeometryArray shapeGeometry1;
    GeometryArray shapeGeometry2;
    GeometryArray shapeGeometry3;
    GeometryArray shapeGeometry4;
    GeometryArray shapeGeometry5;
    GeometryArray shapeGeometry6;
    GeometryArray shapeGeometry7;
    GeometryArray shapeGeometry8;
    GeometryArray shapeGeometry9;
    GeometryArray shapeGeometry10;
    GeometryArray shapeGeometry11;
    GeometryArray shapeGeometry12;
    GeometryArray shapeGeometry13;
    GeometryArray shapeGeometry14;
    GeometryArray shapeGeometry15;
    GeometryArray shapeGeometry16;
    GeometryArray shapeGeometry17;
    GeometryArray shapeGeometry18;
    GeometryArray shapeGeometry19;
    
    /**
     * Pool for the long morphs, filled by createlongShapeArray and read through getLongShapeArray.
     */
    GeometryArray longShapeGeometry0;
    GeometryArray longShapeGeometry1;
    GeometryArray longShapeGeometry2;
    GeometryArray longShapeGeometry3;
    GeometryArray longShapeGeometry4;
    GeometryArray longShapeGeometry5;
    GeometryArray longShapeGeometry6;
    GeometryArray longShapeGeometry7;
    GeometryArray longShapeGeometry8;
    GeometryArray longShapeGeometry9;
    GeometryArray longShapeGeometry10;
    
    Shape3D shapeNode0;
    Shape3D shapeNode1;
    Shape3D shapeNode2;
    Shape3D shapeNode3;
    Shape3D shapeNode4;
    Shape3D shapeNode5;
    Shape3D shapeNode6;
    Shape3D shapeNode7;
    Shape3D shapeNode8;
    Shape3D shapeNode9;
    Shape3D shapeNode10;
    Shape3D shapeNode11;
    Shape3D shapeNode12;
    Shape3D shapeNode13;
    Shape3D shapeNode14;
    Shape3D shapeNode15;
    Shape3D shapeNode16;
    Shape3D shapeNode17;
    Shape3D shapeNode18;
    
    
    /**
     * Set to an empty 14-slot array by fixnavigation; createSceneGraph uses its own local array of
     * the same name for ring positions.
     */
    Point3f[] morphPoints; 

    /**
     * Assembles the whole scene under one BranchGroup and compiles it; the caller attaches it to
     * the universe. Order matters: setType before the shape pools, Malpha and BigBounds before any
     * Morph, setTexture before the texture URLs are built.
     */
    protected BranchGroup createSceneGraph(SimpleUniverse simpleuniverse)
    {
        // Forces the fixed remote-host branch in every later webb test, here and in addBackground,
        // whatever the field started as.
        webb = true;
        GeometryArray mountGeometry = null;
        
        // Kept for the branches taken when webb is false.
        NSappletURL = TextureLibrary.getBaseURL(this);
     
   // create a View from the simpleuniverse
        View view = simpleuniverse.getViewer().getView();
     
        setType();
     
        // Geometry farther than 75 units from the eye is not drawn.
        view.setBackClipDistance(75.0d);
     
        // Loops forever (-1), rising for speed*2 ms then falling for speed*2 ms with no ramps or
        // pauses. Since 500 / 37 is integer division giving 13, speed = 350000 * 13 = 4,550,000,
        // so each half lasts 9,100,000 ms, about 2.5 hours.
        Malpha = new Alpha(-1, Alpha.DECREASING_ENABLE | Alpha.INCREASING_ENABLE,0,0,speed*2,0,0, speed*2,0,0);
     
        new Alpha(-1, Alpha.DECREASING_ENABLE | Alpha.INCREASING_ENABLE,0,0,1600,800,0,1600,800,0);
     
        BranchGroup branchgroup = new BranchGroup();
     
        BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0); // set radius here
        
        Transform3D locate = new Transform3D();
        
        Vector3f locateVector = new Vector3f();

        URL textureLocation = null;
        // A malformed URL prints its message and ends the whole program through System.exit.
        try
        {
            if (!webb){ textureLocation =  new URL(NSappletURL + "tropical_storm.jpg"); } else {textureLocation = new URL("http://textures.example/tropical_storm.jpg");}        
        }
        catch (MalformedURLException e)
        {
            System.out.println(e.getMessage());
            System.exit(1);
        }
        
        
        Sphere aSphere= new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
        Appearance space = aSphere.getAppearance();
        
        // "RGB" asks the loader for a three-channel texture; the applet is passed as the image
        // observer.
        TextureLoader sky = new TextureLoader(textureLocation,"RGB",this);
        if (sky != null) space.setTexture(sky.getTexture()); 
        
        locate.setTranslation(new Vector3f(-70.0f,-2.0f,-70.0f));
        TransformGroup transformgroup = simpleuniverse.getViewingPlatform().getViewPlatformTransform();
        // Installs the looping interpolator that drives the view platform transform around a
        // circle; the fixed transform set just below only holds until that interpolator writes it.
        fixnavigation(branchgroup, transformgroup);
        
        locateVector.set(91f,0f,124f); // set location of movement
        locate.setTranslation(locateVector);
       
        // Starts the viewer at the centre of both rings, (91, 0, 124).
        transformgroup.setTransform(locate);
        
        Appearance textureApp1 = new Appearance();
        Appearance textureApp2 = new Appearance();
        Appearance textureApp3 = new Appearance();
        Appearance textureApp4 = new Appearance();    
        Appearance textureApp5 = new Appearance();  
        
        // Must run before the URL strings are built; otherwise each name would be concatenated as
        // the text null.
        setTexture();
        
        if (!webb)
        {
            TextureLibrary.createWebTexture1(textureApp1, NSappletURL + TextureName, 1, this);
            TextureLibrary.createWebTexture1(textureApp2, NSappletURL + TextureName2, 1, this);
            TextureLibrary.createWebTexture1(textureApp3, NSappletURL + TextureName3, 1, this);
            TextureLibrary.createWebTexture1(textureApp4, NSappletURL + TextureName4, 1, this);
            TextureLibrary.createWebTexture1(textureApp5, NSappletURL + TextureName5, 1, this);
        }
        else{
            // Each Appearance gets one texture file; these five Appearances are then shared by
            // many morphs below.
            TextureLibrary.createWebTexture1(textureApp1, "http://textures.example/" + TextureName, 1, this);
            TextureLibrary.createWebTexture1(textureApp2, "http://textures.example/" + TextureName2, 1, this);
            TextureLibrary.createWebTexture1(textureApp3, "http://textures.example/" + TextureName3, 1, this);
            TextureLibrary.createWebTexture1(textureApp4, "http://textures.example/" + TextureName4, 1, this);
            TextureLibrary.createWebTexture1(textureApp5, "http://textures.example/" + TextureName5, 1, this);
        }

        locate.setTranslation(new Vector3f(-6.0f,2.8f,11.5f));

        // A single PolygonAttributes with culling turned off is shared by all five Appearances, so
        // both faces of each shape are drawn.
        PolygonAttributes poly2 = new PolygonAttributes();
        poly2.setCullFace(PolygonAttributes.CULL_NONE);
        textureApp1.setPolygonAttributes(poly2);
        textureApp2.setPolygonAttributes(poly2);
        textureApp3.setPolygonAttributes(poly2);
        textureApp4.setPolygonAttributes(poly2);
        textureApp5.setPolygonAttributes(poly2);
        
        // create some Shapes to use for the morphing
        createShapeArray();    
        // Both pools must exist before createMorph or createLongMorph, which copy references out
        // of them.
        createlongShapeArray(); 
        
        TransformGroup morphGroup = null;
        TransformGroup rotGroup = null;
        Morph morph = null;
        // Fraction of a full turn between neighbouring slots: slot j sits at angle j * 0.027 *
        // 2pi, so the 38 slots cover 37 * 0.027 = 0.999 of a circle.
        float time = 0.027f;
        int N = 38;
        // Local array that hides the field of the same name; only the slots used by the ring loops
        // are filled.
        Point3f [] morphPoints = new Point3f[N];
        
        float radius=45f;
        
        double y, angle, s, c;
        y=0.0;
        int morphCounter=0;
        
        // Counts placed morphs across both rings and picks the Appearance by cyl % 3; it is not
        // reset between the rings.
        int cyl=0;

        // inner ring of morphs
        for(int j = 0; j < N; j++)
        {
            // x = 91 + r sin(angle) and z = 124 + r cos(angle), so the ring is centred on (91,
            // 124) in the ground plane; j = 0 gives (91, 0, 169).
            angle=(j*time)*2.0f*Math.PI;
            c=124.0f+radius*(Math.cos(angle));
            s=91.0f+radius*(Math.sin(angle));
            // Only every third slot (j = 0, 3, ..., 36) gets a morph, 13 in all.
            if ((j%3) == 0)
            {
                morphPoints[j]=new Point3f((float)s,(float)y,(float)c);
  
                locateVector.set(morphPoints[j].getX(), morphPoints[j].getY(),morphPoints[j].getZ());

                locate.setTranslation(locateVector);
                // The TransformGroup copies locate's current value, so reusing locate for the next
                // morph does not move this one.
                morphGroup = new TransformGroup(locate);
                morph= createMorph(branchgroup);
                // The inner ring cycles textureApp1, textureApp2, textureApp3 by placement count.
                if ((cyl%3) == 0) morph.setAppearance(textureApp1);
                else 
                {
                    if ((cyl%3) == 1) morph.setAppearance(textureApp2);
                    else morph.setAppearance(textureApp3);
                }
                cyl++;
                rotGroup = new TransformGroup();
                Transform3D transform3d3 = new Transform3D();
                boolean flat = true;
                // flat is always true, so every ring morph is turned -90 degrees about X, which
                // lays its local XY plane into the XZ ground plane.
                if (flat) transform3d3.rotX(-Math.PI / 2);
                else transform3d3.rotX(Math.PI / 2);
                rotGroup.setTransform(transform3d3);
                // The chain is branchgroup, position, rotation, morph, so the rotation acts about
                // the morph's own origin before the translation places it.
                branchgroup.addChild(morphGroup);
                morphGroup.addChild(rotGroup);
                rotGroup.addChild(morph);
                
            }
        }

        // outer ring of morphs
        radius=51.0f;
        for(int j = 0; j < N; j++)
        {
            angle=(j*time)*2.0f*Math.PI;
            c=124.0f+radius*(Math.cos(angle));
            s=91.0f+radius*(Math.sin(angle));
            morphCounter++;
            // Offset by two slots from the inner ring (j = 2, 5, ..., 35), 12 morphs, so outer and
            // inner morphs alternate around the circle.
            if ((j%3) == 2)
            {
                morphPoints[j]=new Point3f((float)s,(float)y,(float)c);
                locateVector.set(morphPoints[j].getX(), morphPoints[j].getY(),morphPoints[j].getZ());
                locate.setTranslation(locateVector);
                morphGroup = new TransformGroup(locate);
                morph= createMorph(branchgroup);
            
                // cyl enters this loop at 13, so the first outer morph (13 % 3 = 1) gets
                // textureApp2; here the cycle runs 3, 2, 1 instead of 1, 2, 3.
                if ((cyl%3) == 0) morph.setAppearance(textureApp3);
                else 
                {
                    if ((cyl%3) == 1) morph.setAppearance(textureApp2);
                    else morph.setAppearance(textureApp1);
                }

                cyl++;
                rotGroup = new TransformGroup();
                Transform3D transform3d3 = new Transform3D();
                boolean flat = true;
                if (flat) transform3d3.rotX(-Math.PI / 2);
                else transform3d3.rotX(Math.PI / 2);
                rotGroup.setTransform(transform3d3);
                branchgroup.addChild(morphGroup);
                morphGroup.addChild(rotGroup);
                rotGroup.addChild(morph);
                
            }
        }

// do the mount 
        float splitMount = 24f;
        
        // locate still holds the translation of the last outer-ring morph (j = 35, angle 0.945 of
        // a turn), so the mountain sits at about (73.7, 0, 172.0).
        morphGroup = new TransformGroup(locate);
// create the mountains
    
        TrippMount2001 mountain3 = new TrippMount2001(600, 300.0,30,44,1, 0.4, 0);
       mountain3.create(new Color3f(0.21f,0.41f,0.61f), ColorConstants.black );   
 
        branchgroup.addChild(morphGroup);
        morphGroup.addChild(mountain3);

  
// do the long bit

        for(int i = 0; i < 2; i++)
        {
            for(int j = 0; j < 2; j++)
            {
                // Four long morphs at (0, 5, 0), (0, 23, 0), (195, 5, 0) and (195, 23, 0);
                // rotGroup gets no transform here, so it stays identity.
                locateVector.set(longbetween*i,ypos + zbetween*j,xposition);
                locate.setTranslation(locateVector);
                morphGroup = new TransformGroup(locate);
                morph= createLongMorph(branchgroup);
                // The upper morph of each pair uses textureApp4, the lower one textureApp5.
                if (j==1) morph.setAppearance(textureApp4);
                else morph.setAppearance(textureApp5);
                rotGroup = new TransformGroup();
                branchgroup.addChild(morphGroup);
                morphGroup.addChild(rotGroup);
                rotGroup.addChild(morph);
                
            }
        }

// do the zypos bit

        for(int i = 0; i < 2; i++)
        {
            for(int j = 0; j < 2; j++)
            {
                // splitMount * 0 is always 0, so these four sit at x = 0 with z of 0 or 195, at
                // the same two heights.
                locateVector.set(splitMount*0.0f,ypos + zbetween*j, xposition + longbetween*i);
                locate.setTranslation(locateVector);
                morphGroup = new TransformGroup(locate);
                morph= createLongMorph(branchgroup);
                if (j==1) morph.setAppearance(textureApp4);
                else morph.setAppearance(textureApp5);
                rotGroup = new TransformGroup();
                Transform3D transform3d3 = new Transform3D();
                // Turned 90 degrees about Y so this row runs along z, at right angles to the first
                // row.
                transform3d3.rotY(Math.PI / 2);
                rotGroup.setTransform(transform3d3);
                branchgroup.addChild(morphGroup);
                morphGroup.addChild(rotGroup);
                rotGroup.addChild(morph);
                
            }
        }
        
// set the fog
        
        Transform3D FogTrans = new Transform3D();
        locateVector.set(0.0f,0.0f,0.0f);
        FogTrans.setTranslation(locateVector);
        // The fog is centred on the origin and influences BigBounds; 15100 ms is the base timing
        // from which its colour Alphas are derived.
        addFog(FogTrans, branchgroup, BigBounds, 15100);
    
        // Receives the applet itself and is scheduled over the same large bounds as the morphs.
        SignBehaviour PBehav = new SignBehaviour(this);
        PBehav.setSchedulingBounds(BigBounds);
        branchgroup.addChild(PBehav);
     
        addBackground(branchgroup);
     // compile the branchgroup
        branchgroup.compile();
        // Compiled before returning; the constructor adds it to the universe afterwards.
        return branchgroup;
    }

    /**
     * Adds two sky layers: a large textured sphere around the ring centre that spins via
     * addRotator, and a Background node whose unit sphere Java 3D draws behind all other geometry,
     * wherever the viewer stands.
     */
    private void addBackground(BranchGroup branchgroup)
    {
        // Cant add a texture directly to a background
        //
        // Have to add a sphere to branchgroup
        // Create an Appearance for the sphere and
        // set its texture attribute to loaded texture
        
        float alphaval = 0.82f;
        Texture lightmap = TransTextGenerator.createLightMap(.5f,.5f,.5f);

        byte type = 2;
        Appearance textureSPH = null; 
        if (webb){textureSPH = TransTextGenerator.SimpleTransText("http://textures.example/ss001.jpg" ,alphaval, lightmap, this , type);}
        else {textureSPH = TransTextGenerator.SimpleTransText(NSappletURL + "ss001.jpg" ,alphaval, lightmap, this , type);}
        
        // Radius 250 sphere with inward normals, so its inside faces the viewer, who stays about
        // 40 units from its centre.
        Sphere LargeStarsFar = new Sphere(250.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, textureSPH );
    
        Transform3D t = new Transform3D();
        TransformGroup vpTrans = new TransformGroup();
        Transform3D negative = new Transform3D();
        Vector3f locate = new Vector3f();
        locate.set(91.0f, 0.0f,124.0f);
        
        // Moves the sphere's frame to (91, 0, 124) so it shares the camera path's centre.
        negative.setTranslation(locate);
        vpTrans.setTransform(negative);
        branchgroup.addChild(vpTrans);
        // addRotator returns the spinning group; the sphere must hang from that group, not from
        // vpTrans, to turn.
        addRotator(vpTrans, t).addChild(LargeStarsFar);
        
	URL textureLocation = null;
        try
        {
            if (webb){ textureLocation = new URL("http://textures.example/ss149.jpg");} else {textureLocation =  new URL(NSappletURL + "ss149.jpg");}
        }
        catch (MalformedURLException e)
        {
            System.out.println(e.getMessage());
            System.exit(1);
        }  

        BranchGroup backGeo = new BranchGroup();
     
     // Add a sphere to the BranchGroup
        Sphere backSphere = new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
        // This sphere's own Appearance gets the sky texture at the end of the method; its radius
        // of 1 does not matter because Background geometry is drawn as if infinitely far.
        Appearance app = backSphere.getAppearance();
     
        backGeo.addChild(backSphere);
     //   Create a background Node; set its application bounds; set the BranchGroup; add to BranchGroup
        
        Background background = new Background();
        // The background only applies while the view platform lies inside BigBounds.
        background.setApplicationBounds(BigBounds);
        background.setGeometry(backGeo);
        branchgroup.addChild(background);

   // Create texture object using sky image
     
        TextureLoader sky = new TextureLoader(textureLocation,"RGB",this);
        if (sky!=null)
            app.setTexture(sky.getTexture()); 
    }

    /**
     * Hangs a writable TransformGroup and a RotationInterpolator under vpTrans and returns the
     * group, so whatever the caller attaches to it turns one full revolution (0 to 6.283185
     * radians) every 57 seconds about the Y axis of trans.
     */
    public TransformGroup addRotator(TransformGroup vpTrans, Transform3D trans)
    {
        BoundingSphere ROTbounds;
     
        // Centred on the ring centre with radius 10000, so the interpolator stays scheduled
        // wherever the camera is on its path.
        ROTbounds = new BoundingSphere(new Point3d(91.0,0.0,124.0),10000.0);
        TransformGroup TGL2 = new TransformGroup();
     // Enable the TRANSFORM_WRITE capability so that
     // our behavior code can modify it at runtime.
     
	TGL2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
     int time = 57000;
     
     // Increasing only: alpha climbs from 0 to 1 over 57000 ms and then loops, so the spin
     // restarts at angle 0, which matches 2pi and shows no jump.
     Alpha ROTview2 = new Alpha(-1, Alpha.INCREASING_ENABLE,0L,0L,time,0L,0L,0L,0L,0L);
     
	RotationInterpolator RI2 = new RotationInterpolator(ROTview2,TGL2,trans,0.0f,6.283185f);
	RI2.setSchedulingBounds(ROTbounds);
	
	
	vpTrans.addChild(TGL2);
	
	vpTrans.addChild(RI2);
	
	return TGL2;
    
    }

    // moves the view along a circular path around the scene centre
    public void fixnavigation(BranchGroup scene, TransformGroup viewTransf)
    {
        // The path circle has radius 40 around (91, 124) at height 2.7, just inside the inner
        // morph ring of radius 45.
        float radius=40f;
        float height=2.7f;
        double param,param2;
        float time;
        int N = 38;
        int W = 14;
        time=0.027f;
        // Replaces the field with an empty 14-slot array; nothing in this method fills it.
        morphPoints = new Point3f[W]; 

        Point3f [] splinePositions = new Point3f[N];
        Quat4f [] splineAlignments = new Quat4f[N];
        Matrix3f [] rotmat= new Matrix3f[N];
        AxisAngle4f axisangles[] = new AxisAngle4f[N] ;
        for(int j = 0; j < N; j++)
        {
            // Knot j lies at fraction j * 0.027 of a full turn and uses the same sin/cos layout as
            // the morph rings, so knot 0 is (91, 2.7, 164).
            param=(j*time)*2.0f*Math.PI;
            // The heading is the path angle minus a fixed offset, turned into a quaternion through
            // a Y rotation matrix and an axis-angle.
            param2= ((j*time)*2.0f*Math.PI)-1.3368479376977842;
            double c=124.0+radius*(Math.cos(param));
            double s=91.0+radius*(Math.sin(param));
            splinePositions[j]=new Point3f((float)s,height,(float)c);
            rotmat[j] = new Matrix3f();
            rotmat[j].rotY((float)param2);
        
            axisangles[j]=new AxisAngle4f();
            axisangles[j].set( rotmat[j]);
            splineAlignments[j] = new  Quat4f();
            splineAlignments[j].set(axisangles[j]);
        }
    // set the times
        float[] splineTimes;
        splineTimes = new float[N];
        // RotPosPathInterpolator needs knot times rising from 0 to 1 with the first at 0 and the
        // last at 1; the middle ones are 0.027 * i, so knot 36 is at 0.972 and the last gap runs
        // to 1.0.
        for(int i = 0; i < N; i++)
        {
            if (i == N-1)
            {
                splineTimes[i] = 1.0f;
            }
            else 
            {
                if ( i == 0) splineTimes[i] = 0.0f;
                else splineTimes[i] = time*i;
            }
        }
        
        // Loops forever with a 163000 ms increasing phase, so one lap of the circle takes 163
        // seconds.
        Alpha VIEWalpha = new Alpha(-1,163000);
        TransformGroup TGL = new TransformGroup();
	TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

	Transform3D realY = new Transform3D();
     
        // Local bounds with the same centre and radius as the field, which this name hides here.
        BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
	// Writes straight into the view platform transform passed in, so it moves the camera rather
	// than a scene object; realY is identity.
	RotPosPathInterpolator ROTview = new RotPosPathInterpolator(VIEWalpha,viewTransf,realY,splineTimes,splineAlignments,splinePositions);
	ROTview.setSchedulingBounds(BigBounds);
	
	scene.addChild(TGL);
	
	scene.addChild(ROTview);
    }

    /**
     * Adds exponential fog under its own TransformGroup plus two behaviours that change it: one
     * driven by three Alphas derived from duration, the other by a fixed-period Alpha, with 0.011
     * given through setmaxDensity.
     */
    protected void addFog(Transform3D fogTrans, BranchGroup branchgroup, BoundingSphere influencingBounds,long duration )
    {
        TransformGroup fogTransformGroup = new TransformGroup(fogTrans);
        branchgroup.addChild(fogTransformGroup);
     
        // Starting colour (0.1, 0.2, 0.95) and density 0.5; the behaviours change both at run
        // time.
        ExponentialFog exponentialfog = new ExponentialFog(0.1f, 0.2f, 0.95f, 0.5f);
        exponentialfog.setInfluencingBounds(influencingBounds);
        fogTransformGroup.addChild(exponentialfog);
     // Enable the capabilities of the Fog object that need
     // to be changed at runtime
        exponentialfog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
        exponentialfog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);
     
        // With duration 15100 it starts after 30200 ms and rises and falls over 15100 ms each,
        // with 7550 ms ramps, repeating forever.
        Alpha alpha1 = new Alpha(-1,Alpha.DECREASING_ENABLE | Alpha.INCREASING_ENABLE,duration + duration,0,duration,duration/2,0,duration,duration/2,0);
        duration/=2;
        // duration is now 7550: it starts at 3775 ms, with 7550 ms rise and fall and 3775 ms
        // ramps.
        Alpha alpha2 = new Alpha(-1,Alpha.DECREASING_ENABLE | Alpha.INCREASING_ENABLE,duration/2,0,duration,duration/2,0,duration,duration/2,0);
        duration/=2;
        // duration is now 3775: it starts at 3775 ms, with 3775 ms rise and fall and 1887 ms ramps
        // after integer halving.
        Alpha alpha3 = new Alpha(-1,Alpha.DECREASING_ENABLE | Alpha.INCREASING_ENABLE,duration,0,duration,duration/2,0,duration,duration/2,0);
        duration=16567;
        // Fixed 16567 ms rise and fall with 8283 ms ramps; the trigger term is multiplied by zero,
        // so it starts at once.
        Alpha alphad = new Alpha(-1,Alpha.DECREASING_ENABLE | Alpha.INCREASING_ENABLE,0*duration*3,0,duration,duration/2,0,duration,duration/2,0);
      
     // Create Colour and density Behaviors and add them to the branchGroup
        FogColorBehaviour fcolbeh = new FogColorBehaviour(exponentialfog,alpha1,alpha2,alpha3);
        fcolbeh.setSchedulingBounds(influencingBounds);
        branchgroup.addChild(fcolbeh);
        FogDensityBehaviour fdb = new FogDensityBehaviour(exponentialfog, alphad );
        fdb.setmaxDensity(0.011f);
        fdb.setSchedulingBounds(influencingBounds);
        branchgroup.addChild(fdb);
    }
    
    // builds a Morph from randomly chosen shapes, driven by a LongBehaviour
    protected Morph createMorph(BranchGroup branchgroup)
    {
        // Java 3D's Morph needs every geometry in the array to have the same type, vertex format
        // and vertex count. The RoundShapeSmooth and DiffShapeFill geometries mixed here must
        // therefore come out with matching layouts.
        GeometryArray [] morphGeom = new GeometryArray[numberOfMorphings];
        
        // Draws 500 indices; each is (int)(18 * random + 1), a value from 1 to 18, redrawn until
        // it differs from the previous one.
        for(int g = 0; g < numberOfMorphings; g++)
        {
             thisGal = (int) ((numberOfShapes * Math.random()) + 1);
             // never pick the same shape twice in a row
             while (thisGal == oldGal) thisGal = (int) ((numberOfShapes * Math.random()) + 1);
             // Stores a reference to pooled geometry, so one GeometryArray appears many times in
             // this Morph and in others.
             morphGeom[g] = getShapeArray(thisGal);
             oldGal = thisGal;
        }
          
        // Java 3D starts a Morph with all weight on its first geometry; write access is enabled so
        // the behaviour can change the weights after the graph is compiled and live.
        Morph shapeMorph = new Morph(morphGeom); 
        shapeMorph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
        LongBehaviour pba;
        // Each Morph gets its own behaviour, added directly to branchgroup rather than under the
        // Morph's TransformGroups, but all of them share Malpha.
        pba = new LongBehaviour(shapeMorph, Malpha, numberOfMorphings);
        pba.setSchedulingBounds(BigBounds);
        branchgroup.addChild(pba);

        return shapeMorph;
    }
    
    // builds a Morph from randomly chosen long shapes, driven by a LongBehaviour
    protected Morph createLongMorph(BranchGroup branchgroup)
    {
        GeometryArray [] morphGeom = new GeometryArray[numberOfMorphings];
        
        for(int g = 0; g < numberOfMorphings; g++)
        {
             // Same draw as createMorph with 6 choices, giving 1 to 6, and the same no-repeat rule
             // through oldGal.
             thisGal = (int) ((numberOfLongShapes * Math.random()) + 1);
             while (thisGal == oldGal) thisGal = (int) ((numberOfLongShapes * Math.random()) + 1);
             morphGeom[g] = getLongShapeArray(thisGal);
             oldGal = thisGal;
        }
          
        Morph shapeMorph = new Morph(morphGeom); 
        shapeMorph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
        LongBehaviour pba;
        pba = new LongBehaviour(shapeMorph, Malpha, numberOfMorphings);
        pba.setSchedulingBounds(BigBounds);
        branchgroup.addChild(pba);

        return shapeMorph;
    }
    
    /**
     * Maps picks 1 to 17 to the pool entry one lower; any other value, including 18, returns
     * shapeGeometry6, so that entry is drawn about twice as often as the others.
     */
    protected GeometryArray getShapeArray(int gal)
    {
        if (gal == 1) return shapeGeometry0;
        else if (gal == 2) return shapeGeometry1;
        else if (gal == 3) return shapeGeometry2;
        else if (gal == 4) return shapeGeometry3;
        else if (gal == 5) return shapeGeometry4;
        else if (gal == 6) return shapeGeometry5;
        else if (gal == 7) return shapeGeometry6;
        else if (gal == 8) return shapeGeometry7;
        else if (gal == 9) return shapeGeometry8;
        else if (gal == 10) return shapeGeometry9;
        else if (gal == 11) return shapeGeometry10;
        else if (gal == 12) return shapeGeometry11;
        else if (gal == 13) return shapeGeometry12;
        else if (gal == 14) return shapeGeometry13;
        else if (gal == 15) return shapeGeometry14;
        else if (gal == 16) return shapeGeometry15;
        else if (gal == 17) return shapeGeometry16;
        else return shapeGeometry6;
    }
    /**
     * Maps 1 to 10 onto longShapeGeometry0 to longShapeGeometry9 and anything else onto
     * longShapeGeometry10; with picks of 1 to 6, only the first six entries are returned.
     */
    protected GeometryArray getLongShapeArray(int gal)
    {
        if (gal == 1) return longShapeGeometry0;
        else if (gal == 2) return longShapeGeometry1;
        else if (gal == 3) return longShapeGeometry2;
        else if (gal == 4) return longShapeGeometry3;
        else if (gal == 5) return longShapeGeometry4;
        else if (gal == 6) return longShapeGeometry5;
        else if (gal == 7) return longShapeGeometry6;
        else if (gal == 8) return longShapeGeometry7;
        else if (gal == 9) return longShapeGeometry8;
        else if (gal == 10) return longShapeGeometry9;
        else return longShapeGeometry10;
        
    }

    /**
     * Fills the five file names that createSceneGraph appends to the base; TextureName feeds
     * textureApp1, and TextureName2 to TextureName5 feed textureApp2 to textureApp5.
     */
    protected void setTexture()
    {
        TextureName4 = "blueblobs.gif";
	TextureName2 = "dd_text.jpg";
	TextureName3 = "eau03x4_lite.jpg";
	TextureName = "dw.jpg";
	TextureName5 = "blobs.gif";
    }
    /**
     * Sets the value passed to every shape create call; it must run before either pool is built.
     */
    protected void setType()
    {
        type = 1;
    }
    
    /**
     * Fills shapeGeometry0 to shapeGeometry17: ten RoundShapeSmooth builds, each with its own
     * random size argument, then eight DiffShapeFill builds varied by setManualMod and by the last
     * create argument, all starting from 900 and 90.
     */
    protected void createShapeArray()
    {
        float diffAdjust = 0.52f;
        
        int maxRadieMin = 9;
        int turnMin = 20;
        int diffFormula = 7;
        Color3f plateColor = ColorConstants.magenta;
        Color3f weldColor = ColorConstants.cyan;
        DiffShapeFill diffShape;
        RoundShapeSmooth roundShape;
        int roundFormula = 0;
    // radieMin is random from 0.3 to 1.0 of maxRadieMin
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin); 
        // With maxRadieMin 9, the random argument just passed lies between 2.7 and just under 9.0,
        // so each round shape differs.
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry0 = roundShape.getGeometryArray();
    
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin);
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry1 = roundShape.getGeometryArray();
    
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin);
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry2 = roundShape.getGeometryArray();
        
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin);
        
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry3 = roundShape.getGeometryArray();
    
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin);
        
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry4 = roundShape.getGeometryArray();
        
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin);
        
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry5 = roundShape.getGeometryArray();
        
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin);
        
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry6 = roundShape.getGeometryArray();
    
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin);
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry7 = roundShape.getGeometryArray();
        
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f, maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin);
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry8 = roundShape.getGeometryArray();
        
        roundShape = new RoundShapeSmooth(900, 90, 1.3f, 0.45f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 6f, turnMin);
        roundShape.create(plateColor, weldColor, type, roundFormula);
        shapeGeometry9 = roundShape.getGeometryArray();
   
        diffShape = new DiffShapeFill(900, 90, 0.9f, diffAdjust, maxRadieMin*0.5, 6f);

        // setManualMod is always called before create; the two DiffShapeFill builds without it use
        // formula 0 or 1 instead of diffFormula 7.
        diffShape.setManualMod(7);
        diffShape.create(plateColor, weldColor, type, diffFormula);
        shapeGeometry10 = diffShape.getGeometryArray();

        diffShape = new DiffShapeFill(900, 90, 0.9f, diffAdjust, maxRadieMin*0.5f, 6f);

        diffShape.create(plateColor, weldColor, type, 0);
        shapeGeometry11 = diffShape.getGeometryArray();
    
        diffShape = new DiffShapeFill(900, 90, 0.9f, diffAdjust, maxRadieMin*0.5f, 6f);
        diffShape.setManualMod(6);
        diffShape.create(plateColor, weldColor, type, diffFormula);
        shapeGeometry12 = diffShape.getGeometryArray();
    
        diffShape = new DiffShapeFill(900, 90, 0.9f, diffAdjust, maxRadieMin*0.5f, 6f);
        diffShape.setManualMod(10);
        diffShape.create(plateColor, weldColor, type, diffFormula);
        shapeGeometry13 = diffShape.getGeometryArray();
        
        diffShape = new DiffShapeFill(900, 90, 0.7f, diffAdjust, maxRadieMin*0.5f, 6f);
        diffShape.setManualMod(8);
        diffShape.create(plateColor, weldColor, type, diffFormula);
        shapeGeometry14 = diffShape.getGeometryArray();

        diffShape = new DiffShapeFill(900, 90, 0.9f, diffAdjust, maxRadieMin*0.5f, 6f);
        diffShape.setManualMod(9);
        diffShape.create(plateColor, weldColor, type, diffFormula);
        shapeGeometry15 = diffShape.getGeometryArray();
   
        diffShape = new DiffShapeFill(900, 90, 0.7f, diffAdjust, maxRadieMin*0.5f, 6f);
        diffShape.setManualMod(12);
        diffShape.create(plateColor, weldColor, type, diffFormula);
        shapeGeometry16 = diffShape.getGeometryArray();

        // Uses 0.8 of diffAdjust, which is 0.416.
        diffShape = new DiffShapeFill(900, 90, 0.9f, (float)(diffAdjust*0.8), maxRadieMin*0.5f, 6f);
        diffShape.create(plateColor, weldColor, type, 1);
        shapeGeometry17 = diffShape.getGeometryArray();

    }
    /**
     * Fills longShapeGeometry0 to longShapeGeometry6 with seven RoundShapeSmooth builds using
     * larger first arguments (8000, 400) than the small pool, each with its own random size
     * argument from 2.7 to 9.0.
     */
    protected void createlongShapeArray()
    {
        
        int maxRadieMin = 9;
        int turnMin = 20;
        Color3f plateColor = ColorConstants.magenta;
        Color3f weldColor = ColorConstants.cyan;
        RoundShapeSmooth roundShape;
        int roundFormula = 0;
    // radieMin is random from 0.3 to 1.0 of maxRadieMin
        roundShape = new RoundShapeSmooth(8000, 400, 1.3f, 1.05f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 4f, turnMin);
              
        roundShape.create(plateColor, weldColor, type, roundFormula);
        longShapeGeometry0 = roundShape.getGeometryArray();
   
        roundShape = new RoundShapeSmooth(8000, 400, 1.3f, 1.05f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 4f, turnMin);
        roundShape.create(plateColor, weldColor, type, roundFormula);
        longShapeGeometry1 = roundShape.getGeometryArray();
    
        roundShape = new RoundShapeSmooth(8000, 400, 1.3f, 1.05f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 4f, turnMin);
    
        roundShape.create(plateColor, weldColor, type, roundFormula);
        longShapeGeometry2 = roundShape.getGeometryArray();
        
        roundShape = new RoundShapeSmooth(8000, 400, 1.3f, 1.05f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 4f, turnMin);
   
        roundShape.create(plateColor, weldColor, type, roundFormula);
        longShapeGeometry3 = roundShape.getGeometryArray();
    
        roundShape = new RoundShapeSmooth(8000, 400, 1.3f, 1.05f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 4f, turnMin);
    
        roundShape.create(plateColor, weldColor, type, roundFormula);
        longShapeGeometry4 = roundShape.getGeometryArray();
    
        roundShape = new RoundShapeSmooth(8000, 400, 1.3f, 1.05f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 4f, turnMin);
    
        roundShape.create(plateColor, weldColor, type, roundFormula);
        longShapeGeometry5 = roundShape.getGeometryArray();
    
        roundShape = new RoundShapeSmooth(8000, 400, 1.3f, 1.05f,  maxRadieMin*0.3 + 0.7* maxRadieMin*Math.random(), 4f, turnMin);
   
        roundShape.create(plateColor, weldColor, type, roundFormula);
        longShapeGeometry6 = roundShape.getGeometryArray();

    }

    /**
     * Places a Canvas3D in the centre of a BorderLayout, creates a SimpleUniverse around it, then
     * builds the scene and attaches it.
     */
    public ETMorphs()
    {
        setLayout(new BorderLayout());
        GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
     
        Canvas3D canvas3D = new Canvas3D(config);
        add("Center", canvas3D);
        SimpleUniverse simpleU = new SimpleUniverse(canvas3D);

        View view = simpleU.getViewer().getView();
     
        // Frames are spaced at least 30 ms apart, which caps the rate near 33 per second.
        view.setMinimumFrameCycleTime(30);
        // The scene must be complete and compiled before addBranchGraph makes it live.
        BranchGroup scene = createSceneGraph(simpleU);
        simpleU.addBranchGraph(scene);
     
    }
 
    /**
     * Runs the applet as a desktop program in a 1280 by 900 window.
     */
    public static void main(String[] args)
    {
        new MainFrame(new ETMorphs(), 1280, 900);
    }
}
