/*
 * Holds a company client's own fields on top of the shared Client fields and moves them to and
 * from JSON by numeric field indexes. toJson writes the four company fields and then the Client
 * body; fromJson accepts names in any order, handling the company indexes and passing every other
 * index to the Client reader, so both methods must use the same numbers.
 */
package ro.ixsanix.clienti;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Objects;

import ro.ixsanix.utils.Client;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.FullNameHolder;

/**
 * A legal-person client: a company with its name, fiscal code (CUI) and trade register number.
 */
public class ClientPersJuridica extends Client implements FullNameHolder {

    private int idPersJuridica;
    private String denumire;
    private String cui;
    private String regNo;

    public ClientPersJuridica() {
    }

    public ClientPersJuridica(final int id, final int idPersJuridica, final String denumire, final String cui, final String regNo,
            final String cod, final String descriere, final int tipClient, final String strada, final String nr, final String bloc,
            final String scara, final String oras, final Timestamp dataUltimului) {
        // Passes TIP_PERSOANA_JURIDICA as the client kind; the no-argument constructor sets no
        // kind here.
        super(id, cod, descriere, tipClient, strada, nr, bloc, scara, oras, dataUltimului, TIP_PERSOANA_JURIDICA);
        this.idPersJuridica = idPersJuridica;
        this.denumire = denumire;
        this.cui = cui;
        this.regNo = regNo;
    }

    public String getDenumire() {
        return denumire;
    }

    public String getCui() {
        return cui;
    }

    public void setCui(String cui) {
        this.cui = cui;
    }

    public String getRegNo() {
        return regNo;
    }

    @Override
    public String toString() {
        return denumire;
    }

    @Override
    public String getFullNameLowerCase() {
        return denumire == null ? "" : denumire.toLowerCase();
    }

    @Override
    public boolean equals(Object o) {
        // The company fields are compared only after the superclass accepts o; Objects.equals
        // counts two nulls as equal.
        if (!super.equals(o)) return false;
        ClientPersJuridica pj = (ClientPersJuridica) o;
        return idPersJuridica == pj.idPersJuridica && Objects.equals(denumire, pj.denumire) && Objects.equals(cui, pj.cui)
                && Objects.equals(regNo, pj.regNo);
    }

    @Override
    public int hashCode() {
        // Hashes the fields equals compares, plus the superclass hash, so equal objects get equal
        // hashes.
        return Objects.hash(super.hashCode(), idPersJuridica, denumire, cui, regNo);
    }

    public void toJson(final Gson gson, final JsonWriter out, final FieldNameWriter namer) throws IOException {
        out.beginObject();
        // Index 10 carries the id, 136 the name, 283 the CUI and 390 the register number; fromJson
        // reads back by these same numbers.
        namer.writeName(out, 10);
        out.value(Integer.valueOf(idPersJuridica));
        namer.writeName(out, 136);
        out.value(denumire);
        namer.writeName(out, 283);
        out.value(cui);
        namer.writeName(out, 390);
        out.value(regNo);
        // The Client fields go into the same JSON object, after the company fields and before
        // endObject.
        toJsonBodyClient(gson, out, namer);
        out.endObject();
    }

    public void fromJson(final Gson gson, final JsonReader in, final FieldIndexReader fieldIndexReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int index = fieldIndexReader.nextNameIndex(in);
            boolean isNull = in.peek() == JsonToken.NULL;
            switch (index) {
                // A JSON null is consumed but leaves idPersJuridica unchanged, because an int
                // cannot hold null; on a new object it stays 0.
                case 10: if (isNull) in.nextNull(); else idPersJuridica = in.nextInt(); break;
                case 136: denumire = isNull ? nextNull(in) : in.nextString(); break;
                case 283: cui = isNull ? nextNull(in) : in.nextString(); break;
                case 390: regNo = isNull ? nextNull(in) : in.nextString(); break;
                // Any other index goes to the Client field reader; the loop relies on it consuming
                // that value before the next name is read.
                default: fromJsonFieldClient(gson, in, index); break;
            }
        }
        in.endObject();
    }

    /**
     * Consumes the null token so the reader moves past it, and yields null for the string field.
     */
    private static String nextNull(JsonReader in) throws IOException {
        in.nextNull();
        return null;
    }
}
