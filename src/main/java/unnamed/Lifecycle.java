package unnamed;

/**
 * A main-window panel that builds itself after the launcher has added it to its tab
 * (doStuff) and is told when the window closes (onDestroy).
 */
public interface Lifecycle {

    void doStuff();

    void onDestroy();
}
