package soldeNor;

/**
 * Werte stetiger Verteilungen, u.a. der Normalverteilung (Glockenkurve)
 * <ul>
 * <li>normalVert(x,mue, sigma)</li>
 * <li>exponentialVert(lambda, x)</li>
 * <li>erf(x) per Näherungsformel</li>
 * <li>summeZurGaussFehlerFunktion(x)</li>
 * <li>gaussFehlerFunktionErf(x)</li>
 * <li>gaussFehlerIntegralPhi(x)</li>
 * <li>invGaussFehlerIntegral(flaeche) als Umkehrung von gaussPhi</li>
 * </ul>
 */
public class StetigeVerteilungen {

    /**
     * Wahrscheinlichkeitsdichte der Normalverteilung
     *
     * @param x		im Bereich -inf < x < inf
     * @param mue   Mitte der Verteilung
     * @param sigma Breite der Glockenkurve
     * @return Dichtefunktion der Normalverteilung
     */
    public static double normalVert(double x, double mue, double sigma) {
        // sigma must be positive; z is the standardized distance from mue.
        double z = (x - mue) / sigma;
        return Math.exp(-z * z / 2) / sigma / Math.sqrt(2 * Math.PI);
    }

    /**
     * Exponentialverteilung
     * @param lambda Rate
     * @param x Stelle
     * @return Exponentialverteilung
     */
    public static double exponentialVert(double lambda, double x) {
        return lambda * Math.exp(-lambda * x);
    }

    /**
     * Näherung der Gaußschen Fehlerfunktion erf(x) über erfc(|x|) = t*exp(exponent).
     * X ~ N(0,1):  P(X < x) = Phi(x) = 1/2(1+Erf(x/sqrt2))
     * @param x Argument
     * @return Gaußsche Fehlerfunktion
     */
    public static double erf (double x) {
        double z = Math.abs(x);
        // Works on |x| and uses erf(-x) = -erf(x) for the sign. The decimal constants are
        // polynomial coefficients in t.
        double t = 1 / (1 + 0.5 * z);
        double exponent = -z * z - 1.26551223 + t * ( 1.00002368 + t * ( 0.37409196 + t *
                (0.09678418 + t * ( -0.18628806 + t * (0.27886807 + t * ( -1.13520398 + t *
                        (1.48851587 + t * ( -0.82215223 + t * (0.17087277) ) ) ) ) ) ) ) );
        return x < 0 ? t * Math.exp(exponent) - 1 : 1 - t * Math.exp(exponent);
    }

    /**
     * Gauß-Integral von -inf bis x
     *
     * @param x Intervallende
     * @return Fläche unter N(0,1) von -inf bis x
     **/
    public static double gaussPhi(double x) {
        // Phi(x) = (1 + erf(x/sqrt2))/2; x = 0 gives 0.5.
        return (1 + erf(x / Math.sqrt(2))) / 2;
    }

    /**
     * Verteilungsfunktion der Normalverteilung,
     * deren Verlauf vom Erwartungswert My und
     * von der Standardabweichung sigma abhaengt.
     * @param x  Intervallende
     * @param mue   Mitte der Verteilung
     * @param sigma Breite der Glockenkurve
     * @return Wert der Verteilungsfunktion der Normalverteilung
     */
    public static double gaussPhi(double x, double mue, double sigma) {
        // Standardizes, so x = mue + sigma gives Phi(1).
        double z = (x - mue) / sigma;
        return gaussPhi(z);
    }

    /**
     * Umkehrfunktion von gaussPhi(x), iterativ mit Schrittweite 0.0001 genähert
     *
     * @param flaeche        Fläche unter N(0,1) von -inf bis x
     * @return x mit gaussPhi(x) = flaeche
     */
    public static double invGaussFehlerIntegral(double flaeche) {
        // Scans upward from 0 in steps of 0.0001, so the error is at most one step and the run
        // time grows with |x|: flaeche 0.975 takes about 19600 steps to reach x of about 1.96.
        // Flaeche 0.5 returns 0.0001, one step, since the erf approximation puts Phi(0) just below
        // 0.5.
        double x = 0.0, delta = 0.0001;

        boolean xnegativ; // Flaeche kleiner 1/2

        // linke Hälfte wird auf 1-flaeche gespiegelt => negatives x
        xnegativ = flaeche < 0.5;
        if (xnegativ) {
            flaeche = 1.0 - flaeche;
        }

        while (gaussPhi(x) < flaeche) {
            x += delta;
        }

        // Example: flaeche 0.025 is mirrored to 0.975 and returns about -1.96.
        if (xnegativ) {
            return -x;
        }
        else {
            return x;
        }
    }

    /**
     * Gauss inv beliebige Mitte - Breite der Glockenkurve Erwartungswert: My aka Mue, Varianz: Sigma*Sigma
     *
     * @param flaeche        Fläche unter N(mue,sigma^2) von -inf bis x
     * @return Gauss inv beliebige Mitte - Breite der Glockenkurve
     */
    public static double invGaussFehlerIntegral(double flaeche, double mue, double sigma) {
        // Same scan as the standard version, starting at mue; the step is in x units, not sigma
        // units.
        double x = mue, delta = 0.0001;

        boolean xKleinerMue; // Flaeche kleiner 1/2

        // linke Hälfte wird auf 1-flaeche gespiegelt => x kleiner mue
        xKleinerMue = flaeche < 0.5;
        if (xKleinerMue) {
            flaeche = 1 - flaeche;
        }
        while (gaussPhi(x, mue, sigma) < flaeche) {
            x += delta;
        }

        if (xKleinerMue) {
            // Reflects the scanned value around mue.
            return mue + mue - x;
        }
        else {
            return x;
        }
    }

    /**
     * Reihe zur Gauß-Fehlerfunktion
     * @param x	Argument
     * @return \Sum(−1)^k/(2k+1)/(k!)*x^(2k+1)
     */
    public static double summeZurGaussFehlerFunktion(double x) {

        // vz starts at -1 so the first added term, x^3/3, is subtracted. Stops once a term falls
        // to 1e-10 or below; for large |x| the terms grow first, so more steps are needed.
        double summe = x, xPotenz = x;
        double summand;
        int i = 0, vz = -1;
        double fak = 1, ZweiIplusEins = 1;
        final double eps = 1e-10;

        do {
            i++;
            fak *= i;
            ZweiIplusEins += 2;
            // x - x^3/(3*1!) + x^5/(5*2!) - ...
            xPotenz *= x * x;
            summand = vz*xPotenz/ZweiIplusEins/fak;
            summe += summand;
            vz = -vz;

        } while(Math.abs(summand) > eps);

        return summe;
    }

    /**
     * Gauß-Fehlerfunktion Methode gaussFehlerFunktionErf, die summeZurGaussFehlerFunktion verwendet
     * @param x Bereich   -infinity < x < infinity
     * @return erf(x)
     */
    public static double gaussFehlerFunktionErf(double x) {
        // The series times 2/sqrt(pi) is erf(x).
        return 2 * summeZurGaussFehlerFunktion(x) / Math.sqrt(Math.PI);
    }

    /**
     * Reihe zum Gauß-Fehler*Integral
     * @param x als Intervallende
     * @return \Sum(−1)^k*x^(2k+1)/((2k+1)*2^k*k!)
     **/
    public static double summeZumGaussFehlerIntegral (double x) {
        int i = 0, vz = -1;
        double zweiHochI = 1, ZweiIplusEins = 1;
        double fak = 1;
        final double eps = 1e-13;
        double summe = x, xPotenz = x, summand;

        do {
            i++;
            fak *= i;
            zweiHochI *= 2;
            ZweiIplusEins += 2;
            xPotenz *= x * x;
            // The 2^k factor comes from putting t^2/2 into the exponential series.
            summand = vz*xPotenz/ZweiIplusEins/zweiHochI/fak;
            summe += summand;
            vz = -vz;

        } while(Math.abs(summand) > eps);

        return summe;
    }

    /**
     * Gauß-Fehler*Integral
     * @param x als Intervallende
     * @return Phi(x), Fläche unter N(0,1) von -inf bis x
     **/
    public static double gaussFehlerIntegralPhi (double x) {
        // The series is the integral of exp(-t^2/2) from 0 to x; dividing by sqrt(2pi) and adding
        // 0.5 for the left half gives Phi(x).
        return summeZumGaussFehlerIntegral(x)/Math.sqrt(2*Math.PI) + 0.5;
    }

}
