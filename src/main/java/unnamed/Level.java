package unnamed;

/**
 * The rows of the PagedButtonPanel, top down: sections, the categories of a section, the products
 * of a category.
 */
public enum Level {
    /**
     * The value order is the row order; resolve relies on it.
     */
    SECTIE(false), CATEGORIE(false), PRODUS(true);

    /** True for the last row, whose items open nothing below them. */
    public final boolean isBottomLevel;

    Level(boolean isBottomLevel) {
        this.isBottomLevel = isBottomLevel;
    }

    /** The row that a click on an item of this level fills: the next one down; the bottom row itself. */
    public static Level resolve(Level level) {
        // The bottom row maps to itself, so ordinal() + 1 never runs past the last value.
        return level.isBottomLevel ? level : values()[level.ordinal() + 1];
    }
}
