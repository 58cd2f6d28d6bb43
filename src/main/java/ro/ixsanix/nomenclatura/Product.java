package ro.ixsanix.nomenclatura;

import java.awt.Color;

import ro.prinezo.android.foodtablet.dao.Produs;
import unnamed.DisplayItem;

/**
 * A product of the catalogue: a row of the produs table.
 */
public class Product extends Produs implements DisplayItem {

    public String getName() {
        return getNume();
    }

    /** 1 for an active product, 0 otherwise. */
    public int getStatus() {
        return isStatus() ? 1 : 0;
    }

    /** Products have no colour of their own: the button keeps its default look. */
    public Color getColor() {
        return null;
    }
}
