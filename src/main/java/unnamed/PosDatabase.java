/*
 * Keeps one shared pooled ORMLite connection source to an H2 database and gives out one DAO per
 * mapped class, created on first use and then kept. When the database is opened, it counts tables
 * named SECTIE; if there are none, it runs the statements of the bundled restaurant_schema.sql.
 * getInstance creates the default instance lazily, and open replaces the shared instance with one
 * at another URL after closing the old source.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.jdbc.JdbcPooledConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Logger;

/**
 * The point-of-sale database (embedded H2 through ORMLite). The tables are created from
 * restaurant_schema.sql the first time the database is opened.
 */
public final class PosDatabase {

    private static PosDatabase instance;

    private final JdbcPooledConnectionSource connectionSource;
    /**
     * These DAOs belong to this instance, so a new instance from open starts with none.
     */
    private final Map<Class<?>, Dao<?, ?>> daos = new HashMap<>();
    /**
     * Classes whose table config ORMLite already has; this also stops the recursion over foreign
     * fields from looping when classes refer to each other.
     */
    private final Set<Class<?>> configured = new HashSet<>();

    private PosDatabase(String url) throws SQLException {
        connectionSource = new JdbcPooledConnectionSource(url);
        // One connection is borrowed only to check for and create the tables, and the finally
        // gives it back even when that fails.
        DatabaseConnection connection = connectionSource.getReadWriteConnection(null);
        try {
            createTablesIfMissing(connection.getUnderlyingConnection());
        } finally {
            connectionSource.releaseConnection(connection);
        }
    }

    public static synchronized PosDatabase getInstance() throws SQLException {
        if (instance == null) {
            instance = new PosDatabase(defaultUrl());
        }
        return instance;
    }

    /** Opens the database at this JDBC URL in place of the one in use. */
    public static synchronized PosDatabase open(String url) throws SQLException {
        if (instance != null) {
            // DAOs already taken from the old instance keep its closed source, while the returned
            // instance builds new ones.
            instance.connectionSource.closeQuietly();
        }
        instance = new PosDatabase(url);
        return instance;
    }

    /** The jdbcUrl setting; by default the H2 file restaurant.mv.db in the base directory. */
    static String defaultUrl() {
        // The H2 driver adds .mv.db to this path.
        return Settings.getInstance().getValue("jdbcUrl", "jdbc:h2:" + new File(XmlLauncher.baseDirectory, "restaurant").getAbsolutePath());
    }

    public JdbcPooledConnectionSource getConnectionSource() {
        return connectionSource;
    }

    /** The DAO of a class mapped to the table its DatabaseTable annotation (or its superclass's) names. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Dao<T, Integer> dao(Class<T> type) throws SQLException {
        // The cast assumes every mapped class has an Integer id.
        Dao<T, Integer> dao = (Dao<T, Integer>) daos.get(type);
        if (dao == null) {
            configure(type);
            dao = DaoManager.createDao(connectionSource, type);
            daos.put(type, dao);
        }
        return dao;
    }

    /** Gives ORMLite the table of this class and of the classes its foreign fields point at. */
    private void configure(Class<?> type) throws SQLException {
        if (!configured.add(type)) {
            return;
        }
        DatabaseTableConfig<?> config = DatabaseTableConfig.fromClass(connectionSource.getDatabaseType(), type);
        // The table name comes from the nearest class up the hierarchy that carries DatabaseTable,
        // so a subclass without the annotation uses its superclass's table.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            DatabaseTable table = c.getAnnotation(DatabaseTable.class);
            if (table != null) {
                config.setTableName(table.tableName());
                break;
            }
        }
        DaoManager.addCachedDatabaseConfigs(Collections.singletonList(config));
        // Classes that foreign fields point at, whether declared here or in a superclass, are
        // configured too, so their configs are cached before the DAO is built.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                DatabaseField column = field.getAnnotation(DatabaseField.class);
                if (column != null && column.foreign()) {
                    configure(field.getType());
                }
            }
        }
    }

    private static void createTablesIfMissing(Connection connection) throws SQLException {
        try (Statement st = connection.createStatement();
             ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE UPPER(TABLE_NAME) = 'SECTIE'")) {
            // COUNT(*) always returns exactly one row.
            rs.next();
            if (rs.getInt(1) > 0) {
                return;
            }
        }
        String schema;
        try (InputStream in = PosDatabase.class.getResourceAsStream("/restaurant_schema.sql")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        Logger.logInfo("PosDatabase", "Creez tabelele bazei de date");
        try (Statement st = connection.createStatement()) {
            // Whole lines that start with -- are dropped and the rest is split at each ';', so no
            // ';' may appear inside a literal or an end-of-line comment; blank pieces, such as the
            // one after the last ';', are skipped.
            for (String sql : schema.replaceAll("(?m)^--.*$", "").split(";")) {
                if (!sql.isBlank()) {
                    st.execute(sql);
                }
            }
        }
    }
}
