package unnamed;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * The chooser beside the order total: which of the order's services the table shows.
 */
public interface ServiceChooser {

    /**
     * Bind the combo first; ServiceCombo's setItems and getSelected both use it.
     */
    void bind(JComboBox combo);

    void setItems(Vector items);

    Object getSelected();
}
