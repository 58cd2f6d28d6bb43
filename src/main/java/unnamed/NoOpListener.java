/*
 * Implements Listener with an onTick that does nothing.
 */
package unnamed;

/**
 * No operation listener
 */
public final class NoOpListener implements Listener {

    @Override
    public final void onTick() {
        
    }
}
