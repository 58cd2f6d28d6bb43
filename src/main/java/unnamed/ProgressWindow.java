package unnamed;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * The splash window: the image, a header line over it and the progress bar under it.
 */
public final class ProgressWindow extends JWindow {

    public final JProgressBar progressBar = new JProgressBar();
    /**
     * A space rather than "" so the label keeps its line height before the first text.
     */
    private final JLabel header = new JLabel(" ");

    public ProgressWindow(ImageIcon icon) {
        getContentPane().add(header, BorderLayout.NORTH);
        getContentPane().add(new JLabel(icon), BorderLayout.CENTER);
        getContentPane().add(progressBar, BorderLayout.SOUTH);
        // Sized once here, from the initial header, image and bar.
        pack();
    }

    /**
     * Shows the text in the header line.
     */
    public void cycleHeader(String text) {
        header.setText(text);
    }

    /**
     * Shows the window while running, hides it after; on the event thread.
     */
    public void setRunning(boolean running) {
        // Deferred to the event thread, so the call returns before the window changes.
        SwingUtilities.invokeLater(new VisibilitySetter(this, running));
    }
}
