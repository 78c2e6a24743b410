/*
 * Builds a Java 3D tube whose radius follows a sine wave along its length, as a triangle strip, a
 * line strip or a point set. The constructor fixes the vertex budget N, the row count ytimes and
 * the points per ring xmax = N/ytimes, and sets a render state that draws both faces. create then
 * picks a builder from the type. Both builders walk rows j and ring positions k through the shared
 * fields j and k, call setXYZ to put that point into x, y and z, and copy it into interleaved
 * strip slots of coords. setXYZ reads the period mod, which the constructor sets and setManualMod
 * can replace before create runs.
 */
import javax.media.j3d.Appearance;
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.PointArray;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleStripArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

public class RoundShapeSmooth extends Shape3D {
	  /**
	   * Last geometry built by create; getGeometryArray returns it.
	   */
	  GeometryArray geometry;
	  int ytimes;
	  Appearance appearance;
	  	int N;
	  	int xmax;
	  	int turnMin;
	  	float adjust;
	  	float radieAjust;
	  	double radie;
	  	double raise;
	  	double z;
	  	double x;
	  	double y;
	  	double radieMin;
	  	double mod;
	  	/**
	  	 * k and j are the ring position and row of the point being computed. The builders' loops
	  	 * advance them and setXYZ reads them, so setXYZ only gives meaningful points inside those
	  	 * loops.
	  	 */
	  	double k;
	  	double j;
	  	int turnIncr;
    Point3f [] coords;
	protected Color3f[] colors;
	  
	
	  /**
	   * The radius wave repeats every turnMin rows.
	   */
	  public RoundShapeSmooth(int _N, int _ytimes, float _radie,float _adjust, double _radieMin, float _radieAjust, int _turnMin) {
		  this(_N, _ytimes, _radie, _adjust, _radieMin, _radieAjust, _turnMin, 0);
	  }

	  public RoundShapeSmooth(int _N, int _ytimes, float _radie,float _adjust, double _radieMin, float _radieAjust, int _turnMin, int _turnIncr ) {
		  turnMin=_turnMin;
		  ytimes=_ytimes;

		  adjust=_adjust;
		  N=_N;
		  turnIncr=_turnIncr;
		  radieMin=_radieMin;
		  radieAjust=_radieAjust;
          // Integer division: N 300 with ytimes 12 gives 25 points per ring, and any remainder of
          // N is not used for ring points.
          xmax=N/ytimes;
		  radie= _radie;
	    PolygonAttributes polygonAttributes = new PolygonAttributes();
	    // Both the inside and the outside of the tube are drawn.
	    polygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
	    appearance = new Appearance();
	    appearance.setPolygonAttributes(polygonAttributes);
	    setAppearance(appearance);
		setMod();
	  }
	  
	  public void setMod () {

		  // A mod of zero would make j % mod NaN in setXYZ, so turnMin + turnIncr must be nonzero.
		  this.mod=turnMin + turnIncr;
	  }
	  
	  public void setManualMod (int _mod) {

		  this.mod=_mod;
	  }
	  
	  public void setXYZ (int formula) {
		  double incr= 0;
		  double constant =0;
		  // With mod 4 and row 5, jm is 1, the sine term is sin(π/2) = 1 and radie becomes
		  // radieAjust + radieMin; rows 3 and 7 give radieMin - radieAjust.
		  double jm = j % mod;

		  // Formula 5 adds 32.5*radieMin on even rows but only radieMin on odd rows, so
		  // neighbouring rings alternate between a wide and a narrow radius.
		  if (formula==5) {
			  if (j % 2==0) {
				  radie = (radieAjust * Math.sin(2*Math.PI*jm/(mod))+32.5*radieMin);
			  } else {
				    radie = (radieAjust * Math.sin(2*Math.PI*jm/(mod))+(1)*radieMin);
			  }
		  } else {
		    radie = radieAjust * Math.sin(2*Math.PI*jm/(mod))+radieMin;
		  }
		  // The ring is split into xmax equal angles. adjust scales the radius here and again when
		  // the point is stored, and it also sets the row spacing in z.
		  x = radie*adjust*Math.sin(2*Math.PI*k/(xmax));
		  y = radie*adjust*Math.cos(2*Math.PI*k/(xmax));
		  z = adjust*j;
	  }
	  
	  public Appearance getAppearance () {
		  return appearance;
	  }

	  public void create(Color3f c1, Color3f c2, int type, int formula) {
		  // Types 1 and 4 give an uncoloured triangle strip or line strip. Every other type goes
		  // to CreateColorGeometry, where type 0 gives a coloured strip and the rest a coloured
		  // point set.
		  if (type==1 || type==4) {
			  this.setGeometry(CreateGeometry(c1,c2,formula,type));
		  } else {
			  this.setGeometry(CreateColorGeometry(c1,c2,formula,type));
		  }
	  }
	  
	  public Geometry CreateGeometry(Color3f c1, Color3f c2, int formula, int type) {
		  // Each band between rings j-1 and j takes 2*xmax+1 slots: ring j-1 fills the even
		  // offsets, ring j the odd ones, and the last slot repeats the band's first vertex. For
		  // xmax 3, band 0 is slots 0 to 6 and band 1 is slots 7 to 13, with ring 1 at 7, 9, 11
		  // and ring 2 at 8, 10, 12.
		  int NreduX=(int) (2*xmax);
		  if (type ==0) {
			  this.colors = new Color3f[N];
		  }
		  this.coords = new Point3f[N];
		  int[] stripCounts = new int[1];
		  stripCounts[0] = N;
		  
		  int l=0;

			  j=0;
			  while (j < ytimes) { 
				 k=0;
				 while (k<xmax) {
					setXYZ(formula);
					if (j % 2==0){
						int coordDown = 0;
						if (j==0) {
						  coordDown=(int) ((j*(NreduX))+(k*2));
						} else {
						   // Rings after the first belong to two bands, so each point is written
						   // in the band below and again 2*xmax slots later in the band above.
						   coordDown=(int) ((j*(NreduX))+(k*2)-(NreduX)+(j));
						}
						// Slots at or past N are skipped. With N 18 and ytimes 6, xmax is 3 and
						// only bands 0, 1 and part of band 2 fit.
						if (coordDown < N) {
						  coords[coordDown] = new Point3f((float) (x)*adjust, (float) (y)*adjust, (float) z*adjust);
						}
						if (coordDown + NreduX < N && j >0) {
						   coords[coordDown+NreduX] = new Point3f((float) (x)*adjust, (float) (y)*adjust, (float) z*adjust);
						}
					} else {
						// odd rows:
						int coordUp = (int) ((j*(NreduX))+(k*2)-(NreduX-1)+(j-1));
						// coordUp reduces to (j-1)*2*xmax + 2k + j; for xmax 3 and j 1 it gives
						// slots 1, 3, 5 and then 7, 9, 11.
						if (coordUp < N) {
						   coords[coordUp] = new Point3f((float) (x)*adjust, (float) (y)*adjust, (float) z*adjust);
						}
						if (coordUp+NreduX < N) {
						   coords[coordUp+NreduX] = new Point3f((float) (x)*adjust, (float) (y)*adjust, (float) z*adjust);
						}
					}
					k++;
				  }
				 j++;
			   }
			  // repeat vertices at the seams between rows
			  for (int g=0; g < N; g++) {
				  // coordFill is the last slot of band g, 2*xmax + g*(2*xmax+1), so 6, 13 and 20
				  // for xmax 3. It takes the vertex 2*xmax slots earlier, which is the band's
				  // first.
				  int coordFill=(int) (NreduX +((NreduX+1)*g));
				  if (coordFill < N) {
					  coords[coordFill]=coords[coordFill-(NreduX)];
				  }
			  }
			  // vertices left unset get a default point
			  for (int s=0; s < (N); s++) {
				  // This ensures every slot holds a point before coords is passed to
				  // setCoordinates.
				  if (coords[s]==null) {
					  coords[s]=new Point3f( 0, 0.5f, 0);
				  }
			  }
		  // create sends type 0 to CreateColorGeometry, so this branch runs only when
		  // CreateGeometry is called directly. It is the only branch here that allocates colors
		  // and requests COLOR_3.
		  if (type==0) {
		    geometry = new TriangleStripArray(N, GeometryArray.COORDINATES|GeometryArray.COLOR_3, stripCounts);
		  } else if (type==4) {
			  	geometry = new LineStripArray(N, GeometryArray.COORDINATES, stripCounts);
		  } else {
		    geometry = new TriangleStripArray(N, GeometryArray.COORDINATES, stripCounts);
		  }
		    if (type==0) {
			  createColors(c1, c2);
		      geometry.setColors (0,colors);
		    }
		  
		    geometry.setCoordinates (0,coords);
		  return geometry;
	  }
	  
	  public void setColors(Color3f[] _colors) {
		 this.colors = _colors;
	  }
	 	 
	  public void createColors(Color3f c1, Color3f c2){
        int n = 0;
        // Each band has an odd length, 2*xmax+1, so parity stays in step with the rings: for xmax
        // 3, ring 0 and ring 2 land on even slots and ring 1 on odd slots. Rings therefore
        // alternate between c1 and c2. colors must already hold at least N entries.
        for (n=0; n < N; n++){
           if ((n % 2) ==0)
	          colors[n]=c1;
	       else
	       	  colors[n]=c2;
        }
      }
	  /**
	   * Uses the same vertex layout as CreateGeometry, but always allocates and fills colors.
	   */
	  public Geometry CreateColorGeometry(Color3f c1, Color3f c2, int formula, int type) {
		  colors = new Color3f[N];
		  coords = new Point3f[N];
		  int[] stripCounts = new int[1];
		  stripCounts[0] = N;
		  int xmaxDubbled = ((int)2*xmax);

		  int l=0;

		  j=0;
		  while (j < ytimes) { 
		 	k=0;
		 	while (k<xmax) {
		 		setXYZ(formula);
		 		if (j % 2==0){
		 			int coordDown = 0;
		 			if (j==0) {
		 				coordDown=(int) ((j*(xmaxDubbled))+(k*2));
		 			} else {
		 				coordDown=(int) ((j*(xmaxDubbled))+(k*2)-(xmaxDubbled)+(j));
		 			}
		 			if (coordDown < N) {
		 				coords[coordDown] = new Point3f((float) (x)*adjust, (float) (y)*adjust, (float) z*adjust);
		 			}
		 			if (coordDown + xmaxDubbled < N && j >0) {
		 				coords[coordDown+xmaxDubbled] = new Point3f((float) (x)*adjust, (float) (y)*adjust, (float) z*adjust);
		 			}
		 		} else {
		 			// odd rows:
		 			int coordUp = (int) ((j*(xmaxDubbled))+(k*2)-(xmaxDubbled-1)+(j-1));
		 			if (coordUp < N) {
		 				coords[coordUp] = new Point3f((float) (x)*adjust, (float) (y)*adjust, (float) z*adjust);
		 			}
		 			if (coordUp+xmaxDubbled < N) {
		 				coords[coordUp+xmaxDubbled] = new Point3f((float) (x)*adjust, (float) (y)*adjust, (float) z*adjust);
		 			}
		 		}
		 		k++;
		 	}
		 	j++;
		  }
		 // repeat vertices at the seams between rows
		 for (int g=0; g < N; g++) {
			  int coordFill=(int) (xmaxDubbled +((xmaxDubbled+1)*g));
			  if (coordFill < N) {
				  coords[coordFill]=coords[coordFill-(xmaxDubbled)];
			  }
		  }
		  // vertices left unset get a default point
		  for (int s=0; s < (N); s++) {
			  if (coords[s]==null) {
				  coords[s]=new Point3f( 0, 0.5f, 0);
			  }
		  } 
		  createColors(c1, c2);
		  if (type==0) {
		    geometry = new TriangleStripArray(N, GeometryArray.COORDINATES|GeometryArray.COLOR_3, stripCounts);
		  } else {
        	// A PointArray takes no strip counts and draws each vertex as a separate point.
        	geometry = new PointArray(N, GeometryArray.COORDINATES|GeometryArray.COLOR_3);
		  }
		      geometry.setCoordinates (0,coords);
		      geometry.setColors (0,colors);
		 return geometry;
	  }
	  /**
	   * Returns the coords array from the last build, or null before the first build.
	   */
	  public Point3f[] getHJ() {
		  return coords;
	  }
	    public GeometryArray getGeometryArray(){
	      return geometry;
	    }
	}
