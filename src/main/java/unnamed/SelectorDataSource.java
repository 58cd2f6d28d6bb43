package unnamed;

import java.util.Vector;

/**
 * Feeds the order screen's product selector: level 0 the sections, 1 the categories of a section,
 * 2 the products of a category; a product click (level 3) selects the product and opens nothing.
 */
public class SelectorDataSource {
    protected OrderPanel panel;

    SelectorDataSource(OrderPanel panel) {
        this.panel = panel;
    }

    Vector getLevelData(int level, Object item) {
        switch (level) {
        case 0:
            return panel.getCategoriesRow();
        case 1:
            return panel.getSubcategoriesRow(item);
        case 2:
            return panel.getProductsRow(item);
        default:
            // Any level from 3 up is a product click: the product is selected, and null means
            // nothing further opens.
            panel.productSelected(item);
            return null;
        }
    }
}
