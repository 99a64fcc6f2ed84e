package ixneVik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valvaRex.SwingHilfe.mitDialog;
import static valvaRex.SwingHilfe.verliereFokus;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import valvaRex.MeinNatzahlTextFeld;

/**
 * Das Fenster IxneVikGUI: Baum zeichnen, Wahrscheinlichkeiten, Klammern der Felder, Grafik
 * speichern und laden.
 */
class IxneVikGUITest {

	IxneVikGUI gui;

	@BeforeEach
	void oeffne() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			gui = new IxneVikGUI();
			gui.setFocusableWindowState(false);
			gui.setVisible(true);
			gui.pnlLeinwand.vergroessereBufferedImage(1000, 400);
		});
	}

	@AfterEach
	void schliesse() throws Exception {
		SwingUtilities.invokeAndWait(gui::dispose);
	}

	String setze(MeinNatzahlTextFeld feld, int wert) throws Exception {
		SwingUtilities.invokeAndWait(() -> feld.setText(Integer.toString(wert)));
		return verliereFokus(feld);
	}

	static double wsk(JLabel label) {
		return Double.parseDouble(label.getText().replace(',', '.'));
	}

	static Component finde(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton b && b.getText().equals(text) || k instanceof JLabel l && l.getText().equals(text))
				return k;
			Component gefunden = k instanceof Container kc ? finde(kc, text) : null;
			if (gefunden != null)
				return gefunden;
		}
		return null;
	}

	/** Rot-, Grün- und Blauanteil des dunkelsten Pixels um (x, y) */
	int[] farbe(int x, int y) {
		int[] dunkel = { 255, 255, 255 };
		for (int i = x - 1; i <= x + 1; i++)
			for (int j = y - 1; j <= y + 1; j++) {
				int rgb = gui.pnlLeinwand.bufKos.getRGB(i, j);
				int[] f = { rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255 };
				if (f[0] + f[1] + f[2] < dunkel[0] + dunkel[1] + dunkel[2])
					dunkel = f;
			}
		return dunkel;
	}

	void klicke(String text) throws Exception {
		SwingUtilities.invokeAndWait(((AbstractButton) finde(gui, text))::doClick);
	}

	@Test
	void zeichnetBaumUndBerechnetWahrscheinlichkeiten() throws Exception {
		setze(gui.tfnStufen, 3);
		setze(gui.tfpZaehler, 2);
		setze(gui.tfpNenner, 5);
		assertEquals(3 * 0.4 * 0.36, wsk(gui.lblPvonXgleichK), 1e-12);
		assertEquals(0.216 + 0.432, wsk(gui.lblPvonXKleinergleichK), 1e-12);
		assertTrue(finde(gui, "3 / 5") != null);

		klicke("Zeichne");
		int[] wurzel = farbe(430, 30), q = farbe(245 + 10, 155), p = farbe(595 + 10, 155), bruch = farbe(245, 182);
		assertTrue(wurzel[0] < 100 && wurzel[1] < 100 && wurzel[2] < 100);
		assertTrue(q[2] > 200 && q[0] < 100, "Misserfolg blau");
		assertTrue(p[0] > 200 && p[2] < 100, "Erfolg rot");
		assertTrue(bruch[0] < 100, "Bruchstrich unter dem Blatt");
		klicke("Lösche");
		int[] geloescht = farbe(430, 30);
		assertEquals(765, geloescht[0] + geloescht[1] + geloescht[2]);

		// n = 2, p = 2/4: unter allen vier Blättern (x = 330, 385, 455, 510) steht 4/16
		setze(gui.tfnStufen, 2);
		setze(gui.tfpNenner, 4);
		klicke("Zeichne");
		for (int blatt : new int[] { 385, 455, 510 })
			for (int x = -15; x <= 15; x++)
				for (int y = 122; y <= 152; y++)
					assertEquals(gui.pnlLeinwand.bufKos.getRGB(330 + x, y), gui.pnlLeinwand.bufKos.getRGB(blatt + x, y));
	}

	@Test
	void kUndZaehlerWerdenGeklammert() throws Exception {
		setze(gui.tfk, 2);
		setze(gui.tfKleinerK, 2);
		setze(gui.tfnStufen, 1);
		assertEquals(1, gui.tfk.getValue());
		assertEquals(1, gui.tfKleinerK.getValue());
		assertEquals(1.0, wsk(gui.lblPvonXKleinergleichK), 1e-12);
		assertEquals(1.0 / 3, wsk(gui.lblPvonXgleichK), 1e-12);

		setze(gui.tfnStufen, 2);
		setze(gui.tfk, 4);
		assertEquals(2, gui.tfk.getValue());
		assertEquals(1.0 / 9, wsk(gui.lblPvonXgleichK), 1e-12);
		setze(gui.tfKleinerK, 3);
		assertEquals(2, gui.tfKleinerK.getValue());

		setze(gui.tfpZaehler, 5);
		assertEquals(3, gui.tfpZaehler.getValue());
		assertTrue(finde(gui, "0 / 3") != null);
		assertEquals(1.0, wsk(gui.lblPvonXgleichK), 1e-12);
		setze(gui.tfpNenner, 2);
		assertEquals(3, gui.tfpNenner.getValue());

		assertEquals("Eingabefehler: Bereich [1 ; 4] nicht beachtet !", setze(gui.tfnStufen, 7));
		assertEquals(1, gui.tfnStufen.getValue());
		assertEquals(1, gui.tfk.getValue());
		assertEquals("Eingabefehler: Bereich [1 ; 100] nicht beachtet !", setze(gui.tfpNenner, 101));
		assertEquals(3, gui.tfpNenner.getValue());
	}

	@Test
	void grafikSpeichernUndLaden(@TempDir Path ordner) throws Exception {
		klicke("Zeichne");
		int[] vorher = farbe(390, 110);
		assertEquals("Bild speichern", waehleImMenue("Grafik speichern", ordner, "baum.bmp"));
		File datei = ordner.resolve("baum.bmp").toFile();
		assertTrue(Files.size(datei.toPath()) > 0);
		assertEquals(gui.pnlLeinwand.bufKos.getRGB(390, 110), ImageIO.read(datei).getRGB(390, 110));

		klicke("Lösche");
		assertEquals(255, farbe(390, 110)[1]);
		assertEquals("Bild laden", waehleImMenue("Grafik laden", ordner, "baum.bmp"));
		assertEquals(vorher[0], farbe(390, 110)[0]);
		assertEquals(vorher[2], farbe(390, 110)[2]);

		// Eine gewählte Datei mit anderer Endung wird unter ihrem Namen geladen
		ImageIO.write(ImageIO.read(datei), "png", ordner.resolve("baum.png").toFile());
		klicke("Lösche");
		assertEquals("Bild laden", waehleImMenue("Grafik laden", ordner, "baum.png"));
		assertEquals(vorher[0], farbe(390, 110)[0]);
	}

	/** Rechtsklick auf die Leinwand, dann den Menüpunkt wählen und im Dateidialog datei angeben */
	String waehleImMenue(String punkt, Path ordner, String datei) throws Exception {
		SwingUtilities.invokeAndWait(() -> gui.pnlLeinwand.dispatchEvent(new MouseEvent(gui.pnlLeinwand,
				MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 50, 50, 1, true, MouseEvent.BUTTON3)));
		JPopupMenu menue = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		AbstractButton knopf = (AbstractButton) finde(menue, punkt);
		SwingUtilities.invokeAndWait(() -> menue.setVisible(false));
		return mitDialog(knopf::doClick, ordner + File.separator, datei);
	}
}
