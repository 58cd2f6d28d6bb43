package unnamed;

import java.awt.Color;

/**
 * Text and colours of the order table's cells: amounts with the configured decimals, platter
 * lines on a light background.
 */
public final class RowFormatter {
    static final Color PLATOU = new Color(255, 240, 200);
    private OrderTableModel model;

    public RowFormatter(OrderTableModel model) {
        this.model = model;
    }

    public String format(Object value, int col) {
        if (value instanceof Double) {
            double number = ((Double) value).doubleValue();
            // Column 1 uses the plain number format, any other Double cell the total format.
            return col == 1 ? FormatUtils.formatNumber(number) : Amounts.formatTotal(number);
        }
        // A null cell shows as empty text.
        return value == null ? "" : value.toString();
    }

    public Color background(int row) {
        return model.getEntry(row).platouNr > 0 ? PLATOU : Color.WHITE;
    }
}
