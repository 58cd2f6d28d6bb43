package unnamed;

import java.util.List;
import java.util.Vector;

import ro.ixsanix.utils.Client;

/**
 * The client's addresses in the database.
 */
public final class AddressDatabase {

	private AddressDatabase() {
	}

	public static Vector<EditableAddressEntry> loadAddresses(Client client) {
		return new Vector<>();
	}

	public static void save(Client client, List<AddressEntry> changed, List<AddressEntry> deleted) {
	}
}
