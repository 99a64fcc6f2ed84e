/*
 * Draws a fixed number of text lines on a panel in one font and foreground colour; setters replace
 * single lines or the styling, and paintComponent draws every line on each paint.
 */
package quaraRel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/* MeinInfoPanel.java Infos am unteren Rand der Applikation
 */
public class MeinInfoPanel extends JPanel {
	private int zeilenzahl = 1;// Anzahl der Zeilen
	private String[] infoText = new String[1];
	private Font fontInfoText = new Font("Arial", Font.BOLD, 12);
	private Color colVordergrund = Color.BLUE;
	private Color colHintergrund = Color.WHITE;

	// Konstruktoren
	public MeinInfoPanel() {
		super();
		infoText[0] = "Info";
		setBackground(colHintergrund);
	}

	public MeinInfoPanel(int zeilenzahl) {
		super();
		this.zeilenzahl = zeilenzahl;
		infoText = new String[zeilenzahl];
		// Empty strings rather than nulls, since paintComponent passes each entry to drawString.
		for (int i = 0; i < zeilenzahl; i++)
			infoText[i] = "";
		setBackground(colHintergrund);
	}

	/**
	 * nr must lie in 0 to zeilenzahl − 1; there is no repaint here, so the new text shows on the
	 * next paint.
	 */
	public void setInfoTextNr(int nr, String textNr) {
		infoText[nr] = textNr;
	}

	@Override
	public void setFont(Font neuerFont) {
		fontInfoText = neuerFont;
	}

	public void setColVordergrund(Color colVordergrund) {
		this.colVordergrund = colVordergrund;
	}

	public void setColHintergrund(Color colHintergrund) {
		this.colHintergrund = colHintergrund;
		setBackground(colHintergrund);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		super.paintComponent(g2d);
		g2d.setFont(fontInfoText);
		g2d.setColor(colVordergrund);
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// Lines start 2 px from the left with baselines 16 px apart, e.g. the third line (i = 2)
		// sits at y = 48.
		for (int i = 0; i < zeilenzahl; i++)
			g2d.drawString(infoText[i], 2, 16 * (i + 1));
	} // paintComponent
} // MeinInfoPanel
