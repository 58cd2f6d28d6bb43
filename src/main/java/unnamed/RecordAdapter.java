/*
 * Serializes RecordData into an index-keyed JSON object and back. Write always emits idCategory
 * (72) and idDepartment (43), then imageUrl, names, stories and enclosedProducts unless a field is
 * the record itself. Read loops over the members in any order, switches on the index that
 * nameReader returns, and skips indexes it does not know.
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

public final class RecordAdapter extends TypeAdapter implements CustomTypeAdapter
{
    /**
     * All three collaborators are stored as given; they must be non-null before write or read
     * runs, since both use them without checks.
     */
    public RecordAdapter(Gson gson, FieldIndexReader nameReader, FieldNameWriter nameWriter) {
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
        RecordData data = (RecordData) value;

        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;

        out.beginObject();
        final int idCategory = data.idCategory;
        // Both int ids are written even when zero, so the output always holds members 72 and 43.
        nameWriter.writeName(out, 72);
        out.value(Integer.valueOf(idCategory));
        final int idDepartment = data.idDepartment;
        nameWriter.writeName(out, 43);
        out.value(Integer.valueOf(idDepartment));
        // reference fields are compared by identity with the record itself
        final String imageUrl = data.imageUrl;
        // The check skips a field only when it refers to the record itself, so a null imageUrl
        // still passes and is written as JSON null.
        if ((Object) data != imageUrl) {
            nameWriter.writeName(out, 367);
            out.value(imageUrl);
        }
        final Map names = data.names;
        if ((Object) data != names) {
            nameWriter.writeName(out, 197);
            // The adapter is picked from the token alone; the value passed along plays no part in
            // the lookup.
            GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), names).write(out, names);
        }
        final Map stories = data.stories;
        if ((Object) data != stories) {
            nameWriter.writeName(out, 520);
            GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), stories).write(out, stories);
        }
        final List enclosedProducts = data.enclosedProducts;
        if ((Object) data != enclosedProducts) {
            // enclosedProducts is written under 68 through the adapter for ItemDataListTypeToken;
            // a null list passes the identity test too.
            nameWriter.writeName(out, 68);
            GsonAdapters.getAdapter(gson, new ItemDataListTypeToken(), enclosedProducts).write(out, enclosedProducts);
        }
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A JSON null for the whole record is consumed and null is returned, matching write's null
        // branch.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        RecordData value = new RecordData();

        Gson gson = this.gson;
        FieldIndexReader nameReader = this.nameReader;

        in.beginObject();
        while (in.hasNext()) {
            final int ord = nameReader.nextNameIndex(in);
            // The null test runs before the switch so each case can consume either the value or
            // the null.
            final boolean notNull = (in.peek() != JsonToken.NULL);
            switch (ord)
            {
                case 72:
                    if (notNull) {
                        try {
                            // For instance "7" and 7 both give 7, while 7.5 or "abc" throw
                            // NumberFormatException, which is rewrapped as JsonSyntaxException.
                            value.idCategory = in.nextInt();
                        }
                        catch (NumberFormatException ex) {
                            throw new JsonSyntaxException(ex);
                        }
                    } else {
                        // A null idCategory keeps the constructor default rather than being
                        // cleared.
                        in.nextNull();
                    }
                    break;
                case 43:
                    if (notNull) {
                        try {
                            value.idDepartment = in.nextInt();
                        }
                        catch (NumberFormatException ex) {
                            throw new JsonSyntaxException(ex);
                        }
                    } else {
                        in.nextNull();
                    }
                    break;
                case 367:
                    if (notNull) {
                        String _imageUrl;
                        // A boolean becomes its text, so true is stored as "true"; numbers arrive
                        // as their literal text.
                        if (in.peek() != JsonToken.BOOLEAN) {
                            _imageUrl = in.nextString();
                        } else {
                            _imageUrl = Boolean.toString(in.nextBoolean());
                        }
                        value.imageUrl = _imageUrl;
                    } else {
                        // Unlike the ints, a null imageUrl overwrites any earlier value with null.
                        value.imageUrl = null;
                        in.nextNull();
                    }
                    break;
                case 197:
                    if (notNull) {
                        // names and stories are read with the same token class, so the two maps
                        // share one format.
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
                case 68:
                    if (notNull) {
                        // A JSON array is read into enclosedProducts, and a JSON null clears the
                        // list.
                        value.enclosedProducts = gson.getAdapter(new ItemDataListTypeToken()).read(in);
                    } else {
                        value.enclosedProducts = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Unknown indexes such as 294 are skipped together with their whole value.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return value;
    }
    
    private Gson gson;
    private FieldIndexReader nameReader;
    private FieldNameWriter nameWriter;
}
