/*
 * ORMLite entity for the categorie table, holding a name, a boolean status, cod_dep, a sort order
 * and three foreign references to Sectie, Files and Tva. Two instances count as equal when their
 * ids match. A hand-written Gson pair, toJson and fromJson, writes each field under an integer
 * index through FieldNameWriter and reads names back to indices through FieldIndexReader, so both
 * methods must use the same index for a field. lastModified has no column and travels only in
 * JSON.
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

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;

@DatabaseTable(tableName = "categorie")
public class Categorie implements Serializable,ProguardKeepMethods,ProguardKeepNames {

    /**
     * Column names for building queries; ORMLite names a foreign column after its field plus
     * "_id", so id_sectie maps to "id_sectie_id".
     */
    public static final String NUME_FIELD_NAME = "nume";
    public static final String STATUS_FIELD_NAME = "status";
    public static final String SECTIE_FIELD_NAME = "id_sectie_id";
    public static final String ORDINE_FIELD_NAME = "ordine";

    /**
     * With allowGeneratedIdInsert, an insert whose id is null gets a generated id, while an insert
     * with an id already set keeps that id.
     */
    @DatabaseField(generatedId = true,allowGeneratedIdInsert = true, unique = true)
    private Integer id;
    @DatabaseField
    private String nume;
    @DatabaseField
    private boolean status;
    @DatabaseField
    private String cod_dep;
    @DatabaseField
    private Integer ordine;
    /**
     * foreignAutoRefresh makes ORMLite load the whole referenced row whenever a Categorie is read,
     * not just its id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Sectie id_sectie;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Tva id_tva;
    /**
     * Has no DatabaseField, so ORMLite neither stores nor loads it; only toJson and fromJson carry
     * it.
     */
    private Date lastModified;

    public Categorie() {

    }

    /**
     * Leaves id null, so the row gets a generated id on insert, and leaves lastModified null.
     */
    public Categorie(String nume, boolean status, String cod_dep, Integer ordine, Sectie id_sectie, Files id_file, Tva id_tva) {
        super();
        this.nume = nume;
        this.status = status;
        this.cod_dep = cod_dep;
        this.ordine = ordine;
        this.id_sectie = id_sectie;
        this.id_file = id_file;
        this.id_tva = id_tva;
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

    public String getCod_dep() {
        return cod_dep;
    }

    public void setCod_dep(String cod_dep) {
        this.cod_dep = cod_dep;
    }

    public Integer getOrdine() {
        return ordine;
    }

    public void setOrdine(Integer ordine) {
        this.ordine = ordine;
    }

    public Sectie getId_sectie() {
        return id_sectie;
    }

    public void setId_sectie(Sectie id_sectie) {
        this.id_sectie = id_sectie;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    public Tva getId_tva() {
        return id_tva;
    }

    public void setId_tva(Tva id_tva) {
        this.id_tva = id_tva;
    }

    @Override
    public String toString() {
        // Returns null when nume was never set.
        return nume;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Categorie)) return false;
        Categorie category = (Categorie) object;
        // Two unsaved categories, both with a null id, compare equal; otherwise ids are compared
        // by value, so id 7 equals id 7 even across separate Integer objects.
        return this.id == null ? category.id == null : this.id.equals(category.id);
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, so id 7 gives 7 and a null id gives 0, which agrees with
        // equals.
        return this.id == null ? 0 : this.id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    // region GSON
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter writer) throws IOException {
        // Null fields are omitted; status is always written.
        out.beginObject();
        // Fields that are null are left out of the object, and fromJson leaves a missing field at
        // its current value.
        if (id != null) {
            writer.writeName(out, 142);
            GsonAdapters.getAdapter(gson, Integer.class, id).write(out, id);
        }
        if (nume != null) {
            writer.writeName(out, 224);
            out.value(nume);
        }
        // status is a primitive and has no null case, so it is written with no check.
        writer.writeName(out, 163);
        out.value(status);
        if (cod_dep != null) {
            writer.writeName(out, 117);
            out.value(cod_dep);
        }
        if (ordine != null) {
            writer.writeName(out, 331);
            GsonAdapters.getAdapter(gson, Integer.class, ordine).write(out, ordine);
        }
        if (id_sectie != null) {
            writer.writeName(out, 154);
            GsonAdapters.getAdapter(gson, Sectie.class, id_sectie).write(out, id_sectie);
        }
        if (id_file != null) {
            writer.writeName(out, 41);
            GsonAdapters.getAdapter(gson, Files.class, id_file).write(out, id_file);
        }
        if (id_tva != null) {
            writer.writeName(out, 14);
            GsonAdapters.getAdapter(gson, Tva.class, id_tva).write(out, id_tva);
        }
        if (lastModified != null) {
            writer.writeName(out, 503);
            GsonAdapters.getAdapter(gson, Date.class, lastModified).write(out, lastModified);
        }
        out.endObject();
    }

    /**
     * Reads one JSON object into this instance, changing only the fields whose index appears in
     * the input.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader reader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = reader.nextNameIndex(in);
            // An explicit null clears the matching reference field; index 163 is absent from this
            // switch, so a null status keeps its current value, and the null must be consumed
            // before moving on.
            if (in.peek() == JsonToken.NULL) {
                // A null primitive status is consumed and left unchanged.
                in.nextNull();
                switch (fieldIndex) {
                    case 142: id = null; break;
                    case 224: nume = null; break;
                    case 117: cod_dep = null; break;
                    case 331: ordine = null; break;
                    case 154: id_sectie = null; break;
                    case 41: id_file = null; break;
                    case 14: id_tva = null; break;
                    case 503: lastModified = null; break;
                    default: break;
                }
                continue;
            }
            switch (fieldIndex) {
                case 142: id = gson.getAdapter(Integer.class).read(in); break;
                // A JSON boolean is turned into text, so true becomes "true"; any other token goes
                // through nextString.
                case 224: nume = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); break;
                // Null tokens were handled above, so the Boolean read here is unboxed into the
                // primitive field.
                case 163: status = gson.getAdapter(Boolean.class).read(in); break;
                case 117: cod_dep = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean()); break;
                case 331: ordine = gson.getAdapter(Integer.class).read(in); break;
                case 154: id_sectie = gson.getAdapter(Sectie.class).read(in); break;
                case 41: id_file = gson.getAdapter(Files.class).read(in); break;
                case 14: id_tva = gson.getAdapter(Tva.class).read(in); break;
                case 503: lastModified = gson.getAdapter(Date.class).read(in); break;
                // An index with no case here has its value skipped, so unknown fields are ignored
                // rather than causing an error.
                default: in.skipValue(); break;
            }
        }
        in.endObject();
    }
    // endregion
}
