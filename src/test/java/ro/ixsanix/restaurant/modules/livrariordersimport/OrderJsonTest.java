package ro.ixsanix.restaurant.modules.livrariordersimport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.GsonHelper;

/**
 * Reads and writes delivery orders through the shared Gson from GsonHelper.
 */
public class OrderJsonTest {

    /**
     * Order 8 carries an unknown member with nested content that reading must skip. Paine's
     * quantity 1.5 and integer price 2 both read as doubles.
     */
    public static final String TWO_ORDERS = "[{\"id\":7,\"type\":\"livrare\",\"client_first_name\":\"Ana\",\"client_phone\":\"0722\","
            + "\"items\":[{\"id\":1,\"order_id\":7,\"name\":\"Ciorba\",\"product_code\":\"C1\",\"quantity\":2,\"price\":12.5},"
            + "{\"id\":2,\"order_id\":7,\"name\":\"Paine\",\"quantity\":1.5,\"price\":2}],"
            + "\"payments\":[{\"suma\":27.5}],\"protocol\":true},"
            + "{\"id\":8,\"type\":\"ridicare\",\"client_first_name\":\"Ion\",\"unknown\":{\"a\":[1]},"
            + "\"items\":[{\"id\":3,\"order_id\":8,\"name\":\"Pizza\",\"quantity\":1,\"price\":30,\"instructions\":true}]}]";

    static final TypeToken<List<Order>> ORDERS = new TypeToken<List<Order>>() {
    };

    @Test
    void readsADeliveryOrdersFileThroughTheSharedGson() {
        Gson gson = GsonHelper.getGson();
        // the orders and their items go through their own indexed toJson/fromJson
        assertInstanceOf(OptimizedOrderTypeAdapter.class, gson.getAdapter(Order.class));
        assertInstanceOf(OptimizedItemTypeAdapter.class, gson.getAdapter(Item.class));
        List<Order> orders = gson.fromJson(TWO_ORDERS, ORDERS);

        assertEquals(2, orders.size());
        Order first = orders.get(0);
        assertEquals(7, first.getId());
        assertEquals("Ana", first.getClient_first_name());
        assertEquals(2, first.getItems().size());
        assertEquals("Paine", first.getItems().get(1).getName());
        assertEquals(1.5, first.getItems().get(1).getQuantity());
        assertEquals(1, first.getPayments().size());
        assertEquals(true, first.isProtocol());
        Item pizza = orders.get(1).getItems().get(0);
        assertEquals(8, pizza.getOrder_id());
        assertEquals(30.0, pizza.getPrice());
        // a boolean in a text member is kept as its text
        assertEquals("true", pizza.getInstructions());
        // absent lists keep their empty defaults
        assertEquals(0, orders.get(1).getAssociatedInvoices().size());

        // Writing, reading that text and writing again must give the same text.
        String written = gson.toJson(orders, ORDERS.getType());
        assertEquals(written, gson.toJson(gson.fromJson(written, ORDERS), ORDERS.getType()));
    }

    @Test
    void nullsAndBadNumbers() {
        Gson gson = GsonHelper.getGson();
        // A JSON null for the int id leaves 0. Null lists stay null instead of taking the empty
        // defaults.
        Order order = gson.fromJson("{\"id\":null,\"items\":null,\"associatedInvoices\":null}", Order.class);
        assertEquals(0, order.getId());
        assertNull(order.getItems());
        assertNull(order.getAssociatedInvoices());
        // written back, the null lists stay as JSON nulls
        assertEquals(order.getItems(), gson.fromJson(gson.toJson(order), Order.class).getItems());

        // 3000000000 is above the int range (max 2147483647), so reading must fail instead of
        // wrapping to a negative number.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("{\"order_id\":3000000000}", Item.class));
    }
}
