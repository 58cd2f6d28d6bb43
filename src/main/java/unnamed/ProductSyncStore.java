/*
 * Maps codes of an outside system to local ids in the product_sync table, one row per endpoint,
 * resource type, local id and code. getLocalIds reads every row for an endpoint and type and keeps
 * only those whose code was asked for, while addMapping inserts one row.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ro.ixsanix.nomenclatura.ProductSyncResourceType;

/**
 * The product_sync table: which local id (product, category) a code of an outside system stands
 * for, per endpoint.
 */
public final class ProductSyncStore {

    private static ProductSyncStore instance;

    public static synchronized ProductSyncStore getInstance() {
        if (instance == null) {
            instance = new ProductSyncStore();
        }
        return instance;
    }

    /** The local ids of those codes that are mapped, by code. */
    public Map<String, Integer> getLocalIds(String endpoint, ProductSyncResourceType type, Collection<String> codes) throws SQLException {
        Map<String, Object> where = new HashMap<>();
        where.put("endpoint", endpoint);
        where.put("resource_type", type.name());
        Map<String, Integer> ids = new HashMap<>();
        for (Mapping m : PosDatabase.getInstance().dao(Mapping.class).queryForFieldValuesArgs(where)) {
            // The filtering happens in memory. A code with no row is absent from the result, and
            // if one code has several rows, the last one read wins.
            if (codes.contains(m.remote_code)) {
                ids.put(m.remote_code, m.local_id);
            }
        }
        return ids;
    }

    public void addMapping(String endpoint, ProductSyncResourceType type, int localId, String code) throws SQLException {
        TransactionManager.getInstance().join();
        Mapping m = new Mapping();
        m.endpoint = endpoint;
        // The type is stored by its enum name, so renaming a constant leaves the old rows
        // unmatched.
        m.resource_type = type.name();
        m.local_id = localId;
        m.remote_code = code;
        PosDatabase.getInstance().dao(Mapping.class).create(m);
    }

    @DatabaseTable(tableName = "product_sync")
    static final class Mapping {
        @DatabaseField(generatedId = true)
        Integer id;
        @DatabaseField
        String endpoint;
        @DatabaseField
        String resource_type;
        @DatabaseField
        int local_id;
        @DatabaseField
        String remote_code;
    }
}
