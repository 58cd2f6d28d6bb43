package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Carries the generic type Map<LabelKey, String>, which erasure would otherwise hide from Gson.
 */
public final class LabelKeyMapTypeToken extends TypeToken<Map<LabelKey, String>> {
}
