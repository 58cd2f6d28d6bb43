package unnamed;

import java.awt.Frame;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * A modal dialog with one button per payment type of the provider; the one clicked is in selected
 * once the dialog closes (null if it was closed without a choice).
 */
public final class SelectionDialog extends JDialog {
    TipPlataPaymentDetails selected;

    public SelectionDialog(Frame owner, String title, ItemProvider provider) {
        // Modal: setVisible(true) blocks until the dialog closes, so selected can be read right
        // after.
        super(owner, title, true);
        List<TipPlataPaymentDetails> items = provider.getItems();
        getContentPane().setLayout(new GridLayout(0, 1, 4, 4));
        for (TipPlataPaymentDetails item : items) {
            JButton button = new JButton(item.label);
            button.addActionListener(new SelectActionListener(this, item));
            getContentPane().add(button);
        }
        // 70 pixels per button, at least one row's height, so an empty list still gives a 300 × 70
        // dialog.
        setSize(300, 70 * Math.max(1, items.size()));
        setLocationRelativeTo(owner);
    }

    public TipPlataPaymentDetails getSelected() {
        return selected;
    }
}
