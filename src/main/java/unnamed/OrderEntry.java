package unnamed;

import java.math.BigDecimal;

/**
 * One line of an order as the order table shows it; a row of the sales table (id 0 until saved).
 */
public final class OrderEntry {
    /**
     * Stays 0 until the line is saved as a sales row.
     */
    public int id;
    public int productId;
    public String name;
    public double price;
    public double quantity;
    /** Preparation note for the kitchen, "" for none. */
    public String preparare = "";
    /** The service (course) the line belongs to, -1 for none. */
    public int idServire = -1;
    /** The platter the line belongs to, -1 for none. */
    public int platouNr = -1;

    public OrderEntry() {
    }

    public OrderEntry(int productId, String name, double price, double quantity) {
        this.productId = productId;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
    }

    /** Price times quantity, rounded as the register rounds a line (Amounts.round). */
    public double getValue() {
        // BigDecimal.valueOf uses the double's shortest decimal form, so 2.55 × 3 gives 7.65
        // before rounding and carries no binary error into it.
        return Amounts.round(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(quantity)).doubleValue());
    }

    public String toString() {
        return name;
    }
}
