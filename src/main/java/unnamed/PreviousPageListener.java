package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviousPageListener implements ActionListener
{
    private Level category;
    private DataProvider provider;
    private Object[] args;
    private PagedButtonPanel panel;

    PreviousPageListener(PagedButtonPanel parent, Level category, DataProvider dataP, Object[] path) {
        this.panel = parent;
        this.category = category;
        this.provider = dataP;
        this.args = path;
    }

    public final void actionPerformed(ActionEvent e) {

        // The page is changed before the redraw, and canReset false keeps that page.
        panel.changePage(this.category, -1);
        this.panel.createPanel(this.category, false, this.provider, this.args );
    }
}
