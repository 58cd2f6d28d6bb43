package ro.ixsanix.acces;

import java.util.Date;

/**
 * Told of every entry through a gate: the staff user or the client, the gate's name and the time
 * the card was read.
 */
public interface AccessAlertInterface {

    /**
     * person is typed Object because it may be a staff user or a client, so implementations must
     * check which.
     */
    void logEntry(Object person, String gateName, Date date);
}
