package unnamed;

/**
 * Called at each tick of a timer.
 */
public interface Listener {

    /**
     * Takes no argument; the listener keeps any state itself.
     */
    void onTick();
}
