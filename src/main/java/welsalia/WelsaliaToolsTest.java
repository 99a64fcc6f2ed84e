/*
 * Prints string permutations, then checks the factorial, binomial coefficient, nPr and power
 * helpers on values near the long range.
 */
package welsalia;

public class WelsaliaToolsTest {

	public static void main(String[] args) {

		System.out.println("Permutationen von 1 2 3");
		Permutieren.permutiereString("123");
		System.out.println();
		System.out.println("Fakultätstest:");
		// 20! ≈ 2.43e18 is the largest factorial that fits in a long.
		int n = 20;
		System.out.println(n + " ! = " + WelsaliaTools.fakLong(n) + "\n");

		System.out.println("Binomialkoeffizienttest ( nCr ):");
		n = 60;
		int k = 30;
		System.out.println(n + " über " + k + " = " + WelsaliaTools.nUeberkLong(n, k) + "\n");
		System.out.println("Variationstest: ( nPr ):");
		n = 28;
		k = 14;
		System.out.println("nPr(" + n + "; " + k + ") = " + WelsaliaTools.nPrLong(n, k) + "\n");
		System.out.println("n ^ k - Test :");
		// 16^15 = 2^60, below the long limit of 2^63 − 1.
		n = 16;
		k = 15;
		System.out.println(n + " ^ " + k + " = " + WelsaliaTools.nHochkLong(n, k) + "\n");
	}
}
