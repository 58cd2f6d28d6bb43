package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Proforma: prints the order as it stands, changing nothing on it.
 */
final class ProformaListener implements ActionListener {
    private OrderPanel panel;

    ProformaListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Without an order the button does nothing.
        if (panel.order != null) {
            panel.logic.printOrder(panel.order, panel.table, null);
        }
    }
}
