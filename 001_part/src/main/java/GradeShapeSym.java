/*
 * Shapes a surface whose outline is modulated by powered sines. create sets curve1 and curve2 to
 * valleyMax and then hands off by type to the inherited geometry builders. setXYZ maps row j and
 * column k to a point whose radius follows sin(2πj/ytimes), scaled by |cos|^grade + |sin|^grade of
 * the column angle times curve, plus Thickness. createColors bands the colours by z, depending on
 * colorZ and straight.
 */
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

public class GradeShapeSym extends LeafShape {
  
    
    int curve12;
    int curve22;
    int Petals;
    double grade;
    double adjustConst;
    double colorZ;
    boolean straight;


  public GradeShapeSym(int _N, int _ytimes, float _radie
    , float _adjust, double _radieMin, float _radieAjust, 
    int _valleyMax, int _valleyMin, int _Thickness, double _grade) {


    // save parameters
    super(  _N,  _ytimes,  _radie
    ,  _adjust,  _radieMin,   _radieAjust, 
      _valleyMax,  _valleyMin,  _Thickness);

    grade = _grade;
    adjustConst = 1;
    colorZ = 1;
    straight = false;

  }

  protected void setThickness(int _Thickness) {
      Thickness = _Thickness;
      
  }
  
   protected void setcolorZ(double _colorZ) {
      colorZ = _colorZ;
      
  }
   
  protected void setstraight(boolean _straight) {
      straight = _straight;
      
  }
  


  protected void setadjustConst(double _adjustConst) {
      adjustConst = _adjustConst;
      
  }
  public void create(Color3f c1, Color3f c2, int type, int formula) {
    // create the geometry
    createCurve();

 
    if (type == 1 || type == 4 || type == 10 || type == 9 || type == 11) {
      this.setGeometry(CreateGeometry(c1, c2, formula, type));
    } else {
      this.setGeometry(CreateColorGeometry(c1, c2, formula, type));
    }

  }
  private void createCurve() {


    curve1 = valleyMax;
  
    curve2 = valleyMax;
  }


 

  public void createColors(Color3f c1, Color3f c2) {
    int n = 0;
    Point3f py = null;
    float[] t = new float[3];

    for (j = 0; j < ytimes; j++) {
     
      for (k = 0; k < xmax; k++) {
          

          py = coords[n];
          py.get(t);
          int zh = (int) (colorZ * t[2]);
          
          if(straight) {
              zh = n;
          }

          n++;
          // A zh % 3 of 0 picks c1 and anything else picks c2, negatives included because Java
          // keeps the sign; with colorZ 1, z = 3.2 gives 3 and c1, while z = 4.7 gives 4 and c2.
          // The colour lands one slot after the point it came from.
          if (zh % 3 == 0) {
            if (n < N) {
              colors[n] = c1;
            }
          } else if (zh % 3 == 1) {
            if (n < N) {
              colors[n] = c2;
            }
          } else {
            if (n < N) {
              colors[n] = c2;
            }
          }

      }
      
    }
    for (n = 0; n < N; n++) {
      if (colors[n] == null) {
        colors[n] = c1;
      }
    }

  }

  



  public void setXYZ(int formula) {
    double incr = 0;
    double cos = 0;
    double sin = 0;
   
    double cosRand = 0;
    double sinRand = 0;
    double interferens = 0;
    
   cos = Math.cos(2 * Math.PI * k / xmax);
   sin = Math.sin(2 * Math.PI * k / xmax);
   double base = (k / xmax) ;
      
    cosRand = Math.cos(2 * Math.PI * k *curve1/ xmax);
    sinRand = Math.sin(2 * Math.PI * k * curve2/ xmax);

    double psinRand = Math.pow(Math.abs(sinRand),grade);
    double pcosRand = Math.pow(Math.abs(cosRand),grade);

    // At k = 0 the cosine term is 1 and the sine term 0, so interferens is 1 for a positive grade,
    // x = radie * adjust * (1 + Thickness) and y = 0. z is |x| + |y| times adjustConst.
    interferens = (pcosRand + psinRand); 

      
      radie = radieAjust * Math.sin(2 * Math.PI * j / ytimes);


      x = radie * adjust * cos * interferens + 
              + Thickness * radie * adjust * cos;
      y = radie * adjust * sin * interferens
              + Thickness * radie * adjust *sin;

      z = adjustConst*(Math.abs(x) + Math.abs(y));
     
  }
  
  

}
