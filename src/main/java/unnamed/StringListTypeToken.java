package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the generic type List<String>, which erasure would otherwise hide from Gson.
 */
public final class StringListTypeToken extends TypeToken<List<String>> {
}
