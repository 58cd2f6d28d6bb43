/*
 * Maps one client row of the clients table through ORMLite annotations and converts it to and from
 * JSON with hand-written streaming code instead of Gson reflection. toJson writes each field under
 * an integer index that FieldNameWriter turns into a name. fromJson gets the matching index from
 * FieldIndexReader for each name it reads, so both switch tables must use the same index per field
 * (142 for id in both). Nested values (parent client, picture file, numbers, flags, dates) go
 * through the adapters of the Gson instance passed in. fromJson fills the existing instance in
 * place, so fields absent from the input keep their prior values.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

@DatabaseTable(
        tableName = "clients"
)
public class Clients implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Column names for ORMLite queries; each equals its field's name, because those fields set no
     * columnName and ORMLite then uses the field name as the column name.
     */
    public static final String COD_FIELD_NAME = "cod_unic";
    public static final String NUME_FIELD_NAME = "nume";
    public static final String ADRESA_FIELD_NAME = "adresa";
    public static final String TELEFON_FIELD_NAME = "telefon";
    /**
     * parent_client is a foreign field with no columnName, and ORMLite names such a column after
     * the field plus _id, which gives this value.
     */
    public static final String PARENT_FIELD_NAME = "parent_client_id";

    /**
     * The database assigns the id on create, so it stays null on an unsaved client, and toJson
     * then leaves it out.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String nume;

    /**
     * Primitive, so it reads false until set; for the same reason toJson writes it on every call
     * and fromJson cannot store a null into it.
     */
    @DatabaseField
    private boolean status;

    @DatabaseField
    private String card;

    @DatabaseField
    private String adresa;

    @DatabaseField
    private String telefon;

    @DatabaseField
    private String iban;

    /**
     * A reference to another row of the same table; foreignAutoRefresh makes ORMLite fetch that
     * parent row whenever this row is loaded, rather than leaving an object with only its id set.
     */
    @DatabaseField (foreign = true, foreignAutoRefresh = true)
    private Clients parent_client;

    /**
     * Stored in the column poza_client instead of the default name built from the field;
     * auto-refreshed like parent_client, so loading a client also loads the referenced Files row
     * with its byte blob.
     */
    @DatabaseField(columnName = "poza_client", foreign = true, foreignAutoRefresh = true)
    private Files id_file;

    /**
     * A wrapper type so it can be null; a null value is left out of the JSON, and a JSON null
     * clears it.
     */
    @DatabaseField
    private Integer nrZileScadenta;

    @DatabaseField
    private String cui;

    @DatabaseField
    private String j;

    @DatabaseField
    private String cod_unic;

    @DatabaseField
    private String alias;

    /**
     * Persoana fizica sau juridica
     */
    @DatabaseField
    private Boolean societate;

    @DatabaseField
    private Boolean societateaNoastra;

    @DatabaseField
    private Boolean platitorTVA;

    @DatabaseField
    private String city;

    private Date lastModified;

    public Clients() { }

    /**
     * Leaves id null so the database assigns it on create; cui, j, cod_unic, alias, iban, city,
     * nrZileScadenta, lastModified and the three Boolean flags stay null.
     */
    public Clients(String nume, boolean status, String card, String adresa, String telefon, Clients parent_client, Files id_file) {
        this.nume = nume;
        this.status = status;
        this.card = card;
        this.adresa = adresa;
        this.telefon = telefon;
        this.parent_client = parent_client;
        this.id_file = id_file;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNume() {
        return nume;
    }

    public void setNume(String nume) {
        this.nume = nume;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getAdresa() {
        return adresa;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public Clients getParent_client() {
        return parent_client;
    }

    public void setParent_client(Clients parent_client) {
        this.parent_client = parent_client;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    @Override
    public String toString() {
        // parent_client is printed through its own toString, so a chain of parents comes out
        // nested. id, status, card, iban, alias, city, societateaNoastra, platitorTVA and
        // lastModified are not printed.
        return "Clients{" +
                "nume='" + nume + '\'' +
                ", cod_unic='" + cod_unic + '\'' +
                ", adresa='" + adresa + '\'' +
                ", telefon='" + telefon + '\'' +
                ", parent_client=" + parent_client +
                ", id_file=" + id_file +
                ", isSocietate=" + societate +
                ", j=" + j +
                ", cui=" + cui +
                ", nrZileScadenta=" + nrZileScadenta +
                '}';
    }

    public String getCui() {
        return cui;
    }

    public void setCui(String cui) {
        this.cui = cui;
    }

    public String getJ() {
        return j;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public Integer getNrZileScadenta() {
        return nrZileScadenta;
    }

    public void setNrZileScadenta(Integer nrZileScadenta) {
        this.nrZileScadenta = nrZileScadenta;
    }

    public Boolean getSocietate() {
        return societate;
    }

    public void setSocietate(Boolean societate) {
        this.societate = societate;
    }

    public Boolean getPlatitorTVA() {
        return platitorTVA;
    }

    public void setPlatitorTVA(Boolean platitorTVA) {
        this.platitorTVA = platitorTVA;
    }

    public Boolean getSocietateaNoastra() {
        return societateaNoastra;
    }

    public void setSocietateaNoastra(Boolean societateaNoastra) {
        this.societateaNoastra = societateaNoastra;
    }

    public String getCod_unic() {
        return cod_unic;
    }

    public void setCod_unic(String cod_unic) {
        this.cod_unic = cod_unic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    /**
     * Reads one JSON object into this instance, so the reader must sit just before the object's
     * opening brace. Each name is matched by the index FieldIndexReader returns for it, not by the
     * name text. Names that do not appear leave their fields unchanged: on a fresh Clients they
     * stay null, and status stays false.
     */
    public void fromJson(Gson gson, JsonReader reader, FieldIndexReader fieldIndexReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // An index with no case label falls to default and its value is skipped whole, so
            // unknown names do not stop the read.
            switch (fieldIndexReader.nextNameIndex(reader)) {
                // String fields accept text, numbers and booleans. nextString returns a number
                // token in its text form, and a boolean goes through Boolean.toString. So
                // "cod_unic": true stores "true", and "cod_unic": 123 stores "123". A JSON null is
                // consumed with nextNull and clears the field.
                case 15 /* cod_unic */:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.cod_unic = reader.nextString();
                        } else {
                            this.cod_unic = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.cod_unic = null;
                        reader.nextNull();
                    }
                    break;
                // A nested object is read by Gson's adapter for Files; a null removes the picture
                // reference.
                case 41 /* id_file */:
                    if (reader.peek() != JsonToken.NULL) {
                        this.id_file = gson.getAdapter(Files.class).read(reader);
                        break;
                    } else {
                        this.id_file = null;
                        reader.nextNull();
                    }
                    break;
                // Same string handling as cod_unic.
                case 50 /* j */:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.j = reader.nextString();
                        } else {
                            this.j = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.j = null;
                        reader.nextNull();
                    }
                    break;
                // The number comes from Gson's Integer adapter, so the passed Gson instance
                // decides which number forms are accepted.
                case 78 /* nrZileScadenta */:
                    if (reader.peek() != JsonToken.NULL) {
                        this.nrZileScadenta = gson.getAdapter(Integer.class).read(reader);
                        break;
                    } else {
                        this.nrZileScadenta = null;
                        reader.nextNull();
                    }
                    break;
                case 116:
                case 240:
                case 388:
                case 62:
                case 101:
                    // these indices are not mapped to a field; their value is skipped
                    reader.skipValue();
                    break;
                // A null clears the id, and toJson then omits it.
                case 142 /* id */:
                    if (reader.peek() != JsonToken.NULL) {
                        this.id = gson.getAdapter(Integer.class).read(reader);
                        break;
                    } else {
                        this.id = null;
                        reader.nextNull();
                    }
                    break;
                // status is primitive, so a JSON null is consumed and status keeps its prior value
                // (false on a fresh object). A non-null value is unboxed with booleanValue.
                case 163 /* status */:
                    if (reader.peek() != JsonToken.NULL) {
                        this.status = gson.getAdapter(Boolean.class).read(reader).booleanValue();
                        break;
                    } else {
                        reader.nextNull();
                    }
                    break;
                case 166 /* city */:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.city = reader.nextString();
                        } else {
                            this.city = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.city = null;
                        reader.nextNull();
                    }
                    break;
                // The Boolean flags keep three states: a JSON null stores null, which toJson later
                // omits instead of writing false.
                case 176 /* platitorTVA */:
                    if (reader.peek() != JsonToken.NULL) {
                        this.platitorTVA = gson.getAdapter(Boolean.class).read(reader);
                        break;
                    } else {
                        this.platitorTVA = null;
                        reader.nextNull();
                    }
                    break;
                case 180 /* adresa */:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.adresa = reader.nextString();
                        } else {
                            this.adresa = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.adresa = null;
                        reader.nextNull();
                    }
                    break;
                // Same string handling as cod_unic; this index (224) is also the one Location uses
                // for its nume.
                case 224 /* nume */:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.nume = reader.nextString();
                        } else {
                            this.nume = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.nume = null;
                        reader.nextNull();
                    }
                    break;
                case 271 /* telefon */:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.telefon = reader.nextString();
                        } else {
                            this.telefon = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.telefon = null;
                        reader.nextNull();
                    }
                    break;
                case 283 /* cui */:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.cui = reader.nextString();
                        } else {
                            this.cui = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.cui = null;
                        reader.nextNull();
                    }
                    break;
                case 304 /* societate */:
                    // 412 is the index toJson writes iban under; the value is read with the same
                    // string handling as cod_unic.
                    if (reader.peek() != JsonToken.NULL) {
                        this.societate = gson.getAdapter(Boolean.class).read(reader);
                        break;
                    } else {
                        this.societate = null;
                        reader.nextNull();
                    }
                    break;
                case 412:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.iban = reader.nextString();
                        } else {
                            this.iban = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.iban = null;
                        reader.nextNull();
                    }
                    break;
                case 417 /* card */:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.card = reader.nextString();
                        } else {
                            this.card = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.card = null;
                        reader.nextNull();
                    }
                    break;
                // A nested client object is read through Gson's adapter for Clients; a null ends
                // the parent reference and clears it.
                case 450 /* parent_client */:
                    if (reader.peek() != JsonToken.NULL) {
                        this.parent_client = gson.getAdapter(Clients.class).read(reader);
                        break;
                    } else {
                        this.parent_client = null;
                        reader.nextNull();
                    }
                    break;
                case 483 /* societateaNoastra */:
                    if (reader.peek() != JsonToken.NULL) {
                        this.societateaNoastra = gson.getAdapter(Boolean.class).read(reader);
                        break;
                    } else {
                        this.societateaNoastra = null;
                        reader.nextNull();
                    }
                    break;
                // Besides setLastModified, this is the only way lastModified gets a value, since
                // the database does not hold it.
                case 503 /* lastModified */:
                    if (reader.peek() != JsonToken.NULL) {
                        this.lastModified = gson.getAdapter(Date.class).read(reader);
                        break;
                    } else {
                        this.lastModified = null;
                        reader.nextNull();
                    }
                    break;
                // 517 is the index toJson writes alias under; string handling is the same as for
                // cod_unic.
                case 517:
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            this.alias = reader.nextString();
                        } else {
                            this.alias = Boolean.toString(reader.nextBoolean());
                        }
                        break;
                    } else {
                        this.alias = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace, which leaves the caller's reader just after this object, for
        // example at the next array element.
        reader.endObject();
    }

    /**
     * Writes this client as one JSON object. A null field is omitted, not written as null. Because
     * of that, reading the output with fromJson into an object that already holds values leaves
     * those values untouched for the omitted fields. Each index passed to writeName must match the
     * case label that fromJson uses for the same field.
     */
    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter fieldNameWriter) throws IOException {
        writer.beginObject();
        if (this.id != null) {
            fieldNameWriter.writeName(writer, 142 /* id */);
            GsonAdapters.getAdapter(gson, Integer.class, this.id).write(writer, this.id);
        }
        if (this.nume != null) {
            fieldNameWriter.writeName(writer, 224 /* nume */);
            writer.value(this.nume);
        }
        // Written without a null check because status is primitive.
        fieldNameWriter.writeName(writer, 163 /* status */);
        writer.value(this.status);
        if (this.card != null) {
            fieldNameWriter.writeName(writer, 417 /* card */);
            writer.value(this.card);
        }
        if (this.adresa != null) {
            fieldNameWriter.writeName(writer, 180 /* adresa */);
            writer.value(this.adresa);
        }
        if (this.telefon != null) {
            fieldNameWriter.writeName(writer, 271 /* telefon */);
            writer.value(this.telefon);
        }
        if (this.iban != null) {
            fieldNameWriter.writeName(writer, 412 /* iban */);
            writer.value(this.iban);
        }
        // The parent is written as a nested value by the adapter GsonAdapters returns for Clients
        // and this parent.
        if (this.parent_client != null) {
            fieldNameWriter.writeName(writer, 450 /* parent_client */);
            GsonAdapters.getAdapter(gson, Clients.class, this.parent_client).write(writer, this.parent_client);
        }
        // Index 41 for the file reference is also the one Location uses for its id_file.
        if (this.id_file != null) {
            fieldNameWriter.writeName(writer, 41 /* id_file */);
            GsonAdapters.getAdapter(gson, Files.class, this.id_file).write(writer, this.id_file);
        }
        if (this.nrZileScadenta != null) {
            fieldNameWriter.writeName(writer, 78 /* nrZileScadenta */);
            GsonAdapters.getAdapter(gson, Integer.class, this.nrZileScadenta).write(writer, this.nrZileScadenta);
        }
        if (this.cui != null) {
            fieldNameWriter.writeName(writer, 283 /* cui */);
            writer.value(this.cui);
        }
        if (this.j != null) {
            fieldNameWriter.writeName(writer, 50 /* j */);
            writer.value(this.j);
        }
        if (this.cod_unic != null) {
            fieldNameWriter.writeName(writer, 15 /* cod_unic */);
            writer.value(this.cod_unic);
        }
        if (this.alias != null) {
            fieldNameWriter.writeName(writer, 517 /* alias */);
            writer.value(this.alias);
        }
        if (this.societate != null) {
            fieldNameWriter.writeName(writer, 304 /* societate */);
            GsonAdapters.getAdapter(gson, Boolean.class, this.societate).write(writer, this.societate);
        }
        if (this.societateaNoastra != null) {
            fieldNameWriter.writeName(writer, 483 /* societateaNoastra */);
            GsonAdapters.getAdapter(gson, Boolean.class, this.societateaNoastra).write(writer, this.societateaNoastra);
        }
        if (this.platitorTVA != null) {
            fieldNameWriter.writeName(writer, 176 /* platitorTVA */);
            GsonAdapters.getAdapter(gson, Boolean.class, this.platitorTVA).write(writer, this.platitorTVA);
        }
        if (this.city != null) {
            fieldNameWriter.writeName(writer, 166 /* city*/);
            writer.value(this.city);
        }
        // Only JSON carries lastModified, so leaving it out here loses the value for a receiver
        // that reads this output.
        if (this.lastModified != null) {
            fieldNameWriter.writeName(writer, 503 /* lastModified*/);
            GsonAdapters.getAdapter(gson, Date.class, this.lastModified).write(writer, this.lastModified);
        }
        writer.endObject();
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
}
