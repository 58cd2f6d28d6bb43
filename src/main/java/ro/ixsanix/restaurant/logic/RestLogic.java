package ro.ixsanix.restaurant.logic;

import java.sql.SQLException;
import java.util.Vector;
import java.util.function.IntConsumer;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.android.foodtablet.dao.Location;
import unnamed.NomenclatureLogic;
import unnamed.PosDatabase;

/**
 * The restaurant's side of the catalogue: its products table (the produs rows, by id) and prices.
 */
public class RestLogic {

    private static RestLogic instance;

    private final Vector<IntConsumer> listeners = new Vector<>();

    public static synchronized RestLogic getInstance() {
        if (instance == null) {
            instance = new RestLogic();
        }
        return instance;
    }

    /** The price of the product, 0 when it has none. */
    public double getProductPrice(int productId) throws SQLException {
        Product product = NomenclatureLogic.getInstance().getProduct(productId);
        return product == null || product.getPret() == null ? 0 : product.getPret();
    }

    public boolean containsProduct(int productId) throws SQLException {
        return getRowOfProduct(productId) >= 0;
    }

    /** The row of the product in the products table, -1 if it is not there. */
    public int getRowOfProduct(int productId) throws SQLException {
        return NomenclatureLogic.getInstance().getRowOfProduct(productId);
    }

    public void setPriceAtRow(int row, double price) throws SQLException {
        NomenclatureLogic.getInstance().setPriceAtRow(row, price);
    }

    /** The locations whose status is this one (1 active, 0 inactive), by id. */
    public Vector<Location> getLocations(int status) throws SQLException {
        return new Vector<>(PosDatabase.getInstance().dao(Location.class).queryBuilder().orderBy(Location.ID_FIELD, true)
                .where().eq("status", status == 1).query());
    }

    /** The locations with these ids (texts of numbers), by id; ids with no row are left out. */
    public Vector<Location> getLocationsByIds(Vector<String> ids) throws SQLException {
        Vector<Integer> numbers = new Vector<>();
        for (String id : ids) {
            numbers.add(Integer.valueOf(id));
        }
        return new Vector<>(PosDatabase.getInstance().dao(Location.class).queryBuilder().orderBy(Location.ID_FIELD, true)
                .where().in(Location.ID_FIELD, numbers).query());
    }

    public void addListener(IntConsumer listener) {
        listeners.add(listener);
    }

    public void notifyListeners(int event) {
        for (IntConsumer listener : new Vector<>(listeners)) {
            listener.accept(event);
        }
    }
}
