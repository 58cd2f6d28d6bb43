package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * A click on a line of the order table chooses that line (its whole quantity) for Retur.
 */
final class TableMouseListener extends MouseAdapter {
    private OrderPanel panel;

    TableMouseListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e) {
        JTable table = (JTable) e.getSource();
        int row = table.rowAtPoint(e.getPoint());
        // Ignores clicks outside any row, and every click unless kb_mode is 1.
        if (row < 0 || panel.kb_mode != 1) {
            return;
        }
        // The view row is converted, so a sorted or filtered table still picks the clicked line.
        panel.entry = panel.tm.getEntry(table.convertRowIndexToModel(row));
        // Cleared so that Retur acts on the chosen line, not on a product.
        panel.produsCurent = null;
        panel.cantitateCurenta = panel.entry.quantity;
        OrderPanel.setQuantityLabel(panel.selectie, panel.truncFormat.format(panel.cantitateCurenta), panel.entry.name);
        panel.enableReturn();
    }
}
