/*
 * Prints one labelled value from each DiskreteVerteilungen method for fixed inputs: factorials in
 * plain and BigInteger form, binomial coefficients in both forms, then binomial, cumulative
 * binomial, hypergeometric, Poisson and geometric values.
 */
package cylevan;

import java.math.BigInteger;

import soldeNor.DiskreteVerteilungen;

/*
 * Statische Klasse mit Programm zum Testen der Methoden aus DiskreteVerteilungen.java 
 * (diskrete Verteilungen)
 */

public class TesteDiskrVerteilungen {

	public static void main(String[] args) {

		int a = 92, b = 30, c = 0, d = 60, e = 3500, f = 7000, nBig = 2500, N = 50, M = 30;
		int n = 5, k = 3;
		double p = 0.4, mue = 5.0;

		System.out.println("    Demo Verteilungen");
		System.out.println("    =================");

		System.out.println(n + "! = " + DiskreteVerteilungen.fak(n));
		System.out.println(b + "! = " + DiskreteVerteilungen.fakBig(b));
		// Kept in a variable so that 2500! is printed twice, in full and through bigIntZuWiss,
		// without computing it again.
		BigInteger tmpBig = DiskreteVerteilungen.fakBig(nBig);
		System.out.println(nBig + "! = " + tmpBig);

		System.out.println(nBig + "! = " + DiskreteVerteilungen.bigIntZuWiss(tmpBig, 20));
		System.out.println(a + " über " + c + " = " + DiskreteVerteilungen.nUeberK(a, c));
		// 60 over 30 is about 1.18e17, within long range, so this line and the next can be
		// compared directly.
		System.out.println(d + " über " + b + " = " + DiskreteVerteilungen.nUeberK(d, b));
		System.out.println(d + " über " + b + " = " + DiskreteVerteilungen.nUeberKBig(d, b));
		System.out.println(a + " über " + b + " = " + DiskreteVerteilungen.nUeberKBig(a, b));

		System.out.println(f + " über " + e + " = " + DiskreteVerteilungen.nUeberKBig(f, e));
		System.out.println(f + " über " + e + " = "
				+ DiskreteVerteilungen.bigIntZuWiss(DiskreteVerteilungen.nUeberKBig(f, e), 20));
		System.out.println("B(" + a + ";" + p + ";" + b + ") = " + DiskreteVerteilungen.binVert(a, p, b));
		System.out.println("F(" + a + ";" + p + ";" + b + ") = " + DiskreteVerteilungen.kumuBinVert(a, p, b));
		System.out.println("HyperGeo(" + n + ";"  + N + ";"  +  M + ";"  + k+ ") = " + DiskreteVerteilungen.hyperGeoVert(n, N, M, k)); 
		// With mue = 5 and k = 3 the Poisson probability is e^-5 · 5³/3! ≈ 0.1404.
		System.out.println("Poisson(" + mue + ";"  +  k + ") = " + DiskreteVerteilungen.poissonVert(mue, k)); 
		System.out.println("Geometrisch(" + p + ";"  +  k + ") = " + DiskreteVerteilungen.geometrischeVert(p, k)); 

		n = 70;
	}  //main
 
}// class
