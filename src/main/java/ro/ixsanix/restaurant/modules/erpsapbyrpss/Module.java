/*
 * Contributes no panels and, on start, only calls ErpSapSyncService.getInstance.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss;

import java.util.Collection;
import java.util.Hashtable;

import unnamed.ErpSapSyncService;
import unnamed.ImportModule;

public class Module implements ImportModule {
    @Override
    public final Collection getPanels() {
        // Returns null rather than an empty collection, so callers must check for null before
        // iterating.
        return null;
    }

    @Override
    public final void start(String arguments[], Hashtable registry) {
        ErpSapSyncService.getInstance();
    }

}
