/*
 * Runnable for the Swing event thread that sets the progress bar to a fixed value and passes fixed
 * text to cycleHeader. ProgressAnimator queues one on each tick.
 */
package unnamed;

final class ProgressUpdater implements Runnable {
    private int value;
    private String text;
    private ProgressWindow window;

    ProgressUpdater(ProgressWindow window, int newValue, String text) {
        this.window = window;
        this.value = newValue;
        this.text = text;
    }

    @SuppressWarnings({"FieldRepeatedlyAccessedInMethod"})
    @Override
    public final void run() {
        this.window.progressBar.setValue(value);
        this.window.cycleHeader(text);
    }
}
