/*
 * Asks the user to confirm deleting an entry, named by its label, and on yes flags it deleted and
 * has the panel recompute its visible addresses.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteAddressAction implements ActionListener {

	private EditableAddressEntry entry;
	private RowPopupListener popupListener;

	DeleteAddressAction(RowPopupListener popupListener, EditableAddressEntry entry) {
		this.popupListener = popupListener;

		this.entry = entry;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (UiMessages.confirm(popupListener.component, new StringBuilder("Stergem adresa \"").append(entry.getLabel())
				.append("\"").toString(), Strings.confirmare)) {

			// Only the flag is set; this method removes nothing from any list.
			entry.deleted = true;
			this.popupListener.panel.updateVisibleAddresses();
		}

	}
}
