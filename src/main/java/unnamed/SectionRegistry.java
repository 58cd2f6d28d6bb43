package unnamed;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import ro.prinezo.android.foodtablet.dao.Sectie;

/**
 * The sections (rows of the sectie table) the PDAs and tablets work with.
 */
public final class SectionRegistry {

    private static SectionRegistry instance;

    /**
     * Created on first use; synchronized so two threads never create two instances.
     */
    public static synchronized SectionRegistry getInstance() {
        if (instance == null) {
            instance = new SectionRegistry();
        }
        return instance;
    }

    /** A new list of the sections whose status is this one (1 active, 0 inactive), by id. */
    public Vector<Sectie> getSections(int status) throws SQLException {
        // Status 1 matches active sections; any other number, not only 0, matches the inactive
        // ones.
        return new Vector<>(PosDatabase.getInstance().dao(Sectie.class).queryBuilder().orderBy("id", true)
                .where().eq(Sectie.STATUS_FIELD_NAME, status == 1).query());
    }

    /** The section with this name, null if there is none. */
    public Sectie getSection(String name) throws SQLException {
        List<Sectie> found = PosDatabase.getInstance().dao(Sectie.class).queryForEq(Sectie.NUME_FIELD_NAME, name);
        // With duplicate names the first row returned is used.
        return found.isEmpty() ? null : found.get(0);
    }
}
