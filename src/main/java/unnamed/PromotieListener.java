/*
 * Lets the waiter pick one of the active promotions from a list and attaches it to the panel's
 * order, creating the order if needed, then saves the order and refreshes the promotion text.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

import ro.ixsanix.utils.Order;

/**
 * Promotie: puts one of the active promotions on the order; its name is shown in the header.
 */
final class PromotieListener implements ActionListener {
    private OrderPanel panel;

    PromotieListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        Vector promotions = PromotionRegistry.getInstance().getPromotions();
        // With no active promotions only a warning appears, and no order is created.
        if (promotions.isEmpty()) {
            UiMessages.showWarning(panel, "Nu exista promotii active", Strings.promotie);
            return;
        }
        // The list shows each promotion by its name; cancel gives null and changes nothing.
        Object chosen = JOptionPane.showInputDialog(panel, Strings.promotie, Strings.promotie, JOptionPane.QUESTION_MESSAGE, null,
                promotions.toArray(), promotions.firstElement());
        if (chosen != null) {
            Order order = panel.getOrCreateOrder();
            order.setId_promoO((Promotion) chosen);
            panel.logic.persistOrder(order, order.isLaPlata());
            panel.updatePromoText();
        }
    }
}
