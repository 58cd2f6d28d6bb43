package unnamed;

import java.sql.SQLException;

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
    public VatRate findVatRate(double cota) throws SQLException {
        for (VatRate rate : PosDatabase.getInstance().dao(VatRate.class).queryForAll()) {
            if (rate.isStatus() && Math.abs(rate.getCota() - cota) < 1e-9) {
                rate.id = rate.getId();
                return rate;
            }
        }
        return null;
    }

    /** The first active rate of the tva table, the standard one, or null. */
    public VatRate getStandardRate() throws SQLException {
        VatRate rate = PosDatabase.getInstance().dao(VatRate.class).queryBuilder().orderBy("id", true)
                .where().eq("status", true).queryForFirst();
        if (rate != null) {
            rate.id = rate.getId();
        }
        return rate;
    }
}
