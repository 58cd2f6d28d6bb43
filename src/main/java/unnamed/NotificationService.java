package unnamed;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Publishes messages on a channel (notificari table) for the screens that show them until they
 * expire.
 */
public final class NotificationService {

    private static final NotificationService instance = new NotificationService();

    private NotificationService() {
    }

    public static NotificationService getInstance() {
        return instance;
    }

    /** Adds the message in the caller's transaction; expiration is a time in milliseconds. */
    public void publish(String channel, String text, long expiration) throws SQLException {
        // Uses the transaction's connection, so the row is kept only if the caller commits; only
        // the statement is closed here.
        try (PreparedStatement st = TransactionManager.getInstance().getConnection().prepareStatement(
                "INSERT INTO notificari (canal, text, creat, expira) VALUES (?, ?, ?, ?)")) {
            st.setString(1, channel);
            st.setString(2, text);
            // The creation time comes from TimeUtil, the same clock callers use to compute
            // expiration.
            st.setTimestamp(3, new Timestamp(TimeUtil.currentTime()));
            st.setTimestamp(4, new Timestamp(expiration));
            st.executeUpdate();
        }
    }
}
