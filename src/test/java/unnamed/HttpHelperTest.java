/*
 * One local server answers fixed pages for /file, /later and /now and returns 404 for /lipsa.
 * Every other path echoes the request body in upper case, /lipsa's body included. Against it the
 * test checks postJson, postQuery, downloadFile, parseResponse and readStream.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import ro.prinezo.utils.noarch.AsyncComeBackLater;
import ro.prinezo.utils.noarch.FileOrUrlExportConfig;

/** HttpHelper's posts, download and deferred answers against a server on 127.0.0.1. */
class HttpHelperTest {

    @Test
    void postsDownloadsAndParses(@TempDir Path dir) throws Exception {
        byte[] file = new byte[70000];
        // The fixed seed gives the same 70000 bytes on every run.
        new Random(1).nextBytes(file);
        Map<String, byte[]> pages = Map.of("/file", file, "/later", "{\"comeBackMillis\":1500}".getBytes(),
                "/now", "{\"uploadURL\":\"http://x\"}".getBytes());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = pages.getOrDefault(path, new String(exchange.getRequestBody().readAllBytes()).toUpperCase().getBytes());
            exchange.sendResponseHeaders(path.equals("/lipsa") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            StringBuffer answer = new StringBuffer();
            // postJson sends "data=" plus the URL-encoded JSON, and the echo upper-cases it. The
            // failed post to /lipsa returns false, yet its body is still appended to answer, so
            // both echoes appear.
            assertTrue(HttpHelper.postJson(Map.of("nume", "ana"), url + "/echo", "yyyy", Map.of(), answer));
            assertFalse(HttpHelper.postJson(Map.of("a", 1), url + "/lipsa", "yyyy", Map.of(), answer));
            assertEquals("DATA=%7B%22NUME%22%3A%22ANA%22%7DDATA=%7B%22A%22%3A1%7D", answer.toString());

            // The query part goes as the body, so the echo gives "A=1&B=DOI". A 404 gives null.
            assertEquals("A=1&B=DOI", HttpHelper.postQuery(url + "/echo?a=1&b=doi"));
            assertNull(HttpHelper.postQuery(url + "/lipsa?a=1"));

            assertTrue(HttpHelper.downloadFile(url + "/file", dir.resolve("f").toString()));
            // The downloaded file must match the random bytes exactly, and a 404 gives false.
            assertArrayEquals(file, Files.readAllBytes(dir.resolve("f")));
            assertFalse(HttpHelper.downloadFile(url + "/lipsa", dir.resolve("g").toString()));

            // A body with comeBackMillis comes back as AsyncComeBackLater; any other body is read
            // as the requested class.
            Object later = HttpHelper.parseResponse(FileOrUrlExportConfig.class, open(url + "/later"));
            assertEquals(1500L, ((AsyncComeBackLater) later).getComeBackMillis());
            Object now = HttpHelper.parseResponse(FileOrUrlExportConfig.class, open(url + "/now"));
            assertEquals("http://x", ((FileOrUrlExportConfig) now).getUploadURL());

            // A character split between two reads of a body stays whole.
            String text = "a".repeat(65534) + "ăîș";
            // 65534 one-byte characters come first, followed by three two-byte ones, which must
            // decode intact.
            assertEquals("ăîș", HttpHelper.readStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).substring(65534));
        } finally {
            server.stop(0);
        }
    }

    /**
     * The connection is only opened here; parseResponse sends the request and reads the answer.
     */
    private static HttpURLConnection open(String url) throws Exception {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
