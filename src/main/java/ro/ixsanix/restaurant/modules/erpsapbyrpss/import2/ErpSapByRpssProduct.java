/*
 * Describes one product with its codes, name, unit, VAT rate and two nested lists, EAN codes and
 * prices, and streams it to and from a JSON object. toJson writes the strings directly and hands
 * the Double and both lists to adapters from GsonAdapters, each after a fixed integer index.
 * fromJson maps incoming names to indices through the FieldIndexReader and fills the matching
 * field, reading the lists with Gson adapters for the list type tokens. Every field is a reference
 * type, so a JSON null clears it, while members absent from the input keep their initial values.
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

import unnamed.EanCodeListTypeToken;
import unnamed.PriceListTypeToken;
import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

public class ErpSapByRpssProduct implements Serializable, ProguardKeepNames, ProguardKeepMethods {

    // Cod produs
    private String PRODUCT_CODE = "3710000030";
    // Denumire produs
    private String PRODUCT_NAME = "TEST MARFA 30";
    // Cod unitate de masura
    private String MAIN_UNIT = "BUC";
    // Cod tip produs
    private String PRODUCT_TYPE = "HAWA";
    // Cod categorie
    private String CATEGORY_CODE = "L001";
    // Cota TVA produs
    private Double COTA_TVA = 19d;
    // Codurile EAN ale produsului
    private List<ErpSapByRpssEanCode> EAN13;
    // Preturi produs
    private List<ErpSapByRpssPrice> PRICES;

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getMAIN_UNIT() {
        return MAIN_UNIT;
    }

    public void setMAIN_UNIT(String MAIN_UNIT) {
        this.MAIN_UNIT = MAIN_UNIT;
    }

    public String getPRODUCT_TYPE() {
        return PRODUCT_TYPE;
    }

    public void setPRODUCT_TYPE(String PRODUCT_TYPE) {
        this.PRODUCT_TYPE = PRODUCT_TYPE;
    }

    public String getCATEGORY_CODE() {
        return CATEGORY_CODE;
    }

    public void setCATEGORY_CODE(String CATEGORY_CODE) {
        this.CATEGORY_CODE = CATEGORY_CODE;
    }

    public Double getCOTA_TVA() {
        return COTA_TVA;
    }

    public void setCOTA_TVA(Double COTA_TVA) {
        this.COTA_TVA = COTA_TVA;
    }

    /**
     * Returns the list object held in the field, not a copy, so changes made through it alter this
     * product. It is null until set or read from JSON.
     */
    public List<ErpSapByRpssEanCode> getEAN13() {
        return EAN13;
    }

    public void setEAN13(List<ErpSapByRpssEanCode> EAN13) {
        this.EAN13 = EAN13;
    }

    /**
     * Like getEAN13, this returns the held list itself, which is null until set or read.
     */
    public List<ErpSapByRpssPrice> getPRICES() {
        return PRICES;
    }

    public void setPRICES(List<ErpSapByRpssPrice> PRICES) {
        this.PRICES = PRICES;
    }

    /**
     * Writes all eight fields in declaration order. EAN13 and PRICES have no initializer, so on an
     * instance not filled by the setters or fromJson they reach their adapters as null.
     */
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter fieldNameWriter) throws IOException {
        out.beginObject();
        // Reference comparisons with this are always true: null values are passed on to the writer too
        if ((Object) this != PRODUCT_CODE) {
            fieldNameWriter.writeName(out, 394);
            out.value(PRODUCT_CODE);
        }
        if ((Object) this != PRODUCT_NAME) {
            fieldNameWriter.writeName(out, 494);
            out.value(PRODUCT_NAME);
        }
        if ((Object) this != MAIN_UNIT) {
            fieldNameWriter.writeName(out, 93);
            out.value(MAIN_UNIT);
        }
        if ((Object) this != PRODUCT_TYPE) {
            fieldNameWriter.writeName(out, 125);
            out.value(PRODUCT_TYPE);
        }
        if ((Object) this != CATEGORY_CODE) {
            fieldNameWriter.writeName(out, 402);
            out.value(CATEGORY_CODE);
        }
        if ((Object) this != COTA_TVA) {
            fieldNameWriter.writeName(out, 334);
            // COTA_TVA is a boxed Double that may be null, so it goes through the adapter for
            // Double.class rather than a primitive write.
            GsonAdapters.getAdapter(gson, Double.class, COTA_TVA).write(out, COTA_TVA);
        }
        if ((Object) this != EAN13) {
            fieldNameWriter.writeName(out, 418);
            // A fresh type token is built on each call, and fromJson reads index 418 with the same
            // token class.
            GsonAdapters.getAdapter(gson, new EanCodeListTypeToken(), EAN13).write(out, EAN13);
        }
        if ((Object) this != PRICES) {
            fieldNameWriter.writeName(out, 184);
            GsonAdapters.getAdapter(gson, new PriceListTypeToken(), PRICES).write(out, PRICES);
        }
        out.endObject();
    }

    /**
     * Fills this instance from one JSON object, consuming it through its closing brace. Members
     * may come in any order, since each is matched by index.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int index = fieldIndexReader.nextNameIndex(in);
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (index) {
                case 93:
                    if (notNull) {
                        // Strings and numbers both come back through nextString, so an unquoted
                        // numeric code like 3710000030 still becomes "3710000030". Booleans become
                        // "true" or "false".
                        if (in.peek() != JsonToken.BOOLEAN) {
                            MAIN_UNIT = in.nextString();
                        } else {
                            MAIN_UNIT = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        MAIN_UNIT = null;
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
                case 184:
                    if (notNull) {
                        // Assigns the list the adapter returns, replacing any list already held
                        // instead of merging into it.
                        PRICES = gson.getAdapter(new PriceListTypeToken()).read(in);
                    } else {
                        PRICES = null;
                        in.nextNull();
                    }
                    break;
                case 334:
                    if (notNull) {
                        // COTA_TVA is a Double, so a non-null value is stored boxed. A null under
                        // index 334 replaces the default 19 with null, unlike the primitive
                        // doubles of ErpSapByRpssPrice, which keep their value.
                        COTA_TVA = gson.getAdapter(Double.class).read(in);
                    } else {
                        COTA_TVA = null;
                        in.nextNull();
                    }
                    break;
                case 394:
                    if (notNull) {
                        if (in.peek() != JsonToken.BOOLEAN) {
                            PRODUCT_CODE = in.nextString();
                        } else {
                            PRODUCT_CODE = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        PRODUCT_CODE = null;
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
                case 418:
                    if (notNull) {
                        EAN13 = gson.getAdapter(new EanCodeListTypeToken()).read(in);
                    } else {
                        EAN13 = null;
                        in.nextNull();
                    }
                    break;
                case 494:
                    if (notNull) {
                        if (in.peek() != JsonToken.BOOLEAN) {
                            PRODUCT_NAME = in.nextString();
                        } else {
                            PRODUCT_NAME = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        PRODUCT_NAME = null;
                        in.nextNull();
                    }
                    break;
                default: {
                    // Indices with no case, such as names unknown to the reader, are skipped with
                    // their entire value, nested content included.
                    in.skipValue();
                }
            }
        }
        // Consumes the closing brace so the reader ends just after this product.
        in.endObject();
    }

}
