package unnamed;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import ro.prinezo.android.foodtablet.dao.User;
import ro.prinezo.utils.noarch.Logger;

/**
 * Logs a waiter in against the users table: user name and password (authOptions 0), or only a
 * password or card code (authOptions 1). Keeps the waiter logged in on the touch screen.
 */
public final class WaiterLogin {
    private static final WaiterLogin INSTANCE = new WaiterLogin();
    private Waiter current;

    public static WaiterLogin getInstance() {
        return INSTANCE;
    }

    public Waiter getCurrent() {
        return current;
    }

    public void logout() {
        current = null;
    }

    /** Asks for the login; the waiter it names, or null when cancelled or wrong. */
    public Waiter authenticate(Frame parent, int authOptions) {
        if (GraphicsEnvironment.isHeadless()) {
            return null;
        }
        JTextField user = new JTextField(12);
        JPasswordField password = new JPasswordField(12);
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        if (authOptions == 0) {
            form.add(new JLabel("Utilizator"));
            form.add(user);
        }
        form.add(new JLabel("Parola"));
        form.add(password);
        if (JOptionPane.showConfirmDialog(parent, form, "Autentificare", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return null;
        }
        Waiter waiter = check(authOptions == 0 ? user.getText().trim() : null, new String(password.getPassword()));
        if (waiter != null) {
            current = waiter;
        }
        return waiter;
    }

    /** The waiter with this user name (any, when null) and this password or card code. */
    Waiter check(String loginName, String password) {
        try {
            for (User u : PosDatabase.getInstance().dao(User.class).queryForAll()) {
                boolean nameOk = loginName == null || loginName.equals(u.getLogin_name());
                boolean passwordOk = password.equals(u.getParola()) || (loginName == null && password.equals(u.getCod_autentificare1()));
                if (nameOk && passwordOk) {
                    return new Waiter(u.getId(), u.getNume_prenume());
                }
            }
        } catch (Exception e) {
            Logger.logException(this, e);
        }
        return null;
    }
}
