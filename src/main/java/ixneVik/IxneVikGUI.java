/*
 * Shows a Swing window where the user enters a stage count n, a success probability p as a
 * fraction Z / N and two branch texts, then draws the matching binary probability tree on a
 * MeinLeinwandPanel canvas. Two labels show values computed by DiskreteVerteilungen for k and for
 * the cumulative case. Focus-lost handlers keep k no larger than n and Z no larger than N, then
 * refresh those labels. Pressing Zeichne copies n into a shared field, fills the node coordinate
 * arrays through berechnePunktkoordinaten, draws branches, circles and texts, and can write each
 * leaf's path probability as an unreduced fraction. Nodes are numbered like a binary heap (root 0,
 * children of j at 2j+1 and 2j+2); odd indices carry q and the second text, even indices p and the
 * first text.
 */
package ixneVik;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import quaraRel.MeinLeinwandPanel;

import soldeNor.DiskreteVerteilungen;

import valvaRex.MeinNatzahlTextFeld;

/**
 * Owns the input widgets, the canvas and the tree geometry. The field n and the arrays xp/yp are
 * written and read only from the constructor and the Swing listeners it registers.
 */
public class IxneVikGUI extends JFrame {

	private static final long serialVersionUID = 1L;

	private static final String VERSION = "V1.0  Ac 03-2018";

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built and shown on the Swing event dispatch thread. An exception during
		// construction is only printed, and the frame is then never shown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					IxneVikGUI frame = new IxneVikGUI();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	MeinNatzahlTextFeld tfnStufen = new MeinNatzahlTextFeld("2", "1", "4");
	/**
	 * Numerator and denominator together give p = Z / N. The focus handlers in the constructor
	 * keep Z <= N, so q = (N - Z) / N does not go below zero.
	 */
	MeinNatzahlTextFeld tfpZaehler = new MeinNatzahlTextFeld("1", "1", "100");
	MeinNatzahlTextFeld tfpNenner = new MeinNatzahlTextFeld("3", "1", "100");
	/**
	 * The k values for the two result labels. Their focus handlers, and the one on tfnStufen, pull
	 * them down to the current n.
	 */
	MeinNatzahlTextFeld tfk = new MeinNatzahlTextFeld("1", "0", "4");
	MeinNatzahlTextFeld tfKleinerK = new MeinNatzahlTextFeld("1", "0", "4");
	JLabel lblMissErfolgswahrschQ = new JLabel("  Mißerfolgswahrsch.  q = ");
	JCheckBox chckbxMitPfadwahrscheinlichkeiten = new JCheckBox("Pfadwahrscheinlichkeiten angeben");
	JCheckBox chckbxEinzelWskAnAeste = new JCheckBox("Einzelwahrsch. p,q an die Äste schreiben");
	JCheckBox chckbxTexteAnDieAeste = new JCheckBox("Texte an die Äste schreiben");
	private JTextField tfTextErfolgsw;
	private JTextField tfTextMissErfolgsw;
	/**
	 * Filled once in the constructor and again whenever a field they depend on loses focus.
	 */
	JLabel lblPvonXgleichK = new JLabel();
	JLabel lblPvonXKleinergleichK = new JLabel();

	/**
	 * Stage count read by the drawing methods. It is initialised from tfnStufen, which is declared
	 * above and so already exists, and is refreshed only at the start of zeichneBernoulliBaum.
	 * Editing the field alone therefore does not change it.
	 */
	int n = tfnStufen.getValue();
	/**
	 * Root position. Every node position in berechnePunktkoordinaten is an offset from it; for
	 * example, the widest level for n = 4 spans x0 - 375 to x0 + 375, that is 45 to 795.
	 */
	int x0 = 420, y0 = 30;
	/**
	 * Node coordinates in heap order. Four stages need 1 + 2 + 4 + 8 + 16 = 31 slots, indices 0 to
	 * 30.
	 */
	int[] xp = new int[31], yp = new int[31];
	
	final String IMPLIZIERT = "\u21d2";

	MeinLeinwandPanel pnlLeinwand = new MeinLeinwandPanel();

	/**
	 * Create the frame.
	 */
	public IxneVikGUI() {

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(400, 200, 1021, 520);
		setTitle("Ixnevik (bis zu 4 Stufen)   " + VERSION);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		// Each resize passes the content pane's current size to the canvas, both as its preferred
		// size and to its buffered image.
		addComponentListener(new ComponentAdapter() { // Größe des Panels ändern
			@Override
			public void componentResized(ComponentEvent e) {
				pnlLeinwand.setPreferredSize(new Dimension(contentPane.getWidth(), contentPane.getHeight()));
				pnlLeinwand.vergroessereBufferedImage(contentPane.getWidth(), contentPane.getHeight());
			}

		});

		// -------------------------- scrollPane -----------------------------
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setPreferredSize(new Dimension(500, 200));
		contentPane.add(scrollPane, BorderLayout.CENTER);

		// Because the canvas is the viewport view, the scroll pane lets the user scroll whenever
		// its preferred size exceeds the visible area.
		scrollPane.setViewportView(pnlLeinwand);

		// -------------------------- pnlMenue -----------------------------
		JPanel pnlMenue = new JPanel(); // das neue Panel mit Menü hinzufügen
		// A new JPanel starts with a FlowLayout, which is what makes this cast valid. The three
		// titled panels are laid out side by side in it.
		FlowLayout flowLayout = (FlowLayout) pnlMenue.getLayout();
		flowLayout.setVgap(2);
		flowLayout.setHgap(2);
		pnlMenue.setBackground(new Color(245, 222, 179));
		contentPane.add(pnlMenue, BorderLayout.NORTH);
		// ------------------------------------------------------------------------
		// -------------------------- pnlEingaben -----------------------------
		// ------------------------------------------------------------------------
		JPanel pnlEingaben = new JPanel(); // das neue Eingaben-Panel hinzufügen
		pnlEingaben.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Eingaben  ",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));

		pnlMenue.add(pnlEingaben);

		pnlEingaben.setBackground(new Color(240, 248, 255));
		pnlEingaben.setPreferredSize(new Dimension(675, 110));
		// With a null layout, every child below is positioned only by its setBounds call. Moving a
		// widget means editing its coordinates by hand.
		pnlEingaben.setLayout(null);

		JLabel lblStufen = new JLabel("Anzahl Stufen:");
		lblStufen.setFont(new Font("SansSerif", Font.PLAIN, 13));
		lblStufen.setBounds(10, 25, 90, 18);
		pnlEingaben.add(lblStufen);

		JLabel lblnStufen = new JLabel("n = ");
		lblnStufen.setFont(new Font("SansSerif", Font.PLAIN, 13));
		lblnStufen.setBounds(103, 25, 23, 18);
		pnlEingaben.add(lblnStufen);

		tfnStufen.setFont(new Font("SansSerif", Font.PLAIN, 13));
		tfnStufen.setBounds(130, 25, 20, 18);
		tfnStufen.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// k for P(X = k) and k for P(X <= k) may not exceed the number of stages, so they
				// are pulled down to n before the labels are recomputed.
				if (tfnStufen.getValue() < tfk.getValue())
					tfk.setValue(tfnStufen.getValue());
				if (tfnStufen.getValue() < tfKleinerK.getValue())
					tfKleinerK.setValue(tfnStufen.getValue());

				// n enters both probabilities, so both labels are recomputed.
				lblPvonXgleichK.setText(sPvonXgleichK());
				lblPvonXKleinergleichK.setText(sPvonXkleinergleichK());
			
			}
		});
		pnlEingaben.add(tfnStufen);

		JLabel lblErfolgswahrschP = new JLabel("Erfolgswahrsch.  p = ");
		lblErfolgswahrschP.setFont(new Font("SansSerif", Font.PLAIN, 13));
		lblErfolgswahrschP.setBounds(217, 25, 125, 18);
		pnlEingaben.add(lblErfolgswahrschP);

		// The initial text matches the default p = 1 / 3. Whenever numerator or denominator loses
		// focus, it is replaced by "N - Z / N".
		final JLabel lblQgleich = new JLabel("2 / 3");
		lblQgleich.setFont(new Font("SansSerif", Font.PLAIN, 13));
		lblQgleich.setBounds(553, 25, 60, 18);
		pnlEingaben.add(lblQgleich);

		tfpZaehler.setFont(new Font("SansSerif", Font.PLAIN, 12));
		tfpZaehler.setBounds(347, 11, 25, 20);
		tfpZaehler.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent event) {
				// A numerator above the denominator would make p > 1, so the numerator is cut down
				// instead. For example, 5 over 3 becomes 3 / 3 and the q label becomes "0 / 3".
				if (tfpZaehler.getValue() > tfpNenner.getValue())
					tfpZaehler.setValue(tfpNenner.getValue());
				// The expression is evaluated left to right, so N - Z is computed as an int before
				// " / " and the denominator's text are appended.
				lblQgleich.setText(tfpNenner.getValue() - tfpZaehler.getValue() + " / " + tfpNenner.getText());
				
				lblPvonXgleichK.setText(sPvonXgleichK());
				lblPvonXKleinergleichK.setText(sPvonXkleinergleichK());
			}
		});

		pnlEingaben.add(tfpZaehler);

		tfpNenner.setFont(new Font("SansSerif", Font.PLAIN, 12));
		tfpNenner.setBounds(347, 36, 25, 20);
		tfpNenner.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent event) {
				// Here the denominator is raised to the numerator instead. For example, numerator
				// 5 with a new denominator 2 gives 5 / 5, so p = 1 and q = 0.
				if (tfpZaehler.getValue() > tfpNenner.getValue())
					tfpNenner.setValue(tfpZaehler.getValue());
				lblQgleich.setText(tfpNenner.getValue() - tfpZaehler.getValue() + " / " + tfpNenner.getText());
				
				lblPvonXgleichK.setText(sPvonXgleichK());	
				lblPvonXKleinergleichK.setText(sPvonXkleinergleichK());
				
			}
		});

		pnlEingaben.add(tfpNenner);

		// Drawn between the numerator field (y 11) and the denominator field (y 36) as the
		// fraction bar of p.
		final JSeparator separatorBruch = new JSeparator();
		separatorBruch.setBackground(Color.BLACK);
		separatorBruch.setBounds(347, 32, 25, 8);
		pnlEingaben.add(separatorBruch);

		lblMissErfolgswahrschQ.setFont(new Font("SansSerif", Font.PLAIN, 13));
		lblMissErfolgswahrschQ.setBounds(397, 25, 155, 18);
		pnlEingaben.add(lblMissErfolgswahrschQ);

		chckbxMitPfadwahrscheinlichkeiten.setSelected(true);
		chckbxMitPfadwahrscheinlichkeiten.setOpaque(false);
		chckbxMitPfadwahrscheinlichkeiten.setFont(new Font("SansSerif", Font.PLAIN, 12));
		chckbxMitPfadwahrscheinlichkeiten.setBounds(410, 59, 230, 20);
		pnlEingaben.add(chckbxMitPfadwahrscheinlichkeiten);

		// Sits between the p fraction (x 347) and the q caption (x 397).
		final JLabel lblImpliziert = new JLabel(IMPLIZIERT);
		lblImpliziert.setFont(new Font("SansSerif", Font.PLAIN, 22));
		lblImpliziert.setBounds(377, 25, 25, 14);
		pnlEingaben.add(lblImpliziert);

		chckbxEinzelWskAnAeste.setSelected(true);
		chckbxEinzelWskAnAeste.setOpaque(false);
		chckbxEinzelWskAnAeste.setFont(new Font("SansSerif", Font.PLAIN, 12));
		chckbxEinzelWskAnAeste.setBounds(410, 82, 256, 20);
		pnlEingaben.add(chckbxEinzelWskAnAeste);

		JLabel lblTextErfolgsw = new JLabel("Text für Erfolgswahrsch. =");
		lblTextErfolgsw.setFont(new Font("SansSerif", Font.PLAIN, 13));
		lblTextErfolgsw.setBounds(30, 60, 155, 18);
		pnlEingaben.add(lblTextErfolgsw);

		// The text from this field is written into even-indexed circles, and the one from
		// tfTextMissErfolgsw into odd-indexed circles. This only happens while
		// chckbxTexteAnDieAeste is selected.
		tfTextErfolgsw = new JTextField();
		tfTextErfolgsw.setText("w");
		tfTextErfolgsw.setBounds(188, 60, 25, 18);
		pnlEingaben.add(tfTextErfolgsw);
		tfTextErfolgsw.setColumns(10);

		tfTextMissErfolgsw = new JTextField();
		tfTextMissErfolgsw.setText("f");
		tfTextMissErfolgsw.setColumns(10);
		tfTextMissErfolgsw.setBounds(188, 80, 25, 18);

		pnlEingaben.add(tfTextMissErfolgsw);

		chckbxTexteAnDieAeste.setSelected(true);
		chckbxTexteAnDieAeste.setOpaque(false);
		chckbxTexteAnDieAeste.setFont(new Font("SansSerif", Font.PLAIN, 12));
		chckbxTexteAnDieAeste.setBounds(216, 70, 180, 20);
		pnlEingaben.add(chckbxTexteAnDieAeste);

		JLabel lblTextMisserfolgsw = new JLabel("Text für Mißerfolgswahrsch. =");
		lblTextMisserfolgsw.setFont(new Font("SansSerif", Font.PLAIN, 13));
		lblTextMisserfolgsw.setBounds(10, 80, 173, 18);
		pnlEingaben.add(lblTextMisserfolgsw);

//------------------------------------------------------------------------
//------------------------- pnlAktionen ----------------------------------
//------------------------------------------------------------------------
		JPanel pnlAktionen = new JPanel();
		pnlAktionen.setBorder(new TitledBorder(null, "  Aktionen  ", TitledBorder.LEADING, TitledBorder.TOP,
				null, null));
		pnlAktionen.setBackground(new Color(240, 255, 240));
		pnlAktionen.setPreferredSize(new Dimension(110, 110));
		pnlMenue.add(pnlAktionen);

		JButton btnZeichne = new JButton("Zeichne");
		pnlAktionen.add(btnZeichne);
		// zeichneBernoulliBaum never calls loescheLeinwand, so clearing the canvas is left to the
		// Lösche button.
		btnZeichne.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				zeichneBernoulliBaum();

			}

		});
		btnZeichne.setFont(new Font("SansSerif", Font.PLAIN, 12));

		JButton btnLoesche = new JButton("Lösche");
		btnLoesche.setFont(new Font("SansSerif", Font.PLAIN, 12));
		pnlAktionen.add(btnLoesche);
		btnLoesche.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				pnlLeinwand.loescheLeinwand();

			}

		});

//------------------------------------------------------------------------
//------------------------- panelBerechnungen --------------------------------
//------------------------------------------------------------------------	
		JPanel panelBerechnungen = new JPanel();
		panelBerechnungen.setFont(new Font("SansSerif", Font.PLAIN, 12));
		panelBerechnungen.setBorder(
				new TitledBorder(null, "  Berechnungen  ", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panelBerechnungen.setBackground(new Color(255, 250, 240));
		panelBerechnungen.setPreferredSize(new Dimension(200, 110));
		pnlMenue.add(panelBerechnungen);
		panelBerechnungen.setLayout(null);

		JLabel lblPvonXgleich = new JLabel("P ( X =");
		lblPvonXgleich.setBounds(10, 24, 40, 18);
		panelBerechnungen.add(lblPvonXgleich);
		lblPvonXgleich.setFont(new Font("SansSerif", Font.PLAIN, 13));

		tfk.setBounds(55, 21, 13, 24);
		panelBerechnungen.add(tfk);
		tfk.setFont(new Font("SansSerif", Font.PLAIN, 13));

		JLabel lblkgleich = new JLabel(") = ");
		lblkgleich.setBounds(70, 24, 20, 18);
		panelBerechnungen.add(lblkgleich);
		lblkgleich.setFont(new Font("SansSerif", Font.PLAIN, 13));

		lblPvonXgleichK.setBounds(90, 24, 110, 18);
		panelBerechnungen.add(lblPvonXgleichK);
		lblPvonXgleichK.setFont(new Font("SansSerif", Font.PLAIN, 13));
		// Can run here because field initialisers have already given tfnStufen, tfpZaehler,
		// tfpNenner and tfk their values.
		lblPvonXgleichK.setText(sPvonXgleichK());

		JLabel lblPvonXkleinergleich = new JLabel("P ( X <=");
		lblPvonXkleinergleich.setBounds(10, 53, 48, 18);
		panelBerechnungen.add(lblPvonXkleinergleich);
		lblPvonXkleinergleich.setFont(new Font("SansSerif", Font.PLAIN, 13));

		tfKleinerK.setBounds(60, 50, 13, 24);
		panelBerechnungen.add(tfKleinerK);
		tfKleinerK.setFont(new Font("SansSerif", Font.PLAIN, 13));

		JLabel lblKkleiner = new JLabel(") = ");
		lblKkleiner.setBounds(75, 53, 20, 18);
		panelBerechnungen.add(lblKkleiner);
		lblKkleiner.setFont(new Font("SansSerif", Font.PLAIN, 13));

		lblPvonXKleinergleichK.setBounds(93, 53, 110, 18);
		panelBerechnungen.add(lblPvonXKleinergleichK);
		lblPvonXKleinergleichK.setFont(new Font("SansSerif", Font.PLAIN, 13));
		lblPvonXKleinergleichK.setText(sPvonXkleinergleichK());
		
		// Only the cumulative label depends on this field, so only that label is refreshed.
		tfKleinerK.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent event) {
				if (tfnStufen.getValue() < tfKleinerK.getValue())
					tfKleinerK.setValue(tfnStufen.getValue());

				lblPvonXKleinergleichK.setText(sPvonXkleinergleichK());

			}
		});
		// Only the P(X = k) label depends on this field.
		tfk.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent event) {
				if (tfnStufen.getValue() < tfk.getValue())
					tfk.setValue(tfnStufen.getValue());

			lblPvonXgleichK.setText(sPvonXgleichK());
		}
	});

//------------------------------------------------------------------------
		pnlLeinwand.initLeinwand(); // initialisiere Leinwand
		pnlLeinwand.setBackground(Color.WHITE);
		pnlLeinwand.setLayout(null);

		pnlLeinwand.cursorModus = MeinLeinwandPanel.CursorModus.NORMAL;
	}

	/**
	 * Formats x with nk decimals using the default locale, then strips trailing zeros and a
	 * trailing separator. This stripping happens only when the text contains a comma. With nk =
	 * 12, 0.25 becomes "0,250000000000" and then "0,25", while 1.0 becomes "1,000000000000", then
	 * "1," and finally "1". Where the locale uses a decimal point, the text is returned unchanged.
	 */
	String rundeDoubleZuFix(double x, int nk) {

		String sTmp = String.format("%1." + Integer.toString(nk) + "f", x);

		// abschließende Nullen hinter dem Dezimalkomma entfernen
		if (sTmp.indexOf(",") > -1) {
			while (sTmp.endsWith("0")) {
				sTmp = sTmp.substring(0, sTmp.length() - 1);
			}
		}
		if (sTmp.endsWith(","))
			sTmp = sTmp.substring(0, sTmp.length() - 1);

		return sTmp;
	}

	String sPvonXgleichK() { // Rückgabe der Einzelwahrscheinlichkeit P (X=k)
		// Multiplying by 1.0 forces floating-point division; with plain ints, 1 / 3 would be 0.
		// The values n, p and k are passed to DiskreteVerteilungen.binVert, and the result is
		// shown with at most 12 decimals.
		double erg = DiskreteVerteilungen.binVert(tfnStufen.getValue(), 1.0 * tfpZaehler.getValue() / tfpNenner.getValue(), tfk.getValue());
		return rundeDoubleZuFix(erg, 12);
	}
	
	String sPvonXkleinergleichK() { // Rückgabe der Wahrscheinlichkeit P (X=kleinergleich k)
		// Same pattern as sPvonXgleichK, but calls kumuBinVert with the k taken from tfKleinerK.
		double erg = DiskreteVerteilungen.kumuBinVert(tfnStufen.getValue(), 1.0 * tfpZaehler.getValue() / tfpNenner.getValue(), tfKleinerK.getValue());
		return rundeDoubleZuFix(erg, 12);	
}

	/**
	 * The order of steps matters. n is refreshed first, then coordinates are computed for that n,
	 * then branches are drawn before circles, so each white filled circle covers the branch ends
	 * at its node. The root is drawn last with a thicker black outline and the letter S.
	 */
	void zeichneBernoulliBaum() {

		n = tfnStufen.getValue();
		final int radius = 10;
		// (2 << n) - 1 = 2^(n+1) - 1 is the node count including the root; e.g. n = 3 gives 15,
		// so the loop below visits indices 1 to 14.
		int anzahlKreise = (2 << n) - 1;

		System.out.println(n);

		float dicke = 1;
		MeinLeinwandPanel.LinienArt pen = MeinLeinwandPanel.LinienArt.SOLID;

		// The colour follows index parity: farbe[i % 2] is BLUE for odd (q) nodes and RED for even
		// (p) nodes. The branch leading to node i uses the same colour as node i.
		Color[] farbe = { Color.RED, Color.BLUE };
		final boolean GEFUELLT = true;
		Font fontTxt = new Font("SansSerif", Font.PLAIN, 12);
		String textKreis = "", textLinie = "";

		pnlLeinwand.farbeFuell = Color.WHITE;

		berechnePunktkoordinaten(n);

		// Each block draws the branches into one level, from parent j to children 2j+1 and 2j+2;
		// for example, parent 5 feeds 11 and 12. The conditions are cumulative, so n = 3 runs the
		// first three blocks.
		if (n >= 1)
			for (int i = 1; i <= 2; i++)
				pnlLeinwand.zeichneLinie2D(x0, y0, xp[i], yp[i], dicke, pen, farbe[i % 2]);

		if (n >= 2) {
			for (int i = 3; i <= 4; i++)
				pnlLeinwand.zeichneLinie2D(xp[1], yp[1], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 5; i <= 6; i++)
				pnlLeinwand.zeichneLinie2D(xp[2], yp[2], xp[i], yp[i], dicke, pen, farbe[i % 2]);
		}

		if (n >= 3) {
			for (int i = 7; i <= 8; i++)
				pnlLeinwand.zeichneLinie2D(xp[3], yp[3], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 9; i <= 10; i++)
				pnlLeinwand.zeichneLinie2D(xp[4], yp[4], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 11; i <= 12; i++)
				pnlLeinwand.zeichneLinie2D(xp[5], yp[5], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 13; i <= 14; i++)
				pnlLeinwand.zeichneLinie2D(xp[6], yp[6], xp[i], yp[i], dicke, pen, farbe[i % 2]);
		}

		if (n >= 4) {
			for (int i = 15; i <= 16; i++)
				pnlLeinwand.zeichneLinie2D(xp[7], yp[7], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 17; i <= 18; i++)
				pnlLeinwand.zeichneLinie2D(xp[8], yp[8], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 19; i <= 20; i++)
				pnlLeinwand.zeichneLinie2D(xp[9], yp[9], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 21; i <= 22; i++)
				pnlLeinwand.zeichneLinie2D(xp[10], yp[10], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 23; i <= 24; i++)
				pnlLeinwand.zeichneLinie2D(xp[11], yp[11], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 25; i <= 26; i++)
				pnlLeinwand.zeichneLinie2D(xp[12], yp[12], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 27; i <= 28; i++)
				pnlLeinwand.zeichneLinie2D(xp[13], yp[13], xp[i], yp[i], dicke, pen, farbe[i % 2]);

			for (int i = 29; i <= 30; i++)
				pnlLeinwand.zeichneLinie2D(xp[14], yp[14], xp[i], yp[i], dicke, pen, farbe[i % 2]);
		}

		// Index 0 is skipped because the root is drawn separately afterwards. Each remaining
		// circle gets two passes: a white filled disk, then a coloured outline.
		for (int i = 1; i < anzahlKreise; i++) {
			pnlLeinwand.zeichneKreisMr(xp[i], yp[i], radius, dicke, pen, Color.WHITE, GEFUELLT);
			pnlLeinwand.zeichneKreisMr(xp[i], yp[i], radius, dicke, pen, farbe[i % 2], !GEFUELLT);

			// Odd nodes get the second text and even nodes the first. The offsets x - 3 and y + 5
			// are measured from the circle centre.
			if (chckbxTexteAnDieAeste.isSelected()) {
				textKreis = tfTextErfolgsw.getText();
				if (i % 2 == 1)
					textKreis = tfTextMissErfolgsw.getText();
				pnlLeinwand.schreibeText(textKreis, xp[i] - 3, yp[i] + 5, fontTxt, farbe[i % 2]);
			}

			// Branch labels are written 20 px above the child node: q = (N - Z) / N in blue for
			// odd nodes, and p = Z / N in red for even nodes. For p = 1/3 these read "2/3" and
			// "1/3".
			if (chckbxEinzelWskAnAeste.isSelected()) {
				if (i % 2 == 1) {
					textLinie = (tfpNenner.getValue() - tfpZaehler.getValue()) + "/" + tfpNenner.getText();
					pnlLeinwand.schreibeText(textLinie, xp[i] - 8, yp[i] - 20, fontTxt, farbe[1]);
				} else {
					textLinie = tfpZaehler.getText() + "/" + tfpNenner.getText();
					pnlLeinwand.schreibeText(textLinie, xp[i] - 10, yp[i] - 20, fontTxt, farbe[0]);
				}
			}

		}

		pnlLeinwand.zeichneKreisMr(x0, y0, radius, dicke + 0.5f, pen, Color.WHITE, GEFUELLT);
		pnlLeinwand.zeichneKreisMr(x0, y0, radius, dicke + 0.5f, pen, Color.BLACK, !GEFUELLT);
		pnlLeinwand.schreibeText("S", x0 - 3, y0 + 5, fontTxt, Color.BLACK);

		// Reads the field n and the xp/yp values set earlier in this same call, so it must stay
		// after berechnePunktkoordinaten.
		if (chckbxMitPfadwahrscheinlichkeiten.isSelected())
			schreibePfadwahrscheinlichkeiten();
	}

	int sqr(int x) {
		return x * x;
	}

	/**
	 * Estimates text width for horizontal centring: 7 px per character, 5 px when N > 31 and 4 px
	 * when N > 56. These are the same thresholds at which schreibePfadwahrscheinlichkeiten
	 * switches to smaller fonts. For example, "81" with N = 3 gives 14 px, so the text is shifted
	 * 7 px left.
	 */
	int pixels(String s) {
		int breiteS = 7;

		if (tfpNenner.getValue() > 56)
			breiteS = 4;
		else if (tfpNenner.getValue() > 31)
			breiteS = 5;

		return s.length() * breiteS;
	}

	/**
	 * Writes each leaf's path probability as an unreduced fraction. The numerator Z^s (N - Z)^(n -
	 * s) goes at y + 25, the common denominator N^n at y + 40, and a bar at y + 27. Here s counts
	 * the even nodes on the path from the root, and leaves with equal s share one numerator
	 * string. Only n = 2, 3 and 4 have a branch below.
	 */
	void schreibePfadwahrscheinlichkeiten() {
		Color farbe = Color.BLACK;
		Font fontTxt = new Font("SansSerif", Font.PLAIN, 12);
		float dicke = 1;
		MeinLeinwandPanel.LinienArt pen = MeinLeinwandPanel.LinienArt.SOLID;
		String sWsk = "";

		// The font size steps down as N grows, matching the width estimate in pixels().
		if (tfpNenner.getValue() > 56)
			fontTxt = new Font("Serif", Font.PLAIN, 8);
		else if (tfpNenner.getValue() > 31)
			fontTxt = new Font("Serif", Font.PLAIN, 10);

		// Example with p = 1/3 and n = 2: the denominator is 9. Node 3 (two odd steps) gets 4,
		// nodes 4 and 5 get 2, and node 6 gets 1; 4 + 2 + 2 + 1 = 9.
		if (n == 2) {
			sWsk = Integer.toString(sqr(tfpNenner.getValue()));
			int dx2 = pixels(sWsk) / 2;
			for (int i = 3; i <= 6; i++)
				pnlLeinwand.schreibeText(sWsk, xp[i] - dx2, yp[i] + 40, fontTxt, farbe);

			sWsk = Integer.toString(sqr(tfpNenner.getValue() - tfpZaehler.getValue()));
			int dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[3] - dx, yp[3] + 25, fontTxt, farbe);

			sWsk = Integer.toString((tfpNenner.getValue() - tfpZaehler.getValue()) * (tfpZaehler.getValue()));
			dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[4] - dx, yp[4] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[5] - dx, yp[5] + 25, fontTxt, farbe);

			sWsk = Integer.toString(sqr(tfpZaehler.getValue()));
			dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[6] - dx, yp[6] + 25, fontTxt, farbe);

			// The bar width comes from the denominator's half-width dx2. While Z <= N, no
			// numerator exceeds N^n, so the bar is at least as wide as any numerator.
			for (int i = 3; i <= 6; i++) // Linie unter Bruch zeichnen
				pnlLeinwand.zeichneLinie2D(xp[i] - dx2, yp[i] + 27, xp[i] + dx2, yp[i] + 27, dicke, pen, farbe);
		}

		// Leaf paths for n = 3: node 7 is q q q; nodes 8, 9 and 11 have one p (for example, 1 → 4
		// → 9 is q, p, q); nodes 10, 12 and 13 have two; node 14 has three. For p = 1/3 the
		// numerators are 8, 4, 2 and 1 over 27, and 8 + 3·4 + 3·2 + 1 = 27.
		if (n == 3) {
			sWsk = Integer.toString(tfpNenner.getValue() * sqr(tfpNenner.getValue()));
			int dx2 = pixels(sWsk) / 2;
			for (int i = 7; i <= 14; i++)
				pnlLeinwand.schreibeText(sWsk, xp[i] - dx2, yp[i] + 40, fontTxt, farbe);

			sWsk = Integer.toString(
					(tfpNenner.getValue() - tfpZaehler.getValue()) * sqr(tfpNenner.getValue() - tfpZaehler.getValue()));
			int dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[7] - dx, yp[7] + 25, fontTxt, farbe);

			sWsk = Integer
					.toString(tfpZaehler.getValue() * sqr(tfpNenner.getValue() - tfpZaehler.getValue()));
			dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[8] - dx, yp[8] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[9] - dx, yp[9] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[11] - dx, yp[11] + 25, fontTxt, farbe);

			sWsk = Integer
					.toString(sqr(tfpZaehler.getValue()) * (tfpNenner.getValue() - tfpZaehler.getValue()));
			dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[10] - dx, yp[10] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[12] - dx, yp[12] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[13] - dx, yp[13] + 25, fontTxt, farbe);

			sWsk = Integer.toString(sqr(tfpZaehler.getValue()) * tfpZaehler.getValue());
			dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[14] - dx, yp[14] + 25, fontTxt, farbe);

			for (int i = 7; i <= 14; i++) // Linie unter Bruch zeichnen
				pnlLeinwand.zeichneLinie2D(xp[i] - dx2, yp[i] + 27, xp[i] + dx2, yp[i] + 27, dicke, pen, farbe);
		}

		// For n = 4, leaves 16, 17, 19 and 23 have one p; leaves 18, 20, 21, 24, 25 and 27 have
		// two; leaves 22, 26, 28 and 29 have three; leaf 30 has four. With p = 1/3 the numerators
		// are 16, 8, 4, 2 and 1 over 81, and 16 + 32 + 24 + 8 + 1 = 81.
		if (n == 4) {
			sWsk = Integer.toString(sqr(sqr(tfpNenner.getValue())));
			int dx2 = pixels(sWsk) / 2;
			for (int i = 15; i <= 30; i++)
				pnlLeinwand.schreibeText(sWsk, xp[i] - dx2, yp[i] + 40, fontTxt, farbe);

			sWsk = Integer.toString(
					sqr(sqr(tfpNenner.getValue() - tfpZaehler.getValue())));
			int dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[15] - dx, yp[15] + 25, fontTxt, farbe);

			sWsk = Integer.toString(tfpZaehler.getValue() * (tfpNenner.getValue() - tfpZaehler.getValue())
					* sqr((tfpNenner.getValue() - tfpZaehler.getValue())));
			dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[16] - dx, yp[16] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[17] - dx, yp[17] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[19] - dx, yp[19] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[23] - dx, yp[23] + 25, fontTxt, farbe);

			sWsk = Integer.toString(
					sqr(tfpZaehler.getValue() * (tfpNenner.getValue() - tfpZaehler.getValue())));
			dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[18] - dx, yp[18] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[20] - dx, yp[20] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[21] - dx, yp[21] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[24] - dx, yp[24] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[25] - dx, yp[25] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[27] - dx, yp[27] + 25, fontTxt, farbe);

			sWsk = Integer.toString(sqr(tfpZaehler.getValue()) * tfpZaehler.getValue()
					* (tfpNenner.getValue() - tfpZaehler.getValue()));
			dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[22] - dx, yp[22] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[26] - dx, yp[26] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[28] - dx, yp[28] + 25, fontTxt, farbe);
			pnlLeinwand.schreibeText(sWsk, xp[29] - dx, yp[29] + 25, fontTxt, farbe);
			
			sWsk = Integer.toString(sqr (sqr(tfpZaehler.getValue())));			
			dx = pixels(sWsk) / 2;
			pnlLeinwand.schreibeText(sWsk, xp[30] - dx, yp[30] + 25, fontTxt, farbe);
			

			for (int i = 15; i <= 30; i++) // Linie unter Bruch zeichnen
				pnlLeinwand.zeichneLinie2D(xp[i] - dx2, yp[i] + 27, xp[i] + dx2, yp[i] + 27, dicke, pen, farbe);
		}
	}

	/**
	 * Fills xp/yp for indices 0 to 2^(n+1) - 2 using fixed offsets from (x0, y0). Levels lie 40,
	 * 80, 125 or 130, and 180 px below the root. For n = 4, the leaves are 50 px apart, leaving 30
	 * px between radius-10 circles. Higher indices keep values from earlier calls, but the drawing
	 * loops stop at the same level and never read them. An n outside 1 to 4 sets only the root.
	 */
	void berechnePunktkoordinaten(int n) {
		xp[0] = x0;
		yp[0] = y0;

		switch (n) {
		case 1:
			xp[1] = x0 - 60;
			yp[1] = y0 + 40;
			xp[2] = x0 + 60;
			yp[2] = y0 + 40;
			break;

		case 2:
			xp[1] = x0 - 60;
			yp[1] = y0 + 40;
			xp[2] = x0 + 60;
			yp[2] = y0 + 40;

			xp[3] = x0 - 90;
			yp[3] = y0 + 80;
			xp[4] = x0 - 35;
			yp[4] = y0 + 80;

			xp[5] = x0 + 35;
			yp[5] = y0 + 80;
			xp[6] = x0 + 90;
			yp[6] = y0 + 80;
			break;

		case 3:
			xp[1] = x0 - 100;
			yp[1] = y0 + 40;
			xp[2] = x0 + 100;
			yp[2] = y0 + 40;

			xp[3] = x0 - 150;
			yp[3] = y0 + 80;
			xp[4] = x0 - 50;
			yp[4] = y0 + 80;

			xp[5] = x0 + 50;
			yp[5] = y0 + 80;
			xp[6] = x0 + 150;
			yp[6] = y0 + 80;

			xp[7] = x0 - 175;
			yp[7] = y0 + 125;
			xp[8] = x0 - 125;
			yp[8] = y0 + 125;

			xp[9] = x0 - 75;
			yp[9] = y0 + 125;
			xp[10] = x0 - 25;
			yp[10] = y0 + 125;

			xp[11] = x0 + 25;
			yp[11] = y0 + 125;
			xp[12] = x0 + 75;
			yp[12] = y0 + 125;

			xp[13] = x0 + 125;
			yp[13] = y0 + 125;
			xp[14] = x0 + 175;
			yp[14] = y0 + 125;
			break;

		case 4:
			xp[1] = x0 - 200;
			yp[1] = y0 + 40;
			xp[2] = x0 + 200;
			yp[2] = y0 + 40;

			xp[3] = x0 - 300;
			yp[3] = y0 + 80;
			xp[4] = x0 - 100;
			yp[4] = y0 + 80;

			xp[5] = x0 + 100;
			yp[5] = y0 + 80;
			xp[6] = x0 + 300;
			yp[6] = y0 + 80;

			xp[7] = x0 - 350;
			yp[7] = y0 + 130;
			xp[8] = x0 - 250;
			yp[8] = y0 + 130;

			xp[9] = x0 - 150;
			yp[9] = y0 + 130;
			xp[10] = x0 - 50;
			yp[10] = y0 + 130;

			xp[11] = x0 + 50;
			yp[11] = y0 + 130;
			xp[12] = x0 + 150;
			yp[12] = y0 + 130;
			xp[13] = x0 + 250;
			yp[13] = y0 + 130;
			xp[14] = x0 + 350;
			yp[14] = y0 + 130;

			int dy = 180;
			xp[15] = x0 - 375;
			yp[15] = y0 + dy;
			xp[16] = x0 - 325;
			yp[16] = y0 + dy;

			xp[17] = x0 - 275;
			yp[17] = y0 + dy;
			xp[18] = x0 - 225;
			yp[18] = y0 + dy;

			xp[19] = x0 - 175;
			yp[19] = y0 + dy;
			xp[20] = x0 - 125;
			yp[20] = y0 + dy;

			xp[21] = x0 - 75;
			yp[21] = y0 + dy;
			xp[22] = x0 - 25;
			yp[22] = y0 + dy;

			xp[23] = x0 + 25;
			yp[23] = y0 + dy;
			xp[24] = x0 + 75;
			yp[24] = y0 + dy;

			xp[25] = x0 + 125;
			yp[25] = y0 + dy;
			xp[26] = x0 + 175;
			yp[26] = y0 + dy;

			xp[27] = x0 + 225;
			yp[27] = y0 + dy;
			xp[28] = x0 + 275;
			yp[28] = y0 + dy;

			xp[29] = x0 + 325;
			yp[29] = y0 + dy;
			xp[30] = x0 + 375;
			yp[30] = y0 + dy;
		}

	}
}
