/*
 * Lets Gson see the element type of a List<OrderPayment>, which erasure hides.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.livrariordersimport.OrderPayment;

public final class OrderPaymentListTypeToken extends TypeToken<List<OrderPayment>>
{
}
