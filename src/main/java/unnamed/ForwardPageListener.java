/*
 * Moves one level of a PagedButtonPanel to its next page. The stored page number is raised by one,
 * then the level's panel is refilled with the same provider and path. canReset is false, so
 * createPanel keeps the new page instead of restarting at 0.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardPageListener implements ActionListener
{

    private Level level;
    private DataProvider provider;
    private Object[] path;
    private PagedButtonPanel panel;

    ForwardPageListener(PagedButtonPanel panel, Level level, DataProvider provider, Object[] path) {
        this.panel = panel;
        this.level = level;
        this.provider = provider;
        this.path = path;
    }

    public final void actionPerformed(ActionEvent e) {

        panel.changePage(this.level, 1);
        panel.createPanel(this.level, false, this.provider, this.path);
    }
}
