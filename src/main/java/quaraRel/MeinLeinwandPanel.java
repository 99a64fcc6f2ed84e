/*
 * A simple paint canvas: every drawing call paints into the off-screen image bufKos through
 * grBufKos, and paintComponent copies that image onto the panel. initLeinwand must run before any
 * drawing, because it creates the image and its Graphics2D from the preferred size. The mouse
 * listeners dispatch on cursorModus: STIFT plots points, ZIEHEN drags a shape or zoom rectangle by
 * restoring the snapshot bufTmp on every drag event, and TEXT stamps ketteTextEingabe. The corner
 * fields xZ1, yZ1, xZ2 and yZ2 are shared by the drag code and the zoom check. A right click opens
 * a popup that saves or loads the canvas through FileDialog and ImageIO.
 */
package quaraRel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * 
 * Implementierung von Zeichenmethoden, Leinwand-Implementierung etc.
 * für eine einfache Paint-Software. Im Leinwand-Panel wird die Grafik
 * auf ein BufferedImage gezeichnet und im paintComponent dargestellt.
 * 
 */

public class MeinLeinwandPanel extends JPanel {
	
	/**
	 * NORMAL, STIFT, ZIEHEN and TEXT decide what a mouse press or drag does. In ZIEHEN mode,
	 * GeoObjekt picks the dragged shape, and PUNKT draws nothing on drag.
	 */
	public enum CursorModus {NORMAL, STIFT, ZIEHEN, TEXT};
	public enum GeoObjekt {PUNKT, LINIE, RECHTECK, PFEIL, ELLIPSE};
	/**
	 * Each LinienArt except SOLID maps to one of the dash arrays below inside setzeLinienStil.
	 */
	public enum LinienArt {SOLID, DASH, DOT, DASH_DOT};
	/**
	 * VOLL fills with farbeFuell. Every other style tiles a texture image loaded from the textures
	 * folder.
	 */
	public enum FuellStil {VOLL, HORIZ, VERTI, STEIGEND, FALLEND, KREUZ, DIAG_KREUZ};
	/**
	 * The largest valid pixel coordinates, one less than the buffer size. For example, an 800 by
	 * 600 buffer gives breiteX 799 and hoeheY 599.
	 */
	public int breiteX, hoeheY;
	/**
	 * Arrowhead length along the shaft in pixels. brPfeile is half the head's width, so the head
	 * base is 10 pixels across.
	 */
	private final int lenPfeile = 16;
	private final int brPfeile = 5;
	/**
	 * Grey levels of the two grid colours. 200 is the darker colour, used only for a grid width of
	 * 40.
	 */
	private int grauwert = 200;
	private int grauwert2 = 230;
	private Color farbeRaster = new Color(grauwert, grauwert, grauwert);
	private Color farbeFeinraster = new Color(grauwert2, grauwert2, grauwert2);
	public int rasterBreite = 10;
	public Color farbePlot = Color.BLACK;
	public Color farbeFuell = Color.RED;
	public Color farbeHintergrund = Color.WHITE;
	public float linienDicke = 1.0f;
	public LinienArt linienArt = LinienArt.SOLID;
	/**
	 * On/off lengths of the dash patterns. For example, dash draws 6 units and then leaves a
	 * 2-unit gap.
	 */
	float[] dash = { 6.0f, 2.0f };
	float[] dot = { 1.0f, 2.0f };
	float[] dash_dot = { 6.0f, 2.0f, 1.0f, 2.0f};
	public boolean antiAliasing = true;
	public FuellStil fuellStil = FuellStil.VOLL;
	/**
	 * Decides whether dragged rectangles and ellipses, and the small STIFT circles, are filled.
	 */
	public boolean gefuellt = false;
	public String ketteTextEingabe = "Textbeispiel";
	public Color farbeTextEingabe = Color.BLUE;
	public int fontHoeheTextEingabe = 12;
	public int fontStilTextEingabe = Font.PLAIN;
	public String fontFamilieTextEingabe = "SansSerif";
	/**
	 * Built once in initLeinwand, so changing the family, style or height fields has no effect
	 * until a new Font is assigned here.
	 */
	public Font fontTextEingabe;
	/**
	 * Measured in mouseEntered while in TEXT mode. mouseMoved in TEXT mode depends on it, so the
	 * mouse must enter the panel in that mode first.
	 */
	public FontMetrics fmTextEingabe;
	public boolean zoomModus = false;
	/**
	 * Set true only by a ZIEHEN drag and reset on every release. It lets mouseReleased tell a real
	 * zoom drag from a plain click.
	 */
	private boolean zoomBegonnen = false;	// dient zur Steuerung des Bild-Zooms
	/**
	 * True only when the last zoom drag ran down and to the right with positive width and height.
	 */
	public boolean zoomOK = false;
	public int xZ1 = 0, yZ1 = 0, xZ2, yZ2;	//  Zoom-Bereich (xZ1,yZ1) bis (xZ2,yZ2)
	public boolean zeigeMausPos = true;
	public boolean pixelWerte = true;
	/**
	 * A floating label that shows the mouse coordinates, or in TEXT mode a preview of the text.
	 * mouseEntered adds it to the panel.
	 */
	private JLabel lblMausPosInfo = new JLabel();
	private Cursor cursorText, cursorStift, cursorPfeil, cursorLinie, cursorRechteck, cursorEllipse, cursorZoom;
	public CursorModus cursorModus = CursorModus.STIFT;
	public GeoObjekt geoObjekt = GeoObjekt.PUNKT;
	/**
	 * bufKos holds the picture. bufTmp is a snapshot used for dragging, for enlarging and for
	 * loading. bufTextur is the current fill texture.
	 */
	public BufferedImage bufKos, bufTmp, bufTextur;
	/**
	 * The actual buffer size. It only changes in erzeugeBufferedImage and
	 * vergroessereBufferedImage.
	 */
	private int breiteBuf, hoeheBuf;
	public Graphics2D grBufKos, grBufTmp, grBufTextur;
	 /**
	  * Invisible owner frame, needed because FileDialog requires a Frame parent.
	  */
	 JFrame dateiDialogFrame = new JFrame();
	final String[] dateiTypNameFeld = {"bmp", "jpg", "png", "gif"};
	/**
	 * Format used by the popup's save and load actions.
	 */
	String dateiTyp = dateiTypNameFeld[0];

	
//------------------------------------------------------------------------------------------------------------------------------- 
	
	public MeinLeinwandPanel() {
		super();
		// Each listener is an inner class that reads and writes this panel's fields directly.
		addMouseListener(new MeinMausListener());
		addMouseMotionListener(new MeinMausMotionListener());
		// The label stays hidden until the mouse enters the panel.
		lblMausPosInfo.setVisible(false);
		lblMausPosInfo.setOpaque(false);
		// The cursor images are loaded as class resources relative to this package, so they must
		// be on the classpath.
		erzeugeNeueCursoren();
	}
	
//  paintComponent und dessen Hilfsmethoden
//  ***************************************	
	
	/**
	 *  Aufruf erfolgt mit der Methode repaint()
	 */
	
	@Override
	public void paintComponent(Graphics grPnl) {	
		Graphics2D g2d = (Graphics2D) grPnl;
		// The super call clears the panel. The buffer is then drawn unscaled at the origin.
		super.paintComponent(g2d);
		g2d.drawImage(bufKos, 0, 0, this);
	}
	
	public void loescheLeinwand(){
		// Overwrites the whole buffer with farbeHintergrund, using whatever colour state grBufKos
		// had before.
		grBufKos.setColor(farbeHintergrund);
		grBufKos.fillRect(0, 0, breiteBuf, hoeheBuf);
		repaint();
	}
	
	/**
	 * Only affects grBufKos. A new Graphics2D starts without these hints, so they must be set
	 * again after the buffer is recreated.
	 */
	public void setzeAntiAliasing(boolean einschalten){
		if (einschalten){
			grBufKos.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			grBufKos.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON); }
		else {
			grBufKos.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			grBufKos.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF); }
	}
   
//  Leinwand-Initialisierung
//  ************************
	
	public void initLeinwand() {
		// The order matters: the image and its graphics must exist before clearing and before the
		// hints are set.
		erzeugeBufferedImage();
		loescheLeinwand();
		setzeAntiAliasing(true);
		fontTextEingabe = new Font(fontFamilieTextEingabe, fontStilTextEingabe, fontHoeheTextEingabe);
	}
	
	
//  Erzeugung des BufferedImage, Anpassung an die Panelgrösse
//  *********************************************************
	
	public void erzeugeBufferedImage() {
		// Uses the preferred size, not the current size, so the caller must set a preferred size
		// first. A zero width or height makes the BufferedImage constructor throw.
		breiteBuf = getPreferredSize().width;
		hoeheBuf = getPreferredSize().height;
		breiteX = breiteBuf - 1;
		hoeheY = hoeheBuf -1;
		// Resets the zoom region to the whole canvas.
		xZ2 = breiteX;
		yZ2 = hoeheY;
		bufKos = new BufferedImage(breiteBuf, hoeheBuf,BufferedImage.TYPE_INT_RGB);
		grBufKos = bufKos.createGraphics();
	}
	
	
//  Vergroessere BufferedImage
//  **************************
	
	public void vergroessereBufferedImage(int breite, int hoehe) {
		// The buffer only grows, and each side keeps the larger of the old and requested value.
		// For example, 400x300 with a request of 350x500 becomes 400x500.
		if ((breite > breiteBuf) || (hoehe > hoeheBuf)) {
			if (breite > breiteBuf) breiteBuf = breite;
			if (hoehe > hoeheBuf) hoeheBuf = hoehe;
			breiteX = breiteBuf - 1;
			hoeheY = hoeheBuf - 1;
			xZ2 = breiteX;
			yZ2 = hoeheY;
			bufTmp = new BufferedImage(breiteBuf, hoeheBuf,BufferedImage.TYPE_INT_RGB);
			grBufTmp = bufTmp.createGraphics();
			// The newly added area is filled white, independent of farbeHintergrund.
			grBufTmp.setColor(Color.WHITE);
			grBufTmp.fillRect(0, 0, breiteBuf, hoeheBuf);
			grBufTmp.drawImage(bufKos, 0, 0, null);
			grBufTmp.dispose();
			// The old picture is copied back into a fresh image. The new Graphics2D starts with
			// default stroke, colour and hints, so antialiasing is reapplied right after.
			bufKos = new BufferedImage(breiteBuf, hoeheBuf,BufferedImage.TYPE_INT_RGB);
			grBufKos = bufKos.createGraphics();
			grBufKos.drawImage(bufTmp, 0, 0, null);
			setzeAntiAliasing(antiAliasing);
			repaint();
		}
	}
	
//  Lade Bild aus einer Ressource
//  *****************************
	
	public Image loadImage(String path) {
		return (new ImageIcon(this.getClass().getResource(path))).getImage();
	}
	
	
//  Erzeuge neue Cursor
//  *******************
	
	void erzeugeNeueCursoren() {	
		// The Point passed with each image is the cursor's hotspot in image pixels.
		Image textImg = loadImage("cursors/cursorTextEinf 15;15.png");
		cursorText = getToolkit().createCustomCursor(textImg,new Point(15,15),"kein Cursor");
		
		Image stiftImg = loadImage("cursors/cursorStift 7;24.png");
		cursorStift = getToolkit().createCustomCursor(stiftImg,new Point(7,24),"Stift");
		
		Image pfeilImg = loadImage("cursors/cursorPfeil 11;11.png");
		cursorPfeil = getToolkit().createCustomCursor(pfeilImg,new Point(11,11),"Pfeil");
		
		Image linieImg = loadImage("cursors/cursorLinie 11;11.png");
		cursorLinie = getToolkit().createCustomCursor(linieImg,new Point(11,11),"Linie");
		
		Image rechteckImg = loadImage("cursors/cursorRechteck 11;11.png");
		cursorRechteck = getToolkit().createCustomCursor(rechteckImg,new Point(11,11),"Rechteck");
		
		Image ellipseImg = loadImage("cursors/cursorEllipse 11;11.png");
		cursorEllipse = getToolkit().createCustomCursor(ellipseImg,new Point(11,11),"Ellipse");
		
		Image zoomImg = loadImage("cursors/cursorZoom 15;20.png");
		cursorZoom = getToolkit().createCustomCursor(zoomImg,new Point(15,20),"Zoom");
	}
	
	
//  Zeichne Raster
//  **************
	
	public void zeichneRaster(int rasterBreite) {
		// Widths of 1 or less are ignored. A step of 0 or a negative step would never advance the
		// loops below.
		if (rasterBreite <= 1) {
			return;
		}
		// Only exactly 40 gets the darker coarse colour. Every other width uses the light fine
		// colour.
		if (rasterBreite == 40) {
			grBufKos.setColor(farbeRaster);
		}	
		else {
			grBufKos.setColor(farbeFeinraster);
		}	
		int xpos = 0;
		int ypos = 0;
		// The loops include the buffer size itself. For example, width 100 and step 40 give lines
		// at 0, 40 and 80, drawn with grBufKos's current stroke.
		while (xpos <= breiteBuf) {
			grBufKos.drawLine(xpos, 0, xpos, hoeheBuf);
			xpos = xpos + rasterBreite;
		}
		while (ypos <= hoeheBuf) {
			grBufKos.drawLine(0, ypos, breiteBuf, ypos);
			ypos = ypos + rasterBreite;
		}
		repaint();
	}
	
	
//  Setze Linienstil
//  ****************
	
	public void setzeLinienStil(float dicke, LinienArt pen) {
		// SOLID uses round caps. The patterns use butt caps so the caps do not spill into the
		// gaps. The stroke stays on grBufKos until the caller resets it.
		switch(pen) {
		case SOLID:
			grBufKos.setStroke(new BasicStroke(dicke, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
			break;
		case DASH:
			grBufKos.setStroke(new BasicStroke(dicke, BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND, 1.0f, dash, 0.0f));
			break;
		case DOT:
			grBufKos.setStroke(new BasicStroke(dicke, BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND, 1.0f, dot, 0.0f));
			break;
		case DASH_DOT:
			grBufKos.setStroke(new BasicStroke(dicke, BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND, 1.0f, dash_dot, 0.0f));
			break;
		}
	}
	
	
//  Lade Füllmuster von Datei
//  *************************
	
	public void ladeFuellMuster() {
		String fuellStilDateiName = "";
		switch(fuellStil) {
		case VOLL:
			fuellStilDateiName = "vollMuster.png";
			break;
		case HORIZ:
			fuellStilDateiName = "schraffurWaagerecht.png";
			break;
		case VERTI:
			fuellStilDateiName = "schraffurSenkrecht.png";
			break;
		case STEIGEND:
			fuellStilDateiName = "diagSteigend.png";
			break;
		case FALLEND:
			fuellStilDateiName = "diagFallend.png";
			break;
		case KREUZ:
			fuellStilDateiName = "schraffurKreuz.png";
			break;
		case DIAG_KREUZ:
			fuellStilDateiName = "schraffurDiagKreuz.png";
			break;
		}
		fuellStilDateiName = "textures/" + fuellStilDateiName;
		// VOLL loads nothing, so bufTextur keeps the previous texture. Callers only read bufTextur
		// when the style is not VOLL.
		if (fuellStil != FuellStil.VOLL) {
			Image textur = loadImage(fuellStilDateiName);
			// ImageIcon finishes loading before returning, so the width and height are known here.
			// The copy into a BufferedImage is needed because TexturePaint requires one.
			bufTextur = new BufferedImage(textur.getWidth(null),textur.getHeight(null),BufferedImage.TYPE_INT_RGB);
			Graphics2D grBufTextur = bufTextur.createGraphics();
			grBufTextur.drawImage(textur, 0, 0, null);
		}	
	}


//  Zeichne Pixel
//  *************
	
	public void zeichnePixel(int sp, int ze, Color col) {
		// Writes one pixel directly into the buffer, ignoring stroke and antialiasing. The
		// coordinates must lie within 0..breiteX and 0..hoeheY.
		bufKos.setRGB(sp, ze, col.getRGB());	                                   
		repaint();
	}
	
	
//  Zeichne dicken Punkt mit Randfarbe
//  **************************************

	public void zeichneDickPunkt(int xM, int yM, Color randFarbe, Color fuellFarbe) {
		// (xM,yM) Mittelpunktskoordinaten des Punktes
		Color tmp = farbeFuell;
		// The VOLL fill colour is read from farbeFuell, so it is swapped in temporarily and
		// restored afterwards. A radius of 3 gives a 6-pixel bounding box.
		farbeFuell = fuellFarbe;
		zeichneKreisMr(xM, yM, 3,1f, LinienArt.SOLID, randFarbe, true);
		farbeFuell = tmp;
	}
	
	
//  Zeichne Linie
//  *************
		
	public void zeichneLinie2D
	(int x1, int y1, int x2, int y2, float dicke, LinienArt pen, Color col) {
		setzeLinienStil(dicke,pen);
		Line2D.Double linie2d = new Line2D.Double(x1,y1,x2,y2);
		grBufKos.setColor(col);
		grBufKos.draw(linie2d);
		repaint();	
		// Resets to a 1-pixel solid stroke, so later direct drawLine or drawRect calls are not
		// dashed.
		grBufKos.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
	}


//  Zeichne Pfeil
//  *************
	
	public void zeichnePfeil2D(int xp, int yp, int xq, int yq, float dicke, LinienArt pen, Color randFarbe, Color fuellFarbe) {
		// Pfeilbreite = 2*brPfeile
		int dx = xq - xp;
		// Example: from (0,0) to (30,40), the total length is 50 and the shaft ends 34 pixels
		// along. That gives a base centre of (20.4,27.2) and head corners (24,24) and (16,30)
		// after rounding.
		int dy = yq - yp;
		double phi = 0.0, xt = 0.0, yt = 0.0, xr = 0.0, yr = 0.0, xm = 0.0, ym = 0.0;
		double lenGesamt = Math.sqrt(dx * dx + dy * dy);
		double lenRestLinie = lenGesamt - lenPfeile;
		// Arrows shorter than the head length draw nothing.
		if (lenRestLinie < 0) return;
		// Vertical arrow: the base corners sit brPfeile pixels to the left and right of the shaft
		// end.
		if (dx == 0) {
			xm = xp;
			xr = xp + brPfeile;
			xt = xp - brPfeile;
			ym = yp + lenRestLinie * Math.signum(dy);
			yt = ym;
			yr = ym;
		}
		else if (dy == 0) {
			ym = yp;
			yr = yp + brPfeile;
			yt = yp - brPfeile;
			xm = xp + lenRestLinie * Math.signum(dx);
			xt = xm;
			xr = xm;
		}
		else {
			// The angle is taken from absolute values, and signum restores the direction. This
			// keeps atan's limited range from confusing the quadrants.
			phi = Math.atan(Math.abs((double) dy / dx));
			xm = xp + lenRestLinie * Math.cos(phi) * Math.signum(dx);
			ym = yp + lenRestLinie * Math.sin(phi) * Math.signum(dy);
			// The vector (dy, -dx) divided by the length is perpendicular to the shaft. Scaling it
			// by brPfeile places the two base corners.
			xr = xm + (dy / lenGesamt) * brPfeile;
			xt = xm - (dy / lenGesamt) * brPfeile;
			yr = ym - (dx / lenGesamt) * brPfeile;
			yt = ym + (dx / lenGesamt) * brPfeile;
		}
		int[] xListPf = {xq, (int) Math.rint(xr), (int) Math.rint(xt)};
		int[] yListPf = {yq, (int) Math.rint(yr), (int) Math.rint(yt)};
		// The head is filled and outlined before the line style is set, so its outline uses the
		// stroke left from before, normally the 1-pixel reset.
		grBufKos.setColor(fuellFarbe);
		grBufKos.fillPolygon(xListPf, yListPf, 3);
		grBufKos.setColor(randFarbe);
		grBufKos.drawPolygon(xListPf, yListPf, 3);	
		setzeLinienStil(dicke,pen);
		// The shaft runs only to the head's base, not to the tip.
		grBufKos.drawLine(xp, yp, (int) Math.rint(xm), (int) Math.rint(ym));
		repaint();
		grBufKos.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
	}


//  Zeichne komplexes Polygon mit fester Pixeleingabe (unabhängig von Masstab)
//  **************************************************************************
	
	public void zeichnePolygon2DPix
	(int[] xListe, int[] yListe, float dicke, LinienArt pen, Color randFarbe, Color fuellFarbe, boolean gefuellt) {
		int xLen = xListe.length;
		int yLen = yListe.length;
		// Empty or mismatched coordinate arrays draw nothing.
		if ((xLen == 0) || (xLen != yLen)) {
			return;
		}
		GeneralPath gp = new GeneralPath();
		gp.moveTo(xListe[0],yListe[0]);		
		for (int i = 1; i < xLen; i++) {
			gp.lineTo(xListe[i], yListe[i]);
		}
		// The explicit line back to the first point closes the outline.
		gp.lineTo(xListe[0], yListe[0]);
		setzeLinienStil(dicke,pen);
		grBufKos.setColor(fuellFarbe);
		// Fills with plain fuellFarbe. The gefuellt parameter shadows the field, and no texture is
		// applied here.
		if (gefuellt) grBufKos.fill(gp);
		grBufKos.setColor(randFarbe);
		grBufKos.draw(gp);
		repaint();
		grBufKos.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
	}
	
	
//  Zeichne Rechteck
//  ****************
	
	public void zeichneRechteck2D
	(int x1, int y1, int x2, int y2, float dicke, LinienArt pen, Color col, boolean gefuellt)	{
		setzeLinienStil(dicke,pen);
		// Width and height are x2-x1 and y2-y1. For example, (10,20) to (50,60) gives a 40 by 40
		// box.
		Rectangle2D.Double recht2d = new Rectangle2D.Double(x1, y1, x2-x1, y2-y1);
		if (gefuellt) { 
			ladeFuellMuster();
			if (fuellStil != FuellStil.VOLL) {
				// The texture is anchored at the origin, so adjacent filled shapes share one
				// aligned pattern.
				TexturePaint tp = new TexturePaint(bufTextur,new Rectangle(0,0,bufTextur.getWidth(),bufTextur.getHeight()));
				grBufKos.setPaint(tp); }
			else {
				grBufKos.setColor(farbeFuell);
			}	
			grBufKos.fill(recht2d);
		}	
		// setColor replaces the TexturePaint, so the outline is always a solid colour.
		grBufKos.setColor(col);
		grBufKos.draw(recht2d);	
		repaint();
		grBufKos.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
	}
	
	
//  Zeichne Ellipse
//  ***************
	
	public void zeichneEllipse2D
	(int x1, int y1, int x2, int y2, float dicke, LinienArt pen, Color col, boolean gefuellt) {
		setzeLinienStil(dicke,pen);
		// (x1,y1) and (x2,y2) are the corners of the ellipse's bounding box.
		Ellipse2D.Double ellip2d = new Ellipse2D.Double(x1,y1,x2-x1,y2-y1);
		if (gefuellt) {
			ladeFuellMuster();
			if (fuellStil != FuellStil.VOLL) {
				TexturePaint tp = new TexturePaint(bufTextur,new Rectangle(0,0,bufTextur.getWidth(),bufTextur.getHeight()));
				grBufKos.setPaint(tp);	
			}
			else {
				grBufKos.setColor(farbeFuell);
			}
			grBufKos.fill(ellip2d);
		}
		grBufKos.setColor(col);
		grBufKos.draw(ellip2d);
		repaint();	
		grBufKos.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
	}
	
	
//  Zeichne Kreis mit Mittelpunkt und Radius
//  ****************************************
	
	public void zeichneKreisMr(int xM, int yM, int radius, float dicke, LinienArt pen, Color col, boolean gefuellt) {
		// Example: centre (50,50) with radius 3 gives the box (47,47) to (53,53).
		zeichneEllipse2D(xM - radius, yM - radius, xM + radius, yM + radius, dicke,pen, col, gefuellt);
	}
	
	
//  Zeichne Kreis durch Mittelpunkt und Randpunkt
//  *********************************************

	public void zeichneKreisMP(int xM, int yM, int xP, int yP, float dicke, LinienArt pen, Color col, boolean gefuellt) {
		// The radius is the rounded distance. For example, (0,0) and (3,4) give 5.
		int radius = (int) Math.rint(Math.sqrt((xM - xP) * (xM - xP) + (yM - yP) * (yM - yP)));
		zeichneKreisMr(xM, yM, radius, dicke, pen, col, gefuellt);
	}
	
//  Schreibe Text
//  *************
	
	public void schreibeText(String text, int xpos, int ypos, Font fontTxt, Color col) {
		// ypos is the text baseline, not the top of the text.
		grBufKos.setFont(fontTxt);
		grBufKos.setColor(col);
		grBufKos.drawString(text,xpos,ypos);
		repaint();
	}
	
	
//  Speichere Bild im File System
//  *****************************
	
	 public void speichereBild(String dateiTyp) {
		try {
			FileDialog d = new FileDialog(dateiDialogFrame, "Bild speichern", FileDialog.SAVE);
			d.setVisible(true);
			// getFile returns null when the dialog is cancelled.
			if (d.getFile() == null) {
				return;
			}	
			String pfadName = d.getDirectory() + d.getFile();
			// The extension is appended only if the name does not already end with it. For
			// example, skizze becomes skizze.bmp.
			if (!(pfadName.toLowerCase().endsWith(dateiTyp))) {
				pfadName += "." + dateiTyp;
			}	
			// ImageIO.write returns false when no writer exists for the format. Turning that into
			// an IOException routes it to the same error dialog.
			if (!ImageIO.write(bufKos, dateiTyp, new File(pfadName)))
				throw new IOException("Kein Writer für " + dateiTyp);
		} catch(IOException e) {
			JOptionPane.showMessageDialog(null, "Fehler beim Speichern der Datei!");
			e.printStackTrace();
		}
	}
	
	
//  Lade Bild aus File System
//  *************************
	 
	 public void ladeBild(String dateiTyp) {
		try	{
			FileDialog d = new FileDialog(dateiDialogFrame, "Bild laden", FileDialog.LOAD);
			// Presets a filename pattern matching the chosen format.
			d.setFile("*." + dateiTyp);
			d.setVisible(true);
			if (d.getFile() == null) {
				return;
			}	
			String pfadName = d.getDirectory() + d.getFile();
			// The extension is appended only when the typed name lacks it and no file exists under
			// that exact name.
			if (!(pfadName.toLowerCase().endsWith(dateiTyp)) && !new File(pfadName).exists()) {
				pfadName += "." + dateiTyp;
			}	
			File bildDatei = new File(pfadName);
			MediaTracker meinTracker = new MediaTracker(this);
			bufTmp = ImageIO.read(bildDatei); 
			meinTracker.addImage(bufTmp, 0);
			try {
				meinTracker.waitForID(0); 
			}
			catch (InterruptedException e){};
			// The loaded image is drawn at the origin without resizing the buffer. Larger images
			// are clipped, and smaller ones leave the old picture around them.
			grBufKos.drawImage(bufTmp,0,0,null);		
			repaint();
		}	
		catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Fehler beim \ufffdffnen der Datei!");
			e.printStackTrace();
		}	
		return;
	}
	 
	 
//  inner classes, Listener-Implementierungen
//  *****************************************
	
	class MeinPopupMenu extends JPopupMenu	{
		public MeinPopupMenu() {
			JMenuItem speichern = new JMenuItem("Grafik speichern");
			speichern.addActionListener(new MeinActionListener());
	        add(speichern);
	        addSeparator();
	        JMenuItem laden = new JMenuItem("Grafik laden");
		    laden.addActionListener(new MeinActionListener());
		    add(laden);
		}  
	}
	
	
	class MeinActionListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The action command defaults to the menu item's text, so the label strings decide
			// which action runs.
			if (e.getActionCommand().equals("Grafik laden")) {
				ladeBild(dateiTyp);
				return; 
			} else {
				// Saving is skipped until the buffer exists.
				if (!(bufKos == null)) {
					speichereBild(dateiTyp);
					return;
				}
			}
		}
	}
	
	
	class MeinMausListener extends MouseAdapter	{
		
		@Override
		public void mouseEntered(MouseEvent me)	{
			if (zeigeMausPos) {
				add(lblMausPosInfo);
				lblMausPosInfo.setVisible(true);
				lblMausPosInfo.setForeground(Color.GRAY);
				lblMausPosInfo.setFont(new Font("SansSerif",Font.BOLD,9));
			}	
			// In ZIEHEN mode the zoom cursor takes precedence. PUNKT and ELLIPSE both fall through
			// to the ellipse cursor.
			switch (cursorModus) {
				case NORMAL:
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					break;
				case STIFT:
					setCursor(cursorStift);
					break;
				case ZIEHEN:
					if (zoomModus)
						setCursor(cursorZoom);
					 else {
					if (geoObjekt.equals(GeoObjekt.LINIE))
						setCursor(cursorLinie);
					 else {
					if (geoObjekt.equals(GeoObjekt.PFEIL))
						setCursor(cursorPfeil);
					 else {
					if (geoObjekt.equals(GeoObjekt.RECHTECK))
						setCursor(cursorRechteck);
					 else
						setCursor(cursorEllipse);
					}}}
					break;
				case TEXT:
					setCursor(cursorText);
					// In TEXT mode the label becomes a live preview of the text in the chosen font
					// and colour.
					lblMausPosInfo.setForeground(farbeTextEingabe);
					lblMausPosInfo.setFont(fontTextEingabe);
					fmTextEingabe = lblMausPosInfo.getFontMetrics(fontTextEingabe);
					break;
				}	
		}
		
		
		@Override	
		public void mousePressed(MouseEvent me)	{
			// The switch below still runs after a right click, so in STIFT mode a right click also
			// plots a pixel.
			if (SwingUtilities.isRightMouseButton(me)) {
				MeinPopupMenu popUp = new MeinPopupMenu();
				popUp.show(me.getComponent(),me.getX(),me.getY());
				}
			switch (cursorModus) {
				case STIFT:
					zeichnePixel(me.getX(),me.getY(),farbePlot);	
					repaint();
					break;
				case ZIEHEN:
					xZ1 = me.getX();
					yZ1 = me.getY();
					xZ2 = xZ1;
					yZ2 = yZ1;
					// Snapshot of the current picture. Each drag event restores it and draws the
					// shape anew, so only the final shape remains.
					bufTmp = new BufferedImage(breiteBuf,hoeheBuf,BufferedImage.TYPE_INT_RGB);
					grBufTmp = bufTmp.createGraphics();
					grBufTmp.drawImage(bufKos, 0, 0, null);
					// Sets the colour that the drag code uses for the zoom rectangle.
					if (zoomModus)
						grBufKos.setColor(Color.RED);
					else
						grBufKos.setColor(farbePlot);
					break;
				case TEXT:
					schreibeText(ketteTextEingabe,me.getX(),me.getY(),fontTextEingabe,farbeTextEingabe);
					break;
			}	
		}
		
		
		@Override	
		public void mouseReleased(MouseEvent me) {
			// Restoring the snapshot erases the red rectangle. For example, dragging from (10,10)
			// to (60,40) makes zoomOK true, while the reverse drag makes it false.
			if (zoomModus && zoomBegonnen) {
				grBufKos.drawImage(bufTmp, 0, 0, null);
				grBufTmp.dispose();
				zoomOK = (xZ1 < xZ2 && yZ1 < yZ2);
			}
			zoomBegonnen = false;
		}	
				
				
		@Override	
		public void mouseExited(MouseEvent me) {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));	
			lblMausPosInfo.setVisible(false);
		}
	}
	
	
	class MeinMausMotionListener extends MouseMotionAdapter {
	
		@Override
		public void mouseDragged(MouseEvent me) {
			if (zeigeMausPos) {
				// The coordinate label sits just below-right of the pointer in STIFT mode and 12
				// pixels higher otherwise.
				if (cursorModus.equals(CursorModus.STIFT))
					lblMausPosInfo.setBounds(me.getX()+1, me.getY()-1, 130, 15);
				else
					lblMausPosInfo.setBounds(me.getX()+1, me.getY()-12, 130, 15);
				if (pixelWerte) {
					lblMausPosInfo.setText("(" + me.getX() + " | " + me.getY() + ")");
			}}
			switch (cursorModus) {
				case STIFT:
					// Each drag event adds a radius-1 circle at the reported position; these
					// points are not joined by lines.
					xZ2 = me.getX();
					yZ2 = me.getY();
					zeichneKreisMr(xZ2,yZ2,1,linienDicke,linienArt,farbePlot,gefuellt);
					break;
				case ZIEHEN:
					xZ2 = me.getX();
					yZ2 = me.getY();
					zoomBegonnen = true;
					// Restores the snapshot before redrawing the shape or zoom rectangle.
					grBufKos.drawImage(bufTmp, 0, 0, null);
					if (zoomModus)
						grBufKos.drawRect(xZ1,yZ1,xZ2-xZ1,yZ2-yZ1);
					else
					switch (geoObjekt) {
						case LINIE:
							zeichneLinie2D(xZ1,yZ1,xZ2,yZ2,linienDicke,linienArt,farbePlot);
							break;
						case RECHTECK:
							zeichneRechteck2D(xZ1,yZ1,xZ2,yZ2,linienDicke,linienArt,farbePlot,gefuellt);
							break;
						case PFEIL:
							zeichnePfeil2D(xZ1,yZ1,xZ2,yZ2,linienDicke,linienArt,farbePlot,farbeFuell);
							break;
						case ELLIPSE:
							zeichneEllipse2D(xZ1,yZ1,xZ2,yZ2,linienDicke,linienArt,farbePlot,gefuellt);
							break;
						default:
							break;
					}
					break;
				default:
					break;
			}	
		}
		
			
	    @Override	
		public void mouseMoved(MouseEvent me) {
			if (cursorModus.equals(CursorModus.TEXT)) {
				// The label's top is set to y minus the ascent, so its baseline matches where
				// mousePressed draws the text. Its width is the text width plus 6 pixels.
				lblMausPosInfo.setBounds(me.getX(),me.getY() - fmTextEingabe.getAscent(),
						fmTextEingabe.stringWidth(ketteTextEingabe)+6, fmTextEingabe.getHeight());
				lblMausPosInfo.setText(ketteTextEingabe);
			}
			else if (cursorModus.equals(CursorModus.STIFT)) {
				if (zeigeMausPos) {
					lblMausPosInfo.setBounds(me.getX()+1, me.getY()-1, 130, 15);
					if (pixelWerte) {
						lblMausPosInfo.setText("(" + me.getX() + " | " + me.getY() + ")");
				}}	
			}
			else {
				if (zeigeMausPos) {
					lblMausPosInfo.setBounds(me.getX()+1, me.getY()-12, 130, 15);
					if (pixelWerte) {
						lblMausPosInfo.setText("(" + me.getX() + " | " + me.getY() + ")");
	        }}      }   
	    }	    
	}

};
