package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Screen-wide helpers of the order screen: redraws the main window and builds the service
 * chooser.
 */
public final class ViewManager {
    private static final ViewManager INSTANCE = new ViewManager();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        Frame frame = AlertLevel.parentFrame;
        if (frame != null) {
            frame.validate();
            frame.repaint();
        }
    }

    public Component wrapComponent(ServiceChooser chooser, ActionListener listener) {
        JComboBox combo = new JComboBox();
        chooser.bind(combo);
        combo.addActionListener(listener);
        return combo;
    }

    public void setServiceItems(Vector items, ServiceChooser chooser) {
        chooser.setItems(items);
    }
}
