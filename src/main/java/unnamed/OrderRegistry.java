package unnamed;

import java.util.List;
import java.util.Vector;

import ro.ixsanix.utils.Order;
import ro.prinezo.android.foodtablet.Enums;
import ro.prinezo.android.foodtablet.dao.Sales;
import ro.prinezo.utils.noarch.Logger;

/**
 * The open orders of the tables, and the services each order's lines belong to.
 */
public final class OrderRegistry {
    /**
     * Created eagerly when the class loads.
     */
    private static final OrderRegistry INSTANCE = new OrderRegistry();

    public static OrderRegistry getInstance() {
        return INSTANCE;
    }

    /** A service of an order as its chooser shows it; id -1 stands for all of them. */
    public static final class ServiceItem {
        public final int id;
        public final String label;

        ServiceItem(int id, String label) {
            this.id = id;
            this.label = label;
        }

        public String toString() {
            return label;
        }
    }

    /** The table's order not yet paid, null when it has none. */
    public Order getOpenOrder(int tableNumber) {
        try {
            // Newest first, so when a table has more than one order that is open or at payment,
            // the one with the highest id is returned.
            List<Order> orders = PosDatabase.getInstance().dao(Order.class).queryBuilder().orderBy("id", false).where()
                    .eq(Order.TABLE_FIELD, tableNumber).and()
                    .in(Order.STATUS_COMANDA, Enums.status_comanda.Deschis, Enums.status_comanda.LaPlata).query();
            return orders.isEmpty() ? null : orders.get(0);
        } catch (Exception e) {
            Logger.logException(this, e);
            return null;
        }
    }

    /** "Toate" and then the services of the order's lines (the one given first, if any). */
    public Vector getOrderServices(int orderId, int idServire) {
        Vector items = new Vector();
        // The all-services entry is always at index 0.
        items.add(new ServiceItem(-1, "Toate"));
        try {
            for (Sales sale : PosDatabase.getInstance().dao(Sales.class).queryForEq(Sales.ORDER_FIELD_NAME, orderId)) {
                // Lines without a service add nothing to the list.
                if (sale.getId_servire() == null || sale.getId_servire().getId() == null) {
                    continue;
                }
                ServiceItem item = new ServiceItem(sale.getId_servire().getId(), sale.getId_servire().getNume());
                // Deduplicates by id against everything listed so far, the id -1 entry included.
                boolean known = false;
                for (int i = 0; i < items.size(); i++) {
                    known |= ((ServiceItem) items.elementAt(i)).id == item.id;
                }
                if (!known) {
                    // The given service goes right after "Toate" and the others follow in the
                    // order first met: services 5, 7, 5 with idServire 7 give Toate, 7, 5.
                    items.add(item.id == idServire ? 1 : items.size(), item);
                }
            }
        } catch (Exception e) {
            // On failure the entries gathered so far are returned, at least "Toate".
            Logger.logException(this, e);
        }
        return items;
    }
}
