package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Maps Bundle to a JSON object with names and dishSteps, using numeric property ids 197 and 320
 * that must stay the same in write and read.
 */
public final class BundleTypeAdapter extends TypeAdapter implements CustomTypeAdapter
{
    private Gson gson;
    private FieldIndexReader fieldReader;	// reader-ul de campuri
    private FieldNameWriter fieldWriter;	// writerul de nume de campuri

    public BundleTypeAdapter(Gson gson, FieldIndexReader fieldReader, FieldNameWriter fieldWriter) {
    	this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    @SuppressWarnings("unused")
    public final void write(JsonWriter out, Object originalValue) throws IOException {
		// A null Bundle becomes JSON null, so an empty Bundle and a missing one stay distinct.
		if (originalValue == null) {
		    out.nullValue();
		    return;
		}

		final Bundle value = (Bundle)originalValue;
        Gson gson = this.gson;
		FieldNameWriter fieldWriter = this.fieldWriter;
	  	out.beginObject();

		// conditiile compara obiectul cu propriul camp, deci sunt mereu adevarate: campurile se scriu si cand sunt null
		// - names
		if (value != (Object) value.names) {fieldWriter.writeName(out, 197); GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), value.names).write(out, value.names);}
		// - dishSteps
		if (value != (Object) value.dishSteps) {fieldWriter.writeName(out, 320); GsonAdapters.getAdapter(gson, new StringListTypeToken(), value.dishSteps).write(out, value.dishSteps);}

	  	out.endObject();
    }

    @Override
    @SuppressWarnings("unused")
    public final Object read(JsonReader in) throws IOException {
        // Consumes the null token so the enclosing reader can continue with the next value.
        if (in.peek() == JsonToken.NULL) {
		    in.skipValue();
		    return null;
		}

		final Bundle resultValue = new Bundle();
        Gson gson = this.gson;
		FieldIndexReader fieldReader = this.fieldReader;
	  	in.beginObject();

		// Properties may arrive in any order; unknown ones are skipped, and for duplicates the
		// last one read is kept.
		while (in.hasNext()) {
			// pentru fiecare camp primim indicele sau
			final int fieldIndex = fieldReader.nextNameIndex(in);
			// determinam daca inputstream-ul contine o valoare NULL sau nu
			final boolean hasNull = in.peek() == JsonToken.NULL;
			switch (fieldIndex) {	// face matching pe indicele de camp si apoi citeste din stream si populeaza campul din obiectul rezultat
				// - dishSteps
				case 320: { if (hasNull) {resultValue.dishSteps = null; in.nextNull();}
								else {resultValue.dishSteps = gson.getAdapter(new StringListTypeToken()).read(in);} break; }
				// - names
				case 197: { if (hasNull) {resultValue.names = null; in.nextNull();}
								else {resultValue.names = gson.getAdapter(new LabelKeyMapTypeToken()).read(in);} break; }
				// campuri necunoscute
				default: { in.skipValue(); }
			}
		}

      	in.endObject();

		return resultValue;
    }

}
