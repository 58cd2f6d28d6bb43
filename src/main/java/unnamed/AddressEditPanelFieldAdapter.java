/*
 * Gson type adapter for AddressEditPanelField that turns JSON null into a null field and back.
 * Every other value goes to the field's own toJson or fromJson, along with the Gson, the
 * FieldIndexReader or the FieldNameWriter this adapter was built with.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.utils.address.AddressEditPanelField;

public final class AddressEditPanelFieldAdapter extends TypeAdapter implements CustomTypeAdapter {

	private Gson gson;
	private FieldIndexReader fieldReader;
	private FieldNameWriter fieldWriter;

	public AddressEditPanelFieldAdapter(Gson gson, FieldIndexReader fieldReader, FieldNameWriter fieldWriter) {
		this.gson = gson;
		this.fieldReader = fieldReader;
		this.fieldWriter = fieldWriter;
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			((AddressEditPanelField) value).toJson(gson, out, fieldWriter);
		}
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			// The null token has to be consumed here, or the reader would still sit on it when the
			// caller moves on.
			in.skipValue();
			return null;
		} else {
			AddressEditPanelField deserializedField = new AddressEditPanelField();
			deserializedField.fromJson(gson, in, fieldReader);
			return deserializedField;
		}
	}
}
