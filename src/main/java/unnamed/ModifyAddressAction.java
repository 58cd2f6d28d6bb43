package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.address.StructuredAddress;

/**
 * Lets the user edit an entry's address: confirmed, the entry is flagged modified; given up, the
 * entry gets the address back as it was.
 */
final class ModifyAddressAction implements ActionListener {

	private StructuredAddress address;
	private EditableAddressEntry entry;
	private RowPopupListener popupListener;

	ModifyAddressAction(RowPopupListener popupListener, StructuredAddress address, EditableAddressEntry entry) {

		this.popupListener = popupListener;
		this.address = address;
		this.entry = entry;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		// Snapshot taken before any change, so the else branch can restore an independent copy.
		String before = AddressJson.gson.toJson(address);

		if (AddressEntryUtils.editAddress(entry.getLabel(), address)) {

			// A plain-text entry has no stored address yet, so the built one is attached first.
			if (entry.isPlainTextOnly()) {
				entry.setAddress(address);
			}

			entry.modified = true;
			popupListener.panel.updateVisibleAddresses();

		} else {
			// A JSON round trip gives a copy that shares no state with the original address.
			entry.setAddress(AddressJson.gson.fromJson(before, StructuredAddress.class));
			popupListener.panel.updateVisibleAddresses();

		}

	}
}
