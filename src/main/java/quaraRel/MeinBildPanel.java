package quaraRel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/*   MeinBildPanel.java
    Panel, auf dem vorgezeichnet wird
 */

public class MeinBildPanel extends JPanel {
	int breiteBuf, hoeheBuf; // Größe des Puffers
	public BufferedImage bufImg; // Puffer
	public Graphics2D grBufImg; // Graphics-Objekt des Puffers
	public Color farbeHintergrund = Color.WHITE;

	public MeinBildPanel() {
		super();
		setBackground(farbeHintergrund);
	}

	/**
	 * Must run after the preferred size is set and before any drawing call, since bufImg is null
	 * until then. The buffer keeps this size if the panel is resized later.
	 */
	public void initMeinBildPanel() {
		breiteBuf = getPreferredSize().width;
		hoeheBuf = getPreferredSize().height;
		bufImg = new BufferedImage(breiteBuf, hoeheBuf, BufferedImage.TYPE_INT_ARGB);
		// keine Parameter für Puffergröße: Panelgröße wird übernommen
	}

	@Override
	public void paintComponent(Graphics grPnl) {
		// Konvertieren Sie den Graphics-Parameter in einen vom Typ Graphics2D:
		Graphics2D g2dPanel = (Graphics2D) grPnl;
		super.paintComponent(g2dPanel);
		g2dPanel.drawImage(bufImg, 0, 0, this);
	} // paintComponent

	// Zeichenfläche löschen
	public void loescheBufImg() {
		if (grBufImg != null)
			grBufImg.dispose();
		grBufImg = bufImg.createGraphics();
		grBufImg.setColor(farbeHintergrund);
		// Clears using the stored buffer size, not the current panel size.
		grBufImg.fillRect(0, 0, breiteBuf, hoeheBuf);
	}

	// Puffer löschen und Panel neu zeichnen
	public void loeschePanel() {
		loescheBufImg();
		repaint();
	}

	// zeichneRechteck zeichnet ein Rechteck mit der oberen linken Ecke (x1, y1) in den Puffer
	public void zeichneRechteck(int x1, int y1, int breite, int hoehe, Color col) {
		// grBufImg is replaced on each call, so it carries only the colour set last.
		if (grBufImg != null)
			grBufImg.dispose();
		grBufImg = bufImg.createGraphics();
		grBufImg.setColor(col);
		grBufImg.drawRect(x1, y1, breite, hoehe);
		repaint();
	}

	public Image loadImage(String path) {
		return new ImageIcon(getClass().getResource(path)).getImage();

	}

}
