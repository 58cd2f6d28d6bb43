package unnamed;

import com.j256.ormlite.support.DatabaseConnection;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

/**
 * The clients' subscriptions (abonament table, typed by tip_abonament) and the entries made with
 * them (checkin table).
 */
public final class SubscriptionManager {

    private static final SubscriptionManager instance = new SubscriptionManager();

    private SubscriptionManager() {
    }

    public static SubscriptionManager getInstance() {
        return instance;
    }

    /**
     * The active subscriptions of the client holding this card, in their order; empty when there
     * are none or the database fails (logged).
     */
    public Vector<Subscription> findSubscriptionsByCard(String card) {
        final Vector<Subscription> rez = new Vector<Subscription>();
        DatabaseConnection connection = null;
        // The connection is assigned inside the resource so finally can release it even when
        // prepareStatement fails; the statement closes before the connection is released.
        try (PreparedStatement st = (connection = readConnection()).getUnderlyingConnection().prepareStatement(
                "SELECT a.id, a.status, a.pozitie, a.id_tip, a.id_client, a.grup, a.nume, a.cod, a.observatii, c.nume, a.expira"
                + " FROM abonament a JOIN clients c ON c.id = a.id_client WHERE c.card = ? AND a.activ ORDER BY a.pozitie, a.id")) {
            // Only active subscriptions of the client whose card equals it, ordered by position,
            // then by id for ties.
            st.setString(1, card);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    final Subscription s = new Subscription();
                    s.id = rs.getInt(1);
                    s.statusCode = rs.getInt(2);
                    s.position = rs.getInt(3);
                    s.typeId = rs.getInt(4);
                    s.clientId = rs.getInt(5);
                    s.group = rs.getInt(6);
                    s.name = rs.getString(7);
                    s.code = rs.getString(8);
                    s.notes = rs.getString(9);
                    s.lastName = rs.getString(10);
                    // Only one name column is read (c.nume), so firstName is left empty.
                    s.firstName = "";
                    s.expiresAt = rs.getTimestamp(11);
                    // Every row returned passed a.activ, so active is true before refreshStatus
                    // runs.
                    s.active = true;
                    s.refreshStatus();
                    rez.add(s);
                }
            }
        } catch (SQLException ex) {
            Logger.logException(this, ex);
        } finally {
            release(connection);
        }
        // Rows read before a failure stay in the result.
        return rez;
    }

    /** The type with this id, or null (also when the database fails, which is logged). */
    public SubscriptionType getSubscriptionType(int id) {
        DatabaseConnection connection = null;
        try (PreparedStatement st = (connection = readConnection()).getUnderlyingConnection().prepareStatement(
                "SELECT id, nume, valoare FROM tip_abonament WHERE id = ?")) {
            st.setInt(1, id);
            try (ResultSet rs = st.executeQuery()) {
                // Only the first matching row is read.
                return rs.next() ? new SubscriptionType(rs.getInt(1), rs.getString(2), rs.getDouble(3)) : null;
            }
        } catch (SQLException ex) {
            Logger.logException(this, ex);
            return null;
        } finally {
            release(connection);
        }
    }

    /** Reads go through the thread's transaction when one is open, else through a connection of the pool. */
    private static DatabaseConnection readConnection() throws SQLException {
        return PosDatabase.getInstance().getConnectionSource().getReadOnlyConnection(null);
    }

    private void release(DatabaseConnection connection) {
        // Null when readConnection failed, so there is nothing to release.
        if (connection != null) {
            try {
                PosDatabase.getInstance().getConnectionSource().releaseConnection(connection);
            } catch (SQLException ex) {
                Logger.logException(this, ex);
            }
        }
    }

    /**
     * Registers the client's entry with the subscription, in the caller's transaction, unless the
     * last check-in is less than secondsForUniquePay ago (the same paid entry); a registered entry
     * deducts the type's value from the subscription's balance when deduct is set. Returns the
     * subscription's expiry date as text.
     */
    public String registerEntry(Subscription abonament, Client client, Timestamp lastCheckin, int secondsForUniquePay,
            String card, boolean deduct) throws SQLException {
        final long now = TimeUtil.currentTime();
        // lastCheckin must be set. In milliseconds: with 60 seconds, a check-in 59 999 ms ago is
        // skipped and one 60 000 ms ago registered; 1000L keeps the product a long.
        if (now - lastCheckin.getTime() >= secondsForUniquePay * 1000L) {
            // Runs in the thread's transaction, opened here if needed; nothing is committed here,
            // the caller commits or rolls back.
            try (PreparedStatement st = TransactionManager.getInstance().getConnection().prepareStatement(
                    "INSERT INTO checkin (id_client, id_abonament, card, intrare) VALUES (?, ?, ?, ?)")) {
                st.setInt(1, client.getId());
                st.setInt(2, abonament.id);
                st.setString(3, card);
                st.setTimestamp(4, new Timestamp(now));
                st.executeUpdate();
            }
            if (deduct) {
                try (PreparedStatement st = TransactionManager.getInstance().getConnection().prepareStatement(
                        "UPDATE abonament SET sold = sold - (SELECT valoare FROM tip_abonament WHERE id = ?) WHERE id = ?")) {
                    st.setInt(1, abonament.typeId);
                    st.setInt(2, abonament.id);
                    st.executeUpdate();
                }
            }
        } else {
            Logger.logDebug(this, "Intrare deja inregistrata in ultimele " + secondsForUniquePay + " secunde");
        }
        // Returned whether or not an entry was registered.
        return Formatters.DATE_FORMAT.format(abonament.expiresAt);
    }
}
