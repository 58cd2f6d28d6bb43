/*
 * Adapts a Vector of OrderEntry rows to a Swing table, one row per entry with its name and
 * preparation note, quantity, price and value, and getTotal adds up the values. setEntries,
 * addEntry and clear change the rows and fire a data-changed event so the table redraws.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The lines of the order shown on the order screen: product, quantity, price and value.
 */
public final class OrderTableModel extends AbstractTableModel {
    static final String[] COLUMNS = {"Produs", "Cant.", "Pret", "Valoare"};
    private Vector entries = new Vector();

    public int getRowCount() {
        return entries.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int col) {
        return COLUMNS[col];
    }

    public Object getValueAt(int row, int col) {
        OrderEntry entry = getEntry(row);
        switch (col) {
        case 0:
            // A non-empty note goes in parentheses after the name, as "Ciorba (fara smantana)"; a
            // null or empty note shows the name alone.
            return entry.preparare == null || entry.preparare.length() == 0 ? entry.name : entry.name + " (" + entry.preparare + ")";
        case 1:
            return Double.valueOf(entry.quantity);
        case 2:
            return Double.valueOf(entry.price);
        default:
            // Column 3 and any higher index land here.
            return Double.valueOf(entry.getValue());
        }
    }

    public OrderEntry getEntry(int row) {
        return (OrderEntry) entries.elementAt(row);
    }

    public void setEntries(Vector entries) {
        // The given Vector itself becomes the rows, not a copy; null gives an empty table.
        this.entries = entries == null ? new Vector() : entries;
        fireTableDataChanged();
    }

    public void addEntry(OrderEntry entry) {
        entries.add(entry);
        fireTableDataChanged();
    }

    public void removeEntry(OrderEntry entry) {
        entries.remove(entry);
    }

    public void clear() {
        entries = new Vector();
        fireTableDataChanged();
    }

    public double getTotal() {
        double total = 0;
        for (int i = 0; i < entries.size(); i++) {
            total += getEntry(i).getValue();
        }
        return total;
    }
}
