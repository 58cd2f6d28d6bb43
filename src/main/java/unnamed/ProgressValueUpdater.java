/*
 * Runnable that sets only the progress bar to the value fixed at construction, for use on the
 * Swing event thread.
 */
package unnamed;

final class ProgressValueUpdater implements Runnable {
    private int value;
    private ProgressWindow window;

    ProgressValueUpdater(ProgressWindow window, int newValue) {
        this.window = window;
        this.value = newValue;
    }

    @Override
    public final void run() {
        window.progressBar.setValue(value);
    }
}
