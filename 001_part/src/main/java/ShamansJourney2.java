/*
 * Customises the ShamansJourney scene with its own textures, trance value, animated fog and camera
 * path, and opens it in a window. addFog puts an exponential fog under a transform and drives its
 * colour and density with two behaviours, each fed by endlessly looping alphas. fixnavigation
 * builds a 33-point path along the z axis and attaches a PositionPathInterpolator that writes it
 * into the view transform.
 */
import com.sun.j3d.utils.applet.MainFrame;

import javax.media.j3d.Alpha;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.Interpolator;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3f;

public class ShamansJourney2 extends ShamansJourney{
	
	@Override
	protected void setTexture(){
		TextureName = "psychb.jpg";
		TextureName2 = "swirly.jpg";
		TextureName3 = "sonic_ripple.jpg";
		TextureName4 = "stone_fractal.jpg";		
	}
	
	 @Override
	 protected void setTrance(){
		 trance = 0.6f;		 
	 }
	
	 //Exponential fog with animated colour and density
	 @Override
	 public void addFog(Transform3D t3d, BranchGroup objRoot, BoundingSphere BigBounds,long fogSpeed) {
			TransformGroup TGfog = new TransformGroup(t3d);
			objRoot.addChild(TGfog);
			// Starts with colour (0.1, 0.2, 0.95) and density 0.5; the behaviours change these
			// values at runtime.
			ExponentialFog superFog = new ExponentialFog(0.1f, 0.2f,0.95f, 0.5f);			
			superFog.setInfluencingBounds(BigBounds);
			TGfog.addChild(superFog);
			// Java 3D rejects runtime writes to density and colour without these capabilities, so
			// the behaviours need them set before the scene goes live.
			superFog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
			superFog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);
			// Loops forever, ramping up over fogSpeed ms and down over fogSpeed ms, so one cycle
			// takes 2*fogSpeed ms.
			Alpha _Alpha1 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0L, 0L, fogSpeed, fogSpeed/2, 0L, fogSpeed, fogSpeed/2, 0L);
			// The phase delays of 0, fogSpeed/2 and fogSpeed keep the three colour alphas out of
			// step, so the channels peak at different times.
			Alpha _Alpha2 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, fogSpeed/2, 0L, fogSpeed, fogSpeed/2, 0L, fogSpeed, fogSpeed/2, 0L);;
			Alpha _Alpha3 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, fogSpeed, 0L, fogSpeed, fogSpeed/2, 0L, fogSpeed, fogSpeed/2, 0L);;
			// The density alpha has the same shape but starts after a fixed 2000 ms rather than
			// after an offset based on fogSpeed.
			Alpha _Alpha4 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 2000, 0L, fogSpeed, fogSpeed/2, 0L, fogSpeed, fogSpeed/2, 0L);;

			FogColorBehaviour fBehav = new FogColorBehaviour(superFog,_Alpha1,_Alpha2,_Alpha3);
			fBehav.setSchedulingBounds(BigBounds);
			objRoot.addChild(fBehav);
			FogDensityBehaviour fBehav2 = new FogDensityBehaviour(superFog,_Alpha4);
			fBehav2.setmaxDensity(0.421f);
			fBehav2.setSchedulingBounds(BigBounds);
			objRoot.addChild(fBehav2);
	}

	@Override
	public void fixnavigation(BranchGroup scene,TransformGroup viewTransf){
		int speed = 382500;		
		// Loops forever, with one pass over the whole path taking 382500 ms, about 6.4 minutes.
		Alpha slowAlpha = new Alpha(-1, speed);
		
		// The points and knots arrays both use this size, so the two stay the same length.
		int length = 33;		
		
		// With a factor of 1.0, the z values below are used exactly as written.
		factor = 1.0f;
		
		boolean changeview = true;
		if(changeview){
			Transform3D realY =  new Transform3D();			
			Point3f[] points =  new Point3f[length];		
		
		int d = 49;
		int de = 50;
		
		// x and y stay fixed, so the camera only slides along z between 35 and 385, going back and
		// forth several times.
		points[2] =  new Point3f(-0.027f,0.00f,factor*275);
		points[1] =  new Point3f(-0.027f,0.00f,factor*335);
		points[0] =  new Point3f(-0.027f,0.00f,factor*385);
		points[3] =  new Point3f(-0.027f,0.00f,factor*220);
		points[4] =  new Point3f(-0.027f,0.00f,factor*170);
		points[5] =  new Point3f(-0.027f,0.00f,factor*120);
		points[6] =  new Point3f(-0.027f,0.00f,factor*70);
		points[7] =  new Point3f(-0.027f,0.00f,factor*35);
		points[8] =  new Point3f(-0.027f,0.00f,factor*85);
		points[9] =  new Point3f(-0.027f,0.00f,factor*155);
		points[10] =  new Point3f(-0.027f,0.00f,factor*215);
		points[11] =  new Point3f(-0.027f,0.00f,factor*295);
		points[12] =  new Point3f(-0.027f,0.00f,factor*385);
		points[13] =  new Point3f(-0.027f,0.00f,factor*300);
		points[14] =  new Point3f(-0.027f,0.00f,factor*200);
		points[15] =  new Point3f(-0.027f,0.00f,factor*100);
		points[16] =  new Point3f(-0.027f,0.00f,factor*35);
		points[17] =  new Point3f(-0.027f,0.00f,factor*138);
		points[18] =  new Point3f(-0.027f,0.00f,factor*235);
		points[19] =  new Point3f(-0.027f,0.00f,factor*305);
		points[20] =  new Point3f(-0.027f,0.00f,factor*385);
		points[21] =  new Point3f(-0.027f,0.00f,factor*35);
		points[22] =  new Point3f(-0.027f,0.00f,factor*385);
		points[23] =  new Point3f(-0.027f,0.00f,factor*35);
		points[24] =  new Point3f(-0.027f,0.00f,factor*385);
		points[25] =  new Point3f(-0.027f,0.00f,factor*320);
		points[26] =  new Point3f(-0.027f,0.00f,factor*270);
		points[27] =  new Point3f(-0.027f,0.00f,factor*220);
		points[28] =  new Point3f(-0.027f,0.00f,factor*170);
		points[29] =  new Point3f(-0.027f,0.00f,factor*120);
		points[30] =  new Point3f(-0.027f,0.00f,factor*65);
		points[31] =  new Point3f(-0.027f,0.00f,factor*35);
		points[32] =  new Point3f(-0.027f,0.00f,factor*385);	


			float[] knots = new float[length];
			
			// The end knots are pinned to 0 and 1, and the others are i*0.031. For example, i=31
			// gives 0.961, which is below 1, so the knots keep rising as the interpolator
			// requires.
			for( int i = 0; i < length; i++ ){
					if( i == (length-1) )					
							   knots[ i ] = 1.0f;		
					else if( i == 0 )					
	   				  	knots[ i ] = 0.0f;				
					else        		        	  
	   				   knots[ i ] = (float)(i*0.031);
				}			

			// Each frame, the interpolator overwrites viewTransf with a translation to the current
			// path position, so viewTransf must allow transform writes.
			Interpolator ROTview = new PositionPathInterpolator( slowAlpha, viewTransf, realY, knots, points );			
			
			TransformGroup TGL = new TransformGroup();
			TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);		
			scene.addChild(TGL);
			
			ROTview.setSchedulingBounds(BigBounds);
			scene.addChild(ROTview);
		}
		
		
	}
	public static void main(String[] args){
		// Opens the scene as an applet inside a 756 by 756 window.
		new MainFrame(new ShamansJourney2(),756, 756);
	}
}
