package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * A fiscal cash register driver. The program creates the one named in its settings with
 * {@link #create}, which configures it from the driver's Properties; enable(true) then readies it
 * and printReceipt / printCashMovement hand it the documents to print.
 * <p>
 * Settings read here: decimals (digits of the register's amounts, 2), outputFolder (where the
 * commands are written, "ecr") and fileExtension (".txt").
 */
public abstract class EcrDriver {

    /**
     * Digits after the decimal point of register amounts; configure replaces it from the settings.
     */
    protected int decimals = 2;
    protected Device device;
    protected Context context;
    protected boolean enabled;

    /** The program's driver, named by the setting ecrDriver (the total register's by default). */
    private static EcrDriver programDriver;

    /**
     * Creates the driver of the given class, gives it the program's registry (may be null) and
     * configures it from its settings.
     */
    public static EcrDriver create(String className, Properties settings, Hashtable registry)
            throws ReflectiveOperationException {
        // The class needs an accessible no-argument constructor and must extend EcrDriver.
        // Otherwise this throws.
        EcrDriver driver = (EcrDriver) Class.forName(className).getDeclaredConstructor().newInstance();
        // Without a registry the context stays null.
        if (registry != null) {
            driver.context = new Context(registry);
        }
        // Configured after the context is set, so configure can already reach the registry.
        driver.configure(settings);
        return driver;
    }

    /**
     * Creates and enables the driver named by the setting ecrDriver, configured from the ecr.*
     * settings (ecr.outputFolder gives outputFolder); the launcher calls it before Jetty starts.
     */
    public static EcrDriver startFromSettings(Hashtable registry) throws ReflectiveOperationException {
        // Without the setting, the total register's Generic driver is used.
        String className = Settings.getInstance().getValue("ecrDriver", "ro.ixsanix.ecr.total.Generic");
        // Only ecr.-prefixed settings reach the driver, so ecr.outputFolder is read as
        // outputFolder.
        programDriver = create(className, Settings.getInstance().withPrefix("ecr."), registry);
        // The driver is stored before it is enabled.
        programDriver.enable(true);
        return programDriver;
    }

    /**
     * Null until startFromSettings has run.
     */
    public static EcrDriver getInstance() {
        return programDriver;
    }

    public void configure(Properties p) {
        // Blanks around the number are allowed. A non-numeric value throws before the device is
        // replaced.
        this.decimals = Integer.parseInt(p.getProperty("decimals", "2").trim());
        // Calling configure again makes a new Device whose counter starts over, still skipping
        // existing files.
        this.device = new Device(new File(p.getProperty("outputFolder", "ecr")), p.getProperty("fileExtension", ".txt"));
    }

    /**
     * The base driver reports no fiscal register.
     */
    public boolean isFiscal() {
        return false;
    }

    /**
     * This and the hooks below do nothing here; a driver overrides those its register needs.
     */
    public void reset() {
    }

    /**
     * Only records the state; the register is not contacted here.
     */
    public void enable(boolean state) {
        this.enabled = state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void close() {
    }

    public void clearPending() {
    }

    public void onMessage(String message) {
    }

    public void startWebApp(boolean start) {
    }

    public void feedLine() {
    }

    public void fullCut() {
    }

    public void moveOutputFile(String fileName) {
    }

    public void printCashMovement(double suma, String cont) {
    }

    /**
     * The one method every driver must supply.
     */
    public abstract void printReceipt(Vector<BonItem> oBonItemsToPrint, double suma, Vector<Plata> plati,
            TipPlataPaymentDetails paymentDetails, Vector<String> continut, String idComanda, int idOrder,
            String codFiscal, String cui, String adresa);

    /**
     * The register's side of a file-driven register: each send() becomes one command file in the
     * folder, numbered in the order sent, past the files already there. It is written under a temporary name first,
     * so the register never reads half a file.
     */
    public static class Device {

        private final File folder;
        private final String extension;
        /**
         * Last number used, starting at 0. It only grows, and numbers already taken by files in
         * the folder are skipped.
         */
        private int nr;

        public Device(File folder, String extension) {
            this.folder = folder;
            this.extension = extension;
        }

        /**
         * Synchronized because every send shares the single bon.tmp name and the counter.
         */
        public synchronized void send(String commands) {
            try {
                // Creates the folder on first use and leaves an existing one as it is.
                folder.mkdirs();
                // One fixed temporary name, so a leftover from a failed send is overwritten.
                File tmp = new File(folder, "bon.tmp");
                Files.write(tmp.toPath(), commands.getBytes(StandardCharsets.UTF_8));
                File target;
                do {
                    // Example: with bon000001.txt and bon000002.txt present and nr at 0, the loop
                    // settles on bon000003.txt and nr becomes 3.
                    target = new File(folder, String.format("bon%06d%s", ++nr, extension));
                } while (target.exists());
                // The file appears whole at once. Where the file system cannot move atomically,
                // the move throws and the send fails.
                Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                // Rethrown unchecked, so send declares no IOException.
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The program's services, looked up by name in the launcher's registry. */
    public static class Context {

        private final Hashtable registry;

        public Context(Hashtable registry) {
            this.registry = registry;
        }

        public Object getService(String name) {
            // Null for a name that is not in the registry.
            return registry.get(name);
        }
    }
}
