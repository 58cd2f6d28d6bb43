/*
 * Shows the next page of the browser's currentData, unless currentPage has already reached
 * maxPages. A pending click flag left by LevelClickListener first steps currentLevel back by one
 * and is then cleared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextPageListener implements ActionListener
{
    private PagedBrowser owner;

    NextPageListener(PagedBrowser parent) {
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent e) {
        if (this.owner.clickMadeInCurrentPage) {
            this.owner.currentLevel--;
            this.owner.clickMadeInCurrentPage = false;
        }

        if (this.owner.currentPage < this.owner.maxPages)
        {

            this.owner.showPage(this.owner.currentData,this.owner.currentPage+1);
        }
    }
}
