/*
 * Serializable category record with a code and a name, each with a default value. It is streamed
 * by hand as two string fields under numeric name indexes, 402 for the code and 345 for the name,
 * which toJson and fromJson must keep paired.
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

public class ErpSapByRpssCategory implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Both defaults remain in place when the input lacks their index, but an explicit JSON null
     * replaces them with null.
     */
    private String CATEGORY_CODE = "L001";

    private String CATEGORY_NAME = "Grup de materiale produse comerciale";


    public String getCATEGORY_CODE() {
        return CATEGORY_CODE;
    }

    public void setCATEGORY_CODE(String CATEGORY_CODE) {
        this.CATEGORY_CODE = CATEGORY_CODE;
    }

    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }

    public void setCATEGORY_NAME(String CATEGORY_NAME) {
        this.CATEGORY_NAME = CATEGORY_NAME;
    }

    /**
     * Writes the fields under the indexes of the shared name table that fromJson switches on.
     */
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter fieldNameWriter) throws IOException {
        out.beginObject();
        // The instance is never the same reference as its string field, so both fields are always
        // written, code first.
        if ((Object) this != CATEGORY_CODE) {
            fieldNameWriter.writeName(out, 402);
            out.value(CATEGORY_CODE);
        }
        if ((Object) this != CATEGORY_NAME) {
            fieldNameWriter.writeName(out, 345);
            out.value(CATEGORY_NAME);
        }
        out.endObject();
    }

    /**
     * Fields can arrive in either order, and a field missing from the input keeps its current
     * value.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int index = fieldIndexReader.nextNameIndex(in);
            // The null check happens before dispatch so that a null value is consumed with
            // nextNull instead of failing in nextString.
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (index) {
                case 345:
                    if (notNull) {
                        // A boolean token is turned into the text "true" or "false"; a number
                        // token is kept as its text, so 7 becomes "7".
                        if (in.peek() != JsonToken.BOOLEAN) {
                            CATEGORY_NAME = in.nextString();
                        } else {
                            CATEGORY_NAME = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        CATEGORY_NAME = null;
                        in.nextNull();
                    }
                    break;
                case 402:
                    if (notNull) {
                        if (in.peek() != JsonToken.BOOLEAN) {
                            CATEGORY_CODE = in.nextString();
                        } else {
                            CATEGORY_CODE = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        CATEGORY_CODE = null;
                        in.nextNull();
                    }
                    break;
                // Any other index has its value skipped, which leaves the reader on the next name
                // and lets extra fields pass without error.
                default: {
                    in.skipValue();
                }
            }
        }
        in.endObject();
    }
}
