/*
 * Holds three layout strings and the ordered list of field settings for one address edit panel,
 * and converts them to and from JSON by hand. toJson writes each member under a fixed integer
 * through the FieldNameWriter. fromJson gets an integer for each incoming name from the
 * FieldIndexReader, matches it against the same labels and skips anything else. Gson adapters for
 * List<AddressEditPanelField> handle the field list.
 */
package ro.ixsanix.utils.address;

import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;

/**
 * All four members start as null, and fromJson leaves a member unchanged when its key is absent.
 */
public class AddressEditPanelHeader implements Serializable, ProguardKeepMethods, ProguardKeepNames {
	String layoutConstraints;
	String rowConstraints;
	String columnConstraints;

	public String getLayoutConstraints() {
		return layoutConstraints;
	}

	public String getRowConstraints() {
		return rowConstraints;
	}

	public String getColumnConstraints() {
		return columnConstraints;
	}

	public List<AddressEditPanelField> getFields() {
		return fields;
	}

	List<AddressEditPanelField> fields;


	/**
	 * The order of writes has no effect on reading, which is keyed. StructuredAddress also uses
	 * 355 for its member named fields.
	 */
	public void toJson(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, FieldNameWriter fieldNameWriter) throws java.io.IOException {

		writer.beginObject();
		fieldNameWriter.writeName(writer, 200);
		writer.value(this.layoutConstraints);
		fieldNameWriter.writeName(writer, 152);
		writer.value(this.rowConstraints);
		fieldNameWriter.writeName(writer, 489);
		writer.value(this.columnConstraints);
		fieldNameWriter.writeName(writer, 355);
		GsonAdapters.getAdapter(gson, (new com.google.gson.reflect.TypeToken<java.util.List<ro.ixsanix.utils.address.AddressEditPanelField>>() {
		}), this.fields).write(writer, this.fields);
		writer.endObject();
	}

	public void fromJson(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, FieldIndexReader fieldIndexReader) throws java.io.IOException {

		reader.beginObject();
		while (reader.hasNext()) {
			switch (fieldIndexReader.nextNameIndex(reader)) {
				case 200: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						// A boolean token is stored as its text, so false becomes "false", and a
						// JSON null resets the string to null.
						if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
							this.layoutConstraints = reader.nextString();
						} else {
							this.layoutConstraints = java.lang.Boolean.toString(reader.nextBoolean());
						}
					} else {
						this.layoutConstraints = null;
						reader.nextNull();
					}
					break;
				}
				case 152: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
							this.rowConstraints = reader.nextString();
						} else {
							this.rowConstraints = java.lang.Boolean.toString(reader.nextBoolean());
						}
					} else {
						this.rowConstraints = null;
						reader.nextNull();
					}
					break;
				}
				case 489: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
							this.columnConstraints = reader.nextString();
						} else {
							this.columnConstraints = java.lang.Boolean.toString(reader.nextBoolean());
						}
					} else {
						this.columnConstraints = null;
						reader.nextNull();
					}
					break;
				}
				case 355: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						this.fields = gson.getAdapter(new com.google.gson.reflect.TypeToken<java.util.List<ro.ixsanix.utils.address.AddressEditPanelField>>(){}).read(reader);
					} else {
						// A JSON null makes fields null rather than an empty list, so getFields
						// can return null.
						this.fields = null;
						reader.nextNull();
					}
					break;
				}
				default: {
					// Keys with no case here are consumed whole, so unexpected keys do not stop
					// the loop.
					reader.skipValue();
				}
			}
		}
		reader.endObject();
	}

}
