package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.Order;

/**
 * Client: opens the client dialog; the client chosen there goes on the order and is shown in the
 * header.
 */
final class ClientListener implements ActionListener {
    private OrderPanel panel;
    private ClientDialog dialog;
    private Component parent;

    ClientListener(OrderPanel panel, ClientDialog dialog, Component parent) {
        this.panel = panel;
        this.dialog = dialog;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        // With no order, -1 opens the form for a new client.
        Client client = dialog.showClient(parent, panel.order == null ? -1 : panel.order.getIdClient());
        // Null when the dialog closed without saving or the client was deleted. The order is then
        // left as it is.
        if (client != null) {
            // An order is created only once a client has been saved.
            Order order = panel.getOrCreateOrder();
            order.setClientId(client.getId());
            // The order is saved with its current isLaPlata state.
            panel.logic.persistOrder(order, order.isLaPlata());
            panel.updateClientText();
        }
    }
}
