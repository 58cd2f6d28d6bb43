package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the generic type List<PairData>, which erasure would otherwise hide from Gson.
 */
public final class PairDataListTypeToken extends TypeToken<List<PairData>> {
}
