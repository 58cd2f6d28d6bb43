/*
 * On a mouse press with any button over a table row, builds a popup with a modify item and a
 * delete item for the entry at that row of panel.allVisible and shows it at the pointer. Both
 * actions get this listener, which gives them the panel and the component.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;
import ro.ixsanix.utils.address.StructuredAddress;

public final class RowPopupListener extends MouseAdapter {
	final Component component;
	final AddressesPanelMultiLineReadOnly panel;

	public RowPopupListener(AddressesPanelMultiLineReadOnly addressesPanelMultiLineReadOnly, Component component) {
		panel = addressesPanelMultiLineReadOnly;
		this.component = component;
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		int row;
		// rowAtPoint returns -1 when the press is not over a row, so no menu appears.
		if ((row = panel.table.rowAtPoint(e.getPoint())) != -1) {
			EditableAddressEntry entry;
			JPopupMenu menu = new JPopupMenu();
			StructuredAddress address = (entry = panel.allVisible.get(row))
					.toStructuredAddress();
			JMenuItem modify;
			(modify = new JMenuItem("MODIFICA"))
					.addActionListener(new ModifyAddressAction(this, address, entry));
			menu.add(modify);
			JMenuItem delete;
			(delete = new JMenuItem("STERGE")).addActionListener(new DeleteAddressAction(this, entry));
			menu.add(delete);
			menu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
