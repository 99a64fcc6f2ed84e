package valvaRex;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Klasse zum Tests von Eingabewerten für das Programmieren mit Swing auf Unicode-Basis
 * Bereitstellung eines Double-Textfeldes für Eingaben mit Bereichsprüfung
 */
public class MeinDoubleTextFeld extends JTextField  {

    private static final long serialVersionUID = 1L;

    /**
     * Konstante Zeichenmenge
     */
    private final String zeichenmengeDouble = "0123456789,.-eE";

    /**
     * Merkt sich den Wert als Double
     */
    private double wert;

    /**
     * Merkt sich die Eingabekette
     */
    private String kette;

    /**
     * untere Grenze
     */
    private double xVon = -Double.MAX_VALUE;

    /**
     * obere Grenze
     */
    private double xBis = Double.MAX_VALUE;


    /**
     * Konstruktor. z.B. MeinDoubleTextFeld x = new MeinDoubleTextFeld().
     */
    public MeinDoubleTextFeld () {
        super();
        // Comma is the decimal separator; all parsing here converts ',' to '.'.
        kette = "0,0";
        super.setText(kette);
        wert = 0.0;
        addFocusListener(new MeinFocusAdapter());
        addKeyListener(new MeinKeyAdapter());
    }

    /**
     * Konstruktor. z.B. MeinDoubleTextFeld x = new MeinDoubleTextFeld("3,3").
     */
    public MeinDoubleTextFeld (String s) {
        this();
        // Goes through the overridden setText, so unparsable text falls back to 0,0.
        setText(s);
    }

    /**
     * Konstruktor, der die Intervallgrenzen setzt
     * @param sVon untere Grenze
     * @param sBis obere Grenze
     */
    public MeinDoubleTextFeld (String s, String sVon, String sBis) {
        this(s);
        // The bounds are set after the initial text, so that text is not checked against them.
        xVon = Double.parseDouble(sVon.replace(',', '.'));
        xBis = Double.parseDouble(sBis.replace(',', '.'));
    }

    /**
     * Liefert den Wert als Doublezahl zurück.
     * @return Der aktuelle Wert als Doublezahl
     */
    public double getValue() {
        return wert;
    }

    /**
     * Setzt einen Wert.
     * @param wert Der neue Wert als Doublezahl
     */
    public void setValue(double wert) {
        this.wert = wert;
        // Shows the value with a comma, e.g. 3.5 as "3,5".
        kette = Double.toString(wert).replace(".",",");
        super.setText(kette);
    }

    /**
     * Setzt den Text, der auch die Doublezahl wert enthält.
     * Bei falscher Eingabe wird 0,0 gesetzt.
     * @param kette Text mit Doublezahl
     */
    @Override
    public void setText(String kette) {
        // kette and the displayed text are set before parsing; on failure both are reset to 0,0
        // together with wert.
        try {
            this.kette = kette;
            super.setText(kette);
            wert = Double.parseDouble(kette.replace(",","."));
        }
        catch (NumberFormatException ex) {
            wert = 0.0;
            this.kette = "0,0";
            super.setText(this.kette);
        }
    }

    /**
     * Innere Klasse KeyAdapter wird erzeugt und registriert.
     * Eingabe auf Zeichenebene zulässiger Zeichen überwachen
     */
    class MeinKeyAdapter extends KeyAdapter {
        @Override
        public void keyTyped(KeyEvent e) {
            // Characters outside the set are replaced by the backspace character instead of being
            // passed on. Only single characters are checked, so "1-e" still needs the check on
            // focus loss.
            if (zeichenmengeDouble.indexOf(e.getKeyChar(),0) < 0) e.setKeyChar('\b');
        }
    }

    /**
     * Wiederverwendbare innere Klasse FocusAdapter.
     * Der eingegebene String wird nur dann geprueft, wenn der Focus verloren wird.
     * Der empfangene Fokus wird jedoch markiert (Selektiert).
     */
    class MeinFocusAdapter extends FocusAdapter {
        @Override
        public void focusGained(FocusEvent e) {
            selectAll();
        }

        @Override
        public void focusLost(FocusEvent evt) {
            try {
                // Unparsable text restores the last accepted kette; a non-finite value such as
                // 1e999 stays shown and keeps focus; an out-of-range value shows a dialog and
                // falls back to xVon. Only the in-range branch updates kette.
                String ket0 = getText();
                wert = Double.parseDouble(ket0.replace(",","."));
                if (!Double.isFinite(wert)) {
                    setText(String.valueOf(wert));
                    requestFocus();
                }
                else if (!bereichUeberschritten(ket0, xVon, xBis)) {
                    kette = ket0;
                }
                else {
                    JOptionPane.showMessageDialog(null," Bereich ["
                            + Double.toString(xVon).toUpperCase().replace(".",",")
                            + " ; " +  Double.toString(xBis).toUpperCase().replace(".",",")
                            + "] nicht beachtet !", "Eingabefehler:", JOptionPane.ERROR_MESSAGE);
                    setText(String.valueOf(xVon));
                    requestFocus();
                }
            }
            catch (NumberFormatException ex) {
                setText(kette);
                requestFocus();
            }
        }
    }

    /**
     * Zulässigen Bereich prüfen
     * @param ket Textwert
     * @param xVon untere Grenze
     * @param xBis obere Grenze
     * @return true, wenn der Wert außerhalb des Bereichs liegt
     */
    boolean bereichUeberschritten(String ket, double xVon, double xBis) {
        // Both bounds are inclusive.
        double x = Double.parseDouble(ket.replace(',','.'));
        if (x < xVon || x > xBis) {
            return true;
        }
        return false;
    }

}
