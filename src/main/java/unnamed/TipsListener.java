/*
 * Asks for the order's tip in an input dialog prefilled with the current amount, stores the parsed
 * value on panel.order and repeats it in the selection label.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Tips: the tip left on the order, printed on its bill.
 */
final class TipsListener implements ActionListener {
    private OrderPanel panel;
    private Component parent;

    TipsListener(OrderPanel panel, Component parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        if (panel.order == null) {
            UiMessages.showWarning(parent, "Masa nu are comanda", Strings.nuPotContinua);
            return;
        }
        // Cancelling returns null, which leaves the tip unchanged.
        String text = JOptionPane.showInputDialog(parent, Strings.tips, Amounts.formatTotal(panel.order.tips));
        try {
            if (text != null) {
                // A comma counts as the decimal separator, so " 12,5 " becomes 12.5. Text that is
                // still not a number brings up the warning below and keeps the old tip.
                panel.order.tips = Double.parseDouble(text.trim().replace(',', '.'));
                panel.selectie.setText(Strings.tips + ": " + Amounts.formatTotal(panel.order.tips));
            }
        } catch (NumberFormatException ex) {
            UiMessages.showWarning(parent, "Suma gresita: " + text, Strings.nuPotContinua);
        }
    }
}
