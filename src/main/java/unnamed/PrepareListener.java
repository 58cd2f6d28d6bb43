/*
 * Asks for a preparation note, starting from the current one, stores it trimmed on the panel and
 * shows it under the button's title.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Preparare: the preparation note (for the kitchen) of the next marked line, shown on the button.
 */
final class PrepareListener implements ActionListener {
    private OrderPanel panel;
    private JPanel parent;

    PrepareListener(OrderPanel panel, JPanel parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        String text = JOptionPane.showInputDialog(parent, "Mod de preparare", panel.preparareString);
        // Cancel keeps the old note and an empty answer clears it; the event source must be the
        // JButton this listener is on.
        if (text != null) {
            panel.preparareString = text.trim();
            ((JButton) e.getSource()).setText("<html><center>Preparare<br>" + panel.preparareString + "&nbsp;</center></html>");
        }
    }
}
