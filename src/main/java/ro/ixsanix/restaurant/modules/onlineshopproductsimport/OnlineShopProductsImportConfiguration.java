/*
 * Holds the settings for importing online-shop products, each with a default, and saves or loads
 * them as a compact JSON object keyed by numeric indices rather than field names. toJson writes
 * the fields in a fixed order, each under an index passed to FieldNameWriter. fromJson reads
 * indices through FieldIndexReader and uses a switch to route each one back to its field, so every
 * index written must match the case label that reads it. Keys can arrive in any order, and unknown
 * indices are skipped. The object is plain mutable state; it can be changed through the public
 * fields or through the getters and setters.
 */
package ro.ixsanix.restaurant.modules.onlineshopproductsimport;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;

public class OnlineShopProductsImportConfiguration implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Numarul de zecimale
     */
    public int roundDecimals = 2;

    /**
     * URL-ul de import
     */
    public String importUrl = "";

    /**
     * Format date
     */
    public String dateFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * Pauza intre fiecare sincronizare
     */
    long millisBetweenRequests = 90000;
    /**
     * Se adauga categorie automat
     */
    public boolean addCategoryAutomatically = true;
    /**
     * Se adauga sectie automat
     */
    public boolean addSectieAutomatically = true;
    /**
     * Se adauga produs automat
     */
    public boolean addProductAutomatically = true;
    /**
     * Se adauga sectie fallback
     */
    public String fallbackGrandparentCategory = "sectie_import";
    /**
     * Se adauga categ fallback
     */
    public String fallbackParentCategory = "categ_import";

    /**
     * Se adauga tip fallback
     */
    public ProductTypeIndication fallbackTypeIndication = ProductTypeIndication.MARFA;

    /**
     * Defaults to 5000 and is package-private like millisBetweenRequests, so outside this package
     * it is reached only through its getter and setter; it is stored under index 192 and read back
     * with nextInt.
     */
    int delayedStartMillis = 5000;

    /**
     * Defaults to the literal "productImportLastImportedReference" and is stored under index 454
     * like any other string setting.
     */
    public String productImportLastImportedReferenceKEY = "productImportLastImportedReference";

    /**
     * Numarul de zecimale
     */
    public int getRoundDecimals() {
        return roundDecimals;
    }

    /**
     * Numarul de zecimale
     */
    public void setRoundDecimals(int roundDecimals) {
        this.roundDecimals = roundDecimals;
    }

    /**
     * URL-ul de import
     */
    public String getImportUrl() {
        return importUrl;
    }

    /**
     * URL-ul de import
     */
    public void setImportUrl(String importUrl) {
        this.importUrl = importUrl;
    }

    /**
     * Format date
     */
    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Stores the pattern as given, with no check that it parses as a date format.
     */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Pauza intre fiecare sincronizare
     */
    public long getMillisBetweenRequests() {
        return millisBetweenRequests;
    }

    /**
     * Accepts any long, including zero or negative values; no range is enforced here or in
     * fromJson.
     */
    public void setMillisBetweenRequests(long millisBetweenRequests) {
        this.millisBetweenRequests = millisBetweenRequests;
    }

    /**
     * Se adauga categorie automat
     */
    public boolean isAddCategoryAutomatically() {
        return addCategoryAutomatically;
    }

    /**
     * Se adauga categorie automat
     */
    public void setAddCategoryAutomatically(boolean addCategoryAutomatically) {
        this.addCategoryAutomatically = addCategoryAutomatically;
    }

    /**
     * Se adauga sectie automat
     */
    public boolean isAddSectieAutomatically() {
        return addSectieAutomatically;
    }

    /**
     * Se adauga sectie automat
     */
    public void setAddSectieAutomatically(boolean addSectieAutomatically) {
        this.addSectieAutomatically = addSectieAutomatically;
    }

    /**
     * Se adauga produs automat
     */
    public boolean isAddProductAutomatically() {
        return addProductAutomatically;
    }

    /**
     * Se adauga produs automat
     */
    public void setAddProductAutomatically(boolean addProductAutomatically) {
        this.addProductAutomatically = addProductAutomatically;
    }

    /**
     * Se adauga sectie fallback
     */
    public String getFallbackGrandparentCategory() {
        return fallbackGrandparentCategory;
    }

    /**
     * Se adauga sectie fallback
     */
    public void setFallbackGrandparentCategory(String fallbackGrandparentCategory) {
        this.fallbackGrandparentCategory = fallbackGrandparentCategory;
    }

    /**
     * Se adauga categ fallback
     */
    public String getFallbackParentCategory() {
        return fallbackParentCategory;
    }

    /**
     * Se adauga categ fallback
     */
    public void setFallbackParentCategory(String fallbackParentCategory) {
        this.fallbackParentCategory = fallbackParentCategory;
    }

    /**
     * Se adauga tip fallback
     */
    public ProductTypeIndication getFallbackTypeIndication() {
        return fallbackTypeIndication;
    }

    /**
     * Se adauga tip fallback
     */
    public void setFallbackTypeIndication(ProductTypeIndication fallbackTypeIndication) {
        this.fallbackTypeIndication = fallbackTypeIndication;
    }

    public int getDelayedStartMillis() {
        return delayedStartMillis;
    }

    /**
     * Accepts any int without a range check; fromJson applies the same rule when loading.
     */
    public void setDelayedStartMillis(int delayedStartMillis) {
        this.delayedStartMillis = delayedStartMillis;
    }

    public String getProductImportLastImportedReferenceKEY() {
        return productImportLastImportedReferenceKEY;
    }

    public void setProductImportLastImportedReferenceKEY(String productImportLastImportedReferenceKEY) {
        this.productImportLastImportedReferenceKEY = productImportLastImportedReferenceKEY;
    }

    // Field names are written as numeric indices resolved by the FieldNameWriter
    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter fieldNameWriter) throws IOException {
        // The index passed to writeName is the only key for a field, so it must equal the case
        // label in fromJson; for example, roundDecimals is written under 300 and restored by case
        // 300, and renumbering one side alone would send the value to the wrong field or skip it.
        writer.beginObject();
        fieldNameWriter.writeName(writer, 300);
        writer.value(Integer.valueOf(this.roundDecimals));
        {
            String value = this.importUrl;
            if ((Object) this != value) {
                fieldNameWriter.writeName(writer, 13);
                writer.value(value);
            }
        }
        {
            String value = this.dateFormat;
            if ((Object) this != value) {
                fieldNameWriter.writeName(writer, 2);
                writer.value(value);
            }
        }
        fieldNameWriter.writeName(writer, 256);
        // The long is written through the adapter GsonAdapters returns, while case 256 reads it
        // back through gson's Long adapter.
        GsonAdapters.getAdapter(gson, long.class, this.millisBetweenRequests).write(writer, this.millisBetweenRequests);
        fieldNameWriter.writeName(writer, 243);
        // The three flags are written as raw JSON booleans under 243, 111 and 190, and fromJson
        // reads them under the same indices.
        writer.value(this.addCategoryAutomatically);
        fieldNameWriter.writeName(writer, 111);
        writer.value(this.addSectieAutomatically);
        fieldNameWriter.writeName(writer, 190);
        writer.value(this.addProductAutomatically);
        {
            String value = this.fallbackGrandparentCategory;
            if ((Object) this != value) {
                fieldNameWriter.writeName(writer, 12);
                writer.value(value);
            }
        }
        {
            String value = this.fallbackParentCategory;
            if ((Object) this != value) {
                fieldNameWriter.writeName(writer, 26);
                writer.value(value);
            }
        }
        {
            ProductTypeIndication value = this.fallbackTypeIndication;
            if ((Object) this != value) {
                fieldNameWriter.writeName(writer, 275);
                // The enum goes through a Gson adapter and is read back in case 275 with
                // gson.getAdapter(ProductTypeIndication.class), so the two sides share one wire
                // format.
                GsonAdapters.getAdapter(gson, ProductTypeIndication.class, value).write(writer, value);
            }
        }
        fieldNameWriter.writeName(writer, 192);
        // Boxed to Integer and written as a JSON number, which case 192 reads with nextInt.
        writer.value(Integer.valueOf(this.delayedStartMillis));
        {
            String value = this.productImportLastImportedReferenceKEY;
            if ((Object) this != value) {
                fieldNameWriter.writeName(writer, 454);
                writer.value(value);
            }
        }
        writer.endObject();
    }

    /**
     * Fields whose index does not appear in the input keep their current values, so loading into a
     * new instance leaves the declared defaults for anything missing. The object must start at the
     * reader's current token.
     */
    public void fromJson(Gson gson, com.google.gson.stream.JsonReader reader, FieldIndexReader fieldIndexReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldIndex = fieldIndexReader.nextNameIndex(reader);
            // Nullness is peeked once before dispatch; string cases peek again only to tell
            // booleans apart from other tokens.
            boolean nonNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldIndex) {
                case 12: {
                    if (nonNull) {
                        // String settings also accept a JSON boolean, stored as "true" or "false";
                        // other tokens go through nextString, which turns a number such as 5 into
                        // "5" and throws for arrays or objects.
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            this.fallbackGrandparentCategory = reader.nextString();
                        } else {
                            this.fallbackGrandparentCategory = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        // An explicit JSON null sets a string field to null, while the primitive
                        // fields below ignore null and keep their previous value.
                        this.fallbackGrandparentCategory = null;
                        reader.nextNull();
                    }
                }
                continue;
                case 13: {
                    if (nonNull) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            this.importUrl = reader.nextString();
                        } else {
                            this.importUrl = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.importUrl = null;
                        reader.nextNull();
                    }
                }
                continue;
                case 300: {
                    if (nonNull) {
                        try {
                            // nextInt throws NumberFormatException for values such as 2.5 or
                            // numbers outside int range; this is rethrown as JsonSyntaxException
                            // so callers see a single Gson error type.
                            this.roundDecimals = reader.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // The null token still has to be consumed, or the next nextNameIndex call
                        // would hit a value where a name is expected.
                        reader.nextNull();
                    }
                }
                continue;
                case 2: {
                    if (nonNull) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            this.dateFormat = reader.nextString();
                        } else {
                            this.dateFormat = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.dateFormat = null;
                        reader.nextNull();
                    }
                }
                continue;
                case 275: {
                    if (nonNull) {
                        this.fallbackTypeIndication = gson.getAdapter(ProductTypeIndication.class).read(reader);
                    } else {
                        this.fallbackTypeIndication = null;
                        reader.nextNull();
                    }
                }
                continue;
                case 26: {
                    if (nonNull) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            this.fallbackParentCategory = reader.nextString();
                        } else {
                            this.fallbackParentCategory = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.fallbackParentCategory = null;
                        reader.nextNull();
                    }
                }
                continue;
                case 190: {
                    if (nonNull) {
                        // The Boolean adapter's result is auto-unboxed into the primitive; the
                        // nonNull guard keeps a null from reaching the unboxing.
                        this.addProductAutomatically = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                }
                continue;
                case 454: {
                    if (nonNull) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            this.productImportLastImportedReferenceKEY = reader.nextString();
                        } else {
                            this.productImportLastImportedReferenceKEY = Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        this.productImportLastImportedReferenceKEY = null;
                        reader.nextNull();
                    }
                }
                continue;
                case 256: {
                    if (nonNull) {
                        // The boxed Long is unboxed into the primitive field; a null token never
                        // gets here because of the guard.
                        this.millisBetweenRequests = gson.getAdapter(Long.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                }
                continue;
                case 111: {
                    if (nonNull) {
                        this.addSectieAutomatically = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                }
                continue;
                case 243: {
                    if (nonNull) {
                        this.addCategoryAutomatically = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        reader.nextNull();
                    }
                }
                continue;
                case 192: {
                    if (nonNull) {
                        try {
                            this.delayedStartMillis = reader.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        reader.nextNull();
                    }
                }
                continue;
                default:
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // unknown indices do not throw off parsing of the keys that follow.
                    reader.skipValue();
                    continue;
            }
        }
        // Reached only after every name/value pair has been consumed, as endObject requires.
        reader.endObject();
    }
}
