package unnamed;

import ro.prinezo.android.foodtablet.dao.Tva;

/**
 * A VAT rate: a row of the tva table (cota as a fraction, 0.19 for 19%). id is the row's id.
 */
public class VatRate extends Tva {

    public int id;
}
