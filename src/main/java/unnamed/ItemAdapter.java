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
 * id, not PairData's boxed second.
 */
public final class ItemAdapter extends TypeAdapter implements CustomTypeAdapter
{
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
        // id and rank are always written, even when zero.
        final int id = data.id;
        nameWriter.writeName(out, 480);
        out.value(Integer.valueOf(id));
        final int rank = data.rank;
        nameWriter.writeName(out, 72);
        out.value(Integer.valueOf(rank));
        // reference fields are compared by identity with the item itself
        final Map nestedMap = data.nestedMap;
        // Reference fields are written unless they point at the item itself, so a null still comes
        // out as JSON null.
        if ((Object) data != nestedMap) {
            nameWriter.writeName(out, 197);
            GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), nestedMap).write(out, nestedMap);
        }
        final Map otherMap = data.otherMap;
        if ((Object) data != otherMap) {
            nameWriter.writeName(out, 520);
            GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), otherMap).write(out, otherMap);
        }
        final Map map = data.map;
        if ((Object) data != map) {
            nameWriter.writeName(out, 445);
            GsonAdapters.getAdapter(gson, new ItemMapToken(), map).write(out, map);
        }
        final List list = data.list;
        if ((Object) data != list) {
            nameWriter.writeName(out, 204);
            GsonAdapters.getAdapter(gson, new StringListTypeToken(), list).write(out, list);
        }
        final String text = data.text;
        if ((Object) data != text) {
            nameWriter.writeName(out, 351);
            out.value(text);
        }
        // ratio is a primitive double, so it is boxed and always written; the adapter is picked
        // from the double type.
        final Double ratio = Double.valueOf(data.ratio);
        nameWriter.writeName(out, 376);
        GsonAdapters.getAdapter(gson, double.class, ratio).write(out, ratio);
        final String note = data.note;
        if ((Object) data != note) {
            nameWriter.writeName(out, 367);
            out.value(note);
        }
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ItemData value = new ItemData();

        Gson gson = this.gson;
        FieldIndexReader nameReader = this.nameReader;

        in.beginObject();
        while (in.hasNext()) {
            // Reading the index first leaves the reader on the value for the null peek.
            final int ord = nameReader.nextNameIndex(in);
            final boolean notNull = (in.peek() != JsonToken.NULL);
            switch (ord)
            {
                case 480:
                    if (notNull) {
                        try {
                            value.id = in.nextInt();
                        }
                        catch (NumberFormatException ex) {
                            throw new JsonSyntaxException(ex);
                        }
                    } else {
                        in.nextNull();
                    }
                    break;
                // Index 72 fills rank here, but the same number fills code in RecordData.
                case 72:
                    if (notNull) {
                        try {
                            value.rank = in.nextInt();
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
                        value.nestedMap = gson.getAdapter(new LabelKeyMapTypeToken()).read(in);
                    } else {
                        value.nestedMap = null;
                        in.nextNull();
                    }
                    break;
                case 520:
                    if (notNull) {
                        value.otherMap = gson.getAdapter(new LabelKeyMapTypeToken()).read(in);
                    } else {
                        value.otherMap = null;
                        in.nextNull();
                    }
                    break;
                case 445:
                    if (notNull) {
                        value.map = gson.getAdapter(new ItemMapToken()).read(in);
                    } else {
                        value.map = null;
                        in.nextNull();
                    }
                    break;
                case 204:
                    if (notNull) {
                        value.list = gson.getAdapter(new StringListTypeToken()).read(in);
                    } else {
                        value.list = null;
                        in.nextNull();
                    }
                    break;
                case 351:
                    if (notNull) {
                        String _text;
                        // A boolean becomes "true" or "false"; nextString also reads numbers as
                        // text.
                        if (in.peek() != JsonToken.BOOLEAN) {
                            _text = in.nextString();
                        } else {
                            _text = Boolean.toString(in.nextBoolean());
                        }
                        value.text = _text;
                    } else {
                        value.text = null;
                        in.nextNull();
                    }
                    break;
                case 376:
                    if (notNull) {
                        // Read through the Double adapter and unboxed; a JSON null goes to the
                        // else branch first, so the unboxing never sees null from that path.
                        value.ratio = gson.getAdapter(Double.class).read(in).doubleValue();
                    } else {
                        // A null ratio leaves the field at its construction default instead of
                        // setting it.
                        in.nextNull();
                    }
                    break;
                case 367:
                    if (notNull) {
                        String _note;
                        if (in.peek() != JsonToken.BOOLEAN) {
                            _note = in.nextString();
                        } else {
                            _note = Boolean.toString(in.nextBoolean());
                        }
                        value.note = _note;
                    } else {
                        value.note = null;
                        in.nextNull();
                    }
                    break;
                // Unknown indexes are skipped with their whole value.
                default:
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
