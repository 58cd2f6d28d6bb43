/*
 * Serializable barcode record: the code string, its unit and an int ratio named MAIN_TO_SEC_UM,
 * each with a default. toJson writes the two strings under indexes 233 and 39 and the int under
 * 147. fromJson reads them back by the same indexes in any order and skips any other index.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

public class ErpSapByRpssEanCode implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    private String BAR_CODE_EAN13 = "30345678901234";
    private String BAR_CODE_UNIT = "BUC";
    /**
     * Defaults to 1 and, being a primitive, can never be null, which shapes how fromJson handles a
     * JSON null for it.
     */
    private int MAIN_TO_SEC_UM = 1;

    public String getBAR_CODE_EAN13() {
        return BAR_CODE_EAN13;
    }

    public void setBAR_CODE_EAN13(String BAR_CODE_EAN13) {
        this.BAR_CODE_EAN13 = BAR_CODE_EAN13;
    }

    public String getBAR_CODE_UNIT() {
        return BAR_CODE_UNIT;
    }

    public void setBAR_CODE_UNIT(String BAR_CODE_UNIT) {
        this.BAR_CODE_UNIT = BAR_CODE_UNIT;
    }

    public int getMAIN_TO_SEC_UM() {
        return MAIN_TO_SEC_UM;
    }

    public void setMAIN_TO_SEC_UM(int MAIN_TO_SEC_UM) {
        this.MAIN_TO_SEC_UM = MAIN_TO_SEC_UM;
    }

    /**
     * Writes the fields under the indexes of the shared name table that fromJson switches on.
     */
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter fieldNameWriter) throws IOException {
        out.beginObject();
        // Both string fields always pass this identity check, since the instance is never the same
        // reference as a String.
        if ((Object) this != BAR_CODE_EAN13) {
            fieldNameWriter.writeName(out, 233);
            out.value(BAR_CODE_EAN13);
        }
        if ((Object) this != BAR_CODE_UNIT) {
            fieldNameWriter.writeName(out, 39);
            out.value(BAR_CODE_UNIT);
        }
        // The int is written with no check, because a primitive always has a value.
        fieldNameWriter.writeName(out, 147);
        out.value(Integer.valueOf(MAIN_TO_SEC_UM));
        out.endObject();
    }

    /**
     * Only indexes present in the input are assigned; the others keep their defaults or earlier
     * values.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int index = fieldIndexReader.nextNameIndex(in);
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (index) {
                case 39:
                    if (notNull) {
                        // nextString would throw on a BOOLEAN token, so a boolean is stored as the
                        // text "true" or "false".
                        if (in.peek() != JsonToken.BOOLEAN) {
                            BAR_CODE_UNIT = in.nextString();
                        } else {
                            BAR_CODE_UNIT = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        BAR_CODE_UNIT = null;
                        in.nextNull();
                    }
                    break;
                case 147:
                    if (notNull) {
                        try {
                            // JsonReader.nextInt accepts a number token or a string that parses as
                            // an int, so both 3 and "3" give 3. A value such as 1.5, or text that
                            // is not a number, raises NumberFormatException. That exception is
                            // rewrapped as Gson's JsonSyntaxException, so callers see a single
                            // error type.
                            MAIN_TO_SEC_UM = in.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // A JSON null is consumed but leaves the field unchanged, for example
                        // still 1 on a fresh object, since an int cannot hold null.
                        in.nextNull();
                    }
                    break;
                case 233:
                    if (notNull) {
                        if (in.peek() != JsonToken.BOOLEAN) {
                            BAR_CODE_EAN13 = in.nextString();
                        } else {
                            BAR_CODE_EAN13 = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        BAR_CODE_EAN13 = null;
                        in.nextNull();
                    }
                    break;
                default: {
                    // Skipping the value of any unlisted index keeps the reader aligned for the
                    // next name and for endObject.
                    in.skipValue();
                }
            }
        }
        in.endObject();
    }
}
