package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands an event (an id and a value) to the listeners registered for that id.
 */
public final class ObjectEventGenerator {

	public interface ObjectListener {
		void objectEvent(int eventId, Object value);
	}

	/**
	 * Each entry is a listener and its event id; copy-on-write lets listeners be added during
	 * notification.
	 */
	private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

	public void addObjectListener(ObjectListener listener, int eventId) {
		listeners.add(new Object[] {listener, eventId});
	}

	public void notifyObjectListeners(int eventId, Object value) {
		for (Object[] l : listeners) {
			// One listener may be registered under several ids and is called for each.
			if ((Integer) l[1] == eventId) {
				((ObjectListener) l[0]).objectEvent(eventId, value);
			}
		}
	}
}
