/*
 * Connects Gson to OnlineShopProductImportBean. It forwards writes and reads to the bean's own
 * toJson and fromJson. It passes the Gson and the numeric name strategies that were supplied at
 * construction.
 */
package ro.ixsanix.restaurant.modules.onlineshopproductsimport;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.CustomTypeAdapter;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

/** Hands OnlineShopProductImportBean to its own toJson/fromJson. */
public final class OnlineShopProductImportBeanTypeAdapter extends TypeAdapter implements CustomTypeAdapter
{
	// ATTRIBUTES
	private Gson gson;
	/**
	 * Maps each JSON name to the bean's field index when reading.
	 */
	private FieldIndexReader readStrategy;
	/**
	 * Writes each field id as a JSON name when writing.
	 */
	private FieldNameWriter writeStrategy;
	
	// CONSTRUCTOR
	public OnlineShopProductImportBeanTypeAdapter(Gson gson, FieldIndexReader readStrategy, FieldNameWriter writeStrategy)
	{
		this.gson = gson;
		this.readStrategy = readStrategy;
		this.writeStrategy = writeStrategy;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object object) throws IOException
	{
		// A null bean becomes a JSON null and returns before any cast.
		if (object == null)
		{
			jsonWriter.nullValue();
			return;
		}
		((OnlineShopProductImportBean)object).toJson(gson, jsonWriter, writeStrategy);		
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException
	{
		// A JSON null is consumed and yields null. Any other value must be an object for the bean
		// to read.
		if (jsonReader.peek() == JsonToken.NULL)
		{
		    jsonReader.skipValue();
		    return null;
		}
		
		// A new bean starts at its defaults, and fromJson sets the members it finds.
		OnlineShopProductImportBean newObj = new OnlineShopProductImportBean();
		newObj.fromJson(gson, jsonReader, readStrategy);
		return newObj;
	}
}
