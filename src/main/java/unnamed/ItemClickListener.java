/*
 * Handles a click on an item button built by PagedButtonPanel.createPanel. It keeps the item, its
 * level and provider, the creating loop's shared layout constraints, the list of that page's
 * buttons and its own button. A click with a non-null item refills the level given by
 * Level.resolve, using the item as the path. It then recolours the page so that only this button
 * is red.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

final class ItemClickListener implements ActionListener
{
    private DisplayItem item;
    private Level level;
    private DataProvider provider;
    private GridBagConstraints constraints;
    private Vector buttons;
    private JButton button;
    private PagedButtonPanel panel;

    ItemClickListener(PagedButtonPanel panel, DisplayItem item, Level level, DataProvider provider, GridBagConstraints constraints, Vector buttons, JButton button) {
        this.panel = panel;
        this.item = item;
        this.level = level;
        this.provider = provider;
        this.constraints = constraints;
        this.buttons = buttons;
        this.button = button;
    }

    public final void actionPerformed(ActionEvent e) {
        if (this.item != null)
        {
            // The click fills the level given by Level.resolve for the item's level, restarting it at
            // page 0, then marks this button in red.
            panel.createPanel(Level.resolve(this.level), true, this.provider, this.item);
            this.constraints.gridy++;
            // Setting every button of the page back to black first leaves the clicked button as
            // the only red one. This also replaces any foreground that an item colour had set.
            PagedButtonPanel.resetButtonColors(this.buttons);
            this.button.setForeground(Color.RED);
        }
    }
}
