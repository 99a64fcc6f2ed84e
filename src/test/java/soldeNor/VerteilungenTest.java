package soldeNor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.util.function.IntToDoubleFunction;

import org.junit.jupiter.api.Test;

/**
 * Regeln der beschreibenden Statistik und der Verteilungen.
 */
class VerteilungenTest {

	@Test
	void beschrStatistikMedianQuartileUndVarianzen() {
		double[] ungerade = { 7, 1, 5, 3, 6, 2, 4 };
		assertEquals(4.0, BeschrStatistik.median(ungerade, 7));
		// nur die ersten biszu Werte zählen
		assertEquals(3.0, BeschrStatistik.median(new double[] { 4, 2, 9, 8 }, 2));
		// bei ungeradem n gehört die Mitte zu keiner Hälfte
		assertEquals(2.0, BeschrStatistik.q1(ungerade));
		assertEquals(6.0, BeschrStatistik.q3(ungerade));
		assertArrayEquals(new double[] { -4.0, 12.0 }, BeschrStatistik.zuzo(ungerade));
		assertArrayEquals(new double[] { 3, 2, 1 }, BeschrStatistik.sortAufAb(new double[] { 1, 3, 2 }, 3, true));

		double[] z = { 1, 2, 3 };
		assertEquals(1.0, BeschrStatistik.varianceEmp(z));
		assertEquals(2.0 / 3, BeschrStatistik.variance(z), 1e-15);
		assertEquals(1.0, BeschrStatistik.stdDevEmp(z));
		assertEquals(-3.0, BeschrStatistik.sumDiff(z, new double[] { 2, 3, 4, 99 }));
		assertEquals(1.0, BeschrStatistik.minimum(z));
		assertEquals(3.0, BeschrStatistik.maximum(z));
	}

	/** Erwartungswert und Varianz aus den Einzelwahrscheinlichkeiten p(k), k von bis bis */
	static double[] momente(IntToDoubleFunction p, int von, int bis) {
		double ew = 0, ew2 = 0;
		for (int k = von; k <= bis; k++) {
			ew += k * p.applyAsDouble(k);
			ew2 += k * k * p.applyAsDouble(k);
		}
		return new double[] { ew, ew2 - ew * ew };
	}

	@Test
	void diskreteVerteilungenMitErwartungUndVarianz() {
		double[] m = momente(k -> DiskreteVerteilungen.binVert(10, 0.3, k), 0, 10);
		assertEquals(DiskreteVerteilungen.erwartungswertBinVert(10, 0.3), m[0], 1e-12);
		assertEquals(DiskreteVerteilungen.varianzBinVert(10, 0.3), m[1], 1e-12);
		assertEquals(1.0, DiskreteVerteilungen.kumuBinVert(10, 0.3, 10), 1e-12);
		m = momente(k -> DiskreteVerteilungen.hyperGeoVert(5, 20, 8, k), 0, 5);
		assertEquals(DiskreteVerteilungen.erwartungswertHypGeoVert(5, 20, 8), m[0], 1e-12);
		assertEquals(DiskreteVerteilungen.varianzHypGeoVert(5, 20, 8), m[1], 1e-12);
		m = momente(k -> DiskreteVerteilungen.poissonVert(2.0, k), 0, 20);
		assertEquals(DiskreteVerteilungen.erwartungswertPoissonVert(2.0), m[0], 1e-9);
		assertEquals(DiskreteVerteilungen.varianzPoissonVert(2.0), m[1], 1e-9);
		m = momente(k -> DiskreteVerteilungen.geometrischeVert(0.25, k), 1, 400);
		assertEquals(DiskreteVerteilungen.erwartungswertGeometrischeVert(0.25), m[0], 1e-9);
		assertEquals(DiskreteVerteilungen.varianzGeometrischeVert(0.25), m[1], 1e-9);
	}

	@Test
	void diskreteVerteilungenRandfaelle() {
		// Spiegelung für k > n/2
		assertEquals(5 * Math.pow(0.3, 4) * 0.7, DiskreteVerteilungen.binVert(5, 0.3, 4), 1e-15);
		assertEquals(Math.pow(0.3, 5), DiskreteVerteilungen.binVert(5, 0.3, 5), 1e-15);
		assertEquals(0.0, DiskreteVerteilungen.kumuBinVert(5, 0.3, -1));
		assertEquals(0, DiskreteVerteilungen.nUeberK(3, 5));
		assertEquals(BigInteger.ZERO, DiskreteVerteilungen.nUeberKBig(3, 5));
		assertEquals(45, DiskreteVerteilungen.nUeberK(10, 8));
		assertEquals(BigInteger.valueOf(45), DiskreteVerteilungen.nUeberKBig(10, 8));
		assertEquals(1, DiskreteVerteilungen.nUeberK(7, 7));
		assertEquals(BigInteger.valueOf(7), DiskreteVerteilungen.nUeberKBig(7, 6));
		// unmögliche Ziehungen
		assertEquals(0.0, DiskreteVerteilungen.hyperGeoVert(3, 10, 2, 3));
		assertEquals(0.0, DiskreteVerteilungen.hyperGeoVert(3, 10, 9, 1));
		assertEquals(0.0, DiskreteVerteilungen.hyperGeoVert(12, 10, 4, 2));
		assertEquals(0.5, DiskreteVerteilungen.hyperGeoVert(3, 10, 4, 1), 1e-15);
		assertEquals(1, DiskreteVerteilungen.fak(0));
		assertEquals(DiskreteVerteilungen.fakBig(20).longValue(), DiskreteVerteilungen.fak(20));
		assertEquals("2432902008176640000", DiskreteVerteilungen.bigIntZuWiss(DiskreteVerteilungen.fakBig(20), 4));
		assertEquals("1,551*10^25", DiskreteVerteilungen.bigIntZuWiss(DiskreteVerteilungen.fakBig(25), 4));
	}

	@Test
	void stetigeVerteilungenUndUmkehrung() {
		assertEquals(-StetigeVerteilungen.erf(0.7), StetigeVerteilungen.erf(-0.7));
		for (double x : new double[] { -2.0, 0.3, 1.5 }) {
			assertEquals(StetigeVerteilungen.erf(x), StetigeVerteilungen.gaussFehlerFunktionErf(x), 1e-6);
			assertEquals(StetigeVerteilungen.gaussPhi(x), StetigeVerteilungen.gaussFehlerIntegralPhi(x), 1e-6);
		}
		assertEquals(StetigeVerteilungen.gaussPhi(1.25), StetigeVerteilungen.gaussPhi(10, 5, 4));
		assertEquals(2 * Math.exp(-2), StetigeVerteilungen.exponentialVert(2, 1), 1e-15);
		// Flächen unter 1/2 geben x links der Mitte
		assertEquals(-1.96, StetigeVerteilungen.invGaussFehlerIntegral(0.025), 1e-3);
		assertEquals(1.96, StetigeVerteilungen.invGaussFehlerIntegral(0.975), 1e-3);
		assertEquals(5 - 4 * 1.96, StetigeVerteilungen.invGaussFehlerIntegral(0.025, 5, 4), 2e-3);
	}
}
