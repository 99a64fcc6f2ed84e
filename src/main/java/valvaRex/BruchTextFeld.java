package valvaRex;

/**
 * Bereitstellung von
 * <ul>
 * <li> Bruchzahlen überprüfen auf richtige Eingabe			</li>
 * </ul>
 */
public class BruchTextFeld	{
    /**
     * Wandelt einen String, der einen Bruch enthält, in eine long[3]-Array mit den Ganzzahlen von Zähler(0) und Nenner(1), 2=ERR.
     * @param s
     * @return long[0] = Zähler , Nr. 1 = Nenner, Nr. 2 = ErrCode, wenn mehr als ein / oder kein "Zahl"
     */
    public static long[] sBruchZuLongBruch(String s) {
        long zaehler = 0, nenner=0, errCode=0;

        s = s.trim().replace(" ","");		// Leerzeichen entfernen
        String[] feld = {"",""};

        // Without a '/' after the first character feld stays empty and parsing fails, so "5" and
        // "/5" give errCode 1; "3/" and "3/4/5" fail the length test.
        if (s.indexOf('/') > 0) {				// es gibt einen Zähler vor dem /
            feld = s.split("/");

            if (feld.length != 2 || feld[0].indexOf('/') >= 0 || feld[1].indexOf('/') >= 0) {	// genau ein / mit Zähler und Nenner erlaubt
                return new long[]{0,0,1};
            }
        }
        try	 {		// Zahl
            zaehler = Long.parseLong(feld[0]);
            nenner  = Long.parseLong(feld[1]);
            // Keeps the denominator non-negative: "3/-4" gives {-3, 4, 0}. Zero is not rejected.
            if (nenner < 0) {
                nenner = -nenner;
                zaehler= -zaehler;
            }
        }
        catch(NumberFormatException ex) {
            errCode = 1;
        }
        return new long[]{zaehler,nenner,errCode};
    }
}
