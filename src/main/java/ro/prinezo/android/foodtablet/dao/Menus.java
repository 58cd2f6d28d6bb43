/*
 * Holds one menu row for ORMLite, linked to a Files row, and reads and writes it as JSON whose
 * field names are numeric indices. FieldNameWriter and FieldIndexReader translate between names
 * and indices. toJson and fromJson rely on the same index for each field. The nested Files object
 * and the Date go through adapters taken from the given Gson. equals and hashCode look only at the
 * generated id, and lastModified is unannotated, so it is carried in JSON but not stored in the
 * table.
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

@DatabaseTable(tableName = "menus")
public class Menus implements Serializable, ProguardKeepMethods, ProguardKeepNames{

    /**
     * Null until ORMLite inserts the row and the database assigns a value.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private String denumire;
    /**
     * Stored as plain text; fromJson also accepts a JSON boolean or number here and keeps its
     * string form.
     */
    @DatabaseField
    private String zilele_saptamanii;
    @DatabaseField
    private boolean activ;
    @DatabaseField
    private Integer nr_order;
    /**
     * Foreign key to Files; foreignAutoRefresh makes each loaded menu trigger a further query that
     * fills in the complete Files object.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;
    private Date lastModified;

    public Menus() {
    }

    /**
     * Builds an unsaved menu whose id stays null until the row is created.
     */
    public Menus(String denumire, String zilele_saptamanii, boolean activ, Integer nr_order, Files id_file) {
        this.denumire = denumire;
        this.zilele_saptamanii = zilele_saptamanii;
        this.activ = activ;
        this.nr_order = nr_order;
        this.id_file = id_file;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDenumire() {
        return denumire;
    }

    public void setDenumire(String denumire) {
        this.denumire = denumire;
    }

    public String getZilele_saptamanii() {
        return zilele_saptamanii;
    }

    public void setZilele_saptamanii(String zilele_saptamanii) {
        this.zilele_saptamanii = zilele_saptamanii;
    }

    public boolean isActiv() {
        return activ;
    }

    public void setActiv(boolean activ) {
        this.activ = activ;
    }

    public Integer getNr_order() {
        return nr_order;
    }

    public void setNr_order(Integer nr_order) {
        this.nr_order = nr_order;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    @Override
    public String toString() {
        // Returns null while denumire is unset.
        return denumire;
    }

    @Override
    public boolean equals(Object o) {
        // Menus match when their ids match, e.g. two objects with id 3 are equal even with
        // different names; two unsaved menus both hold null and are equal as well.
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        Menus menus = (Menus) o;

        if(id == null ? menus.id != null : !id.equals(menus.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id value, or 0 before insert, consistent with equals, which also looks
        // only at id.
        return id == null ? 0 : id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Fields go out under fixed indices that must equal the case labels in fromJson, e.g. denumire
     * under 528 and case 528; a mismatch makes the field fall into the default branch and vanish
     * on read.
     */
    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter nameWriter) throws IOException {
        writer.beginObject();
        // each field is written unless it refers back to this object
        if ((Object) this != id) {
            nameWriter.writeName(writer, 142);
            GsonAdapters.getAdapter(gson, Integer.class, id).write(writer, id);
        }
        if ((Object) this != denumire) {
            nameWriter.writeName(writer, 528);
            writer.value(denumire);
        }
        if ((Object) this != zilele_saptamanii) {
            nameWriter.writeName(writer, 491);
            writer.value(zilele_saptamanii);
        }
        // activ is primitive, so it is present in every output object.
        nameWriter.writeName(writer, 96);
        writer.value(activ);
        if ((Object) this != nr_order) {
            nameWriter.writeName(writer, 89);
            GsonAdapters.getAdapter(gson, Integer.class, nr_order).write(writer, nr_order);
        }
        if ((Object) this != id_file) {
            nameWriter.writeName(writer, 41);
            GsonAdapters.getAdapter(gson, Files.class, id_file).write(writer, id_file);
        }
        if ((Object) this != lastModified) {
            nameWriter.writeName(writer, 503);
            GsonAdapters.getAdapter(gson, Date.class, lastModified).write(writer, lastModified);
        }
        writer.endObject();
    }

    /**
     * Fills this object from the next JSON object, taking fields in whatever order they appear;
     * fields absent from the input keep their current values.
     */
    public void fromJson(Gson gson, JsonReader reader, FieldIndexReader nameReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // field names arrive as indices into the shared name table
            int fieldIndex = nameReader.nextNameIndex(reader);
            // This is peeked before the switch so each case can choose between reading a value and
            // consuming the null; an unconsumed null would leave the reader on a value where the
            // next name is expected.
            boolean notNull = reader.peek() != JsonToken.NULL;
            // Each case ends in continue, which returns to the hasNext check instead of falling
            // through into the case below.
            switch (fieldIndex) {
                case 41:
                    if (notNull) {
                        id_file = gson.getAdapter(Files.class).read(reader);
                        continue;
                    }
                    id_file = null;
                    reader.nextNull();
                    continue;
                case 89:
                    if (notNull) {
                        nr_order = gson.getAdapter(Integer.class).read(reader);
                        continue;
                    }
                    nr_order = null;
                    reader.nextNull();
                    continue;
                case 96:
                    if (notNull) {
                        activ = gson.getAdapter(Boolean.class).read(reader);
                        continue;
                    }
                    // A JSON null leaves activ unchanged, false on a fresh instance, since a
                    // primitive boolean cannot hold null.
                    reader.nextNull();
                    continue;
                case 142:
                    if (notNull) {
                        id = gson.getAdapter(Integer.class).read(reader);
                        continue;
                    }
                    id = null;
                    reader.nextNull();
                    continue;
                case 491:
                    if (notNull) {
                        // A boolean is kept as text, so true becomes "true"; strings and numbers
                        // come through nextString, while an object or array throws
                        // IllegalStateException.
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            zilele_saptamanii = reader.nextString();
                            continue;
                        }
                        zilele_saptamanii = Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    zilele_saptamanii = null;
                    reader.nextNull();
                    continue;
                case 503:
                    if (notNull) {
                        lastModified = gson.getAdapter(Date.class).read(reader);
                        continue;
                    }
                    lastModified = null;
                    reader.nextNull();
                    continue;
                case 528:
                    if (notNull) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            denumire = reader.nextString();
                            continue;
                        }
                        denumire = Boolean.toString(reader.nextBoolean());
                        continue;
                    }
                    denumire = null;
                    reader.nextNull();
                    continue;
                // Any unlisted index has its whole value skipped, nested structures included, so
                // the reader stays in step.
                default:
                    reader.skipValue();
                    continue;
            }
        }
        // Consumes the closing brace once hasNext reports that no fields remain.
        reader.endObject();
    }

}
