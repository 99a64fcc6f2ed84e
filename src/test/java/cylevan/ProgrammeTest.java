package cylevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import soldeNor.StetigeVerteilungen;
import welsalia.WelsaliaToolsTest;

/**
 * Die Konsolenprogramme, mit mitgeschnittener Ausgabe, und die Reihen von GaussSumme.
 */
class ProgrammeTest {

	interface Programm {
		void main(String[] args) throws Exception;
	}

	static List<String> ausgabe(Programm programm) throws Exception {
		PrintStream alt = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(puffer, true, StandardCharsets.UTF_8));
		try {
			programm.main(new String[0]);
		} finally {
			System.setOut(alt);
		}
		return Arrays.asList(puffer.toString(StandardCharsets.UTF_8).split("\\R"));
	}

	static double wert(List<String> zeilen, String anfang) {
		for (String z : zeilen)
			if (z.startsWith(anfang))
				return Double.parseDouble(z.substring(anfang.length()).trim());
		throw new AssertionError("keine Zeile " + anfang);
	}

	@Test
	void gaussSummeDruecktPhiVonMinus7Bis5() throws Exception {
		List<String> zeilen = ausgabe(GaussSumme::main);
		assertEquals(120002, zeilen.size());
		assertEquals(1.2798125438858e-12, wert(zeilen, "gaußF(-7.0;30)="), 1e-14);
		assertEquals(0.8413447460685429, wert(zeilen, "gaußF(1.0;30)="), 1e-10);
		assertEquals(0.9999997133484281, wert(zeilen, "gaußF(5.0;30)="), 1e-10);
		assertTrue(zeilen.get(120001).startsWith("gestoppte Zeit in ms: "));
	}

	@Test
	void gaussSummeReihenKonvergieren() {
		// Nach nmax Gliedern endet die Reihe erst, wenn ein Glied betragsmäßig klein ist
		for (double x : new double[] { 5.0, 3.0, -3.0, 6.0 }) {
			double phi = StetigeVerteilungen.gaussFehlerIntegralPhi(x);
			assertEquals(phi, GaussSumme.gaussFehlerFktSumme(x, 30), 1e-9);
			assertEquals(phi, GaussSumme.gaussFehlerFktSumme2(x, 5), 1e-9);
		}
		// Vertauschte Grenzen geben das negative Integral
		assertEquals(-GaussSumme.simpsonInt(0, 1.5, 1e-12), GaussSumme.simpsonInt(1.5, 0, 1e-12), 1e-15);
		assertEquals(StetigeVerteilungen.gaussFehlerIntegralPhi(-1.5), GaussSumme.gaussFehlerFktIntegral(0, -1.5, 1e-8), 1e-10);
		assertEquals(0.0, GaussSumme.simpsonInt(2, 2, 1e-12));
	}

	@Test
	void statistikTestFesteDaten() throws Exception {
		List<String> zeilen = ausgabe(StatistikTest::main);
		List<String> fest = zeilen.subList(zeilen.indexOf("Und nun die festgelegten Daten"), zeilen.size());
		assertTrue(fest.contains("2.0  3.0  4.0  5.0  5.0  6.0  8.0  8.0  9.0  9.0  12.0  18.0  "));
		assertEquals(89.0 / 12, wert(fest, "Mittelwert = "), 1e-12);
		assertEquals(7.0, wert(fest, "median = "));
		assertEquals(4.5, wert(fest, "1.Quartil = "));
		assertEquals(9.0, wert(fest, "3.Quartil = "));
		assertEquals(4.5, wert(fest, "Inter Quartile Range (IQR) = "));
		assertTrue(fest.contains("Ausreißer-Ausschluss-Grenzen: [-2.25 ; 15.75]"));
		assertTrue(zeilen.contains("n = 7"));
	}

	@Test
	void testeDiskrVerteilungen() throws Exception {
		List<String> zeilen = ausgabe(TesteDiskrVerteilungen::main);
		assertTrue(zeilen.contains("5! = 120"));
		assertTrue(zeilen.contains("30! = 265252859812191058636308480000000"));
		assertTrue(zeilen.contains("2500! = 1,6288884241692635468*10^7411"));
		assertTrue(zeilen.contains("92 über 0 = 1"));
		assertEquals(2, zeilen.stream().filter("60 über 30 = 118264581564861424"::equals).count());
		assertTrue(zeilen.contains("92 über 30 = 1490076484021440823251744"));
		assertEquals(4060.0 * 190 / 2118760, wert(zeilen, "HyperGeo(5;50;30;3) = "), 1e-15);
		assertEquals(125 * Math.exp(-5) / 6, wert(zeilen, "Poisson(5.0;3) = "), 1e-15);
		assertEquals(0.144, wert(zeilen, "Geometrisch(0.4;3) = "), 1e-15);
	}

	@Test
	void testeStetVerteilungen() throws Exception {
		List<String> zeilen = ausgabe(TesteStetVerteilungen::main);
		assertEquals(Math.exp(-1.25 * 1.25 / 2) / 4 / Math.sqrt(2 * Math.PI), wert(zeilen, "NormalVert(10.0;5.0;4.0) = "), 1e-15);
		assertEquals(0.8427007929, wert(zeilen, "erf(1.0) = "), 1e-7);
		assertEquals(0.8413447461, wert(zeilen, "GaußPhi(1.0) = "), 1e-7);
		assertEquals(0.5, wert(zeilen, "invGaußFehlerIntegral(0.6914624612879234) = "), 1e-4);
		assertEquals(5.0, wert(zeilen, "invGaußFehlerIntegral(0.5;5.0;4.0) = "), 1e-3);
		// Wertetabelle: 21 Zeilen von -1,5 bis 2,5 nach der Leerzeile
		List<String> tabelle = zeilen.subList(zeilen.indexOf("") + 1, zeilen.size());
		assertEquals(21, tabelle.size());
		assertTrue(tabelle.get(20).startsWith("2.5     0.99959"));
	}

	@Test
	void welsaliaToolsTest() throws Exception {
		List<String> zeilen = ausgabe(WelsaliaToolsTest::main);
		assertEquals(List.of("Permutationen von 1 2 3", "123", "132", "213", "231", "312", "321", ""), zeilen.subList(0, 8));
		assertTrue(zeilen.contains("20 ! = 2432902008176640000"));
		assertTrue(zeilen.contains("60 über 30 = 118264581564861424"));
		assertTrue(zeilen.contains("nPr(28; 14) = 3497296636753920000"));
		assertTrue(zeilen.contains("16 ^ 15 = 1152921504606846976"));
	}
}
