/*
 * Builds a Java 3D shape whose vertices sample a grid of ytimes rows by xmax columns. setXYZ turns
 * the current row j and column k into a point in the fields x, y and z. Formulas 0 to 7 give
 * tube-like shapes and formulas 9 to 15 give height fields. create picks CreateGeometry or
 * CreateColorGeometry by type; each loops over j and k, calls setXYZ for every pair and lays the
 * points out as one zigzag strip of N vertices, then wraps them in a strip or point array and
 * installs it as this shape's geometry. The loop counters, point results and period constants are
 * shared fields, so setXYZ reads whatever the builders last left in them.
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

public class DiffShapeFill extends Shape3D {
    /**
     * Geometry most recently built by CreateGeometry or CreateColorGeometry; getGeometryArray
     * returns it.
     */
    GeometryArray ts;

    /**
     * Number of grid rows walked by j, and the period of the row sine in most formulas.
     */
    int   ytimes;
    Appearance appearance;
  
    /**
     * Vertex count of every built array; the point and colour arrays are allocated at this size.
     */
    int N;
    /**
     * Columns per row, N / ytimes, and the full-circle period of k in the tube formulas.
     */
    int xmax;
    float adjust;
    float radieAjust;
    float width;
    /**
     * Radius for the current row; every tube formula in setXYZ overwrites the value the
     * constructor stores.
     */
    double radie;
    double raise;
    double z;
    double x;
    double y;
    double radieMin;
    /**
     * Row period used by formulas 5 to 7 through j % mod; setMod makes it 55.
     */
    double mod;
    /**
     * Column and row counters held as doubles; the builders' loops drive them and setXYZ reads
     * them.
     */
    double k;
    double j;
    /**
     * Period scales for the row and column sines in formulas 13 and 15; the builders set them as
     * they walk the rows.
     */
    double ykonst;
    double xkonst;
    double Morphconst;
    Point3f[] coords;
  
    protected Color3f[] colors;
    /**
     * Index handled on the previous createColors step; since it starts at 0, the first call skips
     * the colour update at n = 0.
     */
    double oldn;
    /**
     * Running extremes of y from formulas 13 and 15; only the constructor zeroes them, so they
     * accumulate across builds.
     */
    double ymax;
    double ymin;

    /**
     * Colour pair written to even and odd vertices; black until createColors first updates them.
     */
    Color3f d1;
    Color3f d2;
 

    public DiffShapeFill(int _N, int _ytimes, float _radie
            , float _adjust, double _radieMin, float _radieAjust, float _width, double _Morphconst) {

        // save parameters
        this( _N,  _ytimes,   _radie, _adjust,  _radieMin,
               _radieAjust,  _width);
        // Set after delegating, so it scales the random period factors in CreateColorGeometry; the
        // shorter constructors leave it 0.
        Morphconst = _Morphconst;

       
    }

    /**
     * The seven-argument form with a width of 1.
     */
    public DiffShapeFill(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust) {
        this(_N, _ytimes, _radie, _adjust, _radieMin, _radieAjust, 1.0f);
    }

    public DiffShapeFill(int _N, int _ytimes, float _radie

            , float _adjust, double _radieMin, float _radieAjust, float _width) {

        // save parameters
        ytimes = _ytimes;
        adjust = _adjust;
        N = _N;
        width = _width;
        radieMin = _radieMin;
        radieAjust = _radieAjust;
        // For example, N = 300 and ytimes = 10 give xmax = 30; any remainder is dropped by integer
        // division.
        xmax = N / ytimes;    // N must be divisible by ytimes, alt undef area

        radie = _radie;


        ymax = 0;
        ymin = 0;


        // Culling is turned off so both faces of every triangle render.
        PolygonAttributes p = new PolygonAttributes();
        p.setCullFace(PolygonAttributes.CULL_NONE);
        appearance = new Appearance();
        appearance.setPolygonAttributes(p);

        // set the appearance
        this.setAppearance(appearance);
        
       
        //default mod
        setMod();
       
        d1 = ColorConstants.black;
        d2 = ColorConstants.black;
   
        
        oldn = 0;



    }

    /**
     * Fixes mod at 5 + 5 * 10 = 55.
     */
    public void setMod() { 
       
        int times = 10;
        mod = 5 + 5 * times;
        
    }
    
    /**
     * Same rule as setMod with the caller's count: 2 gives mod 15, and 0 gives 5.
     */
    public void setManualMod(int _times) { 
        
       

        int times = _times;
        mod = 5 + 5 * times;
        
        
    }
  

    /**
     * Writes x, y and z, and for the tube formulas radie, from the fields j and k; a formula value
     * with no case leaves them as the previous call set them.
     */
    public void setXYZ(int formula) {
        double incr = 0;
        double constant = 0;
        // Row folded into [0, mod) so formulas 5 to 7 repeat their radius profile every mod rows;
        // with mod 55, row 60 behaves like row 5.
        double jm = j%mod;
        float min;

        switch (formula) {

        // The ring radius oscillates with the row and the ring angle is 2πk/xmax. At j = 0 and k =
        // xmax / 4 the point is (radieMin * adjust, about 0, about 0).
        case 0:
            radie = radieAjust * Math.sin(2 * Math.PI * j / ytimes) + radieMin;
            x = radie * adjust * Math.sin(2 * Math.PI * k / xmax);
            y = radie * adjust * Math.cos(2 * Math.PI * k / xmax);
            z = radie * adjust * Math.cos((2 * Math.PI * k / xmax)) + adjust * j;
            break;

        case 1:
            radie = radieAjust * Math.sin(2 * Math.PI * j / ytimes) + 2.5 * radieMin;
            x = radie * adjust * Math.sin(2 * Math.PI * k / xmax);
            y = radie * adjust * Math.cos(2 * Math.PI * k / xmax);
            z = j * adjust * Math.sin(2 * Math.PI * j / ytimes);
            break;

        case 2:
            radie = radieAjust * Math.sin(2 * Math.PI * j / ytimes) + 2.5 * radieMin;
            x = radie * adjust * Math.sin(2 * Math.PI * k / xmax);
            y = radie * adjust * Math.cos(2 * Math.PI * k / xmax);
            z = adjust * Math.cos(2 * Math.PI * j / ytimes);
            break;

        case 3:
            radie = radieAjust * Math.sin(2 * Math.PI * j / ytimes) + 2.5 * radieMin;
            x = radie * adjust * Math.sin(2 * Math.PI * k / xmax);
            y = radie * adjust * Math.cos(2 * Math.PI * k / xmax);
            z = radie * adjust * Math.cos((2 * Math.PI * j / ytimes));
            break;

        case 4:
            double totall = k*j;
            // Points where k * j is a multiple of 16 get the wider 2.5 * radieMin offset and the
            // rest get 0.5 * radieMin; k = 0 always qualifies, and so does k = 4 with j = 4.
            if((k*j % 16 ) == 0) {
                
                radie = radieAjust * Math.sin(2 * Math.PI * j / ytimes) + 2.5 * radieMin;
            }
            else {
            
                 radie = radieAjust * Math.sin(2 * Math.PI * j / ytimes) + 0.5 * radieMin;
            }
            x = radie * adjust * Math.sin(2 * Math.PI * k / xmax);
            y = radie * adjust * Math.cos(2 * Math.PI * k / xmax);
            z = adjust * j;
            break;

        case 5:
           

            // The tangent term makes the radius spike near a quarter and three quarters of each
            // mod period, so radie is capped at 5.
            radie = radieAjust * (0.7 * Math.sin(2 * Math.PI * jm / mod) + 0.3 * Math.tan(2 * Math.PI * jm / mod)) + radieMin;
            if (radie > 5) {
                radie = 5;
            }
            x = radie * adjust * Math.sin(2 * Math.PI * k / xmax);
            y = radie * adjust * Math.cos(2 * Math.PI * k / xmax);
            z = adjust * j;
            break;

        case 6:
            min = 8;
            radie = radieAjust * (0.7 * Math.sin(2 * Math.PI * jm / mod) + 0.3 * Math.tan(2 * Math.PI * jm / mod)) + radieMin;
            x = radie * adjust * Math.sin(2 * Math.PI * k / xmax);
            y = radie * adjust * Math.cos(2 * Math.PI * k / xmax);

            z = adjust * j;
            // Instead of capping the radius, x and y are each clamped to [-8, 8], flattening the
            // spikes into a square outline.
            if (x > min) {
                x = min;
            }
            if (y > min) {
                y = min;
            }
            if (x < -min) {
                x = -min;
            }
            if (y < -min) {
                y = -min;
            }

            break;

        case 7:
            min = 8;
            radie = radieAjust * (0.7 * Math.sin(2 * Math.PI * jm / mod) + 0.3 * Math.tan(2 * Math.PI * jm / mod)) + radieMin;
            // Same clamp as formula 6, plus a floor of 2 on the radius so the tube never pinches
            // below it.
            if (radie < 2) {
                radie = 2;
            }
            x = radie * adjust * Math.sin(2 * Math.PI * k / xmax);
            y = radie * adjust * Math.cos(2 * Math.PI * k / xmax);

            z = adjust * j;
            if (x > min) {
                x = min;
            }
            if (y > min) {
                y = min;
            }
            if (x < -min) {
                x = -min;
            }
            if (y < -min) {
                y = -min;
            }

            break;

       

        case 9:
            // In the height-field formulas x and z step by radieMin per column and row, and y is
            // the height; here it is random in [0, radieAjust).
            x = radieMin * k;
            y = Math.random()*radieAjust;

            z = radieMin * j;

            break;
        case 10:

            x = radieMin * k;
            // The period is a tenth of xmax, so the surface ripples ten times across the columns.
            y = radieAjust * Math.sin(2 * Math.PI * (k ) / (0.1 * xmax));

            z = radieMin * j;
            
            break;
        case 11:
            x = radieMin*k;
            y = radieAjust*(Math.sin(2 * Math.PI * (j ) / (0.1 * ytimes))+Math.sin(2 * Math.PI * (k ) / (0.1 * xmax)));
              
            z = radieMin*j;
            break;
        case 12:
            

            x = radieMin * k;
            y = radieAjust*(Math.sin(2 * Math.PI * (j ) / (0.1 * ytimes)));
            z = radieMin * j;
            break;
        case 13:
            x = radieMin * k*2;

            // Sum of a row sine and a column sine whose periods scale with ykonst and xkonst; y
            // stays within ±6 * radieAjust on a grid spaced 2 * radieMin apart.
            y = 3 * radieAjust * (Math.sin(2 * Math.PI * (j) / (ykonst * ytimes)) + Math.sin(2 * Math.PI * (k) / (xkonst * xmax)));
            if(y > ymax) {
                ymax = y;
            }
            if(y < ymin) {
                ymin = y;
            }
            z = radieMin * j*2;
            break;
        case 14:
            x = radieMin * k*4;

            // A flat plane at height 2 with grid spacing 4 * radieMin.
            y = 2;
            z = radieMin * j*4;
            break;
            
        case 15:
            x = radieMin * k*2;
            // The row sine is multiplied by 0, leaving only the column ripple, with amplitude 4.5
            // * radieAjust.
            y = 3 * radieAjust * (0 * Math.sin(2 * Math.PI * (j) / (ykonst * ytimes)) + 1.5 * Math.sin(2 * Math.PI * (k) / (xkonst * xmax)));
            if(y > ymax) {
                ymax = y;
            }
            if(y < ymin) {
                ymin = y;
            }
            z = radieMin * j*2;
            break;

        }
    }
    public Appearance getAppearance() {
        return appearance;
    }
    
    /**
     * Types 1, 4, 9, 10 and 11 go to CreateGeometry, and every other type, 0 and 8 included, goes
     * to CreateColorGeometry; the result replaces this shape's geometry.
     */
    public void create(Color3f c1, Color3f c2, int type, int formula) {
       

        if (type == 1 || type == 4|| type == 10 || type == 9 || type == 11) {
            
            this.setGeometry(CreateGeometry(c1, c2,formula,type));
        }
        else {
            this.setGeometry(CreateColorGeometry(c1, c2,formula,type));
        }
       
    }

    public Geometry CreateGeometry(Color3f c1, Color3f c2, int formula, int type) {
        // Slots one band between two rows uses before its closing vertex; each band occupies
        // xmaxDubbled + 1 strip slots.
        int xmaxDubbled = 2 * xmax;
         if (type == 0) {
            colors = new Color3f[N];
        }
        coords = new Point3f[N];

        int[] stripCounts;
        stripCounts = new int[1];
        stripCounts[0] = N;

       
        int l = 0;
        // j and k are the fields read by setXYZ
        for (j = 0; j < ytimes; j++) {
          // Only formulas 13 and 15 read these; here they become 1 whenever the row or column
          // index ends in 2.
          if(j % 10 == 2) {
              ykonst = 1;
              xkonst = 1;
          }
            for (k = 0; k < xmax; k++) {
                  if(k % 10 == 2) {
                      ykonst = 1;
                      xkonst = 1;
                  }

                setXYZ(formula);
                // Each row is written twice: as the upper edge of the band it shares with the row
                // before and as the lower edge of the next band, xmaxDubbled slots later. With
                // xmax = 3, row 0 goes to 0, 2, 4; row 1 to 1, 3, 5 and 7, 9, 11; row 2 to 8, 10,
                // 12 and 14, 16, 18.
                if (j % 2 == 0) {

                    if (j == 0) {

                        l = (int) ((j * xmaxDubbled) + (k * 2));
                    } else {
                        // The + j counts the one closing vertex each earlier band adds; for j = 2,
                        // k = 0 and xmax = 3 this gives 12 - 6 + 2 = 8.
                        l = (int) ((j * xmaxDubbled) + (k * 2) - xmaxDubbled + j);
                    }
                    // Slots at or beyond N are skipped; a band needs 2 * xmax + 1 slots while N is
                    // ytimes * xmax, so the later rows fall outside the array.
                    if (l < N) {
                        // Points are scaled by adjust again here, so the tube formulas, which
                        // already include adjust, end up scaled by its square.
                        coords[l] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }

                    // Row 0 is only the lower edge of the first band, so it gets no second copy.
                    if (l + xmaxDubbled < N && j > 0.0) {
                        coords[l + xmaxDubbled] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                } else {
                    // Odd rows sit one slot after the even row they pair with; for j = 1 and k = 0
                    // this is 6 - 5 + 0 = 1.
                    l = (int) ((j * xmaxDubbled) + (k * 2) - (xmaxDubbled - 1) + (j - 1));
                    if (l < N) {
                        coords[l] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                    if (l + xmaxDubbled < N) {
                        coords[l + xmaxDubbled] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                }
            }
       }




        // Closes each band into a ring: slot 2 * xmax + g * (2 * xmax + 1) repeats the band's
        // first vertex. With xmax = 3, slot 6 copies slot 0 and slot 13 copies slot 7.
        for (int g = 0; g < N; g++) {
            int h = (xmaxDubbled) + g * (xmaxDubbled+1);
            if (h < N) {
                 coords[h] = coords[h-xmaxDubbled];
            }

        }
               
        // Any slot still empty takes the nearest earlier point; row 0, column 0 sets slot 0
        // whenever xmax is at least 1, so the backward search ends there.
        for(int s = 0;s < N; s++ ) {
             if(coords[s] == null) {
                 System.out.println("null: " + s);
                 int w = s-1;
                 while(coords[w] == null) {
                     w--;
                 }
                coords[s] = coords[w];
                
             }
         }
         System.out.println("no nulls ");
         
        // Type 0 carries per-vertex colours, 4 draws the strip as lines, 10 and 9 include normals,
        // and the rest hold coordinates only.
        if (type == 0) {
            ts = new TriangleStripArray(N, GeometryArray.COORDINATES | GeometryArray.COLOR_3, stripCounts);

        }
        else if (type == 4) {

            ts = new LineStripArray(N, GeometryArray.COORDINATES, stripCounts);
        }
        else if (type == 10) {

            ts = new TriangleStripArray(N, GeometryArray.COORDINATES | GeometryArray.NORMALS | GeometryArray.TEXTURE_COORDINATE_2, stripCounts);
        }
         else if (type == 9) {

            ts = new TriangleStripArray(N, GeometryArray.COORDINATES | GeometryArray.NORMALS, stripCounts);
        }
        else {
       
            ts = new TriangleStripArray(N, GeometryArray.COORDINATES, stripCounts);

           
        }
         if (type == 10) {

            int[] texCoordSetMap = {0,1};
            // For type 10 this array, with two texture coordinate sets mapped by {0, 1}, replaces
            // the one made above.
            ts = new TriangleStripArray(N, GeometryArray.COORDINATES | GeometryArray.NORMALS | GeometryArray.TEXTURE_COORDINATE_2, 2, texCoordSetMap,stripCounts);
        }
        
        if (type == 0) {
            createColors(c1, c2);
            ts.setColors(0, colors);

            System.out.println("setColors called");

        }
        
          


        ts.setCoordinates(0, coords);
        return ts;

    }
    /**
     * Stores the caller's array by reference; both builds that colour vertices allocate a fresh
     * array first, which replaces it.
     */
    public void setColors(Color3f[] colors_) {
        colors = colors_;
    }

    /**
     * Starts red, green and blue at random values and, every tenth vertex, moves each by 0.005
     * while bouncing it between about 0.05 and 0.95. Even vertices get d1, and odd ones get d2,
     * which is d1 with blue advanced one and a half steps.
     */
    public void createColors(Color3f c1, Color3f c2) {

        int n = 0;
        double incr = 0.005;
        double bincr = 0;
        boolean upp1 =  true;
        double gincr = 0;
        boolean upp2 =  true;
        double rincr = 0;
        boolean upp3 =  true;
       

        double rr = Math.random();
      
        double g = Math.random();
        
        double b =  Math.random();

       

        for (n = 0; n < N; n++) {
            // The direction flags are checked on every vertex, but the colour moves only on every
            // tenth. For b = 0.96 at the start, n = 0 sets bincr to +0.005 and clears upp1, n = 1
            // switches bincr to -0.005, and n = 10 lowers b to 0.955.
            if (upp1) {
                bincr = incr;
                if(b > 0.95) {
                    upp1 = false;
                }
            } else if (!upp1) {
                bincr = -incr;
                if(b <= 0.05) {
                    upp1 = true;
                }
            }
                
            if (upp2) {
                rincr = incr;
                if(rr > 0.95) {
                    upp2 = false;
                }
            } else if (!upp2) {
                rincr = -incr;
                if(rr <= 0.05) {
                    upp2 = true;
                }
            }  
            
             if (upp3) {
                gincr = incr;
                if(g > 0.95) {
                    upp3 = false;
                }
            } else if (!upp3) {
                gincr = -incr;
                if(g <= 0.05) {
                    upp3 = true;
                }
            }
             
             // n != oldn is false only at n = 0 while oldn still holds its initial 0, so on the
             // first call vertices 0 to 9 keep the black pair from the constructor.
             if(n%10 == 0 && n!=oldn) {
                b = (b + bincr) % 1;
                double b2 = (b + 1.5*bincr) % 1;
                
               
                g = (g + gincr) % 1;
                double g2 = (g + 1.5*gincr) % 1;
                

                
                rr = (rr + rincr) % 1;
                double rr2 = (rr + 1.5*rincr) % 1;
                
               
                    d1 = new Color3f((float) rr, (float) g, (float) b);
                    d2 = new Color3f((float) rr, (float) g, (float) b2);
             
                
             }
             
 
            oldn = n;
           
             // Consecutive strip slots alternate between the two rows of a band, so d1 and d2
             // shade its two edges slightly differently.
             if (n%2 == 0) {
                colors[n] = d1;
            } else {
                
               colors[n] = d2;
            }
           
        }
    }
  
    /**
     * Uses the same strip layout as CreateGeometry, but the period scales start at 5 and are
     * re-randomised, and the vertices are always coloured. Type 0 gives a coloured triangle strip,
     * 8 a coloured line strip, and any other type loose points.
     */
    public Geometry CreateColorGeometry(Color3f c1, Color3f c2, int formula, int type) {
        ykonst = 5;
        xkonst = 5;
        colors = new Color3f[N];
        coords = new Point3f[N];

        int[] stripCounts;
        stripCounts = new int[1];
        stripCounts[0] = N;

        int xmaxDubbled = 2 * xmax;
        int l,ymaxhalf;
        l = 0;

        ymaxhalf = (int) (ytimes * 0.5);

        // j and k are the fields read by setXYZ
        for (j = 0; j < ytimes; j++) {
          if(j % 10 == 2) {
              // Each lies in [0, width * Morphconst) and changes the ripple periods of formulas 13
              // and 15 from the third row of each ten; for example, width 1, Morphconst 2 and a
              // random value of 0.5 give 1.
              ykonst = width * (Math.random())*Morphconst;
              xkonst = width * (Math.random())*Morphconst;
          }
            for (k = 0; k < xmax; k++) {
                setXYZ(formula);
                if (j % 2 == 0) {

                    if (j == 0) {

                            l = (int) ( j * xmaxDubbled +  2 *k );
                    } else {
                        l = (int) ( j * xmaxDubbled + 2 * k - (xmaxDubbled) + j) ;
                    }
                    if (l < N) {
                        coords[l] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }

                    if (l + xmaxDubbled < N && j > 0.0) {
                        coords[l + xmaxDubbled] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                } else {
                          l = (int) (j * xmaxDubbled + k * 2 - (xmaxDubbled-1) + (j-1));
                    if (l < N) {
                        coords[l] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                    if (l + xmaxDubbled < N) {
                        coords[l + xmaxDubbled] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                }
            }
        }




        for (int g = 0; g < N; g++) {
            int h = (xmaxDubbled) + (g * (xmaxDubbled+1));
            if (h < N) {
                 coords[h] = coords[h-xmaxDubbled];
            }

        }
               
        for(int s = 0;s < N; s++ ) {
             if(coords[s] == null) {
                 System.out.println("null: " + s);
                 int w = s-1;
                 while(coords[w] == null) {
                     w--;
                 }
                coords[s] = coords[w];
                
             }
         }
         System.out.println("no nulls ");
         

        //Add the colors to the colorPoints Array
        createColors(c1, c2);

      

        if (type == 0)  {
            ts = new TriangleStripArray(N, GeometryArray.COORDINATES | GeometryArray.COLOR_3, stripCounts);

        } else if (type == 8) {
            ts = new LineStripArray(N, GeometryArray.COORDINATES | GeometryArray.COLOR_3, stripCounts);
        } else ts = new PointArray(N, GeometryArray.COORDINATES | GeometryArray.COLOR_3);


        ts.setCoordinates(0, coords);
        ts.setColors(0, colors);


        return ts;
    }

    /**
     * Returns the point array of the last build itself, not a copy.
     */
    public Point3f[] getHJ() {

        return coords;

    }

    public void setMorphconst(double _Morphconst) {
        Morphconst = _Morphconst;
    }

    public GeometryArray getGeometryArray() {

        return ts;
    }
}
