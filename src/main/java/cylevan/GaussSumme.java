package cylevan;

/*
 * Fehlerintegral als Summe gnähert
 * Standardnormalverteilung, d.h. mue = 0,  sig = 1
 */

public class GaussSumme {
	
	/**
	 * Sums Φ(x) = 0.5 + Σ (-1)^i x^(2i+1) / ((2i+1) 2^i i!) / √(2π). At least nmax terms are
	 * added, then more until a summand's size is at most 1e-12.
	 */
	public static double gaussFehlerFktSumme( final double x, int nmax ) {
		int i=0;				         // laufender Summenindex
		int vz = 1;						// Vorzeichen des Summanden
		double zweiHochI =1, ZweiIplusEins = 1;	// Zähler und Nenner zunächst für 0  
		double fak = 1;				// 0!
		double summand = 1;			// Startwert Summand
		double summe = x;				// dito Summe
		double xPotenz = x;			// x1 erstes Glied der Summe
		
		while( i < nmax  ||  Math.abs(summand) > 1.e-12){
			i = i + 1;					      // Summenindex +1
			vz = -vz;						// Vorzeichen g
			fak *= i; 						// i!  = fak erhöhen                  
			zweiHochI *= 2;				// Zweierpotenz erhöhen
			ZweiIplusEins += 2;			// Zahlen ungerade machen
			xPotenz = xPotenz * x *x;
			// For i = 1 this adds -x^3/6; summe already started with the i = 0 term, x.
			summand = vz * xPotenz / ZweiIplusEins / zweiHochI / fak ;
			summe += summand;
		}
		return summe / Math.sqrt( 2 * Math.PI ) + 0.5;   			// ERFOLG
		
	}

	   private static double fak(final int i )
	      {
	         double prod;
	         prod = 1;
	         if ( i  > 1 )  {
	            for ( int k = 1; k <= i; k++ )
	               prod *=  k;
	            return prod;						// ERFOLG
	         } else
	            return prod;         			// ERFOLG für n = 1 oder n = 0
	      }
	   
//  ----------------------------------------------------------------------------------------------	   
	   
	   public static double gaussFehlerFktSumme2( final double x, int nmax ) {
	 		int i=0;				         // laufender Summenindex
	 		int vz = 1;						// Vorzeichen des Summanden
	 		double summand = 1;			// Startwert Summand
	 		double summe = x;				// dito Summe
	 		
	 		while( i < nmax  ||  Math.abs(summand) > 1.e-12){
	 			i = i + 1;					      // Summenindex +1
	 			vz = -vz;						// Vorzeichen g
	 			// Same terms as gaussFehlerFktSumme, but each is rebuilt with pow and fak instead
	 			// of being updated from the previous one.
	 			summand = vz * Math.pow(x, 2*i+1) / (2*i+1) / Math.pow(2,i) /  fak(i)  ;
	 			summe += summand;
	 		}
	 		return summe / Math.sqrt( 2 * Math.PI ) + 0.5;
	 		
	 	}
	   
//	   -----------------------------------------------------------------------------------------------
/*---------------------------------------------------------------------
   Das Integral der Gaußschen Fehlerfunktion
   z.B. für einen Support n aus einer Nährungsreihe der Fehlerfunktion  
   berechnet simspsonInt()
 
   Parameter:  Intervallgrenzen a und b, Genauigkeit eps
   (intern wird stets mit der Genauigkeit 1.e-12 gerechnet)
---------------------------------------------------------------------*/	   
	 public static double gaussFehlerFktIntegral(double a, double b, double eps) {
	    // Adding 0.5 gives Φ(b) only for a = 0, which is how main calls it.
	    return simpsonInt(a, b, 1.e-12) / Math.sqrt(2 * Math.PI) + 0.5;
	  }

	 public static double f( final double x ) {
	      // Unnormalised density; callers divide by √(2π).
	      return Math.exp( - x * x / 2.);
	  }

	  /*---------------------------------------------------------------------
	     Numerische Integration der mit f() berechneten Funktion mit der Simpson-
	     Methode.

	     Parameter:  Intervallgrenzen a und b, Genauigkeit eps
	  ---------------------------------------------------------------------*/

	  public static double simpsonInt(double a, double b, double eps)
	  {
	   double tmp, sum0, sum1, x, sum, h;
	    int    n, i, getauscht = 0;

	    if (b == a)  return(0.0);
	    // Integrates with a positive step, and the sign is restored at the end.
	    if (b < a)
	    {
	    	tmp = a;
	    	a=b;
	    	b=tmp;
	    	getauscht=1;
	    } //if

	    sum0 = f(a);
	    tmp  = f(b);
	    sum0 = (sum0 + tmp)/2.0;
	    n = 1;
	    sum = 0.0;
	   do   {
	      h    = (b - a) / n;
	      x    = a + h/2.0;
	      sum1 = 0.0;
	      for (i=1; i<=n; i++)
	      {
	        sum1 = sum1 + f(x);
	        x    = x + h;
	      } // for i
	      
	      tmp  = sum;
	      sum0 =sum0 + sum1;
	      // sum0 holds the halved end values plus all earlier nodes, so this is Simpson with step
	      // h/2. For n = 1 it equals (b-a)/6 · (f(a) + 4 f(mid) + f(b)).
	      sum = h/3.0*(sum0+sum1);
	      // Doubling reuses all earlier points, so each pass evaluates f only at the n new
	      // midpoints. The first pass compares against 0, so at least two passes always run.
	      n   = n * 2;
	  } while ( Math.abs(tmp-sum) > Math.abs(eps*sum) );
	  
	  if (getauscht==1) return -sum;
	  else return sum;
	   } //simpsonInt

	  public static void main(String[] args) {
		   
			double a = -7.;

			long zeit = System.currentTimeMillis();

			// 120001 points from -7 to 5 in steps of 0.0001; the timing includes the printing.
			for(int i=0; i<=120000;i++){
				
			  double x = a + i / 10000.0;
			  System.out.println("gaußF(" + x +";" + 30 + ")=" +  gaussFehlerFktIntegral(0 , x, 0.00000001));

			}
			zeit = System.currentTimeMillis() - zeit;
			System.out.print("gestoppte Zeit in ms: " + zeit);
			
		}
	 
	}
