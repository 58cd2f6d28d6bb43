/*
 * Serializes SummaryData as an index-keyed JSON object, with idDepartment under 43, names under
 * 197 and enclosedCategories under 294. It reads the object back by switching on each member's
 * index. enclosedCategories is a list, and the adapter for RecordDataListTypeToken decides how its
 * elements are written and read. Write uses a fixed member order, while read accepts any order and
 * ignores unknown indexes.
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
 * Adapter for SummaryData that uses the same index scheme as the other adapters; index 43 and 197
 * share their numbers with RecordData's idDepartment and names fields.
 */
public final class SummaryAdapter extends TypeAdapter implements CustomTypeAdapter
{
    /**
     * Stores the Gson instance and the index reader and writer as given.
     */
    public SummaryAdapter(Gson gson, FieldIndexReader nameReader, FieldNameWriter nameWriter) {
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
        SummaryData data = (SummaryData) value;

        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;

        out.beginObject();
        final int idDepartment = data.idDepartment;
        // idDepartment is always written, so a zero idDepartment appears in the output rather than
        // being left out.
        nameWriter.writeName(out, 43);
        out.value(Integer.valueOf(idDepartment));
        // reference fields are compared by identity with the summary itself
        final Map names = data.names;
        // The identity test passes for null, so a null names map is still written under 197.
        if ((Object) data != names) {
            nameWriter.writeName(out, 197);
            GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), names).write(out, names);
        }
        final List enclosedCategories = data.enclosedCategories;
        if ((Object) data != enclosedCategories) {
            nameWriter.writeName(out, 294);
            // A null list also passes the test and reaches the list adapter as null.
            GsonAdapters.getAdapter(gson, new RecordDataListTypeToken(), enclosedCategories).write(out, enclosedCategories);
        }
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // A top-level JSON null is consumed and yields null, mirroring write's null branch.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Members missing from the input keep SummaryData's construction defaults.
        SummaryData value = new SummaryData();

        Gson gson = this.gson;
        FieldIndexReader nameReader = this.nameReader;

        in.beginObject();
        while (in.hasNext()) {
            final int ord = nameReader.nextNameIndex(in);
            // Duplicate members overwrite, so a later 197 replaces the names read from an earlier
            // one.
            final boolean notNull = (in.peek() != JsonToken.NULL);
            switch (ord)
            {
                case 43:
                    // A JSON null for idDepartment leaves the field at its construction default;
                    // a non-integer value is rethrown as JsonSyntaxException.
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
                case 197:
                    if (notNull) {
                        // Reading names uses the same token as write, so a map written here reads
                        // back into the same type.
                        value.names = gson.getAdapter(new LabelKeyMapTypeToken()).read(in);
                    } else {
                        value.names = null;
                        in.nextNull();
                    }
                    break;
                case 294:
                    if (notNull) {
                        // A JSON null clears enclosedCategories; otherwise the list adapter reads
                        // the whole array and leaves the reader at the next member.
                        value.enclosedCategories = gson.getAdapter(new RecordDataListTypeToken()).read(in);
                    } else {
                        value.enclosedCategories = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Other indexes, such as 72 from RecordData, are skipped so stray members do
                    // not stop the parse.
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
