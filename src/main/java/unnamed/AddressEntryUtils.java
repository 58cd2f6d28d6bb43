package unnamed;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.address.AddressEditPanelHeader;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.prinezo.utils.noarch.Logger;

/**
 * The new-address and edit-address dialogs over AddressPanel, with the address format and the
 * form's field list they use.
 */
public final class AddressEntryUtils {

	/** The format of the human readable address when no setting gives one. */
	static final String DEFAULT_FORMAT = "#{STREETTYPE} #{STREETNAME} nr. #{HOUSENO}, bl. #{BUILDINGNO}, sc. #{ENTRANCE}, "
			+ "et. #{FLOOR}, ap. #{APARTMENTNO}, #{CITY}";

	private AddressEntryUtils() {
	}

	/**
	 * The format addresses are shown with (setting addressFormat): a placeholder #{NAME} for each
	 * field type.
	 */
	public static String addressFormat() {
		// DEFAULT_FORMAT is used when the setting is absent.
		return Settings.getInstance().getValue("addressFormat", DEFAULT_FORMAT);
	}

	/**
	 * The fields of the address form: the JSON file that the setting addressForm names, else the
	 * one the program ships (address-form.json).
	 */
	public static AddressEditPanelHeader addressForm() {
		// A relative path in the setting resolves against the working directory. If that file is
		// missing, the result is null, not the bundled form.
		String file = Settings.getInstance().getValue("addressForm");
		try (InputStream in = file != null ? new FileInputStream(file) : AddressEntryUtils.class.getResourceAsStream("/address-form.json");
				Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return AddressJson.gson.fromJson(reader, AddressEditPanelHeader.class);
		} catch (IOException e) {
			Logger.logException(AddressEntryUtils.class, e);
			return null;
		}
	}

	/** Asks for a new address and its name; null when the user gives up. */
	static AddressEntry askNewEntry() {
		StructuredAddress address = new StructuredAddress();
		JTextField label = new JTextField();
		if (!showDialog("Adresa noua", label, address)) {
			return null;
		}
		// The name is trimmed and may be empty.
		return new AddressEntry(address, label.getText().trim());
	}

	/**
	 * Lets the user change the address in place; true when the changes are confirmed. The caller
	 * puts the old values back otherwise.
	 */
	static boolean editAddress(String label, StructuredAddress address) {
		// Without a label, the title ends after the fixed text.
		return showDialog("Modifica adresa " + (label == null ? "" : label), null, address);
	}

	private static boolean showDialog(String title, JTextField label, StructuredAddress address) {
		// With no active window the owner is null, and the dialog is then centred on the screen.
		Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		// Modal, so setVisible below blocks until the dialog is disposed or closed.
		JDialog dialog = new JDialog(owner, title, JDialog.DEFAULT_MODALITY_TYPE);
		AddressPanel panel = new AddressPanel(address, addressFormat(), addressForm());
		JPanel content = new JPanel(new BorderLayout());
		if (label != null) {
			JPanel top = new JPanel(new MigLayout("", "[][grow]"));
			top.add(new JLabel("Denumire"));
			top.add(label, "growx");
			content.add(top, BorderLayout.NORTH);
		}
		content.add(panel, BorderLayout.CENTER);
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Renunta");
		// An array, so the listener lambda can set a value the method reads after the dialog
		// closes.
		boolean[] confirmed = {false};
		ok.addActionListener(e -> {
			confirmed[0] = true;
			dialog.dispose();
		});
		// Cancel, like the window's close button, leaves confirmed false.
		cancel.addActionListener(e -> dialog.dispose());
		// OK only while every mandatory field is filled in.
		panel.mandatoryFieldsEventGenerator.addObjectListener((id, value) -> ok.setEnabled((Boolean) value), 1);
		panel.refreshHumanReadable(address);
		JPanel buttons = new JPanel(new MigLayout("", "push[][]"));
		buttons.add(ok);
		buttons.add(cancel);
		content.add(buttons, BorderLayout.SOUTH);
		dialog.setContentPane(content);
		// Enter acts on OK, but a disabled OK does not fire, so Enter cannot confirm while a
		// mandatory field is empty.
		dialog.getRootPane().setDefaultButton(ok);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		return confirmed[0];
	}
}
