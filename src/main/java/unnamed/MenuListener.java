package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Meniu: the product selector goes back to its first level, the sections.
 */
final class MenuListener implements ActionListener {
    private OrderPanel panel;

    MenuListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // A fresh listener each click; it only returns the selector to the sections.
        new ResetLevelListener(panel.selector).actionPerformed(e);
    }
}
