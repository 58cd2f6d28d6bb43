package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardPageListener implements ActionListener
{

    private Level category;
    private DataProvider provider;
    private Object[] args;
    private PagedButtonPanel panel;

    ForwardPageListener(PagedButtonPanel touchPanel, Level level, DataProvider dataP, Object[] path) {
        this.panel = touchPanel;
        this.category = level;
        this.provider = dataP;
        this.args = path;
    }

    public final void actionPerformed(ActionEvent e) {

        // The page is changed first, and canReset false makes createPanel read it instead of
        // resetting to 0.
        panel.changePage(this.category, 1);
        panel.createPanel(this.category, false, this.provider, this.args);
    }
}
