package unnamed;

import java.awt.Font;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Sectie;
import ro.prinezo.utils.noarch.Logger;

/**
 * The items of the PagedButtonPanel, from the catalogue's active rows: the sections, the
 * categories of a section, the products of a category, or the products whose name holds a search
 * term.
 */
public class DataProvider {

    /** The levels shown, one row each, top down. */
    public Level[] levels = Level.values();

    /**
     * These settings give the column count of each level; getColumns only reads them.
     */
    public ButtonPanelSettings settings = new ButtonPanelSettings();

    /**
     * SECTIE and CATEGORIE have their own counts. Every other level, PRODUS included, takes
     * productColumns.
     */
    public int getColumns(Level level) {
        switch (level) {
            case SECTIE:
                return settings.sectionColumns;
            case CATEGORIE:
                return settings.categoryColumns;
            default:
                return settings.productColumns;
        }
    }

    /**
     * Every level is drawn bold; the level is not consulted.
     */
    public int getFontStyle(Level level) {
        return Font.BOLD;
    }

    /**
     * The items of a level for the path: the sections; the categories of a section (Category);
     * the products of a category (Subcategory), of a product's category, or whose name holds a
     * search term (String). Null when the path names nothing for the level.
     */
    public Vector getData(Level level, Object... path) {
        // Only the first path element is used. An empty path gives no parent, so every level but
        // SECTIE returns null.
        Object parent = path.length > 0 ? path[0] : null;
        Vector items = new Vector();
        try {
            PosDatabase db = PosDatabase.getInstance();
            if (level == Level.SECTIE) {
                // Only active sections (status true), in id order.
                for (Sectie sectie : db.dao(Sectie.class).queryBuilder().orderBy("id", true).where().eq("status", Boolean.TRUE).query()) {
                    items.add(new Category(sectie));
                }
            } else if (level == Level.CATEGORIE && parent instanceof Category) {
                // Ordered by ordine, with ties broken by id, so categories with equal ordine keep
                // a stable order.
                for (Categorie categorie : db.dao(Categorie.class).queryBuilder().orderBy("ordine", true).orderBy("id", true)
                        .where().eq(Categorie.SECTIE_FIELD_NAME, ((Category) parent).id).and().eq("status", Boolean.TRUE).query()) {
                    items.add(new Subcategory(categorie));
                }
            } else if (level == Level.PRODUS && (parent instanceof Subcategory || parent instanceof Product)) {
                // A Product parent stands for its own category, so the list shows the products
                // beside it.
                int categoryId = parent instanceof Product ? ((Product) parent).getId_categorie().getId() : ((Subcategory) parent).id;
                items.addAll(db.dao(Product.class).queryBuilder().orderBy("nume", true)
                        .where().eq("id_categorie_id", categoryId).and().eq("status", Boolean.TRUE).query());
            } else if (level == Level.PRODUS && parent instanceof String) {
                // Case-insensitive: the term and each name are lowered. A product without a name
                // never matches. The match runs in memory over all active products.
                String term = ((String) parent).toLowerCase();
                for (Product product : db.dao(Product.class).queryBuilder().orderBy("nume", true).where().eq("status", Boolean.TRUE).query()) {
                    if (product.getNume() != null && product.getNume().toLowerCase().contains(term)) {
                        items.add(product);
                    }
                }
            } else {
                // Null rather than an empty vector: the path names nothing for this level.
                return null;
            }
        } catch (Exception e) {
            // Any failure is logged and gives null, the same answer as an unmatched path.
            Logger.logException(this, e);
            return null;
        }
        return items;
    }
}
