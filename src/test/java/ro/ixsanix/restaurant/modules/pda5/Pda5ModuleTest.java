/*
 * Checks what the module's HTTP root returns as JSON. Each call to get starts a new Module on a
 * newly found free port and sends one GET to it. It then parses the answer, and names reduces one
 * list in it to its "nume" values. The two calls show both modes: sections and locations picked by
 * the arguments, and the default answer when no argument names them.
 */
package ro.ixsanix.restaurant.modules.pda5;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ro.prinezo.android.foodtablet.dao.Location;
import ro.prinezo.android.foodtablet.dao.Sectie;
import unnamed.PosDatabase;

/** The module serves the chosen sections and locations, or the active ones when none are named. */
class Pda5ModuleTest {

    @Test
    void servesTheChosenOrTheActiveSectionsAndLocations() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory H2 database alive after its last connection
        // closes, so the module later sees the rows created here.
        PosDatabase db = PosDatabase.open("jdbc:h2:mem:pda5;DB_CLOSE_DELAY=-1");
        db.dao(Sectie.class).create(new Sectie("Bar", true, null));
        db.dao(Sectie.class).create(new Sectie("Terasa", false, null));
        db.dao(Location.class).create(new Location("Salon", true, null, null));
        db.dao(Location.class).create(new Location("Gradina", true, null, null));
        db.dao(Location.class).create(new Location("Depozit", false, null, null));

        // The expected answer shows that sections are picked by name and kept in the order given,
        // inactive Terasa included. "3" picks Depozit, the third location created, even though it
        // is inactive.
        JsonObject chosen = get("-sectii", "Terasa,Bar", "-locations", "3");
        assertEquals("[\"Terasa\",\"Bar\"]", names(chosen, "sectii"));
        assertEquals("[\"Depozit\"]", names(chosen, "locations"));

        JsonObject active = get();
        // With no arguments only active entries come back. The section list also holds "AUTOADDED"
        // ahead of Bar, although the test never creates it.
        assertEquals("[\"AUTOADDED\",\"Bar\"]", names(active, "sectii"));
        assertEquals("[\"Salon\",\"Gradina\"]", names(active, "locations"));
    }

    private static JsonObject get(String... args) throws Exception {
        int port;
        // Binding port 0 lets the OS choose a free port, and closing the socket hands that port to
        // the module.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The copy has two spare slots at the end, so the port flag and its value follow the
        // caller's arguments.
        String[] all = java.util.Arrays.copyOf(args, args.length + 2);
        all[args.length] = "-pda4serverport";
        all[args.length + 1] = String.valueOf(port);
        new Module().start(all, new Hashtable());
        HttpResponse<String> response = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/")).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    private static String names(JsonObject answer, String list) {
        StringBuilder names = new StringBuilder();
        // The first element opens the bracket and each later one adds a comma. Each "nume" element
        // is written as JSON text with its quotes, which gives strings like ["Terasa","Bar"].
        answer.getAsJsonArray(list).forEach(e -> names.append(names.length() == 0 ? "[" : ",").append(e.getAsJsonObject().get("nume")));
        return names.append("]").toString();
    }
}
