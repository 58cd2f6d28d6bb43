/*
 * Drives the ERP material sync against a local HTTP server whose /batch handler returns the
 * current value of served, then reads the H2 catalogue back with raw SQL. @BeforeAll writes the
 * config, opens the database and waits for the service's first sync to map two products. Each
 * later run goes through sync, which starts an ImportThread and polls until a condition holds.
 * served is the state shared with the server thread, and a test that changes it sets it back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssBatch;
import ro.ixsanix.xmllauncher.XmlLauncher;

/** The ERP material sync into the catalogue database, against a local batch server. */
class ErpSyncTest {

    /**
     * The batch has two categories and three products. P1 is a placeholder for Apa's price,
     * replaced before serving. Croissant carries two EAN codes.
     */
    static final String BATCH = "{\"PRODUCT_CATS\":[{\"CATEGORY_CODE\":\"L1\",\"CATEGORY_NAME\":\"Bauturi\"},"
            + "{\"CATEGORY_CODE\":\"L2\",\"CATEGORY_NAME\":\"Patiserie\"}],\"PRODUCTS\":["
            + "{\"PRODUCT_CODE\":\"M1\",\"PRODUCT_NAME\":\"Apa\",\"CATEGORY_CODE\":\"L1\",\"COTA_TVA\":19,"
            + "\"EAN13\":[{\"BAR_CODE_EAN13\":\"5941\"}],\"PRICES\":[{\"VALOARE_PRET\":P1}]},"
            // a product whose category is not in the batch is left out, the others are synced
            + "{\"PRODUCT_CODE\":\"M9\",\"PRODUCT_NAME\":\"Suc\",\"CATEGORY_CODE\":\"L9\",\"COTA_TVA\":19,"
            + "\"EAN13\":[],\"PRICES\":[{\"VALOARE_PRET\":5}]},"
            + "{\"PRODUCT_CODE\":\"M2\",\"PRODUCT_NAME\":\"Croissant\",\"CATEGORY_CODE\":\"L2\",\"COTA_TVA\":9,"
            + "\"EAN13\":[{\"BAR_CODE_EAN13\":\"5942\"},{\"BAR_CODE_EAN13\":\"5943\"}],\"PRICES\":[{\"VALOARE_PRET\":6.25}]}]}";

    static final String DB = "jdbc:h2:mem:erp1;DB_CLOSE_DELAY=-1";
    /**
     * It is volatile because the server's handler thread reads it while a test thread changes it.
     */
    static volatile String served = BATCH.replace("P1", "4.5");
    static HttpServer server;

    /** The ERP server, its config and the service's own first sync into DB. */
    @BeforeAll
    static void startErp(@TempDir File configDir) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/batch", ex -> {
            // The content length is the UTF-8 byte count, not the character count.
            byte[] body = served.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // The config directory is set and the file written before the service is created, so its
        // first sync finds the URL.
        XmlLauncher.configDirectory = configDir.getPath();
        Files.writeString(new File(configDir, "erp_sap_rpss_config.json").toPath(), "{\"importMaterialsUrls\":{\"erp\":\"http://127.0.0.1:"
                + server.getAddress().getPort() + "/batch\"}}");
        PosDatabase.open(DB);
        ErpSapSyncService.getInstance();
        // Two mappings mean M1 and M2 were synced and M9 was skipped.
        waitFor(() -> count("SELECT id FROM product_sync") == 2);
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    /**
     * Polls at most 200 times, 100 ms apart, about 20 seconds. The final assert makes a timeout
     * fail the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs one sync and waits until the database shows what it should. */
    static void sync(BooleanSupplier done) throws Exception {
        // The thread is interrupted and joined once the condition holds, so no sync keeps running
        // into the next step.
        ImportThread thread = new ImportThread(ErpSapSyncService.getInstance());
        thread.start();
        waitFor(done);
        thread.interrupt();
        thread.join(5000);
    }

    static List<Map<String, Object>> rows(String sql) throws Exception {
        // Each row becomes a TreeMap keyed by lowercase column names. Sorted keys give toString a
        // fixed order such as {cota=..., nume=..., sectie=...}.
        return PosDatabase.getInstance().dao(Product.class).queryRaw(sql, (names, values) -> {
            Map<String, Object> row = new TreeMap<>();
            for (int i = 0; i < names.length; i++) {
                row.put(names[i].toLowerCase(), values[i]);
            }
            return row;
        }).getResults();
    }

    /**
     * The checked exception is wrapped so count can be used inside BooleanSupplier lambdas.
     */
    static int count(String sql) {
        try {
            return rows(sql).size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void createsProductsThenUpdatesOnlyTheChangedPrice() throws Exception {
        PosDatabase.open(DB);
        // A category's name is the ERP name plus its VAT rate, so Bauturi with COTA_TVA 19 becomes
        // "Bauturi-19" with rate 0.19. Both categories sit in the AUTOADDED section.
        assertEquals("[{cota=0.19, nume=Bauturi-19, sectie=AUTOADDED}, {cota=0.09, nume=Patiserie-9, sectie=AUTOADDED}]",
                rows("SELECT c.nume, s.nume sectie, t.cota FROM categorie c JOIN sectie s ON s.id = c.id_sectie_id"
                        + " JOIN tva t ON t.id = c.id_tva_id ORDER BY c.id").toString());
        assertEquals("[{categorie=Bauturi-19, eans=5941, nume=Apa, pret=4.5, remote_code=M1},"
                + " {categorie=Patiserie-9, eans=5942,5943, nume=Croissant, pret=6.25, remote_code=M2}]", products());

        // The changed price is served only until it shows in produs, then the original is put back
        // for later syncs.
        served = BATCH.replace("P1", "4.9");
        sync(() -> count("SELECT id FROM produs WHERE pret = 4.9") == 1);
        served = BATCH.replace("P1", "4.5");
        assertEquals("[{categorie=Bauturi-19, eans=5941, nume=Apa, pret=4.9, remote_code=M1},"
                + " {categorie=Patiserie-9, eans=5942,5943, nume=Croissant, pret=6.25, remote_code=M2}]", products());
        // Still two categories and two mappings, so the price change updated the product in place.
        assertEquals(2, count("SELECT id FROM categorie"));
        assertEquals(2, count("SELECT id FROM product_sync"));
    }

    @Test
    void inactiveMappedProductIsAddedAgainInTheExistingCategory() throws Exception {
        // A fresh database, so this sync creates everything from scratch.
        PosDatabase.open("jdbc:h2:mem:erp2;DB_CLOSE_DELAY=-1");
        sync(() -> count("SELECT id FROM product_sync") == 2);
        Product apa = NomenclatureLogic.getInstance().getProduct(1);
        apa.setStatus(false);
        PosDatabase.getInstance().dao(Product.class).update(apa);
        // After product 1 is made inactive, the next sync adds a third mapping and a third
        // product.
        sync(() -> count("SELECT id FROM product_sync") == 3);
        assertEquals(3, count("SELECT id FROM produs"));
        // Exactly one active Apa sits in category 1, and no third category was made.
        assertEquals(1, count("SELECT id FROM produs WHERE nume = 'Apa' AND status AND id_categorie_id = 1"));
        assertEquals(2, count("SELECT id FROM categorie"));
    }

    String products() throws Exception {
        // LISTAGG joins a product's EAN codes sorted and comma-separated, giving "5942,5943" for
        // Croissant. Only PRODUCT mappings are joined.
        return rows("SELECT p.nume, p.pret, c.nume categorie, m.remote_code, (SELECT LISTAGG(e.cod, ',') WITHIN GROUP (ORDER BY e.cod)"
                + " FROM produs_ean e WHERE e.id_produs_id = p.id) eans FROM produs p JOIN categorie c ON c.id = p.id_categorie_id"
                + " JOIN product_sync m ON m.local_id = p.id AND m.resource_type = 'PRODUCT' ORDER BY p.id").toString();
    }

    @Test
    void batchJsonReadsBackEqual() {
        // A plain Gson reads the batch and GsonHelper writes it, and a second pass through
        // GsonHelper must give the same string.
        ErpSapByRpssBatch batch = new com.google.gson.Gson().fromJson(served, ErpSapByRpssBatch.class);
        String json = GsonHelper.toJson(batch);
        assertTrue(json.contains("\"PRODUCT_CATS\":[{\"CATEGORY_CODE\":\"L1\""), json);
        assertEquals(json, GsonHelper.toJson(GsonHelper.getGson().fromJson(json, ErpSapByRpssBatch.class)));
    }
}
