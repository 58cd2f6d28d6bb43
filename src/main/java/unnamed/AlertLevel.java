package unnamed;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.JTable;
import javax.swing.table.TableModel;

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
        // Weighted brightness from 0 to 255. Pure red (255, 0, 0) gives about 76, so it gets white
        // text.
        double luminance = 0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue();
        return luminance >= 128 ? Color.BLACK : Color.WHITE;
    }

    /** Widths of a table's columns: the first column takes half, the others share the rest. */
    public static void configureColumns(JTable table, TableModel model) {
        int count = model.getColumnCount();
        for (int i = 0; i < count; i++) {
            // With 4 columns, the first gets 240 and the other three get 80 each. Math.max keeps a
            // one-column table from dividing by zero.
            table.getColumnModel().getColumn(i).setPreferredWidth(i == 0 ? 240 : 240 / Math.max(1, count - 1));
        }
    }

    public static void setRowHeight(JTable table, int height) {
        // Zero or negative heights are ignored, and the table keeps its current height.
        if (height > 0) {
            table.setRowHeight(height);
        }
    }
}
