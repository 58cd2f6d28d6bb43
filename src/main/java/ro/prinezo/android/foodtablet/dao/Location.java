/*
 * Maps one row of the location table: a name, a status flag, a creation date, an optional Files
 * reference and a lazily loaded collection of printer_mapp rows. toJson and fromJson use the same
 * field-index scheme as Clients and share its indices for id (142), nume (224), status (163) and
 * id_file (41). Neither of them carries the printer collection. getPrinter_mapps copies that
 * collection into a plain list for callers.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

@DatabaseTable(
        tableName = "location"
)
public class Location implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Column name for queries; it equals the id field's default column name.
     */
    public static final String ID_FIELD = "id";

    /**
     * The database assigns the id on create; it is null on an unsaved location and toJson then
     * omits it.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String nume;

    @DatabaseField
    private boolean status;

    @DatabaseField
    private java.util.Date data_creare;

    /**
     * No columnName is set, so ORMLite stores this reference in a column named after the field
     * plus _id. foreignAutoRefresh loads the Files row, blob included, whenever the location is
     * loaded.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;

    /**
     * The printers of this location (printer_mapp rows), read lazily from the database; null for a
     * location that was not read from it.
     */
    @ForeignCollectionField
    private transient ForeignCollection<Printer_mapp> printer_mapps;

    public Location() { }

    /**
     * id stays null until the database assigns it. printer_mapps stays null, so getPrinter_mapps
     * on such an object returns an empty list.
     */
    public Location(String nume, boolean status, Date data_creare, Files id_file) {
        this.nume = nume;
        this.status = status;
        this.data_creare = data_creare;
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

    public Date getData_creare() {
        return data_creare;
    }

    public void setData_creare(Date data_creare) {
        this.data_creare = data_creare;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    /**
     * Builds a new ArrayList on every call. Because the collection is lazy, each call walks it
     * again, which reads the printer_mapp rows from the database again. When printer_mapps is
     * null, for example after fromJson or the constructor, the result is an empty list, never
     * null.
     */
    public List<Printer_mapp> getPrinter_mapps() {
        List<Printer_mapp> mapps = new ArrayList<>();
        if (printer_mapps != null) {
            for (Printer_mapp printer_mapp : printer_mapps) {
                mapps.add(printer_mapp);
            }
        }
        return mapps;
    }

    /**
     * Leaves out id and the printer collection, so printing does not trigger a read of the lazy
     * collection.
     */
    @Override
    public String toString() {
        return "Location{" +
                "id_file=" + id_file +
                ", data_creare=" + data_creare +
                ", status=" + status +
                ", nume='" + nume + '\'' +
                '}';
    }

    /**
     * Null fields are omitted and status is always written, as in Clients.toJson. printer_mapps
     * has no entry, so JSON output never lists printers.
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
        fieldNameWriter.writeName(writer, 163 /* status */);
        writer.value(this.status);
        if (this.data_creare != null) {
            // 486 must match the case label fromJson uses for data_creare.
            fieldNameWriter.writeName(writer, 486 /* data_creare */);
            GsonAdapters.getAdapter(gson, Date.class, this.data_creare).write(writer, this.data_creare);
        }
        if (this.id_file != null) {
            fieldNameWriter.writeName(writer, 41 /* id_file */);
            GsonAdapters.getAdapter(gson, Files.class, this.id_file).write(writer, this.id_file);
        }
        writer.endObject();
    }

    /**
     * Fills this instance in place: names that do not appear keep their current values. No case
     * sets printer_mapps, so a location read from JSON has an empty printer list.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIndexReader fieldIndexReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (fieldIndexReader.nextNameIndex(jsonReader)) {
                // Here the break sits inside each branch, but both branches still end the case
                // without falling into the id case.
                case 41 /* id_file */:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        this.id_file = gson.getAdapter(Files.class).read(jsonReader);
                        break;
                    } else {
                        this.id_file = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 142 /* id */:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        this.id = gson.getAdapter(Integer.class).read(jsonReader);
                        break;
                    } else {
                        this.id = null;
                        jsonReader.nextNull();
                    }
                    break;
                // A JSON null is consumed and status keeps its prior value, false on a fresh
                // object.
                case 163 /* status */:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        this.status = gson.getAdapter(Boolean.class).read(jsonReader).booleanValue();
                        break;
                    } else {
                        jsonReader.nextNull();
                    }
                    break;
                // Numbers and booleans are stored as their text, the same way as Clients' string
                // fields.
                case 224 /* nume */:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.nume = jsonReader.nextString();
                        } else {
                            this.nume = Boolean.toString(jsonReader.nextBoolean());
                        }
                        break;
                    } else {
                        this.nume = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 357:
                    // this index is not mapped to a field; its value is skipped
                    jsonReader.skipValue();
                    break;
                // The date format accepted depends on the Date adapter of the Gson instance passed
                // in, the same one toJson writes with.
                case 486 /* data_creare */:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        this.data_creare = gson.getAdapter(Date.class).read(jsonReader);
                        break;
                    } else {
                        this.data_creare = null;
                        jsonReader.nextNull();
                        break;
                    }
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace so the reader is left just after this object.
        jsonReader.endObject();
    }
}
