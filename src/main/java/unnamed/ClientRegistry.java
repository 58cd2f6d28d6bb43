package unnamed;

import java.sql.SQLException;

import ro.ixsanix.utils.Client;
import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.utils.noarch.Logger;

/**
 * Smallest form of the clients registry (ClientManager = ClientLogic = ClientRegistry, issue 7),
 * only what the order screen calls, until issue 7's class lands and replaces it: the client of the
 * clients table with the id, by its name.
 */
public final class ClientRegistry {
    private static ClientRegistry instance;

    public static synchronized ClientRegistry getInstance() {
        if (instance == null) {
            instance = new ClientRegistry();
        }
        return instance;
    }

    /** The client with the id, null when there is none. */
    public Client findClient(int id) {
        try {
            Clients row = id > 0 ? PosDatabase.getInstance().dao(Clients.class).queryForId(id) : null;
            return row == null ? null : new Client(row.getId(), row.getNume());
        } catch (SQLException e) {
            Logger.logException(this, e);
            return null;
        }
    }
}
