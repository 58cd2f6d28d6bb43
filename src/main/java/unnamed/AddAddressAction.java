package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;

/**
 * Adds the entry currently chosen elsewhere to the panel's added list, flagged as added; does
 * nothing when no entry is selected.
 */
public final class AddAddressAction implements ActionListener {

	private AddressesPanelMultiLineReadOnly panel;

	public AddAddressAction(AddressesPanelMultiLineReadOnly addressesPanelMultiLineReadOnly) {
		panel = addressesPanelMultiLineReadOnly;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AddressEntry selectedEntry;
		if ((selectedEntry = AddressEntryUtils.getSelectedEntry()) != null) {
			EditableAddressEntry eae;
			(eae = EditableAddressEntry.of(selectedEntry)).added = true;
			// Marked before it goes into the list so the changed filter picks it up.
			panel.added.add(eae);
			panel.updateVisibleAddresses();
		}
	}
}
