/*
 * Gson type token that describes a List of FacturaByOrder.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.livrariordersimport.FacturaByOrder;

public final class FacturaByOrderListTypeToken extends TypeToken<List<FacturaByOrder>>
{
}
