/*
 * Holds a product type's code and display name and streams both to and from a JSON object. The
 * code goes under index 125, the same index ErpSapByRpssProduct uses for its own PRODUCT_TYPE
 * field, and the name goes under 65. Members absent from the input keep the initial values, a JSON
 * null sets a field to null, and other indices are skipped.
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

public class ErpSapByRpssProductType implements Serializable, ProguardKeepNames, ProguardKeepMethods {

    // Cod tip produs
    private String PRODUCT_TYPE = "HAWA";
    // Denumire tip produs
    private String PRODUCT_TYPE_NAME = "Marfuri";

    public String getPRODUCT_TYPE() {
        return PRODUCT_TYPE;
    }

    public void setPRODUCT_TYPE(String PRODUCT_TYPE) {
        this.PRODUCT_TYPE = PRODUCT_TYPE;
    }

    public String getPRODUCT_TYPE_NAME() {
        return PRODUCT_TYPE_NAME;
    }

    public void setPRODUCT_TYPE_NAME(String PRODUCT_TYPE_NAME) {
        this.PRODUCT_TYPE_NAME = PRODUCT_TYPE_NAME;
    }

    /**
     * The indices here must equal the ones matched in fromJson; otherwise a written value would be
     * skipped on reading or would land in the other field.
     */
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter fieldNameWriter) throws IOException {
        out.beginObject();
        // Reference comparisons with this are always true: null values are passed on to the writer too
        if ((Object) this != PRODUCT_TYPE) {
            fieldNameWriter.writeName(out, 125);
            out.value(PRODUCT_TYPE);
        }
        if ((Object) this != PRODUCT_TYPE_NAME) {
            fieldNameWriter.writeName(out, 65);
            out.value(PRODUCT_TYPE_NAME);
        }
        out.endObject();
    }

    /**
     * Reads one object through its closing brace, in any member order. A member repeated in the
     * input leaves the last value it had.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int index = fieldIndexReader.nextNameIndex(in);
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (index) {
                case 65:
                    if (notNull) {
                        // Booleans need nextBoolean because nextString rejects them, so true is
                        // stored as "true". Numbers are returned as their text by nextString.
                        if (in.peek() != JsonToken.BOOLEAN) {
                            PRODUCT_TYPE_NAME = in.nextString();
                        } else {
                            PRODUCT_TYPE_NAME = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        PRODUCT_TYPE_NAME = null;
                        in.nextNull();
                    }
                    break;
                case 125:
                    if (notNull) {
                        if (in.peek() != JsonToken.BOOLEAN) {
                            PRODUCT_TYPE = in.nextString();
                        } else {
                            PRODUCT_TYPE = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        PRODUCT_TYPE = null;
                        in.nextNull();
                    }
                    break;
                default: {
                    // Unknown indices are skipped along with any nested value.
                    in.skipValue();
                }
            }
        }
        in.endObject();
    }

}
