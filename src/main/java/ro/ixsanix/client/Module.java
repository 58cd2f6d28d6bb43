/*
 * Implements ImportModule with no behavior: getPanels always returns null, and start ignores both
 * its options array and its parameters table.
 */
package ro.ixsanix.client;

import java.util.Collection;
import java.util.Hashtable;

import unnamed.ImportModule;

public class Module implements ImportModule {

    @Override
    public final Collection getPanels() {
        return null;
    }

    @Override
    public final void start(String[] importOptions, Hashtable parameters) {
    }


}
