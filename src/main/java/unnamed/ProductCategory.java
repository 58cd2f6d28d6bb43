package unnamed;

import ro.prinezo.android.foodtablet.dao.Categorie;

/**
 * A product category: a row of the categorie table.
 */
public class ProductCategory extends Categorie {
}
