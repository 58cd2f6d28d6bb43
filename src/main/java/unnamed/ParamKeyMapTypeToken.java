package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Carries the generic type Map<ParamKey, String>, which erasure would otherwise hide from Gson.
 */
public final class ParamKeyMapTypeToken extends TypeToken<Map<ParamKey, String>> {
}
