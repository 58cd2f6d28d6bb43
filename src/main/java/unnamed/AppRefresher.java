package unnamed;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Lays out and repaints the main window on the event thread; does nothing before it exists.
 */
public final class AppRefresher {

    private AppRefresher() {
    }

    public static void refresh() {
        final JFrame frame = MainWindow.frame;
        // Null until the main window is built.
        if (frame == null) {
            return;
        }
        // Queued on the event thread, where Swing components must be touched, so callers can be on
        // any thread.
        SwingUtilities.invokeLater(() -> {
            frame.getContentPane().revalidate();
            frame.repaint();
        });
    }
}
