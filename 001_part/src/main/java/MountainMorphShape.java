/*
 * Extends DiffShapeFill with a constructor that also sets the inherited Morphconst, and with a
 * pass that colours each of the N vertices by its height. createColors reads the inherited coords,
 * ymin and ymax, so these must be filled before it runs. It writes a new Color3f per vertex into
 * colors and leaves y at the last vertex's height.
 */
import javax.vecmath.Color3f;

public class MountainMorphShape extends DiffShapeFill {
		double oldn;
		
	public MountainMorphShape(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust, float _width, double _Morphconst) {
		this(_N, _ytimes,_radie,_adjust,_radieMin,_radieAjust,_width);
		super.Morphconst= _Morphconst;
	}
			
			public MountainMorphShape(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust, float _width) {
				super(_N, _ytimes, _radie, _adjust, _radieMin, _radieAjust, _width);
				oldn = 0;
			}
			
			Color3f d1 = ColorConstants.black;
			Color3f d2 = ColorConstants.black;

			
			// Colours each vertex by the height band it falls in between ymin and ymax.
			public void createColors (Color3f c1, Color3f c2) {
				int n = 0;
				double incr = 0.0050;
				double bincr = 0.0;
				boolean upp1 = true;
				double gincr = 0.0;
				boolean upp2 = true;
				double rincr = 0.0;
				boolean upp3 = true;
				
				double rr = Math.random();
				double g = Math.random();
				double b = Math.random();
				// col takes a value 1..4, fixed for the whole call, and selects one colour scheme
				// for every vertex. The random rr, g and b starting values are always overwritten
				// in the loop.
				int col = (int)(4*Math.random()+1);
				
				double difference = super.ymax - super.ymin;
				
				float[] t = new float[3];
					
				for (n=0;n<super.N;n++) {
				super.coords[n].get(t);
					
				// get y from most negative to most positive
					super.y = t[1];
					double realDifference = super.y - super.ymin;
					// diff equals (y - ymin)/(ymax - ymin); for example, ymin -2, ymax 3 and y 1
					// give 0.6, which falls in the band giving rr 0.4. Heights below ymin land in
					// the first band and heights above ymax land in the last.
					double diff =  0.01 * (realDifference *100/ difference);
					
					
						
					if (diff <= 0.2) {
							rr = 0;
						}
							
					else if (diff >0.2 && diff <=0.4) {
							rr = 0.2;
						}
					
					else if (diff >0.4 && diff <=0.6) {
							rr = 0.4;
						}
					else if (diff >0.6 && diff <=0.8) {
							rr = 0.6;
						}
					else if (diff >0.8 && diff <=1.0) {
						rr = 0.8;
					}
					else {
						rr = 1.0;
					}
							
					// Scheme 1 fixes green at 0.2 and fades blue as height rises. Scheme 2 fixes
					// blue and fades green, scheme 3 trades blue for green, and scheme 4 gives
					// grey at level rr.
					if (col == 1) {
						g = 0.2;
						b = 1.0 - rr; 
					}
					else if (col ==2) {						
						b = 0.2;
						g = 1 - rr;
					}
					else if (col == 3) {						
						b = 1 - rr;
						g = rr;
					}
					
					else 
					{ b = rr;
					g = rr; }
					
				d1 = new Color3f((float)rr,(float)g, (float)b);
					super.colors[n] = d1;
				
					}
	}

		}
