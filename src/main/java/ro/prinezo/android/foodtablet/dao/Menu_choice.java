/*
 * Maps one row of the menu_choice table for ORMLite and converts it to and from JSON in which
 * field names are numeric indices. A FieldNameWriter emits those indices and a FieldIndexReader
 * resolves them. toJson and fromJson must use the same index for each field. The nested Menus and
 * Date values are handled by adapters obtained from the Gson passed in. equals and hashCode depend
 * on the database id alone.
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

@DatabaseTable(tableName = "menu_choice")
public class Menu_choice implements Serializable, ProguardKeepMethods,
        ProguardKeepNames {

    /**
     * Matches the column name ORMLite derives by default for the foreign id_menu field, which is
     * the field name with _id appended.
     */
    public static final String MENU_FIELD_NAME = "id_menu_id";

    /**
     * Assigned by the database when the row is created, so it is null on a new object until then,
     * which equals and hashCode both see.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private String nume;
    @DatabaseField
    private boolean status;
    @DatabaseField
    private Integer nr_order;
    /**
     * Only the menu's id is stored in this table; foreignAutoRefresh makes ORMLite run one more
     * query per loaded choice to fill in the whole Menus object.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Menus id_menu;
    private Date lastModified;

    public Menu_choice() {
    }

    public Menu_choice(String nume, boolean status, Integer nr_order, Menus id_menu) {
        this.nume = nume;
        this.status = status;
        this.nr_order = nr_order;
        this.id_menu = id_menu;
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

    public Integer getNr_order() {
        return nr_order;
    }

    public void setNr_order(Integer nr_order) {
        this.nr_order = nr_order;
    }

    public Menus getId_menu() {
        return id_menu;
    }

    public void setId_menu(Menus id_menu) {
        this.id_menu = id_menu;
    }

    @Override
    public String toString() {
        return nume;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;

        Menu_choice that = (Menu_choice) o;

        if(id == null ? that.id != null : !id.equals(that.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, e.g. id 42 hashes to 42, and an unsaved choice hashes to 0,
        // which agrees with equals.
        return id == null ? 0 : id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Each field's index must equal its case label in fromJson, e.g. id goes out under 142 and is
     * read back by case 142; changing one side alone sends that field to the default branch, where
     * it is dropped.
     */
    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter nameWriter) throws IOException {
        writer.beginObject();
        // each field is written unless it refers back to this object
        if ((Object) this != id) {
            nameWriter.writeName(writer, 142);
            GsonAdapters.getAdapter(gson, Integer.class, id).write(writer, id);
        }
        if ((Object) this != nume) {
            nameWriter.writeName(writer, 224);
            writer.value(nume);
        }
        // status is primitive, so it is always written, as true or false.
        nameWriter.writeName(writer, 163);
        writer.value(status);
        if ((Object) this != nr_order) {
            nameWriter.writeName(writer, 89);
            GsonAdapters.getAdapter(gson, Integer.class, nr_order).write(writer, nr_order);
        }
        if ((Object) this != id_menu) {
            nameWriter.writeName(writer, 64);
            GsonAdapters.getAdapter(gson, Menus.class, id_menu).write(writer, id_menu);
        }
        if ((Object) this != lastModified) {
            nameWriter.writeName(writer, 503);
            GsonAdapters.getAdapter(gson, Date.class, lastModified).write(writer, lastModified);
        }
        writer.endObject();
    }

    /**
     * Fields may arrive in any order and only those present are assigned; a field absent from the
     * input keeps its current value, which on a fresh instance is the Java default.
     */
    public void fromJson(Gson gson, JsonReader reader, FieldIndexReader nameReader) throws IOException {
        reader.beginObject();
        fields:
        while (reader.hasNext()) {
            // field names arrive as indices into the shared name table
            int fieldIndex = nameReader.nextNameIndex(reader);
            // Every branch leaves through continue fields, so this inner loop body runs once per
            // field.
            while (true) {
                // Each case either reads the value or consumes the null token, so the reader is
                // back on a name when the outer loop resumes.
                boolean notNull = reader.peek() != JsonToken.NULL;
                switch (fieldIndex) {
                    case 64:
                        if (notNull) {
                            id_menu = gson.getAdapter(Menus.class).read(reader);
                            continue fields;
                        }
                        id_menu = null;
                        reader.nextNull();
                        continue fields;
                    case 89:
                        if (notNull) {
                            nr_order = gson.getAdapter(Integer.class).read(reader);
                            continue fields;
                        }
                        nr_order = null;
                        reader.nextNull();
                        continue fields;
                    case 142:
                        if (notNull) {
                            id = gson.getAdapter(Integer.class).read(reader);
                            continue fields;
                        }
                        id = null;
                        reader.nextNull();
                        continue fields;
                    case 163:
                        if (notNull) {
                            status = gson.getAdapter(Boolean.class).read(reader);
                            continue fields;
                        }
                        // A JSON null leaves status as it was, because a primitive boolean cannot
                        // hold null.
                        reader.nextNull();
                        continue fields;
                    case 224:
                        if (notNull) {
                            // A JSON boolean is stored as text, e.g. true becomes "true";
                            // nextString also returns numbers in string form, and an object or
                            // array here throws IllegalStateException.
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                nume = reader.nextString();
                                continue fields;
                            }
                            nume = Boolean.toString(reader.nextBoolean());
                            continue fields;
                        }
                        nume = null;
                        reader.nextNull();
                        continue fields;
                    // Index 278 is consumed and discarded exactly like an unlisted index.
                    case 278:
                        reader.skipValue();
                        continue fields;
                    case 503:
                        if (notNull) {
                            lastModified = gson.getAdapter(Date.class).read(reader);
                            continue fields;
                        }
                        lastModified = null;
                        reader.nextNull();
                        continue fields;
                    // The whole value is skipped, nested objects included, so extra fields in the
                    // input do not stop the read.
                    default:
                        reader.skipValue();
                        continue fields;
                }
            }
        }
        reader.endObject();
    }
}
