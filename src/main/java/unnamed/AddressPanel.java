package unnamed;

import static ro.ixsanix.utils.address.AddressFieldType.HUMAN_READABLE_FULL_ADDRESS;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.address.ActionButtonInterface;
import ro.ixsanix.utils.address.AddressEditPanelField;
import ro.ixsanix.utils.address.AddressEditPanelHeader;
import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/**
 * An object of this class encapsulates an editing panel for structured
 * addresses.
 *
 */
public final class AddressPanel extends JPanel {

	// The managed address
	StructuredAddress address;

	// Text fields by address field type
	Map<AddressFieldType, JTextField> fieldsMap = new Hashtable<AddressFieldType, JTextField>();

	// We use this for testing the mandatory condition at runtime
	List<AddressEditPanelField> mandatoryFields = new ArrayList<AddressEditPanelField>();

	// Combo updates, each run once on the event thread after the panel is built
	List<Runnable> comboUpdateActionList = new ArrayList<Runnable>();

	/**
	 * Format handed to getAddressStringByFormat to build the human readable field.
	 */
	String toStringFormat = null;

	/*
	 * Notifies listeners whether all mandatory fields are filled in.
	 */
	public ObjectEventGenerator mandatoryFieldsEventGenerator = new ObjectEventGenerator();

	/**
	 * Creates a new instance of AddressPanel.
	 *
	 * @param address
	 *            the address to be managed
	 * @param toStringFormat
	 *            the format of the human readable address
	 * @param descriptor
	 *            the panel descriptor
	 */
	public AddressPanel(StructuredAddress address, String toStringFormat, AddressEditPanelHeader descriptor) {
		// Layout constraints come from the descriptor, so each field layout string must suit those
		// columns.
		super(new MigLayout(descriptor.getLayoutConstraints(), descriptor.getColumnConstraints(),
				descriptor.getRowConstraints()));

		this.toStringFormat = toStringFormat;
		this.address = address;

		buildFields(address, descriptor.getFields());

	}

	/*
	 * A positive count enables the component after that many clicks
	 */
	private static void setupClickToEdit(JComponent component, int clicks) {
		if (clicks > 0) {
			component.addMouseListener(new EditableClickListener(component, clicks));
		} else if (clicks == 0) { // editable permanently
			component.setEnabled(true);
			return;
		}
		component.setEnabled(false); // disabled until clicked, or for good if negative
	}

	private static void requestFocusLater(JComponent componentWithFocus) {
		componentWithFocus.setFocusable(true);
		// Deferred so the focus request runs after the component is added and shown.
		SwingUtilities.invokeLater(new RequestFocusTask(componentWithFocus));
	}

	private void buildFields(StructuredAddress address, List<AddressEditPanelField> fields) {
		for (AddressEditPanelField field : fields) {

			/* Case 1: Linia Orizontala */
			if (field.isSeparator()) {
				add(new JSeparator(), field.getLayout());
				continue;
			}

			/* Case 2: A structured address field, combo or free text */
			if (field.getField() != null) {

				/* Case 2.1: Combo box */
				if (field.getEnumeratedValues() != null) {
					// If we're dealing with a combo box
					JComboBox<Object> jcb = new JComboBox<Object>(field.getEnumeratedValues().toArray());

					// Combos are not put in fieldsMap, so refreshHumanReadable cannot find them.
					String val = address.getField(field.getField());

					if (val != null) {
						jcb.setSelectedItem(val);
					} else {
						// Throws when the list of values is empty.
						jcb.setSelectedIndex(0);
					}

					// Run later, after the whole panel is built; see the end of buildFields.
					comboUpdateActionList.add(new ComboUpdateTask(this, jcb, field));

					jcb.setFocusable(field.isFocusable());
					if (field.isFocusCycleRoot()) {
						requestFocusLater(jcb);
					}

					if (field.isVisible()) {
						add(jcb, field.getLayout());
					}

					// Added after the initial selection, so building the panel does not fire this
					// listener.
					jcb.addActionListener(new ComboSelectionListener(this, jcb, field));

					setupClickToEdit(jcb, field.getEditableClickCount());

					if (field.isMandatory()) {
						jcb.setBackground(Color.pink);
						mandatoryFields.add(field);
					}
					continue;

				}

				// if we're dealing with an ordinary text field
				JTextField jtf = new JTextField();
				// The descriptor needs a text field for HUMAN_READABLE_FULL_ADDRESS, or
				// refreshHumanReadable fails on a null lookup.
				fieldsMap.put(field.getField(), jtf);
				String val = address.getField(field.getField());

				if (val == null) {
					jtf.setText("");
				} else {
					jtf.setText(val);
				}

				jtf.setFocusable(field.isFocusable());
				if (field.isFocusCycleRoot()) {
					requestFocusLater(jtf);
				}

				if (field.isVisible()) {
					add(jtf, field.getLayout());
				}

				jtf.addKeyListener(new FieldKeyListener(this, jtf, address, field));

				setupClickToEdit(jtf, field.getEditableClickCount());

				if (field.isMandatory()) {
					jtf.setBackground(Color.pink);
					mandatoryFields.add(field);
				}

				continue;
			}

			/* Case 3: a label */
			if (Validators.correctString(field.getLabel())) {
				String layout = field.getLayout();
				String label = field.getLabel();
				boolean visible = field.isVisible();
				boolean mandatory = field.isMandatory();

				// Label : should we display or not
				if (Validators.correctString(label) && visible) {
					JLabel fieldLabel = new JLabel(label + ((mandatory) ? " *" : ""));
					if (mandatory) {
						fieldLabel.setBackground(Color.pink);
					}
					add(fieldLabel, layout);
				}

				continue;
			}

			/* Case 4: a raw generic buton */
			if (Validators.correctString(field.getButtonClassname())) {
				try {
					ActionButtonInterface buttonAction;
					// Uses the first public constructor, which must take no arguments; any other
					// signature throws.
					buttonAction = (ActionButtonInterface) Class.forName(field.getButtonClassname()).getConstructors()[0]
							.newInstance(); // get the constructor of the
											// class and instantiate it
					JButton button = new JButton(buttonAction.getButtonText());

					button.setFocusable(field.isFocusable());

					// the action button listener is set below
					if (field.isVisible()) {
						add(button, field.getLayout());
					}

					button.addActionListener(new ActionButtonListener(this, buttonAction, address, field));

					setupClickToEdit(button, field.getEditableClickCount());
				} catch (ClassNotFoundException e) {
					// A button that fails to load is logged and left out, and the rest of the
					// panel still builds.
					Logger.logException(this, e);
				} catch (InvocationTargetException e) {
					Logger.logException(this, e);
				} catch (InstantiationException e) {
					Logger.logException(this, e);
				} catch (IllegalAccessException e) {
					Logger.logException(this, e);
				}
			}
		}
		// Runs only once every field exists, because it looks up the human readable text field.
		refreshHumanReadable(address);
		for (Runnable task : comboUpdateActionList) {
			SwingUtilities.invokeLater(task);
		}
	}

	// Updates the human readable address and notifies whether the mandatory fields are filled
	void refreshHumanReadable(StructuredAddress address) {
		String addressStringByFormat = address.getAddressStringByFormat(toStringFormat);
		address.setField(HUMAN_READABLE_FULL_ADDRESS, addressStringByFormat);
		// Writes the address field and the text field together so the two stay in step.
		fieldsMap.get(HUMAN_READABLE_FULL_ADDRESS).setText(addressStringByFormat);
		boolean mandatoryOK = true;
		for (AddressEditPanelField field : mandatoryFields) {
			// A single blank mandatory field is enough to make the result false.
			if (!Validators.correctString(address.getField(field.getField()))) {
				mandatoryOK = false;
			}
		}
		// Event id 1 carries the mandatory-fields state as its value.
		this.mandatoryFieldsEventGenerator.notifyObjectListeners(1, mandatoryOK);
	}

	// Stores the combo selection in the address and refreshes
	void updateFromCombo(JComboBox<?> box, AddressEditPanelField field) {
		// The cast assumes the enumerated values are strings.
		address.setField(field.getField(), (String) box.getSelectedItem());
		refreshHumanReadable(address);
	}

}
