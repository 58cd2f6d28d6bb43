/*
 * Asks for an amount, sends it to the fiscal register as a cash movement and echoes it on the
 * selection label. A cancelled dialog does nothing.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Incarca casa: puts the amount given into the fiscal register's cash (a cash-in document).
 */
final class IncarcaCasaListener implements ActionListener {
    private OrderPanel panel;
    private Component parent;

    IncarcaCasaListener(OrderPanel panel, Component parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        String text = JOptionPane.showInputDialog(parent, Strings.incarcaCasa, "");
        // A null result means the dialog was cancelled or closed.
        if (text == null) {
            return;
        }
        try {
            // Spaces are trimmed and a comma becomes a point, so " 12,5" gives 12.5. Empty text
            // fails to parse and is reported as a warning.
            double suma = Double.parseDouble(text.trim().replace(',', '.'));
            panel.logic.fiscalRegister().printCashMovement(suma, "");
            panel.selectie.setText(Strings.incarcaCasa + ": " + Amounts.formatTotal(suma));
        } catch (NumberFormatException ex) {
            UiMessages.showWarning(parent, "Suma gresita: " + text, Strings.nuPotContinua);
        }
    }
}
