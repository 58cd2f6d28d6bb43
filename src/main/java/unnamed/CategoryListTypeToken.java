/*
 * Captures the generic type List<ErpSapByRpssCategory> for Gson, which erasure would otherwise
 * hide.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssCategory;

public final class CategoryListTypeToken extends TypeToken<List<ErpSapByRpssCategory>>
{
}
