/*
 * Keeps one copy-on-write listener list per event type in a concurrent map. A type's list is
 * created on its first registration, and listeners may register or unregister while an event is
 * being delivered.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The program's event registry: listeners registered for an event type get each object fired
 * with that type, on the firing thread.
 */
public final class ObjectRegistry {

    private static final ObjectRegistry INSTANCE = new ObjectRegistry();

    private final Map<Integer, List<ObjectEventListener>> listeners = new ConcurrentHashMap<>();

    private ObjectRegistry() {
    }

    public static ObjectRegistry getInstance() {
        return INSTANCE;
    }

    public void addObjectListener(ObjectEventListener listener, int type) {
        listeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void removeObjectListener(ObjectEventListener listener, int type) {
        // For a type that has no list, removal works on a throwaway empty list, so nothing changes
        // and no entry is created.
        listeners.getOrDefault(type, new CopyOnWriteArrayList<>()).remove(listener);
    }

    public void notifyObjectListeners(int type, Object value) {
        // A type with no listeners iterates an empty list and does nothing.
        for (ObjectEventListener listener : listeners.getOrDefault(type, List.of())) {
            listener.objectEvent(type, value);
        }
    }
}
