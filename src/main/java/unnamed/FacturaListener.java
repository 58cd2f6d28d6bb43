/*
 * Handles the invoice action of an order panel: it asks for the client's fiscal code, marks the
 * panel's order as an invoice to that code, saves the order and prints it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ro.ixsanix.utils.Order;
import ro.prinezo.android.foodtablet.Enums;

/**
 * Factura: the order becomes an invoice to the company whose fiscal code is given, and is printed
 * with it.
 */
final class FacturaListener implements ActionListener {
    private OrderPanel panel;
    private JPanel parent;

    FacturaListener(OrderPanel panel, JPanel parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        Order order = panel.order;
        if (order == null) {
            // Without an order there is nothing to invoice, so the user is warned and nothing
            // changes.
            UiMessages.showWarning(parent, "Masa nu are comanda", Strings.nuPotContinua);
            return;
        }
        // The dialog opens with the order's current fiscal code. Cancel gives null and, like a
        // blank entry, leaves the order untouched.
        String cui = JOptionPane.showInputDialog(parent, "Cod fiscal client", order.getCodFiscalClient());
        if (cui == null || cui.trim().length() == 0) {
            return;
        }
        order.setCodFiscalClient(cui.trim());
        order.setTIPORDER(Enums.TIP_ORDER.FACTURA);
        // The order is saved before it is printed, and its current isLaPlata value is passed back
        // unchanged.
        panel.logic.persistOrder(order, order.isLaPlata());
        panel.logic.printOrder(order, panel.table, null);
    }
}
