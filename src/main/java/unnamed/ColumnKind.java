package unnamed;

/**
 * The kind of a product attribute column within a product role.
 */
public enum ColumnKind {
    /**
     * Gson writes these constants by name, so renaming one changes the written form.
     */
    PRICES, AVAILABLE_IN_THIS_ROLE, WEIGHT_MODIFIER
}
