/*
 * Lets another waiter log in and take over the table. After a login, the open order, if there is
 * one, gets that waiter's id and is saved, and then the panel is given the table, the new waiter
 * and the order, which may be null.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The waiter button: another waiter logs in and takes over the table and its order.
 */
final class OspatarListener implements ActionListener {
    private OrderPanel panel;
    private Component parent;

    OspatarListener(OrderPanel panel, Component parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        Waiter waiter = WaiterLogin.getInstance().authenticate(AlertLevel.parentFrame, AppConfig.getInstance().authOptions);
        // A null result means no waiter logged in, so nothing changes.
        if (waiter == null) {
            return;
        }
        if (panel.order != null) {
            panel.order.setWaiterId(waiter.id);
            panel.logic.persistOrder(panel.order, panel.order.isLaPlata());
        }
        panel.assignOrder(panel.table, waiter, panel.order);
    }
}
