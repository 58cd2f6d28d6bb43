package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Transfera: the tables are shown and the order moves to the table chosen next.
 */
final class TransferListener implements ActionListener {
    private OrderPanel panel;
    private Component parent;

    TransferListener(OrderPanel panel, Component parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        if (panel.order == null) {
            UiMessages.showWarning(parent, "Masa nu are comanda", Strings.nuPotContinua);
            return;
        }
        panel.transferSource = panel.table;
        panel.clearService();
    }
}
