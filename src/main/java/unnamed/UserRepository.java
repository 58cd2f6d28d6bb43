package unnamed;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

import ro.prinezo.android.foodtablet.dao.User;
import ro.prinezo.utils.noarch.Logger;

/**
 * Finds staff users (useri) by card: a card is one of the user's authentication codes.
 */
public final class UserRepository {

    private static final UserRepository instance = new UserRepository();

    private UserRepository() {
    }

    public static UserRepository getInstance() {
        return instance;
    }

    /** The user holding this card, or null (also when the database fails, which is logged). */
    public User findByCard(String card) {
        try {
            final QueryBuilder<User, Integer> qb = PosDatabase.getInstance().dao(User.class).queryBuilder();
            qb.where().eq("cod_autentificare1", new SelectArg(card)).or().eq("cod_autentificare2", new SelectArg(card))
                    .or().eq("cod_autentificare3", new SelectArg(card));
            final List<User> users = qb.query();
            return users.isEmpty() ? null : users.get(0);
        } catch (SQLException ex) {
            Logger.logException(this, ex);
            return null;
        }
    }
}
