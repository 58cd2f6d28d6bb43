package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;
import ro.prinezo.utils.noarch.ProductRole;

/**
 * Carries the generic type Map<ProductRole, Map<ColumnKind, String>>, which erasure would otherwise
 * hide from Gson.
 */
public final class AttributesPerProductRoleTypeToken extends TypeToken<Map<ProductRole, Map<ColumnKind, String>>> {
}
