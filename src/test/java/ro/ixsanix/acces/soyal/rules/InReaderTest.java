package ro.ixsanix.acces.soyal.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ro.ixsanix.acces.soyal.Module;
import ro.ixsanix.acces.soyal.SoyalFrameCodec;
import ro.ixsanix.xmllauncher.XmlLauncher;

import unnamed.PosDatabase;

class InReaderTest {

    private static final String URL = "jdbc:h2:mem:acces;DB_CLOSE_DELAY=-1";

    @TempDir
    static Path base;

    private InReader in;

    /** Starts the access module (on a port that is not there) with the gateway's unique-pay window. */
    private static void startModule(int secondsForUniquePay) throws IOException {
        Files.writeString(base.resolve("gateway.json"), "{\"gateName\":\"Poarta\",\"secondsForUniquePay\":" + secondsForUniquePay + "}");
        new Module().start(new String[]{"-soyalport", base.resolve("no-tty").toString(), "-soyalreaders", "1=InReader=1",
                "-soyalconfig", base.resolve("gateway.json").toString()}, new Hashtable());
    }

    @BeforeEach
    void seed() throws Exception {
        XmlLauncher.baseDirectory = base.toString();
        startModule(60);
        PosDatabase.open(URL);
        sql("DELETE FROM checkin; DELETE FROM notificari; DELETE FROM abonament; DELETE FROM tip_abonament; DELETE FROM clients; DELETE FROM useri;"
                + "INSERT INTO useri (id, nume_prenume, cod_autentificare2) VALUES (7, 'Ana Pop', '1001');"
                + "INSERT INTO clients (id, nume, card) VALUES (1, 'Ion', '2002'), (2, 'Maria', '3003'), (3, 'Dan', '4004');"
                + "INSERT INTO tip_abonament (id, nume, valoare) VALUES (1, 'LUNAR', 25), (2, 'VIP', 50);"
                + "INSERT INTO abonament (id, id_client, id_tip, nume, cod, status, expira, sold) VALUES"
                + " (1, 1, 1, 'Lunar Ion', 'A1', 2, TIMESTAMP '2030-01-31 00:00:00', 100),"
                + " (2, 2, 2, 'VIP Maria', 'A2', 1, TIMESTAMP '2030-01-31 00:00:00', 100),"
                + " (3, 3, 1, 'Lunar Dan', 'A3', 4, TIMESTAMP '2030-01-31 00:00:00', 100)");
        in = new InReader("Poarta", true);
        final Vector<String> tipuri = new Vector<String>();
        tipuri.add("lunar");
        in.setTipAbonamente(tipuri);
    }

    private static void sql(String sql) throws SQLException {
        try (Connection c = DriverManager.getConnection(URL); Statement st = c.createStatement()) {
            for (String s : sql.split(";")) {
                st.execute(s);
            }
        }
    }

    private static String one(String query) throws SQLException {
        try (Connection c = DriverManager.getConnection(URL); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(query)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private static short[] cardFrame(int card, int ext) {
        return SoyalFrameCodec.wrapData(new short[]{9, 1, 2, (short) (card >> 24), (short) ((card >> 16) & 0xFF),
                (short) ((card >> 8) & 0xFF), (short) (card & 0xFF), (short) ext}, (short) 0, 8);
    }

    @Test
    void staffCardChecksInAndOpens() throws SQLException {
        assertTrue(in.getResponse(cardFrame(1001, 1)));
        assertEquals("7", one("SELECT id_user FROM checkin WHERE iesire IS NULL"));
        assertEquals("0", one("SELECT COUNT(*) FROM notificari"));
    }

    @Test
    void allowedSubscriptionRegistersOneEntryPerUniquePayWindowAndPublishes() throws SQLException {
        assertTrue(in.getResponse("2002", new Date()));
        assertEquals("1", one("SELECT id_abonament FROM checkin WHERE id_client = 1"));
        assertEquals("75.0", one("SELECT sold FROM abonament WHERE id = 1"));
        final String event = one("SELECT text FROM notificari WHERE canal = 'ACCESS_CONTROL_CHANNEL'");
        assertTrue(event.contains("\"u\":\"1\"") && event.contains("\"s\":\"2\"") && event.contains("valabil 31.01.2030"), event);
        // a second swipe within the window opens without a second entry or deduction
        assertTrue(in.getResponse("2002", new Date()));
        assertEquals("1", one("SELECT COUNT(*) FROM checkin"));
        assertEquals("75.0", one("SELECT sold FROM abonament WHERE id = 1"));
    }

    /** The gateway's window is only the default of abonamenteCheckInSeconds: a new start with another value takes it. */
    @Test
    void gatewayWindowIsTheDefaultOfTheSettingNotTheSetting() throws Exception {
        startModule(0);
        assertTrue(in.getResponse("2002", new Date()));
        assertTrue(in.getResponse("2002", new Date()));
        assertEquals("2", one("SELECT COUNT(*) FROM checkin"));
    }

    @Test
    void refusesUnknownCardsTypesNotAllowedSuspendedSubscriptionsAndReadersWithoutTypes() throws SQLException {
        assertFalse(in.getResponse("9999", new Date()));
        assertEquals("{\"t\":", one("SELECT LEFT(text, 5) FROM notificari WHERE text LIKE '%Card necunoscut 9999%'"));
        assertFalse(in.getResponse("3003", new Date()));
        assertTrue(one("SELECT text FROM notificari WHERE text LIKE '%3003%'").contains("\"u\":\"2\""));
        assertFalse(in.getResponse("4004", new Date()));
        assertEquals("3", one("SELECT COUNT(*) FROM notificari WHERE text LIKE '%\"s\":\"4\"%'"));
        in.setTipAbonamente(new Vector<String>());
        assertFalse(in.getResponse("2002", new Date()));
        assertTrue(in.getResponse("1001", new Date()));
        assertEquals("0", one("SELECT COUNT(*) FROM checkin WHERE id_client IS NOT NULL"));
        assertEquals("100.0", one("SELECT sold FROM abonament WHERE id = 3"));
    }

    @Test
    void exitReaderOpensForAnyCardAndChecksOut() throws SQLException {
        assertTrue(in.getResponse("2002", new Date()));
        assertTrue(in.getResponse("1001", new Date()));
        final OutReader out = new OutReader();
        assertTrue(out.getResponse(cardFrame(2002, 2)));
        assertTrue(out.getResponse(cardFrame(1001, 2)));
        assertTrue(out.getResponse(cardFrame(9999, 2)));
        assertEquals("0", one("SELECT COUNT(*) FROM checkin WHERE iesire IS NULL"));
    }
}
