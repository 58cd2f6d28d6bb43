package unnamed;

/**
 * A main-window panel that builds itself after the launcher has added it to its tab
 * (onCreate) and is told when the window closes (onDestroy).
 */
public interface Lifecycle {

    /**
     * Build the panel here rather than in its constructor: the tab exists by then.
     */
    void onCreate();

    void onDestroy();
}
