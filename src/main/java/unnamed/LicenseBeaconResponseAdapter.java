package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.prinezo.licensing.noarch.v2024.LicenseBeaconResponse;

/**
 * Gson adapter that hands LicenseBeaconResponse objects to their own toJson/fromJson, using the
 * shared name table for keys.
 */
public class LicenseBeaconResponseAdapter extends TypeAdapter implements CustomTypeAdapter {
	private Gson gson = null;
	private FieldIndexReader nameReader = null;
	private FieldNameWriter nameWriter = null;

	/**
	 * The Gson and both name tables are only handed on to each response's own toJson and fromJson.
	 */
	public LicenseBeaconResponseAdapter(Gson gson, FieldIndexReader nameReader, FieldNameWriter nameWriter) {
		this.gson = gson;
		this.nameReader = nameReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Null is written as JSON null, which read turns back into null.
		if (value == null) {
			out.nullValue();
		} else {
			((LicenseBeaconResponse) value).toJson(gson, out, nameWriter);
		}
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// A JSON null is consumed and yields null; otherwise a fresh LicenseBeaconResponse is filled.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// Each read fills a new instance, so no response is shared between reads.
		LicenseBeaconResponse instance = new LicenseBeaconResponse();
		instance.fromJson(gson, in, nameReader);
		return instance;
	}
}
