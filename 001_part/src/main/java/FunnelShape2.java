/*
 * Builds the points of a cone, jmax rings of kmax points each. Each ring's radius is 0.1 * adj *
 * j, scaled per axis by xmode and ymode, and its height is 10 * adj * j, so ring 0 collapses to
 * the origin. cColors then colours even rings c1 and odd rings c2.
 */
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

public class FunnelShape2 {
	

	int jmax;
	int kmax;
	double raise;
	
	
	Point3f[] coords;
	protected Color3f[] colors;
	
	 Color3f c1;
	  Color3f c2;
	  int N;
	  

		

		public FunnelShape2(int _N, int jmax,Color3f color1, Color3f color2, int xmode, int ymode, float adj) {
				N = _N;
				this.jmax = jmax;
				coords = new Point3f[N];
			
				// save parameters
				c1 = color1;
				c2 = color2;
				
				colors = new Color3f[N];

				
				kmax = N/jmax;


				double value0 = 0.4f;
				double value1 = 0;
				double value2 = 0;
				int k = 0;
				double value3 = 0;

				double x = 0.0;
				double y = 0.0;
				for (double j =0; j< jmax; j++){
					
					for(int l=0; l<kmax; l++ ){
						
						y = ymode*adj*j*0.1*Math.cos(2*Math.PI*l/kmax);
						
						x = xmode*adj*j*0.1*Math.sin(2*Math.PI*l/kmax);
						
						double z = adj*j*10.0;
						
						 if(k < N) {
							 coords[k] = new Point3f((float) x, (float) y, (float) z);
						 }
						 	k++;	   				
			  	}
				}
				k=0;
					}
		
	 
	
	
	
	
	public Color3f[] cColors() {
		
		int i = 0;
		
		for(int k=0;k<jmax;k++) {
			
			for(int l=0;l<kmax;l++) {
				// i rises before the write, so each ring's colours start one slot later, and slot
				// 0 is left for the c1 fill below.
				i++;
				if (k%2==0) {
					if(i < N) {
					colors[i] = c1; 
					}
				}
				else if(i < N) {
					colors[i] = c2; 
				}
	 	  	}
		}
		
		for(int j=0;j<N;j++) {
			
			if(colors[j] == null) {
				colors[j] = c1;
			}
		 
		}
		
		return colors;
		
		
 }
	
	
	public Point3f[] getHJ() {
	
		return coords;
		
	}
	
}
