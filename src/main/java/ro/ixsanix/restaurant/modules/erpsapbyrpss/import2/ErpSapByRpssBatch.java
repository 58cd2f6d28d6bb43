/*
 * Holds one import payload: a storage location string plus lists of products, units, categories
 * and product types. toJson and fromJson stream these without Gson reflection. Each field travels
 * under a numeric index that FieldNameWriter turns into a key on output and FieldIndexReader turns
 * back into an index on input. The index paired with a field in toJson must match the case that
 * reads it in fromJson, or the value lands in the wrong field or is skipped.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.CategoryListTypeToken;
import unnamed.ProductListTypeToken;
import unnamed.ProductTypeListTypeToken;
import unnamed.UnitListTypeToken;
import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

public class ErpSapByRpssBatch implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * This default survives a read whenever the input carries no index 8, because fromJson only
     * assigns fields that appear in the input.
     */
    private String LOC_DEPOZITARE = "1650";
    private List<ErpSapByRpssProduct> PRODUCTS;
    private List<ErpSapByRpssUnit> PRODUCT_UNITS;
    private List<ErpSapByRpssCategory> PRODUCT_CATS;

    /**
     * The field name is used as it stands; its key on output comes from index 492, not from this
     * name.
     */
    private List<ErpSapByRpssProductType> PROUDUCT_TYPES;

    public String getLOC_DEPOZITARE() {
        return LOC_DEPOZITARE;
    }

    public void setLOC_DEPOZITARE(String LOC_DEPOZITARE) {
        this.LOC_DEPOZITARE = LOC_DEPOZITARE;
    }

    public List<ErpSapByRpssProduct> getPRODUCTS() {
        return PRODUCTS;
    }

    public void setPRODUCTS(List<ErpSapByRpssProduct> PRODUCTS) {
        this.PRODUCTS = PRODUCTS;
    }

    public List<ErpSapByRpssUnit> getPRODUCT_UNITS() {
        return PRODUCT_UNITS;
    }

    public void setPRODUCT_UNITS(List<ErpSapByRpssUnit> PRODUCT_UNITS) {
        this.PRODUCT_UNITS = PRODUCT_UNITS;
    }

    public List<ErpSapByRpssCategory> getPRODUCT_CATS() {
        return PRODUCT_CATS;
    }

    public void setPRODUCT_CATS(List<ErpSapByRpssCategory> PRODUCT_CATS) {
        this.PRODUCT_CATS = PRODUCT_CATS;
    }

    public List<ErpSapByRpssProductType> getPROUDUCT_TYPES() {
        return PROUDUCT_TYPES;
    }

    public void setPROUDUCT_TYPES(List<ErpSapByRpssProductType> PROUDUCT_TYPES) {
        this.PROUDUCT_TYPES = PROUDUCT_TYPES;
    }

    /**
     * Writes the fields under the indexes of the shared name table that fromJson switches on.
     */
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter fieldNameWriter) throws IOException {
        out.beginObject();
        // A Batch instance can never be the same reference as one of its own field values, so this
        // check passes every time and each field is written, in the order 8, 501, 107, 85, 492.
        if ((Object) this != LOC_DEPOZITARE) {
            fieldNameWriter.writeName(out, 8);
            out.value(LOC_DEPOZITARE);
        }
        if ((Object) this != PRODUCTS) {
            fieldNameWriter.writeName(out, 501);
            // The list is written with the same type token that fromJson uses for index 501, so
            // the written form reads back with the matching adapter.
            GsonAdapters.getAdapter(gson, new ProductListTypeToken(), PRODUCTS).write(out, PRODUCTS);
        }
        if ((Object) this != PRODUCT_UNITS) {
            fieldNameWriter.writeName(out, 107);
            GsonAdapters.getAdapter(gson, new UnitListTypeToken(), PRODUCT_UNITS).write(out, PRODUCT_UNITS);
        }
        if ((Object) this != PRODUCT_CATS) {
            fieldNameWriter.writeName(out, 85);
            GsonAdapters.getAdapter(gson, new CategoryListTypeToken(), PRODUCT_CATS).write(out, PRODUCT_CATS);
        }
        if ((Object) this != PROUDUCT_TYPES) {
            fieldNameWriter.writeName(out, 492);
            GsonAdapters.getAdapter(gson, new ProductTypeListTypeToken(), PROUDUCT_TYPES).write(out, PROUDUCT_TYPES);
        }
        out.endObject();
    }

    /**
     * Reads names in any order and assigns only the fields whose index appears in the input.
     * Fields that are absent keep their current values, so reading into a reused instance can mix
     * old and new data.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int index = fieldIndexReader.nextNameIndex(in);
            // Peeking first lets an explicit null be consumed with nextNull, since nextString
            // would throw on a NULL token.
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (index) {
                case 8:
                    if (notNull) {
                        // JsonReader.nextString rejects a BOOLEAN token, so a boolean is stored as
                        // "true" or "false". A number token such as 42 is accepted by nextString
                        // and stored as the text "42".
                        if (in.peek() != JsonToken.BOOLEAN) {
                            LOC_DEPOZITARE = in.nextString();
                        } else {
                            LOC_DEPOZITARE = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        LOC_DEPOZITARE = null;
                        in.nextNull();
                    }
                    break;
                case 85:
                    if (notNull) {
                        // Reading goes through gson.getAdapter directly, while writing goes
                        // through GsonAdapters; the two must stay in step for the same token type.
                        PRODUCT_CATS = gson.getAdapter(new CategoryListTypeToken()).read(in);
                    } else {
                        PRODUCT_CATS = null;
                        in.nextNull();
                    }
                    break;
                case 107:
                    if (notNull) {
                        PRODUCT_UNITS = gson.getAdapter(new UnitListTypeToken()).read(in);
                    } else {
                        PRODUCT_UNITS = null;
                        in.nextNull();
                    }
                    break;
                case 492:
                    if (notNull) {
                        PROUDUCT_TYPES = gson.getAdapter(new ProductTypeListTypeToken()).read(in);
                    } else {
                        PROUDUCT_TYPES = null;
                        in.nextNull();
                    }
                    break;
                case 501:
                    if (notNull) {
                        PRODUCTS = gson.getAdapter(new ProductListTypeToken()).read(in);
                    } else {
                        PRODUCTS = null;
                        in.nextNull();
                    }
                    break;
                // Skipping the value of an unknown index keeps the reader positioned on the next
                // name, so later fields and endObject still line up.
                default: {
                    in.skipValue();
                }
            }
        }
        in.endObject();
    }
}
