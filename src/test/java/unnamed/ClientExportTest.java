/*
 * A local HTTP server records each post to /clienti as the X-Casa header, a space and the body.
 * The test writes the export module's config into a temporary directory, starts the module and
 * saves a natural person and a legal entity through ClientDialog. It expects one JSON line per
 * client in the local file and one post per client. XmlLauncher's static directories are saved
 * first and restored in finally.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.restaurant.modules.exportclientsold.Module;
import ro.ixsanix.utils.Client;
import ro.ixsanix.xmllauncher.XmlLauncher;

/** A saved client is exported, by the export module's key listener, to the configured file and URL. */
class ClientExportTest {

    @Test
    void savedClientGoesToTheFileAndTheUrl(@TempDir Path base) throws Exception {
        List<String> posted = new ArrayList<>();
        // Port 0 makes the server take a free port, which is read back through getAddress for the
        // config.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clienti", exchange -> {
            posted.add(exchange.getRequestHeaders().getFirst("X-Casa") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The declared length of 2 matches the "OK" body.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("OK".getBytes());
            exchange.close();
        });
        server.start();
        String oldBase = XmlLauncher.baseDirectory, oldConfig = XmlLauncher.configDirectory;
        try {
            PosDatabase.open("jdbc:h2:mem:export;DB_CLOSE_DELAY=-1");
            XmlLauncher.baseDirectory = base.toString();
            XmlLauncher.configDirectory = base.toString();
            // The config names the local file, which ends up as base/clienti.json, the upload URL
            // and request properties. The properties are sent as headers, so each recorded post
            // begins with "2".
            Files.writeString(base.resolve(Module.CONFIG_FILE), "{\"localFilename\":\"clienti.json\",\"uploadURL\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/clienti\",\"requestProperties\":{\"X-Casa\":\"2\"}}");
            // The module is started before any client is saved, because saving is what triggers
            // the export.
            new Module().start(new String[0], new Hashtable());

            Client client = new ClientPersFizica(0, 0, 0, 0, "Ana", "Pop", "C101", null, 0, 0, "Motilor 5", null, null, null, "Cluj",
                    null, null, null, null, null);
            ClientDialog.saveClient(client);
            ClientDialog.saveClient(new ClientPersJuridica(0, 0, "Firma SRL", "RO123", "J12/34/2020", "C102", "Firma SRL", 0, null, null,
                    null, null, null, null));

            List<String> lines = Files.readAllLines(new File(base.toFile(), "clienti.json").toPath());
            assertEquals(2, lines.size());
            // tipPersoana is 1 for the natural person; the legal entity below has 2.
            for (String field : new String[] { "\"cod\":\"C101\"", "\"strada\":\"Motilor 5\"", "\"oras\":\"Cluj\"", "\"tipPersoana\":1" }) {
                assertTrue(lines.get(0).contains(field), lines.get(0));
            }
            assertTrue(lines.get(1).contains("\"cui\":\"RO123\"") && lines.get(1).contains("\"tipPersoana\":2"), lines.get(1));
            assertEquals(2, posted.size());
            // substring(7) drops the 7 characters of "2 data=": the header, a space and "data=".
            // The URL-decoded rest must equal the second file line.
            assertTrue(posted.get(1).startsWith("2 data="), posted.get(1));
            assertEquals(lines.get(1), URLDecoder.decode(posted.get(1).substring(7), StandardCharsets.UTF_8));
        } finally {
            XmlLauncher.baseDirectory = oldBase;
            XmlLauncher.configDirectory = oldConfig;
            server.stop(0);
        }
    }
}
