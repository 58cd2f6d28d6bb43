/*
 * Reads the menu from the database for the browsing screen. getLevel gives the active sections
 * wrapped as Category, getSubcategories gives a section's active categories in ordine order, and
 * getProducts gives a category's active products by name. A database error is logged, and the rows
 * collected so far, possibly none, are returned.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Sectie;
import ro.prinezo.utils.noarch.Logger;

/**
 * The menu as the touch screen browses it: sections (level 1), their categories, the categories'
 * products; active rows only.
 */
public final class ProductCatalog {
    private static final ProductCatalog INSTANCE = new ProductCatalog();

    public static ProductCatalog getInstance() {
        return INSTANCE;
    }

    /** Level 1: the sections; deeper levels are opened from an item (getSubcategories, getProducts). */
    public Vector getLevel(int level) {
        Vector rows = new Vector();
        // Any level other than 1 gives an empty Vector.
        if (level == 1) {
            try {
                // No order is requested, so the sections come in whatever order the query returns
                // them.
                for (Sectie sectie : PosDatabase.getInstance().dao(Sectie.class).queryForEq("status", Boolean.TRUE)) {
                    rows.add(new Category(sectie));
                }
            } catch (Exception e) {
                Logger.logException(this, e);
            }
        }
        return rows;
    }

    public Vector getSubcategories(int sectionId) {
        Vector rows = new Vector();
        try {
            List<Categorie> categories = PosDatabase.getInstance().dao(Categorie.class).queryBuilder().orderBy("ordine", true)
                    .where().eq("id_sectie_id", sectionId).and().eq("status", Boolean.TRUE).query();
            for (Categorie categorie : categories) {
                rows.add(new Subcategory(categorie));
            }
        } catch (Exception e) {
            Logger.logException(this, e);
        }
        return rows;
    }

    public Vector getProducts(Subcategory subcategory) {
        Vector rows = new Vector();
        try {
            // Products are added as the ORMLite entities themselves, with no wrapper.
            rows.addAll(PosDatabase.getInstance().dao(ro.ixsanix.nomenclatura.Product.class).queryBuilder().orderBy("nume", true)
                    .where().eq("id_categorie_id", subcategory.id).and().eq("status", Boolean.TRUE).query());
        } catch (Exception e) {
            Logger.logException(this, e);
        }
        return rows;
    }
}
