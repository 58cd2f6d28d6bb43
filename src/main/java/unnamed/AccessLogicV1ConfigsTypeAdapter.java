/*
 * Lets Gson handle AccessLogicV1Configs by delegating to the object's own methods. write passes
 * the instance, the shared Gson and the field-name writer to its toJson. read creates a new
 * instance and lets its fromJson fill it from the stream with the field-index reader. JSON null
 * maps to Java null in both directions.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.acces.devicegateway.AccessLogicV1Configs;

public final class AccessLogicV1ConfigsTypeAdapter extends TypeAdapter implements CustomTypeAdapter
{
    private Gson gson;
    private FieldIndexReader fieldReader;	// reader-ul de campuri
    private FieldNameWriter fieldWriter;	// writerul de nume de campuri

    public AccessLogicV1ConfigsTypeAdapter(Gson gson, FieldIndexReader fieldReader, FieldNameWriter fieldWriter) {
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

		final AccessLogicV1Configs value = (AccessLogicV1Configs)originalValue;
		value.toJson(gson, out, fieldWriter);
    }

    @Override
    @SuppressWarnings("unused")
    public final Object read(JsonReader in) throws IOException {
        // A null token is consumed here and returned as null, so fromJson is only called for
        // non-null values.
        if (in.peek() == JsonToken.NULL) {
		    in.skipValue();
		    return null;
		}

		final AccessLogicV1Configs resultValue = new AccessLogicV1Configs();
		resultValue.fromJson(gson, in, fieldReader);

		return resultValue;
    }

}
