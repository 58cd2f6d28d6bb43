/*
 * Button listener that ignores the event and calls apply on the add/edit panel given at
 * construction, on each action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;

public final class ApplyActionListener implements ActionListener {
    private AbstractAddEditPanel panel;

    public ApplyActionListener(AbstractAddEditPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        this.panel.apply();
    }
}
