package ro.ixsanix.print;

/**
 * A printer of the program: prints a text document (a bill, an order) under a title. When no
 * printer is given, getDefault is used.
 */
public abstract class AbstractPrinter {
    private static AbstractPrinter defaultPrinter;

    public abstract void print(String title, String text);

    /**
     * Synchronized, so concurrent first calls share one FilePrinter made from printerFolder.
     */
    public static synchronized AbstractPrinter getDefault() {
        if (defaultPrinter == null) {
            defaultPrinter = new FilePrinter(unnamed.AppConfig.getInstance().printerFolder);
        }
        return defaultPrinter;
    }
}
