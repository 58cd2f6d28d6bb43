/*
 * Holds one product row for an ORMLite table and converts it to and from a compact JSON form. The
 * annotated fields become table columns. lastModified is not a column; it is carried only in
 * memory, in Java serialization and in JSON. toJson writes each field under a numeric index that
 * FieldNameWriter turns into a key. fromJson maps each incoming key back to an index through
 * FieldIndexReader and switches on it, so a field survives a round trip only if both methods use
 * the same index for it. Equality and hashing depend on id alone.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

/**
 * Rows map to the produs table. Java serialization covers every non-transient field here,
 * including the Categorie and Files objects held by reference.
 */
@DatabaseTable(tableName = "produs")
public class Produs implements Serializable, ProguardKeepMethods, ProguardKeepNames{
    /**
     * Boxed, so a product that has not been inserted has a null id. Because generatedId is set,
     * ORMLite assigns the value on create. equals and hashCode depend only on this field.
     */
    @DatabaseField(generatedId = true, unique = true) private Integer id;
    /**
     * Boxed, so a missing price can stay null. fromJson also sets it to null when the JSON value
     * is null.
     */
    @DatabaseField private Double pret;
    @DatabaseField private String nume;
    /**
     * Primitive, so toJson always writes it. In fromJson, a JSON null leaves whatever value it
     * held before.
     */
    @DatabaseField private boolean status;
    @DatabaseField private String nume_sectie;
    @DatabaseField private String nume_casa;
    @DatabaseField private String cod_extern;
    @DatabaseField private String uz_intern;

    /**
     * Column name for id_categorie in queries. By default ORMLite names a foreign column after its
     * field with _id appended, and this string has to match that name.
     */
    public static final String CATEGORIE_FIELD_NAME = "id_categorie_id";

    /**
     * foreignAutoRefresh makes ORMLite load the whole Categorie when a product is read, not just
     * its id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true) private Categorie id_categorie;

    public static final String NUME_FIELD_NAME = "nume";
    public static final String PRET_FIELD_NAME = "pret";

    /**
     * Same naming rule as CATEGORIE_FIELD_NAME, here for id_file, which ORMLite also refreshes in
     * full on each read.
     */
    public static final String FILE_FIELD_NAME = "id_file_id";
    @DatabaseField(foreign = true, foreignAutoRefresh = true) private Files id_file;
    /**
     * Has no DatabaseField, so it is not stored in the table. It only travels through toJson,
     * fromJson and Java serialization.
     */
    private Date lastModified;

    public Produs() {
    }

    /**
     * Leaves id and lastModified null. Until it is inserted, an object built here is equal to any
     * other unsaved product, because equals compares ids only.
     */
    public Produs(Double pret, String nume, boolean status, String nume_sectie, String nume_casa, String cod_extern, String uz_intern, Categorie id_categorie, Files id_file) {
        this.pret = pret;
        this.nume = nume;
        this.status = status;
        this.nume_sectie = nume_sectie;
        this.nume_casa = nume_casa;
        this.cod_extern = cod_extern;
        this.uz_intern = uz_intern;
        this.id_categorie = id_categorie;
        this.id_file = id_file;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getPret() {
        return pret;
    }

    public void setPret(Double pret) {
        this.pret = pret;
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

    public String getNume_sectie() {
        return nume_sectie;
    }

    public void setNume_sectie(String nume_sectie) {
        this.nume_sectie = nume_sectie;
    }

    public String getNume_casa() {
        return nume_casa;
    }

    public void setNume_casa(String nume_casa) {
        this.nume_casa = nume_casa;
    }

    public String getCod_extern() {
        return cod_extern;
    }

    public void setCod_extern(String cod_extern) {
        this.cod_extern = cod_extern;
    }

    public String getUz_intern() {
        return uz_intern;
    }

    public void setUz_intern(String uz_intern) {
        this.uz_intern = uz_intern;
    }

    public Categorie getId_categorie() {
        return id_categorie;
    }

    public void setId_categorie(Categorie id_categorie) {
        this.id_categorie = id_categorie;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    public List<Product_pictures> getProduct_pictureses(){
        List<Product_pictures> data = new ArrayList<Product_pictures>();
        for(Product_pictures picture : data) data.add(picture);
        return data;
    }

    public List<Menu_products> getMenu_productses(){
        List<Menu_products> data = new ArrayList<Menu_products>();
        for(Menu_products mp : data) data.add(mp);
        return data;
    }

    public List<Promotion_items> getPromotion_itemses(){
        List<Promotion_items> data = new ArrayList<Promotion_items>();
        for(Promotion_items i : data) data.add(i);
        return data;
    }

    public List<Product_attributes> getProduct_attributeses(){
        List<Product_attributes> data = new ArrayList<Product_attributes>();
        for(Product_attributes i : data) data.add(i);
        return data;
    }

    public List<Sales> getSaleses(){
        List<Sales> data = new ArrayList<Sales>();
        for(Sales i : data) data.add(i);
        return data;
    }

    public List<Mod_preparare_mapping> getMod_preparare_mapping(){
        List<Mod_preparare_mapping> data = new ArrayList<Mod_preparare_mapping>();
        for(Mod_preparare_mapping i : data) data.add(i);
        return data;

    }

    @Override
    public String toString() {
        // Returns nume unchanged, which may be null when no name is set, so code that displays a
        // product should allow for a null.
        return nume;
    }

    /**
     * Returns the same reference as getId_file, since both read id_file.
     */
    public Files getImage(){
        return id_file;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if(!(o instanceof Produs)) return false;
        Produs produs = (Produs) o;
        // Compares only ids. Two products with id 5 are equal whatever their names or prices. Two
        // unsaved products, both with a null id, are also equal.
        if(!(this.id == null ? produs.id == null : this.id.equals(produs.id))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unboxes the id, so id 5 hashes to 5 and a null id hashes to 0. This agrees with equals,
        // which also treats all null ids as one value.
        return this.id == null ? 0 : this.id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Writes one JSON object for this product at the writer's current position. Each writeName
     * call is followed at once by one value, as JsonWriter requires for a name/value pair. status
     * is the only field written without the self-reference test.
     */
    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter names) throws IOException {
        writer.beginObject();
        // a field is skipped only when it refers back to this object
        if ((Object) this != id) {
            // Index 142 here has to match case 142 in fromJson for id to round-trip. The same
            // pairing holds for every index written below.
            names.writeName(writer, 142);
            GsonAdapters.getAdapter(gson, Integer.class, id).write(writer, id);
        }
        if ((Object) this != pret) {
            names.writeName(writer, 261);
            GsonAdapters.getAdapter(gson, Double.class, pret).write(writer, pret);
        }
        if ((Object) this != nume) {
            names.writeName(writer, 224);
            // JsonWriter.value with a null string emits a JSON null, so an unset name goes out as
            // null rather than as text.
            writer.value(nume);
        }
        // status is a primitive boolean and cannot refer to this object, so it is written
        // unconditionally.
        names.writeName(writer, 163);
        writer.value(status);
        if ((Object) this != nume_sectie) {
            names.writeName(writer, 135);
            writer.value(nume_sectie);
        }
        if ((Object) this != nume_casa) {
            names.writeName(writer, 368);
            writer.value(nume_casa);
        }
        if ((Object) this != cod_extern) {
            names.writeName(writer, 373);
            writer.value(cod_extern);
        }
        if ((Object) this != uz_intern) {
            names.writeName(writer, 342);
            writer.value(uz_intern);
        }
        if ((Object) this != id_categorie) {
            names.writeName(writer, 370);
            GsonAdapters.getAdapter(gson, Categorie.class, id_categorie).write(writer, id_categorie);
        }
        if ((Object) this != id_file) {
            names.writeName(writer, 41);
            GsonAdapters.getAdapter(gson, Files.class, id_file).write(writer, id_file);
        }
        if ((Object) this != lastModified) {
            names.writeName(writer, 503);
            GsonAdapters.getAdapter(gson, Date.class, lastModified).write(writer, lastModified);
        }
        writer.endObject();
    }

    /**
     * Fills this existing instance in place from one JSON object. Keys may arrive in any order. A
     * field whose key is absent keeps its current value. If a key appears twice, the later value
     * wins because each case simply assigns.
     */
    public void fromJson(Gson gson, JsonReader reader, FieldIndexReader names) throws IOException {
        reader.beginObject();
        fields:
        while (reader.hasNext()) {
            // Maps the next key to the same index scheme toJson writes. Any index with no case
            // falls through to default, which skips its value.
            int field = names.nextNameIndex(reader);
            // Every case ends in continue fields, so this inner loop body runs once per key. The
            // label then moves on to the next key.
            while (true) {
                // Peeked once, before the switch. Every case then either reads the value or
                // consumes the null, so exactly one value is used per key and the reader stays in
                // step.
                boolean present = reader.peek() != JsonToken.NULL;
                switch (field) {
                    case 41:
                        if (present) {
                            id_file = gson.getAdapter(Files.class).read(reader);
                        } else {
                            id_file = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 83:
                    case 101:
                    case 305:
                    case 356:
                        // these indices have no field here; their value is skipped
                        reader.skipValue();
                        continue fields;
                    case 135:
                        if (present) {
                            // A boolean token is turned into text, so true becomes "true". Any
                            // other token goes to nextString, which also accepts a number and
                            // returns it as text. An object or array here makes nextString throw.
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                nume_sectie = reader.nextString();
                            } else {
                                nume_sectie = Boolean.toString(reader.nextBoolean());
                            }
                        } else {
                            nume_sectie = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 142:
                        if (present) {
                            id = gson.getAdapter(Integer.class).read(reader);
                        } else {
                            id = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 163:
                        if (present) {
                            // The Boolean read by Gson is unboxed into the primitive. A JSON null
                            // is consumed but status keeps its old value, since a primitive cannot
                            // be set to null.
                            status = gson.getAdapter(Boolean.class).read(reader);
                        } else {
                            reader.nextNull();
                        }
                        continue fields;
                    case 224:
                        if (present) {
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                nume = reader.nextString();
                            } else {
                                nume = Boolean.toString(reader.nextBoolean());
                            }
                        } else {
                            nume = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 261:
                        if (present) {
                            // Gson's Double adapter also accepts an integer token, so a price of
                            // 12 in the JSON becomes 12.0.
                            pret = gson.getAdapter(Double.class).read(reader);
                        } else {
                            pret = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 342:
                        if (present) {
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                uz_intern = reader.nextString();
                            } else {
                                uz_intern = Boolean.toString(reader.nextBoolean());
                            }
                        } else {
                            uz_intern = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 368:
                        if (present) {
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                nume_casa = reader.nextString();
                            } else {
                                nume_casa = Boolean.toString(reader.nextBoolean());
                            }
                        } else {
                            nume_casa = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 370:
                        if (present) {
                            id_categorie = gson.getAdapter(Categorie.class).read(reader);
                        } else {
                            id_categorie = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 373:
                        if (present) {
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                cod_extern = reader.nextString();
                            } else {
                                cod_extern = Boolean.toString(reader.nextBoolean());
                            }
                        } else {
                            cod_extern = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 503:
                        if (present) {
                            lastModified = gson.getAdapter(Date.class).read(reader);
                        } else {
                            lastModified = null;
                            reader.nextNull();
                        }
                        continue fields;
                    // Covers any index this class does not know, so payloads carrying extra keys
                    // still parse.
                    default:
                        reader.skipValue();
                        continue fields;
                }
            }
        }
        // Consumes the closing brace. This works only because each case above has consumed exactly
        // one value.
        reader.endObject();
    }
}
