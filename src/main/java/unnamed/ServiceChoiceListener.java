package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Picking a service in the chooser shows only that service's lines (all of them for "Toate") and
 * makes it the service of the next lines.
 */
final class ServiceChoiceListener implements ActionListener {
    private OrderPanel panel;
    private Component parent;

    ServiceChoiceListener(OrderPanel panel, Component parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        Object selected = panel.serviceChooser.getSelected();
        // Ignores events while the chooser is being filled (getSelected then gives null), items
        // that are not a ServiceItem, and tables without an order.
        if (!(selected instanceof OrderRegistry.ServiceItem) || panel.order == null) {
            return;
        }
        panel.idServire = ((OrderRegistry.ServiceItem) selected).id;
        panel.updateServireButton();
        panel.tm.setEntries(panel.logic.loadEntries(panel.order.getId(), true, panel.idServire, new OrderFilter()));
        panel.updateTotal();
    }
}
