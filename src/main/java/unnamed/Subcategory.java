package unnamed;

import java.awt.Color;

import ro.prinezo.android.foodtablet.dao.Categorie;

/**
 * A category of a section (a row of the categorie table) as the product selector shows it.
 */
public final class Subcategory implements DisplayItem {
    public int id;
    public String name;

    public Subcategory(Categorie categorie) {
        this.id = categorie.getId();
        this.name = categorie.getNume();
    }

    public Color getColor() {
        // Categories carry no colour of their own, so null.
        return null;
    }

    /**
     * Shown by its name wherever it is rendered as text.
     */
    public String toString() {
        return name;
    }
}
