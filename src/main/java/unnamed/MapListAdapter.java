/*
 * Writes MapListData as an object keyed by integer indexes, with names under 197 and items under
 * 289, and reads it back by switching on each member's index. Both fields are handed to nested
 * Gson adapters chosen by type token, and items is handled by the adapter that
 * PairDataListTypeToken resolves to. Neither field is primitive, so a JSON null for either one
 * clears the matching field.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Adapter for MapListData; index 197 means names here as in the other adapters, so a given index is
 * read the same way across these types.
 */
public final class MapListAdapter extends TypeAdapter implements CustomTypeAdapter
{
    public MapListAdapter(Gson gson, FieldIndexReader nameReader, FieldNameWriter nameWriter) {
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
        MapListData data = (MapListData) value;

        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;

        out.beginObject();
        // reference fields are compared by identity with the object itself
        final Map names = data.names;
        // Only a field that is the object itself is skipped, so a null names map is still written
        // under 197.
        if ((Object) data != names) {
            nameWriter.writeName(out, 197);
            GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), names).write(out, names);
        }
        final List items = data.items;
        if ((Object) data != items) {
            nameWriter.writeName(out, 289);
            GsonAdapters.getAdapter(gson, new PairDataListTypeToken(), items).write(out, items);
        }
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A JSON null in place of the object is consumed and returns null.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        MapListData value = new MapListData();

        Gson gson = this.gson;
        FieldIndexReader nameReader = this.nameReader;

        in.beginObject();
        while (in.hasNext()) {
            // Members may come in any order, and a repeated index overwrites the earlier value.
            final int ord = nameReader.nextNameIndex(in);
            final boolean notNull = (in.peek() != JsonToken.NULL);
            switch (ord)
            {
                case 197:
                    if (notNull) {
                        value.names = gson.getAdapter(new LabelKeyMapTypeToken()).read(in);
                    } else {
                        value.names = null;
                        in.nextNull();
                    }
                    break;
                case 289:
                    if (notNull) {
                        value.items = gson.getAdapter(new PairDataListTypeToken()).read(in);
                    } else {
                        value.items = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Any other index, such as 480, is skipped together with its whole value.
                    in.skipValue();
                    break;
            }
        }
        // endObject needs every member to have been consumed, which the skipping default ensures.
        in.endObject();

        return value;
    }
    
    private Gson gson;
    private FieldIndexReader nameReader;
    private FieldNameWriter nameWriter;
}
