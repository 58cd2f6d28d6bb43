package ro.ixsanix.utils;

/**
 * A client of the clients table: its id and the name shown for it.
 */
public class Client {

    protected int id;
    protected String descriere;

    public Client() {
    }

    public Client(int id, String descriere) {
        this.id = id;
        this.descriere = descriere;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return descriere;
    }
}
