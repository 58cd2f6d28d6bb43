/*
 * Checks that the shared Gson instance writes a nested department, category and product tree with
 * enum-keyed maps as JSON objects keyed by the enum names, and reads that JSON back into the same
 * maps. It also checks that reading a gateway configuration keeps its defaults for null keys and
 * gives identical text across a serialize, parse, serialize round trip.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import ro.ixsanix.acces.devicegateway.AccessLogicV1Configs;
import ro.prinezo.utils.noarch.ProductRole;

class JsonAdaptersTest {

    /**
     * Both tests use this one instance from GsonHelper, so they exercise whatever adapters that
     * helper registers, not a plain Gson.
     */
    private final Gson gson = GsonHelper.getGson();

    @Test
    void enumKeyedMapsGoThroughTheNameTableAdapters() {
        ItemData item = new ItemData();
        item.idProduct = 3;
        item.names = Map.of(LabelKey.RO, "Ciorba");
        item.attributesPerProductRole = Map.of(ProductRole.DeverTopMenu, Map.of(ColumnKind.WEIGHT_MODIFIER, "0.5"));
        RecordData category = new RecordData();
        category.idCategory = 2;
        category.enclosedProducts = List.of(item);
        SummaryData department = new SummaryData();
        department.idDepartment = 1;
        department.enclosedCategories = List.of(category);

        String json = gson.toJson(department);
        // Fields that were never set are still written, as idDepartment 0 on the category,
        // idCategory 0 on the item and calories 0.0. Each map key is written by its enum name: RO,
        // DeverTopMenu and WEIGHT_MODIFIER.
        assertEquals("{\"idDepartment\":1,\"enclosedCategories\":[{\"idCategory\":2,\"idDepartment\":0,"
                + "\"enclosedProducts\":[{\"idProduct\":3,\"idCategory\":0,\"names\":{\"RO\":\"Ciorba\"},"
                + "\"attributesPerProductRole\":{\"DeverTopMenu\":{\"WEIGHT_MODIFIER\":\"0.5\"}},\"calories\":0.0}]}]}", json);
        // Parsing from the top-level class makes the map adapters run at the deepest level of
        // nesting, not only on a lone ItemData.
        ItemData back = gson.fromJson(json, SummaryData.class).enclosedCategories.get(0).enclosedProducts.get(0);
        assertEquals("0.5", back.attributesPerProductRole.get(ProductRole.DeverTopMenu).get(ColumnKind.WEIGHT_MODIFIER));
        assertEquals("Ciorba", back.names.get(LabelKey.RO));
    }

    @Test
    void gatewayConfigKeepsDefaultsForMissingKeys() {
        AccessLogicV1Configs c = gson.fromJson("{\"gateName\":\"Poarta\",\"secondsForUniquePay\":null,"
                + "\"openRelayInwardsCodes\":[1,3],\"clientsAccessSchedule\":{\"Luni\":{\"de\":\"08:00\"}}}",
                AccessLogicV1Configs.class);
        assertEquals("Poarta", c.getGateName());
        // The JSON sends secondsForUniquePay as an explicit null, yet 10 comes back, so a null
        // value does not overwrite the default.
        assertEquals(10, c.getSecondsForUniquePay());
        assertEquals(List.of(1, 3), c.getOpenRelayInwardsCodes());
        assertEquals("08:00", c.getClientsAccessSchedule().get("Luni").get("de"));
        // The configuration must give byte-identical JSON after being written, parsed and written
        // again, so no field changes value on a round trip.
        assertEquals(gson.toJson(c), gson.toJson(gson.fromJson(gson.toJson(c), AccessLogicV1Configs.class)));
    }
}
