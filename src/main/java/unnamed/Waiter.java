package unnamed;

/**
 * A logged-in waiter: the id of the user's row and the name shown on the order screen.
 */
public final class Waiter {
    public int id;
    public String name;

    public Waiter(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
