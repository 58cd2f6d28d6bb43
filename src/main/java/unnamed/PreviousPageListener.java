/*
 * Moves one level of a PagedButtonPanel to its previous page. The stored page number is lowered by
 * one, then the level's panel is refilled with the same provider and path. canReset is false, so
 * createPanel keeps the new page.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviousPageListener implements ActionListener
{
    private Level level;
    private DataProvider provider;
    private Object[] path;
    private PagedButtonPanel panel;

    PreviousPageListener(PagedButtonPanel parent, Level level, DataProvider provider, Object[] path) {
        this.panel = parent;
        this.level = level;
        this.provider = provider;
        this.path = path;
    }

    public final void actionPerformed(ActionEvent e) {

        panel.changePage(this.level, -1);
        this.panel.createPanel(this.level, false, this.provider, this.path );
    }
}
