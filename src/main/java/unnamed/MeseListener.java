package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Mese: back to the tables, the order staying the table's active order.
 */
final class MeseListener implements ActionListener {
    private OrderPanel panel;

    MeseListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // The order is left as it is; only the screen returns to the tables.
        panel.clearService();
    }
}
