package ro.ixsanix.restaurant.logic;

import java.sql.SQLException;
import java.util.Vector;
import java.util.function.IntConsumer;

import ro.ixsanix.nomenclatura.Product;
import unnamed.NomenclatureLogic;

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

    public void addListener(IntConsumer listener) {
        listeners.add(listener);
    }

    public void notifyListeners(int event) {
        for (IntConsumer listener : new Vector<>(listeners)) {
            listener.accept(event);
        }
    }
}
