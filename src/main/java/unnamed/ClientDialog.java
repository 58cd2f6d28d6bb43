package unnamed;

import java.awt.Component;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;

import ro.ixsanix.utils.Client;
import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.utils.noarch.Logger;

/**
 * Smallest form of the client screen (issue 11's ClientDialog replaces it when it lands): showClient
 * lets the user choose one of the clients table's clients and returns it, or null.
 */
public final class ClientDialog {

    public Client showClient(Component parent, int idClient) {
        Vector<Client> clients = new Vector<>();
        try {
            for (Clients row : PosDatabase.getInstance().dao(Clients.class).queryForAll()) {
                clients.add(new Client(row.getId(), row.getNume()));
            }
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
        return (Client) JOptionPane.showInputDialog(parent, Strings.client, Strings.client, JOptionPane.PLAIN_MESSAGE, null,
                clients.toArray(), null);
    }
}
