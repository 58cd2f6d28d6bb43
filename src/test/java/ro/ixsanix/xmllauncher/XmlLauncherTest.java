/*
 * Exercises XmlLauncher.startModules from end to end. It writes a modules.xml into a temporary
 * base directory, points the Jetty port setting at a free port and captures System.err while the
 * modules start. It then checks the log line for the module that threw, the panel descriptors
 * returned and the pages served by the Jetty server that the launcher put into its registry.
 */
package ro.ixsanix.xmllauncher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mortbay.jetty.Server;

import unnamed.AppRefresher;
import unnamed.ImportModule;
import unnamed.PanelDescriptor;
import unnamed.Settings;

class XmlLauncherTest {

    /** A module whose start fails: the launcher logs it and starts the ones after it. */
    public static class Failing implements ImportModule {
        public Collection getPanels() {
            return null;
        }

        public void start(String[] args, Hashtable registry) {
            // The test does not look for this message; it checks the launcher's own log line,
            // which names the failing class.
            throw new IllegalStateException("nu porneste");
        }
    }

    @Test
    void startsTheListedModulesAndServesTheirWebApplications(@TempDir Path base) throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // baseDirectory is static, and the launcher reads modules.xml from it, so it must be set
        // before startModules.
        XmlLauncher.baseDirectory = base.toString();
        // The jettyPort setting tells the launcher where the web applications listen; get later
        // uses the same port.
        Settings.getInstance().setValue("jettyPort", String.valueOf(port));
        // Failing sits between working modules, so the pages checked later prove that modules
        // after a failed start still run. The only <panel> element gives the single descriptor
        // asserted below.
        Files.writeString(base.resolve("modules.xml"), "<modules>"
                + "<module class=\"ro.ixsanix.restaurant.modules.paging.Module\"/>"
                + "<module class=\"" + Failing.class.getName() + "\"/>"
                + "<module class=\"ro.ixsanix.restaurant.modules.pda.Module\"/>"
                + "<module class=\"ro.ixsanix.client.Module\"/>"
                + "<panel class=\"unnamed.BasePanel\" title=\"Gol\"/></modules>");

        // System.err is swapped so the launcher's log can be searched. The finally block puts the
        // original stream back even if startModules throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        Vector<PanelDescriptor> panels;
        try {
            panels = XmlLauncher.startModules(new String[0]);
        } finally {
            System.setErr(err);
        }
        // The server is taken from the registry under JETTY_KEY and stopped in finally, which
        // frees its port even when an assertion fails.
        Server server = (Server) XmlLauncher.registry.get(XmlLauncher.JETTY_KEY);
        try {
            assertTrue(log.toString(StandardCharsets.UTF_8).contains("Modulul " + Failing.class.getName() + " nu a pornit"));
            assertEquals(1, panels.size());
            assertEquals("Gol", panels.get(0).title);
            assertTrue(get(port, "/paging/").contains("<h1>Paging</h1>"));
            assertTrue(get(port, "/pda/").contains("<h1>PDA</h1>"));
            // A module may ask for a refresh before the main window exists.
            AppRefresher.refresh();
        } finally {
            server.stop();
        }
    }

    /**
     * get fails unless the status is 200 and returns the whole body decoded as UTF-8.
     */
    private static String get(int port, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
