/*
 * Button listener that ignores the event and calls delete on the add/edit panel given at
 * construction, on each action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;

public final class DeleteActionListener implements ActionListener {
    private AbstractAddEditPanel panel;

    public DeleteActionListener(AbstractAddEditPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        this.panel.delete();
    }
}
