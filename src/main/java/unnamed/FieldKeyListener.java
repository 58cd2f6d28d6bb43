/*
 * On every key release, copies the whole text of one text field into its address field, then has
 * the panel rewrite the human-readable address and report whether the mandatory fields are filled.
 * This fires on any release, even a key that left the text unchanged, and an emptied field stores
 * an empty string.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import ro.ixsanix.utils.address.AddressEditPanelField;
import ro.ixsanix.utils.address.StructuredAddress;

final class FieldKeyListener extends KeyAdapter {

	private JTextField field;
	private StructuredAddress address;
	private AddressEditPanelField fieldDefinition;
	private AddressPanel panel;

	FieldKeyListener(AddressPanel panel, JTextField field, StructuredAddress address,
			AddressEditPanelField fieldDefinition) {
		this.panel = panel;
		this.field = field;
		this.address = address;
		this.fieldDefinition = fieldDefinition;

	}

	@Override
	public final void keyReleased(KeyEvent e) {

		address.setField(fieldDefinition.getField(), field.getText());
		panel.refreshHumanReadable(address);
	}
}
