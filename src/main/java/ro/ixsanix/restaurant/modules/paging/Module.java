/*
 * Mounts the paging web application on the shared Jetty server: start takes the Server stored
 * under "Runtime_Jetty_Key" in the registry and adds ./webapps/paging/ at context path /paging,
 * logging any exception instead of passing it on.
 */
package ro.ixsanix.restaurant.modules.paging;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;

import org.mortbay.jetty.Server;

import ro.prinezo.utils.noarch.Logger;

import unnamed.ImportModule;

public class Module implements ImportModule {
    @Override
    public final Collection getPanels() {
        // No panels are contributed, and callers get null rather than an empty collection.
        return null;
    }

    @Override
    public final void start(String[] args, Hashtable registry) {
        try {
            ((Server) registry.get("Runtime_Jetty_Key")).addWebApplication("/paging", "./webapps/paging/");
        } catch (IllegalArgumentException iae) {
            Logger.logException(this, iae);
        } catch (IOException ioe) {
            Logger.logException(this, ioe);
        } catch (Exception e) {
            // A missing registry entry leads to a NullPointerException on the call, which this
            // clause catches and logs.
            Logger.logException(this, e);
        }
    }
}
