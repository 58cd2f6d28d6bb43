/*
 * Models a row of the ORMLite "servire" table, which holds only a generated id and a name. It also
 * carries a lastModified date that is not persisted and travels only through JSON. toJson writes
 * each field only when it is non-null. fromJson assigns fields by the numeric index the reader
 * returns, using the same indices as the other entities for id, nume and lastModified.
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

@DatabaseTable(tableName = "servire")
public class Servire implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private String nume;
    /**
     * Has no DatabaseField annotation, so it is never stored in the table.
     */
    private Date lastModified;

    public Servire() {

    }

    /**
     * id stays null until the database assigns one on insert.
     */
    public Servire(String nume) {
        this.nume = nume;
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

    @Override
    public String toString() {
        return "Servire{" +
                "nume='" + nume + '\'' +
                '}';
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    // region GSON
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter writer) throws IOException {
        // When all three fields are null, as after the no-argument constructor, the output is the
        // empty object {}.
        out.beginObject();
        if (id != null) {
            writer.writeName(out, 142);
            GsonAdapters.getAdapter(gson, Integer.class, id).write(out, id);
        }
        if (nume != null) {
            writer.writeName(out, 224);
            out.value(nume);
        }
        if (lastModified != null) {
            writer.writeName(out, 503);
            GsonAdapters.getAdapter(gson, Date.class, lastModified).write(out, lastModified);
        }
        out.endObject();
    }

    public void fromJson(Gson gson, JsonReader in, FieldIndexReader reader) throws IOException {
        in.beginObject();
        // Here the switch sits directly in this loop, without the single-pass inner loop used in
        // Sales and Sectie; each member is still handled once.
        while (in.hasNext()) {
            int fieldIndex = reader.nextNameIndex(in);
            boolean isNotNull = in.peek() != JsonToken.NULL;

            switch (fieldIndex) {
                case 142:
                    if (isNotNull) {
                        this.id = gson.getAdapter(Integer.class).read(in);
                    } else {
                        this.id = null;
                        in.nextNull();
                    }
                    break;
                case 224:
                    if (isNotNull) {
                        // A JSON boolean is stored as its text, and a number arrives as its
                        // literal text through nextString.
                        if (in.peek() != JsonToken.BOOLEAN) {
                            this.nume = in.nextString();
                        } else {
                            this.nume = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        this.nume = null;
                        in.nextNull();
                    }
                    break;
                case 503:
                    if (isNotNull) {
                        this.lastModified = gson.getAdapter(Date.class).read(in);
                    } else {
                        this.lastModified = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Skips the whole value of an unknown member, nested content included, so the
                    // next name can be read.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
    }
    // endregion
}
