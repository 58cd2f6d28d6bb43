/*
 * Converts ErpSapByRpssProductType values for Gson streams. JSON null maps to null both ways, and
 * other values are serialized or filled by the object's own toJson and fromJson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProductType;

public final class ProductTypeTypeAdapter extends TypeAdapter implements CustomTypeAdapter
{
	// ATTRIBUTES
	private Gson gson;
	/**
	 * Handed to fromJson on every non-null read, while the write strategy goes to toJson.
	 */
	private FieldIndexReader readStrategy;
	private FieldNameWriter writeStrategy;
	
	// CONSTRUCTOR
	public ProductTypeTypeAdapter(Gson gson, FieldIndexReader readStrategy, FieldNameWriter writeStrategy)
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
			jsonWriter.nullValue();
			return;
		}
		((ErpSapByRpssProductType)object).toJson(gson, jsonWriter, writeStrategy);		
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException
	{
		// peek inspects the next token without consuming it, so the null token is then skipped
		// explicitly before null is returned.
		if (jsonReader.peek() == JsonToken.NULL)
		{
		    jsonReader.skipValue();
		    return null;
		}
		
		ErpSapByRpssProductType newObj = new ErpSapByRpssProductType();
		newObj.fromJson(gson, jsonReader, readStrategy);
		return newObj;
	}
}
