/*
 * Lets Gson read and write InvoicePayByCodeConfiguration by delegating to the object's own
 * methods. write passes the instance, the shared Gson and the field-name writer to toJson. read
 * creates an empty instance and calls fromJson with the field-index reader to fill it. Null is
 * written as JSON null, and a JSON null is read back as null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.restaurant.modules.invoicepaybycode.InvoicePayByCodeConfiguration;

public final class InvoicePayByCodeConfigurationTypeAdapter extends TypeAdapter implements CustomTypeAdapter
{
    private Gson gson;
    private FieldIndexReader fieldReader;	// reader-ul de campuri
    private FieldNameWriter fieldWriter;	// writerul de nume de campuri

    public InvoicePayByCodeConfigurationTypeAdapter(Gson gson, FieldIndexReader fieldReader, FieldNameWriter fieldWriter) {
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

		final InvoicePayByCodeConfiguration value = (InvoicePayByCodeConfiguration)originalValue;
		value.toJson(gson, out, fieldWriter);
    }

    @Override
    @SuppressWarnings("unused")
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
		    in.skipValue();
		    return null;
		}

		// The instance exists before any input is read, so fromJson fills this object in place and
		// read returns it.
		final InvoicePayByCodeConfiguration resultValue = new InvoicePayByCodeConfiguration();
		resultValue.fromJson(gson, in, fieldReader);

		return resultValue;
    }

}
