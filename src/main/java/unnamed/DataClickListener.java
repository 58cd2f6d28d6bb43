/*
 * Moves a PagedBrowser to the level this listener was built for. On a click it makes that level
 * current and calls shutLevels with it. It then loads the level's data for the stored item into
 * currentData and shows it. Last, it clears the click flag that NextPageListener checks.
 * currentData is set before showPage, so later paging works on this data.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DataClickListener implements ActionListener
{
    private PagedBrowser owner;
    private int level;
    private Object data;

    DataClickListener(PagedBrowser parent, int level, Object item) {
        this.owner = parent;
        this.level = level;
        this.data = item;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.currentLevel = this.level;
        this.owner.shutLevels(this.level);
        this.owner.currentData = this.owner.dp.getLevelData(this.level, this.data);
        this.owner.showPage(this.owner.currentData);
        this.owner.clickMadeInCurrentPage = false;
    }
}
