/*
 * Holds List<ErpSapByRpssUnit> as a full generic type for Gson, keeping it through subclassing
 * despite erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssUnit;

public final class UnitListTypeToken extends TypeToken<List<ErpSapByRpssUnit>>
{
}
