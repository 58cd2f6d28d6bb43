package unnamed;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.Connection;
import java.sql.SQLException;

import ro.prinezo.utils.noarch.Logger;

/**
 * The database transaction of the calling thread. The first write of a thread opens it (join);
 * the caller then commits or rolls back, and ends it, which gives the connection back.
 */
public final class TransactionManager {

    private static final TransactionManager instance = new TransactionManager();

    private final ThreadLocal<DatabaseConnection> current = new ThreadLocal<>();

    private TransactionManager() {
    }

    public static TransactionManager getInstance() {
        return instance;
    }

    /** Makes the database calls of this thread run in its transaction, opening it if needed. */
    public void join() throws SQLException {
        // A second join on the same thread reuses the open transaction; joins do not nest.
        if (current.get() == null) {
            ConnectionSource source = PosDatabase.getInstance().getConnectionSource();
            DatabaseConnection connection = source.getReadWriteConnection(null);
            connection.setAutoCommit(false);
            // Saved as the special connection, so the ORMLite DAOs on this thread use it and their
            // writes join the transaction.
            source.saveSpecialConnection(connection);
            current.set(connection);
        }
    }

    /** The JDBC connection of this thread's transaction, opening it if needed. */
    public Connection getConnection() throws SQLException {
        join();
        return current.get().getUnderlyingConnection();
    }

    public void commit() throws SQLException {
        DatabaseConnection connection = current.get();
        if (connection != null) {
            // Without an open transaction, commit and rollback do nothing.
            connection.commit(null);
        }
    }

    public void rollback() throws SQLException {
        DatabaseConnection connection = current.get();
        if (connection != null) {
            connection.rollback(null);
        }
    }

    /** Ends the transaction: what was not committed is rolled back. */
    public void endTransaction() {
        DatabaseConnection connection = current.get();
        if (connection == null) {
            return;
        }
        // Removed first, so the thread has no transaction even if releasing the connection fails.
        current.remove();
        try {
            ConnectionSource source = PosDatabase.getInstance().getConnectionSource();
            source.clearSpecialConnection(connection);
            // Rolls back whatever was not committed, then restores auto-commit before the
            // connection goes back to the pool.
            connection.rollback(null);
            connection.setAutoCommit(true);
            source.releaseConnection(connection);
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
    }
}
