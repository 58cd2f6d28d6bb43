package unnamed;

import ro.prinezo.android.foodtablet.dao.Promotions;

/**
 * A promotion (row of the promotions table) as the order screen shows it: its name.
 */
public class Promotion extends Promotions {

    /**
     * The name alone, so a list or combo box shows the promotion by it.
     */
    public String toString() {
        return getNume();
    }
}
