package unnamed;

import java.util.Vector;

/**
 * The selector without the category level: a section opens the products of all its categories.
 */
final class SelectorAltDataSource extends SelectorDataSource {

    SelectorAltDataSource(OrderPanel panel) {
        super(panel);
    }

    Vector getLevelData(int level, Object item) {
        // Level 1 gathers the products of all the section's categories into one list.
        if (level == 1) {
            Vector products = new Vector();
            Vector subcategories = panel.getSubcategoriesRow(item);
            for (int i = 0; i < subcategories.size(); i++) {
                products.addAll(panel.getProductsRow(subcategories.elementAt(i)));
            }
            return products;
        }
        // Level 2 here is a product click, so it becomes the base's level 3; level 0 is unchanged.
        return super.getLevelData(level == 2 ? 3 : level, item);
    }
}
