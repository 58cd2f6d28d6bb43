package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the generic type List<Bundle>, which erasure would otherwise hide from Gson.
 */
public final class BundleListTypeToken extends TypeToken<List<Bundle>> {
}
