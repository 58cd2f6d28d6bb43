/*
 * Converts Config to and from a JSON object whose property names come from numeric field ids (353,
 * 452, 520, 207, 426, 33 and 414) through the injected FieldNameWriter and FieldIndexReader.
 * Nested lists and maps go to the Gson adapters for their type tokens, while strings and ints are
 * written and read directly. Each id written by write has a matching case in read, so changing one
 * side without the other loses that field on a round trip.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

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
		// - dishes
		if (value != (Object) value.dishes) {fieldWriter.writeName(out, 452); GsonAdapters.getAdapter(gson, new BundleListTypeToken(), value.dishes).write(out, value.dishes);}
		// - stories
		if (value != (Object) value.stories) {fieldWriter.writeName(out, 520); GsonAdapters.getAdapter(gson, new LabelKeyMapTypeToken(), value.stories).write(out, value.stories);}
		// - contactData
		if (value != (Object) value.contactData) {fieldWriter.writeName(out, 207); GsonAdapters.getAdapter(gson, new StringMapTypeToken(), value.contactData).write(out, value.contactData);}
		// - established
		fieldWriter.writeName(out, 426); out.value(Integer.valueOf(value.established));
		// - employeeAvgCountPreviousYear
		fieldWriter.writeName(out, 33); out.value(Integer.valueOf(value.employeeAvgCountPreviousYear));
		// - lastYearTurnover
		fieldWriter.writeName(out, 414); GsonAdapters.getAdapter(gson, double.class, value.lastYearTurnover).write(out, value.lastYearTurnover);

	  	out.endObject();
    }

    @Override
    @SuppressWarnings("unused")
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
		    in.skipValue();
		    return null;
		}

		// A fresh Config is filled in place, so a field missing from the JSON, or a null given for
		// established, employeeAvgCountPreviousYear or lastYearTurnover, keeps the value Config
		// gives it on construction.
		final Config resultValue = new Config();
        Gson gson = this.gson;
		FieldIndexReader fieldReader = this.fieldReader;
	  	in.beginObject();

		// Properties may arrive in any order, and a repeated property overwrites the earlier one.
		// An id with no case has its whole value skipped, nested objects included.
		while (in.hasNext()) {
			// pentru fiecare camp primim indicele sau
			final int fieldIndex = fieldReader.nextNameIndex(in);
			// determinam daca inputstream-ul contine o valoare NULL sau nu
			final boolean hasNull = in.peek() == JsonToken.NULL;
			// Each case checks hasNull first because nextString and nextInt do not accept a null
			// token. For name, a boolean true is stored as the string "true". For the two ints, a
			// value nextInt cannot parse, such as 12.5 or "abc", throws NumberFormatException,
			// which is rethrown as JsonSyntaxException.
			switch (fieldIndex) {	// face matching pe indicele de camp si apoi citeste din stream si populeaza campul din obiectul rezultat
				// - name
				case 353: { if (hasNull) {resultValue.name = null; in.nextNull();}
								else {if (in.peek() == JsonToken.BOOLEAN) {resultValue.name = Boolean.toString(in.nextBoolean());} else {resultValue.name = in.nextString();}} break; }
				// - dishes
				case 452: { if (hasNull) {resultValue.dishes = null; in.nextNull();}
								else {resultValue.dishes = gson.getAdapter(new BundleListTypeToken()).read(in);} break; }
				// - stories
				case 520: { if (hasNull) {resultValue.stories = null; in.nextNull();}
								else {resultValue.stories = gson.getAdapter(new LabelKeyMapTypeToken()).read(in);} break; }
				// - contactData
				case 207: { if (hasNull) {resultValue.contactData = null; in.nextNull();}
								else {resultValue.contactData = gson.getAdapter(new StringMapTypeToken()).read(in);} break; }
				// - established
				case 426: { if (hasNull) {in.nextNull();} else {try {resultValue.established = in.nextInt();} catch (NumberFormatException e) {throw new JsonSyntaxException(e);}} break; }
				// - employeeAvgCountPreviousYear
				case 33: { if (hasNull) {in.nextNull();} else {try {resultValue.employeeAvgCountPreviousYear = in.nextInt();} catch (NumberFormatException e) {throw new JsonSyntaxException(e);}} break; }
				// - lastYearTurnover
				case 414: { if (hasNull) {in.nextNull();}
								else {resultValue.lastYearTurnover = gson.getAdapter(Double.class).read(in);} break; }
				// campuri necunoscute
				default: { in.skipValue(); }
			}
		}

      	// Consuming the closing brace leaves the reader just past this object, where the caller
      	// expects the next token.
      	in.endObject();

		return resultValue;
    }

}
