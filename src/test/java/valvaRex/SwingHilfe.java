package valvaRex;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Testhilfe: Fokusverlust und Tastatureingaben wie im Programm auslösen; jeder Dialog, der dabei
 * aufgeht, wird geschlossen und seine Meldung zurückgegeben.
 */
public class SwingHilfe {

	/**
	 * Führt aktion auf dem Swing-Thread aus. Ein Meldungsdialog wird geschlossen, einem
	 * Dateidialog wird die Datei datei (Verzeichnis und Name) gegeben.
	 * @return Titel und Meldung des Dialogs, oder null
	 */
	public static String mitDialog(Runnable aktion, String verzeichnis, String datei) throws Exception {
		AtomicReference<String> meldung = new AtomicReference<>();
		AtomicBoolean fertig = new AtomicBoolean();
		Thread schliesser = new Thread(() -> {
			while (!fertig.get()) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog d && d.isShowing()) {
						JOptionPane op = (JOptionPane) d.getContentPane().getComponent(0);
						meldung.set(d.getTitle() + op.getMessage());
						SwingUtilities.invokeLater(d::dispose);
					}
					if (w instanceof FileDialog d && d.isShowing()) {
						meldung.set(d.getTitle());
						d.setDirectory(verzeichnis);
						d.setFile(datei);
						d.setVisible(false);
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		schliesser.start();
		try {
			SwingUtilities.invokeAndWait(aktion);
		} finally {
			fertig.set(true);
			schliesser.join();
		}
		return meldung.get();
	}

	/**
	 * Löst den Fokusverlust von feld aus, in der Reihenfolge, in der seine Listener registriert
	 * sind.
	 * @return Titel und Meldung eines Fehlerdialogs, oder null
	 */
	public static String verliereFokus(Component feld) throws Exception {
		return mitDialog(() -> {
			for (FocusListener l : feld.getFocusListeners())
				l.focusLost(new FocusEvent(feld, FocusEvent.FOCUS_LOST));
		}, null, null);
	}

	/**
	 * Tippt text Taste für Taste in feld. Tasten erreichen nur ein angezeigtes Feld, daher kommt es
	 * sonst in ein Fenster, das nie den Fokus bekommt.
	 */
	public static void tippe(Component feld, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			if (!feld.isShowing()) {
				JFrame f = new JFrame();
				f.setFocusableWindowState(false);
				f.add(feld);
				f.pack();
				f.setVisible(true);
			}
			for (char c : text.toCharArray()) {
				feld.dispatchEvent(new KeyEvent(feld, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
				feld.dispatchEvent(new KeyEvent(feld, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
			}
		});
	}
}
