/*
 * Captures List<ErpSapByRpssProductType> as a generic type that Gson can use when reading lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProductType;

public final class ProductTypeListTypeToken extends TypeToken<List<ErpSapByRpssProductType>>
{
}
