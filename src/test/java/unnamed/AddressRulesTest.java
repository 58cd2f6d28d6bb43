/*
 * Tests StructuredAddress formatting and its JSON form through AddressJson. It also tests the
 * address edit panel, which rebuilds the human-readable field and reports whether mandatory fields
 * are filled as keys are released. Last come the read-only list panel's visible rows and its
 * change and delete filters over added, modified and deleted entries.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static ro.ixsanix.utils.address.AddressFieldType.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.time.Duration;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ro.ixsanix.utils.address.AddressEditPanelHeader;
import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;
import ro.ixsanix.utils.address.StructuredAddress;

class AddressRulesTest {

	/**
	 * Only the street and the city are set; every other field stays empty.
	 */
	private static StructuredAddress address(String street, String city) {
		StructuredAddress a = new StructuredAddress();
		a.setField(STREET_NAME, street);
		a.setField(CITY, city);
		return a;
	}

	@Test
	void formatFillsEachFieldAndASpaceForMissingOnes() {
		StructuredAddress a = address("Lalelelor", "Cluj");
		a.setField(HOUSE_NO, "5");
		// The apartment number was never set, so its placeholder becomes a single space, which
		// gives "Lalelelor 5/ /Cluj".
		assertEquals("Lalelelor 5/ /Cluj", a.getAddressStringByFormat("#{STREETNAME} #{HOUSENO}/#{APARTMENTNO}/#{CITY}"));
		// toString uses the format setting, which is always set
		assertEquals(a.getAddressStringByFormat(AddressEntryUtils.DEFAULT_FORMAT), a.toString());
	}

	@Test
	void addressJsonReadsBackAndSkipsDefaultFormatter() {
		StructuredAddress a = address("Lalelelor", "Cluj");
		String json = AddressJson.gson.toJson(a);
		// The keys inside "fields" are the enum names. Each key is checked with contains, so their
		// order does not matter.
		assertTrue(json.startsWith("{\"fields\":{") && json.contains("\"CITY\":\"Cluj\"") && json.contains("\"STREET_NAME\":\"Lalelelor\""), json);
		// Equality of the read-back address relies on StructuredAddress.equals.
		assertEquals(a, AddressJson.gson.fromJson(json, StructuredAddress.class));
		// The input starts with a "defaultFormatter" key, which must be skipped without hanging,
		// hence the timeout. Only the city is checked after reading.
		StructuredAddress b = assertTimeoutPreemptively(Duration.ofSeconds(5), () -> AddressJson.gson
				.fromJson("{\"defaultFormatter\":\"#{CITY}\",\"fields\":{\"CITY\":\"Iasi\"}}", StructuredAddress.class));
		assertEquals("Iasi", b.getField(CITY));
	}

	@Test
	void formShowsTheFormattedAddressAsYouType() throws Exception {
		AddressEditPanelHeader form = AddressEntryUtils.addressForm();
		// In the standard form the fourth field, at index 3, is the street name, and it is
		// mandatory.
		assertEquals(STREET_NAME, form.getFields().get(3).getField());
		assertTrue(form.getFields().get(3).isMandatory());
		StructuredAddress a = address("Lalelelor", "Cluj");
		AddressPanel panel = new AddressPanel(a, "#{STREETNAME}, #{CITY}", form);
		SwingUtilities.invokeAndWait(() -> { }); // the form's own tasks (combo, focus) run first
		boolean[] mandatoryOk = new boolean[1];
		// A one-element array lets the lambda store the last Boolean the generator reports.
		panel.mandatoryFieldsEventGenerator.addObjectListener((id, value) -> mandatoryOk[0] = (Boolean) value, 1);
		JTextField street = panel.fieldsMap.get(STREET_NAME);
		street.setText("Florilor");
		// The text is set first, and then a key release is passed to each listener directly. The
		// panel therefore reacts on this thread before the assertions run.
		for (KeyListener l : street.getKeyListeners()) {
			l.keyReleased(new KeyEvent(street, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_R, 'r'));
		}
		// The formatted field follows the panel's format. The same address object a is updated as
		// well, since the panel was built around it.
		assertEquals("Florilor, Cluj", panel.fieldsMap.get(HUMAN_READABLE_FULL_ADDRESS).getText());
		assertEquals("Florilor", a.getField(STREET_NAME));
		assertTrue(mandatoryOk[0]);
		street.setText("");
		// Clearing the mandatory street and releasing a key makes the generator report false.
		street.getKeyListeners()[0].keyReleased(new KeyEvent(street, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_BACK_SPACE, '\b'));
		assertFalse(mandatoryOk[0]);
	}

	@Test
	void deletedRowsLeaveTheListAndTheFiltersSelectTheChanges() {
		AddressesPanelMultiLineReadOnly panel = new AddressesPanelMultiLineReadOnly();
		panel.onCreate();
		EditableAddressEntry kept = new EditableAddressEntry(address("A", "Cluj"), "Acasa");
		// This entry is built from plain text instead of a structured address, and its row shows
		// "label: text".
		EditableAddressEntry changed = new EditableAddressEntry("Str. B 2", "Birou");
		EditableAddressEntry gone = new EditableAddressEntry(address("C", "Iasi"), "Vechi");
		// kept has no flags, changed is modified and gone is added, which is what the filters
		// select on later.
		changed.modified = true;
		gone.added = true;
		panel.added.add(kept);
		panel.added.add(changed);
		panel.added.add(gone);
		panel.updateVisibleAddresses();
		assertEquals(3, panel.table.getRowCount());
		assertEquals("Birou: Str. B 2", panel.table.getValueAt(1, 0));

		gone.deleted = true;
		panel.updateVisibleAddresses();
		// Setting deleted removes gone from allVisible and from the table after the next update.
		assertEquals(List.of(kept, changed), panel.allVisible);
		assertEquals(2, panel.table.getRowCount());
		// ChangedFilter returns modified and added entries, deleted ones included, while
		// DeletedFilter returns only gone. kept, with no flag, is in neither list.
		assertEquals(List.of(changed, gone), panel.getAddresses(new ChangedFilter()));
		assertEquals(List.of(gone), panel.getAddresses(new DeletedFilter()));
	}
}
