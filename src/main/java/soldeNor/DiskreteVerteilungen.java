package soldeNor;

import java.math.BigInteger;

/**
 * Klasse zum Werte von diskreten Verteilungen
 * Bereitstellung von Verteilungswerten und Besonderheiten von
 * <ul>
 * <li>Fakultaet(n) mit n = n*(n-1)(n-2)*...*1 sowie 0!=1</li>
 * <li>fak(n) iterativ per Schleife ermittelt</li>
 * <li>fakRek(n) rekursiv ermittelt</li>
 * <li>fakBig(n) als BigInteger</li>
 * <li>bigIntZuWiss() </li>
 * <li> nUeberK ===> aka Binomialkoeffizient</li>
 * <li> nUeberKBig für große Zahlen</li>
 * <li><b>binVert </b> ===> binomiale Verteilung, ermittelt per Schleifen</li>
 * <li>erwartungswertBinVert(n,p)</li>
 * <li>varianzBinVert(n,p)</li>
 * <li>kumuBinVert(n, p, k) = kumulierte bin. Vert. als Summe, wenn Intervallgrenzen ganze Zahlen sind</li>
 * <li> <b>hyperGeoVert(n, N, M, k)</b></li>
 * <li> erwartungswertHypGeoVert(n,N,M)</li>
 * <li> varianzHypGeoVert(n,N,M)</li>
 * <li> <b>poissonVert(mue, k)</b> Verteilung</li>
 * <li> erwartungswertPoissonVert(mue)</li>
 * <li> varianzPoissonVert(mue)</li>
 * <li> <b> geometrischeVert(p,k)</b> P(X=k)</li>
 * <li> erwartungswertGeometrischeVert(p)</li>
 * <li> varianzGeometrischeVert(p)</li>
 * </ul>
 */
public class DiskreteVerteilungen {

    /**
     * Fakultät, wobei n<21 mit long möglich. n=0 => 1 == 0!
     *
     * @param i n
     * @return i!
     */
    public static long fak(int i) {
        // Exact only up to 20!; from 21 on the long product overflows without an error. Negative i
        // gives 1.
        long prod = 1;
        if (i > 1) {
            for (int k = 1; k <= i; k++) {
                prod *= k;
            }
        }
        return prod;
    }

    static long fakRek(int i) {
        // Same range as fak; the recursion depth equals i.
        if (i > 1) {
            return i * fakRek(i - 1);
        }
        else {
            return 1;
        }
    }


    /**
     * Fakultät als BigInteger, für n, bei denen long nicht mehr reicht
     * @param n
     * @return Fakultät von n als BigInteger
     */
    public static BigInteger fakBig(int n) {

        BigInteger tmp = BigInteger.ONE;
        if (n > 1) {
            // The loop header does the multiplying; the body is empty.
            for (int i = 1; i <= n; tmp = tmp.multiply(BigInteger.valueOf(i)), i++) {
                ;  // von 20 ! = 2 432 902 008 176 640 000 bis 33 ! = 8 683 317 618 811 886 495 518 194 401 280 000 000
            }
            return tmp;
        }
        else {
            return tmp;   // return 1
        }

    }

    /**
     * bei großen Zahlen sinnvoll, ansonsten: toString() ausreichend.
     * @param bigInt beliebig lange Ganzzahl
     * @param stellen '#' (druckbare Stellen)
     * @return wissenschaftliche Schreibweise
     */
    public static String bigIntZuWiss(BigInteger bigInt, int stellen) {
        String s = bigInt.toString();
        int len = s.length();
        // Only numbers with more than 20 digits are rewritten. The mantissa is the first digit
        // plus digits 1 to stellen-1, cut off without rounding, so stellen must lie between 1 and
        // the digit count. Example 25! (26 digits), stellen 4: "1,551*10^25".
        if (len > 20) {
            s = "" + s.charAt(0) + "," + s.substring(1, stellen) + "*10^" + (len - 1);
        }
        return s;
    }

    /**
     * Kombinationsanzahl
     * @param n
     * @param k
     * @return n über k
     */
    public static long nUeberK(int n, int k) {
        if (n < k) {
            return 0;
        }
        ;  // undefinierte Binom., immer 0
        // Uses C(n,k) = C(n,n-k) so the loop runs over the smaller k.
        if (n < 2 * k) {
            k = n - k;
        }
        ;  // Gleichung spiegeln
        if (k == 0) {
            return 1;
        }
        ;
        if (k == 1) {
            return n;
        }
        ;
        // Starts with the factor n-k+1; each step multiplies by the next factor before dividing by
        // i, and the division is exact because a product of i consecutive integers is divisible by
        // i!. Example C(6,3): 4, 4*5/2 = 10, 10*6/3 = 20. The multiplication can exceed long
        // before the division.
        long bin = n - (k - 1);  //nur halbe Fak berechnen i \in [2,k]   Zaehler bis n
        for (int i = 2; i <= k; i++) {
            bin = bin * (n - (k - i)) / i;
        }
        return bin;
    }


    /**
     *
     * @param n n über k
     * @param k
     * @return binomischer Koeffizient als BigInt
     */
    public static BigInteger nUeberKBig(int n, int k) {
        BigInteger zae, nen;            // Zaehler, Nenner

        if (n < k) {
            return BigInteger.ZERO;
        }
        if (n < 2 * k) {
            k = n - k;
        }

        if (k == 0) {
            return BigInteger.ONE;
        }
        else if (k == 1) {
            return BigInteger.valueOf(n);
        }

        // Zähler und Nenner getrennt aufmultiplizieren, am Ende dividieren
        zae = BigInteger.ONE;
        nen = BigInteger.ONE;

        // Exact at any size because nothing is divided until the end. Example C(5,2): (5*4) /
        // (2*1) = 10.
        for (int i = 0; i < k; i++) {
            zae = zae.multiply(BigInteger.valueOf(n - i));
        }
        // n   n-1  n-2  ... (n-k+1)      Faktoren
        for (int i = 0; i < k; i++) {
            nen = nen.multiply(BigInteger.valueOf(k - i));
        }
        // k   (k-1)  (k-2)   Faktoren
        return zae.divide(nen);
    }

    /**
     * Binomiale Verteilung (k aus n Elementen ) per Schleife ermittelt
     * @param n Anzahl der Elemente
     * @param p WS
     * @param k von n
     * @return Binomiale Verteilung
     */
    public static double binVert(int n, double p, int k) {
        double tmp = 1.0;
        // Mirrors to the smaller k with P(X=k; p) = P(X=n-k; 1-p).
        if (k + k > n) {
            k = n - k;
            p = 1 - p;
        }
        // Builds C(n,k) * p^k * (1-p)^k, dividing along the way to keep intermediate values small;
        // the second loop adds the remaining n-2k factors (1-p). Example n=4, k=1, p=0.5: 1*4*0.25
        // = 1, then two factors 0.5 give 0.25.
        for (int i = 0; i < k; i++) {
            tmp = tmp / (k - i) * (n - i) * p * (1 - p);
        }   // 4 Rechenoperationen ==> 4*k
        for (int i = k + 1; i <= n - k; tmp *= (1 - p), i++) {
            ;
        }     // 1   Rechenoperation ==> (n-2k)
        return tmp;
    }

    /**
     * Erwartungswert
     * @param n Anzahl
     * @param p WS
     * @return Erwartungswert n*p
     */
    public static double erwartungswertBinVert(int n, double p) {
        return 1.0 * n * p;
    }    // double

    /**
     * Varianz
     * @param n Anzahl
     * @param p WS
     * @return Varianz n*p*(1-p)
     */
    public static double varianzBinVert(int n, double p) {
        return 1.0 * n * p * (1.0 - p);
    }    // double

    /**
     * Summe der bin. Verteilung bis k (kumulierte binomiale Verteilung)
     * @param n Anzahl Elemente
     * @param p WS
     * @param k obere Grenze
     * @return kumulierte binomiale Verteilung
     */
    public static double kumuBinVert(int n, double p, int k) {
        double tmp = 0.0;
        // Sums P(X=0) to P(X=k); k < 0 gives 0.0.
        for (int i = 0; i <= k; i++) {
            tmp += binVert(n, p, i);
        }
        return tmp;
    }

    /**
     * Hypergeometrische Verteilung.
     * @param n Anzahl
     * @param N Umfang
     * @param M Anzahl der Merkmalsträger
     * @param k das kte
     * @return ws von k
     */
    public static double hyperGeoVert(int n, int N, int M, int k) {
        double tmp = 1.0;

        // These conditions keep every binomial argument with n >= k; otherwise the probability is
        // 0. The long results are combined in double. Example N=10, M=4, n=3, k=1: 4 * 15 / 120 =
        // 0.5.
        if ((M >= k) && (N - M >= n - k) && (N >= n)) {
            tmp = tmp * nUeberK(M, k) / nUeberK(N, n) * nUeberK((N - M), (n - k));
        }
        else {
            tmp = 0.0;
        }
        return tmp;
    }

    /**
     * H-geometr. Verteilter Erwartungswert
     * @param n Anzahl
     * @param N Umfang
     * @param M Anzahl der Merkmalsträger
     * @return erwartungswert = n*M/N
     */
    public static double erwartungswertHypGeoVert(int n, int N, int M) {
        // 1.0 forces floating-point division; n*M/N in int would truncate.
        return 1.0 * n * M / N;
    }

    /**
     * H-geometr. Verteilte Varianz
     * @param n Anzahl
     * @param N Umfang
     * @param M Anzahl der Merkmalsträger
     * @return Varianz = n*M/N * (1-M/N) *[(N-n)/(N-1)]
     */
    public static double varianzHypGeoVert(int n, int N, int M) {
        // N must be greater than 1; N = 1 divides by zero.
        return 1.0 * n * M / N * (1 - 1.0 * M / N) * (1.0 * (N - n) / (N - 1));
    }


    /**
     * Poisson -Verteilung
     * @param mue Anzahl
     * @param k das kte
     * @return Poisson- WS
     */
    public static double poissonVert(double mue, int k) {
        // fak(k) limits exact results to k <= 20.
        return Math.pow(mue, k) * Math.exp(-mue) / DiskreteVerteilungen.fak(k);
    }

    /**
     * EW = mue
     * @param mue EW
     * @return mue
     */
    public static double erwartungswertPoissonVert(double mue) {
        return mue;
    }

    /**
     * Varianz = mue
     * @param mue EW
     * @return mue
     */
    public static double varianzPoissonVert(double mue) {
        return mue;
    }

    /**
     * Geometrische Verteilung
     * @param p ws
     * @param k das kte
     * @return p*(1-p)^(k-1)
     */
    public static double geometrischeVert(double p, int k) {
        // k counts the trials up to and including the first success, starting at 1.
        return p * Math.pow((1 - p), k - 1);
    }

    /**
     * Erwartungswert der Geometrischen Verteilung
     * @param p ws
     * @return Erwartungswert = 1/p
     */
    public static double erwartungswertGeometrischeVert(double p) {
        return 1 / p;
    }

    /**
     * Varianz der Geometrischen Verteilung
     * @param p ws
     * @return varianz (1-p)/p/p
     */
    public static double varianzGeometrischeVert(double p) {
        return (1 - p) / p / p;
    }

}
