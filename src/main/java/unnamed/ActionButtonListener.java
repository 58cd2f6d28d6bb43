/*
 * Runs a button's configured action against the address when the button is pressed, then queues a
 * PostActionRefresh built from this listener on the Swing event thread.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import ro.ixsanix.utils.address.ActionButtonInterface;
import ro.ixsanix.utils.address.AddressEditPanelField;
import ro.ixsanix.utils.address.StructuredAddress;

final class ActionButtonListener implements ActionListener {

	private ActionButtonInterface action;
	final StructuredAddress address;
	final AddressEditPanelField fieldDefinition;
	final AddressPanel panel;

	ActionButtonListener(AddressPanel panel, ActionButtonInterface action, StructuredAddress address,
			AddressEditPanelField fieldDefinition) {
		this.panel = panel;
		this.action = action;
		this.address = address;
		this.fieldDefinition = fieldDefinition;

	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		action.doAction(address);
		// invokeLater defers the refresh until the current event has been handled, so it always
		// runs after doAction has returned.
		SwingUtilities.invokeLater(new PostActionRefresh(this));

	}
}
