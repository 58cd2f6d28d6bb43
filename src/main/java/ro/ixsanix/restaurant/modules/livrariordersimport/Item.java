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
 * A line of an imported order, serialized by hand through toJson and fromJson where each field is
 * keyed by a numeric index rather than its name.
 */
public class Item implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private Integer id;
    private int order_id;
    private volatile Integer idPlatou;
    private String name;
    private String instructions;
    private String product_code;
    private double quantity;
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
        writer.beginObject();
        FieldNameWriter names = nameWriter;
        JsonWriter out = writer;
        Gson context = gson;
        Item item = this;
        // The identity test compares the item with one of its own fields, so it is always true and
        // a null id is still written rather than left out.
        if((Object) item != item.id) {
            names.writeName(out, 142);
            GsonAdapters.getAdapter(context, Integer.class, item.id).write(out, item.id);
        }

        // order_id is a primitive, so it is written unconditionally and reads back as 0 when never
        // set.
        names.writeName(out, 291);
        out.value(Integer.valueOf(item.order_id));
        if((Object) item != item.idPlatou) {
            names.writeName(out, 237);
            GsonAdapters.getAdapter(context, Integer.class, item.idPlatou).write(out, item.idPlatou);
        }

        if((Object) item != item.name) {
            names.writeName(out, 353);
            out.value(item.name);
        }

        if((Object) item != item.instructions) {
            names.writeName(out, 61);
            out.value(item.instructions);
        }

        if((Object) item != item.product_code) {
            names.writeName(out, 431);
            out.value(item.product_code);
        }

        names.writeName(out, 521);
        // quantity is boxed so the Double adapter can write it; a value such as 2.5 is written as
        // a number, not a string.
        Double number = Double.valueOf(item.quantity);
        GsonAdapters.getAdapter(context, Double.TYPE, number).write(out, number);
        if((Object) item != item.price) {
            names.writeName(out, 397);
            number = item.price;
            GsonAdapters.getAdapter(context, Double.class, number).write(out, number);
        }

        if((Object) item != item.original_price) {
            names.writeName(out, 469);
            number = item.original_price;
            GsonAdapters.getAdapter(context, Double.class, number).write(out, number);
        }

        writer.endObject();
    }

    /**
     * Reads fields in any order. Unknown indexes are skipped with skipValue, so extra fields do
     * not break the read.
     */
    public void fromJson(final Gson gson, final JsonReader reader, final FieldIndexReader indexReader) throws IOException {
        reader.beginObject();
        while(reader.hasNext()) {
            int fieldIndex = indexReader.nextNameIndex(reader);
            JsonReader in = reader;
            Gson context = gson;
            Item item = this;
            // Peeked once per field. A JSON null sets boxed fields to null but leaves order_id and
            // quantity at their current values.
            boolean present = in.peek() != JsonToken.NULL ? true : false;
            switch(fieldIndex) {
                case 61: {
                    if(present) {
                        // A boolean in a text field is kept as the text "true" or "false" instead
                        // of failing the read.
                        if(in.peek() != JsonToken.BOOLEAN) {
                            item.instructions = in.nextString();
                        }
                        else {
                            item.instructions = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        item.instructions = null;
                        in.nextNull();
                    }

                    break;
                }
                case 142: {
                    if(present) {
                        item.id = context.getAdapter(Integer.class).read(in);
                    }
                    else {
                        item.id = null;
                        in.nextNull();
                    }

                    break;
                }
                case 237: {
                    if(present) {
                        item.idPlatou = context.getAdapter(Integer.class).read(in);
                    }
                    else {
                        item.idPlatou = null;
                        in.nextNull();
                    }

                    break;
                }
                case 291: {
                    if(present) {
                        // A number that does not fit an int raises NumberFormatException; it is
                        // rethrown as JsonSyntaxException so callers see one kind of parse error.
                        try {
                            item.order_id = in.nextInt();
                        }
                        catch(NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else {
                        in.nextNull();
                    }

                    break;
                }
                case 353: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            item.name = in.nextString();
                        }
                        else {
                            item.name = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        item.name = null;
                        in.nextNull();
                    }

                    break;
                }
                case 397: {
                    if(present) {
                        item.price = context.getAdapter(Double.class).read(in);
                    }
                    else {
                        item.price = null;
                        in.nextNull();
                    }

                    break;
                }
                case 431: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            item.product_code = in.nextString();
                        }
                        else {
                            item.product_code = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        item.product_code = null;
                        in.nextNull();
                    }

                    break;
                }
                case 469: {
                    if(present) {
                        item.original_price = context.getAdapter(Double.class).read(in);
                    }
                    else {
                        item.original_price = null;
                        in.nextNull();
                    }

                    break;
                }
                case 521: {
                    if(present) {
                        // doubleValue() is safe here because present has already excluded a JSON
                        // null.
                        item.quantity = context.getAdapter(Double.class).read(in).doubleValue();
                    }
                    else {
                        in.nextNull();
                    }

                    break;
                }
                // Consumes the whole value, nested objects included, so the next nextNameIndex
                // starts on a field name.
                default: {
                    in.skipValue();
                }
            }
        }

        reader.endObject();
    }
}
