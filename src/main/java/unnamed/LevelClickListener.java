/*
 * Opens a level of a PagedBrowser for a display item. The level becomes current and its data is
 * fetched for the item. When data comes back, the browser title is set for that level and item.
 * The result is passed to showPage even when it is null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class LevelClickListener implements ActionListener
{
    private PagedBrowser owner;
    private int level;
    private DisplayItem item;

    LevelClickListener(PagedBrowser parent, int level, DisplayItem item) {
        this.owner = parent;
        this.level = level;
        this.item = item;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.currentLevel = this.level;
        Vector levelData = this.owner.dp.getLevelData(this.level, this.item);
        if (levelData != null) {
            this.owner.setTitle(this.level, this.item);
        }
        else
        {
            // A null result records that the click was made in the current page; NextPageListener
            // then steps currentLevel back by one before paging.
            this.owner.clickMadeInCurrentPage = true;
        }
        this.owner.showPage(levelData);
    }
}
