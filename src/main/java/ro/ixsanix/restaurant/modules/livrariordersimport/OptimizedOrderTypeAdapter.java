/*
 * Lets Gson read and write Order through Order's own toJson and fromJson. The Gson instance and
 * the numeric name reader and writer are fixed at construction.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.CustomTypeAdapter;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

/**
 * Gson adapter that hands Order objects to their own toJson/fromJson, using the shared name table
 * for keys.
 */
public class OptimizedOrderTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
	/**
	 * Handed to Order so it can serialize the values it holds.
	 */
	private final Gson gson;
	private final FieldIndexReader nameReader;
	private final FieldNameWriter nameWriter;

	public OptimizedOrderTypeAdapter(Gson gson, FieldIndexReader nameReader, FieldNameWriter nameWriter) {
		this.gson = gson;
		this.nameReader = nameReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// null becomes a JSON null, which read turns back into null.
		if (value == null) {
			out.nullValue();
		} else {
			((Order) value).toJson(gson, out, nameWriter);
		}
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// A JSON null is consumed here, and no Order is created for it.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// An Order starts at its defaults, and fromJson fills in only the members it finds.
		Order instance = new Order();
		instance.fromJson(gson, in, nameReader);
		return instance;
	}
}
