package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Incasat: asks for the payment type and puts the number pad in payment mode; OK on the pad (with
 * the amount handed over, or nothing for exactly the total) then pays the order.
 */
final class IncasatListener implements ActionListener {
    private OrderPanel panel;

    IncasatListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Without an order there is nothing to pay, so no payment type is asked.
        if (panel.order == null) {
            return;
        }
        SelectionDialog dialog = new SelectionDialog(AlertLevel.parentFrame, "Tip plata", AppConfig.getInstance());
        dialog.setVisible(true);
        if (dialog.selected != null) {
            panel.tipPlata = dialog.selected;
            // Mode 2 is payment mode: the pad's digits now type the amount handed over, and OK
            // pays.
            panel.kb_mode = 2;
            panel.resetQuantity();
        }
    }
}
