package unnamed;

/**
 * Told of a change of the program's data: onClientKeyChanged gets a map whose "id_client_key" is
 * the id of the client whose row changed.
 */
public interface DataListener {

    /**
     * The argument is typed Object, so a listener casts it to a map before reading the key.
     */
    void onClientKeyChanged(Object object);
}
