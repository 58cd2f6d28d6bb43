package unnamed;

/**
 * One payment of a receipt: its type name, the amount and the register's code for that type.
 */
public class Plata {

    /**
     * Plain unchecked fields; strings default to null and the amount to 0.
     */
    public String type;
    public double amount;
    public String ecrCode;
}
