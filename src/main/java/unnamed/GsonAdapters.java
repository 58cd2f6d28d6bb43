package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * The adapter that a Gson holds for a class or a type token; the value that is about to be written
 * is passed along by the callers and not needed for the lookup.
 */
public final class GsonAdapters {

    private GsonAdapters() {
    }

    public static TypeAdapter getAdapter(Gson gson, Class type, Object value) {
        return gson.getAdapter(type);
    }

    public static TypeAdapter getAdapter(Gson gson, TypeToken type, Object value) {
        return gson.getAdapter(type);
    }

    public static <T> TypeAdapter<T> adapter(Gson gson, Class<T> type, T value) {
        return gson.getAdapter(type);
    }

    public static TypeAdapter adapt(Gson gson, Class type, Object value) {
        return getAdapter(gson, type, value);
    }

    public static TypeAdapter adapt(Gson gson, TypeToken type, Object value) {
        return getAdapter(gson, type, value);
    }

    public static TypeAdapter adapterFor(Gson gson, Class type, Object value) {
        return getAdapter(gson, type, value);
    }

    public static TypeAdapter adapterFor(Gson gson, TypeToken type, Object value) {
        return getAdapter(gson, type, value);
    }

    public static TypeAdapter adapterOf(Gson gson, Class type, Object value) {
        return getAdapter(gson, type, value);
    }

    public static TypeAdapter adapterOf(Gson gson, TypeToken type, Object value) {
        return getAdapter(gson, type, value);
    }

    public static TypeAdapter typeAdapter(Gson gson, Class type, Object value) {
        return getAdapter(gson, type, value);
    }

    public static TypeAdapter typeAdapter(Gson gson, TypeToken type, Object value) {
        return getAdapter(gson, type, value);
    }

    public static TypeAdapter forClass(Gson gson, Class type, Object value) {
        return getAdapter(gson, type, value);
    }

    public static TypeAdapter forType(Gson gson, TypeToken type, Object value) {
        return getAdapter(gson, type, value);
    }
}
