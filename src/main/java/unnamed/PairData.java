package unnamed;

/**
 * A product within a department; written as idDeparment and idProduct.
 */
public final class PairData {
    /**
     * Boxed, so a value absent from the JSON stays null instead of 0.
     */
    public Integer idDepartment;
    public Integer idProduct;
}
