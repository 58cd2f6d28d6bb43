package unnamed;

/**
 * A kind of subscription (tip_abonament): its name, matched against the types a reader allows,
 * and the value one entry deducts from the subscription's balance.
 */
public final class SubscriptionType {

    public int id;
    public String name;
    /**
     * registerEntry reads this column in SQL, not this field.
     */
    public double valoare;

    public SubscriptionType(int id, String name, double valoare) {
        this.id = id;
        this.name = name;
        this.valoare = valoare;
    }
}
