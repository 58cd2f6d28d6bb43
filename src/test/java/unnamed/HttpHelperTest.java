package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import ro.prinezo.utils.noarch.AsyncComeBackLater;
import ro.prinezo.utils.noarch.FileOrUrlExportConfig;

/** HttpHelper's post, query post, download and deferred answers against a server on 127.0.0.1. */
class HttpHelperTest {

    @Test
    void postsDownloadsAndParses(@TempDir Path dir) throws Exception {
        byte[] file = new byte[70000];
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) i;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).toUpperCase().getBytes();
            int status = path.equals("/echo") ? 200 : 404;
            if (path.equals("/file")) {
                body = file;
                status = 200;
            } else if (path.startsWith("/json")) {
                body = (path.equals("/json/later") ? "{\"comeBackMillis\":1500}" : "{\"uploadURL\":\"http://x\"}").getBytes();
                status = 200;
            }
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            StringBuffer answer = new StringBuffer();
            assertTrue(HttpHelper.postJson(Map.of("nume", "ana"), url + "/echo", "yyyy", Map.of(), answer));
            assertEquals("DATA=%7B%22NUME%22%3A%22ANA%22%7D", answer.toString());
            answer.setLength(0);
            assertFalse(HttpHelper.postJson(Map.of("a", 1), url + "/lipsa", "yyyy", Map.of(), answer));
            assertEquals("DATA=%7B%22A%22%3A1%7D", answer.toString());

            assertEquals("A=1&B=DOI", HttpHelper.postQuery(url + "/echo?a=1&b=doi"));
            assertNull(HttpHelper.postQuery(url + "/lipsa?a=1"));

            File target = dir.resolve("f.bin").toFile();
            assertTrue(HttpHelper.downloadFile(url + "/file", target.getPath()));
            assertArrayEquals(file, Files.readAllBytes(target.toPath()));
            assertFalse(HttpHelper.downloadFile(url + "/lipsa", dir.resolve("g.bin").toString()));

            Object later = HttpHelper.parseResponse(FileOrUrlExportConfig.class, open(url + "/json/later"));
            assertEquals(1500L, ((AsyncComeBackLater) later).getComeBackMillis());
            Object now = HttpHelper.parseResponse(FileOrUrlExportConfig.class, open(url + "/json/now"));
            assertEquals("http://x", ((FileOrUrlExportConfig) now).getUploadURL());
        } finally {
            server.stop(0);
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
