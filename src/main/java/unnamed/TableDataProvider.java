package unnamed;

import java.util.Vector;

/**
 * Gives a table model the cells of its rows, each row an object of the rows vector.
 */
public interface TableDataProvider {

    /**
     * row indexes the rows vector, whose element is that row's object.
     */
    Object getValueAt(int row, int col, Vector rows);

    boolean isCellEditable(int row, int col);

    void setValueAt(Object value, int row, int col, Vector rows);
}
