package unnamed;

import java.sql.SQLException;

import ro.prinezo.android.foodtablet.dao.Tva;

/**
 * The VAT rates of the tva table.
 */
public final class VatLogic {

    private static VatLogic instance;

    public static synchronized VatLogic getInstance() {
        if (instance == null) {
            instance = new VatLogic();
        }
        return instance;
    }

    /** The active rate with this fraction (0.19 for 19%), or null. */
    public Tva findVatRate(double cota) throws SQLException {
        for (Tva rate : PosDatabase.getInstance().dao(Tva.class).queryForAll()) {
            if (rate.isStatus() && Math.abs(rate.getCota() - cota) < 1e-9) {
                return rate;
            }
        }
        return null;
    }

    /** The first active rate of the tva table, the standard one, or null. */
    public Tva getStandardRate() throws SQLException {
        return PosDatabase.getInstance().dao(Tva.class).queryBuilder().orderBy("id", true)
                .where().eq("status", true).queryForFirst();
    }
}
