package quaraRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import quaraRel.MeinLeinwandPanel.CursorModus;
import quaraRel.MeinLeinwandPanel.FuellStil;
import quaraRel.MeinLeinwandPanel.GeoObjekt;
import quaraRel.MeinLeinwandPanel.LinienArt;

/**
 * Die Zeichenfläche MeinLeinwandPanel.
 */
class LeinwandTest {

	static final int WEISS = 0xFFFFFF, SCHWARZ = 0, ROT = 0xFF0000;

	MeinLeinwandPanel lw = new MeinLeinwandPanel();

	LeinwandTest() {
		lw.setPreferredSize(new Dimension(200, 150));
		lw.initLeinwand();
	}

	int farbe(int x, int y) {
		return lw.bufKos.getRGB(x, y) & 0xFFFFFF;
	}

	boolean leer() {
		for (int y = 0; y < 150; y++)
			for (int x = 0; x < 200; x++)
				if (farbe(x, y) != WEISS)
					return false;
		return true;
	}

	void maus(int id, int x, int y) {
		lw.dispatchEvent(new MouseEvent(lw, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void gummibandRechteckMitSchraffur() {
		lw.cursorModus = CursorModus.ZIEHEN;
		lw.geoObjekt = GeoObjekt.RECHTECK;
		lw.gefuellt = true;
		lw.fuellStil = FuellStil.KREUZ;
		maus(MouseEvent.MOUSE_PRESSED, 10, 10);
		maus(MouseEvent.MOUSE_DRAGGED, 120, 100);
		maus(MouseEvent.MOUSE_DRAGGED, 50, 40);
		maus(MouseEvent.MOUSE_RELEASED, 50, 40);
		// nur das Rechteck der letzten Mausposition bleibt
		assertEquals(WEISS, farbe(120, 70));
		assertEquals(SCHWARZ, farbe(50, 25));
		assertEquals(SCHWARZ, farbe(24, 19));
		assertEquals(WEISS, farbe(27, 21));
	}

	@Test
	void jedesFuellMusterZeigtSeineLinien() {
		lw.fuellStil = FuellStil.VOLL;
		lw.zeichneRechteck2D(0, 0, 20, 20, 1f, LinienArt.SOLID, Color.BLACK, true);
		assertEquals(ROT, farbe(10, 10));
		Set<String> muster = new HashSet<>();
		int x = 20;
		for (FuellStil stil : new FuellStil[] { FuellStil.HORIZ, FuellStil.VERTI, FuellStil.STEIGEND, FuellStil.FALLEND,
				FuellStil.KREUZ, FuellStil.DIAG_KREUZ }) {
			lw.fuellStil = stil;
			lw.zeichneEllipse2D(x, 50, x + 24, 74, 1f, LinienArt.SOLID, Color.BLACK, true);
			int schwarz = 0, weiss = 0;
			StringBuilder kachel = new StringBuilder();
			for (int i = x + 8; i < x + 16; i++)
				for (int j = 56; j < 64; j++) {
					int f = farbe(i, j);
					kachel.append(f == SCHWARZ ? '#' : '.');
					if (f == SCHWARZ)
						schwarz++;
					else if (f == WEISS)
						weiss++;
				}
			assertTrue(schwarz >= 8 && weiss >= 32 && schwarz + weiss == 64, stil + ": " + schwarz + "/" + weiss);
			// jeder Stil hat sein eigenes Muster
			assertTrue(muster.add(kachel.toString()), stil.toString());
			x += 28;
		}
		// waagerecht: eine Zeile der Kachel schwarz, die nächsten weiß
		lw.fuellStil = FuellStil.HORIZ;
		lw.zeichneRechteck2D(0, 100, 40, 140, 1f, LinienArt.SOLID, Color.BLACK, true);
		assertEquals(SCHWARZ, farbe(13, 112) | farbe(14, 112) | farbe(15, 112));
		assertEquals(WEISS, farbe(13, 113) & farbe(14, 114));
	}

	@Test
	void pfeilPolygonUndLinienArten() {
		lw.zeichnePfeil2D(10, 10, 25, 10, 1f, LinienArt.SOLID, Color.BLACK, Color.RED);
		lw.zeichnePolygon2DPix(new int[] { 10, 50, 30 }, new int[] { 10, 10 }, 1f, LinienArt.SOLID, Color.BLACK, Color.RED, true);
		lw.zeichnePolygon2DPix(new int[0], new int[0], 1f, LinienArt.SOLID, Color.BLACK, Color.RED, true);
		assertTrue(leer());

		lw.zeichnePfeil2D(10, 20, 110, 20, 1f, LinienArt.SOLID, Color.BLACK, Color.RED);
		assertEquals(SCHWARZ, farbe(50, 20));
		assertEquals(ROT, farbe(100, 20));
		lw.zeichnePfeil2D(150, 10, 150, 110, 1f, LinienArt.SOLID, Color.BLACK, Color.RED);
		assertEquals(ROT, farbe(150, 100));
		lw.zeichnePfeil2D(10, 40, 70, 120, 1f, LinienArt.SOLID, Color.BLACK, Color.RED);
		assertEquals(ROT, farbe(63, 111));

		lw.zeichnePolygon2DPix(new int[] { 100, 140, 120 }, new int[] { 40, 40, 80 }, 1f, LinienArt.SOLID, Color.BLACK, Color.RED, true);
		assertEquals(ROT, farbe(120, 55));

		lw.zeichneLinie2D(10, 140, 190, 140, 1f, LinienArt.DASH, Color.BLACK);
		lw.zeichneLinie2D(10, 130, 190, 130, 1f, LinienArt.SOLID, Color.BLACK);
		int luecken = 0;
		for (int x = 20; x < 180; x++) {
			assertEquals(SCHWARZ, farbe(x, 130) & 0x808080);
			if (farbe(x, 140) == WEISS)
				luecken++;
		}
		assertTrue(luecken >= 15);
	}

	@Test
	void vergroessernBehaeltDasBild() {
		lw.zeichnePixel(5, 5, Color.RED);
		lw.vergroessereBufferedImage(300, 100);
		assertEquals(300, lw.bufKos.getWidth());
		assertEquals(150, lw.bufKos.getHeight());
		assertEquals(ROT, farbe(5, 5));
		assertEquals(WEISS, farbe(250, 140));
		lw.vergroessereBufferedImage(100, 100);
		assertEquals(300, lw.bufKos.getWidth());

		lw.zeichneRaster(1);
		assertEquals(WEISS, farbe(0, 77));
		lw.zeichneRaster(10);
		assertEquals(0xE6E6E6, farbe(20, 77));
		lw.zeichneRaster(40);
		assertEquals(0xC8C8C8, farbe(40, 77));
		assertEquals(0xE6E6E6, farbe(50, 77));
	}

	@Test
	void stiftTextUndZoomMitDerMaus() {
		lw.cursorModus = CursorModus.STIFT;
		maus(MouseEvent.MOUSE_ENTERED, 0, 0);
		assertEquals("Stift", lw.getCursor().getName());
		maus(MouseEvent.MOUSE_PRESSED, 30, 30);
		assertEquals(SCHWARZ, farbe(30, 30));

		lw.cursorModus = CursorModus.TEXT;
		maus(MouseEvent.MOUSE_ENTERED, 0, 0);
		assertEquals("kein Cursor", lw.getCursor().getName());
		maus(MouseEvent.MOUSE_PRESSED, 100, 100);
		boolean blau = false;
		for (int x = 100; x < 130; x++)
			for (int y = 88; y < 100; y++)
				blau |= farbe(x, y) == 0x0000FF;
		assertTrue(blau);

		lw.cursorModus = CursorModus.ZIEHEN;
		lw.geoObjekt = GeoObjekt.PFEIL;
		maus(MouseEvent.MOUSE_ENTERED, 0, 0);
		assertEquals("Pfeil", lw.getCursor().getName());
		lw.zoomModus = true;
		maus(MouseEvent.MOUSE_ENTERED, 0, 0);
		assertEquals("Zoom", lw.getCursor().getName());
		maus(MouseEvent.MOUSE_PRESSED, 40, 10);
		maus(MouseEvent.MOUSE_DRAGGED, 90, 60);
		assertEquals(ROT, farbe(90, 30));
		maus(MouseEvent.MOUSE_RELEASED, 90, 60);
		assertTrue(lw.zoomOK);
		assertEquals(WEISS, farbe(90, 30));
		maus(MouseEvent.MOUSE_PRESSED, 90, 60);
		maus(MouseEvent.MOUSE_DRAGGED, 40, 10);
		maus(MouseEvent.MOUSE_RELEASED, 40, 10);
		assertFalse(lw.zoomOK);
	}
}
