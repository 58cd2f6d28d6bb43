/*
 * Button listener that ignores the event and calls confirm on the add/edit panel given at
 * construction, on each action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;

public final class ConfirmActionListener implements ActionListener {
    private AbstractAddEditPanel panel;

    public ConfirmActionListener(AbstractAddEditPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        this.panel.confirm();
    }
}
