package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.livrariordersimport.OrderPayment;

public final class OrderPaymentListAdapter extends TypeToken<List<OrderPayment>>
{
}
