package unnamed;

import javax.swing.JComponent;

/**
 * Gives the focus to a component, run on the event thread once the form is shown.
 */
final class RequestFocusTask implements Runnable {

	private final JComponent component;

	RequestFocusTask(JComponent component) {
		this.component = component;
	}

	@Override
	public void run() {
		// Focus within its window only; if the component cannot take it, nothing retries.
		component.requestFocusInWindow();
	}
}
