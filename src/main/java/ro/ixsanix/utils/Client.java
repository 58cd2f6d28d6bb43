/*
 * Holds one client and reads or writes its eleven fields as JSON members. The keys are numeric ids
 * passed to FieldNameWriter, and the caller supplies the index of each name read. A subclass opens
 * and closes the JSON object around toJsonBodyClient and passes each member to
 * fromJsonFieldClient. Each field uses the same id on both sides, for example 142 for id and 168
 * for dataUltimului. A new field has to be added to both methods and to equals and hashCode.
 */
package ro.ixsanix.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Objects;

import unnamed.FieldNameWriter;

/**
 * A client of the restaurant: its id, code, description, client type, the address it was created
 * with, the time of its last order and whether it is a natural (TIP_PERSOANA_FIZICA) or legal
 * (TIP_PERSOANA_JURIDICA) person. Its delivery addresses are kept apart (AddressDatabase).
 */
public class Client implements Serializable {

    /**
     * Values of tipPersoana. A client from the no-argument constructor has 0, which matches
     * neither value.
     */
    public static final int TIP_PERSOANA_FIZICA = 1;
    public static final int TIP_PERSOANA_JURIDICA = 2;

    private int id;
    private String cod;
    private String descriere;
    private int tipClient;
    private String strada;
    private String nr;
    private String bloc;
    private String scara;
    private String oras;
    /**
     * May be null. It is written as milliseconds since the epoch.
     */
    private Timestamp dataUltimului;
    private int tipPersoana;

    /**
     * Strings stay null and ints stay 0. toString then returns null.
     */
    public Client() {
    }

    /** A client known by its id and the name shown for it (ClientManager's rows). */
    public Client(final int id, final String descriere) {
        this.id = id;
        this.descriere = descriere;
    }

    /**
     * Sets all eleven fields in their declared order, so arguments of the same type, such as the
     * five address strings, must be passed in that order.
     */
    public Client(final int id, final String cod, final String descriere, final int tipClient, final String strada,
            final String nr, final String bloc, final String scara, final String oras, final Timestamp dataUltimului,
            final int tipPersoana) {
        this.id = id;
        this.cod = cod;
        this.descriere = descriere;
        this.tipClient = tipClient;
        this.strada = strada;
        this.nr = nr;
        this.bloc = bloc;
        this.scara = scara;
        this.oras = oras;
        this.dataUltimului = dataUltimului;
        this.tipPersoana = tipPersoana;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCod() {
        return cod;
    }

    public void setDescriere(String descriere) {
        this.descriere = descriere;
    }

    public String getStrada() {
        return strada;
    }

    public String getOras() {
        return oras;
    }

    public Timestamp getDataUltimului() {
        return dataUltimului;
    }

    /** The name the screens show: the description. */
    @Override
    public String toString() {
        return descriere;
    }

    @Override
    public boolean equals(Object o) {
        // getClass equality means an instance of a subclass never equals a plain Client with the
        // same values.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Client c = (Client) o;
        // Compares every field. Two clients with id 5 but different streets are therefore not
        // equal.
        return id == c.id && tipClient == c.tipClient && tipPersoana == c.tipPersoana && Objects.equals(cod, c.cod)
                && Objects.equals(descriere, c.descriere) && Objects.equals(strada, c.strada) && Objects.equals(nr, c.nr)
                && Objects.equals(bloc, c.bloc) && Objects.equals(scara, c.scara) && Objects.equals(oras, c.oras)
                && Objects.equals(dataUltimului, c.dataUltimului);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal clients always hash alike.
        return Objects.hash(id, cod, descriere, tipClient, strada, nr, bloc, scara, oras, dataUltimului, tipPersoana);
    }

    /** Writes the members of Client inside the object that a subclass's toJson opened. */
    protected void toJsonBodyClient(final Gson gson, final JsonWriter out, final FieldNameWriter namer) throws IOException {
        // Every member is written, including null strings and a null dataUltimului.
        namer.writeName(out, 142);
        out.value(Integer.valueOf(id));
        namer.writeName(out, 115);
        out.value(cod);
        namer.writeName(out, 528);
        out.value(descriere);
        namer.writeName(out, 536);
        out.value(Integer.valueOf(tipClient));
        namer.writeName(out, 180);
        out.value(strada);
        namer.writeName(out, 56);
        out.value(nr);
        namer.writeName(out, 128);
        out.value(bloc);
        namer.writeName(out, 449);
        out.value(scara);
        namer.writeName(out, 166);
        out.value(oras);
        namer.writeName(out, 168);
        // getTime gives milliseconds. A Timestamp of 1000 ms is written as 1000, and nanoseconds
        // below a millisecond are dropped.
        out.value(dataUltimului == null ? null : Long.valueOf(dataUltimului.getTime()));
        namer.writeName(out, 393);
        out.value(Integer.valueOf(tipPersoana));
    }

    /** Reads one member of Client; the value of an index it does not know is skipped. */
    protected void fromJsonFieldClient(final Gson gson, final JsonReader in, final int fieldIndex) throws IOException {
        // A JSON null clears a string or the timestamp. For the int ids 142, 536 and 393 it is
        // consumed and the current value is kept.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            switch (fieldIndex) {
                case 115: cod = null; break;
                case 528: descriere = null; break;
                case 180: strada = null; break;
                case 56: nr = null; break;
                case 128: bloc = null; break;
                case 449: scara = null; break;
                case 166: oras = null; break;
                case 168: dataUltimului = null; break;
                default: break;
            }
            return;
        }
        // nextInt and nextLong throw NumberFormatException for values such as "12a" or 2.5. The
        // catch turns that into Gson's JsonSyntaxException.
        try {
            switch (fieldIndex) {
                case 142: id = in.nextInt(); break;
                case 115: cod = in.nextString(); break;
                case 528: descriere = in.nextString(); break;
                case 536: tipClient = in.nextInt(); break;
                case 180: strada = in.nextString(); break;
                case 56: nr = in.nextString(); break;
                case 128: bloc = in.nextString(); break;
                case 449: scara = in.nextString(); break;
                case 166: oras = in.nextString(); break;
                // Rebuilds the time from the milliseconds written by toJsonBodyClient.
                case 168: dataUltimului = new Timestamp(in.nextLong()); break;
                case 393: tipPersoana = in.nextInt(); break;
                // Skipping the value of an unknown index keeps the reader on the next member name.
                default: in.skipValue(); break;
            }
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
