package unnamed;

import javax.swing.SwingUtilities;

import ro.ixsanix.restaurant.modules.nativeonline.gui.NativeOnlineMain;

/**
 * Appends the text of each event it is registered for (501) as a line of the panel's message area.
 */
public final class ObjectEventListener {

    private final NativeOnlineMain main;

    public ObjectEventListener(NativeOnlineMain main) {
        this.main = main;
    }

    public void objectEvent(int type, Object value) {
        // The message area is updated on the Swing event thread, whatever thread fired the event.
        SwingUtilities.invokeLater(() -> NativeOnlineMain.getMessages(main).append(value + "\n"));
    }
}
