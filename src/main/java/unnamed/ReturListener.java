package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Retur: returns the chosen quantity of the order line chosen in the table.
 */
final class ReturListener implements ActionListener {
    private OrderPanel panel;

    ReturListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Nothing happens until a line has been chosen in the table, which sets entry.
        if (panel.entry != null) {
            panel.returnItem();
        }
    }
}
