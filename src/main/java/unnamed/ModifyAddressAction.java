package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.address.StructuredAddress;

/**
 * Applies a modification to an entry, keyed on whether its label still matches the address.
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
		String current = AddressJson.gson.toJson(address);

		if (AddressEntryUtils.matches(entry.getLabel(), address)) {

			// A plain-text entry has no stored address yet, so the built one is attached first.
			if (entry.isPlainTextOnly()) {
				entry.setAddress(address);
			}

			entry.modified = true;
			popupListener.panel.updateVisibleAddresses();

		} else {
			// A JSON round trip gives a copy that shares no state with the original address.
			StructuredAddress value = AddressJson.gson.fromJson(current, StructuredAddress.class);
			entry.setAddress(value);
			popupListener.panel.updateVisibleAddresses();

		}

	}
}
