/*
 * Carries the generic type List<ErpSapByRpssProduct> for Gson, since erasure would otherwise hide
 * it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProduct;

public final class ProductListTypeToken extends TypeToken<List<ErpSapByRpssProduct>>
{
}
