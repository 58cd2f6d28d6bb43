package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Validators;

/**
 * The one column of the address list: the label and the address of each entry.
 */
public final class AddressColumnMapper implements TableDataProvider {

	@Override
	public Object getValueAt(int row, int col, Vector rows) {
		// Every row must be an AddressEntry.
		AddressEntry entry = (AddressEntry) rows.get(row);
		if (Validators.correctString(entry.getLabel())) {
			// A non-blank label is shown first, for example "Home: " followed by the entry's text.
			return entry.getLabel() + ": " + entry;
		}
		return String.valueOf(entry);
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return false;
	}

	/**
	 * Intentionally does nothing, because no cell is editable.
	 */
	@Override
	public void setValueAt(Object value, int row, int col, Vector rows) {
	}
}
