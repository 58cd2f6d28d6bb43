package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Logger;

/**
 * The program's settings: name=value lines in settings.properties in the base directory. A
 * missing file or name gives the default (setDefault's, which is not written); setValue writes the file.
 */
public final class Settings {

    private static Settings instance;

    private final File file;
    private final Properties defaults = new Properties();
    /**
     * defaults backs values: a name missing from the file falls back to it, and store writes only
     * values, so defaults never reach the file.
     */
    private final Properties values = new Properties(defaults);

    private Settings(File file) {
        this.file = file;
        // Without the file every setting starts empty; a read failure is logged, not thrown.
        if (file.isFile()) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                values.load(in);
            } catch (IOException e) {
                Logger.logException(this, e);
            }
        }
    }

    public static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings(new File(XmlLauncher.baseDirectory, "settings.properties"));
        }
        return instance;
    }

    public synchronized String getValue(String name) {
        return values.getProperty(name);
    }

    public synchronized String getValue(String name, String defaultValue) {
        // A value set by setDefault comes before this defaultValue, which applies only when
        // neither has the name.
        return values.getProperty(name, defaultValue);
    }

    public int getIntValue(String name) {
        return getIntValue(name, 0);
    }

    /**
     * Surrounding spaces are ignored; a value that is not a whole number is logged and gives the
     * default.
     */
    public int getIntValue(String name, int defaultValue) {
        String value = getValue(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            Logger.logWarning(this, "Setarea " + name + " nu este un numar: " + value);
            return defaultValue;
        }
    }

    /** The value of the name while the file has none; it is not written to the file. */
    public synchronized void setDefault(String name, String value) {
        defaults.setProperty(name, value);
    }

    public synchronized void setValue(String name, String value) {
        values.setProperty(name, value);
        // The whole file is rewritten on every change; a write failure is logged and the change
        // stays in memory only.
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            values.store(out, null);
        } catch (IOException e) {
            Logger.logException(this, e);
        }
    }

    /** The settings whose names start with the prefix, named without it. */
    public synchronized Properties withPrefix(String prefix) {
        Properties found = new Properties();
        // Names set only by setDefault are listed and looked up too.
        for (String name : values.stringPropertyNames()) {
            if (name.startsWith(prefix)) {
                found.setProperty(name.substring(prefix.length()), values.getProperty(name));
            }
        }
        return found;
    }
}
