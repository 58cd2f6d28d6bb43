package unnamed;

/**
 * One line of a receipt handed to an EcrDriver: the product, its quantity, the unit price before
 * and after discount, the unit, the register's VAT code and the register department ("" for none).
 */
public class BonItem {

    public String product;
    /**
     * A double, so fractional quantities such as 0.5 can be sold.
     */
    public double quantity;
    public double ppuOriginal;
    public double ppuDupaDiscount;
    public String unitateMasura;
    public String codTva;
    public String departament;
}
