/*
 * Holds one address entry: an optional StructuredAddress, a plain-text form and a label. Built
 * from a structured address, the entry copies that address's UNSTRUCTURED_ADDRESS_PLAIN_TEXT field
 * into plainText. Built from text, it has no structured address until setAddress gives it one.
 * isPlainTextOnly decides whether toString shows the address or the plain text, and
 * toStructuredAddress wraps the text in a new address without storing it.
 */
package unnamed;

import static ro.ixsanix.utils.address.AddressFieldType.UNSTRUCTURED_ADDRESS_PLAIN_TEXT;

import java.util.Objects;

import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.StructuredAddress;

public class AddressEntry {
	protected StructuredAddress address;
	protected String plainText;
	protected String label;

	/**
	 * True when there is no structured address, or when every key in its field map is
	 * UNSTRUCTURED_ADDRESS_PLAIN_TEXT; an address with an empty field map also counts as plain
	 * text.
	 */
	public final boolean isPlainTextOnly() {
		if (address == null) {
			return true;
		}
		for (AddressFieldType aft : address.fields.keySet()) {
			if (aft != UNSTRUCTURED_ADDRESS_PLAIN_TEXT) {
				return false;
			}
		}
		return true;
	}

	public AddressEntry(StructuredAddress address, String label) {
		this.address = address;
		this.plainText = address.getField(UNSTRUCTURED_ADDRESS_PLAIN_TEXT);
		this.label = label;
	}

	public AddressEntry(String plaintext, String label) {
		this.plainText = plaintext;
		this.label = label;
	}

	@Override
	public String toString() {
		if (!isPlainTextOnly()) {
			return address.toString();
		}
		return plainText;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AddressEntry that = (AddressEntry) o;
		return Objects.equals(address, that.address) && Objects.equals(plainText, that.plainText)
				&& Objects.equals(label, that.label);
	}

	@Override
	public int hashCode() {
		return Objects.hash(address, plainText, label);
	}

	public final StructuredAddress getAddress() {
		return address;
	}

	public final String getPlainText() {
		return plainText;
	}

	public final String getLabel() {
		return label;
	}

	public final void setAddress(StructuredAddress address) {
		this.address = address;
	}

	public final StructuredAddress toStructuredAddress() {
		if (address != null) {
			return address;
		}
		if (plainText != null) {
			StructuredAddress newAddress;
			(newAddress = new StructuredAddress()).setField(UNSTRUCTURED_ADDRESS_PLAIN_TEXT, plainText);
			return newAddress;
		}
		// Reached only when address and plainText are both null, so this returns null.
		return address;
	}

}
