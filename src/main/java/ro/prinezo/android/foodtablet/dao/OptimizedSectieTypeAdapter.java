package ro.prinezo.android.foodtablet.dao;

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
 * Gson adapter that hands Sectie objects to their own toJson/fromJson, using the shared name table
 * for keys.
 */
public class OptimizedSectieTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
	private Gson gson = null;
	private FieldIndexReader nameReader = null;
	private FieldNameWriter nameWriter = null;

	/**
	 * The three are only stored and passed to every toJson/fromJson call. The adapter keeps no
	 * per-call state, so one instance serves all calls.
	 */
	public OptimizedSectieTypeAdapter(Gson gson, FieldIndexReader nameReader, FieldNameWriter nameWriter) {
		this.gson = gson;
		this.nameReader = nameReader;
		this.nameWriter = nameWriter;
	}

	/**
	 * Null is written as JSON null, which read turns back into null. Any other value must be a
	 * Sectie, or the cast throws ClassCastException.
	 */
	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			((Sectie) value).toJson(gson, out, nameWriter);
		}
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// A JSON null is consumed and yields null; otherwise a fresh Sectie is filled.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		Sectie instance = new Sectie();
		instance.fromJson(gson, in, nameReader);
		return instance;
	}
}
