/**
 * StripShape inlagd i <code>Primitive</code> med Normaler som skall kunna
 * vridas.
 * <BR> Koordinaterna ges av:
 * <BR> k := [0..N] gradmätningen av vridningen.
 * <BR> k-max := N Max vridning (360 grader)
 * <BR> j := [0..z] antalet <code>z</code> gånger som cirkeln vrides
 * 
 * ändrad  <code>StripShape</code> ges radie som parameter istället
 * 
 * ändrad  <code>StripShape</code> så att höjden per vridning ges som parameter
 * 
 * 
 */
public class StripShapeAdjusted extends StripShape{
	double theradie;
	
	/**
	 * theradie keeps the given radius because setXYZ overwrites radie for each vertex.
	 */
	public StripShapeAdjusted(int _N, int _ztimes, float _radie,float _adjust){
		super(_N,_ztimes,_radie,_adjust);	
		theradie = _radie;
	}
	
    @Override
    public void setXYZ(int formula) {
    		    	
    	// Reset on every call: rings 0 and 20 collapse onto the axis, and a radie overwritten by
    	// cases 24 to 28 never carries into the next vertex.
    	if(j == 0 || j==20)
    		radie = 0f;
    	else{
    		radie = theradie;
    	}
    
    	double incr = 0;
    	double constant = 0;
    	
        switch (formula) {
        
        // 0.. AnimatedMorphicSpirals
        case 0:
        	// Spiral upwards.
            x = radie*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            z = adjust*j;
            break;
            
            // 1..
        case 1:// Starfish
        	z = adjust*j;
            x = radie*adjust*(Math.sin(2.0 * PI * k / kmax));
            // tan runs toward infinity near a quarter and three quarter turn of k, which throws
            // out the long arms.
            y = radie*adjust*(Math.tan(2.0 * PI * k / kmax));
            break;
            
            // 2..
        case 2:// incl arc in Y
            x = radie*adjust*((0.5*Math.sin(2.0*PI*k/kmax))+(0.5*Math.cos(2.0*PI*k/kmax)));
            y = radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            z = adjust*j;
            break;
            
            // 3..
        case 3:// tossed neg parabola x and y
            // 20j − j² is 0 on rings 0 and 20 and peaks at 100 on ring 10. It turns negative past
            // 20, which mirrors the ring.
            x = (20*j-j*j)*radie*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = (20*j-j*j)*radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            z = adjust*j;
            break;
            
            // 4..
        case 4:// Spiral upwards random r
            // The random offsets make the shape differ on every build.
            x = radie*(Math.sin(2.0 * PI * k / kmax))+(radie*0.5*Math.random());
            y = radie*(Math.cos(2.0 * PI * k / kmax))+(radie*0.5*Math.random());
            z = adjust*j;
            break;
            
            // 5..
        case 5:// Starfish incl shifted
            z = adjust*j;
            x = radie*adjust*((Math.sin(2.0 * PI * k / kmax))+ (Math.tan(2.0 * PI * k / kmax)));
            y = radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            break;
            
            // 6..
        case 6:// Starfish incl upz
            z = adjust*j;
            x = radie*adjust*((Math.sin(2.0 * PI * k / kmax))+ (0.15 *(Math.tan(2.0 * PI * k / kmax))));
            y = radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            break;
            
            // 7..
        case 7:// Starfish incl square root
            z = adjust*j;
            // sqrt(j) widens the rings, so ring 4 has twice the radius of ring 1.
            x = radie*Math.pow(j,0.5)*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = radie*Math.pow(j,0.5)*adjust*(Math.cos(2.0 * PI * k / kmax));
            break;
            
            // 8..added another cool effect
            //(without multiplication was to complicated to get mixed radies)
            // incl breake, was also thinking about  building  incl random for sporadic a bit ship like look
        case 8:
            // The same incr goes into x and y, so each ring's centre shifts along the x=y
            // diagonal, repeating every 6 rings. incr is already scaled by radie and then
            // multiplied again, so with radie 2 ring 3 shifts by 3.2.
            if (j%6 == 0)// reverse
                incr = -radie*0.3;
            else if (j%6 == 1)
                incr = radie*0.1;
            else if (j%6 == 2)
                incr = radie*0.5;
            else if (j%6 == 3)
                incr = radie*0.8;
            else if (j%6 == 4)
                incr = radie*0.5;
            else if (j%6 == 5)
                incr =radie*0.1;
    
            x = radie*((adjust*(Math.sin(2.0 * PI * k / kmax)))+incr);
            y = radie*((adjust*(Math.cos(2.0 * PI * k / kmax)))+incr);
            z = adjust*j;
            break;
            
            // 9..added another cool effect incl expand with wacky stuff
            //(without multiplication was to complicated to get mixed radies)
            // incl breake, was also thinking about  building  incl random for sporadic a bit ship like look
        case 9:
            // Same diagonal shift on a 12 ring cycle.
            if (j%12 == 0)// reverse
                incr = -radie*0.3;
            else if (j%12 == 1)
                incr = radie*0.1;
            else if (j%12 == 2)
                incr =  radie*0.5;
            else if (j%12 == 3)
                incr =  radie*0.8;
            else if (j%12 == 4)
                incr =  radie*1.1;
            else if (j%12 == 5)
                incr = radie*1.4;
            else if (j%12 == 5)
                incr = radie*1.8;
            else if (j%12 == 5)
                incr = radie*1.6;
            else if (j%12 == 6)
                incr = radie*1.4;
            else if (j%12 == 7)
                incr = radie*1.1;
            else if (j%12 == 8)
                incr = radie*0.8;
            else if (j%12 == 9)
                incr = radie*0.5;
            else if (j%12 == 10)
                incr =radie*0.1;
            else if (j%12 == 11)
                incr = -radie*0.3;
    
            x = radie*((adjust*(Math.sin(2.0 * PI * k / kmax)))+incr);
            y = radie*((adjust*(Math.cos(2.0 * PI * k / kmax)))+incr);
            z = adjust*j;
            break;
            
            // 10.. 
        case 10://  Cooler Spiral upwards Gradient
            z = adjust*j;
            // Tapers to nothing at j = ztimes. A j above ztimes gives a negative base, and
            // Math.pow then returns NaN.
            x = radie*Math.pow((ztimes-j),0.75)*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = radie*Math.pow((ztimes-j),0.75)*adjust*(Math.cos(2.0 * PI * k / kmax));
            break;
            
            // 11..
        case 11:// Crazy
            // −j³+40j²−80j is negative on rings 1 and 2 (−41, −8) and positive from ring 3 to 37.
            // From ring 38 it is negative again and the ring is mirrored.
            x = (-(j*j*j)+40*j*j-80*j)*radie*adjust*Math.sin(2.0*PI*k/kmax);
            y = (-(j*j*j)+40*j*j-80*j)*radie*adjust*Math.cos(2.0*PI*k/kmax);
            z = adjust*j; 
            break;
                
            // 12..
        case 12:// Crazy with poss other param
        	// Stretches both the radius and the height by 2.5; ring 1 gets a factor of 34.375.
        	double jchanged =  2.5 * j;
            x = (-(jchanged*jchanged*jchanged)+40D*jchanged*jchanged-80D*jchanged)*radie*adjust*Math.sin(2D*Math.PI*k/kmax);
            y = (-(jchanged*jchanged*jchanged)+40D*jchanged*jchanged-80D*jchanged)*radie*adjust*Math.cos(2D*Math.PI*k/kmax);
            z = adjust*jchanged; 
            break;	
            
            // 13..
        case 13:// Mixed gradient incl x,y,z  
            // Rings of radius radie*adjust ride a circle eight times as wide, one turn over ztimes
            // rings. Case 14 makes four turns, and case 15 two turns with sin and cos swapped.
            x = radie*adjust*((8*Math.sin(2.0*Math.PI*j/ztimes))+(Math.sin(2.0* Math.PI * k/kmax)));
            y = radie*adjust*((8*Math.cos(2.0*Math.PI*j/ztimes))+(Math.cos(2.0* Math.PI * k/kmax)));
            z = adjust*j;
            break;
            
            // 14..
        case 14:// Mixed gradient incl x,y,z incl yCircl added with a few more rounds (more waves)
            x = radie*adjust*((8*Math.sin(4*2.0*Math.PI*j/ztimes))+(Math.sin(2.0* Math.PI * k/kmax)));
            y = radie*adjust*((8*Math.cos(4*2.0*Math.PI*j/ztimes))+(Math.cos(2.0* Math.PI * k/kmax)));
            z = adjust*j;
            break;
            
            // 15..
        case 15:// more weiered incl uppytimes   
            x = radie*adjust*((8*Math.cos(2*2.0*Math.PI*j/ztimes))+(Math.sin(2.0* Math.PI * k/kmax)));
            y = radie*adjust*((8*Math.sin(2*2.0 *Math.PI*j/ztimes))+(Math.cos(2.0* Math.PI * k/kmax)));
            z = adjust*j;
            break;
    
            // 16.. Crazy incl square root incl scary.. maybe do cooler
        case 16:
        	double jm =  (ztimes-j);
            x = (-20*j+(jm*jm))*radie*adjust*Math.sin(2.0*PI*k/kmax);
            y = (-20*j+(jm*jm))*radie*adjust*Math.cos(2.0*PI*k/kmax);
            z = adjust*j; 
            break;
            
            // 17.. parabola incl neg parabola (upper and lower transform) 
            // bipos good  - colors?
        case 17:  
            // With ztimes 20 the factor is 100 − (20j − j²) = (j − 10)²: zero at ring 10 and 100
            // at both ends, the inverse of case 3.
            x = ((20*(ztimes/2)-ztimes/2*(ztimes/2))*radie-(20*j-j*j)*radie)*adjust*Math.sin(2.0*PI*k/kmax);
            y = ((20*(ztimes/2)-ztimes/2*(ztimes/2))*radie-(20*j-j*j)*radie)*adjust*Math.cos(2.0*PI*k/kmax);
            z = adjust*j; 
            break;    
            
            // 18.. Crazy pow incl wacky x and y  
        case 18:
            // In cases 18 to 22 the factor c·j − j^p is zero at ring 0 and again near 0.48·ztimes
            // here (0.64, 0.48, 0.57 and 0.30 for cases 19 to 22). Rings beyond that point are
            // mirrored.
            constant = 0.6D*Math.pow(ztimes,0.7f);
            x = (constant*j-Math.pow(j,1.7f))*radie*adjust*(Math.sin(2.0*Math.PI*k/kmax));
            y = (constant*j-Math.pow(j,1.7f))*radie*adjust*(Math.cos(2.0*Math.PI*k/kmax));
            z = adjust*j;
            break;
            //  Spiral Gradient
            
        case 19://  Spiral Gradient incl sinkkingship looking 
            constant = 0.8D*Math.pow(ztimes,0.5D);
            x = (constant*j-Math.pow(j, 1.5D))*radie*adjust*(Math.sin(2.0*Math.PI*k/kmax));
            y = (constant*j-Math.pow(j, 1.5D))*radie*adjust*(Math.cos(2.0*Math.PI*k/kmax));
            z = adjust*j;    
            break;
            
        case 20:
            constant = 0.8D*Math.pow(ztimes,0.3f);
            x = (constant*j-Math.pow(j,1.3f))*radie*adjust*(Math.sin(2.0*Math.PI*k/kmax));
            y = (constant*j-Math.pow(j,1.3f))*radie*adjust*(Math.cos(2.0*Math.PI*k/kmax));
            z = adjust*j;
            break;
            //  Spiral Gradient
            
        case 21://  Spiral incl mixed gradient incl more wacky
            constant = 0.6D*Math.pow(ztimes,0.9f);
            x = (constant*j-Math.pow(j,1.9f))*radie*adjust*(Math.sin(2.0*Math.PI*k/kmax));
            y = (constant*j-Math.pow(j,1.9f))*radie*adjust*(Math.cos(2.0*Math.PI*k/kmax));
            z = adjust*j;    
            break; 
            
            // 22..   Crazy pow incl wacky x and y  (with one that grows much faster than the other)
        case 22:
        	constant = 0.1D * Math.pow(ztimes,1.9f);
            x = (constant*j-Math.pow(j,2.9f))*radie*adjust*(Math.sin(2.0*Math.PI*k/kmax));
            y = (constant*j-Math.pow(j,2.9f))*radie*adjust*(Math.cos(2.0*Math.PI*k/kmax));
            z = adjust*j;
            break;
            
            // 23.. Starish
        case 23://Spiral upwards with fix m
            x = radie*(Math.sin(2.0 * PI * k / kmax))-(radie*0.5*Math.random());
            y = radie*(Math.cos(2.0 * PI * k / kmax))-(radie*0.5*Math.random());
            z = adjust*j;
            break;
            
            // 24..0
        case 24:// Starfish incl cool m change
        	// The given radius is ignored here; radie follows sin over ztimes rings and is
        	// negative in the second half. y is stretched to eight times x.
        	radie = Math.sin((2.0 * PI * j)/ztimes);
            	
            x = radie*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = 8*radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            z = adjust*j;
            break;
            
            // 25..0
        case 25:// Starfish incl cool m change with waves
            radie = Math.cos((2.0 * PI * j)/ztimes);
            	
            x = radie*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = 8*radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            z = adjust*j;
            break;
            
            // 26..0
        case 26:// Starfish incl cool m  incl resets to no waves
        	// Fixed cycle of 20 rings whatever ztimes is; case 27 uses 10.
        	double jm2 = j%20;
            radie = Math.sin((2.0 * PI * jm2)/20.0);
            	
            x = radie*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = 8*radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            z = adjust*j;
            break;
            
            // 27..0
        case 27:// Starfish incl ymCircl
        	double jm3 = j%10;
        	
            radie = Math.sin((2.0 * PI * jm3)/10.0);
            	
            x = radie*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = 8*radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            z = adjust*j;
            break;
            
            // 28..0
        case 28:// Starfish incl mod incl resets to nowaves (they will be more quickly if mod low)
        	// The cycle is mod rings long, and radieMin lifts the radius off zero.
        	double jmod = j%mod;
        	
            radie = Math.sin((2.0 * PI * jmod)/mod)+radieMin;
            	
            x = radie*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = 8*radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            z = adjust*j;
            break;
            
            // 29..
        case 29:
        	x = radie*adjust*(Math.sin(2.0 * PI * k / kmax));
            y = radie*adjust*(Math.cos(2.0 * PI * k / kmax));
            // zadjust scales only the height.
            z = zadjust * adjust*j;
            break;
            
            // 30..
        case 30://CirlCirl in X and Y 
            // k is unused, so every vertex of a ring lands on one point and the strip traces a
            // curve of four turns.
            x = (float)(radie*adjust*(8*Math.sin((4*2.0*Math.PI*j/ztimes))));
            y = (float)(radie*adjust*(8*Math.cos((4*2.0*Math.PI*j/ztimes))));
            z = adjust*j;
            break;
            
            // 31..
        case 31://  mixes.. using radie for the whole thing
            x = ( radie*adjust*( 8*Math.sin((4*2.0*Math.PI*j/ztimes) ) + Math.sin(2.0* Math.PI * k/kmax) )) ;
            y = radie*adjust*( 8*Math.cos((4*2.0*Math.PI*j/ztimes) )  + Math.cos(2.0* Math.PI * k/kmax)) ;
            // z comes from k rather than j, so all rings share the same height range.
            z = radie*adjust*Math.sin(2.0* Math.PI * k/kmax);
            break;
            
            // 32..
        case 32://rest  leav the carousele like forms out
        	x = radie*adjust*Math.sin(2.0 * PI * k / kmax)*0.1*Math.sin(2.0 * PI * j / ztimes);
            y = radie*adjust*Math.cos(2.0 * PI * k / kmax)*0.1*Math.cos(2.0 * PI * j / ztimes);
            // Height follows sin over ztimes rings, so the second half dips below zero.
            z = adjust*j*0.1*Math.sin(2.0 * PI * j / ztimes);
            break;
            
            // 33..
        case 33:// 5 SINE STEPS = 4 BENDS.   
        	// incr stays within ±adjust and shifts each centre along the x=y diagonal, one sine
        	// wave over ztimes rings.
        	incr = (adjust*Math.sin(2.0 * PI * j / ztimes));           
            x = radie*((adjust*(Math.sin(2.0 * PI * k / kmax)))+incr);
            y = radie*((adjust*(Math.cos(2.0 * PI * k / kmax)))+incr);
            z = adjust*j;
            break;
            
            // 34..
        case 34:// Sphere.. should work with adjust maybe
        	   // jval is the angle from k and kval the angle from j. Together they give a circle
        	   // of radius radie in x–z plus one a quarter that size in x–y.
        	   double jval = 2.0 * PI * k / kmax;
		       double kval = 2.0 * PI * j / ztimes;
		       double  radie2 =  radie*0.25;
		       x = adjust * ((radie)*Math.cos(jval) + (radie2)*Math.cos(kval));
		       y = adjust * ((radie2)*Math.sin(kval));
		       z = adjust * ((radie)*Math.sin(jval));
            break; 
            
        // An unknown formula leaves x, y and z at the previous vertex's values.
        default:
            break;
    
    }
    
    }

}
