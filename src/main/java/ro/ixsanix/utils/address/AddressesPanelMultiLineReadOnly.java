package ro.ixsanix.utils.address;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

import unnamed.AddAddressAction;
import unnamed.AddressColumnMapper;
import unnamed.AddressDatabase;
import unnamed.AddressEntry;
import unnamed.AddressTableModel;
import unnamed.EditableAddressEntry;
import unnamed.EntryPredicate;
import unnamed.RowPopupListener;

/**
 * Lists a client's addresses: rows loaded from the database plus rows added in this session. Only
 * rows not marked deleted are shown.
 */
public class AddressesPanelMultiLineReadOnly extends AbstractListPanel  {

	Vector<EditableAddressEntry> fromDB = new Vector<>();
	public Vector<EditableAddressEntry> added = new Vector<>();

	public Vector<EditableAddressEntry> allVisible = new Vector<>();
	/**
	 * Rebuilds the shown rows, database rows first and then added ones, leaving out deleted rows.
	 * Call it after changing either list so the table refreshes.
	 */
	public final void updateVisibleAddresses() {
		allVisible.clear();
		for (EditableAddressEntry v : fromDB) {
			if (!v.deleted)
				allVisible.add(v);
		}
		for (EditableAddressEntry v : added) {
			if (!v.deleted)
				allVisible.add(v);
		}
		refreshTable();
	}

	@Override
	public final AddressTableModel createTableModel() {
		AddressTableModel tm;
		tm = new AddressTableModel(
				new String[] {"Adrese - dublu click pentru modificare"},
				new Class[] {String.class},
				new AddressColumnMapper());
		// Kept in the tm member so the panel can reach the model it created.
		this.tm = tm;
		return tm;
	}

	@Override
	public final javax.swing.JPanel createSouthPanel() {
		JPanel southPanel = new JPanel(new MigLayout("", "grow"));
		{
			JButton addAddress = new JButton("Adresa noua");
			addAddress.addActionListener(new AddAddressAction(this));
			southPanel.add(addAddress, "grow,wrap");
		}
		return southPanel;
	}

	@Override
	public final java.util.Vector getRows() {
		return allVisible;
	}

	@Override
	public void onCreate() {
		setBorder(new javax.swing.border.TitledBorder("Adrese"));
		initPanel();
		table.addMouseListener(new RowPopupListener(this, this));
	}


	/**
	 * Discards rows added so far. A null client leaves both lists empty.
	 */
	public final void setClient(Client client) {
		fromDB = new Vector<>();
		added = new Vector<>();
		// load adrese DB
		if (client != null) {
			fromDB = AddressDatabase.loadAddresses(client);
		}
		updateVisibleAddresses();
	}

	/**
	 * Deleted rows are not excluded here; only the predicate decides. Database rows come first in
	 * the result.
	 */
	public final List<AddressEntry> getAddresses(EntryPredicate addressRowFilter) {
		ArrayList<AddressEntry> list = new ArrayList<>();
		collectMatching(addressRowFilter, fromDB, list);
		collectMatching(addressRowFilter, added, list);
		return list;
	}

	private static void collectMatching(EntryPredicate addressRowFilter, List<EditableAddressEntry> source, List<AddressEntry> out) {
		for (EditableAddressEntry row : source) {
			if (addressRowFilter.test(row)) {
				out.add(row);
			}
		}
	}

}
