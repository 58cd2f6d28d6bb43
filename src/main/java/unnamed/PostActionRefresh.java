package unnamed;

import java.util.Map;

import javax.swing.JTextField;

import ro.ixsanix.utils.address.AddressFieldType;

/**
 * After a form button changed the address: shows its values in the text fields and updates the
 * formatted address.
 */
final class PostActionRefresh implements Runnable {

	private final ActionButtonListener listener;

	PostActionRefresh(ActionButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Every mapped field is overwritten, and a field the address lacks is emptied instead of
		// keeping what was typed.
		for (Map.Entry<AddressFieldType, JTextField> e : listener.panel.fieldsMap.entrySet()) {
			String value = listener.address.getField(e.getKey());
			e.getValue().setText(value == null ? "" : value);
		}
		// Runs after the fields are filled so the formatted address matches them.
		listener.panel.refreshHumanReadable(listener.address);
	}
}
