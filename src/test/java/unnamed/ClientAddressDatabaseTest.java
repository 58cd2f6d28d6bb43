/*
 * Saves a client through ClientDialog and reloads it. It then applies address entries through
 * AddressDatabase.save, whose second list holds the entries to write and whose third holds those
 * to remove. loadAddresses must return exactly what remains.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static ro.ixsanix.utils.address.AddressFieldType.*;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.StructuredAddress;

class ClientAddressDatabaseTest {

	/**
	 * Each entry has only a street and is flagged as added, so save treats it as new.
	 */
	private static EditableAddressEntry entry(String label, String street) {
		StructuredAddress a = new StructuredAddress();
		a.setField(STREET_NAME, street);
		EditableAddressEntry e = new EditableAddressEntry(a, label);
		e.added = true;
		return e;
	}

	@Test
	void savedChangesAreWhatTheClientReopensWith() throws Exception {
		// The named in-memory database stays alive, and the calls below use the instance opened
		// here.
		PosDatabase.open("jdbc:h2:mem:clientaddr;DB_CLOSE_DELAY=-1");
		Client client = new ClientPersFizica(0, 0, 0, 0, "Ion", "Popescu", "C1", null, 0, 0, "Lalelelor", null, null, null,
				"Cluj", null, null, null, null, null);
		ClientDialog.saveClient(client);
		assertTrue(client.getId() > 0);
		Client read = ClientDialog.loadClient(client.getId());
		// toString gives the last name before the first name.
		assertEquals("Popescu Ion", read.toString());
		assertEquals("Cluj", read.getOras());

		EditableAddressEntry home = entry("Acasa", "Lalelelor");
		EditableAddressEntry office = entry("Birou", "Memorandumului");
		// The removal list is empty on the first save, so both entries are stored.
		AddressDatabase.save(client, List.of(home, office), List.of());
		Vector<EditableAddressEntry> rows = AddressDatabase.loadAddresses(client);
		assertEquals(2, rows.size());

		// modify one, delete the other, add one and delete it again before saving
		EditableAddressEntry changed = rows.get(1);
		changed.getAddress().setField(HOUSE_NO, "30");
		changed.modified = true;
		rows.get(0).deleted = true;
		// An entry that is added and then deleted before saving must leave nothing stored.
		EditableAddressEntry dropped = entry("Temporar", "X");
		dropped.deleted = true;
		AddressDatabase.save(client, List.of(changed, dropped), List.of(rows.get(0)));

		rows = AddressDatabase.loadAddresses(client);
		// Of the two stored entries one was removed, and the other, Birou, comes back with house
		// number 30.
		assertEquals(1, rows.size());
		assertEquals("Birou", rows.get(0).getLabel());
		assertEquals("30", rows.get(0).getAddress().getField(HOUSE_NO));
	}
}
