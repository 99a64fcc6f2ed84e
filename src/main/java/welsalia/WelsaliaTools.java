/*
 * Static integer helpers: factorials as long and double, the digit count of n!, binomial
 * coefficients, ordered selections and integer powers.
 */
package welsalia;

/*
 * 
 * Statische Welsalia-Tools
 *
 */

public class WelsaliaTools {

	/**
	 * Digit count of n! as the integer part of 1 + Σ log10 i; for n = 5 that is 1 + 2.079 = 3.079,
	 * giving the 3 digits of 120.
	 */
	public static int fakLaenge(final int n) {
		if (n < 2)
			return 1;
		double erg = 1;
		for (int i = 2; i <= n; i++)
			erg += Math.log10(i);
		return (int) erg;
	}

	public static double fakDouble(int n) {
		double fak = 1;
		if (n > 1) {
			for (int i = 2; i <= n; i++)
				fak *= i;
			return fak;
		} else
			// n = 0, 1
			return fak;
	}

	public static long fakLong(int n) {
		long fak = 1;
		if (n > 1) {
			for (int i = 2; i <= n; i++)
				fak *= i;
			return fak;
		} else // n = 0, 1
			return fak;
	}

	public static long nUeberkLong(int n, int k) {
		if (n < k)
			return 0; // null Kombinationen gibt es auch
		// Symmetrie nutzen: n über k = n über (n - k)
		if (n < 2 * k)
			k = n - k; // Extremfälle: 2 * k > n
		if (k == 1)
			return n;
		if (k == 0)
			return 1;
		// Each step multiplies, then divides by i; the product of i consecutive integers is
		// divisible by i!, so the division stays exact, e.g. 5 over 2: 4·5/2 = 10.
		long bin = n - k + 1;
		for (int i = 2; i <= k; i++)
			bin = (bin * (n - k + i)) / i;
		return bin;
	}

	public static long nPrLong(int n, int k) {
		// Extremfälle abfangen
		if (n < k)
			return 0;
		if (k == 1)
			return n;
		if (k == 0)
			return 1;
		long nPr = n;
		for (int i = n - 1; i >= (n - k + 1); i--)
			nPr *= i;
		return nPr;
	}

	public static long nHochkLong(int n, int k) {
		long erg = 1;
		for (int i = 1; i <= k; i++)
			erg *= n;
		return erg;
	}

}
