/*
 * Holds the settings of one address edit field (strings, flags, an allowed-values list, an enum
 * and a list of related enum values) and converts them to and from JSON by hand. toJson and
 * fromJson are paired through integers: toJson writes each member under one integer through the
 * FieldNameWriter, and fromJson reads it back in the case with the same label. Reading is keyed,
 * not positional, so keys can arrive in any order and unknown ones are skipped. Members missing
 * from the JSON keep the values they already had.
 */
package ro.ixsanix.utils.address;

import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;
import unnamed.StringListTypeToken;

/**
 * Java serialization covers every member, since none is static or transient.
 */
public class AddressEditPanelField implements Serializable, ProguardKeepMethods, ProguardKeepNames {
	/**
	 * Has no initializer, so it is null until fromJson sets it, and a JSON null resets it to null.
	 */
	List<String> enumeratedValues;
	/**
	 * Starts as an empty string, but fromJson stores null here when the JSON value is null.
	 */
	String layout = "";

	public List<String> getEnumeratedValues() {
		return enumeratedValues;
	}

	public String getLayout() {
		return layout;
	}

	public String getLabel() {
		return label;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public AddressFieldType getField() {
		return field;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isFocusable() {
		return focusable;
	}

	public boolean isFocusCycleRoot() {
		return focusCycleRoot;
	}

	public int getEditableClickCount() {
		return editableClickCount;
	}

	public String getButtonClassname() {
		return buttonClassname;
	}

	public List<AddressFieldType> getUpdateOtherFields() {
		return updateOtherFields;
	}

	public boolean isSeparator() {
		return separator;
	}

	String label;
	/**
	 * These flag defaults survive fromJson when a key is absent or its value is null, because the
	 * null branches for flags only consume the token.
	 */
	boolean mandatory = false;
	boolean visible = true, focusable = true, focusCycleRoot = false, separator = false;
	AddressFieldType field;
	String buttonClassname;
	/** can be null */
	List<AddressFieldType> updateOtherFields;
	/**
	 * Stays 0 unless fromJson reads an integer for it; a JSON null leaves the current value.
	 */
	int editableClickCount = 0;

	/**
	 * Lists the members declared above it; visibleIfNoInitialValue does not appear in the text.
	 */
	@Override
	public String toString() {
		return "AddressEditPanelField{" +
				"enumeratedValues=" + enumeratedValues +
				", layout='" + layout + '\'' +
				", label='" + label + '\'' +
				", mandatory=" + mandatory +
				", visible=" + visible +
				", focusable=" + focusable +
				", focusCycleRoot=" + focusCycleRoot +
				", separator=" + separator +
				", field=" + field +
				", buttonClassname='" + buttonClassname + '\'' +
				", updateOtherFields=" + updateOtherFields +
				", editableClickCount=" + editableClickCount +
				'}';
	}

	boolean visibleIfNoInitialValue = true;

	public boolean isVisibleIfNoInitialValue() {
		return visibleIfNoInitialValue;
	}


	/**
	 * Writes one JSON object with a name for each of the thirteen members. The write order has no
	 * effect on fromJson, which dispatches on each name's integer. Strings and flags go straight
	 * to writer.value, while the lists and the enum go through adapters obtained from
	 * GsonAdapters.
	 */
	public void toJson(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, FieldNameWriter fieldNameWriter) throws java.io.IOException {

		writer.beginObject();
		fieldNameWriter.writeName(writer, 138);
		GsonAdapters.getAdapter(gson, new StringListTypeToken(), this.enumeratedValues).write(writer, this.enumeratedValues);
		fieldNameWriter.writeName(writer, 382);
		writer.value(this.layout);
		fieldNameWriter.writeName(writer, 121);
		writer.value(this.label);
		{
			fieldNameWriter.writeName(writer, 172);
			writer.value(this.mandatory);
		}
		{
			fieldNameWriter.writeName(writer, 490);
			writer.value(this.visible);
		}
		{
			fieldNameWriter.writeName(writer, 404);
			writer.value(this.focusable);
		}
		{
			fieldNameWriter.writeName(writer, 284);
			writer.value(this.focusCycleRoot);
		}
		{
			fieldNameWriter.writeName(writer, 226);
			writer.value(this.separator);
		}
		{
			fieldNameWriter.writeName(writer, 148);
			writer.value(this.visibleIfNoInitialValue);
		}
		fieldNameWriter.writeName(writer, 157);
		GsonAdapters.getAdapter(gson, ro.ixsanix.utils.address.AddressFieldType.class, this.field).write(writer, this.field);
		fieldNameWriter.writeName(writer, 151);
		writer.value(this.buttonClassname);
		fieldNameWriter.writeName(writer, 199);
		// The anonymous TypeToken subclass keeps the generic type List<AddressFieldType> at
		// runtime; fromJson builds the same token to read it back.
		GsonAdapters.getAdapter(gson, (new com.google.gson.reflect.TypeToken<java.util.List<ro.ixsanix.utils.address.AddressFieldType>>() {
		}), this.updateOtherFields).write(writer, this.updateOtherFields);
		{
			fieldNameWriter.writeName(writer, 340);
			// Boxed so it goes through writer.value(Number); fromJson reads it back with nextInt.
			writer.value(Integer.valueOf(this.editableClickCount));
		}
		writer.endObject();
	}

	/**
	 * Assigns each recognised key to its member and leaves the others as they are, so calling it
	 * on a used instance overwrites values rather than resetting the whole object.
	 */
	public void fromJson(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, FieldIndexReader fieldIndexReader) throws java.io.IOException {

		reader.beginObject();
		while (reader.hasNext()) {
			// nextNameIndex must map a name to the same integer that writeName used for it.
			switch (fieldIndexReader.nextNameIndex(reader)) {
				case 138: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						this.enumeratedValues = gson.getAdapter(new StringListTypeToken()).read(reader);
					} else {
						this.enumeratedValues = null;
						reader.nextNull();
					}
					break;
				}
				case 382: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
							// String members also accept a JSON boolean, which becomes "true" or
							// "false". A number is returned as its text by nextString, while an
							// object or array makes nextString throw.
							this.layout = reader.nextString();
						} else {
							this.layout = java.lang.Boolean.toString(reader.nextBoolean());
						}
					} else {
						this.layout = null;
						reader.nextNull();
					}
					break;
				}
				case 121: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
							this.label = reader.nextString();
						} else {
							this.label = java.lang.Boolean.toString(reader.nextBoolean());
						}
					} else {
						this.label = null;
						reader.nextNull();
					}
					break;
				}
				case 172: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						// Unboxes the Boolean from Gson's adapter; a JSON null takes the else
						// branch, so mandatory keeps its current value rather than becoming false.
						this.mandatory = gson.getAdapter(java.lang.Boolean.class).read(reader);
					} else {
						reader.nextNull();
					}
					break;
				}
				case 490: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						this.visible = gson.getAdapter(java.lang.Boolean.class).read(reader);
					} else {
						reader.nextNull();
					}
					break;
				}
				case 404: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						this.focusable = gson.getAdapter(java.lang.Boolean.class).read(reader);
					} else {
						reader.nextNull();
					}
					break;
				}
				case 284: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						this.focusCycleRoot = gson.getAdapter(java.lang.Boolean.class).read(reader);
					} else {
						reader.nextNull();
					}
					break;
				}
				case 226: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						this.separator = gson.getAdapter(java.lang.Boolean.class).read(reader);
					} else {
						reader.nextNull();
					}
					break;
				}
				case 148: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						this.visibleIfNoInitialValue = gson.getAdapter(java.lang.Boolean.class).read(reader);
					} else {
						reader.nextNull();
					}
					break;
				}
				case 157: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						this.field = gson.getAdapter(ro.ixsanix.utils.address.AddressFieldType.class).read(reader);
					} else {
						this.field = null;
						reader.nextNull();
					}
					break;
				}
				case 151: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
							this.buttonClassname = reader.nextString();
						} else {
							this.buttonClassname = java.lang.Boolean.toString(reader.nextBoolean());
						}
					} else {
						this.buttonClassname = null;
						reader.nextNull();
					}
					break;
				}
				case 199: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						this.updateOtherFields = gson.getAdapter(new com.google.gson.reflect.TypeToken<java.util.List<ro.ixsanix.utils.address.AddressFieldType>>(){}).read(reader);
					} else {
						this.updateOtherFields = null;
						reader.nextNull();
					}
					break;
				}
				case 340: {
					if (reader.peek() != com.google.gson.stream.JsonToken.NULL) {
						try {
							// nextInt also accepts a numeric string such as "3". A value like 1.5,
							// or one outside the int range, throws NumberFormatException, which is
							// rethrown as JsonSyntaxException.
							this.editableClickCount = reader.nextInt();
						} catch (NumberFormatException e) {
							throw new com.google.gson.JsonSyntaxException(e);
						}
					} else {
						reader.nextNull();
					}
					break;
				}
				default: {
					// Skips the whole value for an unrecognised index, nested objects and arrays
					// included, so extra keys do not stop the loop.
					reader.skipValue();
				}
			}
		}
		reader.endObject();
	}

}
