package unnamed;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Vector;

import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;

/**
 * Finds the clients of the clients table by id (the callers' ClientLogic and ClientRegistry).
 */
public final class ClientManager {

    private static final ClientManager instance = new ClientManager();

    /**
     * The Vector's add is synchronized. clientKeyChanged iterates a copy, so a listener may add
     * listeners while it is being called.
     */
    private final Vector<DataListener> dataListeners = new Vector<>();

    private ClientManager() {
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    /** Tells the data listeners that the row of this client changed. */
    public void clientKeyChanged(int id) {
        for (DataListener listener : new Vector<>(dataListeners)) {
            // Each listener gets the id under the key id_client_key.
            listener.onClientKeyChanged(Collections.singletonMap("id_client_key", id));
        }
    }

    public static ClientManager getInstance() {
        return instance;
    }

    /** The client with this id, or null (also when the database fails, which is logged). */
    public Client getClientById(int id) {
        try {
            final ConnectionSource source = PosDatabase.getInstance().getConnectionSource();
            // A read-only connection from ORMLite's source, released in finally even when the
            // query fails.
            final DatabaseConnection connection = source.getReadOnlyConnection(null);
            try (PreparedStatement st = connection.getUnderlyingConnection().prepareStatement("SELECT id, nume FROM clients WHERE id = ?")) {
                st.setInt(1, id);
                try (ResultSet rs = st.executeQuery()) {
                    // Only the id and the name are read from the row.
                    return rs.next() ? new Client(rs.getInt(1), rs.getString(2)) : null;
                }
            } finally {
                source.releaseConnection(connection);
            }
        } catch (SQLException ex) {
            Logger.logException(this, ex);
            return null;
        }
    }
}
