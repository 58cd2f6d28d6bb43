/*
 * Passes each cell's value through the RowFormatter before the default renderer draws it. It
 * left-aligns model column 0, right-aligns the others, and takes unselected rows' backgrounds from
 * the formatter.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders every cell of the order table through its RowFormatter: numbers on the right.
 */
public final class OrderCellRenderer extends DefaultTableCellRenderer {
    private RowFormatter formatter;
    private OrderTableModel model;

    public OrderCellRenderer(RowFormatter formatter, OrderTableModel model) {
        this.formatter = formatter;
        this.model = model;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The model index keeps formatting and alignment with the right data after the user drags
        // columns around.
        int col = table.convertColumnIndexToModel(column);
        super.getTableCellRendererComponent(table, formatter.format(value, col), isSelected, hasFocus, row, column);
        setHorizontalAlignment(col == 0 ? SwingConstants.LEFT : SwingConstants.RIGHT);
        // Selected rows keep the selection colour set by the default renderer. The count check
        // asks the formatter only about rows the model has.
        if (!isSelected && row < model.getRowCount()) {
            setBackground(formatter.background(row));
        }
        return this;
    }
}
