package unnamed;

/**
 * A product within a department; written as idDeparment and idProduct.
 */
public final class PairData {
    public Integer first;
    public Integer second;
}
