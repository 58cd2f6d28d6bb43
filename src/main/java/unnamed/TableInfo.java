package unnamed;

/**
 * A table of the restaurant: its number (the id of its row in the tables table), the zone
 * (location) it stands in, and its name.
 */
public final class TableInfo {
    public int number;
    public int zone;
    public String name;

    public TableInfo(int number, int zone, String name) {
        this.number = number;
        this.zone = zone;
        this.name = name;
    }

    /**
     * Shown by its name in lists and combo boxes.
     */
    public String toString() {
        return name;
    }
}
