/*
 * A modal client editor, built once and reused: show creates the dialog on first use, setClient
 * copies a client into the fields and the address panel, and the Swing buttons call apply,
 * confirm, cancel or delete on the inner EditPanel. save turns the fields back into a legal or
 * natural person, writes its clients row through saveClient, then the address changes through
 * AddressDatabase. The field saved carries the outcome back to showClient, which reads it only
 * after the modal dialog is hidden.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.j256.ormlite.dao.Dao;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;
import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;
import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/**
 * The client screen: the client's data and its addresses. showClient opens it for one client (a
 * new one for an id that is not in the database) and returns the client as it was saved, or null
 * when nothing was saved.
 */
public final class ClientDialog {

	/**
	 * Created on the first show and kept for later calls, so the form and its content pane are
	 * built only once.
	 */
	private JDialog dialog;
	private final JCheckBox persoanaJuridica = new JCheckBox("Persoana juridica");
	private final JTextField nume = new JTextField();
	private final JTextField prenume = new JTextField();
	private final JTextField cod = new JTextField();
	private final JTextField cui = new JTextField();
	private final JTextField regCom = new JTextField();
	private final JTextField oras = new JTextField();
	private final JTextField strada = new JTextField();
	final AddressesPanelMultiLineReadOnly addresses = new AddressesPanelMultiLineReadOnly();
	private final EditPanel editPanel = new EditPanel();

	/**
	 * The client on screen, null for a new one; save and delete work on it.
	 */
	private Client client;
	/**
	 * What showClient returns: cleared at each show, set by a successful save, cleared again by
	 * delete.
	 */
	private Client saved;

	public ClientDialog() {
		addresses.onCreate();
	}

	/** Opens the screen for the client with this id, modal; the saved client, or null. */
	public Client showClient(Component parent, int idClient) {
		// An id of 0 or less skips the database, as when ClientListener passes -1; loadClient also
		// gives null for a missing row or a failed query. Because the dialog is modal, show
		// returns only once it is hidden.
		show(parent, idClient > 0 ? loadClient(idClient) : null);
		return saved;
	}

	/** The screen's form: the client's fields over its addresses, the buttons under them. */
	final class EditPanel extends AbstractAddEditPanel {

		EditPanel() {
			super();
			setLayout(new BorderLayout());
			// Four columns: a label, a field of at least 250 pixels that grows, a second label, a
			// second field.
			JPanel fields = new JPanel(new MigLayout("", "[right][250:250:,grow,fill][right][250:250:,grow,fill]"));
			fields.add(persoanaJuridica, "skip, wrap");
			fields.add(new JLabel("Nume / Denumire"));
			fields.add(nume);
			fields.add(new JLabel("Prenume"));
			fields.add(prenume, "wrap");
			fields.add(new JLabel("Cod"));
			fields.add(cod);
			fields.add(new JLabel("CUI"));
			fields.add(cui, "wrap");
			fields.add(new JLabel("Nr. Reg. Com."));
			fields.add(regCom);
			fields.add(new JLabel("Oras"));
			fields.add(oras, "wrap");
			fields.add(new JLabel("Strada"));
			fields.add(strada, "span 3");
			add(fields, BorderLayout.NORTH);
			add(addresses, BorderLayout.CENTER);
			add(createButtonsPanel(), BorderLayout.SOUTH);
		}

		@Override
		public void apply() {
			// Unlike confirm, the dialog stays open whether or not the save works.
			save();
		}

		@Override
		public void confirm() {
			if (save()) {
				cancel();
			}
		}

		@Override
		public void cancel() {
			// Hiding the modal dialog ends the blocking setVisible(true) in show.
			dialog.setVisible(false);
		}

		@Override
		public void delete() {
			// Only a client that already has a stored id can be deleted. Its addresses go to
			// AddressDatabase.save first, all of them in the deleted list, then its clients row is
			// removed; on a failure the dialog stays open and saved keeps its value.
			if (client != null && client.getId() > 0
					&& UiMessages.confirm(this, "Stergem clientul \"" + client + "\"?", Strings.confirmare)) {
				try {
					AddressDatabase.save(client, new ArrayList<>(), addresses.getAddresses(e -> true));
					deleteClient(client);
				} catch (SQLException e) {
					Logger.logException(this, e);
					UiMessages.showWarning(this, "Clientul nu a putut fi sters: " + e.getMessage(), Strings.nuPotContinua);
					return;
				}
				// Cleared even when an earlier apply in the same session had saved this client.
				saved = null;
				cancel();
			}
		}
	}

	private void show(Component parent, Client c) {
		saved = null;
		if (dialog == null) {
			// A null parent gives a dialog with no owner, as main uses.
			Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
			dialog = new JDialog(owner, Strings.client, JDialog.DEFAULT_MODALITY_TYPE);
			dialog.setContentPane(editPanel);
			dialog.setSize(900, 560);
			dialog.setLocationRelativeTo(owner);
		}
		// Must come before setVisible, which blocks until the dialog is hidden.
		setClient(c);
		dialog.setVisible(true);
	}

	private void setClient(Client c) {
		client = c;
		ClientPersJuridica pj = c instanceof ClientPersJuridica ? (ClientPersJuridica) c : null;
		ClientPersFizica pf = c instanceof ClientPersFizica ? (ClientPersFizica) c : null;
		persoanaJuridica.setSelected(pj != null);
		// The first field holds the company name for a legal person and the last name for a
		// natural person; with a null client both casts give null and every field is emptied.
		nume.setText(pj != null ? pj.getDenumire() : pf != null ? pf.getLastname() : "");
		prenume.setText(pf != null ? pf.getFirstname() : "");
		cod.setText(c == null ? "" : text(c.getCod()));
		cui.setText(pj != null ? text(pj.getCui()) : "");
		regCom.setText(pj != null ? text(pj.getRegNo()) : "");
		oras.setText(c == null ? "" : text(c.getOras()));
		strada.setText(c == null ? "" : text(c.getStrada()));
		dialog.setTitle(Strings.client + (c == null ? " nou" : ": " + c));
		addresses.setClient(c);
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	/** Writes the client and its address changes; false when the client has no name. */
	boolean save() {
		if (!Validators.correctString(nume.getText())) {
			UiMessages.showWarning(dialog, "Completati numele clientului", Strings.nuPotContinua);
			return false;
		}
		// Id 0 marks a new client; saveClient then inserts it and gives it its new id.
		int id = client == null ? 0 : client.getId();
		Client c;
		// The checkbox decides the type, so toggling it saves the same id as the other kind;
		// dataUltimului is carried over from the client that was loaded.
		if (persoanaJuridica.isSelected()) {
			c = new ClientPersJuridica(id, 0, nume.getText().trim(), cui.getText().trim(), regCom.getText().trim(),
					cod.getText().trim(), nume.getText().trim(), 0, strada.getText().trim(), null, null, null,
					oras.getText().trim(), client == null ? null : client.getDataUltimului());
		} else {
			c = new ClientPersFizica(id, 0, 0, 0, prenume.getText().trim(), nume.getText().trim(), cod.getText().trim(),
					null, 0, 0, strada.getText().trim(), null, null, null, oras.getText().trim(), null, null, null, null,
					client == null ? null : client.getDataUltimului());
		}
		try {
			// The client row is written first so that a new client has its id before its addresses
			// are saved.
			saveClient(c);
			AddressDatabase.save(c, addresses.getAddresses(new ChangedFilter()), addresses.getAddresses(new DeletedFilter()));
		} catch (SQLException e) {
			Logger.logException(this, e);
			UiMessages.showWarning(dialog, "Clientul nu a putut fi salvat: " + e.getMessage(), Strings.nuPotContinua);
			return false;
		}
		saved = c;
		// Reloading the form from c puts the new id into client, so a later save or delete targets
		// this row.
		setClient(c);
		return true;
	}

	/** Opens the client screen for the client whose id is given (none: a new client). */
	public static void main(String[] args) {
		int id = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		SwingUtilities.invokeLater(() -> {
			new ClientDialog().showClient(null, id);
			// Reached only after the modal dialog closes, since showClient blocks.
			System.exit(0);
		});
	}

	/** The client with this id in the database, or null. */
	static Client loadClient(int id) {
		try {
			Clients row = PosDatabase.getInstance().dao(Clients.class).queryForId(id);
			return row == null ? null : toClient(row);
		} catch (SQLException e) {
			Logger.logException(ClientDialog.class, e);
			return null;
		}
	}

	/**
	 * The client of a clients row: a legal person for a company (societate), else a natural person
	 * whose name is "lastname firstname".
	 */
	static Client toClient(Clients row) {
		if (Boolean.TRUE.equals(row.getSocietate())) {
			return new ClientPersJuridica(row.getId(), 0, row.getNume(), row.getCui(), row.getJ(), row.getCod_unic(),
					row.getNume(), 0, row.getAdresa(), null, null, null, row.getCity(), null);
		}
		// The name is split at its first space: "Popescu Ion Vasile" gives last name "Popescu" and
		// first name "Ion Vasile"; "Popescu" alone gives an empty first name; a null name gives
		// both empty.
		String nume = row.getNume() == null ? "" : row.getNume();
		int space = nume.indexOf(' ');
		return new ClientPersFizica(row.getId(), 0, 0, 0, space < 0 ? "" : nume.substring(space + 1),
				space < 0 ? nume : nume.substring(0, space), row.getCod_unic(), null, 0, 0, row.getAdresa(), null, null, null,
				row.getCity(), null, null, null, null, null);
	}

	/** Inserts the client (id 0, which then gets its new id) or updates it. */
	static void saveClient(Client c) throws SQLException {
		Dao<Clients, Integer> dao = PosDatabase.getInstance().dao(Clients.class);
		// An existing row is updated in place, keeping its other columns; for id 0, or an id with
		// no row, a new row is created with status true.
		Clients row = c.getId() > 0 ? dao.queryForId(c.getId()) : null;
		if (row == null) {
			row = new Clients();
			row.setStatus(true);
		}
		row.setNume(c.toString().trim());
		row.setCod_unic(c.getCod());
		row.setAdresa(c.getStrada());
		row.setCity(c.getOras());
		row.setSocietate(c instanceof ClientPersJuridica);
		// For a natural person the row's cui and j are left as they were.
		if (c instanceof ClientPersJuridica) {
			row.setCui(((ClientPersJuridica) c).getCui());
			row.setJ(((ClientPersJuridica) c).getRegNo());
		}
		dao.createOrUpdate(row);
		// After createOrUpdate the row holds the generated id of a new client, which is copied
		// back into c and passed to the ClientManager listeners.
		c.setId(row.getId());
		ClientManager.getInstance().clientKeyChanged(row.getId());
	}

	static void deleteClient(Client c) throws SQLException {
		PosDatabase.getInstance().dao(Clients.class).deleteById(c.getId());
	}
}
