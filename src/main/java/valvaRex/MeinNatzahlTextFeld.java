package valvaRex;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Klasse zum Tests von Eingabewerten für das Programmieren mit Swing auf Unicode-Basis
 * Bereitstellung eines Natzahl-Textfeldes für Eingaben mit Bereichsprüfung,
 * Basisklasse für Ganzzahl- und Hexzahl-Textfelder
 */
public class MeinNatzahlTextFeld extends JTextField  {

    private static final long serialVersionUID = 1L;

    /**
     * Zeichenmenge, voreingestellt für natürliche Zahlen
     */
    private String zeichenmenge = "0123456789";

    /**
     * Basis des Zahlensystems
     */
    private int radix = 10;

    /**
     * Merkt sich den Wert als Ganzzahl
     */
    private int wert;

    /**
     * Merkt sich die Eingabekette
     */
    private String kette;

    /**
     * untere Grenze
     */
    private int nMin = 0;

    /**
     * obere Grenze
     */
    private int nMax = Integer.MAX_VALUE;


    /**
     * Konstruktor. z.B. MeinNatzahlTextFeld x = new MeinNatzahlTextFeld().
     */
    public MeinNatzahlTextFeld () {
        super();
        kette = "0";
        super.setText(kette);
        wert = 0;
        addFocusListener(new MeinFocusAdapter());
        addKeyListener(new MeinKeyAdapter());
    }

    /**
     * Konstruktor. z.B. MeinNatzahlTextFeld x = new MeinNatzahlTextFeld("33").
     */
    public MeinNatzahlTextFeld (String s) {
        this();
        setText(s);
    }

    /**
     * Konstruktor, der die Intervallgrenzen setzt
     * @param sVon untere Grenze
     * @param sBis obere Grenze
     */
    public MeinNatzahlTextFeld (String s, String sVon, String sBis) {
        this(s);
        // Die Grenzen werden erst nach dem Anfangstext gesetzt, dieser wird also nicht geprüft.
        nMin = Integer.parseInt(sVon);
        nMax = Integer.parseInt(sBis);
    }

    /**
     * Liefert den Wert als Ganzzahl zurück.
     * @return Der aktuelle Wert als Ganzzahl
     */
    public int getValue() {
        return wert;
    }

    /**
     * Setzt einen Wert und zeigt ihn zur Basis radix an.
     * @param wert Der neue Wert als Ganzzahl
     */
    public void setValue(int wert) {
        this.wert = wert;
        kette = Integer.toString(wert, radix);
        super.setText(kette);
    }

    /**
     * Setzt den Text, der auch die Ganzzahl wert enthält.
     * Bei falscher Eingabe wird 0 gesetzt.
     * @param kette Text mit Ganzzahl zur Basis radix
     */
    @Override
    public void setText(String kette) {
        try {
            this.kette = kette;
            super.setText(kette);
            wert = Integer.parseInt(kette, radix);
        }
        catch (NumberFormatException ex) {
            wert = 0;
            this.kette = "0";
            super.setText(this.kette);
        }
    }

    /**
     * Setzt nur den angezeigten Text, ohne ihn auszuwerten.
     * @param kette anzuzeigender Text
     */
    public void setSuperText(String kette) {
        super.setText(kette);
    }

    public void setnMin(int nMin) {
        this.nMin = nMin;
    }

    public void setnMax(int nMax) {
        this.nMax = nMax;
    }

    public void setZeichenmenge(String zeichenmenge) {
        this.zeichenmenge = zeichenmenge;
    }

    public void setRadix(int radix) {
        this.radix = radix;
    }

    /**
     * Innere Klasse KeyAdapter wird erzeugt und registriert.
     * Eingabe auf Zeichenebene zulässiger Zeichen überwachen
     */
    class MeinKeyAdapter extends KeyAdapter {
        @Override
        public void keyTyped(KeyEvent e) {
            if (zeichenmenge.indexOf(e.getKeyChar(),0) < 0) e.setKeyChar('\b');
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
                String ket0 = getText();
                int n = Integer.parseInt(ket0, radix);
                if (n >= nMin && n <= nMax) {
                    wert = n;
                    kette = ket0;
                }
                else {
                    JOptionPane.showMessageDialog(null," Bereich ["
                            + Integer.toString(nMin, radix).toUpperCase()
                            + " ; " + Integer.toString(nMax, radix).toUpperCase()
                            + "] nicht beachtet !", "Eingabefehler:", JOptionPane.ERROR_MESSAGE);
                    setValue(nMin);
                    requestFocus();
                }
            }
            catch (NumberFormatException ex) {
                setText(kette);
                requestFocus();
            }
        }
    }

}
