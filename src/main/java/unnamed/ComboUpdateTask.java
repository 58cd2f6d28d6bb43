package unnamed;

import javax.swing.JComboBox;

import ro.ixsanix.utils.address.AddressEditPanelField;

/**
 * Stores a combo's initial selection in the address once the whole form is built.
 */
final class ComboUpdateTask implements Runnable {

	private final AddressPanel panel;
	private final JComboBox<?> box;
	private final AddressEditPanelField field;

	ComboUpdateTask(AddressPanel panel, JComboBox<?> box, AddressEditPanelField field) {
		this.panel = panel;
		this.box = box;
		this.field = field;
	}

	@Override
	public void run() {
		// Stores the combo's starting selection once the whole form exists, since no action event
		// reported it.
		panel.updateFromCombo(box, field);
	}
}
