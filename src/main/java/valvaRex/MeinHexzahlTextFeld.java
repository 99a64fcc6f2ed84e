package valvaRex;

/**
 * Klasse zum Tests von Eingabewerten für das Programmieren mit Swing auf Unicode-Basis
 * Bereitstellung eines Hexzahl-Textfeldes
 */
public class MeinHexzahlTextFeld extends MeinNatzahlTextFeld {

    /**
     * Konstante Zeichenmenge
     */
    private final String zeichenmengeHexzahl="0123456789abcdefABCDEF";

    /**Konstruktor. z.B. MeinHexzahlTextFeld x = new MeinHexzahlTextFeld(). */
    public MeinHexzahlTextFeld () {
        super();
        super.setZeichenmenge(zeichenmengeHexzahl);
        super.setRadix(16);
    }

    /**
     * Konstruktor. z.B. MeinHexzahlTextFeld x = new MeinHexzahlTextFeld("1F").
     */
    public MeinHexzahlTextFeld (String s) {
        this();
        // Only text passed to this constructor is upper-cased, e.g. "1f" becomes "1F".
        s = s.toUpperCase();
        super.setText(s);
    }

    /**
     * Konstruktor, der die Intervallgrenzen setzt
     * @param sVon untere Grenze
     * @param sBis obere Grenze
     */
    public MeinHexzahlTextFeld (String s, String sVon, String sBis) {
        this(s);
        // Bounds are read in base 16, so "FF" sets 255; invalid hex throws NumberFormatException.
        super.setnMin(Integer.parseInt(sVon, 16));
        super.setnMax(Integer.parseInt(sBis, 16));
    }

}
