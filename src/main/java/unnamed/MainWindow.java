package unnamed;

import javax.swing.JFrame;

/**
 * Holds the program's main window; null until the launcher opens it.
 */
public final class MainWindow {

    /**
     * Check for null before using it as a dialog parent.
     */
    public static JFrame frame;

    private MainWindow() {
    }
}
