package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The table model of a list panel: the columns it is given, the cells of each row object from its
 * TableDataProvider.
 */
public final class AddressTableModel extends AbstractTableModel {

	private final String[] columnNames;
	private final Class[] columnClasses;
	private final TableDataProvider provider;
	/**
	 * Raw Vector, handed whole to the provider, which picks the row's cells out of it.
	 */
	private Vector rows = new Vector();

	public AddressTableModel(String[] columnNames, Class[] columnClasses, TableDataProvider provider) {
		this.columnNames = columnNames;
		this.columnClasses = columnClasses;
		this.provider = provider;
	}

	/** Shows the given rows (none for null). */
	public void setRows(Vector rows) {
		// Null becomes an empty list, so getRowCount always has a list to measure.
		this.rows = rows == null ? new Vector() : rows;
		// Makes the JTable re-read the row count and every cell.
		fireTableDataChanged();
	}

	public Object getRowObject(int row) {
		return rows.get(row);
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public Class getColumnClass(int col) {
		return columnClasses[col];
	}

	@Override
	public Object getValueAt(int row, int col) {
		// The provider gets the whole list and the row index, and picks the row itself.
		return provider.getValueAt(row, col, rows);
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return provider.isCellEditable(row, col);
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		provider.setValueAt(value, row, col, rows);
	}
}
