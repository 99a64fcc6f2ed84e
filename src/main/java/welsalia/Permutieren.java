package welsalia;

/*
 * 
 * Permutationen einer Zeichenkette ausgeben
 *
 */

public class Permutieren {

	/**
	 * Gibt jede Permutation der Zeichen von s in einer eigenen Zeile aus; jedes Zeichen wird der
	 * Reihe nach an den Anfang gestellt, für "123": 123, 132, 213, 231, 312, 321.
	 */
	public static void permutiereString(String s) {
		permutiere("", s);
	}

	private static void permutiere(String anfang, String rest) {
		if (rest.length() == 0)
			System.out.println(anfang);
		for (int i = 0; i < rest.length(); i++)
			permutiere(anfang + rest.charAt(i), rest.substring(0, i) + rest.substring(i + 1));
	}

}
