package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

import ro.prinezo.utils.noarch.Logger;

/**
 * The touch screen's settings: each public field is read from the line of the same name in
 * touch.properties (the base directory); a missing line keeps the default below.
 */
public final class AppConfig implements ItemProvider {
    public static final String FILE_NAME = "touch.properties";
    /**
     * Built on the first getInstance call and kept for the rest of the run.
     */
    private static AppConfig instance;

    public int decimalPlaces = 2;
    public boolean keepMarcaj = false;
    public boolean autoSave = true;
    public boolean printAfterSave = false;
    public boolean useAltSelector = false;
    /** 1: 7-8-9 on the top row of the number pad and the selector's pager on the right; 2: 1-2-3 on top. */
    public int keypadLayout = 1;
    public int columns = 6;
    public int itemWidth = 130;
    public int itemHeight = 56;
    public int pageSize = 18;
    public int fontSize = 16;
    public int rowHeight = 26;
    public boolean showProforma = true;
    public boolean showProtocol = true;
    public boolean showTips = true;
    public boolean showPrice = true;
    public boolean requirePaymentAuth = false;
    public boolean allowReturn = true;
    public boolean requireReturnAuth = false;
    /** What the login dialog asks: 0 user and password, 1 only the password (or card code). */
    public int authOptions = 0;
    /** Folder where the printer stand-in writes each printout. */
    public String printerFolder = "printouts";
    /** Sections the selector starts with, by name, comma-separated; empty for all. */
    public String sectii = "";
    /** Payment types offered by Incasat: label:register code, comma-separated. */
    public String paymentTypes = "Numerar:1,Card:2";
    private Properties values = new Properties();

    /**
     * Synchronized so that concurrent first calls read the file only once.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = load(new File(ro.ixsanix.xmllauncher.XmlLauncher.baseDirectory, FILE_NAME));
        }
        return instance;
    }

    static AppConfig load(File file) {
        AppConfig config = new AppConfig();
        Properties values = config.values;
        // Without the file, every field keeps its default.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (Exception e) {
                Logger.logException(AppConfig.class.getName(), e);
            }
        }
        // getFields lists only public fields, and that includes the static FILE_NAME.
        for (Field field : AppConfig.class.getFields()) {
            String value = values.getProperty(field.getName());
            // A line with no matching field is never read. Static fields are skipped even when
            // named.
            if (value == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                if (field.getType() == int.class) {
                    // Values are trimmed, so trailing spaces after a number or a word do not
                    // matter.
                    field.setInt(config, Integer.parseInt(value.trim()));
                } else if (field.getType() == boolean.class) {
                    // Only "true", in any letter case, reads as true. "yes" or "1" read as false,
                    // and no warning is logged.
                    field.setBoolean(config, Boolean.parseBoolean(value.trim()));
                } else {
                    field.set(config, value.trim());
                }
            } catch (Exception e) {
                Logger.logWarning(AppConfig.class.getName(), "Valoare gresita pentru " + field.getName() + ": " + value);
            }
        }
        return config;
    }

    public java.util.List<TipPlataPaymentDetails> getItems() {
        java.util.List<TipPlataPaymentDetails> items = new java.util.ArrayList<>();
        // "Numerar:1,Card:2" gives two items, Numerar with code 1 and Card with code 2. An entry
        // without a colon gets an empty code, and an empty setting gives one item with an empty
        // label.
        for (String type : paymentTypes.split(",")) {
            TipPlataPaymentDetails item = new TipPlataPaymentDetails();
            item.label = type.split(":")[0].trim();
            item.ecrMapping = type.contains(":") ? type.split(":")[1].trim() : "";
            items.add(item);
        }
        return items;
    }
}
