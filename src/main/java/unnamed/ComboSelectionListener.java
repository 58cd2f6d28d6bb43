/*
 * Each action of the combo is passed to its AddressPanel, which reads the box's selection and
 * writes it into the given address field; one listener serves one combo and one field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import ro.ixsanix.utils.address.AddressEditPanelField;

/**
 * Stores a combo's new selection in the address.
 */
final class ComboSelectionListener implements ActionListener {

	private final AddressPanel panel;
	private final JComboBox<?> box;
	private final AddressEditPanelField field;

	ComboSelectionListener(AddressPanel panel, JComboBox<?> box, AddressEditPanelField field) {
		this.panel = panel;
		this.box = box;
		this.field = field;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.updateFromCombo(box, field);
	}
}
