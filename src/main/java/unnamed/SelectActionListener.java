/*
 * Selects one payment detail in a SelectionDialog. The item is stored in the dialog's selected
 * field before dispose, so it is already set when the dialog closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectActionListener implements ActionListener {

    private TipPlataPaymentDetails item;
    private SelectionDialog dialog;

    SelectActionListener(SelectionDialog selectionDialog, TipPlataPaymentDetails item) {
        this.dialog = selectionDialog;
        this.item = item;

    }

    public final void actionPerformed(ActionEvent e) {
        this.dialog.selected = this.item;
        this.dialog.dispose();
    }
}
