package ro.ixsanix.ecr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.mortbay.http.SocketListener;
import org.mortbay.jetty.Server;

import unnamed.EcrDriver;

/** webxml queues receipts; one GET of /webecr on the program's Jetty takes them all. */
class WebXmlTest {

    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void oneGetReturnsQueuedReceiptsThenAnEmptyDocument() throws Exception {
        Server server = new Server();
        SocketListener listener = new SocketListener();
        listener.setHost("127.0.0.1");
        listener.setPort(18088);
        server.addListener(listener);
        Hashtable<String, Object> registry = new Hashtable<>();
        registry.put("Runtime_Jetty_Key", server);
        EcrDriver d = EcrDriver.create("ro.ixsanix.ecr.webxml.Generic", new Properties(), registry);
        d.enable(true);
        server.start();
        try {
            d.printReceipt(EcrDriverFilesTest.ITEMS, 45.29, new Vector<>(List.of(EcrDriverFilesTest.plata("Cash", 45.29, "0"))),
                    null, new Vector<>(List.of("Pofta & buna")), "B1", 1, null, null, null);
            d.printReceipt(EcrDriverFilesTest.ITEMS, 45.29, new Vector<>(), null, new Vector<>(), "B2", 2, "RO123", null, null);
            String doc = get("http://127.0.0.1:18088/webecr");
            assertEquals("<?xml version='1.0' encoding='utf-8'?>\n\n<document>\n\n"
                    + "<receipt bonId=\"B1\" idOrder=\"1\" >\n\n"
                    + "<product label=\"Pizza Margherita\" price=\"22.50\" quantity=\"2.0\" vat=\"1\" priceOriginal=\"25.00\"/>\n"
                    + "<product label=\"Apa plata\" price=\"0.29\" quantity=\"1.0\" vat=\"2\" priceOriginal=\"0.29\"/>\n\n\n"
                    + "<ad text=\"Pofta &amp; buna\"/>\n\n\n"
                    + "<payment type=\"Cash\" amount=\"45.29\"/>\n</receipt>\n\n"
                    + "<receipt bonId=\"B2\" idOrder=\"2\" codFiscal=\"RO123\" >\n\n"
                    + "<product label=\"Pizza Margherita\" price=\"22.50\" quantity=\"2.0\" vat=\"1\" priceOriginal=\"25.00\"/>\n"
                    + "<product label=\"Apa plata\" price=\"0.29\" quantity=\"1.0\" vat=\"2\" priceOriginal=\"0.29\"/>\n\n\n\n\n"
                    + "</receipt>\n\n\n\n</document>", doc);
            assertEquals("<?xml version='1.0' encoding='utf-8'?>\n\n<document>\n\n\n\n</document>", get("http://127.0.0.1:18088/webecr/"));
        } finally {
            server.stop();
        }
    }
}
