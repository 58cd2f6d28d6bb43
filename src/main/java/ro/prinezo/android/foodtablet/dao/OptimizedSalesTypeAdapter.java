/*
 * Converts Sales objects by deferring to their own toJson and fromJson. It hands over the Gson,
 * FieldNameWriter and FieldIndexReader that its constructor stored, and deals with null itself.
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

public class OptimizedSalesTypeAdapter extends TypeAdapter implements
		CustomTypeAdapter {
	private Gson gson = null;
	private FieldIndexReader nameReader = null;
	private FieldNameWriter nameWriter = null;

	public OptimizedSalesTypeAdapter(Gson gson, FieldIndexReader nameReader,
			FieldNameWriter nameWriter) {
		super();
		this.gson = gson;
		this.nameReader = nameReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// A null Sales is written as JSON null.
		if (value == null){
			out.nullValue();
		}
		else
		{
			((Sales) value).toJson(gson, out, nameWriter);
		}
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// skipValue consumes a null token and the method returns null; otherwise an empty Sales
		// reads the object and is returned.
		if (in.peek() == JsonToken.NULL){
			in.skipValue();
		}			
		else
		{
			Sales instance = new Sales();
			instance.fromJson(gson, in, nameReader);
			return instance;
		}
		return null;
	}
}
