package unnamed;

import java.awt.Color;
import java.awt.Frame;

/**
 * The level of a message shown to the user, and the screen helpers shared by the program's
 * windows.
 */
public enum AlertLevel {
    INFO, WARNING, ERROR;

    /** The program's main window, owner of its dialogs; null before it opens. */
    public static Frame parentFrame;

    /** A text colour that stays readable on the given background: black on light, white on dark. */
    public static Color adjustColor(Color background) {
        double luminance = 0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue();
        return luminance >= 128 ? Color.BLACK : Color.WHITE;
    }
}
