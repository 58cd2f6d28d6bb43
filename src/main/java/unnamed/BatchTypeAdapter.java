/*
 * Converts ErpSapByRpssBatch values to and from Gson JSON streams. JSON null becomes Java null in
 * both directions, and all other work goes to the batch's own toJson and fromJson, using the
 * stored Gson and strategies.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssBatch;

public final class BatchTypeAdapter extends TypeAdapter implements CustomTypeAdapter
{
	// ATTRIBUTES
	private Gson gson;
	private FieldIndexReader readStrategy;
	private FieldNameWriter writeStrategy;
	
	// CONSTRUCTOR
	public BatchTypeAdapter(Gson gson, FieldIndexReader readStrategy, FieldNameWriter writeStrategy)
	{
		this.gson = gson;
		this.readStrategy = readStrategy;
		this.writeStrategy = writeStrategy;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object object) throws IOException
	{
		// A null object is written as a JSON null literal, so toJson is never called with null.
		if (object == null)
		{
			jsonWriter.nullValue();
			return;
		}
		((ErpSapByRpssBatch)object).toJson(gson, jsonWriter, writeStrategy);		
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException
	{
		if (jsonReader.peek() == JsonToken.NULL)
		{
		    // The null token must be consumed here so the reader is left at the next value before
		    // null is returned.
		    jsonReader.skipValue();
		    return null;
		}
		
		ErpSapByRpssBatch newObj = new ErpSapByRpssBatch();
		newObj.fromJson(gson, jsonReader, readStrategy);
		return newObj;
	}
}
