/*
 * Starts an HTTP server bound only to the loopback address, with one handler that answers every
 * request with a JSON object holding the sections and locations it was given.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

/**
 * Serves the PDAs the sections and locations it was given: a GET on 127.0.0.1 at the port answers
 * {"sectii": [...], "locations": [...]}, written by the shared Gson.
 */
public class Pda5Server {

    public Pda5Server(Vector sectii, Vector locations, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The context "/" matches every path and the method is not checked; the vectors are turned
        // into JSON on each request, so later changes to them show in later answers.
        server.createContext("/", exchange -> {
            JsonObject answer = new JsonObject();
            answer.add("sectii", GsonHelper.getGson().toJsonTree(sectii));
            answer.add("locations", GsonHelper.getGson().toJsonTree(locations));
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            // The declared length is the byte count of the UTF-8 body, not the string's length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Logger.logInfo(this, "Server PDA pornit pe portul " + port);
    }
}
