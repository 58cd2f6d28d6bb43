/*
 * Plain mutable record of a client's name, contact fields, a count, an active flag and a
 * ClientPersJuridica reference.
 */
package unnamed;

import ro.ixsanix.clienti.ClientPersJuridica;

public final class ClientDetails {

    public String name;

    public String address;
    public String phone;
    public String email;

    public int count;

    public boolean active;

    public ClientPersJuridica legalPerson;
}
