package unnamed;

/**
 * Which lines of an order are loaded: by default every line still ordered (quantity above 0).
 */
public class OrderFilter {

    /**
     * Zero and negative quantities are rejected, so a line reduced to 0 is not loaded.
     */
    public boolean accept(OrderEntry entry) {
        return entry.quantity > 0;
    }
}
