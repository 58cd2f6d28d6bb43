package ro.ixsanix.restaurant.modules.livrariordersimport;

import java.util.Collection;
import java.util.Hashtable;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

import unnamed.AppRefresher;
import unnamed.ImportModule;

/**
 * Import entry point that only switches on order import in the delivery panel and then refreshes
 * the app.
 */
public class Module implements ImportModule {
    @Override
    public final @SuppressWarnings("rawtypes") Collection getPanels() {
        // Returns null rather than an empty collection, so callers must handle null.
        return null;
    }

    @Override
    public final @SuppressWarnings("rawtypes") void start(String[] args, Hashtable registry) {
        // The args and registry are ignored; the call only sets the flag and refreshes.
        LivrariMainPanel.ordersImportEnabled = true;
        AppRefresher.refresh();
    }
}
