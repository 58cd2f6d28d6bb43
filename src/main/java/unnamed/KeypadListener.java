package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The number pad of the order screen. Digits set the quantity of the selection (or, in payment
 * mode, the amount handed over); C clears it; OK marks the selection on the order, or in payment
 * mode pays the order with the chosen payment type.
 */
final class KeypadListener implements ActionListener {
    private OrderPanel panel;
    private Component parent;
    private String typed = "";
    /** What the typed number was for: a quantity, the line or product chosen since starts a new number. */
    private Object typedFor;

    KeypadListener(OrderPanel panel, Component parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        String key = e.getActionCommand();
        // C empties both the typed text and the selected quantity.
        if (NumberPad.CLEAR.equals(key)) {
            typed = "";
            panel.resetQuantity();
        } else if (NumberPad.OK.equals(key)) {
            // OK ends the number, so the next digit starts a new one.
            typed = "";
            if (panel.kb_mode == 2) {
                pay();
            } else if (panel.marcaj.isEnabled()) {
                panel.marcaj.doClick();
            }
        } else {
            // A quantity set elsewhere (a product click, a table row) starts a new number.
            Object target = panel.kb_mode == 2 ? panel.tipPlata : panel.entry != null ? panel.entry : panel.produsCurent;
            // Typed text is kept only while it still gives the current quantity for the same
            // target. For example, typed "2", then a product click sets 1: the next key "5" gives
            // 5, not 25.
            if (value(typed) != panel.cantitateCurenta || target != typedFor) {
                typed = "";
            }
            typedFor = target;
            // A second decimal point is ignored, so "1.5" then "." stays "1.5".
            if (!(".".equals(key) && typed.indexOf('.') >= 0)) {
                typed += key;
            }
            panel.cantitateCurenta = value(typed);
            String name = panel.kb_mode == 2 ? panel.tipPlata.label
                    : panel.entry != null ? panel.entry.name
                    : panel.produsCurent != null ? panel.produsCurent.getName() : "";
            OrderPanel.setQuantityLabel(panel.selectie, typed, name);
        }
    }

    private void pay() {
        if (panel.order == null) {
            // Without an order payment mode is left, back to ordering.
            panel.kb_mode = 1;
            panel.resetQuantity();
            return;
        }
        double total = Amounts.round(panel.tm.getTotal());
        // Zero means nothing typed and the exact total is paid; a smaller positive amount is
        // refused.
        if (panel.cantitateCurenta > 0 && panel.cantitateCurenta < total) {
            UiMessages.showWarning(parent, "Suma primita este mai mica decat totalul " + Amounts.formatTotal(total), Strings.nuPotContinua);
            return;
        }
        panel.order.payment = new PaymentInfo(panel.tipPlata, panel.cantitateCurenta);
        // Change to give back; with nothing typed it is negative and not shown.
        double rest = panel.cantitateCurenta - total;
        panel.markPaid();
        // The screen goes back to ordering only if markPaid left no order.
        if (panel.order == null) {
            panel.kb_mode = 1;
            panel.tipPlata = null;
            panel.produsCurent = null;
            panel.resetQuantity();
            panel.tm.clear();
            panel.updateTotal();
            if (rest > 0) {
                panel.selectie.setText("Rest: " + Amounts.formatTotal(rest));
            }
        }
    }

    private static double value(String text) {
        try {
            // Empty text, a lone point or unparseable text all count as 0.
            return text.length() == 0 || ".".equals(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
