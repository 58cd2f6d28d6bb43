/*
 * Maps one row of the avizheader table through ORMLite annotations and copies the same five fields
 * to and from a JSON object with Gson's streaming API. toJson writes each field under an integer
 * index through FieldNameWriter. fromJson turns each key back into an index through
 * FieldIndexReader and switches on it, so a field's index must be the same in both methods.
 * fromJson fills this instance in place: fields absent from the input keep their values, and for a
 * repeated key the last value wins.
 */
package ro.prinezo.android.foodtablet.dao.headerbeans;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

/**
 * AvizHeader table definition
 */
@DatabaseTable(tableName = "avizheader")
public class AvizHeader  implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Generated key; with allowGeneratedIdInsert, an insert keeps an id that is already set, such
     * as one read by fromJson, and only a null id gets a new value.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, unique = true)
    private Long id;

    @DatabaseField
    private String serie;

    @DatabaseField
    private Long numar;

    @DatabaseField
    private Date dataScadenta;

    /**
     * Stored as a foreign key to Clients; foreignAutoRefresh loads the linked client's fields when
     * a header is queried, and canBeNull allows a header with no client.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private Clients societateaNoastra;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public Long getNumar() {
        return numar;
    }

    public void setNumar(Long numar) {
        this.numar = numar;
    }

    public Date getDataScadenta() {
        return dataScadenta;
    }

    public void setDataScadenta(Date dataScadenta) {
        this.dataScadenta = dataScadenta;
    }

    public Clients getSocietateaNoastra() {
        return societateaNoastra;
    }

    public void setSocietateaNoastra(Clients societateaNoastra) {
        this.societateaNoastra = societateaNoastra;
    }

    // Field names are written and read as indexes shared by FieldNameWriter and FieldIndexReader.
    // The checks below are always true: every field is written, null values included.
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter fieldNames)
            throws IOException {
        out.beginObject();

        if (this != (Object) this.id) {
            fieldNames.writeName(out, 142);
            GsonAdapters.getAdapter(gson, Long.class, this.id).write(out, this.id);
        }
        if (this != (Object) this.serie) {
            fieldNames.writeName(out, 531);
            // JsonWriter.value(String) writes a JSON null for a null serie, so the key still
            // appears.
            out.value(this.serie);
        }
        if (this != (Object) this.numar) {
            fieldNames.writeName(out, 56);
            GsonAdapters.getAdapter(gson, Long.class, this.numar).write(out, this.numar);
        }
        if (this != (Object) this.dataScadenta) {
            fieldNames.writeName(out, 268);
            GsonAdapters.getAdapter(gson, Date.class, this.dataScadenta).write(out, this.dataScadenta);
        }
        if (this != (Object) this.societateaNoastra) {
            fieldNames.writeName(out, 483);
            GsonAdapters.getAdapter(gson, Clients.class, this.societateaNoastra).write(out, this.societateaNoastra);
        }
        out.endObject();
    }

    /**
     * Expects the reader at the start of an object and leaves it just past that object's end, so
     * it can read a value nested in a larger stream.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexes)
            throws IOException {

        in.beginObject();
        while (in.hasNext()) {
            int index  = fieldIndexes.nextNameIndex(in);
            // Peeked after the key is consumed, so it tests this key's value; each null branch
            // calls nextNull to consume that token, or the next nextNameIndex call would meet a
            // null instead of a name.
            boolean hasValue = in.peek() != JsonToken.NULL;

            switch (index) {
                case 142:
                    if (hasValue) {
                        this.id = gson.getAdapter(Long.class).read(in);
                    } else {
                        this.id = null;
                        in.nextNull();
                    }
                    break;

                case 531:
                    if (hasValue) {
                        // A boolean is stored as its text, so true becomes "true"; numbers and
                        // strings reach nextString, which returns either as text.
                        if (in.peek() != JsonToken.BOOLEAN) {                            
                            this.serie = in.nextString();
                        } else {
                            this.serie = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        this.serie = null;
                        in.nextNull();
                    }
                    break;

                case 56:
                    if (hasValue) {
                        this.numar = gson.getAdapter(Long.class).read(in);
                    } else {
                        this.numar = null;
                        in.nextNull();
                    }
                    break;

                case 268:
                    if (hasValue) {
                        this.dataScadenta = gson.getAdapter(Date.class).read(in);
                    } else {
                        this.dataScadenta = null;
                        in.nextNull();
                    }
                    break;

                case 483:
                    if (hasValue) {
                        this.societateaNoastra = gson.getAdapter(Clients.class).read(in);
                    } else {
                        this.societateaNoastra = null;
                        in.nextNull();
                    }
                    break;

                default:
                    // An index with no case here skips the whole value, nested objects included,
                    // so input carrying extra fields still loads.
                    in.skipValue();
            }
        }
        in.endObject();
    }

}
