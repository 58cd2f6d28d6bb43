package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the generic type List<RecordData>, which erasure would otherwise hide from Gson.
 */
public final class RecordDataListTypeToken extends TypeToken<List<RecordData>> {
}
