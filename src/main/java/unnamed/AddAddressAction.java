package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;

/**
 * Asks for a new address and adds it to the panel's added list, flagged as added; does nothing
 * when the user gives up.
 */
public final class AddAddressAction implements ActionListener {

	private AddressesPanelMultiLineReadOnly panel;

	public AddAddressAction(AddressesPanelMultiLineReadOnly addressesPanelMultiLineReadOnly) {
		panel = addressesPanelMultiLineReadOnly;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AddressEntry newEntry;
		if ((newEntry = AddressEntryUtils.askNewEntry()) != null) {
			EditableAddressEntry entry;
			(entry = EditableAddressEntry.of(newEntry)).added = true;
			// Marked before it goes into the list so the changed filter picks it up.
			panel.added.add(entry);
			panel.updateVisibleAddresses();
		}
	}
}
