package ro.ixsanix.print;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import ro.prinezo.utils.noarch.Logger;

/**
 * Stand-in for the receipt printer (a device): writes each printout as a text file in a folder
 * (the printerFolder setting of touch.properties), named by time and title.
 */
public final class FilePrinter extends AbstractPrinter {
    private final File folder;
    private int count;

    public FilePrinter(String folder) {
        this.folder = new File(folder);
    }

    public synchronized void print(String title, String text) {
        folder.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
        File file = new File(folder, stamp + "-" + (++count) + "-" + title.replaceAll("[^A-Za-z0-9]+", "_") + ".txt");
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            Logger.logInfo(this, "Tiparit " + file);
        } catch (IOException e) {
            Logger.logException(this, e);
        }
    }
}
