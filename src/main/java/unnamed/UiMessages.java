/*
 * show and showWarning log the message first and then open a dialog when a screen exists. confirm
 * logs only when headless and otherwise asks with Yes/No. log maps the level to a Logger method,
 * and any level other than ERROR or WARNING counts as info.
 */
package unnamed;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import ro.prinezo.utils.noarch.Logger;

/**
 * The program's message and confirmation dialogs; every message is logged too, and without a
 * screen only logged (a confirmation then answers no).
 */
public final class UiMessages {

    private UiMessages() {
    }

    public static void show(AlertLevel level, String message, String title) {
        log(level, title + ": " + message);
        if (!GraphicsEnvironment.isHeadless()) {
            // ERROR and WARNING get their own icons, and any other level shows as information.
            int type = level == AlertLevel.ERROR ? JOptionPane.ERROR_MESSAGE
                    : level == AlertLevel.WARNING ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
            // The owner is whatever AlertLevel.parentFrame holds, not a component the caller
            // passes.
            JOptionPane.showMessageDialog(AlertLevel.parentFrame, message, title, type);
        }
    }

    public static void showWarning(Component parent, String message, String title) {
        log(AlertLevel.WARNING, title + ": " + message);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
        }
    }

    public static boolean confirm(Component parent, String message, String title) {
        if (GraphicsEnvironment.isHeadless()) {
            log(AlertLevel.WARNING, title + ": " + message + " (no screen: not confirmed)");
            return false;
        }
        // Choosing No or closing the dialog both give false.
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /**
     * Logs under this class's name rather than the caller's, with the title prefixed to the text.
     */
    private static void log(AlertLevel level, String text) {
        if (level == AlertLevel.ERROR) {
            Logger.logError(UiMessages.class.getName(), text);
        } else if (level == AlertLevel.WARNING) {
            Logger.logWarning(UiMessages.class.getName(), text);
        } else {
            Logger.logInfo(UiMessages.class.getName(), text);
        }
    }
}
