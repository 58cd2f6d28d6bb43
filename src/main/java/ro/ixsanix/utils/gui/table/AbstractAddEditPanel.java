package ro.ixsanix.utils.gui.table;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import unnamed.ApplyActionListener;
import unnamed.CancelActionListener;
import unnamed.ConfirmActionListener;
import unnamed.DeleteActionListener;

/**
 * A form that adds or edits one object: apply saves it, confirm saves it and closes, cancel
 * closes without saving, delete removes it.
 */
public abstract class AbstractAddEditPanel extends JPanel {

	public abstract void apply();

	public abstract void cancel();

	public abstract void delete();

	public void confirm() {
		// apply runs first because cancel closes the form. If apply throws, cancel is not reached
		// and the form stays open.
		apply();
		cancel();
	}

	/** The row of buttons for the four actions. */
	protected final JPanel createButtonsPanel() {
		// No insets, and four equally growing columns, one per button.
		JPanel buttons = new JPanel(new MigLayout("insets 0", "[grow][grow][grow][grow]"));
		JButton ok = new JButton("OK");
		ok.addActionListener(new ConfirmActionListener(this));
		buttons.add(ok, "grow");
		JButton apply = new JButton("Salveaza");
		apply.addActionListener(new ApplyActionListener(this));
		buttons.add(apply, "grow");
		JButton cancel = new JButton("Renunta");
		cancel.addActionListener(new CancelActionListener(this));
		buttons.add(cancel, "grow");
		JButton delete = new JButton("Sterge");
		delete.addActionListener(new DeleteActionListener(this));
		buttons.add(delete, "grow");
		return buttons;
	}
}
