package unnamed;

import ro.ixsanix.utils.address.StructuredAddress;

/**
 * An address of the client screen's list, with what happened to it since it was loaded: its
 * database id (0 while it is not saved) and the added, modified and deleted flags that the
 * ChangedFilter and DeletedFilter select on when the client is saved.
 */
public class EditableAddressEntry extends AddressEntry {

	/**
	 * 0 until the address is saved, so 0 marks an address not yet in the database.
	 */
	public int id;
	public boolean added;
	public boolean modified;
	public boolean deleted;

	public EditableAddressEntry(StructuredAddress address, String label) {
		super(address, label);
	}

	public EditableAddressEntry(String plaintext, String label) {
		super(plaintext, label);
	}

	/** A new editable entry with the address and label of the given one, no flags set. */
	public static EditableAddressEntry of(AddressEntry entry) {
		// A structured address stays structured. Only an entry without one falls back to its plain
		// text.
		if (entry.getAddress() != null) {
			return new EditableAddressEntry(entry.getAddress(), entry.getLabel());
		}
		return new EditableAddressEntry(entry.getPlainText(), entry.getLabel());
	}
}
