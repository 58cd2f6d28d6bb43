/*
 * Holds the generic type List<ErpSapByRpssPrice> so Gson can build or read such lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssPrice;

public final class PriceListTypeToken extends TypeToken<List<ErpSapByRpssPrice>>
{
}
