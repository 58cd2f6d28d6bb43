package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Builds the program's one Gson: the project's own adapters (CustomTypeAdapter) are handed to it
 * for their classes, each created with that Gson and the shared name table.
 */
public final class GsonHelper {

    /** Data class to the project adapter that writes and reads it. */
    private static final Map<Class<?>, Class<? extends TypeAdapter>> ADAPTERS = new HashMap<>();

    static {
        ADAPTERS.put(ro.ixsanix.utils.address.AddressFieldType.class, AddressFieldTypeAdapter.class);
        ADAPTERS.put(ro.ixsanix.utils.address.StructuredAddress.class, StructuredAddressAdapter.class);
        ADAPTERS.put(ro.ixsanix.utils.address.AddressEditPanelField.class, AddressEditPanelFieldAdapter.class);
        ADAPTERS.put(ro.ixsanix.utils.address.AddressEditPanelHeader.class, AddressEditPanelHeaderAdapter.class);
    }

    private static final NameIndexAdapter NAMES = new NameIndexAdapter();

    private static Gson gson;

    private GsonHelper() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson g, TypeToken<T> type) {
                    Class<? extends TypeAdapter> adapter = ADAPTERS.get(type.getRawType());
                    if (adapter == null) {
                        return null;
                    }
                    try {
                        // An adapter that needs no Gson (an enum's) takes only the name table.
                        for (Constructor<?> c : adapter.getConstructors()) {
                            if (c.getParameterCount() == 2) {
                                return (TypeAdapter<T>) c.newInstance(NAMES, NAMES);
                            }
                        }
                        Constructor<? extends TypeAdapter> c = adapter.getConstructor(Gson.class, FieldIndexReader.class, FieldNameWriter.class);
                        return c.newInstance(g, NAMES, NAMES);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(adapter.getName(), e);
                    }
                }
            }).create();
        }
        return gson;
    }

    public static String toJson(Object value) {
        return getGson().toJson(value);
    }

    /** The pieces of a text between the separators; an empty or null text gives no pieces. */
    public static Vector<String> split(String text, char separator) {
        Vector<String> parts = new Vector<>();
        if (text != null) {
            StringTokenizer st = new StringTokenizer(text, String.valueOf(separator));
            while (st.hasMoreTokens()) {
                parts.add(st.nextToken().trim());
            }
        }
        return parts;
    }
}
