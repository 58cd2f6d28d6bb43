package ro.ixsanix.restaurant.gui.livrari;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ro.ixsanix.restaurant.modules.livrariordersimport.OrderJsonTest;

class LivrariMainPanelTest {

    @TempDir
    Path dir;

    @AfterEach
    void importOff() {
        LivrariMainPanel.ordersImportEnabled = false;
    }

    @Test
    void listsTheOrdersOfTheSourceOnlyWhileTheImportIsOn() throws Exception {
        Path file = Files.writeString(dir.resolve("livrari.json"), OrderJsonTest.TWO_ORDERS);
        LivrariMainPanel panel = new LivrariMainPanel();

        panel.showOrders(LivrariMainPanel.readOrders(file.toString()));
        assertEquals(0, panel.getRowCount());

        new ro.ixsanix.restaurant.modules.livrariordersimport.Module().start(new String[0], null);
        panel.showOrders(LivrariMainPanel.readOrders(file.toString()));
        assertEquals(3, panel.getRowCount()); // a row per item of the two orders
    }

    @Test
    void badSourcesGiveNoOrdersAndUrlsAreFetched() throws Exception {
        LivrariMainPanel.ordersImportEnabled = true;
        assertEquals(0, LivrariMainPanel.readOrders(null).size());
        assertEquals(0, LivrariMainPanel.readOrders(dir.resolve("missing.json").toString()).size());
        assertEquals(0, LivrariMainPanel.readOrders(Files.writeString(dir.resolve("bad.json"), "{\"id\":1}").toString()).size());

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/livrari", exchange -> {
            byte[] body = OrderJsonTest.TWO_ORDERS.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/livrari";
            assertEquals(2, LivrariMainPanel.readOrders(url).size());
        } finally {
            server.stop(0);
        }
    }
}
