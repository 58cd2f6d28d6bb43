package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

/**
 * The promotions of the database.
 */
public final class PromotionRegistry {
    private static final PromotionRegistry INSTANCE = new PromotionRegistry();

    public static PromotionRegistry getInstance() {
        return INSTANCE;
    }

    /** The promotion with this id, null when there is none. */
    public Promotion getPromotion(int id) {
        try {
            // A negative id means no promotion and skips the query; a database failure is logged
            // and gives null.
            return id < 0 ? null : PosDatabase.getInstance().dao(Promotion.class).queryForId(id);
        } catch (Exception e) {
            Logger.logException(this, e);
            return null;
        }
    }

    /** The active promotions. */
    public Vector getPromotions() {
        try {
            // Only rows whose status column is true; a failure is logged and gives an empty
            // vector.
            return new Vector(PosDatabase.getInstance().dao(Promotion.class).queryForEq("status", Boolean.TRUE));
        } catch (Exception e) {
            Logger.logException(this, e);
            return new Vector();
        }
    }
}
