package quaraRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

/**
 * Bildpanel, Infopanel und Bildkomponente.
 */
class BildPanelTest {

	static BufferedImage male(JComponent k, int breite, int hoehe) {
		BufferedImage bild = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
		k.setSize(breite, hoehe);
		Graphics2D g = bild.createGraphics();
		k.paint(g);
		g.dispose();
		return bild;
	}

	static boolean hatFarbe(BufferedImage bild, int y1, int y2, Color farbe) {
		for (int y = y1; y < y2; y++)
			for (int x = 0; x < bild.getWidth(); x++)
				if ((bild.getRGB(x, y) & 0xFFFFFF) == (farbe.getRGB() & 0xFFFFFF))
					return true;
		return false;
	}

	@Test
	void bildPanelInfoPanelUndBildKomponente() {
		MeinBildPanel bp = new MeinBildPanel();
		bp.setPreferredSize(new Dimension(60, 40));
		bp.initMeinBildPanel();
		bp.loeschePanel();
		bp.zeichneRechteck(5, 5, 20, 10, Color.RED);
		assertEquals(Color.RED.getRGB(), bp.bufImg.getRGB(25, 15));
		assertEquals(Color.WHITE.getRGB(), bp.bufImg.getRGB(15, 10));
		assertEquals(Color.RED.getRGB(), male(bp, 60, 40).getRGB(5, 10));
		bp.loeschePanel();
		assertEquals(Color.WHITE.getRGB(), bp.bufImg.getRGB(25, 15));

		MeinInfoPanel info = new MeinInfoPanel(2);
		info.setInfoTextNr(1, "Zeile zwei");
		BufferedImage bild = male(info, 120, 40);
		assertFalse(hatFarbe(bild, 0, 18, Color.BLUE));
		assertTrue(hatFarbe(bild, 18, 34, Color.BLUE));
		info.setColHintergrund(Color.YELLOW);
		assertTrue(hatFarbe(male(info, 120, 40), 0, 18, Color.YELLOW));

		BufferedImage quelle = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
		quelle.setRGB(29, 19, Color.GREEN.getRGB());
		MeineBildKomponente komp = new MeineBildKomponente();
		komp.zeichneBufImg(quelle);
		assertEquals(new Dimension(30, 20), komp.getPreferredSize());
		assertEquals(Color.GREEN.getRGB(), male(komp, 40, 30).getRGB(29, 19));
	}
}
