package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.modules.nativeonline.gui.NativeOnlineMain;

/**
 * "Restart com": ends the watcher of the messages sent to the online shop and starts a new one
 * with the messages still waiting for their reply; says so in the message area.
 */
public final class RestartComListener implements ActionListener {

    /** Text that the online shop's reply to a message must contain. */
    public static final String FILTER_SETTING = "nativeOnlineReplyFilter";

    /** The program's running watcher; null until the first restart. */
    public static PendingTextWatcherThread com;

    private final NativeOnlineMain main;

    public RestartComListener(NativeOnlineMain main) {
        this.main = main;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        NativeOnlineMain.getMessages(main).append("Comunicatie repornita, " + restart() + " mesaje in asteptare\n");
    }

    /** Replaces the watcher; returns how many messages the new one resends. */
    public static synchronized int restart() {
        PendingTextWatcherThread fresh = new PendingTextWatcherThread();
        // Read on every restart, so a changed filter applies from the next restart.
        fresh.filter = Settings.getInstance().getValue(FILTER_SETTING, "ok");
        // The old watcher's waiting messages are copied before the new one starts, so the resend
        // keeps them; the first restart has none to copy.
        if (com != null) {
            com.interrupt();
            fresh.pendingMessages.addAll(com.pendingMessages);
        }
        fresh.setDaemon(true);
        fresh.start();
        com = fresh;
        return fresh.pendingMessages.size();
    }
}
