/*
 * Holds one line of an imported order and converts it to and from JSON by hand with Gson's
 * streaming reader and writer. Each field is tied to a numeric index. toJson passes that index to
 * a FieldNameWriter before writing the value. fromJson gets an index back from a FieldIndexReader
 * for each key and switches on it. So toJson, fromJson and those two helpers must use the same
 * number for each field, or values land in the wrong field or are skipped.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

/**
 * No field is transient, so Java serialization and the toJson/fromJson pair cover the same nine
 * fields.
 */
public class Item implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private Integer id;
    /**
     * Primitive, so it cannot hold null: fromJson leaves it unchanged when the JSON value is null,
     * and toJson writes it with no check.
     */
    private int order_id;
    private volatile Integer idPlatou;
    private String name;
    private String instructions;
    private String product_code;
    /**
     * Primitive like order_id; a fresh Item holds 0.0 here until a quantity key is read.
     */
    private double quantity;
    /**
     * Boxed, unlike quantity, so a price that is absent or null in the JSON stays null here.
     */
    private Double price;
    private Double original_price;

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getIdPlatou() {
        return idPlatou;
    }

    public void setIdPlatou(Integer idPlatou) {
        this.idPlatou = idPlatou;
    }

    public Double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Double original_price) {
        this.original_price = original_price;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // Fields are written by index; the identity checks are always true, so null values are written too
    public void toJson(final Gson gson, final JsonWriter writer, final FieldNameWriter nameWriter) throws IOException {
        // The writer must be where a value may start, such as inside an array or after a property
        // name. Each property is one writeName call followed by exactly one value, in this fixed
        // order; a name with no value after it would leave the JsonWriter in a bad state.
        writer.beginObject();
        if((Object) this != this.id) {
            nameWriter.writeName(writer, 142);
            GsonAdapters.getAdapter(gson, Integer.class, this.id).write(writer, this.id);
        }

        nameWriter.writeName(writer, 291);
        // Boxed so the Number overload of value is used; e.g. an order_id of 17 is written as the
        // number 17.
        writer.value(Integer.valueOf(this.order_id));
        if((Object) this != this.idPlatou) {
            nameWriter.writeName(writer, 237);
            GsonAdapters.getAdapter(gson, Integer.class, this.idPlatou).write(writer, this.idPlatou);
        }

        if((Object) this != this.name) {
            nameWriter.writeName(writer, 353);
            writer.value(this.name);
        }

        if((Object) this != this.instructions) {
            nameWriter.writeName(writer, 61);
            writer.value(this.instructions);
        }

        if((Object) this != this.product_code) {
            nameWriter.writeName(writer, 431);
            writer.value(this.product_code);
        }

        nameWriter.writeName(writer, 521);
        // The primitive quantity is boxed so it can be handed to the adapter; a quantity of 2.5 is
        // written as the number 2.5.
        Double number = Double.valueOf(this.quantity);
        GsonAdapters.getAdapter(gson, Double.TYPE, number).write(writer, number);
        if((Object) this != this.price) {
            nameWriter.writeName(writer, 397);
            // The same local is reused for price and original_price; a null price is passed on to
            // the adapter unchanged.
            number = this.price;
            GsonAdapters.getAdapter(gson, Double.class, number).write(writer, number);
        }

        if((Object) this != this.original_price) {
            nameWriter.writeName(writer, 469);
            number = this.original_price;
            GsonAdapters.getAdapter(gson, Double.class, number).write(writer, number);
        }

        writer.endObject();
    }

    /**
     * The reader must be at the start of an object. Only keys that appear are assigned, so fields
     * whose keys are absent keep their current values. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    public void fromJson(final Gson gson, final JsonReader reader, final FieldIndexReader indexReader) throws IOException {
        reader.beginObject();
        while(reader.hasNext()) {
            int fieldIndex = indexReader.nextNameIndex(reader);
            // Checked once per key so each case either reads a real value or consumes the JSON
            // null with nextNull; leaving the null unread would put the next nextNameIndex call on
            // a value instead of a name.
            boolean present = reader.peek() != JsonToken.NULL ? true : false;
            switch(fieldIndex) {
                case 61: {
                    if(present) {
                        // nextString also returns numbers as text, so "name": 42 is stored as
                        // "42". A boolean is turned into "true" or "false". An object or array
                        // here makes nextString throw.
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            this.instructions = reader.nextString();
                        }
                        else {
                            this.instructions = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        // A JSON null clears the text, unlike the primitive fields, which keep
                        // their old value.
                        this.instructions = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 142: {
                    if(present) {
                        this.id = gson.getAdapter(Integer.class).read(reader);
                    }
                    else {
                        this.id = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 237: {
                    if(present) {
                        this.idPlatou = gson.getAdapter(Integer.class).read(reader);
                    }
                    else {
                        this.idPlatou = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 291: {
                    if(present) {
                        try {
                            // nextInt accepts a number or numeric string that fits in an int. For
                            // 12.5 or "abc" it throws NumberFormatException, which is rethrown as
                            // JsonSyntaxException so callers see a Gson parse error.
                            this.order_id = reader.nextInt();
                        }
                        catch(NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else {
                        // A null order_id leaves the previous value, which is 0 on a fresh Item.
                        reader.nextNull();
                    }

                    break;
                }
                case 353: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            this.name = reader.nextString();
                        }
                        else {
                            this.name = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.name = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 397: {
                    if(present) {
                        this.price = gson.getAdapter(Double.class).read(reader);
                    }
                    else {
                        this.price = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 431: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            this.product_code = reader.nextString();
                        }
                        else {
                            this.product_code = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.product_code = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 469: {
                    if(present) {
                        this.original_price = gson.getAdapter(Double.class).read(reader);
                    }
                    else {
                        this.original_price = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 521: {
                    if(present) {
                        // present is true on this path, so the adapter returns a non-null Double
                        // and unboxing it into the primitive quantity does not throw.
                        this.quantity = gson.getAdapter(Double.class).read(reader).doubleValue();
                    }
                    else {
                        reader.nextNull();
                    }

                    break;
                }
                // Consumes the whole value, nested objects included, so the next nextNameIndex
                // starts on a field name.
                default: {
                    reader.skipValue();
                }
            }
        }

        // Consumes the closing brace so the caller's reader continues after this item, e.g. at the
        // next element of a list.
        reader.endObject();
    }
}
