/*
 * Round-trip tests for the shared Gson that GsonHelper returns. Each test writes an object, reads
 * it back and requires that writing the result gives the exact same JSON string. Field checks then
 * confirm that nested links survived. The tests cover export beans with orders, sales and
 * promotions, a Categorie with its section and VAT, and PairData's wire names. Further checks show
 * that Orders, Sales and Promotions use the Optimized adapter classes, and that keys named like
 * constants are skipped within a time limit.
 */
package ro.prinezo.android.foodtablet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.android.foodtablet.dao.Menu_choice;
import ro.prinezo.android.foodtablet.dao.OptimizedOrdersTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedPromotionsTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedSalesTypeAdapter;
import ro.prinezo.android.foodtablet.dao.Orders;
import ro.prinezo.android.foodtablet.dao.Produs;
import ro.prinezo.android.foodtablet.dao.Promotions;
import ro.prinezo.android.foodtablet.dao.Sales;
import ro.prinezo.android.foodtablet.dao.Sectie;
import ro.prinezo.android.foodtablet.dao.Table;
import ro.prinezo.android.foodtablet.dao.Tva;
import ro.prinezo.android.foodtablet.dao.User;
import unnamed.GsonHelper;
import unnamed.PairData;

class JsonExportTest {

    /**
     * One Gson instance serves every test, and the getAdapter checks inspect this same instance.
     */
    private final Gson gson = GsonHelper.getGson();

    /**
     * Builds one export entry whose values derive from id. For id 2 the table is "Masa 2" and the
     * client's cui is "RO2". The sales have ids 21 and 22 and prices 12.5 and 25.0, and the CASH
     * payment is 25.0 * 2 = 50.0.
     */
    private static JsonExportBean bean(int id, User user, Promotions promo) {
        Table table = new Table();
        table.setId(id);
        table.setNume("Masa " + id);
        Clients client = new Clients();
        client.setId(id);
        client.setNume("Client " + id);
        client.setCui("RO" + id);
        // The date moves by id seconds, so the two orders carry different timestamps.
        Orders order = new Orders(new Date(1700000000000L + id * 1000L), Enums.status_comanda.Incasat, user);
        order.setId(id);
        order.setId_table(table);
        order.setId_client(client);
        order.setId_promoO(promo);
        order.setTIPORDER(Enums.TIP_ORDER.FACTURA);
        order.setFiscal(true);
        List<Sales> sales = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Sales s = new Sales();
            s.setId(id * 10 + i);
            s.setSaleDate(new Date(1700000000000L));
            s.setQuantity(i);
            s.setPret_original(12.5 * i);
            // Each sale points back to its order and shares the order's promotion object, so the
            // same objects are reached from more than one place in the export.
            s.setId_order(order);
            s.setId_promoS(promo);
            sales.add(s);
        }
        JsonExportBean bean = new JsonExportBean();
        bean.setUniqueOrderIdentifier("U" + id);
        bean.setCodLocatie("L1");
        bean.setOrder(order);
        bean.setSales(sales);
        // The immutable Map.of result is copied into a HashMap, so the bean holds a mutable map.
        bean.setPlati(new HashMap<>(java.util.Map.of("CASH", 25.0 * id)));
        return bean;
    }

    @Test
    void exportOfTwoOrdersReadsBackEqual() {
        User user = new User();
        user.setId(3);
        user.setNume_prenume("Ana Pop");
        Promotions promo = new Promotions(4, "Happy", true, Enums.tipDiscountPromo.Procent,
                Enums.tipPerioadaPromo.IntreOre, "16-18", "1,2", true, false, 10, 500);
        JsonExport export = new JsonExport();
        export.setDataExport(new Date(1700000100000L));
        export.setOrders(Arrays.asList(bean(1, user, promo), bean(2, user, promo)));

        // Comparing the two serialised strings checks every written field without relying on the
        // entities' equals.
        String json = gson.toJson(export);
        JsonExport back = gson.fromJson(json, JsonExport.class);

        assertEquals(json, gson.toJson(back));
        Orders second = back.getOrders().get(1).getOrder();
        assertEquals(Enums.status_comanda.Incasat, second.getStatus_comanda());
        assertEquals("Ana Pop", second.getId_user().getNume_prenume());
        assertEquals("Masa 2", second.getId_table().getNume());
        assertEquals("RO2", second.getId_client().getCui());
        assertEquals(Enums.tipPerioadaPromo.IntreOre, second.getId_promoO().getTip_perioada());
        // The second sale of bean 2 has quantity 2, so its price is 12.5 * 2 = 25.0.
        assertEquals(25.0, back.getOrders().get(1).getSales().get(1).getPret_original());
        // The CASH payment of bean 2 is 25.0 * 2 = 50.0.
        assertEquals(50.0, back.getOrders().get(1).getPlati().get("CASH"));
        // The adapters Gson holds for these classes are the ones that wrote and read them.
        assertInstanceOf(OptimizedOrdersTypeAdapter.class, gson.getAdapter(Orders.class));
        assertInstanceOf(OptimizedSalesTypeAdapter.class, gson.getAdapter(Sales.class));
        assertInstanceOf(OptimizedPromotionsTypeAdapter.class, gson.getAdapter(Promotions.class));
    }

    @Test
    void categorieKeepsItsLinksThroughTheTableIndexes() {
        Sectie sectie = new Sectie();
        sectie.setId(7);
        sectie.setNume("Bar");
        Tva tva = new Tva(19, true, "A");
        // The section, VAT and department code given here are what the read-back object is checked
        // for below.
        Categorie c = new Categorie("Cafea", true, "D1", 2, sectie, null, tva);
        c.setId(5);
        Categorie back = gson.fromJson(gson.toJson(c), Categorie.class);
        assertEquals(gson.toJson(c), gson.toJson(back));
        assertEquals("Bar", back.getId_sectie().getNume());
        // The rate is built from the int 19 and read back as the double 19.0.
        assertEquals(19.0, back.getId_tva().getCota());
        assertEquals("D1", back.getCod_dep());
    }

    @Test
    void pairDataWritesItsWireNames() {
        PairData p = new PairData();
        p.idDepartment = 4;
        p.idProduct = 9;
        String json = gson.toJson(p);
        assertEquals("{\"idDeparment\":4,\"idProduct\":9}", json);
        PairData back = gson.fromJson(json, PairData.class);
        assertEquals(Arrays.asList(4, 9), Arrays.asList(back.idDepartment, back.idProduct));
    }

    @Test
    void constantKeysAreSkippedInBoundedTime() {
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
            Orders o = gson.fromJson("{\"ID\":\"id\",\"FISCAL\":{\"a\":1},\"id\":8,\"fiscal\":true}", Orders.class);
            assertEquals(8, o.getId());
            assertTrue(o.isFiscal());
            Menu_choice m = gson.fromJson("{\"MENU_FIELD_NAME\":\"x\",\"id\":6}", Menu_choice.class);
            assertEquals(6, m.getId());
        });
    }
}
