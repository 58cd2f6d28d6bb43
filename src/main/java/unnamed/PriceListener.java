/*
 * Lets the waiter type a price for the chosen product. The list price is kept in pretNormal, the
 * typed price goes in pretCurent with alterPrice set, and the selection label then shows the
 * quantity, the name and the new price.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Pret: another price for the selected product, used by the next Marcaj only.
 */
final class PriceListener implements ActionListener {
    private OrderPanel panel;
    private Component parent;

    PriceListener(OrderPanel panel, Component parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        if (panel.produsCurent == null) {
            UiMessages.showWarning(parent, "Alegeti un produs", Strings.nuPotContinua);
            return;
        }
        panel.pretNormal = panel.produsCurent.getPret();
        String text = JOptionPane.showInputDialog(parent, Strings.pret + " " + panel.produsCurent.getName(), Amounts.formatTotal(panel.pretNormal));
        try {
            // Cancel returns null and leaves both the price and the flag unchanged.
            if (text != null) {
                // A comma counts as the decimal point, so "12,50" gives 12.5.
                panel.pretCurent = Double.parseDouble(text.trim().replace(',', '.'));
                panel.alterPrice = true;
                OrderPanel.setQuantityLabel(panel.selectie, panel.truncFormat.format(panel.cantitateCurenta),
                        panel.produsCurent.getName() + " / " + Amounts.formatTotal(panel.pretCurent));
            }
        } catch (NumberFormatException ex) {
            // Text that cannot be parsed only shows a warning; the earlier pretCurent and
            // alterPrice stay as they were.
            UiMessages.showWarning(parent, "Pret gresit: " + text, Strings.nuPotContinua);
        }
    }
}
