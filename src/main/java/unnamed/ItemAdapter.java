/*
 * Serializes ItemData as a JSON object whose member names are integer indexes passed through
 * nameWriter.writeName. It rebuilds the object by looping over the members and switching on the
 * index that nameReader.nextNameIndex returns. Nested maps and lists go to Gson adapters chosen by
 * type tokens, so write and read must use the same token for each index. Write emits members in a
 * fixed order, while read takes them in any order, lets a repeated index overwrite the earlier
 * value, and skips indexes it does not know.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Adapter for ItemData; indexes 72, 197, 520 and 367 match other adapters, but 480 here is the int
 * idProduct, where PairData's is boxed.
 */
public final class ItemAdapter extends TypeAdapter implements CustomTypeAdapter
{
    /**
     * Holds the Gson instance used for nested adapters and the reader and writer that turn indexes
     * into member names; write and read use them without null checks.
     */
    public ItemAdapter(Gson gson, FieldIndexReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null) {
            out.nullValue();
            return;
        }
        ItemData data = (ItemData) value;

        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;

        out.beginObject();
        // idProduct and idCategory are always written, even when zero.
        final int idProduct = data.idProduct;
        nameWriter.writeName(out, 480);
        out.value(Integer.valueOf(idProduct));
        final int idCategory = data.idCategory;
        nameWriter.writeName(out, 72);
        out.value(Integer.valueOf(idCategory));
        // reference fields are compared by identity with the item itself
        final Map names = data.names;
        // A null names map still passes this test, so member 197 is written and the map is handed
        // to the map adapter as null.
        if ((Object) data != names) {
            nameWriter.writeName(out, 197);
            GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), names).write(out, names);
        }
        final Map stories = data.stories;
        if ((Object) data != stories) {
            nameWriter.writeName(out, 520);
            GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), stories).write(out, stories);
        }
        final Map attributesPerProductRole = data.attributesPerProductRole;
        if ((Object) data != attributesPerProductRole) {
            nameWriter.writeName(out, 445);
            GsonAdapters.getAdapter(gson, new AttributesPerProductRoleTypeToken(), attributesPerProductRole)
                .write(out, attributesPerProductRole);
        }
        final List filterValues = data.filterValues;
        if ((Object) data != filterValues) {
            nameWriter.writeName(out, 204);
            GsonAdapters.getAdapter(gson, new StringListTypeToken(), filterValues).write(out, filterValues);
        }
        final String weight = data.weight;
        // For a null weight, JsonWriter.value(String) writes JSON null, so member 351 appears with
        // a null value rather than being dropped.
        if ((Object) data != weight) {
            nameWriter.writeName(out, 351);
            out.value(weight);
        }
        // calories is a primitive double, so it is boxed and always written; the adapter is picked
        // from the double type.
        final Double calories = Double.valueOf(data.calories);
        nameWriter.writeName(out, 376);
        GsonAdapters.getAdapter(gson, double.class, calories).write(out, calories);
        final String imageUrl = data.imageUrl;
        if ((Object) data != imageUrl) {
            nameWriter.writeName(out, 367);
            out.value(imageUrl);
        }
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A top-level JSON null consumes the token and yields null instead of an empty ItemData.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Fields absent from the input keep whatever ItemData's constructor gives them.
        ItemData value = new ItemData();

        Gson gson = this.gson;
        FieldIndexReader nameReader = this.nameReader;

        in.beginObject();
        while (in.hasNext()) {
            final int ord = nameReader.nextNameIndex(in);
            // notNull is taken once before the switch; each case then either reads the value or
            // consumes the null, so the reader always moves past the member.
            final boolean notNull = (in.peek() != JsonToken.NULL);
            switch (ord)
            {
                case 480:
                    if (notNull) {
                        try {
                            // nextInt accepts a JSON number or numeric string that fits an int: 12
                            // and "12" both give 12, while 12.5 throws NumberFormatException,
                            // which is rethrown as JsonSyntaxException so callers see one error
                            // type.
                            value.idProduct = in.nextInt();
                        }
                        catch (NumberFormatException ex) {
                            throw new JsonSyntaxException(ex);
                        }
                    } else {
                        // Unlike the reference fields, a null here does not reset idProduct, so it
                        // keeps its default.
                        in.nextNull();
                    }
                    break;
                // Index 72 fills idCategory here, as it does in RecordData.
                case 72:
                    if (notNull) {
                        try {
                            value.idCategory = in.nextInt();
                        }
                        catch (NumberFormatException ex) {
                            throw new JsonSyntaxException(ex);
                        }
                    } else {
                        in.nextNull();
                    }
                    break;
                case 197:
                    if (notNull) {
                        // The nested adapter consumes the whole map value and leaves the reader at
                        // the next member name.
                        value.names = gson.getAdapter(new LabelKeyMapTypeToken()).read(in);
                    } else {
                        value.names = null;
                        in.nextNull();
                    }
                    break;
                case 520:
                    if (notNull) {
                        value.stories = gson.getAdapter(new LabelKeyMapTypeToken()).read(in);
                    } else {
                        value.stories = null;
                        in.nextNull();
                    }
                    break;
                case 445:
                    if (notNull) {
                        value.attributesPerProductRole = gson.getAdapter(new AttributesPerProductRoleTypeToken()).read(in);
                    } else {
                        value.attributesPerProductRole = null;
                        in.nextNull();
                    }
                    break;
                case 204:
                    if (notNull) {
                        value.filterValues = gson.getAdapter(new StringListTypeToken()).read(in);
                    } else {
                        value.filterValues = null;
                        in.nextNull();
                    }
                    break;
                case 351:
                    if (notNull) {
                        String _weight;
                        // A boolean is turned into its text, so true becomes "true"; numbers come
                        // through nextString as their literal text, so 2.5 gives "2.5". An object
                        // or array here makes nextString throw.
                        if (in.peek() != JsonToken.BOOLEAN) {
                            _weight = in.nextString();
                        } else {
                            _weight = Boolean.toString(in.nextBoolean());
                        }
                        value.weight = _weight;
                    } else {
                        value.weight = null;
                        in.nextNull();
                    }
                    break;
                case 376:
                    if (notNull) {
                        // The value goes through Gson's Double adapter and is unboxed; the notNull
                        // test above keeps doubleValue from being called on null.
                        value.calories = gson.getAdapter(Double.class).read(in).doubleValue();
                    } else {
                        // A null calories value leaves the field at its construction default
                        // instead of setting it.
                        in.nextNull();
                    }
                    break;
                case 367:
                    if (notNull) {
                        String _imageUrl;
                        // This uses the same string coercion as weight, so a boolean false is
                        // stored as "false".
                        if (in.peek() != JsonToken.BOOLEAN) {
                            _imageUrl = in.nextString();
                        } else {
                            _imageUrl = Boolean.toString(in.nextBoolean());
                        }
                        value.imageUrl = _imageUrl;
                    } else {
                        value.imageUrl = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Unknown indexes, including ones such as 43 that other adapters use, are
                    // skipped with their whole value, so extra members are ignored.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return value;
    }
    
    /**
     * Set once in the constructor and only read after that.
     */
    private Gson gson;
    private FieldIndexReader nameReader;
    private FieldNameWriter nameWriter;
}
