/*
 * Runs the online-shop product import against a local HTTP server that answers GET requests from a
 * map of canned JSON pages keyed by query string, then checks the catalogue rows and the stored
 * reference. The first test starts the module from a config file and waits for its background
 * import to reach the last reference. It then runs ImportTask directly, once for one newer change
 * and once for a page that fails. The second test calls importProduct directly with the automatic
 * adding of sections, categories and products turned off. The static pages map, server and url are
 * shared by both tests, as are the PosDatabase and Settings singletons.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ro.ixsanix.restaurant.modules.onlineshopproductsimport.Module;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductImportBean;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductsImportConfiguration;
import ro.ixsanix.xmllauncher.XmlLauncher;

/** The online-shop product import into the catalogue, against a shop that answers by query. */
class OnlineShopImportTest {

    /**
     * PRICE and REF are placeholders that each test replaces, so the same product S1 can come back
     * with a new price and a higher update reference.
     */
    static final String P1 = "{\"codSync\":\"S1\",\"title\":\"Cafea\",\"grandparentCategory\":\"Magazin\",\"parentCategory\":\"Cafea\","
            + "\"codes\":[\"111\"],\"typeIndication\":\"PRODUS_FINIT\",\"pretVzCuTva\":PRICE,\"updateReference\":REF}";
    /**
     * P2 has two codes and no typeIndication, and the expected row shows tip MARFA, so a product
     * without a type is stored as MARFA.
     */
    static final String P2 = "{\"codSync\":\"S2\",\"title\":\"Ceai\",\"grandparentCategory\":\"Magazin\",\"parentCategory\":\"Cafea\","
            + "\"codes\":[\"222\",\"223\"],\"pretVzCuTva\":5.555,\"updateReference\":20}";
    /**
     * P3 carries no category fields; it is expected to land in categ_import under sectie_import.
     */
    static final String P3 = "{\"codSync\":\"S3\",\"title\":\"Livrare\",\"pretVzCuTva\":9.999,\"updateReference\":30}";
    /**
     * Keys are the raw query string, for example "updateReference=-1&index=0". A query with no
     * entry gets status 500 and no body.
     */
    static final Map<String, String> pages = new HashMap<>();
    static HttpServer server;
    static String url;

    @BeforeAll
    static void startShop() throws Exception {
        // Port 0 lets the system choose a free port; url is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/products", ex -> {
            String page = pages.get(ex.getRequestURI().getQuery());
            byte[] body = page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8);
            // For HttpServer, -1 as the length means the response has no body, which is the case
            // for the 500 answer.
            ex.sendResponseHeaders(page == null ? 500 : 200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/products";
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    /**
     * Builds the envelope of one page; the pages parameter, written as totalIndex, hides the
     * static map inside this method.
     */
    static String page(int index, int count, int pages, String... products) {
        return "{\"index\":" + index + ",\"totalCount\":" + count + ",\"totalIndex\":" + pages
                + ",\"createdAfter\":\"2026-01-01 10:00:00\",\"products\":[" + String.join(",", products) + "]}";
    }

    /**
     * Inner joins keep only products that have a category, a section, an attributes row and a sync
     * mapping. EAN codes come back as one comma-joined string in code order, for example
     * "222,223", or null when a product has none.
     */
    static String products() throws Exception {
        return ErpSyncTest.rows("SELECT p.nume, p.pret, c.nume categ, s.nume sectie, a.valoare tip, m.remote_code,"
                + " (SELECT LISTAGG(e.cod, ',') WITHIN GROUP (ORDER BY e.cod) FROM produs_ean e WHERE e.id_produs_id = p.id) eans"
                + " FROM produs p JOIN categorie c ON c.id = p.id_categorie_id JOIN sectie s ON s.id = c.id_sectie_id"
                + " JOIN product_attributes a ON a.id_produs_id = p.id JOIN product_sync m ON m.local_id = p.id ORDER BY p.id").toString();
    }

    @Test
    void importsTwoPagesThenOnlyTheNewerChange(@TempDir File base) throws Exception {
        // The module is given a bare file name, so the base directory is pointed at the temp
        // folder where shop.json is written.
        XmlLauncher.baseDirectory = base.getPath();
        PosDatabase.open("jdbc:h2:mem:shop1;DB_CLOSE_DELAY=-1");
        // The stored reference starts at -1, so the first request asks for updateReference=-1.
        Settings.getInstance().setValue("shopRef1", "-1");
        // Two pages with three products in all. Prices are kept to two decimals: 12.345 becomes
        // 12.35, 5.555 becomes 5.56 and 9.999 becomes 10.0.
        pages.put("updateReference=-1&index=0", page(0, 3, 2, P1.replace("PRICE", "12.345").replace("REF", "10"), P2));
        pages.put("updateReference=-1&index=1", page(1, 3, 2, P3));
        // An hour between requests keeps the started module from running a second import while the
        // test runs ImportTask by hand. The last key names the Settings entry that holds the
        // reference.
        Files.writeString(new File(base, "shop.json").toPath(), "{\"importUrl\":\"" + url + "\",\"delayedStartMillis\":0,"
                + "\"millisBetweenRequests\":3600000,\"productImportLastImportedReferenceKEY\":\"shopRef1\"}");
        // start returns before the import is done; the wait further down is what synchronizes with
        // it.
        new Module().start(new String[] {"-productimportconfigfile", "shop.json"}, new java.util.Hashtable());
        // A config that is not JSON only disables the module.
        Files.writeString(new File(base, "bad.json").toPath(), "{\"importUrl\":");
        new Module().start(new String[] {"-productimportconfigfile", "bad.json"}, new java.util.Hashtable());
        // 30 is the highest updateReference among the three products (10, 20, 30), so the wait
        // ends only after both pages have been imported.
        ErpSyncTest.waitFor(() -> "30".equals(Settings.getInstance().getValue("shopRef1")));
        String first = "[{categ=Cafea, eans=111, nume=Cafea, pret=12.35, remote_code=S1, sectie=Magazin, tip=PRODUS_FINIT},"
                + " {categ=Cafea, eans=222,223, nume=Ceai, pret=5.56, remote_code=S2, sectie=Magazin, tip=MARFA},"
                + " {categ=categ_import, eans=null, nume=Livrare, pret=10.0, remote_code=S3, sectie=sectie_import, tip=MARFA}]";
        assertEquals(first, products());

        // The same config is parsed again so ImportTask can run on this thread and finish before
        // the asserts.
        OnlineShopProductsImportConfiguration config = new com.google.gson.Gson().fromJson(
                Files.readString(new File(base, "shop.json").toPath()), OnlineShopProductsImportConfiguration.class);
        // The stored reference 30 is now sent in the query; P1 comes back priced 13.004, expected
        // as 13.0.
        pages.put("updateReference=30&index=0", page(0, 1, 1, P1.replace("PRICE", "13.004").replace("REF", "40")));
        new ImportTask(config).run();
        // Only S1's price changes and the row count stays at three, so the change updates the
        // product mapped to S1 and adds no new one.
        assertEquals(first.replace("12.35", "13.0"), products());
        assertEquals("40", Settings.getInstance().getValue("shopRef1"));

        // A page that fails leaves the catalogue and the reference as they were.
        pages.put("updateReference=40&index=0", page(0, 3, 2, P1.replace("PRICE", "1").replace("REF", "50")));
        // The page says there are two pages, but no page is registered for
        // updateReference=40&index=1, so the second request gets a 500. The price 1 from the first
        // page must not be kept and the reference must stay 40.
        new ImportTask(config).run();
        assertEquals(first.replace("12.35", "13.0"), products());
        assertEquals("40", Settings.getInstance().getValue("shopRef1"));
    }

    @Test
    void missingGroupsGoToTheFallbacksWhenAddingThemIsOff() throws Exception {
        // A separate in-memory database, so this test's rows are independent of the first test's
        // import.
        PosDatabase.open("jdbc:h2:mem:shop2;DB_CLOSE_DELAY=-1");
        OnlineShopProductsImportConfiguration config = new OnlineShopProductsImportConfiguration();
        config.importUrl = url;
        config.addSectieAutomatically = false;
        config.addCategoryAutomatically = false;
        ImportTask task = new ImportTask(config);
        // Only the Magazin group exists; Bar does not, and neither does a Cafea category.
        NomenclatureLogic.getInstance().addCategoryGroup("Magazin");
        // With both kinds of adding off, S1 keeps its existing section Magazin but falls back to
        // categ_import. S2 falls back to sectie_import as well.
        task.importProduct(bean("S1", "Magazin", "Cafea"));
        task.importProduct(bean("S2", "Bar", "Cafea"));
        // From here on no product may be added, so S3 does not appear in the rows.
        config.addProductAutomatically = false;
        task.importProduct(bean("S3", "Magazin", "Cafea"));
        // importProduct writes inside the thread's transaction. Ending it without a commit would
        // undo those writes, as PosDatabaseTest checks.
        TransactionManager.getInstance().commit();
        TransactionManager.getInstance().endTransaction();
        List<Map<String, Object>> rows = ErpSyncTest.rows("SELECT p.nume, c.nume categ, s.nume sectie FROM produs p"
                + " JOIN categorie c ON c.id = p.id_categorie_id JOIN sectie s ON s.id = c.id_sectie_id ORDER BY p.id");
        assertEquals("[{categ=categ_import, nume=S1, sectie=Magazin}, {categ=categ_import, nume=S2, sectie=sectie_import}]",
                rows.toString());
        // The missing section Bar was not created along the way.
        assertNull(NomenclatureLogic.getInstance().findCategoryGroup("Bar"));
    }

    /**
     * The title is set to the code, so each imported product's name equals its code.
     */
    static OnlineShopProductImportBean bean(String code, String section, String category) {
        OnlineShopProductImportBean bean = new OnlineShopProductImportBean();
        bean.setCodSync(code);
        bean.setTitle(code);
        bean.setGrandparentCategory(section);
        bean.setParentCategory(category);
        return bean;
    }
}
