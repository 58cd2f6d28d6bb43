/*
 * Maps one row of the chitantaheader table through ORMLite annotations, holding a series, a
 * number, a Double field suma, a date and an optional link to Clients. The same six fields move to
 * and from JSON with Gson's streaming reader and writer. Keys are integer indexes: toJson passes
 * them to FieldNameWriter and fromJson gets them back from FieldIndexReader, so both methods must
 * use the same index per field. fromJson only overwrites fields whose keys appear, leaving the
 * rest as they were.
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
 * ChitantaHeader table definition
 */
@DatabaseTable(tableName = "chitantaheader")
public class ChitantaHeader implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * With allowGeneratedIdInsert, ORMLite keeps a non-null id on insert, so a header restored by
     * fromJson can keep its id; a null id is generated.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, unique = true)
    private Long id;

    @DatabaseField
    private String serie;

    @DatabaseField
    private Long numar;

    @DatabaseField
    private Double suma;

    @DatabaseField
    private Date dataScadenta;

    /**
     * foreignAutoRefresh makes a query on this table also load the referenced Clients row;
     * canBeNull lets the column stay empty.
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

    public Double getSuma() {
        return suma;
    }

    public void setSuma(Double suma) {
        this.suma = suma;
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
        // Output order follows the blocks below, but fromJson dispatches on each key's index, so
        // reordering them here does not affect reading.
        out.beginObject();
        if (this != (Object) this.id) {
            fieldNames.writeName(out, 142);
            GsonAdapters.getAdapter(gson, Long.class, this.id).write(out, this.id);
        }

        if (this != (Object) this.serie) {
            fieldNames.writeName(out, 531);
            // A null serie is written as a JSON null by JsonWriter.value(String), keeping the key
            // in the object.
            out.value(this.serie);
        }
        if (this != (Object) this.numar) {
            fieldNames.writeName(out, 56);
            GsonAdapters.getAdapter(gson, Long.class, this.numar).write(out, this.numar);
        }
        if (this != (Object) this.suma) {
            fieldNames.writeName(out, 420);
            GsonAdapters.getAdapter(gson, Double.class, this.suma).write(out, this.suma);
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
     * Must start at an object's opening brace; it consumes through the matching closing brace,
     * leaving the reader ready for whatever follows in an enclosing stream.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexes)
            throws IOException {

        in.beginObject();
        while (in.hasNext()) {
            int index  = fieldIndexes.nextNameIndex(in);
            // Decided after the name is read, so it refers to this key's value; the null branches
            // call nextNull because the null token must be consumed before the loop reads the next
            // name.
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
                        // Non-boolean values go to nextString, which yields numbers as their text;
                        // a boolean becomes "true" or "false".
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

                case 420:
                    if (hasValue) {
                        // Null is handled before the adapter is called, so the Double adapter only
                        // ever sees a non-null token here.
                        this.suma = gson.getAdapter(Double.class).read(in);
                    } else {
                        this.suma = null;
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
                    // Unknown indexes skip their value entirely, nested structures included, so
                    // the object can hold fields this class does not know.
                    in.skipValue();
            }
        }
        in.endObject();
    }

}
