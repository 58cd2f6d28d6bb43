/*
 * Reads and writes ErpSapByRpssUnit values for Gson. JSON null maps to null, and each non-null
 * unit goes to its own toJson or fromJson with the stored Gson and strategies.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssUnit;

public final class UnitTypeAdapter extends TypeAdapter implements CustomTypeAdapter
{
	// ATTRIBUTES
	private Gson gson;
	private FieldIndexReader readStrategy;
	private FieldNameWriter writeStrategy;
	
	// CONSTRUCTOR
	public UnitTypeAdapter(Gson gson, FieldIndexReader readStrategy, FieldNameWriter writeStrategy)
	{
		this.gson = gson;
		this.readStrategy = readStrategy;
		this.writeStrategy = writeStrategy;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object object) throws IOException
	{
		if (object == null)
		{
			// Null never reaches the unit's toJson; it is written as a JSON null literal.
			jsonWriter.nullValue();
			return;
		}
		((ErpSapByRpssUnit)object).toJson(gson, jsonWriter, writeStrategy);		
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException
	{
		if (jsonReader.peek() == JsonToken.NULL)
		{
		    jsonReader.skipValue();
		    return null;
		}
		
		// A new unit is created for each value and filled in place from the reader by fromJson.
		ErpSapByRpssUnit newObj = new ErpSapByRpssUnit();
		newObj.fromJson(gson, jsonReader, readStrategy);
		return newObj;
	}
}
