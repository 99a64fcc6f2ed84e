/*
 * Drives the integer, hex, decimal and fraction text fields by typing and by focus loss, checking
 * which characters are kept, the parsed value and the fallback after bad input. A null from
 * verliereFokus means the input was accepted; otherwise the result is the error text.
 */
package valvaRex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static valvaRex.SwingHilfe.tippe;
import static valvaRex.SwingHilfe.verliereFokus;

import org.junit.jupiter.api.Test;

class TextFelderTest {

	@Test
	void natzahlFeldFiltertZeichenUndPrueftBereich() throws Exception {
		MeinNatzahlTextFeld feld = new MeinNatzahlTextFeld("2", "1", "4");
		feld.selectAll();
		// The minus sign and the letter are dropped as they are typed, leaving 3.
		tippe(feld, "-3a");
		assertEquals("3", feld.getText());
		assertNull(verliereFokus(feld));
		assertEquals(3, feld.getValue());

		feld.setSuperText("7");
		// 7 lies outside [1 ; 4], so focus loss reports the bounds and resets the field to the
		// lower bound.
		assertEquals("Eingabefehler: Bereich [1 ; 4] nicht beachtet !", verliereFokus(feld));
		assertEquals(1, feld.getValue());
		assertEquals("1", feld.getText());

		// Unlesbarer Text stellt den zuletzt angenommenen wieder her
		feld.setSuperText("");
		assertNull(verliereFokus(feld));
		assertEquals("1", feld.getText());
		assertEquals(1, feld.getValue());
	}

	@Test
	void hexFeldRechnetZurBasis16() throws Exception {
		MeinHexzahlTextFeld feld = new MeinHexzahlTextFeld("1f", "0", "FF");
		assertEquals(31, feld.getValue());
		feld.selectAll();
		// g is not a hex digit and is dropped, and hex 10 is 16.
		tippe(feld, "1g0");
		assertEquals("10", feld.getText());
		assertNull(verliereFokus(feld));
		assertEquals(16, feld.getValue());
		feld.setValue(255);
		assertEquals("ff", feld.getText());
		// Hex 100 is 256, which is above FF, so the value falls back to 0.
		feld.setSuperText("100");
		assertEquals("Eingabefehler: Bereich [0 ; FF] nicht beachtet !", verliereFokus(feld));
		assertEquals(0, feld.getValue());
	}

	@Test
	void ganzzahlFeldLaesstNurEinVorzeichenVorn() throws Exception {
		MeinGanzzahlTextFeld feld = new MeinGanzzahlTextFeld("0", "-100", "100");
		feld.selectAll();
		// Only the leading minus is kept; the zero after it and the second minus are dropped.
		tippe(feld, "-08-1");
		assertEquals("-81", feld.getText());
		assertNull(verliereFokus(feld));
		assertEquals(-81, feld.getValue());
		// Unreadable text set directly yields 0, not the last accepted -81.
		feld.setText("x");
		assertEquals("0", feld.getText());
		assertEquals(0, feld.getValue());
	}

	@Test
	void doubleFeldMitKommaUndBereich() throws Exception {
		MeinDoubleTextFeld feld = new MeinDoubleTextFeld("3,5", "0", "10");
		assertEquals(3.5, feld.getValue());
		feld.selectAll();
		tippe(feld, "2,x5");
		assertEquals("2,5", feld.getText());
		assertNull(verliereFokus(feld));
		assertEquals(2.5, feld.getValue());

		// setValue takes 12,5 without a range check; only focus loss reports it.
		feld.setValue(12.5);
		assertEquals("12,5", feld.getText());
		assertEquals("Eingabefehler: Bereich [0,0 ; 10,0] nicht beachtet !", verliereFokus(feld));
		assertEquals(0.0, feld.getValue());

		feld.setText("1-e");
		assertEquals(0.0, feld.getValue());
		assertEquals("0,0", feld.getText());
	}

	@Test
	void bruchTextFeldFehlerUndVorzeichen() {
		// Index 0 is the numerator, 1 the denominator and 2 an error flag, which is 1 for
		// malformed input; a minus in the denominator moves to the numerator.
		assertArrayEquals(new long[] { 3, 4, 0 }, BruchTextFeld.sBruchZuLongBruch(" 3 / 4"));
		assertArrayEquals(new long[] { -3, 4, 0 }, BruchTextFeld.sBruchZuLongBruch("3/-4"));
		for (String falsch : new String[] { "5", "/5", "3/", "3/4/5", "a/4" })
			assertEquals(1, BruchTextFeld.sBruchZuLongBruch(falsch)[2], falsch);
	}
}
