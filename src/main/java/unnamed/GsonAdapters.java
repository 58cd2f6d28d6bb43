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

    /**
     * The value is ignored; the same adapter comes back whatever is written.
     */
    public static TypeAdapter getAdapter(Gson gson, Class type, Object value) {
        return gson.getAdapter(type);
    }

    public static TypeAdapter getAdapter(Gson gson, TypeToken type, Object value) {
        return gson.getAdapter(type);
    }
}
