package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Enables a component of the address form once it is clicked the given number of times.
 */
final class EditableClickListener extends MouseAdapter {

	private final JComponent component;
	private final int clicks;

	EditableClickListener(JComponent component, int clicks) {
		this.component = component;
		this.clicks = clicks;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Uses >= so a triple click also counts for a double-click listener. Focus follows so
		// typing can start at once.
		if (e.getClickCount() >= clicks) {
			component.setEnabled(true);
			component.requestFocusInWindow();
		}
	}
}
