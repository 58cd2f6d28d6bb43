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

import ro.ixsanix.restaurant.modules.exportclientsold.Module;
import ro.ixsanix.utils.Client;
import ro.ixsanix.xmllauncher.XmlLauncher;

/** A saved client is exported, by the export module's key listener, to the configured file and URL. */
class ClientExportTest {

    @Test
    void savedClientGoesToTheFileAndTheUrl(@TempDir Path base) throws Exception {
        List<String> posted = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clienti", exchange -> {
            posted.add(exchange.getRequestHeaders().getFirst("X-Casa") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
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
            Files.writeString(base.resolve(Module.CONFIG_FILE), "{\"localFilename\":\"clienti.json\",\"uploadURL\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/clienti\",\"requestProperties\":{\"X-Casa\":\"2\"}}");
            new Module().start(new String[0], new Hashtable());

            Client client = new Client(0, "C7", "Popescu Ion", 0, "Lunga 3", null, null, null, "Brasov", null, 1);
            ClientDialog.saveClient(client);
            client.setDescriere("Popescu Ioan");
            ClientDialog.saveClient(client);

            String first = "{\"id\":" + client.getId() + ",\"descriere\":\"Popescu Ion\",\"tipClient\":0,\"tipPersoana\":0}";
            String second = first.replace("Ion", "Ioan");
            assertEquals(List.of(first, second), Files.readAllLines(new File(base.toFile(), "clienti.json").toPath()));
            assertEquals(2, posted.size());
            assertTrue(posted.get(1).startsWith("2 data="), posted.get(1));
            assertEquals(second, URLDecoder.decode(posted.get(1).substring(7), StandardCharsets.UTF_8));
        } finally {
            XmlLauncher.baseDirectory = oldBase;
            XmlLauncher.configDirectory = oldConfig;
            server.stop(0);
        }
    }
}
