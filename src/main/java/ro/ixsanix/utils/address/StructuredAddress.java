/*
 * Keeps an address as a map from AddressFieldType to text and renders it by substituting those
 * values into a format template. getAddressStringByFormat builds one template key per enum
 * constant, and toString applies it using the shared defaultFormatter. Equality and hashing depend
 * only on the map. The JSON methods write and read that map as a single member, split into a body
 * hook and a per-field hook.
 */
package ro.ixsanix.utils.address;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.andreinc.aleph.AlephFormatter;

import ro.prinezo.utils.noarch.ExportedByXml;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AddressEntryUtils;
import unnamed.AddressFieldTypeMapToken;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;

/** An address stored as separate fields, which can be rendered through a format string.
 */
public class StructuredAddress implements Serializable, ExportedByXml, ProguardKeepMethods, ProguardKeepNames {

	/**
	 * Computed once when the class loads. Because it is public and not final, assigning it changes
	 * what toString produces for every instance.
	 */
	public static String defaultFormatter = AddressEntryUtils.addressFormat();

	/**
	 * Builds the argument map from every AddressFieldType constant, not only those that are set,
	 * so each placeholder has a value. For a constant named A_B the key is AB, and when no value
	 * is stored for it a single space is used.
	 */
	public String getAddressStringByFormat(String fmt) {

		Map enumValuesByField = new HashMap<>();

		for (AddressFieldType type : AddressFieldType.values()) {
			String key = type.name().replace("_", "");
			String val = fields.get(type);
			if (val == null) {
				val = " ";
			}

				enumValuesByField.put(key, val);
		}

		return AlephFormatter.str(fmt).args(enumValuesByField).fmt();
	}


	public void setField(AddressFieldType type, String value) {
		fields.put(type, value);
	}
	public String getField(AddressFieldType type) {
		return fields.get(type);
	}


	/**
	 * Public and mutable; fromJsonField replaces it with null when the JSON value is null.
	 */
	public Map<AddressFieldType,String> fields = new HashMap<>();

	@Override
	public java.lang.String toString() {
		// Renders with the shared defaultFormatter, the addressFormat setting.
		return getAddressStringByFormat(defaultFormatter);
	}

	@Override
	public boolean equals(java.lang.Object o) {
		// Two instances are equal when their maps are equal. Because of the getClass check, a
		// subclass instance is never equal to a plain StructuredAddress with the same map.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		StructuredAddress address = (StructuredAddress) o;
		return java.util.Objects.equals(fields, address.fields);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(fields);
	}


	public void toJson(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, FieldNameWriter fieldNameWriter) throws java.io.IOException {

		writer.beginObject();
		toJsonBody(gson, writer, fieldNameWriter);
		writer.endObject();
	}

	/**
	 * Writes only names and values inside the object that toJson opens, so an overriding subclass
	 * can add its own names to that same object.
	 */
	protected void toJsonBody(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, FieldNameWriter fieldNameWriter) throws java.io.IOException {
		fieldNameWriter.writeName(writer, 355);
		GsonAdapters.getAdapter(gson, new AddressFieldTypeMapToken(), this.fields).write(writer, this.fields);
	}

	public void fromJson(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, FieldIndexReader fieldIndexReader) throws java.io.IOException {

		reader.beginObject();
		while (reader.hasNext()) {
			fromJsonField(gson, reader, fieldIndexReader.nextNameIndex(reader));
		}
		reader.endObject();
	}

	protected void fromJsonField(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, int fieldIndex) throws java.io.IOException {
		// The loop body always returns on its first pass. Index 355 reads the map, while 47 breaks
		// out of the switch and, like any other index, falls through to skipValue.
		while (true) {
			boolean hasValue = reader.peek() != com.google.gson.stream.JsonToken.NULL;
			switch (fieldIndex) {
				case 355: {
					if (hasValue) {
						this.fields = gson.getAdapter(new AddressFieldTypeMapToken()).read(reader);
					} else {
						this.fields = null;
						reader.nextNull();
					}
					return;
				}
				case 47: break;
			}
			reader.skipValue();
			return;
		}
	}

}
