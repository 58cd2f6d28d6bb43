package ro.prinezo.utils.noarch;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The program's log: one line a message on standard error, with time, level and source.
 * The source is the object that logs (its class name is written) or a String.
 */
public final class Logger {

    private Logger() {
    }

    public static void logDebug(Object source, String message) {
        log("DEBUG", source, message);
    }

    public static void logInfo(Object source, String message) {
        log("INFO", source, message);
    }

    public static void logWarning(Object source, String message) {
        log("WARNING", source, message);
    }

    public static void logError(Object source, String message) {
        log("ERROR", source, message);
    }

    public static void logException(Object source, Throwable t) {
        StringWriter sw = new StringWriter();
        // The whole stack trace becomes one multi-line ERROR message.
        t.printStackTrace(new PrintWriter(sw));
        log("ERROR", source, sw.toString());
    }

    private static void log(String level, Object source, String message) {
        // A String source is written as it is, null as "-", and anything else by its runtime class
        // name.
        String name = source == null ? "-" : source instanceof String ? (String) source : source.getClass().getName();
        // A new format per call keeps concurrent logging threads from sharing one
        // SimpleDateFormat.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        System.err.println(time + " " + level + " [" + name + "] " + message);
    }
}
