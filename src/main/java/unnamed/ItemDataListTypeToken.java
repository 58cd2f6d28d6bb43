package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the generic type List<ItemData>, which erasure would otherwise hide from Gson.
 */
public final class ItemDataListTypeToken extends TypeToken<List<ItemData>> {
}
