package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Servire: the service (course) of the next marked lines, in turn.
 */
final class ServireListener implements ActionListener {
    private OrderPanel panel;

    ServireListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // The next service (course) in turn; after the last one, none.
        int next = panel.idServire == -1 ? 1 : panel.idServire + 1;
        // With labels for services 1 to 3, repeated clicks give -1, 1, 2, 3, -1.
        panel.idServire = panel.logic.getServiceLabel(next) == null ? -1 : next;
        panel.updateServireButton();
    }
}
