/*
 * Runs the same sequence of BeschrStatistik calls twice, first on an array of anzahl random values
 * and then on a fixed twelve-value array, printing each result under a label; the fixed set gives
 * numbers that can be checked by hand.
 */
package cylevan;

import soldeNor.BeschrStatistik;

/*
 * Statistiktests um BeschrStatistik.java zu testen
 */
public class StatistikTest {

	/**
	 * Read once when zufallsFeld is created, so the later reassignment in main does not resize
	 * that array; it stays at seven entries.
	 */
	static int anzahl = 7;
	static double[] zufallsFeld = new double[anzahl];
	
	/**
	 * Twelve values summing to 89, so the mean is 89/12 ≈ 7.42; sorted they run from 2 to 18, and
	 * the two middle values 6 and 8 average to 7.
	 */
	static double[] definiertesFeld = { 8., 5., 9., 2., 6., 5., 3., 8., 4., 12., 18., 9. };

	public static void main( String[] args ) {
		
		BeschrStatistik.zufInit(zufallsFeld, anzahl);
		
		System.out.println("                Statistik-Basics");
		System.out.println("                ================");
		System.out.println("Zufällige Daten:");
		BeschrStatistik.datenAusgabe(zufallsFeld,false);
		// The same array is printed again afterwards as the sorted data, so that output relies on
		// this call reordering zufallsFeld itself.
		BeschrStatistik.sortAufAb(zufallsFeld,anzahl, false);
		System.out.println("Sortierte Daten:");
		BeschrStatistik.datenAusgabe( zufallsFeld, false );
		System.out.println("Berechnete Kenndaten:");
		System.out.println("n = " + anzahl );
		System.out.println("Mittelwert = " + BeschrStatistik.mean( zufallsFeld ) );
		System.out.println("Standardabweichung = " + BeschrStatistik.stdDev( zufallsFeld ) );
		System.out.println("Minimum = " + BeschrStatistik.minimum( zufallsFeld ) );
		System.out.println("Maximum = " + BeschrStatistik.maximum( zufallsFeld ) );
		System.out.println("median = " + BeschrStatistik.median( zufallsFeld, anzahl ) );
		System.out.println("1.Quartil = " + BeschrStatistik.q1( zufallsFeld ) );
		System.out.println("3.Quartil = " + BeschrStatistik.q3( zufallsFeld ) );
		System.out.println("Inter Quartile Range (IQR) = " + BeschrStatistik.IQR( zufallsFeld ) );
		double[] zuzo = BeschrStatistik.zuzo( zufallsFeld );
		System.out.println("Ausreißer-Ausschluss-Grenzen: [" + zuzo[0] + " ; " + zuzo[1] + "]");
		System.out.println();
		
		
		System.out.println("Und nun die festgelegten Daten");
		// Set to 12 before the second run so that sortAufAb and median, which take the count as a
		// separate argument, see the whole fixed array.
		anzahl = definiertesFeld.length;
		BeschrStatistik.datenAusgabe(definiertesFeld,true);
		BeschrStatistik.sortAufAb(definiertesFeld,anzahl, false);
		System.out.println("Sortierte Daten:");
		BeschrStatistik.datenAusgabe( definiertesFeld,  true );
		System.out.println("Berechnete Kenndaten:");
		System.out.println("n = " + anzahl );
		System.out.println("Mittelwert = " + BeschrStatistik.mean( definiertesFeld ) );
		System.out.println("Standardabweichung = " + BeschrStatistik.stdDev( definiertesFeld ) );
		System.out.println("Minimum = " + BeschrStatistik.minimum( definiertesFeld ) );
		System.out.println("Maximum = " + BeschrStatistik.maximum( definiertesFeld ) );
		System.out.println("median = " + BeschrStatistik.median( definiertesFeld, anzahl ) );
		System.out.println("1.Quartil = " + BeschrStatistik.q1( definiertesFeld ) );
		System.out.println("3.Quartil = " + BeschrStatistik.q3( definiertesFeld ) );
		System.out.println("Inter Quartile Range (IQR) = " + BeschrStatistik.IQR( definiertesFeld ) );
		zuzo = BeschrStatistik.zuzo( definiertesFeld );
		System.out.println("Ausreißer-Ausschluss-Grenzen: [" + zuzo[0] + " ; " + zuzo[1] + "]");
		
		
	}

}
