/*
 * Checks edge cases of the factorial, combination, variation and power helpers in WelsaliaTools,
 * especially zero and k greater than n.
 */
package welsalia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Randfälle von WelsaliaTools; die Permutationen prüft der Test des Programms.
 */
class WelsaliaToolsRegelnTest {

	@Test
	void fakultaetKombinationenVariationenPotenzen() {
		// fakLaenge counts the digits of n!: 5! = 120 has 3, 20! has 19 and 0! = 1 has one.
		assertEquals(3, WelsaliaTools.fakLaenge(5));
		assertEquals(19, WelsaliaTools.fakLaenge(20));
		assertEquals(1, WelsaliaTools.fakLaenge(0));
		assertEquals(1.0, WelsaliaTools.fakDouble(0));
		assertEquals(3628800.0, WelsaliaTools.fakDouble(10));
		assertEquals(1, WelsaliaTools.fakLong(1));
		// Choosing more items than exist gives 0, not an error.
		assertEquals(0, WelsaliaTools.nUeberkLong(3, 4));
		assertEquals(1, WelsaliaTools.nUeberkLong(5, 5));
		assertEquals(5, WelsaliaTools.nUeberkLong(5, 4));
		assertEquals(20, WelsaliaTools.nUeberkLong(6, 3));
		assertEquals(0, WelsaliaTools.nPrLong(3, 4));
		assertEquals(1, WelsaliaTools.nPrLong(3, 0));
		assertEquals(7, WelsaliaTools.nPrLong(7, 1));
		// Ordered picks give 6 * 5 * 4 = 120.
		assertEquals(120, WelsaliaTools.nPrLong(6, 3));
		assertEquals(1, WelsaliaTools.nHochkLong(3, 0));
		assertEquals(3, WelsaliaTools.nHochkLong(3, 1));
		assertEquals(243, WelsaliaTools.nHochkLong(3, 5));
	}
}
