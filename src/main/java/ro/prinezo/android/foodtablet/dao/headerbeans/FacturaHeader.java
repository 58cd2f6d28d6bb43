/*
 * Maps one row of the facturaheader table through ORMLite annotations and serializes the same five
 * fields to JSON and back with Gson's streaming API. Each key is an integer index written by
 * FieldNameWriter and read back by FieldIndexReader, and the cases in fromJson must use the index
 * toJson gave the same field. Reading updates the existing instance, so fields absent from the
 * input keep their values and a key repeated in the input ends with the last value read.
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
 * FacturaHeader table definition
 */
@DatabaseTable(tableName = "facturaheader")
public class FacturaHeader implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Generated key; allowGeneratedIdInsert lets an insert keep an id already set, and only a null
     * id is generated by ORMLite.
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
     * Foreign key to Clients; querying a header also loads the client's fields because of
     * foreignAutoRefresh, and canBeNull permits no client.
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
        // Fields are written in the order of the blocks below; reading does not rely on that order
        // because it switches on each key's index.
        out.beginObject();
        if (this != (Object) this.id) {
            fieldNames.writeName(out, 142);
            GsonAdapters.getAdapter(gson, Long.class, this.id).write(out, this.id);
        }

        if (this != (Object) this.serie) {
            fieldNames.writeName(out, 531);
            // For a null serie, JsonWriter.value(String) writes a JSON null rather than omitting
            // the key.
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
     * The reader must be at an object's start; it is left just after that object's end, so this
     * can read an object nested in a larger document.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexes)
            throws IOException {

        in.beginObject();
        while (in.hasNext()) {
            int index  = fieldIndexes.nextNameIndex(in);
            // Tested after the key is read, so it applies to that key's value; every null branch
            // calls nextNull, since an unconsumed null would be met where the next name is
            // expected.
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
                        // A boolean is stored as its text, e.g. false becomes "false"; other
                        // values go to nextString, which also returns numbers as text.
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
                    // Indexes with no matching case skip their entire value, so extra fields in
                    // the input are ignored.
                    in.skipValue();
            }
        }
        in.endObject();
    }

}
