package unnamed;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.IntConsumer;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Sectie;
import ro.prinezo.android.foodtablet.dao.Tva;

/**
 * The catalogue: products (produs), their categories (categorie) and the category groups (sectie).
 */
public final class NomenclatureLogic {

    private static NomenclatureLogic instance;

    private final Vector<IntConsumer> listeners = new Vector<>();

    /**
     * Synchronized so two threads cannot create two instances.
     */
    public static synchronized NomenclatureLogic getInstance() {
        if (instance == null) {
            instance = new NomenclatureLogic();
        }
        return instance;
    }

    public Product getProduct(int id) throws SQLException {
        return PosDatabase.getInstance().dao(Product.class).queryForId(id);
    }

    /** The products in the order of their ids: the rows of the product tables. */
    public List<Product> getProducts() throws SQLException {
        // Rows follow ascending ids, so a row number holds only until products are added or
        // removed.
        return PosDatabase.getInstance().dao(Product.class).queryBuilder().orderBy("id", true).query();
    }

    /** Sets the price of the product at this row of getProducts. */
    public void setPriceAtRow(int row, double price) throws SQLException {
        // Reloads the whole list to find the row; a row outside it throws
        // IndexOutOfBoundsException.
        Product product = getProducts().get(row);
        product.setPret(price);
        // Joins the current transaction before writing, as every write here does.
        TransactionManager.getInstance().join();
        PosDatabase.getInstance().dao(Product.class).update(product);
    }

    /**
     * Scans the whole ordered list; -1 when no product has the id.
     */
    public int getRowOfProduct(int id) throws SQLException {
        List<Product> products = getProducts();
        for (int row = 0; row < products.size(); row++) {
            if (products.get(row).getId() == id) {
                return row;
            }
        }
        return -1;
    }

    public Categorie getCategory(int id) throws SQLException {
        return PosDatabase.getInstance().dao(Categorie.class).queryForId(id);
    }

    /** The category with this name, in this group when groupId is not null; null if there is none. */
    public Categorie findCategory(String name, Integer groupId) throws SQLException {
        Map<String, Object> where = new HashMap<>();
        where.put(Categorie.NUME_FIELD_NAME, name);
        if (groupId != null) {
            where.put(Categorie.SECTIE_FIELD_NAME, groupId);
        }
        List<Categorie> found = PosDatabase.getInstance().dao(Categorie.class).queryForFieldValuesArgs(where);
        // With several matches the first one returned is taken.
        return found.isEmpty() ? null : found.get(0);
    }

    public Sectie findCategoryGroup(String name) throws SQLException {
        Map<String, Object> where = new HashMap<>();
        where.put(Sectie.NUME_FIELD_NAME, name);
        List<Sectie> found = PosDatabase.getInstance().dao(Sectie.class).queryForFieldValuesArgs(where);
        // The first match is taken when several groups share the name.
        if (found.isEmpty()) {
            return null;
        }
        return found.get(0);
    }

    /** Adds an active category group (section) with this name. */
    public Sectie addCategoryGroup(String name) throws SQLException {
        Sectie group = new Sectie();
        group.setNume(name);
        // New groups start active.
        group.setStatus(true);
        TransactionManager.getInstance().join();
        PosDatabase.getInstance().dao(Sectie.class).create(group);
        return group;
    }

    /**
     * Adds a category to a group with its fiscal department code and VAT rate. The categorie table
     * has no column for the color and the last value, so they are not kept.
     */
    public void addCategory(int groupId, String name, int color, String departmentCode, int vatId, boolean status, double value) throws SQLException {
        Categorie category = new Categorie();
        category.setNume(name);
        category.setStatus(status);
        category.setCod_dep(departmentCode);
        // Sectie and Tva are built from the ids alone, linking the category to rows by id.
        category.setId_sectie(new Sectie(groupId));
        category.setId_tva(new Tva(vatId));
        TransactionManager.getInstance().join();
        PosDatabase.getInstance().dao(Categorie.class).create(category);
    }

    public void addListener(IntConsumer listener) {
        listeners.add(listener);
    }

    public void notifyListeners(int event) {
        // Iterates a copy so a listener may add listeners while being notified.
        for (IntConsumer listener : new Vector<>(listeners)) {
            listener.accept(event);
        }
    }
}
