/*
 * Copies the state of the panel's protocol control onto the order, creating the order if needed,
 * then saves it and recolours the panel to match.
 */
package unnamed;

import ro.ixsanix.utils.Order;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Protocol: marks the order as protocol (on the house) or not.
 */
final class ProtocolListener implements ActionListener {
    private OrderPanel panel;

    ProtocolListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        Order order = panel.getOrCreateOrder();
        order.setProtocol(panel.protocol.isSelected());
        panel.logic.persistOrder(order, order.isLaPlata());
        panel.updateProtocolColor();
    }
}
