package ro.ixsanix.utils.gui.table;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import unnamed.AddressTableModel;
import unnamed.ListDoubleClickListener;

/**
 * A table over the rows that getRows gives, with an optional panel under it. The owner builds it
 * by calling onCreate once; a double click on a row hands the row object to action, when set.
 */
public abstract class AbstractListPanel extends JPanel {

	/** What a double click does with the row object. */
	public interface Action {
		void perform(Object rowObject);
	}

	/**
	 * table and tm are null until initPanel runs.
	 */
	public JTable table;
	public AddressTableModel tm;
	public Action action;

	public abstract AddressTableModel createTableModel();

	/** The panel shown under the table, or null for none. */
	public abstract JPanel createSouthPanel();

	public abstract Vector getRows();

	public void onCreate() {
		initPanel();
	}

	public final void initPanel() {
		setLayout(new BorderLayout());
		// The model is created before the table that displays it, and before refreshTable fills
		// it.
		tm = createTableModel();
		table = new JTable(tm);
		table.addMouseListener(new ListDoubleClickListener(this));
		add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel south = createSouthPanel();
		// With null, the table has the whole panel.
		if (south != null) {
			add(south, BorderLayout.SOUTH);
		}
		refreshTable();
	}

	public final void refreshTable() {
		// Throws NullPointerException if called before initPanel has set tm.
		tm.setRows(getRows());
	}
}
