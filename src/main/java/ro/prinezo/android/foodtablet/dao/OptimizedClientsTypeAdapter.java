/*
 * Gson adapter for Clients that writes each non-null value with Clients.toJson and reads by
 * running fromJson on a new instance, supplying the Gson and the name writer or index reader held
 * in its fields.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.CustomTypeAdapter;

public class OptimizedClientsTypeAdapter extends TypeAdapter implements
		CustomTypeAdapter {
	private Gson gson = null;
	private FieldIndexReader nameReader = null;
	private FieldNameWriter nameWriter = null;

	public OptimizedClientsTypeAdapter(Gson gson, FieldIndexReader nameReader,
			FieldNameWriter nameWriter) {
		super();
		this.gson = gson;
		this.nameReader = nameReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Null input becomes JSON null and never reaches toJson.
		if (value == null){
			out.nullValue();
		}
		else
		{
			((Clients) value).toJson(gson, out, nameWriter);
		}
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// A JSON null is consumed and yields null; any other token starts a fresh Clients that
		// fromJson fills.
		if (in.peek() == JsonToken.NULL){
			in.skipValue();
		}			
		else
		{
			Clients instance = new Clients();
			instance.fromJson(gson, in, nameReader);
			return instance;
		}
		return null;
	}
}
