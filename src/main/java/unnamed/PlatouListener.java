package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Platou start / gata: the lines marked in between go on one platter.
 */
final class PlatouListener implements ActionListener {
    private OrderPanel panel;

    PlatouListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // The platter id is taken only when a platter starts, which creates the order if the table
        // has none; ending keeps the id.
        if (!panel.platou) {
            panel.platouId = panel.logic.getPlatouId(panel.getOrCreateOrder());
        }
        panel.platou = !panel.platou;
        panel.updatePlatouButton();
    }
}
