/*
 * Handles the loyalty-card action of an order panel: it looks the typed card up among the clients
 * and, on a match, sets that client on the panel's order, creating the order when there is none.
 * It then saves the order and marks the pressed button selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import ro.ixsanix.utils.Order;
import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.utils.noarch.Logger;

/**
 * Fidelitate: the loyalty card read (or typed) names the order's client.
 */
final class FidelitateListener implements ActionListener {
    private OrderPanel panel;

    FidelitateListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        String card = JOptionPane.showInputDialog(panel, "Card fidelitate", "");
        if (card == null || card.trim().length() == 0) {
            return;
        }
        try {
            // The trimmed card is matched against the card column. When several clients share the
            // card, the first one returned is used.
            List<Clients> clients = PosDatabase.getInstance().dao(Clients.class).queryForEq("card", card.trim());
            if (clients.isEmpty()) {
                UiMessages.showWarning(panel, "Cardul " + card + " nu este al unui client", Strings.fidelitate);
                return;
            }
            Order order = panel.getOrCreateOrder();
            order.setClientId(clients.get(0).getId());
            panel.logic.persistOrder(order, order.isLaPlata());
            ((JButton) e.getSource()).setSelected(true);
            panel.updateClientText();
        } catch (Exception ex) {
            // A failed lookup or save is only logged, and the user sees no message.
            Logger.logException(this, ex);
        }
    }
}
