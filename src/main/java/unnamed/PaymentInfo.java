package unnamed;

/**
 * How an order is paid: the payment type and the amount handed over (0 means exactly the total).
 */
public final class PaymentInfo {
    public TipPlataPaymentDetails tipPlata;
    public double suma;

    /**
     * Nothing is checked: a null type or negative amount is stored as given.
     */
    public PaymentInfo(TipPlataPaymentDetails tipPlata, double suma) {
        this.tipPlata = tipPlata;
        this.suma = suma;
    }
}
