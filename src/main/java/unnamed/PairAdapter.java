/*
 * Serializes PairData, whose idDepartment and idProduct are boxed Integers, under indexes 286 and
 * 480, and reads them back through Gson's Integer adapter. Because both fields are objects, a JSON
 * null clears them. In ItemAdapter, by contrast, index 480 fills a primitive int, and a null there
 * keeps the default.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PairAdapter extends TypeAdapter implements CustomTypeAdapter
{
    public PairAdapter(Gson gson, FieldIndexReader nameReader, FieldNameWriter nameWriter) {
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
        PairData data = (PairData) value;

        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;

        out.beginObject();
        // reference fields are compared by identity with the pair itself
        final Integer idDepartment = data.idDepartment;
        // Skipped only on identity with the pair itself; a null idDepartment is still written
        // through the Integer adapter as JSON null.
        if ((Object) data != idDepartment) {
            nameWriter.writeName(out, 286);
            GsonAdapters.getAdapter(gson, Integer.class, idDepartment).write(out, idDepartment);
        }
        final Integer idProduct = data.idProduct;
        // A null idProduct still passes this test and is handed to the writer.
        if ((Object) data != idProduct) {
            nameWriter.writeName(out, 480);
            GsonAdapters.getAdapter(gson, Integer.class, idProduct).write(out, idProduct);
        }
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // Consumes a JSON null that stands for the whole pair and returns null.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        PairData value = new PairData();

        Gson gson = this.gson;
        FieldIndexReader nameReader = this.nameReader;

        in.beginObject();
        while (in.hasNext()) {
            final int ord = nameReader.nextNameIndex(in);
            final boolean notNull = (in.peek() != JsonToken.NULL);
            switch (ord)
            {
                case 286:
                    if (notNull) {
                        // Gson's Integer adapter reads numbers and numeric strings; a value such
                        // as 1.5 or "x" raises JsonSyntaxException.
                        value.idDepartment = gson.getAdapter(Integer.class).read(in);
                    } else {
                        value.idDepartment = null;
                        in.nextNull();
                    }
                    break;
                case 480:
                    if (notNull) {
                        value.idProduct = gson.getAdapter(Integer.class).read(in);
                    } else {
                        value.idProduct = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Indexes other than 286 and 480 are skipped so the loop can reach endObject.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        // A pair with neither member present keeps both fields at their construction defaults.
        return value;
    }
    
    /**
     * Each field is assigned once in the constructor.
     */
    private Gson gson;
    private FieldIndexReader nameReader;
    private FieldNameWriter nameWriter;
}
