package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Logout: the waiter logs out and the tables are shown; the next table asks for a login.
 */
final class LogoutListener implements ActionListener {
    private OrderPanel panel;

    LogoutListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        // Logout comes first, so the next table opened asks for a new login.
        WaiterLogin.getInstance().logout();
        panel.clearService();
    }
}
