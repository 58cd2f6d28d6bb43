package unnamed;

/**
 * A row of up to eight columns shown through DataRowTableModel.
 */
public class DataRow {
    /**
     * Each column holds any Object, and a column that is not set stays null.
     */
    public Object firstColumn;
    public Object secondColumn;
    public Object thirdColumn;
    public Object fourthColumn;
    public Object fifthColumn;
    public Object sixthColumn;
    public Object seventhColumn;
    public Object eighthColumn;
}
