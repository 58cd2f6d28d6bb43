/*
 * Models a row of the ORMLite "sectie" table: a name, a status flag and a link to a Files row. It
 * also holds a lastModified date that has no column, so the date exists only in memory and in
 * JSON. Instances compare and hash by id alone. toJson and fromJson share field indices with the
 * other entities here: 142 for id, 163 for status, 224 for nume and 503 for lastModified.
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

@DatabaseTable(tableName = "sectie")
public class Sectie implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Used both by the column annotation below and by callers building queries, so the column name
     * and query name stay the same.
     */
    public static final String STATUS_FIELD_NAME = "status";
    public static final String NUME_FIELD_NAME = "nume";

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField(columnName = NUME_FIELD_NAME)
    private String nume;

    @DatabaseField(columnName = STATUS_FIELD_NAME)
    private boolean status;

    /**
     * Stored as the Files row id and loaded automatically by ORMLite when a Sectie is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;

    /**
     * Has no DatabaseField annotation, so it is not stored in the table; it travels only through
     * setters and JSON.
     */
    private Date lastModified;

    public Sectie() {
    }

    public Sectie(String nume, boolean status, Files id_file) {
        this.nume = nume;
        this.status = status;
        this.id_file = id_file;

    }

    /**
     * Builds an object holding only an id, which is enough for equals and hashCode since both look
     * at id alone; every other field keeps its default.
     */
    public Sectie(int sectieId) {
        this.id = sectieId;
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

    public Files getId_file() {
        return id_file;
    }

    /**
     * Sets id_file, the value returned by getId_file.
     */
    public void setIcon(Files id_file) {
        this.id_file = id_file;
    }

    @Override
    public String toString() {
        // Returns only nume, so the result is null when no name is set.
        return nume;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by id alone, so two unsaved instances with null ids are equal. Null or any
        // other type is not equal.
        if (!(obj instanceof Sectie)) {
            return false;
        }
        Sectie comparat = (Sectie) obj;
        if (this.id == null ? comparat.id == null : this.id.equals(comparat.id)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // An unsaved instance, whose id is null, hashes to 0.
        return id == null ? 0 : id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    // region GSON
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter writer) throws IOException {
        // status is always written because it is primitive; id, nume, id_file and lastModified are
        // written only when non-null.
        out.beginObject();
        if (id != null) {
            writer.writeName(out, 142);
            GsonAdapters.getAdapter(gson, Integer.class, id).write(out, id);
        }
        if (nume != null) {
            writer.writeName(out, 224);
            out.value(nume);
        }
        writer.writeName(out, 163);
        out.value(status);
        if (id_file != null) {
            writer.writeName(out, 41);
            GsonAdapters.getAdapter(gson, Files.class, id_file).write(out, id_file);
        }
        if (lastModified != null) {
            writer.writeName(out, 503);
            GsonAdapters.getAdapter(gson, Date.class, lastModified).write(out, lastModified);
        }
        out.endObject();
    }

    public void fromJson(Gson gson, JsonReader in, FieldIndexReader reader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = reader.nextNameIndex(in);
            // Runs its body once, as in Sales: the break after the switch leaves this loop.
            while (true) {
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
                            // A JSON boolean is kept as its text ("true" or "false"), and a number
                            // arrives as its literal text through nextString.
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
                    case 163:
                        if (isNotNull) {
                            this.status = gson.getAdapter(Boolean.class).read(in);
                        } else {
                            in.nextNull();
                        }
                        break;
                    case 41:
                        if (isNotNull) {
                            this.id_file = gson.getAdapter(Files.class).read(in);
                        } else {
                            this.id_file = null;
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
                        // Unknown members are skipped whole, so the reader stays aligned on the
                        // next name.
                        in.skipValue();
                        break;
                }
                break;
            }
        }
        in.endObject();
    }
    // endregion
}
