/*
 * Loads an export target once in start and, when it loads, registers a ClientKeyListener built on
 * this module with ClientManager. exportClient then sends one client to the target, first as a
 * line appended to a local file and then as an HTTP post. The file and the post are independent: a
 * failure in one is logged and the other is still tried. exportClient reads the config that start
 * stored, so start must have set it first.
 */
package ro.ixsanix.restaurant.modules.exportclientsold;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import ro.ixsanix.utils.Client;
import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.FileOrUrlExportConfig;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;
import unnamed.ClientKeyListener;
import unnamed.ClientManager;
import unnamed.GsonHelper;
import unnamed.HttpHelper;
import unnamed.ImportModule;

/**
 * Exports each client whose row changes, as JSON, to the target of config/export_clients_config.json
 * (a FileOrUrlExportConfig): a line appended to localFilename (relative to the base directory),
 * and a post to uploadURL, each when set.
 */
public class Module implements ImportModule {

    public static final String CONFIG_FILE = "export_clients_config.json";

    /**
     * Stays null when the file cannot be read or parses to null, and in both cases no listener is
     * registered.
     */
    private FileOrUrlExportConfig config;

    /**
     * Returns null because the module adds no panels of its own.
     */
    @Override
    public final Collection getPanels() {
        return null;
    }

    @Override
    public final void start(String[] args, Hashtable registry) {
        File file = new File(XmlLauncher.configDirectory, CONFIG_FILE);
        // try-with-resources closes the reader whether parsing succeeds or throws.
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            // Gson returns null for an empty file, and the check below handles that case.
            config = GsonHelper.getGson().fromJson(in, FileOrUrlExportConfig.class);
        } catch (IOException e) {
            // Only IOException is caught here. A Gson parse exception is unchecked and leaves
            // start.
            Logger.logError(this, "File " + file + " missing . Module disabled !!");
            return;
        }
        if (config == null) {
            return;
        }
        // Registered only after config is non-null, so the listener never starts without a target.
        ClientManager.getInstance().addDataListener(new ClientKeyListener(this));
    }

    public static void exportClient(Module module, Client client) {
        FileOrUrlExportConfig config = module.config;
        // Tried only when localFilename is set. The upload below is checked separately.
        if (Validators.correctString(config.getLocalFilename())) {
            File file = new File(config.getLocalFilename());
            // A relative name resolves against the base directory, not the working directory:
            // "clients.json" becomes baseDirectory/clients.json.
            if (!file.isAbsolute()) {
                file = new File(XmlLauncher.baseDirectory, config.getLocalFilename());
            }
            // A new Gson is built on each call with the configured date format and no custom
            // adapters.
            Gson gson = new GsonBuilder().setDateFormat(config.getDateFormat()).create();
            // The append flag true creates the file if it is absent and adds one JSON object per
            // line.
            try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                out.write(gson.toJson(client) + "\n");
            } catch (IOException e) {
                Logger.logException(module, e);
            }
        }
        if (Validators.correctString(config.getUploadURL())) {
            // A null map of request properties becomes an empty map, so postJson always receives
            // headers.
            Map<String, String> headers = config.getRequestProperties() != null ? config.getRequestProperties() : new HashMap<String, String>();
            StringBuffer answer = new StringBuffer();
            try {
                // A false result is logged as a warning together with whatever postJson left in
                // answer.
                if (HttpHelper.postJson(client, config.getUploadURL(), config.getDateFormat(), headers, answer)) {
                    Logger.logInfo(module, "Client " + client.getId() + " trimis la " + config.getUploadURL());
                } else {
                    Logger.logWarning(module, "Clientul " + client.getId() + " nu a fost primit de " + config.getUploadURL() + ": " + answer);
                }
            } catch (Exception e) {
                // Any exception from the post is logged and not thrown to the caller.
                Logger.logException(module, e);
            }
        }
    }
}
