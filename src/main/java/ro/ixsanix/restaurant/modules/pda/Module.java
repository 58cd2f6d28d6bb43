/*
 * Mounts the PDA web application on the shared Jetty server: start casts the registry entry
 * "Runtime_Jetty_Key" to Server and serves ./webapps/pda/ at /pda, logging any exception instead
 * of passing it on.
 */
package ro.ixsanix.restaurant.modules.pda;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;

import org.mortbay.jetty.Server;

import ro.prinezo.utils.noarch.Logger;

import unnamed.ImportModule;

public class Module implements ImportModule {
    @Override
    public final Collection getPanels() {
        // Returns null rather than an empty collection, since no panels are contributed.
        return null;
    }

    @Override
    public final void start(String[] args, Hashtable registry) {
        try {
            ((Server) registry.get("Runtime_Jetty_Key")).addWebApplication("/pda", "./webapps/pda/");
        } catch (IllegalArgumentException iae) {
            Logger.logException(this, iae);
        } catch (IOException ioe) {
            Logger.logException(this, ioe);
        } catch (Exception e) {
            // This clause also catches the NullPointerException raised when the registry holds no
            // server under the key.
            Logger.logException(this, e);
        }
    }
}
