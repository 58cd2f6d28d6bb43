package unnamed;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;

import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.prinezo.utils.noarch.Logger;

/**
 * The client's addresses in the database: table client_address, one row per address with its
 * label and the structured address as JSON.
 */
public final class AddressDatabase {

	private AddressDatabase() {
	}

	/** The client's addresses, in the order they were added; none when they cannot be read. */
	public static Vector<EditableAddressEntry> loadAddresses(Client client) {
		Vector<EditableAddressEntry> rows = new Vector<>();
		try {
			ConnectionSource cs = PosDatabase.getInstance().getConnectionSource();
			// The connection is released in the finally block even when the query fails.
			DatabaseConnection dc = cs.getReadOnlyConnection(null);
			try (PreparedStatement st = dc.getUnderlyingConnection()
					.prepareStatement("SELECT id, label, address FROM client_address WHERE id_client = ? ORDER BY id")) {
				st.setInt(1, client.getId());
				try (ResultSet rs = st.executeQuery()) {
					while (rs.next()) {
						StructuredAddress address = AddressJson.gson.fromJson(rs.getString(3), StructuredAddress.class);
						EditableAddressEntry entry = new EditableAddressEntry(address, rs.getString(2));
						// The stored id is what lets save choose UPDATE over INSERT for this
						// entry.
						entry.id = rs.getInt(1);
						rows.add(entry);
					}
				}
			} finally {
				cs.releaseConnection(dc);
			}
		} catch (SQLException e) {
			Logger.logException(AddressDatabase.class, e);
		}
		return rows;
	}

	/**
	 * Writes the client's address changes: inserts the new entries (which get their id), updates
	 * the modified ones and removes the deleted ones. A new entry deleted before saving is not
	 * written.
	 */
	public static void save(Client client, List<AddressEntry> changed, List<AddressEntry> deleted) throws SQLException {
		// No rollback happens here. When a statement fails, the ones already run stay as they are
		// and the exception reaches the caller after the connection is released.
		ConnectionSource cs = PosDatabase.getInstance().getConnectionSource();
		DatabaseConnection dc = cs.getReadWriteConnection(null);
		try {
			Connection c = dc.getUnderlyingConnection();
			for (AddressEntry e : changed) {
				EditableAddressEntry entry = (EditableAddressEntry) e;
				// A new entry that was also deleted is skipped, so it is never inserted.
				if (entry.deleted) {
					continue;
				}
				String json = AddressJson.gson.toJson(entry.toStructuredAddress());
				// Id 0 marks an entry never stored. The insert then gives it the generated id, so
				// a second save updates it rather than inserting it again.
				if (entry.id == 0) {
					try (PreparedStatement st = c.prepareStatement(
							"INSERT INTO client_address (id_client, label, address) VALUES (?, ?, ?)", Statement.RETURN_GENERATED_KEYS)) {
						st.setInt(1, client.getId());
						st.setString(2, entry.getLabel());
						st.setString(3, json);
						st.executeUpdate();
						try (ResultSet keys = st.getGeneratedKeys()) {
							keys.next();
							entry.id = keys.getInt(1);
						}
					}
				} else {
					try (PreparedStatement st = c.prepareStatement("UPDATE client_address SET label = ?, address = ? WHERE id = ?")) {
						st.setString(1, entry.getLabel());
						st.setString(2, json);
						st.setInt(3, entry.id);
						st.executeUpdate();
					}
				}
				// Flags are cleared only after the row is written, so an entry whose statement
				// failed keeps them for the next save.
				entry.added = false;
				entry.modified = false;
			}
			// Deletions run after every insert and update.
			for (AddressEntry e : deleted) {
				try (PreparedStatement st = c.prepareStatement("DELETE FROM client_address WHERE id = ?")) {
					st.setInt(1, ((EditableAddressEntry) e).id);
					st.executeUpdate();
				}
			}
		} finally {
			cs.releaseConnection(dc);
		}
	}
}
