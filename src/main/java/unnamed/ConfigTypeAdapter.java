package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Maps Config to a JSON object whose property names are chosen by number through FieldNameWriter
 * and FieldIndexReader; the numbers used here must match those in read.
 */
public final class ConfigTypeAdapter extends TypeAdapter implements CustomTypeAdapter
{
    private Gson gson;
    private FieldIndexReader fieldReader;	// reader-ul de campuri
    private FieldNameWriter fieldWriter;	// writerul de nume de campuri

    public ConfigTypeAdapter(Gson gson, FieldIndexReader fieldReader, FieldNameWriter fieldWriter) {
    	this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    @SuppressWarnings("unused")
    public final void write(JsonWriter out, Object originalValue) throws IOException {
		// A null Config is written as JSON null rather than an empty object, and read turns that
		// null back into null.
		if (originalValue == null) {
		    out.nullValue();
		    return;
		}

		final Config value = (Config)originalValue;
        Gson gson = this.gson;
		FieldNameWriter fieldWriter = this.fieldWriter;
	  	out.beginObject();

		// conditiile compara obiectul cu propriul camp, deci sunt mereu adevarate: campurile se scriu si cand sunt null
		// - name
		if (value != (Object) value.name) {fieldWriter.writeName(out, 353); out.value(value.name);}
		// - items
		if (value != (Object) value.items) {fieldWriter.writeName(out, 452); GsonAdapters.getAdapter(gson, new BundleListTypeToken(), value.items).write(out, value.items);}
		// - nested
		if (value != (Object) value.nested) {fieldWriter.writeName(out, 520); GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), value.nested).write(out, value.nested);}
		// - values
		if (value != (Object) value.values) {fieldWriter.writeName(out, 207); GsonAdapters.getAdapter(gson, new StringMapTypeToken(), value.values).write(out, value.values);}
		// - limit
		fieldWriter.writeName(out, 426); out.value(Integer.valueOf(value.limit));
		// - offset
		fieldWriter.writeName(out, 33); out.value(Integer.valueOf(value.offset));
		// - ratio
		fieldWriter.writeName(out, 414); GsonAdapters.getAdapter(gson, double.class, value.ratio).write(out, value.ratio);

	  	out.endObject();
    }

    @Override
    @SuppressWarnings("unused")
    public final Object read(JsonReader in) throws IOException {
        // A JSON null is consumed before returning so the stream stays aligned for the caller.
        if (in.peek() == JsonToken.NULL) {
		    in.skipValue();
		    return null;
		}

		final Config resultValue = new Config();
        Gson gson = this.gson;
		FieldIndexReader fieldReader = this.fieldReader;
	  	in.beginObject();

		// Unknown or repeated properties are accepted; for a repeated one the last value wins.
		while (in.hasNext()) {
			// pentru fiecare camp primim indicele sau
			final int fieldIndex = fieldReader.nextNameIndex(in);
			// determinam daca inputstream-ul contine o valoare NULL sau nu
			final boolean hasNull = in.peek() == JsonToken.NULL;
			switch (fieldIndex) {	// face matching pe indicele de camp si apoi citeste din stream si populeaza campul din obiectul rezultat
				// - name
				case 353: { if (hasNull) {resultValue.name = null; in.nextNull();}
								else {if (in.peek() == JsonToken.BOOLEAN) {resultValue.name = Boolean.toString(in.nextBoolean());} else {resultValue.name = in.nextString();}} break; }
				// - items
				case 452: { if (hasNull) {resultValue.items = null; in.nextNull();}
								else {resultValue.items = gson.getAdapter(new BundleListTypeToken()).read(in);} break; }
				// - nested
				case 520: { if (hasNull) {resultValue.nested = null; in.nextNull();}
								else {resultValue.nested = gson.getAdapter(new LabelKeyMapTypeToken()).read(in);} break; }
				// - values
				case 207: { if (hasNull) {resultValue.values = null; in.nextNull();}
								else {resultValue.values = gson.getAdapter(new StringMapTypeToken()).read(in);} break; }
				// - limit
				case 426: { if (hasNull) {in.nextNull();} else {try {resultValue.limit = in.nextInt();} catch (NumberFormatException e) {throw new JsonSyntaxException(e);}} break; }
				// - offset
				case 33: { if (hasNull) {in.nextNull();} else {try {resultValue.offset = in.nextInt();} catch (NumberFormatException e) {throw new JsonSyntaxException(e);}} break; }
				// - ratio
				case 414: { if (hasNull) {in.nextNull();}
								else {resultValue.ratio = gson.getAdapter(Double.class).read(in);} break; }
				// campuri necunoscute
				default: { in.skipValue(); }
			}
		}

      	// Must follow the loop; every property value is consumed by a case, so the reader is at
      	// the closing brace.
      	in.endObject();

		return resultValue;
    }

}
