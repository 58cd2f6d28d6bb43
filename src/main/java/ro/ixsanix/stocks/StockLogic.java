/*
 * Adds products, their EAN codes and their attributes through PosDatabase DAOs. Each add joins
 * TransactionManager's transaction before its first write. Row lookups and price changes go
 * straight to NomenclatureLogic. The single instance also keeps int-event listeners, which
 * notifyListeners calls in order of registration.
 */
package ro.ixsanix.stocks;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Vector;
import java.util.function.IntConsumer;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Produs;
import unnamed.NomenclatureLogic;
import unnamed.PosDatabase;
import unnamed.TransactionManager;

/**
 * The stock side of the catalogue: adds products with their EAN codes (produs_ean) and sets prices
 * by row of the products table.
 */
public class StockLogic {

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static StockLogic instance;

    /**
     * Vector makes add thread-safe, and notifyListeners iterates over a copy.
     */
    private final Vector<IntConsumer> listeners = new Vector<>();

    /**
     * synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized StockLogic getInstance() {
        if (instance == null) {
            instance = new StockLogic();
        }
        return instance;
    }

    public int getRowOfProduct(int productId) throws SQLException {
        return NomenclatureLogic.getInstance().getRowOfProduct(productId);
    }

    public void setPriceAtRow(int row, double price) throws SQLException {
        NomenclatureLogic.getInstance().setPriceAtRow(row, price);
    }

    /** Adds an active product in this category, with its price and EAN codes. */
    public Product addProduct(Categorie category, double price, String name, Vector<String> eans) throws SQLException {
        Product product = new Product();
        product.setPret(price);
        product.setNume(name);
        product.setStatus(true);
        product.setId_categorie(category);
        // Joined before the product is created, so every create below runs after the join.
        TransactionManager.getInstance().join();
        // ORMLite's create fills the product's generated id, which each EanCode row then
        // references through id_produs. This is why the codes are written after the product.
        PosDatabase.getInstance().dao(Product.class).create(product);
        // eans must not be null. An empty vector adds a product with no codes, and duplicate
        // strings each become a separate row.
        for (String ean : eans) {
            EanCode code = new EanCode();
            code.id_produs = product;
            code.cod = ean;
            PosDatabase.getInstance().dao(EanCode.class).create(code);
        }
        return product;
    }

    /** Adds a named attribute of a product (product_attributes). */
    public void addAttribute(Product product, String name, String value) throws SQLException {
        Attribute attribute = new Attribute();
        attribute.id_produs = product;
        attribute.nume = name;
        attribute.valoare = value;
        // Joined before the single create, as in addProduct.
        TransactionManager.getInstance().join();
        PosDatabase.getInstance().dao(Attribute.class).create(attribute);
    }

    public void addListener(IntConsumer listener) {
        listeners.add(listener);
    }

    public void notifyListeners(int event) {
        // Iterating over a copy lets a listener add listeners during notification without a
        // ConcurrentModificationException. A listener added this way is first called on the next
        // event.
        for (IntConsumer listener : new Vector<>(listeners)) {
            listener.accept(event);
        }
    }

    /** An EAN code of a product. */
    @DatabaseTable(tableName = "produs_ean")
    static final class EanCode {
        /**
         * The database assigns the id when create runs.
         */
        @DatabaseField(generatedId = true)
        Integer id;
        /**
         * foreign stores only the product's id in this row.
         */
        @DatabaseField(foreign = true)
        Produs id_produs;
        @DatabaseField
        String cod;
    }

    /** A named attribute of a product. */
    @DatabaseTable(tableName = "product_attributes")
    static final class Attribute {
        @DatabaseField(generatedId = true)
        Integer id;
        @DatabaseField(foreign = true)
        Produs id_produs;
        @DatabaseField
        String nume;
        @DatabaseField
        String valoare;
    }
}
