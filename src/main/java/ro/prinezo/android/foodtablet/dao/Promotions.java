/*
 * Holds one promotion row for an ORMLite table and converts it to and from compact JSON. The row
 * carries two enum types, text fields, three boolean flags and two double amounts. toJson writes
 * each field under a numeric index that FieldNameWriter turns into a key. fromJson maps incoming
 * keys back to indices through FieldIndexReader and switches on them, so an index has to match on
 * both sides for a field to round-trip. lastModified is kept only in memory, in Java serialization
 * and in JSON, not in the table.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.android.foodtablet.Enums;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

@DatabaseTable(tableName = "promotions")
public class Promotions implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Boxed, so an unsaved promotion has a null id, and ORMLite assigns it on create. This class
     * does not override equals or hashCode, so two instances are equal only if they are the same
     * object.
     */
    @DatabaseField(generatedId = true, unique = true) private Integer id;
    @DatabaseField private String nume;
    @DatabaseField private boolean status;
    /**
     * ENUM_STRING stores the constant's name. Renaming a constant of Enums.tipDiscountPromo
     * therefore stops rows already stored from matching it.
     */
    @DatabaseField(dataType = DataType.ENUM_STRING) private Enums.tipDiscountPromo tip_discount;
    @DatabaseField private Enums.tipPerioadaPromo tip_perioada;
    @DatabaseField private String perioada;
    @DatabaseField private String zile_saptamana;
    /**
     * Column names for query builders. With no columnName given, ORMLite uses the field name as
     * the column name, so each string has to stay equal to its field's name.
     */
    public static final String HAPPY_HOUR_FIELD_NAME = "happy_hour";
    public static final String STATUS_FIELD_NAME = "status";
    public static final String NUME_FIELD_NAME = "nume";
    public static final String PERIOADA_FIELD_NAME = "perioada";
    @DatabaseField private boolean happy_hour;
    @DatabaseField private boolean cere_parola;
    /**
     * A primitive, like the flags above it. toJson always writes it, and a JSON null in fromJson
     * is consumed while the old value is kept.
     */
    @DatabaseField private double suma_min_nota;
    @DatabaseField(canBeNull = true) private double suma_max_nota_zi;
    /**
     * Has no DatabaseField, so it is not a column. It is set only through setLastModified or
     * fromJson.
     */
    private Date lastModified;

    public Promotions() {
    }

    /**
     * The int id is boxed into the Integer field, so objects built this way always have a non-null
     * id. lastModified is left null.
     */
    public Promotions(int id, String nume, boolean status, Enums.tipDiscountPromo tip_discount, Enums.tipPerioadaPromo tip_perioada, String perioada, String zile_saptamana, boolean happy_hour, boolean cere_parola, double suma_min_nota, double suma_max_nota_zi) {
        this.id = id;
        this.nume = nume;
        this.status = status;
        this.tip_discount = tip_discount;
        this.tip_perioada = tip_perioada;
        this.perioada = perioada;
        this.zile_saptamana = zile_saptamana;
        this.happy_hour = happy_hour;
        this.cere_parola = cere_parola;
        this.suma_min_nota = suma_min_nota;
        this.suma_max_nota_zi = suma_max_nota_zi;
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

    public Enums.tipDiscountPromo getTip_discount() {
        return tip_discount;
    }

    public void setTip_discount(Enums.tipDiscountPromo tip_discount) {
        this.tip_discount = tip_discount;
    }

    public Enums.tipPerioadaPromo getTip_perioada() {
        return tip_perioada;
    }

    public void setTip_perioada(Enums.tipPerioadaPromo tip_perioada) {
        this.tip_perioada = tip_perioada;
    }

    public String getPerioada() {
        return perioada;
    }

    public void setPerioada(String perioada) {
        this.perioada = perioada;
    }

    public String getZile_saptamana() {
        return zile_saptamana;
    }

    public void setZile_saptamana(String zile_saptamana) {
        this.zile_saptamana = zile_saptamana;
    }

    public boolean isHappy_hour() {
        return happy_hour;
    }

    public void setHappy_hour(boolean happy_hour) {
        this.happy_hour = happy_hour;
    }

    public boolean isCere_parola() {
        return cere_parola;
    }

    public void setCere_parola(boolean cere_parola) {
        this.cere_parola = cere_parola;
    }

    public double getSuma_min_nota() {
        return suma_min_nota;
    }

    public void setSuma_min_nota(double suma_min_nota) {
        this.suma_min_nota = suma_min_nota;
    }

    public double getSuma_max_nota_zi() {
        return suma_max_nota_zi;
    }

    public void setSuma_max_nota_zi(double suma_max_nota_zi) {
        this.suma_max_nota_zi = suma_max_nota_zi;
    }

    /**
     * Tiparire rapida
     */
    @Override
    public String toString() {
        // Leaves out id, status and lastModified. A null text field appears literally, so an unset
        // name prints as nume='null'.
        final StringBuilder sb = new StringBuilder("Promotions{");
        sb.append("nume='").append(nume).append('\'');
        sb.append(", tip_discount=").append(tip_discount);
        sb.append(", tip_perioada=").append(tip_perioada);
        sb.append(", perioada='").append(perioada).append('\'');
        sb.append(", zile_saptamana='").append(zile_saptamana).append('\'');
        sb.append(", happy_hour=").append(happy_hour);
        sb.append(", cere_parola=").append(cere_parola);
        sb.append(", suma_min_nota=").append(suma_min_nota);
        sb.append(", suma_max_nota_zi=").append(suma_max_nota_zi);
        sb.append('}');
        return sb.toString();
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Writes one JSON object for this promotion at the writer's current position. Every writeName
     * call is followed at once by exactly one value.
     */
    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter names) throws IOException {
        writer.beginObject();
        // a field is skipped only when it refers back to this object
        if ((Object) this != id) {
            names.writeName(writer, 142);
            GsonAdapters.getAdapter(gson, Integer.class, id).write(writer, id);
        }
        if ((Object) this != nume) {
            names.writeName(writer, 224);
            writer.value(nume);
        }
        // status, happy_hour and cere_parola are primitives, so they skip the self-reference test
        // and are always written.
        names.writeName(writer, 163);
        writer.value(status);
        if ((Object) this != tip_discount) {
            names.writeName(writer, 59);
            GsonAdapters.getAdapter(gson, Enums.tipDiscountPromo.class, tip_discount).write(writer, tip_discount);
        }
        if ((Object) this != tip_perioada) {
            names.writeName(writer, 55);
            GsonAdapters.getAdapter(gson, Enums.tipPerioadaPromo.class, tip_perioada).write(writer, tip_perioada);
        }
        if ((Object) this != perioada) {
            names.writeName(writer, 451);
            writer.value(perioada);
        }
        if ((Object) this != zile_saptamana) {
            names.writeName(writer, 371);
            writer.value(zile_saptamana);
        }
        names.writeName(writer, 133);
        writer.value(happy_hour);
        names.writeName(writer, 343);
        writer.value(cere_parola);
        names.writeName(writer, 323);
        // The two amounts go through the adapter for double.class with their boxed values. They
        // are always present in the output, as 0.0 when never set.
        GsonAdapters.getAdapter(gson, double.class, suma_min_nota).write(writer, suma_min_nota);
        names.writeName(writer, 196);
        GsonAdapters.getAdapter(gson, double.class, suma_max_nota_zi).write(writer, suma_max_nota_zi);
        if ((Object) this != lastModified) {
            names.writeName(writer, 503);
            GsonAdapters.getAdapter(gson, Date.class, lastModified).write(writer, lastModified);
        }
        writer.endObject();
    }

    /**
     * Fills this instance in place from one JSON object. Keys may come in any order. An absent key
     * leaves its field unchanged, and a repeated key ends with its last value.
     */
    public void fromJson(Gson gson, JsonReader reader, FieldIndexReader names) throws IOException {
        reader.beginObject();
        fields:
        while (reader.hasNext()) {
            int field = names.nextNameIndex(reader);
            while (true) {
                // Checked once per key. Every case consumes either the value or the null, so the
                // reader always advances by exactly one value.
                boolean present = reader.peek() != JsonToken.NULL;
                switch (field) {
                    case 55:
                        if (present) {
                            tip_perioada = gson.getAdapter(Enums.tipPerioadaPromo.class).read(reader);
                        } else {
                            tip_perioada = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 59:
                        if (present) {
                            tip_discount = gson.getAdapter(Enums.tipDiscountPromo.class).read(reader);
                        } else {
                            tip_discount = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 99:
                    case 101:
                    case 141:
                    case 432:
                        // these indices have no field here; their value is skipped
                        reader.skipValue();
                        continue fields;
                    case 133:
                        if (present) {
                            // Gson's Boolean result is unboxed into the primitive flag. A JSON
                            // null is consumed and the previous flag is kept.
                            happy_hour = gson.getAdapter(Boolean.class).read(reader);
                        } else {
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
                            status = gson.getAdapter(Boolean.class).read(reader);
                        } else {
                            reader.nextNull();
                        }
                        continue fields;
                    case 196:
                        if (present) {
                            // Read as a Double and unboxed, so an integer such as 50 in the JSON
                            // becomes 50.0. A null keeps the previous amount, because the field is
                            // a primitive.
                            suma_max_nota_zi = gson.getAdapter(Double.class).read(reader);
                        } else {
                            reader.nextNull();
                        }
                        continue fields;
                    case 224:
                        if (present) {
                            // A boolean token becomes its text, so true gives "true". Numbers and
                            // strings go through nextString. An object or array here makes
                            // nextString throw.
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
                    case 323:
                        if (present) {
                            suma_min_nota = gson.getAdapter(Double.class).read(reader);
                        } else {
                            reader.nextNull();
                        }
                        continue fields;
                    case 343:
                        if (present) {
                            cere_parola = gson.getAdapter(Boolean.class).read(reader);
                        } else {
                            reader.nextNull();
                        }
                        continue fields;
                    case 371:
                        if (present) {
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                zile_saptamana = reader.nextString();
                            } else {
                                zile_saptamana = Boolean.toString(reader.nextBoolean());
                            }
                        } else {
                            zile_saptamana = null;
                            reader.nextNull();
                        }
                        continue fields;
                    case 451:
                        if (present) {
                            if (reader.peek() != JsonToken.BOOLEAN) {
                                perioada = reader.nextString();
                            } else {
                                perioada = Boolean.toString(reader.nextBoolean());
                            }
                        } else {
                            perioada = null;
                            reader.nextNull();
                        }
                        continue fields;
                    // Dates go through whatever Date adapter the supplied Gson holds, so the
                    // format has to match the one toJson wrote with the same Gson.
                    case 503:
                        if (present) {
                            lastModified = gson.getAdapter(Date.class).read(reader);
                        } else {
                            lastModified = null;
                            reader.nextNull();
                        }
                        continue fields;
                    // Unknown indices have their value skipped, so keys this class does not know
                    // do not stop the read.
                    default:
                        reader.skipValue();
                        continue fields;
                }
            }
        }
        // Consumes the closing brace. This succeeds because each case above consumed exactly one
        // value.
        reader.endObject();
    }
}
