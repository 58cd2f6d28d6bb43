package ro.ixsanix.nomenclatura;

import java.awt.Color;

import ro.prinezo.android.foodtablet.dao.Produs;
import unnamed.DisplayItem;

/**
 * A product of the catalogue: a row of the produs table; a button of the touch screen's selector.
 */
public class Product extends Produs implements DisplayItem {

    /**
     * The button shows the catalogue name (nume).
     */
    public String getName() {
        return getNume();
    }

    /** 1 for an active product, 0 otherwise. */
    public int getStatus() {
        // This turns the boolean status into the 1/0 form.
        return isStatus() ? 1 : 0;
    }

    /** Its button keeps the default look. */
    public Color getColor() {
        return null;
    }
}
