package unnamed;

/**
 * A payment type offered on the order screen: its label and the register's code for it.
 */
public class TipPlataPaymentDetails {

    public String label;
    /**
     * label is what the selection buttons show; ecrMapping is not shown.
     */
    public String ecrMapping;
}
