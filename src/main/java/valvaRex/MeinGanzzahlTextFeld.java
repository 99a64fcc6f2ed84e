package valvaRex;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Klasse zum Tests von Eingabewerten für das Programmieren mit Swing auf Unicode-Basis
 * Bereitstellung eines Ganzzahl-Textfeldes
 */
public class MeinGanzzahlTextFeld extends MeinNatzahlTextFeld {

    /**
     * Zeichenmenge
     */
    private String zeichenmengeGanzzahlen ="-0123456789";

    /**
     * Konstruktor. z.B. MeinGanzzahlTextFeld x = new MeinGanzzahlTextFeld().
     */
    public MeinGanzzahlTextFeld () {
        super();
        // Minimum Integer.MIN_VALUE, together with '-' in the character set, to admit negative
        // values.
        super.setnMin(Integer.MIN_VALUE);
        super.setZeichenmenge(zeichenmengeGanzzahlen);
        addKeyListener(new MeinKeyAdapter());
    }

    /**
     * Konstruktor. z.B. MeinGanzzahlTextFeld x = new MeinGanzzahlTextFeld("33").
     */
    public MeinGanzzahlTextFeld (String s) {
        this();
        super.setText(s);
    }

    /**
     * Konstruktor, der die Intervallgrenzen setzt
     * @param sVon untere Grenze
     * @param sBis obere Grenze
     */
    public MeinGanzzahlTextFeld (String s, String sVon, String sBis) {
        this(s);
        // Bounds are parsed as decimal int; text that is not an integer throws
        // NumberFormatException here.
        super.setnMin(Integer.parseInt(sVon));
        super.setnMax(Integer.parseInt(sBis));
    }

    /**
     * Innere Klasse KeyAdapter wird erzeugt und registriert.
     * Eingabe auf Zeichenebene zulässiger Zeichen überwachen
     * -08-1 soll nun -81 werden: führende Null nach "-" und ein "-" an einer Position > 0 werden entfernt.
     */
    class MeinKeyAdapter extends KeyAdapter {
        @Override
        public void keyReleased (KeyEvent e) {
            String ket0 = getText();
            // Runs after each key release. "-08" becomes "-8"; "-0" alone stays because of the
            // length test.
            if (ket0.startsWith("-0") && ket0.length() > 2) {
                ket0 = "-" + ket0.substring(2);
                setSuperText(ket0);
            }
            // Removes only the last '-' after position 0 per release. Example "-08-1": the first
            // step gives "-8-1", then the '-' at index 2 goes, giving "-81".
            int pos = ket0.lastIndexOf("-");
            if (pos > 0) {
                ket0 = ket0.substring(0,pos) + ket0.substring(pos+1);
                setSuperText(ket0);
            }
        }
    }
}
