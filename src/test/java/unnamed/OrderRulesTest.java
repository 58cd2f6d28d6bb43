/*
 * Builds the touch screen through TouchMain on its own in-memory database, seeded with one
 * section, one category, three products, three tables and one user. It then drives the OrderPanel
 * from the component tree: product clicks, keypad keys, and the marcaj, retur and transfer
 * buttons, then saving and paying. Printouts and register receipts go to temp folders as files,
 * which the tests read. The panel is static and shared by all tests, so each test resets the
 * selection first and works on its own table.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.touch.TouchMain;
import ro.ixsanix.restaurant.logic.RestLogic;

/** The touch screen's order rules, through the order screen as TouchMain builds it, on its own database. */
class OrderRulesTest {
    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so sql and row see
     * the same data as PosDatabase.
     */
    static final String DB = "jdbc:h2:mem:orders;DB_CLOSE_DELAY=-1";
    static File receipts;
    static File printouts;
    static OrderPanel panel;
    static final TableInfo MASA1 = new TableInfo(1, 0, "Masa 1");
    static final TableInfo MASA2 = new TableInfo(2, 0, "Masa 2");
    static final Waiter ANA = new Waiter(1, "Ana");

    @BeforeAll
    static void screen(@TempDir File dir) throws Exception {
        PosDatabase.open(DB);
        // TABLE is quoted because it is a reserved word in SQL. The fixed ids 101 to 103 are the
        // ones the tests look up.
        sql("INSERT INTO sectie (id, nume, status) VALUES (10, 'Bar', TRUE)",
                "INSERT INTO categorie (id, nume, status, id_sectie_id, id_tva_id) VALUES (10, 'Cafea', TRUE, 10, 1)",
                "INSERT INTO produs (id, pret, nume, status, id_categorie_id) VALUES (101, 8.5, 'Espresso', TRUE, 10), (102, 11, 'Cappuccino', TRUE, 10), (103, 0.29, 'Apa plata', TRUE, 10)",
                "INSERT INTO \"TABLE\" (id, nume, status) VALUES (1, 'Masa 1', TRUE), (2, 'Masa 2', TRUE), (3, 'Masa 3', TRUE)",
                "INSERT INTO useri (id, login_name, nume_prenume, parola) VALUES (1, 'ana', 'Ana', '1')");
        receipts = new File(dir, "ecr");
        printouts = new File(dir, "printouts");
        Properties settings = new Properties();
        settings.setProperty("outputFolder", receipts.getPath());
        // The register driver is created by class name and given outputFolder, which is where the
        // test later finds the receipt file.
        RestLogic.getInstance().ecrDriver = EcrDriver.create("ro.ixsanix.ecr.total.Generic", settings, null);
        RestLogic.getInstance().ecrDriver.enable(true);
        AppConfig.getInstance().printerFolder = printouts.getPath();
        TouchMain touch = new TouchMain();
        touch.onCreate();
        // The panel is reached by its position in the component tree that onCreate builds, so a
        // change in component order breaks every test here.
        panel = (OrderPanel) touch.getComponent(1);
    }

    /** Each test starts with nothing chosen (a repeated product click adds one to the quantity). */
    @BeforeEach
    void nothingChosen() {
        panel.produsCurent = null;
        panel.resetQuantity();
    }

    static Product product(int id) throws Exception {
        return PosDatabase.getInstance().dao(Product.class).queryForId(id);
    }

    /**
     * Three lines (quantities 3 and 1.5 from the pad; 0.29 x 1.5 is 0.44, rounded half up), their total, the bill, and the
     * exact payment through the register.
     */
    @Test
    void orderIsTotalledPrintedAndPaid() throws Exception {
        panel.assignOrder(MASA1, ANA, null);
        // Without keypad input the quantity is 1, so this line is 8.5.
        panel.productSelected(product(101));
        panel.marcaj.doClick();
        panel.productSelected(product(102));
        // The pad key "3" sets the next line's quantity: 3 x 11 = 33.
        new KeypadListener(panel, panel).actionPerformed(new java.awt.event.ActionEvent(panel, 0, "3"));
        panel.marcaj.doClick();
        panel.productSelected(product(103));
        KeypadListener pad = new KeypadListener(panel, panel);
        // The keys 1, "." and 5 give a quantity of 1.5.
        for (String key : new String[] { "1", ".", "5" }) {
            pad.actionPerformed(new java.awt.event.ActionEvent(panel, 0, key));
        }
        panel.marcaj.doClick();
        // 8.5 + 33 + 0.44 = 41.94.
        assertEquals(8.5 + 33 + 0.44, panel.tm.getTotal(), 1e-9);
        int id = panel.order.getId();

        // Saving prints the bill into the printouts folder and turns on the incasat button.
        assertTrue(panel.saveOrder(false));
        assertTrue(panel.incasat.isEnabled());
        assertTrue(Files.readString(printouts.listFiles()[0].toPath()).contains("3 x Cappuccino @ 11.00 = 33.00\n1.5 x Apa plata @ 0.29 = 0.44\nTOTAL 41.94"));
        panel.markPaid();

        // The receipt is read as the first file in the register's folder.
        String receipt = Files.readString(receipts.listFiles()[0].toPath());
        assertTrue(receipt.contains("*ESPRESSO") && receipt.contains("000003000A") && receipt.endsWith("T0000419401NUMERA\nEND KARAT\n"), receipt);
        // The order's status, paid amount and fiscal flag are joined with | into one string, so a
        // single query checks all three.
        assertEquals("Incasat|41.94|TRUE", row("SELECT status_comanda || '|' || chitanta_platit || '|' || fiscal FROM orders WHERE id = " + id));
        // Once paid, table 1 has no open order.
        assertEquals(null, OrderRegistry.getInstance().getOpenOrder(1));
    }

    /** Retur gives back at most the line's quantity; a product click afterwards leaves Retur off. */
    @Test
    void returnIsCappedAndRequiresALine() throws Exception {
        panel.assignOrder(MASA2, ANA, null);
        panel.productSelected(product(102));
        // A second click on the same product adds one, giving quantity 2.
        panel.productSelected(product(102));
        panel.marcaj.doClick();
        OrderEntry line = panel.tm.getEntry(0);
        assertEquals(2, line.quantity);
        panel.entry = line;
        // Asks to return 5 from a line of 2. The line is removed, the total drops to 0 and the
        // sales row is kept with quantity 0.0.
        panel.cantitateCurenta = 5;
        panel.enableReturn();
        panel.retur.doClick();
        assertEquals(0, panel.tm.getRowCount());
        assertEquals(0, panel.tm.getTotal());
        assertEquals("0.0", row("SELECT quantity FROM sales WHERE id = " + line.id));

        panel.entry = line;
        panel.enableReturn();
        // Choosing a product while Retur is on turns it off again.
        panel.productSelected(product(101));
        assertFalse(panel.retur.isEnabled());
    }

    /** Transfera moves the order to a free table and refuses a table that has an order. */
    @Test
    void transferGoesOnlyToAFreeTable() throws Exception {
        // Table 3 keeps this order apart from the tables used by the other tests.
        panel.assignOrder(new TableInfo(3, 0, "Masa 3"), ANA, null);
        panel.productSelected(product(101));
        panel.marcaj.doClick();
        int id = panel.order.getId();
        panel.transfer.doClick();
        // Table 4 is not seeded in the database, yet the order row takes id_table_id 4.
        assertTrue(panel.transferTo(new TableInfo(4, 0, "Masa 4")));
        assertEquals("4", row("SELECT id_table_id FROM orders WHERE id = " + id));

        // Gives table 2 an open order so that it is no longer free.
        RestLogic.getInstance().createOrder(MASA2, 1);
        panel.transfer.doClick();
        // After the click, transferTo on the busy table returns true but the order stays at table
        // 4. A second call without a new click returns false.
        assertTrue(panel.transferTo(MASA2));
        assertEquals("4", row("SELECT id_table_id FROM orders WHERE id = " + id));
        assertFalse(panel.transferTo(MASA2));
    }

    /**
     * Each call opens its own connection, and each statement runs with JDBC's default auto-commit.
     */
    static void sql(String... statements) throws Exception {
        try (Connection c = DriverManager.getConnection(DB)) {
            for (String s : statements) {
                c.createStatement().execute(s);
            }
        }
    }

    /**
     * Returns the first column of the first row as text. The query must return at least one row.
     */
    static String row(String query) throws Exception {
        try (Connection c = DriverManager.getConnection(DB); ResultSet rs = c.createStatement().executeQuery(query)) {
            rs.next();
            return rs.getString(1);
        }
    }
}
