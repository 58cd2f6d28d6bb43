package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Holds the order screen's service chooser: filled with the order's services, it tells
 * ServiceChoiceListener which one was picked (none while it is being filled).
 */
final class ServiceCombo implements ServiceChooser {
    private OrderPanel panel;
    private JComboBox combo;
    boolean filling;

    ServiceCombo(OrderPanel panel) {
        this.panel = panel;
    }

    public void bind(JComboBox combo) {
        this.combo = combo;
    }

    public void setItems(Vector items) {
        // Any selection event raised while the model is replaced sees getSelected as null, so
        // ServiceChoiceListener ignores it.
        filling = true;
        combo.setModel(new DefaultComboBoxModel(items));
        filling = false;
    }

    public Object getSelected() {
        return filling ? null : combo.getSelectedItem();
    }
}
