package unnamed;

/**
 * The language of a label.
 */
public enum LabelKey {
    /**
     * Used as map keys for labels, stories and names.
     */
    EN, CN, RO
}
