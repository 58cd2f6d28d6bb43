package ro.prinezo.android.foodtablet;

import java.sql.Timestamp;

import ro.ixsanix.restaurant.base.TranzactieContType;

/**
 * Loose holder of public fields with no checks. Each caller decides which fields it fills and what
 * they mean.
 */
public final class Enums {
    public Timestamp timestamp;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public double firstValue;
    public double secondValue;
    public double thirdValue;
    public double fourthValue;
    public int firstNumber;
    public int secondNumber;
    public int thirdNumber;
    public boolean flag;
    public TranzactieContType tranzactieType;

    /** The state of an order, stored by name. */
    public enum status_comanda {
        Deschis, LaPlata, Incasat, Inchis
    }

    /** The kind of document an order is. */
    public enum TIP_ORDER {
        VANZARE, APROVIZIONARE, FACTURA, AVIZ, PROFORMA_SAU_OFERTA, COMANDA_FERMA
    }

    /** How a promotion lowers the price. */
    public enum tipDiscountPromo {
        Procent, ValFixa, PretFix, UnuPlusUnuGratis
    }

    /** When a promotion applies. */
    public enum tipPerioadaPromo {
        Permanent, IntreZile, IntreOre
    }
}
