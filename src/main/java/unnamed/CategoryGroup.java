package unnamed;

import ro.prinezo.android.foodtablet.dao.Sectie;

/**
 * A group of product categories: a row of the sectie table. id is the row's id.
 */
public class CategoryGroup extends Sectie {

    public int id;
}
