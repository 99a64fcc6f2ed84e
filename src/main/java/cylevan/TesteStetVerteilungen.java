package cylevan;

import soldeNor.StetigeVerteilungen;

/*
 * Statische Klasse mit Programm zum Testen der Methoden aus StetigeVerteilungen.java 
 * (stetige Verteilungen)
 */

public class TesteStetVerteilungen {


	public static void erfWertetabelle() {
		double x = -1.5;
		do {
			System.out.println(x + "     " + StetigeVerteilungen.erf(x) + "     " + StetigeVerteilungen.gaussPhi(x));
			
			// Adding 0.2 repeatedly collects rounding error, so the printed x are not exact. The
			// last row is near 2.5, giving 21 rows.
			x += 0.2;
		} while (x < 2.55);

	}

	public static void main(String[] args) {

		// flaeche equals Φ(0.5) to about 1e-10, so its inverse should come out near 0.5, and
		// GaußPhi(0.5) is printed for comparison. flaeche2 = 0.5 maps back to mue plus one step,
		// 5.0001. x = 10 with mue 5 and sig 4 standardises to 1.25.
		double mue = 5.0, sig = 4.0, x = 10.0, flaeche =0.6914624612879234, flaeche2 = 0.5;

		System.out.println("    Demo Verteilungen");
		System.out.println("    =================");

		System.out.println("NormalVert(" + x + ";" + mue + ";" + sig + ") = " + StetigeVerteilungen.normalVert(x, mue, sig));
		System.out.println("erf(1.0) = " + StetigeVerteilungen.erf(1.));
		System.out.println("GaußPhi(1.0) = " + StetigeVerteilungen.gaussPhi(1.));
		System.out.println("GaußPhi(10.0;5;4) = " + StetigeVerteilungen.gaussPhi(10., 5., 4.));
		System.out.println("invGaußFehlerIntegral(" + flaeche + ") = " + StetigeVerteilungen.invGaussFehlerIntegral(flaeche));

		System.out.println("GaußPhi(0.5) = " + StetigeVerteilungen.gaussPhi(.5));
		System.out.println("invGaußFehlerIntegral(" + flaeche2 + ";" + mue + ";" + sig + ") = " + StetigeVerteilungen.invGaussFehlerIntegral(flaeche2, mue, sig));
		System.out.println("GaußPhi(5.0;5;4) = " + StetigeVerteilungen.gaussPhi(5., 5., 4.));
		System.out.println();

		erfWertetabelle();

	}

} // class
