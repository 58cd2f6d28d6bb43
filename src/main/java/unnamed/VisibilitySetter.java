/*
 * Runnable that shows or hides the progress window according to the flag fixed at construction,
 * for use on the Swing event thread.
 */
package unnamed;

final class VisibilitySetter implements Runnable {

    private boolean visible;
    private ProgressWindow window;

    VisibilitySetter(ProgressWindow window, boolean visible) {
        this.visible = visible;
        this.window = window;
    }

    @Override
    public final void run() {
        window.setVisible(visible);
    }
}
