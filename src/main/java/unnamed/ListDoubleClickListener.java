/*
 * Turns a double click on a row of an AbstractListPanel table into the panel's action. The row
 * under the pointer is looked up on each press, and on the second press of a double click the row
 * object is passed to the action, if one is set.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class ListDoubleClickListener extends MouseAdapter {
    private AbstractListPanel panel;

    public ListDoubleClickListener(AbstractListPanel panel) {
        this.panel = panel;
    }

    public final void mousePressed(MouseEvent e) {
        int row;
        // rowAtPoint returns -1 outside every row, so presses below the last row are ignored.
        if ((row = this.panel.table.rowAtPoint(e.getPoint())) != -1) {
            if (e.getClickCount() == 2) {
                Object objectToEdit = this.panel.tm.getRowObject(row);
                if (this.panel.action != null) {
                    this.panel.action.perform(objectToEdit);
                }
            }
        }
    }

}
