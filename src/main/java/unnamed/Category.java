package unnamed;

import java.awt.Color;

import ro.prinezo.android.foodtablet.dao.Sectie;

/**
 * A section of the menu (a row of the sectie table) as the product selector shows it.
 */
public final class Category implements DisplayItem {
    public int id;
    public String name;

    public Category(Sectie sectie) {
        this.id = sectie.getId();
        this.name = sectie.getNume();
    }

    /**
     * Null, because a section carries no colour of its own.
     */
    public Color getColor() {
        return null;
    }

    public String toString() {
        // The name is also the text of the section wherever the object itself is rendered.
        return name;
    }
}
