package quaraRel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/*   MeineBildKomponente.java
 *   Komponente zeicnet (malt) BufferedImage
 */
public class MeineBildKomponente extends JComponent {
	private BufferedImage bufImg;
	
	/**
	 * bufImg must not be null, because its size is read at once.
	 */
	public void zeichneBufImg( BufferedImage bufImg ) {
		// Das übergebene Image wird dem Attribut bufImg zugewiesen.
		this.bufImg = bufImg;
		// Die bevorzugten Abmessungen der Komponente müssen dabei
		// der Größe des Bildes entsprechen:
		setPreferredSize(
		  new Dimension( bufImg.getWidth(), bufImg.getHeight() ) );
		// Die Komponente muss neu gezeichnet werden:
		repaint();
		// Mit invalidate() wird der Komponente mitgeteilt, dass
		// sich die Größenverhältnisse geändert haben:
		invalidate();
	}
	
	
	@Override
	protected void paintComponent( Graphics grCmp ) {
		// Konvertieren Sie den Graphics-Parameter in einen vom Typ Graphics-2D:
		Graphics2D g2dCmp = ( Graphics2D ) grCmp;
		
		// Wenn Bild verfügbar, dann Bild zeichnen:
		if( bufImg != null ) {
			// A paint can arrive before the first image has been handed over, hence the check.
			g2dCmp.drawImage( bufImg,0,0, this );
		}
	}
}
