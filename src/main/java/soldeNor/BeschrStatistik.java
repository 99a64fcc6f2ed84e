package soldeNor;

/**
 * Bereitstellung von Werten, um eine beschreibende Statistik zu erstellen
 */
public class BeschrStatistik {

    /**
     * Ermittelt das Maximum eines eindimensionalen double - Feldes.
     * @param z eindimensionales double - Zahlenfeld
     * @return double -Wert, der das Maximum darstellt.
     */
    public static double maximum(double[] z) {
        // Requires at least one element; an empty array throws at z[0]. A NaN in z[0] stays the
        // result because every comparison with NaN is false, while a NaN elsewhere is skipped.
        int i;
        double maxX = z[0];

        for (i = 1; i < z.length; i++) {
            if (z[i] > maxX) {
                maxX = z[i];
            }
        }

        return maxX;
    }

    /**
     * Ermittelt das Minimum eines eindimensionalen double - Feldes.
     * @param z eindimensionales double - Zahlenfeld
     * @return double -Wert, der das Minimum darstellt.
     */
    public static double minimum(double[] z) {
        // Same rule as maximum: at least one element, and only a NaN in z[0] reaches the result.
        int i;
        double minX = z[0];

        for (i = 1; i < z.length; i++) {
            if (z[i] < minX) {
                minX = z[i];
            }
        }

        return minX;
    }

    /**
     * Summe der Werte eines Feldes
     *
     * @param z Datenwerte
     * @return double sum
     */
    public static double sum(double[] z) {
        double sum = 0;
        for (int i = 0; i < z.length; i++) {
            sum += z[i];
        }
        return sum;
    }

    /**
     * Summe der Differenzen der Werte zweier Felder
     *
     * @param z1 Datenwerte 1
     * @param z2 Datenwerte 2
     * @return double sum
     */
    public static double sumDiff(double[] z1, double[] z2) {
        double sum = 0;
        // Runs over z1.length, so z2 must be at least as long; extra elements of z2 are ignored.
        for (int i = 0; i < z1.length; i++) {
            sum = sum + z1[i] - z2[i];
        }
        return sum;
    }

    /**
     * arithmetisches Mittel
     * @param z Feld mit den Daten
     * @return geschätzter Mittelwert des arithmetischen Mittels
     */
    public static double mean(double[] z) {
        // An empty array gives 0.0 / 0, which is NaN.
        return sum(z) / z.length;
    }

    /**
     * geschätzte (korrigierte) Varianz
     * @param z Daten
     * @return geschätzte (korrigierte) Varianz
     */
    public static double varianceEmp(double[] z) {
        // Divides by n - 1. Example {1, 2, 3}: mean 2, squared deviations sum to 2, result 1.0;
        // variance gives 2/3 for the same data.
        double sum = 0;
        double mWert = mean(z);
        for (int i = 0; i < z.length; i++) {
            sum += (mWert - z[i]) * (mWert - z[i]);
        }
        return sum / (z.length - 1);
    }

    /**
     * geschätzte Standardabweichung
     * @param z Daten
     * @return geschätzten Standardabweichung
     */
    public static double stdDevEmp(double[] z) {
        return Math.sqrt(varianceEmp(z));
    }

    /**
     * (unkorrigierte) Varianz
     * @param z Daten
     * @return (unkorrigierte) Varianz
     */
    public static double variance(double[] z) {
        double sum = 0;
        double mWert = mean(z);
        for (int i = 0; i < z.length; i++) {
            sum += (mWert - z[i]) * (mWert - z[i]);
        }
        return sum / z.length;
    }

    /**
     * (bias), also unkorr. Standardabweichung
     * @param z Daten
     * @return  Standardabweichung
     */
    public static double stdDev(double[] z) {
        return Math.sqrt(variance(z));
    }

    /**
     * x_0.5
     * @param z Daten
     * @param biszu Bis zu diesem Wert
     * @return Median
     */
    public static double median(double[] z, int biszu) {
        //  0   1   2   3  ==> 2
        //  0   1   2   3   4 ==> 2
        sortAufAb(z, biszu, false);                      // sortieren

        // Sorts the first biszu elements of the caller's array in place; biszu must be at least 1,
        // since 0 reads z[-1].
        if (biszu % 2 != 0) {
            // order von 0...N-1   (N ist ungerade)
            return z[(biszu - 1) / 2];
        }
        else {
            // order von 0...N-1   (N ist gerade)
            return (z[biszu / 2] + z[biszu / 2 - 1]) / 2;
        }

    }

    /**
     * x_0.25
     *
     * @param z DatenFeld
     * @return 25% Quantil
     */
    public static double q1(double[] z) {
        // Sorts the whole array ascending in place, then takes the median of the lower half
        // z[0..n/2-1]. Example 1..8: median of 1,2,3,4 is 2.5. For odd n the middle value belongs
        // to neither half.
        int biszu = z.length;
        sortAufAb(z, biszu, false);  // sortieren auf
        int medStelle = biszu / 2;
        return median(z, medStelle);
    }

    /**
     * x_0.75
     *
     * @param z DatenFeld
     * @return 75% Quantil
     */
    public static double q3(double[] z) {
        int biszu = z.length;
        // Sorting descending puts the upper half in front; median re-sorts that prefix ascending.
        // Example 1..8: median of 5,6,7,8 is 6.5. The array is left in this mixed order.
        sortAufAb(z, biszu, true);   // sortieren ab
        int medStelle = biszu / 2;
        return median(z, medStelle);
    }

    /**
     * x_0.75-x_0.25
     *
     * @param z DatenFeld
     * @return Interquartilsabstand
     */
    public static double IQR(double[] z) {
        // Each quartile sorts the whole array itself, so the call order does not change the
        // result. Example 1..8: 6.5 - 2.5 = 4.
        return q3(z) - q1(z);
    }

    /**
     * x_0.25 -1.5*IQR Zaun Whisker unten, x_0.75 +1.5*IQR Zaun Whisker oben
     *
     * @param z DatenFeld
     * @return zu[] und zo[]
     */
    public static double[] zuzo(double[] z) {
        double zu, zo;
        // Example 1..8: lower fence 2.5 - 6 = -3.5, upper fence 6.5 + 6 = 12.5.
        zu = q1(z) - 1.5 * IQR(z);    // ku = qku - 1.5 * Q
        zo = q3(z) + 1.5 * IQR(z);    // ko = qko + 1.5 * Q
        return (new double[]{zu, zo});
    }

    /**
     * Feld z mit n Zufallswerten in [0,1[ füllen
     *
     * @param z Ausgabefeld
     * @param n Dimension
     */
    public static void zufInit(double[] z, int n) {
        // n must not exceed z.length; elements from index n on keep their values.
        for (int i = 0; i < n; i++) {
            z[i] = Math.random();
        }
    }

    /**
     * Daten ausgeben
     * @param z Feld mit Daten
     * @param inline true => inline, false => jede Zahl in 1 Zeile
     */
    public static void datenAusgabe(double[] z, boolean inline) {
        for (int i = 0; i < z.length; i++) {
            System.out.print(z[i]);
            if (inline) {
                System.out.print("  ");
            }
            else {
                System.out.println();
            }
        }
        // Ends the inline row; in line mode it adds an empty line.
        System.out.println();
    }

    /**
     * Sortiert auf- bzw. absteigend (ab = true => absteigend) bis zu biszu. Bubblesort
     * @param z zu sortierende Daten
     * @param biszu bis zu diesem Wert wird bearbeitet
     * @param ab true => absteigend, false => aufsteigend
     * @return sortiertes Feld
     */
    public static double[] sortAufAb(double[] z, int biszu, boolean ab) {

        double temp;   // Hilfsvariable für den Datentausch
        // Sorts only z[0..biszu-1] in place and returns the same array. Each pass carries the
        // smallest (ascending) or largest (descending) remaining value forward to index i-1.
        // Strict comparisons leave equal values in their order.
        for (int i = 1; i < biszu; i++) {		// vorne steht nach jedem Durchlauf ein weiteres Element fest
            for (int j = biszu - 1; j >= i; j--) {	// von hinten bis Element i
                if (ab) {	// absteigend
                    if (z[j] > z[j - 1]) {
                        temp = z[j];
                        z[j] = z[j - 1];	// sortieren und tauschen
                        z[j - 1] = temp;
                    }
                }
                else if (z[j] < z[j - 1]) {
                    temp = z[j];
                    z[j] = z[j - 1];	// sortieren und tauschen
                    z[j - 1] = temp;
                }
            }
        }
        return z;
    }

}
