package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Carries the generic type Map<String, String>, which erasure would otherwise hide from Gson.
 */
public final class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
