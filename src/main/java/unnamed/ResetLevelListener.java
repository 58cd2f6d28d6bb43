/*
 * Sends the PagedBrowser back to level 0. It makes level 0 current, calls shutLevels with it and
 * shows the level 0 data fetched with a null item.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetLevelListener implements ActionListener {
    private PagedBrowser owner;

    ResetLevelListener(PagedBrowser parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.currentLevel = 0;
        this.owner.shutLevels(this.owner.currentLevel);
        this.owner.showPage(this.owner.dp.getLevelData(this.owner.currentLevel, null));
    }
}
