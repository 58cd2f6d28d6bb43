package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.utils.Order;

/**
 * Marcaj: puts the selected quantity of the selected product on the order (at the price set with
 * Pret, if any, with the preparation, service and platter chosen) and saves it.
 */
final class MarcajListener implements ActionListener {
    private OrderPanel panel;
    private JPanel parent;

    MarcajListener(OrderPanel panel, JPanel parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        // Marking needs ordering mode (1), a product and a positive quantity; payment mode refuses
        // it.
        if (panel.produsCurent == null || panel.cantitateCurenta <= 0 || panel.kb_mode != 1) {
            UiMessages.showWarning(parent, "Alegeti un produs", Strings.nuPotContinua);
            return;
        }
        Order order = panel.getOrCreateOrder();
        // The Pret price is used only while alterPrice is set; it is reset below after each line.
        double price = panel.alterPrice ? panel.pretCurent : panel.produsCurent.getPret();
        OrderEntry line = new OrderEntry(panel.produsCurent.getId(), panel.produsCurent.getName(), price, panel.cantitateCurenta);
        line.preparare = panel.preparareString == null ? "" : panel.preparareString;
        line.idServire = panel.idServire;
        // -1 marks a line outside any platter.
        line.platouNr = panel.platou ? panel.platouId : -1;
        order.entries.add(line);
        // Saved before the table shows the line, keeping the order's payment state.
        panel.logic.persistOrder(order, order.isLaPlata());
        panel.tm.addEntry(line);
        panel.updateTotal();
        // The selection, price override and preparation apply to this one line only.
        panel.produsCurent = null;
        panel.alterPrice = false;
        panel.pretCurent = -1.0;
        panel.clearPreparare();
        panel.resetQuantity();
    }
}
