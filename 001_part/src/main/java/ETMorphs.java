/*
 * Builds a Java 3D diorama of morphing shapes and shows it in a window. The constructor creates
 * the canvas and universe and then calls createSceneGraph. That method sets the shared type and
 * texture names first, then builds every shape GeometryArray, and only then creates the Morph
 * nodes, because createMorph and createLongMorph read those shape fields. Around that it places
 * two rings of morphs about the centre (91, 0, 124), eight bars, a deck, animated fog, a rotating
 * sky sphere and a background, and sends the viewer round a circular path. All morphs are driven
 * by one shared Alpha, and the random shape picks share the oldGal/thisGal state from one Morph to
 * the next.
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
 * The fields hold the scene parameters and the generated geometries. Most of them are written once
 * while createSceneGraph runs and are then read by the morph factories.
 */
public class ETMorphs extends Applet {
    boolean useWeb = true;
    BoundingSphere BigBounds;
    Alpha morphAlpha;
    String appletUrl;
    /**
     * These four values place the bars. Their x (or z) is 0 or 195, and their height is 5 or 5 +
     * 18 = 23.
     */
    float  longbetween = 195.0f;
    float  zbetween =18.0f;
    float  xposition = 0.0f;
    float  ypos = 5.0f;
    int type;
    /**
     * This is the number of GeometryArrays in each Morph, and the same count is handed to every
     * LongBehaviour.
     */
    int numberOfMorphings = 500;
    /**
     * createMorph draws indices from 1 to this value inclusive. With 18, the index 18 falls
     * through to the default branch of getShapeArray.
     */
    int numberOfShapes = 18;
    int numberOfLongShapes = 6;
    /**
     * These hold the last picked shape index and carry across every createMorph and
     * createLongMorph call. Because they start at 0 and picks are at least 1, the very first pick
     * is unconstrained.
     */
    int oldGal = 0;
    int thisGal = 0;
    /**
     * The division is done in integers: 500 / 37 = 13, so speed = 350000 * 13 = 4,550,000 ms. The
     * morph alpha doubles this for each ramp.
     */
    int speed = 350000 * (numberOfMorphings / 37);
    String TextureName;
    String TextureName2;
    String TextureName3;
    String TextureName4;
    String TextureName5;
    String TextureName6;
    GeometryArray shape0;
    GeometryArray shape1;
    GeometryArray shape2;
    GeometryArray shape3;
    GeometryArray shape4;
    GeometryArray shape5;
    GeometryArray shape6;
    GeometryArray shape7;
    GeometryArray shape8;
    GeometryArray shape9;
    GeometryArray shape10;
    GeometryArray shape11;
    GeometryArray shape12;
    GeometryArray shape13;
    GeometryArray shape14;
    GeometryArray shape15;
    GeometryArray shape16;
    GeometryArray shape17;
    GeometryArray shape18;
    GeometryArray shape19;
    GeometryArray longShape0;
    GeometryArray longShape1;
    GeometryArray longShape2;
    GeometryArray longShape3;
    GeometryArray longShape4;
    GeometryArray longShape5;
    GeometryArray longShape6;
    GeometryArray longShape7;
    GeometryArray longShape8;
    GeometryArray longShape9;
    GeometryArray longShape10;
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
    Point3f[] morphPoints;


    /**
     * Builds the whole scene under one BranchGroup and compiles it. The order of the steps
     * matters: the type and texture names are set before the shapes and appearances are created,
     * and the shapes are created before any Morph.
     */
    protected BranchGroup createSceneGraph(SimpleUniverse simpleU) {
        // This overrides the field's default, so every texture in this method and in addBackground
        // is loaded from appletUrl.
        useWeb = false; //Local URL vs. web URL
        appletUrl = TextureLibrary.getBaseURL(this);
        View aView = simpleU.getViewer().getView();
        // This must precede createShapeArray and createlongShapeArray, because both pass the type
        // field to each create call.
        setType();
        // Geometry farther than 75 units from the viewer is clipped.
        aView.setBackClipDistance(75.0);
        // The loop count -1 repeats forever. Rising and falling each last speed * 2 = 9,100,000 ms
        // with no ramps or hold times. Every morph shares this one alpha, so they all advance in
        // step.
        morphAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0, 0, speed * 2, 0, 0, speed * 2, 0, 0);
        Alpha autoAlpha2 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0, 0, 1600, 800, 0, 1600, 800, 0);
        BranchGroup objRoot = new BranchGroup();
        // This sphere of radius 10000 at the origin encloses the whole scene. It serves as
        // scheduling and influencing bounds for the behaviours, the fog and the background.
        BigBounds = new BoundingSphere(new Point3d(0, 0, 0), 10000.0);
        byte div1 = 6, div2 = 4;
        // This single transform is reused. Its translation is set again before each TransformGroup
        // is built from it, so every group receives whatever translation it holds at that moment.
        Transform3D _trans = new Transform3D();
        javax.vecmath.Vector3f vector = new Vector3f();

        // 3d Diorama stuff
        URL textureURL1 = null;
        // A malformed URL prints its message and ends the whole process through System.exit.
        try {
            if (useWeb == false) {
                textureURL1 = new URL(appletUrl + "tropical_storm.jpg");
            } else {
                textureURL1 = new URL("http://media-host.example/tropical_storm.jpg");
            }
        } catch (MalformedURLException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
        // Inward normals and generated texture coordinates let the texture be seen from inside the
        // unit sphere.
        Sphere aSphere = new Sphere(1.0f,
                Sphere.GENERATE_NORMALS |
                        Sphere.GENERATE_TEXTURE_COORDS |
                        Sphere.GENERATE_NORMALS_INWARD,
                45);
        Appearance app = aSphere.getAppearance();

        TextureLoader loader = new TextureLoader(textureURL1, "RGB", this);
        if (loader != null) {
            app.setTexture(loader.getTexture());
        }


        //  Tripp things ==========================================
        _trans.setTranslation(new Vector3f(-70.0f, -2.0f, -70.0f));
        // fixnavigation attaches a path interpolator that writes this view platform transform on
        // every frame.
        TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
        fixnavigation(objRoot, viewTransf);

        // The viewer's starting transform is placed at the ring centre (91, 0, 124), and the path
        // interpolator replaces it once it runs.
        vector.set(91.0f, 0.0f, 124.0f);
        _trans.setTranslation(vector);
        viewTransf.setTransform(_trans);
        Appearance textureApp1 = new Appearance();
        Appearance textureApp2 = new Appearance();
        Appearance textureApp3 = new Appearance();
        Appearance textureApp4 = new Appearance();
        Appearance textureApp5 = new Appearance();


        // This has to run before the URLs are built. Otherwise the names are null and each URL
        // ends in the text null.
        setTexture();
        if (useWeb == false) {
            TextureLibrary.createWebTexture1(textureApp1, appletUrl + TextureName, 1, this);
            TextureLibrary.createWebTexture1(textureApp2, appletUrl + TextureName2, 1, this);
            TextureLibrary.createWebTexture1(textureApp3, appletUrl + TextureName3, 1, this);
            TextureLibrary.createWebTexture1(textureApp4, appletUrl + TextureName4, 1, this);
            TextureLibrary.createWebTexture1(textureApp5, appletUrl + TextureName5, 1, this);
        } else {
            TextureLibrary.createWebTexture1(textureApp1, "http://media-host.example/" + TextureName, 1, this);
            TextureLibrary.createWebTexture1(textureApp2, "http://media-host.example/" + TextureName2, 1, this);
            TextureLibrary.createWebTexture1(textureApp3, "http://media-host.example/" + TextureName3, 1, this);
            TextureLibrary.createWebTexture1(textureApp4, "http://media-host.example/" + TextureName4, 1, this);
            TextureLibrary.createWebTexture1(textureApp5, "http://media-host.example/" + TextureName5, 1, this);
        }

        _trans.setTranslation(new Vector3f(-6.0f, 2.8f, 11.5f));
        // One PolygonAttributes object with culling off is shared by all five appearances, so both
        // faces of every morph surface are drawn.
        PolygonAttributes polygonAttributes = new PolygonAttributes();
        polygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
        textureApp1.setPolygonAttributes(polygonAttributes);
        textureApp2.setPolygonAttributes(polygonAttributes);
        textureApp3.setPolygonAttributes(polygonAttributes);
        textureApp4.setPolygonAttributes(polygonAttributes);
        textureApp5.setPolygonAttributes(polygonAttributes);

        // Both arrays must be filled before the loops below, because createMorph and
        // createLongMorph read the shape fields. An empty field would hand null geometry to Morph.
        createShapeArray();
        createlongShapeArray();

        // SHAPE ARRAY SETTERS =================================================
        TransformGroup morphGroup;
        // Each index turns 0.027 of a full circle, so the 38 indices span 37 * 0.027 = 0.999 of a
        // turn. Taking every third index gives 13 inner morphs (0, 3, ..., 36).
        float turnStep = 0.027f;
        int N = 38;
        Point3f[] a = new Point3f[N];
        float radius = 45.0f;
        int morphmeCount = 0;
        double z = 0.0d;   //Height off water
        int morphCount = 0;

        // inner ring of morphs
        for (int i = 0; i < N; i++) {
            // For example, i = 3 gives w = 0.081 * 2π ≈ 0.509 rad. That yields x ≈ 91 + 45 * 0.487
            // ≈ 112.9 and y ≈ 124 + 45 * 0.873 ≈ 163.3.
            double w = (i * turnStep) * 2 * Math.PI;
            double y = 124.0 + (radius * Math.cos(w));
            double x = 91.0 + (radius * Math.sin(w));
            if (i % 3 == 0) {
                // The circle's y value goes into the point's z, and the height goes into its y, so
                // the ring lies flat in the x-z plane at height 0.
                a[i] = new Point3f((float) x, (float) z, (float) y);
                vector.set(a[i].getX(), a[i].getY(), a[i].getZ());
                _trans.setTranslation(vector);
                morphGroup = new TransformGroup(_trans);
                Morph morph = createMorph(objRoot);
                if (morphCount % 3 == 0) {
                    morph.setAppearance(textureApp1);
                } else {
                    if (morphCount % 3 == 1) {
                        morph.setAppearance(textureApp2);
                    } else {
                        morph.setAppearance(textureApp3);
                    }
                }
                morphCount++;
                TransformGroup rotGroup = new TransformGroup();
                Transform3D rotation = new Transform3D();
                boolean frontTube = true;
                // frontTube is fixed to true, so each morph is turned by −90° about the x axis.
                // Because rotGroup sits below morphGroup, this rotation is applied before the
                // translation.
                if (frontTube) {
                    rotation.rotX(-(Math.PI / 2.0));
                } else {
                    rotation.rotX((Math.PI / 2.0));
                }
                rotGroup.setTransform(rotation);
                // The group nesting is objRoot, then the translation group, then the rotation
                // group, then the morph.
                objRoot.addChild(morphGroup);
                morphGroup.addChild(rotGroup);
                rotGroup.addChild(morph);
            }
        }

        // outer ring of morphs
        radius = 51.0f;
        for (int i = 0; i < N; i++) {
            double w = (i * turnStep) * 2 * Math.PI;
            double y = 124.0 + (radius * Math.cos(w));
            double x = 91.0 + (radius * Math.sin(w));
            morphmeCount++;
            // i = 2, 5, ..., 35 gives 12 morphs offset from the first ring. They start at
            // morphCount 13, so 13 % 3 == 1 and the first one gets textureApp2. The mapping for
            // 0 and 2 is swapped relative to the first ring.
            if (i % 3 == 2) {
                a[i] = new Point3f((float) x, (float) z, (float) y);
                vector.set(a[i].getX(), a[i].getY(), a[i].getZ());
                _trans.setTranslation(vector);
                morphGroup = new TransformGroup(_trans);
                Morph morph = createMorph(objRoot);
                if (morphCount % 3 == 0) {
                    morph.setAppearance(textureApp3);
                } else {
                    if (morphCount % 3 == 1) {
                        morph.setAppearance(textureApp2);
                    } else {
                        morph.setAppearance(textureApp1);
                    }
                }
                morphCount++;
                TransformGroup rotGroup = new TransformGroup();
                Transform3D rotation = new Transform3D();
                boolean frontTube = true;
                if (frontTube) {
                    rotation.rotX(-(Math.PI / 2.0));
                } else {
                    rotation.rotX((Math.PI / 2.0));
                }

                rotGroup.setTransform(rotation);
                objRoot.addChild(morphGroup);
                morphGroup.addChild(rotGroup);
                rotGroup.addChild(morph);
            }
        }

        //----- ====  Add the zigdeck ================
        float zdecklength = 12.0f * 2.0f;
        // This group takes _trans as the last outer-ring morph left it (i = 35), which puts the
        // deck near (73.7, 0, 172.0).
        TransformGroup deckTransgroup = new TransformGroup(_trans);
        TrippMount2001 deckBase = new TrippMount2001(600, 300.0, 30, 44, 1, 0.4, 0);
        // Colors for the DECK
        Color3f objColor2 = new Color3f(.21f, .41f, .61f);
        deckBase.create(objColor2, ColorConstants.black);
        objRoot.addChild(deckTransgroup);
        deckTransgroup.addChild(deckBase);

        TransformGroup longMorphGroup = null;

        // Four bars: x is 0 or longbetween (195), height is ypos + 0 or + zbetween (5 or 23), and
        // z is xposition. The upper row gets textureApp4 and the lower row gets textureApp5.
        for (int r = 0; r < 2; r++) {
            for (int u = 0; u < 2; u++) {
                vector.set(longbetween * r, ypos + (zbetween * u), xposition);
                _trans.setTranslation(vector);
                longMorphGroup = new TransformGroup(_trans);
                Morph longMorph = createLongMorph(objRoot);
                TransformGroup rotGroup = null;
                if (u == 1) {
                    longMorph.setAppearance(textureApp4);
                } else {
                    longMorph.setAppearance(textureApp5);
                }
                rotGroup = new TransformGroup();
                objRoot.addChild(longMorphGroup);
                longMorphGroup.addChild(rotGroup);
                rotGroup.addChild(longMorph);
            }
        }

        TransformGroup longMorphGroup2 = null;

        // The second set of bars goes to (0, 5, 0), (0, 23, 0), (0, 5, 195) and (0, 23, 195),
        // because the x term is always 0. Each bar is turned 90° about y, which sets it crosswise
        // to the first set.
        for (int r = 0; r < 2; r++) {
            for (int u = 0; u < 2; u++) {
                vector.set(zdecklength * 0 * r, ypos + (zbetween * u), xposition + (longbetween * r));
                _trans.setTranslation(vector);
                longMorphGroup2 = new TransformGroup(_trans);
                Morph longMorph2 = createLongMorph(objRoot);
                TransformGroup rotGroup = null;
                if (u == 1) {
                    longMorph2.setAppearance(textureApp4);
                } else {
                    longMorph2.setAppearance(textureApp5);
                }
                rotGroup = new TransformGroup();
                Transform3D rotation = new Transform3D();
                rotation.rotY(Math.PI / 2.0);
                rotGroup.setTransform(rotation);
                objRoot.addChild(longMorphGroup2);
                longMorphGroup2.addChild(rotGroup);
                rotGroup.addChild(longMorph2);

            }
        }

        // ====== DIORAMA STUFF ====================================================
        // Transform group for world 0, 0
        Transform3D trans = new Transform3D();
        vector.set(0.0f, 0.0f, 0.0f);
        trans.setTranslation(vector);
        // The fog sits under an identity transform at the origin, with a base cycle of 15100 ms
        // that addFog halves twice.
        addFog(trans, objRoot, BigBounds, 15100L);


        //========= ADD THE SIGN BEHAVIOUR AT THE END ======================
        SignBehaviour PBehav = new SignBehaviour(this);
        // Like the other behaviours, this one runs only while the view is inside BigBounds, which
        // covers the whole scene.
        PBehav.setSchedulingBounds(BigBounds);
        objRoot.addChild(PBehav);
        addBackground(objRoot);  // Add background here
        // compile lets Java 3D optimise the graph. After this, only properties whose capability
        // bits were already set (morph weights, rotator transforms, fog colour and density) can
        // change.
        objRoot.compile();    // OPTIMIZE
        return objRoot;
    }

    //  addbackground -----------------------------------------------
    private void addBackground(BranchGroup scene) {
        float transparancy = 0.82f;

        //lightmap making, fixed grey
        Texture lightMap = TransTextGenerator.createLightMap(0.5f, 0.5f, 0.5f);

        byte flags = 2;
        Appearance tex = null;

        if (useWeb) {
            tex = TransTextGenerator.SimpleTransText("http://media-host.example/ss001.jpg", transparancy, lightMap, this, flags);
        } else {
            tex = TransTextGenerator.SimpleTransText(appletUrl + "ss001.jpg", transparancy, lightMap, this, flags);
        }
        Sphere skySphere = new Sphere(250.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, tex);

        Transform3D rotatorTransform = new Transform3D();
        TransformGroup tgRot = new TransformGroup();
        Transform3D t3d9 = new Transform3D();
        Vector3f v5 = new Vector3f();
        // This centres the sky sphere on the ring centre, so that it turns about the same vertical
        // axis the viewer circles.
        v5.set(91.0f, 0.0f, 124.0f);
        t3d9.setTranslation(v5);
        tgRot.setTransform(t3d9);
        scene.addChild(tgRot);
        // The rotator's group is placed inside the translated group, so the sphere spins in place
        // rather than orbiting the origin.
        TransformGroup tgRot2 = addRotator(tgRot, rotatorTransform);
        tgRot2.addChild(skySphere);


        // Background Texture --------------------------------------------------
        URL textureURL1 = null;
        try {
            if (useWeb) {
                textureURL1 = new URL("http://media-host.example/ss149.jpg");
            } else {
                textureURL1 = new URL(appletUrl + "ss149.jpg");
            }
        } catch (MalformedURLException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
        BranchGroup geomRoot = new BranchGroup();
        Sphere aSphere = new Sphere(1.0f,
                Sphere.GENERATE_NORMALS |
                        Sphere.GENERATE_TEXTURE_COORDS |
                        Sphere.GENERATE_NORMALS_INWARD,
                45);

        Appearance app = aSphere.getAppearance();
        geomRoot.addChild(aSphere);

        // Java 3D draws Background geometry as if it were infinitely far away. The unit radius of
        // the sphere therefore sets only directions, not distance.
        Background back = new Background();
        back.setApplicationBounds(BigBounds);
        back.setGeometry(geomRoot);

        scene.addChild(back);

        // The texture is set after the sphere has been attached but before the scene is compiled,
        // which is still allowed because the appearance is not yet live.
        TextureLoader loader = new TextureLoader(textureURL1, "RGB", this);
        if (loader != null) {
            app.setTexture(loader.getTexture());
        }
    }

    /**
     * Inserts an animated TransformGroup under objectTG and returns it, so the caller hangs
     * content on it. The content then makes a full turn every 57 seconds, forever.
     */
    public TransformGroup addRotator(TransformGroup objectTG, Transform3D t3dStart) {
        //create a bounding sphere to use when constructing the interpolators
        BoundingSphere bounds = new BoundingSphere(new Point3d(91.0, 0, 124.0), 10000.0);
        // Simple Rotator I ------------------------------------------------------
        TransformGroup tg1 = new TransformGroup();
        // Write permission is needed because the interpolator changes this transform after the
        // graph is compiled and live.
        tg1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        int timeOne = 57000;
        // The animation only rises, from 0 to 1 over 57000 ms, and loops forever, so the rotation
        // restarts at 0 each cycle instead of reversing.
        Alpha leftRotatorAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE, 0, 0, timeOne, 0, 0, 0, 0, 0);
        // The angle runs from 0 to about 2π about the y axis of t3dStart, which is the identity
        // here.
        RotationInterpolator leftRotator = new RotationInterpolator(leftRotatorAlpha, tg1, t3dStart, 0.0f, 6.283185f);
        leftRotator.setSchedulingBounds(bounds);
        objectTG.addChild(tg1);
        objectTG.addChild(leftRotator);
        return tg1;
    }


    //========= FIX NAVIGATION - TRANSLATES TRANSFORMGROUP INTO A ROTPOSPATHINTERPOLATOR =======
    public void fixnavigation(BranchGroup scene, TransformGroup viewTransf) {
        double z = 2.6999999999999993;
        int N = 38;
        float turnStep = 0.027f;
        float radius = 40.0f;
        int numberOfMorphs = 14;
        morphPoints = new Point3f[numberOfMorphs];
        Point3f[] points = new Point3f[N];
        Quat4f[] quats = new Quat4f[N];
        Matrix3f[] rotmat = new Matrix3f[N];
        AxisAngle4f[] axisangles = new AxisAngle4f[N];


        for (int i = 0; i < N; i++) {
            double w = (i * turnStep) * 2 * Math.PI;
            // Each heading is the point's circle angle shifted by a fixed constant, so the
            // camera's facing turns as it moves round.
            double wq = (i * turnStep) * 2 * Math.PI - 1.3368479376977842;
            double y = 124.00 + (radius * Math.cos(w));
            double x = 91.00 + (radius * Math.sin(w));
            // The point is stored as (x, height, circle y), the same flat layout as the morph
            // rings. For example, i = 0 gives (91, 2.7, 164).
            points[i] = new Point3f((float) x, (float) z, (float) y);
            rotmat[i] = new Matrix3f();
            rotmat[i].rotY((float) wq);
            axisangles[i] = new AxisAngle4f();
            // The y rotation is converted from a matrix to an axis-angle and then to a quaternion,
            // which is the form the path interpolator takes.
            axisangles[i].set(rotmat[i]);
            quats[i] = new Quat4f();
            quats[i].set(axisangles[i]);
        }

        // Knots must begin at 0, end at 1 and increase. The middle knot i is 0.027 * i, for
        // example 0.972 at i = 36, and the last knot is forced to 1.0 instead of 0.999.
        float knots[] = new float[N];
        for (int i = 0; i < N; i++) {
            if (i == N - 1) {
                knots[i] = 1.0f;
            } else {
                if (i == 0) {
                    knots[i] = 0.0f;
                } else {
                    knots[i] = turnStep * i;
                }
            }
        }

        // The camera makes one lap every 163000 ms, restarting forever. The last point is only
        // 0.001 of a turn short of the first, so the restart looks nearly seamless.
        Alpha pathAlpha = new Alpha(-1, 163000);
        TransformGroup pathTG = new TransformGroup();
        pathTG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        Transform3D pathAxis = new Transform3D();
        BoundingSphere BigBounds = new BoundingSphere(new Point3d(0, 0, 0), 10000.0);
        // The target is viewTransf itself, so each frame's position and rotation replace whatever
        // transform the view platform had before.
        RotPosPathInterpolator pathInterpolator = new RotPosPathInterpolator(pathAlpha, viewTransf, pathAxis, knots, quats, points);
        pathInterpolator.setSchedulingBounds(BigBounds);
        scene.addChild(pathTG);
        scene.addChild(pathInterpolator);
    }

    //========== ADD FOG TO THE SCENE (EXP FOG) ==================================
    protected void addFog(Transform3D trans, BranchGroup root, BoundingSphere behaviorBounds, long TCycle) {
        // Adds an exponential fog and two behaviours that animate it. The colour is driven by
        // three alphas with halving periods, and the density by one alpha.
        TransformGroup fogGroup = new TransformGroup(trans);
        root.addChild(fogGroup);

        // The initial colour is (0.10, 0.20, 0.95) and the initial density is 0.5, before the
        // behaviours change them.
        ExponentialFog exponentialFog = new ExponentialFog(0.10f, 0.20f, 0.95f, 0.5f);
        exponentialFog.setInfluencingBounds(behaviorBounds);
        fogGroup.addChild(exponentialFog);

        // Without these bits the behaviours could not change density or colour once the scene is
        // compiled.
        exponentialFog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
        exponentialFog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);

        // make the fog do something
        Alpha fogColorAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, TCycle * 2, 0, TCycle, TCycle / 2, 0, TCycle, TCycle / 2, 0);
        // Halving gives 7550 for the second alpha, which starts at 3775 ms with 3775 ms ramps.
        // Halving again gives 3775 for the third, whose ramp is 1887 ms through integer division.
        TCycle /= 2;
        Alpha fogColorAlpha2 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, TCycle / 2, 0, TCycle, TCycle / 2, 0, TCycle, TCycle / 2, 0);
        TCycle /= 2;
        Alpha fogColorAlpha3 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, TCycle, 0, TCycle, TCycle / 2, 0, TCycle, TCycle / 2, 0);
        FogColorBehaviour fadeColors = new FogColorBehaviour(exponentialFog, fogColorAlpha, fogColorAlpha2, fogColorAlpha3);
        fadeColors.setSchedulingBounds(behaviorBounds);
        root.addChild(fadeColors);

        // The density alpha uses its own 16567 ms period. Its trigger is 0 * TCycle * 3 = 0, so it
        // starts at once, with 8283 ms ramps.
        TCycle = 16567L;
        Alpha fogDensityAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0 * TCycle * 3, 0, TCycle, TCycle / 2, 0, TCycle, TCycle / 2, 0);
        FogDensityBehaviour fadeDensity = new FogDensityBehaviour(exponentialFog, fogDensityAlpha);
        // The behaviour receives 0.011 as its maximum density.
        fadeDensity.setmaxDensity(0.011f);
        fadeDensity.setSchedulingBounds(behaviorBounds);
        root.addChild(fadeDensity);
    }

    /**
     * Fills 500 slots with randomly chosen ring shapes, so that no two neighbouring slots hold the
     * same shape. It wraps them in a Morph and attaches a LongBehaviour that drives the Morph's
     * weights from the shared morphAlpha.
     */
    protected Morph createMorph(BranchGroup objRoot) {
        GeometryArray morphgeoArray[] = new GeometryArray[numberOfMorphings];
        for (int i = 0; i < numberOfMorphings; i++) {
            // Math.random() lies in [0, 1), so the value 18 * r + 1 lies in [1, 19) and truncates
            // to an integer from 1 to 18.
            thisGal = (int) (numberOfShapes * Math.random() + 1.0);
            // A repeat of the previous pick is redrawn. This also covers the first slot of a new
            // Morph, because oldGal still holds the last pick of the previous Morph.
            while (thisGal == oldGal) {
                thisGal = (int) (numberOfShapes * Math.random() + 1);
            }
            morphgeoArray[i] = getShapeArray(thisGal);
            oldGal = thisGal;
        }
        // Java 3D's Morph requires every GeometryArray to share the same vertex count and format.
        // Every shape that getShapeArray can return must therefore match.
        Morph threeShapeMorph = new Morph(morphgeoArray);
        // weights are written by the behaviour
        threeShapeMorph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

        // Each Morph gets its own behaviour, but all of them use the one morphAlpha, scheduled
        // within BigBounds.
        LongBehaviour longBehavior = new LongBehaviour(threeShapeMorph, morphAlpha, numberOfMorphings);
        longBehavior.setSchedulingBounds(BigBounds);
        objRoot.addChild(longBehavior);
        return threeShapeMorph;
    }

    /**
     * Works like createMorph, but draws from the bar shapes, with indices from 1 to 6 that map to
     * longShape0 through longShape5.
     */
    protected Morph createLongMorph(BranchGroup objRoot) {
        GeometryArray longmorphgeoArray[] = new GeometryArray[numberOfMorphings];
        for (int i = 0; i < numberOfMorphings; i++) {
            // This pick shares oldGal with createMorph, so a bar's first pick only has to differ
            // from the last ring pick.
            thisGal = (int) (numberOfLongShapes * Math.random() + 1.0);
            while (thisGal == oldGal) {
                thisGal = (int) (numberOfLongShapes * Math.random() + 1);
            }
            longmorphgeoArray[i] = getLongShapeArray(thisGal);
            oldGal = thisGal;
        }
        Morph threeLongShapeMorph = new Morph(longmorphgeoArray);
        // weights are written by the behaviour
        threeLongShapeMorph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
        LongBehaviour longBehavior = new LongBehaviour(threeLongShapeMorph, morphAlpha, numberOfMorphings);
        longBehavior.setSchedulingBounds(BigBounds);
        objRoot.addChild(longBehavior);
        return threeLongShapeMorph;
    }


    /**
     * Maps an index n from 1 to 17 to shape0 through shape16, giving shape(n − 1).
     */
    protected GeometryArray getShapeArray(int n) {
        if (n == 1) {
            return shape0;
        }
        if (n == 2) {
            return shape1;
        }
        if (n == 3) {
            return shape2;
        }
        if (n == 4) {
            return shape3;
        }
        if (n == 5) {
            return shape4;
        }
        if (n == 6) {
            return shape5;
        }
        if (n == 7) {
            return shape6;
        }
        if (n == 8) {
            return shape7;
        }
        if (n == 9) {
            return shape8;
        }
        if (n == 10) {
            return shape9;
        }
        if (n == 11) {
            return shape10;
        }
        if (n == 12) {
            return shape11;
        }
        if (n == 13) {
            return shape12;
        }
        if (n == 14) {
            return shape13;
        }
        if (n == 15) {
            return shape14;
        }
        if (n == 16) {
            return shape15;
        }
        if (n == 17) {
            return shape16;
        }
        // Every other n reaches this line. That includes 18, so shape6 is returned for both 7 and
        // 18.
        return shape6;
    }

    /**
     * Maps an index cn from 1 to 10 to longShape0 through longShape9, giving longShape(cn − 1).
     * Any other value returns longShape10.
     */
    protected GeometryArray getLongShapeArray(int cn) {
        if (cn == 1) {
            return longShape0;
        }
        if (cn == 2) {
            return longShape1;
        }
        if (cn == 3) {
            return longShape2;
        }
        if (cn == 4) {
            return longShape3;
        }
        if (cn == 5) {
            return longShape4;
        }
        if (cn == 6) {
            return longShape5;
        }
        if (cn == 7) {
            return longShape6;
        }
        if (cn == 8) {
            return longShape7;
        }
        if (cn == 9) {
            return longShape8;
        }
        if (cn == 10) {
            return longShape9;
        }
        return longShape10;
    }

    // PROTECTED TEXTURE =======================================================
    protected void setTexture() {
        TextureName4 = "blueblobs.gif";
        TextureName2 = "dd_text.jpg";
        TextureName3 = "eau03x4_lite.jpg";
        TextureName = "dw.jpg";
        TextureName5 = "blobs.gif";
    }

    //======= Set the type of morph - geometry
    protected void setType() {
        type = 1;
    }

    // shapes for the ring morphs
    protected void createShapeArray() {
        int turnMin = 20;
        float diffAdjust = .52f;
        int maxRadieMin = 9;
        float adjust = 0.45f;
        float radie = 1.3f;
        float radieAjust = 6.0f;
        char vertexCount = 900;
        byte ytimes = 90;
        byte diffFormula = 7;
        Color3f objColor = ColorConstants.magenta;
        Color3f objColor2 = ColorConstants.cyan;
        float diffRadieAjust = 6.0f;
        int roundFormula = 0;
        byte modutyp = 90;
        float diffRadie = 0.9f;

        // The fifth argument is maxRadieMin * 0.3 + 0.7 * maxRadieMin * random, so each shape gets
        // a value in [2.7, 9.0) and differs on every run.
        RoundShapeSmooth roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape0 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape1 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape2 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape3 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape4 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape5 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape6 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape7 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape8 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        shape9 = roundShape.getGeometryArray();

        // ======================= THE DIFF SHAPES ============================
        DiffShapeFill diffShape = new DiffShapeFill(vertexCount, modutyp, diffRadie, diffAdjust, maxRadieMin * 0.5f, diffRadieAjust);
        diffShape.setManualMod(7);
        diffShape.create(objColor, objColor2, type, diffFormula);
        shape10 = diffShape.getGeometryArray();

        diffShape = new DiffShapeFill(vertexCount, modutyp, diffRadie, diffAdjust, maxRadieMin * 0.5f, diffRadieAjust);
        diffShape.create(objColor, objColor2, type, 0);
        shape11 = diffShape.getGeometryArray();

        diffShape = new DiffShapeFill(vertexCount, modutyp, diffRadie, diffAdjust, maxRadieMin * 0.5f, diffRadieAjust);
        diffShape.setManualMod(6);
        diffShape.create(objColor, objColor2, type, diffFormula);
        shape12 = diffShape.getGeometryArray();

        diffShape = new DiffShapeFill(vertexCount, modutyp, diffRadie, diffAdjust, maxRadieMin * 0.5f, diffRadieAjust);
        diffShape.setManualMod(10);
        diffShape.create(objColor, objColor2, type, diffFormula);
        shape13 = diffShape.getGeometryArray();

        diffShape = new DiffShapeFill(vertexCount, modutyp, 0.7f, diffAdjust, maxRadieMin * 0.5f, diffRadieAjust);
        diffShape.setManualMod(8);
        diffShape.create(objColor, objColor2, type, diffFormula);
        shape14 = diffShape.getGeometryArray();

        diffShape = new DiffShapeFill(vertexCount, modutyp, diffRadie, diffAdjust, maxRadieMin * 0.5f, diffRadieAjust);
        diffShape.setManualMod(9);
        diffShape.create(objColor, objColor2, type, diffFormula);
        shape15 = diffShape.getGeometryArray();

        diffShape = new DiffShapeFill(vertexCount, modutyp, 0.7f, diffAdjust, maxRadieMin * 0.5f, diffRadieAjust);
        diffShape.setManualMod(12);
        diffShape.create(objColor, objColor2, type, diffFormula);
        shape16 = diffShape.getGeometryArray();

        // This shape's adjust is 0.52 * 0.8 = 0.416. modutyp is still 90 when it goes to the
        // constructor and only becomes 1 afterwards, so it serves as the formula argument to
        // create.
        diffShape = new DiffShapeFill(vertexCount, modutyp, diffRadie, (float) (diffAdjust * 0.8), maxRadieMin * 0.5f, diffRadieAjust);
        modutyp = 1;
        diffShape.create(objColor, objColor2, type, modutyp);
        shape17 = diffShape.getGeometryArray();
    }


    /**
     * Produces the bar geometries, longShape0 through longShape6, as smooth round shapes. They
     * have many more vertices than the ring shapes, and each gets a random fifth argument in [2.7,
     * 9.0).
     */
    protected void createlongShapeArray() {
        int turnMin = 20;
        int maxRadieMin = 9;
        float adjust = 1.05f;
        float radie = 1.3f;
        float radieAjust = 4.0f;
        // char holds these counts as unsigned 16-bit numbers. Both 8000 and 400 fit, and they
        // widen to ints when passed.
        char vertexCount = 8000;
        char ytimes = 400;
        Color3f objColor = ColorConstants.magenta;
        Color3f objColor2 = ColorConstants.cyan;
        int roundFormula = 0;

        RoundShapeSmooth roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        longShape0 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        longShape1 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        longShape2 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        longShape3 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        longShape4 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        longShape5 = roundShape.getGeometryArray();
        roundShape = new RoundShapeSmooth(vertexCount, ytimes, radie, adjust, maxRadieMin * 0.3 + 0.7 * maxRadieMin * Math.random(), radieAjust, turnMin);
        roundShape.create(objColor, objColor2, type, roundFormula);
        longShape6 = roundShape.getGeometryArray();
    }


    /**
     * Sets up the canvas and universe and builds the scene, all inside the constructor. The scene
     * is therefore complete before any window shows the applet.
     */
    public ETMorphs() {
        setLayout(new BorderLayout());
        GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();

        Canvas3D c = new Canvas3D(config);
        add("Center", c);
        SimpleUniverse u = new SimpleUniverse(c);
        // A minimum frame time of 30 ms caps rendering at about 33 frames per second.
        u.getViewer().getView().setMinimumFrameCycleTime(30);
        BranchGroup scene = createSceneGraph(u);
        // Adding the compiled branch makes it live, so all capabilities had to be set inside
        // createSceneGraph beforehand.
        u.addBranchGraph(scene);
    }

    /**
     * MainFrame hosts the applet in a 1280 × 900 window.
     */
    public static void main(String[] args) {
        new MainFrame(new ETMorphs(), 1280, 900);
    }
}
