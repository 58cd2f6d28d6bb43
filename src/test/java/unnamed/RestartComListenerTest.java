/*
 * A local server answers {"status":"OK"} on paths ending in "ok" and "busy" everywhere else. The
 * watcher started by restart keeps the URL at the head of pendingMessages while the reply lacks
 * the filter text, so nothing after it is sent. A second restart must end the old thread and leave
 * a new one that sends the waiting messages once the blocking one is removed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class RestartComListenerTest {

    @Test
    void restartEndsTheOldWatcherAndTheNewOneSendsWhatWasWaiting() throws Exception {
        HttpServer shop = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        shop.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestURI().getPath().endsWith("ok") ? "{\"status\":\"OK\"}" : "busy").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        shop.start();
        try {
            String base = "http://127.0.0.1:" + shop.getAddress().getPort() + "/";
            RestartComListener.restart();
            PendingTextWatcherThread first = RestartComListener.com;
            first.pendingMessages.add(base + "busy");
            first.pendingMessages.add(base + "ok");
            // 1.2 seconds gives the first watcher time to try the busy URL more than once.
            Thread.sleep(1200);
            // no reply with the filter text yet: the first message is sent again and again
            assertEquals(2, first.pendingMessages.size());

            // The test expects 2, the number of messages still waiting, and RestartComListener.com
            // to be replaced by a new thread.
            assertEquals(2, RestartComListener.restart());
            first.join(3000);
            assertFalse(first.isAlive());
            PendingTextWatcherThread second = RestartComListener.com;
            // Removes the busy URL so the ok URL is at the head of the new watcher's list.
            second.pendingMessages.remove(0);
            // Polls for at most 40 x 100 ms, that is 4 seconds.
            for (int i = 0; i < 40 && !second.pendingMessages.isEmpty(); i++) {
                Thread.sleep(100);
            }
            // the reply holds the filter ("ok", case ignored): the message is done
            assertEquals(0, second.pendingMessages.size());
        } finally {
            // Interrupts whichever watcher is current, so it does not keep running after the test,
            // even when an assert fails.
            RestartComListener.com.interrupt();
            shop.stop(0);
        }
    }
}
