package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Nota: prints the bill, puts the order at payment and goes back to the tables.
 */
final class NotaListener implements ActionListener {
    private OrderPanel panel;
    private Component parent;

    NotaListener(OrderPanel panel, Component parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        // False from saveOrder(true) is taken to mean the table has no order.
        if (!panel.saveOrder(true)) {
            UiMessages.showWarning(parent, "Masa nu are comanda", Strings.nuPotContinua);
        }
    }
}
