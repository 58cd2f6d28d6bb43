/*
 * Holds a measurement unit's code and name and streams both to and from a JSON object, with the
 * code under index 221 and the name under 512. Writes use a fixed order and reads dispatch on the
 * index; a null clears a field, and other indices are skipped. String conversion of a unit yields
 * only its code.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

public class ErpSapByRpssUnit implements Serializable, ProguardKeepNames, ProguardKeepMethods {

    public ErpSapByRpssUnit() {

    }

    /**
     * Field initializers run before this body, so s replaces the default "BUC" while UNIT_NAME
     * stays "Bucata". For example, new ErpSapByRpssUnit("KG") has code "KG" and name "Bucata", and
     * a null s stores null.
     */
    public ErpSapByRpssUnit(String s) {
        this.UNIT = s;
    }

    // Cod unitate de masura
    private String UNIT = "BUC";
    // Denumire unitate de masura
    private String UNIT_NAME = "Bucata";

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getUNIT_NAME() {
        return UNIT_NAME;
    }

    public void setUNIT_NAME(String UNIT_NAME) {
        this.UNIT_NAME = UNIT_NAME;
    }

    @Override
    public String toString() {
        // Returns only the code, and returns null when UNIT has been cleared by a setter or by a
        // JSON null.
        return UNIT;
    }

    /**
     * Writes the code before the name, while fromJson accepts either order.
     */
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter fieldNameWriter) throws IOException {
        out.beginObject();
        // Reference comparisons with this are always true: null values are passed on to the writer too
        if ((Object) this != UNIT) {
            fieldNameWriter.writeName(out, 221);
            out.value(UNIT);
        }
        if ((Object) this != UNIT_NAME) {
            fieldNameWriter.writeName(out, 512);
            out.value(UNIT_NAME);
        }
        out.endObject();
    }

    /**
     * Consumes one object through its closing brace, overwriting only the fields whose indices
     * appear. A duplicate member leaves the last value.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int index = fieldIndexReader.nextNameIndex(in);
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (index) {
                case 221:
                    if (notNull) {
                        // Booleans are read with nextBoolean and stored as text, because
                        // nextString accepts only strings and numbers.
                        if (in.peek() != JsonToken.BOOLEAN) {
                            UNIT = in.nextString();
                        } else {
                            UNIT = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        UNIT = null;
                        in.nextNull();
                    }
                    break;
                case 512:
                    if (notNull) {
                        if (in.peek() != JsonToken.BOOLEAN) {
                            UNIT_NAME = in.nextString();
                        } else {
                            UNIT_NAME = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        UNIT_NAME = null;
                        in.nextNull();
                    }
                    break;
                default: {
                    // Skips the value of any index without a case, nested content included.
                    in.skipValue();
                }
            }
        }
        in.endObject();
    }

}
