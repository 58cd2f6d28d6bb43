package ro.ixsanix.nomenclatura;

import ro.prinezo.android.foodtablet.dao.Produs;

/**
 * A product of the catalogue: a row of the produs table.
 */
public class Product extends Produs {

    public String getName() {
        return getNume();
    }

    /** 1 for an active product, 0 otherwise. */
    public int getStatus() {
        return isStatus() ? 1 : 0;
    }
}
