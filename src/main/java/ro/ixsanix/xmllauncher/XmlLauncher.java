/*
 * Boots the program in three steps: main shows a splash built from a blank image, startModules
 * does all start-up work on the calling thread, and openMainFrame then builds the window on the
 * Swing event thread. startModules puts a Jetty server in the shared registry first, then loads
 * and starts each module class named in modules.xml, adds the panel elements of the same file, and
 * starts EcrDriver. Only after that does it start the server, giving WEB_DEFAULTS to the web
 * application contexts present at that point.
 */
package ro.ixsanix.xmllauncher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.mortbay.http.HttpContext;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.WebApplicationContext;
import org.mortbay.util.InetAddrPort;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ro.prinezo.utils.noarch.Logger;

import unnamed.MainWindow;
import unnamed.EcrDriver;
import unnamed.ImportModule;
import unnamed.Lifecycle;
import unnamed.PanelDescriptor;
import unnamed.Settings;
import unnamed.SplashScreen;

/**
 * Starts the program: shows the splash, starts the modules listed in modules.xml (base directory)
 * with the command-line arguments and the shared registry, starts the Jetty server they added
 * their web applications to, then opens the main window with a tab per panel.
 */
public final class XmlLauncher {

    public static String baseDirectory = System.getProperty("user.dir");
    /**
     * Derived once at class load from the initial baseDirectory; assigning baseDirectory later
     * does not change it.
     */
    public static String configDirectory = baseDirectory + File.separator + "config";

    /**
     * The Server is stored under this key before any module starts, so each module's start can
     * fetch it and add its contexts.
     */
    public static final String JETTY_KEY = "Runtime_Jetty_Key";
    /** Jetty's own default descriptor loads the JSP servlet, which the program does not ship. */
    static final String WEB_DEFAULTS = "ro/ixsanix/xmllauncher/webdefault.xml";

    /**
     * Passed to every module's start and to EcrDriver.startFromSettings; as a Hashtable it rejects
     * null keys and values.
     */
    public static final Hashtable registry = new Hashtable();

    private XmlLauncher() {
    }

    public static void main(String[] args) {
        SplashScreen splash = SplashScreen.create(splashImage());
        // Runs on the main thread while the splash shows; the frame is only built afterwards, on
        // the event thread.
        Vector<PanelDescriptor> panels = startModules(args);
        splash.stopped = true;
        SwingUtilities.invokeLater(() -> openMainFrame(panels));
    }

    /**
     * Starts every module of the list, then the Jetty server; a module that fails is logged and
     * left out. Returns the panels of the modules and of the list.
     */
    public static Vector<PanelDescriptor> startModules(String[] args) {
        Vector<PanelDescriptor> panels = new Vector<>();
        Server server = new Server();
        registry.put(JETTY_KEY, server);
        int port = Settings.getInstance().getIntValue("jettyPort", 8080);
        try {
            // Bound to loopback only; a failed listener is logged and start-up goes on without it.
            server.addListener(new InetAddrPort("127.0.0.1", port));
        } catch (Exception e) {
            Logger.logException(XmlLauncher.class.getName(), e);
        }

        Element list;
        try {
            list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(baseDirectory, "modules.xml")).getDocumentElement();
        } catch (Exception e) {
            Logger.logException(XmlLauncher.class.getName(), e);
            // With modules.xml missing or unreadable, no module, panel, EcrDriver or server is
            // started and the window opens with no tabs.
            return panels;
        }
        NodeList modules = list.getElementsByTagName("module");
        for (int i = 0; i < modules.getLength(); i++) {
            String className = ((Element) modules.item(i)).getAttribute("class");
            Logger.logInfo(XmlLauncher.class.getName(), "Pornesc modulul " + className);
            try {
                // A class that is not found, lacks a usable no-argument constructor or is not an
                // ImportModule throws here; catching Throwable skips only that module.
                ImportModule module = (ImportModule) Class.forName(className).getDeclaredConstructor().newInstance();
                module.start(args, registry);
                // Read after start; a null collection adds nothing, and module panels precede
                // every XML-listed panel, even one written before the module element.
                Collection modulePanels = module.getPanels();
                if (modulePanels != null) {
                    panels.addAll(modulePanels);
                }
            } catch (Throwable t) {
                Logger.logError(XmlLauncher.class.getName(), "Modulul " + className + " nu a pornit");
                Logger.logException(XmlLauncher.class.getName(), t);
            }
        }
        NodeList listed = list.getElementsByTagName("panel");
        for (int i = 0; i < listed.getLength(); i++) {
            Element panel = (Element) listed.item(i);
            panels.add(new PanelDescriptor(panel.getAttribute("class"), panel.getAttribute("title")));
        }

        try {
            // Gets the registry after the modules have filled it; its failure is logged and does
            // not stop the server.
            EcrDriver.startFromSettings(registry);
        } catch (Throwable t) {
            Logger.logError(XmlLauncher.class.getName(), "Casa de marcat nu a pornit");
            Logger.logException(XmlLauncher.class.getName(), t);
        }

        // Only contexts added by this point are changed, and this happens before server.start so
        // they start with the program's descriptor.
        for (HttpContext context : server.getContexts()) {
            if (context instanceof WebApplicationContext) {
                ((WebApplicationContext) context).setDefaultsDescriptor(WEB_DEFAULTS);
            }
        }
        try {
            // A start failure is logged and the panels are still returned, so the window opens
            // without the web server.
            server.start();
            Logger.logInfo(XmlLauncher.class.getName(), "Jetty porneste pe 127.0.0.1:" + port);
        } catch (Exception e) {
            Logger.logException(XmlLauncher.class.getName(), e);
        }
        return panels;
    }

    /**
     * Opens MainWindow.frame with a tab per panel; each Lifecycle panel builds itself in onCreate
     * once the frame exists and gets onDestroy when the window closes.
     */
    static void openMainFrame(Vector<PanelDescriptor> panels) {
        JFrame frame = new JFrame("Restaurant");
        // Set before any panel is created, so panel constructors and onCreate can reach the frame.
        MainWindow.frame = frame;
        JTabbedPane tabs = new JTabbedPane();
        frame.getContentPane().add(tabs);
        // Only panels whose onCreate returned normally are kept; one that threw still has its tab
        // but gets no onDestroy.
        final Vector<Lifecycle> started = new Vector<>();
        for (PanelDescriptor descriptor : panels) {
            try {
                Component panel = (Component) Class.forName(descriptor.className).getDeclaredConstructor().newInstance();
                tabs.addTab(descriptor.title, panel);
                if (panel instanceof Lifecycle) {
                    ((Lifecycle) panel).onCreate();
                    started.add((Lifecycle) panel);
                }
            } catch (Throwable t) {
                Logger.logError(XmlLauncher.class.getName(), "Panoul " + descriptor.className + " nu a pornit");
                Logger.logException(XmlLauncher.class.getName(), t);
            }
        }
        // Swing calls this listener before the EXIT_ON_CLOSE exit, so onDestroy runs for each kept
        // panel in tab order.
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                for (Lifecycle panel : started) {
                    panel.onDestroy();
                }
            }
        });
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(1024, 700);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * The program ships no splash art: a blank placeholder image.
     */
    static ImageIcon splashImage() {
        // A 480x270 image filled white; its Graphics is disposed once drawn.
        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        return new ImageIcon(image);
    }
}
