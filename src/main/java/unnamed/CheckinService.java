package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import ro.prinezo.utils.noarch.Logger;

/**
 * Check-ins (checkin table) of staff users and clients through the gates: a row per entry, its
 * exit time set when the person leaves.
 */
public final class CheckinService {

    /**
     * Created eagerly, so there is one instance for the whole run.
     */
    private static final CheckinService instance = new CheckinService();

    private CheckinService() {
    }

    public static CheckinService getInstance() {
        return instance;
    }

    /** Adds the user's entry in the caller's transaction. */
    public void checkInUser(int userId, String alertMsg) throws SQLException {
        // Uses the caller's transaction connection and neither commits nor ends the transaction.
        // The caller has to do both.
        try (PreparedStatement st = TransactionManager.getInstance().getConnection().prepareStatement(
                "INSERT INTO checkin (id_user, intrare) VALUES (?, ?)")) {
            st.setInt(1, userId);
            // The time comes from TimeUtil, not from the database clock.
            st.setTimestamp(2, new Timestamp(TimeUtil.currentTime()));
            st.executeUpdate();
        }
    }

    /** The time of the client's last entry, or null. */
    public Timestamp getLastCheckin(int clientId) throws SQLException {
        try (PreparedStatement st = TransactionManager.getInstance().getConnection().prepareStatement(
                "SELECT MAX(intrare) FROM checkin WHERE id_client = ?")) {
            st.setInt(1, clientId);
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getTimestamp(1) : null;
            }
        }
    }

    public void checkOutUser(int userId) {
        checkOut("id_user", userId);
    }

    public void checkOutClient(int clientId) {
        checkOut("id_client", clientId);
    }

    /** Sets the exit time of the open entries and commits; a failure is logged. */
    private void checkOut(String column, int id) {
        final TransactionManager tm = TransactionManager.getInstance();
        try (PreparedStatement st = tm.getConnection().prepareStatement(
                "UPDATE checkin SET iesire = ? WHERE " + column + " = ? AND iesire IS NULL")) {
            st.setTimestamp(1, new Timestamp(TimeUtil.currentTime()));
            st.setInt(2, id);
            st.executeUpdate();
            tm.commit();
        } catch (SQLException ex) {
            Logger.logException(this, ex);
        } finally {
            // The transaction is ended even after a failure, so the next caller starts fresh.
            tm.endTransaction();
        }
    }
}
